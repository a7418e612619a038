/*
 * Holds one negotiated-space record within a visit: integer ids, an evidence image as raw bytes,
 * an update date and a captured flag. It is a mutable bean with getters and setters and no logic
 * or validation. The image array is shared with whoever passed it in, not copied.
 */
package com.quatevan.paxiaitgoretail_12.Entities.SW_Client_Reference;

import java.util.Date;

public class SpaceNegotiatedVisit {

    /**
     * Id Tipo de Espacio
     */
    int _tipoEspacioId;
    /**
     * Id Espacio a Negociar Visita - PK
     */
    int _espacioNegociadoVisitaId;

    /**
     * Id Visita
     */
    int _detalleVisitaId;

    /**
     * Imagen de Evidencia
     */
    byte[] _imagenEvidencia;

    /**
     * Fecha de Actualizacion
     */
    Date _fechaActualizacion;

    /**
     * Capturado
     */
    boolean _capturado;

    /**
     * Every int starts at 0, _capturado at false, and the byte array and Date at null.
     */
    public SpaceNegotiatedVisit(){

    }

    /**
     * Takes no space-type argument, so _tipoEspacioId stays 0 after this constructor until
     * set_tipoEspacioId is called.
     */
    public SpaceNegotiatedVisit(int espacioNegociadoVisitaId, int detalleVisitaId, byte[] imagenEvidencia, Date fechaActualizacion, boolean capturado) {
        this._espacioNegociadoVisitaId = espacioNegociadoVisitaId;
        this._detalleVisitaId = detalleVisitaId;
        // Stores the caller's array reference, so writing into that array later also changes the
        // image this object returns.
        this._imagenEvidencia = imagenEvidencia;
        this._fechaActualizacion = fechaActualizacion;
        this._capturado = capturado;
    }

    public int get_espacioNegociadoVisitaId() {
        return _espacioNegociadoVisitaId;
    }

    public void set_espacioNegociadoVisitaId(int _espacioNegociadoVisitaId) {
        this._espacioNegociadoVisitaId = _espacioNegociadoVisitaId;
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

    public void set_tipoEspacioId(int _tipoEspacioId) { this._tipoEspacioId = _tipoEspacioId;  }

    /**
     * Returns the stored array itself, so a caller that edits the returned bytes changes this
     * object's image too.
     */
    public byte[] get_imagenEvidencia() {
        return _imagenEvidencia;
    }

    public void set_imagenEvidencia(byte[] _imagenEvidencia) {
        this._imagenEvidencia = _imagenEvidencia;
    }

    public boolean is_capturado() {
        return _capturado;
    }

    public void set_capturado(boolean _capturado) {
        this._capturado = _capturado;
    }
}
