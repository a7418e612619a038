/*
 * Plain mutable data holder for one company record. It keeps ints, strings, a date, a boolean
 * flag, a logo byte array, a configuration id and a linked Configuration object. Each value is set
 * by the full constructor or its setter, with no checks, and read back through its getter. Nothing
 * is derived or validated, so a null or empty value stays exactly as given.
 */
package com.quatevan.paxiaitgoretail_12.Entities.SW_Configuration;

import java.util.Date;

public class Company {
    /**
     * Fields have no access modifier, so any class in this package can read or write them
     * directly, bypassing the getters and setters.
     */
    int _EmpresaId;
    String _Nombre;
    byte [] _Logo;
    String _RazonSocial;
    String _Clave;
    String _Direccion;
    String _CP;
    String _Telefono;
    Date _FechaAlta;
    String _Contacto;
    /**
     * The numeric configuration id and the Configuration object below are stored independently.
     * Setting one never updates the other, so code that changes the link must set both to keep
     * them matching.
     */
    int _ConfiguracionId;
    boolean _Activo;

    // FK Holders
    Configuration _Configuration;

    public Company() {}

    /**
     * Every field, the linked Configuration included, is assigned as passed. Null strings, dates,
     * arrays or a null Configuration are accepted unchanged.
     */
    public Company(int _empresaId, String _nombre, byte[] _logo, String _razonSocial, String _clave, String _direccion, String _CP, String _telefono, Date _fechaAlta, String _contacto, int _configuracionId, boolean _activo, Configuration _configuration) {
        this._EmpresaId = _empresaId;
        this._Nombre = _nombre;
        this._Logo = _logo;
        this._RazonSocial = _razonSocial;
        this._Clave = _clave;
        this._Direccion = _direccion;
        this._CP = _CP;
        this._Telefono = _telefono;
        this._FechaAlta = _fechaAlta;
        this._Contacto = _contacto;
        this._ConfiguracionId = _configuracionId;
        this._Activo = _activo;
        this._Configuration = _configuration;
    }

    public int get_empresaId() {
        return _EmpresaId;
    }

    public void set_empresaId(int _empresaId) {
        this._EmpresaId = _empresaId;
    }

    public String get_nombre() {
        return _Nombre;
    }

    public void set_nombre(String _nombre) {
        this._Nombre = _nombre;
    }

    public byte[] get_logo() {
        return _Logo;
    }

    /**
     * The array reference itself is stored and later returned, so changes a caller makes to that
     * array show up through this object.
     */
    public void set_logo(byte[] _logo) {
        this._Logo = _logo;
    }

    public String get_razonSocial() {
        return _RazonSocial;
    }

    public void set_razonSocial(String _razonSocial) {
        this._RazonSocial = _razonSocial;
    }

    public String get_clave() {
        return _Clave;
    }

    public void set_clave(String _clave) {
        this._Clave = _clave;
    }

    public String get_direccion() {
        return _Direccion;
    }

    public void set_direccion(String _direccion) {
        this._Direccion = _direccion;
    }

    public String get_cP() {
        return _CP;
    }

    public void set_cP(String _CP) {
        this._CP = _CP;
    }

    public String get_telefono() {
        return _Telefono;
    }

    public void set_telefono(String _telefono) {
        this._Telefono = _telefono;
    }

    public Date get_fechaAlta() {
        return _FechaAlta;
    }

    public void set_fechaAlta(Date _fechaAlta) {
        this._FechaAlta = _fechaAlta;
    }

    public String get_contacto() {
        return _Contacto;
    }

    public void set_contacto(String _contacto) {
        this._Contacto = _contacto;
    }

    public int get_configuracionId() {
        return _ConfiguracionId;
    }

    public void set_configuracionId(int _configuracionId) {
        this._ConfiguracionId = _configuracionId;
    }

    public boolean is_activo() {
        return _Activo;
    }

    public void set_activo(boolean _activo) {
        this._Activo = _activo;
    }

    public Configuration get_configuration() {
        return _Configuration;
    }

    public void set_configuration(Configuration _configuration) {
        this._Configuration = _configuration;
    }
}
