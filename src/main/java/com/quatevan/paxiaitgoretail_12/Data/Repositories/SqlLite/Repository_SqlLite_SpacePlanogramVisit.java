/*
 * Stores and reads planogram-space visit records in the local SQLite table
 * EspaciosPlanogramaVisita, one row per SpacePlanogramVisit entity. Writes build ContentValues and
 * go through the sqlLite_Provider inherited from the base class. Reads build SQL strings and run
 * them through the same provider, then pass the Cursor to one of two private mappers, which read
 * columns 0 to 10 by position and close the cursor. New ids do not come from the database: Insert
 * asks GetLastId for the highest stored id and adds one, so every insert reads the table first.
 * Several queries join Producto and Categorias to filter rows or sort them by category and product
 * description.
 */
package com.quatevan.paxiaitgoretail_12.Data.Repositories.SqlLite;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.quatevan.paxiaitgoretail_12.Entities.SW_Client_Reference.SpacePlanogramVisit;

import java.util.ArrayList;
import java.util.List;

public class Repository_SqlLite_SpacePlanogramVisit extends Repository_SqlLite_Base implements IRepository_SqlLite<SpacePlanogramVisit> {


    public Repository_SqlLite_SpacePlanogramVisit(Context context) {
        super(context);
    }

    /**
     * Adds one row with id GetLastId()+1, so a highest stored id of 7 gives the new row 8, and an
     * empty table gives 1. A -1 in the visit-detail or product id is stored as SQL NULL. Booleans
     * are stored as 1 or 0, which matches the == 1 test in the mappers. Any exception is printed
     * and reported as false rather than thrown.
     */
    @Override
    public Boolean Insert(SpacePlanogramVisit spacePlanogramVisit) throws Exception {
        ContentValues values;
        try {
            values = new ContentValues();
            values.put("EspacioPlanogramaVisitaId", GetLastId() + 1);
            values.put("DetalleVisitaId", spacePlanogramVisit.get_detalleVisitaId() == -1 ? null : spacePlanogramVisit.get_detalleVisitaId());
            values.put("ProductoId", spacePlanogramVisit.get_productoId() == -1 ? null : spacePlanogramVisit.get_productoId());
            values.put("NumeroFrentesReal", spacePlanogramVisit.get_numeroFrentesReal());
            values.put("ExistenciaExhibicion", spacePlanogramVisit.get_existenciaExhibicion());
            values.put("ExistenciaBodega", spacePlanogramVisit.get_existenciaBodega());
            values.put("PrecioActual", spacePlanogramVisit.get_precioActual());
            values.put("PrecioCompetencia", spacePlanogramVisit.get_precioCompetencia());
            values.put("SugerenciaPedido", spacePlanogramVisit.get_sugerenciaPedido());
            values.put("Capturado", spacePlanogramVisit.is_capturado() ? 1 : 0);
            values.put("Agotado", spacePlanogramVisit.is_agotado() ? 1 : 0);
            sqlLite_Provider.ExecuteInsert("EspaciosPlanogramaVisita", values);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }


    @Override
    public Boolean InsertAll(List<SpacePlanogramVisit> spacePlanogramVisits) throws Exception {
        // Each Insert computes its own id from GetLastId, so items get consecutive ids in list
        // order. False when any item could not be saved.
        Boolean bRet = true;
        for (SpacePlanogramVisit item : spacePlanogramVisits) {
            if (!Insert(item))
                bRet = false;
        }
        return bRet;
    }


    /**
     * Looks up one row by primary key. The result is null when no row matches, because the item
     * mapper returns null for an empty cursor.
     */
    @Override
    public SpacePlanogramVisit GetById(int id) throws Exception {
        String query = "SELECT *  FROM EspaciosPlanogramaVisita"
                + " WHERE EspacioPlanogramaVisitaId = " + String.valueOf(id);
        return GetItemSpacePlanogramVisit(sqlLite_Provider.ExecuteQuery(query));
    }


    /**
     * Returns every row, mapped into a new list; an empty table gives an empty list.
     */
    @Override
    public List<SpacePlanogramVisit> GetAll() throws Exception {
        String query = "SELECT * FROM EspaciosPlanogramaVisita";
        return GetListSpacePlanogramVisit(sqlLite_Provider.ExecuteQuery(query));
    }


    /**
     * Overwrites every column of the row whose id equals the entity's id. The id is also put in
     * the values, so it is rewritten with the same number. Unlike Insert, a -1 id is written as
     * given rather than as NULL. The method returns true once ExecuteUpdate returns, without
     * checking how many rows changed. Exceptions are printed and turned into false.
     */
    @Override
    public Boolean update(SpacePlanogramVisit spacePlanogramVisit) throws Exception {
        ContentValues values;
        try {
            values = new ContentValues();
            if (String.valueOf(spacePlanogramVisit.get_espacioPlanogramaVisitaId()) != null) {
                values.put("EspacioPlanogramaVisitaId", spacePlanogramVisit.get_espacioPlanogramaVisitaId());
                if (String.valueOf(spacePlanogramVisit.get_detalleVisitaId()) != null)
                    values.put("DetalleVisitaId", spacePlanogramVisit.get_detalleVisitaId());
                if (String.valueOf(spacePlanogramVisit.get_productoId()) != null)
                    values.put("ProductoId", spacePlanogramVisit.get_productoId());
                if (String.valueOf(spacePlanogramVisit.get_numeroFrentesReal()) != null)
                    values.put("NumeroFrentesReal", spacePlanogramVisit.get_numeroFrentesReal());
                if (String.valueOf(spacePlanogramVisit.get_existenciaExhibicion()) != null)
                    values.put("ExistenciaExhibicion", spacePlanogramVisit.get_existenciaExhibicion());
                if (String.valueOf(spacePlanogramVisit.get_existenciaBodega()) != null)
                    values.put("ExistenciaBodega", spacePlanogramVisit.get_existenciaBodega());
                if (String.valueOf(spacePlanogramVisit.get_precioActual()) != null)
                    values.put("PrecioActual", spacePlanogramVisit.get_precioActual());
                if (String.valueOf(spacePlanogramVisit.get_precioCompetencia()) != null)
                    values.put("PrecioCompetencia", spacePlanogramVisit.get_precioCompetencia());
                if (String.valueOf(spacePlanogramVisit.get_sugerenciaPedido()) != null)
                    values.put("SugerenciaPedido", spacePlanogramVisit.get_sugerenciaPedido());
                if (String.valueOf(spacePlanogramVisit.is_capturado()) != null)
                    values.put("Capturado", spacePlanogramVisit.is_capturado() ? 1 : 0);
                if (String.valueOf(spacePlanogramVisit.is_agotado()) != null)
                    values.put("Agotado", spacePlanogramVisit.is_agotado() ? 1 : 0);


                sqlLite_Provider.ExecuteUpdate("EspaciosPlanogramaVisita", values,
                        "EspacioPlanogramaVisitaId = ?", new String[]{String.valueOf(spacePlanogramVisit.get_espacioPlanogramaVisitaId())});
                return true;
            } else {
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }


    @Override
    public Boolean Remove(SpacePlanogramVisit obj) throws Exception {
        return false;
    }


    /**
     * Calls the provider's Delete with a null where clause and null arguments, and returns the
     * provider's int result.
     */
    public int RemoveAll() {
        return sqlLite_Provider.Delete("EspaciosPlanogramaVisita", null, null);
    }


    @Override
    public SpacePlanogramVisit GetLast() throws Exception {
        return null;
    }


    /**
     * Sorts by id in descending order and lets the item mapper take only the first row, so the
     * result is the highest stored id, or 0 when the table is empty. Insert relies on this to
     * number new rows.
     */
    @Override
    public int GetLastId() throws Exception {
        String query = " SELECT *  FROM EspaciosPlanogramaVisita ORDER BY EspacioPlanogramaVisitaId DESC";
        SpacePlanogramVisit spacePlanVisit = GetItemSpacePlanogramVisit(sqlLite_Provider.ExecuteQuery(query));
        return spacePlanVisit != null?spacePlanVisit.get_espacioPlanogramaVisitaId():0;
    }


    /**
     * Returns all rows of one visit detail, ordered by category description and then product
     * description. The inner joins drop any row whose product is not in Producto, or whose product
     * has no category in Categorias. Only epv columns are selected, so the positional mapper lines
     * up with them.
     */
    public List<SpacePlanogramVisit> GetSpacePlanogramIdByDetailVisitId(int visitDetailId) throws Exception {
        String query = "SELECT epv.*  FROM EspaciosPlanogramaVisita epv"
                + "  INNER JOIN Producto p "
                + " on epv.ProductoId= p.ProductoId "
                + " INNER JOIN Categorias cat "
                +" on cat.CategoriaID= p.CategoriaID "
                + " WHERE epv.DetalleVisitaId = " + String.valueOf(visitDetailId)
                +" ORDER BY cat.Descripcion, p.Descripcion ASC";
        return GetListSpacePlanogramVisit(sqlLite_Provider.ExecuteQuery(query));
    }

    /**
     * Same query as above, with an extra filter that matches rows by CategoriaID.
     */
    public List<SpacePlanogramVisit> GetSpacePlanogramsByCategoryName(int visitDetailId, int categoryID ) throws Exception {
        String query = "SELECT epv.*  FROM EspaciosPlanogramaVisita epv"
                + "  INNER JOIN Producto p "
                + " on epv.ProductoId= p.ProductoId "
                + " INNER JOIN Categorias cat "
                +" on cat.CategoriaID= p.CategoriaID "
                + " WHERE epv.DetalleVisitaId = " + String.valueOf(visitDetailId)
                +" and cat.CategoriaID="+categoryID
                +" ORDER BY cat.Descripcion, p.Descripcion ASC";
        return GetListSpacePlanogramVisit(sqlLite_Provider.ExecuteQuery(query));
    }

    /**
     * Works as a gate. The first query only checks whether at least one row of the visit detail is
     * marked Capturado or Agotado. If so, the second query returns all rows of that visit detail,
     * captured or not, in the same category and product order; if not, the result is an empty
     * list. For example, three rows with one captured give all three back, while three uncaptured
     * rows give an empty list.
     */
    public List<SpacePlanogramVisit> GetSpaceByCapture(int visitDetailId) throws Exception {
        List<SpacePlanogramVisit> list;
        String query = "SELECT epv.*  FROM EspaciosPlanogramaVisita epv"
                + "  INNER JOIN Producto p "
                + " on epv.ProductoId= p.ProductoId "
                + " INNER JOIN Categorias cat "
                +" on cat.CategoriaID= p.CategoriaID "
                + " WHERE epv.DetalleVisitaId = " + String.valueOf(visitDetailId)
                + " AND (epv.Capturado = 1" + " OR "
                +"epv.Agotado = 1"+")"
                +" ORDER BY cat.Descripcion, p.Descripcion ASC";

        List<SpacePlanogramVisit> lst = GetListSpacePlanogramVisit(sqlLite_Provider.ExecuteQuery(query));
        if (lst.size() >= 1) {
            String query1 = "SELECT epv.*  FROM EspaciosPlanogramaVisita epv"
                    + "  INNER JOIN Producto p "
                    + " on epv.ProductoId= p.ProductoId "
                    + " INNER JOIN Categorias cat "
                    +" on cat.CategoriaID= p.CategoriaID "
                    + " WHERE epv.DetalleVisitaId = " + String.valueOf(visitDetailId)
                    +" ORDER BY cat.Descripcion, p.Descripcion ASC";
            list = GetListSpacePlanogramVisit(sqlLite_Provider.ExecuteQuery(query1));
        } else {
            list = new ArrayList<>();
        }

        return list;
    }


    /**
     * SELECT * over the join returns the epv columns first, then the Producto and Categorias
     * columns, so mapper positions 0 to 10 still read the epv fields. Only the first matching row
     * is mapped, and the result is null when the product is not in that visit detail.
     */
    public SpacePlanogramVisit GetSpacePlanogramIdByDetailVisitIdAndProductId(int visitDetailId, int productId) throws Exception {
        String query = "SELECT *  FROM EspaciosPlanogramaVisita epv"
                + "  INNER JOIN Producto p "
                + " on epv.ProductoId = p.ProductoId "
                + " INNER JOIN Categorias cat "
                +" on cat.CategoriaID = p.CategoriaID "
                + " WHERE epv.DetalleVisitaId = " + String.valueOf(visitDetailId)
                + " AND epv.ProductoId = " + String.valueOf(productId)
                +" ORDER BY cat.Descripcion, p.Descripcion ASC";
        return GetItemSpacePlanogramVisit(sqlLite_Provider.ExecuteQuery(query));
    }


    /**
     * This query has no joins, so rows stay in the result even if their product is missing from
     * Producto. Only rows with a positive SugerenciaPedido are returned, ordered by id.
     */
    public List<SpacePlanogramVisit> GetSpacePlanogramIdForSuggestedOrderByDetailVisitId(int visitDetailId) throws Exception {
        String query = "SELECT *  FROM EspaciosPlanogramaVisita epv " +
                " WHERE epv.DetalleVisitaId = " + String.valueOf(visitDetailId)
                + " AND epv.SugerenciaPedido > 0 " +
                " ORDER BY EspacioPlanogramaVisitaId ASC";
        return GetListSpacePlanogramVisit(sqlLite_Provider.ExecuteQuery(query));
    }


    /**
     * Maps only the first cursor row by column position, which assumes the table's columns are in
     * this order; positions 6 and 7 are read as floats. Returns null for a null or empty cursor.
     * It closes any non-null cursor, so callers must not reuse it afterwards.
     */
    private SpacePlanogramVisit GetItemSpacePlanogramVisit(Cursor result) throws Exception {
        SpacePlanogramVisit spacePlanVisit = null;
        if (result != null && result.moveToFirst()) {
            spacePlanVisit = new SpacePlanogramVisit();
            spacePlanVisit.set_espacioPlanogramaVisitaId(result.getInt(0));
            spacePlanVisit.set_detalleVisitaId(result.getInt(1));
            spacePlanVisit.set_productoId(result.getInt(2));
            spacePlanVisit.set_numeroFrentesReal(result.getInt(3));
            spacePlanVisit.set_existenciaExhibicion(result.getInt(4));
            spacePlanVisit.set_existenciaBodega(result.getInt(5));
            spacePlanVisit.set_precioActual(result.getFloat(6));
            spacePlanVisit.set_precioCompetencia(result.getFloat(7));
            spacePlanVisit.set_sugerenciaPedido(result.getInt(8));
            spacePlanVisit.set_capturado(result.getInt(9) == 1);
            spacePlanVisit.set_agotado(result.getInt(10) == 1 ? true : false);
        }
        if (result != null) {
            result.close();
        }
        return spacePlanVisit;
    }


    /**
     * Uses the same column mapping as the single-item mapper, applied to each row from first to
     * last. An empty cursor gives an empty list, and the cursor is closed once reading ends.
     */
    private List<SpacePlanogramVisit> GetListSpacePlanogramVisit(Cursor result) throws Exception {
        List<SpacePlanogramVisit> lsPlanog = new ArrayList<>();
        if (result != null && result.moveToFirst()) {
            do {

                SpacePlanogramVisit spacePlanVisit = new SpacePlanogramVisit();
                spacePlanVisit.set_espacioPlanogramaVisitaId(result.getInt(0));
                spacePlanVisit.set_detalleVisitaId(result.getInt(1));
                spacePlanVisit.set_productoId(result.getInt(2));
                spacePlanVisit.set_numeroFrentesReal(result.getInt(3));
                spacePlanVisit.set_existenciaExhibicion(result.getInt(4));
                spacePlanVisit.set_existenciaBodega(result.getInt(5));
                spacePlanVisit.set_precioActual(result.getFloat(6));
                spacePlanVisit.set_precioCompetencia(result.getFloat(7));
                spacePlanVisit.set_sugerenciaPedido(result.getInt(8));
                spacePlanVisit.set_capturado(result.getInt(9) == 1);
                spacePlanVisit.set_agotado(result.getInt(10) == 1);
                lsPlanog.add(spacePlanVisit);
            } while (result.moveToNext());
        }
        result.close();
        return lsPlanog;
    }
}
