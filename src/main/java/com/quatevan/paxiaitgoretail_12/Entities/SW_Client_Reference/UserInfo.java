/*
 * Holds one user account: id, user name, credential string, nullable active flag, person and role
 * ids, update date, and a start and end date. It also carries a linked Person object and a status
 * taken from the nested AuthorizationLevel enum. It is a mutable bean; no method compares dates,
 * checks the active flag or derives the status. Both _PersonaId and _Persona are stored, and
 * nothing keeps them in step.
 */
package com.quatevan.paxiaitgoretail_12.Entities.SW_Client_Reference;

import java.util.Date;

/**
 * Dependencies: Person
 * AuthorizationLevel
 */

public class UserInfo {
    
    int _UsuarioId;
    
    String _NombreUsuario;
    
    /**
     * Held and returned exactly as it was set; this class applies no transformation to it.
     */
    String _Contrasena;
    
    /**
     * A boxed Boolean that may be null, so unboxing it without a check throws
     * NullPointerException.
     */
    Boolean _Activo;
    
    /**
     * Refers to a person by id only. Changing it does not update _Persona, and setting _Persona
     * does not update this id.
     */
    int _PersonaId;
    
    int _RolId;
    
    Date _FechaActualizacion;
    
    /**
     * The start and end dates are independent. Nothing here requires start to come before end, or
     * either one to be non-null.
     */
    Date _FechaInicio;
    
    Date _FechaFin;

    /**
     * PERSON DEPENDENCY
     */
    Person _Persona;

    /**
     * AUTHORIZATION LEVEL DEPENDENCY
     */
    public enum AuthorizationLevel {
        /**
         * The constants have ordinals Logged 0, Synchronized 1 and Deny 2. Reordering or inserting
         * a constant shifts these, which matters wherever ordinal() values are stored or compared.
         */
        Logged,
        Synchronized,
        Deny
    }

    /**
     * Null until it is set through the constructor or set_Estatus, so a switch on it must first
     * check for null.
     */
    AuthorizationLevel _Estatus;

    /**
     * Leaves every int at 0 and every object field, including _Persona and _Estatus, at null.
     */
    public UserInfo()
    {

    }

    /**
     * Stores the eleven arguments in order with no copies or checks. A Person whose id differs
     * from personaId is accepted as given.
     */
    public UserInfo(int usuarioId, String nombreUsuario, String contrasena, Boolean activo, int personaId, int rolId, Date fechaActualizacion, Date fechaInicio, Date fechaFin, Person persona, AuthorizationLevel estatus)
    {
        this._UsuarioId = usuarioId;
        this._NombreUsuario = nombreUsuario;
        this._Contrasena = contrasena;
        this._Activo = activo;
        this._PersonaId = personaId;
        this._RolId = rolId;
        this._FechaActualizacion = fechaActualizacion;
        this._FechaInicio = fechaInicio;
        this._FechaFin = fechaFin;
        this._Persona = persona;
        this._Estatus = estatus;
    }

    public int get_UsuarioId() {
        return _UsuarioId;
    }

    public void set_UsuarioId(int _UsuarioId) {
        this._UsuarioId = _UsuarioId;
    }

    public String get_NombreUsuario() {
        return _NombreUsuario;
    }

    public void set_NombreUsuario(String _NombreUsuario) {
        this._NombreUsuario = _NombreUsuario;
    }

    public String get_Contrasena() {
        return _Contrasena;
    }

    public void set_Contrasena(String _Contrasena) {
        this._Contrasena = _Contrasena;
    }

    public Boolean get_Activo() {
        return _Activo;
    }

    public void set_Activo(Boolean _Activo) {
        this._Activo = _Activo;
    }

    public int get_PersonaId() {
        return _PersonaId;
    }

    public void set_PersonaId(int _PersonaId) {
        this._PersonaId = _PersonaId;
    }

    public int get_RolId() {
        return _RolId;
    }

    public void set_RolId(int _RolId) {
        this._RolId = _RolId;
    }

    public Date get_FechaActualizacion() {
        return _FechaActualizacion;
    }

    public void set_FechaActualizacion(Date _FechaActualizacion) {
        this._FechaActualizacion = _FechaActualizacion;
    }

    public Date get_FechaInicio() {
        return _FechaInicio;
    }

    public void set_FechaInicio(Date _FechaInicio) {
        this._FechaInicio = _FechaInicio;
    }

    public Date get_FechaFin() {
        return _FechaFin;
    }

    public void set_FechaFin(Date _FechaFin) {
        this._FechaFin = _FechaFin;
    }

    public Person get_Persona() {
        return _Persona;
    }

    public void set_Persona(Person _Persona) {
        this._Persona = _Persona;
    }

    public AuthorizationLevel get_Estatus() {
        return _Estatus;
    }

    public void set_Estatus(AuthorizationLevel _Estatus) {
        this._Estatus = _Estatus;
    }
}
