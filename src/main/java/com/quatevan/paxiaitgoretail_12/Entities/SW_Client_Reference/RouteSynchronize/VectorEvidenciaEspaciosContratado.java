package com.quatevan.paxiaitgoretail_12.Entities.SW_Client_Reference.RouteSynchronize;

import org.ksoap2.serialization.SoapObject;

/**
 * SOAP wire form of a list of EvidenciaEspaciosContratado.
 */
public class VectorEvidenciaEspaciosContratado extends KvmVector<EvidenciaEspaciosContratado> {

    public VectorEvidenciaEspaciosContratado() {
        super(EvidenciaEspaciosContratado.class);
    }

    /**
     * Builds the list from a response element, one EvidenciaEspaciosContratado for each child.
     */
    public VectorEvidenciaEspaciosContratado(SoapObject soapObject) {
        this();
        if (soapObject == null)
            return;
        for (int i = 0; i < soapObject.getPropertyCount(); i++) {
            add(new EvidenciaEspaciosContratado((SoapObject) soapObject.getProperty(i)));
        }
    }
}
