package com.quarefen.yoreciclable;

import android.database.Cursor;

import com.quarefen.yoreciclable.database.RecyclableContract;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void startShowsSearchAndSeedsBaseMaterials() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(android.os.Looper.getMainLooper()).idle();

        assertTrue(activity.getFragmentManager().findFragmentById(R.id.container)
                instanceof SpecificRecyclableFragment);
        assertEquals(activity.getString(R.string.title_section1),
                activity.getSupportActionBar().getTitle());
        Cursor c = activity.getContentResolver().query(
                RecyclableContract.RecyclableMaterialEntry.CONTENT_URI, null, null, null, null);
        assertEquals(5, c.getCount());
        c.close();
    }
}
