/*
 * Plain data holder for one synchronization event: ids for the event and the person, two dates, a
 * state from the nested EstadosSincronizacion enum and log text.
 */
package com.quatevan.paxiaitgoretail_12.Entities.Local;

import java.util.Date;

public class SynchronizedEvent
{

    public SynchronizedEvent(int eventoSincronizadoId, int personaId, Date fecha, EstadosSincronizacion estado, String log, Date fechaSincronizacion)
    {
        this._EventoSincronizadoId = eventoSincronizadoId;
        this._PersonaId = personaId;
        this._Fecha = fecha;
        this._Estado = estado;
        this._Log = log;
        this._FechaSincronizacion = fechaSincronizacion;
    }

    /**
     * Leaves _Estado null rather than any enum constant, so callers must handle a missing state.
     */
    public SynchronizedEvent(){}

    //#region Properties
    int _EventoSincronizadoId;
    int _PersonaId;
    Date _Fecha;
    /**
     * Holds one of the four EstadosSincronizacion values, or null when never set.
     */
    EstadosSincronizacion _Estado;
    String _Log;
    Date _FechaSincronizacion;

    public int get_eventoSincronizadoId() {
        return _EventoSincronizadoId;
    }

    public void set_eventoSincronizadoId(int _eventoSincronizadoId) {
        this._EventoSincronizadoId = _eventoSincronizadoId;
    }

    public int get_personaId() {
        return _PersonaId;
    }

    public void set_personaId(int _personaId) {
        this._PersonaId = _personaId;
    }

    public Date get_fecha() {
        return _Fecha;
    }

    public void set_fecha(Date _fecha) {
        this._Fecha = _fecha;
    }

    public EstadosSincronizacion get_estado() {
        return _Estado;
    }

    public void set_estado(EstadosSincronizacion _estado) {
        this._Estado = _estado;
    }

    public String get_log() {
        return _Log;
    }

    public void set_log(String _log) {
        this._Log = _log;
    }

    public Date get_fechaSincronizacion() {
        return _FechaSincronizacion;
    }

    public void set_fechaSincronizacion(Date _fechaSincronizacion) {
        this._FechaSincronizacion = _fechaSincronizacion;
    }
    //#endregion

    public enum EstadosSincronizacion
    {
        /**
         * Declaration order fixes ordinal(): Iniciado 0, Terminado 1, Error 2 and Previa 3, and
         * reordering the constants changes those numbers.
         */
        Iniciado,
        Terminado,
        Error,
        Previa
    }
}
