// Stand-in for Google Play services' com.google.android.gms.wearable.DataApi: the Wearable data
// layer. Wearable.DataApi keeps the items in memory, by path, for the app that put them.
package com.google.android.gms.wearable;

import android.net.Uri;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Result;

public interface DataApi {

    interface DataItemResult extends Result {
        /**
         * The item put or read; null when a read finds no item at the path, or when a client
         * that is not connected puts one.
         */
        DataItem getDataItem();
    }

    PendingResult<DataItemResult> putDataItem(GoogleApiClient client, PutDataRequest request);

    /**
     * Reads the item stored at the path of the URI; its host, when given, is not looked at.
     */
    PendingResult<DataItemResult> getDataItem(GoogleApiClient client, Uri uri);
}
