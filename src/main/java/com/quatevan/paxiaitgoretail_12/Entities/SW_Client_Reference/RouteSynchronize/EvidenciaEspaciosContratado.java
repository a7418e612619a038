package com.quatevan.paxiaitgoretail_12.Entities.SW_Client_Reference.RouteSynchronize;

import org.ksoap2.serialization.SoapObject;

/**
 * SOAP wire form of one evidence photo of a contracted space.
 */
public class EvidenciaEspaciosContratado extends Evidencia {

    public EvidenciaEspaciosContratado() {
    }

    public EvidenciaEspaciosContratado(SoapObject soapObject) {
        super(soapObject);
    }
}
