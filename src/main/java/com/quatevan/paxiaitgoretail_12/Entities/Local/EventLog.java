/*
 * Plain data holder for one log entry: an id, a timestamp, message text, inner exception text,
 * source, activity name, promoter id and level. The eight-argument constructor fills every field;
 * the empty one leaves numbers at 0 and references at null.
 */
package com.quatevan.paxiaitgoretail_12.Entities.Local;

import java.util.Date;

public class EventLog
{
    public EventLog(int eventLogId, Date date, String message, String innerException, String source, String activityName, int promoterId, int level)
    {
        this._EventLogId = eventLogId;
        this._Date = date;
        this._Message = message;
        this._InnerException = innerException;
        this._Source = source;
        this._ActivityName = activityName;
        this._PromoterId = promoterId;
        this._Level = level;
    }

    public EventLog(){}

    //#region Propiedades
    int _EventLogId;
    /**
     * The Date kept is the same object the caller passed, not a copy, so changing that Date later
     * changes this entry too.
     */
    Date _Date;
    String _Message;
    String _InnerException;
    String _Source;
    String _ActivityName;
    int _PromoterId;
    /**
     * Any int is accepted; no range is checked here.
     */
    int _Level;

    /**
     * Getter and setter names differ in case from the fields, for example get_eventLogId reads
     * _EventLogId.
     */
    public int get_eventLogId() {
        return _EventLogId;
    }

    public void set_eventLogId(int _eventLogId) {
        this._EventLogId = _eventLogId;
    }

    public Date get_Date() {
        return _Date;
    }

    public void set_Date(Date _Date) {
        this._Date = _Date;
    }

    public String get_message() {
        return _Message;
    }

    public void set_message(String _message) {
        this._Message = _message;
    }

    public String get_innerException() {
        return _InnerException;
    }

    public void set_innerException(String _innerException) {
        this._InnerException = _innerException;
    }

    public String get_source() {
        return _Source;
    }

    public void set_source(String _source) {
        this._Source = _source;
    }

    public String get_activityName() {
        return _ActivityName;
    }

    public void set_activityName(String _activityName) {
        this._ActivityName = _activityName;
    }

    public int get_promoterId() {
        return _PromoterId;
    }

    public void set_promoterId(int _promoterId) {
        this._PromoterId = _promoterId;
    }

    public int get_level() {
        return _Level;
    }

    public void set_level(int _level) {
        this._Level = _level;
    }
    //#endregion
}
