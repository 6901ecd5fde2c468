/*
 * Robolectric tests of the custom controls: the tip switcher on MainActivity's search screen,
 * ProgressFloatingButton's ring, and MaterialTypeSearchView's tick animation. Time moves only as
 * the tests idle the main looper for fixed spans, which advances the clock and runs any frames and
 * delayed tasks that fall due. The tip tests measure switch times and alpha at those steps. The
 * button and search-view tests build each view alone in a plain Activity.
 */
package com.quarefen.yoreciclable.customs;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;

import com.quarefen.yoreciclable.BackendRule;
import com.quarefen.yoreciclable.MainActivity;
import com.quarefen.yoreciclable.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ControlsTest {

    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void searchScreenTipsMoveOnAfterTheirIntervalAndWrap() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        TextViewSwitcher tip = (TextViewSwitcher) activity.findViewById(R.id.tip_switcher_text);
        String[] tips = activity.getResources().getStringArray(R.array.recycling_tips);
        assertEquals(tips[0], tip.getText().toString());

        // Each tip in turn, back to the first; recyclable_item_list asks 5 s a tip, and each
        // switch fades out and in (600 ms each).
        List<Long> switches = new ArrayList<>();
        // Runs tips.length switches, so the last expected text is `tips[0]` (the index wraps to
        // 0). The inner loop allows 200 × 50 ms, 10 s per tip.
        for (int i = 1; i <= tips.length; i++) {
            String shown = tip.getText().toString();
            for (int step = 0; step < 200 && tip.getText().toString().equals(shown); step++) {
                idleFor(50);
            }
            assertEquals(tips[i % tips.length], tip.getText().toString());
            // `uptimeMillis` is the clock that idleFor advances, so it marks when each switch was
            // seen.
            switches.add(SystemClock.uptimeMillis());
        }
        for (int i = 1; i < switches.size(); i++) {
            long gap = switches.get(i) - switches.get(i - 1);
            // 5000 ms wait plus two 600 ms fades is 6200 ms. Each gap must be at least 5000 ms and
            // under 7000 ms, leaving room for 50 ms steps.
            assertTrue("gap " + gap, gap >= 5000 && gap < 7000);
        }
    }

    @Test
    public void leavingTheSearchScreenDuringAFadeStopsTheTips() {
        // Frames run only as the clock moves, so the fade can be caught halfway.
        ShadowChoreographer.setPaused(true);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        TextViewSwitcher tip = (TextViewSwitcher) activity.findViewById(R.id.tip_switcher_text);
        // Step the clock until the first tip is fading out.
        for (int step = 0; step < 200 && tip.getAlpha() == 1f; step++) {
            idleFor(50);
        }
        // Strictly between 0 and 1 means a fade is in progress.
        assertTrue(tip.getAlpha() > 0f && tip.getAlpha() < 1f);

        ListView drawer = (ListView) activity.findViewById(R.id.navigation_drawer);
        // Picking HELP leaves the search screen. The 100 ms idle lets the switch complete, so the
        // tip view is detached.
        shadowOf(drawer).performItemClick(MainActivity.HELP);
        idleFor(100);
        assertFalse(tip.isAttachedToWindow());
        String shown = tip.getText().toString();
        // Frame by frame, as a paused choreographer only runs the frames the clock passes.
        for (int step = 0; step < 400; step++) {
            idleFor(50);
        }
        // 400 × 50 ms is 20 s, several tip intervals, and the text must not change.
        assertEquals(shown, tip.getText().toString());
    }

    @Test
    public void progressButtonShowsAndHidesItsRing() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ProgressFloatingButton button = new ProgressFloatingButton(activity);
        // A 56×56 px layout matches the 56×56 bitmap that arcsDrawn draws into.
        activity.setContentView(button, new ViewGroup.LayoutParams(56, 56));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(0, arcsDrawn(button));
        button.showProgress();
        assertTrue(button.displaying());
        // The ring draws two arcs while showing, and none once hidden.
        assertEquals(2, arcsDrawn(button));
        button.hideProgress();
        assertFalse(button.displaying());
        assertEquals(0, arcsDrawn(button));
    }

    @Test
    public void typeSearchViewShowsTheTickAfterItsAnimation() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        MaterialTypeSearchView view = new MaterialTypeSearchView(activity);
        activity.setContentView(view);
        // The circle and tick are picked by child order: 0 is the circle, 1 is the tick.
        ImageView circle = (ImageView) view.getChildAt(0);
        ImageView tick = (ImageView) view.getChildAt(1);

        view.start();
        // The tick hides as the circle starts growing and shows once it has grown.
        assertEquals(View.INVISIBLE, tick.getVisibility());
        idleFor(500);
        assertEquals(View.VISIBLE, tick.getVisibility());
        assertEquals(R.drawable.big_tick, shadowOf(tick.getDrawable()).getCreatedFromResId());
        // After 500 ms the circle has finished growing to a scale of 3200.
        assertEquals(3200f, circle.getScaleX(), 0f);
    }

    private static int arcsDrawn(View view) {
        // A new canvas on each call, so the arc count covers this draw only.
        Canvas canvas = new Canvas(Bitmap.createBitmap(56, 56, Bitmap.Config.ARGB_8888));
        view.draw(canvas);
        return shadowOf(canvas).getArcPaintHistoryCount();
    }

    private static void idleFor(long millis) {
        // Advances the looper's clock by the given span and runs everything due within it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
