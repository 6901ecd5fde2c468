/*
 * Shows recycling places in a staggered grid, loaded once per view on a background thread and then
 * narrowed by a material filter. onCreateView resets the places list and the populated flag, and
 * onStart calls populatePlaceList when MainActivity reports location connected.
 * PlaceConfigurationAsync then reads every stored place, adds icon views and a distance to each,
 * sorts them nearest first and builds mAdapter. onPostExecute fills the grid, and
 * updateListByFilter rebuilds the grid from places but does nothing while mAdapter is null.
 */
package com.quarefen.yoreciclable;

import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quarefen.yoreciclable.adapter.PlacesArrayAdapter;
import com.quarefen.yoreciclable.beans.PlaceBean;
import com.quarefen.yoreciclable.customs.FragmentAsync;
import com.quarefen.yoreciclable.customs.StaggeredGridView;
import com.quarefen.yoreciclable.customs.StaggeredGridViewItem;
import com.quarefen.yoreciclable.database.RecyclableContract;
import com.quarefen.yoreciclable.manager.AnalyticsTrackerManager;
import com.quarefen.yoreciclable.manager.MaterialIconManager;
import com.quarefen.yoreciclable.manager.PlaceLocationManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class RecyclablePlacesFragment extends FragmentAsync {

    private final static String TAG  = RecyclablePlacesFragment.class.getSimpleName();

    private static final String PLACE_SELECTION = "(_id = ?)";

    public static final int COL_PLACE_NAME  = 1;
    public static final int COL_ADDRESS     = 2;
    public static final int COL_MATERIALS   = 3;
    public static final int COL_DATE        = 4;
    public static final int COL_LATITUD     = 5;
    public static final int COL_LONGITUD    = 6;

    private Uri PLACE_URI = RecyclableContract.PlacesMaterialEntry.CONTENT_URI;

    private StaggeredGridView   mExpandList;
    private View                mNoElementsView;
    private View                mProgressCircle;
    private PlacesArrayAdapter mAdapter;

    /**
     * Set when a load starts for the current view, so repeated onStart calls do not append the
     * places a second time.
     */
    private boolean populated;

    /**
     * Full loaded list. The background task appends to it, and the filter always rebuilds the grid
     * from this list, never from what the grid currently shows.
     */
    private List<PlaceBean> places = new ArrayList<>();

    public static RecyclablePlacesFragment newInstance() {
        return new RecyclablePlacesFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_recyclable_places, container, false);

        // Reset on every new view, so a recreated view loads the places again, once each.
        populated = false;
        places.clear();

        mExpandList = (StaggeredGridView) rootView.findViewById(R.id.places_expandableList);
        mExpandList.setOnScrollListener(new StaggeredGridView.OnScrollListener() {
            @Override
            public void onScroll() {
            }

            @Override
            public void onTop() {

            }

            @Override
            public void onBottom() {
            }
        });

        mNoElementsView = rootView.findViewById(R.id.empty_list_text);
        mProgressCircle = rootView.findViewById(R.id.progressBar);
        mNoElementsView.setVisibility(View.VISIBLE);

        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();

        // The place filter is shown whether or not a load starts here.
        if( ((MainActivity)getActivity()).isLocationConnected() ) {
            populatePlaceList();
        }

        ((MainActivity)getActivity()).showPlaceFilter();
    }

    @Override
    public void onResume() {
        super.onResume();
        AnalyticsTrackerManager.trackScreen((MainApplication) getActivity().getApplication(),
                "Lugares");
        ((MainActivity) getActivity()).onSectionAttached(3);
    }

    /**
     * pos indexes MaterialIconManager.allNames, a list of string resource ids. The entry whose
     * text equals R.string.all shows every place. Any other entry becomes a material key that
     * keeps only places whose materials contain it. For example, with three places of which one
     * lists the key, one item is left and the empty message is hidden.
     */
    public void updateListByFilter( int pos ) {

        //  Remove all and insert the ones that contain the current filter
        if( mAdapter != null) {
            int nameRes = MaterialIconManager.allNames.get(pos);

            String filterName = getString(nameRes);
            if(filterName.equals(getString(R.string.all))) {
                mExpandList.clear();
                for( StaggeredGridViewItem item : places)
                    mExpandList.addItem(item);
            }
            else {
                List<PlaceBean> filteredList = new ArrayList<>();
                String keyName = MaterialIconManager.getMaterialKey(nameRes);

                for (PlaceBean p : places)
                    if (p.materials.contains(keyName))
                        filteredList.add(p);

                mExpandList.clear();
                for (StaggeredGridViewItem item : filteredList)
                    mExpandList.addItem(item);
            }

            int visibility = (mExpandList.size() == 0) ? View.VISIBLE : View.INVISIBLE;
            mNoElementsView.setVisibility(visibility);
        }
    }

    /**
     * Runs at most once per view. The progress circle stays visible until onPostExecute hides it.
     */
    public void populatePlaceList() {

        if( !populated ) {
            populated = true;
            // The filter waits for this load, which fills places on another thread.
            mAdapter = null;

            mNoElementsView.setVisibility(View.INVISIBLE);
            mProgressCircle.setVisibility(View.VISIBLE);

            PlaceConfigurationAsync task = new PlaceConfigurationAsync();
            // THREAD_POOL_EXECUTOR runs the task in parallel instead of queueing it behind other
            // AsyncTasks on the serial default executor.
            task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
    }

    public enum SortKey {
        ASC, DESC
    }

    public static List<PlaceBean> sortByDistance(List<PlaceBean> places) {
        return sortByDistance(places, SortKey.ASC);
    }

    /**
     * Sorts the list in place and returns that same list. ASC uses LongerComparator (largest
     * distance first) and DESC uses ShorterComparator (smallest first). With DESC, distances 3.2,
     * -1 and 0.5 come out as -1, 0.5, 3.2, so places shown with "-" lead.
     */
    public static List<PlaceBean> sortByDistance(List<PlaceBean> places, SortKey sort) {

        if(sort.equals(SortKey.ASC)) {
            Collections.sort(places, new LongerComparator());
        }
        else {
            Collections.sort(places, new ShorterComparator());
        }

        return places;
    }

    /**
     * Ascending by distance: returns -1 when the first place is nearer, 0 when the distances are
     * equal, and 1 otherwise. LongerComparator mirrors it.
     */
    public static class ShorterComparator implements Comparator<PlaceBean> {
        @Override
        public int compare(PlaceBean place1, PlaceBean place2) {
            return place1.distance < place2.distance ?
                    -1 :
                    place1.distance == place2.distance
                        ? 0
                        : 1;
        }

    }

    public static class LongerComparator implements Comparator<PlaceBean> {
        @Override
        public int compare(PlaceBean place1, PlaceBean place2) {
            return place1.distance > place2.distance ?
                    -1 :
                    place1.distance == place2.distance
                        ? 0
                        : 1;
        }

    }

    class PlaceConfigurationAsync extends AsyncTask<Void, PlacesArrayAdapter, PlacesArrayAdapter> {

        /**
         * Taken when the load starts: the fragment may be detached from it before the load ends.
         */
        private final MainActivity mActivity = (MainActivity) getActivity();

        @Override
        protected PlacesArrayAdapter doInBackground(Void... objects) {
            PlaceLocationManager locationManager = mActivity.getLocationManager();

            // Give the location client some time to connect
            if( !locationManager.getLocationClient().isConnected() ) {
                // Waits one fixed two seconds without checking the connection again. An
                // interruption is only logged, and loading goes on.
                try {
                    Thread.sleep(2000);
                } catch (InterruptedException e) {
                    Log.e(TAG, "SLEEP FAIL, WHY?");
                }
            }

            MaterialIconManager iconManager = new MaterialIconManager(mActivity);
            Cursor place = mActivity.getContentResolver().query(RecyclableContract.PlacesMaterialEntry.CONTENT_URI,
                    null, null, null, null);

            // Rewinds before the first row so that moveToNext visits every row.
            place.moveToPosition(-1);
            while (place.moveToNext()) {
                PlaceBean bean = new PlaceBean(mActivity, place);

                List<View> v = iconManager.convertToViews(bean.id, bean.materials);

                float distance = locationManager.getDistance(bean.latitud, bean.longitud);
                // A distance of -1 is shown as "-". Any other distance gets one decimal in the
                // default locale, e.g. 2.345 becomes "2.3".
                String distanceString = ( distance == -1f ) ? "-" : String.format("%.1f", distance);
                bean.materialViews = v;
                bean.distance = distance;
                bean.distanceString = distanceString;

                places.add(bean);
            }

            place.close();

            sortByDistance(places, SortKey.DESC);

            // The adapter gets a copy of places and is built only while the fragment is attached.
            // Otherwise mAdapter stays null and the filter does nothing.
            if (getActivity() != null) {
                mAdapter = new PlacesArrayAdapter(
                        mActivity,
                        0,
                        new ArrayList<>(places)
                );
            }


            return null;
        }

        @Override
        protected void onPostExecute(PlacesArrayAdapter placesArrayAdapter) {
            super.onPostExecute(placesArrayAdapter);

            // Runs on the main thread, so the grid is filled here, in sorted order.
            for (StaggeredGridViewItem item : places)
                mExpandList.addItem(item);

            mProgressCircle.setVisibility(View.INVISIBLE);
            // With no place stored the empty message shows again.
            mNoElementsView.setVisibility(places.isEmpty() ? View.VISIBLE : View.INVISIBLE);
        }
    }
}
