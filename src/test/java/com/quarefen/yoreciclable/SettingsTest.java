/*
 * Robolectric tests for the settings screen, reached through SettingsActivityWrapper and driven by
 * tapping rows of its list. The tests cover the notification switch, the notification type that
 * decides between simple and inbox notifications for a pushed material, the stored place summary
 * and its launch of PlaceSettingActivity, and material sync. Sync is checked when stale, when the
 * backend is down and when it is current. `openSettings` builds a fresh activity each time and
 * stores it for `tap`. Pushes go straight into GcmIntentService. Dates are formatted with the
 * app's own date pattern so they match what the app stores and shows.
 */
package com.quarefen.yoreciclable;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.preference.Preference;
import android.preference.PreferenceManager;
import android.preference.PreferenceScreen;
import android.widget.ListView;

import com.quarefen.yoreciclable.database.BaseRecyclableDictionary;
import com.quarefen.yoreciclable.database.RecyclableContract;
import com.quarefen.yoreciclable.manager.NotificationManager;
import com.quarefen.yoreciclable.network.EndpointsHelper;
import com.quarefen.yoreciclable.network.MaterialsNetManager;
import com.quarefen.yoreciclable.server.materialBeanEnglishApi.model.MaterialBeanEnglish;
import com.quarefen.yoreciclable.server.materialBeanEspanishApi.model.MaterialBeanEspanish;
import com.quarefen.yoreciclable.utils.Utility;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /**
     * Row positions in the settings list; position 1 is not exercised here.
     */
    private static final int NOTIFICATIONS = 0, TYPE = 2, PLACE = 3, SYNC = 4;

    @Rule
    public BackendRule backend = new BackendRule();

    private final Context context = RuntimeEnvironment.getApplication();
    private SettingsActivityWrapper activity;

    @Test
    public void settingsShowTheEntriesAndNotificationsOffStopPosting() {
        PreferenceScreen screen = openSettings();
        // Five entries. A fresh install shows no place and no sync date in their summaries.
        assertEquals(5, screen.getPreferenceCount());
        assertEquals(context.getString(R.string.pref_notifications), screen.getPreference(0)
                .getTitle());
        assertEquals(context.getString(R.string.no_location_set), summary(screen, PLACE));
        assertEquals(context.getString(R.string.no_date_sync), summary(screen, SYNC));

        // One tap turns notifications off, so a notification posted directly is suppressed; the
        // second tap turns them back on and exactly one is posted.
        tap(NOTIFICATIONS);
        NotificationManager.displaySimpleNotification(context, "t", "m", 7);
        assertTrue(notifications().isEmpty());

        tap(NOTIFICATIONS);
        NotificationManager.displaySimpleNotification(context, "t", "m", 7);
        assertEquals(1, notifications().size());
    }

    @Test
    public void notificationTypeChoosesSimpleOrInbox() {
        // With the default type, a pushed material gives a notification without text lines, that
        // is not inbox style.
        pushNewMaterials(90);
        assertFalse(isInbox(notifications().get(0)));

        openSettings();
        tap(TYPE);
        // The second choice in the type dialog stores "2", the entry's value, which is not its
        // index.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("2", PreferenceManager.getDefaultSharedPreferences(context)
                .getString(context.getString(R.string.notification_type_key), null));
        pushNewMaterials(91);
        assertTrue(isInbox(notifications().get(0)));
    }

    @Test
    public void placeEntryShowsTheStoredPlaceAndOpensPlaceSetting() {
        // `commit()` writes synchronously, so the new screen reads both values; the summary joins
        // them as "Argentina, Cordoba".
        Utility.getPrivateEditor(context).putString("country_place", "Argentina")
                .putString("place_place", "Cordoba").commit();
        assertEquals("Argentina, Cordoba", openSettings().getPreference(PLACE).getSummary());

        tap(PLACE);
        // The launch is recorded on the application's shadow, where the place entry's intent shows
        // up.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PlaceSettingActivity.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void staleSyncDownloadsTheEnglishMaterials() throws Exception {
        // The device already holds the base materials; the server lists one of them again.
        BaseRecyclableDictionary.insertBasicValues(context);
        // Paper already exists locally and is listed again by the server; `syncFromSettings`
        // expects one row per name, so the sync must not duplicate it.
        for (String name : new String[]{context.getString(R.string.paper_name), "Cork"}) {
            EndpointsHelper.getEnEndpoint().insert(new MaterialBeanEnglish().setName(name)
                    .setIsRecyclable(1).setParentId(0).setIsDeletable(1)).execute();
        }
        syncFromSettings("Cork", context.getString(R.string.paper_name));
    }

    @Test
    @Config(qualifiers = "es")
    public void staleSyncDownloadsTheSpanishMaterials() throws Exception {
        MaterialBeanEspanish bean = new MaterialBeanEspanish().setName("Corcho").setIsRecyclable(1)
                .setParentId(0).setIsDeletable(1);
        EndpointsHelper.getEsEndpoint().insert(bean).execute();
        syncFromSettings("Corcho");
    }

    @Test
    public void failedSyncClosesTheWheelAndARecentSyncOffersNone() throws Exception {
        // A 40-day-old date makes the sync entry offer an update.
        String stale = daysAgo(40);
        setSyncDay(stale);
        PreferenceScreen screen = openSettings();
        backend.server.stop();
        tap(SYNC);
        final Dialog wheel = acceptSync();
        TestWait.until(() -> !wheel.isShowing());
        // After a failed sync the wheel closes and the summary keeps the old date.
        assertEquals(context.getString(R.string.last_update, stale), summary(screen, SYNC));

        // With today's date the summary reads "updated" and a tap opens no dialog, checked by the
        // latest dialog staying the same object.
        setSyncDay(daysAgo(0));
        screen = openSettings();
        assertEquals(context.getString(R.string.updated), summary(screen, SYNC));
        Dialog before = ShadowDialog.getLatestDialog();
        tap(SYNC);
        assertTrue(before == ShadowDialog.getLatestDialog());
    }

    /**
     * Drives a stale sync to completion, then expects today's date stored under the sync key and
     * exactly one row for each given name.
     */
    private void syncFromSettings(String... materials) throws Exception {
        String stale = daysAgo(40);
        setSyncDay(stale);
        PreferenceScreen screen = openSettings();
        Preference sync = screen.getPreference(SYNC);
        assertEquals(context.getString(R.string.last_update, stale), sync.getSummary());

        tap(SYNC);
        final Dialog wheel = acceptSync();
        TestWait.until(() -> !wheel.isShowing());

        assertEquals(context.getString(R.string.updated), sync.getSummary());
        assertEquals(daysAgo(0),
                Utility.getPreferenceByKey(context, MaterialsNetManager.SYNC_MATERIAL_KEY, ""));
        for (String material : materials) {
            Cursor c = context.getContentResolver().query(
                    RecyclableContract.RecyclableMaterialEntry.CONTENT_URI, null, "name = ?",
                    new String[]{material}, null);
            // The material name is the assertion message, so a failure names the missing or
            // duplicated row.
            assertEquals(material, 1, c.getCount());
            c.close();
        }
    }

    /** Accepts the offered sync; returns the wheel dialog it shows. */
    private static Dialog acceptSync() {
        AlertDialog offer = ShadowAlertDialog.getLatestAlertDialog();
        // After the positive button and an idle, the offer must be closed and a different dialog,
        // the wheel, must be the latest one.
        offer.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(offer.isShowing());
        Dialog wheel = ShadowDialog.getLatestDialog();
        assertNotSame(offer, wheel);
        return wheel;
    }

    private PreferenceScreen openSettings() {
        // Replaces `activity` on each call, so `tap` always acts on the newest screen.
        activity = Robolectric.buildActivity(SettingsActivityWrapper.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return ((SettingsActivity) activity.getFragmentManager()
                .findFragmentById(R.id.content_frame)).getPreferenceScreen();
    }

    private void tap(int position) {
        ListView list = (ListView) activity.findViewById(android.R.id.list);
        // Clicks the row by position and idles so the click's posted work has run.
        shadowOf(list).performItemClick(position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void pushNewMaterials(int id) {
        // A GCM receive intent of type "1" carrying one material as JSON, e.g. id 90 gives
        // material_id 90 named "Foil90".
        Intent push = new Intent("com.google.android.c2dm.intent.RECEIVE")
                .putExtra(GcmIntentService.GCM_TYPE_KEY, "1")
                .putExtra(GcmIntentService.GCM_EXTRA_KEY, "[{\"parent_material_id\":0,"
                        + "\"material_id\":" + id + ",\"name\":\"Foil" + id + "\","
                        + "\"deletable\":1,\"picture\":\"\",\"is_recyclable\":1}]");
        // Calls `onHandleIntent` directly, so the notification is posted before this returns.
        Robolectric.buildService(GcmIntentService.class).create().get().onHandleIntent(push);
    }

    private List<Notification> notifications() {
        // The platform's notification service, reached via its full name because the app's own
        // NotificationManager class is imported.
        return shadowOf((android.app.NotificationManager)
                context.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    private static boolean isInbox(Notification notification) {
        // Inbox-style notifications carry text lines in their extras; simple ones leave that array
        // null.
        return notification.extras.getCharSequenceArray(Notification.EXTRA_TEXT_LINES) != null;
    }

    private static CharSequence summary(PreferenceScreen screen, int position) {
        return screen.getPreference(position).getSummary();
    }

    private void setSyncDay(String day) {
        Utility.getPrivateEditor(context).putString(MaterialsNetManager.SYNC_MATERIAL_KEY, day)
                .commit();
    }

    private String daysAgo(int days) {
        Calendar cal = Calendar.getInstance();
        // Adding negative days to DAY_OF_YEAR rolls back across month and year ends; `daysAgo(0)`
        // is today.
        cal.add(Calendar.DAY_OF_YEAR, -days);
        // Uses the app's date format string, so the result matches the text the app stores and
        // shows.
        return new SimpleDateFormat(context.getString(R.string.date_format)).format(cal.getTime());
    }
}
