package com.quatevan.paxiaitgoretail_12.Entities.SW_Client_Reference.RouteSynchronize;

/**
 * SOAP wire form of a list of DetalleVisita.
 */
public class VectorDetalleVisita extends KvmVector<DetalleVisita> {

    public VectorDetalleVisita() {
        super(DetalleVisita.class);
    }
}
