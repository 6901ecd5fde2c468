// Stand-in for Google Play services' com.google.android.gms.wearable.DataMap: the key/value
// payload of a data item, kept in a Bundle and turned into bytes (through a Parcel) when it is put
// in the stand-in data layer.
package com.google.android.gms.wearable;

import android.os.Bundle;
import android.os.Parcel;

public class DataMap {

    private final Bundle mBundle = new Bundle();

    public DataMap() {
    }

    public void putString(String key, String value) {
        mBundle.putString(key, value);
    }

    public String getString(String key) {
        return mBundle.getString(key);
    }

    public void putInt(String key, int value) {
        mBundle.putInt(key, value);
    }

    public int getInt(String key) {
        return mBundle.getInt(key);
    }

    public byte[] toByteArray() {
        Parcel parcel = Parcel.obtain();
        try {
            parcel.writeBundle(mBundle);
            return parcel.marshall();
        } finally {
            parcel.recycle();
        }
    }

    public static DataMap fromByteArray(byte[] bytes) {
        Parcel parcel = Parcel.obtain();
        try {
            parcel.unmarshall(bytes, 0, bytes.length);
            parcel.setDataPosition(0);
            DataMap dataMap = new DataMap();
            dataMap.mBundle.putAll(parcel.readBundle(DataMap.class.getClassLoader()));
            return dataMap;
        } finally {
            parcel.recycle();
        }
    }
}
