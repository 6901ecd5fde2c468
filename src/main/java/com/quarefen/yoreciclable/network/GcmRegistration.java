package com.quarefen.yoreciclable.network;

import android.os.AsyncTask;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Async process meant for registering on the server. It currently only requests the
 * registration endpoint and returns an empty message
 *
 */
public class GcmRegistration extends AsyncTask<String, Void, String> {
    @Override
    protected String doInBackground(String... params) {
        // Only obtains the registration endpoint; nothing is sent to it.
        EndpointsHelper.getRegistrationInstance();

        // Requires at least one argument; execute with none throws ArrayIndexOutOfBoundsException.
        String registrationId = params[0];

        return "";
    }

    @Override
    protected void onPostExecute(String msg) {
        super.onPostExecute(msg);
        Logger.getLogger("REGISTRATION").log(Level.INFO, msg);
    }
}
