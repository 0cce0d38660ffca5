/*
 * Drives the big-data model screens under Robolectric against the stub server. It covers the home
 * list, building a model through its league, Gauss and handicap step screens, the analysis, the
 * day's matches and saving, the detail, my models, ranking, search, failure cases and edge cases.
 * Each flow starts a screen and waits on StartTest.settle for its requests. It then follows the
 * intent recorded by the shadow through open, which checks the target class and builds that screen
 * from the same intent. Step results are handed back to the creator by the test itself with
 * receiveResult. Several tests override stub answers between Requests.record and Requests.plain.
 */
package com.braravex.zqmf.activity.bigdatanew;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.GridView;
import android.widget.HeaderViewListAdapter;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.Requests;
import com.braravex.zqmf.StartTest;
import com.braravex.zqmf.StubServer;
import com.braravex.zqmf.activity.LoginActivity;
import com.braravex.zqmf.activity.bigdatanew.view.BigDataRequstSingle;
import com.braravex.zqmf.activity.magic.MagicTest;
import com.braravex.zqmf.branch.app.AppMain;
import com.braravex.zqmf.branch.util.PersonSharePreference;
import com.braravex.zqmf.views.TabsView;
import com.tool.myview.pullrefresh.PullToRefreshListView;

import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The big-data models: the data home, creating a model through its steps, and the analysis of its result. */
@RunWith(RobolectricTestRunner.class)
public class BigDataTest {

    /**
     * The stub server is started once for the whole class, before any test builds a screen.
     */
    @BeforeClass
    public static void server() throws Exception {
        StubServer.start();
    }

    /** The init loader is a process-wide singleton holding the app object; each test here has a new app. */
    @Before
    public void freshLoader() throws Exception {
        Field single = BigDataRequstSingle.class.getDeclaredField("wsSingle");
        single.setAccessible(true);
        // The receiver of set is null because wsSingle is static. Clearing it makes the next use
        // build a new loader bound to the current app.
        single.set(null, null);
    }

    /** Logs in, opens the big-data home and taps its build button. */
    static DataCreateModelActivity openCreateModel() throws Exception {
        // The build button leads to the creator only when the user is logged in, as
        // dataHomeListsTheModelsAndAsksALoginToCreate shows.
        PersonSharePreference.setLogInState(true);
        DataModelActivity home = Robolectric.buildActivity(DataModelActivity.class).setup().get();
        // The wait gives the home's init and list requests time to answer before the click.
        StartTest.settle(2000);
        home.findViewById(R.id.iv_play_pptv).performClick();
        return open(home, DataCreateModelActivity.class);
    }

    /**
     * Consumes the next intent the shadow recorded and asserts its target class. It builds the
     * target from that same intent so its extras arrive, then waits 1500 ms for the target's
     * requests. If nothing was started, the intent is null and the test fails at getComponent.
     */
    static <T extends Activity> T open(Activity from, Class<T> screen) throws Exception {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        T activity = Robolectric.buildActivity(screen, next).setup().get();
        StartTest.settle(1500);
        return activity;
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void dataHomeListsTheModelsAndAsksALoginToCreate() throws Exception {
        PersonSharePreference.setLogInState(false);
        DataModelActivity home = Robolectric.buildActivity(DataModelActivity.class).setup().get();
        StartTest.settle(2000);
        // The home's init request fills the app's init bean, and the return-rate label shown on
        // each row is read from it.
        assertEquals("近30天回报率", AppMain.getApp().getInitBean().getData().getUse_text().getRoi_desc());
        ListView list = ((PullToRefreshListView) home.findViewById(R.id.big_listview)).getRefreshableView();
        HeaderViewListAdapter adapter = (HeaderViewListAdapter) list.getAdapter();
        // The rows sit inside a HeaderViewListAdapter, so the count of real models comes from the
        // wrapped adapter; the stub sends two.
        assertEquals(2, adapter.getWrappedAdapter().getCount());
        // MagicTest.texts joins a view's texts, each followed by "|", which is why each expected
        // text ends with that sign.
        String row = MagicTest.texts(adapter.getWrappedAdapter().getView(0, null, list));
        assertTrue(row, row.contains("英超主胜模型|") && row.contains("23.5%|") && row.contains("近30天回报率|"));

        // Item positions count the list's header views too, so position 3 here picks the second
        // model, m2.
        list.performItemClick(null, 3, 3);
        Intent detail = shadowOf(home).getNextStartedActivity();
        assertEquals(DataModelDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("m2", detail.getStringExtra("model_id"));

        home.findViewById(R.id.iv_play_pptv).performClick();
        // This click, made right after the item click, starts no screen.
        assertNull(shadowOf(home).getNextStartedActivity());
        // After waiting 1100 ms the same click does act, and since the user is logged out it opens
        // the login screen.
        Thread.sleep(1100);
        home.findViewById(R.id.iv_play_pptv).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        PersonSharePreference.setLogInState(true);
        // The same 1100 ms gap is kept before the next click; after logging in, the click opens
        // the creator.
        Thread.sleep(1100);
        home.findViewById(R.id.iv_play_pptv).performClick();
        DataCreateModelActivity create = open(home, DataCreateModelActivity.class);
        assertEquals("60", text(create, R.id.tv_match_count));
    }

    @Test
    public void modelIsBuiltThroughItsStepsAndAnalysed() throws Exception {
        DataCreateModelActivity create = openCreateModel();
        assertEquals("55%", text(create, R.id.tv_match_per));
        assertEquals("胜50%", text(create, R.id.tv_win));
        assertEquals("平30%", text(create, R.id.tv_flat));
        assertEquals("负20%", text(create, R.id.tv_lose));
        GridView types = (GridView) create.findViewById(R.id.gridview);
        // The type grid holds three steps: index 0 is the leagues, index 1 the Gauss terms, index
        // 2 the handicap.
        assertEquals(3, types.getAdapter().getCount());
        View lmRow = types.getAdapter().getView(0, null, types);
        // The "(1)" in the label is the number of leagues already chosen.
        assertEquals("联赛(1)", ((TextView) lmRow.findViewById(R.id.tv_name)).getText().toString());

        // step: the leagues
        lmRow.findViewById(R.id.iv_seting).performClick();
        DataCreateModelSetLmActivity lm = open(create, DataCreateModelSetLmActivity.class);
        GridView leagues = (GridView) lm.findViewById(R.id.match_gridview);
        assertEquals(3, leagues.getAdapter().getCount());
        // Tapping the third league adds it to the one already chosen. That gives two ids joined by
        // a comma in the "strs" result.
        leagues.performItemClick(null, 2, 2);
        lm.findViewById(R.id.tv_topRightText).performClick();
        assertEquals("36,34", shadowOf(lm).getResultIntent().getStringExtra("strs"));
        // The league result is handed back under request code 30, as the creator would get it when
        // the step screen closes.
        shadowOf(create).receiveResult(lm.getIntent(), 30, shadowOf(lm).getResultIntent());
        StartTest.settle(1000);

        // step: the Gauss terms; at most two results
        types.getAdapter().getView(1, null, types).findViewById(R.id.iv_seting).performClick();
        DataCreateModelSetGsActivity gs = open(create, DataCreateModelSetGsActivity.class);
        assertEquals("胜", text(gs, R.id.tv_win));
        // Win is chosen from the start. Adding draw makes two results, and adding loss as well is
        // refused with the toast below, so two results remain.
        gs.findViewById(R.id.tv_flat).performClick();
        gs.findViewById(R.id.tv_loss).performClick();
        assertEquals("高斯赛果不能超过2个!", ShadowToast.getTextOfLatestToast());
        assertEquals("20%", text(gs, R.id.tv_text2));
        // A touch at x=170 on the bar picks trend segment 4.
        // aTouchAtTheLeftEdgeOfTheGaussBarPicksItsFirstSegment shows that x=0 picks segment 1.
        gs.findViewById(R.id.ll_choose).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 170, 10, 0));
        gs.findViewById(R.id.tv_topRightText).performClick();
        JSONObject gsTerms = new JSONObject(shadowOf(gs).getResultIntent().getStringExtra("gs"));
        assertEquals(2, gsTerms.getJSONArray("guess_result").length());
        assertEquals(4, gsTerms.getJSONObject("trend").getInt("id"));
        // The Gauss result goes back under request code 40.
        shadowOf(create).receiveResult(gs.getIntent(), 40, shadowOf(gs).getResultIntent());
        StartTest.settle(1000);

        // the analysis of the terms
        create.findViewById(R.id.rl_more).performClick();
        // Peek leaves the intent queued, so open can still consume it below.
        Intent toAnalysis = shadowOf(create).peekNextStartedActivity();
        JSONObject terms = new JSONObject(toAnalysis.getStringExtra("termsobj"));
        // The "lm" array keeps the order of the "strs" result "36,34", so index 1 holds league 34.
        assertEquals("34", terms.getJSONArray("lm").getJSONObject(1).getString("league_id"));
        assertEquals(2, terms.getJSONObject("gs").getJSONArray("guess_result").length());
        DataAnalysisActivity analysis = open(create, DataAnalysisActivity.class);
        assertEquals("共60场相似比赛，命中率55%", text(analysis, R.id.tv_data_1));
        assertEquals("胜50%", text(analysis, R.id.tv_win));
        assertEquals(2, ((LinearLayout) analysis.findViewById(R.id.linear)).getChildCount());
        assertEquals("阿森纳的胜率最高", text(analysis, R.id.tv_data_content));
        analysis.findViewById(R.id.data_events_layout).performClick();
        Intent events = shadowOf(analysis).getNextStartedActivity();
        assertEquals(DataEventsDetailActivity.class.getName(), events.getComponent().getClassName());
        // The events screen is opened for the first chosen league, 36.
        assertEquals("36", events.getStringExtra("league_id"));
    }

    @Test
    public void handicapStepAsksForAnIndexCompany() throws Exception {
        DataCreateModelActivity create = openCreateModel();
        GridView types = (GridView) create.findViewById(R.id.gridview);
        types.getAdapter().getView(2, null, types).findViewById(R.id.iv_seting).performClick();
        DataCreateModelSetYpActivity yp = open(create, DataCreateModelSetYpActivity.class);
        assertEquals("请选择指数机构", text(yp, R.id.tv_firmname));
        assertEquals("低水", text(yp, R.id.tv_choose2));
        // Saving before a company is chosen shows a toast and sets no result, so the creator would
        // get nothing back.
        yp.findViewById(R.id.tv_topRightText).performClick();
        assertEquals("请选择指数机构", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(yp).getResultIntent());

        yp.findViewById(R.id.rl_firmname).performClick();
        DataSelectLotteryActivity picker = open(yp, DataSelectLotteryActivity.class);
        ListView companies = (ListView) picker.findViewById(R.id.listview);
        ViewGroup hot = (ViewGroup) companies.getAdapter().getView(0, null, companies).findViewById(R.id.fl_data_select_hot);
        // Tapping the first hot company closes the picker. It also writes the company name into
        // the handicap screen's label without the test delivering any result.
        hot.getChildAt(0).performClick();
        assertTrue(picker.isFinishing());
        assertEquals("澳门", text(yp, R.id.tv_firmname));
        yp.findViewById(R.id.tv_topRightText).performClick();
        JSONObject terms = new JSONObject(shadowOf(yp).getResultIntent().getStringExtra("yp"));
        // The chosen company id 3 is sent together with the step's default odd, type and trend
        // entries.
        assertEquals(3, terms.getJSONObject("bid").getInt("id"));
        assertEquals("平手", terms.getJSONObject("odd").getString("name"));
        assertEquals("初盘", terms.getJSONObject("type").getString("name"));
        assertEquals("超低水", terms.getJSONObject("trend").getString("name"));
        // The handicap result goes back under request code 20.
        shadowOf(create).receiveResult(yp.getIntent(), 20, shadowOf(yp).getResultIntent());
        StartTest.settle(1000);
        create.findViewById(R.id.rl_more).performClick();
        JSONObject sent = new JSONObject(shadowOf(create).getNextStartedActivity().getStringExtra("termsobj"));
        // optInt gives 0 when the id is missing, and the message shows the whole terms sent to the
        // analysis.
        assertEquals(sent.toString(), 3, sent.getJSONObject("yp").getJSONObject("bid").optInt("id"));
    }

    @Test
    public void modelIsRunOnTheDaysMatchesAndSaved() throws Exception {
        DataCreateModelActivity create = openCreateModel();
        create.findViewById(R.id.tv_topRightText).performClick();
        DataDayMatchActivity day = open(create, DataDayMatchActivity.class);
        ExpandableListView matches = (ExpandableListView) day.findViewById(R.id.lv_send_mesbox);
        // The stub's day has one group holding two matches; the second row is checked below.
        assertEquals(1, matches.getExpandableListAdapter().getGroupCount());
        assertEquals(2, matches.getExpandableListAdapter().getChildrenCount(0));
        String row = MagicTest.texts(matches.getExpandableListAdapter().getChildView(0, 1, false, null, matches));
        assertTrue(row, row.contains("22:00|西甲|皇马|VS|") && row.contains("巴萨|"));

        day.findViewById(R.id.tv_topRightText).performClick();
        DataSaveModelActivity save = open(day, DataSaveModelActivity.class);
        assertEquals("赛前30分钟", text(save, R.id.tv_push_time));
        // The save screen lists the names of the set term types joined by "$", and the match count
        // carried from the creator.
        assertEquals("联赛$高斯", text(save, R.id.tv_gongsiname));
        assertEquals("60", text(save, R.id.tv_match_count));
        View saveButton = save.findViewById(R.id.tv_topRightText);
        saveButton.performClick();
        assertEquals("模型名称不能为空！", ShadowToast.getTextOfLatestToast());
        ((EditText) save.findViewById(R.id.name_edit)).setText("英超主胜平局预警");
        Thread.sleep(1100);
        saveButton.performClick();
        // The eight-character name is refused by the seven-character limit. Each retry again waits
        // 1100 ms so the click is taken.
        assertEquals("模型名称不能超过七个字！", ShadowToast.getTextOfLatestToast());
        ((EditText) save.findViewById(R.id.name_edit)).setText("英超主胜");
        Thread.sleep(1100);
        saveButton.performClick();
        StartTest.settle(1000);
        assertEquals("模型保存成功", ShadowToast.getTextOfLatestToast());
        // After a successful save, the save screen goes back to the data home.
        assertEquals(DataModelActivity.class.getName(), shadowOf(save).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void modelDetailShowsItsRunAndGivesTheOwnerItsSettings() throws Exception {
        PersonSharePreference.setLogInState(true);
        // The stored user id u2 makes the viewer the owner of model m2 here, so the top-right menu
        // button below is visible.
        PersonSharePreference.saveUserLogInId("u2");
        DataModelActivity home = Robolectric.buildActivity(DataModelActivity.class).setup().get();
        StartTest.settle(2000);
        ((PullToRefreshListView) home.findViewById(R.id.big_listview)).getRefreshableView().performItemClick(null, 3, 3);
        DataModelDetailActivity detail = open(home, DataModelDetailActivity.class);
        ListView list = ((PullToRefreshListView) detail.findViewById(R.id.big_listview)).getRefreshableView();
        String head = MagicTest.texts(list);
        assertTrue(head, head.contains("平局预警模型|") && head.contains("击败80%的模型|") && head.contains("近一月|11.2%|"));
        ListAdapter matches = ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
        assertEquals(1, matches.getCount());
        String row = MagicTest.texts(matches.getView(0, null, list));
        assertTrue(row, row.contains("阿森纳") && row.contains("切尔西") && row.contains("1-1|") && row.contains("赢|"));

        TextView more = (TextView) detail.findViewById(R.id.tv_topRightText);
        assertEquals(View.VISIBLE, more.getVisibility());
        more.performClick();
        // The menu is a popup window found through the shadow of the app, not of the screen; its
        // second entry opens the settings for the same model.
        PopupWindow menu = shadowOf(AppMain.getApp()).getLatestPopupWindow();
        assertTrue(menu.isShowing());
        menu.getContentView().findViewById(R.id.tv_tab2).performClick();
        Intent settings = shadowOf(detail).getNextStartedActivity();
        assertEquals(DataStingModelActivity.class.getName(), settings.getComponent().getClassName());
        assertEquals("m2", settings.getStringExtra("model_id"));

    }

    @Test
    public void myModelsShowTheFollowedAndTheCreatedWhichRunOrStop() throws Exception {
        PersonSharePreference.setLogInState(true);
        DataModelActivity home = Robolectric.buildActivity(DataModelActivity.class).setup().get();
        StartTest.settle(2000);
        home.findViewById(R.id.tv_topRightText).performClick();
        DataMyModelActivity mine = open(home, DataMyModelActivity.class);
        ListView list = ((PullToRefreshListView) mine.findViewById(R.id.lv_pull_listview)).getRefreshableView();
        ListAdapter models = ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
        // The first tab shows followed models, and the stub has one.
        assertEquals(1, models.getCount());
        assertTrue(MagicTest.texts(models.getView(0, null, list)).contains("英超主胜模型|"));

        ((TabsView) mine.findViewById(R.id.tabsviews_ms)).getLayout().getChildAt(1).performClick();
        StartTest.settle(1000);
        View created = models.getView(0, null, list);
        assertTrue(MagicTest.texts(created).contains("我的平局模型|"));
        created.findViewById(R.id.im_open).performClick();
        StartTest.settle(1000);
        assertEquals("已关闭", ShadowToast.getTextOfLatestToast());
        // The row view is taken again after the first toggle, so the second tap acts on the new
        // state and reopens the model.
        models.getView(0, null, list).findViewById(R.id.im_open).performClick();
        StartTest.settle(1000);
        assertEquals("已开启", ShadowToast.getTextOfLatestToast());

        // With one header view ahead of the rows, position 1 is the first created model, m3.
        list.performItemClick(null, 1, 1);
        Intent detail = shadowOf(mine).getNextStartedActivity();
        assertEquals(DataModelDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("m3", detail.getStringExtra("model_id"));
    }

    @Test
    public void rankingListsTheModelsInOrder() throws Exception {
        DataModelActivity home = Robolectric.buildActivity(DataModelActivity.class).setup().get();
        StartTest.settle(2000);
        home.findViewById(R.id.rl_rank).performClick();
        DataModelRankActivity rank = open(home, DataModelRankActivity.class);
        assertEquals("综合排行榜", text(rank, R.id.app_title));
        ListView list = ((PullToRefreshListView) rank.findViewById(R.id.lv_oddsread_listview)).getRefreshableView();
        ListAdapter models = ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
        assertEquals(2, models.getCount());
        String second = MagicTest.texts(models.getView(1, null, list));
        assertTrue(second, second.contains("2|") && second.contains("平局预警模型|"));
        // This list has one header view, so position 2 is the second model, m2.
        list.performItemClick(null, 2, 2);
        assertEquals("m2", shadowOf(rank).getNextStartedActivity().getStringExtra("model_id"));
    }

    @Test
    public void searchShowsHotModelsAndFindsByName() throws Exception {
        DataModelActivity home = Robolectric.buildActivity(DataModelActivity.class).setup().get();
        StartTest.settle(2000);
        home.findViewById(R.id.ll_serch).performClick();
        DataModelSearchActivity search = open(home, DataModelSearchActivity.class);
        GridView hot = (GridView) search.findViewById(R.id.circle_found_gridview);
        assertEquals(2, hot.getAdapter().getCount());
        // The hot grid has no header views, so position 1 is the second hot model, m2.
        hot.performItemClick(null, 1, 1);
        assertEquals("m2", shadowOf(search).getNextStartedActivity().getStringExtra("model_id"));

        EditText keyword = (EditText) search.findViewById(R.id.search_reply_edit);
        keyword.setText("主胜");
        // The Enter key starts the search with the typed word.
        keyword.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        StartTest.settle(1000);
        assertEquals("本次搜索结果如下:", text(search, R.id.tv_search));
        ListView found = (ListView) search.findViewById(R.id.listview);
        assertEquals(1, found.getAdapter().getCount());
        String row = MagicTest.texts(found.getAdapter().getView(0, null, found));
        assertTrue(row, row.contains("英超主胜模型|"));
        Thread.sleep(1100);
        found.performItemClick(null, 0, 0);
        assertEquals("m1", shadowOf(search).getNextStartedActivity().getStringExtra("model_id"));
    }

    @Test
    public void failuresLeaveTheHomeEmptyAndTheAnalysisRetry() throws Exception {
        // MagicTest.without runs the block with no stub answer for the init path. Checked
        // exceptions are wrapped in RuntimeException because Runnable.run cannot throw them.
        MagicTest.without("app/BigDataV2/init", new Runnable() {
            public void run() {
                try {
                    DataModelActivity home = Robolectric.buildActivity(DataModelActivity.class).setup().get();
                    StartTest.settle(1500);
                    ListView list = ((PullToRefreshListView) home.findViewById(R.id.big_listview)).getRefreshableView();
                    // With init failing, the list still exists but holds no rows.
                    assertEquals(0, ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter().getCount());
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            }
        });
        MagicTest.without("app/BigDataV2/analysis_result", new Runnable() {
            public void run() {
                try {
                    // Empty terms "{}" and an empty type list "[]" are enough to build the
                    // analysis screen, whose result request then fails.
                    DataAnalysisActivity analysis = Robolectric.buildActivity(DataAnalysisActivity.class,
                            new Intent(AppMain.getApp(), DataAnalysisActivity.class).putExtra("termsobj", "{}").putExtra("typejson", "[]"))
                            .setup().get();
                    StartTest.settle(1500);
                    assertEquals(View.VISIBLE, analysis.findViewById(R.id.loading_error_layout).getVisibility());
                    assertEquals(View.GONE, analysis.findViewById(R.id.layout_data_big_view).getVisibility());
                    analysis.findViewById(R.id.data_events_layout).performClick();
                    // After the failure, the events tile starts no screen.
                    assertNull(shadowOf(analysis).getNextStartedActivity());
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            }
        });
    }

    @Test
    public void aModelWithNoFollowStateIsFollowedOnATap() throws Exception {
        // Requests.record lets the test set answers by path in Requests.answers and collects the
        // requests in Requests.sent. Requests.plain in finally restores the stub for later tests.
        Requests.record();
        try {
            String models = new String(Files.readAllBytes(Paths.get("stubs/server/app/BigDataV2/model_recommend_index")), "UTF-8");
            // Only the first "is_collect":"0" entry is removed, so only the first model arrives
            // with no follow state.
            Requests.answers.put("/app/BigDataV2/model_recommend_index", models.replaceFirst("\"is_collect\":\"0\",", ""));
            PersonSharePreference.setLogInState(true);
            DataModelActivity home = Robolectric.buildActivity(DataModelActivity.class).setup().get();
            StartTest.settle(2000);
            ListView list = ((PullToRefreshListView) home.findViewById(R.id.big_listview)).getRefreshableView();
            ListAdapter adapter = ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
            adapter.getView(0, null, list).findViewById(R.id.im_guanzhu).performClick();
            StartTest.settle(1000);
            String follow = null;
            // Each sent entry begins with the path and a space. The loop keeps the last follow
            // request, or null if none was sent.
            for (String sent : Requests.sent) {
                if (sent.startsWith("/app/BigDataV2/add_remove_collect ")) follow = sent;
            }
            // A tap on a model with no follow state must send a follow request whose body has type
            // 1.
            assertTrue(follow, follow != null && follow.contains("\"type\":1"));
        } finally {
            Requests.plain();
        }
    }

    @Test
    public void aTouchAtTheLeftEdgeOfTheGaussBarPicksItsFirstSegment() throws Exception {
        DataCreateModelActivity create = openCreateModel();
        GridView types = (GridView) create.findViewById(R.id.gridview);
        types.getAdapter().getView(1, null, types).findViewById(R.id.iv_seting).performClick();
        DataCreateModelSetGsActivity gs = open(create, DataCreateModelSetGsActivity.class);
        gs.findViewById(R.id.ll_choose).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 10, 0));
        gs.findViewById(R.id.tv_topRightText).performClick();
        JSONObject gsTerms = new JSONObject(shadowOf(gs).getResultIntent().getStringExtra("gs"));
        assertEquals(1, gsTerms.getJSONObject("trend").getInt("id"));
    }

    @Test
    public void theCompanyPickerListsTheLettersWhenNoHotCompaniesCome() throws Exception {
        Requests.record();
        try {
            // The answer is keyed by the path exactly as the picker asks for it. It holds only the
            // letter list com_char, with two companies under two letters and no hot list.
            Requests.answers.put("/app//BigDataV2/gambing_company", "{\"msg_code\":\"9004\",\"msg\":\"ok\",\"data\":{\"com_char\":"
                    + "[{\"id\":3,\"cn_name\":\"澳门\",\"f_char\":\"A\"},{\"id\":5,\"cn_name\":\"威廉希尔\",\"f_char\":\"W\"}]}}");
            DataSelectLotteryActivity picker = Robolectric.buildActivity(DataSelectLotteryActivity.class,
                    new Intent(AppMain.getApp(), DataSelectLotteryActivity.class)).setup().get();
            StartTest.settle(1500);
            // With no hot companies, the picker's list has one row for each of the two letters.
            assertEquals(2, ((ListView) picker.findViewById(R.id.listview)).getAdapter().getCount());
        } finally {
            Requests.plain();
        }
    }

    @Test
    public void editingAModelWithAnOpenOddsTypeButNoDgsTermsLeavesDgsOut() throws Exception {
        Requests.record();
        try {
            // The stub model has one open type, "op", with a company but no Dgs terms, and a
            // single league.
            Requests.answers.put("/app/BigDataV2/model_setting", "{\"msg_code\":\"9004\",\"msg\":\"ok\",\"data\":{"
                    + "\"types\":[{\"type\":\"op\",\"name\":\"欧赔\",\"type_num\":\"1\",\"open\":\"1\"}],"
                    + "\"search_terms\":{\"op\":{\"bid\":{\"id\":3,\"cn_name\":\"澳门\"}},\"lm\":[{\"league_id\":\"36\"}]},"
                    + "\"all\":{\"match_count\":\"60\",\"match_per\":\"55\",\"result_per\":{\"x4\":\"50\",\"x2\":\"30\",\"x1\":\"20\"}}}}");
            DataStingUpdate_ModelActivity edit = Robolectric.buildActivity(DataStingUpdate_ModelActivity.class,
                    new Intent(AppMain.getApp(), DataStingUpdate_ModelActivity.class).putExtra("model_id", "m2")).setup().get();
            StartTest.settle(1500);
            edit.findViewById(R.id.rl_more).performClick();
            // Only "op" is passed on as the type list when the edited model's terms are analysed.
            assertEquals("[\"op\"]", shadowOf(edit).getNextStartedActivity().getStringExtra("typejson"));
        } finally {
            Requests.plain();
        }
    }
}
