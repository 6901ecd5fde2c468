/*
 * Base fragment with an empty onResponse hook that subclasses override to receive bus responses.
 */
package com.quarefen.yoreciclable.customs;

import android.app.Fragment;

import com.quarefen.yoreciclable.network.BusWrapper;

public class FragmentAsync extends Fragment {

    public void onResponse(BusWrapper.BusResponse response) {
    }
}
