package com.quatevan.paxiaitgoretail_12.Entities.SW_Client_Reference.RouteSynchronize;

import org.ksoap2.serialization.SoapObject;

/**
 * SOAP wire form of a list of MaterialesVisita.
 */
public class VectorMaterialesVisita extends KvmVector<MaterialesVisita> {

    public VectorMaterialesVisita() {
        super(MaterialesVisita.class);
    }

    /**
     * Builds the list from a response element, one MaterialesVisita for each child.
     */
    public VectorMaterialesVisita(SoapObject soapObject) {
        this();
        if (soapObject == null)
            return;
        for (int i = 0; i < soapObject.getPropertyCount(); i++) {
            add(new MaterialesVisita((SoapObject) soapObject.getProperty(i)));
        }
    }
}
