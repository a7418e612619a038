/*
 * Stores evidence images for visited materials in the EvidenciaMaterial table through the
 * inherited sqlLite_Provider, and maps query cursors back into MaterialEvidence objects. Insert is
 * an upsert: it looks the row up with GetById and, only for a new row, asks GetLastId for the next
 * id. Every read builds a SQL string and passes the resulting cursor to one of two private
 * mappers, which close it, so callers receive plain objects or lists. The mappers read columns by
 * position, so they rely on the table keeping the order id, image, visit link.
 */
package com.quatevan.paxiaitgoretail_12.Data.Repositories.SqlLite;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.quatevan.paxiaitgoretail_12.Entities.Local.MaterialEvidence;

import java.util.ArrayList;
import java.util.List;

public class Repository_SqlLite_MaterialEvidence extends Repository_SqlLite_Base implements IRepository_SqlLite<MaterialEvidence> {

    public Repository_SqlLite_MaterialEvidence(Context context) {
        super(context);
    }

    @Override
    public Boolean Insert(MaterialEvidence entity) throws Exception {
        try
        {
            // Only image and visit link go in here, and the id column is added for a new row
            // alone, so an update rewrites those two columns and leaves the key unchanged.
            ContentValues nvComponents = new ContentValues();
            nvComponents.put("Imagen", entity.get_imagen());
            // A visit id of -1 is stored as NULL, leaving the evidence row without a link to a
            // visit record.
            nvComponents.put("MaterialVisitaId", entity.get_materialVisitaId() == -1 ? null : entity.get_materialVisitaId());

            // The existence check uses the entity's own id. A new row gets one past the current
            // highest id: on an empty table GetLastId gives 0, so the first row gets 1; with ids 3
            // and 7 present, the next is 8. An existing row keeps its id.
            if(GetById(entity.get_evidenciaMaterialId()) == null) {
               nvComponents.put("EvidenciaMaterialId", GetLastId() + 1);
               sqlLite_Provider.ExecuteInsert("EvidenciaMaterial", nvComponents);
            } else
                sqlLite_Provider.ExecuteUpdate("EvidenciaMaterial", nvComponents,
                        "EvidenciaMaterialId = ?",
                        new String[]{ String.valueOf(entity.get_evidenciaMaterialId()) }
                        );

            return true;
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }

        return false;
    }

    /**
     * Returns false when any row could not be saved.
     */
    @Override
    public Boolean InsertAll(List<MaterialEvidence> entities) throws Exception {
        Boolean bRet = true;
        // Every entity is still attempted after a failure, and an empty list returns true.
        for (MaterialEvidence entity : entities)
            if (!Insert(entity))
                bRet = false;

        return bRet;
    }

    @Override
    public Boolean update(MaterialEvidence entity) throws Exception {
        return null;
    }

    @Override
    public MaterialEvidence GetById(int id) throws Exception {

        // Returns null when no row has this id, which is the test Insert uses to choose between
        // insert and update.
        String sSQL  = "SELECT * " +
                " FROM EvidenciaMaterial " +
                        " WHERE EvidenciaMaterialId = " + String.valueOf(id);

        return this.GetItemMaterialEvidence(sqlLite_Provider.ExecuteQuery(sSQL));
    }

    @Override
    public List<MaterialEvidence> GetAll() throws Exception {

        String sSQL  = "SELECT * FROM EvidenciaMaterial";

        return this.GetListMaterialEvidence(sqlLite_Provider.ExecuteQuery(sSQL));
    }

    @Override
    public Boolean Remove(MaterialEvidence entity) throws Exception {
        return null;
    }

    @Override
    public MaterialEvidence GetLast() throws Exception {

        // Sorting by id descending while mapping only the first row yields the row with the
        // highest id, or null on an empty table.
        String sSQL  = "SELECT * FROM EvidenciaMaterial ORDER BY EvidenciaMaterialId DESC" ;

        return this.GetItemMaterialEvidence(sqlLite_Provider.ExecuteQuery(sSQL));
    }

    @Override
    public int GetLastId() throws Exception {

        String sSQL  = "SELECT * FROM EvidenciaMaterial ORDER BY EvidenciaMaterialId DESC" ;

        // Same descending query as GetLast; only the id of the top row is kept.
        MaterialEvidence material  = this.GetItemMaterialEvidence(sqlLite_Provider.ExecuteQuery(sSQL));

        return material != null ? material.get_evidenciaMaterialId() : 0;
    }

    public List<MaterialEvidence> GetMaterialEvidenceIdByMaterialVisitIdAndMaterialId (int matvisitId, int materialId ) throws Exception {
        // Because em comes first in FROM, SELECT * places EvidenciaMaterial's three columns at
        // positions 0 to 2, which is where the list mapper reads them. The WHERE fixes the visit
        // id, so rows come back only when that visit record also has the given material id.
        String sSQL =

                "SELECT *  FROM EvidenciaMaterial em " +
                        " INNER JOIN MaterialesVisita mv " +
                        " on em.MaterialVisitaId = mv.MaterialVisitaId " +
                        " WHERE mv.MaterialVisitaId = " + matvisitId  +
                        " AND mv.MaterialId = " + materialId;


        return this.GetListMaterialEvidence(sqlLite_Provider.ExecuteQuery(sSQL));
    }

    public int RemoveAll()
    {
        // No where clause or arguments are passed, so the delete is not limited to any visit; the
        // method below is the filtered form.
        return
                sqlLite_Provider.Delete("EvidenciaMaterial", null, null);
    }

    public int RemoveAllByMaterialVisitaId(int MaterialVisitaId) throws Exception {
        // The visit id is bound through the ? placeholder as a string argument.
        return sqlLite_Provider.Delete("EvidenciaMaterial", "MaterialVisitaId = ?", new String[] { String.valueOf(MaterialVisitaId) });
    }

    public List<MaterialEvidence> GetByMateriaVisitaId(int matVisitid) throws Exception {
        // Returns an empty list, never null, when the visit has no evidence rows.
        String sSQL  = "SELECT * FROM EvidenciaMaterial " +
                " WHERE MaterialVisitaId = " + matVisitid;

        return this.GetListMaterialEvidence(sqlLite_Provider.ExecuteQuery(sSQL));
    }

    private MaterialEvidence GetItemMaterialEvidence(Cursor cursor) throws Exception
    {
        // Only the first cursor row is mapped and extra rows are ignored. The cursor is closed on
        // both the found and the not-found path, so callers must not use it afterwards.
        if (cursor != null && cursor.moveToFirst())
        {
            MaterialEvidence matEvidence = new MaterialEvidence();

            matEvidence.set_evidenciaMaterialId(cursor.getInt(0));
            // Column 1 is read as a blob, the same column Insert fills from get_imagen.
            matEvidence.set_imagen(cursor.getBlob(1));
            matEvidence.set_materialVisitaId(cursor.getInt(2));

            if (cursor != null) cursor.close();
            return matEvidence;
        }

        if (cursor != null) cursor.close();
        return null;
    }

    private List<MaterialEvidence> GetListMaterialEvidence(Cursor cursor) throws Exception {

        List<MaterialEvidence> lsMatEvidence = new ArrayList<>();

        // Walks every row with moveToFirst and moveToNext; a null or empty cursor gives an empty
        // list rather than null.
        if (cursor != null && cursor.moveToFirst()) {
            do {
                MaterialEvidence matEvidence = new MaterialEvidence();

                matEvidence.set_evidenciaMaterialId(cursor.getInt(0));
                matEvidence.set_imagen(cursor.getBlob(1));
                matEvidence.set_materialVisitaId(cursor.getInt(2));

                lsMatEvidence.add(matEvidence);

            } while ( cursor.moveToNext() );
        }

        if (cursor != null) cursor.close();
        return lsMatEvidence;
    }
}
