/*
 * Seeds the material table through the content resolver with five base materials, whose names come
 * from string resources in the current locale. A preference flag under BASIC_SAVED_KEY keeps the
 * seeding to once unless updateBasicValues clears it. The last seen language is kept under
 * LANGUAGE_KEY so a language change can be detected and the material rows deleted. getBasicPlaces
 * builds two sample place rows.
 */
package com.quarefen.yoreciclable.database;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;

import com.quarefen.yoreciclable.R;
import com.quarefen.yoreciclable.utils.Utility;

import java.util.Locale;

public class BaseRecyclableDictionary {
    private static final String BASIC_SAVED_KEY = "basic_saved";
    private static final String LANGUAGE_KEY = "language";
    public static final int TRUE = 1;
    public static final int FALSE = 0;

    /**
     * Builds five rows whose parent id equals the material id, 0 to 4; all are recyclable and not
     * deletable, and the picture is an empty string because that column is NOT NULL.
     */
    public static ContentValues[] getBasicValues( Context context ) {
        final ContentValues cv1 = new ContentValues();
        cv1.put( RecyclableContract.PARENT_MATERIAL_ID, 0 );
        cv1.put( RecyclableContract.MATERIAL_ID , 0  );
        cv1.put( RecyclableContract.NAME_COLUMN , context.getString( R.string.paper_name ) );
        cv1.put( RecyclableContract.DELETE_COLUMN , FALSE);
        cv1.put( RecyclableContract.PICTURE_NAME_COLUMN , "" );
        cv1.put( RecyclableContract.IS_RECYCLABLE_COLUMN , TRUE );

        final ContentValues cv2 = new ContentValues();
        cv2.put( RecyclableContract.PARENT_MATERIAL_ID, 1 );
        cv2.put( RecyclableContract.MATERIAL_ID , 1  );
        cv2.put( RecyclableContract.NAME_COLUMN , context.getString( R.string.plastic_name ) );
        cv2.put( RecyclableContract.DELETE_COLUMN , FALSE);
        cv2.put( RecyclableContract.PICTURE_NAME_COLUMN , "" );
        cv2.put( RecyclableContract.IS_RECYCLABLE_COLUMN , TRUE );

        final ContentValues cv3 = new ContentValues();
        cv3.put( RecyclableContract.PARENT_MATERIAL_ID, 2 );
        cv3.put( RecyclableContract.MATERIAL_ID , 2  );
        cv3.put( RecyclableContract.NAME_COLUMN , context.getString( R.string.metal_name ) );
        cv3.put( RecyclableContract.DELETE_COLUMN , FALSE);
        cv3.put( RecyclableContract.PICTURE_NAME_COLUMN , "" );
        cv3.put( RecyclableContract.IS_RECYCLABLE_COLUMN , TRUE );

        final ContentValues cv4 = new ContentValues();
        cv4.put( RecyclableContract.PARENT_MATERIAL_ID, 3 );
        cv4.put( RecyclableContract.MATERIAL_ID , 3  );
        cv4.put( RecyclableContract.NAME_COLUMN , context.getString( R.string.glass ) );
        cv4.put( RecyclableContract.DELETE_COLUMN , FALSE);
        cv4.put( RecyclableContract.PICTURE_NAME_COLUMN , "" );
        cv4.put( RecyclableContract.IS_RECYCLABLE_COLUMN , TRUE );

        final ContentValues cv5 = new ContentValues();
        cv5.put( RecyclableContract.PARENT_MATERIAL_ID, 4 );
        cv5.put( RecyclableContract.MATERIAL_ID , 4  );
        cv5.put( RecyclableContract.NAME_COLUMN , context.getString( R.string.textil_name ) );
        cv5.put( RecyclableContract.DELETE_COLUMN , FALSE);
        cv5.put( RecyclableContract.PICTURE_NAME_COLUMN , "" );
        cv5.put( RecyclableContract.IS_RECYCLABLE_COLUMN , TRUE );

        // Rows are inserted in this order, so textile (id 4) is inserted before glass (id 3) and
        // gets the lower _ID.
        return new ContentValues[]{ cv1 , cv2, cv3, cv5, cv4};
    }

    /**
     * Both rows use literal text, hold their materials as one TEXT value, and share the same
     * coordinates.
     */
    public static ContentValues[] getBasicPlaces(){
        final ContentValues cv1 = new ContentValues();
        cv1.put( RecyclableContract.PLACE, "Recycle everythig" );
        cv1.put( RecyclableContract.ADDRESS, "Fake Street" );
        cv1.put( RecyclableContract.MATERIALS, "[plastic, paper]" );
        cv1.put( RecyclableContract.DATE, "Monday 18pm" );
        cv1.put( RecyclableContract.LATITUD , -34.5507 );
        cv1.put( RecyclableContract.LONGITUD , -58.4798 );

        final ContentValues cv2 = new ContentValues();
        cv2.put( RecyclableContract.PLACE, "PAPAROLo" );
        cv2.put( RecyclableContract.ADDRESS, "True street" );
        cv2.put( RecyclableContract.MATERIALS, "[plastic, paper]" );
        cv2.put( RecyclableContract.DATE, "Monday 18pm" );
        cv2.put( RecyclableContract.LATITUD , -34.5507 );
        cv2.put( RecyclableContract.LONGITUD , -58.4798 );

        return new ContentValues[]{ cv1 , cv2 };
    }

    public static Integer isRecyclable(int parentId) {
        // Only the base parent ids below 5 count as recyclable: 4 gives 1 and 5 gives 0.
        return parentId < 5 ?
                TRUE:
                FALSE;
    }

    public static void insertBasicValues( Context context ) {
        boolean value = Utility.getPreferenceByKey( context , BASIC_SAVED_KEY , false );
        if( !value ) {
            // The flag is set before the inserts, so the seeding is not repeated later even if an
            // insert fails.
            Utility.getPrivateEditor( context ).putBoolean( BASIC_SAVED_KEY , true ).apply();
            final ContentValues[] values = getBasicValues( context );
            for( ContentValues val : values ) {
                context.getContentResolver().insert( RecyclableContract.RecyclableMaterialEntry.CONTENT_URI , val );
            }
        }
    }

    public static void updateBasicValues( Context context ){
        // Clearing the flag makes insertBasicValues seed again; the table's UNIQUE(name) ON
        // CONFLICT IGNORE drops names that already exist, so only names new in the current locale
        // are added.
        Utility.getPrivateEditor( context ).putBoolean( BASIC_SAVED_KEY , false ).commit();
        insertBasicValues( context );
    }

    private static void cleanTable( Context context ) {
        // All material rows are deleted only when the language changed; the current language is
        // stored either way.
        if( shouldCleanTable( context ) ) {
            context.getContentResolver().delete( RecyclableContract.RecyclableMaterialEntry.CONTENT_URI , null , null );
        }
        SharedPreferences.Editor editor = Utility.getPrivateEditor(context);
        editor.putString( LANGUAGE_KEY , Locale.getDefault().getLanguage() ).apply();
    }

    private static boolean shouldCleanTable( Context context ) {
        // The current language is the fallback, so with no stored value the languages match and
        // nothing is cleaned.
        String last =  Utility.getPreferenceByKey(context, LANGUAGE_KEY, Locale.getDefault().getLanguage());
        return !Locale.getDefault().getLanguage().equals( last );
    }

    public static void saveCurrentLanguage( Context context ) {
        String last = Utility.getPreferenceByKey( context, LANGUAGE_KEY, "");
        // Stores the language only the first time; later changes are left for shouldCleanTable to
        // detect.
        if( last.isEmpty() ){
            SharedPreferences.Editor editor = Utility.getPrivateEditor( context );
            editor.putString( LANGUAGE_KEY , Locale.getDefault().getLanguage() ).apply();
        }
    }
}
