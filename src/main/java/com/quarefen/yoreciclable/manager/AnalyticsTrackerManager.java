package com.quarefen.yoreciclable.manager;

import android.util.Log;

import com.quarefen.yoreciclable.MainApplication;

/**
 * Records screen views and user events. No analytics service is reachable, so each hit is only
 * written to the log.
 */
public class AnalyticsTrackerManager {

    private static final String TAG = AnalyticsTrackerManager.class.getSimpleName();

    public static void trackScreen(MainApplication app, String screenName) {
        Log.d(TAG, "Screen: " + screenName);
    }

    public static void trackEvent(MainApplication app, String category, String action, String label) {
        Log.d(TAG, "Event: " + category + " / " + action + " / " + label);
    }
}
