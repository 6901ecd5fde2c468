/*
 * Hosts the navigation drawer and swaps the content sections in one container, starting separate
 * activities for the symbols and settings entries. onNavigationDrawerItemSelected maps a drawer
 * position to a fragment or an activity, while mCurrentPosition and mCurrentFragment record what
 * is shown; takeShownSection rebuilds both from the container after Back or a recreation. The
 * toolbar's place filter spinner is visible only for the places list and passes its position to it
 * as a filter. Between onResume and onPause the activity listens on the Otto bus and two broadcast
 * receivers. Location callbacks update locationConnected, and search intents delivered to the
 * running activity start SearchResultActivity.
 */
package com.quarefen.yoreciclable;

import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.Spinner;

import com.quarefen.yoreciclable.adapter.PlaceSpinnerAdapter;
import com.quarefen.yoreciclable.customs.FragmentAsync;
import com.quarefen.yoreciclable.database.BaseRecyclableDictionary;
import com.quarefen.yoreciclable.helper.LanguageUpdateHelper;
import com.quarefen.yoreciclable.manager.GcmManager;
import com.quarefen.yoreciclable.manager.MaterialIconManager;
import com.quarefen.yoreciclable.manager.PlaceLocationManager;
import com.quarefen.yoreciclable.manager.SnackbarManager;
import com.quarefen.yoreciclable.network.BusWrapper;
import com.quarefen.yoreciclable.network.MaterialsNetManager;
import com.quarefen.yoreciclable.utils.Utility;
import com.squareup.otto.Subscribe;

public class MainActivity extends AppCompatActivity implements NavigationDrawerFragment.NavigationDrawerCallbacks, PlaceLocationManager.PlaceManagerListener {

    /**
     * Action string matched by mNewMaterialFilter, the filter used to register
     * NewMaterialsReceiver.
     */
    public static final String NEW_MATERIAL_FILTER= "gem.material.NEW_MATERIALS";
    /**
     * Drawer positions: SPECIFIC_RECYCLABLE, RECYCLABLE_PLACES and HELP show fragments in the
     * container, while RECYCLABLE_SYMBOLS and SETTINGS start activities.
     */
    public static final int SPECIFIC_RECYCLABLE = 0;
    public static final int RECYCLABLE_SYMBOLS = 1;
    public static final int RECYCLABLE_PLACES = 2;
    public static final int SETTINGS = 3;
    public static final int HELP = 4;

    /**
     * Every replace uses this tag, so findFragmentByTag(FRAGMENT_TAG) finds the fragment last put
     * in the container.
     */
    private static final String FRAGMENT_TAG = "current_f_tag";

    private IntentFilter mNewMaterialFilter = new IntentFilter(NEW_MATERIAL_FILTER);
    private MaterialsNetManager mMaterialNetManager;
    private LanguageUpdateHelper mLangUpdateHelper;

    private static final String TAG = MainActivity.class.getSimpleName();
    private PlaceLocationManager mLocationManager;
    /**
     * Fragment managing the behaviors, interactions and presentation of the navigation drawer.
     */
    private NavigationDrawerFragment mNavigationDrawerFragment;

    private SpecificRecyclableFragment mSearchFragment;

    private FragmentAsync mCurrentFragment;

    private Spinner mPlaceFilterSpinner;
    /**
     * Used to store the last screen title. For use in {@link #restoreActionBar()}.
     */
    private CharSequence mTitle;

    private Toolbar mToolbar;
    private ViewGroup mToolbarContainer;
    /**
     * Stays 0 until the toolbar's first global layout has run.
     */
    private int mToolbarHeight;
    /**
     * Starts true; onClosed and onFail set it to false and onSuccess sets it to true.
     */
    private boolean locationConnected=true;

    /**
     * -1 means no section counts as shown, so the next drawer selection is never skipped as a
     * repeat.
     */
    private int  mCurrentPosition = -1;

    private NewMaterialsReceiver mNewMaterialBroadcast = new NewMaterialsReceiver();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        GcmManager.init(getApplicationContext());
        mMaterialNetManager = new MaterialsNetManager(this);
        mLangUpdateHelper = new LanguageUpdateHelper();
        mNavigationDrawerFragment = (NavigationDrawerFragment)
                getFragmentManager().findFragmentById(R.id.navigation_drawer);
        mTitle = getTitle();

        mToolbar = (Toolbar) findViewById(R.id.action_toolbar);
        setSupportActionBar(mToolbar);
        ViewTreeObserver observer = mToolbar.getViewTreeObserver();
        // The height is known only after layout. The listener removes itself after the first call,
        // so later size changes do not update mToolbarHeight.
        observer.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                mToolbarHeight = mToolbar.getHeight();
                mToolbar.getViewTreeObserver().removeGlobalOnLayoutListener(this);
            }
        });

        mToolbarContainer = (ViewGroup) mToolbar.findViewById(R.id.toolbar_container);
        mPlaceFilterSpinner= (Spinner)mToolbar.findViewById(R.id.place_filter_spinner);

        // Spinner entries come from MaterialIconManager.allNames, and the selected index is handed
        // to the places fragment as its filter.
        PlaceSpinnerAdapter adapter = new PlaceSpinnerAdapter(this, 0, MaterialIconManager.allNames);
        mPlaceFilterSpinner.setAdapter(adapter);
        mPlaceFilterSpinner.setOnItemSelectedListener(spinnerListener);

        // Set up the drawer.
        mNavigationDrawerFragment.setUp(
                getSupportActionBar(),
                R.id.navigation_drawer,
                (DrawerLayout) findViewById(R.id.drawer_layout),
                mToolbar);


        // Only on a fresh start. On recreation, the fragment manager restores the displayed
        // fragment, which becomes the current section again.
        if (savedInstanceState == null) {
            onNavigationDrawerItemSelected(SPECIFIC_RECYCLABLE);
        } else {
            takeShownSection();
        }

        BaseRecyclableDictionary.insertBasicValues(getApplicationContext());
        BaseRecyclableDictionary.saveCurrentLanguage(getApplicationContext());

        Utility.createSyncAccount(this);
    }

    private AdapterView.OnItemSelectedListener spinnerListener =  new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

            // Only the places list uses the filter; the spinner's selection is ignored in other
            // sections.
            if(mCurrentFragment instanceof  RecyclablePlacesFragment) {
                ((RecyclablePlacesFragment)mCurrentFragment).updateListByFilter(position);
            }

        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    };

    @Override
    protected void onStart() {
        super.onStart();
        GcmManager.askForToken();
        mMaterialNetManager.askForMaterialService();
        mLangUpdateHelper.displayUpdateIfNeeded(this);
        // A new PlaceLocationManager is made on every start and replaces the previous one returned
        // by getLocationManager.
        mLocationManager = new PlaceLocationManager(this,this);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        mNavigationDrawerFragment.syncToggle();
    }

    @Override
    protected void onResume() {
        super.onResume();
        SnackbarManager.setActivity(this);
        // Bus events reach onSaveResponse only between this registration and the unregistration in
        // onPause.
        BusWrapper.getInstance().register(this);
        registerReceiver(mNewMaterialBroadcast, mNewMaterialFilter);
        registerReceiver(mLangUpdateHelper.getFetchReceiver(), mLangUpdateHelper.getFetchFilter());
    }

    public MaterialsNetManager getMaterialNetManager() {
        return mMaterialNetManager;
    }

    @Subscribe
    public void onSaveResponse(BusWrapper.BusResponse response) {
        // The string is resolved before the branch, so getStringResponse must name a valid
        // resource even for a material save.
        String cheerResponse = getString(response.getStringResponse());
        // A material save goes to the current fragment; any other action only shows a snackbar.
        if(response.getAction() == BusWrapper.SAVE_MATERIAL_ACTION){
            mCurrentFragment.onResponse(response);
        }else{
            Snackbar.make(mToolbar,cheerResponse,Snackbar.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // Only intents delivered to the running instance are checked for a search; onCreate does
        // not pass its intent to shouldDoSearch.
        super.onNewIntent(intent);
        shouldDoSearch(intent);
    }

    private void shouldDoSearch(Intent intent) {
        // ACTION_SEARCH uses the "query" extra, ACTION_VIEW uses the data URI, and an intent
        // without an action is ignored.
        if (intent != null && intent.getAction() != null) {
            if (intent.getAction().equals(Intent.ACTION_SEARCH)) {
                searchQuery(intent.getStringExtra("query"));
            } else if (intent.getAction().equals(Intent.ACTION_VIEW)) {
                searchQueryView(intent.getData());
            } else {
                Log.d(TAG, "Intent without search action");
            }
        }
    }

    private void searchQuery(String query) {
        startActivity(createSearchIntent(query, SearchResultActivity.VOICE_ACTION));
    }

    private void searchQueryView(Uri data) {
        // WRITE_ACTION uses the lowercased last path segment, while a typed query uses
        // VOICE_ACTION.
        String id = data.getLastPathSegment().toLowerCase();
        startActivity(createSearchIntent(id, SearchResultActivity.WRITE_ACTION));
    }

    /**
     * SearchResultActivity receives the search type under ACTION_TYPE and the text under
     * SEARCH_DATA.
     */
    private Intent createSearchIntent(String searchData, int searchType) {
        Intent intent = new Intent(this, SearchResultActivity.class);
        intent.putExtra(SearchResultActivity.ACTION_TYPE, searchType);
        intent.putExtra(SearchResultActivity.SEARCH_DATA, searchData);
        return intent;
    }

    @Override
    public void onNavigationDrawerItemSelected(int position) {
        // Selecting the section already shown returns early, so no second transaction replaces it.
        if(mCurrentPosition!= position){
            mCurrentPosition = position;
        }else{
            return;
        }
        FragmentManager fragmentManager = getFragmentManager();
        switch(position){
            case RECYCLABLE_SYMBOLS:
                // Reset to -1 so that choosing this entry again starts the activity again instead
                // of being taken as a repeat.
                mCurrentPosition = -1;
                Intent intent = new Intent(this, SymbolDescriptionActivity.class);
                startActivity(intent);
                break;
            case RECYCLABLE_PLACES:
                mCurrentFragment = getRecyclablePlace();
                break;
            case SETTINGS:
                mCurrentPosition = -1;
                Intent settings = new Intent(this, SettingsActivityWrapper.class);
                startActivity(settings);
                break;
            case HELP:
                mCurrentFragment = new HelpFragment();
                break;
            case SPECIFIC_RECYCLABLE:
                // Passes 1, the drawer position plus one.
                mCurrentFragment = SpecificRecyclableFragment.newInstance(position + 1);
                break;
            default:
                // Any other position reuses the fragment already tagged in the container.
                mCurrentFragment = (FragmentAsync) fragmentManager.findFragmentByTag(FRAGMENT_TAG);
                break;
        }

        if(mCurrentFragment != null){
            // Every switch goes on the back stack, so back returns to the previous section. The
            // first section shown is not an entry, so back from it leaves instead of emptying the
            // screen.
            FragmentTransaction transaction = fragmentManager.beginTransaction().replace(R.id.container, mCurrentFragment, FRAGMENT_TAG);
            if(fragmentManager.findFragmentById(R.id.container) != null){
                transaction.addToBackStack(null);
            }
            transaction.commit();
        }
    }


    private FragmentAsync getRecyclablePlace(){
        FragmentAsync placeFragment;
        // A missing preference reads as "", so an unset country opens the configuration screen.
        String country = Utility.getPrivatePreferences(getApplicationContext()).getString("country_place","");
        if(country!=null && country.isEmpty()){
            //preferences to configure
            mCurrentPosition = -1;
            placeFragment = ConfigurePlaceFragment.newInstance();
        }else{
            //open list of places
            placeFragment = RecyclablePlacesFragment.newInstance();
        }
        return  placeFragment;
    }




    /**
     * Sections report their number each time they are shown. Numbers 1 to 5 map to the section
     * titles; any other number leaves mTitle unchanged.
     */
    public void onSectionAttached(int number) {
        switch (number) {
            case 1:
                mTitle = getString(R.string.title_section1);
                break;
            case 2:
                mTitle = getString(R.string.title_section2);
                break;
            case 3:
                mTitle = getString(R.string.title_section3);
                break;
            case 4:
                mTitle = getString(R.string.title_section4);
                break;
            case 5:
                mTitle = getString(R.string.title_section5);
                break;
        }
        // The menu is made again, and with it the toolbar title (see onCreateOptionsMenu).
        supportInvalidateOptionsMenu();
    }

    @Override
    public void onBackPressed() {
       // Both branches end in popFragment, because tryToRemoveSearchPopup(true) calls it.
       if(mCurrentFragment instanceof SpecificRecyclableFragment){
            tryToRemoveSearchPopup(true);
        }else{
            popFragment();
        }
    }


    /**
     * Only back == true pops; the call from onPrepareOptionsMenu passes false and has no effect.
     */
    private void tryToRemoveSearchPopup(boolean back){
        if(back){
            popFragment();
        }
    }

    private void popFragment(){
        // On the search section, Back is left to the default activity handling.
        if(mCurrentPosition == SPECIFIC_RECYCLABLE){
            super.onBackPressed();
        }else if(getFragmentManager().getBackStackEntryCount() > 0){
           // The pop is done immediately, so the container already holds the previous fragment
           // when takeShownSection reads it.
           getFragmentManager().popBackStackImmediate();
           takeShownSection();
        }else{
            super.onBackPressed();
        }
    }

    /**
     * Takes the section in the container, after Back or a recreation, as the current one, with its
     * drawer position (-1 for the place configuration, as getRecyclablePlace sets it).
     */
    private void takeShownSection(){
        // Expects the container's fragment to be a FragmentAsync; an empty container gives null
        // and position -1.
        mCurrentFragment = (FragmentAsync) getFragmentManager().findFragmentById(R.id.container);
        // Example: a HelpFragment gives HELP (4), and a ConfigurePlaceFragment matches none of the
        // types and gives -1.
        mCurrentPosition = mCurrentFragment instanceof SpecificRecyclableFragment ? SPECIFIC_RECYCLABLE
                : mCurrentFragment instanceof RecyclablePlacesFragment ? RECYCLABLE_PLACES
                : mCurrentFragment instanceof HelpFragment ? HELP : -1;
    }

    public void addSearchFragment(SpecificRecyclableFragment searchFragment){
        mSearchFragment = searchFragment;
    }

    @Deprecated
    public void hideSearchView(){
    }

    @Deprecated
    public void showSearchView(){
    }


    /**
     * The next onPrepareOptionsMenu sets the spinner's visibility again from the current section
     * and the drawer state.
     */
    public void showPlaceFilter(){
        if(mPlaceFilterSpinner!= null){
            mPlaceFilterSpinner.setVisibility(View.VISIBLE);
        }
    }


    public void restoreActionBar() {
        ActionBar actionBar = getSupportActionBar();
        actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_STANDARD);
        actionBar.setDisplayShowTitleEnabled(true);
        // mTitle is the title last chosen by onSectionAttached, or the activity title before that.
        actionBar.setTitle(mTitle);
    }

    public Toolbar getToolbar() {
        return mToolbar;
    }

    /**
     * Returns 0 if called before the toolbar's first layout.
     */
    public int getToolbarHeight() {
        return mToolbarHeight;
    }

    public ViewGroup getToolbarContainer() {
        return mToolbarContainer;
    }

    public boolean isLocationConnected(){
        return locationConnected;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // With the drawer open, the search view and spinner are hidden; with it closed, the
        // spinner shows only for the places list.
        boolean isDrawerOpen = mNavigationDrawerFragment.isDrawerOpen();
        if(mCurrentFragment instanceof  SpecificRecyclableFragment && isDrawerOpen ){
            tryToRemoveSearchPopup(false);
        }

         if(mCurrentFragment instanceof SpecificRecyclableFragment){
            ((SpecificRecyclableFragment)mCurrentFragment).changeSearchVisibility(!isDrawerOpen);
            mPlaceFilterSpinner.setVisibility(View.INVISIBLE);
        } else if(mCurrentFragment instanceof  RecyclablePlacesFragment){
            mPlaceFilterSpinner.setVisibility(isDrawerOpen? View.INVISIBLE:View.VISIBLE);
        } else{
            mPlaceFilterSpinner.setVisibility(View.INVISIBLE);
        }

        return super.onPrepareOptionsMenu(menu);
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // With the drawer closed, the section title is put back and true is returned so the menu
        // is shown.
        if (!mNavigationDrawerFragment.isDrawerOpen()) {
            restoreActionBar();
            return true;
        }
        return super.onCreateOptionsMenu(menu);
    }



    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }


    public PlaceLocationManager getLocationManager(){
        return mLocationManager;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pairs with the registrations in onResume; each resume registers again, so each pause
        // must remove all three.
        BusWrapper.getInstance().unregister(this);
        unregisterReceiver(mNewMaterialBroadcast);
        unregisterReceiver(mLangUpdateHelper.getFetchReceiver());
    }

    @Override
    public void onClosed() {
        Log.d(TAG, "LOCATION CLOSED");
        locationConnected =false;
    }

    @Override
    public void onSuccess() {
        Log.d(TAG, "LOCATION CONNECTED");
        locationConnected =true;
        // A fresh location connection reloads the place list if it is the section shown.
        if(mCurrentFragment instanceof RecyclablePlacesFragment) {
            ((RecyclablePlacesFragment) mCurrentFragment).populatePlaceList();
        }
    }

    @Override
    public void onFail() {
        Log.d(TAG, "LOCATION FAIL");
        locationConnected = false;
    }

    /**
     * Registered for NEW_MATERIAL_FILTER while resumed; on a broadcast it only writes a log line.
     */
    private class NewMaterialsReceiver extends BroadcastReceiver{

        @Override
        public void onReceive(Context context, Intent intent) {
            Log.w(TAG,"Nothing");
        }
    }
}
