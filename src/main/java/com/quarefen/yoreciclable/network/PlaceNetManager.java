/*
 * Downloads recycling places for a country and place from the Spanish places endpoint and stores
 * them in the places content provider. Results are reported through `BusWrapper`. `askForPlaces`
 * starts `PlaceFetchAsync`, whose `onPostExecute` either posts a failure and resets the stored
 * "country_place" preference to "", or hands the list to `UpdatePlaceAsync`. `UpdatePlaceAsync`
 * does the inserts on a pool thread and then posts a success message.
 */
package com.quarefen.yoreciclable.network;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.util.Log;

import com.quarefen.yoreciclable.R;
import com.quarefen.yoreciclable.database.RecyclableContract;
import com.quarefen.yoreciclable.server.materialPlacesSpanishBeanApi.MaterialPlacesSpanishBeanApi;
import com.quarefen.yoreciclable.server.materialPlacesSpanishBeanApi.model.MaterialPlacesSpanishBean;
import com.quarefen.yoreciclable.server.materialPlacesSpanishBeanApi.model.MaterialPlacesSpanishBeanCollection;
import com.quarefen.yoreciclable.utils.Utility;

import java.io.IOException;
import java.util.List;

public class PlaceNetManager{
    private static final String TAG = PlaceNetManager.class.getSimpleName();

    private String FETCH_KEY = "first_fetch";
    private Context mContext;
    private boolean fetched;
    private boolean withErrors;

    public PlaceNetManager(Context context){
        mContext = context;
        fetched = false;
        withErrors = false;
    }

    /**
     * Argument order matters: country becomes `params[0]` and place becomes `params[1]` in
     * `PlaceFetchAsync`.
     */
    public void askForPlaces(String country, String place){
            new PlaceFetchAsync().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, country, place);
    }

    /**
     * Returns null when the entry has no name, and the insert loop then skips that entry. The
     * other fields are stored even when they are null.
     */
    private ContentValues createPlaceItem(MaterialPlacesSpanishBean pEntry){
        ContentValues values = new ContentValues();
        String name = pEntry.getName();
        if(name == null) return null;
        values.put("place", name);
        values.put("address", pEntry.getAddress());
        values.put("materials", pEntry.getMaterialTypes());
        values.put("date", pEntry.getHorario());
        values.put("latitud", pEntry.getLatitud());
        values.put("longitud", pEntry.getLongitud());
        return values;
    }

    /**
     * Receives the fetched list as its single parameter and inserts it off the main thread.
     */
    class UpdatePlaceAsync extends AsyncTask<List<MaterialPlacesSpanishBean>, Void, Void>{

        @Override
        protected Void doInBackground(List<MaterialPlacesSpanishBean>... params) {
            List<MaterialPlacesSpanishBean> placesMaterialEntries = params[0];
            for(MaterialPlacesSpanishBean pEntry:placesMaterialEntries) {
               ContentValues val= createPlaceItem(pEntry);
                if(val !=null)
                    mContext.getContentResolver().insert(RecyclableContract.PlacesMaterialEntry.CONTENT_URI, val);
            }
            return null;

        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // Posted only after every insert has been issued.
            BusWrapper.getInstance().post(new BusWrapper.BusResponse(R.string.save, BusWrapper.PLACE_ACTION, true));
        }
    }

    private class PlaceFetchAsync extends AsyncTask<String, Void, List<MaterialPlacesSpanishBean>> {
        @Override
        protected List<MaterialPlacesSpanishBean> doInBackground(String... params) {
            String country = params[0];
            String place   = params[1];
            MaterialPlacesSpanishBeanCollection placeCollection = null;
            MaterialPlacesSpanishBeanApi placeEndpoint = EndpointsHelper.getPlaceEsEndpoint();


            try {
                placeCollection = placeEndpoint.getAll(country, place).execute();

            } catch (IOException e) {
                Log.w(TAG, "Error fetching all places: " + e.getMessage());
            }
            // Null when the call threw or returned no collection. A null item list from the
            // collection takes the same failure path.
            return placeCollection==null?null:placeCollection.getItems();
        }

        @Override
        protected void onPostExecute(List<MaterialPlacesSpanishBean> placesMaterialEntries) {
            super.onPostExecute(placesMaterialEntries);
            if(placesMaterialEntries == null) {

                withErrors = true;
                BusWrapper.getInstance().post(new BusWrapper.BusResponse(R.string.fail_fetch_place, BusWrapper.PLACE_ACTION, false));
                SharedPreferences prefs = Utility.getPrivatePreferences(mContext);
                prefs.edit().putString("country_place", "").apply();

            }
            else{
                withErrors = false;
                // Moves the inserts out of `onPostExecute`, which runs on the main thread, onto
                // the thread pool.
                new UpdatePlaceAsync().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, placesMaterialEntries);
            }
            // Set after either branch, so it only means the fetch finished, not that it succeeded.
            fetched = true;
        }
    }
}
