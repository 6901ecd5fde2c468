/*
 * Registers the device for push messages and keeps the resulting registration id in private
 * preferences, tied to the app version code. init must run once first to store the context and
 * messaging client. askForToken then reads the stored id and, when it is missing or was saved
 * under a different version code, starts a background task that gets a new id, sends it with the
 * device language to the backend, and only then saves it locally. A failed registration saves
 * nothing, so the next askForToken call tries again.
 */
package com.quarefen.yoreciclable.manager;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.util.Log;

import com.quarefen.yoreciclable.network.EndpointsHelper;
import com.quarefen.yoreciclable.server.registration.Registration;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.gcm.GoogleCloudMessaging;

import java.util.Locale;
import java.util.logging.Level;
import java.util.logging.Logger;

public class GcmManager {

    private static final String PROJECT_NUMBER = "YOUR_GCM_SENDER_ID";

    private static final String PREFS_REGISTRATION_ID = "gcm_reg_id";
    private static final String PREFS_REGISTRATION_VERSION = "gcm_reg_version";

    private static final String TAG = GcmManager.class.getSimpleName();

    /**
     * Set once by init; askForToken and the registration task both read it.
     */
    private static Context mContext;
    private static GoogleCloudMessaging gcm;
    /**
     * Written by askForToken on the calling thread and by the registration task on a pool thread.
     */
    private static String mRegistrationId;

    private static boolean mInitialized = false;

    /**
     * Later calls are ignored, so the first context passed is the one kept.
     */
    public static void init(Context context) {
        if (!mInitialized) {
            mInitialized = true;
            mContext = context;
            gcm = GoogleCloudMessaging.getInstance(context);
        }
    }

    /**
     * Needs init first, since it reads preferences through the stored context.
     */
    public static void askForToken() {

        mRegistrationId = getGcmRegistrationId(mContext);

        Log.d(TAG, "REG ID present: " + !mRegistrationId.isEmpty());

        if (mRegistrationId.isEmpty()) {
            register();
        }
    }

    public static boolean isInitialized() {
        return mInitialized;
    }

    /**
     * Returns "" when no id is saved or the saved version differs; for example an id stored under
     * version code 5 reads as "" after an update to 6, which forces a new registration.
     */
    private static String getGcmRegistrationId(Context context) {
        SharedPreferences prefs = getGcmPreferences(context);
        String registrationId = prefs.getString(PREFS_REGISTRATION_ID, "");
        if (registrationId == null || registrationId.isEmpty()) {
            registrationId = "";
        } else {
            int registeredVersion = prefs.getInt(PREFS_REGISTRATION_VERSION, Integer.MIN_VALUE);
            int currentVersion = getAppVersion(context);
            if (registeredVersion != currentVersion) {
                registrationId = "";
            }
        }
        return registrationId;
    }

    private static void setGcmRegistrationId(Context context, String regId) {
        SharedPreferences prefs = getGcmPreferences(context);
        int appVersion = getAppVersion(context);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(PREFS_REGISTRATION_ID, regId);
        editor.putInt(PREFS_REGISTRATION_VERSION, appVersion);
        editor.apply();
    }

    /**
     * Writes the same values a missing entry reads as, so getGcmRegistrationId returns ""
     * afterwards.
     */
    public static void resetLocalRegistrationId(Context context) {
        SharedPreferences preferences = getGcmPreferences(context);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(PREFS_REGISTRATION_ID, "");
        editor.putInt(PREFS_REGISTRATION_VERSION, Integer.MIN_VALUE);
        editor.apply();
    }

    public static SharedPreferences getGcmPreferences(Context context) {
        return context.getSharedPreferences(GcmManager.class.getSimpleName(), Context.MODE_PRIVATE);
    }

    /**
     * A missing package is turned into an unchecked RuntimeException rather than a fallback value.
     */
    public static int getAppVersion(Context context) {
        try {
            PackageInfo packageInfo = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0);
            return packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            throw new RuntimeException("App version not found: " + e);
        }
    }

    /**
     * Returns true only when Play services are available; otherwise it shows the resolution dialog
     * if the user can fix the problem, or logs an error, and returns false.
     */
    private static boolean checkPlayServices(Activity context) {
        final int PLAY_SERVICES_RESOLUTION_REQUEST = 1;

        int resultCode = GooglePlayServicesUtil.isGooglePlayServicesAvailable(context);
        if (resultCode != ConnectionResult.SUCCESS) {
            if (GooglePlayServicesUtil.isUserRecoverableError(resultCode)) {
                GooglePlayServicesUtil.getErrorDialog(resultCode, context,
                        PLAY_SERVICES_RESOLUTION_REQUEST).show();
            } else {
                Log.e(TAG, "Device not support Google Play Service");
            }
            return false;
        }
        return true;
    }

    /**
     * Without init the task is not started and only an error is logged.
     */
    private static void register() {
        if (mInitialized)
            new GCMRegisterAsync().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        else Log.e(TAG, "YOU MUST CALL init BEFORE REGISTER");
    }

    private static class GCMRegisterAsync extends AsyncTask<Void, Void, String> {

        @Override
        protected String doInBackground(Void... params) {

            String msg;
            Registration regService = EndpointsHelper.getRegistrationInstance();

            try {
                mRegistrationId = gcm.register(PROJECT_NUMBER);

                String lang = Locale.getDefault().getLanguage();
                Log.d(TAG, "Device registered (" + lang + ")");
                msg = "Device registered";

                // The backend call runs before the local save, so the id is stored only when the
                // backend call finished without an exception.
                regService.register(mRegistrationId, lang).execute();
                setGcmRegistrationId(mContext, mRegistrationId);
            } catch (Exception e) {
                msg = "ERROR: " + e.getMessage();
                e.printStackTrace();
            }

            return msg;
        }

        @Override
        protected void onPostExecute(String msg) {
            super.onPostExecute(msg);
            Logger.getLogger("REGISTRATION").log(Level.INFO, msg);
        }
    }
}
