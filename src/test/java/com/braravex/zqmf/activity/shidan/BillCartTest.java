/*
 * Exercises the bet-slip cart list, its confirm page and the clear action against the stub server.
 * The cart screen is built with the `com_from` extra, and after loading, rows are ticked through
 * their laid-out children. The next button is pressed after each tick to trace the selection
 * limits through the toast it shows and whether it starts anything. The intent it finally starts
 * is reused to build the confirm page, whose own next button leads to a web page. Clearing is
 * checked both when the dialog is cancelled and when it is accepted.
 */
package com.braravex.zqmf.activity.shidan;

import static com.braravex.zqmf.StartTest.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.StubServer;
import com.braravex.zqmf.activity.WebviewActivity;
import com.braravex.zqmf.activity.shidan.bean.CartBean;

import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The bet-slip cart: the cart list from the server, the selection limits, the confirm page and clearing. */
@RunWith(RobolectricTestRunner.class)
public class BillCartTest {

    /**
     * One stub server serves both screens for the whole class.
     */
    @BeforeClass
    public static void server() throws Exception {
        StubServer.start();
    }

    /** Lays the list out and taps the row at index, as the user ticks a match. */
    private static void tick(ListView list, int index) {
        // Measuring and laying out at a fixed size gives the list real children; before a layout
        // pass `getChildAt` returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        // `getChildAt` counts visible children from the top, so the index equals the adapter
        // position only while the list is unscrolled. A second tap on the same row removes its
        // tick again.
        list.getChildAt(index).findViewById(R.id.ll_bel).performClick();
    }

    @Test
    @SuppressWarnings("unchecked")
    public void cartListsMatchesAndConfirmsTheTickedOnes() throws Exception {
        // Both tests build the cart with the same `com_from` value.
        BillCartListActivity cart = Robolectric.buildActivity(BillCartListActivity.class,
                new Intent().putExtra("com_from", "send_box")).setup().get();
        settle(1500);
        ListView list = (ListView) cart.findViewById(R.id.lv_alerts_circle_hot);
        assertEquals(3, list.getAdapter().getCount());
        View first = list.getAdapter().getView(0, null, list);
        // Row 0's title and its bet count label come from the server data.
        assertEquals("[1]曼城 VS 阿森纳[2]", ((TextView) first.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("已投注 x2", ((TextView) first.findViewById(R.id.tv_sel_num)).getText().toString());
        // Row 1 has no earlier bets, so its count label is hidden rather than empty.
        assertEquals(View.GONE, list.getAdapter().getView(1, null, list).findViewById(R.id.tv_sel_num).getVisibility());

        // nothing ticked, too few, too many: a tip and no confirm page
        View next = cart.findViewById(R.id.btn_next);
        // Trace of the limits: no tick shows the first tip, one tick the second, three ticks the
        // third, and none of them opens a page.
        next.performClick();
        assertEquals("请选择实单", ShadowToast.getTextOfLatestToast());
        tick(list, 0);
        next.performClick();
        assertEquals("最少选择2单", ShadowToast.getTextOfLatestToast());
        tick(list, 1);
        tick(list, 2);
        next.performClick();
        assertEquals("最多选择2单", ShadowToast.getTextOfLatestToast());
        // Nothing was started by any of the three refused presses.
        assertNull(shadowOf(cart).getNextStartedActivity());

        // Tapping row 2 again unticks it, leaving rows 0 and 1, which is the count the button
        // accepts.
        tick(list, 2);
        next.performClick();
        Intent confirm = shadowOf(cart).getNextStartedActivity();
        assertEquals(SelBillCartConfirmActivity.class.getName(), confirm.getComponent().getClassName());
        // The ticked rows travel as a serializable list in order, so the second entry is row 1
        // with uuid "u2".
        List<CartBean.CartItemBean> sent = (List<CartBean.CartItemBean>) confirm.getSerializableExtra("list_datas");
        assertEquals(2, sent.size());
        assertEquals("u2", sent.get(1).getUuid());

        // the confirm page lists the two, shows the server's head and goes on to the order page
        SelBillCartConfirmActivity page = Robolectric.buildActivity(SelBillCartConfirmActivity.class, confirm).setup().get();
        settle(1500);
        assertEquals(2, ((ListView) page.findViewById(R.id.lv_alerts_circle_hot)).getAdapter().getCount());
        // The header text comes from the server's response, not from the cart.
        assertEquals("购彩确认", ((TextView) page.findViewById(R.id.market_order_head).findViewById(R.id.tv_order_nick_name)).getText().toString());
        page.findViewById(R.id.btn_next).performClick();
        // The next press waits for a server reply before it opens the web page with the URL from
        // that reply.
        settle(1500);
        Intent order = shadowOf(page).getNextStartedActivity();
        assertEquals(WebviewActivity.class.getName(), order.getComponent().getClassName());
        assertEquals("http://127.0.0.1/h5/buy_cart", order.getStringExtra("weburl"));
    }

    @Test
    public void clearingTheCartAsksFirstThenEmptiesIt() throws Exception {
        BillCartListActivity cart = Robolectric.buildActivity(BillCartListActivity.class,
                new Intent().putExtra("com_from", "send_box")).setup().get();
        settle(1500);
        ListView list = (ListView) cart.findViewById(R.id.lv_alerts_circle_hot);
        // Clear asks first; cancelling the dialog leaves all three rows.
        cart.findViewById(R.id.ll_clear_cart).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.dialog_tv_cancel).performClick();
        settle(500);
        assertEquals(3, list.getAdapter().getCount());

        cart.findViewById(R.id.ll_clear_cart).performClick();
        // Accepting goes through the server, then empties the adapter and shows the success toast.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_tv_ok).performClick();
        settle(1500);
        assertEquals(0, list.getAdapter().getCount());
        assertEquals("清空成功！", ShadowToast.getTextOfLatestToast());
    }
}
