/*
 * Holds one Otto Bus, created when the class loads and returned to every caller by getInstance,
 * together with the action codes and the BusResponse event that network tasks post on it once a
 * call finishes.
 */
package com.quarefen.yoreciclable.network;

import android.content.Context;
import android.support.annotation.StringRes;

import com.squareup.otto.Bus;

/**
 * Bus that conducted the responses form an API call through the internet
 *
 */
public class BusWrapper {

    public static Context mContext;

    /**
     * The no-argument Otto Bus enforces use from the main thread, so results are posted from
     * main-thread code such as onPostExecute.
     */
    private static final Bus instanceBus = new Bus();

    public static Bus getInstance() {
        return instanceBus;
    }

    /**
     * Codes 0 to 3 tell a BusResponse subscriber which kind of request a posted result belongs to.
     */
    public static final int SAVE_MATERIAL_ACTION = 0;
    public static final int PLACE_ACTION = 1;
    public static final int DELETE_MATERIAL_ACTION = 2;
    public static final int LANGUAGE_UPDATE_ACTION = 3;

    public static class BusResponse {
        private int stringId = -1;
        private boolean success;
        private int action;

        /**
         * The -1 default is always overwritten here, since this constructor is the only way to
         * build a response.
         */
        public BusResponse(@StringRes int response, int action, boolean success) {
            this.stringId = response;
            this.action = action;
            this.success = success;
        }

        @StringRes
        public int getStringResponse() {
            return stringId;
        }

        public boolean isSuccess() {
            return success;
        }

        public int getAction() {
            return action;
        }
    }
}
