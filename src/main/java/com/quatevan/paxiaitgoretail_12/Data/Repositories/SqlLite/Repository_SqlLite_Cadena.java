/*
 * Stores and reads chain rows in the Cadena table. Insert works as an upsert keyed by CadenaId and
 * uses GetById to choose between insert and update; InsertAll applies it to each item. Reads map
 * columns by position (id, description, status): single rows go through GetItemCadena and GetAll
 * uses an inline loop. Each read closes its cursor before returning.
 */
package com.quatevan.paxiaitgoretail_12.Data.Repositories.SqlLite;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.quatevan.paxiaitgoretail_12.Entities.SW_Client_Reference.Chain;

import java.util.ArrayList;
import java.util.List;

public class Repository_SqlLite_Cadena extends Repository_SqlLite_Base implements IRepository_SqlLite<Chain> {
    public Repository_SqlLite_Cadena(Context context) {
        super(context);
    }

    @Override
    public Boolean Insert(Chain entity) throws Exception{
        Boolean rta;
        try {
            ContentValues values;
            values = new ContentValues();
            values.put("CadenaId", entity.get_cadenaId());
            values.put("Descripcion", entity.get_Descripcion());
            // The boolean status is stored as 1 or 0, and reads turn it back into true only for 1.
            values.put("EstadoRegistro", entity.get_EstadoRegistro() == true ? 1 : 0);

            // An absent row means insert and a present row means update by CadenaId, so calling
            // Insert twice with the same id leaves one row.
            Chain itemChain = GetById(entity.get_cadenaId());
            if (itemChain == null) {
                this.sqlLite_Provider.ExecuteInsert("Cadena", values);
            } else {
                this.sqlLite_Provider.ExecuteUpdate("Cadena", values, "CadenaId = ?", new String[]{String.valueOf(entity.get_cadenaId())});
            }
            rta = true;
        }
        catch (Exception ex){
            // Any failure, including one from the lookup, is printed and reported as false instead
            // of thrown.
            ex.printStackTrace();
            rta = false;
        }
        return rta;
    }

    @Override
    public Boolean InsertAll(List<Chain> entity) throws Exception{
        Boolean bRet = true;
        for (Chain item : entity)
        {
            // Keeps going after a failed item so the remaining items are still saved; an empty
            // list returns true.
            if (!this.Insert(item))
                bRet = false;
        }
        return bRet;
    }

    @Override
    public Chain GetById(int groupedId) throws Exception{
        String query = "SELECT *  FROM Cadena WHERE CadenaId = " + groupedId + "";
        return GetItemCadena(sqlLite_Provider.ExecuteQuery(query));
    }

    @Override
    public List<Chain> GetAll() throws Exception{
        List<Chain> lschain = new ArrayList<>();
        String query = "SELECT * FROM Cadena";
        Cursor cursor = sqlLite_Provider.ExecuteQuery(query);
        while (cursor != null && cursor.moveToNext()) {
            Chain item = new Chain();
            // Columns are read by position, so the table's first three columns must be CadenaId,
            // Descripcion and EstadoRegistro, in that order.
            item.set_cadenaId(cursor.getInt(0));
            item.set_Descripcion(cursor.getString(1));
            item.set_EstadoRegistro(Boolean.valueOf(cursor.getInt(2) == 1));
            lschain.add(item);
        }
        if (cursor != null) cursor.close();

        return lschain;
    }

    @Override
    public Boolean update(Chain entity) throws Exception {
        return false;
    }

    @Override
    public Boolean Remove(Chain entity) throws Exception {
        return false;
    }

    @Override
    public Chain GetLast() throws Exception {
        return null;
    }

    @Override
    public int GetLastId() throws Exception {
        // Sorting by id descending and taking the first row gives the highest id; for example, ids
        // 3, 7 and 5 give 7.
        String query = "SELECT * FROM Cadena ORDER BY CadenaId DESC";

        Chain chain = GetItemCadena(sqlLite_Provider.ExecuteQuery(query));

        if(chain != null){
            return chain.get_cadenaId();
        }
        else {
            // An empty table reports 1 rather than 0.
            return 1;
        }
    }

    private Chain GetItemCadena(Cursor cursor) throws Exception
    {
        Chain item = null;
        // Only the first row is mapped, and the result is null when the cursor is null or empty.
        if (cursor != null && cursor.moveToFirst()) {
            item = new Chain();

            item.set_cadenaId(cursor.getInt(0));
            item.set_Descripcion( cursor.getString(1));
            item.set_EstadoRegistro(Boolean.valueOf(cursor.getInt(2) == 1));
        }
        if (cursor != null) cursor.close();
        return item;
    }
}
