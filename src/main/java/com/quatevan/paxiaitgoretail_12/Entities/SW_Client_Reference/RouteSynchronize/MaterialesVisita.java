/*
 * Exchanges one record with a SOAP service through ksoap2. The SoapObject constructor reads five
 * numeric properties and one nested list, and getProperty, getPropertyInfo and getPropertyCount
 * expose the same six values by index 0 to 5 for serialization. Numeric values come from
 * SoapPrimitive text or a Number, and the list is handed whole to VectorEvidenciasMaterial. The
 * index order of the two switches must stay in step.
 */
package com.quatevan.paxiaitgoretail_12.Entities.SW_Client_Reference.RouteSynchronize;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class MaterialesVisita implements KvmSerializable{
    /**
     * Absent properties leave these at 0, so a zero does not prove the response carried the value.
     */
    public long materialVisitaId = 0;
    public int cantidadReal = 0;
    public int exhibicion = 0;
    public int materialId = 0;
    public int detalleVisitaId = 0;
    /**
     * Null unless the response holds EvidenciasMaterials; while null, getProperty index 5 returns
     * null.
     */
    public VectorEvidenciasMaterial evidenciasMaterials;

    public MaterialesVisita(){

    }

    /**
     * A null root keeps every default; each read is guarded by hasProperty, so missing elements
     * are skipped.
     */
    public MaterialesVisita(SoapObject root){
        if(root != null){
            if(root.hasProperty("MaterialVisitaId")){
                Object obj = root.getProperty("MaterialVisitaId");
                // Text such as "4521" becomes 4521L; text that is not a valid long throws
                // NumberFormatException out of the constructor.
                if(obj !=null && obj.getClass().equals(SoapPrimitive.class)){
                    this.materialVisitaId = Long.parseLong(obj.toString());
                }else if (obj != null && obj instanceof Number){
                    this.materialVisitaId = ((Number) obj).longValue();
                }
            }
            if(root.hasProperty("CantidadReal")){
                Object obj = root.getProperty("CantidadReal");
                if(obj !=null && obj.getClass().equals(SoapPrimitive.class)){
                    // int fields go through Integer.parseInt, so a value above 2147483647 throws
                    // instead of wrapping.
                    this.cantidadReal = Integer.parseInt(obj.toString());
                }else if (obj != null && obj instanceof Number){
                    this.cantidadReal = (int) obj;
                }
            }
            if(root.hasProperty("Exhibicion")){
                Object obj = root.getProperty("Exhibicion");
                if(obj !=null && obj.getClass().equals(SoapPrimitive.class)){
                    this.exhibicion = Integer.parseInt(obj.toString());
                }else if (obj != null && obj instanceof Number){
                    this.exhibicion = (int) obj;
                }
            }
            if(root.hasProperty("MaterialId")){
                Object obj = root.getProperty("MaterialId");
                if(obj !=null && obj.getClass().equals(SoapPrimitive.class)){
                    this.materialId = Integer.parseInt(obj.toString());
                }else if (obj != null && obj instanceof Number){
                    this.materialId = (int) obj;
                }
            }
            if(root.hasProperty("DetalleVisitaId")){
                Object obj = root.getProperty("DetalleVisitaId");
                if(obj !=null && obj.getClass().equals(SoapPrimitive.class)){
                    this.detalleVisitaId = Integer.parseInt(obj.toString());
                }else if (obj != null && obj instanceof Number){
                    this.detalleVisitaId = (int) obj;
                }
            }
            if (root.hasProperty("EvidenciasMaterials")) {
                // The cast has no type check, so a property that is not a SoapObject throws
                // ClassCastException.
                SoapObject oEvidenciasMaterials = (SoapObject) root.getProperty("EvidenciasMaterials");
                this.evidenciasMaterials = new VectorEvidenciasMaterial(oEvidenciasMaterials);
            }
        }
    }

    @Override
    public Object getProperty(int index) {
        // Index order must match getPropertyInfo case by case, since ksoap2 pairs each value with
        // the name and type of the same index.
        switch(index){
            case 0:
                return this.materialVisitaId;
            case 1:
                return this.cantidadReal;
            case 2:
                return this.exhibicion;
            case 3:
                return this.materialId;
            case 4:
                return this.detalleVisitaId;
            case 5:
                return this.evidenciasMaterials;
        }
        // Indexes outside 0 to 5 give null.
        return null;
    }

    @Override
    public int getPropertyCount() {
        // Must equal the six cases of both switches; ksoap2 asks for indexes 0 through 5.
        return 6;
    }

    @Override
    public String getInnerText() {
        return null;
    }

    @Override
    public void getPropertyInfo(int index, Hashtable arg1, PropertyInfo info) {
        // Names here match the keys the constructor reads, so a parsed object serializes back
        // under the same element names.
        switch(index){
            case 0:
                info.type = Long.class;
                info.name = "MaterialVisitaId";
                break;
            case 1:
                info.type = PropertyInfo.INTEGER_CLASS;
                info.name = "CantidadReal";
                break;
            case 2:
                info.type = PropertyInfo.INTEGER_CLASS;
                info.name = "Exhibicion";
                break;
            case 3:
                info.type = PropertyInfo.INTEGER_CLASS;
                info.name = "MaterialId";
                break;
            case 4:
                info.type = PropertyInfo.INTEGER_CLASS;
                info.name = "DetalleVisitaId";
                break;
            case 5:
                // The nested list is declared VECTOR_CLASS and is written from the
                // VectorEvidenciasMaterial held in the field.
                info.type = PropertyInfo.VECTOR_CLASS;
                info.name = "EvidenciasMaterials";
                break;
            default:
                break;
        }
    }

    @Override
    public void setInnerText(String arg0) {

    }

    @Override
    public void setProperty(int arg0, Object arg1) {

    }

}
