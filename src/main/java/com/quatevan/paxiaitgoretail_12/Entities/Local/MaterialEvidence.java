/*
 * Plain data holder pairing an evidence image with the material-visit id it belongs to, plus its
 * own id.
 */
package com.quatevan.paxiaitgoretail_12.Entities.Local;

public class MaterialEvidence
{
    public MaterialEvidence(int evidenciaMaterialId, byte[] imagen, int materialVisitaId)
    {
        this._EvidenciaMaterialId = evidenciaMaterialId;
        this._Imagen = imagen;
        this._MaterialVisitaId = materialVisitaId;
    }

    public MaterialEvidence(){}

    //#region Properties
    int _EvidenciaMaterialId;
    /**
     * Stored and returned by reference with no copy; the empty constructor leaves it null and both
     * ids at 0.
     */
    byte[] _Imagen;
    int _MaterialVisitaId;

    public int get_evidenciaMaterialId() {
        return _EvidenciaMaterialId;
    }

    public void set_evidenciaMaterialId(int _evidenciaMaterialId) {
        this._EvidenciaMaterialId = _evidenciaMaterialId;
    }

    public byte[] get_imagen() {
        return _Imagen;
    }

    public void set_imagen(byte[] _imagen) {
        this._Imagen = _imagen;
    }

    public int get_materialVisitaId() {
        return _MaterialVisitaId;
    }

    public void set_materialVisitaId(int _materialVisitaId) {
        this._MaterialVisitaId = _materialVisitaId;
    }

    //#endregion
}
