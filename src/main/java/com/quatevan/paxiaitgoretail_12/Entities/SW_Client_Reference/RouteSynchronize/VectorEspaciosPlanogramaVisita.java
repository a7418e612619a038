package com.quatevan.paxiaitgoretail_12.Entities.SW_Client_Reference.RouteSynchronize;

import org.ksoap2.serialization.SoapObject;

/**
 * SOAP wire form of a list of EspaciosPlanogramaVisita.
 */
public class VectorEspaciosPlanogramaVisita extends KvmVector<EspaciosPlanogramaVisita> {

    public VectorEspaciosPlanogramaVisita() {
        super(EspaciosPlanogramaVisita.class);
    }

    /**
     * Builds the list from a response element, one EspaciosPlanogramaVisita for each child.
     */
    public VectorEspaciosPlanogramaVisita(SoapObject soapObject) {
        this();
        if (soapObject == null)
            return;
        for (int i = 0; i < soapObject.getPropertyCount(); i++) {
            add(new EspaciosPlanogramaVisita((SoapObject) soapObject.getProperty(i)));
        }
    }
}
