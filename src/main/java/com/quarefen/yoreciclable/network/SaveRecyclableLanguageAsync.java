/*
 * Saves a material name for a given language through the languages endpoint. It takes three string
 * arguments: name, numeric type and language code. On the main thread, a non-null response removes
 * the name from `MaterialAsyncManager.materialQueue` and posts a success message through
 * `BusWrapper`. Any other outcome posts `R.string.save_fail` and leaves the queue entry in place.
 */
package com.quarefen.yoreciclable.network;

import android.os.AsyncTask;
import android.util.Log;

import com.quarefen.yoreciclable.R;
import com.quarefen.yoreciclable.manager.MaterialAsyncManager;
import com.quarefen.yoreciclable.server.materialBeanLanguagesApi.MaterialBeanLanguagesApi;
import com.quarefen.yoreciclable.server.materialBeanLanguagesApi.model.CheerResponse;

import java.io.IOException;

public class SaveRecyclableLanguageAsync extends AsyncTask<String, Void, CheerResponse> {

    private static final String TAG = SaveRecyclableLanguageAsync.class.getSimpleName();
    /**
     * Log line format; `%d` is filled by the parsed `Integer` type.
     */
    private static final String INI_FORMAT = "name: %s | type: %d | lang: %s";
    /**
     * Name kept for `onPostExecute`, where it is the queue key.
     */
    private String mat;
    @Override
    protected CheerResponse doInBackground(String... params) {
        String name = params[0];
        mat = name;
        // The type must be a decimal string, for example "3" becomes 3. Non-numeric text throws
        // `NumberFormatException` on the worker thread.
        Integer type = Integer.valueOf(params[1]);
        String lang = params[2];
        CheerResponse cheer = null;
        MaterialBeanLanguagesApi endpoint = EndpointsHelper.getLanguageEndpoint();

        Log.d(TAG, String.format(INI_FORMAT, name, type, lang));
        try {
            // The endpoint takes language first, then name and type, which is not the order of the
            // task's own arguments.
            cheer = endpoint.insert(lang, name, type).execute();
        } catch (IOException e) {
            Log.w(TAG, "Could not save item: " + e.getMessage());
        }
        return cheer;
    }

    @Override
    protected void onPostExecute(CheerResponse cheerResponse) {
        super.onPostExecute(cheerResponse);

        if(cheerResponse != null){
            // The entry removed is keyed by the name passed as `params[0]`.
            if (MaterialAsyncManager.materialQueue.containsKey(mat)) {
                MaterialAsyncManager.materialQueue.remove(mat);
            }
            BusWrapper.getInstance().post(new BusWrapper.BusResponse(R.string.save, BusWrapper.SAVE_MATERIAL_ACTION, true));
        }else{
            BusWrapper.getInstance().post(new BusWrapper.BusResponse(R.string.save_fail, BusWrapper.SAVE_MATERIAL_ACTION, false));
        }
    }
}
