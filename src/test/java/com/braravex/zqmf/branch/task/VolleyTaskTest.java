/*
 * Posts JSON through VolleyTask to a fresh MockWebServer in each test, from a bare activity.
 * `post` queues one response, clears the last result, sends `{"id":"7"}` and polls until the
 * listener reports success or failure. The tests then read the recorded request to check the
 * signed form body, and check how each `msg_code` maps to success, failure, logout or started
 * screens. The shared `success` and `failure` fields are reset at each call, so each assertion
 * sees only the latest reply.
 */
package com.braravex.zqmf.branch.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.ViewGroup;

import com.braravex.commonlib.widget.LoadingView;
import com.braravex.zqmf.activity.LoginActivity;
import com.braravex.zqmf.activity.MainActivity;
import com.braravex.zqmf.branch.util.Md5;
import com.braravex.zqmf.branch.util.PersonSharePreference;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
public class VolleyTaskTest {

    /**
     * A new server per test keeps the queued responses and the recorded requests apart.
     */
    private MockWebServer server;
    private Activity activity;
    private String success;
    private VolleyTaskError failure;

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        server.start();
        // The bare activity hosts the task: it supplies the error string and starts any screens.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /**
     * `isNeedAll` chooses between handing over only the `data` field and the whole body.
     */
    private void post(MockResponse response, boolean isNeedAll) throws Exception {
        server.enqueue(response);
        success = null;
        failure = null;
        new VolleyTask(activity, server.url("/app/test").toString()).initPOST(new JSONObject().put("id", "7"), isNeedAll,
                new DataTaskListener() {
                    @Override
                    public void success(String result) {
                        success = result;
                    }

                    @Override
                    public void fail(VolleyTaskError error) {
                        failure = error;
                    }
                });
        // The request runs off the main thread, so the loop sleeps to let it finish and idles the
        // main looper so the posted callback runs; 100 rounds of 20 ms cap the wait at about two
        // seconds.
        for (int i = 0; i < 100 && success == null && failure == null; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
    }

    @Test
    public void signsThePayloadAndHandsOverTheDataOnSuccess() throws Exception {
        // The stored string becomes the salt wrapped around the payload when the request is
        // signed.
        PersonSharePreference.saveStr("salt");
        post(new MockResponse().setBody("{\"msg_code\":\"9004\",\"data\":{\"a\":1}}"), false);
        assertEquals("{\"a\":1}", success);

        RecordedRequest request = server.takeRequest();
        // The body is form-encoded, so prefixing "?" lets `Uri` parse it as a query string.
        Uri form = Uri.parse("?" + request.getBody().readUtf8());
        String data = form.getQueryParameter("data");
        // The expected signature is the MD5 of salt + data + salt.
        assertEquals(Md5.md5(("salt" + data + "salt").getBytes()), form.getQueryParameter("sign"));
        JSONObject sent = new JSONObject(data);
        assertEquals("7", sent.getString("id"));
        // The task adds the platform field to the caller's JSON, and it leaves out `login_id` when
        // no user is logged in.
        assertEquals("android", sent.getString("platform"));
        assertFalse(sent.has("login_id"));

        // With `isNeedAll` true the listener gets the whole body instead of the inner `data`.
        post(new MockResponse().setBody("{\"msg_code\":\"9004\",\"data\":{}}"), true);
        assertEquals("{\"msg_code\":\"9004\",\"data\":{}}", success);
    }

    @Test
    public void otherCodesFailWithTheServersMessageOrTheDefault() throws Exception {
        // Any code other than 9004 fails, carrying the server's code and its `msg`.
        post(new MockResponse().setBody("{\"msg_code\":\"1001\",\"msg\":\"no\"}"), false);
        assertNull(success);
        assertEquals("1001", failure.getMsg_code());
        assertEquals("no", failure.getMessage());

        // Without `msg`, and also on an HTTP 500, the failure message falls back to the app's
        // common error string.
        post(new MockResponse().setBody("{\"msg_code\":\"1001\"}"), false);
        assertEquals(activity.getString(com.braravex.zqmf.R.string.common_text_error), failure.getMessage());

        post(new MockResponse().setResponseCode(500), false);
        assertEquals(activity.getString(com.braravex.zqmf.R.string.common_text_error), failure.getMessage());
    }

    @Test
    public void anExpiredSessionLogsOutAndATokenErrorOpensTheHome() throws Exception {
        PersonSharePreference.setLogInState(true);
        PersonSharePreference.saveUserLogInId("42");
        // Code 99999 fails with a null message, clears the login state and empties the stored user
        // id.
        post(new MockResponse().setBody("{\"msg_code\":\"99999\",\"msg\":\"expired\"}"), false);
        assertNull(failure.getMessage());
        assertFalse(PersonSharePreference.isLogInState(activity));
        assertEquals("", PersonSharePreference.getUserLogInId());

        // Code 6001 keeps the server's message and starts two screens.
        post(new MockResponse().setBody("{\"msg_code\":\"6001\",\"msg\":\"token\"}"), false);
        assertEquals("token", failure.getMessage());
        List<String> started = new ArrayList<String>();
        // Draining the started intents one by one shows their order: login first, then main.
        for (Intent next; (next = shadowOf(activity).getNextStartedActivity()) != null; ) {
            started.add(next.getComponent().getClassName());
        }
        assertEquals(Arrays.asList(LoginActivity.class.getName(), MainActivity.class.getName()), started);
    }

    @Test
    public void aBodyThatIsNotJsonFailsTheRequest() throws Exception {
        // A reply that is not JSON counts as a failure with the common error string.
        post(new MockResponse().setBody("<html>502 Bad Gateway</html>"), false);
        assertNull(success);
        assertEquals(activity.getString(com.braravex.zqmf.R.string.common_text_error), failure.getMessage());
    }

    @Test
    public void aFailedRequestTakesItsLoadingViewAway() throws Exception {
        server.enqueue(new MockResponse().setResponseCode(500));
        failure = null;
        // The first extra flag asks for a loading view; the value of the second flag is not
        // checked by anything here.
        new VolleyTask(activity, server.url("/app/test").toString()).initPOST(new JSONObject(), true, false,
                new DataTaskListener() {
                    @Override
                    public void success(String result) {
                    }

                    @Override
                    public void fail(VolleyTaskError error) {
                        failure = error;
                    }
                });
        ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
        // The loading view is added to the content frame at once, before any reply, as its last
        // child.
        assertTrue(content.getChildAt(content.getChildCount() - 1) instanceof LoadingView);
        for (int i = 0; i < 100 && failure == null; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        // The bare activity's content frame had no views of its own, so zero children means the
        // loading view was removed on failure.
        assertEquals(0, content.getChildCount());
    }
}
