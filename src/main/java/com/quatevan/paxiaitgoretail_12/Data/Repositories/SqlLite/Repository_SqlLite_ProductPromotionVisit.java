/*
 * Stores and reads product promotion rows for visit details in the local SQLite table
 * ProductoPromocionVisita, using the sqlLite_Provider inherited from the base repository. Writes
 * go through Insert, which works as an upsert: it builds ContentValues, asks GetById whether the
 * key exists, then inserts or updates, while update goes straight to an UPDATE by key. Each read
 * builds a SELECT, runs it on the provider and hands the cursor to one of two mappers that read
 * eight columns by position and then close the cursor. A -1 in DetalleVisitaId or ProductoId is
 * written as SQL NULL.
 */
package com.quatevan.paxiaitgoretail_12.Data.Repositories.SqlLite;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.quatevan.paxiaitgoretail_12.Entities.SW_Client_Reference.ProductPromotionVisit;

import java.util.ArrayList;
import java.util.List;

public class Repository_SqlLite_ProductPromotionVisit extends Repository_SqlLite_Base implements
        IRepository_SqlLite<ProductPromotionVisit> {


    public Repository_SqlLite_ProductPromotionVisit(Context context) {
        super(context);
    }

    @Override
    public Boolean Insert(ProductPromotionVisit entity) throws Exception {

        try
        {

            ContentValues values = new ContentValues();
            // An id of 0 means the entity has no key yet, so the key becomes one past the current
            // highest; for example, a highest stored key of 7 gives 8, and an empty table gives 2
            // because GetLastId returns 1 in that case.
            if (entity.get_ProductoPromocionVisitaId() == 0)
            {
                values.put("ProductoPromocionVisitaId", GetLastId() + 1);
            }
            else
            {
                values.put("ProductoPromocionVisitaId", entity.get_ProductoPromocionVisitaId());
            }
            // -1 is the entity's marker for "no value" and is written as SQL NULL; any other
            // number, including 0, is stored as it is.
            values.put("DetalleVisitaId", entity.get_DetalleVisitaId() == -1 ? null : entity.get_DetalleVisitaId());
            values.put("ProductoId", entity.get_ProductoId() == -1 ? null : entity.get_ProductoId());
            values.put("PromocionId", entity.get_PromocionId());
            values.put("ExistenciasBodegaReal", entity.get_ExistenciasBodegaReal());
            values.put("ExhibicionReal", entity.get_ExhibicionReal());
            values.put("NumeroFrentesReal", entity.get_NumeroFrentesReal());
            values.put("Capturado", entity.get_Capturado());


            // Upsert step: if a row is found under the entity's id it is updated in place by key,
            // otherwise a new row is inserted.
            if (GetById(entity.get_ProductoPromocionVisitaId()) == null)
            {
                sqlLite_Provider.ExecuteInsert("ProductoPromocionVisita", values);
            }
            else
            {
                sqlLite_Provider.ExecuteUpdate("ProductoPromocionVisita", values, "ProductoPromocionVisitaId = ?", new String[]{String.valueOf(entity.get_ProductoPromocionVisitaId())});
            }
            return true;
        }
        catch (Exception ex)
        {
            // Any failure from the lookup or the write is printed and turned into false instead of
            // being thrown, so callers must check the returned value.
            ex.printStackTrace();
            return false;
        }

    }

    @Override
    public Boolean InsertAll(List<ProductPromotionVisit> entities) throws Exception {
        // False when any row could not be saved.
        Boolean bRet = true;
        // Every entity is tried even after a failure, so one row that fails does not stop the
        // remaining rows from being saved.
        for(ProductPromotionVisit prodPromoVisita : entities)
        {
            if (!Insert(prodPromoVisita))
                bRet = false;
        }
        return bRet;
    }

    @Override
    public ProductPromotionVisit GetById(int id) throws Exception {
        // Gives the first matching row as an entity, or null when the key is absent; Insert relies
        // on that null to choose between insert and update.
        String query = "SELECT *  FROM ProductoPromocionVisita WHERE ProductoPromocionVisitaId = " + String.valueOf(id);
        return GetItemProductPromotionVisit(sqlLite_Provider.ExecuteQuery(query));
    }

    public List<ProductPromotionVisit> GetByDetalleVisitaId(int id) throws Exception {
        String query = "SELECT *  FROM ProductoPromocionVisita WHERE DetalleVisitaId = " + String.valueOf(id);
        return GetListProductPromotionVisit(sqlLite_Provider.ExecuteQuery(query));
    }

    public List<ProductPromotionVisit> GetByCapturado(int id) throws Exception {
        // Narrows the DetalleVisitaId lookup to rows whose Capturado flag is 1; the parameter is a
        // visit detail id, not a row key.
        String query = "SELECT *  FROM ProductoPromocionVisita WHERE DetalleVisitaId = " + String.valueOf(id) + " AND Capturado = 1";
        return GetListProductPromotionVisit(sqlLite_Provider.ExecuteQuery(query));
    }

    @Override
    public List<ProductPromotionVisit> GetAll() throws Exception {
        String query = "SELECT * FROM ProductoPromocionVisita";
        return GetListProductPromotionVisit(sqlLite_Provider.ExecuteQuery(query));
    }

    @Override
    public Boolean update(ProductPromotionVisit entity) throws Exception {

        try
        {
            ContentValues values = new ContentValues();
            // Unlike Insert, the key is used as given and no existence check is made; an UPDATE
            // that matches no row changes nothing and the method still returns true.
            values.put("ProductoPromocionVisitaId", entity.get_ProductoPromocionVisitaId());
            values.put("DetalleVisitaId",entity.get_DetalleVisitaId() == -1 ? null : entity.get_DetalleVisitaId());
            values.put("ProductoId",entity.get_ProductoId() == -1 ? null : entity.get_ProductoId());
            values.put("PromocionId",entity.get_PromocionId());
            values.put("ExistenciasBodegaReal",entity.get_ExistenciasBodegaReal());
            values.put("ExhibicionReal",entity.get_ExhibicionReal());
            values.put("NumeroFrentesReal",entity.get_NumeroFrentesReal());
            values.put("Capturado",entity.get_Capturado());
            sqlLite_Provider.ExecuteUpdate("ProductoPromocionVisita",values, "ProductoPromocionVisitaId = ?", new String[]{String.valueOf(entity.get_ProductoPromocionVisitaId())});
            return true;
        }
        catch(Exception ex)
        {
            ex.printStackTrace();
            return false;
        }
    }

    @Override
    public Boolean Remove(ProductPromotionVisit entity) throws Exception {
        return null;
    }

    public int RemoveAll() {
        // Passes no selection and no arguments, so the delete is not limited to any key; the int
        // returned is whatever the provider's Delete reports.
        return sqlLite_Provider.Delete("ProductoPromocionVisita", null, null);
    }

    @Override
    public ProductPromotionVisit GetLast() throws Exception {
        return null;
    }

    public List<ProductPromotionVisit> GetProductVisit(int id) throws Exception {
        // Runs the same query as GetByDetalleVisitaId and so returns the same rows.
        String query = "SELECT *  FROM ProductoPromocionVisita WHERE DetalleVisitaId = " + String.valueOf(id);
        return GetListProductPromotionVisit(sqlLite_Provider.ExecuteQuery(query));
    }

    @Override
    public int GetLastId() throws Exception {
        // Sorting by key in descending order lets the single-row mapper pick the highest key; when
        // the table is empty, 1 is returned instead.
        String query = "SELECT * FROM ProductoPromocionVisita ORDER BY ProductoPromocionVisitaId DESC";
        ProductPromotionVisit prodPromVist = (ProductPromotionVisit) GetItemProductPromotionVisit(sqlLite_Provider.ExecuteQuery(query));
        return prodPromVist != null ? prodPromVist.get_ProductoPromocionVisitaId() : 1;
    }

    public List<ProductPromotionVisit> GetProductsIdByPromotionVisit(int PromoVisitId) throws Exception {
        // The INNER JOIN drops promotion rows whose ProductoId has no Producto row, including
        // those stored as NULL. Because ProductoPromocionVisita comes first in FROM, its columns
        // lead the SELECT * result, so the mapper's positions 0 to 7 still read promotion fields.
        // Results are sorted by product description.
        String query =  "SELECT *  FROM ProductoPromocionVisita ppv" +
                "  INNER JOIN Producto p " +
                " on p.ProductoId = ppv.ProductoId " +
                " WHERE ppv.DetalleVisitaId = " + String.valueOf(PromoVisitId) +
                " ORDER BY Descripcion ASC";
        return GetListProductPromotionVisit(sqlLite_Provider.ExecuteQuery(query));
    }

    /* PRIVATE METHODS */

    private ProductPromotionVisit GetItemProductPromotionVisit(Cursor cursor) throws Exception {
        // Maps only the first row and gives null when the cursor is empty. Positions 0 to 7 follow
        // the table's column order, so any schema change must be copied here and in the list
        // mapper.
        ProductPromotionVisit prodPromVist = null;
        if (cursor != null && cursor.moveToFirst()) {
            prodPromVist = new ProductPromotionVisit();
            prodPromVist.set_ProductoPromocionVisitaId(cursor.getInt(0));
            prodPromVist.set_DetalleVisitaId(cursor.getInt(1));
            prodPromVist.set_ProductoId(cursor.getInt(2));
            prodPromVist.set_PromocionId(cursor.getInt(3));
            prodPromVist.set_ExistenciasBodegaReal(cursor.getInt(4));
            prodPromVist.set_ExhibicionReal(cursor.getInt(5));
            prodPromVist.set_NumeroFrentesReal(cursor.getInt(6));
            prodPromVist.set_Capturado(cursor.getInt(7));
        }
        // The cursor is closed here, so callers must not close or reuse it.
        cursor.close();
        return prodPromVist;
    }

    private List<ProductPromotionVisit> GetListProductPromotionVisit(Cursor cursor) throws Exception {

        // An empty result gives an empty list, never null.
        List<ProductPromotionVisit> lsprodPromVist = new ArrayList<ProductPromotionVisit>();

        if (cursor != null && cursor.moveToFirst())
        {
            do
            {
                ProductPromotionVisit prodPromVist = new ProductPromotionVisit();
                prodPromVist.set_ProductoPromocionVisitaId(cursor.getInt(0));
                prodPromVist.set_DetalleVisitaId(cursor.getInt(1));
                prodPromVist.set_ProductoId(cursor.getInt(2));
                prodPromVist.set_PromocionId(cursor.getInt(3));
                prodPromVist.set_ExistenciasBodegaReal(cursor.getInt(4));
                prodPromVist.set_ExhibicionReal(cursor.getInt(5));
                prodPromVist.set_NumeroFrentesReal(cursor.getInt(6));
                prodPromVist.set_Capturado(cursor.getInt(7));
                lsprodPromVist.add(prodPromVist);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return lsprodPromVist;
    }

}
