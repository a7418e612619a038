package com.quatevan.paxiaitgoretail_12.Entities.SW_Client_Reference.RouteSynchronize;

import org.ksoap2.serialization.SoapObject;

/**
 * SOAP wire form of a list of ProductosEspacioNegociado.
 */
public class VectorProductosEspacioNegociado extends KvmVector<ProductosEspacioNegociado> {

    public VectorProductosEspacioNegociado() {
        super(ProductosEspacioNegociado.class);
    }

    /**
     * Builds the list from a response element, one ProductosEspacioNegociado for each child.
     */
    public VectorProductosEspacioNegociado(SoapObject soapObject) {
        this();
        if (soapObject == null)
            return;
        for (int i = 0; i < soapObject.getPropertyCount(); i++) {
            add(new ProductosEspacioNegociado((SoapObject) soapObject.getProperty(i)));
        }
    }
}
