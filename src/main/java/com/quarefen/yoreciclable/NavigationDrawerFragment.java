/*
 * Builds the drawer's list of five section titles and ties it to the host's DrawerLayout and
 * toolbar. onAttach takes the host as the callback target and onCreateView makes the list. The
 * host calls setUp once its layout exists, which stores the drawer and creates the toggle. Before
 * setUp, clicks still reach the host but close nothing, syncToggle does nothing and isDrawerOpen
 * answers false. Opening or closing the drawer makes the host rebuild its options menu.
 */
package com.quarefen.yoreciclable;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

/**
 * Drawer listing the five sections. A click closes the drawer and reports the position to the
 * host, which must implement NavigationDrawerCallbacks.
 */
public class NavigationDrawerFragment extends Fragment {

    /**
     * These are string resource ids, not text. Row i is reported to the host as position i, so
     * reordering this array changes what each position means there.
     */
    private static final int[] SECTIONS = {R.string.title_section1, R.string.title_section2,
            R.string.title_section3, R.string.title_section4, R.string.title_section5};

    /**
     * Set in onAttach and cleared in onDetach, so a click after detaching reports nothing.
     */
    private NavigationDrawerCallbacks mCallbacks;
    private ActionBarDrawerToggle mDrawerToggle;
    private DrawerLayout mDrawerLayout;
    /**
     * The view the drawer slides in, found by the id given to setUp; closeDrawer and isDrawerOpen
     * both act on it.
     */
    private View mFragmentContainerView;

    public interface NavigationDrawerCallbacks {
        void onNavigationDrawerItemSelected(int position);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ListView listView = new ListView(getActivity());
        // Opaque, so the entries stay readable over the toolbar and the section below.
        listView.setBackgroundColor(Color.WHITE);
        listView.setAdapter(new SectionAdapter(getActivity()));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (mDrawerLayout != null) {
                    mDrawerLayout.closeDrawer(mFragmentContainerView);
                }
                if (mCallbacks != null) {
                    mCallbacks.onNavigationDrawerItemSelected(position);
                }
            }
        });
        return listView;
    }

    /**
     * Hooks the drawer to the toolbar's home button. fragmentId is this fragment's id in the
     * host layout.
     */
    public void setUp(ActionBar actionBar, int fragmentId, DrawerLayout drawerLayout, Toolbar toolbar) {
        // Needs the host activity and its inflated layout, so setUp must run after attach and
        // after the host has set its content view.
        mFragmentContainerView = getActivity().findViewById(fragmentId);
        mDrawerLayout = drawerLayout;
        mDrawerToggle = new ActionBarDrawerToggle(getActivity(), mDrawerLayout, toolbar,
                R.string.navigation_drawer_open, R.string.navigation_drawer_close) {
            @Override
            public void onDrawerClosed(View drawerView) {
                super.onDrawerClosed(drawerView);
                // Rebuilding the menu on each open and close lets the host change its items
                // according to isDrawerOpen.
                getActivity().invalidateOptionsMenu();
            }

            @Override
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
                getActivity().invalidateOptionsMenu();
            }
        };
        mDrawerLayout.addDrawerListener(mDrawerToggle);
    }

    public void syncToggle() {
        if (mDrawerToggle != null) {
            mDrawerToggle.syncState();
        }
    }

    public boolean isDrawerOpen() {
        return mDrawerLayout != null && mDrawerLayout.isDrawerOpen(mFragmentContainerView);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Throws ClassCastException if the host does not implement NavigationDrawerCallbacks.
        mCallbacks = (NavigationDrawerCallbacks) activity;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mCallbacks = null;
    }

    private static class SectionAdapter extends ArrayAdapter<Integer> {

        SectionAdapter(Context context) {
            // Resource 0 is never inflated, because getView below supplies every row.
            super(context, 0);
            for (int section : SECTIONS) {
                add(section);
            }
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled row is reused and only a missing one is inflated. getItem returns the
            // boxed id, which unboxes into setText(int) and so shows the string resource.
            if (convertView == null) {
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.navigation_item_list, parent, false);
            }
            ((TextView) convertView.findViewById(R.id.nav_name_text)).setText(getItem(position));
            return convertView;
        }
    }
}
