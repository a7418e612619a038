/*
 * Plain mutable record of seven values: two int ids, three float amounts, a Boolean flag and a
 * Date. It is filled either all at once by the full constructor or one value at a time through the
 * setters. No method checks or derives anything, so each getter returns exactly what was last
 * stored.
 */
package com.quatevan.paxiaitgoretail_12.Entities.SW_Client_Reference;

import java.util.Date;

public class CatalogPrices {

    /**
     * The fields have no access modifier, so any class in this package can read or write them
     * directly without going through the setters.
     */
    int _CatalogoPrecioId;
    float _PrecioMinimo;
    float _PrecioMaximo;
    float _PrecioCompetencia;
    int _ProductoId;
    /**
     * This is a boxed Boolean, so it can be null. It is null after the no-argument constructor,
     * and unboxing it then throws NullPointerException.
     */
    Boolean _EstadoRegistro;
    /**
     * The Date is kept by reference, so later changes to the caller's Date object show through
     * get_FechaActualizacion.
     */
    Date _FechaActualizacion;

    /**
     * Leaves the ints at 0, the floats at 0.0f and both object fields null until setters run.
     */
    public CatalogPrices() {

    }

    public CatalogPrices(int catalogoPrecioId, float precioMinimo, float precioMaximo, float precioCompetencia, int productoId, Boolean estadoRegistro, Date fechaActualizacion) {
        this._CatalogoPrecioId = catalogoPrecioId;
        this._PrecioMinimo = precioMinimo;
        this._PrecioMaximo = precioMaximo;
        this._PrecioCompetencia = precioCompetencia;
        this._ProductoId = productoId;
        this._EstadoRegistro = estadoRegistro;
        this._FechaActualizacion = fechaActualizacion;
    }

    public int get_CatalogoPrecioId() {
        return _CatalogoPrecioId;
    }

    public void set_CatalogoPrecioId(int _catalogoPrecioId) {
        _CatalogoPrecioId = _catalogoPrecioId;
    }

    public float get_PrecioMinimo() {
        return _PrecioMinimo;
    }

    public void set_PrecioMinimo(float _precioMinimo) {
        this._PrecioMinimo = _precioMinimo;
    }

    public float get_PrecioMaximo() {
        return _PrecioMaximo;
    }

    public void set_PrecioMaximo(float _precioMaximo) {
        this._PrecioMaximo = _precioMaximo;
    }

    public float get_PrecioCompetencia() {
        return _PrecioCompetencia;
    }

    public void set_PrecioCompetencia(float _precioCompetencia) {
        this._PrecioCompetencia = _precioCompetencia;
    }

    public int get_ProductoId() {
        return _ProductoId;
    }

    public void set_ProductoId(int _productoId) {
        this._ProductoId = _productoId;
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

    public void set_FechaActualizacion(Date _fechaActualizacion) {
        this._FechaActualizacion = _fechaActualizacion;
    }

}
