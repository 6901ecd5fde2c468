/*
 * Checks a round trip through the generated English recyclables client against a local backend: a
 * bean is inserted, read back by the id that the insert returns, and found as the only listed
 * item. BackendRule starts a fresh server for each test, so the list starts empty and a count of
 * one holds.
 */
package com.appspot.steadfast_baton_708.recyclableEnBeanEndpoint;

import com.appspot.steadfast_baton_708.recyclableEnBeanEndpoint.model.RecyclableEnBean;
import com.google.api.client.extensions.android.http.AndroidHttp;
import com.google.api.client.extensions.android.json.AndroidJsonFactory;
import com.quarefen.yoreciclable.BackendRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class RecyclableEnBeanEndpointTest {

    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void insertedBeanIsReadBackByIdAndListed() throws Exception {
        // setRootUrl replaces the client's default root URL with the rule's server, whose URL is
        // known only after it starts.
        RecyclableEnBeanEndpoint endpoint = new RecyclableEnBeanEndpoint.Builder(
                AndroidHttp.newCompatibleTransport(), new AndroidJsonFactory(), null)
                .setRootUrl(backend.server.rootUrl()).build();
        RecyclableEnBean bean = new RecyclableEnBean();
        bean.setName("paper");
        bean.setIsRecyclable(1);

        // The id comes from the insert's answer; the get and the final list check both depend on
        // it.
        Long id = endpoint.insertRecyclableEnBean(bean).execute().getId();
        RecyclableEnBean read = endpoint.getRecyclableEnBean(id).execute();
        List<RecyclableEnBean> listed = endpoint.getEnRecyclables().execute().getItems();

        assertEquals("paper", read.getName());
        assertEquals(Integer.valueOf(1), read.getIsRecyclable());
        assertEquals(1, listed.size());
        assertEquals(id, listed.get(0).getId());
    }
}
