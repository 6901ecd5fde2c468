// Stand-in for Google Play services' com.google.android.gms.wearable.PutDataRequest: the path
// (as a "wear:" URI) and payload bytes of an item to put in the data layer.
package com.google.android.gms.wearable;

import android.net.Uri;

public class PutDataRequest {

    private static final String WEAR_URI_SCHEME = "wear";

    private final Uri mUri;
    private byte[] mData;

    private PutDataRequest(Uri uri) {
        mUri = uri;
    }

    public static PutDataRequest create(String path) {
        return new PutDataRequest(new Uri.Builder().scheme(WEAR_URI_SCHEME).path(path).build());
    }

    public Uri getUri() {
        return mUri;
    }

    public byte[] getData() {
        return mData;
    }

    public PutDataRequest setData(byte[] data) {
        mData = data;
        return this;
    }
}
