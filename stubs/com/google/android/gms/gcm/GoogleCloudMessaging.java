// Stand-in for Google Play services' com.google.android.gms.gcm.GoogleCloudMessaging: there is no
// push server, so register() makes a registration id locally (from a random UUID) and keeps it in
// the app's private preferences, returning the same id for the app on every later call.
package com.google.android.gms.gcm;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import java.io.IOException;
import java.util.UUID;

public class GoogleCloudMessaging {

    public static final String MESSAGE_TYPE_MESSAGE = "gcm";

    private static final String RECEIVE_ACTION = "com.google.android.c2dm.intent.RECEIVE";
    private static final String MESSAGE_TYPE_EXTRA = "message_type";

    private static final String PREFS_NAME = "com.google.android.gms.gcm";
    private static final String PREFS_REGISTRATION_ID = "registration_id";

    private static GoogleCloudMessaging sInstance;

    private Context mContext;

    public static synchronized GoogleCloudMessaging getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new GoogleCloudMessaging();
        }
        sInstance.mContext = context.getApplicationContext();
        return sInstance;
    }

    public synchronized String register(String... senderIds) throws IOException {
        SharedPreferences prefs = mContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        String registrationId = prefs.getString(PREFS_REGISTRATION_ID, null);
        if (registrationId == null) {
            registrationId = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString(PREFS_REGISTRATION_ID, registrationId).commit();
        }
        return registrationId;
    }

    /**
     * Null when the intent is not a received push; otherwise its "message_type" extra, or
     * MESSAGE_TYPE_MESSAGE for a plain message that has none.
     */
    public String getMessageType(Intent intent) {
        if (!RECEIVE_ACTION.equals(intent.getAction())) {
            return null;
        }
        String messageType = intent.getStringExtra(MESSAGE_TYPE_EXTRA);
        return messageType != null ? messageType : MESSAGE_TYPE_MESSAGE;
    }
}
