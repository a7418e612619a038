/*
 * Stores and reads Configuracion rows in local SQLite through the sqlLite_Provider inherited from
 * the base repository. Insert numbers each new row from GetLastId. The query methods hand their
 * cursor to Convert, which maps columns by position and closes the cursor. GetLast picks the
 * highest-numbered active row from that same mapping.
 */
package com.quatevan.paxiaitgoretail_12.Data.Repositories.SqlLite;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.quatevan.paxiaitgoretail_12.Entities.SW_Configuration.Configuration;

import java.util.ArrayList;
import java.util.List;

public class Repository_SqlLite_Configuration extends Repository_SqlLite_Base implements IRepository_SqlLite<Configuration> {

    public Repository_SqlLite_Configuration (Context context) {
        super(context);
    }

    @Override
    public Boolean Insert(Configuration entity) {
        // Any exception, including one from GetLastId or the provider, is caught and printed, so
        // the caller sees only false.
        Boolean bRet = true;
        try {
            // With a highest stored id of 5, the new row gets 6.
            ContentValues values = new ContentValues();
            // The id follows the highest stored one (GetLastId returns 1 when the table is empty).
            values.put("ConfiguracionId", GetLastId() + 1);
            values.put("Servicio",entity.get_servicio());
            values.put("Nombre", entity.get_nombre());
            // Fecha is stored as the date's toString text, which does not sort by time.
            values.put("Fecha", entity.get_fecha().toString());
            values.put("Activo", entity.get_activo());
            values.put("Logo", entity.get_logo());
            sqlLite_Provider.ExecuteInsert("Configuracion",values);
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
            bRet = false;
        }
        return bRet;
    }

    @Override
    public Boolean InsertAll(List<Configuration> entities) throws Exception {
        return false;
    }

    /**
     * Runs the caller's SQL text as is. The result must have Configuracion's column layout,
     * because Convert reads columns by index.
     */
    public List<Configuration> Get(String Query) throws Exception{
        return Convert(sqlLite_Provider.ExecuteQuery(Query));
    }

    @Override
    public Configuration GetById(int Id) throws Exception {
        return null;
    }

    @Override
    public List<Configuration> GetAll() throws Exception {
        return  Convert(sqlLite_Provider.ExecuteQuery(String.format("SELECT * FROM %s", "Configuracion")));
    }

    @Override
    public Boolean update(Configuration entity) throws Exception {
        return false;
    }

    @Override
    public Boolean Remove(Configuration entity) throws Exception {
        return false;
    }

    /**
     * Maps each row by position: 0 id, 1 Servicio, 2 Nombre, 4 Activo, 5 Logo. Index 3 is skipped,
     * so entities come back with no date set here. A null or empty cursor yields an empty list,
     * and the cursor is closed after reading.
     */
    private List<Configuration> Convert(Cursor cursor) throws Exception {
        List<Configuration> ConfigurationList = new ArrayList<>();
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                do {
                    Configuration configuration = new Configuration();
                    configuration.set_configuracionId(cursor.getInt(0));
                    configuration.set_servicio(cursor.getString(1));
                    configuration.set_nombre(cursor.getString(2));
                    configuration.set_activo(cursor.getInt(4));
                    configuration.set_logo(cursor.getBlob(5));
                    ConfigurationList.add(configuration);

                } while (cursor.moveToNext());
            }
        }
        if (cursor != null) cursor.close();
        return ConfigurationList;
    }

    @Override
    public Configuration GetLast() throws Exception {
        // Returns the latest stored active row, or null when no row has Activo=1.
        String Query = "SELECT * FROM Configuracion WHERE Activo=1 ORDER BY ConfiguracionId DESC";
        // The whole active set is mapped before the first element is taken.
        List<Configuration> ConfigurationList = Convert(sqlLite_Provider.ExecuteQuery(Query));

        if (ConfigurationList.size() > 0)
            return ConfigurationList.get(0);
        else
            return null;
    }

    @Override
    public int GetLastId() throws Exception {
        // Descending order puts the largest ConfiguracionId first, but every row is still
        // converted to get it.
        String Query = "SELECT * FROM Configuracion ORDER BY ConfiguracionId DESC";
        List<Configuration> ConfigurationList = Convert(sqlLite_Provider.ExecuteQuery(Query));

        // An empty table answers 1, not 0, so the first id Insert assigns is 2.
        if (ConfigurationList.size() == 0)
            return 1;
        else
            return  ConfigurationList.get(0).get_configuracionId();
    }
}
