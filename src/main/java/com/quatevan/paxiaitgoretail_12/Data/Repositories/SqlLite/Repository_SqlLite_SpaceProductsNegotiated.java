/*
 * Persists SpaceNegotiatedProduct entities in the local SQLite table ProductoEspacioNegociado.
 * Each row holds a negotiated-space visit id, a product id, NFrentes and a captured flag. Insert
 * also updates: it probes GetById, then either inserts with an id one above GetLastId or updates
 * the existing row. Reads run SQL through the base class's sqlLite_Provider and hand the Cursor to
 * two private mappers, which read fixed column positions and close the cursor. Deletes work by
 * primary key or with no where clause.
 */
package com.quatevan.paxiaitgoretail_12.Data.Repositories.SqlLite;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.quatevan.paxiaitgoretail_12.Entities.Local.SpaceNegotiatedProduct;

import java.util.ArrayList;
import java.util.List;

public class Repository_SqlLite_SpaceProductsNegotiated extends Repository_SqlLite_Base implements IRepository_SqlLite<SpaceNegotiatedProduct> {

    public Repository_SqlLite_SpaceProductsNegotiated(Context context) {
        super(context);
    }

    /**
     * A -1 in the visit or product id becomes NULL, and the captured flag becomes 1 or 0.
     * Exceptions are printed and give false.
     */
    @Override
    public Boolean Insert(SpaceNegotiatedProduct spaceNegotiatedProduct) throws Exception {
        ContentValues values;
        try {
            values = new ContentValues();
            values.put("EspacioNegociadoVisitaId", spaceNegotiatedProduct.get_espacioNegociadoVisitaId() == -1 ? null : spaceNegotiatedProduct.get_espacioNegociadoVisitaId());
            values.put("ProductoId", spaceNegotiatedProduct.get_productoId() != -1 ? spaceNegotiatedProduct.get_productoId() : null);
            values.put("NFrentes", spaceNegotiatedProduct.get_nFrentes());
            values.put("Capturado", spaceNegotiatedProduct.is_capturado() ? 1 : 0);
            // Insert-or-update keyed on the entity's own id. A new row gets the current highest id
            // plus one, with 1 for an empty table; an existing row keeps its id.
            if (GetById(spaceNegotiatedProduct.get_productoEspacioNegociadoId()) == null) {
                values.put("ProductoEspacioNegociadoId", GetLastId() + 1);
                sqlLite_Provider.ExecuteInsert("ProductoEspacioNegociado", values);
            } else
                sqlLite_Provider.ExecuteUpdate("ProductoEspacioNegociado", values, "ProductoEspacioNegociadoId = ?", new String[]{String.valueOf(spaceNegotiatedProduct.get_productoEspacioNegociadoId())});
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Passes each item through Insert's insert-or-update path in list order. New items get
     * consecutive ids, because each Insert reads the highest id that the previous one wrote.
     */
    @Override
    public Boolean InsertAll(List<SpaceNegotiatedProduct> spaceProdVisit) throws Exception {
        for (SpaceNegotiatedProduct spaceNegotiatedVisit : spaceProdVisit) {
            Insert(spaceNegotiatedVisit);
        }
        return true;
    }

    /**
     * Looks up a row by primary key. It returns null when the row is absent, which is how Insert
     * decides between inserting and updating.
     */
    @Override
    public SpaceNegotiatedProduct GetById(int id) throws Exception {
        String query = "SELECT *  FROM ProductoEspacioNegociado"
                + " WHERE ProductoEspacioNegociadoId = " + String.valueOf(id);
        return GetItemSpaceProductsVisit(sqlLite_Provider.ExecuteQuery(query));
    }

    /**
     * Returns the products of one negotiated-space visit. SELECT * over the join puts the
     * ProductoEspacioNegociado columns first, so the mapper's positions still point at them. Rows
     * whose product or category is missing from the joined tables are left out.
     */
    public List<SpaceNegotiatedProduct> GetBySpaceNegotitedId(int id) throws Exception {
        String query = "SELECT * FROM ProductoEspacioNegociado pev " +
                "INNER JOIN Producto p ON pev.ProductoId = p.ProductoId " +
                "INNER JOIN Categorias cat ON cat.CategoriaID = p.CategoriaID " +
                "WHERE pev.EspacioNegociadoVisitaId = " + id +
                " ORDER BY CategoriaID ,ProductoId ASC";
        return GetListSpaceProductsVisit(sqlLite_Provider.ExecuteQuery(query));
    }

    @Override
    public List<SpaceNegotiatedProduct> GetAll() throws Exception {
        String query = "SELECT * FROM ProductoEspacioNegociado";
        return GetListSpaceProductsVisit(sqlLite_Provider.ExecuteQuery(query));
    }

    /**
     * Rewrites all columns of the row that matches the entity's id, using the same -1-to-NULL
     * mapping as Insert. It returns true once the provider call returns, without checking how many
     * rows changed.
     */
    @Override
    public Boolean update(SpaceNegotiatedProduct spaceNegotiatedProduct) throws Exception {
        ContentValues values;
        try {
            values = new ContentValues();
            values.put("ProductoEspacioNegociadoId", spaceNegotiatedProduct.get_productoEspacioNegociadoId());
            values.put("EspacioNegociadoVisitaId", spaceNegotiatedProduct.get_espacioNegociadoVisitaId() == -1 ? null : spaceNegotiatedProduct.get_espacioNegociadoVisitaId());
            values.put("ProductoId", spaceNegotiatedProduct.get_productoId() != -1 ? spaceNegotiatedProduct.get_productoId() : null);
            values.put("NFrentes", spaceNegotiatedProduct.get_nFrentes());
            values.put("Capturado", spaceNegotiatedProduct.is_capturado() ? 1 : 0);

            sqlLite_Provider.ExecuteUpdate("ProductoEspacioNegociado", values,
                    "ProductoEspacioNegociadoId = ?", new String[]{String.valueOf(spaceNegotiatedProduct.get_productoEspacioNegociadoId())});
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Returns true only when the provider reports more than zero deleted rows, so an id that is
     * not stored gives false.
     */
    @Override
    public Boolean Remove(SpaceNegotiatedProduct obj) throws Exception {
        return sqlLite_Provider.Delete(
                "ProductoEspacioNegociado",
                "ProductoEspacioNegociadoId = ?",
                new String[]{String.valueOf(obj.get_productoEspacioNegociadoId())}) > 0;
    }

    /**
     * Runs the same delete as above, keyed by a bare id instead of an entity.
     */
    public Boolean Remove(int spaceNegotiatedProductId) throws Exception {
        ContentValues values = new ContentValues();

        return sqlLite_Provider.Delete(
                "ProductoEspacioNegociado",
                "ProductoEspacioNegociadoId = ?",
                new String[]{String.valueOf(spaceNegotiatedProductId)}) > 0;
    }

    /**
     * Passes a null where clause and null arguments to the provider's Delete, and returns its
     * result.
     */
    public int RemoveAll() throws Exception {
        return sqlLite_Provider.Delete("ProductoEspacioNegociado", null, null);
    }

    @Override
    public SpaceNegotiatedProduct GetLast() throws Exception {
        return null;
    }

    /**
     * Finds the highest stored id by taking the first row of a descending sort. An empty table
     * gives 0, so the first new row gets id 1.
     */
    @Override
    public int GetLastId() throws Exception {
        String query = "SELECT * " +
                "FROM ProductoEspacioNegociado" +
                " ORDER BY ProductoEspacioNegociadoId DESC";
        SpaceNegotiatedProduct spaceNegotiatedProduct = GetItemSpaceProductsVisit(sqlLite_Provider.ExecuteQuery(query));
        return spaceNegotiatedProduct != null ? spaceNegotiatedProduct.get_productoEspacioNegociadoId() : 0;
    }

    /**
     * Maps the first row by column position and returns null for an empty cursor. The captured
     * flag is read from position 5 and compared with 1. The cursor is closed after reading.
     */
    private SpaceNegotiatedProduct GetItemSpaceProductsVisit(Cursor result) throws Exception {
        SpaceNegotiatedProduct spaceNegotiatedProduct = null;
        if (result != null && result.moveToFirst()) {
            spaceNegotiatedProduct = new SpaceNegotiatedProduct();
            spaceNegotiatedProduct.set_productoEspacioNegociadoId(result.getInt(0));
            spaceNegotiatedProduct.set_espacioNegociadoVisitaId(result.getInt(1));
            spaceNegotiatedProduct.set_productoId(result.getInt(2));
            spaceNegotiatedProduct.set_nFrentes(result.getInt(3));
            spaceNegotiatedProduct.set_capturado(result.getInt(5) == 1);
        }
        result.close();
        return spaceNegotiatedProduct;
    }

    /**
     * Per-row version of the mapper above, using the same positions. An empty cursor gives an
     * empty list, and the cursor is closed after the loop.
     */
    private List<SpaceNegotiatedProduct> GetListSpaceProductsVisit(Cursor result) throws Exception {
        List<SpaceNegotiatedProduct> lsSpaceProdVisit = new ArrayList<>();
        if (result != null && result.moveToFirst()) {
            do {
                SpaceNegotiatedProduct spaceNegotiatedProduct = new SpaceNegotiatedProduct();
                spaceNegotiatedProduct.set_productoEspacioNegociadoId(result.getInt(0));
                spaceNegotiatedProduct.set_espacioNegociadoVisitaId(result.getInt(1));
                spaceNegotiatedProduct.set_productoId(result.getInt(2));
                spaceNegotiatedProduct.set_nFrentes(result.getInt(3));
                spaceNegotiatedProduct.set_capturado(result.getInt(5) == 1);
                lsSpaceProdVisit.add(spaceNegotiatedProduct);
            } while (result.moveToNext());
        }
        result.close();
        return lsSpaceProdVisit;
    }
}
