/*
 * Holds one row of an exhibition-space list and builds whole lists of rows from either
 * negotiated-space or contracted-space visit records. Each static builder walks its input in order
 * and copies into a new instance only the fields that record type has. It then numbers each row by
 * its position within a run of consecutive records that share a space type id. Fields a builder
 * does not copy keep Java defaults, so negotiated rows carry no date, product list or capture
 * flag, and contracted rows carry no image or visit-detail id.
 */
package com.quatevan.paxiaitgoretail_12.Resources;

import com.quatevan.paxiaitgoretail_12.Entities.SW_Client_Reference.SpaceContractedVisit;
import com.quatevan.paxiaitgoretail_12.Entities.SW_Client_Reference.SpaceNegotiatedVisit;
import com.quatevan.paxiaitgoretail_12.Entities.SW_Client_Reference.SpaceProductsVisit;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ItemExhibition {

    /**
     * Position of this row inside its run of equal space type ids, starting at 1; both builders
     * always overwrite it.
     */
    int count = 1;
    /**
     * Read and written only through getLastId and setLastId; neither builder touches it.
     */
    int lastId = 0;
    int detalleVisitaId;
    int espacioNegociadoVisitaId;
    int tipoEspacioId;
    byte[] imagenEvidencia;
    int espacioContratadoId;
    int espacioContratadoVisitaId;
    Date fechaActualizacion;
    List<SpaceProductsVisit> listSpaceProductsVisit;
    boolean capturado;

    public ItemExhibition() {
    }

    /**
     * Stores every argument as given, leaving lastId at 0.
     */
    public ItemExhibition(int count, int detalleVisitaId, int espacioNegociadoVisitaId, int tipoEspacioId, byte[] imagenEvidencia, int espacioContratadoId, int espacioContratadoVisitaId, Date fechaActualizacion, List<SpaceProductsVisit> listSpaceProductsVisit, boolean capturado) {
        this.count = count;
        this.detalleVisitaId = detalleVisitaId;
        this.espacioNegociadoVisitaId = espacioNegociadoVisitaId;
        this.tipoEspacioId = tipoEspacioId;
        this.imagenEvidencia = imagenEvidencia;
        this.espacioContratadoId = espacioContratadoId;
        this.espacioContratadoVisitaId = espacioContratadoVisitaId;
        this.fechaActualizacion = fechaActualizacion;
        this.listSpaceProductsVisit = listSpaceProductsVisit;
        this.capturado = capturado;
    }


    public int getdetalleVisitaid(){
        return detalleVisitaId;
    }
    /**
     * Returns the negotiated-space visit id, the same field setespacioNegociadoId writes.
     */
    public int getespacioNegociadoId(){
        return espacioNegociadoVisitaId;
    }
    public Date getfechaActualizacion(){
        return fechaActualizacion;
    }
    public byte[] getimagenEvidencia(){
        return imagenEvidencia;
    }
    public int getCount() { return count; }
    public int getLastId() { return lastId; }
    public int getespacioContratadoVisitaId() {return espacioContratadoVisitaId;}
    public int getespacioContratadoId(){return espacioContratadoId;}
    public int gettipoEspacioId(){return tipoEspacioId;}
    public List<SpaceProductsVisit> getlistSpaceProductsVisit(){return listSpaceProductsVisit;}
    public boolean getcapturado(){return capturado;}



    /**
     * Each setter stores its argument and returns that same value, so a call can sit inside an
     * expression.
     */
    public int setdetalleVisitaId (int setdetalleVisitaId){
        this.detalleVisitaId = setdetalleVisitaId;
        return setdetalleVisitaId;
    }
    public int setespacioNegociadoId (int setespacioNegociadoId){
        this.espacioNegociadoVisitaId = setespacioNegociadoId;
        return setespacioNegociadoId;
    }
    public byte[] setimagenEvidencia (byte[]setimagenEvidencia){
        this.imagenEvidencia = setimagenEvidencia;
        return setimagenEvidencia;
    }
    public int setLastId (int lastId) {
        this.lastId = lastId;
        return lastId;
    }
    public int setespacioContratadoVisitaId (int espacioContratadoVisitaId) {
        this.espacioContratadoVisitaId = espacioContratadoVisitaId;
        return espacioContratadoVisitaId;
    }
    public int setespacioContratadoId (int espacioContratadoId) {
        this.espacioContratadoId = espacioContratadoId;
        return espacioContratadoId;
    }
    public int settipoEspacioId (int settipoEspacioId){
        this.tipoEspacioId = settipoEspacioId;
        return settipoEspacioId;
    }
    public List<SpaceProductsVisit> setlistSpaceProductsVisit (List<SpaceProductsVisit> setlistSpaceProductsVisit){
        listSpaceProductsVisit = setlistSpaceProductsVisit;
        return setlistSpaceProductsVisit;
    }
    public boolean settcapturado (boolean settcapturado){
        this.capturado = settcapturado;
        return settcapturado;
    }



    //metodo para espacio negociada
    public static ArrayList<ItemExhibition> lstNegociada(List<SpaceNegotiatedVisit> SpaceNego){

        ArrayList<ItemExhibition> lstNego = new ArrayList<>();
        // lstId and count track the current run: a record with the same space type id as the one
        // before raises count, and any other id resets both. Types 3, 3, 5, 3 in input order give
        // counts 1, 2, 1, 1, because only neighbours are compared and the order is never changed.
        int lstId = 0;
        int count = 1;

        // An empty list yields an empty result; a null list throws NullPointerException here.
        for (SpaceNegotiatedVisit cn : SpaceNego ){
            ItemExhibition item = new ItemExhibition();
            item.tipoEspacioId = cn.get_tipoEspacioId();
            item.espacioNegociadoVisitaId = cn.get_espacioNegociadoVisitaId();
            item.detalleVisitaId = cn.get_detalleVisitaId();
            item.imagenEvidencia = cn.get_imagenEvidencia();

            if (lstId == cn.get_tipoEspacioId()){
                count++;
                item.count = count;
            }else{
                item.count=1;
                count = 1;
                // Remembering the new type lets the next record with the same type continue this
                // run.
                lstId = cn.get_tipoEspacioId();
            }
            lstNego.add(item);
        }
        return lstNego;
    }

    //metodo para espacio contratada
    public  static ArrayList<ItemExhibition> lstContratada(List<SpaceContractedVisit> SpaceNego) {
        ArrayList<ItemExhibition> lstNego = new ArrayList<>();
        // Uses the same run numbering as lstNegociada and stores whatever the contracted record's
        // getters return.
        int lstId = 0;
        int count = 1;
        for (SpaceContractedVisit cn : SpaceNego){
            ItemExhibition item = new ItemExhibition();
            item.tipoEspacioId = cn.get_tipoEspacioId();
            item.espacioContratadoId = cn.get_espacioContratadoId();
            item.espacioContratadoVisitaId = cn.get_espacioContratadoVisitaId();
            item.fechaActualizacion = cn.get_fechaActualizacion();
            item.listSpaceProductsVisit = cn.get_listSpaceProductsVisit();
            item.capturado = cn.is_capturado();

            if (lstId == cn.get_tipoEspacioId()){
                count++;
                item.count = count;
            }else{
                item.count=1;
                count = 1;
                lstId = cn.get_tipoEspacioId();
            }
            lstNego.add(item);
        }
        return lstNego;
    }
}
