/*
 * Lists four recycling symbols, each with an icon, name and description, in a ListView. The
 * constructor builds the symbol list once per fragment instance. onCreateView wraps that list in a
 * view-holder adapter, and onResume hides MainActivity's search view.
 */
package com.quarefen.yoreciclable;

import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.quarefen.yoreciclable.simbols.MobiusLoopPercentSymbol;
import com.quarefen.yoreciclable.simbols.MobiusLoopSymbol;
import com.quarefen.yoreciclable.simbols.PuntoVerdeSymbol;
import com.quarefen.yoreciclable.simbols.RecyclableSymbol;
import com.quarefen.yoreciclable.simbols.TidymanSymbol;

import java.util.ArrayList;
import java.util.List;

public class RecyclableSymbolFragment extends Fragment {

    private List<RecyclableSymbol> symbols = new ArrayList<>();

    public static RecyclableSymbolFragment newInstance() {
        return new RecyclableSymbolFragment();
    }

    /**
     * The order of these calls is the row order on screen.
     */
    public RecyclableSymbolFragment() {
        symbols.add(new MobiusLoopSymbol());
        symbols.add(new MobiusLoopPercentSymbol());
        symbols.add(new PuntoVerdeSymbol());
        symbols.add(new TidymanSymbol());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_recyclable_symbol, container, false);
        ListView symbolList = (ListView) rootView.findViewById(R.id.symbol_list);

        // Resource 0 is passed because getView inflates its own row layout instead of using
        // ArrayAdapter's.
        RecyclableSymbolAdapter adapter = new RecyclableSymbolAdapter(getActivity(), inflater, 0, symbols);
        symbolList.setAdapter(adapter);

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        ((MainActivity)getActivity()).hideSearchView();
    }

    private class RecyclableSymbolAdapter extends ArrayAdapter<RecyclableSymbol> {

        private LayoutInflater mInflater;

        public RecyclableSymbolAdapter(Context context, LayoutInflater inflater, int resource, List<RecyclableSymbol> objects) {
            super(context, resource, objects);
            mInflater = inflater;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            SymbolViewHolder holder;

            // A row is inflated only when no recycled view is offered. Its child views are looked
            // up once and kept in a SymbolViewHolder set as the row's tag, so reused rows skip
            // findViewById.
            if( convertView == null ) {
                convertView = mInflater.inflate(R.layout.recyclable_simbol_item_list, parent, false);
                holder = new SymbolViewHolder();

                holder.icon         = ( ImageView ) convertView.findViewById( R.id.symbol_imageView );
                holder.title        = ( TextView )  convertView.findViewById( R.id.symbol_name );
                holder.description  = ( TextView )convertView.findViewById( R.id.symbol_description );

                convertView.setTag(holder);
            }
            else {
                holder = (SymbolViewHolder) convertView.getTag();
            }

            // Every row, new or reused, is rebound here, so a recycled row never keeps the
            // previous symbol's icon or text.
            RecyclableSymbol rItem = getItem(position);

            holder.icon.setImageResource( rItem.getIcon() );
            holder.title.setText( rItem.getName() );
            holder.description.setText( rItem.getDescription() );
            return convertView;
        }
    }

    /**
     * Caches one row's three child views. It is static, so it holds no reference to the fragment.
     */
    static class SymbolViewHolder {
        public ImageView    icon;
        public TextView     title;
        public TextView     description;
    }
}
