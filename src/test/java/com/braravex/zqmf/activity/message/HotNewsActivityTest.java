/*
 * Runs HotNewsActivity under Robolectric against the stub server and checks how its list shows the
 * headers reply. StubServer starts once for the class. launch() builds the activity, then
 * alternates short sleeps with main-looper idles so the reply can arrive and its callbacks can run
 * before any assertion. The first test uses the server's default answers. The second switches
 * Requests to record mode and plants a reply carrying images. The @After hook puts Requests back
 * to plain so a planted answer never reaches the next test.
 */
package com.braravex.zqmf.activity.message;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.support.v4.view.ViewPager;
import android.widget.ListView;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.Requests;
import com.braravex.zqmf.StubServer;
import com.braravex.zqmf.activity.circle.IntelligenceDetailActivity;

import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** Hot news from Info/getHeaders: a big-picture row and a three-cell row, a cell opening the post behind it. */
@RunWith(RobolectricTestRunner.class)
public class HotNewsActivityTest {

    @BeforeClass
    public static void server() throws Exception {
        StubServer.start();
    }

    @After
    public void plainServer() throws Exception {
        // Resets Requests after every test, because picturesFillTheHeader records and overrides
        // the headers reply; without this reset a later test in the run would get that override.
        Requests.plain();
    }

    static String text(View root, int id) {
        // Looks the view up by id under root and casts it, so an id that is missing throws
        // NullPointerException and an id that is not a TextView throws ClassCastException.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static HotNewsActivity launch() throws Exception {
        HotNewsActivity activity = Robolectric.buildActivity(HotNewsActivity.class,
                new Intent().setClassName("com.braravex.zqmf", HotNewsActivity.class.getName())).setup().get();
        // Twenty rounds of a 20 ms sleep plus a 100 ms main-looper idle give the request thread
        // about 400 ms of real time while main-thread callbacks keep running. A single idle could
        // finish before the reply lands.
        for (int t = 0; t < 20; t++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
        return activity;
    }

    @Test
    public void showsTheHeadlinesAndOpensOne() throws Exception {
        HotNewsActivity activity = launch();
        ListView list = (ListView) activity.findViewById(R.id.listview);
        // No pictures: no header above the rows.
        assertEquals(0, list.getHeaderViewsCount());
        assertEquals(2, list.getAdapter().getCount());
        // ListView creates children only after measure and layout. An exact 480 by 4000 area is
        // tall enough to lay out both rows, so getChildAt(0) and getChildAt(1) are not null.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);

        View big = list.getChildAt(0);
        assertEquals(View.VISIBLE, big.findViewById(R.id.layout1).getVisibility());
        assertEquals("曼城客场大胜", text(big, R.id.title_text));
        assertEquals("主队胜率", text(big, R.id.introduce_text1));
        assertEquals("大球概率", text(big, R.id.dxx_x1_introduce_text));
        View cells = list.getChildAt(1);
        assertEquals(View.VISIBLE, cells.findViewById(R.id.layout2).getVisibility());
        assertEquals("冷门", text(cells, R.id.layout2_title1));
        assertEquals("进球", text(cells, R.id.layout2_mark3));
        assertEquals("5场", text(cells, R.id.layout2_count2));

        // Clicking the big row's layout must start IntelligenceDetailActivity and pass that
        // headline's post id, 101, as the alertsID extra.
        big.findViewById(R.id.big_layout).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(IntelligenceDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("101", next.getStringExtra("alertsID"));
    }

    @Test
    public void picturesFillTheHeader() throws Exception {
        Requests.record();
        // The planted reply has two images with empty urls and an empty headers array, so the
        // header built from the images is the only content checked.
        Requests.answers.put("/app/Info/getHeaders/", "{\"msg_code\":\"9004\",\"msg\":\"ok\",\"data\":{\"images\":["
                + "{\"img_url\":\"\",\"href\":\"\",\"title\":\"德比前瞻\"},{\"img_url\":\"\",\"href\":\"\",\"title\":\"伤停\"}],"
                + "\"headers\":[]}}");
        HotNewsActivity activity = launch();
        ListView list = (ListView) activity.findViewById(R.id.listview);
        assertEquals(1, list.getHeaderViewsCount());
        // With one header view, adapter position 0 is the header itself, so it is read from the
        // adapter instead of from the list's laid-out children.
        View header = list.getAdapter().getView(0, null, list);
        assertEquals("德比前瞻", text(header, R.id.text));
        assertEquals(2, ((ViewPager) header.findViewById(R.id.viewpager)).getAdapter().getCount());
    }
}
