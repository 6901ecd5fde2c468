/*
 * Shows a list of PlaceBean items. Each row holds the place's name, address, date and distance, a
 * strip of material views, and a button that opens the place in a map app. Rows are recycled: a
 * view holder stored as the row's tag saves repeated view lookups when a row that scrolled out is
 * reused for another item.
 */
package com.quarefen.yoreciclable.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quarefen.yoreciclable.R;
import com.quarefen.yoreciclable.beans.PlaceBean;

import java.util.List;
import java.util.Locale;

public class PlacesArrayAdapter extends ArrayAdapter<PlaceBean> {


    public PlacesArrayAdapter(Context context, int resource,
                              List<PlaceBean> objects) {
        super(context, resource, objects);
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A newly inflated row gets its holder attached as its tag. A reused row hands back the
        // holder stored the first time, so nothing else may replace that tag.
        PlaceViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.simple_place_item_list, parent, false);
            holder = new PlaceViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (PlaceViewHolder) convertView.getTag();
        }
        final PlaceBean bean = getItem(position);

        holder.nameView.setText(bean.name);
        holder.addressView.setText(bean.address);
        holder.dateView.setText(bean.date);
        // distanceString is shown as given, with only the unit appended, so "2.5" becomes "2.5
        // km".
        holder.distanceView.setText(bean.distanceString + " km");

        // Clears the material views left over from the item this row showed before it was
        // recycled.
        holder.materialLayout.removeAllViews();
        for (View v : bean.materialViews) {
            // A view can have only one parent, and a bean's material views may still sit in
            // another row. Each one is therefore detached before being added here, which moves it
            // rather than copying it.
            ViewGroup cParent = (ViewGroup) v.getParent();
            if (cParent != null) {
                cParent.removeView(v);
            }
            holder.materialLayout.addView(v);
        }

        // geo URIs need a dot as decimal separator, whatever the device locale
        final String uri = String.format(Locale.US, "geo:%f,%f?q=%f,%f(%s)", bean.latitud, bean.longitud, bean.latitud, bean.longitud, bean.name);

        // The listener is set again on every bind, so a recycled row opens the map for its current
        // item and not the earlier one.
        holder.mapButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse(uri));
                v.getContext().startActivity(intent);
            }
        });
        return convertView;
    }

    /**
     * Caches the row's child views, which are looked up once per inflated row.
     */
    static class PlaceViewHolder {
        public TextView nameView;
        public TextView addressView;
        public TextView dateView;
        public TextView distanceView;
        public Button mapButton;
        public LinearLayout materialLayout;

        public PlaceViewHolder(View view) {
            nameView = (TextView) view.findViewById(R.id.place_name_text);
            addressView = (TextView) view.findViewById(R.id.place_address_text);
            dateView = (TextView) view.findViewById(R.id.place_date_text);
            distanceView = (TextView) view.findViewById(R.id.distance_text);
            mapButton = (Button) view.findViewById(R.id.place_button);
            materialLayout = (LinearLayout) view.findViewById(R.id.place_material_container_linear);
        }
    }
}
