/*
 * Reads and writes space-type rows in the SQLite table TipoEspacio, turning each row into a
 * SpaceType and back. Writes go through Insert, which asks GetById whether the key exists and then
 * chooses an insert or an update on the provider inherited from the base class. Reads run a raw
 * SELECT and hand the cursor to a private mapper, which closes it when done. The mappers read
 * columns by position, so the table must list TipoEspacioId, Descripcion and EstadoRegistro as its
 * first three columns.
 */
package com.quatevan.paxiaitgoretail_12.Data.Repositories.SqlLite;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.quatevan.paxiaitgoretail_12.Entities.SW_Client_Reference.SpaceType;

import java.util.ArrayList;
import java.util.List;

public class Repository_Tipo_Espacio extends Repository_SqlLite_Base implements IRepository_SqlLite<SpaceType>
{
    public Repository_Tipo_Espacio(Context context)
    {
        super(context);
    }

    @Override
    public Boolean Insert(SpaceType spaceType) throws Exception
    {
        try
        {
            // The boolean is stored as 1 or 0 and the date as its toString text, so a null date
            // throws here and Insert returns false.
            ContentValues values = new ContentValues();
            values.put("TipoEspacioId", spaceType.get_tipoespacioId());
            values.put("Descripcion", spaceType.get_Descripcion());
            values.put("EstadoRegistro", spaceType.get_EstadoRegistro() ? 1 : 0);
            values.put("FechaActualizacion", spaceType.get_FechaActualizacion().toString());

            // A missing key inserts and an existing key updates that row in place, so saving the
            // same id twice leaves one row.
            if(this.GetById(spaceType.get_tipoespacioId()) == null)
                sqlLite_Provider.ExecuteInsert("TipoEspacio", values);
            else
                sqlLite_Provider.ExecuteUpdate("TipoEspacio", values,
                        "TipoEspacioId = ?",  new String[]{String.valueOf(spaceType.get_tipoespacioId())});
            // True is reached only when the provider call did not throw; any exception, including
            // a failed insert, is printed and turned into false.
            return  true;

        }
        catch (Exception ex){ ex.printStackTrace(); return false; }
    }

    @Override
    public Boolean InsertAll(List<SpaceType> entities) throws Exception
    {
        // A null list does nothing. False comes back when any item could not be saved.
        Boolean bRet = true;
        if(entities != null){
            // Every item is tried even after a failure, so one bad item does not stop the rest
            // from being saved.
            for (SpaceType entity : entities)
                if (!this.Insert(entity))
                    bRet = false;
        }
        return bRet;
    }

    @Override
    public SpaceType GetById(int Id) throws Exception
    {
        // The id is an int, so the text is a plain number such as TipoEspacioId = 7; no matching
        // row gives null.
        String query = "SELECT *  FROM TipoEspacio WHERE TipoEspacioId = " + String.valueOf(Id);
        return this.GetItemSpaceType(sqlLite_Provider.ExecuteQuery(query));
    }

    @Override
    public List<SpaceType> GetAll() throws Exception
    {
        List<SpaceType> lstSpaceTypes = new ArrayList<>();
        // Rows with EstadoRegistro 0 are left out; an empty table gives an empty list.
        String query = "SELECT * FROM TipoEspacio WHERE TipoEspacio.EstadoRegistro <> 0";
        return this.GetItemsSpaceType(sqlLite_Provider.ExecuteQuery(query));
    }

    @Override
    public Boolean update(SpaceType entity) throws Exception
    {
        return false;
    }

    @Override
    public Boolean Remove(SpaceType entity) throws Exception
    {
        return false;
    }

    @Override
    public SpaceType GetLast() throws Exception
    {
        return null;
    }

    @Override
    public int GetLastId() throws Exception
    {
        // Descending order puts the highest id first and the mapper keeps only that row: ids 3, 7
        // and 5 give 7, and an empty table gives 0.
        String query = "SELECT * FROM TipoEspacio ORDER BY TipoEspacioId DESC";
        SpaceType spaceType = this.GetItemSpaceType(sqlLite_Provider.ExecuteQuery(query));
        return spaceType != null ? spaceType.get_tipoespacioId() : 0;
    }

    private SpaceType GetItemSpaceType(Cursor cursor) throws Exception
    {
        SpaceType spaceType = null;
        // moveToFirst is false on an empty result, leaving null; the cursor is closed either way
        // before returning.
        if (cursor != null && cursor.moveToFirst()){
            spaceType = new SpaceType();
            spaceType.set_tipoespacioId(cursor.getInt(0));
            spaceType.set_Descripcion(cursor.getString(1));
            // EstadoRegistro is stored as 1 or 0.
            spaceType.set_EstadoRegistro(Boolean.valueOf(cursor.getInt(2) == 1));
        }
        if (cursor != null) cursor.close();
        return spaceType;
    }

    private List<SpaceType> GetItemsSpaceType(Cursor cursor) throws Exception
    {
        List<SpaceType> lstSpaceTypes = new ArrayList<>();
        // The do/while reads the row moveToFirst already selected before stepping on, and no rows
        // give an empty list, never null.
        if(cursor != null && cursor.moveToFirst()){
            do{
                SpaceType spaceType = new SpaceType();
                spaceType.set_tipoespacioId(cursor.getInt(0));
                spaceType.set_Descripcion(cursor.getString(1));
                // Only exactly 1 reads as true; any other stored number reads as inactive.
                spaceType.set_EstadoRegistro(Boolean.valueOf(cursor.getInt(2) == 1));
                lstSpaceTypes.add(spaceType);
            }while (cursor.moveToNext());
        }
        if (cursor != null) cursor.close();
        return lstSpaceTypes;
    }

    private List<SpaceType> GetListItemSpaceType(Cursor cursor) throws Exception
    {
        List<SpaceType> lstSpaces = new ArrayList<>();
        if (cursor != null && cursor.moveToFirst()){
            do{
                SpaceType spaceType = new SpaceType();
                spaceType.set_tipoespacioId(cursor.getInt(0));
                spaceType.set_Descripcion(cursor.getString(1));
                spaceType.set_EstadoRegistro(Boolean.valueOf(cursor.getInt(2) == 1));
                lstSpaces.add(spaceType);
            }while (cursor.moveToNext());
        }
        if (cursor != null) cursor.close();
        return lstSpaces;
    }
}
