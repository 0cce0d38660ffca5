/*
 * Robolectric tests of the launch path and the top-level screens, run against StubServer, which
 * starts once for the class. Each test builds activities with open, lets pending work settle, then
 * checks the next started intent, toasts, dialogs or stored preferences. next checks and consumes
 * the recorded start intent, so consecutive calls examine different starts. Requests.failing makes
 * a path answer with an error message until plainServer restores normal answers after each test.
 * Tips' static dialog field is cleared before each test. Some steps sleep 1100 ms, which is longer
 * than the 1000 ms interval of Tools.isClickAllowed.
 */
package com.braravex.zqmf;

import static com.braravex.zqmf.Requests.failing;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.braravex.zqmf.activity.Launch1Activity;
import com.braravex.zqmf.activity.LoginActivity;
import com.braravex.zqmf.activity.LoginFoundPwdActivity;
import com.braravex.zqmf.activity.LoginFoundPwdFinishActivity;
import com.braravex.zqmf.activity.MainActivity;
import com.braravex.zqmf.activity.MyWebViewActivity;
import com.braravex.zqmf.activity.circle.CreateCircleActivity;
import com.braravex.zqmf.activity.circle.IntelligenceDetailActivity;
import com.braravex.zqmf.activity.mine.PersonalHomePageActivity3;
import com.braravex.zqmf.bean.PushMatchBean;
import com.braravex.zqmf.branch.app.AppMain;
import com.braravex.zqmf.branch.task.Tips;
import com.braravex.zqmf.branch.util.Md5;
import com.braravex.zqmf.branch.util.PersonSharePreference;
import com.braravex.zqmf.db.CacheDB;
import com.braravex.zqmf.fragment.IntelligenceAllFragment;
import com.braravex.zqmf.fragment.MagicClubFragment;
import com.braravex.zqmf.fragment.MainHomeFragment;
import com.braravex.zqmf.fragment.MineFragment;
import com.braravex.zqmf.fragment.RecommendedMarketsFragment2;
import com.braravex.zqmf.fragment.ScoreFragment;

import cn.jpush.android.api.JPushInterface;

import java.lang.reflect.Field;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The start and the top-level screens: home tabs, login, found password, push, the agreement's web page. */
@RunWith(RobolectricTestRunner.class)
public class StartAreaTest {

    @BeforeClass
    public static void server() throws Exception {
        // start is also called inside aScriptPackageThatFailedToComeIsAskedForAgain, where its
        // return value is used as the base of a download address.
        StubServer.start();
    }

    private static <T extends Activity> T open(Class<T> type, Intent intent) throws Exception {
        // setup() takes the activity through create, start and resume and makes it visible.
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        // StartTest.settle runs before the activity is returned, so callers check the screen after
        // it has waited.
        StartTest.settle(1500);
        return activity;
    }

    private static Intent next(Activity from, Class<?> expected) {
        // Fails with a NullPointerException when nothing was started, because getComponent is
        // called on a null intent.
        Intent it = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), it.getComponent().getClassName());
        return it;
    }

    @After
    public void plainServer() throws Exception {
        // Runs after every test, so a failing route set by one test cannot carry into the next.
        Requests.plain();
    }

    /** Tips keeps its waiting dialog in a static field: one left by an earlier test's screen is not this test's. */
    @Before
    public void noWaitingDialog() throws Exception {
        // The field is private and static, so reflection sets it with a null target. Renaming the
        // field in Tips makes every test here fail with NoSuchFieldException.
        Field dialog = Tips.class.getDeclaredField("waittingDialog");
        dialog.setAccessible(true);
        dialog.set(null, null);
    }

    private static MainActivity hotList() throws Exception {
        MainActivity main = open(MainActivity.class, new Intent());
        // Moves to the intelligence tab, which holds the list that
        // theHotListShowsTheServerMessageWhenItFails checks.
        main.findViewById(R.id.tab_index).performClick();
        StartTest.settle(1500);
        return main;
    }

    @Test
    public void bottomTabsShowTheirFragments() throws Exception {
        MainActivity main = open(MainActivity.class, new Intent());
        MainHomeFragment home = (MainHomeFragment) main.getSupportFragmentManager().findFragmentById(R.id.content_frames);
        // tabs and shown are parallel arrays indexed by tab number. Fragments are found by the tag
        // "tab" plus that index in the home fragment's child manager.
        int[] tabs = { R.id.tab_score, R.id.tab_magic, R.id.tab_index, R.id.tab_market, R.id.tab_mine };
        Class<?>[] shown = { ScoreFragment.class, MagicClubFragment.class, IntelligenceAllFragment.class,
                RecommendedMarketsFragment2.class, MineFragment.class };
        // Visits tabs 1 to 4 and then tab 0, so tab 0 is also checked after having been left.
        for (int i : new int[] { 1, 2, 3, 4, 0 }) {
            main.findViewById(tabs[i]).performClick();
            StartTest.settle(500);
            for (int j = 0; j < tabs.length; j++) {
                Fragment f = home.getChildFragmentManager().findFragmentByTag("tab" + j);
                assertEquals(i == j, main.findViewById(tabs[j]).isSelected());
                // Exactly one tab button may be selected and exactly one child fragment visible,
                // both the one just clicked.
                assertEquals(i == j, f != null && f.isVisible());
            }
            assertTrue(shown[i].isInstance(home.getChildFragmentManager().findFragmentByTag("tab" + i)));
            // The app-wide tab index must follow every switch.
            assertEquals(i, AppMain.getApp().getApp_tab_index());
        }
    }

    @Test
    public void theHotListShowsTheServerMessageWhenItFails() throws Exception {
        // The route fails before the screen opens, so the first load already gets the error.
        failing("/app/Station/stationSquare", "情报站维护中");
        MainActivity main = hotList();
        assertEquals("情报站维护中", ShadowToast.getTextOfLatestToast());
        ListView hot = (ListView) main.findViewById(R.id.listview);
        // The server message must show as a toast, and the list's adapter must hold no rows.
        assertEquals(0, hot.getAdapter().getCount());
    }

    @Test
    public void loginFromTheHomeSavesTheStateOrShowsTheMessage() throws Exception {
        MainActivity main = hotList();
        // Pressed while logged out, this area must lead to the login screen.
        main.findViewById(R.id.ll_hot_intell_bottom).performClick();
        Intent toLogin = next(main, LoginActivity.class);

        LoginActivity failed = open(LoginActivity.class, toLogin);
        ((EditText) failed.findViewById(R.id.name_edit)).setText("wang01");
        ((EditText) failed.findViewById(R.id.pwd_edit)).setText("abc123");
        // The failure is set after the fields are filled and just before the tap, so only this
        // login request fails.
        failing("/app/userweb/login", "用户名或密码错误");
        failed.findViewById(R.id.loginText).performClick();
        StartTest.settle(1500);
        // Normal answers are restored right away, so the second login attempt succeeds.
        plainServer();
        TextView hint = (TextView) failed.findViewById(R.id.tv_error_hint);
        assertEquals(View.VISIBLE, hint.getVisibility());
        assertEquals("用户名或密码错误", hint.getText().toString());
        assertFalse(PersonSharePreference.isLogInState(failed));
        assertFalse(failed.isFinishing());

        // Waits past the 1000 ms interval before the home area is tapped again.
        Thread.sleep(1100);
        main.findViewById(R.id.ll_hot_intell_bottom).performClick();
        LoginActivity login = open(LoginActivity.class, next(main, LoginActivity.class));
        ((EditText) login.findViewById(R.id.name_edit)).setText("wang01");
        ((EditText) login.findViewById(R.id.pwd_edit)).setText("abc123");
        login.findViewById(R.id.loginText).performClick();
        StartTest.settle(1500);
        assertTrue(PersonSharePreference.isLogInState(login));
        // The id comes from the stub's login answer, the name is what was typed, and the password
        // is kept only as its MD5 digest.
        assertEquals("8801", PersonSharePreference.getUserLogInId());
        assertEquals("wang01", PersonSharePreference.getLoginName());
        assertEquals(Md5.StringToMD5("abc123"), PersonSharePreference.getUserPwd());
        assertTrue(login.isFinishing());
        // the login callback of the home's button goes on to what it was pressed for
        next(main, CreateCircleActivity.class);
    }

    @Test
    public void foundPasswordSendsTheCodeChecksItAndSetsTheNewPassword() throws Exception {
        LoginActivity login = open(LoginActivity.class, new Intent());
        Thread.sleep(1100);
        login.findViewById(R.id.tv_find_pwd).performClick();
        LoginFoundPwdActivity found = open(LoginFoundPwdActivity.class, next(login, LoginFoundPwdActivity.class));

        // With the phone field empty, the send button only shows a prompt.
        found.findViewById(R.id.sedverify_tv).performClick();
        assertEquals("请输入手机号！", ShadowToast.getTextOfLatestToast());
        ((EditText) found.findViewById(R.id.phone_edit)).setText("13800138000");
        found.findViewById(R.id.sedverify_tv).performClick();
        StartTest.settle(1000);
        assertEquals("验证码已发送，请注意查收", ShadowToast.getTextOfLatestToast());
        ((EditText) found.findViewById(R.id.verify_edit)).setText("5678");
        found.findViewById(R.id.next_bt).performClick();
        StartTest.settle(1000);
        // Once the code is accepted, the send button text must be back at 发送验证码.
        assertEquals("发送验证码", ((TextView) found.findViewById(R.id.sedverify_tv)).getText().toString());
        Intent toFinish = next(found, LoginFoundPwdFinishActivity.class);
        // The phone number and the code reach the finish screen as the extras phone and vcode.
        assertEquals("13800138000", toFinish.getStringExtra("phone"));
        assertEquals("5678", toFinish.getStringExtra("vcode"));

        LoginFoundPwdFinishActivity finish = open(LoginFoundPwdFinishActivity.class, toFinish);
        ((EditText) finish.findViewById(R.id.newpwd_edit)).setText("newpw1");
        ((EditText) finish.findViewById(R.id.confirm_pwd_edit)).setText("newpw2");
        finish.findViewById(R.id.finish_bt).performClick();
        // Two different entries must be rejected with a toast before any request is made.
        assertEquals("两次输入的密码不对应", ShadowToast.getTextOfLatestToast());
        ((EditText) finish.findViewById(R.id.confirm_pwd_edit)).setText("newpw1");
        finish.findViewById(R.id.finish_bt).performClick();
        StartTest.settle(1500);
        // showedToast matches any toast shown so far, unlike getTextOfLatestToast.
        assertTrue(ShadowToast.showedToast("修改成功"));
        // After the reset, the phone number becomes the stored login name.
        assertEquals("13800138000", PersonSharePreference.getLoginName());
        assertTrue(finish.isFinishing());
        next(finish, LoginActivity.class);
    }

    @Test
    public void aNewPasswordIsKeptAsTheDigestThatLoginSends() throws Exception {
        LoginFoundPwdFinishActivity finish = open(LoginFoundPwdFinishActivity.class,
                new Intent().putExtra("phone", "13800138000").putExtra("vcode", "5678"));
        ((EditText) finish.findViewById(R.id.newpwd_edit)).setText("NewPw1");
        ((EditText) finish.findViewById(R.id.confirm_pwd_edit)).setText("NewPw1");
        finish.findViewById(R.id.finish_bt).performClick();
        StartTest.settle(1500);
        // The typed password is NewPw1, but the stored digest must be MD5 of newpw1, the lowercase
        // form.
        assertEquals(Md5.StringToMD5("newpw1"), PersonSharePreference.getUserPwd());
    }

    @Test
    public void anOpenedPushStartsTheAppOnItsScreen() throws Exception {
        // The broadcast carries the opened-notification action, the app's category and package,
        // and a JSON extra with push_type 5 and post_id 301.
        Intent push = new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED).addCategory("com.braravex.zqmf")
                .setPackage("com.braravex.zqmf").putExtra(JPushInterface.EXTRA_EXTRA, "{\"push_type\":5,\"post_id\":\"301\"}");
        RuntimeEnvironment.getApplication().sendBroadcast(push);
        StartTest.settle(300);
        Intent toLaunch = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Launch1Activity.class.getName(), toLaunch.getComponent().getClassName());
        // The receiver must start the launch screen with the parsed PushMatchBean under the extra
        // push_bean.
        assertEquals("301", ((PushMatchBean) toLaunch.getSerializableExtra("push_bean")).getPost_id());

        Launch1Activity launch = open(Launch1Activity.class, toLaunch);
        StartTest.settle(1000);
        // The bean passes from the launch screen to the home, which then opens the intelligence
        // detail with the post id as alertsID.
        MainActivity main = open(MainActivity.class, next(launch, MainActivity.class));
        assertEquals("301", next(main, IntelligenceDetailActivity.class).getStringExtra("alertsID"));
    }

    @Test
    public void aDeliveredPushIsStoredAndCountedOnce() throws Exception {
        // The count is read first and compared afterwards, so the test does not depend on what
        // earlier tests stored.
        int count = PersonSharePreference.getIntMessCount();
        Intent push = new Intent(JPushInterface.ACTION_NOTIFICATION_RECEIVED).addCategory("com.braravex.zqmf")
                .setPackage("com.braravex.zqmf").putExtra(JPushInterface.EXTRA_ALERT, "进球了")
                .putExtra(JPushInterface.EXTRA_EXTRA, "{\"push_type\":5,\"post_id\":\"302\"}");
        RuntimeEnvironment.getApplication().sendBroadcast(push);
        StartTest.settle(300);
        assertEquals(count + 1, PersonSharePreference.getIntMessCount());
        // A single delivered push must add one to the count and leave exactly one stored message
        // for type 5.
        assertEquals(1, new CacheDB(RuntimeEnvironment.getApplication()).SelectMesNew("5").size());
    }

    @Test
    public void theHomeOpensThePageThatItsStartAsksFor() throws Exception {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("zqmf://open?pro=alerts_detail&id=77"));
        MainActivity main = open(MainActivity.class, link);
        assertEquals("77", next(main, IntelligenceDetailActivity.class).getStringExtra("alertsID"));

        // The second form uses page_type and page_arg extras. Here inteller_home with 8801 opens
        // that user's home page.
        main = open(MainActivity.class, new Intent().putExtra("page_type", "inteller_home").putExtra("page_arg", "8801"));
        assertEquals("8801", next(main, PersonalHomePageActivity3.class).getStringExtra("person_user_id"));

        PushMatchBean bean = new PushMatchBean();
        bean.setPush_type(12);
        // The third form is a push bean. Type 12 must select the mine tab, with no page started.
        main = open(MainActivity.class, new Intent().putExtra("push_bean", bean));
        MainHomeFragment home = (MainHomeFragment) main.getSupportFragmentManager().findFragmentById(R.id.content_frames);
        assertTrue(home.getChildFragmentManager().findFragmentByTag("tab4") instanceof MineFragment);
        assertTrue(main.findViewById(R.id.tab_mine).isSelected());
    }

    @Test
    public void aLinkToTheRunningHomeOpensItsPage() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, new Intent()).setup();
        StartTest.settle(1500);
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("zqmf://open?pro=alerts_detail&id=78"));
        // newIntent delivers the link to the activity that is already running, instead of building
        // a new one.
        MainActivity main = controller.newIntent(link).get();
        assertEquals("78", next(main, IntelligenceDetailActivity.class).getStringExtra("alertsID"));
        // The activity must also adopt the new intent, so that getIntent returns the link
        // afterwards.
        assertEquals(link.getData(), main.getIntent().getData());
    }

    @Test
    public void theAgreementOpensThePrivacyPageAndAgreeingShowsTheNewVersion() throws Exception {
        Launch1Activity launch = open(Launch1Activity.class, new Intent());
        StartTest.settle(1000);
        MainActivity main = open(MainActivity.class, next(launch, MainActivity.class));

        // The agreement dialog is found by its fragment tag "dialog" on the home screen.
        android.support.v4.app.DialogFragment agreement =
                (android.support.v4.app.DialogFragment) main.getSupportFragmentManager().findFragmentByTag("dialog");
        TextView tips = (TextView) agreement.getView().findViewById(R.id.tvTips);
        Spanned text = (Spanned) tips.getText();
        // Clicks the first link span in the tips text, which must open the privacy page in the web
        // view screen.
        text.getSpans(0, text.length(), ClickableSpan.class)[0].onClick(tips);
        Intent toWeb = next(main, MyWebViewActivity.class);
        MyWebViewActivity web = open(MyWebViewActivity.class, toWeb);
        WebView page = (WebView) web.findViewById(R.id.web_myview);
        assertEquals("http://www.sports-app.example/h5/privacy.html", shadowOf(page).getLastLoadedUrl());

        agreement.getView().findViewById(R.id.btnConfirm).performClick();
        StartTest.settle(300);
        // Confirming must store the agreement flag under the key user_argeement_boolean.
        assertTrue(PersonSharePreference.getFlag("user_argeement_boolean"));
        AlertDialog update = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(update.isShowing());
        // After agreeing, an update dialog with the new version's message must be showing.
        assertEquals("新增情报站热门榜单", shadowOf(update).getMessage().toString());
        update.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        StartTest.settle(100);
        // The positive button must start a view intent for the download address.
        assertEquals("http://www.sports-app.example/app.apk", shadowOf(main).getNextStartedActivity().getDataString());
    }

    @Test
    public void aScriptPackageThatFailedToComeIsAskedForAgain() throws Exception {
        // record starts capturing the request paths into Requests.sent. The version answer points
        // version_url at the stub server.
        Requests.record();
        Requests.answers.put("/app/station/getVersion", "{\"msg_code\":\"9004\",\"msg\":\"\",\"data\":"
                + "{\"version_number\":\"3\",\"version_url\":\"" + StubServer.start() + "app/myjs.zip\"}}");
        open(MainActivity.class, new Intent());
        plainServer();
        // The app must ask for the script package from the address given in the version answer.
        assertTrue(Requests.sent.contains("/app/myjs.zip "));
        // The stored down_version must be -1 after this start.
        assertEquals(-1, PersonSharePreference.getIntmes(PersonSharePreference.down_version));
    }

    @Test
    public void aRecreatedHomeShowsOnlyTheSelectedTab() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, new Intent()).setup();
        StartTest.settle(1500);
        controller.get().findViewById(R.id.tab_index).performClick();
        StartTest.settle(1500);
        // recreate() rebuilds the activity from saved state, as a configuration change would.
        MainActivity main = controller.recreate().get();
        StartTest.settle(1500);
        MainHomeFragment home = (MainHomeFragment) main.getSupportFragmentManager().findFragmentById(R.id.content_frames);
        int[] tabs = { R.id.tab_score, R.id.tab_magic, R.id.tab_index, R.id.tab_market, R.id.tab_mine };
        for (int j = 0; j < tabs.length; j++) {
            Fragment f = home.getChildFragmentManager().findFragmentByTag("tab" + j);
            // After restoring, each tab's fragment must be visible exactly when its button is
            // selected, so the restored fragments are not all shown at once.
            assertEquals("tab" + j, main.findViewById(tabs[j]).isSelected(), f != null && f.isVisible());
        }
    }
}
