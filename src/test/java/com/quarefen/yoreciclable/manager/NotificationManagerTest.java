/*
 * Checks the app's own NotificationManager helper, not the Android class of the same name, through
 * Robolectric's shadow of the system notification service, which keeps the last notification
 * posted under each id. The tests cover the plain, pending-intent, big-text and sticky kinds, and
 * the indeterminate kind, which is shown once per id until it is removed. They also cover two
 * settings read from the default shared preferences: one turns off vibration and the other stops
 * new notifications, while one already posted stays.
 */
package com.quarefen.yoreciclable.manager;

import android.app.Application;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.text.SpannableString;

import com.quarefen.yoreciclable.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NotificationManagerTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The full class name is needed because the helper under test has the same simple name.
     */
    private final ShadowNotificationManager shown = shadowOf((android.app.NotificationManager)
            app.getSystemService(Context.NOTIFICATION_SERVICE));

    private void setting(int key, boolean on) {
        // Stores a boolean under the preference key named by the string resource.
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putBoolean(app.getString(key), on).commit();
    }

    @Test
    public void simpleNotificationShowsTitleAndTextAndVibrates() {
        NotificationManager.displaySimpleNotification(app, "Reciclable", "Hello", 5);

        Notification n = shown.getNotification(5);
        assertEquals("Reciclable", n.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Hello", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // Vibration is on by default, which shows as the DEFAULT_VIBRATE bit set in defaults.
        assertTrue((n.defaults & Notification.DEFAULT_VIBRATE) != 0);
    }

    @Test
    public void eachKindCarriesItsIntentLinesOrStickiness() {
        // The PendingIntent is only compared by identity later, so an empty intent is enough.
        PendingIntent open = PendingIntent.getActivity(app, 0, new Intent(), PendingIntent.FLAG_IMMUTABLE);
        NotificationManager.displaySimplePendingNotification(app, open, "T", "m", 1);
        // The two spannables become the lines of the expanded notification, and the last string
        // becomes its summary text.
        NotificationManager.displayBigPendingNotification(app, open, "T",
                Arrays.asList(new SpannableString("Glass: Recyclable"), new SpannableString("Cup: Not recyclable")),
                "2 new materials", 2);
        NotificationManager.displayStickyNotification(app, "T", "m", 3);

        assertEquals(open, shown.getNotification(1).contentIntent);
        Notification big = shown.getNotification(2);
        assertEquals("2 new materials", big.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        CharSequence[] lines = big.extras.getCharSequenceArray(Notification.EXTRA_TEXT_LINES);
        assertEquals(2, lines.length);
        assertEquals("Cup: Not recyclable", lines[1].toString());
        // The sticky kind shows as FLAG_ONGOING_EVENT set in flags.
        assertTrue((shown.getNotification(3).flags & Notification.FLAG_ONGOING_EVENT) != 0);
    }

    @Test
    public void infinityNotificationShowsOncePerIdUntilRemoved() {
        NotificationManager.displayInfinityNotification(app, "First", "Downloading", 7);
        NotificationManager.displayInfinityNotification(app, "Second", "m", 7);
        // The second call with the same id leaves the first notification's title and text in
        // place.
        assertEquals("First", shown.getNotification(7).extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Downloading", shown.getNotification(7).extras.getCharSequence(Notification.EXTRA_TEXT).toString());

        // Removing the notification clears id 7, and after that the next call with the same id
        // shows its own title.
        NotificationManager.removeIndeterminateNotificationById(app, 7);
        assertNull(shown.getNotification(7));
        NotificationManager.displayInfinityNotification(app, "Third", "m", 7);
        assertEquals("Third", shown.getNotification(7).extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        // It is removed again at the end, so id 7 is not left showing.
        NotificationManager.removeIndeterminateNotificationById(app, 7);
    }

    @Test
    public void settingsTurnOffNotificationsOrVibration() {
        // With vibration off, the notification is still posted but without the vibrate bit.
        setting(R.string.new_notification_vibrate_key, false);
        NotificationManager.displaySimpleNotification(app, "T", "m", 1);
        assertEquals(0, shown.getNotification(1).defaults & Notification.DEFAULT_VIBRATE);

        // With notifications off, none of the three kinds posts anything, while notification 1,
        // posted earlier, is still there.
        setting(R.string.new_notification_key, false);
        NotificationManager.displaySimpleNotification(app, "T", "m", 2);
        NotificationManager.displayInfinityNotification(app, "T", "m", 3);
        NotificationManager.displayStickyNotification(app, "T", "m", 4);
        assertNull(shown.getNotification(2));
        assertNull(shown.getNotification(3));
        assertNull(shown.getNotification(4));
        assertNotNull(shown.getNotification(1));
    }
}
