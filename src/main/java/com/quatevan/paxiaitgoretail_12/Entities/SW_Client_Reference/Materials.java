/*
 * Mutable record of an int id, two Strings, a nullable Boolean flag, an image byte array and a
 * Date. Each field has a getter and setter, and none of them performs checks.
 */
package com.quatevan.paxiaitgoretail_12.Entities.SW_Client_Reference;

import java.util.Date;

public class Materials {


    /**
     * These package-private fields let same-package code read and write them without the
     * accessors.
     */
    int _materialId;
    String _Nombre;
    String _Descripcion;
    Boolean _EstadoRegistro;
    byte[] _Imagen;
    Date _FechaActualizacion;

    /**
     * All fields keep Java defaults: _materialId is 0 and every other field is null.
     */
    public Materials(){

    }

    /**
     * The arguments map one to one onto the fields in declaration order. The byte array and the
     * Date are stored as given, so the caller and this object share them.
     */
    public Materials(int materialId, String Nombre,String Descripcion, Boolean EstadoRegistro, byte[] Imagen,Date FechaActualizacion) {
        this._materialId = materialId;
        this._Nombre=Nombre;
        this._Descripcion = Descripcion;
        this._EstadoRegistro = EstadoRegistro;
        this._Imagen=Imagen;
        this._FechaActualizacion=FechaActualizacion;
    }

    public int get_materialId() {
        return _materialId;
    }

    public void set_materialId(int _materialId) {
        this._materialId = _materialId;
    }

    public String get_Nombre() {
        return _Nombre;
    }

    public void set_Nombre(String _Nombre) {
        this._Nombre = _Nombre;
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

    public byte[] get_Imagen() {
        return _Imagen;
    }

    public void set_Imagen(byte[] _Imagen) {
        this._Imagen = _Imagen;
    }

    public Date get_FechaActualizacion() {
        return _FechaActualizacion;
    }

    public void set_FechaActualizacion(Date _FechaActualizacion) {
        this._FechaActualizacion = _FechaActualizacion;
    }

}
