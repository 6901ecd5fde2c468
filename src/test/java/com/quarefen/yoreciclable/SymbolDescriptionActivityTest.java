/*
 * Robolectric tests of the symbol screen, which has a list pane of symbols and a detail pane. They
 * check that the detail pane follows each pick, that exactly one row icon stays selected through
 * recreation and scrolling, and that Up leads to MainActivity. They also check the four-symbol
 * fragment inside MainActivity and that every placeholder drawable shows a mark across its shape.
 * The helpers first populate the ListView children, so that `getChildAt(position)` can be read as
 * a row. `ShadowUpNavigation` records the Up intent in a static field that the first test reads
 * back.
 */
package com.quarefen.yoreciclable;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.IBinder;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.quarefen.yoreciclable.simbols.RecyclableSymbol;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.fakes.RoboMenuItem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The shadow replaces the hidden ActivityClient, so `navigateUpTo` lands in ShadowUpNavigation and
 * records its intent instead of going through the framework.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = SymbolDescriptionActivityTest.ShadowUpNavigation.class)
public class SymbolDescriptionActivityTest {

    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void listsThirteenSymbolsDescribesThePickedOneAndGoesUp() {
        // `setup()` runs create through resume and lays out the window, so the panes have real
        // bounds when assertDescribed reads them.
        SymbolDescriptionActivity activity =
                Robolectric.buildActivity(SymbolDescriptionActivity.class).setup().get();
        ListView list = symbolList(activity);
        // Thirteen rows. Before any click, the first symbol is described and its row is
        // highlighted.
        assertEquals(13, list.getAdapter().getCount());
        assertDescribed(activity, R.string.mobius_loop, R.string.mobius_loop_description);
        assertTrue(highlighted(list, 0));

        click(list, 2);
        assertDescribed(activity, R.string.punto_verde, R.string.punto_verde_description);
        click(list, 5);
        assertDescribed(activity, R.string.pet_name, R.string.pete_description);
        assertTrue(highlighted(list, 5));
        assertFalse(highlighted(list, 0));

        // A true return shows the home item was handled. The shadow then holds the parent intent
        // it was asked to go up to.
        assertTrue(activity.onOptionsItemSelected(new RoboMenuItem(android.R.id.home)));
        assertEquals(MainActivity.class.getName(),
                ShadowUpNavigation.upIntent.getComponent().getClassName());
    }

    @Test
    public void afterARotationOrAScrollTheNextPickLeavesOneHighlight() {
        // The controller is kept so that `recreate()` can rebuild the activity as a rotation
        // would.
        ActivityController<SymbolDescriptionActivity> controller =
                Robolectric.buildActivity(SymbolDescriptionActivity.class).setup();
        click(symbolList(controller.get()), 5);

        // After recreation the earlier pick, row 5, must still be described and highlighted in the
        // new views.
        controller.recreate();
        SymbolDescriptionActivity activity = controller.get();
        ListView list = symbolList(activity);
        assertDescribed(activity, R.string.pet_name, R.string.pete_description);
        assertTrue(highlighted(list, 5));
        click(list, 1);
        assertFalse(highlighted(list, 5));

        // The picked row leaves the screen and comes back in another row's view.
        scrollTo(list, 12);
        // Scrolling to 12 and back recycles row views. The new pick must clear row 1's highlight
        // even if that highlight now sits on a reused view.
        scrollTo(list, 0);
        click(list, 3);
        assertFalse(highlighted(list, 1));
        assertTrue(highlighted(list, 3));
    }

    /**
     * `setSelection` only requests a layout. Idling the main looper runs it, and `populateItems`
     * rebuilds the children so child indexes match positions again once row 0 is at the top.
     */
    private static void scrollTo(ListView list, int position) {
        list.setSelection(position);
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(list).populateItems();
    }

    @Test
    public void symbolFragmentInMainActivityListsFourSymbols() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The commit is asynchronous, so the looper is idled before the list is looked up.
        activity.getFragmentManager().beginTransaction()
                .replace(R.id.container, RecyclableSymbolFragment.newInstance()).commit();
        shadowOf(Looper.getMainLooper()).idle();

        ListView list = (ListView) activity.findViewById(R.id.symbol_list);
        shadowOf(list).populateItems();
        assertEquals(4, list.getChildCount());
        // One row per entry, in list order: icon drawable, name string, description string.
        int[][] expected = {
                {R.drawable.mobius_sel_button, R.string.mobius_loop,
                        R.string.mobius_loop_description},
                {R.drawable.mobius_per_sel_button, R.string.mobius_loop_percent,
                        R.string.mobius_loop_percent_description},
                {R.drawable.punto_verde_sel_button, R.string.punto_verde,
                        R.string.punto_verde_description},
                {R.drawable.tidyman_sel_button, R.string.tidyman, R.string.tidyman_description}};
        for (int i = 0; i < 4; i++) {
            ImageView icon = (ImageView) list.getChildAt(i).findViewById(R.id.symbol_imageView);
            // The icon is compared by the resource it was created from, not by pixels.
            assertEquals(expected[i][0], shadowOf(icon.getDrawable()).getCreatedFromResId());
            assertEquals(activity.getString(expected[i][1]),
                    text(list.getChildAt(i), R.id.symbol_name));
            assertEquals(activity.getString(expected[i][2]),
                    text(list.getChildAt(i), R.id.symbol_description));
        }
    }

    private static ListView symbolList(SymbolDescriptionActivity activity) {
        // The left fragment's root, the list, takes the id of its <fragment> tag.
        ListView list = (ListView) activity.findViewById(R.id.leftpane);
        // Builds the row views so click and highlighted can reach rows by child index, which
        // equals position while the list starts at row 0.
        shadowOf(list).populateItems();
        return list;
    }

    private static void click(ListView list, int position) {
        // Passes the row view, its position, and the position again as id, which is what a tap
        // would give the item listener.
        list.performItemClick(list.getChildAt(position), position, position);
    }

    private static boolean highlighted(ListView list, int position) {
        // The highlight is read from the icon's selected state, not from the row view.
        return list.getChildAt(position).findViewById(R.id.symbol_imageView).isSelected();
    }

    private static String text(android.view.View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private static void assertDescribed(SymbolDescriptionActivity activity, int name,
            int description) {
        android.view.View pane = activity.findViewById(R.id.rightpane);
        assertEquals(activity.getString(name), text(pane, R.id.symbol_name));
        assertEquals(activity.getString(description), text(pane, R.id.symbol_description));
        // The whole description fits on screen, beside the list (80dp at this density).
        assertEquals(80, pane.getLeft());
        // The right edge must equal the slide pane's width, so the description spans from 80dp to
        // the container's edge.
        assertEquals(activity.findViewById(R.id.slidePane).getWidth(), pane.getRight());
    }

    /** The placeholder of each symbol, and of the add button, shows a word on its shape. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void placeholderButtonsCarryAWordInEachState() {
        // NATIVE graphics mode gives real pixels, so the colour checks below read actual bitmap
        // contents.
        SymbolDescriptionActivity activity =
                Robolectric.buildActivity(SymbolDescriptionActivity.class).setup().get();
        ListView list = symbolList(activity);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            Drawable icon = activity.getDrawable(((RecyclableSymbol) list.getAdapter().getItem(i)).getIcon());
            // `getCurrent()` gives the drawable for the present state, taken here as a plain
            // bitmap.
            Bitmap normal = ((BitmapDrawable) icon.getCurrent()).getBitmap();
            // Switching to the selected state must change the fill colour while both bitmaps keep
            // their mark.
            icon.setState(new int[]{android.R.attr.state_selected});
            Bitmap selected = ((BitmapDrawable) icon.getCurrent()).getBitmap();
            assertTrue(fill(normal) != fill(selected));
            assertTrue(hasWord(normal) && hasWord(selected));
        }
        assertTrue(hasWord(((BitmapDrawable) activity.getDrawable(R.drawable.ic_plus)).getBitmap()));
        assertTrue(hasWord(((BitmapDrawable) activity.getDrawable(R.drawable.ic_progress)).getBitmap()));
    }

    private static int fill(Bitmap shape) {
        // Samples the centre column one sixth down, above the middle row that hasWord scans; a
        // 96×96 bitmap gives pixel (48, 16).
        return shape.getPixel(shape.getWidth() / 2, shape.getHeight() / 6);
    }

    /** Another colour than the shape's across its middle. */
    private static boolean hasWord(Bitmap shape) {
        // Scans the middle row across the central half; width 96 gives x from 24 to 71. Any pixel
        // unlike the fill counts as the word.
        for (int x = shape.getWidth() / 4; x < shape.getWidth() * 3 / 4; x++) {
            if (shape.getPixel(x, shape.getHeight() / 2) != fill(shape)) {
                return true;
            }
        }
        return false;
    }

    /** Plays the system's task service for Up: records the parent intent it is asked to go to. */
    @Implements(className = "android.app.ActivityClient", isInAndroidSdk = false)
    public static class ShadowUpNavigation {
        /**
         * Static and never reset, so it keeps the last Up intent from any test in the run.
         */
        static Intent upIntent;

        /**
         * As a shadow implementation this replaces the real method. Returning true reports that
         * navigation succeeded.
         */
        @Implementation
        protected boolean navigateUpTo(IBinder token, Intent destIntent, String resolvedType,
                int resultCode, Intent resultData) {
            upIntent = destIntent;
            return true;
        }
    }
}
