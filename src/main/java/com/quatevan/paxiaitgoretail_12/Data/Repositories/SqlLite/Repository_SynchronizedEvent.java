/*
 * Logs synchronization events in the local SQLite table EventosSincronizados and reads them back
 * as SynchronizedEvent objects. Insert assigns each new row its id itself, using GetLastId() plus
 * one, and stores the sync state as its enum ordinal. The two private mappers turn that ordinal
 * back into an EstadosSincronizacion value. GetLast returns the most recent event whose state is
 * Terminado.
 */
package com.quatevan.paxiaitgoretail_12.Data.Repositories.SqlLite;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.quatevan.paxiaitgoretail_12.Entities.Local.SynchronizedEvent;
import com.quatevan.paxiaitgoretail_12.Resources.Tools;

import java.util.ArrayList;
import java.util.List;

public class Repository_SynchronizedEvent extends Repository_SqlLite_Base implements IRepository_SqlLite<SynchronizedEvent> {
    public Repository_SynchronizedEvent(Context context) {
        super(context);
    }

    @Override
    public Boolean Insert(SynchronizedEvent entity) throws Exception {
        try {

            ContentValues values = new ContentValues();
            // SQLite does not assign the id here: the next id is the current highest plus one.
            // Example: an empty table gives 0 + 1 = 1, and a highest id of 7 gives 8.
            values.put("EventosSincronizadosId", GetLastId() + 1);
            values.put("PersonaID", entity.get_personaId());
            values.put("Fecha", Tools.ParserFormatter_DateToString(entity.get_fecha()));
            // Estado is stored as ordinal(), so the numeric cases in both mappers have to follow
            // the enum's declaration order.
            values.put("Estado", entity.get_estado().ordinal());
            values.put("Log", entity.get_log());
            values.put("FechaSincronizacion", Tools.ParserFormatter_DateToString(entity.get_fechaSincronizacion()));


            sqlLite_Provider.ExecuteInsert("EventosSincronizados", values);


            return true;
        } catch (Exception ex) {
            // Any failure, including one from GetLastId, is printed and reported as false.
            ex.printStackTrace();
            return false;
        }
    }

    @Override
    public Boolean InsertAll(List<SynchronizedEvent> lstSynchronized) throws Exception {
        // A null list is accepted and nothing is written; true is returned whatever each Insert
        // reports.
        if (lstSynchronized != null) {
            for (SynchronizedEvent stock : lstSynchronized) {
                Insert(stock);
            }
        }

        return true;
    }

    @Override
    public SynchronizedEvent GetById(int id) throws Exception {
        String query = "SELECT *  FROM EventosSincronizados WHERE EventosSincronizadosId = " + String.valueOf(id);
        return GetItemSynchronizedEvent(sqlLite_Provider.ExecuteQuery(query));
    }

    @Override
    public List<SynchronizedEvent> GetAll() throws Exception {
        String query = "SELECT * FROM EventosSincronizados";
        return GetListSynchronizedEvent(sqlLite_Provider.ExecuteQuery(query));
    }


    @Override
    public Boolean update(SynchronizedEvent entity) throws Exception {
        return null;
    }

    @Override
    public Boolean Remove(SynchronizedEvent entity) throws Exception {
        return null;
    }

    @Override
    public SynchronizedEvent GetLast() throws Exception {
        // Only events whose Estado equals Terminado's ordinal are considered; the one with the
        // highest id is returned, or null when none has that state.
        String query = "SELECT * FROM EventosSincronizados WHERE Estado = " + SynchronizedEvent.EstadosSincronizacion.Terminado.ordinal() + " ORDER BY EventosSincronizadosId DESC";
        SynchronizedEvent syncEvent = GetItemSynchronizedEvent(sqlLite_Provider.ExecuteQuery(query));
        return syncEvent;
    }

    @Override
    public int GetLastId() throws Exception {
        String query = "SELECT * FROM EventosSincronizados ORDER BY EventosSincronizadosId DESC";
        SynchronizedEvent syncEvent = GetItemSynchronizedEvent(sqlLite_Provider.ExecuteQuery(query));
        // Returns 0 when the table is empty, so the first Insert gets id 1.
        return syncEvent != null ? syncEvent.get_eventoSincronizadoId() : 0;
    }


    //<editor-fold desc="Métodos privados Mappers.">
    private SynchronizedEvent GetItemSynchronizedEvent(Cursor cursor) throws Exception {
        // Maps the first row only and closes any non-null cursor afterwards. Returns null for a
        // null or empty cursor, and also when any read or parse throws, because that exception is
        // swallowed.
        SynchronizedEvent syncEvent = null;
        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {
                    syncEvent = new SynchronizedEvent();
                    syncEvent.set_eventoSincronizadoId(cursor.getInt(0));
                    syncEvent.set_personaId(cursor.getInt(1));
                    syncEvent.set_fecha(Tools.ParserFormatter_DateToSqLite(cursor.getString(2)));
                    // Stored values 0 to 3 map to these four states; any other stored number
                    // leaves estado unset.
                    switch (cursor.getInt(3)) {
                        case 0:
                            syncEvent.set_estado(SynchronizedEvent.EstadosSincronizacion.Iniciado);
                            break;
                        case 1:
                            syncEvent.set_estado(SynchronizedEvent.EstadosSincronizacion.Terminado);
                            break;
                        case 2:
                            syncEvent.set_estado(SynchronizedEvent.EstadosSincronizacion.Error);
                            break;
                        case 3:
                            syncEvent.set_estado(SynchronizedEvent.EstadosSincronizacion.Previa);
                            break;

                    }
                    syncEvent.set_log(cursor.getString(4));
                    syncEvent.set_fechaSincronizacion(Tools.ParserFormatter_Date(cursor.getString(5)));


                }
            } catch (Exception ex) {
                ex.getStackTrace();
                syncEvent = null;
            }

        }
        if (cursor != null) cursor.close();
        return syncEvent;
    }

    private List<SynchronizedEvent> GetListSynchronizedEvent(Cursor cursor) throws Exception {
        // Returns an empty list for a cursor without rows. Any exception, including the one
        // close() raises on a null cursor, is swallowed, and null is returned instead of a list.
        try {
            List<SynchronizedEvent> lsSyncEvent = new ArrayList<>();
            if (cursor != null) {

                if (cursor.moveToFirst()) {
                    do {
                        SynchronizedEvent syncEvent = new SynchronizedEvent();
                        syncEvent.set_eventoSincronizadoId(cursor.getInt(0));
                        syncEvent.set_personaId(cursor.getInt(1));
                        cursor.getString(2);
                        syncEvent.set_fecha(Tools.ParserFormatter_DateToSqLite(cursor.getString(2)));
                        // Estado is stored as the enum ordinal
                        switch (cursor.getInt(3)) {
                            case 0:
                                syncEvent.set_estado(SynchronizedEvent.EstadosSincronizacion.Iniciado);
                                break;
                            case 1:
                                syncEvent.set_estado(SynchronizedEvent.EstadosSincronizacion.Terminado);
                                break;
                            case 2:
                                syncEvent.set_estado(SynchronizedEvent.EstadosSincronizacion.Error);
                                break;
                            case 3:
                                syncEvent.set_estado(SynchronizedEvent.EstadosSincronizacion.Previa);
                                break;

                        }
                        syncEvent.set_log(cursor.getString(4));
                        syncEvent.set_fechaSincronizacion(Tools.ParserFormatter_DateToSqLite(cursor.getString(5)));
                        lsSyncEvent.add(syncEvent);
                    } while (cursor.moveToNext());
                }
            }
            cursor.close();
            return lsSyncEvent;
        } catch (Exception ex) {
            ex.getStackTrace();
        }
        return null;

    }

//</editor-fold>


}
