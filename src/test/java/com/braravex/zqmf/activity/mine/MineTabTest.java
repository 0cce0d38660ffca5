/*
 * Exercises the mine tab of MainActivity under Robolectric, logged out and logged in, together
 * with registration, login, logout and the profile's one-time nickname change. mineTab opens the
 * main screen and switches to the mine tab, optionally leaving for the home tab and coming back.
 * The personal page is hidden when logged out and shown when logged in. Login state lives in
 * PersonSharePreference, which tests either set directly or reach through the register and login
 * screens. click clears the app's double-click guard by reflection before each tap, so that taps
 * repeated within one test are not dropped. failing makes one path answer with an error message.
 */
package com.braravex.zqmf.activity.mine;

import static com.braravex.zqmf.Requests.failing;
import static com.braravex.zqmf.StartTest.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.Requests;
import com.braravex.zqmf.StubServer;
import com.braravex.zqmf.activity.CommonWebViewActivity;
import com.braravex.zqmf.activity.GetRequstSingle;
import com.braravex.zqmf.activity.LoginActivity;
import com.braravex.zqmf.activity.MainActivity;
import com.braravex.zqmf.branch.util.PersonSharePreference;
import com.braravex.zqmf.branch.util.Tools;
import com.braravex.zqmf.fragment.MainHomeFragment;
import com.braravex.zqmf.views.CommonTopView;

import java.lang.reflect.Field;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The mine tab: logged out it offers login and register, logged in it shows the user, its entries, the profile and logout. */
@RunWith(RobolectricTestRunner.class)
public class MineTabTest {

    @BeforeClass
    public static void server() throws Exception {
        StubServer.start();
    }

    /** A click after the app's double-click guard (1 s, its time kept from earlier tests) has passed. */
    static void click(View view) throws Exception {
        // lastClickTime is a private static field, so it is reached by reflection, and setting it
        // to 0 makes the last click look long past.
        Field last = Tools.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.set(null, 0L);
        view.performClick();
        // Waits a second after the tap so that a request the tap started has answered before the
        // caller checks toasts or state.
        settle(1000);
    }

    @After
    public void plainServer() throws Exception {
        Requests.plain();
    }

    /** Opens the mine tab; with back (from the home tab) it is shown again as the user returns to it. */
    private static MainActivity mineTab(boolean back) throws Exception {
        // Waits after setup and after each tab switch, so the tab's user request has answered
        // before the caller reads the page.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent()).setup().get();
        settle(1500);
        main.findViewById(R.id.tab_mine).performClick();
        settle(1500);
        if (back) {
            main.findViewById(R.id.tab_index).performClick();
            settle(300);
            main.findViewById(R.id.tab_mine).performClick();
            settle(1500);
        }
        return main;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void loggedOutTheTabRegistersANewUserAfterCheckingTheForm() throws Exception {
        MainActivity main = mineTab(false);
        View page = main.findViewById(R.id.person_page_view);
        // Logged out, the personal page is hidden and the register button starts RegisterActivity.
        assertEquals(View.GONE, page.getVisibility());
        main.findViewById(R.id.register_btn).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(RegisterActivity.class.getName(), next.getComponent().getClassName());

        RegisterActivity reg = Robolectric.buildActivity(RegisterActivity.class, next).setup().get();
        TextView name = (TextView) reg.findViewById(R.id.name_edit);
        TextView pwd = (TextView) reg.findViewById(R.id.pwd_edit);
        View submit = reg.findViewById(R.id.login_text);
        // The terms box is tapped first to clear it, so the first submit fails on the terms before
        // any other check.
        click(reg.findViewById(R.id.checkbox_img));
        click(submit);
        assertEquals("请勾选接受欢呼吧用户服务条款", ShadowToast.getTextOfLatestToast());
        // With the terms ticked again, the phone is checked next: 123 fails both on submit and
        // when asking for a code.
        click(reg.findViewById(R.id.checkbox_img));
        name.setText("123");
        click(submit);
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        click(reg.findViewById(R.id.verification_text));
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        name.setText("13800000001");
        // A five-character password fails the password rule; secret1 passes, and the form then
        // stops at the missing SMS code.
        pwd.setText("12345");
        click(submit);
        assertEquals(reg.getString(R.string.mf_user_pwd_error_msg), ShadowToast.getTextOfLatestToast());
        pwd.setText("secret1");
        click(submit);
        assertEquals("请输入短信验证码", ShadowToast.getTextOfLatestToast());
        assertFalse(reg.isFinishing());

        // With a valid phone the code request succeeds; submitting code 2468 registers user 43,
        // logs in, finishes the screen and shows the page back on the main tab with the new user's
        // name.
        click(reg.findViewById(R.id.verification_text));
        assertEquals("验证码已发送，请注意查收", ShadowToast.getTextOfLatestToast());
        ((TextView) reg.findViewById(R.id.verifi_edit)).setText("2468");
        click(submit);
        assertTrue(reg.isFinishing());
        assertTrue(PersonSharePreference.isLogInState(reg));
        assertEquals("43", PersonSharePreference.getUserLogInId());
        assertEquals("13800000001", PersonSharePreference.getLoginName());
        assertEquals(View.VISIBLE, page.getVisibility());
        assertEquals("新球迷", text(page, R.id.tv_name));
    }

    @Test
    public void loggedInTheTabShowsTheUserOpensItsEntriesAndLogsOut() throws Exception {
        // The saved nickname is replaced by the server's name once the tab loads, and the balance
        // 12.5 is saved from the same answer.
        PersonSharePreference.setLogInState(true);
        PersonSharePreference.saveUserLogInId("42");
        PersonSharePreference.saveNickName("旧名字");
        MainActivity main = mineTab(true);
        View page = main.findViewById(R.id.person_page_view);
        assertEquals(View.VISIBLE, page.getVisibility());
        assertEquals("球迷老王", text(page, R.id.tv_name));
        assertEquals("7", text(page, R.id.tv_guanzhu));
        assertEquals("12", text(page, R.id.tv_fensi));
        assertEquals("88", text(page, R.id.tv_modou));
        assertEquals("12.5", PersonSharePreference.getUserMoney());
        assertEquals("球迷老王", PersonSharePreference.getNickName());

        // The mine tab is the child fragment tagged tab4 inside the home fragment, and its top
        // view holds the settings and recharge entries.
        MainHomeFragment home = (MainHomeFragment) main.getSupportFragmentManager().findFragmentById(R.id.content_frames);
        CommonTopView top = (CommonTopView) home.getChildFragmentManager().findFragmentByTag("tab4").getView().findViewById(R.id.topview);
        // opened[i] is the screen entries[i] must start: the top-right text opens settings, the
        // top-left text and the coin row open recharge, and the coupon row opens the coupon list.
        Class<?>[] opened = { SettingActivity.class, RechargeActivity.class, RechargeActivity.class, AccountCouponActivity.class };
        View[] entries = { top.getRightTextView(), top.getLeftText(), page.findViewById(R.id.ll_mobi), page.findViewById(R.id.ll_moquan) };
        for (int i = 0; i < entries.length; i++) {
            entries[i].performClick();
            assertEquals(opened[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }

        // getFiexd is called before the menu is read, then the rows between header and footer
        // views are scanned for the online-service row.
        GetRequstSingle.getInstance().getFiexd(main);
        settle(500);
        ListView menu = (ListView) page.findViewById(R.id.listview);
        for (int i = menu.getHeaderViewsCount(); i < menu.getAdapter().getCount() - menu.getFooterViewsCount(); i++) {
            View row = menu.getAdapter().getView(i, null, menu);
            if ("在线客服".equals(text(row, R.id.tv_title))) {
                row.findViewById(R.id.rl_pinglun).performClick();
                settle(100);
            }
        }
        // Only the service row is clicked, so the next started activity is its web view, with the
        // counsel page as the url extra.
        Intent service = shadowOf(main).getNextStartedActivity();
        assertEquals(CommonWebViewActivity.class.getName(), service.getComponent().getClassName());
        assertEquals("http://www.sports-app.example/h5/counsel.html", service.getStringExtra("url"));

        // Confirming the logout dialog clears the login state and the user id, hides the page and
        // closes the dialog.
        page.findViewById(R.id.rl_exit).performClick();
        Dialog logout = ShadowDialog.getLatestDialog();
        logout.findViewById(R.id.dialog_tv_ok).performClick();
        settle(500);
        assertFalse(PersonSharePreference.isLogInState(main));
        assertEquals("", PersonSharePreference.getUserLogInId());
        assertEquals(View.GONE, page.getVisibility());
        assertFalse(logout.isShowing());
    }

    @Test
    public void startedLoggedInTheTabShowsThePageWithNoLoadingViewOverIt() throws Exception {
        // The login goes through the login screen rather than the preferences, and the tab opened
        // afterwards must show the page without its loading view.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, new Intent()).setup().get();
        ((TextView) login.findViewById(R.id.name_edit)).setText("wang01");
        ((TextView) login.findViewById(R.id.pwd_edit)).setText("abc123");
        click(login.findViewById(R.id.loginText));
        assertTrue(PersonSharePreference.isLogInState(login));

        MainActivity main = mineTab(false);
        MainHomeFragment home = (MainHomeFragment) main.getSupportFragmentManager().findFragmentById(R.id.content_frames);
        View tab = home.getChildFragmentManager().findFragmentByTag("tab4").getView();
        // isShown also needs every parent to be visible, so these checks see what is really on
        // screen.
        assertFalse(tab.findViewById(R.id.loadingview).isShown());
        assertTrue(tab.findViewById(R.id.person_page_view).isShown());
        assertEquals("球迷老王", text(tab, R.id.tv_name));
    }

    @Test
    public void aFailedUserRequestShowsTheServerMessageAndKeepsTheSavedName() throws Exception {
        // The user-info path answers with this message, which the tab shows as a toast; the saved
        // nickname stays on the page and the saved money stays empty.
        failing("/app/userweb/uinfo", "用户信息获取失败");
        PersonSharePreference.setLogInState(true);
        PersonSharePreference.saveUserLogInId("42");
        PersonSharePreference.saveNickName("旧名字");
        MainActivity main = mineTab(true);
        View page = main.findViewById(R.id.person_page_view);
        assertEquals("用户信息获取失败", ShadowToast.getTextOfLatestToast());
        assertEquals("旧名字", text(page, R.id.tv_name));
        assertEquals("", PersonSharePreference.getUserMoney());
    }

    @Test
    public void theProfileOpensFromTheTabAndTheNicknameCanBeChangedOnlyOnce() throws Exception {
        PersonSharePreference.setLogInState(true);
        PersonSharePreference.saveUserLogInId("42");
        MainActivity main = mineTab(true);
        // The profile opens from the page's rl_votelayouts row and shows the name, the phone and a
        // placeholder email.
        main.findViewById(R.id.person_page_view).findViewById(R.id.rl_votelayouts).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(UserInfoActivity.class.getName(), next.getComponent().getClassName());

        UserInfoActivity profile = Robolectric.buildActivity(UserInfoActivity.class, next).setup().get();
        assertEquals("球迷老王", text(profile.getWindow().getDecorView(), R.id.name));
        assertEquals("13800000000", text(profile.getWindow().getDecorView(), R.id.phone));
        assertEquals("暂无", text(profile.getWindow().getDecorView(), R.id.email));
        // Tapping the nickname row shows the edit field; the top-right text saves, after which the
        // new name is stored and shown and the field is hidden again.
        profile.findViewById(R.id.rl_user_nickname).performClick();
        TextView edit = (TextView) profile.findViewById(R.id.name_edit);
        assertEquals(View.VISIBLE, edit.getVisibility());
        edit.setText("老王看球");
        ((CommonTopView) profile.findViewById(R.id.topview)).getRightTextView().performClick();
        settle(1500);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals("老王看球", PersonSharePreference.getNickName());
        assertEquals("老王看球", text(profile.getWindow().getDecorView(), R.id.name));
        assertEquals(View.GONE, edit.getVisibility());

        // Nick status 1 marks the nickname as already changed, so on a new profile screen the row
        // only toasts and the edit field stays hidden.
        PersonSharePreference.saveUserNickStatus(1);
        profile = Robolectric.buildActivity(UserInfoActivity.class, next).setup().get();
        profile.findViewById(R.id.rl_user_nickname).performClick();
        assertEquals("昵称只能修改一次！", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, profile.findViewById(R.id.name_edit).getVisibility());
    }
}
