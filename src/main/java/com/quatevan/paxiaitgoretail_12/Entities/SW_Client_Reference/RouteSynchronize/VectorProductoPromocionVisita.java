package com.quatevan.paxiaitgoretail_12.Entities.SW_Client_Reference.RouteSynchronize;

import org.ksoap2.serialization.SoapObject;

/**
 * SOAP wire form of a list of ProductoPromocionVisita.
 */
public class VectorProductoPromocionVisita extends KvmVector<ProductoPromocionVisita> {

    public VectorProductoPromocionVisita() {
        super(ProductoPromocionVisita.class);
    }

    /**
     * Builds the list from a response element, one ProductoPromocionVisita for each child.
     */
    public VectorProductoPromocionVisita(SoapObject soapObject) {
        this();
        if (soapObject == null)
            return;
        for (int i = 0; i < soapObject.getPropertyCount(); i++) {
            add(new ProductoPromocionVisita((SoapObject) soapObject.getProperty(i)));
        }
    }
}
