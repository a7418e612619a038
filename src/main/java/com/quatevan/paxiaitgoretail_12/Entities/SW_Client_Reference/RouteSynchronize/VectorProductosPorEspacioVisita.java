package com.quatevan.paxiaitgoretail_12.Entities.SW_Client_Reference.RouteSynchronize;

import org.ksoap2.serialization.SoapObject;

/**
 * SOAP wire form of a list of ProductosPorEspacioVisita.
 */
public class VectorProductosPorEspacioVisita extends KvmVector<ProductosPorEspacioVisita> {

    public VectorProductosPorEspacioVisita() {
        super(ProductosPorEspacioVisita.class);
    }

    /**
     * Builds the list from a response element, one ProductosPorEspacioVisita for each child.
     */
    public VectorProductosPorEspacioVisita(SoapObject soapObject) {
        this();
        if (soapObject == null)
            return;
        for (int i = 0; i < soapObject.getPropertyCount(); i++) {
            add(new ProductosPorEspacioVisita((SoapObject) soapObject.getProperty(i)));
        }
    }
}
