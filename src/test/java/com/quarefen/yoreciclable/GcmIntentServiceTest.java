/*
 * Drives GcmIntentService the way a push arrives: an ordered RECEIVE broadcast, the receiver
 * starting the service, and the service handling the intent, then checks what it left behind. Type
 * "0" carries a message shown as notification 1. Type "1" carries a JSON array of materials that
 * are inserted, dated in private preferences, broadcast to MainActivity and summarised in a
 * notification. In these tests, types "2" and "" leave no rows, notification or date.
 */
package com.quarefen.yoreciclable;

import android.app.Application;
import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;

import com.quarefen.yoreciclable.database.RecyclableContract;
import com.quarefen.yoreciclable.utils.Utility;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;
import org.robolectric.shadows.ShadowPowerManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GcmIntentServiceTest {

    /**
     * GLASS is recyclable (is_recyclable 1) and CUP is not (0); in the detailed style they show as
     * "Jar: Recyclable" and "Cup: Not recyclable".
     */
    private static final String GLASS = "{\"parent_material_id\":3,\"material_id\":30,\"name\":\"Jar\","
            + "\"deletable\":1,\"picture\":\"\",\"is_recyclable\":1}";
    private static final String CUP = "{\"parent_material_id\":9,\"material_id\":31,\"name\":\"Cup\","
            + "\"deletable\":1,\"picture\":\"\",\"is_recyclable\":0}";

    private final Application app = RuntimeEnvironment.getApplication();
    private final ShadowNotificationManager shown = shadowOf((android.app.NotificationManager)
            app.getSystemService(Context.NOTIFICATION_SERVICE));

    /** Plays the push service: the system delivers the push to the receiver, which starts the service. */
    private void push(String type, String key, String value) {
        Intent push = new Intent("com.google.android.c2dm.intent.RECEIVE");
        push.putExtra("type", type);
        push.putExtra(key, value);
        // Idling the main looper lets the receiver run and start the service before the started
        // intent is read below.
        app.sendOrderedBroadcast(push, null);
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(GcmIntentService.class.getName(), started.getComponent().getClassName());
        // The service is built and given the started intent directly, so the handling runs
        // synchronously inside push().
        Robolectric.buildIntentService(GcmIntentService.class, started).create().handleIntent();
        // Once handling ends, the wake lock taken for the push must have been released.
        assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld());
    }

    private String text(Notification n, String key) {
        return n.extras.getCharSequence(key).toString();
    }

    /**
     * Counts the rows in the materials table through Seen's helper.
     */
    private int materials() {
        return Seen.rows(RecyclableContract.RecyclableMaterialEntry.CONTENT_URI);
    }

    @Test
    public void messagePushIsShownAsNotification() {
        push("0", "message", "Recycle your batteries today");

        Notification n = shown.getNotification(1);
        assertEquals("Recycle your batteries today", text(n, Notification.EXTRA_TEXT));
        assertEquals(MainActivity.class.getName(),
                shadowOf(n.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void materialsPushInsertsBroadcastsAndNotifiesSimply() {
        push("1", "extra", "[" + GLASS + "," + CUP + "]");

        // Both array entries become rows, and the sync day is set to today's date.
        assertEquals(2, materials());
        assertEquals(Utility.getTodayDate(app),
                Utility.getPrivatePreferences(app).getString("material_sync_day", null));
        assertTrue(shadowOf(app).getBroadcastIntents().stream()
                .anyMatch(i -> MainActivity.NEW_MATERIAL_FILTER.equals(i.getAction())));
        Notification n = shown.getNotification(1);
        assertEquals("2 new materials", text(n, Notification.EXTRA_TEXT));
        // The default style carries only the count, with no per-material lines.
        assertNull(n.extras.getCharSequenceArray(Notification.EXTRA_TEXT_LINES));
    }

    @Test
    public void detailedSettingListsEachMaterial() {
        // Setting the notification type to "2" selects the detailed style, which has one line per
        // material in array order.
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putString(app.getString(R.string.notification_type_key), "2").commit();
        push("1", "extra", "[" + GLASS + "," + CUP + "]");

        CharSequence[] lines = shown.getNotification(1).extras.getCharSequenceArray(Notification.EXTRA_TEXT_LINES);
        assertEquals(2, lines.length);
        assertEquals("Jar: Recyclable", lines[0].toString());
        assertEquals("Cup: Not recyclable", lines[1].toString());
    }

    @Test
    public void malformedMaterialsKeepEarlierRowsAndStillNotify() {
        // The second entry, 5, is not an object: only the GLASS row is stored, yet the text still
        // counts both entries, giving "2 new materials".
        push("1", "extra", "[" + GLASS + ", 5]");

        assertEquals(1, materials());
        assertEquals("2 new materials", text(shown.getNotification(1), Notification.EXTRA_TEXT));
    }

    @Test
    public void deleteTypeAndEmptyTypeDoNothing() {
        // A type "2" push with a material array and a push with an empty type: neither adds rows,
        // shows a notification or sets the sync day.
        push("2", "extra", "[" + GLASS + "]");
        push("", "message", "ignored");

        assertEquals(0, materials());
        assertEquals(0, shown.size());
        assertNull(Utility.getPrivatePreferences(app).getString("material_sync_day", null));
    }
}
