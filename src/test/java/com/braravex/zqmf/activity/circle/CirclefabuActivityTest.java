/*
 * Checks post publishing in a circle. A send with an empty title, then one with an empty content,
 * each only shows a toast and leaves the screen open. With both fields filled, the send reaches
 * the server, posts one BaseBean on the default EventBus, shows the success toast and finishes the
 * activity.
 */
package com.braravex.zqmf.activity.circle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.braravex.zqmf.R;
import com.braravex.zqmf.StubServer;
import com.braravex.zqmf.bean.BaseBean;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** Publishing a post in a circle through Station/addPost: title and content are required, success closes the screen. */
@RunWith(RobolectricTestRunner.class)
public class CirclefabuActivityTest {

    /**
     * Collects each BaseBean that the default EventBus delivers to this test object while it is
     * registered.
     */
    final List<BaseBean> published = new ArrayList<BaseBean>();

    /**
     * EventBus of this package finds subscriber methods by the public onEvent name and picks the
     * event type from the parameter.
     */
    public void onEvent(BaseBean bean) {
        published.add(bean);
    }

    @BeforeClass
    public static void server() throws Exception {
        StubServer.start();
    }

    @Test
    public void publishesAPostOnceTitleAndContentAreGiven() throws Exception {
        Intent intent = new Intent().setClassName("com.braravex.zqmf", CirclefabuActivity.class.getName())
                .putExtra("station_id", "7").putExtra("title", "英超圈");
        CirclefabuActivity activity = Robolectric.buildActivity(CirclefabuActivity.class, intent).setup().get();

        activity.findViewById(R.id.tv_fabu_send).performClick();
        assertEquals("请输入标题", ShadowToast.getTextOfLatestToast());
        ((EditText) activity.findViewById(R.id.et_fabu_title)).setText("阿森纳首发");
        activity.findViewById(R.id.tv_fabu_send).performClick();
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        // Registered only now, so the two rejected clicks cannot add to the count. It is
        // unregistered before the asserts so that the process-wide bus does not keep holding this
        // test object.
        EventBus.getDefault().register(this);
        ((EditText) activity.findViewById(R.id.et_fabu_content)).setText("萨卡回归");
        activity.findViewById(R.id.tv_fabu_send).performClick();
        // Gives the publish request about 400 ms of real time and 2 s of looper time to complete
        // and post its result.
        for (int t = 0; t < 20; t++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
        EventBus.getDefault().unregister(this);
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, published.size());
        assertTrue(activity.isFinishing());
    }
}
