/*
 * Sends a material the user created to the backend through a per-language async request, recording
 * it in a shared queue first. The device language picks the request: "en" and "ja" build an
 * English bean, "es" a Spanish bean, and any other language goes to a generic task that takes the
 * name, type and language code as strings. deleteRecyclable follows the same pattern for removals
 * and sends the name unchanged.
 */
package com.quarefen.yoreciclable.manager;

import android.os.AsyncTask;

import com.quarefen.yoreciclable.network.DeleteRecyclableAsync;
import com.quarefen.yoreciclable.network.SaveRecyclableEnAsync;
import com.quarefen.yoreciclable.network.SaveRecyclableEsAsync;
import com.quarefen.yoreciclable.network.SaveRecyclableLanguageAsync;
import com.quarefen.yoreciclable.server.materialBeanEnglishApi.model.MaterialBeanEnglish;
import com.quarefen.yoreciclable.server.materialBeanEspanishApi.model.MaterialBeanEspanish;
import com.quarefen.yoreciclable.server.materialDeleteableBeanApi.model.MaterialDeleteableBean;

import java.util.Hashtable;
import java.util.Locale;
import java.util.Map;

public class MaterialAsyncManager {

    /**
     * Name-to-type map shared with the request tasks; Hashtable synchronizes access and rejects
     * null keys and values, so item and type must be non-null.
     */
    public static Map<String, Integer> materialQueue = new Hashtable<>();

    private static final String EN = "en";
    private static final String ES = "es";
    private static final String JA = "ja";
    private static final String OTHER = "other";

    /**
     * An existing queue entry keeps its first type; for example queuing "Glass" as 1 and then
     * "glass" as 0 under "en" leaves glass mapped to 1, though both requests are still sent.
     */
    public static void sendRecyclable(String item, Integer isRecyclableByUser) {

        // Language code only, so en-GB and en-US take the same path.
        String language = Locale.getDefault().getLanguage();

        // The English and Spanish requests carry the name lowercased, and their tasks take that
        // name off the queue.
        String queued = language.equals(EN) || language.equals(ES) || language.equals(JA)
                ? item.toLowerCase() : item;
        if (!materialQueue.containsKey(queued)) {
            materialQueue.put(queued, isRecyclableByUser);
        }

        switch (language) {
            case EN:
                sendEnItem(item, isRecyclableByUser);
                break;
            case ES:
                sendEsItem(item, isRecyclableByUser);
                break;
            case JA:
                sendEnItem(item, isRecyclableByUser);
                break;
            default:
                sendOtherItem(item, isRecyclableByUser, language);
        }
    }

    private static void sendEsItem(String item, Integer isRecyclableByUser) {
        MaterialBeanEspanish materialBeanEspanish = new MaterialBeanEspanish();
        // Only the name and the recyclable type come from the caller; the other fields are fixed
        // defaults.
        materialBeanEspanish.setParentId(0);
        materialBeanEspanish.setName(item.toLowerCase());
        materialBeanEspanish.setDescription("");
        materialBeanEspanish.setPictureName("");
        materialBeanEspanish.setIsRecyclable(isRecyclableByUser);
        materialBeanEspanish.setIsDeletable(1);
        new SaveRecyclableEsAsync().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, materialBeanEspanish);
    }

    private static void sendEnItem(String item, Integer isRecyclableByUser) {
        MaterialBeanEnglish materialBeanEnglish = new MaterialBeanEnglish();
        materialBeanEnglish.setParentId(0);
        materialBeanEnglish.setName(item.toLowerCase());
        materialBeanEnglish.setDescription("");
        materialBeanEnglish.setPictureName("");
        materialBeanEnglish.setIsRecyclable(isRecyclableByUser);
        materialBeanEnglish.setIsDeletable(1);
        new SaveRecyclableEnAsync().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, materialBeanEnglish);
    }

    private static void sendOtherItem(String item, Integer isRecyclableByUser, String language) {
        // The type travels as its decimal string, for example 1 becomes "1".
        new SaveRecyclableLanguageAsync().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, item, isRecyclableByUser.toString(), language);
    }


    public static void deleteRecyclable(String item) {
        String language = Locale.getDefault().getLanguage();
        MaterialDeleteableBean deleteableBean = new MaterialDeleteableBean();
        // The name is sent as given, not lowercased as in sendEnItem and sendEsItem.
        deleteableBean.setName(item);
        deleteableBean.setCanBeDeleted(0);
        deleteableBean.setLanguage(language);

        new DeleteRecyclableAsync().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, deleteableBean);
    }


}
