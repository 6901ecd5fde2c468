/*
 * Checks a new material name against the local content provider and, when no row matches, queues
 * it for upload with the type last picked in a spinner. typeSpinnerListener writes the chosen
 * position into static state that createMaterial later reads. createMaterial also stores the
 * activity that sendNewMaterial uses for analytics, so both values are shared by every caller.
 */
package com.quarefen.yoreciclable.manager;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.support.design.widget.Snackbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.quarefen.yoreciclable.MainApplication;
import com.quarefen.yoreciclable.R;
import com.quarefen.yoreciclable.customs.ProgressFloatingButton;
import com.quarefen.yoreciclable.database.RecyclableContract;

import java.lang.ref.WeakReference;

public class CreateMaterialDialog {

    private static final String TAG = CreateMaterialDialog.class.getSimpleName();

    private static Activity mActivity;
    /**
     * Spinner position of the material type; stays 0 until the spinner reports a selection.
     */
    private static int currentTypePos = 0;

    private static WeakReference<ProgressFloatingButton> mFloatingActionButton;
    private static WeakReference<TextView> mMaterialNameView;

    @Deprecated
    public static void displayDialogCreator(final Activity context, ProgressFloatingButton progressFloatingButton) {
    }

    public static AdapterView.OnItemSelectedListener typeSpinnerListener = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            currentTypePos = position;
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    };

    /**
     * context must be an Activity, since it is cast and kept for analytics. Returns false and
     * shows a snackbar when a row already matches the name; otherwise returns sendNewMaterial's
     * result. A null cursor counts as no match.
     */
    public static boolean createMaterial(Context context, View snackParent, String name) {
        mActivity = (Activity) context;

        ContentResolver resolver = context.getContentResolver();
        Uri query = RecyclableContract.RecyclableMaterialEntry.CONTENT_URI;
        String selection = "name LIKE ?";
        String[] selectionArgs = {name};
        Cursor cursor = resolver.query(query, null, selection, selectionArgs, null);

        boolean isSuccess;

        if(cursor!=null && cursor.getCount()>0) {
            Snackbar.make(snackParent, mActivity.getString(R.string.existing_material_format, name), Snackbar.LENGTH_SHORT).show();
            cursor.close();
            isSuccess = false;
        }
        else {
            if (cursor != null) cursor.close();
            isSuccess = sendNewMaterial(name, currentTypePos);
        }

        return isSuccess;
    }

    private static boolean sendNewMaterial(String newMaterial, Integer type) {

        // Relies on mActivity having been set by createMaterial first.
        AnalyticsTrackerManager.trackEvent((MainApplication) mActivity.getApplication(),
                "Action Button", "Click", "Add new material");

        MaterialAsyncManager.sendRecyclable(newMaterial, type);

        return true;
    }
}
