/*
 * Holds one contracted-space record within a visit as a mutable bean: public get/set pairs over
 * package-private fields, with no validation or derived values. Each instance refers to a
 * contracted space, a visit detail and a space type only by integer id, and carries a list of
 * SpaceProductsVisit children. Nothing in this class ties the children's own
 * _espacioContratadoVisitaId to this record's id, so callers must keep the two consistent when
 * they build or change the tree.
 */
package com.quatevan.paxiaitgoretail_12.Entities.SW_Client_Reference;

import java.util.Date;
import java.util.List;

/**
 * EspacioContratadoVisita
 */

public class SpaceContractedVisit {
    
    int _espacioContratadoVisitaId; //PK
    
    int _espacioContratadoId;
    
    int _detalleVisitaId;
    
    int _tipoEspacioId;
    
    Date _fechaActualizacion;

    boolean _capturado;

    /**
     * Kept by reference. The constructor and the setter store the caller's list object itself, so
     * adding or removing items through either handle is seen by both. The field stays null until
     * one of them supplies a list.
     */
    List<SpaceProductsVisit> _listSpaceProductsVisit;

    /**
     * Leaves every int at 0, _capturado false, and the Date and list null. Code that iterates the
     * list right after this constructor must allow for null.
     */
    public SpaceContractedVisit()
    {

    }

    /**
     * Copies each argument straight into its field in parameter order, with no defensive copy of
     * the Date or list and no check that the ids agree with one another. Several ids are adjacent
     * ints, so a swapped argument compiles without error.
     */
    public SpaceContractedVisit(int espacioContratadoVisitaId, int espacioContratadoId, int detalleVisitaId, int tipoEspacioId, Date fechaActualizacion, boolean capturado, List<SpaceProductsVisit> listSpaceProductsVisit)
    {
        this._espacioContratadoVisitaId = espacioContratadoVisitaId;
        this._espacioContratadoId = espacioContratadoId;
        this._detalleVisitaId = detalleVisitaId;
        this._tipoEspacioId = tipoEspacioId;
        this._fechaActualizacion = fechaActualizacion;
        this._capturado = capturado;
        this._listSpaceProductsVisit = listSpaceProductsVisit;
    }

    public int get_espacioContratadoVisitaId() {
        return _espacioContratadoVisitaId;
    }

    public void set_espacioContratadoVisitaId(int _espacioContratadoVisitaId) {
        this._espacioContratadoVisitaId = _espacioContratadoVisitaId;
    }

    public int get_espacioContratadoId() {
        return _espacioContratadoId;
    }

    public void set_espacioContratadoId(int _espacioContratadoId) {
        this._espacioContratadoId = _espacioContratadoId;
    }

    public int get_detalleVisitaId() {
        return _detalleVisitaId;
    }

    public void set_detalleVisitaId(int _detalleVisitaId) {
        this._detalleVisitaId = _detalleVisitaId;
    }

    public int get_tipoEspacioId() {
        return _tipoEspacioId;
    }

    public void set_tipoEspacioId(int _tipoEspacioId) {
        this._tipoEspacioId = _tipoEspacioId;
    }

    public List<SpaceProductsVisit> get_listSpaceProductsVisit() {
        return _listSpaceProductsVisit;
    }

    public void set_listSpaceProductsVisit(List<SpaceProductsVisit> _listSpaceProductsVisit) {
        this._listSpaceProductsVisit = _listSpaceProductsVisit;
    }

    /**
     * The boolean accessor uses the is_ prefix while every other accessor uses get_, so search for
     * both when tracing reads of a field.
     */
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
