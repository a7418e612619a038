/*
 * Static wrappers that hand database creation and upgrade to Repository_CreateDB. They return true
 * on success and false when an error was caught.
 */
package com.quatevan.paxiaitgoretail_12.Business.Facade.Business.Facade.SqlLite.Login.SqlLite.DataBase;

import android.content.Context;

import com.quatevan.paxiaitgoretail_12.Data.Repositories.SqlLite.Repository_CreateDB;

public class Facade_DataBase
{
    public static Boolean CreateDB(Context context)
    {
        return new Repository_CreateDB().CreateDB(context);
    }
    public static Boolean onUpgrade(Context context, int oldverDB, int newverDB)
    {
        return new Repository_CreateDB().onUpgrade(context, oldverDB, newverDB);
    }
}
