/*
 * Exposes the local "material" and "places" SQLite tables, plus search suggestions drawn from
 * material names, to other components through content URIs. Each operation first runs the URI
 * through the shared static UriMatcher, then uses the matched code to pick the table and branch,
 * and throws UnsupportedOperationException for any other path. Reads go straight to the database
 * helper created in onCreate. Inserts, deletes and updates notify content observers on the
 * affected URI so that cursors watching it can reload. getType maps the same match codes to MIME
 * strings under this provider's authority.
 */
package com.quarefen.yoreciclable.provider;

import android.app.SearchManager;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.MatrixCursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;
import android.provider.BaseColumns;

import com.quarefen.yoreciclable.database.RecyclableContract;
import com.quarefen.yoreciclable.database.RecyclableDbHelper;

import java.util.HashMap;
import java.util.Map;

public class RecyclableContentProvider extends ContentProvider {

    private static final String TAG = RecyclableContentProvider.class.getSimpleName();
    /**
     * Match codes returned by the UriMatcher; each one is a separate switch case in query,
     * getType, insert, delete and update, so the values only need to be distinct.
     */
    private static final int MATERIAL = 100;
    private static final int MATERIAL_ID = 101;
    private static final int PLACES = 200;
    private static final int SUGGEST_ID = 500;
    private static final String MATCH_SELECTION_SCHEME = " = ?";
    private static final String UNKNOWN_URI = "Unknown uri: ";

    private static final String[] SUGGEST_COLUMNS = {
            BaseColumns._ID,
            SearchManager.SUGGEST_COLUMN_TEXT_1
    };

    /**
     * Column map for the suggestion query. SQLiteQueryBuilder rewrites each requested column
     * through it, so asking for suggest_text_1 selects "name AS suggest_text_1", and a requested
     * column missing from the map is rejected by the builder.
     */
    private static final Map<String, String> projectionMap = new HashMap<>();

    static {
        projectionMap.put(BaseColumns._ID, "_id");
        projectionMap.put(SearchManager.SUGGEST_COLUMN_TEXT_1,
                "name" + " AS " +
                        SearchManager.SUGGEST_COLUMN_TEXT_1);
        projectionMap.put(SearchManager.SUGGEST_COLUMN_INTENT_DATA_ID,
                "_id" + " AS " +
                        SearchManager.SUGGEST_COLUMN_INTENT_DATA_ID);
    }

    private static final UriMatcher mUriMatcher = buildUriMatcher();
    private RecyclableDbHelper mDbHelper;
    private MatrixCursor mSuggestCursor = new MatrixCursor(SUGGEST_COLUMNS);


    @Override
    public boolean onCreate() {
        // Only builds the helper here, and returning true reports a successful start; the database
        // itself is reached later through getReadableDatabase or getWritableDatabase in each
        // operation.
        mDbHelper = new RecyclableDbHelper(getContext());
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
                        String sortOrder) {
        Cursor retCursor;
        // UriMatcher returns NO_MATCH for an unregistered path, which lands in the default branch
        // and throws.
        switch (mUriMatcher.match(uri)) {
            case MATERIAL:
                retCursor = (mDbHelper.getReadableDatabase().query(
                        "material",
                        projection,
                        selection,
                        selectionArgs,
                        null,
                        null,
                        sortOrder
                ));
                break;
            case MATERIAL_ID:
                retCursor = (mDbHelper.getReadableDatabase().query(
                        "material",
                        projection,
                        selection + MATCH_SELECTION_SCHEME,
                        selectionArgs,
                        null,
                        null,
                        sortOrder
                ));
                break;
            case PLACES:
                retCursor = (mDbHelper.getReadableDatabase().query(
                        "places",
                        projection,
                        selection,
                        selectionArgs,
                        null,
                        null,
                        sortOrder
                ));
                break;
            // With a projection map set and a null projection, the builder selects every mapped
            // column, which here is _id, suggest_text_1 and suggest_intent_data_id.
            case SUGGEST_ID:
                // Search suggestions: material names mapped to the suggestion columns
                if (selectionArgs != null && selectionArgs.length > 0) {
                    SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
                    qb.setTables("material");
                    qb.setProjectionMap(projectionMap);
                    retCursor = qb.query(mDbHelper.getWritableDatabase(),
                            projection, selection, selectionArgs, null, null, sortOrder);

                } else {
                    // With no selection arguments there is nothing to search for, so an empty
                    // cursor with a single column and no rows is returned instead of querying the
                    // table.
                    String[] cursorProjection = new String[1];
                    retCursor = new MatrixCursor(cursorProjection);
                }
                break;
            default:
                throw new UnsupportedOperationException(UNKNOWN_URI + uri);
        }
        return retCursor;
    }

    @Override
    public String getType(Uri uri) {
        // Types are built by concatenation, e.g. for MATERIAL_ID: "vnd.android.cursor" + ".item/"
        // + authority + "/material" gives vnd.android.cursor.item/<authority>/material, a single
        // row as opposed to the .dir list types.
        final String BASE_TYPE = "vnd";
        String type;
        String BASE_CONTENT = BASE_TYPE + ".android.cursor";
        final String SEARCH = BASE_TYPE + ".android.search";
        final String AUTHORITY = "com.quarefen.yorecyclable.provider.recyclablecontentprovider";
        String MATERIAL_TABLE = "/material";
        final String PLACES_TABLE = "/places";
        String SUGGEST = ".suggest";
        final String DIR = ".dir/";
        final String ITEM = ".item/";

        switch (mUriMatcher.match(uri)) {
            case MATERIAL:
                // For example:
                // vnd.android.cursor.dir/com.quarefen.yorecyclable.provider.recyclablecontentprovider/material.
                type = BASE_CONTENT + DIR + AUTHORITY + MATERIAL_TABLE;
                break;
            case MATERIAL_ID:
                type = BASE_CONTENT + ITEM + AUTHORITY + MATERIAL_TABLE;
                break;
            case PLACES:
                type = BASE_CONTENT + DIR + AUTHORITY + PLACES_TABLE;
                break;
            case SUGGEST_ID:
                // Yields vnd.android.cursor.dir/vnd.android.search.suggest, which carries no
                // authority or table part, unlike the other three types.
                type = BASE_CONTENT + DIR + SEARCH + SUGGEST;
                break;
            default:
                throw new UnsupportedOperationException(UNKNOWN_URI + uri);
        }
        return type;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // Only the MATERIAL and PLACES paths accept inserts; a MATERIAL_ID or suggestion URI falls
        // to the default branch and throws.
        SQLiteDatabase database = mDbHelper.getWritableDatabase();
        Uri returnUri;
        long id;
        switch (mUriMatcher.match(uri)) {
            case MATERIAL:
                // insertOrThrow throws on a failure. It returns -1 when the UNIQUE name column
                // ignores the row (ON CONFLICT IGNORE): that is no failure, the stored material
                // stays and its row is returned, with no new row to notify.
                id = database.insertOrThrow("material", null, values);
                if (id > 0) {
                    returnUri = RecyclableContract.RecyclableMaterialEntry.buildMaterialUri(id);
                } else {
                    id = DatabaseUtils.longForQuery(database, "SELECT _id FROM material WHERE name = ?",
                            new String[]{values.getAsString("name")});
                    return RecyclableContract.RecyclableMaterialEntry.buildMaterialUri(id);
                }
                break;
            case PLACES:
                // Here insert returns -1 rather than throwing on failure, so any id that is not
                // positive is turned into an SQLException.
                id = database.insert("places", null, values);
                if (id > 0) {
                    returnUri = RecyclableContract.PlacesMaterialEntry.buildMaterialUri(id);
                } else {
                    throw new SQLException("Failed to insert row into: " + uri);
                }
                break;
            default:
                throw new UnsupportedOperationException(UNKNOWN_URI + uri);
        }
        // Reached only after a row was actually created; the notification targets the new row's
        // URI rather than the table URI passed in.
        getContext().getContentResolver().notifyChange(returnUri, null);
        return returnUri;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        // Deletes run against the whole table named by the URI, and the caller's selection alone
        // limits which rows go.
        SQLiteDatabase database = mDbHelper.getWritableDatabase();
        int rowDeleted;
        switch (mUriMatcher.match(uri)) {
            case MATERIAL:
                rowDeleted = database.delete(
                        "material", selection, selectionArgs);
                break;
            case PLACES:
                rowDeleted = database.delete(
                        "places", selection, selectionArgs);
                break;
            default:
                throw new UnsupportedOperationException(UNKNOWN_URI + uri);
        }
        // SQLiteDatabase.delete returns 0 when no where clause is given even though it removes
        // every row, so a null selection always notifies; otherwise observers hear only when at
        // least one row went.
        if (selection == null || rowDeleted != 0) {
            getContext().getContentResolver().notifyChange(uri, null);
        }
        return rowDeleted;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        // As with delete, only the two table URIs are accepted, and the caller's selection alone
        // picks the rows.
        SQLiteDatabase database = mDbHelper.getWritableDatabase();
        int rowsUpdated;
        switch (mUriMatcher.match(uri)) {
            case MATERIAL:
                rowsUpdated = database.update("material",
                        values, selection, selectionArgs);
                break;
            case PLACES:
                rowsUpdated = database.update("places",
                        values, selection, selectionArgs);
                break;
            default:
                throw new UnsupportedOperationException(UNKNOWN_URI + uri);
        }
        // Observers are told only when at least one row changed, so an update matching nothing
        // triggers no reload.
        if (rowsUpdated != 0) {
            getContext().getContentResolver().notifyChange(uri, null);
        }
        return rowsUpdated;
    }

    private static String getQuery(Uri uri) {
        String rawQuery = uri.getLastPathSegment();
        rawQuery = rawQuery.toLowerCase();
        return rawQuery;
    }

    private static UriMatcher buildUriMatcher() {
        // NO_MATCH is the code returned for the root and for any path not added below.
        UriMatcher uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
        String CONTENT_AUTHORITY = "com.quarefen.yorecyclable.provider.recyclablecontentprovider";
        String BASE_URI_MATERIAL = "material";
        String ID_MATCHER = "/#";
        String SEARCH_TOKEN = "search_suggest_query";
        String BASE_URI_PLACES = "places";

        uriMatcher.addURI(CONTENT_AUTHORITY, BASE_URI_MATERIAL, MATERIAL);
        // The "/#" suffix matches only a numeric final segment, so material/5 maps to MATERIAL_ID
        // while material/abc matches nothing.
        uriMatcher.addURI(CONTENT_AUTHORITY, BASE_URI_MATERIAL + ID_MATCHER, MATERIAL_ID);
        // The suggestion code is registered for this exact path, directly under the authority.
        uriMatcher.addURI(CONTENT_AUTHORITY, SEARCH_TOKEN, SUGGEST_ID);
        uriMatcher.addURI(CONTENT_AUTHORITY, BASE_URI_PLACES, PLACES);
        return uriMatcher;
    }

}
