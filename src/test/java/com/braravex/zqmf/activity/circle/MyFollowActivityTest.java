/*
 * Checks the follow screens. In MyFollowActivity, the first page lists two followed analysts, each
 * with a count, fans, follow label, a container of five child views and a link to the analyst's
 * page. The third page, found through its fragment, lists two leagues. In MyFollowLeagueActivity,
 * a country's two leagues are listed with one already chosen, and the follow-all control brings
 * the chosen count to both.
 */
package com.braravex.zqmf.activity.circle;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.StubServer;
import com.braravex.zqmf.activity.mine.PersonalHomePageActivity3;
import com.tool.myview.pullrefresh.PullToRefreshListView;

import java.util.concurrent.TimeUnit;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** What the user follows: analysts (personal/myAttention) and leagues (user/myFavLeagues), in tabs; following all leagues of a country. */
@RunWith(RobolectricTestRunner.class)
public class MyFollowActivityTest {

    @BeforeClass
    public static void server() throws Exception {
        StubServer.start();
    }

    /**
     * Twenty rounds of a 20 ms real sleep plus 100 ms of main-looper time, so that each page's
     * load can finish.
     */
    static void settle() throws InterruptedException {
        for (int t = 0; t < 20; t++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
    }

    /**
     * Lays the list out at 480 by 4000 first, since rows become child views only after layout; the
     * index counts header views too.
     */
    static View row(ListView list, int index) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        return list.getChildAt(index);
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void listsFollowedAnalystsAndLeagues() throws Exception {
        Intent intent = new Intent().setClassName("com.braravex.zqmf", MyFollowActivity.class.getName()).putExtra("type", 0);
        MyFollowActivity activity = Robolectric.buildActivity(MyFollowActivity.class, intent).setup().get();
        settle();
        ViewPager pager = (ViewPager) activity.findViewById(R.id.vp_follow);
        // The first pager child is read as the analyst page, which exists as soon as the screen is
        // set up.
        View analysts = pager.getChildAt(0);
        assertEquals("共2位", text(analysts, R.id.tv_conte));
        ListView list = (ListView) analysts.findViewById(R.id.lv_add);
        assertEquals(2, list.getAdapter().getCount());
        View first = row(list, 0);
        assertEquals("球迷甲", text(first, R.id.tv_nick_name));
        assertEquals("粉丝：12", text(first, R.id.tv_fensi));
        assertEquals("已关注", text(first, R.id.ll_gz));
        assertEquals("进入TA的个人推荐页", text(first, R.id.tv_tade));
        // For this analyst, the container ends up with five children.
        assertEquals(5, ((ViewGroup) first.findViewById(R.id.ll_im_ovj)).getChildCount());
        first.findViewById(R.id.rl_tade).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(PersonalHomePageActivity3.class.getName(), next.getComponent().getClassName());

        // Index 2 is the third page; the test waits after the switch so that its load can finish.
        pager.setCurrentItem(2);
        settle();
        View leagues = null;
        // Pager child order need not follow page order, so the league page is picked by fragment
        // type. The last match wins, and if there is none, leagues stays null and the next line
        // throws.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            leagues = fragment instanceof MyFollowFragment3 ? fragment.getView() : leagues;
        }
        ListView leagueList = ((PullToRefreshListView) leagues.findViewById(R.id.listview)).getRefreshableView();
        int headers = leagueList.getHeaderViewsCount();
        assertEquals(2, leagueList.getAdapter().getCount() - headers - leagueList.getFooterViewsCount());
        // headers + 1 is the second league row.
        assertEquals("西甲", text(row(leagueList, headers + 1), R.id.tv_nick_name));
    }

    @Test
    public void followsEveryLeagueOfACountry() throws Exception {
        Intent intent = new Intent().setClassName("com.braravex.zqmf", MyFollowLeagueActivity.class.getName())
                .putExtra("nation_id", "1").putExtra("img", "").putExtra("type", 0).putExtra("name", "英格兰");
        MyFollowLeagueActivity activity = Robolectric.buildActivity(MyFollowLeagueActivity.class, intent).setup().get();
        settle();
        // The name extra is shown as the screen title.
        assertEquals("英格兰", text(activity.getWindow().getDecorView(), R.id.app_title));
        ListView list = ((PullToRefreshListView) activity.findViewById(R.id.listview)).getRefreshableView();
        int headers = list.getHeaderViewsCount();
        assertEquals(2, list.getAdapter().getCount() - headers - list.getFooterViewsCount());
        assertEquals("英冠", text(row(list, headers + 1), R.id.tv_nick_name));
        // One of the two leagues is already followed before the click.
        assertEquals("已选:1", text(activity.getWindow().getDecorView(), R.id.tv_follows));

        // Following all leagues of the country brings the count from 1 to 2, the size of the list.
        activity.findViewById(R.id.ll_follow_tag).performClick();
        settle();
        assertEquals("已关注成功", ShadowToast.getTextOfLatestToast());
        assertEquals("已选:2", text(activity.getWindow().getDecorView(), R.id.tv_follows));
    }
}
