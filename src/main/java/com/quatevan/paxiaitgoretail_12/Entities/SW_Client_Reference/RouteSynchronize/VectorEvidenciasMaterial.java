package com.quatevan.paxiaitgoretail_12.Entities.SW_Client_Reference.RouteSynchronize;

import org.ksoap2.serialization.SoapObject;

/**
 * SOAP wire form of a list of EvidenciasMaterial.
 */
public class VectorEvidenciasMaterial extends KvmVector<EvidenciasMaterial> {

    public VectorEvidenciasMaterial() {
        super(EvidenciasMaterial.class);
    }

    /**
     * Builds the list from a response element, one EvidenciasMaterial for each child.
     */
    public VectorEvidenciasMaterial(SoapObject soapObject) {
        this();
        if (soapObject == null)
            return;
        for (int i = 0; i < soapObject.getPropertyCount(); i++) {
            add(new EvidenciasMaterial((SoapObject) soapObject.getProperty(i)));
        }
    }
}
