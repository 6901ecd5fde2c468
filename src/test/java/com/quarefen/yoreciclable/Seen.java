package com.quarefen.yoreciclable;

import android.app.Activity;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import static org.robolectric.Shadows.shadowOf;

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

    /**
     * Runs the main looper's due tasks one at a time until the activity shows a snackbar with the
     * text, for ten seconds at most, then idles it. A bar that the next one replaces within the
     * same idle, or that the design library drops from its queue once collected, is still seen.
     */
    public static void snackbar(final Activity activity, int text) throws Exception {
        final String expected = activity.getString(text);
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            TextView bar = (TextView) activity.findViewById(R.id.snackbar_text);
            if (bar != null && expected.equals(bar.getText().toString())) {
                main.idle();
                return;
            }
            if (!main.isIdle()) {
                main.runOneTask();
            } else if (System.currentTimeMillis() > end) {
                throw new AssertionError("no snackbar \"" + expected + "\"");
            } else {
                Thread.sleep(20);
            }
        }
    }
}
