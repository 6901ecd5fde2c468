/*
 * Background task that builds a `RecyclableBeanEndpoint` client on first use, logs its base and
 * root URLs, and fills a `RecyclableBean` with fixed values. The client is kept in a static field,
 * so every instance in the process shares it. `onPostExecute` logs the response message only when
 * the result is non-null.
 */
package com.quarefen.yoreciclable.network;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.appspot.steadfast_baton_708.recyclableBeanEndpoint.RecyclableBeanEndpoint;
import com.appspot.steadfast_baton_708.recyclableBeanEndpoint.model.CheerResponse;
import com.appspot.steadfast_baton_708.recyclableBeanEndpoint.model.RecyclableBean;
import com.google.api.client.extensions.android.http.AndroidHttp;
import com.google.api.client.extensions.android.json.AndroidJsonFactory;

public class RecyclableCreatorAsync extends AsyncTask<Context, Void, CheerResponse>{

    private static final String TAG = RecyclableCreatorAsync.class.getSimpleName();
    /**
     * Static, so it is built once per process by the first `doInBackground`. After that, the url
     * of later instances is not applied.
     */
    private static RecyclableBeanEndpoint endpoint = null;
    private String url;

    /**
     * Root URL used only when the shared client is first built.
     */
    public RecyclableCreatorAsync(){
        url = "http://192.168.0.103:8080/_ah/api/";
    }

    @Override
    protected CheerResponse doInBackground(Context... params) {
        // The builder uses Android's compatible HTTP transport and JSON factory, with no request
        // initializer.
        if (endpoint == null) {
            RecyclableBeanEndpoint.Builder builder = new RecyclableBeanEndpoint.Builder(AndroidHttp.newCompatibleTransport(),
                    new AndroidJsonFactory(), null)
                    .setApplicationName("YOUR_APPLICATION_NAME");
            builder.setRootUrl(url);
            endpoint = builder.build();
        }
        Log.d(TAG, "BASE: " + endpoint.getBaseUrl());
        Log.d(TAG, "ROOT: " + endpoint.getRootUrl());

        RecyclableBean bean = new RecyclableBean();
        bean.setParentId(1);
        bean.setMaterialId(10);
        bean.setName("PAPEL");
        bean.setDescription("papel");
        bean.setPictureName("");
        bean.setIsRecyclable(1);
        bean.setIsDeletable(0);

        return null;
    }

    @Override
    protected void onPostExecute(CheerResponse s) {
        super.onPostExecute(s);
        // Logs only when a response object was returned.
        if(s != null)
            Log.d(TAG, "name: " + s.getMessage());
    }
}
