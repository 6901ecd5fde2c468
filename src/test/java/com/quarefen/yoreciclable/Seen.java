package com.quarefen.yoreciclable;

import android.app.Activity;
import android.database.Cursor;
import android.net.Uri;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

/**
 * What a user or the app's storage shows: stored rows, snackbar texts.
 */
public final class Seen {

    /** Number of rows the app's provider holds at the URI. */
    public static int rows(Uri uri) {
        Cursor c = RuntimeEnvironment.getApplication().getContentResolver().query(uri, null, null, null, null);
        int count = c.getCount();
        c.close();
        return count;
    }

    /** Idles the main looper until the activity shows a snackbar with the text. */
    public static void snackbar(final Activity activity, int text) throws Exception {
        final String expected = activity.getString(text);
        TestWait.until(() -> {
            TextView bar = (TextView) activity.findViewById(R.id.snackbar_text);
            return bar != null && expected.equals(bar.getText().toString());
        });
    }
}
