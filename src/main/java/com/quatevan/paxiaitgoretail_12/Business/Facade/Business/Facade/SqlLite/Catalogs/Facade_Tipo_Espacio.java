package com.quatevan.paxiaitgoretail_12.Business.Facade.Business.Facade.SqlLite.Catalogs;

import android.content.Context;

import com.quatevan.paxiaitgoretail_12.Data.Repositories.SqlLite.Repository_Tipo_Espacio;
import com.quatevan.paxiaitgoretail_12.Entities.SW_Client_Reference.SpaceType;

import java.util.List;

/**
 * Pass-through to Repository_Tipo_Espacio, one per call. InsertAll returns false when any space
 * type could not be saved.
 */
public class Facade_Tipo_Espacio {

    public static Boolean InsertAll(Context context, List<SpaceType> tipoEspacioList)throws Exception
    {
        return new Repository_Tipo_Espacio(context).InsertAll(tipoEspacioList);
    }

    public static List<SpaceType> GetAll(Context context)throws Exception
    {
        return new Repository_Tipo_Espacio(context).GetAll();
    }
}
