/*
 * Holds eight ints, namely its own id, three linked ids and four further values including
 * _Capturado, each with a getter and setter.
 */
package com.quatevan.paxiaitgoretail_12.Entities.SW_Client_Reference;

/**
 * No constructor is declared, so Java supplies the no-argument one and every field starts at 0.
 * Values must then be given through the setters one by one.
 */
public class ProductPromotionVisit {

    int _ProductoPromocionVisitaId;

    int _DetalleVisitaId;

    int _ProductoId;

    int _PromocionId;

    /**
     * _ExistenciasBodegaReal, _ExhibicionReal and _NumeroFrentesReal are stored as given. No range
     * is enforced, so negative values are kept.
     */
    int _ExistenciasBodegaReal;

    int _ExhibicionReal;

    int _NumeroFrentesReal;

    /**
     * _Capturado is an int here, whereas MaterialsVisit keeps _capturado as a boolean, so code
     * handling both must convert between the two.
     */
    int _Capturado;

    public int get_ProductoPromocionVisitaId() {
        return _ProductoPromocionVisitaId;
    }

    public void set_ProductoPromocionVisitaId(int _ProductoPromocionVisitaId) {
        this._ProductoPromocionVisitaId = _ProductoPromocionVisitaId;
    }

    public int get_DetalleVisitaId() {
        return _DetalleVisitaId;
    }

    public void set_DetalleVisitaId(int _DetalleVisitaId) {
        this._DetalleVisitaId = _DetalleVisitaId;
    }

    public int get_ProductoId() {
        return _ProductoId;
    }

    public void set_ProductoId(int _ProductoId) {
        this._ProductoId = _ProductoId;
    }

    public int get_PromocionId() {
        return _PromocionId;
    }

    public void set_PromocionId(int _PromocionId) {
        this._PromocionId = _PromocionId;
    }

    public int get_ExistenciasBodegaReal() {
        return _ExistenciasBodegaReal;
    }

    public void set_ExistenciasBodegaReal(int _ExistenciasBodegaReal) {
        this._ExistenciasBodegaReal = _ExistenciasBodegaReal;
    }

    public int get_ExhibicionReal() {
        return _ExhibicionReal;
    }

    public void set_ExhibicionReal(int _ExhibicionReal) {
        this._ExhibicionReal = _ExhibicionReal;
    }

    public int get_NumeroFrentesReal() {
        return _NumeroFrentesReal;
    }

    public void set_NumeroFrentesReal(int _NumeroFrentesReal) {
        this._NumeroFrentesReal = _NumeroFrentesReal;
    }

    public int get_Capturado() {
        return _Capturado;
    }

    public void set_Capturado(int _Capturado) {
        this._Capturado = _Capturado;
    }
}
