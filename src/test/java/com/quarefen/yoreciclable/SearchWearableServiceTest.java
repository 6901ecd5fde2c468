/*
 * Robolectric tests for the watch search service, with the test acting as the watch. A connected
 * Wearable client puts the query as a "/query" data item. The test hands the changed item to the
 * service's `onDataChanged` and reads back the "/material_search" item as the answer. Setup seeds
 * the dictionary, adds "Banana peel" with type 2 and creates the service before any query is
 * asked.
 */
package com.quarefen.yoreciclable;

import android.app.Application;
import android.content.ContentValues;
import android.os.Looper;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.wearable.DataEvent;
import com.google.android.gms.wearable.DataEventBuffer;
import com.google.android.gms.wearable.DataItem;
import com.google.android.gms.wearable.DataMap;
import com.google.android.gms.wearable.DataMapItem;
import com.google.android.gms.wearable.PutDataMapRequest;
import com.google.android.gms.wearable.PutDataRequest;
import com.google.android.gms.wearable.Wearable;
import com.quarefen.yoreciclable.database.BaseRecyclableDictionary;
import com.quarefen.yoreciclable.database.RecyclableContract;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SearchWearableServiceTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final GoogleApiClient watch = new GoogleApiClient.Builder(app).addApi(Wearable.API).build();
    private SearchWearableService service;

    @Before
    public void seedAndStart() {
        BaseRecyclableDictionary.insertBasicValues(app);
        // Copies the first base row's values so the new row has the same columns, changing only
        // the name and the type value 2.
        ContentValues peel = BaseRecyclableDictionary.getBasicValues(app)[0];
        peel.put("name", "Banana peel");
        peel.put("is_recyclable", 2);
        app.getContentResolver().insert(RecyclableContract.RecyclableMaterialEntry.CONTENT_URI, peel);
        watch.connect();
        // `create()` runs only `onCreate`; queries arrive through direct `onDataChanged` calls.
        service = Robolectric.buildService(SearchWearableService.class).create().get();
    }

    /** Plays the watch: puts the query and hands the changed item to the service. */
    private DataMap ask(String query) {
        PutDataMapRequest req = PutDataMapRequest.create("/query");
        req.getDataMap().putString("query", query);
        // `await()` blocks until the put answers, so the exact stored item is what the service
        // receives.
        final DataItem item = Wearable.DataApi.putDataItem(watch, req.asPutDataRequest()).await().getDataItem();
        // A one-event buffer whose anonymous event always reports TYPE_CHANGED for the item just
        // put.
        service.onDataChanged(new DataEventBuffer(Collections.<DataEvent>singletonList(new DataEvent() {
            public int getType() {
                return TYPE_CHANGED;
            }

            public DataItem getDataItem() {
                return item;
            }
        })));
        // The put's result comes back to the service, as on a device, before the next query.
        shadowOf(Looper.getMainLooper()).idle();
        // The reply lives at a fixed path; `PutDataRequest.create` only builds its URI. A missing
        // reply returns null.
        DataItem reply = Wearable.DataApi.getDataItem(watch,
                PutDataRequest.create("/material_search").getUri()).await().getDataItem();
        return reply == null ? null : DataMapItem.fromDataItem(reply).getDataMap();
    }

    @Test
    public void accentedPartialQueryIsAnsweredWithTheMaterialType() {
        // A partial, accented "plást" is answered with the material's type and the name "plast",
        // with the accent gone.
        DataMap reply = ask("plást");

        assertEquals(BaseRecyclableDictionary.TRUE, reply.getInt("type"));
        assertEquals("plast", reply.getString("name"));
        // Upper case with an accent still finds "Banana peel" and answers its stored type 2.
        assertEquals(2, ask("PÉEL").getInt("type"));
    }

    @Test
    public void unknownQueryAnswersMinusOneAndEmptyQueryNothing() {
        // Asked first because the reply path is fixed: an earlier answer would still be readable
        // and the null check would fail.
        assertNull(ask(""));

        DataMap reply = ask("styrofoam");
        // An unknown name gets type -1 and its query echoed back as the name.
        assertEquals(-1, reply.getInt("type"));
        assertEquals("styrofoam", reply.getString("name"));
    }
}
