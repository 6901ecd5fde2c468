/*
 * Downloads the recyclable-material catalogue from a language-specific server endpoint into the
 * local materials content provider. It also persists the server's update time and maps server
 * beans to `ContentValues` rows. `askForMaterials` clears `FETCH_KEY` and then picks the Spanish
 * or English task from the device language. Each task runs its network call in `doInBackground`,
 * then does the inserts, preference writes and listener callbacks in `onPostExecute` on the main
 * thread. Set the listener through the chainable `setListener` before a task finishes, or its
 * result is not reported to anyone.
 */
package com.quarefen.yoreciclable.network;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.util.Log;

import com.quarefen.yoreciclable.database.RecyclableContract;
import com.quarefen.yoreciclable.server.materialBeanEnglishApi.MaterialBeanEnglishApi;
import com.quarefen.yoreciclable.server.materialBeanEnglishApi.model.MaterialBeanEnglish;
import com.quarefen.yoreciclable.server.materialBeanEnglishApi.model.MaterialResponse;
import com.quarefen.yoreciclable.server.materialBeanEspanishApi.MaterialBeanEspanishApi;
import com.quarefen.yoreciclable.server.materialBeanEspanishApi.model.MaterialBeanEspanish;
import com.quarefen.yoreciclable.server.materialBeanLanguagesApi.model.MaterialLanguageBean;
import com.quarefen.yoreciclable.utils.Utility;
import com.google.api.client.util.DateTime;

import java.io.IOException;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class MaterialsNetManager {

    private static final String TAG = MaterialsNetManager.class.getSimpleName();

    /**
     * Preference key holding the server's update time in milliseconds since the epoch, as returned
     * by `DateTime.getValue()`.
     */
    private static final String SERVER_DATE_KEY = "server_date";

    /**
     * `FETCH_KEY` true means a download is still wanted. `SYNC_MATERIAL_KEY` stores today's date
     * string after a successful download.
     */
    public static final String FETCH_KEY             = "first_materials_fetch";
    public static final String FETCH_SERVICE_KEY     = "service_materials_fetch";
    public static final String SYNC_MATERIAL_KEY     = "material_sync_day";

    /**
     * Written by the inner tasks: `fetched` becomes true after either outcome, and `withErrors`
     * holds the outcome of the latest finished task.
     */
    Context mContext;
    boolean fetched;
    boolean withErrors;

    FetchMaterialListener mListener;

    /**
     * Called on the main thread from a task's `onPostExecute`. `onFail` runs when the download
     * produced no list, and `onSuccess` runs after every row has been inserted.
     */
    public interface FetchMaterialListener{
        void onSuccess();
        void onFail();
    }

    public MaterialsNetManager(Context context){
        mContext = context;
        fetched = false;
        withErrors = false;
        mListener = null;
    }

    /**
     * The flag defaults to true, so the service is started on first use. Nothing in this class
     * sets the flag to false; `resetFetchServiceChecker` only sets it back to true.
     */
    public void askForMaterialService(){
        boolean shouldFetch = Utility.getPrivatePreferences(mContext).getBoolean(FETCH_SERVICE_KEY, true);
        if(shouldFetch) {
            Intent fetch = new Intent(mContext, FetchMaterialIntentService.class);
            mContext.startService(fetch);
        }
    }

    /**
     * Uses `commit` rather than `apply`, so the flag is written synchronously before the method
     * returns; the caller's context is used instead of `mContext`.
     */
    public void resetFetchServiceChecker(Context context){
        Utility.getPrivateEditor(context).putBoolean(FETCH_SERVICE_KEY, true).commit();
    }

    /**
     * The flag is cleared before the task starts, so repeated calls while a download is running do
     * not launch a second one. A failed task sets it back to true so that the next call retries.
     */
    @Deprecated
    public void askForMaterials(){
        SharedPreferences prefs =  Utility.getPrivatePreferences(mContext);
        boolean shouldFetch = prefs.getBoolean(FETCH_KEY, true);
        if(shouldFetch) {
            fetched = false;
            prefs.edit().putBoolean(FETCH_KEY, false).apply();
            // Only the language code "es" selects the Spanish task; every other language goes to
            // the English endpoint.
            if(Locale.getDefault().getLanguage().equals("es"))
                new MaterialsFetchAsync().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                else{
                new MaterialsEnglishFetchAsync().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            }
        }
    }

    /**
     * Returns this instance so a call can be chained, for example `new
     * MaterialsNetManager(ctx).setListener(l).askForMaterials()`.
     */
    public MaterialsNetManager setListener(FetchMaterialListener listener){
        mListener = listener;
        return this;
    }

    public static void saveServerDate(Context context, DateTime date){
        Utility.getPrivateEditor(context).putLong(SERVER_DATE_KEY, date.getValue()).apply();
    }

    /**
     * A stored 0 means nothing was saved, so the current device time is returned instead. For
     * example, 0 gives now, and 1500 gives `DateTime(1500)`.
     */
    public static DateTime getServerDate(Context context){
        long time = Utility.getPrivatePreferences(context).getLong(SERVER_DATE_KEY, 0l);
        return time == 0l? new DateTime(new Date().getTime()):new DateTime(time);
    }

    /**
     * A null picture name becomes "", so the picture column is never null. Every other field is
     * passed through as the bean returns it.
     */
    public static ContentValues createEsRecyclableItem(MaterialBeanEspanish mBean){
        ContentValues values = new ContentValues();
        String img = mBean.getPictureName();
        if(img == null) img = "";
        values.put("parent_material_id", mBean.getParentId());
        values.put("material_id", mBean.getId());
        values.put("name", mBean.getName());
        values.put("picture", img);
        values.put("is_recyclable", mBean.getIsRecyclable());
        values.put("deletable", mBean.getIsDeletable());
        return values;
    }

    public static ContentValues createEnRecyclableItem(MaterialBeanEnglish mBean){
        ContentValues values = new ContentValues();
        String img = mBean.getPictureName();
        if(img == null) img = "";
        values.put("parent_material_id", mBean.getParentId());
        values.put("material_id", mBean.getId());
        values.put("name", mBean.getName());
        values.put("picture", img);
        values.put("is_recyclable", mBean.getIsRecyclable());
        values.put("deletable", mBean.getIsDeletable());
        return values;
    }

    /**
     * Language beans carry no parent id or deletable flag, so every such row gets parent 0 and
     * deletable 1.
     */
    public static ContentValues createLangRecyclableItem(MaterialLanguageBean mBean){
        ContentValues values = new ContentValues();
        String img = mBean.getPictureName();
        if(img == null) img = "";
        values.put("parent_material_id", 0);
        values.put("material_id", mBean.getId());
        values.put("name", mBean.getName());
        values.put("picture", img);
        values.put("is_recyclable", mBean.getIsRecyclable());
        values.put("deletable", 1);
        return values;
    }

    /**
     * Downloads the English material list and inserts each item into the materials table. It also
     * notifies the listener and records the sync day.
     */
    public class MaterialsEnglishFetchAsync extends AsyncTask<Void, Void, List<MaterialBeanEnglish>>{

        @Override
        protected List<MaterialBeanEnglish> doInBackground(Void... params) {
            List<MaterialBeanEnglish> materials = null;
            MaterialBeanEnglishApi endpoint = EndpointsHelper.getEnEndpoint();

            try{
                // One blocking call returns the whole list. On `IOException`, materials stays null
                // and the server date is not saved.
                MaterialResponse materialResp = endpoint.getAll().execute();
                materials = materialResp.getEnglishList();
                saveServerDate(mContext, materialResp.getUpdateDay());
            } catch (IOException e) {
                Log.w(TAG, "Error fetching all places: " + e.getMessage());
            }
            if(materials == null) return null;



            return materials;
        }

        @Override
        protected void onPostExecute(List<MaterialBeanEnglish> materialList) {
            super.onPostExecute(materialList);

            // Null covers both a network error and a response without a list.
            if(materialList == null) {
                withErrors = true;
                if(mListener != null){
                    mListener.onFail();
                }
                // Restores the pending flag that `askForMaterials` cleared, so the next call
                // downloads again.
                Utility.getPrivateEditor(mContext)
                        .putBoolean(FETCH_KEY, true).apply();
            }
            else{
                withErrors = false;

                // Each bean is inserted separately on the main thread, and nothing here clears
                // rows written earlier.
                for (MaterialBeanEnglish mBean : materialList) {
                    ContentValues val = createEnRecyclableItem(mBean);
                    if(val != null)
                        mContext.getContentResolver().insert(RecyclableContract.RecyclableMaterialEntry.CONTENT_URI, val);
                }

                // The sync day is written only on the success path.
                Utility.getPrivateEditor(mContext).putString(SYNC_MATERIAL_KEY,
                        Utility.getTodayDate(mContext)).apply();

                if(mListener != null){
                    mListener.onSuccess();
                }
            }
            fetched = true;
        }
    }

    /**
     * Spanish counterpart of MaterialsEnglishFetchAsync.
     */
    public class MaterialsFetchAsync extends AsyncTask<Void, Void, List<MaterialBeanEspanish>> {
        @Override
        protected List<MaterialBeanEspanish> doInBackground(Void... params) {
            List<MaterialBeanEspanish> materials = null;
            // Fully qualified names are needed because the English `MaterialResponse` is imported
            // under the same simple name.
            com.quarefen.yoreciclable.server.materialBeanEspanishApi.MaterialBeanEspanishApi endpoint = EndpointsHelper.getEsEndpoint();
            try{
                com.quarefen.yoreciclable.server.materialBeanEspanishApi.model.MaterialResponse materialResp = endpoint.getAll().execute();
                materials = materialResp.getSpanishList();
                saveServerDate(mContext, materialResp.getUpdateDay());
            } catch (IOException e) {
                // the listener is notified once, on the main thread, in onPostExecute
                Log.w(TAG, "Error fetching all places: " + e.getMessage());
            }
            if(materials == null) return null;
            return materials;
        }

        @Override
        protected void onPostExecute(List<MaterialBeanEspanish> materialList) {
            super.onPostExecute(materialList);

            // Same failure handling as the English task: flag restored, listener told `onFail`.
            if(materialList == null) {
                withErrors = true;
                if(mListener != null){
                    mListener.onFail();
                }
                Utility.getPrivateEditor(mContext).putBoolean(FETCH_KEY, true).apply();

            }
            else{
                withErrors = false;
                for (MaterialBeanEspanish mBean : materialList) {
                    ContentValues val = createEsRecyclableItem(mBean);
                    if(val != null)
                        mContext.getContentResolver().insert(RecyclableContract.RecyclableMaterialEntry.CONTENT_URI, val);
                }

                Utility.getPrivateEditor(mContext).putString(SYNC_MATERIAL_KEY,
                        Utility.getTodayDate(mContext)).apply();

                if(mListener != null){
                    mListener.onSuccess();
                }

            }
            fetched = true;
        }
    }

}
