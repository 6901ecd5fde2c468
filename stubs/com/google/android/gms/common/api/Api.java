// Stand-in for Google Play services' com.google.android.gms.common.api.Api: the type of the API
// tokens a GoogleApiClient is built with (LocationServices.API, Wearable.API).
package com.google.android.gms.common.api;

public final class Api {
}
