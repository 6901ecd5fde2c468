/*
 * Holds shared integer status codes for material categories, plus the string keys and the path
 * used for material searches.
 */
package com.miribex.awshare;

public class Constants {

    //status-codes
    public static final int NO_RECYCLABLE_ID = 0;
    public static final int RECYCLABLE_ID = 1;
    public static final int ORGANIC_ID = 2;
    /**
     * Negative, so it never collides with the non-negative category codes 0 to 2 above.
     */
    public static final int NOT_FOUND_ID = -1;

    //other-values
    public static final String QUERY_KEY = "query";
    public static final String SEARCH_COUNT_KEY = "s_count";
    public static final String MATERIAL_TYPE_KEY = "type";
    public static final String NAME_KEY = "name";
    public static final String MATERIAL_SEARCH_PATH = "/material_search";

    //Don't allow instantiating
    private Constants(){

    }
}
