/*
 * Wraps Android's SQLiteOpenHelper with small helpers for raw SQL, inserts, updates, queries and
 * deletes. Each write opens the database and closes it again, while queries leave it open and hand
 * the cursor to the caller to close.
 */
package com.quatevan.paxiaitgoretail_12.Data.SqlLite;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class SqlLite_Provider extends SQLiteOpenHelper 
{
    //region Constructors
    public SqlLite_Provider(Context context, String DATABASE_NAME, int DATABASE_VERSION) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    /**
     * No tables are created here and nothing changes on a version bump; the helper works on
     * whatever schema the database file already holds.
     */
    @Override
    public void onCreate(SQLiteDatabase db) { }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) { }
    //endregion

    //region Public Methods
    public void ExecuteNonQuery(String query) throws Exception
    {
        SQLiteDatabase db = getWritableDatabase();
        db.execSQL(query);
        db.close();
    }

    public void ExecuteInsert(String NameTable, ContentValues values) throws Exception
    {
        SQLiteDatabase db = this.getWritableDatabase();
        long result = db.insert(NameTable, null, values);
        db.close();
        // insert returns -1 on failure, and that is turned into a thrown exception for the caller.
        if(result == -1)
            throw new Exception("Ocurrio un error al insertar el registro en la base de datos");
    }

    public void ExecuteUpdate(String NameTable, ContentValues values, String whereClause, String[] whereArgs) throws Exception
    {
        SQLiteDatabase db = this.getWritableDatabase();
        long result = db.update(NameTable, values, whereClause, whereArgs);
        db.close();
        // An update that matches no row returns 0 and does not throw.
        if(result == -1)
            throw  new Exception("Ocurrio un error al actualizar el registro en la base de datos");
    }

    public Cursor ExecuteQuery(String Table, String[] Columns, String Selection, String[] SelectionArgs, String GroupBy, String Having, String OrderBy, String Limit)
    {
        SQLiteDatabase db = this.getReadableDatabase();
        // "= ?" is appended to Selection, so it must be a single column name: "TipoEspacioId"
        // becomes "TipoEspacioId= ?" with one value in SelectionArgs.
        return db.query(Table, Columns, Selection + "= ?", SelectionArgs, GroupBy, Having, OrderBy, Limit);
    }

    public Cursor ExecuteQuery(String query)
    {
        Cursor cursor = null;
        try{
            // On failure the error is printed and null is returned, so callers check for null; the
            // database stays open because the cursor reads from it.
            SQLiteDatabase db = this.getReadableDatabase();
            cursor = db.rawQuery(query, null);
        }
        catch (Exception ex){  ex.printStackTrace(); }

        return cursor;
    }

    public int Delete(String tableName, String whereClause, String[] whereArgs){

        SQLiteDatabase db = this.getReadableDatabase();
        // Returns the count of removed rows; a null whereClause removes every row.
        return db.delete(tableName, whereClause, whereArgs);
    }
    //endregion
}
