/*
 * Holds one visit's data in typed form: start and end as Date, coordinates as double, four lists
 * of per-visit items, and a sync status alongside. Values enter only through the long constructor
 * or the setters and leave through the matching getters. Nothing is parsed or validated, so any
 * int, double or Date, including null, is stored as given.
 */
package com.quatevan.paxiaitgoretail_12.Entities.SW_Client_Reference;

import java.util.Date;
import java.util.List;

public class VisitDetail {
    /**
     * Fields are package-private, so code in this package can read or write them without going
     * through the accessors.
     */
    int _detalleVisitaId;
    int _rutaPromotorId;
    int _tiendaId;
    int _estadoVisitaId;
    int _secuencia;
    Date _inicioVisita;
    Date _finVisita;
    double _latitud;
    double _longitud;
    /**
     * The Final coordinates are kept apart from the plain Latitud/Longitud pair and default to 0.0
     * when never set; nothing links the two pairs.
     */
    double _latitudFinal;
    double _longitudFinal;
    int _secuenciaReal;
    /**
     * Exists only in this class; it is set and read through its accessors with no range check.
     */
    int _statusSincronizacion;

    /**
     * Lists are held by reference: the constructor and the setters store the caller's list, and
     * the getters return that same list, so a change made through either side is visible to both.
     */
    List<SpacePlanogramVisit> _lsSpacePlanVisit;
    List<ProductPromotionVisit> _lsProductPromotionVisit;
    List<SpaceContractedVisit> _lsSpaceContractedVisit;
    List<MaterialsVisit> _lsMaterialsVisit;

    /**
     * Leaves the numbers at 0 and 0.0, and the dates and lists null.
     */
    public VisitDetail() {
    }

    /**
     * Fills every scalar field but only the space-planogram list. The product-promotion,
     * space-contracted and materials lists stay null until their setters are called. Both Date
     * arguments are stored as the same objects, so later changes to them show through the getters.
     */
    public VisitDetail(int detalleVisitaId, int rutaPromotorId, int tiendaId, int estadoVisitaId, int secuencia, Date inicioVisita, Date finVisita, double latitud, double longitud, double latitudFinal, double longitudFinal, int secuenciaReal, int statusSincronizacion, List<SpacePlanogramVisit> lsSpacePlanVisit) {
        _detalleVisitaId = detalleVisitaId;
        _rutaPromotorId = rutaPromotorId;
        _tiendaId = tiendaId;
        _estadoVisitaId = estadoVisitaId;
        this._secuencia = secuencia;
        this._inicioVisita = inicioVisita;
        this._finVisita = finVisita;
        _latitud = latitud;
        _longitud = longitud;
        _latitudFinal = latitudFinal;
        _longitudFinal = longitudFinal;
        _secuenciaReal = secuenciaReal;
        _statusSincronizacion = statusSincronizacion;
        _lsSpacePlanVisit = lsSpacePlanVisit;
    }

    public int get_detalleVisitaId() {
        return _detalleVisitaId;
    }

    public void set_detalleVisitaId(int _detalleVisitaId) {
        this._detalleVisitaId = _detalleVisitaId;
    }

    public int get_rutaPromotorId() {
        return _rutaPromotorId;
    }

    public void set_rutaPromotorId(int _rutaPromotorId) {
        this._rutaPromotorId = _rutaPromotorId;
    }

    public int get_tiendaId() {
        return _tiendaId;
    }

    public void set_tiendaId(int _tiendaId) {
        this._tiendaId = _tiendaId;
    }

    public int get_estadoVisitaId() {
        return _estadoVisitaId;
    }

    public void set_estadoVisitaId(int _estadoVisitaId) {
        this._estadoVisitaId = _estadoVisitaId;
    }

    public int get_secuencia() {
        return _secuencia;
    }

    public void set_secuencia(int _secuencia) {
        this._secuencia = _secuencia;
    }

    public Date get_inicioVisita() {
        return _inicioVisita;
    }

    public void set_inicioVisita(Date _inicioVisita) {
        this._inicioVisita = _inicioVisita;
    }

    public Date get_finVisita() {
        return _finVisita;
    }

    public void set_finVisita(Date _finVisita) {
        this._finVisita = _finVisita;
    }

    public double get_latitud() {
        return _latitud;
    }

    public void set_latitud(double _latitud) {
        this._latitud = _latitud;
    }

    public double get_longitud() {
        return _longitud;
    }

    public void set_longitud(double _longitud) {
        this._longitud = _longitud;
    }

    public double get_latitudFinal() {
        return _latitudFinal;
    }

    public void set_latitudFinal(double _latitudFinal) {
        this._latitudFinal = _latitudFinal;
    }

    public double get_longitudFinal() {
        return _longitudFinal;
    }

    public void set_longitudFinal(double _longitudFinal) {
        this._longitudFinal = _longitudFinal;
    }

    public int get_secuenciaReal() {
        return _secuenciaReal;
    }

    public void set_secuenciaReal(int _secuenciaReal) {
        this._secuenciaReal = _secuenciaReal;
    }

    public int get_statusSincronizacion() {
        return _statusSincronizacion;
    }

    public void set_statusSincronizacion(int _statusSincronizacion) {
        this._statusSincronizacion = _statusSincronizacion;
    }

    /**
     * Returns null when neither the constructor nor the setter supplied a list.
     */
    public List<SpacePlanogramVisit> get_lsSpacePlanVisit() {
        return _lsSpacePlanVisit;
    }

    public void set_lsSpacePlanVisit(List<SpacePlanogramVisit> _lsSpacePlanVisit) {
        this._lsSpacePlanVisit = _lsSpacePlanVisit;
    }

    public List<ProductPromotionVisit> get_lsProductPromotionVisit() {
        return _lsProductPromotionVisit;
    }

    public void set_lsProductPromotionVisit(List<ProductPromotionVisit> _lsProductPromotionVisit) {
        this._lsProductPromotionVisit = _lsProductPromotionVisit;
    }

    public List<SpaceContractedVisit> get_lsSpaceContractedVisit() {
        return _lsSpaceContractedVisit;
    }

    public void set_lsSpaceContractedVisit(List<SpaceContractedVisit> _lsSpaceContractedVisit) {
        this._lsSpaceContractedVisit = _lsSpaceContractedVisit;
    }

    public List<MaterialsVisit> get_lsMaterialsVisit() {
        return _lsMaterialsVisit;
    }

    public void set_lsMaterialsVisit(List<MaterialsVisit> _lsMaterialsVisit) {
        this._lsMaterialsVisit = _lsMaterialsVisit;
    }
}
