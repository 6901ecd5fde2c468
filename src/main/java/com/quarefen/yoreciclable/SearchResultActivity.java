/*
 * Shows whether a searched material is recyclable, not recyclable, organic or unknown, and lets
 * the user delete a found material. onCreate reads the intent extras and sends either a typed id
 * or a spoken name to its handler. Both handlers query the materials provider and pass the cursor
 * to recyclableItemDetails. That method takes the first row, records the search, picks one of four
 * views, logs an analytics event and remembers the name. The delete listener later uses that
 * remembered name to find and remove the material once the user confirms.
 */
package com.quarefen.yoreciclable;

import android.content.DialogInterface;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.quarefen.yoreciclable.database.RecyclableContract;
import com.quarefen.yoreciclable.helper.SearchHelper;
import com.quarefen.yoreciclable.manager.AnalyticsTrackerManager;
import com.quarefen.yoreciclable.manager.MaterialAsyncManager;

import java.text.Normalizer;

public class SearchResultActivity extends AppCompatActivity {

    private final static String TAG = SearchResultActivity.class.getSimpleName();

    /**
     * Intent extras: ACTION_TYPE holds WRITE_ACTION or VOICE_ACTION, and SEARCH_DATA holds the id
     * or the spoken text.
     */
    public static final String ACTION_TYPE  = "search_type";
    public static final String SEARCH_DATA  = "search_data";
    public static final int WRITE_ACTION    = 0;
    public static final int VOICE_ACTION    = 1;

    //  View elements
    private View mContainerView;
    private ImageView mMaterialTypeImage;
    private ImageButton mDeleteButton;

    /**
     * Name shown for the last result. The delete dialog looks the material up by this name.
     */
    private String mCurrentMaterialName = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_result);
        Toolbar toolbar = ( Toolbar ) findViewById( R.id.toolbar );
        setSupportActionBar(toolbar);

        mContainerView = findViewById( R.id.result_container );
        mMaterialTypeImage = (ImageView) findViewById( R.id.type_material_image );
        mDeleteButton = (ImageButton) findViewById( R.id.delete_material_button );
        mDeleteButton.setOnClickListener( mDeleteListener );

        if( getSupportActionBar() != null ) {
            getSupportActionBar().setDisplayHomeAsUpEnabled( true );
            getSupportActionBar().setTitle("");
        }

        // The intent must carry extras. A missing ACTION_TYPE reads as 0, which is WRITE_ACTION,
        // and any value other than 0 takes the voice path.
        Bundle args = getIntent().getExtras();
        int action = args.getInt( ACTION_TYPE );

        if( action == WRITE_ACTION )
            handleWriteSearch( args.getString( SEARCH_DATA ) );
        else
            handleVoiceSearch( args.getString( SEARCH_DATA ) );
    }

    /**
     * data must be a decimal id such as "42"; Long.parseLong throws NumberFormatException on
     * anything else.
     */
    private void handleWriteSearch( String data ) {
        Uri uri = RecyclableContract.RecyclableMaterialEntry.buildMaterialUri(Long.parseLong(data));
        Cursor c = getContentResolver().query(uri,
                null,
                "_id",
                new String[]{data},
                null);
        recyclableItemDetails(c);
    }

    private void handleVoiceSearch( String data ) {
        // Strip accents so the name matches the stored one
        String materialName = Normalizer.normalize(data, Normalizer.Form.NFD);
        // NFD splits an accented letter into its base letter and a combining mark. This line drops
        // the mark along with every other non-ASCII character, so "cartón" becomes "carton".
        materialName = materialName.replaceAll("[^\\p{ASCII}]", "" );

        // No wildcards are added, so the spoken text must match a whole stored name as a LIKE
        // pattern.
        Cursor c = getContentResolver().query(RecyclableContract.RecyclableMaterialEntry.CONTENT_URI,
                null,
                "name LIKE ?",
                new String[] { materialName },
                null);

        recyclableItemDetails( c, materialName );
    }

    /**
     * Used by the typed path, which has no name to fall back on. An unmatched id therefore shows
     * an empty title.
     */
    public void recyclableItemDetails(Cursor c ) {
        recyclableItemDetails( c, "" );
    }

    public void recyclableItemDetails(Cursor c, String materialName ) {

        // Stays -1 when the cursor is null or empty, and the search is still saved with that code
        // as text. The switch sends the three known codes to their views and any other value to
        // the not-found view.
        int recyclable = -1;

        if( c != null && c.getCount() > 0 ) {
            c.moveToFirst();

            // Only the first row counts, and its stored name replaces the searched text.
            materialName = c.getString(c.getColumnIndex("name"));
            recyclable = c.getInt(c.getColumnIndex("is_recyclable"));
        }

        // Set toolbar title
        if( getSupportActionBar() != null )
            getSupportActionBar().setTitle( materialName );

        // save data
        SearchHelper.saveSearches(this, new SearchHelper.SearchItem( materialName, String.valueOf( recyclable ) ) );

        switch ( recyclable ) {
            case SpecificRecyclableFragment.NO_RECYCLABLE:
                setNoRecyclableView();
                break;
            case SpecificRecyclableFragment.IS_RECYCLABLE:
                setRecyclableView();
                break;
            case SpecificRecyclableFragment.IS_ORGANIC:
                setOrganicView();
                break;
            default:
                setNotFoundView();
                break;
        }

        AnalyticsTrackerManager.trackEvent((MainApplication) getApplication(),
                "Material Search",
                "Search",
                materialName);

        mCurrentMaterialName = materialName;

        // Closed only after every value has been read from it.
        if (c != null) {
            c.close();
        }
    }

    /**
     * Each of the four view setters sets the background, the icon and the accessibility
     * description. Only the not-found view hides the delete button, because there is then no
     * stored material to delete.
     */
    private void setRecyclableView() {
        mContainerView.setBackgroundColor( getResources().getColor( R.color.green_tick ) );
        mMaterialTypeImage.setImageResource( R.drawable.ic_tick );
        mDeleteButton.setVisibility( View.VISIBLE );
        mMaterialTypeImage.setContentDescription( getString(R.string.is_recyclable) );
    }

    private void setNoRecyclableView() {
        mContainerView.setBackgroundColor( getResources().getColor( R.color.red_cross ) );
        mMaterialTypeImage.setImageResource( R.drawable.ic_cross );
        mDeleteButton.setVisibility( View.VISIBLE );
        mMaterialTypeImage.setContentDescription( getString( R.string.not_recyclable ) );
    }

    private void setOrganicView() {
        mContainerView.setBackgroundColor(getResources().getColor( R.color.lime_org ) );
        mMaterialTypeImage.setImageResource( R.drawable.ic_organic );
        mDeleteButton.setVisibility( View.VISIBLE );
        mMaterialTypeImage.setContentDescription( getString( R.string.is_organic ) );
    }

    private void setNotFoundView() {
        mContainerView.setBackgroundColor( getResources().getColor( R.color.deep_purple ) );
        mMaterialTypeImage.setImageResource( R.drawable.ic_question );
        mDeleteButton.setVisibility( View.INVISIBLE );
        mMaterialTypeImage.setContentDescription( getString( R.string.unknown ) );
    }


    /**
     * Asks for confirmation, then queries the material again by exact name. If the row still
     * exists, it is removed through MaterialAsyncManager and from the local provider, and a
     * snackbar confirms it. If no row matches, nothing is deleted and no message shows.
     */
    private View.OnClickListener mDeleteListener = new View.OnClickListener() {
        @Override
        public void onClick(final View view) {

            AnalyticsTrackerManager.trackEvent((MainApplication) getApplication(),
                    "Action Button",
                    "Click",
                    "Delete material");

            AlertDialog.Builder builder = new AlertDialog.Builder(SearchResultActivity.this);
            builder.setTitle(R.string.delete_title)
                    .setMessage(R.string.delete_material_desc)
                    .setPositiveButton(R.string.delete, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {

                            Cursor c = getContentResolver().query(RecyclableContract.RecyclableMaterialEntry.CONTENT_URI,
                                    null,
                                    "name == ?",
                                    new String[] {mCurrentMaterialName},
                                    null);

                            if( c != null && c.getCount() > 0 ) {
                                c.moveToFirst();
                                // Column 3 of the full-projection row is read as the name passed
                                // to both deletions.
                                String materialName = c.getString(3);
                                MaterialAsyncManager.deleteRecyclable( materialName );

                                SearchResultActivity.this.getContentResolver().
                                        delete(RecyclableContract.RecyclableMaterialEntry.CONTENT_URI,
                                                "name == ?",
                                                new String[]{materialName});

                                c.close();

                                Snackbar.make( view, getString(R.string.deleted_material_notif, materialName) , Snackbar.LENGTH_SHORT ).show();
                            }
                        }
                    });

            AlertDialog dialog = builder.create();
            dialog.show();
        }
    };
}
