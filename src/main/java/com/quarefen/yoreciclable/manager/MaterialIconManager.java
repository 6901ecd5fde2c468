/*
 * Turns a comma-separated list of material keys into icon views and supplies static lookup tables
 * between material ids, icon drawables, label strings and the keys. convertToViews wraps each
 * trimmed key as one path segment of a content URI, resolves it to a material id with a UriMatcher
 * built in the constructor, and asks getIconView for an ImageView from the icons table. Results
 * are cached per recyclable id inside the instance, so each id is parsed at most once per manager.
 * getMaterialKey goes the other way, from a label string id back to its key.
 */
package com.quarefen.yoreciclable.manager;

import android.content.Context;
import android.content.UriMatcher;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.quarefen.yoreciclable.R;
import com.quarefen.yoreciclable.database.RecyclableContract;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

public class MaterialIconManager {

    private static final String TAG = MaterialIconManager.class.getSimpleName();

    /**
     * Ids 0 to 18 serve both as UriMatcher codes and as map keys; none equals UriMatcher.NO_MATCH
     * (-1), so an unknown key cannot be taken for a material.
     */
    public static final int PAPEL_ID = 0;
    public static final int CARTON_ID = 1;
    public static final int VIDRIO_ID = 2;
    public static final int PLASTICO_ID = 3;
    public static final int TETRA_BRIK_ID = 4;
    public static final int TELGOPOR_ID = 5;
    public static final int METAL_ID = 6;
    public static final int GUIAS_TEL_ID = 7;
    public static final int TEXTILES_ID = 8;
    public static final int ELECTRONICOS_ID = 9;
    public static final int ACEITE_ID = 10;
    public static final int PILAS_RECARGABLES_ID = 11;
    public static final int LATA_ID = 12;
    public static final int BRONCE_ID = 13;
    public static final int TAPITAS_ID = 14;
    public static final int IMPRESORAS_ID = 15;
    public static final int CARTUCHOS_ID = 16;
    public static final int BOTELLAS_ID = 17;
    public static final int NEUMATICOS_ID = 18;

    /**
     * Keys are matched exactly against path segments, so case and accents must agree; "Papel" or
     * "carton" match nothing.
     */
    private static final String PAPEL = "papel";
    private static final String CARTON = "cartón";
    private static final String VIDRIO = "vidrio";
    private static final String PLASTICO = "plastico";
    private static final String TETRA_BRIK = "tetra_brik";
    private static final String TELGOPOR = "telgopor";
    private static final String METAL = "metal";
    private static final String GUIAS_TEL = "guias_telefonicas";
    private static final String TEXTILES = "textiles";
    private static final String ELECTRONICOS = "electronicos";
    private static final String ACEITE = "aceite";
    private static final String PILAS_RECARGABLES = "pilas_recargables";
    private static final String LATA = "lata";
    private static final String BRONCE = "bronce";
    private static final String TAPITAS = "tapitas";
    private static final String IMPRESORAS = "impresoras";
    private static final String CARTUCHOS = "cartuchos";
    private static final String BOTELLAS = "botella";
    private static final String NEUMATICOS = "neumaticos";

    /**
     * Has an entry for exactly the 16 ids registered in buildUriMatcher, so every id
     * convertToViews resolves has a drawable; bottles share the plastic icon and cans the metal
     * one.
     */
    public static Map<Integer, Integer> icons = new Hashtable<>();

    static {
        icons.put(PAPEL_ID, R.drawable.ic_paper);
        icons.put(PLASTICO_ID, R.drawable.ic_plastic);
        icons.put(BOTELLAS_ID, R.drawable.ic_plastic);
        icons.put(CARTON_ID, R.drawable.ic_cardboard);
        icons.put(METAL_ID, R.drawable.ic_metal);
        icons.put(LATA_ID, R.drawable.ic_metal);
        icons.put(TEXTILES_ID, R.drawable.ic_textil);
        icons.put(PILAS_RECARGABLES_ID, R.drawable.ic_bateries);
        icons.put(VIDRIO_ID, R.drawable.ic_glass);
        icons.put(TAPITAS_ID, R.drawable.ic_tapita);
        icons.put(BRONCE_ID, R.drawable.ic_bronze);
        icons.put(TELGOPOR_ID, R.drawable.ic_tergopol);
        icons.put(TETRA_BRIK_ID, R.drawable.ic_tetra_pak);
        icons.put(ELECTRONICOS_ID, R.drawable.ic_electrical);
        icons.put(ACEITE_ID, R.drawable.ic_oil);
        icons.put(NEUMATICOS_ID, R.drawable.ic_tire);
    }

    /**
     * Labels for the three ids that have neither an icon nor a URI pattern.
     */
    private static Map<Integer, Integer> names = new Hashtable<>();

    static {
        names.put(GUIAS_TEL_ID, R.string.guia_tel);
        names.put(IMPRESORAS_ID, R.string.impresoras);
        names.put(CARTUCHOS_ID, R.string.cartuchos);
    }

    /**
     * Fifteen label ids, "all" first and then one per material label; the metal and plastic labels
     * shared by cans and bottles appear once each.
     */
    public static List<Integer> allNames = new ArrayList<>();

    static {
        allNames.add(R.string.all);
        allNames.add(R.string.aceite);
        allNames.add(R.string.bronce);
        allNames.add(R.string.cardboard);
        allNames.add(R.string.electronicos);
        allNames.add(R.string.metal);
        allNames.add(R.string.neumaticos);
        allNames.add(R.string.paper);
        allNames.add(R.string.plastic);
        allNames.add(R.string.bateries);
        allNames.add(R.string.tapitas);
        allNames.add(R.string.telgopor);
        allNames.add(R.string.tetra_brik);
        allNames.add(R.string.textil);
        allNames.add(R.string.glass);
    }

    /**
     * Same 16 keys as icons; LATA_ID and BOTELLAS_ID reuse the metal and plastic labels, so
     * mapping such a label back through getMaterialKey gives "metal" or "plastico", never "lata"
     * or "botella".
     */
    public static Map<Integer, Integer> mapNames = new Hashtable<>();

    static {
        mapNames.put(ACEITE_ID, R.string.aceite);
        mapNames.put(BRONCE_ID, R.string.bronce);
        mapNames.put(CARTON_ID, R.string.cardboard);
        mapNames.put(ELECTRONICOS_ID, R.string.electronicos);
        mapNames.put(METAL_ID, R.string.metal);
        mapNames.put(LATA_ID, R.string.metal);
        mapNames.put(NEUMATICOS_ID, R.string.neumaticos);
        mapNames.put(PAPEL_ID, R.string.paper);
        mapNames.put(PILAS_RECARGABLES_ID, R.string.bateries);
        mapNames.put(PLASTICO_ID, R.string.plastic);
        mapNames.put(BOTELLAS_ID, R.string.plastic);
        mapNames.put(TAPITAS_ID, R.string.tapitas);
        mapNames.put(TELGOPOR_ID, R.string.telgopor);
        mapNames.put(TETRA_BRIK_ID, R.string.tetra_brik);
        mapNames.put(TEXTILES_ID, R.string.textil);
        mapNames.put(VIDRIO_ID, R.string.glass);
    }

    private UriMatcher matcher;
    private String AUTHORITY = "com.quarefen.yorecyclable.provider.recyclablecontentprovider";
    /**
     * Views per recyclable id; entries are never removed while this manager lives.
     */
    private Map<Integer, List<View>> savedView = new Hashtable<>();
    private Context mContext;

    public MaterialIconManager(Context context) {
        mContext = context;
        matcher = buildUriMatcher();
    }

    /**
     * On a cache hit the materials argument is ignored, so changed materials for the same id
     * return the earlier views. Callers get the same View objects each time, and Android lets a
     * view have only one parent at a time. materials must be non-null when the id is not yet
     * cached.
     */
    public List<View> convertToViews(Integer recyclable_id, String materials) {

        List<View> matViews;

        if (savedView.containsKey(recyclable_id)) {
            matViews = savedView.get(recyclable_id);
        } else {
            matViews = new ArrayList<>();
            // Example: "papel, lata, foo" splits into three tokens; "papel" resolves to PAPEL_ID
            // and ic_paper, " lata" trims to LATA_ID and ic_metal, and "foo" gets NO_MATCH, is
            // logged and skipped, leaving two views. An empty string yields one empty token, which
            // matches nothing, so an empty list is cached.
            String[] mats = materials.split(",");
            for (String mat : mats) {
                View view = null;
                // A token matches only when BASE_CONTENT_URI carries the same authority as
                // AUTHORITY and no path of its own, because every pattern is a single segment
                // directly under that authority. appendEncodedPath takes the token as already
                // encoded, so a token containing a slash adds extra segments and fails to match.
                Uri uri = RecyclableContract.BASE_CONTENT_URI.buildUpon().appendEncodedPath(mat.trim()).build();

                int id = matcher.match(uri);
                // Every case calls getIconView with the matched id; the listed cases are exactly
                // the ids registered in buildUriMatcher.
                switch (id) {
                    case PAPEL_ID:
                        view = getIconView(id);
                        break;
                    case CARTON_ID:
                        view = getIconView(id);
                        break;
                    case VIDRIO_ID:
                        view = getIconView(id);
                        break;
                    case PLASTICO_ID:
                        view = getIconView(id);
                        break;
                    case TETRA_BRIK_ID:
                        view = getIconView(id);
                        break;
                    case TELGOPOR_ID:
                        view = getIconView(id);
                        break;
                    case METAL_ID:
                        view = getIconView(id);
                        break;
                    case TEXTILES_ID:
                        view = getIconView(id);
                        break;
                    case ELECTRONICOS_ID:
                        view = getIconView(id);
                        break;
                    case ACEITE_ID:
                        view = getIconView(id);
                        break;
                    case PILAS_RECARGABLES_ID:
                        view = getIconView(id);
                        break;
                    case LATA_ID:
                        view = getIconView(id);
                        break;
                    case BRONCE_ID:
                        view = getIconView(id);
                        break;
                    case TAPITAS_ID:
                        view = getIconView(id);
                        break;
                    case BOTELLAS_ID:
                        view = getIconView(id);
                        break;
                    case NEUMATICOS_ID:
                        view = getIconView(id);
                        break;
                    default:
                        Log.d(TAG, "Not found: " + mat);
                }

                if (view != null) matViews.add(view);
            }

            // Stored even when empty, so a list with no recognised keys is not parsed again.
            savedView.put(recyclable_id, matViews);
        }
        return matViews;
    }

    /**
     * id must be a key of icons: for others, such as GUIAS_TEL_ID, icons.get returns null and
     * unboxing it throws NullPointerException.
     */
    public View getIconView(int id) {
        ImageView imageView = new ImageView(mContext);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        imageView.setLayoutParams(params);
        imageView.setImageResource(icons.get(id));
        return imageView;
    }

    /**
     * Registers 16 of the 19 ids; GUIAS_TEL_ID, IMPRESORAS_ID and CARTUCHOS_ID get no pattern, so
     * their keys never resolve.
     */
    private UriMatcher buildUriMatcher() {
        UriMatcher matcher = new UriMatcher(UriMatcher.NO_MATCH);
        matcher.addURI(AUTHORITY, PAPEL, PAPEL_ID);
        matcher.addURI(AUTHORITY, CARTON, CARTON_ID);
        matcher.addURI(AUTHORITY, VIDRIO, VIDRIO_ID);
        matcher.addURI(AUTHORITY, PLASTICO, PLASTICO_ID);
        matcher.addURI(AUTHORITY, TETRA_BRIK, TETRA_BRIK_ID);
        matcher.addURI(AUTHORITY, TELGOPOR, TELGOPOR_ID);
        matcher.addURI(AUTHORITY, METAL, METAL_ID);
        matcher.addURI(AUTHORITY, TEXTILES, TEXTILES_ID);
        matcher.addURI(AUTHORITY, ELECTRONICOS, ELECTRONICOS_ID);
        matcher.addURI(AUTHORITY, ACEITE, ACEITE_ID);
        matcher.addURI(AUTHORITY, PILAS_RECARGABLES, PILAS_RECARGABLES_ID);
        matcher.addURI(AUTHORITY, LATA, LATA_ID);
        matcher.addURI(AUTHORITY, BRONCE, BRONCE_ID);
        matcher.addURI(AUTHORITY, TAPITAS, TAPITAS_ID);
        matcher.addURI(AUTHORITY, BOTELLAS, BOTELLAS_ID);
        matcher.addURI(AUTHORITY, NEUMATICOS, NEUMATICOS_ID);
        return matcher;
    }

    /**
     * Inverse of mapNames for the fourteen material labels; R.string.all and any other id return
     * "none". For example R.string.cardboard gives "cartón".
     */
    public static String getMaterialKey(int stringId) {
        switch (stringId) {
            case R.string.aceite:
                return ACEITE;
            case R.string.bateries:
                return PILAS_RECARGABLES;
            case R.string.bronce:
                return BRONCE;
            case R.string.cardboard:
                return CARTON;
            case R.string.electronicos:
                return ELECTRONICOS;
            case R.string.glass:
                return VIDRIO;
            case R.string.metal:
                return METAL;
            case R.string.neumaticos:
                return NEUMATICOS;
            case R.string.paper:
                return PAPEL;
            case R.string.plastic:
                return PLASTICO;
            case R.string.tapitas:
                return TAPITAS;
            case R.string.telgopor:
                return TELGOPOR;
            case R.string.tetra_brik:
                return TETRA_BRIK;
            case R.string.textil:
                return TEXTILES;
            default:
                return "none";
        }
    }

}
