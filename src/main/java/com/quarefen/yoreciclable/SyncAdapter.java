/*
 * Brings the local list of recyclable materials up to date with the server whenever the sync
 * framework runs this adapter. onPerformSync picks an endpoint from the device language and first
 * fetches materials added since the stored server date, inserting them in one provider batch. It
 * then saves the server's new update day and today's sync day, and posts a notification. Next it
 * fetches the server's list of deletable materials for the same language and removes matching
 * local rows by name. Both steps share one SyncResult: its numInserts and numDeletes counters
 * decide whether a notification is shown and the count in its header.
 */
package com.quarefen.yoreciclable;

import android.accounts.Account;
import android.annotation.TargetApi;
import android.app.PendingIntent;
import android.content.AbstractThreadedSyncAdapter;
import android.content.ContentProviderClient;
import android.content.ContentProviderOperation;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.OperationApplicationException;
import android.content.SharedPreferences;
import android.content.SyncResult;
import android.database.Cursor;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.RemoteException;
import android.preference.PreferenceManager;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.util.Log;

import com.quarefen.yoreciclable.database.RecyclableContract.RecyclableMaterialEntry;
import com.quarefen.yoreciclable.manager.NotificationManager;
import com.quarefen.yoreciclable.network.EndpointsHelper;
import com.quarefen.yoreciclable.network.MaterialsNetManager;
import com.quarefen.yoreciclable.server.materialBeanEnglishApi.MaterialBeanEnglishApi;
import com.quarefen.yoreciclable.server.materialBeanEnglishApi.model.MaterialBeanEnglish;
import com.quarefen.yoreciclable.server.materialBeanEspanishApi.MaterialBeanEspanishApi;
import com.quarefen.yoreciclable.server.materialBeanEspanishApi.model.MaterialBeanEspanish;
import com.quarefen.yoreciclable.server.materialBeanEspanishApi.model.MaterialResponse;
import com.quarefen.yoreciclable.server.materialBeanLanguagesApi.MaterialBeanLanguagesApi;
import com.quarefen.yoreciclable.server.materialBeanLanguagesApi.model.MaterialLanguageBean;
import com.quarefen.yoreciclable.server.materialDeleteableBeanApi.MaterialDeleteableBeanApi;
import com.quarefen.yoreciclable.server.materialDeleteableBeanApi.model.MaterialDeleteableBean;
import com.quarefen.yoreciclable.server.materialDeleteableBeanApi.model.MaterialDeleteableBeanCollection;
import com.quarefen.yoreciclable.utils.Utility;
import com.google.api.client.util.DateTime;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * SyncService hands this adapter's binder to the system, which then calls onPerformSync on a
 * background thread.
 */
public class SyncAdapter extends AbstractThreadedSyncAdapter {
    private static final String TAG = SyncAdapter.class.getSimpleName();

    // Define a variable to contain a content resolver instance
    private final ContentResolver mContentResolver;

    private static final int NET_CONNECT_TIMEOUT_MILLIS = 15000;
    /**
     * Calls the two-argument base constructor, so the parallel-sync setting is left at the
     * framework default.
     */
    public SyncAdapter(Context context, boolean autoInitialize) {
        super(context, autoInitialize);
        mContentResolver = context.getContentResolver();
    }


    /**
     * Set up the sync adapter. This form of the
     * constructor maintains compatibility with Android 3.0
     * and later platform versions
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public SyncAdapter(
            Context context,
            boolean autoInitialize,
            boolean allowParallelSyncs) {
        // Passes allowParallelSyncs through to the framework, which decides whether several
        // accounts may sync at once.
        super(context, autoInitialize, allowParallelSyncs);
        /*
        * If your app uses a content resolver, get an instance of it
        * from the incoming Context
        */
        mContentResolver = context.getContentResolver();
    }

    /*
     * Specify the code you want to run in the sync adapter. The entire
     * sync adapter runs in a background thread, so you don't have to set
     * up your own background processing.
     */
    @Override
    public void onPerformSync(
            Account account,
            Bundle extras,
            String authority,
            ContentProviderClient provider,
            SyncResult syncResult) {

        // Only the bare ISO language code is compared, so regional variants such as Spanish for
        // Mexico still match "es". Every other language goes to the generic endpoint with its own
        // code.
        String language = Locale.getDefault().getLanguage();
        // The date stored by the last successful batch is read once and shared by whichever fetch
        // runs. Deletions take no date and always ask for the full deletable list.
        DateTime serverDate = MaterialsNetManager.getServerDate(getContext());
        switch (language) {
            case "es":
                // Additions run before deletions, so a material that is both added and listed as
                // deletable within one sync is inserted and then removed.
                fetchLastEsAddedMaterial(serverDate, syncResult);
                fetchDeletedMaterial("es",syncResult);
                break;
            case "en":
                fetchLastEnAddedMaterial(serverDate, syncResult);
                fetchDeletedMaterial("en",syncResult);
                break;
            default:
                fetchLastLanguageAddedMaterial(serverDate, syncResult);
                fetchDeletedMaterial(language, syncResult);
                break;
        }
    }


    /**
     * Fetches Spanish materials changed since lastDateUpdate and inserts them all in one batch.
     * The saved date and sync day only advance if the whole batch succeeds.
     */
    private void fetchLastEsAddedMaterial(DateTime lastDateUpdate, SyncResult syncResult){
        MaterialBeanEspanishApi serviceEndpoint = EndpointsHelper.getEsEndpoint();

        ArrayList<ContentProviderOperation> batchOperation = new ArrayList<>();
        List<SpannableString> content = new ArrayList<>();
        MaterialResponse materialResponse;
        try {
            // execute() is a blocking HTTP call, which is acceptable here because onPerformSync
            // already runs off the main thread.
            materialResponse = serviceEndpoint.getAllByDate(lastDateUpdate).execute();
            List<MaterialBeanEspanish> materialBeansList = materialResponse.getSpanishList();

            // A null list returns at once, so no batch is applied, no notification is shown and
            // neither material_sync_day nor the server date is updated.
            if (materialBeansList == null) return;
            for (MaterialBeanEspanish materialBean : materialBeansList) {
                // numEntries counts every bean received, while numInserts counts only those
                // converted to values. For example, 5 beans with one null conversion give
                // numEntries 5 and numInserts 4, so the header reports 4.
                syncResult.stats.numEntries++;
                ContentValues materialValues = MaterialsNetManager.createEsRecyclableItem(materialBean);
                if (materialValues != null) {
                    syncResult.stats.numInserts++;
                    // The notification line is built from the same name and is_recyclable values
                    // that are inserted, so the list matches the new rows exactly.
                    content.add(makeSpannable(materialValues.getAsString("name"),
                            materialValues.getAsInteger("is_recyclable")));
                    batchOperation.add(ContentProviderOperation
                            .newInsert(RecyclableMaterialEntry.CONTENT_URI)
                            .withValues(materialValues)
                            .build());
                }
            }

        } catch (IOException e) {
            // A network failure leaves the sync day as it was, so the list still shows as stale,
            // and tells the sync framework, which tries again later.
            Log.w(TAG, "Error fetching all places: " + e.getMessage());
            syncResult.stats.numIoExceptions++;
            return;
        }

        try {
            // The batch is applied as one call and the provider runs the inserts in list order. An
            // empty batch still reaches the date save, and sendNotification then returns at once
            // because no insert was counted.
            mContentResolver.applyBatch("com.quarefen.yorecyclable.provider.recyclablecontentprovider", batchOperation);
            // Passing false for syncToNetwork keeps this change from requesting another upload
            // sync. The null observer means every registered observer is told.
            mContentResolver.notifyChange(
                    RecyclableMaterialEntry.CONTENT_URI,
                    null,
                    false);
            // The server's update day is stored once the rows are in, so the next sync requests
            // from that day, and a failed batch asks for the same materials again.
            MaterialsNetManager.saveServerDate(getContext(), materialResponse.getUpdateDay());

            // The count comes from the shared SyncResult, not from the size of content.
            sendNotification(content, (int) syncResult.stats.numInserts);
            SharedPreferences.Editor editor = Utility.getPrivateEditor(getContext());
            // apply() writes the preference asynchronously, so the sync thread does not wait on
            // disk.
            editor.putString("material_sync_day", Utility.getTodayDate(getContext())).apply();

        }  catch (RemoteException e) {
            e.printStackTrace();
            // databaseError marks a hard failure for the framework. Because saveServerDate was not
            // reached, the next sync requests the same range again.
            syncResult.databaseError = true;
        } catch (OperationApplicationException e) {
            e.printStackTrace();
            syncResult.databaseError = true;
        }
    }

    /**
     * Mirrors the Spanish path against the English endpoint and its own response type, with the
     * same counters, batch, date save and notification.
     */
    private void fetchLastEnAddedMaterial(DateTime lastDateUpdate, SyncResult syncResult){
        MaterialBeanEnglishApi serviceEndpoint = EndpointsHelper.getEnEndpoint();
        ArrayList<ContentProviderOperation> batchOperation = new ArrayList<>();

        List<SpannableString> content = new ArrayList<>();
        com.quarefen.yoreciclable.server.materialBeanEnglishApi.model.MaterialResponse materialResponse;
        try {
            materialResponse = serviceEndpoint.getAllByDate(lastDateUpdate).execute();
            List<MaterialBeanEnglish> materialBeanList = materialResponse.getEnglishList();

            // As in the Spanish path, a null list ends the sync step with nothing written or
            // notified.
            if (materialBeanList == null) return;

            for (MaterialBeanEnglish materialBean : materialBeanList) {
                syncResult.stats.numEntries++;
                ContentValues materialValues = MaterialsNetManager.createEnRecyclableItem(materialBean);
                if (materialValues != null) {
                    syncResult.stats.numInserts++;
                    content.add(makeSpannable(materialValues.getAsString("name"),
                            materialValues.getAsInteger("is_recyclable")));
                    batchOperation.add(ContentProviderOperation
                            .newInsert(RecyclableMaterialEntry.CONTENT_URI)
                            .withValues(materialValues)
                            .build());
                }
            }
        } catch (IOException e) {
            Log.w(TAG, "Error fetching all places: " + e.getMessage());
            syncResult.stats.numIoExceptions++;
            return;
        }

        try {
            mContentResolver.applyBatch("com.quarefen.yorecyclable.provider.recyclablecontentprovider", batchOperation);
            mContentResolver.notifyChange(
                    RecyclableMaterialEntry.CONTENT_URI,
                    null,
                    false);
            MaterialsNetManager.saveServerDate(getContext(), materialResponse.getUpdateDay());

            sendNotification(content, (int) syncResult.stats.numInserts);
            SharedPreferences.Editor editor = Utility.getPrivateEditor(getContext());
            editor.putString("material_sync_day", Utility.getTodayDate(getContext())).apply();
        } catch (RemoteException e) {
            e.printStackTrace();
            syncResult.databaseError = true;
        } catch (OperationApplicationException e) {
            e.printStackTrace();
            syncResult.databaseError = true;
        }
    }

    /**
     * Handles every language other than Spanish and English through one endpoint that takes the
     * language code as a parameter.
     */
    private void fetchLastLanguageAddedMaterial(DateTime lastDateUpdate, SyncResult syncResult){
        MaterialBeanLanguagesApi serviceEndpoint = EndpointsHelper.getLanguageEndpoint();
        ArrayList<ContentProviderOperation> batchOperation = new ArrayList<>();
        List<SpannableString> content =  new ArrayList<>();
        String language = Locale.getDefault().getLanguage();
        com.quarefen.yoreciclable.server.materialBeanLanguagesApi.model.MaterialResponse materialResponse;
        try {
            // The language is read again here rather than passed in; it is the same value
            // onPerformSync switched on.
            materialResponse = serviceEndpoint.getAllByDate(language, lastDateUpdate).execute();
            List<MaterialLanguageBean> materialLanguageList = materialResponse.getLanguageList();

            if (materialLanguageList== null) return;
            for (MaterialLanguageBean materialBean : materialLanguageList) {
                syncResult.stats.numEntries++;

                // Conversion uses the language-specific builder, and a null result skips the bean
                // just as in the other two paths.
                ContentValues materialValues = MaterialsNetManager.createLangRecyclableItem(materialBean);
                if (materialValues != null) {
                    syncResult.stats.numInserts++;
                    content.add(makeSpannable(materialValues.getAsString("name"),
                                                materialValues.getAsInteger("is_recyclable")));
                    batchOperation.add(ContentProviderOperation
                            .newInsert(RecyclableMaterialEntry.CONTENT_URI)
                            .withValues(materialValues)
                            .build());
                }
            }

        } catch (IOException e) {
            Log.w(TAG, "Error fetching all places: " + e.getMessage());
            syncResult.stats.numIoExceptions++;
            return;
        }

        try {
            // The batch handling, date save and notification from here on follow the Spanish path
            // exactly.
            mContentResolver.applyBatch("com.quarefen.yorecyclable.provider.recyclablecontentprovider", batchOperation);
            mContentResolver.notifyChange(
                    RecyclableMaterialEntry.CONTENT_URI,
                    null,
                    false);
            MaterialsNetManager.saveServerDate(getContext(), materialResponse.getUpdateDay());

            sendNotification(content, (int) syncResult.stats.numInserts);
            SharedPreferences.Editor editor = Utility.getPrivateEditor(getContext());
            editor.putString("material_sync_day", Utility.getTodayDate(getContext())).apply();
        } catch (RemoteException e) {
            e.printStackTrace();
            syncResult.databaseError = true;
        } catch (OperationApplicationException e) {
            e.printStackTrace();
            syncResult.databaseError = true;
        }
    }
    
    /**
     * Downloads the whole deletable list for the language and deletes, one name at a time, the
     * local rows whose name matches. Each deletion is applied immediately rather than batched.
     */
    private void fetchDeletedMaterial(String language, SyncResult syncResult){
        MaterialDeleteableBeanCollection materialCollection = new MaterialDeleteableBeanCollection();
        MaterialDeleteableBeanApi serviceEndpoint = EndpointsHelper.getDeleteEndpoint();
        List<SpannableString> content =  new ArrayList<>();
        try {
            // The collection is replaced by the server response, so the empty instance created
            // above is only a placeholder.
            materialCollection = serviceEndpoint.getAll(language).execute();
            List<MaterialDeleteableBean> materialBeansList = materialCollection.getItems();

            if (materialBeansList == null) return;

            for (MaterialDeleteableBean materialBean : materialBeansList) {

                syncResult.stats.numEntries++;
                // Each name is added before the local lookup, so the big notification lists every
                // server item, while the header counts only names actually found locally.
                content.add(new SpannableString(materialBean.getName()));
                Cursor materialCursor = getContext().getContentResolver().query(RecyclableMaterialEntry.CONTENT_URI,
                                                                                null,
                                "name == ?",
                                                                                new String[]{materialBean.getName()},
                                                                                null);
                // numDeletes rises once per matching name, even if the delete removes several rows
                // sharing that name.
                if (materialCursor != null && materialCursor.getCount() > 0) {
                    syncResult.stats.numDeletes++;
                    materialCursor.moveToFirst();
                    // Column 3 holds the material name
                    String materialName =  materialCursor.getString(3);
                    // The delete uses the name read back from the stored row. Each call is a
                    // separate provider operation, so a failure part-way leaves earlier deletions
                    // in place.
                    getContext().getContentResolver()
                            .delete(RecyclableMaterialEntry.CONTENT_URI,
                                     "name == ?",
                                     new String[]{ materialName});
                }
                // The cursor is closed on every iteration, whether or not a row matched.
                if (materialCursor != null) {
                    materialCursor.close();
                }
            }

        } catch (IOException e) {
            // Unlike the add paths, this does not return, so the change notification and the
            // deleted-items notification below still run.
            Log.w(TAG, "Error fetching deletable items: " + e.getMessage());
            syncResult.stats.numIoExceptions++;
        }

        try {
            // Observers are notified even when nothing was deleted.
            mContentResolver.notifyChange(RecyclableMaterialEntry.CONTENT_URI, null, false);

            sendDeletedNotification(content, (int) syncResult.stats.numDeletes);

        }  catch (Exception e) {
            // Any failure here is only printed and does not mark the SyncResult as failed.
            e.printStackTrace();
        }
    }


    /**
     * Shows one notification for newly added materials and does nothing when amount is zero.
     */
    private void sendNotification(List<SpannableString> materialList, int amount) {
        if (amount == 0) return;
        Intent intent = new Intent(getContext(), MainActivity.class);
        // Request code 2 keeps this PendingIntent separate from the one built with code 1 for
        // deletions, even though both open MainActivity. FLAG_UPDATE_CURRENT reuses an existing
        // one with the same code.
        PendingIntent pendingIntent = PendingIntent.getActivity(getContext(),
                                                                2,
                                                                intent,
                                                                PendingIntent.FLAG_UPDATE_CURRENT);
        String header;

        // A count of 1 uses the singular string, and any other count is formatted into the plural
        // one.
        if (amount == 1) header = getContext().getString(R.string.one_new_material_amount);
        else header = getContext().getString(R.string.new_materials_amount, amount);

        // The simple style shows only the header, and any other stored type shows the per-material
        // list. Additions post under UPDATE_SQL_NOTIFICATION_ID.
        if (getNotificationType().equals(NotificationManager.SIMPLE_NOTIFICATION_TYPE)){
            NotificationManager.displaySimplePendingNotification(getContext(),
                    pendingIntent,
                    getContext().getString(R.string.app_name),
                    header,
                    NotificationManager.UPDATE_SQL_NOTIFICATION_ID);
        }else {
            NotificationManager.displayBigPendingNotification(getContext(),
                    pendingIntent,
                    getContext().getString(R.string.app_name),
                    materialList,
                    header,
                    NotificationManager.UPDATE_SQL_NOTIFICATION_ID);
        }
}

    /**
     * Same flow as sendNotification for deletions, with its own strings, request code 1 and
     * NOTIFICATION_ID.
     */
    private void sendDeletedNotification(List<SpannableString> items, int amount) {
        if (amount == 0) return;

        Intent intent = new Intent(getContext(), MainActivity.class);
        PendingIntent pendingIntent = PendingIntent.getActivity(getContext(),
                                                                1,
                                                                intent,
                                                                PendingIntent.FLAG_UPDATE_CURRENT);
        String header;

        if ( amount == 1) header = getContext().getString(R.string.one_material_deleted_amount);
        else header = getContext().getString(R.string.deleted_materials_amount, amount);

        if (getNotificationType().equals(NotificationManager.SIMPLE_NOTIFICATION_TYPE)){
            NotificationManager.displaySimplePendingNotification(getContext(),
                    pendingIntent,
                    getContext().getString(R.string.app_name),
                    header,
                    NotificationManager.NOTIFICATION_ID);
        }else {
            NotificationManager.displayBigPendingNotification(getContext(),
                    pendingIntent,
                    getContext().getString(R.string.app_name),
                    items,
                    header,
                    NotificationManager.NOTIFICATION_ID);
        }
    }

    /**
     * Falls back to SIMPLE_NOTIFICATION_TYPE when the preference is unset, so the list view
     * appears only after the user picks another value.
     */
    String getNotificationType() {
        SharedPreferences defPreference = PreferenceManager.getDefaultSharedPreferences(getContext());
        return defPreference.getString(getContext().getString(R.string.notification_type_key),
                NotificationManager.SIMPLE_NOTIFICATION_TYPE);
    }

    SpannableString makeSpannable(String material,int type){
        String result = material+": " + getRecyclableType(type);
        SpannableString headerSpan = new SpannableString(result);
        // The bold span covers the name plus the colon. For "Glass" (length 5), the text "Glass:
        // …" is bold over indexes 0 to 6, which is "Glass:".
        headerSpan.setSpan(new StyleSpan(Typeface.BOLD), 0, material.length()+1, 0);

        return headerSpan;
    }
    /**
     * Maps the stored recyclable code to a display string. Any code other than the three known
     * ones is shown as recyclable.
     */
    String getRecyclableType(int type){
        int str = 0;
        switch (type){
            case SpecificRecyclableFragment.NO_RECYCLABLE: str = R.string.not_recyclable;
                break;
            case SpecificRecyclableFragment.IS_RECYCLABLE: str = R.string.is_recyclable;
                break;
            case SpecificRecyclableFragment.IS_ORGANIC: str = R.string.is_organic;
                break;
            default: str = R.string.is_recyclable;
        }
        return getContext().getString(str);
    }
}
