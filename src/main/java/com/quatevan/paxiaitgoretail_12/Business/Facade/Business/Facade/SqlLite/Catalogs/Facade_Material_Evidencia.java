/*
 * Static pass-throughs that add, read and delete material evidence rows in the local SQLite store.
 * Each call builds a fresh Repository_SqlLite_MaterialEvidence from the caller's Context and hands
 * back its result unchanged. No state is kept between calls, so they can be made in any order.
 * Every method declares throws Exception, so repository failures reach the caller as exceptions
 * and are not turned into false or null here.
 */
package com.quatevan.paxiaitgoretail_12.Business.Facade.Business.Facade.SqlLite.Catalogs;

import android.content.Context;

import com.quatevan.paxiaitgoretail_12.Data.Repositories.SqlLite.Repository_SqlLite_MaterialEvidence;
import com.quatevan.paxiaitgoretail_12.Entities.Local.MaterialEvidence;

import java.util.List;

public class Facade_Material_Evidencia {
    public static Boolean Insert(Context context, MaterialEvidence materialEvidence)throws Exception
    {
        // Insert hands back the repository's Boolean as is, so a false from the repository reaches
        // the caller unchanged.
        return new Repository_SqlLite_MaterialEvidence(context).Insert(materialEvidence);
    }

    /**
     * Returns false when any evidence row could not be saved.
     */
    public static Boolean InsertAll(Context context, List<MaterialEvidence> materialEvidenceList)throws Exception
    {
        return new Repository_SqlLite_MaterialEvidence(context).InsertAll(materialEvidenceList);
    }

    public static MaterialEvidence GetById(Context context, int materialEvidenceId)throws Exception
    {
        return new Repository_SqlLite_MaterialEvidence(context).GetById(materialEvidenceId);
    }

    public static List<MaterialEvidence> GetAll(Context context)throws Exception
    {
        return new Repository_SqlLite_MaterialEvidence(context).GetAll();
    }

    public static MaterialEvidence GetLast (Context context)throws Exception
    {
        return new Repository_SqlLite_MaterialEvidence(context).GetLast();
    }

    /**
     * The name mentions an Id, but the method returns whole MaterialEvidence entities, keyed by
     * both the visit material id and the material id.
     */
    public static List<MaterialEvidence>  GetMaterialEvidenceIdByMaterialVisitIdAndMaterialId(Context context, int materialVisitId, int materialId)throws Exception
    {
        return new Repository_SqlLite_MaterialEvidence(context).GetMaterialEvidenceIdByMaterialVisitIdAndMaterialId(materialVisitId,materialId);
    }

    public static int RemoveAllByMaterialVisitaId(Context context, int MaterialVisitaId)throws Exception
    {
        return new Repository_SqlLite_MaterialEvidence(context).RemoveAllByMaterialVisitaId(MaterialVisitaId);
    }

    public static List<MaterialEvidence> GetByMaterialVisitaId(Context context, int materialVisitaId)throws Exception
    {
        return new Repository_SqlLite_MaterialEvidence(context).GetByMateriaVisitaId(materialVisitaId);
    }

}
