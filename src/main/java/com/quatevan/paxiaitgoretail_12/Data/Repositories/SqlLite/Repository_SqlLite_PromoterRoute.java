/*
 * Keeps the local RutaPromotor table of promoter route assignments in SQLite through the inherited
 * sqlLite_Provider. Insert upserts by RutaPromotorId, writes -1 ids as NULL and stores the date as
 * text produced by Tools.ParserFormatter_DateToString; InsertAll calls it for each route. GetAll
 * maps every column of each row, parsing the date back through Tools.ParserFormatter_DateToSqLite,
 * while GetById and GetLastId use a single-row mapper that reads columns 0, 1, 2 and 4.
 */
package com.quatevan.paxiaitgoretail_12.Data.Repositories.SqlLite;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.quatevan.paxiaitgoretail_12.Entities.SW_Client_Reference.PromoterRoute;
import com.quatevan.paxiaitgoretail_12.Resources.Tools;

import java.util.ArrayList;
import java.util.List;

public class Repository_SqlLite_PromoterRoute extends Repository_SqlLite_Base implements IRepository_SqlLite<PromoterRoute> {

    public Repository_SqlLite_PromoterRoute(Context context) {
        super(context);
    }

    @Override
    public Boolean Insert(PromoterRoute entity) throws Exception {

        try
        {

            ContentValues values = new ContentValues();
            // The caller must supply RutaPromotorId; no key is generated here.
            values.put("RutaPromotorId", entity.get_rutaPromotorId());
            values.put("PromotorId", entity.get_promotorId() == -1 ? null : entity.get_promotorId());
            values.put("RutaId", entity.get_rutaId() == -1 ? null : entity.get_rutaId());
            // The date is stored in the string form returned by Tools and is read back with the
            // matching Tools parser in GetItemsPromoterRoute.
            values.put("Fecha", Tools.ParserFormatter_DateToString(entity.get_fecha()));
            values.put("EstadoRegistro", entity.get_estadoRegistro());

            // Upsert step: an existing RutaPromotorId is updated in place, otherwise a new row is
            // inserted.
            if(GetById(entity.get_rutaPromotorId()) == null){
                sqlLite_Provider.ExecuteInsert("RutaPromotor", values);
            }else{
                sqlLite_Provider.ExecuteUpdate("RutaPromotor",values, "RutaPromotorId = ?", new String[]{String.valueOf(entity.get_rutaPromotorId())});
            }
            return true;
        }

        catch (Exception ex)
        {
            // Failures are printed and reported as false rather than thrown.
            ex.printStackTrace();
            return false;
        }

    }

    public int RemoveAll() {
        // Passes no selection and no arguments, so the delete is not limited to any key.
        return sqlLite_Provider.Delete("RutaPromotor", null, null);
    }

    @Override
    public Boolean InsertAll(List<PromoterRoute> entities) throws Exception {
        // Each route is tried and Insert's result is discarded, so true comes back even when some
        // routes were not saved.
        for(PromoterRoute promRuta : entities)
        {
            Insert(promRuta);
        }
        return true;
    }

    @Override
    public PromoterRoute GetById(int id) throws Exception {
        // Returns null when no row has this id, which Insert uses to choose between insert and
        // update.
        String query = "SELECT *  FROM RutaPromotor WHERE RutaPromotorId = " + String.valueOf(id);
        return GetItemPromoterRoute(sqlLite_Provider.ExecuteQuery(query));
    }

    @Override
    public List<PromoterRoute> GetAll() throws Exception {
        String query = "SELECT * FROM RutaPromotor";
        return GetItemsPromoterRoute(sqlLite_Provider.ExecuteQuery(query));
    }

    @Override
    public Boolean update(PromoterRoute entity) throws Exception {
        return false;
    }

    @Override
    public Boolean Remove(PromoterRoute entity) throws Exception {
        return false;
    }

    @Override
    public PromoterRoute GetLast() throws Exception {
        return null;
    }

    @Override
    public int GetLastId() throws Exception {
        // The descending sort makes the single-row mapper return the highest RutaPromotorId; an
        // empty table gives 1.
        String query = "SELECT * FROM RutaPromotor ORDER BY RutaPromotorId DESC";
        PromoterRoute promRoute =  (PromoterRoute) GetItemPromoterRoute(sqlLite_Provider.ExecuteQuery(query));
        return promRoute != null ? promRoute.get_rutaPromotorId() : 1;
    }

    /* PRIVATE_METHODS */

    private PromoterRoute GetItemPromoterRoute(Cursor cursor) throws Exception {
        // Reads the id, promoter, route and record state by position; column 3, the date, is
        // skipped on this path, so the date is not set on entities returned by GetById or
        // GetLastId.
        PromoterRoute promRoute = null;
        if (cursor != null && cursor.moveToFirst()) {
            promRoute = new PromoterRoute();
            promRoute.set_rutaPromotorId(cursor.getInt(0));
            promRoute.set_promotorId(cursor.getInt(1));
            promRoute.set_rutaId(cursor.getInt(2));
            promRoute.set_estadoRegistro(cursor.getInt(4));
        }
        if (cursor != null) cursor.close();
        return promRoute;
    }

    private List<PromoterRoute> GetItemsPromoterRoute(Cursor cursor) throws Exception {

        // An empty result gives an empty list. The cursor is closed once read.
        List<PromoterRoute> list = new ArrayList<PromoterRoute>();

        if (cursor != null && cursor.moveToFirst())
        {
            do
            {
                PromoterRoute promRoute = new PromoterRoute();
                promRoute.set_rutaPromotorId(cursor.getInt(0));
                promRoute.set_promotorId(cursor.getInt(1));
                promRoute.set_rutaId(cursor.getInt(2));
                // Column 3 holds the date text written by Insert and is parsed back here through
                // Tools.
                promRoute.set_fecha(Tools.ParserFormatter_DateToSqLite(cursor.getString(3)));
                promRoute.set_estadoRegistro(cursor.getInt(4));
                list.add(promRoute);
            } while (cursor.moveToNext());
        }
        if (cursor != null) cursor.close();
        return list;
    }

}
