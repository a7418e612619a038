/*
 * Describes one space type as an id, a text description, a nullable record-state flag and an
 * update date. It is a mutable bean with no logic, whose id is the value that other records store
 * in their space-type id fields.
 */
package com.quatevan.paxiaitgoretail_12.Entities.SW_Client_Reference;

import java.util.Date;

public class SpaceType {
    //Id de Espacio
    int _tipoEspacioId;

    //Descripcion del Espacio
    String _Descripcion;

    //Estado de Registro del Espacio
    Boolean _EstadoRegistro;

    //Fecha de Actualizacion
    Date _FechaActualizacion;

    /**
     * _tipoEspacioId starts at 0; the description, flag and date start at null.
     */
    public SpaceType()
    {

    }

    /**
     * Stores each argument as given, including a null flag or null description.
     */
    public SpaceType(int tipoespacioId, String Descripcion, Boolean EstadoRegistro, Date FechaActualizacion)
    {
        this._tipoEspacioId = tipoespacioId;
        this._Descripcion = Descripcion;
        this._EstadoRegistro = EstadoRegistro;
        this._FechaActualizacion = FechaActualizacion;
    }

    /**
     * This accessor pair is spelled tipoespacioId with a lower-case e, yet it reads and writes
     * _tipoEspacioId.
     */
    public int get_tipoespacioId() {
        return _tipoEspacioId;
    }

    public void set_tipoespacioId(int _tipoespacioId) {
        this._tipoEspacioId = _tipoespacioId;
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

    public Date get_FechaActualizacion() {
        return _FechaActualizacion;
    }

    public void set_FechaActualizacion(Date _FechaActualizacion) {
        this._FechaActualizacion = _FechaActualizacion;
    }
}
