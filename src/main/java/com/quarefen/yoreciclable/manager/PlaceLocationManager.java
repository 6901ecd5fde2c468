package com.quarefen.yoreciclable.manager;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;
import android.util.FloatMath;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationServices;

/**
 * Wraps one GoogleApiClient for location. The listener hears onSuccess once the client connects
 * and onFail when it cannot.
 */
public class PlaceLocationManager implements GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener {

    private Context mContext;

    private GoogleApiClient mLocationClient;
    private Location mLastLocation;

    private PlaceManagerListener mListener;

    public interface PlaceManagerListener {
        void onSuccess();   // Called when it is connected
        void onFail();      // Called when connection fails
        void onClosed();
    }

    /**
     * Builder for the manager. The listener must be set so methods can make callbacks on state change
     *
     * @param context
     * @param listener
     */
    public PlaceLocationManager(Context context, PlaceManagerListener listener) {
        this.mContext = context;
        // The listener is assigned before connect below, so both callbacks find it set. A null
        // listener throws in either callback.
        this.mListener = listener;

        mLocationClient = new GoogleApiClient.Builder(context)
                .addApi(LocationServices.API)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .build();

        // Connect from the builder
        mLocationClient.connect();
    }

    /**
     * Gets the clients initialized with the Google API requirements
     *
     * @return
     */
    public GoogleApiClient getLocationClient() {
        return mLocationClient;
    }

    /**
     * Gets the last location obtained by the client
     *
     * @return
     */
    public Location getLastLocation() {
        // Null until onConnected runs, or when no fix is available. It is never refreshed after
        // connecting.
        return mLastLocation;
    }

    /**
     * Returns kilometers, or -1 when the client is not connected, or 0 when no last location is
     * known. So 0 does not prove the point is nearby. Example: 2500 m gives 2.5.
     */
    public float getDistance(float lat, float lon) {
        float distance;

        // If client cannot connect, return a distance of "-1.0"
        if (!mLocationClient.isConnected()) {
            distance = -1;
        } else {
            Location pLocation = new Location("to");
            pLocation.setLatitude(lat);
            pLocation.setLongitude(lon);

            Location myLocation = getLastLocation();

            if (myLocation != null) {
                // distanceTo gives meters, converted to kilometers
                distance = myLocation.distanceTo(pLocation) / 1000;
            } else {
                distance = 0;
            }
        }

        return distance;
    }

    /**
     * In case of failed method, distance can be calculated from coordinates using some
     * trigonometry
     *
     * @param start
     * @param end
     * @return
     */
    private float getManualDistance(Location start, Location end) {
        float degreesPerRadian = 57.294003F;

        float lat1 = (float) (start.getLatitude() / degreesPerRadian);
        float long1 = (float) (start.getLongitude() / degreesPerRadian);

        float lat2 = (float) (end.getLatitude() / degreesPerRadian);
        float long2 = (float) (end.getLongitude() / degreesPerRadian);

        float a = (float) (6366000.0 * Math.acos(FloatMath.cos(lat1) * FloatMath.cos(long1) * FloatMath.cos(lat2) * FloatMath.cos(long2)
                + FloatMath.cos(lat1) * FloatMath.sin(long1) * FloatMath.cos(lat2) * FloatMath.sin(long2) + FloatMath.sin(lat1) * FloatMath.sin(lat2)));

        return a;
    }

    // Implemented interface

    @Override
    public void onConnected(Bundle bundle) {
        // Read once per connection; later moves are not tracked.
        mLastLocation = LocationServices.FusedLocationApi.getLastLocation(
                mLocationClient);

        mListener.onSuccess();
    }

    @Override
    public void onConnectionSuspended(int i) {

    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        mListener.onFail();
    }
}
