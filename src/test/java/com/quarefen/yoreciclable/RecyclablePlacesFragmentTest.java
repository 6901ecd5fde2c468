/*
 * Robolectric tests for the recycling-places section. Each test first puts places on the backend
 * and gives the device a last known GPS location. It then drives MainActivity through the place
 * configuration, picking chile / santiago, and checks the places grid: order by distance, distance
 * text, material icons, map intent and the material filter. The helpers work on the fragment in
 * the activity's container. `configure` (or the settings test) must assign `activity` and
 * `running` before `shown` or `grid` are used, and `closeScreen` tears `running` down after each
 * test. Further cases cover returning from another section, rotation during a load, a failed fetch
 * and the settings screen.
 */
package com.quarefen.yoreciclable;

import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.app.Fragment;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.quarefen.yoreciclable.customs.StaggeredGridView;
import com.quarefen.yoreciclable.database.RecyclableContract;
import com.quarefen.yoreciclable.network.EndpointsHelper;
import com.quarefen.yoreciclable.server.materialPlacesSpanishBeanApi.model.MaterialPlacesSpanishBean;
import com.quarefen.yoreciclable.utils.Utility;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RecyclablePlacesFragmentTest {

    @Rule
    public BackendRule backend = new BackendRule();

    private final Application app = RuntimeEnvironment.getApplication();
    private final Location here = new Location(LocationManager.GPS_PROVIDER);
    /**
     * Assigned by `configure` and read by `shown`, so every screen helper needs a configured
     * activity first.
     */
    private MainActivity activity;
    /**
     * Whichever controller the test started; the teardown drives it through pause, stop and
     * destroy.
     */
    private ActivityController<?> running;

    /** The Otto bus outlives the test: leave no screen subscribed to it. */
    @After
    public void closeScreen() {
        running.pause().stop().destroy();
    }

    @Before
    public void deviceLocation() {
        // The device stands on the exact coordinates later given to "Near point", so that place is
        // 0 m away and shows "0.0 km".
        here.setLatitude(-33.45);
        here.setLongitude(-70.66);
        // Gives the fix the current time instead of leaving its timestamp at zero.
        here.setTime(System.currentTimeMillis());
        // Robolectric's LocationManager shadow returns this fix as the last known GPS location for
        // the app to measure distances from.
        shadowOf((LocationManager) app.getSystemService(Application.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
    }

    /**
     * Stores the place on the server under "chile" / "santiago", the pair `configure` later picks,
     * with an address made from the name, such as "Near point street". `execute()` returns only
     * after the insert has answered, so the place exists before the app fetches.
     */
    private void serverPlace(String name, String materials, float lat, float lon) throws Exception {
        EndpointsHelper.getPlaceEsEndpoint().insert(new MaterialPlacesSpanishBean()
                .setPais("chile").setLugar("santiago").setName(name).setAddress(name + " street")
                .setMaterialTypes(materials).setHorario("Mon 9-18")
                .setLatitud(lat).setLongitud(lon)).execute();
    }

    private static void idle() {
        // Runs only the main-looper tasks that are due now; delayed tasks stay queued.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Fragment shown() {
        // Resolves on every call, so it follows the fragment swaps the navigation makes.
        return activity.getFragmentManager().findFragmentById(R.id.container);
    }

    /** Picks the entry the spinner shows with the text. */
    private static void select(Spinner spinner, String text) {
        for (int i = 0; i < spinner.getCount(); i++) {
            // Matches on the text each adapter view renders, not on the adapter item, so callers
            // pass the label a user would see, such as a localized filter string.
            if (text(spinner.getAdapter().getView(i, null, spinner)).equals(text)) {
                spinner.setSelection(i);
                // Idling right after the selection lets posted work run, so the screen has reacted
                // before the caller checks it.
                idle();
                return;
            }
        }
        throw new AssertionError("no " + text);
    }

    private static void collect(View view, int id, List<View> found) {
        // Depth-first pre-order walk: a parent is added before its children, and children are
        // visited in index order, which gives the column-by-column order `inGrid` relies on.
        if (view.getId() == id) {
            found.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), id, found);
            }
        }
    }

    private StaggeredGridView grid() {
        // Casts on the fragment in the container, so it only works once the places fragment is the
        // one shown.
        return (StaggeredGridView) shown().getView().findViewById(R.id.places_expandableList);
    }

    /** The views with the id in the grid, column by column, top first. */
    private List<View> inGrid(int id) {
        List<View> found = new ArrayList<>();
        collect(grid(), id, found);
        return found;
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    private static void chooseSantiagoAndAccept(View form) {
        // Country is chosen before place, and accept is pressed only after both selections have
        // been idled through.
        select((Spinner) form.findViewById(R.id.country_spinner), "chile");
        select((Spinner) form.findViewById(R.id.place_spinner), "santiago");
        form.findViewById(R.id.accept_button).performClick();
    }

    /** Section 2 with no country stored shows the configuration, where Chile / Santiago is accepted. */
    private void configure() {
        // `setup()` creates, starts and resumes the activity; keeping the controller in `running`
        // lets the teardown destroy it.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        running = main;
        activity = main.get();
        // Lets the startup's posted work finish before the drawer selection is made.
        idle();
        activity.onNavigationDrawerItemSelected(MainActivity.RECYCLABLE_PLACES);
        idle();
        // Confirms the section opened unconfigured, so the accept below is what triggers the
        // fetch.
        assertTrue(shown() instanceof ConfigurePlaceFragment);
        chooseSantiagoAndAccept(shown().getView());
    }

    @Test
    public void configuredPlacesAreListedNearestFirstAndFiltered() throws Exception {
        // "Far point" is inserted first yet must be listed second, so the order checked below
        // comes from distance, not insertion.
        serverPlace("Far point", "papel, vidrio", -33.02f, -71.55f);
        serverPlace("Near point", "plastico", -33.45f, -70.66f);

        configure();
        // Waits for both the fragment swap and the two fetched items, since the fetch completes
        // off the main thread.
        TestWait.until(() -> shown() instanceof RecyclablePlacesFragment && grid().size() == 2);

        assertEquals("Near point", text(inGrid(R.id.place_name_text).get(0)));
        // Rebuilds the far place from the same float coordinates it was stored with. The expected
        // text is metres from `distanceTo` divided by 1000 with one decimal and a US-locale dot.
        Location far = new Location("to");
        far.setLatitude(-33.02f);
        far.setLongitude(-71.55f);
        assertEquals("0.0 km", text(inGrid(R.id.distance_text).get(0)));
        assertEquals(String.format(Locale.US, "%.1f km", here.distanceTo(far) / 1000),
                text(inGrid(R.id.distance_text).get(1)));
        // Far point's "papel, vidrio" yields two icons in listed order: paper first, then glass.
        ViewGroup icons = (ViewGroup) inGrid(R.id.place_material_container_linear).get(1);
        assertEquals(2, icons.getChildCount());
        assertEquals(R.drawable.ic_paper, shadowOf(((ImageView) icons.getChildAt(0)).getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.ic_glass, shadowOf(((ImageView) icons.getChildAt(1)).getDrawable()).getCreatedFromResId());
        // Tapping Far point's button must start a view intent whose geo URI begins with its
        // latitude.
        inGrid(R.id.place_button).get(1).performClick();
        Intent map = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, map.getAction());
        assertTrue(map.getData().toString().startsWith("geo:-33.02"));

        Spinner filter = (Spinner) activity.findViewById(R.id.place_filter_spinner);
        assertEquals(View.VISIBLE, filter.getVisibility());
        // Glass keeps only Far point, whose materials include "vidrio". Tyres match neither place,
        // so the grid empties and shows the empty text. "All" brings both back.
        select(filter, app.getString(R.string.glass));
        assertEquals(1, grid().size());
        assertEquals("Far point", text(inGrid(R.id.place_name_text).get(0)));
        select(filter, app.getString(R.string.neumaticos));
        assertEquals(0, grid().size());
        assertEquals(View.VISIBLE, shown().getView().findViewById(R.id.empty_list_text).getVisibility());
        select(filter, app.getString(R.string.all));
        assertEquals(2, grid().size());
    }

    @Test
    public void listComingBackFromAnotherSectionShowsEachPlaceOnceUnderItsTitle() throws Exception {
        // A single place makes any duplicate after returning show up as a second item.
        serverPlace("Near point", "plastico", -33.45f, -70.66f);
        configure();
        TestWait.until(() -> shown() instanceof RecyclablePlacesFragment && grid().size() == 1);

        // Leaving for the help section and pressing back rebuilds the places screen.
        activity.onNavigationDrawerItemSelected(MainActivity.HELP);
        idle();
        activity.onBackPressed();
        // The wait needs only a non-empty grid; the exact count is asserted after it, so a doubled
        // list fails instead of waiting.
        TestWait.until(() -> shown() instanceof RecyclablePlacesFragment && grid().size() > 0);
        assertEquals(1, grid().size());
        // The action bar title must return to the places section's title after the help section
        // replaced it.
        assertEquals(app.getString(R.string.title_section3), activity.getSupportActionBar().getTitle());
    }

    @Test
    public void aLoadWhoseScreenIsRotatedAwayEndsAndTheNewScreenListsThePlaces() throws Exception {
        serverPlace("Near point", "plastico", -33.45f, -70.66f);
        configure();
        TestWait.until(() -> shown() instanceof RecyclablePlacesFragment && grid().size() == 1);

        // From here every AsyncTask body is held in this executor, so the loads started by the
        // recreated screens cannot run until `runAll`.
        PausedExecutorService loads = new PausedExecutorService();
        ShadowPausedAsyncTask.overrideExecutor(loads);
        // Rotated twice: the first new screen's load has not run when its fragment is detached.
        running.recreate();
        // The first recreated screen is torn down before its held load has run.
        running.recreate();
        // The controller now holds the newest activity; the old reference would point at a
        // destroyed screen.
        activity = (MainActivity) running.get();
        // Runs the held loads, including the one whose fragment is detached, then stops the
        // executor.
        loads.runAll();
        loads.shutdown();
        // The surviving screen still has to show the single place.
        TestWait.until(() -> grid().size() == 1);
    }

    @Test
    public void serverDownShowsFailureAndForgetsTheCountry() throws Exception {
        // The server is stopped before configuring, so the places fetch fails.
        backend.server.stop();
        configure();

        // Steps the main looper until the failure snackbar text appears.
        Seen.snackbar(activity, R.string.fail_fetch_place);
        assertTrue(shown() instanceof ConfigurePlaceFragment);
        // The stored country is reset to the empty string rather than removed; a removed key would
        // give the null default here.
        assertEquals("", Utility.getPrivatePreferences(app).getString("country_place", null));
    }

    @Test
    public void settingsScreenConfirmsFetchesAndGoesBack() throws Exception {
        serverPlace("Near point", "plastico", -33.45f, -70.66f);
        // PlaceSettingActivity hosts the configure fragment itself, under its own fragment id.
        ActivityController<PlaceSettingActivity> screen = Robolectric.buildActivity(PlaceSettingActivity.class).setup();
        running = screen;
        PlaceSettingActivity settings = screen.get();
        idle();
        chooseSantiagoAndAccept(settings.getFragmentManager().findFragmentById(R.id.configure_place_fragment).getView());
        idle();

        // Accepting first asks for confirmation, and no place row is stored before the positive
        // button is pressed.
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(app.getString(R.string.fetch_places_warning), shadowOf(confirm).getMessage().toString());
        assertEquals(0, Seen.rows(RecyclableContract.PlacesMaterialEntry.CONTENT_URI));
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The screen finishes once the fetch completes, after which exactly one place is stored
        // locally.
        TestWait.until(settings::isFinishing);
        assertEquals(1, Seen.rows(RecyclableContract.PlacesMaterialEntry.CONTENT_URI));
    }
}
