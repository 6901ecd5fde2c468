/*
 * Shows a fixed, ordered list of recycling symbols as icons, keeps one row highlighted and reports
 * the chosen symbol to the host activity. The constructor fills the list, onCreateView wires the
 * adapter and click handling, and onActivityCreated reports the initial or restored choice. The
 * host must implement SymbolSelectListener, because onAttach casts it. The click handler, the
 * adapter's getView and the saved state all share currentSelectedPosition, and the click handler
 * and getView also share mSelectedView, the highlighted icon the next click must clear.
 */
package com.quarefen.yoreciclable;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;

import com.quarefen.yoreciclable.simbols.BagsSymbol;
import com.quarefen.yoreciclable.simbols.HdpeSymbol;
import com.quarefen.yoreciclable.simbols.LdpeSymbol;
import com.quarefen.yoreciclable.simbols.MobiusLoopPercentSymbol;
import com.quarefen.yoreciclable.simbols.MobiusLoopSymbol;
import com.quarefen.yoreciclable.simbols.OrganicSymbol;
import com.quarefen.yoreciclable.simbols.OtherSymbol;
import com.quarefen.yoreciclable.simbols.PetSymbol;
import com.quarefen.yoreciclable.simbols.PpSymbol;
import com.quarefen.yoreciclable.simbols.PsSymbol;
import com.quarefen.yoreciclable.simbols.PuntoVerdeSymbol;
import com.quarefen.yoreciclable.simbols.PvcSymbol;
import com.quarefen.yoreciclable.simbols.RecyclableSymbol;
import com.quarefen.yoreciclable.simbols.TidymanSymbol;

import java.util.ArrayList;
import java.util.List;

public class LeftSymbolsFragment extends Fragment {

    private static final String TAG=LeftSymbolsFragment.class.getSimpleName();
    private static final String CURRENT_POSITION_STATE = "current_pos";


    /**
     * List order defines the row positions, and a saved position is read back against this same
     * order, so reordering changes which symbol a restored index names.
     */
    private List<RecyclableSymbol> symbols = new ArrayList<>();
    /**
     * Index of the highlighted row: written on click, read by getView on every bind, and saved
     * under CURRENT_POSITION_STATE.
     */
    private int currentSelectedPosition = 0;

    private SymbolSelectListener mListener;

    private ListView mListView;
    /**
     * Icon currently shown as selected, kept so the next click can clear it.
     */
    private ImageView mSelectedView;

    private RecyclableSymbolAdapter mAdapter;


    /**
     * Stored as each row view's tag by getView; the click handler reads it back from the clicked
     * view.
     */
    static class SymbolViewHolder {
        public ImageView icon;
    }

    public interface SymbolSelectListener {

        void onSelected(RecyclableSymbol item);
    }

    /**
     * Thirteen symbols are added, giving positions 0 to 12; MobiusLoopSymbol is position 0, the
     * default selection.
     */
    public LeftSymbolsFragment() {
        symbols.add(new MobiusLoopSymbol());
        symbols.add(new MobiusLoopPercentSymbol());
        symbols.add(new PuntoVerdeSymbol());
        symbols.add(new TidymanSymbol());
        symbols.add(new BagsSymbol());
        symbols.add(new PetSymbol());
        symbols.add(new HdpeSymbol());
        symbols.add(new PvcSymbol());
        symbols.add(new LdpeSymbol());
        symbols.add(new PpSymbol());
        symbols.add(new PsSymbol());

        symbols.add(new OtherSymbol());
        symbols.add(new OrganicSymbol());

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_left_simbols, container, false);
        // Set the adapter
        currentSelectedPosition = 0;
        // The reset to 0 just above happens before onActivityCreated, which then puts back a saved
        // position when there is one.
        mListView = (ListView) rootView.findViewById(R.id.list);
        // The resource id 0 goes unused for rows, because getView is overridden and inflates its
        // own layout.
        mAdapter = new RecyclableSymbolAdapter(getActivity(), inflater, 0, symbols);
        mListView.setAdapter(mAdapter);

        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Clears the previous highlight first; otherwise two rows would show as selected.
                if (mSelectedView != null) {
                    mSelectedView.setSelected(false);
                }
                currentSelectedPosition = position;
                // The tag was set by getView, so the clicked row view always carries a holder.
                mSelectedView = ((SymbolViewHolder) view.getTag()).icon;
                mSelectedView.setSelected(true);
                mListener.onSelected(symbols.get(position));
            }
        });
        // Keeps this fragment instance across configuration changes, so the constructor and its
        // list are not run again then.
        setRetainInstance(true);
        return rootView;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Throws ClassCastException if the host activity does not implement SymbolSelectListener.
        mListener = (SymbolSelectListener) getActivity();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Log.d(TAG, "On activity created");
        // Without saved state the first symbol is selected
        if (savedInstanceState == null) {

            mListener.onSelected(symbols.get(0));
        } else {
            // Example: a saved position of 5 reports PetSymbol and scrolls the list to row 5.
            currentSelectedPosition = savedInstanceState.getInt(CURRENT_POSITION_STATE);
            mListener.onSelected(symbols.get(currentSelectedPosition));
            // Guards the case where no view was created for this fragment.
            if (mListView != null) {
                mListView.smoothScrollToPosition(currentSelectedPosition);
            }
        }

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {

        outState.putInt(CURRENT_POSITION_STATE, currentSelectedPosition);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Drops the host reference so the detached fragment does not keep the activity.
        mListener = null;
    }



    /**
     * Binds the fragment's shared symbols list to rows, reusing row views through SymbolViewHolder
     * tags.
     */
    private class RecyclableSymbolAdapter extends ArrayAdapter<RecyclableSymbol> {

        private LayoutInflater mInflater;

        public RecyclableSymbolAdapter(Context context, LayoutInflater inflater, int resource, List<RecyclableSymbol> objects) {
            super(context, resource, objects);
            // Forgets the old highlighted icon; getView sets it again when the selected row is
            // bound.
            mSelectedView = null;
            mInflater = inflater;

        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            SymbolViewHolder holder;
            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.symbol_image_item_list, parent, false);
                holder = new SymbolViewHolder();
                holder.icon = (ImageView) convertView.findViewById(R.id.symbol_imageView);
                convertView.setTag(holder);
            } else {
                holder = (SymbolViewHolder) convertView.getTag();
            }
            RecyclableSymbol rItem = getItem(position);
            holder.icon.setImageResource(rItem.getIcon());
            // The selected row, row 0 on a fresh start or the restored one after a rotation, is
            // highlighted without a click. Its icon is remembered on every bind, also after the
            // row was scrolled away and back, so the next click clears that highlight.
            if (position == currentSelectedPosition) {
                mSelectedView = holder.icon;
            }
            // Recycled row views may still carry another row's selected state, so it is set
            // explicitly on every bind.
            holder.icon.setSelected(position == currentSelectedPosition);
            return convertView;

        }
    }




}
