/*
 * Stand-in for the ksoap2 library, which no registry here serves; written from the calls of the
 * app's Pay screen alone: a SOAP 1.1 request over HTTP POST and its parsed answer.
 */
package org.ksoap2;

public class SoapEnvelope {
    public static final int VER11 = 110;
    public static final String ENV = "http://schemas.xmlsoap.org/soap/envelope/";
    public static final String XSI = "http://www.w3.org/2001/XMLSchema-instance";

    public final int version;
    /** The request body to send, and the parsed answer's first body element. */
    public Object bodyOut, bodyIn;

    public SoapEnvelope(int version) {
        this.version = version;
    }
}
