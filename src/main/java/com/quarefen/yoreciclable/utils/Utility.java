/*
 * Gathers static helpers used across the app: reading the app's private SharedPreferences file,
 * turning a material JSON object into ContentValues, formatting today's date with a pattern from
 * string resources, and creating the dummy account that drives periodic syncing of the recyclable
 * content provider. The preference helpers all open the file named by SHARED_PREFERENCE_KEY, while
 * createSyncAccount keeps its setup flag in the default preferences instead.
 */
package com.quarefen.yoreciclable.utils;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.annotation.TargetApi;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;

import com.quarefen.yoreciclable.R;
import com.quarefen.yoreciclable.accounts.DummyAccountService;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import org.json.JSONException;
import org.json.JSONObject;

public class Utility {
    public static final String SHARED_PREFERENCE_KEY = "com.quarefen.yoreciclable.SharedPreference";
    public static final String GCM_SENDER_ID = "YOUR_GCM_SENDER_ID";
    public static final String ERROR = "error";
    public static final String OK = "ok";
    public final static String ACCOUNT_TYPE = "com.quarefen.recyclable.dummyaccount";
    public final static String ACCOUNT_AUTH_PASS = "123";

    public static final String DEFAULT_URL = "http://registration-service.example/_ah/api/";

    private static final String TAG = Utility.class.getSimpleName();

    /**
     * Returns null for a null context; otherwise opens the file in private mode, so only this
     * app's uid can read it.
     */
    public static SharedPreferences getPrivatePreferences(Context context) {
        if (context == null) {
            return null;
        }
        return context.getSharedPreferences(SHARED_PREFERENCE_KEY, Context.MODE_PRIVATE);
    }

    /**
     * Each call returns a new Editor whose changes stay pending until the caller runs commit or
     * apply on it.
     */
    public static SharedPreferences.Editor getPrivateEditor(Context context) {
        if (context == null) {
            return null;
        }
        SharedPreferences prefs = context.getSharedPreferences(Utility.SHARED_PREFERENCE_KEY, Context.MODE_PRIVATE);
        return prefs.edit();
    }

    /**
     * A null context yields null rather than defaultValue, so callers cannot assume a non-null
     * result.
     */
    public static String getPreferenceByKey(Context context, String key, String defaultValue) {
        if (context == null) {
            return null;
        }
        SharedPreferences prefs = getPrivatePreferences(context);
        return prefs.getString(key, defaultValue);
    }

    /**
     * Boolean variant that returns defaultValue when the key is absent.
     */
    public static boolean getPreferenceByKey(Context context, String key, boolean defaultValue) {
        SharedPreferences prefs = getPrivatePreferences(context);
        return prefs.getBoolean(key, defaultValue);
    }

    /**
     * Copies six fixed keys; a missing key or unconvertible value makes getInt or getString throw,
     * and the method returns null rather than partial values. Example: JSON lacking "picture" logs
     * a warning and yields null.
     */
    public static ContentValues convertTo(JSONObject json) {
        ContentValues contentValues = new ContentValues();
        try {
            contentValues.put("parent_material_id", json.getInt("parent_material_id"));
            contentValues.put("material_id", json.getInt("material_id"));
            contentValues.put("name", json.getString("name"));
            contentValues.put("deletable", json.getInt("deletable"));
            contentValues.put("picture", json.getString("picture"));
            contentValues.put("is_recyclable", json.getInt("is_recyclable"));
        } catch (JSONException e) {
            Log.w(TAG, "ERROR: " + json);
            return null;
        }
        return contentValues;
    }

    /**
     * Formats the current device-local time with the pattern in R.string.date_format, building a
     * new formatter on each call.
     */
    public static String getTodayDate(Context context) {
        SimpleDateFormat formatter = new SimpleDateFormat(context.getString(R.string.date_format));
        Calendar cal = Calendar.getInstance();
        return formatter.format(cal.getTime());
    }

    /**
     * Time interval in seconds for sync frequency = 1 hour
     */
    private static final long SYNC_FREQUENCY = 3600;
    /**
     * Preference to determine if initial setup is complete
     */
    private static final String PREF_SETUP_COMPLETE = "setup_complete";

    /**
     * Create a new dummy account for the sync adapter
     *
     * @param context The application context
     */
    @TargetApi(8)
    public static void createSyncAccount(Context context) {
        // Becomes true only when this call adds the account.
        boolean newAccount = false;
        boolean setupComplete = PreferenceManager.getDefaultSharedPreferences(context).getBoolean(PREF_SETUP_COMPLETE, false);
        Account newDummyAccount = DummyAccountService.getAccount(ACCOUNT_TYPE);
        AccountManager accountManager = (AccountManager) context.getSystemService(Context.ACCOUNT_SERVICE);
        // addAccountExplicitly returns false if the account already exists, so sync settings are
        // applied only on first creation.
        if (accountManager.addAccountExplicitly(newDummyAccount, ACCOUNT_AUTH_PASS, null)) {
            // The authority string must match the provider's declared authority for syncable and
            // automatic-sync settings to take effect.
            ContentResolver.setIsSyncable(newDummyAccount, "com.quarefen.yorecyclable.provider.recyclablecontentprovider", 1);
            ContentResolver.setSyncAutomatically(newDummyAccount, "com.quarefen.yorecyclable.provider.recyclablecontentprovider", true);
            // Recommend a schedule for automatic synchronization. The system may modify this based
            // on other scheduled syncs and network utilization.
            ContentResolver.addPeriodicSync(
                    newDummyAccount, "com.quarefen.yorecyclable.provider.recyclablecontentprovider",
                    new Bundle(), SYNC_FREQUENCY);
            newAccount = true;
            // Stores the token under ACCOUNT_TYPE as the auth token type.
            accountManager.setAuthToken(newDummyAccount, ACCOUNT_TYPE, ACCOUNT_AUTH_PASS);
        }

        // Mark the initial setup as complete
        if (newAccount || !setupComplete) {
            // commit writes synchronously on the calling thread; the flag is written when the
            // account is new or the flag is still unset.
            PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(PREF_SETUP_COMPLETE, true).commit();
        }
    }

}
