/*
 * Robolectric tests for the material result screen, opened the way a typed search opens it. Before
 * each test the base dictionary is seeded. The tests check an unknown name, how many recent
 * searches are kept, and a confirmed delete reaching both the local provider and the backend.
 * `typedSearch` and `background` are package-visible so the search-box tests can reuse them.
 */
package com.quarefen.yoreciclable;

import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import com.quarefen.yoreciclable.database.BaseRecyclableDictionary;
import com.quarefen.yoreciclable.database.RecyclableContract;
import com.quarefen.yoreciclable.helper.SearchHelper;

import org.json.JSONArray;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.HashSet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SearchResultActivityTest {

    @Rule
    public BackendRule backend = new BackendRule();

    @Before
    public void seed() {
        // Seeds the base materials so names such as "glass" resolve to stored rows.
        BaseRecyclableDictionary.insertBasicValues(RuntimeEnvironment.getApplication());
    }

    /** The result screen as MainActivity opens it for a typed query. */
    static SearchResultActivity typedSearch(String query) {
        // An `ACTION_TYPE` of 1 marks a typed query carried in `SEARCH_DATA`; a picked suggestion
        // arrives with 0 instead.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchResultActivity.class)
                .putExtra(SearchResultActivity.ACTION_TYPE, 1)
                .putExtra(SearchResultActivity.SEARCH_DATA, query);
        return Robolectric.buildActivity(SearchResultActivity.class, intent).setup().get();
    }

    static int background(SearchResultActivity screen) {
        // Expects the container's background to be a ColorDrawable; its ARGB int is compared with
        // a color resource.
        return ((ColorDrawable) screen.findViewById(R.id.result_container).getBackground()).getColor();
    }

    @Test
    public void unknownNameShowsNotFoundWithoutDelete() {
        SearchResultActivity screen = typedSearch("Unobtainium");

        // For an unknown name the title repeats the query exactly as typed.
        assertEquals("Unobtainium", screen.getSupportActionBar().getTitle());
        assertEquals(screen.getResources().getColor(R.color.deep_purple), background(screen));
        // The delete button is hidden with INVISIBLE, not GONE, for a material that isn't found.
        assertEquals(View.INVISIBLE, screen.findViewById(R.id.delete_material_button).getVisibility());
    }

    @Test
    public void onlyTheLastThreeSearchesAreKept() {
        // Four result screens each record their query, so the oldest, "Paper", must be dropped.
        for (String name : new String[]{"Paper", "Plastic", "Metal", "Glass"}) {
            typedSearch(name);
        }
        JSONArray saved = SearchHelper.getLastSearches(RuntimeEnvironment.getApplication());
        HashSet<String> names = new HashSet<>();
        for (int i = 0; i < saved.length(); i++) {
            // Compared as a set, so only which names are kept is checked, not their order; a
            // missing key reads as "".
            names.add(saved.optJSONObject(i).optString(SearchHelper.SEARCH_NAME_KEY));
        }
        assertEquals(new HashSet<>(Arrays.asList("Plastic", "Metal", "Glass")), names);
    }

    @Test
    public void confirmedDeleteRemovesTheRowAndAsksTheBackend() throws Exception {
        // The lower-case query resolves to the stored "Glass", which is the name the delete
        // request and the query below expect.
        SearchResultActivity screen = typedSearch("glass");
        screen.findViewById(R.id.delete_material_button).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE)
                .performClick();

        // The delete reaches the backend off the main thread, so the test waits for exactly one
        // request.
        TestWait.until(() -> backend.server.deleteRequests().size() == 1);
        assertEquals("Glass", backend.server.deleteRequests().get(0).get("name").getAsString());
        // The row with that name must be gone from the local provider.
        Cursor c = screen.getContentResolver().query(RecyclableContract.RecyclableMaterialEntry.CONTENT_URI,
                null, "name = ?", new String[]{"Glass"}, null);
        assertEquals(0, c.getCount());
        c.close();
        // Idling lets the posted snackbar show its "deleted" text.
        shadowOf(Looper.getMainLooper()).idle();
        TextView snack = (TextView) screen.findViewById(R.id.snackbar_text);
        assertEquals(screen.getString(R.string.deleted_material_notif, "Glass"), snack.getText().toString());
    }
}
