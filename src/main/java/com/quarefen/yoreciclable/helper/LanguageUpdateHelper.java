/*
 * When the device language is in a fixed list of newly supported languages, asks the user once
 * whether to reload the material data. On confirmation it marks the prompt as asked, shows a wheel
 * dialog, deletes the stored materials and, from MainActivity, asks for a new fetch. A caller
 * registers the receiver and filter exposed here, and that receiver later closes the same wheel
 * dialog and posts success or failure on the bus. mWheelDialog is the state shared between the
 * prompt path and the receiver.
 */
package com.quarefen.yoreciclable.helper;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;

import com.quarefen.yoreciclable.MainActivity;
import com.quarefen.yoreciclable.R;
import com.quarefen.yoreciclable.customs.WheelDialog;
import com.quarefen.yoreciclable.database.RecyclableContract;
import com.quarefen.yoreciclable.network.BusWrapper;
import com.quarefen.yoreciclable.utils.Utility;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * This class has the responsability to display the update material request when the device
 * language has become newly supported
 */
public class LanguageUpdateHelper {

    private static final String TAG = LanguageUpdateHelper.class.getSimpleName();

    /**
     * Private preference flag that stays true once the prompt has been handled, so it is not shown
     * again.
     */
    private static final String LANG_UPDATE_ASKED_PREFS_KEY = "lang_update";
    /**
     * Language codes compared against Locale.getDefault().getLanguage(), which returns two-letter
     * codes such as "fr".
     */
    private static List<String> mNewLanguages;

    static {
        mNewLanguages = new ArrayList<>();
        mNewLanguages.add("fr");
        mNewLanguages.add("de");
    }

    private final IntentFilter mFetchFilter = new IntentFilter("com.miribex.FETCH_MATERIAL_SERVICE");
    private final BroadcastReceiver mFetchReceiver = new FetcherMaterialReceiver();
    private WheelDialog mWheelDialog;

    public void displayUpdateIfNeeded(final Context context) {
        // True until the first material fetch has run; defaults to true when never written.
        boolean hasToFetch = Utility.getPrivatePreferences(context).getBoolean("service_materials_fetch", true);
        boolean wasUpdated = Utility.getPreferenceByKey(context, LANG_UPDATE_ASKED_PREFS_KEY, false);

        // The prompt needs a listed language, no earlier prompt and a completed first fetch. Every
        // other case sets the flag, so a French device whose first fetch is still pending is
        // marked as asked and never prompted later.
        if (mNewLanguages.contains(Locale.getDefault().getLanguage()) && !wasUpdated && !hasToFetch) {
            displayUpdatePopup(context);
        } else {
            Utility.getPrivateEditor(context).putBoolean(LANG_UPDATE_ASKED_PREFS_KEY, true).apply();
        }
    }

    private void displayUpdatePopup(final Context context) {
        AlertDialog.Builder alert = new AlertDialog.Builder(context);
        alert.setMessage(R.string.new_language_supported);
        alert.setPositiveButton(R.string.update_material_db, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                displaySyncPopup(context);
            }
        });
        AlertDialog alertDialog = alert.create();
        alertDialog.show();
    }

    private void displaySyncPopup(Context context) {
        // The flag is written before the data is deleted, so the prompt does not come back even if
        // the new fetch fails.
        Utility.getPrivateEditor(context).putBoolean(LANG_UPDATE_ASKED_PREFS_KEY, true).apply();
        // The context must be an Activity here, or this cast throws.
        mWheelDialog = new WheelDialog((Activity) context);
        mWheelDialog.show();

        // Null selection deletes every material row before the refetch.
        context.getContentResolver().delete(RecyclableContract.RecyclableMaterialEntry.CONTENT_URI, null, null);
        // Other contexts get the deletion but no fetch request from this method.
        if (context instanceof MainActivity) {
            ((MainActivity) context).getMaterialNetManager().resetFetchServiceChecker(context);
            ((MainActivity) context).getMaterialNetManager().askForMaterialService();
        }
    }

    public BroadcastReceiver getFetchReceiver() {
        return mFetchReceiver;
    }

    public IntentFilter getFetchFilter() {
        return mFetchFilter;
    }

    // This private class is for handling the Intent coming from the IntentService
    private class FetcherMaterialReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Null when no sync popup was opened on this instance before the broadcast arrived.
            if (mWheelDialog != null) {
                mWheelDialog.dismiss();
            }

            // A missing "with_error" extra reads as false and counts as success.
            boolean withError = intent.getExtras().getBoolean("with_error");
            if (withError) {
                BusWrapper.getInstance().post(new BusWrapper.BusResponse(R.string.update_failure, BusWrapper.LANGUAGE_UPDATE_ACTION, false));
            } else {
                BusWrapper.getInstance().post(new BusWrapper.BusResponse(R.string.update_success, BusWrapper.LANGUAGE_UPDATE_ACTION, true));
            }
        }
    }

}
