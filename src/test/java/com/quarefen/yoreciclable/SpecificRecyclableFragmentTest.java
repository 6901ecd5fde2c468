package com.quarefen.yoreciclable;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;

import com.quarefen.yoreciclable.helper.SearchHelper;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowManifestSearchManager.class)
public class SpecificRecyclableFragmentTest {

    @Rule
    public BackendRule backend = new BackendRule();

    private static final String VISIBLE_WINDOWS = "robolectric.areWindowsMarkedVisible";

    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @After
    public void tearDown() {
        controller.pause().stop().destroy();
        System.clearProperty(VISIBLE_WINDOWS);
    }

    private void start() {
        // As on a device, the window is visible: the suggestions adapter queries only then.
        System.setProperty(VISIBLE_WINDOWS, "true");
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        activity = controller.get();
    }

    /** Delivers what the search screen started to the running (singleTop) activity. */
    private Intent deliverToMain() {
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
        query.onEditorAction(EditorInfo.IME_ACTION_SEARCH);

        Intent result = deliverToMain();
        assertEquals(SearchResultActivity.class.getName(), result.getComponent().getClassName());
        assertEquals(1, result.getIntExtra(SearchResultActivity.ACTION_TYPE, -1));
        SearchResultActivity screen = Robolectric.buildActivity(SearchResultActivity.class, result)
                .setup().get();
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
        start();
        AutoCompleteTextView query = (AutoCompleteTextView) activity.findViewById(R.id.search_src_text);
        query.setText("gl");
        TestWait.until(() -> query.getAdapter() != null && query.getAdapter().getCount() == 1);
        query.getOnItemClickListener().onItemClick(null, null, 0, 0);

        Intent view = shadowOf(activity).peekNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        Intent result = deliverToMain();
        assertEquals(0, result.getIntExtra(SearchResultActivity.ACTION_TYPE, -1));
        SearchResultActivity screen = Robolectric.buildActivity(SearchResultActivity.class, result)
                .setup().get();
        assertEquals("Glass", screen.getSupportActionBar().getTitle());
    }
}
