/*
 * Mutable record that links a _materialId to a _detalleVisitaId under its own _materialVisitaId.
 * It also holds three int counts, a Date and a primitive boolean _capturado. No method computes or
 * checks anything.
 */
package com.quatevan.paxiaitgoretail_12.Entities.SW_Client_Reference;

import java.util.Date;

public class MaterialsVisit {

    int _materialVisitaId;
    int _materialId;
    int _detalleVisitaId;
    /**
     * _existencia, _cantidadReal and _exhibicion are independent ints. Nothing here keeps them
     * non-negative or relates one to another.
     */
    int _existencia;
    int _cantidadReal;
    int _exhibicion;
    Date _fechaActualizacion;
    /**
     * This is a primitive boolean, unlike the boxed Boolean flags of the neighbouring classes. It
     * is therefore never null, defaults to false, and its getter uses the is_ prefix.
     */
    boolean _capturado;

    /**
     * Leaves the ints at 0, _capturado false and _fechaActualizacion null.
     */
    public MaterialsVisit(){

    }

    /**
     * Six of the eight positional parameters are int. Passing two of those in swapped order
     * compiles without error, so callers must follow this exact order.
     */
    public MaterialsVisit(int materialVisitaId,int materialId, int detalleVisitaId,int existencia, int cantidadReal,int exhibicion,Date fechaActualizacion, boolean capturado){
        this._materialVisitaId=materialVisitaId;
        this._materialId=materialId;
        this._detalleVisitaId=detalleVisitaId;
        this._existencia=existencia;
        this._cantidadReal=cantidadReal;
        this._exhibicion=exhibicion;
        this._fechaActualizacion=fechaActualizacion;
        this._capturado=capturado;
    }

    public int get_materialVisitaId() {
        return _materialVisitaId;
    }

    public void set_materialVisitaId(int _materialVisitaId) {
        this._materialVisitaId = _materialVisitaId;
    }

    public int get_materialId() {
        return _materialId;
    }

    public void set_materialId(int _materialId) {
        this._materialId = _materialId;
    }

    public int get_detalleVisitaId() {
        return _detalleVisitaId;
    }

    public void set_detalleVisitaId(int _detalleVisitaId) {
        this._detalleVisitaId = _detalleVisitaId;
    }

    public int get_existencia() {
        return _existencia;
    }

    public void set_existencia(int _existencia) {
        this._existencia = _existencia;
    }

    public int get_cantidadReal() {
        return _cantidadReal;
    }

    public void set_cantidadReal(int _cantidadReal) {
        this._cantidadReal = _cantidadReal;
    }

    public int get_exhibicion() {
        return _exhibicion;
    }

    public void set_exhibicion(int _exhibicion) {
        this._exhibicion = _exhibicion;
    }

    public boolean is_capturado() {
        return _capturado;
    }

    public void set_capturado(boolean _capturado) {
        this._capturado = _capturado;
    }

    public Date get_fechaActualizacion() {
        return _fechaActualizacion;
    }

    public void set_fechaActualizacion(Date _fechaActualizacion) {
        this._fechaActualizacion = _fechaActualizacion;
    }
}
