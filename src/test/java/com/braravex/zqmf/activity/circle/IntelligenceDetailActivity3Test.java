/*
 * Opens the overseas article screen as a logged-in user with article id 301. Once the load
 * settles, it checks the type title, the visible author block with the author's summary, and the
 * article tag. No purchase step is driven.
 */
package com.braravex.zqmf.activity.circle;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.StubServer;
import com.braravex.zqmf.branch.util.PersonSharePreference;

import java.util.concurrent.TimeUnit;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** A free overseas intelligence article (oversea/newsDetail): shown at once with its author, no purchase step. */
@RunWith(RobolectricTestRunner.class)
public class IntelligenceDetailActivity3Test {

    @BeforeClass
    public static void server() throws Exception {
        StubServer.start();
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void showsAFreeArticleWithItsAuthor() throws Exception {
        // The screen is opened for logged-in users only.
        PersonSharePreference.setLogInState(true);
        // Every extra is passed explicitly, including position and groupPositon of -1 and isShow
        // false.
        Intent intent = new Intent().setClassName("com.braravex.zqmf", IntelligenceDetailActivity3.class.getName())
                .putExtra("alertsID", "301").putExtra("position", -1).putExtra("groupPositon", -1)
                .putExtra("isShow", false).putExtra("aid", "");
        IntelligenceDetailActivity3 activity = Robolectric.buildActivity(IntelligenceDetailActivity3.class, intent).setup().get();
        // Allows up to about 400 ms of real waiting and 2 s of looper time for the detail request
        // and its callback.
        for (int t = 0; t < 20; t++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
        View root = activity.getWindow().getDecorView();
        assertEquals("海外观察", text(root, R.id.title_type));
        // The author block must be visible after the article loads.
        assertEquals(View.VISIBLE, root.findViewById(R.id.rl_intell3_info).getVisibility());
        assertEquals("专注英超十年", text(root, R.id.tv_user_summary));
        assertEquals("独家", text(root, R.id.tv_intell_tag));
    }
}
