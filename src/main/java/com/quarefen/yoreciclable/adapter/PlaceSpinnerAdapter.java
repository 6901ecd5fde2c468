/*
 * Adapts a list of string resource ids for a toolbar spinner. Both the closed view and the
 * drop-down rows show the resolved string, and only the closed view is turned white.
 */
package com.quarefen.yoreciclable.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * Material filter of the toolbar. Items are string resource ids; the closed spinner shows the
 * name in white over the toolbar.
 */
public class PlaceSpinnerAdapter extends ArrayAdapter<Integer> {

    public PlaceSpinnerAdapter(Context context, int resource, List<Integer> objects) {
        super(context, resource, objects);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return getCustomView(position, parent);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView textView = getCustomView(position, parent);
        // Only the closed spinner sits on the toolbar, so the drop-down rows keep the default text
        // color.
        textView.setTextColor(Color.WHITE);
        return textView;
    }

    private TextView getCustomView(int position, ViewGroup parent) {
        // convertView is not passed in, so a new row is inflated on every call.
        TextView textView = (TextView) LayoutInflater.from(getContext()).inflate(android.R.layout
                .simple_list_item_1, parent, false);
        textView.setText(getItem(position));
        return textView;
    }
}
