/*
 * Holds app-wide settings and shared static state, builds the fixed list beans for push settings,
 * interaction notices and profile menus, and maps a protobuf score page into ScoreAllBean. Several
 * arrays here must stay aligned by index with the name arrays inside the builders. Payment and
 * statistics fields are shared static variables that keep their values until something overwrites
 * them.
 */
package com.braravex.zqmf.config;

import android.content.Context;
import android.graphics.Color;

import com.braravex.zqmf.R;
import com.braravex.zqmf.bean.BanBean;
import com.braravex.zqmf.bean.LiveItemBean;
import com.braravex.zqmf.bean.MinenewsBean;
import com.braravex.zqmf.bean.PushMesTypeBean;
import com.braravex.zqmf.bean.ScoreAllBean;
import com.braravex.zqmf.bean.ScoreBean;
import com.braravex.zqmf.bean.ScoreNew;
import com.braravex.zqmf.branch.util.PersonSharePreference;

import java.io.IOException;
import java.util.ArrayList;

/**
 * 应用配置与全局记录
 */
public class AppConfig {

    /**
     * Copied from the commonlib AppConfig when this class initializes; the two array fields below
     * refer to the same array objects as commonlib, so an edit through either shows in both.
     */
    public static int ANDROID_VERSON_TYPE_NOW = com.braravex.commonlib.config.AppConfig.ANDROID_VERSON_TYPE_NOW;

    //不显示爬虫数据的渠道
    public static String[] strs_not_qtz_mes = com.braravex.commonlib.config.AppConfig.strs_not_qtz_mes;
    //不显示plmm新功能的渠道
    public static String[] strs_not_plmm_msg = com.braravex.commonlib.config.AppConfig.strs_not_plmm_msg;
    //不显示视频的渠道
    public static String[] strs_not_voide_mes = {"vivo"};

    // 统计用: 榜单名, 来源页面, 充值入口
    public static String bangDan = "";
    public static String outSource = "";
    public static String recharge = "";

    // 支付
    public static String trade_no = "";
    /**
     * These start empty and hold the last assigned order values until reassigned.
     */
    public static String wei_pay_money = "";
    public static int tempData = 0;
    public static int position = -1;

    // 球员/球队主页的请求码
    public static final int retCod_PeopleMian = 901;
    /**
     * Request codes for the player and team home pages; 901 and 902 must not clash with other
     * request codes handled by the same Activity.
     */
    public static final int retCod_TeamMian = 902;

    /** 球队图标地址, {0} 为球队id */
    public static String team_icon_url = AppIntefaceUrlConfig.ZQMFURL_HOST + "static/team/{0}.png";

    /** 市场广告的默认图片(json 数组) */
    public static String SHICHANG_AD_INFO = "[]";

    // 饼图颜色
    public static int[] mp_color = {Color.rgb(228, 77, 77), Color.rgb(253, 110, 98), Color.rgb(255, 170, 60),
            Color.rgb(80, 160, 230), Color.rgb(90, 190, 120), Color.rgb(132, 147, 168), Color.rgb(160, 110, 200),
            Color.rgb(60, 200, 200), Color.rgb(240, 200, 80), Color.rgb(180, 180, 180)};
    public static int mp_default_color = Color.rgb(206, 206, 206);
    /**
     * Same array object as mp_color, not a copy, so changing an entry through either changes both.
     */
    public static int[] bigmp_color = mp_color;
    public static int[] bigmpdefout_color = {Color.rgb(206, 206, 206)};

    // 推送设置: 前三个字是时段名, 界面上去掉
    public static String[] strs_push_time = {"全天 00:00-24:00", "白天 08:00-22:00", "夜间 22:00-08:00"};
    public static String[] strs_push_rate = {"每次都提醒", "每场提醒一次", "不提醒"};

    /** 通知类型(与 getPushTypes 一一对应), 最后一项圈子推送 */
    public static String[] notification_push_type = {"0", "1,2,3", "4", "6", "8", "11", "5"};
    /** 互动消息类型(与 getMinenewshdBeans 一一对应) */
    public static String[] notificationhd_id = {"6", "7", "8", "9", "10"};

    /**
     * A stored null comes back as empty text, so callers can concatenate or check length without a
     * null test.
     */
    public static String getFiexdUrlString(String key) {
        String url = PersonSharePreference.getStringMes(key);
        return url == null ? "" : url;
    }

    public static ArrayList<PushMesTypeBean> getPushTypes(Context context) {
        // The seven names pair by index with notification_push_type, where index 1 carries the
        // combined types 1,2,3; a name added without a matching type throws
        // ArrayIndexOutOfBoundsException.
        String[] names = {"系统通知", "赛事提醒", "魔方提醒", "专家提醒", "训练提醒", "竞猜通知", "圈子推送"};
        ArrayList<PushMesTypeBean> beans = new ArrayList<PushMesTypeBean>();
        for (int i = 0; i < names.length; i++) {
            beans.add(new PushMesTypeBean(0, R.color.day_content_font1, names[i], notification_push_type[i]));
        }
        return beans;
    }

    public static ArrayList<MinenewsBean> getMinenewshdBeans(Context context) {
        // The five names pair by index with notificationhd_id, whose ids 6 to 10 are the same
        // types StrUtil.getAppNoticeCount maps to its counters.
        String[] names = {"评论", "喜欢", "提到", "粉丝", "训练动态"};
        ArrayList<MinenewsBean> beans = new ArrayList<MinenewsBean>();
        for (int i = 0; i < names.length; i++) {
            beans.add(new MinenewsBean(notificationhd_id[i], names[i], 0, R.color.day_content_font1));
        }
        return beans;
    }

    /** 我的页面的菜单 */
    public static ArrayList<MinenewsBean> getMypage(Context context) {
        // Ids pair with names by index and are not in numeric order, so position 1 holds id 18.
        return menu(new String[]{"17", "18", "20", "16", "13", "11", "14", "12", "15", "19"},
                new String[]{"我的主页", "在线客服", "购物车", "广场购彩", "推荐方案", "VIP方案", "竞彩训练", "我的邀请", "我的特权", "意见反馈"});
    }

    /** TA的主页的菜单 */
    public static ArrayList<MinenewsBean> getTapage(Context context) {
        return menu(new String[]{"1", "2", "3", "4"}, new String[]{"个人首页", "情报战", "推荐方案", "训练"});
    }

    private static ArrayList<MinenewsBean> menu(String[] ids, String[] names) {
        ArrayList<MinenewsBean> beans = new ArrayList<MinenewsBean>();
        // The loop length comes from ids, so names must be at least as long.
        for (int i = 0; i < ids.length; i++) {
            beans.add(new MinenewsBean(ids[i], names[i], 0, R.color.day_content_font1));
        }
        return beans;
    }

    /** 比分列表(protobuf, 字段号见 ScoreNew)转成 ScoreAllBean */
    public ScoreAllBean getAllBean(ScoreAllBean bean, ScoreNew.Score score) throws IOException {
        // Fills the caller's bean in place and returns that same object. Each Msg field number
        // maps to one ScoreBean setter; fields 26 and 29 are read as ints and the rest as strings.
        ArrayList<ScoreBean> data = new ArrayList<ScoreBean>();
        for (ScoreNew.Msg m : score.getDataList()) {
            ScoreBean b = new ScoreBean();
            b.setGsm_match_id(m.getString(1));
            b.setGsm_league_id(m.getString(2));
            b.setRound(m.getString(3));
            b.setCompetition_name(m.getString(4));
            b.setLeague_name(m.getString(5));
            b.setMatch_time(m.getString(6));
            b.setScore(m.getString(7));
            b.setScore_2(m.getString(8));
            b.setScore_3(m.getString(9));
            b.setScore_4(m.getString(10));
            b.setHome_name(m.getString(11));
            b.setAway_name(m.getString(12));
            b.setHome_team_id(m.getString(13));
            b.setAway_team_id(m.getString(14));
            b.setHome_team_rc(m.getString(15));
            b.setAway_team_rc(m.getString(16));
            b.setHome_team_yc(m.getString(17));
            b.setAway_team_yc(m.getString(18));
            b.setStatus(m.getString(19));
            b.setStatus_txt(m.getString(20));
            b.setMatch_period(m.getString(21));
            b.setMinute(m.getString(22));
            b.setMinute_extra(m.getString(23));
            b.setAdd_time(m.getString(24));
            b.setIs_video(m.getString(25));
            b.setStatistics_fix(m.getInt(26));
            b.setIs_mf(m.getString(27));
            b.setLottery_id(m.getString(28));
            b.setRed_league_txt(m.getInt(29));
            b.setWho_winer(m.getString(30));
            b.setIs_train(m.getString(31));
            b.setSecond_aggr_match_score(m.getString(32));
            b.setGroup_name(m.getString(33));
            b.setIs_line_up(m.getString(34));
            b.setHome_team_rank(m.getString(35));
            b.setAway_team_rank(m.getString(36));
            b.setIs_virtual(m.getString(37));
            b.setH_team_rank_simple(m.getString(38));
            b.setA_team_rank_simple(m.getString(39));
            b.setIs_fee(m.getString(40));
            b.setPptv_video(m.getString(41));
            b.setComment_number(m.getString(42));
            // Field 43 nests two odds messages, sub-field 1 for op and 2 for yp; either may be
            // missing, which leaves that part null.
            ScoreNew.Msg o = m.getMessage(43);
            if (o != null) {
                ScoreBean.OddsBean odds = new ScoreBean.OddsBean();
                odds.setOp(odd(o.getMessage(1)));
                odds.setYp(odd(o.getMessage(2)));
                b.setOdds(odds);
            }
            // corners returns null for a missing message, so corner_ft and corner_ht may be set to
            // null, whereas the other nested fields are skipped entirely when absent.
            b.setCorner_ft(corners(m.getMessage(44)));
            b.setCorner_ht(corners(m.getMessage(45)));
            // Fields 46, 47 and 48 fill the gaussian index, live item and advertise; each stays
            // unset on the new ScoreBean when its message is missing.
            ScoreNew.Msg g = m.getMessage(46);
            if (g != null) {
                ScoreBean.GaussianBean gb = new ScoreBean.GaussianBean();
                gb.setTitle(g.getString(1));
                gb.setResults_type(g.getString(2));
                gb.setIs_win(g.getString(3));
                gb.setResults(g.getString(4));
                gb.setName(g.getString(5));
                gb.setHome_win_probability(g.getString(6));
                gb.setAway_win_probability(g.getString(7));
                gb.setDraw_probability(g.getString(8));
                gb.setScore_result(g.getString(9));
                gb.setOdds_display(g.getString(10));
                b.setGaussian_index(gb);
            }
            ScoreNew.Msg l = m.getMessage(47);
            if (l != null) {
                LiveItemBean live = new LiveItemBean();
                live.setLink(l.getString(1));
                live.setTxt(l.getString(2));
                b.setLiveItemBean(live);
            }
            ScoreNew.Msg a = m.getMessage(48);
            if (a != null) {
                BanBean ad = new BanBean();
                ad.setAdvertise_id(a.getString(1));
                ad.setImg(a.getString(2));
                ad.setImg_type(a.getString(3));
                ad.setIs_close(a.getString(4));
                b.setAdvertise(ad);
            }
            data.add(b);
        }
        // The interest list and paging counters come straight from the Score message, overwriting
        // whatever the passed bean held.
        bean.setData(data);
        bean.setInterest(score.getInterestList());
        bean.setPage_total(score.getPageTotal());
        bean.setData_length(score.getDataLength());
        bean.setCurrent_page(score.getCurrentPage());
        bean.setTotals(score.getTotals());
        return bean;
    }

    private static ScoreBean.OddBean odd(ScoreNew.Msg m) {
        if (m == null) {
            return null;
        }
        ScoreBean.OddBean odd = new ScoreBean.OddBean();
        odd.setO1(m.getString(1));
        odd.setO2(m.getString(2));
        odd.setO3(m.getString(3));
        odd.setO4(m.getString(4));
        odd.setO5(m.getString(5));
        // Sub-field 6 is stored through setO9; this mapping has no O6.
        odd.setO9(m.getString(6));
        odd.setTitle(m.getString(7));
        return odd;
    }

    private static ScoreBean.Corners corners(ScoreNew.Msg m) {
        // Both helpers return null for a missing message rather than an empty bean.
        if (m == null) {
            return null;
        }
        ScoreBean.Corners c = new ScoreBean.Corners();
        c.setHome(m.getString(1));
        c.setAway(m.getString(2));
        return c;
    }
}
