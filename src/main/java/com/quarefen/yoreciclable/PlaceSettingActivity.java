/*
 * Shows the place setting screen under a toolbar with an Up arrow and registers itself with
 * SnackbarManager after each resume. Up and goBack both run the default Back handling.
 */
package com.quarefen.yoreciclable;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import com.quarefen.yoreciclable.manager.SnackbarManager;

public class PlaceSettingActivity extends AppCompatActivity {



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_place_setting);
        Toolbar toolbar = (Toolbar) findViewById(R.id.action_toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
        SnackbarManager.setActivity(this);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean option;
        // Up is treated as Back and returns true, so the event is consumed here.
        if(item.getItemId() == android.R.id.home){
            super.onBackPressed();
            option = true;
        }else{
            option= super.onOptionsItemSelected(item);
        }
        return option;
    }

    /**
     * Lets other code close this screen through the default Back handling.
     */
    public void goBack(){
        super.onBackPressed();
    }
}
