/*
 * Exercises the market screens one activity at a time against the stub server. Each test builds a
 * screen with the extras its caller would pass and waits with settle. It then checks bound texts,
 * the intent a tap records, the latest toast or the requests sent. Login state in
 * PersonSharePreference is set at the top of the tests that depend on it. Requests changes the
 * answers: failing turns one path into an error, record logs requests into sent and lets answers
 * override a path, and plain restores the defaults in finally blocks so later tests are
 * unaffected.
 */
package com.braravex.zqmf.activity.market;

import static com.braravex.zqmf.StartTest.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.Requests;
import com.braravex.zqmf.StubServer;
import com.braravex.zqmf.activity.CommonPayActivity;
import com.braravex.zqmf.activity.GetRequstSingle;
import com.braravex.zqmf.activity.LoginActivity;
import com.braravex.zqmf.activity.WebviewActivity;
import com.braravex.zqmf.activity.circle.IntelligenceDetailActivity3;
import com.braravex.zqmf.activity.market.bean.MyMarketBean;
import com.braravex.zqmf.activity.score.RDMarketsListviewActivity;
import com.braravex.zqmf.activity.score.RDMarketsVipDetailsActivity;
import com.braravex.zqmf.activity.score.bean.RDmarketsIndexBean;
import com.braravex.zqmf.branch.util.PersonSharePreference;
import com.tool.myview.pullrefresh.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

import de.greenrobot.event.EventBus;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The tips market: a tip order's detail behind its lock, following it, buying a tip box, releasing a real order and a board's rows. */
@RunWith(RobolectricTestRunner.class)
public class MarketTest {

    @BeforeClass
    public static void server() throws Exception {
        StubServer.start();
    }

    /**
     * Casts the view to TextView, so id has to name one.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void orderDetailShowsTheTipLockedAndBuyingNeedsLogin() throws Exception {
        PersonSharePreference.setLogInState(false);
        // Built with the same "order_id" extra the market tab's order grid passes.
        OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class,
                new Intent().putExtra("order_id", "88")).setup().get();
        settle(1500);
        assertEquals("周末稳胆二串一", text(detail, R.id.tv_order_detail_title));
        assertEquals("老王说球", text(detail, R.id.tv_order_nick_name));
        assertEquals("粉丝数:12", text(detail, R.id.tv_order_fans));
        assertEquals("实单", text(detail, R.id.tv_marekt_order_tag));
        assertEquals("2元", text(detail, R.id.tv_order_money));
        assertEquals("8%", text(detail, R.id.tv_order_commission));
        assertEquals("方案: 5倍", text(detail, R.id.tv_order_method));
        // not bought: the picks stay behind the lock
        assertEquals(View.VISIBLE, detail.findViewById(R.id.rl_detail_item_lock).getVisibility());
        // The picks are held back from a user who has not bought the tip: the lock row is shown
        // and the pick list stays GONE.
        assertEquals(View.GONE, detail.findViewById(R.id.ll_order_detail_chuan).getVisibility());
        assertEquals(detail.getString(R.string.order_detail_headline), text(detail, R.id.tv_detail_item_lock));
        assertEquals(detail.getString(R.string.orders_immed), text(detail, R.id.tv_order_detail_share));

        View buy = detail.findViewById(R.id.tv_order_detail_share);
        // Each purchase tap follows more than a second of real time, so the two taps are over a
        // second apart.
        Thread.sleep(1100);
        buy.performClick();
        // A logged-out tap goes to login, not to the follow screen.
        assertEquals(LoginActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());

        PersonSharePreference.setLogInState(true);
        Thread.sleep(1100);
        buy.performClick();
        Intent follow = shadowOf(detail).getNextStartedActivity();
        assertEquals(OrderFollowConfirmActivity.class.getName(), follow.getComponent().getClassName());
        // The order id is passed on to the follow confirmation.
        assertEquals("88", follow.getStringExtra("order_id"));
    }

    @Test
    public void followConfirmCreatesTheOrderAndOpensItsPayPage() throws Exception {
        PersonSharePreference.setLogInState(true);
        OrderFollowConfirmActivity confirm = Robolectric.buildActivity(OrderFollowConfirmActivity.class,
                new Intent().putExtra("order_id", "88")).setup().get();
        settle(1500);
        assertEquals("竞彩足球", text(confirm, R.id.tv_order_middle_type));
        assertEquals("1注", text(confirm, R.id.tv_order_middle_note));
        assertEquals("5倍", text(confirm, R.id.tv_order_middle_times));
        assertEquals("2串1", text(confirm, R.id.tv_order_middle_method));
        assertEquals("2元", text(confirm, R.id.tv_order_middle_money));

        confirm.findViewById(R.id.tv_order_middle_confirm).performClick();
        settle(1500);
        // Confirming posts the follow and opens the pay page returned by the server in a
        // WebviewActivity, with the address in "weburl".
        Intent pay = shadowOf(confirm).getNextStartedActivity();
        assertEquals(WebviewActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("http://127.0.0.1/h5/follow", pay.getStringExtra("weburl"));
    }

    @Test
    public void aBlockedTipOpensThePayScreenAndAnUnpaidPurchaseDoesNotUnlockIt() throws Exception {
        PersonSharePreference.setLogInState(true);
        PersonSharePreference.saveUserLogInId("42");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // the pay rows' labels and colours, as the base config stores them at start
        GetRequstSingle.getInstance().getFiexd(host);
        settle(500);
        // Only the ids and team names are set. The server's answer for this box is what leads
        // checkItem to the pay screen.
        MyMarketBean.BoxBean box = new MyMarketBean.BoxBean();
        box.setBox_id("b1");
        box.setUser_id("7");
        box.setHome_name("曼城");
        box.setAway_name("阿森纳");
        new BoxItemClickListener(box, host).checkItem();
        settle(1500);
        Intent payIntent = shadowOf(host).getNextStartedActivity();
        assertEquals(CommonPayActivity.class.getName(), payIntent.getComponent().getClassName());
        // A single screen is started, so the tip's detail does not open before payment.
        assertNull(shadowOf(host).getNextStartedActivity());

        CommonPayActivity pay = Robolectric.buildActivity(CommonPayActivity.class, payIntent).setup().get();
        settle(500);
        // The title is home name, "VS", away name and " 推荐": "曼城VS阿森纳 推荐".
        assertEquals("曼城VS阿森纳 推荐", text(pay, R.id.tv_trian_title));
        pay.findViewById(R.id.view_zfb).performClick();
        Thread.sleep(1100);
        // Pays with the view_zfb method chosen above. The click comes over a second after setup,
        // in real time.
        pay.findViewById(R.id.btn_box_buy).performClick();
        settle(2000);
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        // the tip's detail does not open and the pay screen stays
        assertNull(shadowOf(pay).getNextStartedActivity());
        assertFalse(pay.isFinishing());
    }

    @Test
    public void releasingARealOrderNeedsATitleThenPublishes() throws Exception {
        // The "orderSn" extra selects the order whose release terms are loaded.
        ReleaseRealActivity release = Robolectric.buildActivity(ReleaseRealActivity.class,
                new Intent().putExtra("orderSn", "S100")).setup().get();
        settle(1500);
        assertEquals("竞彩足球", text(release, R.id.tv_real_title));
        assertEquals("每份金额：2元", text(release, R.id.tv_real_order_price));
        assertEquals("预计奖金：3.5-10元", text(release, R.id.tv_real_bonus));
        assertEquals("8%分成", text(release, R.id.tv_real_charge_bonus_mark));
        assertEquals("可跟20人", text(release, R.id.tv_real_number));
        // free following allows its own number of followers and drops the share
        release.findViewById(R.id.tv_real_charge_free).performClick();
        // Free following changes the follower limit from 20 to 5.
        assertEquals("可跟5人", text(release, R.id.tv_real_number));
        assertEquals(View.GONE, release.findViewById(R.id.tv_real_charge_bonus_mark).getVisibility());

        ((TextView) release.findViewById(R.id.et_real_scheme_title)).setText("");
        // An empty title is refused with a toast, and the test moves on without settling.
        release.findViewById(R.id.btn_commit).performClick();
        assertEquals("请输入方案标题", ShadowToast.getTextOfLatestToast());
        ((TextView) release.findViewById(R.id.et_real_scheme_title)).setText("稳胆二串一");
        release.findViewById(R.id.btn_commit).performClick();
        settle(1500);
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        // A successful publish finishes the screen.
        assertTrue(release.isFinishing());
    }

    @Test
    public void theProfitBoardShowsItsRows() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // as the market tab's board grid opens it
        RDmarketsIndexBean.Leader_boardBean board = new RDmarketsIndexBean.Leader_boardBean();
        board.setLb_id(10);
        board.setTemplate_id(1);
        // Builds the board intent from the title, 0 and the board bean, as the board grid does.
        // The host only records it.
        RDMarketsListviewActivity.show(host, "盈利榜", 0, board);
        RDMarketsListviewActivity boardScreen = Robolectric.buildActivity(RDMarketsListviewActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        settle(1500);
        // The assertions run against the inner ListView of the pull-to-refresh wrapper.
        ListView rows = ((PullToRefreshListView) boardScreen.findViewById(R.id.lv_pull_listview)).getRefreshableView();
        assertTrue(rows.isShown());
        // the pull header, then the board's two rows
        assertEquals(3, rows.getChildCount());
        assertEquals("稳赚哥", ((TextView) rows.getChildAt(1).findViewById(R.id.tv_nick_name)).getText().toString());
    }

    @Test
    public void choosingAChargeBeforeTheOrderLoadedKeepsTheScreen() throws Exception {
        // The pre-release load is made to fail, so the charge choice below is made with no order
        // loaded.
        Requests.failing("/app/LaiBetRecommendOrder/beforeAddRecommend", "网络异常");
        try {
            ReleaseRealActivity release = Robolectric.buildActivity(ReleaseRealActivity.class,
                    new Intent().putExtra("orderSn", "S100")).setup().get();
            settle(1500);
            release.findViewById(R.id.tv_real_charge_free).performClick();
            assertTrue(release.findViewById(R.id.tv_real_charge_free).isSelected());
            // The free charge still becomes selected and the screen does not close.
            assertFalse(release.isFinishing());
        } finally {
            Requests.plain();
        }
    }

    @Test
    public void theFirstOverseasTipOpensItsOwnDetail() throws Exception {
        PersonSharePreference.setLogInState(true);
        Requests.record();
        // Two tips of type "2" are answered. Each has a rel_id and a nested info.id.
        Requests.answers.put("/app/IndexV4/Intelligence", "{\"msg_code\":\"9004\",\"msg\":\"ok\",\"data\":{\"intelligence\":["
                + "{\"type\":\"2\",\"rel_id\":\"i1\",\"info\":{\"id\":\"301\",\"title\":\"曼联首发解析\"}},"
                + "{\"type\":\"2\",\"rel_id\":\"i2\",\"info\":{\"id\":\"302\",\"title\":\"阿森纳赛前消息\"}}]}}");
        try {
            RDMarketsGlobalInfoIActivity global = Robolectric.buildActivity(RDMarketsGlobalInfoIActivity.class,
                    new Intent().putExtra("titlename", "海外情报")).setup().get();
            settle(1500);
            Thread.sleep(1100);
            ListView rows = (ListView) global.findViewById(R.id.v_scroll);
            rows.performItemClick(null, 0, 0);
            Intent detail = shadowOf(global).getNextStartedActivity();
            assertEquals(IntelligenceDetailActivity3.class.getName(), detail.getComponent().getClassName());
            // The detail gets the tip's info.id "301", not its rel_id "i1".
            assertEquals("301", detail.getStringExtra("alertsID"));
        } finally {
            Requests.plain();
        }
    }

    @Test
    public void theVipExpertsFollowButtonUnfollowsOnTheSecondTapAfterARefresh() throws Exception {
        PersonSharePreference.setLogInState(true);
        PersonSharePreference.saveUserLogInId("42");
        // Recording logs each request into Requests.sent as its path, a space, then its
        // parameters.
        Requests.record();
        try {
            RDMarketsVipDetailsActivity expert = Robolectric.buildActivity(RDMarketsVipDetailsActivity.class,
                    new Intent().putExtra("expert_id", "21")).setup().get();
            settle(1500);
            // as the pay screen posts it after a payment
            EventBus.getDefault().post("vip_refresh");
            settle(1500);
            expert.findViewById(R.id.iv_focus).performClick();
            settle(1500);
            // The second tap on the same button has to unfollow, which the two logged requests
            // show as add then del.
            expert.findViewById(R.id.iv_focus).performClick();
            settle(1500);
            List<String> follows = new ArrayList<String>();
            for (String s : Requests.sent) {
                // The trailing space keeps other paths that begin with the same text from
                // matching.
                if (s.startsWith("/app/MyMarket/getUserGuanZhu ")) {
                    follows.add(s);
                }
            }
            assertEquals(2, follows.size());
            assertTrue(follows.get(0).contains("\"status\":\"add\""));
            assertTrue(follows.get(1).contains("\"status\":\"del\""));
        } finally {
            Requests.plain();
        }
    }
}
