/*
 * Hosts the SettingsActivity fragment under a toolbar with an Up button, and registers itself with
 * SnackbarManager each time it resumes.
 */
package com.quarefen.yoreciclable;

import android.os.Bundle;
import android.support.v4.app.NavUtils;
import android.support.v7.app.ActionBarActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import com.quarefen.yoreciclable.manager.SnackbarManager;

public class SettingsActivityWrapper extends ActionBarActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView( R.layout.settings_preferences_toolbar );

        Toolbar toolbar = (Toolbar) findViewById( R.id.action_toolbar );
        setSupportActionBar( toolbar );

        getSupportActionBar().setDisplayHomeAsUpEnabled( true );

        // replace puts a new SettingsActivity fragment into content_frame every time onCreate
        // runs.
        getFragmentManager().beginTransaction()
                .replace( R.id.content_frame, new SettingsActivity()  )
                .commit();
    }

    @Override
    protected void onPostResume()
    {
        super.onPostResume();
        // Repeated on every resume, so SnackbarManager holds this activity again whenever it
        // returns to the front.
        SnackbarManager.setActivity( this );
    }

    @Override
    public boolean onOptionsItemSelected( MenuItem item )
    {
        boolean result = false;
        // Only Home is handled here: NavUtils goes to the parent activity declared for this one.
        // Every other item falls through to the superclass.
        switch( item.getItemId() )
        {
            case android.R.id.home:
                // Respond to the action bar's Up/Home button
                NavUtils.navigateUpFromSameTask(this);

                result = true;
                break;
        }
        if( !result ) {
            result = super.onOptionsItemSelected( item );
        }
        return result;
    }
}
