package com.quatevan.paxiaitgoretail_12.Business.Facade.Business.Facade.SqlLite.Catalogs;

import android.content.Context;

import com.quatevan.paxiaitgoretail_12.Data.Repositories.SqlLite.Repository_SqlLite_Visita_Guiada;
import com.quatevan.paxiaitgoretail_12.Entities.SW_Client_Reference.Tour;

import java.util.List;

/**
 * Pass-through to the guided-visit repository, creating one per call. InsertAll returns false
 * when any tour could not be saved.
 */
public class Facade_Visita_Guiada {
    public static Boolean InsertAll(Context context, List<Tour> tourList)throws Exception
    {
        return new Repository_SqlLite_Visita_Guiada(context).InsertAll(tourList);
    }

    public static List<Tour> GetByFormatId(Context context, int formatId)throws Exception
    {
        return new Repository_SqlLite_Visita_Guiada(context).GetByFormatId(formatId);
    }
}
