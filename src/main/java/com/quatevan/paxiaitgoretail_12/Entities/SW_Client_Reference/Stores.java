/*
 * Holds one store record: numeric ids, a store key, a description, address parts, phone, contact,
 * coordinates, a nullable record flag, a store number and one more integer. It is a mutable bean
 * with a getter and setter per field. It does no parsing, formatting or validation, so every text
 * value is kept exactly as supplied.
 */
package com.quatevan.paxiaitgoretail_12.Entities.SW_Client_Reference;

public class Stores {

    /**
     * This record's own id. _formatoId on the next line refers to another record by id only.
     */
    int _tiendaId;
    
    int _formatoId;
    
    String _claveTienda;
    
    String _descripcion;
    
    String _direccion;
    
    String _colonia;
    
    /**
     * Kept as a String so leading zeros survive: "01000" stays "01000", where an int would turn it
     * into 1000.
     */
    String _codigoPostal;
    
    String _municipio;
    
    String _estado;
    
    /**
     * Also a String, so separators and leading zeros in a phone number are kept as entered.
     */
    String _telefono;
    
    String _contacto;
    
    /**
     * The coordinates are Strings, so any numeric use must parse them first, for example
     * Double.parseDouble("19.43"). A null or unparseable value fails in that caller, not here.
     */
    String _latitud;
    
    String _longitud;
    
    /**
     * A boxed Boolean that may be null. Unboxing it without a null check throws
     * NullPointerException.
     */
    Boolean _estadoRegistro;
    
    int _numeroTienda;

    int _areaNielsen;

    /**
     * Ints start at 0; every String and the Boolean start at null.
     */
    public Stores()
    {

    }

    /**
     * Takes sixteen arguments in field order, and long runs of them are Strings. Passing colonia
     * where codigoPostal belongs still compiles, so callers must keep this order exactly. Each
     * value is stored without trimming or checks.
     */
    public Stores(int tiendaId, int formatoId, String claveTienda, String descripcion, String direccion, String colonia, String codigoPostal, String municipio, String estado, String telefono, String contacto, String latitud, String longitud, Boolean estadoRegistro, int numeroTienda, int areaNielsen)
    {
        this._tiendaId = tiendaId;
        this._formatoId = formatoId;
        this._claveTienda = claveTienda;
        this._descripcion = descripcion;
        this._direccion = direccion;
        this._colonia = colonia;
        this._codigoPostal = codigoPostal;
        this._municipio = municipio;
        this._estado = estado;
        this._telefono = telefono;
        this._contacto = contacto;
        this._latitud = latitud;
        this._longitud = longitud;
        this._estadoRegistro = estadoRegistro;
        this._numeroTienda = numeroTienda;
        this._areaNielsen = areaNielsen;
    }

    public int get_tiendaId() {
        return _tiendaId;
    }

    public void set_tiendaId(int _tiendaId) {
        this._tiendaId = _tiendaId;
    }

    public int get_formatoId() {
        return _formatoId;
    }

    public void set_formatoId(int _formatoId) {
        this._formatoId = _formatoId;
    }

    public String get_claveTienda() {
        return _claveTienda;
    }

    public void set_claveTienda(String _claveTienda) {
        this._claveTienda = _claveTienda;
    }

    public String get_descripcion() {
        return _descripcion;
    }

    public void set_descripcion(String _descripcion) {
        this._descripcion = _descripcion;
    }

    public String get_direccion() {
        return _direccion;
    }

    public void set_direccion(String _direccion) {
        this._direccion = _direccion;
    }

    public String get_colonia() {
        return _colonia;
    }

    public void set_colonia(String _colonia) {
        this._colonia = _colonia;
    }

    public String get_codigoPostal() {
        return _codigoPostal;
    }

    public void set_codigoPostal(String _codigoPostal) {
        this._codigoPostal = _codigoPostal;
    }

    public String get_municipio() {
        return _municipio;
    }

    public void set_municipio(String _municipio) {
        this._municipio = _municipio;
    }

    public String get_estado() {
        return _estado;
    }

    public void set_estado(String _estado) {
        this._estado = _estado;
    }

    public String get_telefono() {
        return _telefono;
    }

    public void set_telefono(String _telefono) {
        this._telefono = _telefono;
    }

    public String get_contacto() {
        return _contacto;
    }

    public void set_contacto(String _contacto) {
        this._contacto = _contacto;
    }

    public String get_latitud() {
        return _latitud;
    }

    public void set_latitud(String _latitud) {
        this._latitud = _latitud;
    }

    public String get_longitud() {
        return _longitud;
    }

    public void set_longitud(String _longitud) {
        this._longitud = _longitud;
    }

    public Boolean get_estadoRegistro() {
        return _estadoRegistro;
    }

    public void set_estadoRegistro(Boolean _estadoRegistro) {
        this._estadoRegistro = _estadoRegistro;
    }

    public int get_numeroTienda() {
        return _numeroTienda;
    }

    public void set_numeroTienda(int _numeroTienda) {
        this._numeroTienda = _numeroTienda;
    }

    public int get_areaNielsen() {
        return _areaNielsen;
    }

    public void set_areaNielsen(int _areaNielsen) {
        this._areaNielsen = _areaNielsen;
    }
}
