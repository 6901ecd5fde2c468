/*
 * Answers material searches sent from a wearable through the Wearable data layer. onDataChanged
 * takes the query text from changed data items, strips accents and finds the first material whose
 * name contains that text. It then puts a data item holding that material's recyclable code and
 * the query text. A query with no match is answered with Constants.NOT_FOUND_ID.
 */
package com.quarefen.yoreciclable;

import android.database.Cursor;
import android.os.Bundle;
import android.util.Log;

import com.miribex.awshare.Constants;
import com.quarefen.yoreciclable.database.RecyclableContract;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.wearable.DataApi;
import com.google.android.gms.wearable.DataEvent;
import com.google.android.gms.wearable.DataEventBuffer;
import com.google.android.gms.wearable.DataItem;
import com.google.android.gms.wearable.DataMap;
import com.google.android.gms.wearable.DataMapItem;
import com.google.android.gms.wearable.PutDataMapRequest;
import com.google.android.gms.wearable.PutDataRequest;
import com.google.android.gms.wearable.Wearable;
import com.google.android.gms.wearable.WearableListenerService;

import java.text.Normalizer;

public class SearchWearableService extends WearableListenerService implements
        GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener,
        ResultCallback<DataApi.DataItemResult> {

    private static final String TAG = SearchWearableService.class.getSimpleName();

    private GoogleApiClient mGoogleApi;

    @Override
    public void onCreate() {
        super.onCreate();

        mGoogleApi = new GoogleApiClient.Builder(this)
                .addApi(Wearable.API)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .build();

        // Connects at creation; onResult disconnects once a put reports back, and each reply
        // connects again.
        mGoogleApi.connect();
    }

    @Override
    public void onDestroy() {
        mGoogleApi.disconnect();
        super.onDestroy();
    }

    @Override
    public void onDataChanged(DataEventBuffer dataEvents) {
        super.onDataChanged(dataEvents);
        // When several changed items carry a query, the last one in the buffer wins. An empty
        // result sends no reply.
        String data = "";
        for( DataEvent dataEvent : dataEvents ) {

            if( dataEvent.getType() == DataEvent.TYPE_CHANGED) {
                DataItem item = dataEvent.getDataItem();
                DataMapItem dataMapItem = DataMapItem.fromDataItem( item );
                DataMap dataMap = dataMapItem.getDataMap();

                if( dataMap.getString(Constants.QUERY_KEY) != null )
                    data = dataMap.getString(Constants.QUERY_KEY);
            }
        }

        Cursor c = null;
        if( data != null && !data.isEmpty() ) {
            // The accent stripping turns "plástico" into "plastico". The LIKE pattern wraps the
            // text in '%', so "bote" matches "botella".
            data = Normalizer.normalize(data, Normalizer.Form.NFD).replaceAll("[^\\p{ASCII}]", "");
            c = getContentResolver().query(RecyclableContract.RecyclableMaterialEntry.CONTENT_URI,
                    null,
                    "name LIKE '%' || ? || '%'",
                    new String[]{data},
                    null);
        }

        // Only the first matching row's code is sent, even if other names also contain the text.
        int recyclable = Constants.NOT_FOUND_ID;
        if( c != null && c.getCount() > 0 ) {
            c.moveToFirst();
            recyclable = c.getInt(c.getColumnIndex("is_recyclable"));
        }

        if (c != null)
            c.close();

        if( data != null && ! data.isEmpty() ) {
            // The reply carries the normalized query text, not the stored material name.
            PutDataMapRequest dataRequest = PutDataMapRequest.create(Constants.MATERIAL_SEARCH_PATH);
            dataRequest.getDataMap().putInt(Constants.MATERIAL_TYPE_KEY, recyclable);
            dataRequest.getDataMap().putString(Constants.NAME_KEY, data);

            PutDataRequest request = dataRequest.asPutDataRequest();
            mGoogleApi.connect();
            Wearable.DataApi.putDataItem(mGoogleApi, request).setResultCallback(this);
        }
    }

    @Override
    public void onConnected(Bundle bundle) {
        Log.d(TAG, "ON CONNECTED");
    }

    @Override
    public void onConnectionSuspended(int i) {
        Log.d(TAG, "CONNECTION SUSPENDED: " + i);
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        Log.d(TAG, "CONNECTION DAILED: " + connectionResult);
    }

    @Override
    public void onResult(DataApi.DataItemResult dataItemResult) {
        Log.d(TAG, "ON RESULT DATA");
        mGoogleApi.disconnect();
    }
}
