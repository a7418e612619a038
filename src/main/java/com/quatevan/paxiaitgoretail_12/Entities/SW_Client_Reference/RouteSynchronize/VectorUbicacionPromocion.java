package com.quatevan.paxiaitgoretail_12.Entities.SW_Client_Reference.RouteSynchronize;

import org.ksoap2.serialization.SoapObject;

/**
 * SOAP wire form of a list of UbicacionPromocion.
 */
public class VectorUbicacionPromocion extends KvmVector<UbicacionPromocion> {

    public VectorUbicacionPromocion() {
        super(UbicacionPromocion.class);
    }

    /**
     * Builds the list from a response element, one UbicacionPromocion for each child.
     */
    public VectorUbicacionPromocion(SoapObject soapObject) {
        this();
        if (soapObject == null)
            return;
        for (int i = 0; i < soapObject.getPropertyCount(); i++) {
            add(new UbicacionPromocion((SoapObject) soapObject.getProperty(i)));
        }
    }
}
