/*
 * Plain data holder for an activity: an id, a description, an active flag and a store id, set
 * through the four-argument constructor or the setters.
 */
package com.quatevan.paxiaitgoretail_12.Entities;

public class Activity
{
    public Activity(int actividadId, String descripcion, boolean activo, int tiendaId)
    {
        this._activitidadId = actividadId;
        this._descripcion = descripcion;
        this._activo = activo;
        this._tiendaId = tiendaId;
    }

    public Activity(){}

    /**
     * The fields are package-private, so classes in this package can read and write them directly
     * without the setters.
     */
    int _activitidadId;
    String _descripcion;
    boolean _activo;
    int _tiendaId;

    //region Propiedades
    public int get_activitidadId() {
        return _activitidadId;
    }

    public void set_activitidadId(int _activitidadId) {
        this._activitidadId = _activitidadId;
    }

    public String get_descripcion() {
        return _descripcion;
    }

    public void set_descripcion(String _descripcion) {
        this._descripcion = _descripcion;
    }

    public boolean is_activo() {
        return _activo;
    }

    public void set_activo(boolean _activo) {
        this._activo = _activo;
    }

    public int get_tiendaId() {
        return _tiendaId;
    }

    public void set_tiendaId(int _tiendaId) {
        this._tiendaId = _tiendaId;
    }

    //endregion
}
