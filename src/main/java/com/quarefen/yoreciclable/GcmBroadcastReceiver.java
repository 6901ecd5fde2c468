package com.quarefen.yoreciclable;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.support.v4.content.WakefulBroadcastReceiver;

/**
 * Receives the GCM push and hands it to GcmIntentService while holding a wake lock, which the
 * service releases through completeWakefulIntent.
 */
public class GcmBroadcastReceiver extends WakefulBroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // The pushed intent itself is forwarded, so the service sees its action and extras
        // (GoogleCloudMessaging.getMessageType reads both).
        Intent service = new Intent(intent);
        service.setComponent(new ComponentName(context, GcmIntentService.class));
        startWakefulService(context, service);
        setResultCode(Activity.RESULT_OK);
    }
}
