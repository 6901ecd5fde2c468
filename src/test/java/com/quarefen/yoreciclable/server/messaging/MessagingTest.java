/*
 * Builds the Messaging client against the BackendRule server's root URL. It checks that
 * sendMessage, sendMessageToAllEn and sendMessageToAllEs arrive as three SentMessage records,
 * tagged device, en and es, in the order of the calls.
 */
package com.quarefen.yoreciclable.server.messaging;

import com.google.api.client.extensions.android.http.AndroidHttp;
import com.google.api.client.extensions.android.json.AndroidJsonFactory;
import com.quarefen.yoreciclable.BackendRule;
import com.quarefen.yoreciclable.backend.EndpointsServer.SentMessage;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class MessagingTest {

    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void messagesReachTheDeviceAndEachLanguage() throws Exception {
        // No request initializer is passed, and setRootUrl points the client at the local server
        // instead of its default address.
        Messaging messaging = new Messaging.Builder(AndroidHttp.newCompatibleTransport(),
                new AndroidJsonFactory(), null).setRootUrl(backend.server.rootUrl()).build();

        messaging.messagingEndpoint().sendMessage("hello device").execute();
        messaging.messagingEndpoint().sendMessageToAllEn("new materials").execute();
        messaging.messagingEndpoint().sendMessageToAllEs("materiales nuevos").execute();

        // SentMessage values are compared with equals, so both the target and the text must match,
        // in order.
        assertEquals(Arrays.asList(new SentMessage("device", "hello device"),
                new SentMessage("en", "new materials"), new SentMessage("es", "materiales nuevos")),
                backend.server.messages());
    }
}
