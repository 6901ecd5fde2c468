// Stand-in for Google Play services' com.google.android.gms.wearable.Wearable: there is no watch
// and no Play services app, so DataApi is a local data layer. Items are kept in memory by path,
// separately for each application (as the real data layer keeps them per app), and are never
// sent anywhere: the other side is played by reading them back through DataApi.getDataItem. As
// with the real data layer, a client that is neither connected nor connecting puts nothing: its
// result holds no item.
package com.google.android.gms.wearable;

import android.content.Context;
import android.net.Uri;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;

import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

public class Wearable {

    public static final Api API = new Api();

    public static final DataApi DataApi = new LocalDataApi();

    private static class LocalDataApi implements DataApi {

        private final Map<Context, Map<String, DataItem>> mItemsByApp = new WeakHashMap<>();

        @Override
        public PendingResult<DataItemResult> putDataItem(GoogleApiClient client,
                                                         PutDataRequest request) {
            if (!client.isConnected() && !client.isConnecting()) {
                return new PendingResult<DataItemResult>(new StoredDataItemResult(null));
            }
            DataItem item = new StoredDataItem(request.getUri(), request.getData());
            synchronized (mItemsByApp) {
                itemsOf(client).put(request.getUri().getPath(), item);
            }
            return new PendingResult<DataItemResult>(new StoredDataItemResult(item));
        }

        @Override
        public PendingResult<DataItemResult> getDataItem(GoogleApiClient client, Uri uri) {
            DataItem item;
            synchronized (mItemsByApp) {
                item = itemsOf(client).get(uri.getPath());
            }
            return new PendingResult<DataItemResult>(new StoredDataItemResult(item));
        }

        private Map<String, DataItem> itemsOf(GoogleApiClient client) {
            Context app = client.getContext().getApplicationContext();
            Map<String, DataItem> items = mItemsByApp.get(app);
            if (items == null) {
                items = new HashMap<>();
                mItemsByApp.put(app, items);
            }
            return items;
        }
    }

    private static class StoredDataItem implements DataItem {
        private final Uri mUri;
        private final byte[] mData;

        StoredDataItem(Uri uri, byte[] data) {
            mUri = uri;
            mData = data;
        }

        @Override
        public Uri getUri() {
            return mUri;
        }

        @Override
        public byte[] getData() {
            return mData;
        }
    }

    private static class StoredDataItemResult implements DataApi.DataItemResult {
        private final DataItem mItem;

        StoredDataItemResult(DataItem item) {
            mItem = item;
        }

        @Override
        public DataItem getDataItem() {
            return mItem;
        }
    }
}
