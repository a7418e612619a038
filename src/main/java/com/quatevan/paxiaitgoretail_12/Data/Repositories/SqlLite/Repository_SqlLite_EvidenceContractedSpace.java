/*
 * Keeps evidence images for contracted-space visits in the EvidenciaEspaciosContratados table,
 * through the base repository's sqlLite_Provider. Insert acts as an upsert: it looks up the
 * entity's id with GetById, then either adds a row numbered from GetLastId or updates the existing
 * one. Reads go through two mappers, one for the first cursor row and one for all rows. Both read
 * columns 0 to 2 by position. Rows are deleted by id or all at once.
 */
package com.quatevan.paxiaitgoretail_12.Data.Repositories.SqlLite;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.quatevan.paxiaitgoretail_12.Entities.Local.EvidenceContractedSpace;

import java.util.ArrayList;
import java.util.List;

public class Repository_SqlLite_EvidenceContractedSpace extends Repository_SqlLite_Base implements IRepository_SqlLite<EvidenceContractedSpace> {

    public Repository_SqlLite_EvidenceContractedSpace(Context context){
        super(context);
    }

    @Override
    public Boolean Insert(EvidenceContractedSpace entity) throws Exception {
        Boolean bRet = true;
        try {
            ContentValues values = new ContentValues();
            // A visit id of -1 means no visit and is stored as SQL NULL.
            values.put("EspacioContratadoVisitaId", (entity.get_EspacioContratadoVisitaId() == -1)?null:entity.get_EspacioContratadoVisitaId());
            values.put("Imagen",entity.get_imagen());

            // Existence is checked with the entity's own id. A new row gets the current maximum
            // plus one: a maximum of 7 gives 8, and an empty table (GetLastId 0) gives 1. An
            // existing row keeps its id.
            if (GetById(entity.get_evidenciaEspacioContratadoId()) == null) {
                values.put("EvidenciaEspacioContratadoId", GetLastId()+1);
                sqlLite_Provider.ExecuteInsert("EvidenciaEspaciosContratados", values);
            } else
                sqlLite_Provider.ExecuteUpdate("EvidenciaEspaciosContratados", values, "EvidenciaEspacioContratadoId = ?", new String[] { String.valueOf(entity.get_evidenciaEspacioContratadoId()) });
        }
        catch (Exception ex)
        {
            // Failures in the lookup, the numbering or the write are printed and turned into
            // false.
            ex.printStackTrace();
            bRet = false;
        }
        return bRet;
    }

    @Override
    public Boolean InsertAll(List<EvidenceContractedSpace> entities) throws Exception {
        // Each entity is upserted through Insert. Its Boolean result is not collected, so the
        // method returns true once the loop ends, and an empty list also gives true.
        for (EvidenceContractedSpace entity:entities) {
            Insert(entity);
        }
        return true;
    }

    @Override
    public EvidenceContractedSpace GetById(int Id) throws Exception {
        // The int id is concatenated into the SQL. The single-row mapper returns null when no row
        // matches.
        String Query =  "SELECT * "+
                        " FROM EvidenciaEspaciosContratados" +
                        " WHERE EvidenciaEspacioContratadoId = "+String.valueOf(Id);

        return GetItemEvidenceContractedSpace(sqlLite_Provider.ExecuteQuery(Query));
    }

    @Override
    public List<EvidenceContractedSpace> GetAll() throws Exception {
        String Query = "SELECT * FROM EvidenciaEspaciosContratados";
        return  GetListEvidenceContractedSpace(sqlLite_Provider.ExecuteQuery(Query));

    }

    @Override
    public Boolean update(EvidenceContractedSpace entity) throws Exception {
        Boolean bRet = true;
        try {
            ContentValues values = new ContentValues();
            // Unlike Insert, all three columns are written, including the id, and the row matched
            // is the one with the entity's id.
            values.put("EvidenciaEspacioContratadoId", entity.get_evidenciaEspacioContratadoId());
            values.put("EspacioContratadoVisitaId", (entity.get_EspacioContratadoVisitaId() == -1)?null:entity.get_EspacioContratadoVisitaId());
            values.put("Imagen",entity.get_imagen());

            // The provider's result is not checked, so true means only that no exception was
            // thrown.
            sqlLite_Provider.ExecuteUpdate("EvidenciaEspaciosContratados", values, "EvidenciaEspacioContratadoId = ?", new String[] { String.valueOf(entity.get_evidenciaEspacioContratadoId()) });
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
            bRet = false;
        }
        return bRet;
    }

    @Override
    public Boolean Remove(EvidenceContractedSpace entity) throws Exception {
        // True only when the provider reports at least one deleted row, matched on the entity's
        // own id.
        return (sqlLite_Provider.Delete("EvidenciaEspaciosContratados", "EvidenciaEspacioContratadoId = ?", new String[] { String.valueOf(entity.get_evidenciaEspacioContratadoId()) }) > 0)? true:false;
    }

    public Boolean Remove(int SpaceNegotiatedVisitId) throws Exception {
        ContentValues values = new ContentValues();
        // The argument is matched against EvidenciaEspacioContratadoId, the evidence row's own id.
        return (sqlLite_Provider.Delete("EvidenciaEspaciosContratados", "EvidenciaEspacioContratadoId = ?", new String[] { String.valueOf(SpaceNegotiatedVisitId) }) > 0)? true:false;
    }

    public int RemoveAll() throws Exception {
        // A null selection and null arguments select every row. The provider's count is returned
        // as is.
        return sqlLite_Provider.Delete("EvidenciaEspaciosContratados", null, null);
    }

    @Override
    public EvidenceContractedSpace GetLast() throws Exception {
        return null;
    }

    @Override
    public int GetLastId() throws Exception {
        // Descending order puts the largest id on the first row, the only row
        // GetItemEvidenceContractedSpace reads.
        String Query = "SELECT * FROM EvidenciaEspaciosContratados ORDER BY EvidenciaEspacioContratadoId DESC";
        EvidenceContractedSpace evidContSpace = GetItemEvidenceContractedSpace(sqlLite_Provider.ExecuteQuery(Query));
        if (evidContSpace != null)
            return evidContSpace.get_evidenciaEspacioContratadoId();
        else
            return  0;
    }

    public List<EvidenceContractedSpace> GetBySpaceContractedId(int SpaceContartedId) throws Exception {
        // Returns every evidence row for one visit id, lowest id first. Because ids are assigned
        // as the maximum plus one, this is the order in which Insert added them.
        String Query =  "SELECT *"+
                " FROM EvidenciaEspaciosContratados" +
                " WHERE EspacioContratadoVisitaId = "+String.valueOf(SpaceContartedId)+
                " ORDER BY EvidenciaEspacioContratadoId ASC";
        return  GetListEvidenceContractedSpace(sqlLite_Provider.ExecuteQuery(Query));
    }

    /**
     * Maps only the first cursor row (0 id, 1 visit id, 2 image). Returns null when there is no
     * row.
     */
    private EvidenceContractedSpace GetItemEvidenceContractedSpace(Cursor cursor) throws Exception{
        EvidenceContractedSpace evidContSpace = null;
        if (cursor != null)
        {
            if (cursor.moveToFirst()) {

                evidContSpace = new EvidenceContractedSpace();
                evidContSpace.set_evidenciaEspacioContratadoId(cursor.getInt(0));
                evidContSpace.set_EspacioContratadoVisitaId(cursor.getInt(1));
                evidContSpace.set_imagen(cursor.getBlob(2));

            }
        }
        cursor.close();
        return  evidContSpace;
    }

    /**
     * Applies the same positional mapping to every row. A null or empty cursor gives an empty
     * list.
     */
    private List<EvidenceContractedSpace> GetListEvidenceContractedSpace(Cursor cursor) throws Exception{

        List<EvidenceContractedSpace> lsEvidContSpace = new ArrayList<>();

        if (cursor != null)
        {
            if (cursor.moveToFirst()) {
                do {

                    EvidenceContractedSpace evidContSpace = new EvidenceContractedSpace();
                    evidContSpace.set_evidenciaEspacioContratadoId(cursor.getInt(0));
                    evidContSpace.set_EspacioContratadoVisitaId(cursor.getInt(1));
                    evidContSpace.set_imagen(cursor.getBlob(2));
                    lsEvidContSpace.add(evidContSpace);

                } while (cursor.moveToNext());
            }
            cursor.close();
        }
        return  lsEvidContSpace;
    }
}
