/*
 * Mirrors Formatos rows into local SQLite through sqlLite_Provider. Insert and InsertAll upsert by
 * the entity's own FormatoId, so ids come from the entity and not from GetLastId. GetById, GetAll
 * and GetLastId share two cursor mappers that read columns 0 to 4 by position and close the
 * cursor.
 */
package com.quatevan.paxiaitgoretail_12.Data.Repositories.SqlLite;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.quatevan.paxiaitgoretail_12.Entities.SW_Client_Reference.Formats;

import java.util.ArrayList;
import java.util.List;

public class Repository_SqlLite_Formato extends Repository_SqlLite_Base implements IRepository_SqlLite<Formats> {


    public Repository_SqlLite_Formato(Context context){
        super(context);
    }

    @Override
    public Boolean Insert(Formats entity) throws Exception {
        Boolean bRet;
        try
        {
            ContentValues values = new ContentValues();
            values.put("FormatoId",entity.get_FormatoId());
            // A CadenaId of -1 is stored as NULL. The Boolean EstadoRegistro is written as 1 for
            // true and 0 for false.
            values.put("CadenaId",(entity.get_CadenaId() == -1)?null:entity.get_CadenaId());
            values.put("Descripcion", entity.get_Descripcion());
            values.put("EstadoRegistro", (!entity.get_EstadoRegistro())?0:1);
            values.put("Imagen", entity.get_Imagen());

            // The existence check picks the write: a missing FormatoId is inserted, while a
            // present one has all five columns overwritten.
            if (GetById(entity.get_FormatoId()) == null)
                sqlLite_Provider.ExecuteInsert("Formatos", values);
            else
                sqlLite_Provider.ExecuteUpdate("Formatos", values, "FormatoId = ?", new String[] { String.valueOf(entity.get_FormatoId()) });
            // Reached after either write. Any exception in the lookup or the write makes the
            // result false instead.
            bRet = true;
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
            bRet = false;
        }
        return bRet;
    }

    @Override
    public Boolean InsertAll(List<Formats> entities) throws Exception {
        // False when any row could not be saved.
        Boolean bRet = true;
        for (Formats format : entities)
            if (!Insert(format))
                bRet = false;

        return bRet;
    }

    @Override
    public Formats GetById(int Id) throws Exception {
        // The id is concatenated into the query. No match yields null.
        String Query =  "SELECT * "+
                " FROM Formatos" +
                " WHERE FormatoId = "+String.valueOf(Id);

        return GetItemFormat(sqlLite_Provider.ExecuteQuery(Query));
    }

    @Override
    public List<Formats> GetAll() throws Exception {
        String Query = "SELECT * FROM Formatos";

        return GetItemsFormat(sqlLite_Provider.ExecuteQuery(Query));
    }

    @Override
    public Boolean update(Formats entity) throws Exception {
        return false;
    }

    @Override
    public Boolean Remove(Formats entity) throws Exception {
        return false;
    }

    @Override
    public Formats GetLast() throws Exception {
        return null;
    }

    @Override
    public int GetLastId() throws Exception {
        String Query = "SELECT * FROM Formatos ORDER BY FormatoId DESC";
        Formats formats = GetItemFormat(sqlLite_Provider.ExecuteQuery(Query));
        // An empty table answers 1. Otherwise the answer is the first row of the descending query,
        // which holds the largest FormatoId.
        return  (formats != null)?formats.get_FormatoId():1;
    }

    /**
     * Reads only the first row: 0 FormatoId, 1 CadenaId, 2 Descripcion, 3 EstadoRegistro, 4
     * Imagen. Returns null when the cursor is null or empty.
     */
    private Formats GetItemFormat(Cursor cursor) throws Exception {

        Formats formats = null;

        if (cursor != null)
        {
            if (cursor.moveToFirst()) {

                formats = new Formats();

                formats.set_FormatoId(cursor.getInt(0));
                formats.set_CadenaId(cursor.getInt(1));
                formats.set_Descripcion(cursor.getString(2));
                // EstadoRegistro is stored as 0/1
                formats.set_EstadoRegistro(Boolean.valueOf(cursor.getInt(3) == 1));
                formats.set_Imagen(cursor.getBlob(4));
            }
        }

        if (cursor != null) cursor.close();
        return formats;

    }

    /**
     * Applies the same positional mapping to each row. A null or empty cursor gives an empty list.
     */
    private List<Formats> GetItemsFormat(Cursor cursor) throws Exception {

        List<Formats> lsFormat = new ArrayList<>();


        if (cursor != null)
        {
            if (cursor.moveToFirst()) {

                do
                {
                    Formats formats = new Formats();

                    formats.set_FormatoId(cursor.getInt(0));
                    formats.set_CadenaId(cursor.getInt(1));
                    formats.set_Descripcion(cursor.getString(2));
                    formats.set_EstadoRegistro(Boolean.valueOf(cursor.getInt(3) == 1));
                    formats.set_Imagen(cursor.getBlob(4));

                    lsFormat.add(formats);


                } while (cursor.moveToNext());
            }
        }

        if (cursor != null) cursor.close();
        return lsFormat;

    }
}
