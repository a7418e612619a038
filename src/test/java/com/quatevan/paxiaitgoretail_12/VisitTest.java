/*
 * Tests of the route screen and of a visit from start to close. Each test moves through the app
 * with AppHost, clicking views and opening the intents that each screen starts. It checks what is
 * shown through describe and what is saved through Facade_DetalleVisita. Closing a visit sends it
 * to the service in the background, so those tests poll the stored visit with await until its sync
 * status changes.
 */
package com.quatevan.paxiaitgoretail_12;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.widget.ListView;

import com.quatevan.paxiaitgoretail_12.Business.Facade.Business.Facade.SqlLite.Catalogs.Facade_DetalleVisita;
import com.quatevan.paxiaitgoretail_12.Entities.Local.SynchronizedEvent;
import com.quatevan.paxiaitgoretail_12.Entities.SW_Client_Reference.VisitDetail;
import com.quatevan.paxiaitgoretail_12.Presentation.Activities.MenuActivity;
import com.quatevan.paxiaitgoretail_12.Presentation.Activities.MenuExhibitionActivity;
import com.quatevan.paxiaitgoretail_12.Presentation.Activities.MenuMaterialsActivity;
import com.quatevan.paxiaitgoretail_12.Presentation.Activities.MenuProductActivity;
import com.quatevan.paxiaitgoretail_12.Presentation.Activities.MenuPromoActivity;
import com.quatevan.paxiaitgoretail_12.Presentation.Activities.MenuStoreActivity;
import com.quatevan.paxiaitgoretail_12.Presentation.Activities.MenuSuggestedOrderActivity;
import com.quatevan.paxiaitgoretail_12.Presentation.Activities.StepsTourActivity;
import com.quatevan.paxiaitgoretail_12.Presentation.Activities.SynchronizationActivity;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import host.AppHost;

/** The route, starting a visit, its guided tour, the visit menu and closing it. */
public class VisitTest extends AppTest {

    @Test
    public void routeListsTheDaysStoresWithItsMenu() throws Exception {
        Activity route = route();

        // The title date uses the pattern dd / MM / yyyy with literal slashes between spaces,
        // formatted in the ROOT locale so the device language cannot change it.
        assertEquals("Ruta del " + new SimpleDateFormat("dd '/' MM '/' yyyy", Locale.ROOT).format(new Date()), route.getTitle().toString());
        ListView stores = (ListView) route.findViewById(R.id.lvStore);
        assertEquals(3, stores.getAdapter().getCount());
        // describe gives the activity name and every visible text, so the checks below search the
        // whole screen and not a single row.
        String row = AppHost.describe(route);
        assertTrue(row, row.contains("Super Ahorro Centro"));
        assertTrue(row, row.contains("Av. Juarez 10 Centro Cuauhtemoc Ciudad de Mexico"));

        shadowOf(route).clickMenuItem(0);
        Activity sync = AppHost.next(route, 5000);
        assertEquals(SynchronizationActivity.class, sync.getClass());
        assertTrue(AppHost.describe(sync).contains("Regresar"));
    }

    @Test
    public void startingAVisitStoresTimePositionAndStateThenShowsTheTour() throws Exception {
        Activity start = openStore(route(), 0);
        String screen = AppHost.describe(start);
        // Every expected detail has to appear somewhere on the start screen; the screen text is
        // passed as the message so a miss shows it.
        for (String shown : new String[]{"Super Ahorro Centro", "Super Ahorro", "Supermercado", "Mario Ruiz", "5550002001", "Av. Juarez 10 Centro"})
            assertTrue(screen, screen.contains(shown));

        // startVisit supplies these coordinates as the device position, and they are expected back
        // unchanged below.
        Activity tour = startVisit(start, 19.4326, -99.1332);

        assertEquals(StepsTourActivity.class, tour.getClass());
        VisitDetail visit = storedVisit(start, 0);
        // Starting a visit sets state 2; closing it, in later tests, sets state 10.
        assertEquals(2, visit.get_estadoVisitaId());
        assertEquals(19.4326, visit.get_latitud(), 1e-9);
        assertEquals(-99.1332, visit.get_longitud(), 1e-9);
        // The first visit started gets real sequence 1, while unvisited stops keep 0.
        assertEquals(1, visit.get_secuenciaReal());
        // The start time has to fall within the last minute, so it is taken when the visit starts.
        assertTrue(System.currentTimeMillis() - visit.get_inicioVisita().getTime() < 60000);
    }

    @Test
    public void tourShowsTheStepsOfTheStoresFormatThenTheMenu() throws Exception {
        Activity tour = startVisit(openStore(route(), 1), 19.41, -99.16);

        String steps = AppHost.describe(tour);
        // The tour of store 1 lists two steps, which come from the format of that store.
        assertEquals(2, ((ListView) tour.findViewById(R.id.lsvTour)).getAdapter().getCount());
        assertTrue(steps, steps.contains("Revise el acomodo del refrigerador."));
        tour.findViewById(R.id.btnTerminar).performClick();
        assertEquals(MenuActivity.class, AppHost.next(tour, 5000).getClass());
    }

    @Test
    public void visitMenuOpensEachScreenAndClosingSendsTheVisit() throws Exception {
        Activity route = route();
        Activity menu = menu(startVisit(openStore(route, 0), 19.4326, -99.1332));
        // The order of these screens has to match the rows of lvMenu, because row i is expected to
        // open screens[i].
        Class<?>[] screens = {MenuProductActivity.class, MenuPromoActivity.class, MenuExhibitionActivity.class,
                MenuMaterialsActivity.class, MenuSuggestedOrderActivity.class};
        for (int i = 0; i < screens.length; i++) {
            clickItem(menu, R.id.lvMenu, i);
            assertEquals(screens[i], AppHost.next(menu, 5000).getClass());
            // The menu is opened again from a new intent each time, since the previous menu has
            // already started another screen.
            menu = AppHost.open(new Intent(menu, MenuActivity.class));
        }

        // This position becomes the final position of the visit, separate from the one recorded at
        // the start.
        locate(menu, 19.4400, -99.1400);
        assertEquals(MenuStoreActivity.class, closeVisit(menu).getClass());

        // await keeps polling while the lambda returns null, and returns the stored visit once its
        // sync status equals the ordinal of Terminado.
        VisitDetail visit = AppHost.await(() -> {
            VisitDetail stored = storedVisit(route, 0);
            return stored.get_statusSincronizacion() == SynchronizedEvent.EstadosSincronizacion.Terminado.ordinal() ? stored : null;
        }, 20000);
        assertEquals(10, visit.get_estadoVisitaId());
        assertEquals(19.44, visit.get_latitudFinal(), 1e-9);
        assertEquals(-99.14, visit.get_longitudFinal(), 1e-9);
        assertNotNull(visit.get_finVisita());
        // The XML that was sent has to carry both the starting latitude and the final latitude of
        // the same visit.
        String sent = sentVisit();
        assertTrue(sent, sent.contains("<DetalleVisitaId>" + visit.get_detalleVisitaId() + "</DetalleVisitaId>"));
        assertTrue(sent, sent.contains("<EstadoVisitaId>10</EstadoVisitaId>"));
        assertTrue(sent, sent.contains("<Latitud>19.4326</Latitud>"));
        assertTrue(sent, sent.contains("<LatitudFinal>19.44</LatitudFinal>"));
    }

    @Test
    public void anOpenVisitBlocksAnotherStoreResumesAndOpensReadOnlyOnceClosed() throws Exception {
        Activity route = route();
        Activity menu = menu(startVisit(openStore(route, 0), 19.43, -99.13));

        // The store list is opened from a new intent so that store 1 is chosen while the visit at
        // store 0 is still open.
        Activity second = openStore(AppHost.open(new Intent(menu, MenuStoreActivity.class)), 1);
        second.findViewById(R.id.btnIniciarVisita).performClick();
        assertEquals("Debe finalizar la visita en Super Ahorro Centro", awaitDialogMessage());
        second.findViewById(R.id.btnCancelVisit).performClick();

        // Cancelling returns to the store list, and choosing store 0 again resumes the open visit
        // after OK.
        Activity open = openStore(AppHost.next(second, 5000), 0);
        open.findViewById(R.id.btnIniciarVisita).performClick();
        assertEquals("La visita ya ha sido iniciada anteriormente, por favor concluya la captura.", clickOk(open));
        menu = menu(AppHost.next(open, 5000));
        Activity closed = openStore(closeVisit(menu), 0);
        closed.findViewById(R.id.btnIniciarVisita).performClick();
        // A closed visit still opens, read-only, and leads to the tour again.
        assertEquals("La visita seleccionada ya ha sido terminada por lo que accesará a ella en modo de solo lectura.", clickOk(closed));
        assertEquals(StepsTourActivity.class, AppHost.next(closed, 5000).getClass());
        assertEquals(10, storedVisit(closed, 0).get_estadoVisitaId());
        // Store 1 is never started, so it keeps state 1.
        assertEquals(1, storedVisit(closed, 1).get_estadoVisitaId());
    }

    @Test
    public void withoutAFixTheVisitStartsAfterThreeRetriesWithoutPosition() throws Exception {
        Activity start = openStore(route(), 2);
        // GPS is enabled but no location is ever set, so the start waits through its retries; the
        // 20-second wait covers them.
        shadowOf((LocationManager) start.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        start.findViewById(R.id.btnIniciarVisita).performClick();
        confirm();

        assertEquals(StepsTourActivity.class, AppHost.next(start, 20000).getClass());
        VisitDetail visit = storedVisit(start, 2);
        assertEquals(2, visit.get_estadoVisitaId());
        // No position is taken: the visit keeps the one it was planned at.
        assertEquals(19.44, visit.get_latitud(), 0);
    }

    @Test
    public void aVisitTheServiceDoesNotTakeIsMarkedError() throws Exception {
        Activity route = route();
        Activity menu = menu(startVisit(openStore(route, 0), 19.43, -99.13));
        // Stopping the service before the close makes the upload fail, and the visit is then
        // marked with the Error status.
        service.stop();

        locate(menu, 19.44, -99.14);
        closeVisit(menu);
        VisitDetail visit = AppHost.await(() -> {
            VisitDetail stored = storedVisit(route, 0);
            return stored.get_statusSincronizacion() == SynchronizedEvent.EstadosSincronizacion.Error.ordinal() ? stored : null;
        }, 20000);
        // The visit is closed locally with state 10 even though sending it failed.
        assertEquals(10, visit.get_estadoVisitaId());
    }

    /**
     * The tests use the same index for the store row and for the stored visit.
     */
    private static VisitDetail storedVisit(Context context, int position) throws Exception {
        return Facade_DetalleVisita.GetVisitDetail(context).get(position);
    }
}
