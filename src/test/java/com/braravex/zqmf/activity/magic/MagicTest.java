/*
 * Robolectric tests for the magic pages: the club tab on the home screen, its filter, the module
 * order screen, a magic detail opened from a push, the forum web page, and two views built
 * directly. The stub server answers from files under stubs/server; without hides one of them so
 * that its request fails and the error layout can be checked. texts flattens the visible text of a
 * view tree into one string for substring checks, and magicTab reaches the club tab the way a user
 * does. Several tests set app-wide state (filter strings, module order, user id) through AppMain
 * and PersonSharePreference, and they read back the stored date, filters and order to check what a
 * screen saved.
 */
package com.braravex.zqmf.activity.magic;

import static com.braravex.zqmf.StartTest.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.StubServer;
import com.braravex.zqmf.activity.MainActivity;
import com.braravex.zqmf.activity.ScoreDetailActivity3;
import com.braravex.zqmf.activity.magic.bean.InfoBean;
import com.braravex.zqmf.activity.magic.bean.OddsCurveAllBean;
import com.braravex.zqmf.activity.magic.childview.OddCurveView;
import com.braravex.zqmf.bean.MagicIndexBean;
import com.braravex.zqmf.bean.MatchBaseBean;
import com.braravex.zqmf.bean.PushMatchBean;
import com.braravex.zqmf.branch.app.AppMain;
import com.braravex.zqmf.branch.util.Md5;
import com.braravex.zqmf.branch.util.PersonSharePreference;

import java.io.File;
import java.util.ArrayList;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The magic pages: the club tab, its filter, the module order screen and a magic detail. */
@RunWith(RobolectricTestRunner.class)
public class MagicTest {

    /**
     * Starts the stub server once, before any test in the class.
     */
    @BeforeClass
    public static void server() throws Exception {
        StubServer.start();
    }

    /**
     * Walks the tree depth-first and appends the text of each visible TextView followed by '|'. A
     * view that is not VISIBLE adds nothing, and neither do its children. For example, a visible
     * row holding TextViews "A" and "B" gives "A|B|".
     */
    public static String texts(View view) {
        StringBuilder out = new StringBuilder();
        if (view.getVisibility() == View.VISIBLE) {
            if (view instanceof TextView) {
                out.append(((TextView) view).getText()).append('|');
            }
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    out.append(texts(((ViewGroup) view).getChildAt(i)));
                }
            }
        }
        return out.toString();
    }

    /** Runs the job while the server has no file for path (it answers 404), then puts the file back. */
    public static void without(String path, Runnable job) {
        // The path is relative to the working directory. assertTrue fails if the file is missing
        // or cannot be renamed. The finally block renames it back even when the job throws, so
        // later tests find it again; the result of that rename is not checked.
        File file = new File("stubs/server/" + path), off = new File(file.getPath() + ".off");
        assertTrue(file.renameTo(off));
        try {
            job.run();
        } finally {
            off.renameTo(file);
        }
    }

    /** The home with the magic tab clicked, as a user gets there; returns the tab's view. */
    static View magicTab(MainActivity main) throws Exception {
        // Waits for the home screen to load before tapping, and again for the tab's own request to
        // finish. The tab is a child fragment of the home fragment, tagged "tab1".
        settle(1000);
        main.findViewById(R.id.tab_magic).performClick();
        settle(2500);
        Fragment home = main.getSupportFragmentManager().findFragmentById(R.id.content_frames);
        return home.getChildFragmentManager().findFragmentByTag("tab1").getView();
    }

    @Test
    public void clubTabListsTheDayTurnsItAndOpensAMatch() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View tab = magicTab(main);
        ListView list = (ListView) tab.findViewById(R.id.listview);
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("12-14 周一", ((TextView) tab.findViewById(R.id.time_text)).getText().toString());
        // getView with a null convertView builds a fresh row outside any layout, which is enough
        // to read its text.
        String row = texts(list.getAdapter().getView(0, null, list));
        assertTrue(row, row.contains("阿森纳") && row.contains("切尔西") && row.contains("周一001  英超  20:00"));

        // Moving to the next day stores the new date in AppMain, where the filter later reads it.
        tab.findViewById(R.id.next_page).performClick();
        settle(1500);
        assertEquals("2026-12-15", AppMain.getApp().getMagicDate());
        assertEquals(2, list.getAdapter().getCount());

        // Clicks adapter position 1, the second match; its ids, 102 and 202, go into the detail
        // Intent.
        list.performItemClick(null, 1, 1);
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(ScoreDetailActivity3.class.getName(), detail.getComponent().getClassName());
        assertEquals("102", detail.getStringExtra("match_id"));
        assertEquals("202", detail.getStringExtra("lottery_id"));

        // The filter is opened with the date currently shown.
        tab.findViewById(R.id.tv_topRightText).performClick();
        Intent filter = shadowOf(main).getNextStartedActivity();
        assertEquals(MagicFilterActivity.class.getName(), filter.getComponent().getClassName());
        assertEquals("2026-12-15", filter.getStringExtra("datetime"));
    }

    @Test
    public void clubFilterAndDetailShowRetryWhenTheServerFails() throws Exception {
        // main is final so the anonymous Runnables can use it. run() cannot throw checked
        // exceptions, so each block wraps them in RuntimeException.
        final MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Each block hides one endpoint; the screen must show its error layout, and where there is
        // a list, no rows.
        without("app/zqmf/index", new Runnable() {
            public void run() {
                try {
                    View tab = magicTab(main);
                    assertEquals(View.VISIBLE, tab.findViewById(R.id.loading_error_layout).getVisibility());
                    assertEquals(0, ((ListView) tab.findViewById(R.id.listview)).getAdapter().getCount());
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            }
        });
        without("app/zqmf/condition", new Runnable() {
            public void run() {
                try {
                    MagicFilterActivity filter = Robolectric.buildActivity(MagicFilterActivity.class,
                            new Intent(main, MagicFilterActivity.class).putExtra("datetime", "")).setup().get();
                    settle(1500);
                    assertEquals(View.VISIBLE, filter.findViewById(R.id.loading_error_layout).getVisibility());
                    assertEquals(0, ((GridView) filter.findViewById(R.id.content_gridview)).getAdapter().getCount());
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            }
        });
        without("app/zqmf/detail", new Runnable() {
            public void run() {
                try {
                    // The detail screen takes its match from the bean extra, so a bean carrying
                    // only the jc match id is enough to make it request the detail.
                    MagicIndexBean match = new MagicIndexBean();
                    match.setJc_match_id("201");
                    MagicDetailActivity detail = Robolectric.buildActivity(MagicDetailActivity.class,
                            new Intent(main, MagicDetailActivity.class).putExtra("bean", match)).setup().get();
                    settle(1500);
                    assertEquals(View.VISIBLE, detail.findViewById(R.id.loading_error_layout).getVisibility());
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            }
        });
    }

    @Test
    public void filterRestoresTheChoiceAndSavesIt() throws Exception {
        // Seeds the saved choice: content option "2" chosen and no match chosen, which the filter
        // is expected to restore on opening.
        AppMain.getApp().setCtStr("[\"2\"]");
        AppMain.getApp().setLgStr("");
        MagicFilterActivity filter = Robolectric.buildActivity(MagicFilterActivity.class,
                new Intent(AppMain.getApp(), MagicFilterActivity.class).putExtra("datetime", "2026-12-14")).setup().get();
        settle(1500);
        GridView content = (GridView) filter.findViewById(R.id.content_gridview);
        GridView match = (GridView) filter.findViewById(R.id.match_gridview);
        assertEquals("魔方条件", ((TextView) filter.findViewById(R.id.content_title)).getText().toString());
        assertEquals("赛事", ((TextView) filter.findViewById(R.id.match_title)).getText().toString());
        assertEquals(2, content.getAdapter().getCount());
        assertEquals(3, match.getAdapter().getCount());
        assertEquals(View.VISIBLE, filter.findViewById(R.id.rl_magic_filter).getVisibility());

        // Adds content option "1" to the restored "2", giving ["1","2"]. Select-all then marks all
        // three matches, and tapping match 1 clears it, leaving ["11","13"]: the ids fit 11, 12
        // and 13.
        content.getAdapter().getView(0, null, content).performClick();
        filter.findViewById(R.id.all_choose).performClick();
        match.getAdapter().getView(1, null, match).performClick();
        filter.findViewById(R.id.tv_topRightText).performClick();
        assertEquals("[\"1\",\"2\"]", AppMain.getApp().getCtStr());
        assertEquals("[\"11\",\"13\"]", AppMain.getApp().getLgStr());
        assertTrue(filter.isFinishing());

        filter = Robolectric.buildActivity(MagicFilterActivity.class,
                new Intent(AppMain.getApp(), MagicFilterActivity.class).putExtra("datetime", "")).setup().get();
        settle(1500);
        // Reopened with ["11","13"] saved, reverse-choose flips each match, so only "12" is left.
        filter.findViewById(R.id.reverse_choose).performClick();
        filter.findViewById(R.id.tv_topRightText).performClick();
        assertEquals("[\"12\"]", AppMain.getApp().getLgStr());
    }

    @Test
    public void moduleOrderIsDraggedAndSaved() throws Exception {
        // Seeds the order [3,1,2]. The first row shows 魔方观点 alone and the second shows 基本面 and
        // 历史交锋, one row per id in that order.
        PersonSharePreference.setSort("[3,1,2]");
        MagicScreenShowActivity screen = Robolectric.buildActivity(MagicScreenShowActivity.class,
                new Intent(AppMain.getApp(), MagicScreenShowActivity.class)).setup().get();
        settle(1500);
        assertEquals("长按拖动可调整模块顺序", ((TextView) screen.findViewById(R.id.tv_magic_screen)).getText().toString());
        RecyclerView list = (RecyclerView) screen.findViewById(R.id.recv_view);
        // measure(0, 0) gives unspecified specs; layout then makes the RecyclerView create its row
        // views.
        list.measure(0, 0);
        list.layout(0, 0, 480, 2000);
        assertEquals(3, list.getAdapter().getItemCount());
        String first = texts(list.getChildAt(0)), second = texts(list.getChildAt(1));
        assertTrue(first, first.contains("魔方观点|") && !first.contains("基本面"));
        assertTrue(second, second.contains("基本面|") && second.contains("历史交锋|"));

        // Builds the screen's inner callback on this screen instance with the list's adapter, and
        // calls onMove directly in place of a long-press drag. Swapping positions 0 and 1 turns
        // [3,1,2] into [1,3,2].
        screen.new SimpleItemTouchHelperCallback((MagicScreeenAdapter) list.getAdapter())
                .onMove(list, list.findViewHolderForAdapterPosition(0), list.findViewHolderForAdapterPosition(1));
        screen.findViewById(R.id.tv_topRightText).performClick();
        assertEquals("[1,3,2]", PersonSharePreference.getSort());
        assertEquals("[\"history_match\",\"odd\",\"zqmf_detail\"]", PersonSharePreference.getSortKey());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void pushOpensTheMagicDetail() throws Exception {
        // A push with type 4 and match and lottery ids is handed to MainActivity.
        PushMatchBean push = new PushMatchBean();
        push.setPush_type(4);
        push.setMatch_id("101");
        push.setLottery_id("201");
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent(AppMain.getApp(), MainActivity.class).putExtra("push_bean", push)).setup().get();
        settle(500);
        Intent next = shadowOf(main).getNextStartedActivity();
        // MainActivity can start other screens first, so the queue is drained until the magic
        // detail Intent appears; if none appears, next is null and building the detail fails.
        while (next != null && !MagicDetailActivity.class.getName().equals(next.getComponent().getClassName())) {
            next = shadowOf(main).getNextStartedActivity();
        }
        MagicDetailActivity detail = Robolectric.buildActivity(MagicDetailActivity.class, next).setup().get();
        settle(1500);
        String shown = texts(detail.findViewById(R.id.magicdetailview));
        assertTrue(shown, shown.contains("阿森纳|") && shown.contains("62|") && shown.contains("主队近期状态更好"));
        // The '|' separators pin both the values and the order in which they are shown.
        assertTrue(shown, shown.contains("55%|45%|实力对比|1：主场强势|1：客场乏力|"));
        assertFalse(detail.findViewById(R.id.loadingview).getVisibility() == View.VISIBLE);
    }

    @Test
    public void forumPageIsOpenedWithASignedJumpInfo() throws Exception {
        // The stored user id appears as user_id inside jumpInfo.
        PersonSharePreference.saveUserLogInId("u9");
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        MyWebViewForumActivity.show(caller, "http://forum.invalid/h5/index.html", MyWebViewForumActivity.h5_type_forum_topic,
                "", "", "", "1", "", "55");
        MyWebViewForumActivity forum = Robolectric.buildActivity(MyWebViewForumActivity.class,
                shadowOf(caller).getNextStartedActivity()).setup().get();
        String url = shadowOf((WebView) forum.findViewById(R.id.webview)).getLastLoadedUrl();
        // The expected jumpInfo must match the sent string character for character, including key
        // order, because the signature is computed over that exact string.
        String jumpInfo = "{\"user_id\":\"u9\",\"tId\":\"55\",\"isWK\":\"0\",\"jumpType\":\"6\"}";
        String str = PersonSharePreference.getstr();
        // The URL keeps its base and then adds platform and requestType. jumpInfo is URL-encoded,
        // and newSign is the MD5 of str + jumpInfo + str, also encoded.
        assertTrue(url, url.startsWith("http://forum.invalid/h5/index.html?platform=mofang&requestType=http&"));
        assertTrue(url, url.contains("&jumpInfo=" + Uri.encode(jumpInfo)
                + "&newSign=" + Uri.encode(Md5.md5((str + jumpInfo + str).getBytes()))));
    }

    @Test
    public void theForumBridgeIsLeftOutOfPagesOfOtherHosts() throws Exception {
        // The base URL returned by StubServer.start() makes the page one on the stub server's own
        // host.
        String own = StubServer.start() + "h5/forum.html";
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        MyWebViewForumActivity.show(caller, own, MyWebViewForumActivity.h5_type_forum_topiclist, "", "", "", "1", "");
        MyWebViewForumActivity forum = Robolectric.buildActivity(MyWebViewForumActivity.class,
                shadowOf(caller).getNextStartedActivity()).setup().get();
        WebView web = (WebView) forum.findViewById(R.id.webview);
        // Loading a page on another host must leave no "native" JavaScript interface. A URL on the
        // stub server's host, even with a query, must add it.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://ads.invalid/promo.html");
        assertNull(shadowOf(web).getJavascriptInterface("native"));
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, own + "?tId=55");
        assertNotNull(shadowOf(web).getJavascriptInterface("native"));
    }

    @Test
    public void supportWithOneColumnLinksEachItemOverItsOwnText() {
        // One column with two items: each item joins its c text and its href_txt, is numbered, and
        // the items are separated by a blank line. The second link must cover exactly "2、bY".
        InfoBean.ListBean left = new InfoBean.ListBean();
        left.setC(new String[]{"a", "b"});
        left.setHref_txt(new String[]{"X", "Y"});
        left.setHref(new String[]{"u1", "u2"});
        InfoBean bean = new InfoBean();
        bean.setList(new ArrayList<InfoBean.ListBean>());
        bean.getList().add(left);
        MFSupportView2 view = new MFSupportView2(Robolectric.buildActivity(Activity.class).setup().get());
        view.setViewState(bean);
        Spanned text = (Spanned) ((TextView) view.findViewById(R.id.left_content)).getText();
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        assertEquals("1、aX\n\n2、bY", text.toString());
        assertEquals("2、bY", text.subSequence(text.getSpanStart(links[1]), text.getSpanEnd(links[1])).toString());
    }

    @Test
    public void oddsCurveWithoutTheEuropeanMaximaTurnsBackToTheFirstTab() {
        // Built with empty odds and match beans. Tapping the second tab and then the first must
        // still leave the curve layout visible.
        OddCurveView view = new OddCurveView(Robolectric.buildActivity(Activity.class).setup().get());
        view.setDataForView("赔率", new OddsCurveAllBean(), new MatchBaseBean());
        ViewGroup tabs = (ViewGroup) view.findViewById(R.id.choiceViews_op);
        tabs.getChildAt(1).performClick();
        tabs.getChildAt(0).performClick();
        assertEquals(View.VISIBLE, view.findViewById(R.id.ll_odds_curve).getVisibility());
    }
}
