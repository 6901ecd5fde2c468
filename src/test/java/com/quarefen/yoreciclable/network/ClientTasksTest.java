/*
 * Runs RecyclableCreatorAsync and GcmRegistration as background tasks while the BackendRule server
 * runs, and checks what each returns and that the server records no device registration.
 */
package com.quarefen.yoreciclable.network;

import com.quarefen.yoreciclable.BackendRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** RecyclableCreatorAsync and GcmRegistration only build their clients: they send nothing. */
@RunWith(RobolectricTestRunner.class)
public class ClientTasksTest {

    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void tasksBuildTheirClientsAndSendNothing() throws Exception {
        // get with a ten-second limit blocks until the background work ends, and the creator task
        // must return null.
        assertNull(new RecyclableCreatorAsync().execute(RuntimeEnvironment.getApplication())
                .get(10, TimeUnit.SECONDS));
        // GcmRegistration must return an empty string for the id it is given.
        assertEquals("", new GcmRegistration().execute("device-id").get(10, TimeUnit.SECONDS));

        assertTrue(backend.server.registrations().isEmpty());
    }
}
