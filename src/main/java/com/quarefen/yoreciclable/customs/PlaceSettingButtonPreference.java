/*
 * Settings entry that shows the saved location as its summary and opens PlaceSettingActivity when
 * clicked. The summary is computed once, at construction, from the stored country and place
 * values.
 */
package com.quarefen.yoreciclable.customs;

import android.content.Context;
import android.content.Intent;
import android.preference.Preference;
import android.util.AttributeSet;

import com.quarefen.yoreciclable.PlaceSettingActivity;
import com.quarefen.yoreciclable.R;
import com.quarefen.yoreciclable.utils.Utility;

public class PlaceSettingButtonPreference extends Preference {

    final static String TAG = PlaceSettingButtonPreference.class.getSimpleName();

    public PlaceSettingButtonPreference(Context context, AttributeSet attrs,
                                        int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public PlaceSettingButtonPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PlaceSettingButtonPreference(Context context) {
        super(context);
        init();
    }

    void init(){
        String country = Utility.getPreferenceByKey(getContext(), "country_place", "");
        String place = Utility.getPreferenceByKey(getContext(), "place_place", "");

        // Only the country decides whether a location counts as set. A saved country with an empty
        // place still shows as the country followed by a comma and a space.
        if (country.isEmpty()) {
            setSummary(getContext().getString(R.string.no_location_set));
        } else {
            setSummary(country + ", " + place);
        }
    }

    @Override
    protected void onClick() {
        getContext().startActivity(new Intent(getContext(), PlaceSettingActivity.class));
    }
}
