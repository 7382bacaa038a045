/*
 * Stand-in for the ksoap2 library, which no registry here serves; written from the calls of the
 * app's Pay screen alone: a SOAP 1.1 request over HTTP POST and its parsed answer.
 */
package org.ksoap2.serialization;

import java.util.Hashtable;

/** An object that the envelope writes as a complex element, one child a property, by index. */
public interface KvmSerializable {
    Object getProperty(int index);

    int getPropertyCount();

    void setProperty(int index, Object value);

    void getPropertyInfo(int index, Hashtable properties, PropertyInfo info);
}
