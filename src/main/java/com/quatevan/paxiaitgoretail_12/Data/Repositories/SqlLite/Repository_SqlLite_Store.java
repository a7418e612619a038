/*
 * Keeps store records in the Tienda table and reads them back singly, as a full list, or joined to
 * visit details. The joined reads give an ordered route, or the stores whose visit detail is not
 * in one of three excluded states. Insert upserts using the caller's TiendaId: GetById decides
 * between insert and update, and InsertAll repeats this for each store. Each read builds a SQL
 * string for the shared sqlLite_Provider and converts the cursor through GetItemStore or
 * GetItemsStore. Both mappers read sixteen columns by position and close the cursor.
 */
package com.quatevan.paxiaitgoretail_12.Data.Repositories.SqlLite;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.quatevan.paxiaitgoretail_12.Entities.SW_Client_Reference.Stores;

import java.util.ArrayList;
import java.util.List;

public class Repository_SqlLite_Store extends Repository_SqlLite_Base implements IRepository_SqlLite<Stores> {

    public Repository_SqlLite_Store(Context context){
        super(context);
    }
    @Override
    public Boolean Insert(Stores store) throws Exception {

        try{
            ContentValues values = new ContentValues();
            values.put("TiendaId",store.get_tiendaId());
            // A -1 format id is written as NULL instead of as a number.
            values.put("FormatoID",store.get_formatoId()==-1?null: store.get_formatoId());
            values.put("Clave",store.get_claveTienda());
            values.put("Descripcion",store.get_descripcion());
            values.put("Direccion",store.get_direccion());
            values.put("Colonia",store.get_colonia());
            values.put("CodigoPostal",store.get_codigoPostal());
            values.put("Municipio",store.get_municipio());
            values.put("Estado",store.get_estado());
            values.put("Telefono",store.get_telefono());
            values.put("Contacto",store.get_contacto());
            values.put("Latitud",store.get_latitud());
            values.put("Longitud",store.get_longitud());
            values.put("EstadoRegistro",store.get_estadoRegistro());
            values.put("Numero",store.get_numeroTienda());
            values.put("AreaNielsen",store.get_areaNielsen());

            // TiendaId comes from the entity itself rather than being generated, so the same id
            // always targets the same row.
            if (GetById(store.get_tiendaId())== null){
                sqlLite_Provider.ExecuteInsert("Tienda",values);
            }
            else{
                sqlLite_Provider.ExecuteUpdate("Tienda",values,"TiendaId = ?",new String[] {String.valueOf(store.get_tiendaId())});
            }

            return true;

        }
        catch (Exception ex)
        {
            // Failures are printed and reported as false, so InsertAll can go on to the next
            // store.
            ex.printStackTrace();
            return false;
        }
    }

    @Override
    public Boolean InsertAll(List<Stores> list) throws Exception {
        // Starts as true and becomes false once any Insert fails, but later stores are still
        // tried. For example, a failure on the second of three stores still inserts the third, and
        // the method returns false.
        Boolean bRet = true;
        for (Stores item : list) {
            if (!Insert(item))
                bRet = false;
        }
        return bRet;
    }

    @Override
    public Stores GetById(int _id) throws Exception {
        // Null when no row has this id, which Insert uses to choose between insert and update.
        String query = " SELECT *  FROM Tienda WHERE TiendaId = "+ String.valueOf(_id) ;
        Cursor cursor = sqlLite_Provider.ExecuteQuery(query);
        Stores store = GetItemStore(cursor);
        return store;
    }

    @Override
    public List<Stores> GetAll() throws Exception {
        List<Stores> items = new ArrayList<>();
        String query = "SELECT * FROM Tienda";
        Cursor cursor = sqlLite_Provider.ExecuteQuery(query);
        items = GetItemsStore(cursor);
        return items;
    }

    public  List<Stores> GetStoreRoute()throws Exception {

        List<Stores> items = new ArrayList<>();
        // Inner join, so stores with no DetalleVisita row are left out. A store with several rows
        // appears once per row, in ascending Secuencia order.
        String query = "SELECT t.* FROM Tienda t INNER JOIN DetalleVisita dv ON t.TiendaId= dv.TiendaId ORDER BY dv.Secuencia ASC";
        Cursor cursor = sqlLite_Provider.ExecuteQuery(query);
        items = GetItemsStore(cursor);
        return items;
    }


    public  List<Stores>GetOpenVisit()throws Exception {

        List<Stores> items = new ArrayList<>();
        // Keeps stores whose visit detail has an EstadoVisitaId other than 1, 10 or 11. As in
        // GetStoreRoute, a store can appear once per detail row, and no ordering is set.
        String query = "SELECT t.* FROM Tienda t INNER JOIN DetalleVisita dv ON t.TiendaId= dv.TiendaId " +
                "WHERE dv.EstadoVisitaId not in (1, 10, 11)" ;
        Cursor cursor = sqlLite_Provider.ExecuteQuery(query);
        items = GetItemsStore(cursor);
        return items;
    }

    @Override
    public Boolean update(Stores entity) throws Exception {
        //TODO: Implementar este metodo
        return false;
    }

    @Override
    public Boolean Remove(Stores entity) throws Exception {
        //TODO: Implementar este metodo
        return false;
    }

    @Override
    public Stores GetLast() throws Exception {
        //TODO: Implementar este metodo
        return null;
    }

    @Override
    public int GetLastId() throws Exception {
        // Highest TiendaId first, so the mapper's single row is the maximum. An empty table
        // returns 1, not 0.
        String query = " SELECT *  FROM Tienda ORDER BY TiendaId DESC";
        Cursor cursor = sqlLite_Provider.ExecuteQuery(query);
        Stores store = GetItemStore(cursor);
        return (store != null) ? store.get_tiendaId(): 1;
    }

    /**
     * Reads only the first row, by fixed positions 0 to 15, and returns null for a null or empty
     * cursor. Adding or moving Tienda columns would shift these indexes.
     */
    private Stores GetItemStore(Cursor cursor) throws Exception {

        Stores store = null;
        if (cursor != null && cursor.moveToFirst()){

            store = new Stores();
            store.set_tiendaId(cursor.getInt(0));
            store.set_formatoId(cursor.getInt(1));
            store.set_claveTienda(cursor.getString(2));
            store.set_descripcion(cursor.getString(3));
            store.set_direccion(cursor.getString(4));
            store.set_colonia(cursor.getString(5));
            store.set_codigoPostal(cursor.getString(6));
            store.set_municipio(cursor.getString(7));
            store.set_estado(cursor.getString(8));
            store.set_telefono(cursor.getString(9));
            store.set_contacto(cursor.getString(10));
            store.set_latitud(cursor.getString(11));
            store.set_longitud(cursor.getString(12));
            // Only a stored 1 maps to true; any other value gives false.
            store.set_estadoRegistro(cursor.getInt(13) == 1);
            store.set_numeroTienda(cursor.getInt(14));
            store.set_areaNielsen(cursor.getInt(15));

        }
        if (cursor != null) cursor.close();
        return store;
    }
    /**
     * List form of GetItemStore with the same column positions. It returns an empty list, never
     * null, when there are no rows.
     */
    private List<Stores> GetItemsStore(Cursor cursor) throws  Exception{

        List<Stores> items = new ArrayList<>();
        Stores store;
        if (cursor != null){
            if (cursor.moveToFirst()){
                do {
                    store = new Stores();
                    store.set_tiendaId(cursor.getInt(0));
                    store.set_formatoId(cursor.getInt(1));
                    store.set_claveTienda(cursor.getString(2));
                    store.set_descripcion(cursor.getString(3));
                    store.set_direccion(cursor.getString(4));
                    store.set_colonia(cursor.getString(5));
                    store.set_codigoPostal(cursor.getString(6));
                    store.set_municipio(cursor.getString(7));
                    store.set_estado(cursor.getString(8));
                    store.set_telefono(cursor.getString(9));
                    store.set_contacto(cursor.getString(10));
                    store.set_latitud(cursor.getString(11));
                    store.set_longitud(cursor.getString(12));
                    store.set_estadoRegistro(cursor.getInt(13) == 1);
                    store.set_numeroTienda(cursor.getInt(14));
                    store.set_areaNielsen(cursor.getInt(15));

                    items.add(store);
                }while (cursor.moveToNext());
            }

        }
        if (cursor != null) cursor.close();
        return items;
    }

}
