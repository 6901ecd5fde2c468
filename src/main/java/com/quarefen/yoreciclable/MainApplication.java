package com.quarefen.yoreciclable;

import android.app.Application;

/**
 * The app's Application class, declared in the manifest. Screens cast getApplication() to it when
 * they report to AnalyticsTrackerManager.
 */
public class MainApplication extends Application {
}
