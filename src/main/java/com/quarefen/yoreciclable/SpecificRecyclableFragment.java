/*
 * Search screen fragment whose floating action button opens a panel for naming and typing a new
 * material, then shows a spinning progress icon while the save travels over a shared event bus.
 * The button's click runs fabRevealCreator, which slides the button toward the panel and then
 * grows a reveal view. Cancel, Save and taps outside the panel run fabHideCreator, which reverses
 * both steps. mIsLooping, mSuccess and mCreationShowing are shared by these callbacks and the bus
 * handlers, and onResponse or onSaveResponse clear the progress. Registration on the bus happens
 * in onResume and ends in onPause, so the bus handlers run only while the fragment is resumed.
 */
package com.quarefen.yoreciclable;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.app.SearchManager;
import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.SearchView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import com.quarefen.yoreciclable.adapter.MaterialTypeSpinnerAdapter;
import com.quarefen.yoreciclable.customs.FragmentAsync;
import com.quarefen.yoreciclable.customs.TextViewSwitcher;
import com.quarefen.yoreciclable.manager.AnalyticsTrackerManager;
import com.quarefen.yoreciclable.manager.CreateMaterialDialog;
import com.quarefen.yoreciclable.manager.MaterialAsyncManager;
import com.quarefen.yoreciclable.network.BusWrapper;
import com.quarefen.yoreciclable.utils.Utility;
import com.squareup.otto.Subscribe;

import java.util.HashMap;
import java.util.Map;

/**
 * A fragment containing a simple view.
 */
public class SpecificRecyclableFragment extends FragmentAsync {
    /**
     * Material category codes offered to other classes; nothing in this fragment reads them.
     */
    public static final int NO_RECYCLABLE = 0;
    public static final int IS_RECYCLABLE = 1;
    public static final int IS_ORGANIC = 2;
    private static final String REGISTER_ME = "reg_me";
    /**
     * Preference key for a flag that displayFuxArrow reads with a default of true and turns off
     * after the first read.
     */
    public static final String FUX_ARROWS = "fux_arrow";
    /**
     * Milliseconds for the reveal view to grow or shrink; FAB_DURATION covers the button's slide.
     */
    private static final int REVEAL_DURATION = 600;
    /**
     * Argument key under which newInstance stores the title resource id that onResume later hands
     * to the activity.
     */
    private static final String TITLE = "param1";
    private static final int FAB_DURATION = 500;
    private static final String TAG = SpecificRecyclableFragment.class.getSimpleName();
    private SearchView mSearchView;
    private SearchManager mSearchManager;
    /**
     * Set in onAttach. onCreate and onResume both use it, and the fragment lifecycle runs onAttach
     * before either.
     */
    private MainActivity mainActivity; // Reference to Attached Activity
    private View mRevealView;
    private FloatingActionButton mFloatingButton;
    /**
     * Loaded in onCreate with an infinite repeat count, so the progress icon spins until
     * hideProgress cancels it.
     */
    private Animation mRotation;
    /**
     * True while the progress icon spins. FAB clicks are ignored then, and a tap outside the panel
     * keeps the progress icon instead of restoring the plus.
     */
    private boolean mIsLooping = false;
    /**
     * Set by a response, successful or failed. It keeps fabHideCreator from restarting progress
     * when the result arrived during the hide animation.
     */
    private boolean mSuccess = false;
    private boolean mStopAnim = false;
    private InputMethodManager mInputManager;
    private View mMaterialCreationContainerView;
    /**
     * Whether the material creation panel is open. The FAB toggles it and closing the panel clears
     * it.
     */
    private boolean mCreationShowing = false;
    private CoordinatorLayout mCoordinatorLayout;
    private EditText mMaterialCreationEdit;
    private int mTitle;
    /**
     * A factor of 2.0 makes the easing stronger than the default curve; this one drives the reveal
     * and the decelerating one drives the hide.
     */
    private final AccelerateInterpolator mAccelerateInterpolator =
                new AccelerateInterpolator(2.0f);
    private Button mCancelButton;
    private final DecelerateInterpolator mDecelerateInterpolator =
                new DecelerateInterpolator(2.0f);

    /**
     * Use this factory method to create a new instance of this fragment using the provided parameters.
     */
    public static SpecificRecyclableFragment newInstance(int titleName){
        // The title id travels in the arguments bundle so it survives when the system recreates
        // the fragment through the empty constructor.
        SpecificRecyclableFragment fragment = new SpecificRecyclableFragment();
        Bundle args = new Bundle();
        args.putInt(TITLE, titleName);
        fragment.setArguments(args);
        return fragment;
    }
    /**
     * Mandatory empty constructor for the fragment manager to instantiate the fragment (e.g. upon screen orientation changes).
     */
    public SpecificRecyclableFragment() {
        // Lets the fragment take part in the host activity's options menu.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mSearchManager = (SearchManager) getActivity().getSystemService(Context.SEARCH_SERVICE);
        mRotation = AnimationUtils.loadAnimation(getActivity(), R.anim.progress_circle);
        mRotation.setRepeatCount(Animation.INFINITE);
        // Registers this fragment with the host, relying on mainActivity having been set in
        // onAttach.
        mainActivity.addSearchFragment(this);
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mInputManager= (InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
        View rootView = inflater.inflate(R.layout.recyclable_item_list, container, false);
        // A tap outside the panel hides it at once; the button then comes back as after Cancel.
        // The plus icon comes back only if no progress is showing.
        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mCreationShowing) {
                    mCreationShowing = false;
                    if (!mIsLooping)
                        mFloatingButton.setImageResource(R.drawable.ic_plus);
                    mMaterialCreationEdit.setText("");
                    mMaterialCreationContainerView.setVisibility(View.INVISIBLE);
                    // false means no progress is shown when the button returns.
                    fabHideCreator(false);
                    mInputManager.hideSoftInputFromWindow(mMaterialCreationEdit.getWindowToken(), 0);
                }
            }
        });
        mCoordinatorLayout = (CoordinatorLayout) rootView.findViewById(R.id.coordinator);
        mRevealView = rootView.findViewById(R.id.reveal_view);
        mFloatingButton = (FloatingActionButton)rootView.findViewById(R.id.fab);
        TextViewSwitcher textViewSwitcher = (TextViewSwitcher)rootView.findViewById(R.id.tip_switcher_text);
        textViewSwitcher.start();
        mMaterialCreationContainerView = rootView.findViewById(R.id.creation_container);
        mCancelButton = (Button) mMaterialCreationContainerView.findViewById(R.id.cancel_button);
        mCancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                fabHideCreator(false);
                mMaterialCreationEdit.setText("");
            }
        });
        Button saveButton = (Button) mMaterialCreationContainerView.findViewById(R.id.save_button);
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Empty names are never sent, and the field is cleared whether or not a save was
                // started.
                if(!mMaterialCreationEdit.getText().toString().isEmpty()) {
                    boolean saving = CreateMaterialDialog.createMaterial(getActivity(), view, mMaterialCreationEdit.getText().toString());
                    // The panel closes with inProgress true only when createMaterial reports a
                    // save under way; mSuccess is reset so that an earlier response does not
                    // suppress the new spinner.
                    if (saving) {
                        mSuccess = false;
                        fabHideCreator(true);
                    }
                }
                mMaterialCreationEdit.setText("");
            }
        });
        Spinner typeSpinner = (Spinner) rootView.findViewById(R.id.type_spinner);
        typeSpinner.setAdapter(new MaterialTypeSpinnerAdapter(getActivity(), 0));
        typeSpinner.setOnItemSelectedListener(CreateMaterialDialog.typeSpinnerListener);
        mMaterialCreationEdit = (EditText)rootView.findViewById(R.id.material_name_edit);
        mSearchView = (SearchView) rootView.findViewById(R.id.search_material_view);
        mSearchView.setQueryHint(getString(R.string.search_hint));
        // Keeps the search field expanded rather than collapsed to an icon, and clearFocus stops
        // it from taking focus on start.
        mSearchView.setIconifiedByDefault(false);
        mSearchView.setIconified(false);
        mSearchView.clearFocus();
        mFloatingButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // While progress spins the button does nothing, so the panel cannot be reopened
                // during a save.
                if (!mIsLooping) {
                    mCreationShowing = !mCreationShowing;
                    fabRevealCreator();
                    mInputManager.hideSoftInputFromWindow(mMaterialCreationEdit.getWindowToken(), 0);
                }
            }
        });
        return rootView;
    }

    public void displayProgress(){
        // Does nothing before onCreateView has created the button.
        if (mFloatingButton != null) {
            mIsLooping = true;
            mFloatingButton.setImageResource(R.drawable.ic_progress);
            mFloatingButton.startAnimation(mRotation);
        }
    }
    public void hideProgress(){
        if (mRotation != null) {
            // Resets the button to the plus icon. cancel stops the repeating rotation, and
            // clearAnimation detaches it from the button.
            mIsLooping = false;
            mFloatingButton.setImageResource(R.drawable.ic_plus);
            mRotation.cancel();
            mFloatingButton.clearAnimation();
        }
    }
    private void fabRevealCreator(){
        // Integer halves of the reveal view's right and top edges set how far the button slides.
        // With right 1080 and top 400 it moves 540 pixels left and 200 pixels down, fading to half
        // opacity.
        float xCenter = mRevealView.getRight() / 2;
        float yCenter = mRevealView.getTop() / 2;
        // Cancels any running button animation so the reveal does not compete with an unfinished
        // hide.
        mFloatingButton.animate().cancel();
        mFloatingButton.animate()
                .translationX(-xCenter)
                .translationY(yCenter)
                .alpha(0.5f)
                .setInterpolator(mAccelerateInterpolator)
                .setListener(new AnimatorListenerAdapter() {

                    @Override
                    public void onAnimationStart(Animator animation) {
                        // The container appears as soon as the slide starts, but its action and
                        // options rows stay hidden until the reveal finishes.
                        mMaterialCreationContainerView.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // The button is hidden once it reaches the panel, and the reveal view
                        // scales to 50 times its size to fill the area behind the panel.
                        mFloatingButton.setVisibility(View.INVISIBLE);
                        mRevealView.animate()
                                .setDuration(REVEAL_DURATION)
                                .scaleY(50.0f).scaleX(50.0f)
                                .setInterpolator(mAccelerateInterpolator)
                                .setListener(new AnimatorListenerAdapter() {
                                    @Override
                                    public void onAnimationEnd(Animator animation) {
                                        mMaterialCreationContainerView.findViewById(R.id.creation_action_container).setVisibility(View.VISIBLE);
                                        mMaterialCreationContainerView.findViewById(R.id.creation_options_container).setVisibility(View.VISIBLE);
                                    }
                                })
                                .start();
                    }
                })
                .setDuration(FAB_DURATION)
                .start();
    }

    private void fabHideCreator(final boolean inProgress) {
        // Cleared at once rather than when the animation ends, so the outside-tap listener stops
        // reacting during the hide.
        mCreationShowing = false;
        mRevealView.animate()
                .setDuration(REVEAL_DURATION)
                .scaleY(0).scaleX(0)
                .setInterpolator(mDecelerateInterpolator)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        // The rows disappear before the reveal view shrinks to zero, so the form
                        // is not seen collapsing.
                        mMaterialCreationContainerView.findViewById(R.id.creation_action_container).setVisibility(View.INVISIBLE);
                        mMaterialCreationContainerView.findViewById(R.id.creation_options_container).setVisibility(View.INVISIBLE);
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // The container becomes GONE only after the shrink; the button then slides
                        // back to its resting place at full opacity.
                        mMaterialCreationContainerView.setVisibility(View.GONE);
                        mFloatingButton.animate()
                                .translationX(0)
                                .translationY(0)
                                .alpha(1f)
                                .setInterpolator(mDecelerateInterpolator)
                                .setListener(new AnimatorListenerAdapter() {
                                    @Override
                                    public void onAnimationStart(Animator animation) {
                                        mFloatingButton.setVisibility(View.VISIBLE);
                                        // Progress starts only for a hide that follows a save
                                        // whose response has not yet arrived. If onResponse set
                                        // mSuccess during the shrink, the plus icon stays.
                                        if (inProgress && !mSuccess)
                                            displayProgress();
                                    }
                                })
                                .setDuration(FAB_DURATION)
                                .start();
                    }
                })
                .start();
    }

    public void changeSearchVisibility(boolean hide){
    }

    boolean displayFuxArrow(){
        // With the key missing, as on a fresh install, the default true is returned and false is
        // stored, so every later call returns false.
        boolean display = Utility.getPreferenceByKey(getActivity(), FUX_ARROWS, true);
        if (display) {
            Utility.getPrivateEditor(getActivity()).putBoolean(FUX_ARROWS, false).apply();
        }
        return display;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Clears any spinner left from before a pause.
        hideProgress();
        // Links the search field to the searchable configuration of the host activity's component,
        // so queries go through the system search mechanism.
        mSearchView.setSearchableInfo(
                mSearchManager.getSearchableInfo(getActivity().getComponentName()));
        // Paired with unregister in onPause; bus events reach onSaveResponse only between these
        // two calls.
        BusWrapper.getInstance().register(this);
        AnalyticsTrackerManager.trackScreen((MainApplication)getActivity().getApplication(), "Buscador");
        if (getArguments() != null) {
            // Reports the title id passed to newInstance to the activity, also when Back returns
            // here.
            mainActivity.onSectionAttached(getArguments().getInt(TITLE));
        }
    }
    @Subscribe
    public void onSaveResponse(BusWrapper.BusResponse response) {
        Log.d(TAG, "SON SAVE RESPONSE");
        hideProgress();
    }

    @Deprecated
    public boolean closeResultPopup(){return false;}


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mainActivity = (MainActivity) activity;
    }

    @Override
    public void onPause() {
        super.onPause();
        BusWrapper.getInstance().unregister(this);
    }

    /**
     * A failed response shows the save-failure Snackbar with a Retry action, and a successful one
     * shows the response's own text. Progress is hidden on both paths.
     */
    @Override
    public void onResponse(BusWrapper.BusResponse response) {
        Log.d(TAG, "ON RESPONSE");
        // Marks the answer so a pending hide animation does not restart progress.
        mSuccess = true;
        if(!response.isSuccess()) {
            Snackbar.make(mCoordinatorLayout, R.string.save_fail, Snackbar.LENGTH_SHORT)
                    .setAction(R.string.retry, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Retry acts only while materials remain queued. It shows progress and
                            // sends them again; their answers come back on the bus as after Save.
                            if (MaterialAsyncManager.materialQueue.size() > 0) {
                                mSuccess = false;
                                displayProgress();
                                // Iterates a copy of the queue, so the loop reads a fixed set of
                                // entries while sendRecyclable runs.
                                Map<String, Integer> queued = new HashMap<>(MaterialAsyncManager.materialQueue);
                                for (Map.Entry<String, Integer> material : queued.entrySet()) {
                                    MaterialAsyncManager.sendRecyclable(material.getKey(), material.getValue());
                                }
                            }
                        }
                    }).show();
        } else {
            Log.d(TAG, "SUCCESS");
            Snackbar.make(mCoordinatorLayout, response.getStringResponse(), Snackbar.LENGTH_SHORT).show();
        }
        Log.d(TAG, "HIDE PROGRRESSSSSSSSS");
        // Clears progress on both paths; a later Retry starts it again.
        hideProgress();
    }
}
