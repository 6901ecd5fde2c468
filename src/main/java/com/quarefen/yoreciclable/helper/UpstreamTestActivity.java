/*
 * Test screen that uploads place rows from a named spreadsheet through PlacesStorageHelper, with a
 * single button that switches between starting and stopping. Progress text from the helper shows
 * up in the debug TextView. A checkable menu item turns the helper's test flag on and off at
 * runtime.
 */
package com.quarefen.yoreciclable.helper;

import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.quarefen.yoreciclable.R;

import java.io.IOException;

public class UpstreamTestActivity extends ActionBarActivity {

    /**
     * Passed to testRead as the test flag each time an upload starts.
     */
    private static final boolean TEST = true;

    private EditText mFileNameView;
    private TextView mDebugView;
    private PlacesStorageHelper mHelper;

    /**
     * Holds the button's state and is changed only by button taps, not by the task ending.
     */
    private boolean uploading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upstream_test);

        Toolbar toolbar = (Toolbar) findViewById(R.id.action_toolbar);
        setSupportActionBar(toolbar);

        mFileNameView = (EditText) findViewById(R.id.file_name_edittext);
        mDebugView = (TextView) findViewById(R.id.debug_textview);

        uploading = false;

        mHelper = new PlacesStorageHelper();
        // Set before any upload so the helper's first log line already reaches the screen.
        mHelper.setDebugView(mDebugView);

        final Button uploadButton = (Button) findViewById(R.id.updload_button);
        uploadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (!uploading) {
                    try {
                        mHelper.testRead(mFileNameView.getText().toString(), TEST);
                    } catch (IOException e) {
                        e.printStackTrace();
                        // Returning here keeps the button as "Upload" and uploading false.
                        return;
                    }
                    // The button switches to STOP only when the upload started.
                    uploadButton.setText("STOP");
                    uploading = true;
                } else {
                    // Once a task has ended on its own, uploading is still true, so the next tap
                    // comes here and resets the label instead of starting a new upload.
                    mHelper.stop();
                    uploadButton.setText("Upload");
                    uploading = false;
                }
            }
        });
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_upstream_test, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean clicked = true;
        // Handle item selection
        if (item.getItemId() == R.id.action_test) {
            // Android does not toggle checkable menu items by itself. The new state is the inverse
            // of the current one, and it is applied to both the item and the helper.
            boolean test = !item.isChecked();
            item.setChecked(!item.isChecked());
            mHelper.setTest(test);
            Toast.makeText(this, "test: " + test, Toast.LENGTH_SHORT).show();
        } else {
            // Other items are left to the superclass, and its result is returned.
            clicked = super.onOptionsItemSelected(item);
        }
        return clicked;
    }

}
