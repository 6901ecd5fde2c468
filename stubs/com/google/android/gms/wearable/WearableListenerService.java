// Stand-in for Google Play services' com.google.android.gms.wearable.WearableListenerService:
// with no Play services app to bind it, nothing calls it but whoever plays the watch, by calling
// onDataChanged directly.
package com.google.android.gms.wearable;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public abstract class WearableListenerService extends Service {

    public void onDataChanged(DataEventBuffer dataEvents) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
