/*
 * Stores guided-tour records (Tour) in the local SQLite table VisitaGuiada and reads them back.
 * Insert upserts a single tour after probing GetById, and InsertAll repeats that over a list. The
 * read methods build SELECT * queries whose cursors go to two private positional mappers, which
 * close them. GetByFormatId returns a format's tours in Secuencia order, and GetLastId returns the
 * highest stored visitaGuiadaId.
 */
package com.quatevan.paxiaitgoretail_12.Data.Repositories.SqlLite;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.quatevan.paxiaitgoretail_12.Entities.SW_Client_Reference.Tour;
import com.quatevan.paxiaitgoretail_12.Resources.Tools;

import java.util.ArrayList;
import java.util.List;

public class Repository_SqlLite_Visita_Guiada extends Repository_SqlLite_Base implements IRepository_SqlLite<Tour> {
    public Repository_SqlLite_Visita_Guiada(Context context) {
        super(context);
    }

    @Override
    public Boolean Insert(Tour tour) throws Exception {
        try {
            ContentValues values = new ContentValues();
            values.put("visitaGuiadaId", tour.get_visitaGuiadaId());
            // A FormatoID or Secuencia of -1 is stored as SQL NULL rather than as the number.
            values.put("FormatoID", tour.get_FormatoID() == -1 ? null : tour.get_FormatoID());
            values.put("Titulo", tour.get_Titulo());
            values.put("Descripcion", tour.get_Descripcion());
            values.put("Imagen", tour.get_Imagen());
            values.put("Secuencia", tour.get_Secuencia() == -1 ? null : tour.get_Secuencia());
            values.put("FechaActualizacion", Tools.ParserFormatter_DateToString(tour.get_FechaActualizacion()));


            // Upsert keyed on visitaGuiadaId: insert when GetById finds nothing, otherwise
            // overwrite that row with the seven columns above.
            if (GetById(tour.get_visitaGuiadaId()) == null)
                sqlLite_Provider.ExecuteInsert("VisitaGuiada", values);
            else
                sqlLite_Provider.ExecuteUpdate("VisitaGuiada", values,
                        "visitaGuiadaId = ?", new String[]{String.valueOf(tour.get_visitaGuiadaId())});

            return true;
        } catch (Exception ex) {
            // Errors from the lookup or the write are printed and turned into false, which
            // InsertAll uses to report that some tour was not saved.
            ex.printStackTrace();
            return false;
        }
    }

    @Override
    public Boolean InsertAll(List<Tour> lstTour) throws Exception {
        // False when any tour could not be saved.
        Boolean bRet = true;
        for (Tour stock : lstTour) {
            if (!Insert(stock))
                bRet = false;
        }
        return bRet;
    }

    @Override
    public Tour GetById(int id) throws Exception {
        String query = "SELECT *  FROM VisitaGuiada WHERE visitaGuiadaId = " + String.valueOf(id);
        return GetItemVisitaGuiada(sqlLite_Provider.ExecuteQuery(query));


    }

    @Override
    public List<Tour> GetAll() throws Exception {
        List<Tour> lscatalprice = new ArrayList<>();
        String query = "SELECT * FROM VisitaGuiada";
        lscatalprice.addAll(GetItemsTour(sqlLite_Provider.ExecuteQuery(query)));
        return lscatalprice;
    }

    public List<Tour> GetByFormatId(int formatId) throws Exception {
        // SQLite sorts NULL before any value in ascending order, so tours saved with Secuencia -1
        // (stored as NULL by Insert) come before the numbered ones. An unknown formatId yields an
        // empty list.
        String query = "SELECT * FROM VisitaGuiada WHERE FormatoID =" + formatId + " ORDER BY Secuencia ASC";
        return GetItemsTour(sqlLite_Provider.ExecuteQuery(query));
    }


    @Override
    public Boolean update(Tour tour) throws Exception {
        return false;
    }

    @Override
    public Boolean Remove(Tour tour) throws Exception {
        return false;
    }

    @Override
    public Tour GetLast() throws Exception {
        return null;
    }

    @Override
    public int GetLastId() throws Exception {
        int visitaGuiadaId = 1;

        // The highest visitaGuiadaId comes from the first row of a descending sort; the result is
        // 1 when the table is empty.
        String query = "SELECT * FROM VisitaGuiada ORDER BY visitaGuiadaId DESC";
        Tour tour = GetItemVisitaGuiada(sqlLite_Provider.ExecuteQuery(query));
        return tour != null ? tour.get_visitaGuiadaId() : visitaGuiadaId;

    }


    //<editor-fold desc="Métodos privados Mappers.">
    private Tour GetItemVisitaGuiada(Cursor cursor) throws Exception {
        // Maps only the first row, from columns 0 to 5 by position; FechaActualizacion, which
        // Insert writes, is not read back here. Returns null for a null or empty cursor.
        Tour tour = null;
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                tour = new Tour();
                tour.set_visitaGuiadaId(cursor.getInt(0));
                tour.set_FormatoID(cursor.getInt(1));
                tour.set_Titulo(cursor.getString(2));
                tour.set_Descripcion(cursor.getString(3));
                // Imagen is read as a blob, i.e. a byte array.
                tour.set_Imagen(cursor.getBlob(4));
                tour.set_Secuencia(cursor.getInt(5));

            }
        }
        if (cursor != null) cursor.close();
        return tour;
    }

    private List<Tour> GetItemsTour(Cursor cursor) throws Exception {
        // One Tour per row with the same column layout; the result is an empty list, not null,
        // when nothing matches.
        List<Tour> list = new ArrayList<>();
        if (cursor != null) {

            if (cursor.moveToFirst()) {
                do {
                    Tour tour = new Tour();
                    tour.set_visitaGuiadaId(cursor.getInt(0));
                    tour.set_FormatoID(cursor.getInt(1));
                    tour.set_Titulo(cursor.getString(2));
                    tour.set_Descripcion(cursor.getString(3));
                    tour.set_Imagen(cursor.getBlob(4));
                    tour.set_Secuencia(cursor.getInt(5));
                    list.add(tour);
                } while (cursor.moveToNext());
            }
        }
        if (cursor != null) cursor.close();
        return list;
    }
    //</editor-fold>


}
