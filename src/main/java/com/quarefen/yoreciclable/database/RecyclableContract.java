package com.quarefen.yoreciclable.database;

import android.app.SearchManager;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.provider.BaseColumns;

public class RecyclableContract {
    public static final String CONTENT_SCHEME = "content://";
    public static final String CONTENT_AUTHORITY = "com.quarefen.yorecyclable.provider.recyclablecontentprovider";
    /**
     * Every table URI below is built on this base; it must match the provider authority.
     */
    public static final Uri BASE_CONTENT_URI = Uri.parse( CONTENT_SCHEME + CONTENT_AUTHORITY);
    /** Contain columns of the table */
    public static final String NAME_COLUMN = "name";
    public static final String DELETE_COLUMN = "deletable";
    public static final String PICTURE_NAME_COLUMN = "picture";
    public static final String IS_RECYCLABLE_COLUMN = "is_recyclable";
    /**
     * Seeded rows use equal parent and material ids, 0 to 4.
     */
    public static final String PARENT_MATERIAL_ID = "parent_material_id";
    public static final String MATERIAL_ID = "material_id";

    public static final String PLACE = "place";
    public static final String ADDRESS = "address";
    public static final String MATERIALS = "materials";
    public static final String DATE = "date";
    public static final String LATITUD = "latitud";
    public static final String LONGITUD = "longitud";

    public static final String SEARCHES_AMOUNT = "searches_amount";
    public static final String AMOUNT_OF_SEARCHES_COLUMN = "amount";

    /** Contain the Paths used */
    public static final String PATH_MATERIAL = "material";
    public static final String PATH_PLACES = "places";

    /**
     * The material path followed by the SearchManager query segment, which is the form search
     * suggestions are requested on.
     */
    public static final Uri SUGGEST_CONTENT_URI =
            BASE_CONTENT_URI.buildUpon().appendPath(PATH_MATERIAL).appendPath( SearchManager.SUGGEST_URI_PATH_QUERY ).build();

    /**
     * Collection points. The column names are shared constants defined in the outer class.
     */
    public static final class PlacesMaterialEntry implements BaseColumns {

        /**
         * The MIME type for a list of places
         */
        public static final String CONTENT_TYPE = ContentResolver.CURSOR_DIR_BASE_TYPE + "/" + CONTENT_AUTHORITY + "/" + PATH_PLACES;

        /**
         * The MIME type for a single place.
         */
        public static final String CONTENT_ITEM = ContentResolver.CURSOR_ITEM_BASE_TYPE + "/" + CONTENT_AUTHORITY + "/" + PATH_PLACES;

        /**
         * The constant with the name of the table
         */
        public static final String TABLE_NAME = "places";

        /**
         * the content URI for this table
         */
        public static final Uri CONTENT_URI = BASE_CONTENT_URI.buildUpon().appendPath( PATH_PLACES ).build();

        /**
         * All the columns from table
         */
        public static final String[] PROJECTION_ALL = {_ID, PLACE, ADDRESS, MATERIALS, DATE, LATITUD , LONGITUD };

        /**
         * Used to create the table doing a database-call
         */
        private static final String CREATE_TABLE = "CREATE TABLE " + TABLE_NAME + " ( "
                + _ID + " INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, "
                + PLACE + " TEXT NOT NULL, "
                + ADDRESS + " TEXT NOT NULL, "
                + MATERIALS + " TEXT NOT NULL, "
                + DATE + " TEXT NULL, "
                + LATITUD + " FLOAT NOT NULL, "
                + LONGITUD+ " FLOAT NOT NULL);";

        /**
         * Execute the operation to create a table
         */
        public static void onCreate( SQLiteDatabase database ) {
            database.execSQL( CREATE_TABLE );
        }

        /**
         * Drop the table and create it again
         */
        public static void onUpgrade( SQLiteDatabase database ) {
            // Every row is lost on upgrade; the table comes back empty.
            database.execSQL( "DROP TABLE IF EXISTS " + TABLE_NAME );
            onCreate( database );
        }

        /**
         * Build an Uri with an appended id to the CONTENT_URI
         *
         * @param id id of the row
         * @return An uri for the row
         */
        public static Uri buildMaterialUri( long id ) {
            // Appends the row id to the places URI, for example "places/7".
            return ContentUris.withAppendedId( CONTENT_URI , id );
        }
    }

    public static final class RecyclableMaterialEntry implements BaseColumns {
        /**
         * The MIME type for a list of materials
         */
        public static final String CONTENT_TYPE = ContentResolver.CURSOR_DIR_BASE_TYPE + "/" + CONTENT_AUTHORITY + "/" + PATH_MATERIAL;

        /**
         * The MIME type for a single material.
         */
        public static final String CONTENT_ITEM = ContentResolver.CURSOR_ITEM_BASE_TYPE + "/" + CONTENT_AUTHORITY + "/" + PATH_MATERIAL;

        /**
         * The constant with the name of the table
         */
        public static final String TABLE_NAME = "material";

        /**
         * the content URI for this table
         */
        public static final Uri CONTENT_URI = BASE_CONTENT_URI.buildUpon().appendPath( PATH_MATERIAL ).build();

        /**
         * All the columns from table
         */
        public static final String[] PROJECTION_ALL = {_ID, PARENT_MATERIAL_ID, MATERIAL_ID, NAME_COLUMN, PICTURE_NAME_COLUMN, IS_RECYCLABLE_COLUMN, DELETE_COLUMN};

        /**
         * Used to create the table doing a database-call
         */
        private static final String CREATE_TABLE = "CREATE TABLE " + TABLE_NAME + " ( "
                + _ID + " INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, "
                + PARENT_MATERIAL_ID + " INTEGER NOT NULL, "
                + MATERIAL_ID + " INTEGER NOT NULL, "
                + NAME_COLUMN + " TEXT NOT NULL, "
                + PICTURE_NAME_COLUMN + " TEXT NOT NULL, "
                + IS_RECYCLABLE_COLUMN + " INTEGER NOT NULL, "
                + DELETE_COLUMN + " INTEGER NOT NULL, "
                + "UNIQUE( " + NAME_COLUMN + " ) ON CONFLICT IGNORE );";

        /**
         * Execute the operation to create a table
         */
        public static void onCreate( SQLiteDatabase database ) {
            database.execSQL( CREATE_TABLE );
        }

        /**
         * Drop the table and create it again
         */
        public static void onUpgrade( SQLiteDatabase database ) {
            // Every row is dropped, including those added after seeding.
            database.execSQL( "DROP TABLE IF EXISTS " + TABLE_NAME );
            onCreate( database );
        }

        /**
         * Build an Uri with an appended id to the CONTENT_URI
         *
         * @param id id of the row
         * @return An uri for the row
         */
        public static Uri buildMaterialUri( long id ) {
            return ContentUris.withAppendedId( CONTENT_URI , id );
        }
    }

    /**
     * Per-date search counts. DATE may be null; the amount may not.
     */
    public static final class AmountSearchEntry implements BaseColumns {

        /**
         * The MIME type for a list of search amounts
         */
        public static final String CONTENT_TYPE = ContentResolver.CURSOR_DIR_BASE_TYPE + "/" + CONTENT_AUTHORITY + "/" + SEARCHES_AMOUNT;

        /**
         * The MIME type for a single search amount.
         */
        public static final String CONTENT_ITEM = ContentResolver.CURSOR_ITEM_BASE_TYPE + "/" + CONTENT_AUTHORITY + "/" + SEARCHES_AMOUNT;

        /**
         * The constant with the name of the table
         */
        public static final String TABLE_NAME = "amount_of_searches";

        /**
         * the content URI for this table
         */
        public static final Uri CONTENT_URI = BASE_CONTENT_URI.buildUpon().appendPath( SEARCHES_AMOUNT ).build();

        /**
         * All the columns from table
         */
        public static final String[] PROJECTION_ALL = {_ID, DATE, AMOUNT_OF_SEARCHES_COLUMN };

        /**
         * Used to create the table doing a database-call
         */
        private static final String CREATE_TABLE = "CREATE TABLE " + TABLE_NAME + " ( "
                + _ID + " INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, "
                + DATE + " TEXT NULL, "
                + AMOUNT_OF_SEARCHES_COLUMN + " INTEGER NOT NULL);";

        /**
         * Execute the operation to create a table
         */
        public static void onCreate( SQLiteDatabase database ) {
            database.execSQL( CREATE_TABLE );
        }

        /**
         * Drop the table and create it again
         */
        public static void onUpgrade( SQLiteDatabase database ) {
            // The table is recreated empty, so all counts are lost.
            database.execSQL( "DROP TABLE IF EXISTS " + TABLE_NAME );
            onCreate( database );
        }

        /**
         * Build an Uri with an appended id to the CONTENT_URI
         *
         * @param id id of the row
         * @return An uri for the row
         */
        public static Uri buildMaterialUri( long id ) {
            return ContentUris.withAppendedId( CONTENT_URI , id );
        }
    }
}
