/*
 * Robolectric tests of SyncAdapter against a backend held by BackendRule. Each test seeds the
 * server through EndpointsHelper endpoints and runs a sync, either directly through
 * `onPerformSync` or through the bound SyncService. It then checks the local materials (read in
 * name order), the notifications and the stored sync day. The default Locale selects which server
 * list a sync reads, so tests set it and `restoreLocale` puts it back. The notification-type
 * preference decides whether the new-materials notification lists each material.
 */
package com.quarefen.yoreciclable;

import android.accounts.Account;
import android.app.Application;
import android.app.Notification;
import android.content.ContentProviderOperation;
import android.content.ContentProviderResult;
import android.content.ContentValues;
import android.content.Context;
import android.content.ISyncAdapter;
import android.content.ISyncContext;
import android.content.Intent;
import android.content.OperationApplicationException;
import android.content.SyncResult;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Process;
import android.preference.PreferenceManager;

import com.quarefen.yoreciclable.accounts.DummyAccountService;
import com.quarefen.yoreciclable.database.BaseRecyclableDictionary;
import com.quarefen.yoreciclable.database.RecyclableContract;
import com.quarefen.yoreciclable.database.RecyclableContract.RecyclableMaterialEntry;
import com.quarefen.yoreciclable.network.EndpointsHelper;
import com.quarefen.yoreciclable.network.MaterialsNetManager;
import com.quarefen.yoreciclable.provider.RecyclableContentProvider;
import com.quarefen.yoreciclable.server.materialBeanEnglishApi.model.MaterialBeanEnglish;
import com.quarefen.yoreciclable.server.materialBeanEspanishApi.model.MaterialBeanEspanish;
import com.quarefen.yoreciclable.server.materialDeleteableBeanApi.model.MaterialDeleteableBean;
import com.quarefen.yoreciclable.utils.Utility;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBinder;
import org.robolectric.shadows.ShadowNotificationManager;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SyncAdapterTest {

    @Rule
    public BackendRule backend = new BackendRule();

    /**
     * Captured when the test instance is built, before any test changes the default, so
     * restoreLocale can return to it.
     */
    private final Locale deviceLocale = Locale.getDefault();
    private final Account account = DummyAccountService.getAccount(Utility.ACCOUNT_TYPE);
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // SyncService keeps one adapter for the process, built on an earlier test's application.
        Field adapter = SyncService.class.getDeclaredField("mAdapter");
        adapter.setAccessible(true);
        // A null first argument to `Field.set` targets the static field; the service then builds a
        // fresh adapter on this test's application.
        adapter.set(null, null);
    }

    @After
    public void restoreLocale() {
        Locale.setDefault(deviceLocale);
    }

    /** Stores the server's present date as the last sync; materials added after it are new. */
    private void syncedUpToNow() throws Exception {
        // The sleep puts later server inserts strictly after the saved date, so only they count as
        // new.
        MaterialsNetManager.saveServerDate(app, EndpointsHelper.getEnEndpoint().getAll().execute().getUpdateDay());
        Thread.sleep(5);
    }

    private void notificationType(String type) {
        // `commit()` writes synchronously, so the adapter reads the new type as soon as the sync
        // starts.
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putString(app.getString(R.string.notification_type_key), type).commit();
    }

    private void sync() {
        // Runs the sync on the test thread with no service, binder or provider client. The
        // SyncResult it fills is discarded.
        new SyncAdapter(app, true).onPerformSync(account, new Bundle(),
                RecyclableContract.CONTENT_AUTHORITY, null, new SyncResult());
    }

    private List<String> localNames() {
        // Sorted by name so tests can compare whole ordered lists.
        Cursor c = app.getContentResolver().query(RecyclableMaterialEntry.CONTENT_URI, null, null, null, "name");
        List<String> names = new ArrayList<>();
        while (c.moveToNext()) {
            names.add(c.getString(c.getColumnIndex("name")));
        }
        c.close();
        return names;
    }

    private ShadowNotificationManager notifications() {
        return shadowOf((android.app.NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));
    }

    @Test
    public void syncThroughTheServiceAddsNewRemovesDeletableAndNotifies() throws Exception {
        // Type "2" asks for per-material lines in the notification. "jar" is on the server before
        // the saved date, so it is not new; "can" is added after it.
        Locale.setDefault(Locale.ENGLISH);
        notificationType("2");
        EndpointsHelper.getEnEndpoint().insert(new MaterialBeanEnglish().setName("jar")
                .setParentId(0).setIsRecyclable(1).setIsDeletable(1)).execute();
        syncedUpToNow();
        // Kept to check that a successful sync moves the stored server date forward.
        long lastServerDate = MaterialsNetManager.getServerDate(app).getValue();
        EndpointsHelper.getEnEndpoint().insert(new MaterialBeanEnglish().setName("can")
                .setParentId(0).setIsRecyclable(1).setIsDeletable(1)).execute();
        BaseRecyclableDictionary.insertBasicValues(app);
        String paper = app.getString(R.string.paper_name);
        // Paper is stored locally by insertBasicValues and listed on the delete endpoint for
        // English, so this sync must remove it.
        EndpointsHelper.getDeleteEndpoint().insert(new MaterialDeleteableBean().setName(paper)
                .setLanguage("en").setCanBeDeleted(0)).execute();

        // The system binds the sync service and starts a sync on the adapter it hands back.
        IBinder binder = Robolectric.buildService(SyncService.class).create().get()
                .onBind(new Intent("android.content.SyncAdapter"));
        // A one-element array lets the anonymous callback hand the result back.
        final SyncResult[] finished = new SyncResult[1];
        // The binder call is made as the system's uid, as the platform's sync manager would make
        // it.
        ShadowBinder.setCallingUid(Process.SYSTEM_UID);
        ISyncAdapter.Stub.asInterface(binder).startSync(new ISyncContext.Stub() {
            @Override
            public void sendHeartbeat() {
            }

            @Override
            public void onFinished(SyncResult result) {
                finished[0] = result;
            }
        }, RecyclableContract.CONTENT_AUTHORITY, account, new Bundle());
        // `startSync` can return before the sync finishes, so the test idles the main looper until
        // onFinished has run.
        TestWait.until(() -> finished[0] != null);

        List<String> names = localNames();
        assertTrue(names.contains("can"));
        assertFalse(names.contains("jar") || names.contains(paper));
        assertTrue(MaterialsNetManager.getServerDate(app).getValue() > lastServerDate);
        // Notification id 2 reports added materials and id 1 reports removed ones.
        Notification added = notifications().getNotification(2);
        assertEquals("1 new material", added.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // One line per new material: its name and the recyclable label.
        assertArrayEquals(new String[]{"can: " + app.getString(R.string.is_recyclable)},
                Arrays.stream(added.extras.getCharSequenceArray(Notification.EXTRA_TEXT_LINES))
                        .map(CharSequence::toString).toArray());
        Notification removed = notifications().getNotification(1);
        assertEquals("1 material removed", removed.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
    }

    @Test
    public void aMaterialAlreadyStoredDoesNotStopTheSync() throws Exception {
        Locale.setDefault(Locale.ENGLISH);
        // Type "1" gives a notification with no per-material lines.
        notificationType("1");
        syncedUpToNow();
        for (String name : new String[]{"paper cup", "egg carton", "bubble wrap"}) {
            EndpointsHelper.getEnEndpoint().insert(new MaterialBeanEnglish().setName(name)
                    .setParentId(0).setIsRecyclable(1).setIsDeletable(1)).execute();
        }
        // A push already stored one of them.
        ContentValues eggCarton = MaterialsNetManager.createEnRecyclableItem(
                new MaterialBeanEnglish().setName("egg carton").setId(9L)
                        .setParentId(0).setIsRecyclable(1).setIsDeletable(1));
        app.getContentResolver().insert(RecyclableMaterialEntry.CONTENT_URI, eggCarton);

        sync();

        // Exactly three names, so the pre-stored egg carton was not added twice. The notification
        // still counts all three server materials as new.
        assertEquals(Arrays.asList("bubble wrap", "egg carton", "paper cup"), localNames());
        assertEquals("3 new materials", notifications().getNotification(2).extras
                .getCharSequence(Notification.EXTRA_TEXT).toString());
        // A sync that met a stored material still records today as the sync day.
        assertEquals(Utility.getTodayDate(app), syncDay());
    }

    @Test
    public void aFailedFetchKeepsTheSyncDay() {
        // The preset day must survive a failed fetch on each of the English, Spanish and
        // other-language paths.
        Utility.getPrivateEditor(app).putString("material_sync_day", "01/01/2020").commit();
        backend.server.stop();
        for (Locale language : new Locale[]{Locale.ENGLISH, new Locale("es"), Locale.FRENCH}) {
            Locale.setDefault(language);
            sync();
            assertEquals("01/01/2020", syncDay());
        }
    }

    /** The app's provider on a storage that refuses every batch. */
    public static class RefusingProvider extends RecyclableContentProvider {
        @Override
        public ContentProviderResult[] applyBatch(ArrayList<ContentProviderOperation> operations)
                throws OperationApplicationException {
            throw new OperationApplicationException("storage refused the batch");
        }
    }

    @Test
    public void materialsOfARefusedBatchComeAgainWithTheNextSync() throws Exception {
        Locale.setDefault(Locale.ENGLISH);
        syncedUpToNow();
        EndpointsHelper.getEnEndpoint().insert(new MaterialBeanEnglish().setName("can")
                .setParentId(0).setIsRecyclable(1).setIsDeletable(1)).execute();
        ProviderInfo provider = new ProviderInfo();
        // Registering under the app's authority makes later resolver calls reach this provider
        // instead of the earlier one.
        provider.authority = RecyclableContract.CONTENT_AUTHORITY;

        Robolectric.buildContentProvider(RefusingProvider.class).create(provider);
        // The refused batch leaves "can" unstored. The next sync, on the app's own provider, must
        // fetch it again, so the refusal did not move the point from which materials count as new.
        sync();
        assertFalse(localNames().contains("can"));
        Robolectric.buildContentProvider(RecyclableContentProvider.class).create(provider);
        sync();
        assertTrue(localNames().contains("can"));
    }

    private String syncDay() {
        // The day of the last sync, read from the app's private preferences.
        return Utility.getPrivatePreferences(app).getString("material_sync_day", null);
    }

    @Test
    public void otherLanguagesSyncFromTheirOwnListsWithASimpleNotification() throws Exception {
        // Spanish reads its own endpoint, and French goes through the language endpoint with "fr".
        // Each language sets its own saved date first, so only the item inserted next is new.
        notificationType("1");

        Locale.setDefault(new Locale("es"));
        syncedUpToNow();
        EndpointsHelper.getEsEndpoint().insert(new MaterialBeanEspanish().setName("lata")
                .setParentId(0).setIsRecyclable(1).setIsDeletable(1)).execute();
        sync();
        Locale.setDefault(Locale.FRENCH);
        syncedUpToNow();
        EndpointsHelper.getLanguageEndpoint().insert("fr", "canette", 1).execute();
        sync();

        assertEquals(Arrays.asList("canette", "lata"), localNames());
        Notification added = notifications().getNotification(2);
        assertEquals("1 new material", added.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // Notification 2 shows the last sync's count. Type "1" adds no text lines.
        assertNull(added.extras.getCharSequenceArray(Notification.EXTRA_TEXT_LINES));
    }
}
