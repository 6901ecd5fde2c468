package com.quarefen.yoreciclable;

import android.app.SearchManager;
import android.app.SearchableInfo;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Plays the system search service: builds an activity's SearchableInfo from its manifest
 * meta-data with the framework's own parser (Robolectric's SearchManager returns none).
 */
@Implements(SearchManager.class)
public class ShadowManifestSearchManager {

    @Implementation
    protected SearchableInfo getSearchableInfo(ComponentName componentName) throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        ActivityInfo info = context.getPackageManager()
                .getActivityInfo(componentName, PackageManager.GET_META_DATA);
        return SearchableInfo.getActivityMetaData(context, info, 0);
    }
}
