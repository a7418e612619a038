/*
 * Stores and reads category rows in the Categorias table. Insert upserts by CategoriaID after a
 * GetById check and stores a parent id of -1 as NULL; InsertAll repeats it for each item. List
 * reads, for the whole table and for one visit detail, go through GetItemCategoria, and single-row
 * reads use GetItemCategorie. Both mappers read only the first three columns, by position.
 */
package com.quatevan.paxiaitgoretail_12.Data.Repositories.SqlLite;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.quatevan.paxiaitgoretail_12.Entities.SW_Client_Reference.Categorie;

import java.util.ArrayList;
import java.util.List;

public class Repository_SqlLite_Categoria extends Repository_SqlLite_Base implements IRepository_SqlLite<Categorie>
{
    public Repository_SqlLite_Categoria(Context context) {
        super(context);
    }

    @Override
    public Boolean Insert(Categorie entity) throws Exception {
        Boolean rta;
        try {
            ContentValues values;
            values = new ContentValues();
            values.put("CategoriaID", entity.get_categoriaId());
            // A parent id of -1 is stored as NULL.
            values.put("CategoriaPadreId", entity.get_CategoriaPadreId() == -1 ? null : entity.get_CategoriaPadreId());
            values.put("Descripcion", entity.get_Descripcion());
            // Status is written as 1 or 0, but neither mapper reads it back.
            values.put("EstadoRegistro", entity.get_EstadoRegistro() == true ? 1 : 0);

            // An existing CategoriaID means update and an absent one means insert; failures are
            // printed and reported as false.
            Categorie itemCat = GetById(entity.get_categoriaId());
            if (itemCat == null) {
                this.sqlLite_Provider.ExecuteInsert("Categorias", values);
            } else {
                this.sqlLite_Provider.ExecuteUpdate("Categorias", values, "CategoriaID = ?", new String[]{String.valueOf(entity.get_categoriaId())});
            }
            rta = true;
        } catch (Exception ex) {
            rta = false;
            ex.printStackTrace();
        }

        return rta;
    }

    @Override
    public Boolean InsertAll(List<Categorie> listEntity) throws Exception {
        Boolean bRet = true;
        for (Categorie item : listEntity)
        {
            // Every item is attempted even after a failure; the result is false if any item failed
            // and true for an empty list.
            if (!this.Insert(item))
                bRet = false;
        }
        return bRet;
    }

    @Override
    public Categorie GetById(int id) throws Exception {
        String query = "SELECT *  FROM Categorias WHERE CategoriaID = " + String.valueOf(id) + "";
        return GetItemCategorie(sqlLite_Provider.ExecuteQuery(query));
    }

    @Override
    public List<Categorie> GetAll() throws Exception {
        String query = "SELECT * FROM Categorias";
        // Returns an empty list, not null, when the table is empty.
        return GetItemCategoria(sqlLite_Provider.ExecuteQuery(query));
    }

    /**
     * Obtiene lista de categorias por el id del detalle de la visita
     */
    public List<Categorie> GetCategoriesByDetailVisitId(int visitDetailId)throws Exception {
        // Finds the categories of the products placed in the planogram spaces of one visit detail.
        // DISTINCT drops the repeated category rows that appear when several products share a
        // category. The selected columns match the positions the mapper reads: id, parent and
        // description.
        String query = "SELECT DISTINCT (cat.CategoriaID), cat.CategoriaPadreId, cat.Descripcion " +
                        "FROM Producto p " +
                        " INNER JOIN EspaciosPlanogramaVisita epv  on epv.ProductoId = p.ProductoId " +
                        "INNER JOIN Categorias cat  on cat.CategoriaID = p.CategoriaID " +
                        "WHERE epv.DetalleVisitaId = "+visitDetailId +
                        " ORDER BY cat.Descripcion ASC";

        return GetItemCategoria(sqlLite_Provider.ExecuteQuery(query));
    }

    @Override
    public Boolean update(Categorie entity) throws Exception{
        return false;
    }

    @Override
    public Boolean Remove(Categorie entity) throws Exception {
        return false;
    }

    @Override
    public Categorie GetLast() throws Exception {
        return null;
    }

    @Override
    public int GetLastId() throws Exception {
        // Descending order puts the highest CategoriaID first, and the single-row mapper returns
        // that row; an empty table yields 1.
        String query = "SELECT * FROM Categorias ORDER BY CategoriaID DESC";
        Categorie categorie= GetItemCategorie(sqlLite_Provider.ExecuteQuery(query));

        if (categorie != null) {
            return categorie.get_categoriaId();
        } else {
            return 1;
        }
    }

    private List<Categorie> GetItemCategoria(Cursor cursor) throws Exception
    {
        List<Categorie> lsItem = new ArrayList<>();

        // moveToFirst followed by do-while includes the first row; a null or empty cursor gives an
        // empty list.
        if (cursor != null && cursor.moveToFirst()) {
            do{
                Categorie item = new Categorie();
                item.set_categoriaId(cursor.getInt(0));
                item.set_CategoriaPadreId(cursor.getInt(1));
                item.set_Descripcion(cursor.getString(2));

                lsItem.add(item);
            }while(cursor.moveToNext());
        }
        if (cursor != null) cursor.close();
        return lsItem;
    }
    private Categorie GetItemCategorie(Cursor cursor) throws Exception
    {
        Categorie item = null;

        // Returns null when no row matches; otherwise only the first row is mapped.
        if (cursor != null && cursor.moveToFirst()) {
            item = new Categorie();
            item.set_categoriaId(cursor.getInt(0));
            item.set_CategoriaPadreId(cursor.getInt(1));
            item.set_Descripcion(cursor.getString(2));
        }
        if (cursor != null) cursor.close();
        return item;
    }
}
