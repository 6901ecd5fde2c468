// Stand-in for Google Play services' com.google.android.gms.common.api.Result: the outcome of a
// call made through a GoogleApiClient. No caller reads its status, so it carries none.
package com.google.android.gms.common.api;

public interface Result {
}
