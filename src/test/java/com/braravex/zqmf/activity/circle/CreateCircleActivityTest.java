/*
 * Checks the one screen used both to create and to edit a circle, chosen by the int station_id
 * extra. The value 0 gives the create title and an empty form; 7 loads that circle's name, intro
 * and checked tags. When creating, a missing name and then a missing intro are each rejected with
 * a toast. With both filled and a tag checked, the submit succeeds and the screen finishes.
 * Editing submits the loaded values unchanged and also finishes.
 */
package com.braravex.zqmf.activity.circle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.StubServer;

import java.util.concurrent.TimeUnit;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** Creating a circle (Station/addStation) with tags from Station/getTagInfo, and editing one (stationInfo, updateStationInfo). */
@RunWith(RobolectricTestRunner.class)
public class CreateCircleActivityTest {

    @BeforeClass
    public static void server() throws Exception {
        StubServer.start();
    }

    static void settle() throws InterruptedException {
        for (int t = 0; t < 20; t++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
    }

    /**
     * Passes station_id as an int and waits for the screen's loads before returning: the tag list,
     * and in edit mode the circle's info.
     */
    static CreateCircleActivity open(int stationId) throws Exception {
        Intent intent = new Intent().setClassName("com.braravex.zqmf", CreateCircleActivity.class.getName())
                .putExtra("station_id", stationId);
        CreateCircleActivity activity = Robolectric.buildActivity(CreateCircleActivity.class, intent).setup().get();
        settle();
        return activity;
    }

    @Test
    public void createsACircleOnceNameAndIntroAreGiven() throws Exception {
        CreateCircleActivity activity = open(0);
        assertEquals("创建情报站", ((TextView) activity.findViewById(R.id.app_title)).getText().toString());
        GridView tags = (GridView) activity.findViewById(R.id.gv_create_circle_tag);
        // Two tags are offered and the first carries the asserted label; this order fixes which
        // tag index 0 selects below.
        assertEquals(2, tags.getAdapter().getCount());
        assertEquals("英超", tags.getAdapter().getItem(0));

        activity.findViewById(R.id.tv_create_circle_submit).performClick();
        assertEquals("请输入情报站名称", ShadowToast.getTextOfLatestToast());
        ((EditText) activity.findViewById(R.id.et_create_circle_title)).setText("德甲圈");
        activity.findViewById(R.id.tv_create_circle_submit).performClick();
        assertEquals("请输入情报站介绍", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        ((EditText) activity.findViewById(R.id.et_create_circle_intro)).setText("德甲消息");
        // Checks the first tag in the grid's choice state; this takes effect only if the grid has
        // a choice mode set.
        tags.setItemChecked(0, true);
        activity.findViewById(R.id.tv_create_circle_submit).performClick();
        settle();
        assertEquals("创建成功", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void editingACircleStartsFromItsInfo() throws Exception {
        CreateCircleActivity activity = open(7);
        assertEquals("修改情报站", ((TextView) activity.findViewById(R.id.app_title)).getText().toString());
        assertEquals("英超圈", ((EditText) activity.findViewById(R.id.et_create_circle_title)).getText().toString());
        assertEquals("英超情报交流", ((EditText) activity.findViewById(R.id.et_create_circle_intro)).getText().toString());
        GridView tags = (GridView) activity.findViewById(R.id.gv_create_circle_tag);
        // The loaded circle marks only its second tag, so the form reflects the saved selection.
        assertFalse(tags.isItemChecked(0));
        assertTrue(tags.isItemChecked(1));

        // Submitting with no changes must still pass the name and intro checks, because both
        // fields were filled from the loaded info.
        activity.findViewById(R.id.tv_create_circle_submit).performClick();
        settle();
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }
}
