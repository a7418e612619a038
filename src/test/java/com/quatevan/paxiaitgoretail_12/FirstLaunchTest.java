/*
 * Launches the app on a fresh Robolectric device and checks two results: it lands on LoginActivity
 * with the configuration key field, and the app's database file now holds a Configuracion table.
 */
package com.quatevan.paxiaitgoretail_12;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.quatevan.paxiaitgoretail_12.Presentation.Activities.LoginActivity;
import com.quatevan.paxiaitgoretail_12.Security.Configuration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import host.AppHost;

/** A first launch creates the database and, with no configuration, opens the setup screen. */
@RunWith(RobolectricTestRunner.class)
public class FirstLaunchTest {
    @Test
    public void firstLaunchCreatesDatabaseAndOpensSetup() throws Exception {
        Activity screen = AppHost.launch();

        assertEquals(LoginActivity.class, screen.getClass());
        // describe renders the screen as text, and the key label shows this is setup, not sign-in.
        assertTrue(AppHost.describe(screen).contains("Clave"));
        // Opens the database by the name Configuration gives, read-only, so the check itself can't
        // create or change anything.
        SQLiteDatabase db = SQLiteDatabase.openDatabase(
                RuntimeEnvironment.getApplication().getDatabasePath(Configuration._sqlBd_Name()).getPath(), null, SQLiteDatabase.OPEN_READONLY);
        try (Cursor tables = db.rawQuery("SELECT name FROM sqlite_master WHERE type = 'table' AND name = ?", new String[]{"Configuracion"})) {
            // sqlite_master lists the schema, so exactly one row means the table exists.
            assertEquals(1, tables.getCount());
        } finally {
            // Closes in finally so a failed assertion still releases the file.
            db.close();
        }
    }
}
