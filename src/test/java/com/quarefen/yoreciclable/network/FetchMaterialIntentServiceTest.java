/*
 * Runs FetchMaterialIntentService against the BackendRule server with the default Locale set to
 * English, Spanish or French. It checks the broadcast sent at the end, the rows written to the
 * local materials provider and two private preferences. On success, the sync day is set to today
 * and service_materials_fetch becomes false. With the server stopped, the broadcast carries
 * WITH_ERRORS as true, the retry flag stays true and no sync day is written. fetch changes the
 * default Locale, so it is restored after each test.
 */
package com.quarefen.yoreciclable.network;

import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;

import com.quarefen.yoreciclable.BackendRule;
import com.quarefen.yoreciclable.database.RecyclableContract.RecyclableMaterialEntry;
import com.quarefen.yoreciclable.server.materialBeanEnglishApi.model.MaterialBeanEnglish;
import com.quarefen.yoreciclable.server.materialBeanEspanishApi.model.MaterialBeanEspanish;
import com.quarefen.yoreciclable.utils.Utility;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FetchMaterialIntentServiceTest {

    @Rule
    public BackendRule backend = new BackendRule();

    private final Locale deviceLocale = Locale.getDefault();

    @After
    public void restoreLocale() {
        Locale.setDefault(deviceLocale);
    }

    /** Runs the service the way the system does, on a device set to the given language. */
    private Intent fetch(String language) {
        Locale.setDefault(new Locale(language));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FetchMaterialIntentService.class);
        // onHandleIntent is called directly, so the work runs on the test thread and is done when
        // fetch returns.
        Robolectric.buildIntentService(FetchMaterialIntentService.class, intent).create().get()
                .onHandleIntent(intent);
        List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        // The last broadcast is taken as this run's result, which skips broadcasts from earlier
        // passes in the same test.
        return sent.get(sent.size() - 1);
    }

    @Test
    public void storesTheMaterialsOfTheDeviceLanguage() throws Exception {
        // One recyclable material per language is put on its own endpoint, so each language's
        // fetch can be checked for its own name.
        MaterialBeanEnglish english = new MaterialBeanEnglish().setName("can").setParentId(0)
                .setIsRecyclable(1).setIsDeletable(1);
        EndpointsHelper.getEnEndpoint().insert(english).execute();
        MaterialBeanEspanish spanish = new MaterialBeanEspanish().setName("lata").setParentId(0)
                .setIsRecyclable(1).setIsDeletable(1);
        EndpointsHelper.getEsEndpoint().insert(spanish).execute();
        EndpointsHelper.getLanguageEndpoint().insert("fr", "canette", 1).execute();
        Application app = RuntimeEnvironment.getApplication();

        for (String[] languageAndName : new String[][]{{"en", "can"}, {"es", "lata"}, {"fr", "canette"}}) {
            Intent done = fetch(languageAndName[0]);

            assertEquals(FetchMaterialIntentService.FETCH_MATERIAL_ACTION, done.getAction());
            // The default of true makes the assertion fail if the extra is missing.
            assertFalse(done.getBooleanExtra(FetchMaterialIntentService.WITH_ERRORS, true));
            // The query also asks for is_recyclable = 1, so the flag must survive the download.
            Cursor c = app.getContentResolver().query(RecyclableMaterialEntry.CONTENT_URI, null,
                    "name = ? AND is_recyclable = 1", new String[]{languageAndName[1]}, null);
            // The language is the assertion message, so a failure shows which pass broke.
            assertEquals(languageAndName[0], 1, c.getCount());
            c.close();
        }
        SharedPreferences prefs = Utility.getPrivatePreferences(app);
        // material_sync_day must equal today's date as Utility formats it.
        assertEquals(Utility.getTodayDate(app), prefs.getString("material_sync_day", null));
        assertFalse(prefs.getBoolean("service_materials_fetch", true));
    }

    @Test
    public void serverDownReportsTheErrorAndKeepsTheRetryFlag() {
        backend.server.stop();

        Intent done = fetch("en");

        // The default of false here means a missing extra fails, so the error flag must really be
        // true.
        assertTrue(done.getBooleanExtra(FetchMaterialIntentService.WITH_ERRORS, false));
        SharedPreferences prefs = Utility.getPrivatePreferences(RuntimeEnvironment.getApplication());
        // The default of false means the test passes only if the retry flag is stored as true.
        assertTrue(prefs.getBoolean("service_materials_fetch", false));
        assertNull(prefs.getString("material_sync_day", null));
    }
}
