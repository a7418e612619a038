/*
 * Keeps the device's copy of a promoter's route in local SQLite tables and turns it back into the
 * nested objects used for synchronization. Incoming data goes through SincronizacionRutaPromotor,
 * which writes the route and its per-visit child lists table by table. LimpiarRutaPromotor empties
 * those tables and also the evidence, negotiated-space, product and location tables. Going out,
 * GetRoutePromoterSync and GetVisitSync read the first stored route, query other facades per visit
 * by local ids, and copy fields into payload objects whose own ids are set to 0. All state lives
 * in the database reached through the Context, and the class holds no fields.
 */
package com.quatevan.paxiaitgoretail_12.Business.Facade.Business.Facade.SqlLite.Catalogs;

import android.content.Context;

import com.quatevan.paxiaitgoretail_12.Data.Repositories.SqlLite.Repository_SqlLite_EvidenceContractedSpace;
import com.quatevan.paxiaitgoretail_12.Data.Repositories.SqlLite.Repository_SqlLite_MaterialEvidence;
import com.quatevan.paxiaitgoretail_12.Data.Repositories.SqlLite.Repository_SqlLite_MaterialsVisit;
import com.quatevan.paxiaitgoretail_12.Data.Repositories.SqlLite.Repository_SqlLite_ProductPromotionVisit;
import com.quatevan.paxiaitgoretail_12.Data.Repositories.SqlLite.Repository_SqlLite_PromoterRoute;
import com.quatevan.paxiaitgoretail_12.Data.Repositories.SqlLite.Repository_SqlLite_PromotionalLocation;
import com.quatevan.paxiaitgoretail_12.Data.Repositories.SqlLite.Repository_SqlLite_SpaceContractedVisit;
import com.quatevan.paxiaitgoretail_12.Data.Repositories.SqlLite.Repository_SqlLite_SpaceNegotiatedVisit;
import com.quatevan.paxiaitgoretail_12.Data.Repositories.SqlLite.Repository_SqlLite_SpacePlanogramVisit;
import com.quatevan.paxiaitgoretail_12.Data.Repositories.SqlLite.Repository_SqlLite_SpaceProductsNegotiated;
import com.quatevan.paxiaitgoretail_12.Data.Repositories.SqlLite.Repository_SqlLite_SpaceProductsVisit;
import com.quatevan.paxiaitgoretail_12.Data.Repositories.SqlLite.Repository_SqlLite_VisitDetail;
import com.quatevan.paxiaitgoretail_12.Entities.Local.EvidenceContractedSpace;
import com.quatevan.paxiaitgoretail_12.Entities.Local.MaterialEvidence;
import com.quatevan.paxiaitgoretail_12.Entities.Local.PromotionalLocation;
import com.quatevan.paxiaitgoretail_12.Entities.Local.SpaceNegotiatedProduct;
import com.quatevan.paxiaitgoretail_12.Entities.Local.SynchronizedEvent;
import com.quatevan.paxiaitgoretail_12.Entities.SW_Client_Reference.MaterialsVisit;
import com.quatevan.paxiaitgoretail_12.Entities.SW_Client_Reference.ProductPromotionVisit;
import com.quatevan.paxiaitgoretail_12.Entities.SW_Client_Reference.PromoterRoute;
import com.quatevan.paxiaitgoretail_12.Entities.SW_Client_Reference.RouteSynchronize.DetalleVisita;
import com.quatevan.paxiaitgoretail_12.Entities.SW_Client_Reference.RouteSynchronize.EspaciosContratadosVisita;
import com.quatevan.paxiaitgoretail_12.Entities.SW_Client_Reference.RouteSynchronize.EspaciosNegociadosVisita;
import com.quatevan.paxiaitgoretail_12.Entities.SW_Client_Reference.RouteSynchronize.EspaciosPlanogramaVisita;
import com.quatevan.paxiaitgoretail_12.Entities.SW_Client_Reference.RouteSynchronize.EvidenciaEspaciosContratado;
import com.quatevan.paxiaitgoretail_12.Entities.SW_Client_Reference.RouteSynchronize.EvidenciasMaterial;
import com.quatevan.paxiaitgoretail_12.Entities.SW_Client_Reference.RouteSynchronize.MaterialesVisita;
import com.quatevan.paxiaitgoretail_12.Entities.SW_Client_Reference.RouteSynchronize.ProductoPromocionVisita;
import com.quatevan.paxiaitgoretail_12.Entities.SW_Client_Reference.RouteSynchronize.ProductosEspacioNegociado;
import com.quatevan.paxiaitgoretail_12.Entities.SW_Client_Reference.RouteSynchronize.ProductosPorEspacioVisita;
import com.quatevan.paxiaitgoretail_12.Entities.SW_Client_Reference.RouteSynchronize.RutaPromotor;
import com.quatevan.paxiaitgoretail_12.Entities.SW_Client_Reference.RouteSynchronize.UbicacionPromocion;
import com.quatevan.paxiaitgoretail_12.Entities.SW_Client_Reference.RouteSynchronize.VectorByte;
import com.quatevan.paxiaitgoretail_12.Entities.SW_Client_Reference.RouteSynchronize.VectorDetalleVisita;
import com.quatevan.paxiaitgoretail_12.Entities.SW_Client_Reference.RouteSynchronize.VectorEspaciosContratadosVisita;
import com.quatevan.paxiaitgoretail_12.Entities.SW_Client_Reference.RouteSynchronize.VectorEspaciosNegociadosVisita;
import com.quatevan.paxiaitgoretail_12.Entities.SW_Client_Reference.RouteSynchronize.VectorEspaciosPlanogramaVisita;
import com.quatevan.paxiaitgoretail_12.Entities.SW_Client_Reference.RouteSynchronize.VectorEvidenciaEspaciosContratado;
import com.quatevan.paxiaitgoretail_12.Entities.SW_Client_Reference.RouteSynchronize.VectorEvidenciasMaterial;
import com.quatevan.paxiaitgoretail_12.Entities.SW_Client_Reference.RouteSynchronize.VectorMaterialesVisita;
import com.quatevan.paxiaitgoretail_12.Entities.SW_Client_Reference.RouteSynchronize.VectorProductoPromocionVisita;
import com.quatevan.paxiaitgoretail_12.Entities.SW_Client_Reference.RouteSynchronize.VectorProductosEspacioNegociado;
import com.quatevan.paxiaitgoretail_12.Entities.SW_Client_Reference.RouteSynchronize.VectorProductosPorEspacioVisita;
import com.quatevan.paxiaitgoretail_12.Entities.SW_Client_Reference.RouteSynchronize.VectorUbicacionPromocion;
import com.quatevan.paxiaitgoretail_12.Entities.SW_Client_Reference.SpaceContractedVisit;
import com.quatevan.paxiaitgoretail_12.Entities.SW_Client_Reference.SpaceNegotiatedVisit;
import com.quatevan.paxiaitgoretail_12.Entities.SW_Client_Reference.SpacePlanogramVisit;
import com.quatevan.paxiaitgoretail_12.Entities.SW_Client_Reference.SpaceProductsVisit;
import com.quatevan.paxiaitgoretail_12.Entities.SW_Client_Reference.VisitDetail;
import com.quatevan.paxiaitgoretail_12.Resources.Tools;

import java.util.List;

/**
 * Every method is static and creates fresh repository objects on each call, so nothing is cached
 * between calls. The Context passed in is handed unchanged to each repository and to each facade
 * the sync builders query.
 */
public class Facade_RutaPromotor {
    /**
     * Stores one route row. The repository's own result is discarded, so this returns true
     * whenever Insert does not throw, and a failed insert shows up only as the exception reaching
     * the caller.
     */
    public static Boolean Insert(Context context, PromoterRoute entity) throws  Exception{
        new Repository_SqlLite_PromoterRoute(context).Insert(entity);
        return true;
    }

    /**
     * Stores a list of route rows in one repository call. As with Insert, the repository's result
     * is ignored: true means only that no exception was thrown, not that every row was written.
     */
    public static Boolean InsertAll(Context context,List<PromoterRoute> entities) throws  Exception{
        new Repository_SqlLite_PromoterRoute(context).InsertAll(entities);
        return true;
    }
    /**
     * Saves a downloaded route with its visits: the route row first, then all visit details, then
     * for each visit its planogram, contracted-space, material and promotion lists. Evidence,
     * negotiated spaces, products per space and promotional locations are not written by this
     * method. False when any row could not be saved.
     */
    public static Boolean SincronizacionRutaPromotor(Context context,PromoterRoute entity) throws  Exception{
            // The route row is written before any visit, and its result seeds bRet. Each later
            // step narrows bRet with &=, so one false anywhere makes the final result false.
            Boolean bRet = new Repository_SqlLite_PromoterRoute(context).Insert(entity);

            // Because &= always evaluates its right side, a failed insert does not stop the
            // sequence: every later table is still written and only the returned flag shows the
            // failure. For example, results true, false, true, true give false, with all four
            // writes attempted.
            bRet &= new Repository_SqlLite_VisitDetail(context).InsertAll(entity.get_lsVisitDetails());
            // Child lists are written per visit, and only after every visit detail has been
            // stored. Each pass builds new repository objects and calls get_lsVisitDetails() again
            // for each of the four lists, so the route entity must return the same list throughout
            // the loop.
            for (int i = 0; i < entity.get_lsVisitDetails().size(); i++) {
                bRet &= new Repository_SqlLite_SpacePlanogramVisit(context).InsertAll(entity.get_lsVisitDetails().get(i).get_lsSpacePlanVisit());
                bRet &= new Repository_SqlLite_SpaceContractedVisit(context).InsertAll(entity.get_lsVisitDetails().get(i).get_lsSpaceContractedVisit());
                bRet &= new Repository_SqlLite_MaterialsVisit(context).InsertAll(entity.get_lsVisitDetails().get(i).get_lsMaterialsVisit());
                bRet &= new Repository_SqlLite_ProductPromotionVisit(context).InsertAll(entity.get_lsVisitDetails().get(i).get_lsProductPromotionVisit());
            }
            // True only when the route insert and every InsertAll call returned true; an empty
            // visit list leaves bRet at the combined route and visit-detail results.
            return bRet;
    }

    /**
     * Deletes every row from twelve tables, covering the route, its visit details and every child,
     * evidence, product and location table, including those that SincronizacionRutaPromotor never
     * fills. The calls run one after another with nothing here grouping them, so an exception from
     * any RemoveAll skips the tables after it and propagates. Otherwise the method returns true
     * without checking what each removal reported.
     */
    public static Boolean LimpiarRutaPromotor(Context context) throws  Exception {

        new Repository_SqlLite_PromoterRoute(context).RemoveAll();
        new Repository_SqlLite_VisitDetail(context).RemoveAll();
        new Repository_SqlLite_EvidenceContractedSpace(context).RemoveAll();
        new Repository_SqlLite_SpaceNegotiatedVisit(context).RemoveAll();
        new Repository_SqlLite_MaterialEvidence(context).RemoveAll();
        new Repository_SqlLite_SpaceProductsNegotiated(context).RemoveAll();
        new Repository_SqlLite_SpaceProductsVisit(context).RemoveAll();
        new Repository_SqlLite_PromotionalLocation(context).RemoveAll();
        new Repository_SqlLite_SpacePlanogramVisit(context).RemoveAll();
        new Repository_SqlLite_SpaceContractedVisit(context).RemoveAll();
        new Repository_SqlLite_MaterialsVisit(context).RemoveAll();
        new Repository_SqlLite_ProductPromotionVisit(context).RemoveAll();

        return true;
    }

    /**
     * Returns the repository list unchanged, possibly with several rows. Both sync builders read
     * only its element 0, so the order GetAll returns decides which route is sent.
     */
    public static List<PromoterRoute> GetAllRoutePromoter(Context context) throws Exception{
        List<PromoterRoute> _lsRutaPromotor = new Repository_SqlLite_PromoterRoute(context).GetAll();
        return _lsRutaPromotor;
    }

    /**
     * Builds one outgoing route holding every stored visit whose sync status is not Terminado,
     * each with its planogram, promotion, contracted-space, negotiated-space and material data.
     * Returns null when no route row exists. Any exception is printed and swallowed, so after a
     * mid-way failure the caller gets the partly filled route, holding the visits completed before
     * the failure. The result is null only if the failure came before the header object was
     * created.
     */
    public static RutaPromotor GetRoutePromoterSync(Context context)
    {
        RutaPromotor rutaPromotor = null;
       try
       {
               // The checked exception that GetAllRoutePromoter declares is handled by the catch
               // at the end of this method, which is why this method itself declares none.
               List<PromoterRoute> _rutaPromotor = GetAllRoutePromoter(context);
               // Only element 0 is read; any further route rows are ignored. With an empty list,
               // rutaPromotor stays null and is returned as such.
               if (_rutaPromotor.size() > 0) {
                   rutaPromotor = new RutaPromotor();
                   rutaPromotor.rutaPromotorId = _rutaPromotor.get(0).get_rutaPromotorId();
                   // The formatted date has every space replaced by 'T'. replace(char, char)
                   // changes all occurrences, so a value shaped like "<date> <time>" becomes
                   // "<date>T<time>", the ISO 8601 separator between date and time.
                   rutaPromotor.fecha = Tools.ParserFormatter_DateToString( _rutaPromotor.get(0).get_fecha()).replace(' ', 'T');
                   rutaPromotor.rutaId = _rutaPromotor.get(0).get_rutaId();
                   rutaPromotor.promotorId = _rutaPromotor.get(0).get_promotorId();

                   // statusSync is always set to the fixed value 3 on the outgoing route, whatever
                   // status the stored row carries.
                   rutaPromotor.statusSync = 3;
                   rutaPromotor.detalleVisitas = new VectorDetalleVisita();

                   // Visits are read through Facade_DetalleVisita rather than from the route
                   // entity, and each one is tested on its own below.
                   List<VisitDetail> _details = Facade_DetalleVisita.GetVisitDetail(context);
                   for (VisitDetail _detalleVisita : _details
                   ) {

                       // Visits whose status equals the ordinal of Terminado are skipped. The test
                       // compares against the enum's position, so reordering the constants of
                       // EstadosSincronizacion would change which stored value matches. If every
                       // visit is finished, the route header is still returned, with an empty
                       // detalleVisitas vector.
                       if(_detalleVisita.get_statusSincronizacion() != SynchronizedEvent.EstadosSincronizacion.Terminado.ordinal()){

                               // Each DetalleVisita is added to the route only at the end of its
                               // block, after all five child groups are filled. An exception
                               // inside any group therefore leaves this visit out, while visits
                               // added earlier stay in the result.
                               DetalleVisita detail = new DetalleVisita();

                               detail.detalleVisitaId = _detalleVisita.get_detalleVisitaId();
                               detail.estadoVisitaId = _detalleVisita.get_estadoVisitaId();
                               // Start and end times use the same format-then-replace step as the
                               // route date, so all timestamps in the payload share one shape.
                               detail.finVisita = Tools.ParserFormatter_DateToString( _detalleVisita.get_finVisita()).replace(' ', 'T');
                               detail.inicioVisita = Tools.ParserFormatter_DateToString( _detalleVisita.get_inicioVisita()).replace(' ', 'T');
                               detail.secuencia = _detalleVisita.get_secuencia();
                               detail.tiendaId = _detalleVisita.get_tiendaId();
                               detail.secuenciaReal = _detalleVisita.get_secuenciaReal();

                                   // A stored coordinate of exactly 0 counts as absent, and the
                                   // text fields keep whatever DetalleVisita initialises them to.
                                   // A nonzero latitude such as 19.4 is written as "19.4" into
                                   // both latitud and latitudExact.
                                   if (_detalleVisita.get_latitud() != 0) {
                                       detail.latitud = String.valueOf(_detalleVisita.get_latitud());
                                       detail.latitudExact = String.valueOf(_detalleVisita.get_latitud());
                                   }
                                   // Same rule for longitude: 0 leaves both fields untouched,
                                   // while a value such as -99.1 becomes "-99.1" in longitud and
                                   // longitudExact.
                                   if ( _detalleVisita.get_longitud() != 0){
                                       detail.longitud = String.valueOf(_detalleVisita.get_longitud());
                                       detail.longitudExact = String.valueOf(_detalleVisita.get_longitud());
                                   }

                               // End-of-visit coordinates follow the same zero-means-absent rule
                               // but have no Exact counterpart, so each is written to a single
                               // field.
                               if ( _detalleVisita.get_latitudFinal() != 0){
                                   detail.latitudFinal = String.valueOf(_detalleVisita.get_latitudFinal());
                               }
                               if ( _detalleVisita.get_longitudFinal() != 0){
                                   detail.longitudFinal = String.valueOf(_detalleVisita.get_longitudFinal());
                               }

                               detail.espaciosPlanogramaVisitas = new VectorEspaciosPlanogramaVisita();
                               // The planogram list for this visit is looked up by the local
                               // detalleVisitaId. An empty list leaves an empty vector, not null.
                               List<SpacePlanogramVisit> _ListEspacioPlnanogram = Facade_EspaciosPlanogramaVisita.GetSpaceByCapture(context, _detalleVisita.get_detalleVisitaId());
                               for (SpacePlanogramVisit _spacePlanogramVisit : _ListEspacioPlnanogram) {
                                   EspaciosPlanogramaVisita spacePlanogramVisit = new EspaciosPlanogramaVisita();
                                   // The outgoing id is always 0 here and in every later child
                                   // object. Local ids are used only to look up child rows and are
                                   // never copied into the payload's own id fields.
                                   spacePlanogramVisit.espacioPlanogramaVisitaId = 0;//Se deja en 0
                                   spacePlanogramVisit.productoId = _spacePlanogramVisit.get_productoId();
                                   spacePlanogramVisit.existenciaBodega = _spacePlanogramVisit.get_existenciaBodega();
                                   spacePlanogramVisit.existenciaExhibicion = _spacePlanogramVisit.get_existenciaExhibicion();
                                   spacePlanogramVisit.numeroFrentesReal = _spacePlanogramVisit.get_numeroFrentesReal();
                                   // The current price is sent as text, for example 12.5 becomes
                                   // "12.5".
                                   spacePlanogramVisit.precioActual = String.valueOf( _spacePlanogramVisit.get_precioActual());
                                   spacePlanogramVisit.detalleVisitaId = _spacePlanogramVisit.get_detalleVisitaId();
                                   spacePlanogramVisit.sugerenciasPedido = _spacePlanogramVisit.get_sugerenciaPedido();
                                   // The boolean sold-out flag is sent as the integer 1 for true
                                   // and 0 for false.
                                   spacePlanogramVisit.agotado = _spacePlanogramVisit.is_agotado() ? 1 : 0 ;

                                   // When the stored competitor price is 0, the ternary picks the
                                   // payload field's current value instead, which String.valueOf
                                   // then turns into text. A nonzero price such as 8.75 is sent as
                                   // "8.75".
                                   spacePlanogramVisit.precioCompetencia = String.valueOf( _spacePlanogramVisit.get_precioCompetencia() == 0 ? spacePlanogramVisit.precioCompetencia : _spacePlanogramVisit.get_precioCompetencia());
                                   detail.espaciosPlanogramaVisitas.add(spacePlanogramVisit);
                               }

                               detail.productoPromocionVisitas = new VectorProductoPromocionVisita();
                               // The promotion rows come from Facade_ProductPromotionVisit for
                               // this visit's local detalleVisitaId.
                               List<ProductPromotionVisit> _ListProductPromotionVisit = Facade_ProductPromotionVisit.GetByCapturado(context, _detalleVisita.get_detalleVisitaId());
                               for (ProductPromotionVisit _ProductPromotionVisit : _ListProductPromotionVisit) {
                                   ProductoPromocionVisita productoPromocionVisita = new ProductoPromocionVisita();
                                   productoPromocionVisita.productoPromocionVisitaId = 0;//Se deja en 0
                                   productoPromocionVisita.detalleVisitaId = _ProductPromotionVisit.get_DetalleVisitaId();
                                   productoPromocionVisita.existenciaBodegaReal = _ProductPromotionVisit.get_ExistenciasBodegaReal();
                                   productoPromocionVisita.existenciaExhibicionReal = _ProductPromotionVisit.get_ExhibicionReal();
                                   productoPromocionVisita.numeroFrentesReal = _ProductPromotionVisit.get_NumeroFrentesReal();
                                   productoPromocionVisita.productoId = _ProductPromotionVisit.get_ProductoId();
                                   productoPromocionVisita.promocionId = _ProductPromotionVisit.get_PromocionId();

                                   productoPromocionVisita.ubicacionPromocions = new VectorUbicacionPromocion();
                                   // Promotional locations are looked up by the stored row's local
                                   // ProductoPromocionVisitaId, even though the outgoing
                                   // productoPromocionVisitaId was just set to 0. Nesting in the
                                   // payload replaces the id link.
                                   List<PromotionalLocation> _ListPromotionalLocation = Facade_PromotionalLocation.GetListByProductoPromocionVisitaId(context, _ProductPromotionVisit.get_ProductoPromocionVisitaId());
                                   for (PromotionalLocation _PromotionalLocation : _ListPromotionalLocation) {
                                       UbicacionPromocion ubicacionPromocion = new UbicacionPromocion();
                                       ubicacionPromocion.ubicacionPromocionId = 0;//Se deja en 0
                                       ubicacionPromocion.tipoEspacioId = _PromotionalLocation.get_tipoEspacioId();
                                       ubicacionPromocion.imagenEvidencia = new VectorByte();
                                       // Image bytes are appended one by one into the VectorByte,
                                       // so a 50000-byte image means 50000 add calls. The same
                                       // loop shape repeats for every evidence image below.
                                       for (byte b : _PromotionalLocation.get_imagenEvidencia()) {
                                           ubicacionPromocion.imagenEvidencia.add(b);
                                       }
                                       productoPromocionVisita.ubicacionPromocions.add(ubicacionPromocion);
                                   }
                                   detail.productoPromocionVisitas.add(productoPromocionVisita);
                               }

                               detail.espaciosContratadosVisitas = new VectorEspaciosContratadosVisita();
                               // Contracted spaces for this visit come from
                               // Facade_EspaciosContratadosVisita by local detalleVisitaId.
                               List<SpaceContractedVisit> _ListSpaceContractedVisit = Facade_EspaciosContratadosVisita.GetCapturado(context, _detalleVisita.get_detalleVisitaId());
                               for (SpaceContractedVisit _spaceContractedVisit : _ListSpaceContractedVisit) {
                                   EspaciosContratadosVisita espaciosContratadosVisita = new EspaciosContratadosVisita();
                                   espaciosContratadosVisita.espacioContratadoVisitaId = 0;//Se deja en 0
                                   espaciosContratadosVisita.cantidadEspaciosReal = _spaceContractedVisit.get_tipoEspacioId();
                                   espaciosContratadosVisita.espacioContratadoId = _spaceContractedVisit.get_espacioContratadoId();
                                   espaciosContratadosVisita.detalleVisitaId = _spaceContractedVisit.get_detalleVisitaId();
                                   // existe takes the stored captured flag directly.
                                   espaciosContratadosVisita.existe = _spaceContractedVisit.is_capturado();

                                  espaciosContratadosVisita.evidenciaEspaciosContratados = new VectorEvidenciaEspaciosContratado();
                                  // Evidence is looked up by the local espacioContratadoVisitaId.
                                  // Each outgoing evidence object carries only its image bytes,
                                  // with no id or type.
                                  List<EvidenceContractedSpace> _ListEvidenceContractedSpace = Facade_EvidenciaEspaciosContratados.GetBySpaceContractedId(context,_spaceContractedVisit.get_espacioContratadoVisitaId());
                                  for (EvidenceContractedSpace _evidenceContractedSpace : _ListEvidenceContractedSpace) {
                                      EvidenciaEspaciosContratado evidenciaEspaciosContratado = new EvidenciaEspaciosContratado();
                                      evidenciaEspaciosContratado.imagen = new VectorByte();
                                        for (byte b : _evidenceContractedSpace.get_imagen()) {
                                            evidenciaEspaciosContratado.imagen.add(b);
                                        }
                                      espaciosContratadosVisita.evidenciaEspaciosContratados.add(evidenciaEspaciosContratado);
                                      }

                                    espaciosContratadosVisita.productosPorEspacioVisitas = new VectorProductosPorEspacioVisita();
                                    // Products for the space use the same local
                                    // espacioContratadoVisitaId key as the evidence above. Only
                                    // front count and product id are sent.
                                    List<SpaceProductsVisit> _ListSpaceProductsVisit = Facade_ProductoPorEspacioVisita.GetBySpaceContractedId(context, _spaceContractedVisit.get_espacioContratadoVisitaId());
                                    for (SpaceProductsVisit _spaceProductsVisit : _ListSpaceProductsVisit) {
                                        ProductosPorEspacioVisita productosPorEspacioVisita = new ProductosPorEspacioVisita();
                                        productosPorEspacioVisita.productoEspacioContratadoVisitaId = 0;//Se deja en 0
                                        productosPorEspacioVisita.nFrentes = _spaceProductsVisit.get_nFrentes();
                                        productosPorEspacioVisita.productoId = _spaceProductsVisit.get_productoId();
                                        espaciosContratadosVisita.productosPorEspacioVisitas.add(productosPorEspacioVisita);
                                    }
                                   detail.espaciosContratadosVisitas.add(espaciosContratadosVisita);
                               }

                               detail.espaciosNegociadosVisitas = new VectorEspaciosNegociadosVisita();
                               // Negotiated spaces for the visit are fetched by local
                               // detalleVisitaId. Each carries one evidence image directly rather
                               // than a list.
                               List<SpaceNegotiatedVisit> _ListSpaceNegotiatedVisit = Facade_EspaciosNegociadosVisita.GetListCapturado(context, _detalleVisita.get_detalleVisitaId());
                               for (SpaceNegotiatedVisit _SpaceNegotiatedVisit : _ListSpaceNegotiatedVisit) {
                                   EspaciosNegociadosVisita espaciosNegociadosVisita = new EspaciosNegociadosVisita();
                                   espaciosNegociadosVisita.espacioNegociadoVisitaId = 0;//Se deja en 0
                                   espaciosNegociadosVisita.imagenEvidencia = new VectorByte();
                                   for (byte b : _SpaceNegotiatedVisit.get_imagenEvidencia()) {
                                       espaciosNegociadosVisita.imagenEvidencia.add(b);
                                   }
                                   espaciosNegociadosVisita.tipoEspacioId = _SpaceNegotiatedVisit.get_tipoEspacioId();

                                   espaciosNegociadosVisita.productosEspacioNegociadoes = new VectorProductosEspacioNegociado();
                                   // Negotiated products are looked up by the stored row's local
                                   // espacioNegociadoVisitaId, which is not itself sent, since the
                                   // outgoing id is 0.
                                   List<SpaceNegotiatedProduct> _ListSpaceNegotiatedProduct = Facade_ProductSpaceNegotiated.GetBySpaceNegotitedId(context, _SpaceNegotiatedVisit.get_espacioNegociadoVisitaId());
                                   for (SpaceNegotiatedProduct _spaceNegotiatedProduct : _ListSpaceNegotiatedProduct) {
                                       ProductosEspacioNegociado productosEspacioNegociado = new ProductosEspacioNegociado();
                                       productosEspacioNegociado.productoEspacioNegociadoId = 0;//Se deja en 0
                                       productosEspacioNegociado.nFrentes = _spaceNegotiatedProduct.get_nFrentes();
                                       productosEspacioNegociado.productoId = _spaceNegotiatedProduct.get_productoId();
                                       espaciosNegociadosVisita.productosEspacioNegociadoes.add(productosEspacioNegociado);
                                   }
                                   detail.espaciosNegociadosVisitas.add(espaciosNegociadosVisita);
                               }

                               detail.materialesVisitas = new VectorMaterialesVisita();
                               // Materials for the visit come from Facade_MaterialesVisita by
                               // local detalleVisitaId, with real quantity, display value and
                               // material id copied as stored.
                               List<MaterialsVisit> _ListMaterialsVisit = Facade_MaterialesVisita.GetByCapturado(context, _detalleVisita.get_detalleVisitaId());
                               for (MaterialsVisit _materialsVisit : _ListMaterialsVisit) {
                                   MaterialesVisita materialesVisita = new MaterialesVisita();
                                   materialesVisita.materialVisitaId = 0;//Se deja en 0
                                   materialesVisita.cantidadReal = _materialsVisit.get_cantidadReal();
                                   materialesVisita.exhibicion = _materialsVisit.get_exhibicion();
                                   materialesVisita.materialId = _materialsVisit.get_materialId();

                                   materialesVisita.evidenciasMaterials = new VectorEvidenciasMaterial();
                                   // Material evidence is looked up by the local materialVisitaId.
                                   // Each image becomes its own EvidenciasMaterial holding only
                                   // bytes.
                                   List<MaterialEvidence> _ListMaterialEvidence = Facade_Material_Evidencia.GetByMaterialVisitaId(context, _materialsVisit.get_materialVisitaId());

                                   for (MaterialEvidence _materialEvidence : _ListMaterialEvidence) {
                                       EvidenciasMaterial evidenciasMaterial = new EvidenciasMaterial();
                                       evidenciasMaterial.imagen = new VectorByte();
                                       for (byte b : _materialEvidence.get_imagen()) {
                                           evidenciasMaterial.imagen.add(b);
                                       }
                                       materialesVisita.evidenciasMaterials.add(evidenciasMaterial);
                                   }
                                   detail.materialesVisitas.add(materialesVisita);
                               }

                               // The visit joins the route only here, after all five child vectors
                               // are complete.
                               rutaPromotor.detalleVisitas.add(detail);
                          }
                    }
               }
       }
       catch (Exception exeption)
       {
           // The exception is printed and not rethrown, so callers cannot tell a failure from a
           // route with no pending visits except by what the returned object holds.
           exeption.printStackTrace();
       }
        // Null when no route row exists or the failure came before the header was created.
        // Otherwise it is the route with every pending visit built before any failure.
        return  rutaPromotor;
    }

    /**
     * Builds an outgoing route holding one visit, looked up by detalleVisitId, with all its child
     * data, followed by the visit that GetVisitDetailAnterior returns for it, with header fields
     * only. Returns null when the visit is missing or its status is Terminado. Exceptions are
     * printed and swallowed, as in GetRoutePromoterSync.
     */
    public static RutaPromotor GetVisitSync(Context context,int detalleVisitId)
    {
        RutaPromotor rutaPromotor = null;
        try
        {
            VisitDetail _detalleVisita = Facade_DetalleVisita.GetVisitDetailById(context,  detalleVisitId);
            // The previous visit is requested before the null check below, so the lookup runs even
            // when the current visit turns out to be missing.
            VisitDetail _detalleVisitaAnterior =   Facade_DetalleVisita.GetVisitDetailAnterior(context, _detalleVisita);

            // Both conditions must hold: a missing visit or one already marked Terminado produces
            // no payload at all, and null is returned.
            if (_detalleVisita != null && _detalleVisita.get_statusSincronizacion() != SynchronizedEvent.EstadosSincronizacion.Terminado.ordinal()) {
                List<PromoterRoute> _rutaPromotor = GetAllRoutePromoter(context);

                // rutaPromotor is assigned before get(0) runs. With no stored route, List.get
                // throws IndexOutOfBoundsException, which the catch below swallows, so the method
                // returns an object with only default fields rather than null.
                rutaPromotor = new RutaPromotor();
                rutaPromotor.rutaPromotorId =  _rutaPromotor.get(0).get_rutaPromotorId();
                rutaPromotor.fecha = Tools.ParserFormatter_DateToString( _rutaPromotor.get(0).get_fecha()).replace(' ', 'T');
                rutaPromotor.rutaId =  _rutaPromotor.get(0).get_rutaId();
                rutaPromotor.promotorId =  _rutaPromotor.get(0).get_promotorId();
                // Same fixed statusSync value 3 as in GetRoutePromoterSync.
                rutaPromotor.statusSync = 3;
                rutaPromotor.detalleVisitas = new VectorDetalleVisita();

                DetalleVisita detail = new DetalleVisita();

                // The current visit's header, times and coordinates are mapped exactly as in
                // GetRoutePromoterSync, including the rule that a zero coordinate is left unset.
                detail.detalleVisitaId = _detalleVisita.get_detalleVisitaId();
                detail.estadoVisitaId = _detalleVisita.get_estadoVisitaId();
                detail.finVisita = Tools.ParserFormatter_DateToString( _detalleVisita.get_finVisita()).replace(' ', 'T');
                detail.inicioVisita = Tools.ParserFormatter_DateToString( _detalleVisita.get_inicioVisita()).replace(' ', 'T');
                detail.secuencia = _detalleVisita.get_secuencia();
                detail.tiendaId = _detalleVisita.get_tiendaId();
                detail.secuenciaReal = _detalleVisita.get_secuenciaReal();

                 if (_detalleVisita.get_latitud() != 0) {
                     detail.latitud = String.valueOf(_detalleVisita.get_latitud());
                     detail.latitudExact = String.valueOf(_detalleVisita.get_latitud());
                 }
                 if ( _detalleVisita.get_longitud() != 0){
                    detail.longitud = String.valueOf(_detalleVisita.get_longitud());
                    detail.longitudExact = String.valueOf(_detalleVisita.get_longitud());
                 }

                 if ( _detalleVisita.get_latitudFinal() != 0){
                     detail.latitudFinal = String.valueOf(_detalleVisita.get_latitudFinal());
                 }
                 if ( _detalleVisita.get_longitudFinal() != 0){
                     detail.longitudFinal = String.valueOf(_detalleVisita.get_longitudFinal());
                }

                //VISITA PLANOGRAMA
                detail.espaciosPlanogramaVisitas = new VectorEspaciosPlanogramaVisita();
                // From here the five child groups repeat the mapping in GetRoutePromoterSync line
                // for line. A change to one copy needs the same change in the other, or
                // single-visit and full-route payloads will differ.
                List<SpacePlanogramVisit> _ListEspacioPlnanogram = Facade_EspaciosPlanogramaVisita.GetSpaceByCapture(context, _detalleVisita.get_detalleVisitaId());
                for (SpacePlanogramVisit _spacePlanogramVisit : _ListEspacioPlnanogram) {
                    EspaciosPlanogramaVisita spacePlanogramVisit = new EspaciosPlanogramaVisita();
                    spacePlanogramVisit.espacioPlanogramaVisitaId = 0;//Se deja en 0
                    spacePlanogramVisit.productoId = _spacePlanogramVisit.get_productoId();
                    spacePlanogramVisit.existenciaBodega = _spacePlanogramVisit.get_existenciaBodega();
                    spacePlanogramVisit.existenciaExhibicion = _spacePlanogramVisit.get_existenciaExhibicion();
                    spacePlanogramVisit.numeroFrentesReal = _spacePlanogramVisit.get_numeroFrentesReal();
                    spacePlanogramVisit.precioActual = String.valueOf( _spacePlanogramVisit.get_precioActual());
                    spacePlanogramVisit.detalleVisitaId = _spacePlanogramVisit.get_detalleVisitaId();
                    spacePlanogramVisit.sugerenciasPedido = _spacePlanogramVisit.get_sugerenciaPedido();
                    spacePlanogramVisit.agotado = _spacePlanogramVisit.is_agotado() ? 1 : 0 ;

                    // When the stored competitor price is 0, the payload field's current value is
                    // converted to text instead, the same choice as in the full-route builder.
                    spacePlanogramVisit.precioCompetencia = String.valueOf( _spacePlanogramVisit.get_precioCompetencia() == 0 ? spacePlanogramVisit.precioCompetencia : _spacePlanogramVisit.get_precioCompetencia());
                    detail.espaciosPlanogramaVisitas.add(spacePlanogramVisit);
                }

                //VISTA PROMOCION
                detail.productoPromocionVisitas = new VectorProductoPromocionVisita();
                // Promotion rows and their locations follow the same local-id lookups as in
                // GetRoutePromoterSync: the visit id first, then each row's
                // ProductoPromocionVisitaId.
                List<ProductPromotionVisit> _ListProductPromotionVisit = Facade_ProductPromotionVisit.GetByCapturado(context, _detalleVisita.get_detalleVisitaId());
                for (ProductPromotionVisit _ProductPromotionVisit : _ListProductPromotionVisit) {
                    ProductoPromocionVisita productoPromocionVisita = new ProductoPromocionVisita();
                    productoPromocionVisita.productoPromocionVisitaId = 0;//Se deja en 0
                    productoPromocionVisita.detalleVisitaId = _ProductPromotionVisit.get_DetalleVisitaId();
                    productoPromocionVisita.existenciaBodegaReal = _ProductPromotionVisit.get_ExistenciasBodegaReal();
                    productoPromocionVisita.existenciaExhibicionReal = _ProductPromotionVisit.get_ExhibicionReal();
                    productoPromocionVisita.numeroFrentesReal = _ProductPromotionVisit.get_NumeroFrentesReal();
                    productoPromocionVisita.productoId = _ProductPromotionVisit.get_ProductoId();
                    productoPromocionVisita.promocionId = _ProductPromotionVisit.get_PromocionId();

                    productoPromocionVisita.ubicacionPromocions = new VectorUbicacionPromocion();
                    List<PromotionalLocation> _ListPromotionalLocation = Facade_PromotionalLocation.GetListByProductoPromocionVisitaId(context, _ProductPromotionVisit.get_ProductoPromocionVisitaId());
                    for (PromotionalLocation _PromotionalLocation : _ListPromotionalLocation) {
                        UbicacionPromocion ubicacionPromocion = new UbicacionPromocion();
                        ubicacionPromocion.ubicacionPromocionId = 0;//Se deja en 0
                        ubicacionPromocion.tipoEspacioId = _PromotionalLocation.get_tipoEspacioId();
                        ubicacionPromocion.imagenEvidencia = new VectorByte();
                        for (byte b : _PromotionalLocation.get_imagenEvidencia()) {
                            ubicacionPromocion.imagenEvidencia.add(b);
                        }
                        productoPromocionVisita.ubicacionPromocions.add(ubicacionPromocion);
                    }
                    detail.productoPromocionVisitas.add(productoPromocionVisita);
                }


                //VISITA CONTRATADOS
                detail.espaciosContratadosVisitas = new VectorEspaciosContratadosVisita();
                // Contracted spaces, their evidence and their products are fetched by the same
                // local ids as in the full-route builder.
                List<SpaceContractedVisit> _ListSpaceContractedVisit = Facade_EspaciosContratadosVisita.GetCapturado(context, _detalleVisita.get_detalleVisitaId());
                for (SpaceContractedVisit _spaceContractedVisit : _ListSpaceContractedVisit) {
                    EspaciosContratadosVisita espaciosContratadosVisita = new EspaciosContratadosVisita();
                    espaciosContratadosVisita.espacioContratadoVisitaId = 0;//Se deja en 0
                    espaciosContratadosVisita.cantidadEspaciosReal = _spaceContractedVisit.get_tipoEspacioId();
                    espaciosContratadosVisita.espacioContratadoId = _spaceContractedVisit.get_espacioContratadoId();
                    espaciosContratadosVisita.detalleVisitaId = _spaceContractedVisit.get_detalleVisitaId();
                    espaciosContratadosVisita.existe = _spaceContractedVisit.is_capturado();

                    espaciosContratadosVisita.evidenciaEspaciosContratados = new VectorEvidenciaEspaciosContratado();
                    List<EvidenceContractedSpace> _ListEvidenceContractedSpace = Facade_EvidenciaEspaciosContratados.GetBySpaceContractedId(context,_spaceContractedVisit.get_espacioContratadoVisitaId());
                    for (EvidenceContractedSpace _evidenceContractedSpace : _ListEvidenceContractedSpace) {
                        EvidenciaEspaciosContratado evidenciaEspaciosContratado = new EvidenciaEspaciosContratado();
                        evidenciaEspaciosContratado.imagen = new VectorByte();
                        for (byte b : _evidenceContractedSpace.get_imagen()) {
                            evidenciaEspaciosContratado.imagen.add(b);
                        }
                        espaciosContratadosVisita.evidenciaEspaciosContratados.add(evidenciaEspaciosContratado);
                    }

                    espaciosContratadosVisita.productosPorEspacioVisitas = new VectorProductosPorEspacioVisita();
                    List<SpaceProductsVisit> _ListSpaceProductsVisit = Facade_ProductoPorEspacioVisita.GetBySpaceContractedId(context, _spaceContractedVisit.get_espacioContratadoVisitaId());
                    for (SpaceProductsVisit _spaceProductsVisit : _ListSpaceProductsVisit) {
                        ProductosPorEspacioVisita productosPorEspacioVisita = new ProductosPorEspacioVisita();
                        productosPorEspacioVisita.productoEspacioContratadoVisitaId = 0;//Se deja en 0
                        productosPorEspacioVisita.nFrentes = _spaceProductsVisit.get_nFrentes();
                        productosPorEspacioVisita.productoId = _spaceProductsVisit.get_productoId();
                        espaciosContratadosVisita.productosPorEspacioVisitas.add(productosPorEspacioVisita);
                    }
                    detail.espaciosContratadosVisitas.add(espaciosContratadosVisita);
                }

                //VISITA NEGOCIADOS
                detail.espaciosNegociadosVisitas = new VectorEspaciosNegociadosVisita();
                // Negotiated spaces and their products use the stored espacioNegociadoVisitaId for
                // the inner lookup, while the id sent is 0.
                List<SpaceNegotiatedVisit> _ListSpaceNegotiatedVisit = Facade_EspaciosNegociadosVisita.GetListCapturado(context, _detalleVisita.get_detalleVisitaId());
                for (SpaceNegotiatedVisit _SpaceNegotiatedVisit : _ListSpaceNegotiatedVisit) {
                    EspaciosNegociadosVisita espaciosNegociadosVisita = new EspaciosNegociadosVisita();
                    espaciosNegociadosVisita.espacioNegociadoVisitaId = 0;//Se deja en 0
                    espaciosNegociadosVisita.imagenEvidencia = new VectorByte();
                    for (byte b : _SpaceNegotiatedVisit.get_imagenEvidencia()) {
                        espaciosNegociadosVisita.imagenEvidencia.add(b);
                    }
                    espaciosNegociadosVisita.tipoEspacioId = _SpaceNegotiatedVisit.get_tipoEspacioId();

                    espaciosNegociadosVisita.productosEspacioNegociadoes = new VectorProductosEspacioNegociado();
                    List<SpaceNegotiatedProduct> _ListSpaceNegotiatedProduct = Facade_ProductSpaceNegotiated.GetBySpaceNegotitedId(context, _SpaceNegotiatedVisit.get_espacioNegociadoVisitaId());
                    for (SpaceNegotiatedProduct _spaceNegotiatedProduct : _ListSpaceNegotiatedProduct) {
                        ProductosEspacioNegociado productosEspacioNegociado = new ProductosEspacioNegociado();
                        productosEspacioNegociado.productoEspacioNegociadoId = 0;//Se deja en 0
                        productosEspacioNegociado.nFrentes = _spaceNegotiatedProduct.get_nFrentes();
                        productosEspacioNegociado.productoId = _spaceNegotiatedProduct.get_productoId();
                        espaciosNegociadosVisita.productosEspacioNegociadoes.add(productosEspacioNegociado);
                    }
                    detail.espaciosNegociadosVisitas.add(espaciosNegociadosVisita);
                }

                //VISITA MATERIAL
                detail.materialesVisitas = new VectorMaterialesVisita();
                // Materials and their evidence images are keyed by the local materialVisitaId, as
                // in GetRoutePromoterSync.
                List<MaterialsVisit> _ListMaterialsVisit = Facade_MaterialesVisita.GetByCapturado(context, _detalleVisita.get_detalleVisitaId());
                for (MaterialsVisit _materialsVisit : _ListMaterialsVisit) {
                    MaterialesVisita materialesVisita = new MaterialesVisita();
                    materialesVisita.materialVisitaId = 0;//Se deja en 0
                    materialesVisita.cantidadReal = _materialsVisit.get_cantidadReal();
                    materialesVisita.exhibicion = _materialsVisit.get_exhibicion();
                    materialesVisita.materialId = _materialsVisit.get_materialId();

                    materialesVisita.evidenciasMaterials = new VectorEvidenciasMaterial();
                    List<MaterialEvidence> _ListMaterialEvidence = Facade_Material_Evidencia.GetByMaterialVisitaId(context, _materialsVisit.get_materialVisitaId());

                    for (MaterialEvidence _materialEvidence : _ListMaterialEvidence) {
                        EvidenciasMaterial evidenciasMaterial = new EvidenciasMaterial();
                        evidenciasMaterial.imagen = new VectorByte();
                        for (byte b : _materialEvidence.get_imagen()) {
                            evidenciasMaterial.imagen.add(b);
                        }
                        materialesVisita.evidenciasMaterials.add(evidenciasMaterial);
                    }
                    detail.materialesVisitas.add(materialesVisita);
                }

               // The requested visit always sits at index 0 of detalleVisitas, ahead of the
               // previous visit if there is one.
               rutaPromotor.detalleVisitas.add(detail);

               //=== Visita anterior
               if (_detalleVisitaAnterior != null) {

                  // The previous visit carries only its id, state, times, sequence, store and
                  // coordinates. None of its child vectors are assigned here, and its own sync
                  // status is not checked, so it is included even when marked Terminado.
                  DetalleVisita detailAnterior = new DetalleVisita();
                  detailAnterior.detalleVisitaId = _detalleVisitaAnterior.get_detalleVisitaId();
                  detailAnterior.estadoVisitaId = _detalleVisitaAnterior.get_estadoVisitaId();
                  detailAnterior.finVisita = Tools.ParserFormatter_DateToString(_detalleVisitaAnterior.get_finVisita()).replace(' ', 'T');
                  detailAnterior.inicioVisita = Tools.ParserFormatter_DateToString(_detalleVisitaAnterior.get_inicioVisita()).replace(' ', 'T');
                  detailAnterior.secuencia = _detalleVisitaAnterior.get_secuencia();
                  detailAnterior.tiendaId = _detalleVisitaAnterior.get_tiendaId();
                  detailAnterior.secuenciaReal = _detalleVisitaAnterior.get_secuenciaReal();

                  // Same zero-means-absent coordinate rule as for the current visit: a latitude of
                  // 0 leaves latitud and latitudExact unset.
                  if (_detalleVisitaAnterior.get_latitud() != 0) {
                        detailAnterior.latitud = String.valueOf(_detalleVisitaAnterior.get_latitud());
                        detailAnterior.latitudExact = String.valueOf(_detalleVisitaAnterior.get_latitud());
                  }
                  if ( _detalleVisitaAnterior.get_longitud() != 0){
                        detailAnterior.longitud = String.valueOf(_detalleVisitaAnterior.get_longitud());
                        detailAnterior.longitudExact = String.valueOf(_detalleVisitaAnterior.get_longitud());
                  }

                  if ( _detalleVisitaAnterior.get_latitudFinal() != 0){
                        detailAnterior.latitudFinal = String.valueOf(_detalleVisitaAnterior.get_latitudFinal());
                  }
                  if ( _detalleVisitaAnterior.get_longitudFinal() != 0){
                        detailAnterior.longitudFinal = String.valueOf(_detalleVisitaAnterior.get_longitudFinal());
                  }

                  // When present, the previous visit is always at index 1, so the payload holds
                  // one or two visits.
                  rutaPromotor.detalleVisitas.add(detailAnterior);
               }

            }
        }
        catch (Exception exeption)
        {
            exeption.printStackTrace();
        }
        // Null when the visit is missing or finished, or when an exception happens before the
        // route object is created.
        return  rutaPromotor;
    }

    /**
     * Runs the same repository GetAll as GetAllRoutePromoter and returns the full route list, not
     * a single date. Exceptions propagate to the caller here, unlike in the two sync builders.
     */
    public static  List<PromoterRoute> GetDate(Context context) throws Exception {
        return  new Repository_SqlLite_PromoterRoute(context).GetAll();
    }
}
