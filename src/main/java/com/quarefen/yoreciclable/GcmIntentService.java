/*
 * Handles push messages that GcmBroadcastReceiver passes on, running on the IntentService worker
 * thread. Only GCM data messages with a non-empty numeric "type" extra are acted on: type 0 shows
 * the "message" text as a notification, and type 1 parses the "extra" JSON array into material
 * rows, inserts them, records the sync date, broadcasts the change and notifies the user. The
 * notification is simple or expanded depending on a setting in the default preferences. The usual
 * paths through onHandleIntent end by calling completeWakefulIntent so the receiver's wake lock is
 * released.
 */
package com.quarefen.yoreciclable;

import android.app.IntentService;
import android.app.PendingIntent;
import android.content.ContentValues;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.util.Log;

import com.quarefen.yoreciclable.database.RecyclableContract;
import com.quarefen.yoreciclable.manager.NotificationManager;
import com.quarefen.yoreciclable.utils.Utility;
import com.google.android.gms.gcm.GoogleCloudMessaging;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Class used by GcmBroadcastReceiver in order to handle the push notification send by the server.
 */
public class GcmIntentService extends IntentService {
    /**
     * Values of the "type" extra, compared after it is parsed as an integer.
     */
    public static final int NOTIFICATION_TYPE = 0;
    public static final int UPDATE_DB_TYPE = 1;
    public static final int DELETE_DB_TYPE = 2;

    /**
     * Keys of the extras in a pushed message: the action type, the text to show, and the JSON
     * payload for database updates.
     */
    public static final String GCM_TYPE_KEY = "type";
    public static final String GCM_MESSAGE_KEY = "message";
    public static final String GCM_EXTRA_KEY = "extra";

    private static final String TAG = GcmIntentService.class.getSimpleName();

    public GcmIntentService() {
        super("GcmIntentService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        Bundle extras = intent.getExtras();
        GoogleCloudMessaging gcm = GoogleCloudMessaging.getInstance(this);

        // Used so that only ordinary data messages are processed; any other message type only
        // releases the wake lock.
        String messageType = gcm.getMessageType(intent);

        if (!extras.isEmpty()) {

            if (GoogleCloudMessaging.MESSAGE_TYPE_MESSAGE.equals(messageType)) {

                String typeString = extras.getString(GCM_TYPE_KEY);

                // The early return skips the final completeWakefulIntent, so the wake lock is
                // released here first.
                if (typeString == null || typeString.isEmpty()) {
                    GcmBroadcastReceiver.completeWakefulIntent(intent);
                    return;
                }

                int type = Integer.parseInt(typeString);
                // Types other than 0 and 1 do nothing beyond releasing the wake lock.
                switch (type) {
                    case NOTIFICATION_TYPE:
                        displayNotification(extras);
                        break;
                    case UPDATE_DB_TYPE:
                        updateDb(extras);
                        break;
                    case DELETE_DB_TYPE:
                        break;
                }
            }
        }
        // Runs after the work is done, so the device is kept awake until the message has been
        // handled.
        GcmBroadcastReceiver.completeWakefulIntent(intent);
    }

    /**
     * Display a simple pending notification
     * @param bundle intent
     */
    private void displayNotification(Bundle bundle) {
        String message = bundle.getString(GcmIntentService.GCM_MESSAGE_KEY);
        // A missing or empty message produces no notification.
        if (message == null || message.isEmpty()) {
            return;
        }

        Intent intent = new Intent(this, MainActivity.class);
        // Uses request code 0, while updateDb uses 1, so the two pending intents are kept apart.
        // Both notifications use NOTIFICATION_ID, so a newer one replaces the one shown.
        PendingIntent pendIntent = PendingIntent.getActivity(
                this,
                0,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT);

        NotificationManager.displaySimplePendingNotification(
                getBaseContext(),
                pendIntent,
                "Reciclable",
                message,
                NotificationManager.NOTIFICATION_ID);
    }

    /**
     * Update DB with the data present in the intent and display it to the user
     * @param bundle intent
     */
    private void updateDb(Bundle bundle) {
        String jsonContent = bundle.getString(GCM_EXTRA_KEY);

        int amount = 0;
        List<SpannableString> detail = new ArrayList<>();

        try {
            JSONArray contents = new JSONArray(jsonContent);
            // The count is the array length, taken before conversion, so entries for which
            // convertTo returns null are still counted; with 3 entries and 1 null, the message
            // says 3 while 2 rows are inserted.
            amount = contents.length();
            ContentValues values = null;

            for (int pos = 0; pos < contents.length(); ++pos) {
                values = Utility.convertTo(contents.getJSONObject(pos));
                if (values != null) {
                    // Each inserted material adds a bold name line that the expanded notification
                    // lists.
                    detail.add(makeSpannable(values.getAsString("name"),
                            values.getAsInteger("is_recyclable")));

                    getApplicationContext().getContentResolver().insert(
                            RecyclableContract.RecyclableMaterialEntry.CONTENT_URI,
                            values);
                }
            }
            Log.d(TAG, "DB - Updated");
        } catch (JSONException e) {
            // After a parse error the rest still runs: the sync date is saved, the broadcast is
            // sent and a notification is shown, with amount 0 if the array itself could not be
            // parsed.
            e.printStackTrace();
        }

        Utility.getPrivateEditor(getApplicationContext())
                .putString("material_sync_day", Utility.getTodayDate(getApplicationContext()))
                .apply();

        // Tells any registered receivers that new materials were stored.
        sendBroadcast(new Intent("gem.material.NEW_MATERIALS"));

        Intent intent = new Intent(getApplicationContext(), MainActivity.class);
        PendingIntent pendingIntent = PendingIntent.getActivity(getApplicationContext(), 1,
                intent, PendingIntent.FLAG_UPDATE_CURRENT);

        String msg;
        // Exactly 1 takes the singular string; every other count, 0 included, is formatted into
        // the plural string.
        if (amount == 1) {
            msg = getString(R.string.one_new_material_amount);
        } else {
            msg = getString(R.string.new_materials_amount, amount);
        }

        // Only the simple value gives the simple notification; any other stored value gives the
        // expanded one with the detail lines.
        if (getNotificationType().equals(NotificationManager.SIMPLE_NOTIFICATION_TYPE)) {
            NotificationManager.displaySimplePendingNotification(
                    getApplicationContext(),
                    pendingIntent,
                    getString(R.string.app_name),
                    msg,
                    NotificationManager.NOTIFICATION_ID);
        } else {
            NotificationManager.displayBigPendingNotification(
                    getApplicationContext(),
                    pendingIntent,
                    getString(R.string.app_name),
                    detail,
                    msg,
                    NotificationManager.NOTIFICATION_ID);
        }
    }

    /**
     * Get the type of notification used by the user.
     * @return The type of notification
     */
    String getNotificationType() {
        // Read from the default shared preferences, not the private ones written in updateDb; the
        // simple type is used when nothing is stored.
        SharedPreferences defPreference = PreferenceManager
                .getDefaultSharedPreferences(getApplicationContext());

        return defPreference.getString(getString(R
                        .string.notification_type_key),
                NotificationManager.SIMPLE_NOTIFICATION_TYPE);
    }

    /**
     * Make a bold spannablestring with the name of the material followed by it type
     * @param name string name
     * @param isRecyclable is recyclable value
     * @return the spannableString
     */
    SpannableString makeSpannable(String name, int isRecyclable) {
        SpannableString span = new SpannableString(name + ": " + getRecyclableType(isRecyclable));
        // The bold span covers the name and the colon after it; for the name "Glass" (length 5),
        // characters 0 to 6 give a bold "Glass:".
        span.setSpan(new StyleSpan(Typeface.BOLD), 0, name.length() + 1, 0);
        return span;
    }

    /**
     * Return if the material is recyclable or not.
     * @param isRecyclable is recyclable value
     * @return String
     */
    String getRecyclableType(int isRecyclable) {
        // Only the IS_RECYCLABLE value gives the recyclable text; any other integer gives the
        // not-recyclable text.
        return isRecyclable == SpecificRecyclableFragment.IS_RECYCLABLE ? getString(R.string.is_recyclable)
                : getString(R.string.not_recyclable);
    }
}
