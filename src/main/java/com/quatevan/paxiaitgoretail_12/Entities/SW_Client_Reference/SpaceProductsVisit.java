/*
 * Holds one product line inside a contracted-space visit: its own id, the id of its parent
 * contracted-space record, a product id, a front count, an update date and a captured flag. It is
 * a plain mutable bean with no logic. It is the element type of the list that SpaceContractedVisit
 * carries.
 */
package com.quatevan.paxiaitgoretail_12.Entities.SW_Client_Reference;

import java.util.Date;

public class SpaceProductsVisit {
    
    int _productoEspacioContratadoVisitaId;
    
    /**
     * Links this line to a parent by id only. Nothing here checks that this value matches the
     * parent's _espacioContratadoVisitaId.
     */
    int _espacioContratadoVisitaId;
    
    int _productoId;
    
    /**
     * A plain int with no bound check, so 0 or a negative count is accepted.
     */
    int _nFrentes;
    
    Date _fechaActualizacion;
    
    boolean _capturado;

    /**
     * Ints start at 0, _capturado at false and the Date at null.
     */
    public SpaceProductsVisit()
    {

    }

    /**
     * Assigns each argument to its field in order, with no copy of the Date. Its first four
     * parameters are all ints, so swapping two of them compiles without error.
     */
    public SpaceProductsVisit(int productoEspacioContratadoVisitaId, int espacioContratadoVisitaId, int productoId, int nFrentes, Date fechaActualizacion, boolean capturado) {
        this._productoEspacioContratadoVisitaId = productoEspacioContratadoVisitaId;
        this._espacioContratadoVisitaId = espacioContratadoVisitaId;
        this._productoId = productoId;
        this._nFrentes = nFrentes;
        this._fechaActualizacion = fechaActualizacion;
        this._capturado = capturado;
    }

    public int get_productoEspacioContratadoVisitaId() {
        return _productoEspacioContratadoVisitaId;
    }

    public void set_productoEspacioContratadoVisitaId(int _productoEspacioContratadoVisitaId) {
        this._productoEspacioContratadoVisitaId = _productoEspacioContratadoVisitaId;
    }

    public int get_espacioContratadoVisitaId() {
        return _espacioContratadoVisitaId;
    }

    public void set_espacioContratadoVisitaId(int _espacioContratadoVisitaId) {
        this._espacioContratadoVisitaId = _espacioContratadoVisitaId;
    }

    public int get_productoId() {
        return _productoId;
    }

    public void set_productoId(int _productoId) {
        this._productoId = _productoId;
    }

    public int get_nFrentes() {
        return _nFrentes;
    }

    public void set_nFrentes(int _nFrentes) {
        this._nFrentes = _nFrentes;
    }

    public boolean is_capturado() {
        return _capturado;
    }

    public void set_capturado(boolean _capturado) {
        this._capturado = _capturado;
    }
}
