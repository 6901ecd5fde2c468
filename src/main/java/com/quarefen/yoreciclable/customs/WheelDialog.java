/*
 * Wraps one non-cancelable AlertDialog showing the inflated wheel_progress_dialog layout, built
 * once in the constructor; show() and dismiss() act on that same dialog.
 */
package com.quarefen.yoreciclable.customs;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.LayoutInflater;

import com.quarefen.yoreciclable.R;

public class WheelDialog {

    AlertDialog.Builder mBuilder;
    AlertDialog mAlertDialog;

    public WheelDialog( Activity context ) {

        mBuilder = new AlertDialog.Builder( context );
        mBuilder.setView( LayoutInflater.from( context ).inflate( R.layout.wheel_progress_dialog , null ) );
        // Back and outside touches cannot close it, so only dismiss() hides it.
        mBuilder.setCancelable( false );
        mAlertDialog = mBuilder.create();
    }

    public void show() {
        mAlertDialog.show();
    }

    public void dismiss() {
        mAlertDialog.dismiss();
    }
}
