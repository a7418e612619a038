package com.quatevan.paxiaitgoretail_12.Entities.SW_Client_Reference.RouteSynchronize;

import org.ksoap2.serialization.SoapObject;

/**
 * SOAP wire form of a list of EspaciosContratadosVisita.
 */
public class VectorEspaciosContratadosVisita extends KvmVector<EspaciosContratadosVisita> {

    public VectorEspaciosContratadosVisita() {
        super(EspaciosContratadosVisita.class);
    }

    /**
     * Builds the list from a response element, one EspaciosContratadosVisita for each child.
     */
    public VectorEspaciosContratadosVisita(SoapObject soapObject) {
        this();
        if (soapObject == null)
            return;
        for (int i = 0; i < soapObject.getPropertyCount(); i++) {
            add(new EspaciosContratadosVisita((SoapObject) soapObject.getProperty(i)));
        }
    }
}
