// Stand-in for Google Play services' com.google.android.gms.common.ConnectionResult: the Play
// services app is not present here, so only the status code the app compares against is kept.
package com.google.android.gms.common;

public class ConnectionResult {

    public static final int SUCCESS = 0;
}
