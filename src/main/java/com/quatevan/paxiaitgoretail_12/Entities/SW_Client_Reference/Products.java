/*
 * Mutable record of twelve fields: six ints, four Strings and two byte arrays. It is filled by the
 * twelve-argument constructor or by the setters. Getters hand back exactly what was stored,
 * including the same array objects.
 */
package com.quatevan.paxiaitgoretail_12.Entities.SW_Client_Reference;

public class Products {

    int _ProductoId;
    String _Clave;
    String _Descripcion;
    /**
     * Both image arrays are kept by reference. Changing an array after passing it in also changes
     * what get_Imagen or get_ImagenProductoCompetencia returns.
     */
    byte[] _Imagen;
    String _ProductoCompetencia;
    byte[] _ImagenProductoCompetencia;
    int _EstadoRegistro;
    int _RelacionPrecioId;
    int _CategoriaId;
    /**
     * _Nuevo and _EstadoRegistro are ints, not booleans, so any integer value is accepted.
     */
    int _Nuevo;
    String _CodigoBarras;
    /**
     * This plain int shares its name with the id field of CatalogPrices. This class only stores
     * the value and does not look anything up.
     */
    int _CatalogoPrecioId;


    /**
     * Leaves the six ints at 0 and the Strings and arrays null.
     */
    public Products() {

    }

    /**
     * Six int and four String parameters sit in fixed positions, so swapped arguments of the same
     * type compile unnoticed. The order is id, Clave, Descripcion, Imagen, ProductoCompetencia,
     * its image, EstadoRegistro, RelacionPrecioId, CategoriaId, Nuevo, CodigoBarras,
     * CatalogoPrecioId.
     */
    public Products(int ProductoId, String Clave, String Descripcion, byte[] Imagen, String ProductoCompetencia, byte[] ImagenProductoCompetencia, int EstadoRegistro, int RelacionPrecioId, int CategoriaId, int Nuevo, String CodigoBarras,int CatalogoPrecioId) {
        this._ProductoId = ProductoId;
        this._Clave = Clave;
        this._Descripcion = Descripcion;
        this._Imagen = Imagen;
        this._ProductoCompetencia = ProductoCompetencia;
        this._ImagenProductoCompetencia = ImagenProductoCompetencia;
        this._EstadoRegistro = EstadoRegistro;
        this._RelacionPrecioId = RelacionPrecioId;
        this._CategoriaId = CategoriaId;
        this._Nuevo = Nuevo;
        this._CodigoBarras = CodigoBarras;
        this._CatalogoPrecioId=CatalogoPrecioId;
    }

    public int get_ProductoId() {
        return _ProductoId;
    }

    public void set_ProductoId(int _ProductoId) {
        this._ProductoId = _ProductoId;
    }

    public String get_Clave() {
        return _Clave;
    }

    public void set_Clave(String _Clave) {
        this._Clave = _Clave;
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

    public String get_ProductoCompetencia() {
        return _ProductoCompetencia;
    }

    public void set_ProductoCompetencia(String _ProductoCompetencia) {
        this._ProductoCompetencia = _ProductoCompetencia;
    }

    public byte[] get_ImagenProductoCompetencia() {
        return _ImagenProductoCompetencia;
    }

    public void set_ImagenProductoCompetencia(byte[] _ImagenProductoCompetencia) {
        this._ImagenProductoCompetencia = _ImagenProductoCompetencia;
    }

    public int get_EstadoRegistro() {
        return _EstadoRegistro;
    }

    public void set_EstadoRegistro(int _EstadoRegistro) {
        this._EstadoRegistro = _EstadoRegistro;
    }

    /**
     * This accessor pair drops the Id suffix: get_RelacionPrecio and set_RelacionPrecio read and
     * write _RelacionPrecioId. A search for get_RelacionPrecioId will not find them.
     */
    public int get_RelacionPrecio() {
        return _RelacionPrecioId;
    }

    public void set_RelacionPrecio(int _RelacionPrecio) {
        this._RelacionPrecioId = _RelacionPrecio;
    }

    public int get_CategoriaId() {
        return _CategoriaId;
    }

    public void set_CategoriaId(int _CategoriaId) {
        this._CategoriaId = _CategoriaId;
    }

    public int get_Nuevo() {
        return _Nuevo;
    }

    public void set_Nuevo(int _Nuevo) {
        this._Nuevo = _Nuevo;
    }

    public String get_CodigoBarras() {
        return _CodigoBarras;
    }

    public void set_CodigoBarras(String _CodigoBarras) {
        this._CodigoBarras = _CodigoBarras;
    }

    public int get_CatalogoPrecioId() {
        return _CatalogoPrecioId;
    }

    public void set_CatalogoPrecioId(int _CatalogoPrecioId) {
        this._CatalogoPrecioId = _CatalogoPrecioId;
    }
}
