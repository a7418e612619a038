/*
 * Plain data holder for one evidence image linked to a contracted-space visit, with its own id,
 * the visit id, the image bytes and an update date. The fields are package-private and reachable
 * directly from this package.
 */
package com.quatevan.paxiaitgoretail_12.Entities.Local;

import java.util.Date;

    public class EvidenceContractedSpace
    {
        public EvidenceContractedSpace(int evidenciaEspacioContratadoId, int espacioContratadoVisitaId, byte[] imagen, Date fechaActualizacion)
        {
            this._EvidenciaEspacioContratadoId = evidenciaEspacioContratadoId;
            this._EspacioContratadoVisitaId = espacioContratadoVisitaId;
            this._Imagen = imagen;
            this._FechaActualizacion = fechaActualizacion;
        }

        /**
         * Leaves both ids at 0 and the image and date at null until the setters run.
         */
        public EvidenceContractedSpace(){}

        int _EvidenciaEspacioContratadoId;
        int _EspacioContratadoVisitaId;
        /**
         * The byte array is stored and returned by reference, so a caller that edits the array
         * after set_imagen or get_imagen changes the stored image.
         */
        byte[] _Imagen;
        Date _FechaActualizacion;

        //#region Propiedades
        public int get_evidenciaEspacioContratadoId() {
            return _EvidenciaEspacioContratadoId;
        }

        public void set_evidenciaEspacioContratadoId(int _evidenciaEspacioContratadoId) {
            this._EvidenciaEspacioContratadoId = _evidenciaEspacioContratadoId;
        }

        public int get_EspacioContratadoVisitaId() {
            return _EspacioContratadoVisitaId;
        }

        public void set_EspacioContratadoVisitaId(int _EspacioContratadoVisitaId) {
            this._EspacioContratadoVisitaId = _EspacioContratadoVisitaId;
        }

        public byte[] get_imagen() {
            return _Imagen;
        }

        public void set_imagen(byte[] _imagen) {
            this._Imagen = _imagen;
        }

        public Date get_FechaActualizacion() {
            return _FechaActualizacion;
        }

        public void set_FechaActualizacion(Date _FechaActualizacion) {
            this._FechaActualizacion = _FechaActualizacion;
        }


        //#endregion
    }
