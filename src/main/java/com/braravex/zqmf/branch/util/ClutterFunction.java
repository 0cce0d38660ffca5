/*
 * Turns stored page-usage counters into a statistics report, routes link descriptors (plain URLs,
 * JSON ad beans or numeric link-type codes) to app screens, signs query strings for H5 pages,
 * caches leader-board banners and marks message boxes as read. Navigation goes from the JSON
 * overloads of pageShow into the link-type dispatcher, which picks a screen by code and often runs
 * the login screen first, launching the target inside its success callback. The six-argument JSON
 * overload puts caller context into three static fields just for the length of its call; the
 * dispatcher copies them into finals so that callbacks which run later still have them. Instance
 * state is the context and a box-id map; getBoxIds must fill the map before getBoxListBean reads
 * it.
 */
package com.braravex.zqmf.branch.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.CommonWebViewActivity;
import com.braravex.zqmf.activity.GameWebViewActivity;
import com.braravex.zqmf.activity.GetRequstSingle;
import com.braravex.zqmf.activity.GreenHandsActivity;
import com.braravex.zqmf.activity.LaiTouZhuJsBridgeWVActivity;
import com.braravex.zqmf.activity.LoginActivity;
import com.braravex.zqmf.activity.LuckDrawJsBridgeWVActivity;
import com.braravex.zqmf.activity.ScoreDetailActivity3;
import com.braravex.zqmf.activity.WebviewActivity;
import com.braravex.zqmf.activity.circle.CircleMarketActivity;
import com.braravex.zqmf.activity.circle.CirclemyVip2DetailsActivity;
import com.braravex.zqmf.activity.circle.CirclemyVipDetailsActivity;
import com.braravex.zqmf.activity.circle.IntelligenceActivity;
import com.braravex.zqmf.activity.circle.IntelligenceDetailActivity;
import com.braravex.zqmf.activity.circle.IntelligenceDetailActivity2;
import com.braravex.zqmf.activity.circle.IntelligenceDetailActivity3;
import com.braravex.zqmf.activity.circle.IntelligenceHomeActivity;
import com.braravex.zqmf.activity.circle.bean.CircleIntelligenceMsgBean;
import com.braravex.zqmf.activity.magic.MyWebViewForumActivity;
import com.braravex.zqmf.activity.market.OrderDetailActivity;
import com.braravex.zqmf.activity.market.RDMarketsGlobalInfoIActivity;
import com.braravex.zqmf.activity.market.bean.MyMarketBean;
import com.braravex.zqmf.activity.message.bean.AContentBean;
import com.braravex.zqmf.activity.mine.MsgBoxDetailActivity;
import com.braravex.zqmf.activity.mine.MyInviteCodeActivity;
import com.braravex.zqmf.activity.mine.PersonalHomePageActivity3;
import com.braravex.zqmf.activity.mine.RechargeActivity;
import com.braravex.zqmf.activity.score.NavListActivity;
import com.braravex.zqmf.activity.score.RDMarketsListviewActivity;
import com.braravex.zqmf.activity.score.RDMarketsNewVipActivity;
import com.braravex.zqmf.activity.score.RDMarketsVipDetailsActivity;
import com.braravex.zqmf.activity.score.bean.RDmarketsIndexBean;
import com.braravex.zqmf.bean.AdvertJTBean;
import com.braravex.zqmf.bean.BannerBean;
import com.braravex.zqmf.bean.PageStatisticsBean;
import com.braravex.zqmf.branch.task.DataTaskListener;
import com.braravex.zqmf.branch.task.VolleyTask;
import com.braravex.zqmf.branch.task.VolleyTaskError;
import com.braravex.zqmf.config.AppConfig;
import com.braravex.zqmf.config.AppIntefaceUrlConfig;
import com.braravex.zqmf.config.EnumType;
import com.braravex.zqmf.db.CacheDB;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * CN:杂项功能函数工具类；
 * EN:Miscellaneous helper functions
 */
public class ClutterFunction {

    /**
     * Used only by getBoxListBean to open the cache database; the static helpers take their own
     * context.
     */
    private Context mContext;//CN:上下文实例;EN:Context instance;


    /**
     * Needed only for the instance methods getBoxIds and getBoxListBean, which share map_boxids on
     * the same instance.
     */
    public ClutterFunction(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * CN:统计上报数据;
     * @param context 上下文实例;
     */
    public static void statisticsTask(Context context) {

        // The payload carries user_id only when logged in, then device id, platform and one
        // section for each of the four tracked page types.
        JSONObject jsonObject = new JSONObject();

        // Any exception while building is swallowed, so a partly filled object is still posted.
        try {
            if (PersonSharePreference.isLogInState(context)) {
                jsonObject.put("user_id", PersonSharePreference.getUserLogInId());
            }
            jsonObject.put("device_id", DeviceUtil.getUDID());
            jsonObject.put("platform", "android");
            // Each section is parsed back from initJsonData's string; if that returned "" after a
            // conversion error, new JSONObject("") throws, the catch skips the remaining keys, and
            // the request still goes out.
            jsonObject.put("score", new JSONObject(initJsonData(EnumType.PAGE_TYPE.SCORE)));
            jsonObject.put("alter", new JSONObject(initJsonData(EnumType.PAGE_TYPE.ALERTS)));
            jsonObject.put("mofang", new JSONObject(initJsonData(EnumType.PAGE_TYPE.MAGIC)));
            jsonObject.put("market", new JSONObject(initJsonData(EnumType.PAGE_TYPE.RECOMMEND)));
        } catch (Exception e) {

        }

        // On success the counters are reset so the next report starts from zero; on failure they
        // are kept and keep adding up into the next report.
        new VolleyTask(context, AppIntefaceUrlConfig.PAGE_STATISTICS).initPOST(jsonObject,
                new DataTaskListener() {
                    @Override
                    public void success(String content) {
                        clearStatistics();
                    }

                    @Override
                    public void fail(VolleyTaskError error) {
                    }
                });
    }

    /**
     * CN:初始化返回json数据;
     * @param type  页签类型;
     * @return json ：String;
     */
    public static String initJsonData(EnumType.PAGE_TYPE type) {

        // Returned as "" if any step below throws, which the caller's JSONObject parse then
        // rejects.
        String json = "";
        try {
            PageStatisticsBean bean = new PageStatisticsBean();

            ArrayList<PageStatisticsBean.DefaultBean> time_list = new ArrayList<PageStatisticsBean.DefaultBean>();
            PageStatisticsBean.DefaultBean time_bean = new PageStatisticsBean.DefaultBean();
            // The time entry is the pair [0, cached time], with negative values clamped to 0; a
            // cached 30 gives [0,30] and a cached -5 gives [0,0].
            time_bean.setDefault_key(new int[]{0, PersonSharePreference.getPageCacheTime(type) > 0 ? PersonSharePreference.getPageCacheTime(type) : 0});
            time_list.add(time_bean);
            bean.setTime(time_list);

            ArrayList<PageStatisticsBean.DefaultBean> click_list = new ArrayList<PageStatisticsBean.DefaultBean>();
            PageStatisticsBean.DefaultBean click_bean = new PageStatisticsBean.DefaultBean();
            // The click entry uses the same [0, count] form and the same clamp, built from the
            // cached click count for this page type.
            click_bean.setDefault_key(new int[]{0, PersonSharePreference.getPageCacheCount(type) > 0 ? PersonSharePreference.getPageCacheCount(type) : 0});
            click_list.add(click_bean);

            bean.setClick(click_list);

            json = Tools.beanToJson(bean);//CN:防止json转换异常导致报错崩溃;    EN:Prevent json cast exception caused by error
        } catch (Exception e) {
            e.printStackTrace();
        }
        return json;

    }

    /**
     * CN:初始化上报数据;
     */
    private static void clearStatistics() {
        // Resets the same four page types that statisticsTask reports, so no counter is left over
        // after a successful upload.
        PersonSharePreference.savePageCacheCount(EnumType.PAGE_TYPE.SCORE, 0);
        PersonSharePreference.savePageCacheCount(EnumType.PAGE_TYPE.MAGIC, 0);
        PersonSharePreference.savePageCacheCount(EnumType.PAGE_TYPE.ALERTS, 0);
        PersonSharePreference.savePageCacheCount(EnumType.PAGE_TYPE.RECOMMEND, 0);

        // Times are reset apart from counts because initJsonData reads both, and each would
        // otherwise carry into the next report.
        PersonSharePreference.savePageCacheTime(EnumType.PAGE_TYPE.SCORE, 0);
        PersonSharePreference.savePageCacheTime(EnumType.PAGE_TYPE.MAGIC, 0);
        PersonSharePreference.savePageCacheTime(EnumType.PAGE_TYPE.ALERTS, 0);
        PersonSharePreference.savePageCacheTime(EnumType.PAGE_TYPE.RECOMMEND, 0);
    }


    /**
     * 页面跳转
     *
     * @param context
     * @param json    跳转参数
     */
    public static void pageShow(Activity context, String json, String title, String related_id) {

        // This call matches the seven-String dispatcher overload, so json arrives as link_type,
        // title as link_id and related_id as link_id2, while title, jumpUrl and expert_id are
        // passed as "".
        pageShow(context, json, title, related_id, "", "", "");

    }

    /**
     * 页面跳转
     *
     * @param context
     * @param json    跳转参数
     */
    private static int types;
    /**
     * Together with types, these hold the caller's type, related id and title only while the
     * six-argument JSON overload runs; at any other time they are 0 or null.
     */
    private static String related_ids;
    private static String my_title;
    /**
     * Accepts either an absolute URL or a serialized AdvertJTBean; is_no_h5_jump reaches the
     * dispatcher, where it forces the native post detail for link type "90".
     */
    public static void pageShow(Activity context, String json, String title, int type, String related_id,boolean is_no_h5_jump) {

        Log.i("info","====json="+json+"\n=title="+title+"=type="+type+"==related_id="+related_id+"=is_no_h5_jum="+is_no_h5_jump);
        // Must be set before dispatch, because the dispatcher copies these statics at its start.
        types = type;
        related_ids = related_id;
        my_title = title;
        if (!TextUtils.isEmpty(json))
        {
            // Absolute http/https strings skip JSON parsing and open directly in the web view
            // under the given title.
            if (json.startsWith("http://") || json.startsWith("https://"))
            {
                WebviewActivity.show(context, title, json);
            } else {
                try {
                    // Any other non-empty string must be JSON for AdvertJTBean; a parse error is
                    // printed and nothing is opened.
                    AdvertJTBean advertBean = new ObjectMapper().readValue(json, AdvertJTBean.class);
                    // Link type "320" is handled here with the whole bean; when not logged in, the
                    // login callbacks are empty, so nothing opens after login, and the method
                    // returns right away.
                    if (advertBean != null && advertBean.getLink_type().equals("320")){
                        //TODO  通用跳转
                        if(PersonSharePreference.isLogInState(context))
                        {
                            CommonWebViewActivity.show(context,advertBean);
                        } else {
                            LoginActivity.show(context, new LoginActivity.LoginCallback() {
                                @Override
                                public void success() {

                                }
                                @Override
                                public void onFail() {
                                }
                            });
                        }
                        return;
                    }
                    // Picks the IDs handed to the dispatcher: when partner_id is set it becomes
                    // expert_id and post_id becomes link_id; otherwise a post_id is used with
                    // expert_id; with neither, link_id and expert_id are used.
                    if (!TextUtils.isEmpty(advertBean.getPartner_id())){
                        pageShow(context, advertBean.getLink_type(), advertBean.getPost_id()
                                , advertBean.getLink_id2(), advertBean.getTitle(), advertBean.getJumpUrl(), advertBean.getPartner_id(), advertBean, is_no_h5_jump);
                    }else if (!TextUtils.isEmpty(advertBean.getPost_id())){
                        pageShow(context, advertBean.getLink_type(), advertBean.getPost_id()
                                , advertBean.getLink_id2(), advertBean.getTitle(), advertBean.getJumpUrl(), advertBean.getExpert_id(), advertBean, is_no_h5_jump);
                    }else {
                        pageShow(context, advertBean.getLink_type(), advertBean.getLink_id(), advertBean.getLink_id2(), advertBean.getTitle(), advertBean.getJumpUrl(), advertBean.getExpert_id(), advertBean, is_no_h5_jump);
                    }
                }catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // Cleared after dispatch; callbacks created during dispatch have already copied these
        // values into their own finals.
        types = 0;
        related_ids = null;
        my_title = null;
    }


    /**
     * 页面跳转
     *
     * @param context
     * @param json    跳转参数
     */
    public static void pageShow(Activity context, String json) {
        // A lighter entry point: URLs open in the common web view, and JSON opens the bean there
        // only when jump_url is non-empty, with link_type ignored.
        if (!TextUtils.isEmpty(json)) {
            if (json.startsWith("http://") || json.startsWith("https://")) {
                CommonWebViewActivity.show(context, json);
            } else {
                try {
                    AdvertJTBean advertBean = new ObjectMapper().readValue(json, AdvertJTBean.class);
                    //TODO  统一跳转
                    if (advertBean != null)
                    {
                        if(StrUtil.isNotEmpty(advertBean.getJump_url())){
                            CommonWebViewActivity.show(context, advertBean);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
    /**
     * Same as the six-argument overload with is_no_h5_jump false, so link type "90" follows the
     * forum_native_h5 setting.
     */
    public static void pageShow(Activity context, String json, String title, int type, String related_id) {
        pageShow(context, json, title, type, related_id, false);
    }

    /**
     * 页面跳转
     *
     * @param context
     * @param link_type     跳转类型
     * @param link_id       对象ID
     * @param link_id2      对象ID2
     * @param title         对象标题
     * @param jumpUrl       跳转URL
     * @param expert_id     #### &type=5 时候这个为专家ID 或者福彩用户ID，后门指定用户也用这个
     */
    public static void pageShow(Activity context,
                                String link_type, String link_id, String link_id2,
                                String title, final String jumpUrl, String expert_id) {
        // Passes a null bean, so share content, from_webview and jumpInfo are absent in the
        // branches that read them.
        pageShow(context, link_type, link_id, link_id2, title, jumpUrl, expert_id, null);
    }

    public static void pageShow(final Activity context,
                                final String link_type, final String link_id, final String link_id2,
                                final String title, final String jumpUrl, final String expert_id
            , final AdvertJTBean ajtBean) {
        // Passes is_no_h5_jum false, so link type "90" is decided by the stored forum setting.
        pageShow(context, link_type, link_id, link_id2, title, jumpUrl, expert_id, ajtBean, false);
    }

    /**
     * 页面跳转
     *
     * @param context
     * @param link_type     跳转类型
     * @param link_id       对象ID
     * @param link_id2      对象ID2
     * @param title         对象标题
     * @param jumpUrl       跳转URL
     * @param expert_id     #### &type=5 时候这个为专家ID 或者福彩用户ID，后门指定用户也用这个
     */
    public static void pageShow(final Activity context,
                                final String link_type, final String link_id, final String link_id2,
                                final String title, final String jumpUrl, final String expert_id
            , final AdvertJTBean ajtBean, boolean is_no_h5_jum) {

        // Dispatches on link_type, which must not be null because equals is called on it; a code
        // that matches no branch opens nothing.
        Logger.i("info", "===pageShow=linkType:" + link_type + " | linkID:" + link_id
                + ";expert_id=" + expert_id + ";jumpUrl=" + jumpUrl);
        // Taken as finals so anonymous login callbacks still have the values after the JSON
        // overload clears the statics.
        final int from_type = types;
        final String from_related_id = related_ids;
        final String from_title = my_title;

        // After the score detail screen is started, AppConfig.outSource is set from a string
        // resource, for code elsewhere to read.
        if (link_type.equals("10")) {//跳转至指数--维王
            ScoreDetailActivity3.show(context, link_id, "1", link_id2, "", "", "1");
            AppConfig.outSource = context.getResources().getString(R.string.sc_protocol);
        } else if (link_type.equals("20")) {//跳转至佳彩页面
            // When an expert id is present the VIP details screen opens for it; otherwise the
            // match detail opens for link_id.
            if (!TextUtils.isEmpty(expert_id)) {
                RDMarketsVipDetailsActivity.show(context, expert_id, false);
            } else {
                IntelligenceDetailActivity.show(context, link_id, true);
            }
        } else if (link_type.equals("30")) {//跳转至指数--滚球
            ScoreDetailActivity3.show(context, link_id, title, link_id2, "", "", expert_id);
            AppConfig.outSource = context.getResources().getString(R.string.sc_protocol);
        } else if (link_type.equals("40")) {//跳转至个人主页
            PersonalHomePageActivity3.show(context, link_id, "", 0, true, 0);
        } else if (link_type.equals("50")) {//跳转至名家详情
            AContentBean contentBean = new AContentBean();
            contentBean.setId(link_id);
            contentBean.setType("2");
            contentBean.setName("名家");
        } else if (link_type.equals("60")) {//跳转球队详情
            AContentBean contentBean = new AContentBean();
            contentBean.setId(link_id);
            contentBean.setType("1");
            contentBean.setName("球队");
        } else if (link_type.equals("90")) {//帖子详情
            //跳转本地的帖子详情页
            if (is_no_h5_jum) {
                // Note the order: link_id2 goes in the first ID slot and link_id in the third,
                // with the trailing 10, in both native calls of this branch.
                ScoreDetailActivity3.show(context, link_id2, title, link_id, null, null, "1", "", 10);
            } else {
                // The stored flag decides between the forum web page and the native post detail;
                // only the exact value "1" chooses the web page.
                if ("1".equals(PersonSharePreference.getStringMes(PersonSharePreference.forum_native_h5))) {
                    MyWebViewForumActivity.show(context, PersonSharePreference.getStringMes(PersonSharePreference.forum_h5_url), 4, "", "", "", "1", "");//CN:TODO 4为论坛H5讨论页面Type,若H5更改Type，则此处值也应更改。
                } else {
                    ScoreDetailActivity3.show(context, link_id2, title, link_id, null, null, "1", "", 10);
                }
            }
        } else if (link_type.equals("100")) {//资讯大厅
            // link_id is turned into an int by StrUtil.toInt before it is passed as the tab
            // argument.
            IntelligenceHomeActivity.show(context, 2, StrUtil.toInt(link_id));
        } else if (link_type.equals("110")) {//推荐榜单
            // Board ids "6" and "11" open fixed screens; any other id builds a leader-board bean,
            // for example link_id "3" and link_id2 "2" giving lb_id 3 and template_id 2.
            if (link_id.equals("6")) {
                RDMarketsNewVipActivity.show(context, title);
            } else if (link_id.equals("11")) {
                RDMarketsGlobalInfoIActivity.show(context, title);
            } else {
                RDmarketsIndexBean.Leader_boardBean bean = new RDmarketsIndexBean.Leader_boardBean();
                bean.setTemplate_id(StrUtil.toInt(link_id2));
                bean.setLb_id(StrUtil.toInt(link_id));
                RDMarketsListviewActivity.show(context, title, 0, bean);
            }
        } else if (link_type.equals("70")) {//跳转至h5专家
            // With an expert id, the H5 page gets a signed data payload built by getPram; without
            // one, plain query parameters are appended further down.
            if (!TextUtils.isEmpty(expert_id)) {
                if (!PersonSharePreference.isLogInState(context)) {
                    LoginActivity.show(context, new LoginActivity.LoginCallback() {
                        @Override
                        public void success() {

                            // Built inside success so that getUserLogInId returns the account that
                            // just logged in, not the earlier empty state.
                            JSONObject jsonObject = new JSONObject();
                            try {
                                jsonObject.put("type", from_type);
                                jsonObject.put("related_id", from_related_id);
                                jsonObject.put("partner_id", expert_id);
                                jsonObject.put("user_id", PersonSharePreference.getUserLogInId());
                                jsonObject.put("from_type", from_type);
                                jsonObject.put("cai_type",link_id);
                                jsonObject.put("bet_option",link_id2);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            String data = jsonObject.toString();
                            //CN:如果广告位存在分享内容，则替换默认内容;	EN:If the banner has shared content, replace the default content.	;
                            if (ajtBean != null && StrUtil.isNotEmpty(ajtBean.getSharecontent()) && StrUtil.isNotEmpty(ajtBean.getSharetitle()) && StrUtil.isNotEmpty(ajtBean.getShareimage())) {
                                String jumUrl = getPram(context, data, jumpUrl);
                                WebviewActivity.show(context, title, ajtBean.getSharetitle(), ajtBean.getSharecontent(), ajtBean.getShareimage(), ajtBean.getShareurl(), jumUrl);
                            } else {
                                String jumUrl = getPram(context, data, jumpUrl);
                                WebviewActivity.show(context, title, jumUrl);
                            }

                        }

                        @Override
                        public void onFail() {

                        }
                    });

                } else {
                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put("type", from_type);
                        jsonObject.put("related_id", from_related_id);
                        jsonObject.put("partner_id", expert_id);
                        jsonObject.put("user_id", PersonSharePreference.getUserLogInId());
                        jsonObject.put("from_type", from_type);
                        jsonObject.put("cai_type",link_id);
                        jsonObject.put("bet_option",link_id2);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    String data = jsonObject.toString();
                    //CW: 如果广告位存在分享内容，则替换默认内容;	EW: If the banner has shared content, replace the default content.	;
                    if (ajtBean != null && StrUtil.isNotEmpty(ajtBean.getSharecontent()) && StrUtil.isNotEmpty(ajtBean.getSharetitle()) && StrUtil.isNotEmpty(ajtBean.getShareimage())) {
                        // Same payload and share check as the login callback, run at once because
                        // the user is already logged in.
                        String jumUrl = getPram(context, data, jumpUrl);
                        WebviewActivity.show(context, title, ajtBean.getSharetitle(), ajtBean.getSharecontent(), ajtBean.getShareimage(), ajtBean.getShareurl(), jumUrl);
                    } else {
                        String jumUrl = getPram(context, data, jumpUrl);
                        WebviewActivity.show(context, title, jumUrl);
                    }
                }

            } else {
                //CW: 如果广告位存在分享内容，则替换默认内容;	EW: If the banner has shared content, replace the default content.	;
                if (ajtBean != null && StrUtil.isNotEmpty(ajtBean.getSharecontent()) && StrUtil.isNotEmpty(ajtBean.getSharetitle()) && StrUtil.isNotEmpty(ajtBean.getShareimage())) {
                    String jumpUrlNew = jumpUrl + (StrUtil.isUrlHaveQuestionMark(jumpUrl) ? "&" : "?") + "partner_id=" + link_id + "&login_id=" + PersonSharePreference.getUserLogInId() + "&platform=mofang&mf_token=" + PersonSharePreference.getStringMes(PersonSharePreference.forum_mf_token);
                    WebviewActivity.show(context, title, ajtBean.getSharetitle(), ajtBean.getSharecontent(), ajtBean.getShareimage(), ajtBean.getShareurl(), jumpUrlNew);
                } else {
                    String jumpUrlNew = jumpUrl + (StrUtil.isUrlHaveQuestionMark(jumpUrl) ? "&" : "?") + "partner_id=" + link_id + "&login_id=" + PersonSharePreference.getUserLogInId() + "&platform=mofang&mf_token=" + PersonSharePreference.getStringMes(PersonSharePreference.forum_mf_token);
                    WebviewActivity.show(context, title, jumpUrlNew);
                }
            }
        } else if (link_type.equals("80")) {//UDF通信
            // Same payload as link type "70", but the signed URL goes to an ACTION_VIEW intent, so
            // the system picks the handling app rather than an in-app web view.
            if (!TextUtils.isEmpty(expert_id)) {
                if (!PersonSharePreference.isLogInState(context)) {//未登录
                    LoginActivity.show(context, new LoginActivity.LoginCallback() {
                        @Override
                        public void success() {
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            JSONObject jsonObject = new JSONObject();
                            try {
                                jsonObject.put("type", from_type);
                                jsonObject.put("related_id", from_related_id);
                                jsonObject.put("partner_id", expert_id);
                                jsonObject.put("user_id", PersonSharePreference.getUserLogInId());
                                jsonObject.put("from_type", from_type);
                                jsonObject.put("cai_type",link_id);
                                jsonObject.put("bet_option",link_id2);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            String data = jsonObject.toString();
                            String jumUrl = getPram(context, data, jumpUrl);
                            intent.setData(Uri.parse(jumUrl));
                            context.startActivity(intent);
                        }

                        @Override
                        public void onFail() {

                        }
                    });
                } else {//已登录
                    Intent intent = new Intent(Intent.ACTION_VIEW);

                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put("type", from_type);
                        jsonObject.put("related_id", from_related_id);
                        jsonObject.put("partner_id", expert_id);
                        jsonObject.put("user_id", PersonSharePreference.getUserLogInId());
                        jsonObject.put("from_type", from_type);
                        jsonObject.put("cai_type",link_id);
                        jsonObject.put("bet_option",link_id2);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    String data = jsonObject.toString();
                    String jumUrl = getPram(context, data, jumpUrl);
                    intent.setData(Uri.parse(jumUrl));
                    context.startActivity(intent);
                }
            } else {
                // Without an expert id the URL is not signed and carries no platform parameter; it
                // is opened through Tools.actionViewActivity.
                String jumUrl = jumpUrl + (StrUtil.isUrlHaveQuestionMark(jumpUrl) ? "&" : "?") +
                        "partner_id=" + link_id + "&login_id=" + PersonSharePreference.getUserLogInId() +
                        "&mf_token=" + PersonSharePreference.getStringMes(PersonSharePreference.forum_mf_token) ;
                Tools.actionViewActivity(context, jumUrl, null);
            }

        } else if (link_type.equals("120")) {//跳转充值
            // Codes "120" and "121" behave the same: open recharge, then set AppConfig.recharge
            // from a string resource.
            RechargeActivity.show(context);
            AppConfig.recharge = StrUtil.getResoucesStr(context, R.string.sc_protocol);
        } else if (link_type.equals("121")) {//购买VIP跳转充值
            RechargeActivity.show(context);
            AppConfig.recharge = StrUtil.getResoucesStr(context, R.string.sc_protocol);
        } else if (link_type.equals("130")) {//跳转文章详情
            IntelligenceDetailActivity2.show(context, link_id);
        } else if (link_type.equals("140")) {//跳转体育彩票TAB
            NavListActivity.show(context);
        } else if (link_type.equals("150")) { //150 我的VIP共用，merchant_type=1  显示购彩后台VIP（佳彩），merchant_type=2，显示断供VIP（名家荐彩）
            //跳转至佳彩页面 和 名家荐彩
            if (link_id.equals("1")) {
                // Only link_id "1" opens the second VIP detail screen; any other value opens the
                // first, both given link_id and link_id2.
                CirclemyVip2DetailsActivity.show(context, link_id, link_id2);
            } else {
                CirclemyVipDetailsActivity.show(context, link_id, link_id2);
            }

        } else if (link_type.equals("160")) { //TODO: 跳转 福彩论坛
            // The forum URL and user id are read when the screen opens, so after login the new
            // user's id is passed.
            if (!PersonSharePreference.isLogInState(context)) {
                LoginActivity.show(context, new LoginActivity.LoginCallback() {
                    @Override
                    public void success() {
                        MyWebViewForumActivity.show(context, PersonSharePreference.getStringMes(PersonSharePreference.forum_h5_url), MyWebViewForumActivity.h5_type_forum_topiclist, "", "", "", "1", PersonSharePreference.getUserLogInId());
                    }

                    @Override
                    public void onFail() {

                    }
                });
            } else {
                MyWebViewForumActivity.show(context, PersonSharePreference.getStringMes(PersonSharePreference.forum_h5_url), MyWebViewForumActivity.h5_type_forum_topiclist, "", "", "", "1", PersonSharePreference.getUserLogInId());
            }

        } else if (link_type.equals("170")) { //TODO: 跳转我的帖子
            if (!PersonSharePreference.isLogInState(context)) {
                LoginActivity.show(context, new LoginActivity.LoginCallback() {
                    @Override
                    public void success() {
                        // Same as the topic-list case but with the topic view type and link_id
                        // added as the last argument.
                        MyWebViewForumActivity.show(context, PersonSharePreference.getStringMes(PersonSharePreference.forum_h5_url), MyWebViewForumActivity.h5_type_forum_topic, "", "", "", "1", PersonSharePreference.getUserLogInId(), link_id);
                    }

                    @Override
                    public void onFail() {

                    }
                });
            } else {
                MyWebViewForumActivity.show(context, PersonSharePreference.getStringMes(PersonSharePreference.forum_h5_url), MyWebViewForumActivity.h5_type_forum_topic, "", "", "", "1", PersonSharePreference.getUserLogInId(), link_id);
            }

        } else if (link_type.equals("180")) { //TODO: 跳转至行情界面
            // Opens the market screen with the fixed argument 1; no IDs from the link are used.
            CircleMarketActivity.show(context, 1);
        } else if (link_type.equals("190")) { //TODO: 跳转至网页游戏界面
            if (!PersonSharePreference.isLogInState(context)) {
                LoginActivity.show(context, new LoginActivity.LoginCallback() {
                    @Override
                    public void success() {
                        // With a from_webview value the game page is started for a result carrying
                        // that value; otherwise it is started normally.
                        if (ajtBean != null && StrUtil.isNotEmpty(ajtBean.getFrom_webview()))
                            GameWebViewActivity.showActivityForResult(context, title, jumpUrl, ajtBean.getFrom_webview());
                        else
                            GameWebViewActivity.show(context, title, jumpUrl);
                    }

                    @Override
                    public void onFail() {

                    }
                });
            } else {
                if (ajtBean != null && StrUtil.isNotEmpty(ajtBean.getFrom_webview())){
                    GameWebViewActivity.showActivityForResult(context, title, jumpUrl, ajtBean.getFrom_webview());
                } else {
                    GameWebViewActivity.show(context, title, jumpUrl);
                }
            }
        } else if (link_type.equals("200")) { //TODO: 跳转 福彩交易区
            if (!PersonSharePreference.isLogInState(context)) {
                LoginActivity.show(context, new LoginActivity.LoginCallback() {
                    @Override
                    public void success() {
                        MyWebViewForumActivity.show(context, PersonSharePreference.getStringMes(PersonSharePreference.forum_h5_url), MyWebViewForumActivity.h5_type_forum_exchange, "", "", "", "1", PersonSharePreference.getUserLogInId());
                    }

                    @Override
                    public void onFail() {

                    }
                });
            } else {
                MyWebViewForumActivity.show(context, PersonSharePreference.getStringMes(PersonSharePreference.forum_h5_url), MyWebViewForumActivity.h5_type_forum_exchange, "", "", "", "1", PersonSharePreference.getUserLogInId());
            }

        } else if (link_type.equals("210")) { //TODO: 跳转 福彩点赞
            if (!PersonSharePreference.isLogInState(context)) {
                LoginActivity.show(context, new LoginActivity.LoginCallback() {
                    @Override
                    public void success() {
                        // jumpInfo comes from the bean when one was passed, else null; the user-id
                        // slot is "" here, unlike the other forum branches.
                        MyWebViewForumActivity.show(context, PersonSharePreference.getStringMes(PersonSharePreference.forum_h5_url), MyWebViewForumActivity.h5_type_forum_zan, "", "", "", "1", "", "", ajtBean != null ? ajtBean.getJumpInfo() : null);
                    }

                    @Override
                    public void onFail() {

                    }
                });
            } else {
                MyWebViewForumActivity.show(context, PersonSharePreference.getStringMes(PersonSharePreference.forum_h5_url), MyWebViewForumActivity.h5_type_forum_zan, "", "", "", "1", "", "", ajtBean != null ? ajtBean.getJumpInfo() : null);
            }

        } else if (link_type.equals("220")) { //TODO: 跳转 进入大转盘 需要登录
            // Login is needed only when the stored flag is exactly "1"; a null or any other value
            // opens the draw page directly.
            String fi_login = PersonSharePreference.getStringMes(PersonSharePreference.fiexd_dzp_login);
            if (fi_login != null && fi_login.equals("1")) {
                if (PersonSharePreference.isLogInState(context)) {
                    LuckDrawJsBridgeWVActivity.show(context, jumpUrl, ajtBean != null ? ajtBean.getJumpInfo() : null);
                } else {
                    LoginActivity.show(context, new LoginActivity.LoginCallback() {
                        @Override
                        public void success() {
                            LuckDrawJsBridgeWVActivity.show(context, jumpUrl, ajtBean != null ? ajtBean.getJumpInfo() : null);
                        }

                        @Override
                        public void onFail() {

                        }
                    });
                }
            } else {
                LuckDrawJsBridgeWVActivity.show(context, jumpUrl, ajtBean != null ? ajtBean.getJumpInfo() : null);
            }
        } else if (link_type.equals("230")) { //TODO: 跳转至个人主页  此情况下 post_id 为user_id  lin_id 为userType
            // Opens only when link_id is non-empty, with "0", 0, false and 1 as fixed arguments;
            // an empty id does nothing.
            if (StrUtil.isNotEmpty(link_id))
                PersonalHomePageActivity3.show(context, link_id, "0", 0, false, 1);
        } else if (link_type.equals("240")) { //TODO: 跳转沙龙详情
            if (StrUtil.isNotEmpty(link_id))
                IntelligenceDetailActivity3.show(context, link_id, true);
        } else if (link_type.equals("250")) { //TODO: 跳转消息详情  此情况下 post_id 为user_id
            // The logged-in path checks link_id first, while the login callback opens the detail
            // without that check.
            if (PersonSharePreference.isLogInState(context)) {
                if (StrUtil.isNotEmpty(link_id))
                    MsgBoxDetailActivity.show(context, "", link_id, link_id2);
            }else {
                LoginActivity.show(context, new LoginActivity.LoginCallback() {
                    @Override
                    public void success() {
                        MsgBoxDetailActivity.show(context, "", link_id, link_id2);
                    }

                    @Override
                    public void onFail() {

                    }
                });
            }
        } else if (link_type.equals("260")) { //TODO: 跳转分享有奖
            if (PersonSharePreference.isLogInState(context)) {
                // Logged-in users go straight to the invite screen; others reach it through the
                // login callback.
                MyInviteCodeActivity.show(context);
            } else {
                LoginActivity.show(context, new LoginActivity.LoginCallback() {
                    @Override
                    public void success() {
                        MyInviteCodeActivity.show(context);
                    }

                    @Override
                    public void onFail() {

                    }
                });
            }

        } else if (link_type.equals("270")) { //TODO: 优质惊喜 270 优质惊喜
            IntelligenceActivity.show(context);
        } else if (link_type.equals("280")) { //TODO: 赖过投注
            if (PersonSharePreference.isLogInState(context)) {
                // The click is logged with the captured title before the page opens with the
                // captured related id; both are null unless the call came through the six-argument
                // JSON overload.
                GetRequstSingle.getInstance().clicklaiBetLog(context,from_title);
                LaiTouZhuJsBridgeWVActivity.show(context,jumpUrl,from_related_id);
            }else
                {
                LoginActivity.show(context, new LoginActivity.LoginCallback() {
                    @Override
                    public void success() {

                        GetRequstSingle.getInstance().clicklaiBetLog(context,from_title);
                        LaiTouZhuJsBridgeWVActivity.show(context,jumpUrl,from_related_id);
                    }

                    @Override
                    public void onFail() {

                    }
                });
               }

        } else if ("290".equals(link_type)){
            // Opens the order detail for link_id with no login check.
            OrderDetailActivity.show(context,link_id);
        } else if ("300".equals(link_type)){   //TODO:  新手指南
            GreenHandsActivity.show(context);
        } else if ("310".equals(link_type)){

        } else if ("320".equals(link_type)){
            if (PersonSharePreference.isLogInState(context))
            {
                // In this path a plain jumpUrl string is opened, whereas the JSON overload handles
                // "320" by passing the whole bean.
                CommonWebViewActivity.show(context,jumpUrl);
            } else {
                LoginActivity.show(context, new LoginActivity.LoginCallback() {
                    @Override
                    public void success() {
                        CommonWebViewActivity.show(context,jumpUrl);
                    }

                    @Override
                    public void onFail() {
                    }
                });
            }
        }
    }

    /**
     * Builds the query for signed H5 links: the sign is the MD5 of token + raw JSON + token, while
     * the data parameter carries the URL-encoded JSON, so the receiver has to decode before
     * checking the sign.
     */
    private static String getPram(Activity context, String data, String jumpUrl) {

        String token = PersonSharePreference.getstr();
        String newData = token + data + token;
        // getBytes() uses the platform default charset, so the sign covers the raw JSON bytes in
        // that charset and not the encoded form.
        String sign = Md5.md5(newData.getBytes());
        String encodedData = "";
        try {
            // For example {"type":0} becomes %7B%22type%22%3A0%7D; if encoding throws, data stays
            // "" while sign still covers the raw JSON.
            encodedData = URLEncoder.encode(data, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        DeviceUuidFactory deviceUuidFactory = new DeviceUuidFactory(context);
        // The device UUID is sent as the idfa parameter.
        String idfa = deviceUuidFactory.getDeviceUuid().toString();


        // Only data is URL-encoded; token, version, model and channel values are appended as they
        // are.
        String query = "data=" + encodedData
                + "&sign=" + sign
                + "&platform=mofang"
                + "&mf_token=" + PersonSharePreference.getStringMes(PersonSharePreference.forum_mf_token)
                + "&login_id=" + PersonSharePreference.getUserLogInId()
                + "&versionNum=" + Tools.getAppVersionName()
                + "&phone_type=" + DeviceUtil.getDeviceModel()
                + "&os_version=" + DeviceUtil.getOSMainVersion()
                + "&idfa=" + idfa
                + "&market=" + StrUtil.getAppMetaData(context, "UMENG_CHANNEL")
                + "&android_type=" + AppConfig.ANDROID_VERSON_TYPE_NOW;



        // Appends with "&" when the URL already has a query and with "?" otherwise, in the same
        // way as the unsigned branches.
        if (StrUtil.isUrlHaveQuestionMark(jumpUrl)) {
            jumpUrl = jumpUrl + "&" + query;
        } else {
            jumpUrl = jumpUrl + "?" + query;
        }


        return jumpUrl;
    }


    /**
     * 推荐榜单获取广告横幅信息
     */
    public static void getTopBanner(final int leader_id, final Handler handler, final Context context) {
        // Posts the board id as "type"; on success the parsed banner goes first to the handler and
        // then into the cache under the id as a string.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("type", leader_id);

            // Created before the request and used in the success callback, where it is closed once
            // the cache write is done.
            final CacheDB cacDB = new CacheDB(context);

            new VolleyTask(context, AppIntefaceUrlConfig.SCORE_TOP_BANNER).initPOST(jsonObject, true, new DataTaskListener() {
                @Override
                public void success(String content) {

                    try {
                        // A parse or cache exception is swallowed; the handler and cache steps
                        // after the failing line are then skipped.
                        BannerBean bannerBean = new ObjectMapper().readValue(content, BannerBean.class);

                        if (handler != null) {
                            Message msg = new Message();
                            msg.obj = bannerBean;
                            // dispatchMessage runs the handler's handleMessage at once on the
                            // callback's thread instead of putting the message on its queue.
                            handler.dispatchMessage(msg);
                        }
                        // Updates the existing row for this id, or saves a new one, so each board
                        // id keeps at most one cached banner from this code.
                        if (cacDB.getBanByID(leader_id + "") != null) {
                            cacDB.updateBan(leader_id + "", bannerBean.getData());
                        } else {
                            cacDB.saveBan(leader_id + "", bannerBean.getData());
                        }
                        cacDB.closeDB();

                    } catch (Exception e) {

                    }


                }

                @Override
                public void fail(VolleyTaskError error) {

                }
            });

        } catch (Exception e) {

        }

    }


    /**
     * Maps box id to read flag: getBoxIds adds every id as false and getBoxListBean sets to true
     * those found in the cache; entries stay for the life of the instance.
     */
    private Map<String, Boolean> map_boxids = new HashMap<String, Boolean>();

    /**
     * 格式化boxid
     */
    public String getBoxIds(ArrayList<MyMarketBean.BoxBean> list_box) {
        // Builds a quoted, comma-separated id list, for example ids 7 and 9 giving "7","9" with
        // each id in double quotes.
        String boxids = "";
        if (list_box != null && list_box.size() != 0) {

            for (int i = 0; i < list_box.size(); i++) {

                boxids += "\"" + list_box.get(i).getBox_id() + "\",";
                map_boxids.put(list_box.get(i).getBox_id(), false);
            }

        } else {
            // A null or empty list returns "" early, so the substring below never runs on an empty
            // string.
            return "";
        }

        // Drops the trailing comma left by the loop.
        boxids = boxids.substring(0, boxids.length() - 1);
        Logger.i("info", "----getBoxIds=" + boxids);
        return boxids;
    }


    /**
     * 获取已阅读的标示ID
     */
    public ArrayList<MyMarketBean.BoxBean> getBoxListBean(String boxids, ArrayList<MyMarketBean.BoxBean> list_box) {

        try {
            // boxids should be the string from getBoxIds; ids the cache returns are marked read in
            // map_boxids.
            CacheDB cacheDB = new CacheDB(mContext);
            List<String> list = cacheDB.selectMesByIds(boxids);
            if (list != null && list.size() != 0) {
                for (int i = 0; i < list.size(); i++) {
                    list.get(i);
                    map_boxids.put(list.get(i), true);

                }

                // Runs only when the cache returned ids; each box then takes its flag from the
                // map, which getBoxIds filled with false beforehand.
                for (int j = 0; j < list_box.size(); j++) {
                    String boxid = list_box.get(j).getBox_id();
                    list_box.get(j).setIs_read(map_boxids.get(boxid));
                }
            }
            // The same list object is returned, changed in place; when nothing was cached or an
            // exception occurred, it comes back unchanged.
            return list_box;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return list_box;
    }

    /**
     * 跳转到智能赛事详情
     * @param context
     * @param statis
     * @param Partner_id
     * @param game_id
     */
    public static void jumpToIntellDetail(Activity context, String statis,String Partner_id,String game_id,boolean isnew)
    {
        //具备竞彩详情的条件
        if((!TextUtils.isEmpty(statis)) && (!"0".equals(statis))) {
            // Any non-empty statis other than "0", for example "2", opens the article detail for
            // Partner_id; empty or "0" opens the match detail for game_id.
            IntelligenceDetailActivity2.show(context, Partner_id);
        } else {//不具备的条件
            IntelligenceDetailActivity.show(context, game_id,isnew);
        }
    }

    /**
     * 取状态条件跳转到智能赛事详情
     * @param context
     * @param statis
     * @param Partner_id
     * @param game_id
     */
    public static void jumpToIntellDetail(Activity context, String statis, String Partner_id,String game_id,String swd_isdan,boolean isnew)
    {
        // Only statis "1" opens the article; next, swd_isdan "2" opens the third detail screen for
        // game_id, so statis "2" with swd_isdan "2" goes there; anything else opens the match
        // detail.
        if("1".equals(statis)) {//可以跳文章详情
            IntelligenceDetailActivity2.show(context, Partner_id);
        } else if("2".equals(swd_isdan)){//单挑详情页
            IntelligenceDetailActivity3.show(context,game_id);
        }else {//跳比赛详情?
            IntelligenceDetailActivity.show(context,game_id,isnew);
        }
    }

    /**
     * Reads "type" and "data" from the JSON string, and each handled type reads its own object
     * from data's "info" field; any other type, "6" included, opens nothing.
     */
    public static void vipCenterJumpToOther(Activity context,String jsonstring)
    {
        String type=JsonUtility.optString(jsonstring,"type");
        String data=JsonUtility.optString(jsonstring,"data");
        if("1".equals(type))
        {
            // The gamble type is turned into a String by + "" to fit the screen's String
            // parameter.
            MyMarketBean.BoxBean itembean= JsonUtility.convertJS2Obj(JsonUtility.optString(data,"info"), MyMarketBean.BoxBean.class);
            MsgBoxDetailActivity.show(context,itembean.getUser_id(),itembean.getBox_id(),itembean.getGamble_type()+"");
        }else if("2".equals(type))
        {
            // Type "2" parses info as a CircleIntelligenceMsgBean and opens the third detail
            // screen for its id.
            CircleIntelligenceMsgBean cms= JsonUtility.convertJS2Obj(JsonUtility.optString(data,"info"),CircleIntelligenceMsgBean.class);
            IntelligenceDetailActivity3.show(context,cms.getId());
        }else if("3".equals(type))
        {
            // Type "3" takes only the id from info and passes it as the topic argument of the
            // forum intro page, with the current user id.
            String topicid=JsonUtility.optString(JsonUtility.optString(data,"info"),"id");
            MyWebViewForumActivity.show(context, PersonSharePreference.getStringMes(PersonSharePreference.forum_h5_url), MyWebViewForumActivity.h5_type_forum_intro, "", "", topicid, "1", PersonSharePreference.getUserLogInId());
        }else if("6".equals(type))
        {

        }
    }
}
