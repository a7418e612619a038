package com.quatevan.paxiaitgoretail_12.Entities.SW_Client_Reference.RouteSynchronize;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

/**
 * SOAP mapping of one material visit record. Indexes 0 to 5 are shared by getProperty and
 * getPropertyInfo and bounded by getPropertyCount, so all three change together.
 */
public class MaterialesVisita implements KvmSerializable{
    public long materialVisitaId = 0;
    public int cantidadReal = 0;
    public int exhibicion = 0;
    public int materialId = 0;
    public int detalleVisitaId = 0;
    public VectorEvidenciasMaterial evidenciasMaterials;

    public MaterialesVisita(){

    }

    /**
     * A null root or a missing element leaves the int fields at 0 and evidenciasMaterials at null.
     */
    public MaterialesVisita(SoapObject root){
        if(root != null){
            if(root.hasProperty("MaterialVisitaId")){
                Object obj = (Object) root.getProperty("MaterialVisitaId");
                // Only an exact SoapPrimitive is parsed from text, and empty or non-numeric text
                // throws NumberFormatException out of the constructor.
                if(obj !=null && obj.getClass().equals(SoapPrimitive.class)){
                    SoapPrimitive j = (SoapPrimitive) obj;
                    this.materialVisitaId = Long.parseLong(j.toString());
                }else if (obj != null && obj instanceof Number){
                    this.materialVisitaId = ((Number) obj).longValue();
                }
            }
            if(root.hasProperty("CantidadReal")){
                Object obj = (Object) root.getProperty("CantidadReal");
                if(obj !=null && obj.getClass().equals(SoapPrimitive.class)){
                    SoapPrimitive j = (SoapPrimitive) obj;
                    this.cantidadReal = Integer.parseInt(j.toString());
                }else if (obj != null && obj instanceof Number){
                    this.cantidadReal = (int) obj;
                }
            }
            if(root.hasProperty("Exhibicion")){
                Object obj = (Object) root.getProperty("Exhibicion");
                if(obj !=null && obj.getClass().equals(SoapPrimitive.class)){
                    SoapPrimitive j = (SoapPrimitive) obj;
                    this.exhibicion = Integer.parseInt(j.toString());
                }else if (obj != null && obj instanceof Number){
                    this.exhibicion = (int) obj;
                }
            }
            if(root.hasProperty("MaterialId")){
                Object obj = (Object) root.getProperty("MaterialId");
                if(obj !=null && obj.getClass().equals(SoapPrimitive.class)){
                    SoapPrimitive j = (SoapPrimitive) obj;
                    this.materialId = Integer.parseInt(j.toString());
                }else if (obj != null && obj instanceof Number){
                    this.materialId = (int) obj;
                }
            }
            if(root.hasProperty("DetalleVisitaId")){
                Object obj = (Object) root.getProperty("DetalleVisitaId");
                if(obj !=null && obj.getClass().equals(SoapPrimitive.class)){
                    SoapPrimitive j = (SoapPrimitive) obj;
                    this.detalleVisitaId = Integer.parseInt(j.toString());
                }else if (obj != null && obj instanceof Number){
                    this.detalleVisitaId = (int) obj;
                }
            }
            if (root.hasProperty("EvidenciasMaterials")) {
                // The element must be a nested SoapObject, since a primitive value fails the cast.
                // The collection is built from it by VectorEvidenciasMaterial.
                SoapObject oEvidenciasMaterials = (SoapObject) root.getProperty("EvidenciasMaterials");
                this.evidenciasMaterials = new VectorEvidenciasMaterial(oEvidenciasMaterials);
            }
        }
    }

    @Override
    public Object getProperty(int arg0) {
        switch(arg0){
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
        // Any index outside 0 to 5 yields null.
        return null;
    }

    @Override
    public int getPropertyCount() {
        // This must equal the six cases in getProperty and getPropertyInfo.
        return 6;
    }

    @Override
    public String getInnerText() {
        return null;
    }

    @Override
    public void getPropertyInfo(int arg0, Hashtable arg1, PropertyInfo arg2) {
        switch(arg0){
            case 0:
                // Only the record id is declared Long; the other scalars go out as int.
                arg2.type = Long.class;
                arg2.name = "MaterialVisitaId";
                break;
            case 1:
                arg2.type = PropertyInfo.INTEGER_CLASS;
                arg2.name = "CantidadReal";
                break;
            case 2:
                arg2.type = PropertyInfo.INTEGER_CLASS;
                arg2.name = "Exhibicion";
                break;
            case 3:
                arg2.type = PropertyInfo.INTEGER_CLASS;
                arg2.name = "MaterialId";
                break;
            case 4:
                arg2.type = PropertyInfo.INTEGER_CLASS;
                arg2.name = "DetalleVisitaId";
                break;
            case 5:
                arg2.type = PropertyInfo.VECTOR_CLASS;
                arg2.name = "EvidenciasMaterials";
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
