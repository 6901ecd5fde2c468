package com.quarefen.yoreciclable;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.quarefen.yoreciclable.customs.FragmentAsync;
import com.quarefen.yoreciclable.customs.RightWrongLayout;
import com.quarefen.yoreciclable.manager.DataContainerManager;
import com.quarefen.yoreciclable.manager.MaterialIconManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * Fragment showing the help screen with the material symbols.
 */
public class HelpFragment extends FragmentAsync {
    private static final String TAG = HelpFragment.class.getSimpleName();

    public HelpFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_help, container, false);
        // All three layouts are sized with the same right_image_help dimension.
        RightWrongLayout rightOne = (RightWrongLayout) rootView.findViewById(R.id.rigth_layout);
        rightOne.setRightFix((int) getResources().getDimension(R.dimen.right_image_help));

        RightWrongLayout wrongOne = (RightWrongLayout) rootView.findViewById(R.id.wrong_layout);
        wrongOne.setWrongFix((int) getResources().getDimension(R.dimen.right_image_help));

        RightWrongLayout organicOne = (RightWrongLayout) rootView.findViewById(R.id.organic_layout);
        organicOne.setOrganicFix((int) getResources().getDimension(R.dimen.right_image_help));

        addItemsInContainer((ViewGroup) rootView.findViewById(R.id.material_symbol_list));

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        ((MainActivity) getActivity()).onSectionAttached(5);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The cached views belong to this fragment's activity, which they would keep alive.
        DataContainerManager.helpSymbolViews.clear();
    }

    /**
     * Create the whole symbols list InflaterView if not present in the data container and add
     * them in it container to be displayed
     * @param container view group receiving the symbol views
     */
    void addItemsInContainer(ViewGroup container) {
        List<HelpItem> items = new ArrayList<>();
        // The symbol views are built once for the activity and cached in
        // DataContainerManager.helpSymbolViews until this fragment is destroyed. Later calls reuse
        // them, so a change in the icon maps shows only while the cache is empty.
        if (DataContainerManager.helpSymbolViews.size() == 0) {
            for (Map.Entry<Integer, Integer> e : MaterialIconManager.mapNames.entrySet()) {
                // PLASTICO_ID and METAL_ID are left out of the help list; BOTELLAS_ID and LATA_ID
                // carry the same names.
                if (e.getKey().intValue() != MaterialIconManager.PLASTICO_ID
                        && e.getKey().intValue() != MaterialIconManager.METAL_ID) {
                    items.add(new HelpItem(MaterialIconManager.icons.get(e.getKey()), e.getValue()));
                }
            }

            // Items are sorted by their resolved string, ignoring case, not by resource id.
            Collections.sort(items, new HelpItemComparator(getActivity()));

            for (HelpItem item : items) {
                View view = LayoutInflater.from(getActivity()).inflate(R.layout
                        .navigation_item_list, null);
                ((ImageView) view.findViewById(R.id.nav_icon_image)).setImageResource(item
                        .imageRes);
                ((TextView) view.findViewById(R.id.nav_name_text)).setText(item.name);
                DataContainerManager.helpSymbolViews.add(view);
            }
        }

        for (View v : DataContainerManager.helpSymbolViews) {
            // A cached view may still sit in the container of an earlier fragment. addView throws
            // if the child already has a parent, so it is detached first.
            ViewGroup parent = (ViewGroup) v.getParent();
            if (parent != null) {
                parent.removeView(v);
            }
            container.addView(v);
        }
    }

    /**
     * Simple ordering class to sort in alphabetical order the items.
     */
    public static class HelpItemComparator implements Comparator<HelpItem> {
        private Context context;

        public HelpItemComparator(Context context) {
            this.context = context;
        }

        @Override
        public int compare(HelpItem lhs, HelpItem rhs) {
            // Resolves both string resources in the given context, so the order follows the
            // current language.
            String l = context.getString(lhs.name);
            String r = context.getString(rhs.name);
            return l.compareToIgnoreCase(r);
        }
    }

    /**
     * imageRes is a drawable resource id, and name is a string resource id that is resolved when
     * displayed and sorted.
     */
    static class HelpItem {
        int imageRes;
        int name;

        public HelpItem(int imageResource, int title) {
            imageRes = imageResource;
            name = title;
        }
    }
}
