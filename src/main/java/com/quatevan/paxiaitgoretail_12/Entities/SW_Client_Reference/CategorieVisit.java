/*
 * Pairs a _detalleVisitaId with a _categoriaId.
 */
package com.quatevan.paxiaitgoretail_12.Entities.SW_Client_Reference;

public class CategorieVisit {

    int _detalleVisitaId;
    /**
     * _categoriaId has a getter but no setter, so outside this package it can only be given
     * through the two-argument constructor. The no-argument constructor leaves it at 0.
     */
    int _categoriaId;

    public CategorieVisit(){

    }

    public CategorieVisit(int detalleVisitaId, int categoriaId){
        this._detalleVisitaId=detalleVisitaId;
        this._categoriaId=categoriaId;
    }

    public int get_detalleVisitaId() {
        return _detalleVisitaId;
    }

    public void set_detalleVisitaId(int _detalleVisitaId) {
        this._detalleVisitaId = _detalleVisitaId;
    }

    public int get_categoriaId() {
        return _categoriaId;
    }

}
