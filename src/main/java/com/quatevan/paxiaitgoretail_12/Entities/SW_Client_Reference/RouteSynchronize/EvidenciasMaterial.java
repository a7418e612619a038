package com.quatevan.paxiaitgoretail_12.Entities.SW_Client_Reference.RouteSynchronize;

import org.ksoap2.serialization.SoapObject;

/**
 * SOAP wire form of one evidence photo of a POP material.
 */
public class EvidenciasMaterial extends Evidencia {

    public EvidenciasMaterial() {
    }

    public EvidenciasMaterial(SoapObject soapObject) {
        super(soapObject);
    }
}
