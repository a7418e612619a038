/*
 * Plain data holder for one product in a negotiated space during a visit: its own id, the visit
 * id, the product id, the int _NFrentes, an update date and a captured flag.
 */
package com.quatevan.paxiaitgoretail_12.Entities.Local;

import java.util.Date;

public class SpaceNegotiatedProduct
{
    public SpaceNegotiatedProduct(int productoEspacioNegociadoId, int espacioNegociadoVisitaId, int productoId, int nFrentes, Date fechaActualizacion, boolean capturado)
    {
        this._ProductoEspacioNegociadoId = productoEspacioNegociadoId;
        this._EspacioNegociadoVisitaId = espacioNegociadoVisitaId;
        this._ProductoId = productoId;
        this._NFrentes = nFrentes;
        this._FechaActualizacion = fechaActualizacion;
        this._Capturado = capturado;
    }

    /**
     * Leaves every id and _NFrentes at 0, the date null and _Capturado false, so is_capturado
     * returns false until set_capturado(true) runs.
     */
    public SpaceNegotiatedProduct(){}

    //#region Propiedades
    int _ProductoEspacioNegociadoId;
    int _EspacioNegociadoVisitaId;
    int _ProductoId;
    /**
     * Any int is accepted, negatives included; nothing here checks a range.
     */
    int _NFrentes;
    /**
     * The Date is stored by reference, so the caller's later edits to it show through
     * get_fechaActualizacion.
     */
    Date _FechaActualizacion;
    boolean _Capturado;

    public int get_productoEspacioNegociadoId() {
        return _ProductoEspacioNegociadoId;
    }

    public void set_productoEspacioNegociadoId(int _productoEspacioNegociadoId) {
        this._ProductoEspacioNegociadoId = _productoEspacioNegociadoId;
    }

    public int get_espacioNegociadoVisitaId() {
        return _EspacioNegociadoVisitaId;
    }

    public void set_espacioNegociadoVisitaId(int _espacioNegociadoVisitaId) {
        this._EspacioNegociadoVisitaId = _espacioNegociadoVisitaId;
    }

    public int get_productoId() {
        return _ProductoId;
    }

    public void set_productoId(int _productoId) {
        this._ProductoId = _productoId;
    }

    public int get_nFrentes() {
        return _NFrentes;
    }

    public void set_nFrentes(int _nFrentes) {
        this._NFrentes = _nFrentes;
    }

    public Date get_fechaActualizacion() {
        return _FechaActualizacion;
    }

    public void set_fechaActualizacion(Date _fechaActualizacion) {
        this._FechaActualizacion = _fechaActualizacion;
    }

    public boolean is_capturado() {
        return _Capturado;
    }

    public void set_capturado(boolean _capturado) {
        this._Capturado = _capturado;
    }
    //#endregion
}
