/*
 * Stores and reads the product rows recorded for each contracted space on a visit, kept in the
 * ProductoPorEspacioVisita table. Insert, its overload and InsertAll work as upserts: GetById
 * checks for the row key, a missing row gets the next key from GetLastId and is inserted, and an
 * existing row is updated in place. Reads build a SQL string, pass it to the shared
 * sqlLite_Provider, and turn the cursor into entities through two mappers that read columns by
 * position and then close the cursor. Foreign keys held as -1 in the entity are written as SQL
 * NULL.
 */
package com.quatevan.paxiaitgoretail_12.Data.Repositories.SqlLite;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.quatevan.paxiaitgoretail_12.Entities.SW_Client_Reference.SpaceProductsVisit;

import java.util.ArrayList;
import java.util.List;

public class Repository_SqlLite_SpaceProductsVisit extends Repository_SqlLite_Base implements IRepository_SqlLite<SpaceProductsVisit>  {


    public Repository_SqlLite_SpaceProductsVisit(Context context){
        super(context);
    }

    @Override
    public Boolean Insert(SpaceProductsVisit spaceProdVisit) throws Exception {
        try{
            ContentValues values = new ContentValues();
            // A -1 id in the entity means there is no parent space visit, so NULL is stored
            // instead of the number.
            values.put("EspacioContratadoVisitaId",spaceProdVisit.get_espacioContratadoVisitaId()== -1 ? null : spaceProdVisit.get_espacioContratadoVisitaId());
            values.put("ProductoId",spaceProdVisit.get_productoId() != -1 ? spaceProdVisit.get_productoId() : null);
            values.put("NFrentes",spaceProdVisit.get_nFrentes());
            values.put("Capturado",spaceProdVisit.is_capturado() ? 1 : 0);

            // The entity's own key is used only for this lookup. When no row matches, the stored
            // key is generated instead: with a highest key of 7 the new row gets 8, whatever the
            // entity held.
            if (GetById(spaceProdVisit.get_productoEspacioContratadoVisitaId())== null){
                values.put("ProductoEspacioContratadoVisitaId",GetLastId()+1);
                sqlLite_Provider.ExecuteInsert("ProductoPorEspacioVisita",values);
            }
            else {
                sqlLite_Provider.ExecuteUpdate("ProductoPorEspacioVisita",values,"ProductoEspacioContratadoVisitaId = ?",new String[] {String.valueOf(spaceProdVisit.get_productoEspacioContratadoVisitaId())});
            }

            return true;
        }
        catch (Exception ex){
            // Any failure, including one in the lookup or in key generation, is printed and
            // returned as false instead of being thrown, despite the throws clause.
            ex.printStackTrace();
            return false;
        }
    }

    /**
     * Same upsert as Insert(SpaceProductsVisit), but the parent space-visit id comes from the
     * argument. It overrides the entity's value and is never converted to NULL.
     */
    public Boolean Insert(SpaceProductsVisit spaceProdVisit, int spaceContractedVisitId) throws Exception {

        try{
            ContentValues values = new ContentValues();
            values.put("EspacioContratadoVisitaId",spaceContractedVisitId);
            values.put("ProductoId",spaceProdVisit.get_productoId() == -1 ? null : spaceProdVisit.get_productoId());
            values.put("NFrentes",spaceProdVisit.get_nFrentes());
            values.put("Capturado",spaceProdVisit.is_capturado() ? 1 : 0);

            if (GetById(spaceProdVisit.get_productoEspacioContratadoVisitaId())== null){
                values.put("ProductoEspacioContratadoVisitaId",GetLastId()+1);
                sqlLite_Provider.ExecuteInsert("ProductoPorEspacioVisita",values);
            }
            else{
                sqlLite_Provider.ExecuteUpdate("ProductoPorEspacioVisita",values,"ProductoEspacioContratadoVisitaId = ?",new String[] {String.valueOf(spaceProdVisit.get_productoEspacioContratadoVisitaId())});
            }

            return true;
        }
        catch (Exception ex){
            ex.printStackTrace();
            return false;
        }
    }
    @Override
    public Boolean InsertAll(List<SpaceProductsVisit> _lsSpaceProductsVisit) throws Exception {
        // The result of each Insert is not collected, so this returns true even when some rows
        // failed.
        for (SpaceProductsVisit spaceProdVisit: _lsSpaceProductsVisit
        ) {
            Insert(spaceProdVisit);
        }
        return true;
    }

    @Override
    public SpaceProductsVisit GetById(int _id) throws Exception {

        // Returns the first matching row, or null when there is none; Insert relies on that null
        // to choose between insert and update.
        String query = "SELECT *  FROM ProductoPorEspacioVisita WHERE ProductoEspacioContratadoVisitaId = "+ String.valueOf(_id);
        Cursor cursor = sqlLite_Provider.ExecuteQuery(query);
        SpaceProductsVisit productsVisit = GetItemSpaceProductsVisit(cursor);
        return productsVisit;
    }


    public List<SpaceProductsVisit> GetBySpaceContractedId(int _spaceContractedVisitId) throws  Exception{
        // The inner joins keep only rows whose product and that product's category exist. SELECT *
        // lists the ProductoPorEspacioVisita columns first, so the positional mapper still reads
        // the right fields and ignores the joined product and category columns.
        String query = "SELECT * FROM ProductoPorEspacioVisita pev INNER JOIN " +
                "Producto p ON pev.ProductoId = p.ProductoId " +
                "INNER JOIN Categorias cat ON cat.CategoriaID = p.CategoriaID "+
                "WHERE pev.EspacioContratadoVisitaId = "+
                _spaceContractedVisitId + " ORDER BY CategoriaID ,ProductoId ASC";
        Cursor cursor = sqlLite_Provider.ExecuteQuery(query);
        return  GetListSpaceProductsVisit(cursor);
    }


    @Override
    public List<SpaceProductsVisit> GetAll() throws Exception {
        String query = "SELECT * FROM ProductoPorEspacioVisita";
        Cursor cursor = sqlLite_Provider.ExecuteQuery(query);
        return  GetListSpaceProductsVisit(cursor);
    }

    @Override
    public Boolean update(SpaceProductsVisit spaceProdVisit) throws Exception {
        try{
            ContentValues values = new ContentValues();
            // The key is written back with its own value, so the matching row is rewritten but
            // never re-keyed. If no row has that key nothing changes, and true is still returned.
            values.put("ProductoEspacioContratadoVisitaId",spaceProdVisit.get_productoEspacioContratadoVisitaId());
            values.put("EspacioContratadoVisitaId",spaceProdVisit.get_espacioContratadoVisitaId()== -1 ? null : spaceProdVisit.get_espacioContratadoVisitaId());
            values.put("ProductoId",spaceProdVisit.get_productoId() != -1 ? spaceProdVisit.get_productoId() : null);
            values.put("NFrentes",spaceProdVisit.get_nFrentes());
            values.put("Capturado",spaceProdVisit.is_capturado() ? 1 : 0);
            sqlLite_Provider.ExecuteUpdate("ProductoPorEspacioVisita",values,"ProductoEspacioContratadoVisitaId = ?",new String[] {String.valueOf(spaceProdVisit.get_productoEspacioContratadoVisitaId())});
            return true;
        }
        catch (Exception ex){
            ex.printStackTrace();
            return false;
        }
    }

    @Override
    public Boolean Remove(SpaceProductsVisit entity) throws Exception {
        // True only when the provider reports more than zero deleted rows.
        return sqlLite_Provider.Delete("ProductoPorEspacioVisita","ProductoEspacioContratadoVisitaId = ?", new String[]{String.valueOf(entity.get_productoEspacioContratadoVisitaId())}) > 0 ? true : false;
    }

    public Boolean Remove(int productoEspacioContratadoVisitaId) throws Exception {
        ContentValues values = new ContentValues();
        return sqlLite_Provider.Delete("ProductoPorEspacioVisita","ProductoEspacioContratadoVisitaId = ?", new String[]{String.valueOf(productoEspacioContratadoVisitaId)}) > 0 ? true : false;
    }

    public int RemoveAll() throws Exception{
        // No where clause or arguments are passed, so the call targets every row of the table and
        // returns the count the provider reports.
        return sqlLite_Provider.Delete("ProductoPorEspacioVisita",null,null);
    }

    @Override
    public SpaceProductsVisit GetLast() throws Exception {
        //TODO: Implementar este metodo
        return null;
    }

    @Override
    public int GetLastId() throws Exception {
        // Sorting by key in descending order makes the mapper's first row the one with the highest
        // key. An empty table gives 0, so the first generated key is 1.
        String query = "SELECT * FROM ProductoPorEspacioVisita ORDER BY ProductoEspacioContratadoVisitaId DESC";
        SpaceProductsVisit spaceProdVisit = GetItemSpaceProductsVisit(sqlLite_Provider.ExecuteQuery(query));
        return (spaceProdVisit != null) ? spaceProdVisit.get_productoEspacioContratadoVisitaId() : 0;
    }


    /**
     * Maps only the first cursor row, returns null when the cursor is null or empty, and closes
     * the cursor afterwards.
     */
    private SpaceProductsVisit GetItemSpaceProductsVisit(Cursor cursor) throws Exception{
        SpaceProductsVisit spaceProdVisit = null;

        if (cursor != null && cursor.moveToFirst()){
            spaceProdVisit = new SpaceProductsVisit();
            spaceProdVisit.set_productoEspacioContratadoVisitaId(cursor.getInt(0));
            spaceProdVisit.set_espacioContratadoVisitaId(cursor.getInt(1));
            spaceProdVisit.set_productoId(cursor.getInt(2));
            spaceProdVisit.set_nFrentes(cursor.getInt(3));
            // The capture flag is read from position 5, skipping position 4, so these indexes
            // depend on the table's column order. Only a stored 1 counts as captured.
            spaceProdVisit.set_capturado(((cursor.getInt(5) == 1) ?true:false));

        }

        cursor.close();
        return spaceProdVisit;
    }

    /**
     * Turns every cursor row into a new entity using the same positional mapping as
     * GetItemSpaceProductsVisit. An empty cursor gives an empty list, never null.
     */
    private List<SpaceProductsVisit> GetListSpaceProductsVisit(Cursor cursor) throws Exception{
        List<SpaceProductsVisit> lsSpaceProdVisit = new ArrayList<>();
        if (cursor  != null && cursor.moveToFirst()){
            do {
                SpaceProductsVisit spaceProdVisit = new SpaceProductsVisit();
                spaceProdVisit.set_productoEspacioContratadoVisitaId(cursor.getInt(0));
                spaceProdVisit.set_espacioContratadoVisitaId(cursor.getInt(1));
                spaceProdVisit.set_productoId(cursor.getInt(2));
                spaceProdVisit.set_nFrentes(cursor.getInt(3));
                spaceProdVisit.set_capturado(((cursor.getInt(5) == 1) ?true:false));
                lsSpaceProdVisit.add(spaceProdVisit);

            }while (cursor.moveToNext());
        }

        cursor.close();
        return lsSpaceProdVisit;
    }
}
