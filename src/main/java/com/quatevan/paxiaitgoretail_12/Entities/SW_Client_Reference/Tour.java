/*
 * Holds one entry of a guided sequence: ids, a title and description, raw image bytes, a sequence
 * number and an update date. It is a mutable bean with no logic. The image array is stored and
 * returned by reference.
 */
package com.quatevan.paxiaitgoretail_12.Entities.SW_Client_Reference;

import java.util.Date;

public class Tour {
    
    int _VisitaGuiadaId;
    
    int _FormatoId;
    
    String _Titulo;
    
    String _Descripcion;
    
    /**
     * The caller's array is kept as is, so later writes into it, or into the array returned by
     * get_Imagen, change this object's image.
     */
    byte[] _Imagen;
    
    /**
     * Gives this entry's position in the sequence. This class never sorts or checks for
     * duplicates, so two entries can share a value, and callers must do the ordering themselves.
     */
    int _Secuencia;
    
    Date _FechaActualizacion;

    /**
     * Ints start at 0; the strings, image and date start at null.
     */
    public Tour()
    {

    }

    /**
     * Assigns each argument to its field in order, without copying the byte array or the Date.
     */
    public Tour(int visitaGuiadaId, int formatoId, String titulo, String descripcion, byte[] imagen, int secuencia, Date fechaActualizacion) {
        this._VisitaGuiadaId = visitaGuiadaId;
        this._FormatoId = formatoId;
        this._Titulo = titulo;
        this._Descripcion = descripcion;
        this._Imagen = imagen;
        this._Secuencia = secuencia;
        this._FechaActualizacion = fechaActualizacion;
    }

    public int get_visitaGuiadaId() {
        return _VisitaGuiadaId;
    }

    public void set_visitaGuiadaId(int _visitaGuiadaId) {
        this._VisitaGuiadaId = _visitaGuiadaId;
    }

    /**
     * This accessor pair is spelled FormatoID but reads and writes _FormatoId.
     */
    public int get_FormatoID() {
        return _FormatoId;
    }

    public void set_FormatoID(int _FormatoID) {
        this._FormatoId = _FormatoID;
    }

    public String get_Titulo() {
        return _Titulo;
    }

    public void set_Titulo(String _Titulo) {
        this._Titulo = _Titulo;
    }

    public String get_Descripcion() {
        return _Descripcion;
    }

    public void set_Descripcion(String _Descripcion) {
        this._Descripcion = _Descripcion;
    }

    public byte[] get_Imagen() {
        return _Imagen;
    }

    public void set_Imagen(byte[] _Imagen) {
        this._Imagen = _Imagen;
    }

    public int get_Secuencia() {
        return _Secuencia;
    }

    public void set_Secuencia(int _Secuencia) {
        this._Secuencia = _Secuencia;
    }

    public Date get_FechaActualizacion() {
        return _FechaActualizacion;
    }

    public void set_FechaActualizacion(Date _FechaActualizacion) {
        this._FechaActualizacion = _FechaActualizacion;
    }
}
