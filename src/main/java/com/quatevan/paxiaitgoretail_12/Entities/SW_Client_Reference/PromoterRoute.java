/*
 * Mutable record of its own id, two further int ids, a Date, an int _EstadoRegistro and a List of
 * VisitDetail objects. The values are set through the six-argument constructor or the setters.
 */
package com.quatevan.paxiaitgoretail_12.Entities.SW_Client_Reference;

import java.util.Date;
import java.util.List;

public class PromoterRoute {

    int _RutaPromotorId;
    int _PromotorId;
    int _RutaId;
    Date _Fecha;
    int _EstadoRegistro;
    /**
     * The list is held by reference, and get_lsVisitDetails returns that same List. Adding or
     * removing items through it changes this route, and the list passed to the constructor stays
     * shared with the caller.
     */
    List<VisitDetail> _lsVisitDetails;

    /**
     * Leaves _lsVisitDetails null rather than an empty list, so callers must check for null before
     * iterating.
     */
    public PromoterRoute() {

    }

    public PromoterRoute(int rutaPromotorId, int promotorId, int rutaId, Date fecha,
                         int estadoRegistro, List<VisitDetail> lsvisitdet) {
        _RutaPromotorId = rutaPromotorId;
        _PromotorId = promotorId;
        _RutaId = rutaId;
        _Fecha = fecha;
        _EstadoRegistro = estadoRegistro;
        _lsVisitDetails = lsvisitdet;
    }

    /**
     * Accessor names use lower-case stems, such as get_rutaPromotorId for the field
     * _RutaPromotorId. Search by the accessor name when tracing where a field is used.
     */
    public int get_rutaPromotorId() {
        return _RutaPromotorId;
    }

    public void set_rutaPromotorId(int _rutaPromotorId) {
        this._RutaPromotorId = _rutaPromotorId;
    }

    public int get_promotorId() {
        return _PromotorId;
    }

    public void set_promotorId(int _promotorId) {
        this._PromotorId = _promotorId;
    }

    public int get_rutaId() {
        return _RutaId;
    }

    public void set_rutaId(int _rutaId) {
        this._RutaId = _rutaId;
    }

    public Date get_fecha() {
        return _Fecha;
    }

    public void set_fecha(Date _fecha) {
        this._Fecha = _fecha;
    }

    public int get_estadoRegistro() {
        return _EstadoRegistro;
    }

    public void set_estadoRegistro(int _estadoRegistro) {
        this._EstadoRegistro = _estadoRegistro;
    }

    public List<VisitDetail> get_lsVisitDetails() {
        return _lsVisitDetails;
    }

    public void set_lsVisitDetails(List<VisitDetail> _lsVisitDetails) {

        this._lsVisitDetails = _lsVisitDetails;
    }
}
