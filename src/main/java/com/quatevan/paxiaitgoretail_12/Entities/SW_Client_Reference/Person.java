/*
 * Mutable record of twelve values: two int ids, nine Strings and an int _estadoRegistro. It is
 * built either empty or through the twelve-argument constructor, and is changed only through the
 * setters or direct package access. No method joins, validates or formats the Strings.
 */
package com.quatevan.paxiaitgoretail_12.Entities.SW_Client_Reference;

public class Person {


    int _personaId;
    /**
     * _personaPadreId is a plain int, so an unset value reads as 0.
     */
    int _personaPadreId;
    String _clave;
    String _nombre;
    String _apellidoPaterno;
    String _apellidoMaterno;
    String _calle;
    /**
     * _numero is a String, not a number, so it holds whatever text the caller gives.
     */
    String _numero;
    String _telefono;
    String _celular;
    String _correo;
    /**
     * This is an int, unlike the Boolean flags in several classes of this package, so it can hold
     * any integer and is 0 when unset.
     */
    int _estadoRegistro;

    /**
     * Leaves both ids and _estadoRegistro at 0 and all nine Strings null, so the getters return
     * null until set.
     */
    public Person(){

    }

    /**
     * Nine parameters are String, and the three ints sit at the first, second and last positions.
     * The compiler treats all Strings alike, so passing telefono and celular swapped compiles and
     * silently stores each value in the other field.
     */
    public Person(int personaId, int personaPadreId, String clave, String nombre, String apellidoPaterno, String apellidoMaterno, String calle, String numero,String telefono, String celular, String correo, int estadoRegistro) {
        this._personaId=personaId;
        this._personaPadreId=personaPadreId;
        this._clave=clave;
        this._nombre=nombre;
        this._apellidoPaterno=apellidoPaterno;
        this._apellidoMaterno=apellidoMaterno;
        this._calle=calle;
        this._numero=numero;
        this._telefono=telefono;
        this._celular=celular;
        this._correo=correo;
        this._estadoRegistro=estadoRegistro;
    }

    public int get_personaId() {
        return _personaId;
    }

    public void set_personaId(int _personaId) {
        this._personaId = _personaId;
    }

    public int get_personaPadreId() {
        return _personaPadreId;
    }

    public void set_personaPadreId(int _personaPadreId) {
        this._personaPadreId = _personaPadreId;
    }

    public String get_clave() {
        return _clave;
    }

    public void set_clave(String _clave) {
        this._clave = _clave;
    }

    public String get_nombre() {
        return _nombre;
    }

    public void set_nombre(String _nombre) {
        this._nombre = _nombre;
    }

    public String get_apellidoPaterno() {
        return _apellidoPaterno;
    }

    public void set_apellidoPaterno(String _apellidoPaterno) {
        this._apellidoPaterno = _apellidoPaterno;
    }

    public String get_apellidoMaterno() {
        return _apellidoMaterno;
    }

    public void set_apellidoMaterno(String _apellidoMaterno) {
        this._apellidoMaterno = _apellidoMaterno;
    }

    public String get_calle() {
        return _calle;
    }

    public void set_calle(String _calle) {
        this._calle = _calle;
    }

    public String get_numero() {
        return _numero;
    }

    public void set_numero(String _numero) {
        this._numero = _numero;
    }

    public String get_telefono() {
        return _telefono;
    }

    public void set_telefono(String _telefono) {
        this._telefono = _telefono;
    }

    public String get_celular() {
        return _celular;
    }

    public void set_celular(String _celular) {
        this._celular = _celular;
    }

    public String get_correo() {
        return _correo;
    }

    public void set_correo(String _correo) {
        this._correo = _correo;
    }

    public int get_estadoRegistro() {
        return _estadoRegistro;
    }

    public void set_estadoRegistro(int _estadoRegistro) {
        this._estadoRegistro = _estadoRegistro;
    }
}
