/*
 * Plain mutable data holder for a configuration record: an id, two strings, a date, an int flag
 * and a logo byte array. Each field is filled by the full constructor or its setter and returned
 * unchanged by its getter, with no validation.
 */
package com.quatevan.paxiaitgoretail_12.Entities.SW_Configuration;

import java.util.Date;

public class Configuration {
    int _ConfiguracionId;
    String _Servicio;
    String _Nombre;
    Date _Fecha;
    /**
     * Unlike Company's boolean flag, this one is an int, so any int value is accepted and callers
     * decide what counts as active.
     */
    int _Activo;
    byte[] _Logo;

    public Configuration() {}

    public Configuration(int _configuracionId, String _servicio, String _nombre, Date _fecha, int _activo, byte[] _logo) {
        this._ConfiguracionId = _configuracionId;
        this._Servicio = _servicio;
        this._Nombre = _nombre;
        this._Fecha = _fecha;
        this._Activo = _activo;
        this._Logo = _logo;
    }

    public int get_configuracionId() {
        return _ConfiguracionId;
    }

    public void set_configuracionId(int _configuracionId) {
        this._ConfiguracionId = _configuracionId;
    }

    public String get_servicio() {
        return _Servicio;
    }

    public void set_servicio(String _servicio) {
        this._Servicio = _servicio;
    }

    public String get_nombre() {
        return _Nombre;
    }

    public void set_nombre(String _nombre) {
        this._Nombre = _nombre;
    }

    public Date get_fecha() {
        return _Fecha;
    }

    public void set_fecha(Date _fecha) {
        this._Fecha = _fecha;
    }

    public int get_activo() {
        return _Activo;
    }

    public void set_activo(int _activo) {
        this._Activo = _activo;
    }

    public byte[] get_logo() {
        return _Logo;
    }

    /**
     * Stores the caller's array reference rather than a copy.
     */
    public void set_logo(byte[] _logo) {
        this._Logo = _logo;
    }
}
