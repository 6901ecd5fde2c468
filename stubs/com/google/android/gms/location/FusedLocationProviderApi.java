// Stand-in for Google Play services' com.google.android.gms.location.FusedLocationProviderApi:
// the fused provider lives in the Play services app, which is absent, so LocationServices answers
// from Android's own LocationManager.
package com.google.android.gms.location;

import android.location.Location;

import com.google.android.gms.common.api.GoogleApiClient;

public interface FusedLocationProviderApi {

    Location getLastLocation(GoogleApiClient client);
}
