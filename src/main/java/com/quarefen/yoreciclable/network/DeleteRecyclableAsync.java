/*
 * Sends a MaterialDeleteableBean through the delete endpoint's insert request on a background
 * thread, then on the main thread posts a BusResponse tagged DELETE_MATERIAL_ACTION on the shared
 * bus. A null response, left when the call throws an IOException that is logged, becomes a failed
 * event carrying the error string; any non-null response counts as success with the deleted
 * string.
 */
package com.quarefen.yoreciclable.network;

import android.os.AsyncTask;
import android.util.Log;

import com.quarefen.yoreciclable.R;
import com.quarefen.yoreciclable.server.materialDeleteableBeanApi.MaterialDeleteableBeanApi;
import com.quarefen.yoreciclable.server.materialDeleteableBeanApi.model.CheerResponse;
import com.quarefen.yoreciclable.server.materialDeleteableBeanApi.model.MaterialDeleteableBean;

import java.io.IOException;

/**
 * Task class that makes a remote call to delete a material
 *
 */
public class DeleteRecyclableAsync extends AsyncTask <MaterialDeleteableBean, Void, CheerResponse> {

    private static final String TAG = DeleteRecyclableAsync.class.getSimpleName();

    @Override
    protected CheerResponse doInBackground(MaterialDeleteableBean... params) {
        // Only the first argument is used, so execute must be given at least one bean or this
        // index fails.
        MaterialDeleteableBean bean = params[0];
        // Stays null when the remote call throws, which onPostExecute reads as failure.
        CheerResponse response = null;

        MaterialDeleteableBeanApi endpoint = EndpointsHelper.getDeleteEndpoint();
        try {
            response = endpoint.insert(bean).execute();
        } catch (IOException e) {
            Log.w(TAG, "Could not delete the item: " + e.getMessage());
        }

        return response;
    }

    @Override
    protected void onPostExecute(CheerResponse cheerResponse) {
        super.onPostExecute(cheerResponse);
        // Subscribers hear the outcome, success or failure, on the main thread.
        if (cheerResponse != null) {
            BusWrapper.getInstance().post(new BusWrapper.BusResponse(R.string.deleted,
                    BusWrapper.DELETE_MATERIAL_ACTION, true));
        } else {
            BusWrapper.getInstance().post(new BusWrapper.BusResponse(R.string.error,
                    BusWrapper.DELETE_MATERIAL_ACTION, false));
        }
    }
}
