// Stand-in for Google Play services' com.google.android.gms.wearable.DataItem: an item of the
// Wearable data layer, its URI ("wear:" + path) and its payload bytes.
package com.google.android.gms.wearable;

import android.net.Uri;

public interface DataItem {

    Uri getUri();

    byte[] getData();
}
