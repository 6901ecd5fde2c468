/*
 * Checks the prompt MainActivity shows on a French device once a material download has finished.
 * Accepting the prompt leaves the local materials table with no rows and starts
 * FetchMaterialIntentService, and the result of that run is reported with a snackbar. acceptPrompt
 * drives the activity up to the point where the service has handled its intent, and each test then
 * waits for the snackbar that matches the state of the BackendRule server. The English test checks
 * that no prompt appears and that lang_update is still set. closeScreen tears the activity down
 * after every test.
 */
package com.quarefen.yoreciclable.helper;

import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import com.quarefen.yoreciclable.BackendRule;
import com.quarefen.yoreciclable.MainActivity;
import com.quarefen.yoreciclable.R;
import com.quarefen.yoreciclable.Seen;
import com.quarefen.yoreciclable.database.RecyclableContract;
import com.quarefen.yoreciclable.network.EndpointsHelper;
import com.quarefen.yoreciclable.network.FetchMaterialIntentService;
import com.quarefen.yoreciclable.utils.Utility;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Every test uses French resources unless it overrides the qualifier, as the English test does.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "fr")
public class LanguageUpdateHelperTest {

    @Rule
    public BackendRule backend = new BackendRule();

    private final Application app = RuntimeEnvironment.getApplication();
    private ActivityController<MainActivity> main;

    /** The Otto bus outlives the test: leave no screen subscribed to it. */
    @After
    public void closeScreen() {
        // Every test assigns main, through acceptPrompt or directly, so it is set by the time this
        // runs; the calls go in lifecycle order.
        main.pause().stop().destroy();
    }

    /** Starts MainActivity after a finished download and accepts the prompt. */
    private MainActivity acceptPrompt() {
        // Writing false under service_materials_fetch before the activity is built is what the
        // prompt depends on, so it must come first.
        Utility.getPrivateEditor(app).putBoolean("service_materials_fetch", false).commit();
        main = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = main.get();
        // Idling the main looper runs the posted work, so the prompt is already shown when it is
        // looked up.
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(prompt.isShowing());
        assertEquals(app.getString(R.string.new_language_supported),
                shadowOf(prompt).getMessage().toString());
        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // After accepting, a dialog must still be showing while the download runs, and the local
        // table must already be empty.
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertEquals(0, materials());
        // The service is only recorded as started, not run, so it is built and driven by hand with
        // the same intent.
        Intent fetch = shadowOf(app).getNextStartedService();
        assertEquals(FetchMaterialIntentService.class.getName(), fetch.getComponent().getClassName());
        // handleIntent runs the download on this thread, so the backend has been queried by the
        // time the activity is returned.
        Robolectric.buildIntentService(FetchMaterialIntentService.class, fetch).create().handleIntent();
        return activity;
    }

    private int materials() {
        return Seen.rows(RecyclableContract.RecyclableMaterialEntry.CONTENT_URI);
    }

    private void waitForSnackbar(MainActivity activity, int text) throws Exception {
        Seen.snackbar(activity, text);
        // Once the snackbar has appeared, the dialog raised after accepting must be gone.
        assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }

    @Test
    public void frenchPromptDownloadsTheMaterialsAgain() throws Exception {
        // One French material, Verre, is put on the backend with the value 1, so a successful
        // download yields exactly one local row.
        EndpointsHelper.getLanguageEndpoint().insert("fr", "Verre", 1).execute();

        MainActivity activity = acceptPrompt();

        waitForSnackbar(activity, R.string.update_success);
        assertEquals(1, materials());
    }

    @Test
    public void failedDownloadReportsFailure() throws Exception {
        // The server is stopped before the prompt is accepted, so the service's download fails.
        backend.server.stop();

        waitForSnackbar(acceptPrompt(), R.string.update_failure);
    }

    @Test
    @Config(qualifiers = "en")
    public void englishNeverPromptsAndMarksItselfAsked() {
        // This is the same finished-download flag as in acceptPrompt, so only the language decides
        // whether a prompt appears.
        Utility.getPrivateEditor(app).putBoolean("service_materials_fetch", false).commit();
        main = Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();

        // Null means no alert dialog was shown at all during this test.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertTrue(Utility.getPrivatePreferences(app).getBoolean("lang_update", false));
    }
}
