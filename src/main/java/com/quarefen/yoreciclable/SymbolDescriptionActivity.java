/*
 * Activity that shows a sliding pane with a symbol list beside a description pane, and forwards
 * each chosen symbol to the description fragment.
 */
package com.quarefen.yoreciclable;

import android.os.Bundle;
import android.support.v4.app.NavUtils;
import android.support.v4.widget.SlidingPaneLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;

import com.quarefen.yoreciclable.manager.AnalyticsTrackerManager;
import com.quarefen.yoreciclable.manager.SnackbarManager;
import com.quarefen.yoreciclable.simbols.RecyclableSymbol;

public class SymbolDescriptionActivity extends AppCompatActivity implements SlidingPaneLayout.PanelSlideListener, LeftSymbolsFragment.SymbolSelectListener {
    private RightDescriptionFragment mDescriptionFragment;
    private Toolbar mToolBar;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_simbol_description);
        // The description pane is the fragment placed in the layout under rightpane; onSelected
        // writes into it.
        mDescriptionFragment = ((RightDescriptionFragment)getFragmentManager().findFragmentById(R.id.rightpane));
        SlidingPaneLayout paneLayout = (SlidingPaneLayout)findViewById(R.id.slidePane);
        paneLayout.setShadowResourceLeft(R.drawable.slide_pane_shadow);
        // Starts with the list pane open, so the symbols are visible first.
        paneLayout.openPane();
        mToolBar = (Toolbar) findViewById(R.id.action_toolbar);
        setSupportActionBar(mToolBar);
        // Shows the Up arrow, which onOptionsItemSelected handles.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
        // Points the shared Snackbar helper at this activity each time it resumes.
        SnackbarManager.setActivity(this);
        AnalyticsTrackerManager.trackScreen((MainApplication)getApplication(), "Descripciones");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if(item.getItemId() == android.R.id.home){
            // Up goes to the parent activity declared for this one, within the same task.
            NavUtils.navigateUpFromSameTask(SymbolDescriptionActivity.this);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }


    @Override
    public void onPanelSlide(View panel, float slideOffset) {
    }

    @Override
    public void onPanelOpened(View panel) {
    }

    @Override
    public void onPanelClosed(View panel) {

    }
    @Override
    public void onSelected(RecyclableSymbol symbol) {
        // Shows the chosen symbol's description in the right pane.
        mDescriptionFragment.setDescription(symbol);
    }
}
