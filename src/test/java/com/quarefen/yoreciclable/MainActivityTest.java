/*
 * Exercises MainActivity's navigation: the start section and the material rows present at first
 * start, the five drawer entries and what each opens, Back between sections, and a bus answer
 * posted after a recreate. Each test gets its activity from start(), and tearDown then pauses,
 * stops and destroys it, so it leaves the shared bus before the next test.
 */
package com.quarefen.yoreciclable;

import android.app.Fragment;
import android.database.Cursor;
import android.graphics.PixelFormat;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import com.quarefen.yoreciclable.database.RecyclableContract;
import com.quarefen.yoreciclable.network.BusWrapper;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Rule
    public BackendRule backend = new BackendRule();

    /**
     * Set by start(); tearDown assumes every test has called start() first.
     */
    private ActivityController<MainActivity> controller;

    @After
    public void tearDown() {
        // Unregisters the activity from the shared bus and its receivers.
        controller.pause().stop().destroy();
    }

    /**
     * setup() runs the activity through create, start and resume; idling the main looper then runs
     * work posted meanwhile.
     */
    private MainActivity start() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    private static ListView drawer(MainActivity activity) {
        // The drawer fragment's root view is cast to ListView, so that fragment's view must be the
        // list itself.
        return (ListView) activity.getFragmentManager().findFragmentById(R.id.navigation_drawer).getView();
    }

    private static Fragment pick(MainActivity activity, int position) {
        shadowOf(drawer(activity)).performItemClick(position);
        shadowOf(Looper.getMainLooper()).idle();
        return activity.getFragmentManager().findFragmentById(R.id.container);
    }

    private static String title(MainActivity activity) {
        return activity.getSupportActionBar().getTitle().toString();
    }

    private static String started(MainActivity activity) {
        // Takes the next recorded started-activity intent, so each check reads the one launched by
        // the pick just before it.
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void startShowsSearchAndSeedsBaseMaterials() {
        MainActivity activity = start();

        assertTrue(activity.getFragmentManager().findFragmentById(R.id.container)
                instanceof SpecificRecyclableFragment);
        assertEquals(activity.getString(R.string.title_section1),
                activity.getSupportActionBar().getTitle());
        Cursor c = activity.getContentResolver().query(
                RecyclableContract.RecyclableMaterialEntry.CONTENT_URI, null, null, null, null);
        // Five material rows are expected right after the first start.
        assertEquals(5, c.getCount());
        c.close();
    }

    @Test
    public void drawerListsTheFiveSectionsAndOpensEach() {
        MainActivity activity = start();
        ListView list = drawer(activity);
        int[] titles = {R.string.title_section1, R.string.title_section2, R.string.title_section3,
                R.string.title_section4, R.string.title_section5};
        // One adapter row per section title, in drawer order; passing a null convertView inflates
        // each row fresh.
        assertEquals(titles.length, list.getAdapter().getCount());
        for (int i = 0; i < titles.length; i++) {
            TextView row = list.getAdapter().getView(i, null, list).findViewById(R.id.nav_name_text);
            assertEquals(activity.getString(titles[i]), row.getText().toString());
        }

        // Opaque, so the entries read well over the section.
        assertEquals(PixelFormat.OPAQUE, list.getBackground().getOpacity());

        // Positions 4, 2 and 0 put a fragment in the container and set the action bar title, while
        // positions 1 and 3 start SymbolDescriptionActivity and SettingsActivityWrapper.
        assertTrue(pick(activity, 4) instanceof HelpFragment);
        assertEquals(activity.getString(R.string.title_section5), title(activity));
        pick(activity, 1);
        assertEquals(SymbolDescriptionActivity.class.getName(), started(activity));
        pick(activity, 3);
        assertEquals(SettingsActivityWrapper.class.getName(), started(activity));
        assertTrue(pick(activity, 2) instanceof ConfigurePlaceFragment);
        assertEquals(activity.getString(R.string.title_section3), title(activity));
        assertTrue(pick(activity, 0) instanceof SpecificRecyclableFragment);
        assertEquals(activity.getString(R.string.title_section1), title(activity));
    }

    @Test
    public void backReturnsToThePreviousSectionAndLeavesFromSearch() {
        MainActivity activity = start();
        pick(activity, 4);

        // From help, one Back returns to search and restores its title.
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.getFragmentManager().findFragmentById(R.id.container)
                instanceof SpecificRecyclableFragment);
        assertEquals(activity.getString(R.string.title_section1), title(activity));

        // The section Back left can be picked again, and Back returns from it once more.
        assertTrue(pick(activity, 4) instanceof HelpFragment);
        // The first Back goes from help to search, and the second leaves search, so the activity
        // finishes.
        activity.onBackPressed();
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aSaveAnswerAfterARotationReachesTheSearchSection() throws Exception {
        start();
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();

        // Posted only after the recreate, so the save answer must reach the new activity's search
        // section, whose snackbar Seen.snackbar looks for.
        BusWrapper.getInstance().post(new BusWrapper.BusResponse(R.string.save, 0, true));
        Seen.snackbar(controller.get(), R.string.save);
    }
}
