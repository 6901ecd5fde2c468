/*
 * Tests MaterialAsyncManager, which sends material saves and deletes to the backend for the
 * device's language and reports each outcome on the Otto bus. The test subscribes itself to
 * BusWrapper and collects every BusResponse. It also watches the static materialQueue, which holds
 * a name while its save is pending and drops it after a success. materialQueue and the default
 * Locale are shared across tests, so both are reset before and after each test, and the bus
 * subscription is removed.
 */
package com.quarefen.yoreciclable.manager;

import com.google.gson.JsonObject;
import com.quarefen.yoreciclable.BackendRule;
import com.quarefen.yoreciclable.R;
import com.quarefen.yoreciclable.TestWait;
import com.quarefen.yoreciclable.network.BusWrapper;
import com.squareup.otto.Subscribe;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MaterialAsyncManagerTest {

    @Rule
    public BackendRule backend = new BackendRule();

    /**
     * This is captured when the test object is built, so the device's default can be restored
     * after tests that change it.
     */
    private final Locale deviceLocale = Locale.getDefault();
    private final List<BusWrapper.BusResponse> responses = new ArrayList<>();

    @Subscribe
    public void onResponse(BusWrapper.BusResponse response) {
        responses.add(response);
    }

    @Before
    public void listen() {
        // The queue is cleared before registering in case an earlier test left names in it.
        MaterialAsyncManager.materialQueue.clear();
        BusWrapper.getInstance().register(this);
    }

    @After
    public void stopListening() {
        BusWrapper.getInstance().unregister(this);
        MaterialAsyncManager.materialQueue.clear();
        Locale.setDefault(deviceLocale);
    }

    private static List<String> names(List<JsonObject> materials) {
        List<String> names = new ArrayList<>();
        materials.forEach(m -> names.add(m.get("name").getAsString()));
        return names;
    }

    @Test
    public void newMaterialGoesToTheEndpointOfTheDeviceLanguage() throws Exception {
        // The assertions after the loop expect English and Japanese at the English endpoint,
        // Spanish at the Spanish one, and French at the per-language endpoint.
        String[][] sends = {{"en", "can"}, {"ja", "jar"}, {"es", "lata"}, {"fr", "canette"}};
        for (String[] languageAndName : sends) {
            Locale.setDefault(new Locale(languageAndName[0]));
            MaterialAsyncManager.sendRecyclable(languageAndName[1], 1);
            // The name is queued as soon as sendRecyclable returns, before the answer arrives.
            assertTrue(MaterialAsyncManager.materialQueue.containsKey(languageAndName[1]));
            // answered is the response count to wait for: one more than the current count, for
            // example 3 on the third pass.
            int answered = responses.size() + 1;
            TestWait.until(() -> responses.size() == answered);

            BusWrapper.BusResponse response = responses.get(answered - 1);
            assertTrue(response.isSuccess());
            assertEquals(R.string.save, response.getStringResponse());
            // A successful save takes the name off the queue.
            assertFalse(MaterialAsyncManager.materialQueue.containsKey(languageAndName[1]));
        }
        assertEquals(Arrays.asList("can", "jar"), names(backend.server.englishMaterials()));
        assertEquals(Arrays.asList("lata"), names(backend.server.spanishMaterials()));
        assertEquals(Arrays.asList("canette"), names(backend.server.languageMaterials("fr")));
        // The isRecyclable value of 1 given to sendRecyclable reaches the server as 1.
        assertEquals(1, backend.server.languageMaterials("fr").get(0).get("isRecyclable").getAsInt());
    }

    @Test
    public void typedNamesSavedTogetherAllLeaveTheQueue() throws Exception {
        Locale.setDefault(Locale.ENGLISH);
        MaterialAsyncManager.sendRecyclable("Can", 1);
        MaterialAsyncManager.sendRecyclable("Jar", 1);
        Locale.setDefault(new Locale("es"));
        MaterialAsyncManager.sendRecyclable("Lata", 1);
        // All three requests are sent before any answer is handed to the main thread.
        for (int i = 0; i < 500 && backend.server.englishMaterials().size()
                + backend.server.spanishMaterials().size() < 3; i++) {
            // This polls for at most 500 times 20 ms, about ten seconds, until the server holds
            // all three materials, and it does not fail on timeout; the wait below does.
            Thread.sleep(20);
        }
        TestWait.until(() -> responses.size() == 3);

        // The queue's contents are used as the failure message, so any names left over are shown.
        assertTrue(MaterialAsyncManager.materialQueue.toString(),
                MaterialAsyncManager.materialQueue.isEmpty());
    }

    @Test
    public void failedSaveStaysQueued() throws Exception {
        // Stopping the server makes the save fail.
        backend.server.stop();
        Locale.setDefault(Locale.ENGLISH);

        MaterialAsyncManager.sendRecyclable("can", 1);
        TestWait.until(() -> responses.size() == 1);

        assertFalse(responses.get(0).isSuccess());
        // A failed save keeps its name in the queue.
        assertTrue(MaterialAsyncManager.materialQueue.containsKey("can"));
    }

    @Test
    public void deleteRecordsTheRequestAndAnnouncesIt() throws Exception {
        Locale.setDefault(new Locale("es"));

        MaterialAsyncManager.deleteRecyclable("Botella");
        TestWait.until(() -> responses.size() == 1);

        assertEquals(R.string.deleted, responses.get(0).getStringResponse());
        // On the bus, a delete is told apart from a save by DELETE_MATERIAL_ACTION.
        assertEquals(BusWrapper.DELETE_MATERIAL_ACTION, responses.get(0).getAction());
        // The server must receive the name, the device language es, and canBeDeleted set to 0.
        JsonObject request = backend.server.deleteRequests().get(0);
        assertEquals("Botella", request.get("name").getAsString());
        assertEquals("es", request.get("language").getAsString());
        assertEquals(0, request.get("canBeDeleted").getAsInt());
    }
}
