// Stand-in for Google Play services' com.google.android.gms.wearable.PutDataMapRequest: builds a
// PutDataRequest whose payload is a DataMap.
package com.google.android.gms.wearable;

public class PutDataMapRequest {

    private final String mPath;
    private final DataMap mDataMap = new DataMap();

    private PutDataMapRequest(String path) {
        mPath = path;
    }

    public static PutDataMapRequest create(String path) {
        return new PutDataMapRequest(path);
    }

    public DataMap getDataMap() {
        return mDataMap;
    }

    public PutDataRequest asPutDataRequest() {
        return PutDataRequest.create(mPath).setData(mDataMap.toByteArray());
    }
}
