/*
 * Checks that GcmManager registers the device with the backend and stores the registration id and
 * the app version in its preferences. This is tested on a first start and when the stored id was
 * saved by an earlier app version. Registration finishes after askForToken returns, so each test
 * waits on the stored preference before comparing it with the single registration the server
 * recorded.
 */
package com.quarefen.yoreciclable.manager;

import android.app.Application;
import android.content.SharedPreferences;

import com.quarefen.yoreciclable.BackendRule;
import com.quarefen.yoreciclable.TestWait;
import com.quarefen.yoreciclable.backend.EndpointsServer.DeviceRegistration;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Locale;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class GcmManagerTest {

    @Rule
    public BackendRule backend = new BackendRule();

    private Application app;
    private SharedPreferences stored;

    @Before
    public void freshStart() throws Exception {
        app = RuntimeEnvironment.getApplication();
        stored = GcmManager.getGcmPreferences(app);
        // GcmManager keeps the first context it is given for the whole process, as on a device.
        Field initialized = GcmManager.class.getDeclaredField("mInitialized");
        initialized.setAccessible(true);
        initialized.set(null, false);
    }

    private void assertRegisteredOnce() {
        List<DeviceRegistration> registrations = backend.server.registrations();
        assertEquals(1, registrations.size());
        // The id stored locally must be the one the server received, and the language sent must be
        // the device default.
        assertEquals(registrations.get(0).regId(), stored.getString("gcm_reg_id", null));
        assertEquals(Locale.getDefault().getLanguage(), registrations.get(0).language());
        assertEquals(GcmManager.getAppVersion(app), stored.getInt("gcm_reg_version", 0));
    }

    @Test
    public void firstStartRegistersTheDeviceAndStoresTheId() throws Exception {
        GcmManager.init(app);
        GcmManager.askForToken();
        TestWait.until(() -> stored.contains("gcm_reg_id"));

        assertRegisteredOnce();
    }

    @Test
    public void anIdStoredByAnotherAppVersionIsRegisteredAgain() throws Exception {
        // A stored version one below the current one marks the id as saved by an older install,
        // and the test expects that id to be replaced.
        stored.edit().putString("gcm_reg_id", "old")
                .putInt("gcm_reg_version", GcmManager.getAppVersion(app) - 1).commit();

        GcmManager.init(app);
        GcmManager.askForToken();
        // The key exists from the start here, so the test waits for its value to change away from
        // old instead.
        TestWait.until(() -> !"old".equals(stored.getString("gcm_reg_id", null)));

        assertRegisteredOnce();
    }
}
