/*
 * Opens recyclable.db at version 1 and creates the material and places tables from their contract
 * classes. A version change runs onUpgrade, which drops and recreates both tables, so every row in
 * them is lost.
 */
package com.quarefen.yoreciclable.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Helper with the database operations
 */
public class RecyclableDbHelper extends SQLiteOpenHelper {
    /** Constants used to create the database */
    private static final int VERSION = 1;
    public static final String DATABASE_NAME = "recyclable.db";
    public RecyclableDbHelper( Context context ) {
        // The null factory gives the default cursors; raising VERSION is what triggers onUpgrade.
        super( context , DATABASE_NAME , null , VERSION );
    }

    @Override
    public void onCreate( SQLiteDatabase db ) {
        RecyclableContract.RecyclableMaterialEntry.onCreate(db);
        RecyclableContract.PlacesMaterialEntry.onCreate(db);
    }

    @Override
    public void onUpgrade( SQLiteDatabase db , int oldVersion , int newVersion ) {
        RecyclableContract.RecyclableMaterialEntry.onUpgrade( db );
        RecyclableContract.PlacesMaterialEntry.onUpgrade( db );
    }
}
