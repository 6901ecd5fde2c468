/*
 * Keeps one Activity and one View in static fields, set through setActivity and setView, so every
 * caller shares them and each call replaces the previous value for the whole process. A nested
 * listener interface declares a display callback with a float offset and a hide callback.
 */
package com.quarefen.yoreciclable.manager;

import android.app.Activity;
import android.view.View;

@Deprecated
public class SnackbarManager {
    private static final String TAG = SnackbarManager.class.getSimpleName();

    private static View mView;

    private static Activity mActivity;

    private static int mainPos;

    private static boolean mActionDisplayed = false;

    public static void setActivity(Activity activity) {
        SnackbarManager.mActivity = activity;
    }

    public static void setView(View view) {
        SnackbarManager.mView = view;
    }

    public static void show(String text) {
    }

    public static void showWithAction(String text, String action) {
    }

    public interface SnackbarDisplayListener {
        void onDisplay(float offset);

        void onHide();
    }
}
