package com.quarefen.yoreciclable;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class SyncService extends Service {
    private static final String TAG = SyncService.class.getSimpleName();

    private static final Object mSyncAdapterLock = new Object();
    private static SyncAdapter mAdapter = null;
    /*
     * Instantiate the sync adapter object.
     */
    @Override
    public void onCreate() {
        /*
         * Create the sync adapter as a singleton.
         * Set the sync adapter as syncable
         * Disallow parallel syncs
         */
        super.onCreate();
        // The lock keeps the check and the creation atomic, so every SyncService instance shares
        // one adapter.
        synchronized (mSyncAdapterLock) {
            if (mAdapter == null) {
                // The application context is passed so the static adapter does not hold onto this
                // service instance.
                mAdapter = new SyncAdapter(getApplicationContext(), true);
            }
        }
    }
    /**
     * Return an object that allows the system to invoke
     * the sync adapter.
     *
     */
    @Override
    public IBinder onBind(Intent intent) {
        /*
         * Get the object that allows external processes
         * to call onPerformSync(). The object is created
         * in the base class code when the SyncAdapter
         * constructors call super()
         */
        return mAdapter.getSyncAdapterBinder();
    }
}
