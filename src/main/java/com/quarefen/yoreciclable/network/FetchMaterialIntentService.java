/*
 * Downloads the recyclable-material catalogue for the default locale's language and stores each
 * material as a row through the content resolver. onHandleIntent, on the IntentService worker
 * thread, picks one of three private fetchers by language; each calls its endpoint, saves the
 * server's update day through MaterialsNetManager after a successful call, converts beans with the
 * matching static builder and inserts them. Every fetcher then records the outcome in private
 * preferences and sends a FETCH_MATERIAL_ACTION broadcast whose WITH_ERRORS extra says whether the
 * list was missing.
 */
package com.quarefen.yoreciclable.network;

import android.app.IntentService;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.util.Log;

import com.quarefen.yoreciclable.database.RecyclableContract;
import com.quarefen.yoreciclable.server.materialBeanEnglishApi.MaterialBeanEnglishApi;
import com.quarefen.yoreciclable.server.materialBeanEnglishApi.model.MaterialBeanEnglish;
import com.quarefen.yoreciclable.server.materialBeanEspanishApi.MaterialBeanEspanishApi;
import com.quarefen.yoreciclable.server.materialBeanEspanishApi.model.MaterialBeanEspanish;
import com.quarefen.yoreciclable.server.materialBeanLanguagesApi.MaterialBeanLanguagesApi;
import com.quarefen.yoreciclable.server.materialBeanLanguagesApi.model.MaterialLanguageBean;
import com.quarefen.yoreciclable.server.materialBeanLanguagesApi.model.MaterialResponse;
import com.quarefen.yoreciclable.utils.Utility;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

/** Service that fetches the materials for the current language and stores them locally.
 *
 */

public class FetchMaterialIntentService extends IntentService {

    private static final String TAG = FetchMaterialIntentService.class.getSimpleName();

    /**
     * Action of the broadcast sent after every fetch attempt, success or failure; receivers
     * register for this string to learn that the service has finished.
     */
    public static final String FETCH_MATERIAL_ACTION = "com.miribex.FETCH_MATERIAL_SERVICE";
    /**
     * Boolean extra on that broadcast: true when the fetched list was null, false when the rows
     * were inserted.
     */
    public static final String WITH_ERRORS = "with_error";

    public FetchMaterialIntentService() {
        // IntentService uses this name for the worker thread on which onHandleIntent runs.
        super("Material puller");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        Log.d(TAG,"on Handle intent");

        //Get the current language
        String lang = Locale.getDefault().getLanguage();

        // Dispatch on the lowercase ISO 639 language code of the default locale: "es" uses the
        // Spanish endpoint, "ja" falls through to the same English endpoint as "en", and any other
        // code, such as "fr", uses the multi-language endpoint.
        switch (lang) {
            case "es":
                // The fetcher classes are plain classes, so doInBackground and its onPostExecute
                // run synchronously here on the worker thread, and the service takes its next
                // intent only after they return.
                new MaterialsFetchAsync().doInBackground();
                break;
            case "ja":
            case "en":
                //Load english files
                new MaterialsEnglishFetchAsync().doInBackground();
                break;
            default:
                //load language files
                new MaterialsLanguageFetchAsync().doInBackground();
                break;
        }
    }

    /**
     * Created for building a queryValue easily from the bean object
     *
     * @param material
     * @return
     */
    static ContentValues createEsRecyclableItem(MaterialBeanEspanish material) {
        ContentValues values = new ContentValues();

        String picName = material.getPictureName();
        // A missing picture name is stored as an empty string, so the picture column never
        // receives null from this builder.
        if (picName == null) {
            picName = "";
        }

        values.put("parent_material_id", material.getParentId());
        values.put("material_id", material.getId());
        values.put("name", material.getName());
        values.put("picture", picName);
        values.put("is_recyclable", material.getIsRecyclable());
        values.put("deletable", material.getIsDeletable());

        return values;
    }

    /**
     * Same column mapping as the Spanish builder, read from the English bean.
     */
    static ContentValues createEnRecyclableItem(MaterialBeanEnglish material) {
        ContentValues values = new ContentValues();

        String picName = material.getPictureName();
        if (picName == null) {
            picName = "";
        }

        values.put("parent_material_id", material.getParentId());
        values.put("material_id", material.getId());
        values.put("name", material.getName());
        values.put("picture", picName);
        values.put("is_recyclable", material.getIsRecyclable());
        values.put("deletable", material.getIsDeletable());

        return values;
    }

    static ContentValues createLangRecyclableItem(MaterialLanguageBean material) {
        ContentValues values = new ContentValues();

        String picName = material.getPictureName();
        if (picName == null) {
            picName = "";
        }

        // No parent or deletable value is read from the language bean, so every row built here
        // gets parent_material_id 0 and deletable 1.
        values.put("parent_material_id", 0);
        values.put("material_id", material.getId());
        values.put("name", material.getName());
        values.put("picture", picName);
        values.put("is_recyclable", material.getIsRecyclable());
        values.put("deletable", 1);

        return values;
    }

    private class MaterialsLanguageFetchAsync{
        protected void doInBackground() {
            List<MaterialLanguageBean> materials =  null;

            MaterialBeanLanguagesApi endpoint = EndpointsHelper.getLanguageEndpoint();

            // The language code is read again and passed to getAll, so a device set to "fr"
            // requests the rows for "fr".
            String lang = Locale.getDefault().getLanguage();

            try {
                MaterialResponse response =
                        endpoint.getAll(lang).execute();
                materials = response.getLanguageList();

                // The update day is saved only when execute returns without an IOException; if the
                // response holds a null list, the date is still saved while onPostExecute below
                // receives null and reports failure.
                MaterialsNetManager.saveServerDate(getApplicationContext(), response
                        .getUpdateDay());
            } catch (IOException e) {
                Log.w(TAG, "Error fetching all places: " + e.getMessage());
            }

            // Both branches pass the same value, so a null list, whether from an IOException or
            // from the response, takes the failure path.
            if (materials != null) {
                onPostExecute(materials);
            } else {
                onPostExecute(null);
            }
        }

        protected void onPostExecute(List<MaterialLanguageBean> materialList) {
            final ContentResolver resolver = getApplicationContext().getContentResolver();
            // On failure only service_materials_fetch is set to true; no rows are written and
            // material_sync_day keeps its previous value.
            if(materialList == null) {
                Utility.getPrivateEditor(getApplicationContext())
                        .putBoolean("service_materials_fetch", true)
                        .apply();
            } else {
                // Rows are inserted one at a time into the materials table URI; an empty list
                // inserts nothing but still takes the success path.
                for(MaterialLanguageBean material : materialList) {
                    ContentValues val = createLangRecyclableItem(material);
                    if(val != null) {
                        resolver.insert(RecyclableContract.RecyclableMaterialEntry.CONTENT_URI, val);
                    }
                }

                Log.d(TAG, "FETCHED");
                // Success records today's date as material_sync_day and then sets
                // service_materials_fetch to false; apply updates memory at once and writes to
                // disk in the background.
                Utility.getPrivateEditor(getApplicationContext())
                        .putString("material_sync_day",
                                Utility.getTodayDate(getApplicationContext()))
                        .apply();
                Utility.getPrivateEditor(getApplicationContext())
                        .putBoolean("service_materials_fetch", false)
                        .apply();
            }

            // Sent on both paths, so a listener always hears back and uses WITH_ERRORS to tell
            // failure from success.
            Intent bIntent = new Intent(FETCH_MATERIAL_ACTION);
            bIntent.putExtra(WITH_ERRORS, (materialList == null));
            sendBroadcast(bIntent);
        }

    }


    /**
     * Same flow as the multi-language fetcher, but against the English endpoint with no language
     * argument, reading getEnglishList.
     */
    private class MaterialsEnglishFetchAsync{

        protected void doInBackground() {
            List<MaterialBeanEnglish> materials =  null;

            MaterialBeanEnglishApi endpoint = EndpointsHelper.getEnEndpoint();

            try {
                com.quarefen.yoreciclable.server.materialBeanEnglishApi.model.MaterialResponse response =
                        endpoint.getAll().execute();
                materials = response.getEnglishList();

                MaterialsNetManager.saveServerDate(getApplicationContext(), response
                        .getUpdateDay());
            } catch (IOException e) {
                Log.w(TAG, "Error fetching all places: " + e.getMessage());
            }

            if (materials != null) {
                onPostExecute(materials);
            } else {
                onPostExecute(null);
            }
        }

        protected void onPostExecute(List<MaterialBeanEnglish> materialList) {
            final ContentResolver resolver = getApplicationContext().getContentResolver();
            if(materialList == null) {
                Utility.getPrivateEditor(getApplicationContext())
                        .putBoolean("service_materials_fetch", true)
                        .apply();
            } else {
                for(MaterialBeanEnglish material : materialList) {
                    ContentValues val = createEnRecyclableItem(material);
                    if(val != null) {
                        resolver.insert(RecyclableContract.RecyclableMaterialEntry.CONTENT_URI, val);
                    }
                }

                Log.d(TAG, "FETCHED");
                Utility.getPrivateEditor(getApplicationContext())
                        .putString("material_sync_day",
                                Utility.getTodayDate(getApplicationContext()))
                        .apply();
                Utility.getPrivateEditor(getApplicationContext())
                        .putBoolean("service_materials_fetch", false)
                        .apply();
            }

            Intent bIntent = new Intent(FETCH_MATERIAL_ACTION);
            bIntent.putExtra(WITH_ERRORS, (materialList == null));
            sendBroadcast(bIntent);
        }

    }

    /**
     * Same flow again for the Spanish endpoint, reading getSpanishList; apart from the types it
     * differs only in its log text.
     */
    private class MaterialsFetchAsync{

        protected void doInBackground() {
            List<MaterialBeanEspanish> materials =  null;

            MaterialBeanEspanishApi endpoint = EndpointsHelper.getEsEndpoint();

            try {
                com.quarefen.yoreciclable.server.materialBeanEspanishApi.model.MaterialResponse response =
                        endpoint.getAll().execute();
                materials = response.getSpanishList();

                MaterialsNetManager.saveServerDate(getApplicationContext(), response
                        .getUpdateDay());
            } catch (IOException e) {
                Log.w(TAG, "Error fetching all places: " + e.getMessage());
            }

            if (materials != null) {
                onPostExecute(materials);
            } else {
                onPostExecute(null);
            }
        }

        protected void onPostExecute(List<MaterialBeanEspanish> materialList) {
            final ContentResolver resolver = getApplicationContext().getContentResolver();
            if(materialList == null) {
                Utility.getPrivateEditor(getApplicationContext())
                        .putBoolean("service_materials_fetch", true)
                        .apply();
            } else {
                for (MaterialBeanEspanish material : materialList) {
                    ContentValues val = createEsRecyclableItem(material);
                    if (val != null) {
                        resolver.insert(RecyclableContract.RecyclableMaterialEntry.CONTENT_URI, val);
                    }
                }

                Log.d(TAG, "DONE");
                Utility.getPrivateEditor(getApplicationContext())
                        .putString("material_sync_day",
                                Utility.getTodayDate(getApplicationContext()))
                        .apply();

                Utility.getPrivateEditor(getApplicationContext())
                        .putBoolean("service_materials_fetch", false)
                        .apply();
            }

            Intent bIntent = new Intent(FETCH_MATERIAL_ACTION);
            bIntent.putExtra(WITH_ERRORS, (materialList == null));
            sendBroadcast(bIntent);
        }

    }


}
