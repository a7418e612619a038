/*
 * Holds a weekday's numeric id and name; the no-argument constructor leaves the id 0 and the name
 * null until the setters run.
 */
package com.quatevan.paxiaitgoretail_12.Entities.SW_Client_Reference;

public class WeekDay {
    int _DiaSemanaId;
    String _Nombre;

    public WeekDay() {
    }

    public WeekDay(int diaSemanaId, String nombre) {
        _DiaSemanaId = diaSemanaId;
        _Nombre = nombre;
    }

    public int get_diaSemanaId() {
        return _DiaSemanaId;
    }

    public void set_diaSemanaId(int _diaSemanaId) {
        this._DiaSemanaId = _diaSemanaId;
    }

    public String get_nombre() {
        return _Nombre;
    }

    public void set_nombre(String _nombre) {
        this._Nombre = _nombre;
    }
}
