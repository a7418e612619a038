package com.quatevan.paxiaitgoretail_12.Entities.SW_Client_Reference.RouteSynchronize;

import org.ksoap2.serialization.SoapObject;

/**
 * SOAP wire form of a list of EspaciosNegociadosVisita.
 */
public class VectorEspaciosNegociadosVisita extends KvmVector<EspaciosNegociadosVisita> {

    public VectorEspaciosNegociadosVisita() {
        super(EspaciosNegociadosVisita.class);
    }

    /**
     * Builds the list from a response element, one EspaciosNegociadosVisita for each child.
     */
    public VectorEspaciosNegociadosVisita(SoapObject soapObject) {
        this();
        if (soapObject == null)
            return;
        for (int i = 0; i < soapObject.getPropertyCount(); i++) {
            add(new EspaciosNegociadosVisita((SoapObject) soapObject.getProperty(i)));
        }
    }
}
