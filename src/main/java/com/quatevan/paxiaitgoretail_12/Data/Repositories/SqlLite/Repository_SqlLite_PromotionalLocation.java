/*
 * Stores and reads PromotionalLocation records in the UbicacionPromocion SQLite table through the
 * inherited sqlLite_Provider. Writes go through Insert, which both adds and updates rows and takes
 * new ids from GetLastId; InsertAll repeats Insert for each item. Reads build SQL strings and pass
 * the cursor to GetItemPromotionalLocation for one record or to GetListPromotionalLocation for
 * many, and both helpers close the cursor they receive. The helpers read columns by position, so
 * the table's column order must stay id, ProductoPromocionVistaId, TipoEspacioId, ImagenEvidencia.
 */
package com.quatevan.paxiaitgoretail_12.Data.Repositories.SqlLite;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.quatevan.paxiaitgoretail_12.Entities.Local.PromotionalLocation;

import java.util.ArrayList;
import java.util.List;

public class Repository_SqlLite_PromotionalLocation extends Repository_SqlLite_Base implements IRepository_SqlLite<PromotionalLocation> {
    public Repository_SqlLite_PromotionalLocation(Context context) {
        super(context);
    }

    @Override
    public Boolean Insert(PromotionalLocation item) throws Exception {
        try {
            ContentValues values = new ContentValues();
            // A value of -1 on the item is stored as SQL NULL rather than -1; any other value is
            // stored as given.
            values.put("ProductoPromocionVistaId", item.get_productoPromocionVistaId() == -1 ? null : item.get_productoPromocionVistaId());
            values.put("TipoEspacioId", item.get_tipoEspacioId() == -1 ? null : item.get_tipoEspacioId());
            values.put("ImagenEvidencia", item.get_imagenEvidencia());

            // The item's own id decides between adding a row and updating the existing one.
            // GetById yields null when no row has that id.
            // A new row gets one past the current highest id: on an empty table GetLastId gives 0,
            // so the first row gets 1; after id 7 the next is 8. An existing row keeps its id.
            if (GetById(item.get_ubicacionPromocionId()) == null) {
                values.put("UbicacionPromocionId", GetLastId() + 1);
                sqlLite_Provider.ExecuteInsert("UbicacionPromocion", values);
            } else {
                // The update branch never puts UbicacionPromocionId into values, so the matched
                // row keeps its id column untouched.
                sqlLite_Provider.ExecuteUpdate("UbicacionPromocion", values, "UbicacionPromocionId = ?", new String[]{String.valueOf(item.get_ubicacionPromocionId())});
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            return false;
        }
        return true;
    }

    @Override
    public Boolean InsertAll(List<PromotionalLocation> items) throws Exception {
        // Each Insert catches its own errors and returns false; any false makes this false. An
        // empty list gives true.
        Boolean bRet = true;
        for (PromotionalLocation item : items) {
            if (!Insert(item))
                bRet = false;
        }

        return bRet;
    }

    @Override
    public PromotionalLocation GetById(int id) throws Exception {
        String sQuery = "SELECT *  FROM UbicacionPromocion WHERE UbicacionPromocionId = " + String.valueOf(id);
        Cursor row = sqlLite_Provider.ExecuteQuery(sQuery);
        // Returns null when no row matches, and only the first matching row is mapped.
        return GetItemPromotionalLocation(row);
    }

    public int RemoveAll()
    {
        // With a null where-clause and no arguments, every row of UbicacionPromocion is deleted;
        // the int is the count that the provider's Delete returns.
        return sqlLite_Provider.Delete("UbicacionPromocion",null,null);
    }

    @Override
    public List<PromotionalLocation> GetAll() throws Exception {
        String sQuery = "SELECT * FROM UbicacionPromocion";
        return GetListPromotionalLocation(sqlLite_Provider.ExecuteQuery(sQuery));
    }

    public List<PromotionalLocation> GetListByProductoPromocionVisitaId(int productoPromocionVisitaId) throws Exception {
        // Rows are matched on the ProductoPromocionVistaId column; an id with no rows gives an
        // empty list, not null.
        String sQuery = "SELECT * FROM UbicacionPromocion WHERE ProductoPromocionVistaId = " + productoPromocionVisitaId;
        return GetListPromotionalLocation(sqlLite_Provider.ExecuteQuery(sQuery));
    }

    @Override
    public Boolean update(PromotionalLocation item) throws Exception {
        return null;
    }

    @Override
    public Boolean Remove(PromotionalLocation item) throws Exception {
        return null;
    }

    public int RemoveAllByProductoPromocionVisitaId(int productoPromocionVisitaId) throws Exception {
        // The id is bound as a parameter, so only rows holding that ProductoPromocionVistaId are
        // deleted.
        return sqlLite_Provider.Delete("UbicacionPromocion", "ProductoPromocionVistaId = ?", new String[]{String.valueOf(productoPromocionVisitaId)});
    }

    @Override
    public PromotionalLocation GetLast() throws Exception {
        // Descending order puts the highest id first, and the item helper keeps only that first
        // row.
        String sQuery = "SELECT *  FROM UbicacionPromocion ORDER BY UbicacionPromocionId DESC";
        Cursor row = sqlLite_Provider.ExecuteQuery(sQuery);
        return GetItemPromotionalLocation(row);
    }

    @Override
    public int GetLastId() throws Exception {
        int maxId = 0;
        String sQuery = "SELECT * FROM UbicacionPromocion ORDER BY UbicacionPromocionId DESC";
        Cursor row = sqlLite_Provider.ExecuteQuery(sQuery);
        // Example: with ids 3 and 7 stored, the first row read has id 7, so this returns 7.
        PromotionalLocation client = GetItemPromotionalLocation(row);
        if (client != null) {
            return client.get_ubicacionPromocionId();
        }

        return maxId;
    }

    private PromotionalLocation GetItemPromotionalLocation(Cursor row) throws Exception {
        PromotionalLocation promoLoc = null;
        // moveToFirst is false for an empty result, which leaves promoLoc null.
        if (row != null && row.moveToFirst()) {
            promoLoc = new PromotionalLocation();
            promoLoc.set_ubicacionPromocionId(row.getInt(0));
            promoLoc.set_productoPromocionVistaId(row.getInt(1));
            promoLoc.set_tipoEspacioId(row.getInt(2));
            promoLoc.set_imagenEvidencia(row.getBlob(3));
        }
        // The cursor is closed here whether or not a row was found, so callers must not use it
        // afterwards.
        if (row != null) row.close();
        return promoLoc;
    }

    private List<PromotionalLocation> GetListPromotionalLocation(Cursor rows) throws Exception {
        List<PromotionalLocation> lsPromoLoc = new ArrayList<>();

        // An empty result skips the loop and returns an empty list.
        if (rows != null && rows.moveToFirst()) {
            do {
                PromotionalLocation promoLoc = new PromotionalLocation();
                promoLoc.set_ubicacionPromocionId(rows.getInt(0));
                promoLoc.set_productoPromocionVistaId(rows.getInt(1));
                promoLoc.set_tipoEspacioId(rows.getInt(2));
                promoLoc.set_imagenEvidencia(rows.getBlob(3));

                lsPromoLoc.add(promoLoc);
            } while (rows.moveToNext());
        }

        if (rows != null) rows.close();
        return lsPromoLoc;
    }
}
