/*
 * Drives ProductVipShoopView's skip-period reservation against a stub server with canned replies
 * for roundShow, confirmBuy and buyRound. The test clicks through the two dialogs the view opens.
 * It then looks in the recorded request log for the last buyRound call and expects its body to
 * carry type 1 and status 2. answers and sent are static, so their contents outlive one test.
 */
package com.braravex.zqmf.views;

import static com.braravex.zqmf.Requests.answers;
import static com.braravex.zqmf.Requests.sent;
import static com.braravex.zqmf.StartTest.settle;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.braravex.zqmf.R;
import com.braravex.zqmf.Requests;
import com.braravex.zqmf.StubServer;
import com.braravex.zqmf.branch.util.PersonSharePreference;

import java.lang.reflect.Field;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ProductVipShoopViewTest {

    @After
    public void plainServer() throws Exception {
        // Runs after every test, whether it passed or failed.
        Requests.plain();
    }

    @Test
    public void aConfirmedSkipPeriodReservationIsPlacedAsOne() throws Exception {
        StubServer.start();
        Requests.record();
        // Marks a user as logged in with id 42 before the view is built.
        PersonSharePreference.setLogInState(true);
        PersonSharePreference.saveUserLogInId("42");
        // The roundShow reply carries an amount, a phone number and one block price entry of 4
        // blocks at 30.
        answers.put("/app/VipExpert/roundShow", "{\"msg_code\":\"9004\",\"msg\":\"\",\"data\":{\"amount\":\"50\","
                + "\"mobilephone\":\"13800000000\",\"blockprice\":[{\"id\":\"7\",\"block_num\":\"4\",\"price\":\"30\"}]}}");
        answers.put("/app/VipExpert/confirmBuy", "{\"msg_code\":\"9004\",\"msg\":\"确认跳期预约\"}");
        answers.put("/app/VipExpert/buyRound", "{\"msg_code\":\"9004\",\"msg\":\"\"}");
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ProductVipShoopView view = new ProductVipShoopView(activity);
        view.getVipreservation("8801", "英超老司机", 2);
        // Waits for the roundShow reply and the dialog it opens before the first click.
        settle(1500);
        ShadowDialog.getLatestDialog().findViewById(R.id.ensurenex_btn).performClick();
        settle(1500);
        // Reflection is needed because last_time is private, and it must be reset between the two
        // clicks.
        Field last = ProductVipShoopView.class.getDeclaredField("last_time");
        last.setAccessible(true);
        last.set(view, 0L); // past the view's double-tap guard
        ShadowDialog.getLatestDialog().findViewById(R.id.ensure_btn1).performClick();
        settle(1500);
        String order = null;
        // Keeps the last matching entry. The trailing space in the prefix matches only this exact
        // path, followed by the request data.
        for (String s : sent) {
            if (s.startsWith("/app/VipExpert/buyRound ")) {
                order = s;
            }
        }
        // Passing the recorded request as the message shows the body that was actually sent when
        // the check fails.
        assertTrue(order, order.contains("\"type\":1") && order.contains("\"status\":2"));
    }
}
