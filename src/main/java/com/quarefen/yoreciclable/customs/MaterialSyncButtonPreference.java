/*
 * Settings entry that shows when the material list was last synced and, when that sync is stale,
 * offers to fetch the list again. At construction, init reads the saved sync date and sets
 * shouldUpdate through setSummaryUpdate. A click then either asks for confirmation and starts the
 * fetch or, when the data is fresh, only counts taps. The fetch shows a wheel dialog and reports
 * back through onSuccess or onFail, and both of them close it.
 */
package com.quarefen.yoreciclable.customs;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.preference.Preference;
import android.util.AttributeSet;

import com.quarefen.yoreciclable.R;
import com.quarefen.yoreciclable.network.MaterialsNetManager;
import com.quarefen.yoreciclable.utils.Utility;

public class MaterialSyncButtonPreference extends Preference implements MaterialsNetManager.FetchMaterialListener {
    /**
     * tapAmount and mHandlerStarted are static, so every instance shares them, and each new
     * instance resets them in init.
     */
    private static int tapAmount;
    private static boolean mHandlerStarted;
    private Handler mHandler = new Handler();
    /**
     * init replaces DAY and MONTH with integer resources that give the positions of day and month
     * in the slash-separated date. YEAR stays at index 2.
     */
    static int DAY = 0;
    static int MONTH = 1;
    static final int YEAR = 2;
    boolean shouldUpdate;
    WheelDialog mWheelDialog;

    public MaterialSyncButtonPreference(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public MaterialSyncButtonPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }


    public MaterialSyncButtonPreference(Context context) {
        super(context);
        init();
    }


    void init() {
        mHandlerStarted = false;
        tapAmount = 0;
        DAY = getContext().getResources().getInteger(R.integer.day);
        MONTH = getContext().getResources().getInteger(R.integer.month);
        // The context is cast to Activity, so this preference can only be created with an Activity
        // context.
        mWheelDialog = new WheelDialog((Activity) getContext());


        String sDate = Utility.getPreferenceByKey(getContext(), "material_sync_day", "");

        // No saved date means the list was never synced, so a sync is offered.
        if (sDate.isEmpty()) {
            shouldUpdate = true;
            sDate = getContext().getString(R.string.no_date_sync);
            setSummary(sDate);
        } else {
            setSummaryUpdate(sDate);
        }
    }

    void setSummaryUpdate(String date) {
        String[] savedDates = date.split("/");
        String[] todayDates = Utility.getTodayDate(getContext()).split("/");
        // Within the same month and year, a sync is offered only after more than three days. Saved
        // day 10 and today 14 give a gap of 4, which is stale; today 13 gives 3, which is still
        // fresh. Any change of month or year counts as stale, whatever the day gap.
        if (savedDates[YEAR].equals(todayDates[YEAR]) && savedDates[MONTH].equals(todayDates[MONTH])) {
            int savedDay = Integer.parseInt(savedDates[DAY]);
            int todayDay = Integer.parseInt(todayDates[DAY]);
            if (todayDay - savedDay > 3) {
                shouldUpdate = true;
                setSummary(getContext().getString(R.string.last_update, date));
            } else {
                shouldUpdate = false;
                setSummary(getContext().getString(R.string.updated));
            }
        } else {
            shouldUpdate = true;
            setSummary(getContext().getString(R.string.last_update, date));
        }
    }

    @Override
    protected void onClick() {
        super.onClick();
        if (shouldUpdate) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
            builder.setTitle(R.string.sync_material_title);
            builder.setMessage(R.string.sync_material_message);
            builder.setPositiveButton(R.string.sync_accept, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    updateMaterials();
                }
            });
            AlertDialog dialog = builder.create();
            dialog.show();
        } else {
            tapAmount++;
            // Taps are counted within a window that opens on the first tap. 2000 ms later
            // tapAmount drops back to 0, so only taps inside one 2 s window add up.
            if (!mHandlerStarted) {
                mHandlerStarted = true;
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        tapAmount = 0;
                        mHandlerStarted = false;
                    }
                }, 2000);
            }
        }
    }

    void updateMaterials() {
        mWheelDialog.show();
        // askForMaterials runs only while FETCH_KEY is set, so it is armed first.
        Utility.getPrivateEditor(getContext()).putBoolean(MaterialsNetManager.FETCH_KEY, true).apply();
        new MaterialsNetManager(getContext()).setListener(this).askForMaterials();
    }

    @Override
    public void onSuccess() {
        setSummary(getContext().getString(R.string.updated));
        mWheelDialog.dismiss();
    }

    @Override
    public void onFail() {
        // A failed fetch only closes the dialog; the summary keeps its earlier text.
        mWheelDialog.dismiss();
    }
}
