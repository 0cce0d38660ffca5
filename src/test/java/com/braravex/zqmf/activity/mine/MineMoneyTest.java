/*
 * Drives the money screens of the mine section under Robolectric against a StubServer started once
 * for the class: recharge, the coupon list and the coupon chooser, subscription orders, bet sums,
 * invites and the member dialog. Before each test, recording starts and the user is logged in as
 * id 42. open() builds a screen, then waits so its first server answer has arrived, and the tests
 * read views, toasts and started intents. Requests are checked through the shared sent list, whose
 * entries begin with the request path and a space. A test changes what a path returns by putting a
 * JSON body into answers before opening the screen that asks for it.
 */
package com.braravex.zqmf.activity.mine;

import static com.braravex.zqmf.Requests.answers;
import static com.braravex.zqmf.Requests.sent;
import static com.braravex.zqmf.StartTest.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.Requests;
import com.braravex.zqmf.StubServer;
import com.braravex.zqmf.activity.mine.bean.AccountCouponBean;
import com.braravex.zqmf.activity.score.RDMarketsVipRecomActivity;
import com.braravex.zqmf.bean.MemberPayParamsModel;
import com.braravex.zqmf.branch.util.PersonSharePreference;
import com.braravex.zqmf.branch.util.Tools;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The user's money: recharge (the payment stand-in answers unpaid), coupons and choosing them for a price, the subscription orders, invite rewards. */
@RunWith(RobolectricTestRunner.class)
public class MineMoneyTest {

    /**
     * Runs once for the whole class, before any test, so every test talks to the same server.
     */
    @BeforeClass
    public static void server() throws Exception {
        StubServer.start();
    }

    @Before
    public void recorded() throws Exception {
        Requests.record();
        // Every screen here is opened logged in as user 42; the member-dialog test sets the same
        // two values again itself.
        PersonSharePreference.setLogInState(true);
        PersonSharePreference.saveUserLogInId("42");
    }

    @After
    public void plainServer() throws Exception {
        Requests.plain();
    }

    /**
     * setup() takes the activity through create, start and resume with an empty Intent, and
     * settle(1500) then gives the screen's first request time to answer before the caller reads
     * views.
     */
    private static <T extends Activity> T open(Class<T> type) throws Exception {
        T activity = Robolectric.buildActivity(type, new Intent()).setup().get();
        settle(1500);
        return activity;
    }

    /**
     * True when any recorded request has exactly this path; matching the path plus a space keeps a
     * path such as /app/userweb/recharge from also matching a longer one that starts with it. An
     * empty sent list gives false.
     */
    private static boolean wasSent(String path) {
        for (String s : sent) {
            if (s.startsWith(path + " ")) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void rechargeShowsTheBalanceAndPricesAndAnUnpaidPaymentMarksNothingPaid() throws Exception {
        RechargeActivity recharge = open(RechargeActivity.class);
        assertEquals("12.50", ((TextView) recharge.findViewById(R.id.tv_balance)).getText().toString());
        assertEquals("充值说明", ((TextView) recharge.findViewById(R.id.tv_recharge_msg)).getText().toString());
        GridView prices = (GridView) recharge.findViewById(R.id.gv_price);
        assertEquals(2, prices.getAdapter().getCount());
        // getView with a null convertView inflates a fresh row, so the row's texts can be read
        // without the grid being laid out; the first of the two rows is 60 coins for ¥6.00.
        View first = prices.getAdapter().getView(0, null, prices);
        assertEquals("60魔币", ((TextView) first.findViewById(R.id.tv_money)).getText().toString());
        assertEquals("¥6.00", ((TextView) first.findViewById(R.id.tv_rmb)).getText().toString());
        // The payment-type block stays hidden until a price is picked.
        assertEquals(View.GONE, recharge.findViewById(R.id.ll_pay_type).getVisibility());

        // Buying with no price picked only toasts; picking the first row then shows the payment
        // block with that row's ¥6.00.
        recharge.findViewById(R.id.btn_buy).performClick();
        assertEquals("请选择充值金额", ShadowToast.getTextOfLatestToast());
        prices.performItemClick(first, 0, 0);
        assertEquals(View.VISIBLE, recharge.findViewById(R.id.ll_pay_type).getVisibility());
        assertEquals("¥6.00", ((TextView) recharge.findViewById(R.id.tv_money_pay)).getText().toString());

        // WeChat is not installed here; Alipay's stand-in answers cancelled
        recharge.findViewById(R.id.iv_m_recharge_wx).performClick();
        recharge.findViewById(R.id.btn_buy).performClick();
        assertEquals("请先安装微信客户端", ShadowToast.getTextOfLatestToast());
        recharge.findViewById(R.id.iv_m_recharge_ali).performClick();
        // Cleared here so that sent.get(0) is the payment request made by this tap and not the
        // screen's earlier load.
        sent.clear();
        recharge.findViewById(R.id.btn_buy).performClick();
        settle(2000);
        // The payment request carries the picked row's price as the amount 6.00.
        assertTrue(sent.get(0).startsWith("/app/pay/PassportPayApp "));
        assertTrue(sent.get(0).contains("\"amount\":\"6.00\""));
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        // The failed payment must neither report success nor send the anomaly or recharge
        // requests, and the balance stays at its loaded 12.50.
        assertFalse(ShadowToast.showedToast("充值成功"));
        assertFalse(wasSent("/app/userweb/Pay_anomaly"));
        assertFalse(wasSent("/app/userweb/recharge"));
        assertEquals("12.50", ((TextView) recharge.findViewById(R.id.tv_balance)).getText().toString());
    }

    @Test
    public void aFailedRechargeLoadShowsTheRetryAndTheRetryLoads() throws Exception {
        // The recharge load answers an error code and message instead of data, so the screen opens
        // on its error layout with an empty grid.
        answers.put("/app/userweb/recharge", "{\"msg_code\":\"1002\",\"msg\":\"维护中\"}");
        RechargeActivity recharge = open(RechargeActivity.class);
        assertEquals(View.VISIBLE, recharge.findViewById(R.id.loading_error_layout).getVisibility());
        assertEquals(0, ((GridView) recharge.findViewById(R.id.gv_price)).getAdapter().getCount());
        // Clearing answers before the retry tap lets the recharge load return its usual two
        // prices, and the loading view is gone once they are shown.
        answers.clear();
        recharge.findViewById(R.id.loading_error_layout).performClick();
        settle(1500);
        assertEquals(2, ((GridView) recharge.findViewById(R.id.gv_price)).getAdapter().getCount());
        assertEquals(View.GONE, recharge.findViewById(R.id.loadingview).getVisibility());
    }

    @Test
    public void couponsListTheUsableOnesAndTheExpiredTabAsksAgainAndMayBeEmpty() throws Exception {
        AccountCouponActivity coupons = open(AccountCouponActivity.class);
        ListView list = (ListView) coupons.findViewById(R.id.listview);
        assertEquals(1, list.getAdapter().getCount());
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("全场通用券", ((TextView) row.findViewById(R.id.tv_coupon_name)).getText().toString());
        assertTrue(((TextView) row.findViewById(R.id.tv_coupon_2)).getText().toString().startsWith("有效期至"));
        // The usable tab is requested with is_pass 1 and is selected on open; its one coupon shows
        // an expiry line.
        assertTrue(sent.get(sent.size() - 1).contains("\"is_pass\":1"));
        assertTrue(coupons.findViewById(R.id.tv_coupon_use).isSelected());

        // An empty list for the expired tab: after the tap the request asks with is_pass 2, the
        // list empties, the no-data view shows and the top bar's right text is hidden.
        answers.put("/app/userweb/couponListNew", "{\"msg_code\":\"9004\",\"msg\":\"\",\"data\":{\"list\":[]}}");
        coupons.findViewById(R.id.tv_coupon_pass).performClick();
        settle(1500);
        assertTrue(sent.get(sent.size() - 1).contains("\"is_pass\":2"));
        assertTrue(coupons.findViewById(R.id.tv_coupon_pass).isSelected());
        assertEquals(0, list.getAdapter().getCount());
        assertEquals(View.VISIBLE, coupons.findViewById(R.id.loading_no_data).getVisibility());
        assertEquals(View.GONE, coupons.findViewById(R.id.topview).findViewById(R.id.tv_topRightText).getVisibility());
    }

    @Test
    public void ordersGroupTheSubscriptionsByExpertAndOpenOne() throws Exception {
        MyOrderVipActivity orders = open(MyOrderVipActivity.class);
        ExpandableListView list = (ExpandableListView) orders.findViewById(R.id.listview_ordervip);
        assertEquals(2, list.getExpandableListAdapter().getGroupCount());
        // On load only the first expert's group is expanded.
        assertTrue(list.isGroupExpanded(0));
        assertFalse(list.isGroupExpanded(1));
        View group = list.getExpandableListAdapter().getGroupView(0, true, null, list);
        assertEquals("王专家", ((TextView) group.findViewById(R.id.content_001)).getText().toString());
        // Child 1 of group 0 is an ended subscription; its missing current rate shows as -- and
        // its time range is split over two lines.
        View second = list.getExpandableListAdapter().getChildView(0, 1, false, null, list);
        assertEquals("已结束", ((TextView) second.findViewById(R.id.tv_status_des)).getText().toString());
        assertEquals("--", ((TextView) second.findViewById(R.id.tv_current_rate)).getText().toString());
        assertEquals("2026-11-01~\n2026-11-30", ((TextView) second.findViewById(R.id.tv_time)).getText().toString());

        // Expanding group 1 gives its child a flat position, so the click at 4 reaches that child
        // and starts its recommendations with block id 81 and its period as extras.
        list.expandGroup(1);
        list.performItemClick(second, 4, 0); // flat: group 0, its two rows, group 1, its row
        Intent next = shadowOf(orders).getNextStartedActivity();
        assertEquals(RDMarketsVipRecomActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("81", next.getStringExtra("block_id"));
        assertEquals("2026-12-05至\n2027-01-05", next.getStringExtra("titldirector"));

        // An empty data array on a second open hides the list and shows the no-data view.
        answers.put("/app/VipExpert/mySubscribe", "{\"msg_code\":\"9004\",\"msg\":\"\",\"data\":[]}");
        orders = open(MyOrderVipActivity.class);
        assertEquals(View.VISIBLE, orders.findViewById(R.id.loading_no_data).getVisibility());
        assertEquals(View.GONE, orders.findViewById(R.id.listview_ordervip).getVisibility());
    }

    @Test
    public void betsWithNoBetOrChargeLinkStillShowTheSumsAndBalance() throws Exception {
        // The records list is empty, yet the sum and balance objects still fill the header:
        // cost_sum 100 becomes the bought total and money 12 the shown balance.
        answers.put("/app/Bet/betRecords", "{\"msg_code\":\"9004\",\"msg\":\"ok\",\"data\":{\"records\":[],"
                + "\"sum\":{\"cost_sum\":\"100\",\"win_cost_sum\":\"50\"},\"balance\":{\"money\":\"12\",\"caijin\":\"3\"}}}");
        BetActivity bets = open(BetActivity.class);
        assertEquals("100", ((TextView) bets.findViewById(R.id.tv_bet_buy)).getText().toString());
        assertEquals("12", ((TextView) bets.findViewById(R.id.tv_bet_head_account)).getText().toString());
    }

    @Test
    public void invitesShowTheRewardTheInvitedAndTheInviteCodeAndWithNoneOfferTheCode() throws Exception {
        MyInviteActivity invite = open(MyInviteActivity.class);
        assertEquals("球迷老王", ((TextView) invite.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("15.00", ((TextView) invite.findViewById(R.id.tv_many)).getText().toString());
        ListView list = (ListView) invite.findViewById(R.id.listview_invite);
        assertEquals(2, list.getAdapter().getCount());
        View row = list.getAdapter().getView(1, null, list);
        assertEquals("小李", ((TextView) row.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("2026-12-03 18:05", ((TextView) row.findViewById(R.id.tv_time)).getText().toString());
        // The invitee list is requested for page 1; its second row holds the invitee's name and
        // join time.
        assertTrue(sent.get(sent.size() - 1).contains("\"page\":1"));

        // Tapping the invite entry starts the code screen, which the test then builds from that
        // very intent, so the extras it carries are the ones the tab set.
        invite.findViewById(R.id.rl_votelayout).performClick();
        Intent next = shadowOf(invite).getNextStartedActivity();
        assertEquals(MyInviteCodeActivity.class.getName(), next.getComponent().getClassName());
        MyInviteCodeActivity code = Robolectric.buildActivity(MyInviteCodeActivity.class, next).setup().get();
        settle(1500);
        assertEquals("QM8801", ((TextView) code.findViewById(R.id.tv_invitcode)).getText().toString());
        assertEquals("邀请好友得魔币", ((TextView) code.findViewById(R.id.tv_title)).getText().toString());
        assertTrue(((android.widget.ImageView) code.findViewById(R.id.im_code)).getDrawable() != null); // the QR of the share link

        // With an empty reward string the total shows as 0.00, and with no invitees the no-data
        // button also opens the code screen.
        answers.put("/app/Invitation/myInvitation",
                "{\"msg_code\":\"9004\",\"msg\":\"\",\"data\":{\"nick_name\":\"球迷老王\",\"reward\":\"\",\"list\":[]}}");
        invite = open(MyInviteActivity.class);
        assertEquals("0.00", ((TextView) invite.findViewById(R.id.tv_many)).getText().toString());
        assertEquals(View.VISIBLE, invite.findViewById(R.id.loading_no_data).getVisibility());
        invite.findViewById(R.id.btn_nodata_1).performClick();
        assertEquals(MyInviteCodeActivity.class.getName(), shadowOf(invite).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void choosingCouponsForAPriceStopsWhenCoveredKeepsAnExclusiveOneAloneAndSendsTheChoiceBack() throws Exception {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        // show gets the broadcast action coupon_for_box, target id 9 and scene 4, which reappear
        // in the request, an empty list of already chosen ids, and 10.0 as the price the coupons
        // are set against.
        AccountSeletorCouponActivity.show(from, "coupon_for_box", "9", "4", "10", new ArrayList<String>(), 10.0);
        // The chooser is built from the intent that show started on a plain host activity; its
        // list holds three coupons.
        AccountSeletorCouponActivity choose = Robolectric.buildActivity(AccountSeletorCouponActivity.class,
                shadowOf(from).getNextStartedActivity()).setup().get();
        settle(1500);
        String asked = sent.get(sent.size() - 1);
        assertTrue(asked.startsWith("/app/userweb/couponListByScene ") && asked.contains("\"scene\":\"4\"") && asked.contains("\"target_id\":\"9\""));
        ListView list = (ListView) choose.findViewById(R.id.lv_alerts_circle_hot);
        assertEquals(3, list.getAdapter().getCount());
        TextView remission = (TextView) choose.findViewById(R.id.tv_remission);
        TextView net = (TextView) choose.findViewById(R.id.tv_net);

        // Coupon 0 takes 5.00 off the 10.0 price, leaving 5.00 to pay.
        list.performItemClick(null, 0, 0);
        assertEquals("已抵扣5.00", remission.getText().toString());
        assertEquals("5.00", net.getText().toString());
        list.performItemClick(null, 2, 2); // the exclusive one replaces the first
        // isRadio is true while the exclusive coupon is chosen; choosing it cleared coupon 0, and
        // it alone covers the whole 10.00.
        assertTrue(choose.isRadio());
        assertFalse(((AccountCouponBean) list.getAdapter().getItem(0)).isSeletor());
        assertEquals("已抵扣10.00", remission.getText().toString());
        assertEquals("0.00", net.getText().toString());
        list.performItemClick(null, 1, 1); // refused: covered and exclusive
        assertFalse(((AccountCouponBean) list.getAdapter().getItem(1)).isSeletor());
        // Tapping the exclusive coupon again clears it, so nothing is taken off.
        list.performItemClick(null, 2, 2);
        assertEquals("已抵扣0.00", remission.getText().toString());
        // Coupons 0 and 1 together reach 10.00, and isPrice then reports the price as covered.
        list.performItemClick(null, 0, 0);
        list.performItemClick(null, 1, 1);
        assertEquals("已抵扣10.00", remission.getText().toString());
        assertTrue(choose.isPrice());

        // Use finishes the chooser and broadcasts the choice under the action that was given to
        // show.
        choose.findViewById(R.id.btn_use).performClick();
        assertTrue(choose.isFinishing());
        List<Intent> sentBack = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getBroadcastIntents();
        Intent back = sentBack.get(sentBack.size() - 1);
        assertEquals("coupon_for_box", back.getAction());
        AccountCouponBean chosen =
                (AccountCouponBean) back.getSerializableExtra("data");
        // The bean sent back lists the two chosen ids, the 10.0 taken off and 0.0 left to pay.
        assertEquals(java.util.Arrays.asList("c1", "c2"), chosen.getCouponIds());
        assertEquals(10.0, chosen.getAllCouponPrice(), 0.001);
        assertEquals(0.0, chosen.getCountPrice(), 0.001);
    }

    @Test
    public void aMemberItemAsksTheServerFirstAndOffersMembershipWhenNotGranted() throws Exception {
        PersonSharePreference.setLogInState(true);
        PersonSharePreference.saveUserLogInId("42");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // A one-element array lets the anonymous listener set a flag, since a captured local
        // variable must be effectively final.
        final boolean[] opened = { false };
        // Asked with these base params, the server does not grant the item, so the member dialog
        // shows and the success callback never runs.
        Tools.clickVipMember(host, new MemberPayParamsModel.Builder("7", "301", "8").buildBaseParams(),
                new MemberClickDialog.PayBackListener() {
                    @Override
                    public void success() {
                        opened[0] = true;
                    }
                });
        settle(1000);
        Dialog member = ShadowDialog.getLatestDialog();
        assertTrue(member.isShowing());
        assertEquals("会员专享", ((TextView) member.findViewById(R.id.tv_member_d_title)).getText().toString());
        assertFalse(opened[0]);
    }
}
