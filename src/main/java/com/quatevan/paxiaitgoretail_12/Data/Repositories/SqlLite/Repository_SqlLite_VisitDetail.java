/*
 * Persists visit-detail rows in the local SQLite table DetalleVisita and maps them back into
 * VisitDetail objects. Every read builds a SELECT * query and hands it to the inherited
 * sqlLite_Provider. The resulting cursor goes to one of two private mappers, which read columns by
 * position and close the cursor. Writes go through Insert, which upserts after checking GetById,
 * or through update, which only updates. GetLastId and GetSecuenciaReal derive the highest stored
 * id and the next visit order from the table, and SetStatusVisitDetail changes a row's sync status
 * by round-tripping through Facade_DetalleVisita.
 */
package com.quatevan.paxiaitgoretail_12.Data.Repositories.SqlLite;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.quatevan.paxiaitgoretail_12.Business.Facade.Business.Facade.SqlLite.Catalogs.Facade_DetalleVisita;
import com.quatevan.paxiaitgoretail_12.Entities.Local.SynchronizedEvent;
import com.quatevan.paxiaitgoretail_12.Entities.SW_Client_Reference.VisitDetail;
import com.quatevan.paxiaitgoretail_12.Resources.Tools;

import java.util.ArrayList;
import java.util.List;

/**
 * Shares sqlLite_Provider and context with Repository_SqlLite_Base; the constructor only forwards
 * the Context there.
 */
public class Repository_SqlLite_VisitDetail extends Repository_SqlLite_Base implements IRepository_SqlLite<VisitDetail> {
    public Repository_SqlLite_VisitDetail(Context context) {
        super(context);
    }

    @Override
    public Boolean Insert(VisitDetail visitdetail) throws Exception {
        try {
            ContentValues values = new ContentValues();
            values.put("DetalleVisitaId", visitdetail.get_detalleVisitaId());
            // A value of -1 in RutaPromotorId, TiendaId or EstadoVisitaId is stored as SQL NULL
            // instead of as a number.
            values.put("RutaPromotorId", visitdetail.get_rutaPromotorId() == -1 ? null : visitdetail.get_rutaPromotorId());
            values.put("TiendaId", visitdetail.get_tiendaId() == -1 ? null : visitdetail.get_tiendaId());
            values.put("EstadoVisitaId", visitdetail.get_estadoVisitaId() == -1 ? null : visitdetail.get_estadoVisitaId());
            values.put("Secuencia", visitdetail.get_secuencia());
            values.put("InicioVisita", Tools.ParserFormatter_DateToString(visitdetail.get_inicioVisita()));
            values.put("FinVisita", Tools.ParserFormatter_DateToString(visitdetail.get_finVisita()));
            values.put("Latitud", visitdetail.get_latitud());
            values.put("Longitud", visitdetail.get_longitud());
            values.put("LatitudFinal", visitdetail.get_latitudFinal());
            values.put("LongitudFinal", visitdetail.get_longitudFinal());
            values.put("SecuenciaReal", visitdetail.get_secuenciaReal());
            values.put("StatusSincronizacion", visitdetail.get_statusSincronizacion());


            // Upsert keyed on DetalleVisitaId: GetById runs its own query first, and no row means
            // insert; otherwise the existing row is overwritten with all thirteen columns.
            if (GetById(visitdetail.get_detalleVisitaId()) == null)
                sqlLite_Provider.ExecuteInsert("DetalleVisita", values);
            else
                sqlLite_Provider.ExecuteUpdate("DetalleVisita", values,
                        "DetalleVisitaId = ?", new String[]{String.valueOf(visitdetail.get_detalleVisitaId())});

            return true;
        } catch (Exception ex) {
            ex.printStackTrace();
            return false;
        }


    }

    @Override
    public Boolean InsertAll(List<VisitDetail> list) throws Exception {
        // Each item goes through the upsert in Insert; false when any item could not be saved.
        Boolean bRet = true;
        for (VisitDetail visitDetail : list) {
            if (!Insert(visitDetail))
                bRet = false;
        }
        return bRet;
    }

    @Override
    public VisitDetail GetById(int visitDetailId) throws Exception {
        String query = " SELECT * FROM DetalleVisita WHERE DetalleVisitaId = " + String.valueOf(visitDetailId);
        return GetItemVisitDetail(sqlLite_Provider.ExecuteQuery(query));

    }

    public VisitDetail GetVisitDetailAnterior(VisitDetail visitDet) throws Exception {
        // Finds the visit done just before visitDet: other rows whose SecuenciaReal is positive
        // and lower, highest first, of which the mapper keeps only the first. Example: with stored
        // SecuenciaReal 1, 2 and 4 and visitDet at 4, the row at 2 is returned; with visitDet at 1
        // nothing matches and the result is null.
        String query = " SELECT * FROM DetalleVisita WHERE DetalleVisitaId <> " + String.valueOf(visitDet.get_detalleVisitaId()) + " AND SecuenciaReal < " + visitDet.get_secuenciaReal() + " AND SecuenciaReal > 0 ORDER BY SecuenciaReal DESC";

        return GetItemVisitDetail(sqlLite_Provider.ExecuteQuery(query));
    }

    @Override
    public List<VisitDetail> GetAll() throws Exception {
        List<VisitDetail> lsvisitDet = new ArrayList<>();
        String query = "SELECT * FROM DetalleVisita";
        lsvisitDet.addAll(GetItemsVisitDetail(sqlLite_Provider.ExecuteQuery(query)));
        return lsvisitDet;
    }

    public int RemoveAll() {
        // A null where clause and null arguments match every row, so this clears the whole table;
        // the returned int comes straight from the provider's Delete.
        return sqlLite_Provider.Delete("DetalleVisita", null, null);
    }

    public List<VisitDetail> GetVisitDetail() throws Exception {
        List<VisitDetail> lsvisitDet = new ArrayList<>();
        String query = "SELECT * FROM DetalleVisita";
        // Runs the same query as GetAll but returns the mapper's list directly.
        return GetItemsVisitDetail(sqlLite_Provider.ExecuteQuery(query));
    }

    /**
     * Unlike Insert, the three ids are written as they are, so a -1 stays -1 in the table instead
     * of becoming NULL. There is no existence check, so an UPDATE on a missing DetalleVisitaId
     * matches no row and true is still returned.
     */
    @Override
    public Boolean update(VisitDetail visitDetail) throws Exception {
        ContentValues values = new ContentValues();
        values.put("DetalleVisitaId", visitDetail.get_detalleVisitaId());
        values.put("RutaPromotorId", visitDetail.get_rutaPromotorId());
        values.put("TiendaId", visitDetail.get_tiendaId());
        values.put("EstadoVisitaId", visitDetail.get_estadoVisitaId());
        values.put("Secuencia", visitDetail.get_secuencia());
        values.put("InicioVisita", Tools.ParserFormatter_DateToString(visitDetail.get_inicioVisita()));
        values.put("FinVisita", Tools.ParserFormatter_DateToString(visitDetail.get_finVisita()));
        values.put("Latitud", visitDetail.get_latitud());
        values.put("Longitud", visitDetail.get_longitud());
        values.put("LatitudFinal", visitDetail.get_latitudFinal());
        values.put("LongitudFinal", visitDetail.get_longitudFinal());
        values.put("SecuenciaReal", visitDetail.get_secuenciaReal());
        values.put("StatusSincronizacion", visitDetail.get_statusSincronizacion());

        sqlLite_Provider.ExecuteUpdate("DetalleVisita", values,
                "DetalleVisitaId = ?", new String[]{String.valueOf(visitDetail.get_detalleVisitaId())});
        return true;
    }

    @Override
    public Boolean Remove(VisitDetail visitDetail) throws Exception {
        return false;
    }

    @Override
    public VisitDetail GetLast() throws Exception {
        return null;
    }

    @Override
    public int GetLastId() throws Exception {
        int detalleVisitaId = 1;
        // The mapper takes only the first row, so sorting by DetalleVisitaId DESC yields the
        // highest id. An empty table yields the default 1, the same answer as a table whose
        // highest id is 1.
        String query = " SELECT *  FROM DetalleVisita ORDER BY DetalleVisitaId DESC";
        VisitDetail visitDet = GetItemVisitDetail(sqlLite_Provider.ExecuteQuery(query));
        return visitDet != null ? visitDet.get_detalleVisitaId() : detalleVisitaId;
    }

    public int GetSecuenciaReal() throws Exception {
        // Computes the next SecuenciaReal as the current maximum plus one. Example: a highest
        // stored value of 4 gives 5; an empty table, or a maximum of -1, gives 1.
        int secuenceReturn = 1;
        String query = " SELECT *  FROM DetalleVisita ORDER BY SecuenciaReal DESC";
        List<VisitDetail> listVisitDet = new ArrayList<>();
        listVisitDet = GetItemsVisitDetail(sqlLite_Provider.ExecuteQuery(query));
        if (listVisitDet.size() > 0) {
            if (listVisitDet.get(0).get_secuenciaReal() != -1)
                secuenceReturn = listVisitDet.get(0).get_secuenciaReal() + 1;
        }

        return secuenceReturn;
    }

    //<editor-fold desc="Mappers methods">
    private VisitDetail GetItemVisitDetail(Cursor cursor) throws Exception {

        // Reads only the first row, taking columns 0 to 12 by position, so the mapping depends on
        // the column order that SELECT * returns for DetalleVisita. Returns null for a null or
        // empty cursor, and closes any non-null cursor once mapping is done.
        VisitDetail visitDet = null;
        if (cursor != null) {

            if (cursor.moveToFirst()) {


                visitDet = new VisitDetail();
                //Columna ID Tabla VisitDetail
                visitDet.set_detalleVisitaId(cursor.getInt(0));
                visitDet.set_rutaPromotorId(cursor.getInt(1));
                visitDet.set_tiendaId(cursor.getInt(2));
                visitDet.set_estadoVisitaId(cursor.getInt(3));
                visitDet.set_secuencia(cursor.getInt(4));
                // Dates written as text by ParserFormatter_DateToString are turned back into dates
                // with ParserFormatter_DateToSqLite.
                visitDet.set_inicioVisita(Tools.ParserFormatter_DateToSqLite(cursor.getString(5)));
                visitDet.set_finVisita(Tools.ParserFormatter_DateToSqLite(cursor.getString(6)));
                visitDet.set_latitud(cursor.getDouble(7));
                visitDet.set_longitud(cursor.getDouble(8));
                visitDet.set_latitudFinal(cursor.getDouble(9));
                visitDet.set_longitudFinal(cursor.getDouble(10));
                visitDet.set_secuenciaReal(cursor.getInt(11));
                visitDet.set_statusSincronizacion(cursor.getInt(12));

            }
        }
        if (cursor != null) cursor.close();
        return visitDet;
    }

    private List<VisitDetail> GetItemsVisitDetail(Cursor cursor) throws Exception {
        // Same positional mapping as GetItemVisitDetail, but one object per row; a null or empty
        // cursor yields an empty list, never null.
        List<VisitDetail> list = new ArrayList<>();
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                do {
                    VisitDetail visitDet = new VisitDetail();
                    //Columna ID Tabla VisitDetail
                    visitDet.set_detalleVisitaId(cursor.getInt(0));
                    visitDet.set_rutaPromotorId(cursor.getInt(1));
                    visitDet.set_tiendaId(cursor.getInt(2));
                    visitDet.set_estadoVisitaId(cursor.getInt(3));
                    visitDet.set_secuencia(cursor.getInt(4));
                    visitDet.set_inicioVisita(Tools.ParserFormatter_DateToSqLite(cursor.getString(5)));
                    visitDet.set_finVisita(Tools.ParserFormatter_DateToSqLite(cursor.getString(6)));
                    visitDet.set_latitud(cursor.getDouble(7));
                    visitDet.set_longitud(cursor.getDouble(8));
                    visitDet.set_latitudFinal(cursor.getDouble(9));
                    visitDet.set_longitudFinal(cursor.getDouble(10));
                    visitDet.set_secuenciaReal(cursor.getInt(11));
                    visitDet.set_statusSincronizacion(cursor.getInt(12));
                    list.add(visitDet);
                } while (cursor.moveToNext());
            }
        }

        if (cursor != null) cursor.close();
        return list;
    }

//</editor-fold>

    public VisitDetail GetByStoreId(int iStore) throws Exception {

        // There is no ORDER BY, so when several details share this TiendaId the one returned is
        // whichever row SQLite yields first; the result is null when the store has none.
        String query = " SELECT * FROM DetalleVisita WHERE TiendaId = " + String.valueOf(iStore);

        return GetItemVisitDetail(sqlLite_Provider.ExecuteQuery(query));
    }

    public boolean SetStatusVisitDetail(int visitDetailId, SynchronizedEvent.EstadosSincronizacion step) throws Exception {
        // Reads and writes through Facade_DetalleVisita with this repository's context instead of
        // calling GetById and update directly. The status is stored as the enum's ordinal, and
        // true is returned even when no row has visitDetailId.
        VisitDetail item = Facade_DetalleVisita.GetVisitDetailById(this.context, visitDetailId);
        if (item != null) {
            item.set_statusSincronizacion(step.ordinal());
            Facade_DetalleVisita.Update(this.context, item);
        }

        return true;
    }
}
