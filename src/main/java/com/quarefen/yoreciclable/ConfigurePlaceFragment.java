/*
 * Builds a screen for picking a country and one of its places from CountryStorageUtil.countries, a
 * map from country name to a list of place names, and then downloading that place's data. The
 * sorted country names feed one spinner; picking a country refills the second spinner with that
 * country's places and resets the place choice. Accepting clears the stored places, saves both
 * choices in private preferences and asks PlaceNetManager for the places. The answer comes back
 * through the Otto bus to onSaveResponse, which is only registered between onResume and onPause.
 * On success it moves on according to the hosting activity.
 */
package com.quarefen.yoreciclable;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import com.quarefen.yoreciclable.customs.FragmentAsync;
import com.quarefen.yoreciclable.customs.WheelDialog;
import com.quarefen.yoreciclable.database.RecyclableContract;
import com.quarefen.yoreciclable.network.BusWrapper;
import com.quarefen.yoreciclable.network.PlaceNetManager;
import com.quarefen.yoreciclable.utils.CountryStorageUtil;
import com.quarefen.yoreciclable.utils.Utility;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Fragment use by MainActivity and PlaceSettingActivity in order
 * to configure which place the user want to download material from.
 */
public class ConfigurePlaceFragment extends FragmentAsync {
    /**
     * Preference keys under which fetchPlaces stores the chosen country and place names.
     */
    public static final String COUNTRY_KEY = "country_place";
    public static final String PLACE_KEY = "place_place";
    private static final String TAG = ConfigurePlaceFragment.class.getSimpleName();
    private Spinner mCountrySpinner;
    private Spinner mPlaceSpinner;
    private Button mAcceptButton;
    private String mCurrentCountry, mCurrentPlace;
    /**
     * Index into the sorted countries list; fetchPlaces reads it to find the country.
     */
    private int mCountryPos;
    /**
     * Index into the place list of the country at mCountryPos; it is reset to 0 whenever the
     * country changes.
     */
    private int mPlacePos;
    /**
     * Shown by fetchPlaces while a request is pending and dismissed when any bus response arrives.
     */
    WheelDialog mProgressDialog;

    private CountrySpinnerAdapter mCountryAdapter;
    private CountryPlaceSpinnerAdapter mPlaceAdapter;
    /**
     * Sorted country names backing the country adapter, so a spinner position is also an index
     * into this list.
     */
    private List<String> countries = new ArrayList<>();

    public ConfigurePlaceFragment() {
    }

    public static ConfigurePlaceFragment newInstance() {
        return new ConfigurePlaceFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_configure_place, container, false);
        // Both spinners start on their first item, so the stored positions start at 0 to match.
        mCountryPos = 0;
        mPlacePos = 0;

        mProgressDialog = new WheelDialog(getActivity());

        // Declared final so the click listeners below can capture it; every fetch from this view
        // goes through this one instance.
        final PlaceNetManager placeNetManager = new PlaceNetManager(getActivity());

        mCountrySpinner = (Spinner) rootView.findViewById(R.id.country_spinner);
        mPlaceSpinner = (Spinner) rootView.findViewById(R.id.place_spinner);
        mAcceptButton = (Button) rootView.findViewById(R.id.accept_button);

        // The list is a field that outlives the view, so it is cleared before refilling; otherwise
        // each recreation of the view would append the names again.
        countries.clear();
        for (String c : CountryStorageUtil.countries.keySet()) {
            countries.add(c);
        }
        // Sorting makes the spinner order, and so the meaning of mCountryPos, independent of the
        // map's iteration order.
        Collections.sort(countries);

        mCountryAdapter = new CountrySpinnerAdapter(getActivity(), 0, countries);
        // Starts with the first country's places and needs at least one country. The places are
        // copied because the adapter's clear and addAll in updatePlaceSpinner change the list it
        // holds, which would otherwise be the list inside CountryStorageUtil.
        mPlaceAdapter = new CountryPlaceSpinnerAdapter(getActivity(), 0, new ArrayList<>
                (CountryStorageUtil.countries.get(countries.get(0))));

        mCountrySpinner.setAdapter(mCountryAdapter);
        mPlaceSpinner.setAdapter(mPlaceAdapter);

        mCountrySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                mCountryPos = position;
                // A country change must refill the place list; the place chosen for the previous
                // country no longer applies.
                updatePlaceSpinner();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        mPlaceSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                mPlacePos = position;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        mAcceptButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opened from PlaceSettingActivity, the user must confirm before fetchPlaces runs,
                // because it deletes the places already stored; from any other activity the fetch
                // starts at once.
                if (getActivity() instanceof PlaceSettingActivity) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                    builder.setTitle(R.string.fetch_places);
                    builder.setMessage(R.string.fetch_places_warning);
                    builder.setPositiveButton(R.string.accept, new DialogInterface
                            .OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            fetchPlaces(placeNetManager);
                        }
                    });
                    builder.create().show();
                } else {
                    fetchPlaces(placeNetManager);
                }
            }
        });

        return rootView;
    }

    /**
     * Clear the stored places, save the selected country and place, and ask the server
     * for the places of that selection.
     *
     * @param placeNetManager Class use to fetch the places from the server
     */
    private void fetchPlaces(PlaceNetManager placeNetManager) {
        // The button stays unclickable until a response arrives; onSaveResponse makes it clickable
        // again only on failure, so a second request cannot start while one is pending.
        mAcceptButton.setClickable(false);
        mProgressDialog.show();
        // A null selection deletes every row of the places-material table before the new download.
        getActivity().getContentResolver().delete(RecyclableContract.PlacesMaterialEntry
                .CONTENT_URI, null, null);

        String country = countries.get(mCountryPos);
        // The place is read from the map rather than the adapter; both hold the same names in the
        // same order, so mPlacePos picks the item shown in the spinner.
        String place = CountryStorageUtil.countries.get(countries.get(mCountryPos))
                .get(mPlacePos);

        SharedPreferences prefs = Utility.getPrivatePreferences(getActivity());
        prefs.edit().putString(COUNTRY_KEY, country).apply();
        prefs.edit().putString(PLACE_KEY, place).apply();

        // Returns without the result; the outcome is posted on the bus and handled in
        // onSaveResponse.
        placeNetManager.askForPlaces(country, place);
    }


    @Override
    public void onResume() {
        super.onResume();
        // Registered here and unregistered in onPause, so bus responses reach this fragment only
        // while it is resumed.
        BusWrapper.getInstance().register(this);
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).onSectionAttached(3);
        }
    }

    /**
     * Refills the place spinner for the country at mCountryPos. The selection and mPlacePos go
     * back to 0 because the old position may not exist in the new list; for example, place 4 is
     * out of range for a country with 2 places.
     */
    private void updatePlaceSpinner() {
        mPlaceAdapter.clear();
        mPlaceAdapter.addAll(CountryStorageUtil.countries.get(countries.get(mCountryPos)));
        mPlaceSpinner.setSelection(0);
        mPlacePos = 0;
    }

    @Subscribe
    public void onSaveResponse(BusWrapper.BusResponse response) {
        // The dialog is dismissed before the null check, so it also closes when the response is
        // null.
        mProgressDialog.dismiss();
        if (response != null) {
            if (!response.isSuccess()) {
                Log.d(TAG, "FAIL");
                // Re-enabling the button lets the user try again, and the snackbar shows the text
                // carried in the failed response.
                mAcceptButton.setClickable(true);

                Snackbar.make(mAcceptButton,
                        response.getStringResponse(),
                        Snackbar.LENGTH_SHORT).show();
            } else {
                Log.d(TAG, "SUCCESS");
                // MainActivity switches to the recyclable places section; PlaceSettingActivity
                // goes back.
                if (getActivity() instanceof MainActivity) {
                    ((MainActivity) getActivity()).onNavigationDrawerItemSelected(MainActivity.RECYCLABLE_PLACES);
                } else if (getActivity() instanceof PlaceSettingActivity) {
                    ((PlaceSettingActivity)getActivity()).goBack();
                }
            }
        }
    }

    @Override
    public void onPause() {
        BusWrapper.getInstance().unregister(this);
        super.onPause();
    }

    /**
     * Ignores convertView and inflates a fresh simple_list_item_1 row on each call, for both the
     * closed spinner and its dropdown, so the resource id 0 passed to the constructor is never
     * used for inflation.
     */
    private class CountrySpinnerAdapter extends ArrayAdapter<String> {

        public CountrySpinnerAdapter(Context context, int resource, List<String> objects) {
            super(context, resource, objects);
        }

        @Override
        public View getDropDownView(int position, View convertView, ViewGroup parent) {
            return getCustomView(position, convertView, parent);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            return getCustomView(position, convertView, parent);
        }

        private View getCustomView(int position, View convertView, ViewGroup parent) {
            View view = LayoutInflater.from(getContext()).inflate(android.R.layout
                    .simple_list_item_1, parent, false);
            TextView textView = (TextView) view.findViewById(android.R.id.text1);
            textView.setText(getItem(position));
            return view;
        }
    }

    /**
     * Works the same way as CountrySpinnerAdapter, for the place names of the selected country.
     */
    private class CountryPlaceSpinnerAdapter extends ArrayAdapter<String> {

        public CountryPlaceSpinnerAdapter(Context context, int resource, List<String> objects) {
            super(context, resource, objects);
        }

        @Override
        public View getDropDownView(int position, View convertView, ViewGroup parent) {
            return getCustomView(position, convertView, parent);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            return getCustomView(position, convertView, parent);
        }

        private View getCustomView(int position, View convertView, ViewGroup parent) {
            View view = LayoutInflater.from(getContext()).inflate(android.R.layout
                    .simple_list_item_1, parent, false);
            TextView textView = (TextView) view.findViewById(android.R.id.text1);
            textView.setText(getItem(position));
            return view;
        }
    }
}
