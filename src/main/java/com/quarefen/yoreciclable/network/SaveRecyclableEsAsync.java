/*
 * Spanish-bean version of the save task: it inserts one `MaterialBeanEspanish` through the Spanish
 * endpoint in the background. On the main thread, a non-null response removes the name from
 * `MaterialAsyncManager.materialQueue` and posts a success message. A null response leaves the
 * queue untouched and posts `R.string.save_fail`.
 */
package com.quarefen.yoreciclable.network;

import android.os.AsyncTask;
import android.util.Log;

import com.quarefen.yoreciclable.R;
import com.quarefen.yoreciclable.manager.MaterialAsyncManager;
import com.quarefen.yoreciclable.server.materialBeanEspanishApi.MaterialBeanEspanishApi;
import com.quarefen.yoreciclable.server.materialBeanEspanishApi.model.CheerResponse;
import com.quarefen.yoreciclable.server.materialBeanEspanishApi.model.MaterialBeanEspanish;

import java.io.IOException;

public class SaveRecyclableEsAsync extends AsyncTask<MaterialBeanEspanish, Void, CheerResponse> {

    private static final String TAG = SaveRecyclableEsAsync.class.getSimpleName();
    /**
     * Holds the bean's name between `doInBackground` and `onPostExecute`, where it is the queue
     * key.
     */
    private String mat;

    @Override
    protected CheerResponse doInBackground(MaterialBeanEspanish... params) {
        // Only `params[0]` is used.
        MaterialBeanEspanish bean = params[0];
        mat = bean.getName();

        CheerResponse cheer = null;
        MaterialBeanEspanishApi endpoint = EndpointsHelper.getEsEndpoint();
        try {
            // A failed call leaves cheer null, which the next step reports as a failed save.
            cheer = endpoint.insert(bean).execute();
        } catch (IOException e) {
            Log.w(TAG, "Could not save item: " + e.getMessage());
        }



        return cheer;
    }

    @Override
    protected void onPostExecute(CheerResponse cheerResponse) {
        super.onPostExecute(cheerResponse);

        if(cheerResponse != null){
            // Removal happens only after a server response, so an entry whose save failed stays
            // queued.
            if (MaterialAsyncManager.materialQueue.containsKey(mat)) {
                MaterialAsyncManager.materialQueue.remove(mat);
            }

            BusWrapper.getInstance().post(new BusWrapper.BusResponse(R.string.save, BusWrapper.SAVE_MATERIAL_ACTION, true));
        }else{
            BusWrapper.getInstance().post(new BusWrapper.BusResponse(R.string.save_fail, BusWrapper.SAVE_MATERIAL_ACTION, false));
        }
    }
}
