/*
 * Shows a modal two-button alert built from a custom layout and forwards the button presses to a
 * listener the caller supplies. buildAlertDialog stores the context and listener in instance
 * fields, and the two shared click handlers read those fields only when a button is pressed, so
 * each press reaches whichever listener the most recent build call on this instance set.
 */
package com.quarefen.yoreciclable.manager;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.quarefen.yoreciclable.R;

public class AlertMaterialDialog {

    private static final String TAG = AlertMaterialDialog.class.getSimpleName();

    private Context mContext;
    private AlertNotificationListener mListener;

    /**
     * A null listener is allowed; the buttons then only close the dialog.
     */
    public void buildAlertDialog(Context context, String title, String text, AlertNotificationListener listener){

        mContext = context;
        mListener = listener;

        View view = LayoutInflater.from(mContext).inflate(R.layout.alert_material_dialog, null);

        final TextView title_text = (TextView) view.findViewById(R.id.alert_title_text);
        title_text.setText(title);

        final TextView message_text = (TextView) view.findViewById(R.id.alert_message_text);
        message_text.setText(text);

        AlertDialog.Builder alert = new AlertDialog.Builder(mContext);
        alert.setView(view);
        // Not cancelable, so back presses and outside touches do not dismiss it, and the dialog
        // ends only through one of its two buttons.
        alert.setCancelable(false);
        alert.setPositiveButton(mContext.getString(R.string.accept), positiveListener);
        alert.setNegativeButton(mContext.getString(R.string.cancel), negativeListener);

        // create an alert dialog
        final AlertDialog alertDialog = alert.create();
        alertDialog.show();
    }

    public interface AlertNotificationListener {
        void onPositive(Context context);
        void onNegative(Context context);
    }

    private DialogInterface.OnClickListener positiveListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int whichButton) {
            // Passes the context stored at build time, not the dialog or the button index.
            if(mListener!=null) mListener.onPositive(mContext);
        }
    };

    private DialogInterface.OnClickListener negativeListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int whichButton) {
            if(mListener!=null) mListener.onNegative(mContext);
        }
    };
}
