/*
 * Covers first-time setup with a configuration key, user and password, and sign-in on launches
 * after it, all through the app's screens. setUpApp fills the setup form; a valid setup fetches
 * the company configuration and the user from the service and stores both locally. Later checks
 * read those rows back through the login facades. Once setup has run, a launch opens
 * SigninActivity instead of setup, and sign-in checks local users first and then the server.
 */
package com.quatevan.paxiaitgoretail_12;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.quatevan.paxiaitgoretail_12.Business.Facade.Business.Facade.SqlLite.Login.Facade_Configuration;
import com.quatevan.paxiaitgoretail_12.Business.Facade.Business.Facade.SqlLite.Login.Facade_UserInfo;
import com.quatevan.paxiaitgoretail_12.Entities.SW_Client_Reference.UserInfo;
import com.quatevan.paxiaitgoretail_12.Presentation.Activities.PreviewConfigurationActivity;
import com.quatevan.paxiaitgoretail_12.Presentation.Activities.SigninActivity;
import com.quatevan.paxiaitgoretail_12.Presentation.Activities.SynchronizationActivity;

import org.junit.Test;

import host.AppHost;

/** Setup with a company key, then sign-in on later launches. */
public class LoginTest extends AppTest {

    @Test
    public void setupShowsCompanyStoresItAndGoesOnToSynchronization() throws Exception {
        // The user is typed capitalized with a trailing space yet later found by the lowercase
        // name, so setup normalizes the name or the lookup ignores those differences.
        Activity preview = AppHost.next(setUpApp(KEY, "Ana ", "ana2026"), 20000);

        assertEquals(PreviewConfigurationActivity.class, preview.getClass());
        // describe gives the screen's text, and the company name, address, phone and postal code
        // shown come from the configuration the key returned.
        String screen = AppHost.describe(preview);
        assertTrue(screen, screen.contains("Comercializadora Demo"));
        assertTrue(screen, screen.contains("Av. Insurgentes Sur 1000, Ciudad de Mexico"));
        assertTrue(screen, screen.contains("5555550100"));
        assertTrue(screen, screen.contains("03100"));
        // The service address is kept as the latest stored configuration.
        assertEquals("https://configservice.example:56971/GoRetail_ClientService.asmx",
                Facade_Configuration.GetLastConfiguration(preview).get_servicio());
        // The user is stored with the person data the service returned, person 11, so a later
        // sign-in can find it locally.
        UserInfo stored = Facade_UserInfo.GetUserByNameAndPsw(preview, "ana", "ana2026");
        assertEquals(11, stored.get_Persona().get_personaId());
        assertEquals("Lopez", stored.get_Persona().get_apellidoPaterno());

        preview.findViewById(R.id.btnConfigContinue).performClick();
        assertEquals(SynchronizationActivity.class, AppHost.next(preview, 5000).getClass());
    }

    @Test
    public void unknownKeyAndWrongPasswordAreDenied() throws Exception {
        // An unknown key and a known key with a wrong password get the same message, so it doesn't
        // tell which was wrong.
        setUpApp("NO-SUCH-KEY", "ana", "ana2026");
        assertEquals("Los datos proporcionados son incorrectos.", awaitDialogMessage());
        setUpApp(KEY, "ana", "wrong");
        assertEquals("Los datos proporcionados son incorrectos.", awaitDialogMessage());
    }

    @Test
    public void emptySetupFieldsAreNamed() throws Exception {
        // Fields are checked in the order key, user, password, and each call fills the others so
        // only one is missing; a single space as the user counts as empty.
        setUpApp("", "ana", "ana2026");
        assertEquals("Debe ingresar una clave de configuración.", awaitDialogMessage());
        setUpApp(KEY, " ", "ana2026");
        assertEquals("Debe ingresar su usuario.", awaitDialogMessage());
        setUpApp(KEY, "ana", "");
        assertEquals("Debe ingresar su contraseña.", awaitDialogMessage());
    }

    /** The stored user, a user only the server knows, and a wrong password. */
    @Test
    public void laterLaunchSignsInLocallyThenRemotely() throws Exception {
        // Setup runs first so each later launch opens sign-in.
        AppHost.next(setUpApp(KEY, "ana", "ana2026"), 20000);

        Activity signin = AppHost.launch();
        assertEquals(SigninActivity.class, signin.getClass());
        assertNotNull(((android.widget.ImageView) signin.findViewById(R.id.logo)).getDrawable());
        // A user stored by setup signs in and moves on to synchronization.
        assertEquals(SynchronizationActivity.class, signIn(signin, "ana", "ana2026").getClass());

        signin = AppHost.launch();
        // A user stored only on the server signs in remotely and is then saved locally with person
        // id 12.
        assertEquals(SynchronizationActivity.class, signIn(signin, "beto", "beto2026").getClass());
        assertEquals(12, Facade_UserInfo.GetUserByNameAndPsw(signin, "beto", "beto2026").get_Persona().get_personaId());

        signin = AppHost.launch();
        type(signin, R.id.etUsuarioSignin, "ana");
        // Passwords are case sensitive: changing only the first letter is refused.
        type(signin, R.id.etContraseñaSignin, "Ana2026");
        signin.findViewById(R.id.btSignin).performClick();
        assertEquals("Los datos proporcionados son incorrectos.", awaitDialogMessage());
    }

    @Test
    public void emptySigninFieldsAreNamed() throws Exception {
        AppHost.next(setUpApp(KEY, "ana", "ana2026"), 20000);
        Activity signin = AppHost.launch();
        // With both fields empty, the user field is named first.
        signin.findViewById(R.id.btSignin).performClick();
        assertEquals("Debe ingresar su usuario.", awaitDialogMessage());
        type(signin, R.id.etUsuarioSignin, "ana");
        signin.findViewById(R.id.btSignin).performClick();
        assertEquals("Debe ingresar su contraseña.", awaitDialogMessage());
    }

    private static Activity signIn(Activity signin, String user, String password) throws Exception {
        type(signin, R.id.etUsuarioSignin, user);
        type(signin, R.id.etContraseñaSignin, password);
        signin.findViewById(R.id.btSignin).performClick();
        // Returns whatever screen follows, waiting up to 20000 ms so a remote check has time to
        // finish.
        return AppHost.next(signin, 20000);
    }
}
