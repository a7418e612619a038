/*
 * Keeps Materiales rows in local SQLite through sqlLite_Provider and looks them up by visit
 * detail. Insert and InsertAll upsert by the entity's own MaterialId. Reads use two positional
 * mappers, one for the first row and one for all rows, and each closes its cursor.
 * GetMaterialsIdByDetailVisitId joins through MaterialesVisita and DetalleVisita and reuses the
 * list mapper. That works because SELECT * lists the Materiales columns first.
 */
package com.quatevan.paxiaitgoretail_12.Data.Repositories.SqlLite;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.quatevan.paxiaitgoretail_12.Entities.SW_Client_Reference.Materials;
import com.quatevan.paxiaitgoretail_12.Resources.Tools;

import java.util.ArrayList;
import java.util.List;

public class Repository_SqlLite_Material extends Repository_SqlLite_Base implements IRepository_SqlLite<Materials> {

    public Repository_SqlLite_Material(Context context){
        super(context);
    }

    @Override
    public Boolean Insert(Materials entity) throws Exception {
        Boolean bRet;
        try
        {
            ContentValues values = new ContentValues();

            values.put("MaterialId",entity.get_materialId());
            values.put("Nombre", entity.get_Nombre());
            values.put("Descripcion", entity.get_Descripcion());
            values.put("Imagen", entity.get_Imagen());
            values.put("EstadoRegistro", entity.get_EstadoRegistro());
            // The update date is written as the text that Tools.ParserFormatter_DateToString
            // produces.
            values.put("FechaActualizacion", Tools.ParserFormatter_DateToString(entity.get_FechaActualizacion()));

            // A missing MaterialId is inserted, while an existing one has all six columns
            // overwritten. Any exception in this step turns the result into false.
            if (GetById(entity.get_materialId()) == null)
                sqlLite_Provider.ExecuteInsert("Materiales", values);
            else
                sqlLite_Provider.ExecuteUpdate("Materiales", values, "MaterialId = ?", new String[] { String.valueOf(entity.get_materialId()) });
            bRet = true;
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
            bRet = false;
        }
        return bRet;
    }

    @Override
    public Boolean InsertAll(List<Materials> entities) throws Exception {
        // False when any row could not be saved.
        Boolean bRet = true;
        for (Materials material : entities)
            if (!Insert(material))
                bRet = false;

        return bRet;
    }

    @Override
    public Materials GetById(int Id) throws Exception {
        String Query =  "SELECT * "+
                " FROM Materiales" +
                " WHERE MaterialId = "+String.valueOf(Id);

        return GetItemMaterial(sqlLite_Provider.ExecuteQuery(Query));
    }

    @Override
    public List<Materials> GetAll() throws Exception {
        // The mapped rows are copied into a fresh list before returning.
        List<Materials> lsnaterial  = new ArrayList<>();
        String Query = "SELECT * FROM Materiales";
        lsnaterial.addAll(GetListMateriales(sqlLite_Provider.ExecuteQuery(Query)));
        return lsnaterial;
    }

    @Override
    public Boolean update(Materials entity) throws Exception {
        return false;
    }

    @Override
    public Boolean Remove(Materials entity) throws Exception {
        return false;
    }

    @Override
    public Materials GetLast() throws Exception {
        return null;
    }

    @Override
    public int GetLastId() throws Exception {
        // The largest MaterialId comes first and is the only row mapped. An empty table answers 1.
        String Query = "SELECT * FROM Materiales ORDER BY MaterialId DESC";
        Materials materials = GetItemMaterial(sqlLite_Provider.ExecuteQuery(Query));
        return  (materials != null)?materials.get_materialId():1;
    }

    public List<Materials> GetMaterialsIdByDetailVisitId(int DetailVisitId) throws Exception {
        // Yields one result row per matching MaterialesVisita link, so a material linked twice to
        // the detail appears twice. Links whose DetalleVisita row is absent are dropped by the
        // inner join. Results are sorted by material name.
        String Query =  "SELECT * "+
                " FROM Materiales m " +
                " INNER JOIN MaterialesVisita mv " +
                " on mv.MaterialId = m.MaterialId" +
                " INNER JOIN DetalleVisita dt " +
                " on dt.DetalleVisitaId = mv.DetalleVisitaId" +
                " WHERE mv.DetalleVisitaId = "+String.valueOf(DetailVisitId) +
                " ORDER BY m.Nombre ASC";
        return GetListMateriales(sqlLite_Provider.ExecuteQuery(Query));
    }

    /**
     * Maps the first row only: 0 MaterialId, 1 Nombre, 2 Descripcion, 3 Imagen, 4 EstadoRegistro.
     * No update date is read back. The result is null for a null or empty cursor.
     */
    private Materials GetItemMaterial(Cursor cursor) throws Exception{
        Materials materials = null;
        if (cursor != null)
        {
            if (cursor.moveToFirst()) {
                materials = new Materials();
                materials.set_materialId(cursor.getInt(0));
                materials.set_Nombre(cursor.getString(1));
                materials.set_Descripcion(cursor.getString(2));
                materials.set_Imagen(cursor.getBlob(3));
                // EstadoRegistro is stored as 0/1
                materials.set_EstadoRegistro(Boolean.valueOf(cursor.getInt(4) == 1));
            }
        }
        if (cursor != null) cursor.close();
        return materials;
    }
    /**
     * Applies the same mapping to every row. A null or empty cursor gives an empty list.
     */
    private List<Materials> GetListMateriales(Cursor cursor) throws Exception{
        List<Materials> lsMat = new ArrayList<>();
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                do {
                    Materials material = new Materials();
                    material.set_materialId(cursor.getInt(0));
                    material.set_Nombre(cursor.getString(1));
                    material.set_Descripcion(cursor.getString(2));
                    material.set_Imagen(cursor.getBlob(3));
                    material.set_EstadoRegistro(cursor.getInt(4) == 1);
                    lsMat.add(material);

                } while (cursor.moveToNext());
            }
        }
        if (cursor != null) cursor.close();
        return lsMat;
    }
}
