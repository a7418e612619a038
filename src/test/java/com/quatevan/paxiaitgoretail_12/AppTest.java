package com.quatevan.paxiaitgoretail_12;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.provider.MediaStore;
import android.location.Location;
import android.location.LocationManager;
import android.widget.EditText;
import android.widget.TextView;

import com.quatevan.paxiaitgoretail_12.Presentation.Activities.StartVisitActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowStatFs;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.Callable;

import host.AppHost;
import service.ServiceReplacement;

/** Runs the app from its start against a fresh web-service replacement for each test. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected static final String KEY = "DEMO-2026";
    protected ServiceReplacement service;
    protected File uploads;

    @Before
    public void startService() throws Exception {
        uploads = Files.createTempDirectory("uploads").toFile();
        service = ServiceReplacement.start(new File("stubs/service/data.xml"), uploads, ServiceReplacement.PORT);
    }

    @After
    public void stopService() {
        service.stop();
    }

    /** From the app's start: the setup screen with key, user and password filled, sent. */
    protected Activity setUpApp(String key, String user, String password) throws Exception {
        Activity login = AppHost.launch();
        type(login, R.id.etKey, key);
        type(login, R.id.etUsuario, user);
        type(login, R.id.etContraseña, password);
        login.findViewById(R.id.btLogin).performClick();
        return login;
    }

    /** Setup as "ana", then the first synchronization; ends on its screen. */
    protected Activity synchronizedApp() throws Exception {
        Activity preview = AppHost.next(setUpApp(KEY, "ana", "ana2026"), 20000);
        preview.findViewById(R.id.btnConfigContinue).performClick();
        Activity sync = AppHost.next(preview, 5000);
        synchronize(sync);
        return sync;
    }

    /** Confirms the synchronization on its screen and waits for the chain to end. */
    protected static void synchronize(final Activity sync) throws Exception {
        sync.findViewById(R.id.btLoginSynchro).performClick();
        confirm();
        AppHost.await(new Callable<Boolean>() {
            public Boolean call() {
                return AppHost.exited() || sync.findViewById(R.id.btnContinue).getVisibility() == android.view.View.VISIBLE;
            }
        }, 60000);
    }

    /** Answers the alert that shows with "Ok" and gives its message. */
    protected static String clickOk(Activity activity) throws Exception {
        AlertDialog alert = awaitAlert();
        alert.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        return String.valueOf(shadowOf(alert).getMessage());
    }

    protected Activity route() throws Exception {
        Activity sync = synchronizedApp();
        sync.findViewById(R.id.btnContinue).performClick();
        return AppHost.next(sync, 5000);
    }

    protected static Activity openStore(Activity route, int position) throws Exception {
        clickItem(route, R.id.lvStore, position);
        Activity start = AppHost.next(route, 5000);
        assertEquals(StartVisitActivity.class, start.getClass());
        return start;
    }

    /** Gives the device a GPS fix, then starts the visit and confirms. */
    protected static Activity startVisit(Activity start, double latitude, double longitude) throws Exception {
        locate(start, latitude, longitude);
        start.findViewById(R.id.btnIniciarVisita).performClick();
        confirm();
        return AppHost.next(start, 20000);
    }

    protected static Activity menu(Activity tour) throws Exception {
        tour.findViewById(R.id.btnTerminar).performClick();
        return AppHost.next(tour, 5000);
    }

    protected static void locate(Activity activity, double latitude, double longitude) {
        LocationManager manager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setTime(System.currentTimeMillis());
        shadowOf(manager).simulateLocation(location);
    }

    /** Opens entry `position` of the visit menu. */
    protected static Activity open(Activity menu, int position, Class<?> screen) throws Exception {
        clickItem(menu, R.id.lvMenu, position);
        Activity opened = AppHost.next(menu, 5000);
        assertEquals(screen, opened.getClass());
        return opened;
    }

    protected static Activity openItem(Activity list, int listId, int position) throws Exception {
        clickItem(list, listId, position);
        return AppHost.next(list, 5000);
    }

    /**
     * The button opens CameraActivity, the device's camera app answers with a photo, and
     * the screen gets the file CameraActivity saved. The device also reports its free storage.
     */
    protected static File takePhoto(final Activity screen, int button, int color) throws Exception {
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 100000, 60000, 60000);
        screen.findViewById(button).performClick();
        Intent toCamera = AppHost.await(() -> shadowOf(screen).getNextStartedActivity(), 5000);
        Activity camera = AppHost.open(toCamera);
        Intent capture = shadowOf(camera).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        Bitmap photo = Bitmap.createBitmap(120, 160, Bitmap.Config.ARGB_8888);
        photo.eraseColor(color);
        shadowOf(camera).receiveResult(capture, Activity.RESULT_OK, new Intent().putExtra("data", photo));
        assertEquals(Activity.RESULT_OK, shadowOf(camera).getResultCode());
        File file = new File(shadowOf(camera).getResultIntent().getStringExtra("Address"));
        assertTrue(file.length() > 0);
        shadowOf(screen).receiveResult(toCamera, Activity.RESULT_OK, shadowOf(camera).getResultIntent());
        return file;
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Closes the visit from its menu, confirming; gives the route screen that follows. */
    protected static Activity closeVisit(Activity menu) throws Exception {
        menu.findViewById(R.id.btnCloseVisit).performClick();
        confirm();
        return AppHost.next(menu, 20000);
    }

    /** The visit as the service replacement received it (setVisit), once it has arrived. */
    protected String sentVisit() throws Exception {
        final File sent = new File(uploads, "setVisit-1.xml");
        return new String(Files.readAllBytes(AppHost.await(() -> sent.exists() ? sent : null, 20000).toPath()), StandardCharsets.UTF_8);
    }

    /** Clicks a row of a list as a finger would. */
    protected static void clickItem(Activity activity, int listId, int position) {
        android.widget.ListView list = (android.widget.ListView) activity.findViewById(listId);
        list.performItemClick(list.getAdapter().getView(position, null, list), position, list.getItemIdAtPosition(position));
    }

    /** Answers the confirmation that shows with "Si". */
    protected static void confirm() throws Exception {
        AppHost.await(new Callable<AlertDialog>() {
            public AlertDialog call() {
                AlertDialog latest = ShadowAlertDialog.getLatestAlertDialog();
                return latest != null && latest.isShowing() && latest.getButton(AlertDialog.BUTTON_POSITIVE) != null
                        && latest.getButton(AlertDialog.BUTTON_POSITIVE).getVisibility() == android.view.View.VISIBLE ? latest : null;
            }
        }, 20000).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    protected static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** The message of the next alert that shows (not a progress dialog); the alert is closed. */
    protected static String awaitDialogMessage() throws Exception {
        AlertDialog dialog = awaitAlert();
        dialog.dismiss();
        return String.valueOf(shadowOf(dialog).getMessage());
    }

    /** The next alert that shows, not a progress dialog. */
    protected static AlertDialog awaitAlert() throws Exception {
        return AppHost.await(new Callable<AlertDialog>() {
            public AlertDialog call() {
                AlertDialog latest = ShadowAlertDialog.getLatestAlertDialog();
                return latest != null && latest.isShowing() && !(latest instanceof ProgressDialog) ? latest : null;
            }
        }, 20000);
    }
}
