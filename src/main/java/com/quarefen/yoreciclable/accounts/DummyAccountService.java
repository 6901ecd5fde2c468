package com.quarefen.yoreciclable.accounts;

import android.accounts.Account;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Bound by the system for the app's dummy account, which exists only so the sync framework can run
 * SyncAdapter. Its authenticator does nothing.
 */
public class DummyAccountService extends Service {

    private static final String ACCOUNT_NAME = "dummyaccount";

    private DummyAuthenticator mAuthenticator;

    /**
     * The app's single dummy account of the given type.
     */
    public static Account getAccount(String accountType) {
        return new Account(ACCOUNT_NAME, accountType);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mAuthenticator = new DummyAuthenticator(this);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return mAuthenticator.getIBinder();
    }
}
