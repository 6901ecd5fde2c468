/*
 * Keeps the user's last searches in private preferences as a JSON array string, oldest first and
 * normally at most three. saveSearches parses the stored array, adds or rotates in the new item
 * and writes it back. getLastSearches returns the parsed array to callers. SearchItem turns a name
 * and type into the object stored in each slot.
 */
package com.quarefen.yoreciclable.helper;

import android.content.Context;
import android.util.Log;

import com.quarefen.yoreciclable.utils.Utility;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SearchHelper {

    public static final String TAG = SearchHelper.class.getSimpleName();

    public static final String LAST_SEARCH_KEY = "last_search";
    public static final String SEARCH_NAME_KEY = "search_name";
    public static final String SEARCH_TYPE_KEY = "search_type";

    // LAST SEARCHES SAVE
    public static void saveSearches(Context context, SearchItem item) {
        // "[]" is used when nothing has been saved yet, so the first save starts from an empty
        // array.
        String savedString = Utility.getPreferenceByKey(context, LAST_SEARCH_KEY, "[]");
        Log.d(TAG, "SAVED JSON: " + savedString);
        try {
            // If the stored text cannot be parsed, the catch skips the write and the stored value
            // stays unchanged.
            JSONArray savedArray = new JSONArray(savedString);

            // Below three entries the item is appended, so the list is oldest-first. From three
            // on, the oldest is dropped and the item goes to the end: [A,B,C] plus D gives
            // [B,C,D]. Duplicates are not checked.
            if (savedArray.length() == 3 || savedArray.length() > 3) {
                Log.d(TAG, "SON 3");
                savedArray.put(0, savedArray.getJSONObject(1));
                savedArray.put(1, savedArray.getJSONObject(2));
                savedArray.put(2, item.convertToJSON());
            } else {
                savedArray.put(item.convertToJSON());
            }

            // apply() writes to disk asynchronously, but later reads in this process already see
            // the new value.
            Utility.getPrivateEditor(context).putString(LAST_SEARCH_KEY, savedArray.toString()).apply();

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Unparseable stored text yields an empty array instead of an exception.
     */
    public static JSONArray getLastSearches(Context context) {
        String savedString = Utility.getPreferenceByKey(context, LAST_SEARCH_KEY, "[]");
        JSONArray arraySaved;
        try {
            arraySaved = new JSONArray(savedString);
        } catch (JSONException e) {
            arraySaved = new JSONArray();
        }
        return arraySaved;
    }

    public static class SearchItem {
        public String name;
        public String type;

        public SearchItem(String name, String type) {
            this.name = name;
            this.type = type;
        }

        /**
         * Produces one stored entry, for example {"search_name": "glass", "search_type":
         * "material"}.
         */
        public JSONObject convertToJSON() throws JSONException {
            JSONObject object = new JSONObject();
            object.put(SEARCH_NAME_KEY, name);
            object.put(SEARCH_TYPE_KEY, type);
            return object;
        }
    }
}
