/*
 * Starts CommonWebViewActivity on a page served by StubServer and takes the object that its
 * BridgeWebView exposes as _jsbridge. The test then calls that object's answer and call methods as
 * a page would. Each check reads the script the WebView last evaluated, the activity it started,
 * the latest toast, or whether the activity is finishing.
 */
package com.github.lzyzsd.jsbridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.braravex.zqmf.R;
import com.braravex.zqmf.StubServer;
import com.braravex.zqmf.activity.CommonWebViewActivity;
import com.braravex.zqmf.activity.magic.MyWebViewForumActivity;

import java.lang.reflect.Method;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

/** The Java side of the bridge in the app's web screen; the page's script side does not run here. */
@RunWith(RobolectricTestRunner.class)
public class BridgeWebViewTest {

    /** What the page's script does through the injected _jsbridge object. */
    private static void page(Object bridge, String method, String... args) throws Exception {
        // Two arguments select the two-String method, as for answer (callback id, data). Any other
        // count selects the three-String one, as for call (handler name, data, callback id).
        Method m = args.length == 2 ? bridge.getClass().getMethod(method, String.class, String.class)
                : bridge.getClass().getMethod(method, String.class, String.class, String.class);
        // Allows the reflective call even when the bridge's class is not public.
        m.setAccessible(true);
        m.invoke(bridge, (Object[]) args);
        // Runs the work the bridge queued on the main looper, so handlers and replies are done
        // before the caller checks.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void pageCallsReachTheHandlersAndAnswersGoBackBothWays() throws Exception {
        Intent intent = new Intent().putExtra("url", StubServer.start() + "page.html");
        CommonWebViewActivity activity = Robolectric.buildActivity(CommonWebViewActivity.class, intent).setup().get();
        BridgeWebView web = (BridgeWebView) activity.findViewById(R.id.web_myview);
        ShadowWebView shadow = shadowOf(web);
        Object bridge = shadow.getJavascriptInterface("_jsbridge");

        // The page does not really load here, so the finished callback is sent by hand. On it the
        // app calls the page's goVipDetail handler with empty data and the callback id java1.
        shadow.getWebViewClient().onPageFinished(web, shadow.getLastLoadedUrl());
        assertEquals("WebViewJavascriptBridge._handle(\"goVipDetail\",\"\",\"java1\");", shadow.getLastEvaluatedJavascript());
        // The page answers java1 with type 3 and an info id, and the app's callback for that
        // answer opens MyWebViewForumActivity.
        page(bridge, "answer", "java1", "{\"type\":\"3\",\"data\":{\"info\":{\"id\":\"5\"}}}");
        assertEquals(MyWebViewForumActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        web.registerHandler("echo", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                function.onCallBack(data + "!");
            }
        });
        page(bridge, "call", "echo", "hi \"you\"", "js1");
        // The reply is escaped for a JavaScript string literal: the quotes around you become
        // backslash-quote inside the evaluated call.
        assertEquals("WebViewJavascriptBridge._answer(\"js1\",\"hi \\\"you\\\"!\");", shadow.getLastEvaluatedJavascript());

        // An empty handler name goes to the default handler, which shows the data as a toast.
        page(bridge, "call", "", "to default", "js2");
        assertEquals("to default", ShadowToast.getTextOfLatestToast());

        page(bridge, "call", "backToHistory", "", "");
        assertTrue(activity.isFinishing());
    }
}
