/*
 * Stores and reads price catalog rows in the CatalogoPrecios table. Insert turns sentinel values
 * into NULL and upserts by CatalogoPrecioId after checking GetById; InsertAll repeats it for each
 * item. Single-row reads by id, by product id or for the highest id all go through
 * GetItemCatalogoPrecio, which maps the first row by column position and closes the cursor. GetAll
 * maps every row the same way.
 */
package com.quatevan.paxiaitgoretail_12.Data.Repositories.SqlLite;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.quatevan.paxiaitgoretail_12.Entities.SW_Client_Reference.CatalogPrices;

import java.util.ArrayList;
import java.util.List;

public class Repository_SqlLite_Catalogo_Precios extends Repository_SqlLite_Base implements IRepository_SqlLite<CatalogPrices> {
    public Repository_SqlLite_Catalogo_Precios(Context context) {
        super(context);
    }

    @Override
    public Boolean Insert(CatalogPrices entity) throws Exception {
        Boolean rta;
        try {
            ContentValues values;
            values = new ContentValues();
            values.put("CatalogoPrecioId", entity.get_CatalogoPrecioId());
            // A price of 0 is stored as NULL, so an entity with PrecioMinimo 0 and PrecioMaximo 15
            // keeps only the maximum in the row.
            values.put("PrecioMinimo", entity.get_PrecioMinimo() == 0 ? null : entity.get_PrecioMinimo());
            values.put("PrecioMaximo", entity.get_PrecioMaximo() == 0 ? null : entity.get_PrecioMaximo());
            values.put("PrecioCompetencia", entity.get_PrecioCompetencia() == 0 ? null : entity.get_PrecioCompetencia());
            // A product id of -1 is stored as NULL.
            values.put("ProductoId", entity.get_ProductoId() == -1 ? null : entity.get_ProductoId());
            // The date is saved as its toString text; a null date throws here, and Insert then
            // returns false.
            values.put("FechaActualizacion", entity.get_FechaActualizacion().toString());

            // An existing id means update in place and an absent id means insert, so repeated
            // saves of the same row do not duplicate it.
            CatalogPrices catalogPricesItem = GetById(entity.get_CatalogoPrecioId());
            if (catalogPricesItem == null) {
                this.sqlLite_Provider.ExecuteInsert("CatalogoPrecios", values);
            } else {
                this.sqlLite_Provider.ExecuteUpdate("CatalogoPrecios", values, "CatalogoPrecioId = ?", new String[]{String.valueOf(entity.get_CatalogoPrecioId())});
            }
            rta = true;
            return rta;

        } catch (Exception ex) {
            ex.printStackTrace();
            rta = false;
        }
        return rta;
    }
    @Override
    public Boolean InsertAll(List<CatalogPrices> listEntity) throws Exception {
        // False when any row could not be saved.
        Boolean bRet = true;
        for (CatalogPrices item : listEntity)
        {
            // Continues past failures so every item is attempted; an empty list yields true.
            if (!this.Insert(item))
                bRet = false;
        }
        return bRet;
    }

    @Override
    public CatalogPrices GetById(int id) throws Exception {
        String query = "SELECT *  FROM CatalogoPrecios WHERE CatalogoPrecioId = " + String.valueOf(id) + "";
        return GetItemCatalogoPrecio(sqlLite_Provider.ExecuteQuery(query));
    }

    @Override
    public List<CatalogPrices> GetAll() throws Exception {
        List<CatalogPrices> lscatalprice = new ArrayList<>();
        String query = "SELECT * FROM CatalogoPrecios";
        Cursor cursor = sqlLite_Provider.ExecuteQuery(query);
        while (cursor != null && cursor.moveToNext()) {
            CatalogPrices item = new CatalogPrices();
            item.set_CatalogoPrecioId(cursor.getInt(0));
            item.set_PrecioMinimo(cursor.getInt(1));
            item.set_PrecioMaximo(cursor.getInt(2));
            item.set_PrecioCompetencia(cursor.getInt(3));
            item.set_ProductoId(cursor.getInt(4));
            // Boolean.valueOf(String) is true only for the text "true" in any letter case, so any
            // other stored text, or a null column, becomes false.
            item.set_EstadoRegistro(Boolean.valueOf(cursor.getString(5)));
            lscatalprice.add(item);
        }
        if (cursor != null) cursor.close();
        return lscatalprice;
    }

    @Override
    public Boolean update(CatalogPrices entity) throws Exception {
        return false;
    }

    @Override
    public Boolean Remove(CatalogPrices entity) throws Exception {
        return false;
    }

    @Override
    public CatalogPrices GetLast() throws Exception {
        return null;
    }

    @Override
    public int GetLastId() throws Exception {
        String query = "SELECT * FROM CatalogoPrecios ORDER BY CatalogoPrecioId DESC";
        CatalogPrices cataprices= GetItemCatalogoPrecio(sqlLite_Provider.ExecuteQuery(query));

        if (cataprices != null) {
            return cataprices.get_CatalogoPrecioId();
        } else {
            // Returns 1 when the table has no rows.
            return 1;
        }
    }

    /**
     * When several rows share a product id, only the first row the query returns is mapped.
     */
    public CatalogPrices GetByProdcutId(int groupedId) throws Exception
    {
        String query = "SELECT *  FROM CatalogoPrecios WHERE ProductoId = " + String.valueOf(groupedId) + "";
        return GetItemCatalogoPrecio(sqlLite_Provider.ExecuteQuery(query));
    }

    private CatalogPrices GetItemCatalogoPrecio(Cursor cursor) throws Exception {

        CatalogPrices item = null;

        // The result is null when there is no row. Otherwise only the first row is mapped, and the
        // cursor is closed before returning.
        if (cursor != null && cursor.moveToFirst()) {
            item = new CatalogPrices();
            item.set_CatalogoPrecioId(cursor.getInt(0));
            item.set_PrecioMinimo(cursor.getInt(1));
            item.set_PrecioMaximo(cursor.getInt(2));
            item.set_PrecioCompetencia(cursor.getInt(3));
            item.set_ProductoId(cursor.getInt(4));
            item.set_EstadoRegistro(Boolean.valueOf(cursor.getString(5)));
        }
        if (cursor != null) cursor.close();
        return item;
    }
}
