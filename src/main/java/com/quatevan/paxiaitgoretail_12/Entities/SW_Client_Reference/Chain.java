/*
 * Mutable record of an int id, a String and a nullable Boolean flag, with a getter and setter for
 * each.
 */
package com.quatevan.paxiaitgoretail_12.Entities.SW_Client_Reference;

public class Chain {

    int _cadenaId;
    String _Descripcion;
    /**
     * This is a boxed Boolean and is null after the no-argument constructor, so callers that unbox
     * it must handle null.
     */
    Boolean _EstadoRegistro;

    /**
     * Leaves _cadenaId at 0 and both reference fields null.
     */
    public Chain(){

    }

    public Chain(int cadenaId, String Descripcion, Boolean EstadoRegistro){
        this._cadenaId=cadenaId;
        this._Descripcion=Descripcion;
        this._EstadoRegistro=EstadoRegistro;
    }

    public int get_cadenaId() {
        return _cadenaId;
    }

    public void set_cadenaId(int _cadenaId) {
        this._cadenaId = _cadenaId;
    }

    public String get_Descripcion() {
        return _Descripcion;
    }

    public void set_Descripcion(String _Descripcion) {
        this._Descripcion = _Descripcion;
    }

    public Boolean get_EstadoRegistro() {
        return _EstadoRegistro;
    }

    public void set_EstadoRegistro(Boolean _EstadoRegistro) {
        this._EstadoRegistro = _EstadoRegistro;
    }
}
