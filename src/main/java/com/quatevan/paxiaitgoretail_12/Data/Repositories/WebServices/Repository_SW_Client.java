/*
 * Calls the GoRetail SOAP client service and turns each ksoap2 SoapObject reply into the app's
 * entity objects. Every public method builds a fresh GoRetail_SW_Client_Reference on the URL read
 * once in the constructor, makes one remote call and maps the reply field by field, so the
 * instance holds no state beyond that URL. Most reads go through getPropertySafely with a default,
 * -1 for ids and empty text for strings, so an absent field becomes that default wherever the
 * default itself parses; reads through getProperty by name have no default. List methods walk the
 * reply's children by index and keep the service's order, the route method walks a nested tree of
 * visits and their child lists, and the Set methods only report whether the service answered.
 */
package com.quatevan.paxiaitgoretail_12.Data.Repositories.WebServices;

import android.util.Base64;

import com.quatevan.paxiaitgoretail_12.Entities.SW_Client_Reference.CatalogPrices;
import com.quatevan.paxiaitgoretail_12.Entities.SW_Client_Reference.Categorie;
import com.quatevan.paxiaitgoretail_12.Entities.SW_Client_Reference.Chain;
import com.quatevan.paxiaitgoretail_12.Entities.SW_Client_Reference.Formats;
import com.quatevan.paxiaitgoretail_12.Entities.SW_Client_Reference.Materials;
import com.quatevan.paxiaitgoretail_12.Entities.SW_Client_Reference.MaterialsVisit;
import com.quatevan.paxiaitgoretail_12.Entities.SW_Client_Reference.Person;
import com.quatevan.paxiaitgoretail_12.Entities.SW_Client_Reference.ProductPromotionVisit;
import com.quatevan.paxiaitgoretail_12.Entities.SW_Client_Reference.Products;
import com.quatevan.paxiaitgoretail_12.Entities.SW_Client_Reference.PromoterRoute;
import com.quatevan.paxiaitgoretail_12.Entities.SW_Client_Reference.RouteSynchronize.RutaPromotor;
import com.quatevan.paxiaitgoretail_12.Entities.SW_Client_Reference.SpaceContractedVisit;
import com.quatevan.paxiaitgoretail_12.Entities.SW_Client_Reference.SpacePlanogramVisit;
import com.quatevan.paxiaitgoretail_12.Entities.SW_Client_Reference.SpaceProductsVisit;
import com.quatevan.paxiaitgoretail_12.Entities.SW_Client_Reference.SpaceType;
import com.quatevan.paxiaitgoretail_12.Entities.SW_Client_Reference.Stores;
import com.quatevan.paxiaitgoretail_12.Entities.SW_Client_Reference.Tour;
import com.quatevan.paxiaitgoretail_12.Entities.SW_Client_Reference.UserInfo;
import com.quatevan.paxiaitgoretail_12.Entities.SW_Client_Reference.VisitDetail;
import com.quatevan.paxiaitgoretail_12.Resources.Tools;
import com.quatevan.paxiaitgoretail_12.Security.Configuration;
import com.quatevan.paxiaitgoretail_12.Services.Web.GoRetail_SW_Client_Reference;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class Repository_SW_Client {
    /**
     * Endpoint for every service call. It is assigned only in the constructor, so a later change
     * in Configuration is not seen by an existing instance.
     */
    private String UrlSW;
    public Repository_SW_Client(){
        UrlSW= Configuration.get_url_SwClient();
    }

   /**
    * Maps the authentication reply into a UserInfo with its nested Person. Ids absent from the
    * reply become -1 and text fields become empty strings.
    */
   public UserInfo AuthenticateMobilUser(String userName, String password) throws Exception{
        UserInfo usrInfo = new UserInfo();
        //Obtenemos los datos de usuario e instanciamos nuestra entidad
        SoapObject responce_usrInfo = new GoRetail_SW_Client_Reference(UrlSW).AuthenticateMobilUser(userName, password);
        usrInfo.set_UsuarioId(Integer.parseInt(responce_usrInfo.getPropertySafely("_UsuarioId", "-1").toString()));
        usrInfo.set_NombreUsuario(responce_usrInfo.getPropertySafely("_NombreUsuario", "").toString());
        usrInfo.set_Contrasena(responce_usrInfo.getPropertySafely("_Contrasena").toString());
        // Boolean.parseBoolean returns true only for the text "true" in any case, so the "-1"
        // default, and any numeric flag, is stored as false.
        usrInfo.set_Activo(Boolean.parseBoolean(responce_usrInfo.getPropertySafely("_Activo", "-1").toString()));
        usrInfo.set_PersonaId(Integer.parseInt(responce_usrInfo.getPropertySafely("_PersonaId", "-1").toString()));
        usrInfo.set_RolId(Integer.parseInt(responce_usrInfo.getPropertySafely("_RolId", "-1").toString()));
        usrInfo.set_FechaActualizacion(Tools.ParserFormatter_Date(responce_usrInfo.getPropertySafely("_FechaActualizacion", "").toString()));
        usrInfo.set_FechaInicio(Tools.ParserFormatter_Date(responce_usrInfo.getPropertySafely("_FechaInicio", "").toString()));
        usrInfo.set_FechaFin(Tools.ParserFormatter_Date(responce_usrInfo.getPropertySafely("_FechaFin", "").toString()));

        // When the reply has no _Persona, an empty SoapObject is used instead, so every lookup
        // below falls back to its default: the Person then carries ids of -1, a record state of -1
        // and empty strings rather than being null.
        SoapObject soPerson = (SoapObject)responce_usrInfo.getPropertySafely("_Persona", new SoapObject());
        Person person = new Person();
        person.set_personaId(Integer.parseInt(soPerson.getPropertySafely("_PersonaId", "-1").toString()));
        person.set_clave(soPerson.getPropertySafely("Clave", "").toString());
        person.set_nombre(soPerson.getPropertySafely("_Nombre", "").toString());
        person.set_apellidoPaterno(soPerson.getPropertySafely("_ApellidoPaterno", "").toString());
        person.set_apellidoMaterno(soPerson.getPropertySafely("_ApellidoMaterno", "").toString());
        person.set_calle(soPerson.getPropertySafely("_Calle", "").toString());
        person.set_numero(soPerson.getPropertySafely("_Numero", "").toString());
        person.set_telefono(soPerson.getPropertySafely("_Telefono", "").toString());
        person.set_celular(soPerson.getPropertySafely("_Celular", "").toString());
        person.set_correo(soPerson.getPropertySafely("_Correo", "").toString());
        person.set_personaPadreId(Integer.parseInt(soPerson.getPropertySafely("_PersonaPadreId", "-1").toString()));
        person.set_estadoRegistro(Integer.parseInt(soPerson.getPropertySafely("_EstadoRegistro", "-1").toString()));

        usrInfo.set_Persona(person);

        return usrInfo;
   }

   /**
    * Passes lastUpdate and isComplete straight to the service and maps each child of the reply to
    * a Products object, in the order the service sends them.
    */
   public List<Products> GetList_Productos(Date lastUpdate, Boolean isComplete) throws Exception {
       SoapObject response_prods = new GoRetail_SW_Client_Reference(UrlSW).GetSynchronizeProductos(lastUpdate, isComplete);
       List<Products> lsProductos = new ArrayList<>();
       int LenghtElements = response_prods.getPropertyCount();
       for (int i=0; i<LenghtElements; i++){
           // The cast sits outside the try block, so a child that is not a SoapObject throws
           // ClassCastException and ends the whole call instead of skipping one product.
           SoapObject soProducts = (SoapObject) response_prods.getProperty(i);
           Products products = new Products();
           // A parse failure in any field is caught per product: the stack trace is printed and
           // the product is still added with whatever setters ran before the failure, so one bad
           // row does not stop the rest of the list.
           try {
               products.set_ProductoId(Integer.parseInt(soProducts.getPropertySafely("_ProductoId","-1").toString()));
               products.set_Clave(soProducts.getPropertySafely("_Clave","").toString());
               products.set_Descripcion(soProducts.getPropertySafely("_Descripcion","").toString());
               // Images arrive as Base64 text. An absent image gives the empty string, which
               // decodes to an empty byte array; flag 0 is Base64.DEFAULT.
               products.set_Imagen(Base64.decode(soProducts.getPropertySafelyAsString("_Imagen","").getBytes("utf-8"), 0));
               products.set_ProductoCompetencia(soProducts.getPropertySafely("_ProductoCompetencia","").toString());
               products.set_ImagenProductoCompetencia(Base64.decode(soProducts.getPropertySafelyAsString("_ImagenCompetencia","").getBytes("utf-8"), 0));
               products.set_EstadoRegistro(Integer.parseInt(soProducts.getPropertySafely("_EstadoRegistro","-1").toString()));
               products.set_RelacionPrecio(Integer.parseInt(soProducts.getPropertySafely("_RelacionPrecioId","-1").toString()));
               products.set_CategoriaId(Integer.parseInt(soProducts.getPropertySafely("_CategoriaId","-1").toString()));
               products.set_Nuevo(Integer.parseInt(soProducts.getPropertySafely("_Nuevo","-1").toString()));
               products.set_CodigoBarras(soProducts.getPropertySafely("_CodigoBarras","").toString());
               products.set_CatalogoPrecioId(Integer.parseInt(soProducts.getPropertySafely("_CatalogoPrecioId","-1").toString()));
           }catch (Exception ex){
               ex.printStackTrace();
           }
           lsProductos.add(products);
       }
       return  lsProductos;
   }
    //WebServicesSW de Rutas
   public PromoterRoute GetPromoterRouteSynchronize(Date DateNow, int PromotorId) throws Exception {
       SoapObject response_PromRoute = new GoRetail_SW_Client_Reference(UrlSW).GetPromoterRouteSynchronize(DateNow, PromotorId);

       PromoterRoute promRoute = new PromoterRoute();
       promRoute.set_rutaPromotorId(Integer.parseInt(response_PromRoute.getPropertySafely("_RutaPromotorId", "-1").toString()));
       promRoute.set_fecha(Tools.ParserFormatter_Date(response_PromRoute.getPropertySafely("_Fecha", "").toString()));
       promRoute.set_promotorId(Integer.parseInt(response_PromRoute.getPropertySafely("_PromotorId", "-1").toString()));
       promRoute.set_rutaId(Integer.parseInt(response_PromRoute.getPropertySafely("_RutaId", "-1").toString()));
       promRoute.set_estadoRegistro(Integer.parseInt(response_PromRoute.getPropertySafely("_EstadoRegistro").toString()));

       List<VisitDetail> lsVisDet = new ArrayList<>();
       SoapObject response_VisDet = (SoapObject) response_PromRoute.getPropertySafely("_DetalleVisitas");
       // Visit details are read by index, so they keep the service's order; the sequence fields
       // parsed below are stored as given and do not reorder them.
       for (int i = 0; i<response_VisDet.getPropertyCount(); i++){
           SoapObject soVisDet = (SoapObject) response_VisDet.getProperty(i);
           VisitDetail visdet = new VisitDetail();
           visdet.set_detalleVisitaId(Integer.parseInt(soVisDet.getPropertySafely("_DetalleVisitaId", "-1").toString()));
           visdet.set_secuencia(Integer.parseInt(soVisDet.getPropertySafely("_Secuencia").toString()));
           visdet.set_inicioVisita(Tools.ParserFormatter_Date(soVisDet.getPropertySafely("_InicioVisita", "").toString()));
           visdet.set_finVisita(Tools.ParserFormatter_Date(soVisDet.getPropertySafely("_FinVisita", "").toString()));
           visdet.set_latitud(Double.parseDouble(soVisDet.getPropertySafely("_Latitud").toString()));
           visdet.set_longitud(Double.parseDouble(soVisDet.getPropertySafely("_Longitud").toString()));
           // The route id is copied from the parent already mapped above, not read from the
           // visit's own data, so when _RutaPromotorId is absent every visit gets -1.
           visdet.set_rutaPromotorId(promRoute.get_rutaPromotorId());
           visdet.set_tiendaId(Integer.parseInt(soVisDet.getPropertySafely("_TiendaId", "-1").toString()));
           visdet.set_estadoVisitaId(Integer.parseInt(soVisDet.getPropertySafely("_EstadoVisitaId", "-1").toString()));
           // _SecuenciaReal falls back to 0, not to the -1 used for the ids.
           visdet.set_secuenciaReal(Integer.parseInt(soVisDet.getPropertySafely("_SecuenciaReal", "0").toString()));
           // The final coordinates, like the starting ones, have no default and go straight to
           // Double.parseDouble.
           visdet.set_latitudFinal(Double.parseDouble(soVisDet.getPropertySafely("_LatitudFinal").toString()));
           visdet.set_longitudFinal(Double.parseDouble(soVisDet.getPropertySafely("_LongitudFinal").toString()));

           List<ProductPromotionVisit> lsProdPromVisit = new ArrayList<>();
           SoapObject response_ProdPromVisit = (SoapObject) soVisDet.getPropertySafely("_ProductoPromocionVisitas");
           for (int j = 0; j<response_ProdPromVisit.getPropertyCount(); j++){
               SoapObject soProdPromVisit = (SoapObject) response_ProdPromVisit.getProperty(j);
               ProductPromotionVisit prodPromVisit = new ProductPromotionVisit();
               prodPromVisit.set_ProductoPromocionVisitaId(Integer.parseInt(soProdPromVisit.getPropertySafely("_ProductoPromocionVisitaId","-1").toString()));
               // The three real counts of a promotion visit have no default and must parse as
               // ints; only the ids fall back to -1.
               prodPromVisit.set_ExistenciasBodegaReal(Integer.parseInt(soProdPromVisit.getPropertySafely("_ExistenciaBodegaReal").toString()));
               prodPromVisit.set_ExhibicionReal(Integer.parseInt(soProdPromVisit.getPropertySafely("_ExistenciaExhibicionReal").toString()));
               prodPromVisit.set_NumeroFrentesReal(Integer.parseInt(soProdPromVisit.getPropertySafely("_NumeroFrentesReal").toString()));
               prodPromVisit.set_DetalleVisitaId(Integer.parseInt(soProdPromVisit.getPropertySafely("_DetalleVisitaId","-1").toString()));
               prodPromVisit.set_ProductoId(Integer.parseInt(soProdPromVisit.getPropertySafely("_ProductoId","-1").toString()));
               prodPromVisit.set_PromocionId(Integer.parseInt(soProdPromVisit.getPropertySafely("_PromocionId","-1").toString()));
               lsProdPromVisit.add(prodPromVisit);
           }
           visdet.set_lsProductPromotionVisit(lsProdPromVisit);

           List<SpaceContractedVisit> lsSpaceContVisit = new ArrayList<>();
           // The contracted spaces list is fetched with getProperty by name, which has no default,
           // unlike the promotion and material lists read through getPropertySafely.
           SoapObject response_EspContVisit = (SoapObject) soVisDet.getProperty("_EspaciosContratadosVisitas");
           for (int j=0; j<response_EspContVisit.getPropertyCount(); j++){
               SoapObject soEspContVisit = (SoapObject)response_EspContVisit.getProperty(j);
               SpaceContractedVisit spaceContVisit = new SpaceContractedVisit();
               spaceContVisit.set_espacioContratadoVisitaId(Integer.parseInt(soEspContVisit.getPropertySafely("_EspacioContratadoVisitaId","-1").toString()));
               spaceContVisit.set_espacioContratadoId(Integer.parseInt(soEspContVisit.getPropertySafely("_EspacioContratadoId","-1").toString()));
               spaceContVisit.set_detalleVisitaId(Integer.parseInt(soEspContVisit.getPropertySafely("_DetalleVisitaId","-1").toString()));
               spaceContVisit.set_fechaActualizacion(Tools.ParserFormatter_Date(soEspContVisit.getPropertySafely("_FechaActualizacion", "").toString()));
               // Boolean.parseBoolean stores true only when _Existe is the text "true" in any
               // case.
               spaceContVisit.set_capturado(Boolean.parseBoolean(soEspContVisit.getPropertySafely("_Existe").toString()));

               // Only the space type id is taken from the nested contracted space, through
               // _EspaciosContratado and then _TipoEspacio; both levels are read with getProperty,
               // and no other field of those objects is mapped.
               SoapObject soEspCont = (SoapObject) soEspContVisit.getProperty("_EspaciosContratado");
                SoapObject soSpaceType = (SoapObject) soEspCont.getProperty("_TipoEspacio");
                spaceContVisit.set_tipoEspacioId(Integer.parseInt(soSpaceType.getPropertySafely("_TipoEspacioId","-1").toString()));

               List<SpaceProductsVisit> lsSpaceProductsVisitt = new ArrayList<>();
               SoapObject response_ProductSpace = (SoapObject) soEspContVisit.getProperty("_ProductosPorEspacioVisitas");
               for (int t =0; t<response_ProductSpace.getPropertyCount(); t++){
                   SoapObject sospaceProductsVisit = (SoapObject) response_ProductSpace.getProperty(t);
                   SpaceProductsVisit spaceProductsVisit = new SpaceProductsVisit();
                   spaceProductsVisit.set_productoEspacioContratadoVisitaId(Integer.parseInt(sospaceProductsVisit.getPropertySafely("_ProductoEspacioContratadoVisitaID", "-1").toString()));
                   // The parent's contracted space visit id is copied in rather than read from the
                   // child, so it equals whatever _EspacioContratadoVisitaId parsed to, -1 when
                   // that field is absent.
                   spaceProductsVisit.set_espacioContratadoVisitaId(spaceContVisit.get_espacioContratadoVisitaId());
                   spaceProductsVisit.set_productoId(Integer.parseInt(sospaceProductsVisit.getPropertySafely("_ProductoId", "-1").toString()));

                   lsSpaceProductsVisitt.add(spaceProductsVisit);
               }
               spaceContVisit.set_listSpaceProductsVisit(lsSpaceProductsVisitt);
               lsSpaceContVisit.add(spaceContVisit);
           }
           visdet.set_lsSpaceContractedVisit(lsSpaceContVisit);

           List <MaterialsVisit> lsMatVisit = new ArrayList<>();
           SoapObject response_MatVisit = (SoapObject)soVisDet.getPropertySafely("_MaterialesVisitas");
           for(int j=0; j<response_MatVisit.getPropertyCount(); j++){
               SoapObject soMatVisit = (SoapObject)response_MatVisit.getProperty(j);
               MaterialsVisit matVisit = new MaterialsVisit();
               matVisit.set_materialVisitaId(Integer.parseInt(soMatVisit.getPropertySafely("_MaterialVisitaId","-1").toString()));
               // Quantities here share the -1 default of the ids, so a stored -1 cannot tell an
               // absent count from a literal -1.
               matVisit.set_cantidadReal(Integer.parseInt(soMatVisit.getPropertySafely("_CantidadReal","-1").toString()));
               matVisit.set_exhibicion(Integer.parseInt(soMatVisit.getPropertySafely("_Exhibicion","-1").toString()));
               matVisit.set_materialId(Integer.parseInt(soMatVisit.getPropertySafely("_MaterialId","-1").toString()));
               matVisit.set_detalleVisitaId(Integer.parseInt(soMatVisit.getPropertySafely("_DetalleVisitaId","-1").toString()));
               matVisit.set_fechaActualizacion(Tools.ParserFormatter_Date(soMatVisit.getPropertySafely("_FechaActualizacion","").toString()));

               lsMatVisit.add(matVisit);
           }
           visdet.set_lsMaterialsVisit(lsMatVisit);

            List <SpacePlanogramVisit> lsSpacePlanVis = new ArrayList<>();
            SoapObject response_SpacePlanVis = (SoapObject)soVisDet.getProperty("_EspaciosPlanogramaVisitas");
            for (int j=0; j<response_SpacePlanVis.getPropertyCount(); j++){
                SoapObject soSpacePlanVis = (SoapObject) response_SpacePlanVis.getProperty(j);
                SpacePlanogramVisit SpacePlanVis = new SpacePlanogramVisit();
                // Every planogram field is read with getProperty by name and no default, so all
                // ten values must be present and parse. Both prices are parsed as floats, and
                // _Agotado becomes true only for the text "true".
                SpacePlanVis.set_espacioPlanogramaVisitaId(Integer.parseInt(soSpacePlanVis.getProperty("_EspacioPlanogramaVisitaId").toString()));
                SpacePlanVis.set_numeroFrentesReal(Integer.parseInt(soSpacePlanVis.getProperty("_NumeroFrentesReal").toString()));
                SpacePlanVis.set_existenciaExhibicion(Integer.parseInt(soSpacePlanVis.getProperty("_ExistenciaExhibicion").toString()));
                SpacePlanVis.set_existenciaBodega(Integer.parseInt(soSpacePlanVis.getProperty("_ExistenciaBodega").toString()));
                SpacePlanVis.set_precioActual(Float.parseFloat(soSpacePlanVis.getProperty("_PrecioActual").toString()));
                SpacePlanVis.set_precioCompetencia(Float.parseFloat(soSpacePlanVis.getProperty("_PrecioCompetencia").toString()));
                SpacePlanVis.set_detalleVisitaId(Integer.parseInt(soSpacePlanVis.getProperty("_DetalleVisitaId").toString()));
                SpacePlanVis.set_productoId(Integer.parseInt(soSpacePlanVis.getProperty("_ProductoId").toString()));
                SpacePlanVis.set_sugerenciaPedido(Integer.parseInt(soSpacePlanVis.getProperty("_SugerenciasPedido").toString()));
                SpacePlanVis.set_agotado(Boolean.parseBoolean(soSpacePlanVis.getProperty("_Agotado").toString()));

                lsSpacePlanVis.add(SpacePlanVis);
            }
            visdet.set_lsSpacePlanVisit(lsSpacePlanVis);

           lsVisDet.add(visdet);
       }
       // The visit list is attached only after every visit and its children are mapped.
       promRoute.set_lsVisitDetails(lsVisDet);
       return promRoute;
   }

   /**
    * Maps each chain in the reply; _EstadoRegistro defaults to the empty string, which
    * Boolean.parseBoolean reads as false.
    */
   public List<Chain> GetSynchronizeCadenas(
           Date lastUpdate, Boolean isComplete
   ) throws Exception{

        SoapObject response_Cad = new GoRetail_SW_Client_Reference(UrlSW).GetSynchronizeCadenas(lastUpdate, isComplete);
        List<Chain> lsChain = new ArrayList<Chain>();

        for(int i=0; i<response_Cad.getPropertyCount(); i++){
            SoapObject soChain = (SoapObject) response_Cad.getProperty(i);
            Chain chain = new Chain();
            chain.set_cadenaId(Integer.parseInt(soChain.getPropertySafely("_CadenaId", "-1").toString()));
            chain.set_Descripcion(soChain.getPropertySafely("_Descripcion", "").toString());
            chain.set_EstadoRegistro(Boolean.parseBoolean(soChain.getPropertySafely("_EstadoRegistro", "").toString()));
            lsChain.add(chain);
        }

        return lsChain;
   }

   /**
    * Maps price catalog rows. The three prices fall back to 0 as floats, so a row with none of
    * them reads minimum 0, maximum 0 and competitor price 0.
    */
   public List<CatalogPrices> GetSynchronizeCatalogPrice(
           Date lastUpdate, Boolean isComplete) throws Exception {

        SoapObject response_CatPrices = new GoRetail_SW_Client_Reference(UrlSW).GetSynchronizeCatalogPrice(lastUpdate,isComplete);
        List<CatalogPrices> lsCatPrices = new ArrayList<>();
        for (int i= 0; i<response_CatPrices.getPropertyCount(); i++){
            SoapObject soCatPrices = (SoapObject) response_CatPrices.getProperty(i);
            CatalogPrices catPrices = new CatalogPrices();
            catPrices.set_CatalogoPrecioId(Integer.parseInt(soCatPrices.getPropertySafely("_CatalogoPrecioId", "-1").toString()));
            catPrices.set_PrecioMinimo(Float.parseFloat(soCatPrices.getPropertySafely("_PrecioMinimo", "0").toString()));
            catPrices.set_PrecioMaximo(Float.parseFloat(soCatPrices.getPropertySafely("_PrecioMaximo", "0").toString()));
            catPrices.set_PrecioCompetencia(Float.parseFloat(soCatPrices.getPropertySafely("_PrecioCompetencia", "0").toString()));
            catPrices.set_ProductoId(Integer.parseInt(soCatPrices.getPropertySafely("_ProductoId", "-1").toString()));
            // Record state is read as a Boolean, so a numeric 1 from the service would be stored
            // as false; the space type mapping below treats 1 as true instead.
            catPrices.set_EstadoRegistro(Boolean.parseBoolean(soCatPrices.getPropertySafely("_EstadoRegistro", "-1").toString()));
            catPrices.set_FechaActualizacion(Tools.ParserFormatter_Date(soCatPrices.getPropertySafely("_FechaActualizacion", "").toString()));
            lsCatPrices.add(catPrices);
        }
        return lsCatPrices;
   }

   /**
    * Maps categories, including the parent link used to nest them.
    */
   public List<Categorie> GetSynchronizeCategorias(
           Date lastUpdate, Boolean isComplete) throws Exception {

        SoapObject response_Categories = new GoRetail_SW_Client_Reference(UrlSW).GetSynchronizeCategorias(lastUpdate, isComplete);
        List<Categorie> lsCategories = new ArrayList<>();
        for (int i=0; i<response_Categories.getPropertyCount(); i++){
            SoapObject soCategories = (SoapObject) response_Categories.getProperty(i);
            Categorie categorie = new Categorie();
            categorie.set_categoriaId(Integer.parseInt(soCategories.getPropertySafely("_CategoriaId", "-1").toString()));
            categorie.set_Descripcion(soCategories.getPropertySafely("_Descripcion", "").toString());
            // An empty parent id arrives as "anyType{}" and is stored as -1
            categorie.set_CategoriaPadreId(String.valueOf(soCategories.getPropertySafely("_CategoriaPadreId", "-1")).equals("anyType{}")? -1
                    :Integer.parseInt(soCategories.getProperty("_CategoriaPadreId").toString()));
            categorie.set_EstadoRegistro(Boolean.parseBoolean(soCategories.getPropertySafely("_EstadoRegistro", "-1").toString()));
            lsCategories.add(categorie);
        }
        return lsCategories;
   }

   /**
    * Maps store formats with their Base64 image and owning chain id; record state is false unless
    * the text is "true".
    */
   public List<Formats> GetSynchronizeFormatos(
           Date lastUpdate, Boolean isComplete) throws Exception {

        SoapObject response_Formats =  new GoRetail_SW_Client_Reference(UrlSW).GetSynchronizeFormatos(lastUpdate, isComplete);
        List<Formats> lsFormats = new ArrayList<>();

        for (int i=0; i<response_Formats.getPropertyCount(); i++){
            SoapObject soFormats = (SoapObject) response_Formats.getProperty(i);
            Formats format = new Formats();
            format.set_FormatoId(Integer.parseInt(soFormats.getPropertySafely("_FormatoId", "-1").toString()));
            format.set_Descripcion(soFormats.getPropertySafely("_Descripcion", "").toString());
            format.set_EstadoRegistro(Boolean.parseBoolean(soFormats.getPropertySafely("_EstadoRegistro", "-1").toString()));
            format.set_Imagen(Base64.decode(soFormats.getPropertySafelyAsString("_Imagen","").getBytes("utf-8"), 0));
            format.set_CadenaId(Integer.parseInt(soFormats.getPropertySafely("_CadenaId", "-1").toString()));
            format.set_FechaActualizacion(Tools.ParserFormatter_Date(soFormats.getPropertySafely("_FechaActualizacion", "").toString()));
            lsFormats.add(format);
        }

        return lsFormats;
   }

   /**
    * Maps materials with their Base64 image; each row's update date goes through
    * Tools.ParserFormatter_Date like the other lists.
    */
   public List<Materials> GetSynchronizeMateriales(
           Date lastUpdate, Boolean isComplete) throws Exception {

        SoapObject response_Materials = new GoRetail_SW_Client_Reference(UrlSW).GetSynchronizeMateriales(lastUpdate, isComplete);
        List<Materials> lsMaterials = new ArrayList<>();
        for (int i=0; i<response_Materials.getPropertyCount(); i++){
            SoapObject soMaterials = (SoapObject) response_Materials.getProperty(i);
            Materials materials = new Materials();
            materials.set_materialId(Integer.parseInt(soMaterials.getPropertySafely("_MaterialId", "-1").toString()));
            materials.set_Nombre(soMaterials.getPropertySafely("_Nombre","").toString());
            materials.set_Descripcion(soMaterials.getPropertySafely("_Descripcion","").toString());
            materials.set_Imagen(Base64.decode(soMaterials.getPropertySafelyAsString("_Imagen","").getBytes("utf-8"), 0));
            materials.set_EstadoRegistro(Boolean.parseBoolean(soMaterials.getPropertySafely("_EstadoRegistro",null).toString()));
            materials.set_FechaActualizacion(Tools.ParserFormatter_Date(soMaterials.getPropertySafely("_FechaActualizacion","").toString()));
            lsMaterials.add(materials);
        }

        return lsMaterials;
   }

   /**
    * Unlike the other list methods, this one is keyed by the current date and promoter id rather
    * than by a last update time and a completeness flag.
    */
   public List<Stores> GetSynchronizeTiendas(
           Date dateNow, int promotorId) throws Exception{

        SoapObject response_Stores = new GoRetail_SW_Client_Reference(UrlSW).GetSynchronizeTiendas(dateNow, promotorId);
        List<Stores> lsStores = new ArrayList<>();

        for(int i=0; i<response_Stores.getPropertyCount(); i++){
            SoapObject soStores = (SoapObject) response_Stores.getProperty(i);
            Stores store = new Stores();
            store.set_tiendaId(Integer.parseInt(soStores.getPropertySafely("_TiendaId", "-1").toString()));
            store.set_claveTienda(soStores.getPropertySafely("_ClaveTienda","").toString());
            store.set_descripcion(soStores.getPropertySafely("_Descripcion","").toString());
            store.set_telefono(soStores.getPropertySafely("_Telefono","").toString());
            store.set_contacto(soStores.getPropertySafely("_Contacto","").toString());
            // Latitude and longitude are kept as text here, while the visit detail parses its
            // coordinates as doubles.
            store.set_latitud(soStores.getPropertySafely("_Latitud","").toString());
            // _NumeroTienda and _FormatoId default to the empty string, which Integer.parseInt
            // rejects, so a store missing either one throws NumberFormatException and no list is
            // returned.
            store.set_numeroTienda(Integer.parseInt(soStores.getPropertySafely("_NumeroTienda","").toString()));
            store.set_formatoId(Integer.parseInt(soStores.getPropertySafely("_FormatoId","").toString()));
            store.set_longitud(soStores.getPropertySafely("_Longitud","").toString());
            store.set_direccion(soStores.getPropertySafely("_Direccion","").toString());
            store.set_estadoRegistro(Boolean.parseBoolean(soStores.getPropertySafely("_EstadoRegistro", "-1").toString()));
            // Location names are flattened from a nested chain: _Colonia holds _Municipio, which
            // holds _Estado. Each level is read with getProperty, so every level must exist, and
            // only each level's _Nombre is kept.
            SoapObject soColonia = (SoapObject)soStores.getProperty("_Colonia");
            store.set_colonia(soColonia.getPropertySafely("_Nombre","").toString());
            SoapObject soMunicipio = (SoapObject)soColonia.getProperty("_Municipio");
            store.set_municipio(soMunicipio.getPropertySafely("_Nombre","").toString());
            SoapObject soEstado = (SoapObject)soMunicipio.getProperty("_Estado");
            store.set_estado(soEstado.getPropertySafely("_Nombre","").toString());
            lsStores.add(store);
        }



        return lsStores;
   }

   /**
    * Maps guided visits with their Base64 image and owning format.
    */
   public List<Tour> GetSynchronizeVisitaGuiadas(
           Date lastUpdate, Boolean isComplete) throws Exception {

        SoapObject response_Tour = new GoRetail_SW_Client_Reference(UrlSW).GetSynchronizeVisitaGuiadas(lastUpdate, isComplete);
        List<Tour> lsTour = new ArrayList<>();

        for(int i=0; i<response_Tour.getPropertyCount(); i++){
            SoapObject soTour = (SoapObject) response_Tour.getProperty(i);
            Tour tour = new Tour();
            tour.set_visitaGuiadaId(Integer.parseInt(soTour.getPropertySafely("_VisitaGuiadaId", "-1").toString()));
            tour.set_Titulo(soTour.getPropertySafely("_Titulo", "").toString());
            tour.set_Descripcion(soTour.getPropertySafely("_Descripcion", "").toString());
            tour.set_Imagen(Base64.decode(soTour.getPropertySafelyAsString("_Imagen","").getBytes("utf-8"), 0));
            // _Secuencia defaults to the empty string, so a tour without it throws
            // NumberFormatException instead of getting a sequence.
            tour.set_Secuencia(Integer.parseInt(soTour.getPropertySafely("_Secuencia", "").toString()));
            tour.set_FormatoID(Integer.parseInt(soTour.getPropertySafely("_FormatoId", "-1").toString()));
            tour.set_FechaActualizacion(Tools.ParserFormatter_Date(soTour.getPropertySafely("_FechaActualizacion", "").toString()));
            lsTour.add(tour);
        }

        return lsTour;
   }

   /**
    * Maps space types; unlike the other lists, record state arrives here as a number.
    */
   public List<SpaceType> GetSynchronizeSpaceTypes(
           Date lastUpdate, Boolean isComplete) throws Exception{

        SoapObject response_SpaceType = new GoRetail_SW_Client_Reference(UrlSW).GetSynchronizeSpaceTypes(lastUpdate, isComplete);
        List<SpaceType> lsSpaceType = new ArrayList<>();

        for(int i=0; i<response_SpaceType.getPropertyCount(); i++){
            SoapObject soSpaceType = (SoapObject) response_SpaceType.getProperty(i);

            SpaceType spaceType = new SpaceType();
            spaceType.set_tipoespacioId(Integer.parseInt(soSpaceType.getPropertySafely("_TipoEspacioId", "-1").toString()));
            spaceType.set_Descripcion(soSpaceType.getPropertySafely("_Descripcion","").toString());
            // 1 maps to true and every other value, including the -1 default and 0, maps to false.
            // Integer.valueOf is used, so non-numeric text throws.
            int estadoregistropivote = Integer.valueOf(soSpaceType.getPropertySafely("_EstadoRegistro","-1").toString());
            if (estadoregistropivote != 1){
                spaceType.set_EstadoRegistro(false);
            }else{
                spaceType.set_EstadoRegistro(true);
            }
            spaceType.set_FechaActualizacion(Tools.ParserFormatter_Date(soSpaceType.getPropertySafely("_FechaActualizacion","").toString()));
            lsSpaceType.add(spaceType);
        }

        return lsSpaceType;
   }

   /**
    * Sends the whole route to the service. Only whether a reply primitive came back is checked,
    * not its value, so any non-null answer counts as success.
    */
   public Boolean SetPromoterRouteSynchronized(RutaPromotor rutaPromotor) throws Exception {
       SoapPrimitive response = new GoRetail_SW_Client_Reference(UrlSW).SetPromoterRouteSynchronize(rutaPromotor);
       return response == null? false : true;
   }

   /**
    * Sends the route's visit data through a separate service call; as above, success means only
    * that a non-null primitive came back.
    */
   public Boolean SetVisitSynchronized(RutaPromotor rutaPromotor) throws Exception {
       SoapPrimitive response = new GoRetail_SW_Client_Reference(UrlSW).SetVisitSynchronize(rutaPromotor);
       return response == null? false : true;
   }

   /**
    * Marks the route with this id as synchronized on the service side, sending only the id rather
    * than the route object.
    */
   public Boolean SetPromoterRouteAsSynchronized(int rutaPromotorId) throws  Exception{
       SoapPrimitive response = new GoRetail_SW_Client_Reference(UrlSW).SetPromoterRouteAsSynchronized(rutaPromotorId);
       return response == null? false : true;
   }
}
