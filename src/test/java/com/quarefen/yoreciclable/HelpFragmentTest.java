/*
 * Opens the help section of MainActivity through the navigation drawer and checks its three
 * example icons and its list of material rows. The expected names are MaterialIconManager.allNames
 * without its first entry, resolved to strings and sorted case-insensitively, and each row must
 * show an icon. The list is checked again after leaving help and coming back, and after a
 * recreate, where every row must belong to the new activity.
 */
package com.quarefen.yoreciclable;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.quarefen.yoreciclable.manager.MaterialIconManager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HelpFragmentTest {

    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void helpShowsTheExamplesAndEachMaterialOnceSortedByName() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        shadowOf(Looper.getMainLooper()).idle();
        // Clicks the drawer row at MainActivity.HELP, as a user would.
        pickSection(activity, MainActivity.HELP);

        assertTrue(activity.getFragmentManager().findFragmentById(R.id.container)
                instanceof HelpFragment);
        // Each example layout holds its coloured circle as child 0 and its icon as child 1.
        assertExample(activity, R.id.rigth_layout, R.drawable.green_circle_shape,
                R.drawable.big_tick);
        assertExample(activity, R.id.wrong_layout, R.drawable.red_circle_shape,
                R.drawable.big_cross);
        assertExample(activity, R.id.organic_layout, R.drawable.brown_circle_shape,
                R.drawable.ic_organic);

        // The material names of the place filter, less "All": every material once.
        List<String> expected = new ArrayList<>();
        // subList(1, size) skips entry 0; the int loop variable unboxes each resource id before
        // getString resolves it.
        List<Integer> all = MaterialIconManager.allNames;
        for (int name : all.subList(1, all.size())) {
            expected.add(activity.getString(name));
        }
        // Case-insensitive, so "can" sorts before "Glass", while plain String order would put
        // "Glass" first because 'G' is 71 and 'c' is 99.
        expected.sort(String.CASE_INSENSITIVE_ORDER);
        assertEquals(expected, shownMaterials(activity));

        // Back to search and to help again: the cached rows move to the new screen once each.
        pickSection(activity, MainActivity.SPECIFIC_RECYCLABLE);
        pickSection(activity, MainActivity.HELP);
        assertEquals(expected, shownMaterials(activity));

        // A rotation: the new screen shows rows of its own, not those of the screen before.
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(expected, shownMaterials(controller.get()));
        // Each row's context must be the recreated activity; a row built for the screen before the
        // rotation would still carry the old one.
        ViewGroup list = (ViewGroup) controller.get().findViewById(R.id.material_symbol_list);
        for (int i = 0; i < list.getChildCount(); i++) {
            assertSame(controller.get(), list.getChildAt(i).getContext());
        }
    }

    private static void pickSection(MainActivity activity, int position) {
        ListView drawer = (ListView) activity.findViewById(R.id.navigation_drawer);
        // Idling after the click lets the fragment transaction commit before the next lookup.
        shadowOf(drawer).performItemClick(position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static List<String> shownMaterials(MainActivity activity) {
        ViewGroup list = (ViewGroup) activity.findViewById(R.id.material_symbol_list);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // A row without a drawable fails here, before its name is read.
            assertNotNull(((ImageView) row.findViewById(R.id.nav_icon_image)).getDrawable());
            names.add(((TextView) row.findViewById(R.id.nav_name_text)).getText().toString());
        }
        return names;
    }

    private static void assertExample(MainActivity activity, int id, int circle, int icon) {
        ViewGroup example = (ViewGroup) activity.findViewById(id);
        // Only children 0 and 1 are compared, by the resource id each drawable was created from:
        // the circle first, then the icon.
        for (int i = 0; i < 2; i++) {
            int shown = shadowOf(((ImageView) example.getChildAt(i)).getDrawable())
                    .getCreatedFromResId();
            assertEquals(i == 0 ? circle : icon, shown);
        }
    }
}
