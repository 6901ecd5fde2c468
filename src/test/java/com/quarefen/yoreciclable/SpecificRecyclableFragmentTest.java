/*
 * Robolectric tests for MainActivity's search box and its material creation panel. A shadow
 * SearchManager is installed so the search view gets searchable info from the manifest. A typed
 * query or a picked suggestion starts MainActivity again. `deliverToMain` hands that intent to the
 * running activity, which then starts the result screen with type 1 or 0. The creation tests open
 * the panel with the floating button. They hold network AsyncTasks in a paused executor to see the
 * button spin, release them and check the snackbar and what the backend received. `start` must run
 * first in every test: it sets the controller and activity the teardown and helpers use.
 */
package com.quarefen.yoreciclable;

import android.app.SearchManager;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.quarefen.yoreciclable.backend.EndpointsServer;
import com.quarefen.yoreciclable.helper.SearchHelper;
import com.quarefen.yoreciclable.network.EndpointsHelper;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.time.Duration;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowManifestSearchManager.class)
public class SpecificRecyclableFragmentTest {

    @Rule
    public BackendRule backend = new BackendRule();

    /**
     * Robolectric system property; when "true", windows count as visible. Only the suggestion test
     * sets it, and the teardown clears it so it does not carry into other tests.
     */
    private static final String VISIBLE_WINDOWS = "robolectric.areWindowsMarkedVisible";

    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @After
    public void tearDown() {
        controller.pause().stop().destroy();
        System.clearProperty(VISIBLE_WINDOWS);
    }

    private void start() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        activity = controller.get();
    }

    /** Delivers what the search screen started to the running (singleTop) activity. */
    private Intent deliverToMain() {
        // The search screen starts MainActivity itself; after `newIntent`, the next started
        // activity is what MainActivity launched in answer.
        Intent sent = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), sent.getComponent().getClassName());
        controller.newIntent(sent);
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void typedQueryOpensTheResultOfThatMaterial() {
        start();
        EditText query = (EditText) activity.findViewById(R.id.search_src_text);
        query.setText("glass");
        // IME_ACTION_SEARCH submits the text the way the keyboard's search key does.
        query.onEditorAction(EditorInfo.IME_ACTION_SEARCH);

        Intent result = deliverToMain();
        assertEquals(SearchResultActivity.class.getName(), result.getComponent().getClassName());
        assertEquals(1, result.getIntExtra(SearchResultActivity.ACTION_TYPE, -1));
        SearchResultActivity screen = Robolectric.buildActivity(SearchResultActivity.class, result)
                .setup().get();
        // The lower-case query resolves to "Glass": green tick background, tick icon, delete
        // button shown, and the name recorded first among the last searches.
        assertEquals("Glass", screen.getSupportActionBar().getTitle());
        assertEquals(screen.getResources().getColor(R.color.green_tick),
                SearchResultActivityTest.background(screen));
        ImageView type = (ImageView) screen.findViewById(R.id.type_material_image);
        assertEquals(R.drawable.ic_tick, shadowOf(type.getDrawable()).getCreatedFromResId());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.delete_material_button).getVisibility());
        assertEquals("Glass", SearchHelper.getLastSearches(screen).optJSONObject(0)
                .optString(SearchHelper.SEARCH_NAME_KEY));
    }

    @Test
    public void pickedSuggestionOpensTheResultOfItsRow() throws Exception {
        // As on a device, the window is visible: the suggestions adapter queries only then.
        System.setProperty(VISIBLE_WINDOWS, "true");
        start();
        AutoCompleteTextView query = (AutoCompleteTextView) activity.findViewById(R.id.search_src_text);
        query.setText("gl");
        // Suggestions are queried asynchronously; "gl" must yield exactly one row.
        TestWait.until(() -> query.getAdapter() != null && query.getAdapter().getCount() == 1);
        Cursor row = (Cursor) query.getAdapter().getItem(0);
        assertEquals("Glass", row.getString(row.getColumnIndex(SearchManager.SUGGEST_COLUMN_TEXT_1)));
        // A tap on that row of the drop-down.
        query.getOnItemClickListener().onItemClick(null, null, 0, 0);

        // Peeked, not taken, so `deliverToMain` still finds this intent.
        Intent view = shadowOf(activity).peekNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        Intent result = deliverToMain();
        // A picked suggestion reaches the result screen with type 0, where a typed query gives 1.
        assertEquals(0, result.getIntExtra(SearchResultActivity.ACTION_TYPE, -1));
        SearchResultActivity screen = Robolectric.buildActivity(SearchResultActivity.class, result)
                .setup().get();
        assertEquals("Glass", screen.getSupportActionBar().getTitle());
    }

    /** Lets the panel and button animations run to their end. */
    private static void settle() {
        // Advances the main looper's clock by three seconds, running every task due in that time,
        // which lets the animations finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    }

    private String snackbar() {
        // Idles first so a just-posted snackbar has been shown; assumes a snackbar view exists.
        shadowOf(Looper.getMainLooper()).idle();
        return ((TextView) activity.findViewById(R.id.snackbar_text)).getText().toString();
    }

    @Test
    public void newMaterialIsSentWithItsTypeWhileTheButtonSpins() throws Exception {
        start();
        // From here network AsyncTasks are held until `runAll`, so the pending state can be
        // observed.
        PausedExecutorService network = new PausedExecutorService();
        ShadowPausedAsyncTask.overrideExecutor(network);
        View fab = activity.findViewById(R.id.fab);
        EditText name = (EditText) activity.findViewById(R.id.material_name_edit);
        View save = activity.findViewById(R.id.save_button);
        fab.performClick();
        settle();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.creation_options_container).getVisibility());

        // Saves once with an empty name, then with "paper", a name the app already has, which is
        // refused with the existing-material snackbar.
        save.performClick();
        name.setText("paper");
        save.performClick();
        assertEquals(activity.getString(R.string.existing_material_format, "paper"), snackbar());
        settle();

        ((Spinner) activity.findViewById(R.id.type_spinner)).setSelection(2);
        settle();
        name.setText("Cork");
        save.performClick();
        settle();
        // The floating button animates while the save is held in the executor.
        assertNotNull("progress while the save is pending", fab.getAnimation());

        network.runAll();
        network.shutdown();
        // Once the held request has run, the animation is cleared, and the snackbar and button
        // text return.
        TestWait.until(() -> fab.getAnimation() == null);
        assertEquals("Saved", snackbar());
        assertEquals("Save", ((TextView) save).getText().toString());
        List<JsonObject> sent = backend.server.englishMaterials();
        // Only "Cork" was sent, and it arrives lower-cased as "cork"; the refused "paper" never
        // reached the backend.
        assertEquals(1, sent.size());
        assertEquals("cork", sent.get(0).get("name").getAsString());
        assertEquals(2, sent.get(0).get("isRecyclable").getAsInt());
    }

    @Test
    public void aTapOutsideThePanelClosesItAndTheButtonOpensItAgain() {
        start();
        View fab = activity.findViewById(R.id.fab);
        View options = activity.findViewById(R.id.creation_options_container);
        fab.performClick();
        settle();

        // A click on the fragment's root view acts as a tap outside the panel: the panel hides and
        // the button comes back in place with no X offset.
        activity.getFragmentManager().findFragmentById(R.id.container).getView().performClick();
        settle();
        assertFalse(options.isShown());
        assertEquals(View.VISIBLE, fab.getVisibility());
        assertEquals(0f, fab.getTranslationX(), 0f);
        fab.performClick();
        settle();
        assertTrue(options.isShown());
    }

    @Test
    public void failedSaveOffersRetryThatSendsAgainAndStopsTheSpinner() throws Exception {
        start();
        // The backend is down before the save, so the request fails.
        backend.server.stop();
        PausedExecutorService network = new PausedExecutorService();
        ShadowPausedAsyncTask.overrideExecutor(network);
        View fab = activity.findViewById(R.id.fab);
        fab.performClick();
        settle();
        ((EditText) activity.findViewById(R.id.material_name_edit)).setText("Cork");
        activity.findViewById(R.id.save_button).performClick();
        // The refusal comes back while the panel is still closing.
        network.runAll();
        network.shutdown();
        // The failure snackbar stays up while the panel finishes closing.
        assertEquals(activity.getString(R.string.save_fail), snackbar());
        // Idling ran the panel's animations to their end; the snackbar is still up.
        assertEquals(View.GONE, activity.findViewById(R.id.creation_container).getVisibility());
        assertNull("no progress after the answer", fab.getAnimation());

        // Retry sends the queued material again: refused while the backend is down, then stored.
        retry(fab);
        // The first retry is refused again because the server is still stopped.
        assertEquals(activity.getString(R.string.save_fail), snackbar());
        // A new server replaces the stopped one, and the root URL property points the endpoints at
        // it for the second retry.
        backend.server = new EndpointsServer(0);
        backend.server.start();
        System.setProperty(EndpointsHelper.ROOT_URL_PROPERTY, backend.server.rootUrl());
        retry(fab);
        // The second retry stores the queued material, and the backend now holds "cork".
        assertEquals(activity.getString(R.string.save), snackbar());
        assertEquals("cork", backend.server.englishMaterials().get(0).get("name").getAsString());
    }

    /** Taps the snackbar's Retry and lets its request run; the answer stops the progress. */
    private void retry(View fab) {
        // A new executor each time, since the previous one was shut down.
        PausedExecutorService network = new PausedExecutorService();
        ShadowPausedAsyncTask.overrideExecutor(network);
        activity.findViewById(R.id.snackbar_action).performClick();
        // The tap alone starts the progress animation, before any network work has run.
        assertNotNull("progress while the retry is pending", fab.getAnimation());
        network.runAll();
        network.shutdown();
        // The answer comes, the tapped snackbar leaves and the answer's takes its place.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull("no progress after the answer", fab.getAnimation());
    }
}
