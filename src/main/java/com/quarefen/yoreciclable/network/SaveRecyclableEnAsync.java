/*
 * Sends one English material bean to the server's insert endpoint on a background thread. Then, on
 * the main thread, it reports the outcome through `BusWrapper` with `SAVE_MATERIAL_ACTION`. On
 * success, the material's name is removed from `MaterialAsyncManager.materialQueue`; on failure,
 * the entry is left in place.
 */
package com.quarefen.yoreciclable.network;

import android.os.AsyncTask;
import android.util.Log;

import com.quarefen.yoreciclable.R;
import com.quarefen.yoreciclable.manager.MaterialAsyncManager;
import com.quarefen.yoreciclable.server.materialBeanEnglishApi.MaterialBeanEnglishApi;
import com.quarefen.yoreciclable.server.materialBeanEnglishApi.model.CheerResponse;
import com.quarefen.yoreciclable.server.materialBeanEnglishApi.model.MaterialBeanEnglish;

import java.io.IOException;

public class SaveRecyclableEnAsync extends AsyncTask<MaterialBeanEnglish, Void, CheerResponse>{

    private static final String TAG = SaveRecyclableEnAsync.class.getSimpleName();
    /**
     * Material name, set in `doInBackground` and read in `onPostExecute` to find the queue entry.
     */
    private String mat;

    @Override
    protected CheerResponse doInBackground(MaterialBeanEnglish... params) {
        // Only the first bean is sent; any further arguments are ignored.
        MaterialBeanEnglish bean = params[0];
        mat = bean.getName();
        CheerResponse cheer = null;
        MaterialBeanEnglishApi endpoint = EndpointsHelper.getEnEndpoint();

        try {
            // An `IOException` leaves cheer null, which `onPostExecute` treats as a failed save.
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
            // The queue is keyed by material name, so two beans with the same name share one
            // entry.
            if(MaterialAsyncManager.materialQueue.containsKey(mat)){
                MaterialAsyncManager.materialQueue.remove(mat);
            }
            BusWrapper.getInstance().post(new BusWrapper.BusResponse(R.string.save, BusWrapper.SAVE_MATERIAL_ACTION, true));
        }else{
            // The failure message uses `R.string.error`.
            BusWrapper.getInstance().post(new BusWrapper.BusResponse(R.string.error, BusWrapper.SAVE_MATERIAL_ACTION, false));
        }
    }
}
