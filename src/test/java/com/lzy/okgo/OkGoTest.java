/*
 * Runs real OkGo requests against a local MockWebServer and checks both what reaches the server
 * and what reaches MyStringCallback. send starts a request, whose callbacks must run on the main
 * looper, then sleeps and drains that looper until enough bodies or an error arrive. got and error
 * hold the outcome of the latest send only, since each send resets them. A fresh server is started
 * before each test and shut down after it.
 */
package com.lzy.okgo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import com.braravex.commonlib.net.okgo.MyStringCallback;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.Request;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
public class OkGoTest {

    private MockWebServer server;
    /**
     * Bodies delivered by the latest send in arrival order, with cached ones prefixed by cache:.
     */
    private final List<String> got = new ArrayList<String>();
    /**
     * Exception from the latest onError, or null.
     */
    private Throwable error;

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        server.start();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    private void send(Request<String, ?> request, int answers) throws Exception {
        got.clear();
        error = null;
        // The callbacks assert they run on the main looper. Robolectric runs that looper's posted
        // work only when the test thread idles it below, so without the loop nothing would be
        // delivered.
        request.execute(new MyStringCallback(RuntimeEnvironment.getApplication()) {
            @Override
            public void onSuccess(Response<String> response) {
                assertTrue(Looper.myLooper() == Looper.getMainLooper());
                got.add(response.body());
            }

            @Override
            public void onCacheSuccess(Response<String> response) {
                got.add("cache:" + response.body());
            }

            @Override
            public void onError(Response<String> response) {
                assertTrue(Looper.myLooper() == Looper.getMainLooper());
                error = response.getException();
            }
        });
        // Polls up to 200 times at 20 ms, about four seconds, and stops once answers bodies or an
        // error have come. On timeout it returns without failing, and the assertions that follow
        // fail instead.
        for (int i = 0; i < 200 && got.size() < answers && error == null; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
    }

    @Test
    public void getSendsTheParamsInTheQueryAndPostInAForm() throws Exception {
        HttpParams params = new HttpParams();
        params.put("id", "7");
        params.put("q", "a b");
        server.enqueue(new MockResponse().setBody("got"));
        send(OkGo.<String>get(server.url("/list").toString()).params(params), 1);
        assertEquals("[got]", got.toString());
        RecordedRequest get = server.takeRequest();
        assertEquals("GET", get.getMethod());
        // For GET the params become the query string, in insertion order, with the space
        // percent-encoded as %20.
        assertEquals("/list?id=7&q=a%20b", get.getPath());

        server.enqueue(new MockResponse().setBody("posted"));
        send(OkGo.<String>post(server.url("/save").toString()).params(params), 1);
        assertEquals("[posted]", got.toString());
        RecordedRequest post = server.takeRequest();
        assertEquals("POST", post.getMethod());
        // The POST body is form-encoded. Prefixing ? lets Uri parse it as a query and decode each
        // field, so the check reads values rather than their encoding.
        android.net.Uri form = android.net.Uri.parse("?" + post.getBody().readUtf8());
        assertEquals("7", form.getQueryParameter("id"));
        assertEquals("a b", form.getQueryParameter("q"));
    }

    @Test
    public void aCachedAnswerComesFirstThenTheFreshOne() throws Exception {
        String url = server.url("/cached").toString();
        server.enqueue(new MockResponse().setBody("one"));
        // Nothing is stored under key k yet, so the first request gets only the network body, one.
        send(OkGo.<String>get(url).cacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST).cacheKey("k"), 1);
        server.enqueue(new MockResponse().setBody("two"));
        // This request first delivers the stored one through onCacheSuccess and then the fresh
        // two, so it waits for two answers.
        send(OkGo.<String>get(url).cacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST).cacheKey("k"), 2);
        assertEquals("[cache:one, two]", got.toString());
        server.enqueue(new MockResponse().setBody("three"));
        // With no cache mode set, this request does not read the cache, so only three arrives.
        send(OkGo.<String>get(url).cacheKey("k"), 1);
        assertEquals("[three]", got.toString());
    }

    @Test
    public void httpErrorsAndFailedConnectionsGoToOnError() throws Exception {
        server.enqueue(new MockResponse().setResponseCode(404));
        send(OkGo.<String>get(server.url("/missing").toString()), 1);
        assertTrue(got.isEmpty());
        // A 404 does not reach onSuccess. It goes to onError, whose exception message carries the
        // code.
        assertTrue(error.getMessage().contains("404"));

        String url = server.url("/gone").toString();
        // Shutting the server before sending makes the connection fail, and the failure reaches
        // onError as an IOException.
        server.shutdown();
        send(OkGo.<String>post(url), 1);
        assertTrue(got.isEmpty());
        assertTrue(error instanceof java.io.IOException);
    }
}
