/*
 * Stand-in for the ksoap2 library, which no registry here serves; written from the calls of the
 * app's Pay screen alone: a SOAP 1.1 request over HTTP POST and its parsed answer.
 */
package org.ksoap2.serialization;

import java.util.ArrayList;
import java.util.List;

/** A named element of a namespace with its properties, in order. */
public class SoapObject {
    final String namespace, name;
    final List<PropertyInfo> properties = new ArrayList<>();

    public SoapObject(String namespace, String name) {
        this.namespace = namespace;
        this.name = name;
    }

    public SoapObject addProperty(PropertyInfo propertyInfo) {
        properties.add(propertyInfo);
        return this;
    }

    SoapObject addProperty(String name, Object value) {
        PropertyInfo propertyInfo = new PropertyInfo();
        propertyInfo.name = name;
        propertyInfo.value = value;
        return addProperty(propertyInfo);
    }

    /** For example SavePaymentResult{Rows=4521; }. */
    @Override
    public String toString() {
        StringBuilder text = new StringBuilder(name).append('{');
        for (PropertyInfo property : properties)
            text.append(property.name).append('=').append(property.value).append("; ");
        return text.append('}').toString();
    }
}
