package com.quarefen.yoreciclable;

import android.os.Bundle;
import android.preference.PreferenceFragment;

/**
 * The preference screen. Despite its name it is a fragment, hosted by SettingsActivityWrapper.
 */
public class SettingsActivity extends PreferenceFragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.preferences);
    }
}
