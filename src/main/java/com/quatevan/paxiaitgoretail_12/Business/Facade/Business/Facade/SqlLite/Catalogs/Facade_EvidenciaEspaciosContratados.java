/*
 * Static CRUD wrappers over Repository_SqlLite_EvidenceContractedSpace for EvidenceContractedSpace
 * records: single and bulk insert, read by id, all, or by contracted-space id, update, and removal
 * by id. Each method opens a new repository from the given Context and returns whatever the
 * repository returns. Boolean outcomes and exceptions both originate in the repository, and no
 * state is kept between calls.
 */
package com.quatevan.paxiaitgoretail_12.Business.Facade.Business.Facade.SqlLite.Catalogs;

import android.content.Context;

import com.quatevan.paxiaitgoretail_12.Data.Repositories.SqlLite.Repository_SqlLite_EvidenceContractedSpace;
import com.quatevan.paxiaitgoretail_12.Entities.Local.EvidenceContractedSpace;

import java.util.List;

public class Facade_EvidenciaEspaciosContratados {

    public static Boolean Insert(Context context,EvidenceContractedSpace evidenceContractedSpace) throws Exception {

        Repository_SqlLite_EvidenceContractedSpace repository_sqlLite_evidenceContractedSpace = new Repository_SqlLite_EvidenceContractedSpace(context);

        return repository_sqlLite_evidenceContractedSpace.Insert(evidenceContractedSpace);
    }

    public static Boolean InsertAll(Context context, List<EvidenceContractedSpace> entities) throws Exception {

        Repository_SqlLite_EvidenceContractedSpace repository_sqlLite_evidenceContractedSpace = new Repository_SqlLite_EvidenceContractedSpace(context);

        return repository_sqlLite_evidenceContractedSpace.InsertAll(entities);
    }

    public static EvidenceContractedSpace GetById(Context context, int id) throws Exception {

        Repository_SqlLite_EvidenceContractedSpace repository_sqlLite_evidenceContractedSpace = new Repository_SqlLite_EvidenceContractedSpace(context);

        return repository_sqlLite_evidenceContractedSpace.GetById(id);

    }

    /**
     * Returns a list, so one contracted-space id can map to several evidence records; the facade
     * forwards the id and the list unchanged.
     */
    public static List<EvidenceContractedSpace> GetBySpaceContractedId(Context context, int contractedId) throws Exception {

        Repository_SqlLite_EvidenceContractedSpace repository_sqlLite_evidenceContractedSpace = new Repository_SqlLite_EvidenceContractedSpace(context);

        return repository_sqlLite_evidenceContractedSpace.GetBySpaceContractedId(contractedId);
    }

    public static List<EvidenceContractedSpace> GetAll(Context context) throws Exception {

        Repository_SqlLite_EvidenceContractedSpace repository_sqlLite_evidenceContractedSpace = new Repository_SqlLite_EvidenceContractedSpace(context);

        return repository_sqlLite_evidenceContractedSpace.GetAll();

    }

    /**
     * update returns the repository's Boolean directly, so a false comes from the repository
     * rather than the facade.
     */
    public static Boolean update(Context context, EvidenceContractedSpace evidenceContractedSpace) throws Exception {

        Repository_SqlLite_EvidenceContractedSpace repository_sqlLite_evidenceContractedSpace = new Repository_SqlLite_EvidenceContractedSpace(context);

        return repository_sqlLite_evidenceContractedSpace.update(evidenceContractedSpace);

    }

    /**
     * The parameter is an int id despite its entity-like name, and it is passed straight to the
     * repository's Remove.
     */
    public static Boolean Remove(Context context, int evidenceContractedSpace) throws Exception {

        Repository_SqlLite_EvidenceContractedSpace repository_sqlLite_evidenceContractedSpace = new Repository_SqlLite_EvidenceContractedSpace(context);

        return repository_sqlLite_evidenceContractedSpace.Remove(evidenceContractedSpace);
    }

}
