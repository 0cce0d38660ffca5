/*
 * Checks which query string the common web screen adds to the link it gets in its "url" extra. The
 * check runs under Robolectric against the stub server. A link under the stub server's base
 * address gets the platform parameter and both stored login tokens. An outside link gets only the
 * platform parameter.
 */
package com.braravex.zqmf.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.StubServer;
import com.braravex.zqmf.branch.util.PersonSharePreference;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The common web screen: the address it loads for the link it is opened with. */
@RunWith(RobolectricTestRunner.class)
public class CommonWebViewActivityTest {

    @BeforeClass
    public static void server() throws Exception {
        StubServer.start();
    }

    /**
     * Builds and sets up the screen with the link as its "url" extra. It then reads back the last
     * address that the shadow of the screen's web view was asked to load.
     */
    private static String loaded(String url) {
        CommonWebViewActivity activity = Robolectric.buildActivity(CommonWebViewActivity.class,
                new Intent().putExtra("url", url)).setup().get();
        return shadowOf((WebView) activity.findViewById(R.id.web_myview)).getLastLoadedUrl();
    }

    @Test
    public void loginTokensGoOnlyToTheAppsOwnPages() throws Exception {
        // The value returned by StartStub's start call serves as the base address here. A link
        // under that base stands for one of the app's own pages.
        String own = StubServer.start() + "h5/vip.html";
        PersonSharePreference.setWinytoken("w1");
        PersonSharePreference.setStringMes(PersonSharePreference.forum_mf_token, "t1");
        String url = loaded(own);
        // The two tokens stored above must follow the platform parameter in exactly this order:
        // mf_token first, then loginToken.
        assertTrue(url, url.startsWith(own + "?platform=mofang") && url.contains("&mf_token=t1&loginToken=w1"));
        url = loaded("http://ads.invalid/promo.html");
        assertTrue(url, url.startsWith("http://ads.invalid/promo.html?platform=mofang"));
        assertFalse(url, url.contains("mf_token") || url.contains("loginToken"));
    }
}
