/*
 * Mutable record of its own id, a String, an image byte array, a second int id _CadenaId, a
 * nullable Boolean flag and a Date. Values go in through the six-argument constructor or the
 * setters and come back unchanged.
 */
package com.quatevan.paxiaitgoretail_12.Entities.SW_Client_Reference;

import java.util.Date;

public class Formats {

    int _FormatoId;
    String _Descripcion;
    /**
     * The array is held by reference, so get_Imagen returns the same array the caller supplied.
     * Writes into that array change this record.
     */
    byte[] _Imagen;
    /**
     * This is a plain int, so a record with no _CadenaId set reads as 0 rather than null.
     */
    int _CadenaId;
    Boolean _EstadoRegistro;
    /**
     * Date is mutable and is stored by reference without a copy.
     */
    Date _FechaActualizacion;

    public Formats(){

    }

    public Formats(int formatoId,String Descripcion,byte[] Imagen,int CadenaId, Boolean EstadoRegistro,Date fechaActualizacion){
        this._FormatoId=formatoId;
        this._Descripcion=Descripcion;
        this._Imagen=Imagen;
        this._CadenaId=CadenaId;
        this._EstadoRegistro=EstadoRegistro;
        this._FechaActualizacion=fechaActualizacion;
    }

    public int get_FormatoId() {
        return _FormatoId;
    }

    public void set_FormatoId(int formatoId) {
        this._FormatoId = formatoId;
    }

    public String get_Descripcion() {
        return _Descripcion;
    }

    public void set_Descripcion(String descripcion) {
        this._Descripcion = descripcion;
    }

    public byte[] get_Imagen() {
        return _Imagen;
    }

    public void set_Imagen(byte[] imagen) {
        this._Imagen = imagen;
    }

    public int get_CadenaId() {
        return _CadenaId;
    }

    public void set_CadenaId(int cadenaId) {
        this._CadenaId = cadenaId;
    }

    public Boolean get_EstadoRegistro() {
        return _EstadoRegistro;
    }

    public void set_EstadoRegistro(Boolean estadoRegistro) {
        this._EstadoRegistro = estadoRegistro;
    }

    public Date get_FechaActualizacion() {
        return _FechaActualizacion;
    }

    public void set_FechaActualizacion(Date fechaActualizacion) {
        this._FechaActualizacion = fechaActualizacion;
    }
}
