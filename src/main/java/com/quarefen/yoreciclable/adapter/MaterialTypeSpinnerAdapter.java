/*
 * Feeds a spinner with three fixed material kinds, each a trio of color, icon and label resource
 * ids. The closed spinner shows the chosen kind's icon and its label in white, while each open
 * drop-down row shows only the label. Every adapter instance is built on the same static list, so
 * a position means the same kind wherever the adapter is used.
 */
package com.quarefen.yoreciclable.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.quarefen.yoreciclable.R;

import java.util.ArrayList;
import java.util.List;

public class MaterialTypeSpinnerAdapter extends ArrayAdapter<MaterialTypeSpinnerAdapter.MaterialTypeSpinner> {

    /**
     * Holds resource ids rather than resolved values; the adapter resolves them when a row is
     * drawn.
     */
    public static class MaterialTypeSpinner {
        public int colorId;
        public int imageId;
        public int nameId;

        public MaterialTypeSpinner(int color, int image, int name) {
            this.colorId = color;
            this.imageId = image;
            this.nameId = name;
        }
    }

    /**
     * Filled once by the static block below. Position 0 is not recyclable, 1 is recyclable and 2
     * is organic, so any code that maps a spinner position to a kind depends on this order.
     */
    public static List<MaterialTypeSpinner> mTypeList = new ArrayList<MaterialTypeSpinner>();


    static {
        mTypeList.add(new MaterialTypeSpinner(R.color.red_cross, R.drawable.ic_cross_medium, R.string.not_recyclable));
        mTypeList.add(new MaterialTypeSpinner(R.color.green_tick, R.drawable.ic_tick_medium, R.string.is_recyclable));
        mTypeList.add(new MaterialTypeSpinner(R.color.lime_org, R.drawable.ic_organic_medium, R.string.is_organic));
    }

    public MaterialTypeSpinnerAdapter(Context context, int resource) {
        super(context, resource, mTypeList);
    }

    @Override
    public View getDropDownView(int position, View convertView,
                                ViewGroup parent) {
        return getCustomDropDownView(position, convertView, parent);
    }

    private View getCustomDropDownView(int position, View convertView, ViewGroup parent) {
        // A fresh row is inflated on every call; convertView is not reused.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.simple_image_list_item, parent, false);

        TextView txtView = (TextView) view.findViewById(R.id.simple_text);
        txtView.setText(getItem(position).nameId);
        return view;
    }

    @Override
    public View getView(int pos, View convertView, ViewGroup parent) {
        return getCustomView(pos, convertView, parent);
    }

    private View getCustomView(int position, View convertView, ViewGroup parent) {
        // The closed view uses a different layout from the drop-down rows, one that carries the
        // image view filled below.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.simple_image_text_list_item, parent, false);

        TextView txtView = (TextView) view.findViewById(R.id.simple_text);
        txtView.setText(getItem(position).nameId);
        txtView.setTextColor(Color.WHITE);

        ImageView imgView = (ImageView) view.findViewById(R.id.simple_image);
        imgView.setImageResource(getItem(position).imageId);

        return view;

    }

}
