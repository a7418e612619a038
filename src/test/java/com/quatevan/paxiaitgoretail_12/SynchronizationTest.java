/*
 * Tests that drive the app through AppHost and check the results of synchronization. Each test
 * opens screens from the intents the app starts and idles the main looper until a condition holds.
 * Afterwards it reads the local database through the facades, asks the web service again through
 * Repository_SW_Client, and reads the XML the service saved under uploads. Failed runs are
 * recognised when AppHost caught a System.exit from app code and a restart at the splash screen
 * was requested.
 */
package com.quatevan.paxiaitgoretail_12;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;

import com.quatevan.paxiaitgoretail_12.Business.Facade.Business.Facade.SqlLite.Catalogs.Facade_Categoria;
import com.quatevan.paxiaitgoretail_12.Business.Facade.Business.Facade.SqlLite.Catalogs.Facade_DetalleVisita;
import com.quatevan.paxiaitgoretail_12.Business.Facade.Business.Facade.SqlLite.Catalogs.Facade_EspaciosPlanogramaVisita;
import com.quatevan.paxiaitgoretail_12.Business.Facade.Business.Facade.SqlLite.Catalogs.Facade_EventosSincronizados;
import com.quatevan.paxiaitgoretail_12.Business.Facade.Business.Facade.SqlLite.Catalogs.Facade_Productos;
import com.quatevan.paxiaitgoretail_12.Business.Facade.Business.Facade.SqlLite.Catalogs.Facade_RutaPromotor;
import com.quatevan.paxiaitgoretail_12.Business.Facade.Business.Facade.SqlLite.Catalogs.Facade_Tienda;
import com.quatevan.paxiaitgoretail_12.Business.Facade.Business.Facade.SqlLite.Login.Facade_UserInfo;
import com.quatevan.paxiaitgoretail_12.Data.Repositories.WebServices.Repository_SW_Client;
import com.quatevan.paxiaitgoretail_12.Entities.Local.SynchronizedEvent;
import com.quatevan.paxiaitgoretail_12.Entities.SW_Client_Reference.PromoterRoute;
import com.quatevan.paxiaitgoretail_12.Entities.SW_Client_Reference.SpacePlanogramVisit;
import com.quatevan.paxiaitgoretail_12.Entities.SW_Client_Reference.UserInfo;
import com.quatevan.paxiaitgoretail_12.Entities.SW_Client_Reference.VisitDetail;
import com.quatevan.paxiaitgoretail_12.Presentation.Activities.MenuStoreActivity;
import com.quatevan.paxiaitgoretail_12.Presentation.Activities.SplashScreenActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Date;
import java.util.List;

import host.AppHost;

/** Synchronization sends what was captured and downloads catalogs and the day's route. */
public class SynchronizationTest extends AppTest {

    @Test
    public void synchronizationDownloadsCatalogsAndRouteThenOpensIt() throws Exception {
        // synchronizedApp leaves the synchronization screen after a finished run, so everything
        // below inspects its outcome.
        Activity sync = synchronizedApp();

        assertEquals("Sincronización completa.", text(sync, R.id.txtProcess));
        assertEquals(6, Facade_Productos.GetAll(sync).size());
        assertEquals(4, Facade_Categoria.GetAll(sync).size());
        // Only the first route is kept, for its date, which asks the server a second time at the
        // end of this block.
        PromoterRoute route = Facade_RutaPromotor.GetAllRoutePromoter(sync).get(0);
        List<VisitDetail> visits = Facade_DetalleVisita.GetVisitDetail(sync);
        assertEquals(3, visits.size());
        // The planned position of a visit not yet made, which has no real sequence yet.
        assertEquals(19.41, visits.get(0).get_latitud(), 0);
        assertEquals(-99.11, visits.get(0).get_longitud(), 0);
        assertEquals(0, visits.get(0).get_secuenciaReal());
        // The competitor image of product 1 comes back as bytes, so its first byte is compared and
        // not the image.
        assertEquals((byte) 0x89, Facade_Productos.GetById(sync, 1).get_ImagenProductoCompetencia()[0]);
        assertEquals(3, Facade_Tienda.GetStoreRoute(sync).size());
        // The planogram spaces are looked up by the first visit's id, so this ties spaces to
        // visits and does not just count a table.
        assertEquals(3, Facade_EspaciosPlanogramaVisita.GetSpacePlanogramIdByDetailVisitId(sync, visits.get(0).get_detalleVisitaId()).size());
        assertEquals(SynchronizedEvent.EstadosSincronizacion.Terminado, Facade_EventosSincronizados.GetLast(sync).get_estado());
        // The login record is switched to Synchronized, and the later sign-in relies on that state
        // when it leads straight to the store menu.
        assertEquals(UserInfo.AuthorizationLevel.Synchronized, Facade_UserInfo.GetUserByNameAndPsw(sync, "ana", "ana2026").get_Estatus());
        // The same date and 11 now fail on the server, which proves the run marked the route as
        // synchronized there.
        assertRouteRefused(route.get_fecha(), "Ruta previamente sincronizada.");

        sync.findViewById(R.id.btnContinue).performClick();
        assertEquals(MenuStoreActivity.class, AppHost.next(sync, 5000).getClass());
        // launch clears the exited flag and turns System.exit from app code into ProcessExit, then
        // opens the launcher and the screen it starts.
        Activity signin = AppHost.launch();
        type(signin, R.id.etUsuarioSignin, "ana");
        type(signin, R.id.etContraseñaSignin, "ana2026");
        signin.findViewById(R.id.btSignin).performClick();
        // The 20-second wait leaves time for the background sign-in work that runs before the
        // store menu starts.
        assertEquals(MenuStoreActivity.class, AppHost.next(signin, 20000).getClass());
    }

    /** The second run targets tomorrow, sends the captured route first and replaces it; a third is refused. */
    @Test
    public void nextSynchronizationUploadsCapturedRouteAndTargetsTomorrow() throws Exception {
        // Values are captured on the first space of the first visit before the second run, so the
        // upload can be matched to them.
        Activity first = synchronizedApp();
        PromoterRoute today = Facade_RutaPromotor.GetAllRoutePromoter(first).get(0);
        int visitId = Facade_DetalleVisita.GetVisitDetail(first).get(0).get_detalleVisitaId();
        SpacePlanogramVisit captured = Facade_EspaciosPlanogramaVisita.GetSpacePlanogramIdByDetailVisitId(first, visitId).get(0);
        captured.set_numeroFrentesReal(7);
        captured.set_precioActual(15.5f);
        captured.set_capturado(true);
        // Without this update the edits stay in memory only, and the uploaded XML would not hold 7
        // or 15.5.
        Facade_EspaciosPlanogramaVisita.update(first, captured);

        first.findViewById(R.id.btnContinue).performClick();
        Activity stores = AppHost.next(first, 5000);
        shadowOf(stores).clickMenuItem(0);
        // Menu item 0 of the store list reopens synchronization, and there its exit button reads
        // "Regresar".
        Activity again = AppHost.next(stores, 5000);
        assertEquals("Regresar", text(again, R.id.btExitSynchro));
        synchronize(again);

        assertEquals("Sincronización completa.", text(again, R.id.txtProcess));
        // setRuta-1.xml is the request body that the service saved, read as UTF-8 so it can be
        // searched as text.
        String sent = new String(Files.readAllBytes(uploads.toPath().resolve("setRuta-1.xml")), StandardCharsets.UTF_8);
        // Passing sent as the message prints the whole XML when an element is missing.
        assertTrue(sent, sent.contains("<RutaPromotorId>" + today.get_rutaPromotorId() + "</RutaPromotorId>"));
        assertTrue(sent, sent.contains("<DetalleVisitaId>" + visitId + "</DetalleVisitaId>"));
        assertTrue(sent, sent.contains("<NumeroFrentesReal>7</NumeroFrentesReal>"));
        assertTrue(sent, sent.contains("<PrecioActual>15.5</PrecioActual>"));
        PromoterRoute tomorrow = Facade_RutaPromotor.GetAllRoutePromoter(again).get(0);
        // Only one route remains, so the new route replaced today's route and was not added beside
        // it.
        assertEquals(1, Facade_RutaPromotor.GetAllRoutePromoter(again).size());
        // The new route's date is exactly one day after the old one, rounded as daysBetween shows.
        assertEquals(1, daysBetween(today.get_fecha(), tomorrow.get_fecha()));
        for (VisitDetail visit : Facade_DetalleVisita.GetVisitDetail(again))
            assertEquals(tomorrow.get_rutaPromotorId(), visit.get_rutaPromotorId());

        again.findViewById(R.id.btnContinue).performClick();
        stores = AppHost.next(again, 5000);
        shadowOf(stores).clickMenuItem(0);
        Activity third = AppHost.next(stores, 5000);
        // A third run would target the day after tomorrow, and pressing the sync button only
        // brings up a dialog.
        third.findViewById(R.id.btLoginSynchro).performClick();
        assertEquals("Imposible sincronizar a una fecha superior a la de mañana. Intente al siguiente día.", awaitDialogMessage());
    }

    @Test
    public void promoterWithoutRouteIsToldAndTheEventIsPrevia() throws Exception {
        // This promoter has no route, and the preview screen is the one that setUpApp leads to
        // within 20 seconds.
        Activity preview = AppHost.next(setUpApp(KEY, "beto", "beto2026"), 20000);
        preview.findViewById(R.id.btnConfigContinue).performClick();
        Activity sync = AppHost.next(preview, 5000);
        synchronize(sync);

        assertEquals("No existe ruta para el promotor.\nContacte su administrador.", ShadowToast.getTextOfLatestToast());
        // A run that finds no route leaves its event in the Previa state and does not mark it
        // finished.
        assertEquals(SynchronizedEvent.EstadosSincronizacion.Previa, lastEvent(sync).get_estado());
        assertRestarted(sync);
    }

    @Test
    public void routeAlreadySynchronizedOnServerCountsAsDone() throws Exception {
        Activity preview = AppHost.next(setUpApp(KEY, "ana", "ana2026"), 20000);
        // The route is fetched and marked synchronized on the server directly, so the app finds it
        // already done.
        PromoterRoute route = new Repository_SW_Client().GetPromoterRouteSynchronize(new Date(), 11);
        new Repository_SW_Client().SetPromoterRouteAsSynchronized(route.get_rutaPromotorId());
        preview.findViewById(R.id.btnConfigContinue).performClick();
        Activity sync = AppHost.next(preview, 5000);
        synchronize(sync);

        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("La ruta para el promotor ya se ha sincronizado."));
        assertEquals(SynchronizedEvent.EstadosSincronizacion.Terminado, lastEvent(sync).get_estado());
        assertEquals(UserInfo.AuthorizationLevel.Synchronized, Facade_UserInfo.GetUserByNameAndPsw(sync, "ana", "ana2026").get_Estatus());
        // No route is stored locally, yet the event and the user still count as finished.
        assertTrue(Facade_RutaPromotor.GetAllRoutePromoter(sync).isEmpty());
        assertRestarted(sync);
    }

    @Test
    public void withoutNetworkTheSynchronizationDoesNotStart() throws Exception {
        Activity preview = AppHost.next(setUpApp(KEY, "ana", "ana2026"), 20000);
        preview.findViewById(R.id.btnConfigContinue).performClick();
        Activity sync = AppHost.next(preview, 5000);
        // A null active network info makes the device look offline before the button is pressed.
        shadowOf((ConnectivityManager) sync.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);

        sync.findViewById(R.id.btLoginSynchro).performClick();
        assertTrue(awaitDialogMessage().startsWith("Imposible sincronizar sin conexión a internet."));
        // No event is recorded, so the connectivity check runs before any event is created.
        assertTrue(Facade_EventosSincronizados.GetAll(sync).isEmpty());
    }

    /**
     * Gives the last element of the list that GetAll returns; an empty list throws
     * IndexOutOfBoundsException.
     */
    private static SynchronizedEvent lastEvent(Context context) throws Exception {
        List<SynchronizedEvent> events = Facade_EventosSincronizados.GetAll(context);
        return events.get(events.size() - 1);
    }

    /** A failed run rebuilds the screen, which restarts the app at the splash and ends the process. */
    private static void assertRestarted(Activity sync) {
        // exited is true only when await caught a ProcessExit after the last launch.
        assertTrue(AppHost.exited());
        // The started intent is read from the shadow, and only its component class name is
        // compared.
        assertEquals(SplashScreenActivity.class.getName(), shadowOf(sync).getNextStartedActivity().getComponent().getClassName());
    }

    private static void assertRouteRefused(Date date, String message) {
        try {
            // fail throws an AssertionError, an Error and not an Exception, so the catch below
            // cannot swallow it.
            new Repository_SW_Client().GetPromoterRouteSynchronize(date, 11);
            fail("route given again");
        } catch (Exception expected) {
            // The server's message is also the assertion message, so a wrong refusal shows its
            // text.
            assertTrue(expected.getMessage(), expected.getMessage().contains(message));
        }
    }

    private static long daysBetween(Date from, Date to) {
        // The gap in milliseconds is divided by the 86,400,000 in a day and rounded, so a 23-hour
        // gap from a clock change gives 0.958, which still rounds to 1.
        return Math.round((to.getTime() - from.getTime()) / 86400000.0);
    }
}
