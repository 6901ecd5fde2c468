/*
 * Holds one recycling place read from a cursor row and draws it as an item of a staggered grid.
 * The constructor fills the stored fields but leaves distance, distanceString and materialViews
 * for the caller to set, and getView needs materialViews set before it runs. getView inflates the
 * item once and refreshes that same view on later calls. getViewHeight measures that view, so
 * getView must be called first.
 */
package com.quarefen.yoreciclable.beans;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quarefen.yoreciclable.R;
import com.quarefen.yoreciclable.RecyclablePlacesFragment;
import com.quarefen.yoreciclable.customs.StaggeredGridViewItem;

import java.util.List;
import java.util.Locale;

public class PlaceBean extends StaggeredGridViewItem {
    public Integer id;
    public String name;
    public String address;
    public String materials;
    public String date;
    public float latitud;
    public float longitud;
    public float distance;
    public List<View> materialViews;
    public String distanceString;
    private Context mContext;
    private View mView;
    private PlaceViewHolder holder;


    public PlaceBean(Context context, Cursor cursor) {
        mContext = context;
        // Column 0 is read as the id; the other columns come from the index constants of
        // RecyclablePlacesFragment, so the cursor must follow that column layout.
        id = cursor.getInt(0);
        name = cursor.getString(RecyclablePlacesFragment.COL_PLACE_NAME);
        address = cursor.getString(RecyclablePlacesFragment.COL_ADDRESS);
        materials = cursor.getString(RecyclablePlacesFragment.COL_MATERIALS);
        date = cursor.getString(RecyclablePlacesFragment.COL_DATE);
        latitud = cursor.getFloat(RecyclablePlacesFragment.COL_LATITUD);
        longitud = cursor.getFloat(RecyclablePlacesFragment.COL_LONGITUD);
    }

    @Override
    public View getView(LayoutInflater inflater, ViewGroup parent) {
        // The view is cached per bean, so later calls rebind the same view instead of inflating a
        // new one.
        if (mView == null) {
            mView = LayoutInflater.from(mContext).inflate(R.layout.simple_place_item_list, null);
            holder = new PlaceViewHolder(mView);
        }

        holder.nameView.setText(name);
        holder.addressView.setText(address);
        holder.dateView.setText(date);
        holder.distanceView.setText(distanceString + " km");

        holder.materialLayout.removeAllViews();
        // Each material view is first detached from any earlier parent, since a view may have only
        // one parent; this moves it into this item.
        for (View v : materialViews) {
            ViewGroup cParent = (ViewGroup) v.getParent();
            if (cParent != null) {
                cParent.removeView(v);
            }
            holder.materialLayout.addView(v);
        }

        // geo URIs need a dot as decimal separator, whatever the device locale
        final String uri = String.format(Locale.US, "geo:%f,%f?q=%s", latitud, longitud, address);

        holder.mapButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse(uri));
                v.getContext().startActivity(intent);
            }
        });
        return mView;
    }

    /**
     * Does the same lookups as the list adapter's holder, but is kept per bean because each bean
     * owns its view.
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

    @Override
    public int getViewHeight(LayoutInflater inflater, ViewGroup parent) {
        // Measuring with UNSPECIFIED lets the container take its natural height whatever the
        // grid's width. This reads mView, so it only works after getView has inflated it.
        FrameLayout container = (FrameLayout) mView.findViewById(R.id.container);
        container.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);

        return container.getMeasuredHeight();
    }

}
