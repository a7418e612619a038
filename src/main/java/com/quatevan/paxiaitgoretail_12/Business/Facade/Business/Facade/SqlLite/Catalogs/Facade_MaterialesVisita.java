/*
 * Static facade over Repository_SqlLite_MaterialsVisit for the materials of a visit, with a new
 * repository created from the Context on every call. Insert and update both write through the
 * repository's Insert method. Insert always reports true, while update passes the repository's own
 * result back.
 */
package com.quatevan.paxiaitgoretail_12.Business.Facade.Business.Facade.SqlLite.Catalogs;

import android.content.Context;

import com.quatevan.paxiaitgoretail_12.Data.Repositories.SqlLite.Repository_SqlLite_MaterialsVisit;
import com.quatevan.paxiaitgoretail_12.Entities.SW_Client_Reference.MaterialsVisit;

import java.util.List;

public class Facade_MaterialesVisita {
    /**
     * Returns false when any visit material could not be saved.
     */
    public static Boolean InsertAll(Context context, List<MaterialsVisit> materialsVisitsList)throws Exception
    {
        return new Repository_SqlLite_MaterialsVisit(context).InsertAll(materialsVisitsList);
    }

    public static MaterialsVisit GetById(Context context, int materialsVisitId)throws Exception
    {
        return new Repository_SqlLite_MaterialsVisit(context).GetById(materialsVisitId);
    }

    public static List<MaterialsVisit> GetAll(Context context)throws Exception
    {
        return new Repository_SqlLite_MaterialsVisit(context).GetAll();
    }
    public static Boolean Insert(Context context, MaterialsVisit materialsVisit)throws Exception
    {
        new Repository_SqlLite_MaterialsVisit(context).Insert(materialsVisit);
        // Returns true once the repository call finishes without throwing. The repository's result
        // is dropped, so a failed save reaches the caller only as an exception.
        return true;
    }
    /**
     * Returns full MaterialsVisit entities for the detail visit id, not bare ids as the name
     * suggests.
     */
    public static List<MaterialsVisit> GetMaterialsVisitIdByDetailVisitId(Context context, int detailVisitId)throws Exception
    {
        return new Repository_SqlLite_MaterialsVisit(context).GetMaterialsVisitIdByDetailVisitId(detailVisitId);
    }

    public static List<MaterialsVisit> GetByCapturado(Context context, int capturado)throws Exception
    {
        return new Repository_SqlLite_MaterialsVisit(context).GetByCapturado(capturado);
    }

    public static Boolean update(Context context, MaterialsVisit materialsVisit)throws Exception
    {
        // Goes through the repository's Insert rather than a separate update call, so an update is
        // written the same way as a new row. Unlike Insert above, the Boolean returned here comes
        // from the repository.
        return new Repository_SqlLite_MaterialsVisit(context).Insert(materialsVisit);
    }

    public static MaterialsVisit GetItemMaterialVisitIdByDetailVisitIdAndProdcutId(Context context, int DetalleVisitaId, int MaterialId)throws Exception
    {
        return new Repository_SqlLite_MaterialsVisit(context).GetItemMaterialVisitIdByDetailVisitIdAndProdcutId(DetalleVisitaId,MaterialId);
    }

}
