/*
 * Opens the local database through CreateDB_MyStoreData and runs its create or upgrade step. Any
 * exception becomes a printed stack trace and a false result.
 */
package com.quatevan.paxiaitgoretail_12.Data.Repositories.SqlLite;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.quatevan.paxiaitgoretail_12.Data.SqlLite.CreateDB_MyStoreData;

public class Repository_CreateDB {


    public Boolean CreateDB(Context context)
    {
        Boolean rta;
        try
        {
            CreateDB_MyStoreData createDB = new CreateDB_MyStoreData(context);
            SQLiteDatabase db = createDB.getWritableDatabase();
            // onCreate runs directly on the opened database, so creation runs on every CreateDB
            // call, not only when the file is new.
            createDB.onCreate(db);
            rta = true;

        }
        catch (Exception ex)
        {
            rta = false;
            ex.printStackTrace();
        }

        return rta;
    }

    public Boolean onUpgrade(Context context, int oldverDB, int newverDB)
    {
        Boolean rta;
        try
        {
            CreateDB_MyStoreData createDB = new CreateDB_MyStoreData(context);
            SQLiteDatabase db = createDB.getWritableDatabase();
            // The caller supplies both version numbers; neither is read from the database here.
            createDB.onUpgrade(db, oldverDB, newverDB);
            rta = true;

        }
        catch (Exception ex)
        {
            rta = false;
            ex.printStackTrace();
        }

        return rta;
    }
}
