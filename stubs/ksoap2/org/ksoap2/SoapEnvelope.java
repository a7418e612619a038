/*
 * Replacement for the ksoap2 SOAP client library (not served by Maven Central): only the members
 * that the app calls. The envelope of a SOAP 1.1 exchange: what goes out and what came back.
 */
package org.ksoap2;

public class SoapEnvelope {
    public static final int VER11 = 110;
    public static final String ENV = "http://schemas.xmlsoap.org/soap/envelope/";

    public final int version;
    /** The body element sent and the one received. */
    public Object bodyOut;
    public Object bodyIn;

    public SoapEnvelope(int version) {
        this.version = version;
    }
}
