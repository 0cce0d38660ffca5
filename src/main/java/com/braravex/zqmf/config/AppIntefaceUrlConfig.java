/*
 * Holds the network endpoint addresses the app uses as static strings, fixed once when the class
 * is first initialized. Four fixed addresses are read from JVM system properties, each with a
 * built-in default. Every endpoint after them is a path joined onto ZQMFURL, or for MEMBER_CHECK
 * onto ZQMFURL_NEW, and both prefixes are built from a base read from PersonSharePreference under
 * the key base_config_url. Java runs static initializers in declaration order, so the base is read
 * first, then the two prefixes, then the endpoint strings. None of these fields are compile-time
 * constants, so other classes read them from here at run time and see only the values captured at
 * that first initialization.
 */
package com.braravex.zqmf.config;

import com.braravex.zqmf.branch.util.PersonSharePreference;

/**
 * Has only static fields and no methods, so it is used through the class name. The first read of
 * any field, fixed or derived, runs every initializer below, including the preference lookup.
 * Whatever getStringMes relies on must therefore be ready before any code touches this class.
 */
public class AppIntefaceUrlConfig {

    /**
     * The fixed addresses down to ws_url are complete literals, each overridable by the system
     * property of its field name. They do not depend on the stored base URL.
     */
    public static final String INTELLIGENCE_HISTORY_MSG = System.getProperty("INTELLIGENCE_HISTORY_MSG", "http://203.0.113.1:8008/lastmsg");
    /**
     * Each fixed address is read from System.getProperty once, during class initialization. A
     * property set later with System.setProperty does not change the field, so overrides must be
     * in place before first use, for example as -D options at JVM start. The key is the field name
     * exactly, and property lookup is case-sensitive.
     */
    public static final String ODDSURL = System.getProperty("ODDSURL", "http://203.0.113.2/");
    /**
     * ODDS_DISH has its own property key, so overriding ODDSURL does not move ODDS_DISH, even
     * though both defaults point at the same host. Its default is a complete path, while the
     * ODDSURL default ends in a slash.
     */
    public static final String ODDS_DISH = System.getProperty("ODDS_DISH", "http://203.0.113.2/soccer/live/oddsdetail");
    /**
     * The key is the lowercase text ws_url as written, so a property named WS_URL is not picked
     * up. Unlike the other fixed addresses, the default uses a secure socket scheme rather than
     * plain HTTP.
     */
    public static final String ws_url = System.getProperty("ws_url", "wss://socket.app.example:2022/");

    /**
     * Read once from the preference store at class initialization. It is public and not final, so
     * other code can reassign it. The final strings below have already copied the old value,
     * though, and do not change after such a reassignment. No separator is added, so the stored
     * value has to end with a slash for ZQMFURL to read host/app/. If getStringMes returns null,
     * Java string concatenation turns the null into the text null, which then becomes the start of
     * every derived address.
     */
    public static String ZQMFURL_HOST =  PersonSharePreference.getStringMes("base_config_url");
    /************
     * 球迷福
     ************/
    public static final String ZQMFURL = ZQMFURL_HOST + "app/";

    /**
     * Same host as ZQMFURL, but under app2/. In this class only MEMBER_CHECK is built on it.
     */
    public static final String ZQMFURL_NEW = ZQMFURL_HOST + "app2/";

    /**
     * Ends in a slash, unlike most endpoints here. MYMARKET_SETTOP, MYMARKET_GETTOP and
     * HOTNEWS_URL do the same, and concatenation keeps that slash exactly as written.
     */
    public static final String MAIN_FEEDBACK_URL = ZQMFURL + "score/feadback/";

    /**
     * The userweb group uses the lowercase segment. SENT_PHONE, CHECK_PHONE, UP_PASSWORD and
     * TRAIN_COUPONLIST use Userweb with a capital U instead. Concatenation does no normalizing, so
     * each case is sent exactly as typed.
     */
    public static final String GET_OAUTHLOGIN_URL = ZQMFURL + "userweb/oauthLogin";

    public static final String USERWEB_URL = ZQMFURL + "userweb/login";

    public static final String REGISTER_URL = ZQMFURL + "userweb/reg";
    public static final String REGISTER_VERIFYACCOUNT = ZQMFURL + "userweb/verifyAccount";
    public static final String BINDEXISTUSER = ZQMFURL + "userweb/bindExistUser";
    public static final String VALIDATEACCOUNTBOUND = ZQMFURL + "userweb/validateAccountBound";
    /**
     * SEND_MCODE_URL and SEND_MCODEA_URL differ only by the trailing A in the path, so they are
     * two separate addresses.
     */
    public static final String SEND_MCODE_URL = ZQMFURL + "userweb/sendMcode";
    public static final String SEND_MCODEA_URL = ZQMFURL + "userweb/sendMcodeA";
    public static final String UPDIND_PHONE = ZQMFURL + "userweb/upBindphone";
    public static final String CHECK_PWD = ZQMFURL + "userweb/checkPassword";
    public static final String REMOVE_PHONE = ZQMFURL + "userweb/removeBind";
    public static final String GET_UINFO_URL = ZQMFURL + "userweb/uinfo";
    public static final String MODIFY_USERINFO = ZQMFURL + "userweb/modifyUserinfo";

    /**
     * The user/ segment here sits next to USER_GETVIPDATA, which sits under userweb/ despite the
     * shared USER_ name prefix. The field name does not decide the path segment.
     */
    public static final String USER_GETSALT = ZQMFURL + "user/GetSalt";
    public static final String USER_GETVIPCONFIG = ZQMFURL + "user/getVipConfig";
    public static final String USER_GETVIPDATA = ZQMFURL + "userweb/getVipData";
    public static final String USER_GETVIPDAYS = ZQMFURL + "user/getVipDays";
    public static final String USER_SETVIPBUY = ZQMFURL + "user/setVipBuy";
    public static final String APP_ACTIVITY_SHARE = ZQMFURL + "activities/newActivities";

    /**
     * APP_RUN_URL and APP_RUN_AD resolve to different paths under score/: run_ad and jfq_run_ad.
     */
    public static final String APP_RUN_URL = ZQMFURL + "score/run_ad";

    //APP开屏广告信息
    public static final String APP_RUN_AD = ZQMFURL + "score/jfq_run_ad";

    /**
     * Resolves to ZQMFURL_HOST followed by app/score/version.
     */
    public static final String GET_ZQMF_VER_INDEX = ZQMFURL + "score/version";

    /**
     * From here down to TRAIN_TRAINANAWER, every path sits under the zqmf/ segment, whichever
     * MAGIC_ or TRAIN_ name each field carries.
     */
    public static final String MAGIC_INDEX = ZQMFURL + "zqmf/index";
    public static final String MAGIC_DETAIL_URL = ZQMFURL + "zqmf/detail";
    public static final String MAGIC_ZQMFDETAIL_URL = ZQMFURL + "zqmf/zqmf_detail";
    public static final String MAGIC_CONDITION_URL = ZQMFURL + "zqmf/condition";
    public static final String TRAIN_LOTTERYDEALER = ZQMFURL + "zqmf/lotteryDealer";
    public static final String TRAIN_STARTTRAIN = ZQMFURL + "zqmf/startTrain";
    public static final String TRAIN_HANDICAPAMIN = ZQMFURL + "zqmf/handicapAdmin";
    public static final String TRAIN_GETTOTAL = ZQMFURL + "zqmf/getTotal";
    public static final String TRAIN_POSTTRAIN = ZQMFURL + "zqmf/postTrain";
    public static final String TRAIN_POSTPLAYER = ZQMFURL + "zqmf/postPlayer";
    public static final String TRAIN_DEALERDETIAL = ZQMFURL + "zqmf/dealerDetial";
    public static final String TRAIN_CHECKOTHER = ZQMFURL + "zqmf/checkOther";
    public static final String TRAIN_PLAYHANDICAP = ZQMFURL + "zqmf/playHandicap";
    public static final String TRAIN_TRAINRESILT = ZQMFURL + "zqmf/trainResult";
    public static final String TRAIN_JOINHISTORY = ZQMFURL + "zqmf/joinHistory";
    public static final String TRAIN_OPENSTATUS = ZQMFURL + "zqmf/openStatus";
    public static final String TRAIN_HANDICAPSAVE = ZQMFURL + "zqmf/handicapSave";
    public static final String TRAIN_PLAYERQUEST = ZQMFURL + "zqmf/playerQuest";
    public static final String TRAIN_TRAINANAWER = ZQMFURL + "zqmf/trainAnawer";

    /**
     * Although named TRAIN_, this one sits under Personal/ rather than zqmf/. The following TRAIN_
     * fields return to zqmf/.
     */
    public static final String TRAIN_MESSAGE = ZQMFURL + "Personal/getTrainMessage";
    public static final String TRAIN_PUSH_COMMIT = ZQMFURL + "zqmf/groupSendPost";
    public static final String TRAIN_CALLTRAIN = ZQMFURL + "zqmf/callTrainer";
    public static final String TRAIN_TRAIN = ZQMFURL + "zqmf/myTrain";
    public static final String TRAIN_PERSON = ZQMFURL + "zqmf/person_train";


    /**
     * Uses Userweb with a capital U. ACCOUNT_COUPON further down uses lowercase userweb with
     * couponListNew, so the two coupon list addresses differ in both case and name.
     */
    public static final String TRAIN_COUPONLIST = ZQMFURL + "Userweb/couponList";

    public static final String TRAIN_PUSH_GET = ZQMFURL + "zqmf/group_send_log";

    //评论 详情
    public static final String TRAIN_DETAILCOMMENT = ZQMFURL + "zqmf/DetailComment";
    //发表 评论
    public static final String TRAIN_ADDCOMMENT = ZQMFURL + "Lotterycomment/addComment";
    //回复评论
    public static final String TRAIN_ADDINTERACTION = ZQMFURL + "Lotterycomment/addInteraction";
    //点赞
    public static final String TRAIN_ADDCOMMENDATION = ZQMFURL + "Lotterycomment/addCommendation";
    //置顶
    public static final String TRAIN_TOPCOMMENT = ZQMFURL + "Lotterycomment/topComment";
    //删除
    public static final String TRAIN_DELCOMMENT = ZQMFURL + "Lotterycomment/delComment";

    /**
     * The score/ group resolves to ZQMFURL_HOST followed by app/score/ and the final segment.
     */
    public static final String SCORE_SCORE_URL = ZQMFURL + "score/score";

    public static final String SCORE_INTEREST_URL = ZQMFURL + "score/interest";

    public static final String SCORE_DETAIL_URL = ZQMFURL + "score/match_base_detail";

    public static final String SCORE_LEAGUE_NAME_URL = ZQMFURL + "score/league_name";

    public static final String SCORE_LEAGUE_SELECTION = ZQMFURL + "score/league_selection";

    public static final String SCORE_LEAGUE_BEFORE = ZQMFURL + "score/league_before";

    public static final String SCORE_POSTS_SCORE = ZQMFURL + "score/posts_score";

    public static final String SCORE_SHAREADDRESS = ZQMFURL + "score/shareAddress";

    //球队信息接口
    public static final String TEAM_DETAIL = ZQMFURL + "Team/detail";
    /**
     * TEAM_FORMATION and TEAM_HISTORY share the capitalised Team/ segment with TEAM_DETAIL.
     * TEAMV4_NEWSLIST further down uses TeamV4/ instead.
     */
    public static final String TEAM_FORMATION = ZQMFURL + "Team/formation";
    public static final String TEAM_HISTORY = ZQMFURL + "Team/history";
    /**
     * Uses Scorev2 with a capital S. SCOREV2_MATCH_DETAIL_NEW further down uses lowercase scorev2,
     * and each keeps the case as written.
     */
    public static final String MAGIC_MATCH_DETAIL_URL = ZQMFURL + "Scorev2/match_detail";

    //视频
    public static final String MAGIC_MATCH_XINYINGVIDEO = ZQMFURL + "score/xinyingVideo";

    /**
     * SCORE_STATISTICS and SCORE_STATISTICS_URL end in the same statistics segment but differ in
     * the segment before it, Scorev2 against score. They are separate addresses.
     */
    public static final String SCORE_STATISTICS = ZQMFURL + "Scorev2/statistics";
    //统计
    public static final String SCORE_STATISTICS_URL = ZQMFURL + "score/statistics";

    /**
     * Resolves to ZQMFURL_HOST followed by app/score/event.
     */
    public static final String SCORE_EVENT = ZQMFURL + "score/event";
    //推送设置
    public static final String SCORE_PUSH_SETTING = ZQMFURL + "score/push_setting";
    //充值功能
    public static final String USER_CONSUMPTION = ZQMFURL + "userweb/consumption";
    /**
     * USER_RECHARGE sits under userweb/, while USER_INTEREST_TOTAL on the next line sits under
     * score/ despite the shared USER_ prefix.
     */
    public static final String USER_RECHARGE = ZQMFURL + "userweb/recharge";
    public static final String USER_INTEREST_TOTAL = ZQMFURL + "score/interest_total";

    /**
     * SCORE_BANNER, SCORE_TOP_BANNER and SCORE_NEW_SCORE_TOP_BANENER further down are three
     * distinct paths under score/.
     */
    public static final String SCORE_BANNER = ZQMFURL + "score/score_banner";

    public static final String SCORE_TOP_BANNER = ZQMFURL + "score/score_top_banner";

    //欧赔列表
    public static final String SCORE_ERUOPE_ODDS = ZQMFURL + "odds/op";
    /**
     * Shares the odds/ segment with SCORE_ERUOPE_ODDS and SCORE_SIZE_ODDS, ending in yp.
     */
    public static final String SCORE_ASIAN_ODDS = ZQMFURL + "odds/yp";
    //大小球
    public static final String SCORE_SIZE_ODDS = ZQMFURL + "odds/dxq";

    /** zqmf杂清福接口 **/

    public static final String USER_BOX_LIST = ZQMFURL + "myNewMarket/user_box_list";

    /**
     * This run of fields, and USER_BOX_LIST above it, sit under myNewMarket/ with a lowercase m.
     * MARKETINDEX further down uses MyNewMarket with a capital M.
     */
    public static final String INDEX = ZQMFURL + "myNewMarket/index"; // 智能推荐更新顶置
    public static final String NEWMARKETINDEX = ZQMFURL + "myNewMarket/marketIndex"; //  杂清福 APP接口升级
    public static final String LB_VIP = ZQMFURL + "myNewMarket/lb_vip"; //Vip参赛对象接口
    public static final String SEARCH = ZQMFURL + "myNewMarket/search";   //搜索接口
    public static final String HOT_KEYWORD = ZQMFURL + "myNewMarket/hot_keyword"; //接口兮：热搜词接口
    public static final String LB_lATEST_BOX = ZQMFURL + "myNewMarket/lb_latest_box";  //接口兮：最新玩法接口
    public static final String LB_DATA = ZQMFURL + "myNewMarket/lb_data";  //接口兮：盈利接口

    /**
     * The VipExpert/ group continues with VIP_DETAIL, VIP_RECOVER_REMIND, VIP_record and
     * VIPEXPERT_MYSUBSCRIBE further down.
     */
    public static final String VIP_INDEX = ZQMFURL + "VipExpert/vipIndex";
    public static final String VIP_RECOMMEND = ZQMFURL + "VipExpert/recommend"; //获取VIP推荐赔率id
    public static final String VIP_ROUNDSHOW = ZQMFURL + "VipExpert/roundShow"; //VIP推荐详情页
    public static final String VIP_CONFIRMBUY = ZQMFURL + "VipExpert/confirmBuy"; //VIP购买确认页面
    public static final String VIP_BUYROUND = ZQMFURL + "VipExpert/buyRound"; //提交购买请求
    /**
     * The MYMARKET_ prefix covers several path segments: MyMarket/ here, Invitation/ for the
     * invitation fields, and market/, myNewMarket/ and userweb/ elsewhere. Check the string, not
     * the name.
     */
    public static final String MYMARKET_GETUSERGUANZHU = ZQMFURL + "MyMarket/getUserGuanZhu"; //获取用户关注列表
    public static final String MYMARKET_JTLEAGUENAME = ZQMFURL + "MyMarket/JTleagueName";
    public static final String MYMARKET_MYINVITATION = ZQMFURL + "Invitation/myInvitation";
    public static final String MYMARKET_MYINVITATIONREWARD = ZQMFURL + "Invitation/myInvitationReward";
    public static final String MYMARKET_INVITATIONGIFT = ZQMFURL + "Invitation/invitationGift";

    /** zqmf杂清福接口 **/
    public static final String MYMARKET_USERINFO = ZQMFURL + "MyMarket/userinfo";
    public static final String MYMARKET_NEW_USERINFO = ZQMFURL + "myNewMarket/user_basic"; // 杂清福 APP接口升级 新用户信息
    public static final String MYMARKET_NEW_USER_DETAIL = ZQMFURL + "myNewMarket/user_detail_new"; // 杂清福 APP接口升级 新用户信息
    public static final String MYMARKET_JCLIST = ZQMFURL + "MyMarket/jclist"; //竞彩列表新版接口
    public static final String MYMARKET_YPLIST = ZQMFURL + "MyMarket/yplist";
    public static final String EDIT_USERINFO = ZQMFURL + "MyMarket/editUserInfo"; //编辑个人信息
    public static final String DOEDIT_USERINFO = ZQMFURL + "MyMarket/doEditUserInfo"; //提交编辑结果
    public static final String ANALYSIS_MATCH = ZQMFURL + "analysis/match";
    /**
     * ANALYSIS_MATCH2 uses Analysis with a capital A and the matchv2 segment. ANALYSIS_MATCH uses
     * lowercase analysis/match.
     */
    public static final String ANALYSIS_MATCH2 = ZQMFURL + "Analysis/matchv2";

    public static final String BOX_DETAIL = ZQMFURL + "MyMarket/boxDetail";
    /**
     * The market/ segment is lowercase, unlike the MyMarket/ segment used by BOX_DETAIL just
     * above.
     */
    public static final String MYMARKET_CBOXSTEP1 = ZQMFURL + "market/cBoxStep1";
    public static final String MYMARKET_CBOXSTEP2New = ZQMFURL + "market/cBoxStep2New";
    public static final String MYMARKET_SAVEBOX = ZQMFURL + "market/saveBox";
    public static final String MYMARKET_LEAGUE = ZQMFURL + "market/league"; //获取联赛新接口

    public static final String MYMARKET_CHECKBOXACCESS = ZQMFURL + "MyMarket/checkBoxAccess";

    public static final String MYMARKET_PAY_ANOMALY = ZQMFURL + "userweb/Pay_anomaly";

    /**
     * MYMARKET_SETTOP and MYMARKET_GETTOP keep their trailing slash, so each resolves to a path
     * ending in setTop/ or getTop/.
     */
    public static final String MYMARKET_SETTOP = ZQMFURL + "MyMarket/setTop/";
    public static final String MYMARKET_GETTOP = ZQMFURL + "MyMarket/getTop/";

    /**
     * Payment order endpoints differ by segment: userweb/ here, pay/ for USERWEB_CREATEORDER_AB,
     * PAY_TRADINGCHECK_BACK and USERWEB_CREATEORDER_YEE, and WxPay/ for the WEIXIN_ fields.
     */
    public static final String USERWEB_CREATEORDER = ZQMFURL + "userweb/alipayOrder";
    // iapp支付方式
    public static final String USERWEB_CREATEORDER_AB = ZQMFURL + "pay/iappPayTradeOrder";

    public static final String PAY_TRADINGCHECK_BACK = ZQMFURL + "pay/iappPayTradingCheck";
    // 易宝支付方式
    public static final String USERWEB_CREATEORDER_YEE = ZQMFURL + "pay/yeePayTradeOrder";

    /**
     * The Alerts/ group uses a capital A. SHARELOG_SHARE_COUNT and GET_USERLIST_BYID use lowercase
     * alerts/.
     */
    public static final String MSG_GET_LEAGUE = ZQMFURL + "Alerts/getLeague"; //获取联赛消息列表
    public static final String MSG_ADD_VOTE = ZQMFURL + "Alerts/addVote";
    public static final String MSG_GET_TEAMGUANZHU = ZQMFURL + "Alerts/getTeamGuanZhu";
    public static final String MSG_GET_COMMENTBYGSMID = ZQMFURL + "Alerts/getCommentBygsmId";
    /**
     * Resolves to the same path as ALERTS_ADDCOMMENT, Alerts/addComment, so both fields hold equal
     * strings.
     */
    public static final String MSG_ADD_COMMENT = ZQMFURL + "Alerts/addComment";
    public static final String MSG_ADD_GOODCOMMENT = ZQMFURL + "Alerts/addGoodComment";
    public static final String MSG_ADD_PRAISE = ZQMFURL + "Alerts/addSGood";
    public static final String MSG_FIFTER = ZQMFURL + "Alerts/screen"; //获取消息联赛分类
    public static final String MSG_SHARE = ZQMFURL + "Alerts/share"; // 分享
    /**
     * MSG_ADDPOSTSHARE sits under station/ with a lowercase s. CIRCLE_station_share further down
     * also uses station/.
     */
    public static final String MSG_ADDPOSTSHARE = ZQMFURL + "station/addPostShare"; //分享

    public static final String MSG_SHARE_COUNT = ZQMFURL + "Alerts/addAlertsShare"; // 分享统计次数

    /**
     * Differs from MSG_SHARE_COUNT in both segment case and final name: alerts/addShareLog against
     * Alerts/addAlertsShare.
     */
    public static final String SHARELOG_SHARE_COUNT = ZQMFURL + "alerts/addShareLog"; // 分享统计次数

    public static final String MSG_ADD_BLACK_LIST = ZQMFURL + "Alerts/addBlacklist";

    /**
     * The path starts with a slash and ZQMFURL already ends in app/, so the result is ZQMFURL_HOST
     * followed by app//MfRanking/score, with both slashes kept. The same holds for the four
     * MfRanking fields below.
     */
    public static final String MSG_SCORE = ZQMFURL + "/MfRanking/score";
    public static final String MSG_SCOR_CUP = ZQMFURL + "/MfRanking/cupRanking"; //积分榜main 杯赛积分榜
    public static final String MSG_ODDS = ZQMFURL + "/MfRanking/odds"; // 欧赔
    public static final String MSG_ASSISTS = ZQMFURL + "/MfRanking/assists"; // 助攻
    public static final String MSG_SHOOTER = ZQMFURL + "/MfRanking/shooter"; // 射手榜

    /**
     * These ALERTS_ fields sit under Alerts/, except INTEREST_IDS at the end, which sits under
     * score/.
     */
    public static final String ALERTS_GETMYGZALERTSLIST = ZQMFURL + "Alerts/getMyGZAlertsList";
    public static final String ALERTS_ADDCOMMENT = ZQMFURL + "Alerts/addComment";
    public static final String ALERTS_ADDGOOD = ZQMFURL + "Alerts/addGood"; //点赞
    public static final String ALERTS_ADDCOLLECT = ZQMFURL + "Alerts/addCollect"; //收藏
    public static final String ALERTS_USETOP = ZQMFURL + "Alerts/UseTop"; //置顶

    /**
     * ALERTS_REPLY resolves to Alerts/addCommentInteraction. The circle reply field
     * CIRCLE_addInteraction uses Comment/addInteraction instead.
     */
    public static final String ALERTS_REPLY = ZQMFURL + "Alerts/addCommentInteraction"; //回复
    public static final String ALERTS_ADETAIL = ZQMFURL + "Alerts/Adetail"; //新的详情接口
    public static final String ALERTS_MYCOUNT = ZQMFURL + "Alerts/myCount";
    public static final String ALERTS_CLEARALL = ZQMFURL + "Alerts/clearAll"; //清除所有消息通知
    public static final String INTEREST_IDS = ZQMFURL + "score/interest_ids";
    // 热点资讯
    public static final String HOTNEWS_URL = ZQMFURL + "Info/getHeaders/";

    /**
     * Resolves to ZQMFURL_HOST followed by app/score/counter.
     */
    public static final String PAGE_STATISTICS = ZQMFURL + "score/counter";

    /**
     * Uses lowercase alerts/, unlike the Alerts/ group above.
     */
    public static final String GET_USERLIST_BYID = ZQMFURL + "alerts/getUserListById"; //精华评论点赞列表

    // 申请优质人号
    public static final String APPLY_FOR_UPLOAD = ZQMFURL + "userweb/imgUpload";
    /**
     * APPLY_FOR_UPLOAD and APPLY_FOR both sit under userweb/, ending in imgUpload and joinMarket
     * respectively.
     */
    public static final String APPLY_FOR = ZQMFURL + "userweb/joinMarket";

    // 发送短信
    public static final String SENT_PHONE = ZQMFURL + "Userweb/sentphone";

    // 短信验证
    public static final String CHECK_PHONE = ZQMFURL + "Userweb/checkphone";

    // 修改密码
    public static final String UP_PASSWORD = ZQMFURL + "Userweb/uppassword";

    // 微信支付
    public static final String WEIXIN_PAY = ZQMFURL + "WxPay/WxpayPostNew";

    // 微信支付成功回调地址
    public static final String WEIXIN_PAY_SUCCESS = ZQMFURL + "WxPay/WxPaySuccess";

    /**
     * The NEW_ fields here and SCORE_NEW_MATCH_JY all sit under myNewMarket/, including the SCORE_
     * one.
     */
    public static final String MYMARKET_NEW_ATTENTION = ZQMFURL + "myNewMarket/my_attention"; //关注
    public static final String MYMARKET_NEW_GETUSERINFOACCOUNT = ZQMFURL + "myNewMarket/my_basic"; //点击头像进入的详情接口
    public static final String MYMARKET_NEW_CONSUME_LIST = ZQMFURL + "myNewMarket/my_consume_list"; //用户详情接口
    public static final String MYMARKET_NEW_BOX_LIST = ZQMFURL + "myNewMarket/my_box_list"; //新版接口，减少冗余
    public static final String SCORE_NEW_MATCH_JY = ZQMFURL + "myNewMarket/match_box_list";//赛事竞猜预测集锦

    /**
     * Sits under Common/ with a capital C and the final segment getFiexd as spelled.
     */
    public static final String COMMON_GETFIEXD = ZQMFURL + "Common/getFiexd";  //接口兮:获取文字，用户信息，用户升级

    /**
     * The circle endpoints mix several segments: Station/, Personal/ and lowercase personal/,
     * Comment/, newStation/, IndexV4/ and score/. The CIRCLE_ or ALERTS_CIRCLE_ prefix does not
     * decide which one a field uses.
     */
    public static final String ALERTS_CIRCLE_CREATE = ZQMFURL + "Station/addStation"; //圈子创建
    public static final String ALERTS_CIRCLE_IMG_UPLOAD = ZQMFURL + "Station/imgUpload"; //圈子创建图片上传
    public static final String ALERTS_CIRCLE_GET_TAGINFO = ZQMFURL + "Station/getTagInfo"; //获取圈子创建标签列表
    public static final String ALERTS_CIRCLE_USER_CIRCLE = ZQMFURL + "Personal/userCircle";  //进入个人中心获取创建圈子或加入圈子列表内容
    public static final String CIRCLE_ONE_STATION_USER = ZQMFURL + "Station/getStationUserInfo";  //某一个圈子用户信息
    public static final String CIRCLE_STATION_AUIT_USER = ZQMFURL + "Station/getApplyUserInfo";  //申请加入圈子的用户信息
    public static final String CIRCLE_STATION_SET_ADMIN = ZQMFURL + "Station/setAdministrator";  //设置管理员
    /**
     * CIRCLE_STATION_AGREE_REFUSE sits under Comment/ rather than Station/, despite its STATION
     * name.
     */
    public static final String CIRCLE_STATION_AGREE_REFUSE = ZQMFURL + "Comment/checkApplyUser";  //同意或者拒绝
    public static final String CIRCLE_STATION_SEARCH = ZQMFURL + "Station/searchStation"; //圈子搜索列表
    public static final String CIRCLE_NEWSTATION_DYNAMIC = ZQMFURL + "newStation/dynamic"; //圈子动态
    public static final String CIRCLE_NEWSTATION_Inte = ZQMFURL + "newStation/intelligence"; //圈子情报接口
    public static final String CIRCLE_NEWSTATION_DIVISION = ZQMFURL + "newStation/IntelligenceDivision"; //情报升级
    /**
     * CIRCLE_MARKET_INTELL sits under IndexV4/, the same segment as APP_INTELLIGENCE further down,
     * but ends in Intelligence_alert rather than Intelligence.
     */
    public static final String CIRCLE_MARKET_INTELL = ZQMFURL + "IndexV4/Intelligence_alert"; //情报升级
    public static final String CIRCLE_ADDPOST = ZQMFURL + "Station/addPost";
    public static final String CIRCLE_USERRELEASE = ZQMFURL + "Personal/userRelease"; //个人信息
    public static final String CIRCLE_GETCOMMENTINTERLIST = ZQMFURL + "Personal/getCommentInterList"; //赞
    /**
     * CIRCLE_PERSONCOMMENT and the two attention fields use lowercase personal/.
     * CIRCLE_USERRELEASE and CIRCLE_USERCOLLECT use Personal/, and APP_USERCOLLECT uses
     * PersonalV4/.
     */
    public static final String CIRCLE_PERSONCOMMENT = ZQMFURL + "personal/personComment"; //个人评论
    public static final String ALERTS_CIRCLE_MYATTENTION = ZQMFURL + "personal/myAttention"; //我的关注
    public static final String ALERTS_CIRCLE_HEATTENTION = ZQMFURL + "personal/heAttention"; //TA的关注
    public static final String CIRCLE_USERCOLLECT = ZQMFURL + "Personal/userCollect"; //TA的收藏
    public static final String CIRCLE_USERBOXINFO = ZQMFURL + "Station/userBoxInfo"; //玩法详情新版
    public static final String CIRCLE_USERSTATIONINFO = ZQMFURL + "Station/UserStationInfo"; //圈子详情新版
    public static final String CIRCLE_INTERACTIVEINFO = ZQMFURL + "personal/interactiveInfo"; //圈子交互
    public static final String CIRCLE_CLEARALL = ZQMFURL + "comment/clearAll"; //清除所有消息通知
    public static final String CIRCLE_STATIONSQUARE = ZQMFURL + "Station/stationSquare"; //圈广场
    public static final String CIRCLE_STATIONSHOW = ZQMFURL + "Station/stationShow"; //圈展示
    public static final String CIRCLE_STATION_INFO = ZQMFURL + "Station/stationInfo"; //圈信息
    public static final String CIRCLE_STATION_UPDATE = ZQMFURL + "Station/updateStationInfo"; //圈修改
    public static final String CIRCLE_DYNAMIC = ZQMFURL + "Station/dynamic"; //圈动态
    public static final String CIRCLE_POSTSHOW = ZQMFURL + "Station/postShow";
    /**
     * Named CIRCLE_ but resolves under score/, as ZQMFURL_HOST followed by app/score/getOddsNow.
     */
    public static final String CIRCLE_GETODDSNOW = ZQMFURL + "score/getOddsNow";
    public static final String CIRCLE_EMOTICON = ZQMFURL + "Comment/emoticon";
    public static final String CIRCLE_POSTCOMMENT = ZQMFURL + "Station/postComment";
    public static final String CIRCLE_POSTSHOW_LIVE = ZQMFURL + "Station/postShowLive";

    /**
     * Resolves to ZQMFURL_HOST followed by app/Comment/addCommentByXiaomei.
     */
    public static final String COMMENTBY_XIAOMEI = ZQMFURL + "Comment/addCommentByXiaomei";

    /**
     * CIRCLE_ADD_VOTE and CIRCLE_ADD_VOTE_MULTIPLE are separate Station/ paths, vote and
     * vote_multiple.
     */
    public static final String CIRCLE_ADD_VOTE = ZQMFURL + "Station/vote"; //投票
    public static final String CIRCLE_ADD_VOTE_MULTIPLE = ZQMFURL + "Station/vote_multiple"; //投票
    public static final String CIRCLE_ADDCOLLECTION = ZQMFURL + "Comment/addCollection"; //收藏
    public static final String CIRCLE_addPostCollection = ZQMFURL + "Comment/addPostCollection"; //收藏

    /************查看评论接口**************************/
    public static final String CIRCLE_USERMANAGE = ZQMFURL + "Comment/userManage";
    /**
     * These comment-management fields, and CIRCLE_USERMANAGE above them, sit under Comment/ with a
     * capital C. CIRCLE_CLEARALL uses lowercase comment/.
     */
    public static final String CIRCLE_delComment = ZQMFURL + "Comment/delComment"; //删除评论
    public static final String CIRCLE_topComment = ZQMFURL + "Comment/topComment"; //置顶
    public static final String CIRCLE_pullBlack = ZQMFURL + "Comment/pullBlack"; //拉黑
    public static final String CIRCLE_addComment = ZQMFURL + "Comment/addComment"; //评论
    public static final String CIRCLE_addInteraction = ZQMFURL + "Comment/addInteraction"; //评论
    public static final String CIRCLE_addCommendation = ZQMFURL + "Comment/addCommendation"; //评论
    public static final String CIRCLE_postManage = ZQMFURL + "Comment/postManage"; //查看管理
    public static final String CIRCLE_delPost = ZQMFURL + "Comment/delPost";
    public static final String CIRCLE_USERREPORT = ZQMFURL + "Comment/userReport";
    public static final String CIRCLE_REPORTAG = ZQMFURL + "Comment/reportTag";

    /**
     * Uses lowercase station/, while most circle fields use Station/.
     */
    public static final String CIRCLE_station_share = ZQMFURL + "station/share";



    /************圈子相关接口******************************/
    public static final String CIRCLE_Station_joinStation = ZQMFURL + "Station/joinStation"; //加入圈子
    public static final String CIRCLE_Station_submitApply = ZQMFURL + "Station/submitApply"; //申请加入圈子
    /**
     * Holds the same string as CIRCLE_USERMANAGE, Comment/userManage, so the two fields are equal.
     */
    public static final String CIRCLE_STATION_DELETEJOIN = ZQMFURL + "Comment/userManage"; //删除加入圈子
    public static final String CIRCLE_Comment_delCiteInter = ZQMFURL + "Comment/delCiteInter";
    /**
     * Uses MyNewMarket with a capital M, unlike the lowercase myNewMarket/ used elsewhere.
     */
    public static final String MARKETINDEX = ZQMFURL + "MyNewMarket/market_index";


    /**
     * Resolves under lowercase personal/, as ZQMFURL_HOST followed by app/personal/othersHome.
     */
    public static final String CIRCLE_Comment_OTHERSHOME = ZQMFURL + "personal/othersHome"; //圈子-个人主页

    public static final String CIRCLE_alert_addBlackDisable = ZQMFURL + "Alerts/addBlackDisable";

    /**
     * Resolves under lowercase station/, ending in getVersion.
     */
    public static final String downloader_Version = ZQMFURL + "station/getVersion"; //app下载版本
    /***自定义新接口******绑定和清除绑定********/
    public static final String myNewMarket_boxSp = ZQMFURL + "myNewMarket/box_sp_detail"; //绑定
    /**
     * myNewMarket_boxSp and myNewMarket_boxLeague end in box_sp_detail and box_league_detail under
     * myNewMarket/.
     */
    public static final String myNewMarket_boxLeague = ZQMFURL + "myNewMarket/box_league_detail"; //绑定


    /****************VIP版头部推荐*************/
    public static final String SCORE_DAYS_MATCH = ZQMFURL + "score/days_match"; //头部推荐

    /****************VIP版*************/
    public static final String VIP_DETAIL = ZQMFURL +"VipExpert/vipDetail";//专家vip详情;
    /**
     * Built with ZQMFURL like its neighbours, despite the missing space before the plus sign.
     */
    public static final String VIP_RECOVER_REMIND = ZQMFURL +"VipExpert/recoverRemind";//专家vip开奖提醒;
    // 专家历史记录
    public static final String VIP_record = ZQMFURL + "VipExpert/record";
    /**
     * Resolves under VipExpert/, ending in mySubscribe.
     */
    public static final String VIPEXPERT_MYSUBSCRIBE = ZQMFURL + "VipExpert/mySubscribe"; //30天内购买记录

    /**
     * Sits under Station/, ending in zqmf_marquee.
     */
    public static final String STATION_MARQUEE = ZQMFURL + "Station/zqmf_marquee"; //滚动条

    /**
     * The Bet/ fields resolve to ZQMFURL_HOST followed by app/Bet/ and the final segment.
     * BET_BALANCE, BET_RECORDS and BET_RECORDS_DETAIL further down share the same segment.
     */
    public static final String BET_WINMSG = ZQMFURL + "Bet/winMsg"; //中单戳赢单弹窗接口
    public static final String BET_WINRECORDS = ZQMFURL + "Bet/latestWinRecords"; //获取最新5条中奖记录
    public static final String BET_DELETOPRWINMSG = ZQMFURL + "Bet/oprWinMsg"; //删除中奖记录 0 不显示 1显示
    public static final String BET_CLEARUSERWINMSG = ZQMFURL + "Bet/clearUserWinLog"; //清除所有中奖记录

    //预测赔率分析
    public static final String ODDS_ADDANALYZE = ZQMFURL + "OddsAnalyze/addAnalyze"; //发表预测评论
    /**
     * The OddsAnalyze/ group keeps the capital O and A exactly as written in each path.
     */
    public static final String ODDS_GETANALYZE = ZQMFURL + "OddsAnalyze/getAnalyze"; //评论列表
    public static final String ODDS_GETANALYZECOMMENT = ZQMFURL + "OddsAnalyze/getAnalyzeComment"; //回复列表
    public static final String ODDS_ADDANALYZECOMMENT = ZQMFURL + "OddsAnalyze/addAnalyzeComment"; //发表回复回复
    public static final String ODDS_ADDPRAISE = ZQMFURL + "OddsAnalyze/addPraise"; //点赞
    public static final String ODDS_ADDSTEP = ZQMFURL + "OddsAnalyze/addStep"; //踩

    //千人团
    public static final String ACTIVI_NAVLIST = ZQMFURL + "activities/navList"; //活动列表信息

    // 千人团
    public static final String BIGDATA2_INIT = ZQMFURL + "BigDataV2/init"; //大数据头部广告栏
    /**
     * The BigDataV2/ fields from here through BIGDATA2_NICK_SEARCH have no leading slash, so they
     * resolve to app/BigDataV2/ and the final segment.
     */
    public static final String BIGDATA2_MODELRECOMMENDINDEX = ZQMFURL + "BigDataV2/model_recommend_index"; //获取模型列表
    public static final String BIGDATA2_TOPRANK = ZQMFURL + "BigDataV2/top_rank"; //排行榜列表
    public static final String BIGDATA2_MYMODEL = ZQMFURL + "BigDataV2/my_model"; //推荐榜
    public static final String BIGDATA2_TODAYMATCH = ZQMFURL + "BigDataV2/today_match"; //当日赛程
    public static final String BIGDATA2_MODELSAVELOG = ZQMFURL + "BigDataV2/model_save_log"; //模型保存记录
    public static final String BIGDATA2_MODEDETAIL = ZQMFURL + "BigDataV2/model_detail_info"; //模型详情
    public static final String BIGDATA2_ADDREMOVE = ZQMFURL + "BigDataV2/add_remove_collect"; //创建或取消模型
    public static final String BIGDATA2_MODELSTATUS = ZQMFURL + "BigDataV2/modelStatus"; //用户是否拥有模型
    public static final String BIGDATA2_MODELLEAGUE = ZQMFURL + "BigDataV2/single_model_league"; //泵浦模型筛选
    public static final String BIGDATA2_SEARCH = ZQMFURL + "BigDataV2/search"; //新的搜索
    public static final String BIGDATA2_ADDMODELDATA = ZQMFURL + "BigDataV2/add_model_data"; //添加模型数据
    public static final String BIGDATA2_MODEL_SELECT = ZQMFURL + "BigDataV2/model_select_match"; //赛事选择
    public static final String BIGDATA2_MODEL_EDIT = ZQMFURL + "BigDataV2/model_edit"; //编辑模型
    public static final String BIGDATA2_MODEL_SETING = ZQMFURL + "BigDataV2/model_setting"; //模型设置
    public static final String BIGDATA2_UPDATESETTING = ZQMFURL + "BigDataV2/update_model_setting"; //模型设置保存接口
    public static final String BIGDATA2_HOT_KEYWORD = ZQMFURL + "BigDataV2/hot_keyword";
    public static final String BIGDATA2_NICK_SEARCH = ZQMFURL + "BigDataV2/model_nick_search";


    /**
     * Unlike the BigDataV2 fields above, these five paths begin with a slash. DATA_EVENTS_DETAIL
     * therefore resolves to ZQMFURL_HOST followed by app//BigDataV2/result_league.
     */
    public static final String DATA_EVENTS_DETAIL = ZQMFURL + "/BigDataV2/result_league"; //数据中心-赛事
    public static final String DATA_GAMBING_COMPANY = ZQMFURL + "/BigDataV2/gambing_company";
    public static final String BIGDATA2_LEAGUE_SELECT= ZQMFURL + "/BigDataV2/league_select"; //比分和杂清福比赛筛选
    public static final String BIGDATA2_FOCUSE_LIST= ZQMFURL + "/BigDataV2/model_focus_list";
    public static final String DATA_ANALYSIS_RESULT= ZQMFURL + "/BigDataV2/analysis_result"; //数据中心-结果

    // 模型购买
    public static final String BET_BALANCE = ZQMFURL + "Bet/getBalance";
    /**
     * BET_RECORDS and BET_RECORDS_DETAIL end in betRecords and betDetail under Bet/.
     */
    public static final String BET_RECORDS = ZQMFURL + "Bet/betRecords";
    public static final String BET_RECORDS_DETAIL = ZQMFURL + "Bet/betDetail";

    /**
     * Named LIVE_ but resolves under lowercase station/, ending in getVideoComment.
     */
    public static final String LIVE_WEB_VIEW_COMMENT = ZQMFURL + "station/getVideoComment";

    /**
     * The team and league follow fields here sit under lowercase user/, except OVERSEA_PERSONLIST,
     * which sits under oversea/.
     */
    public static final String MY_ATTENTION_TEAMS = ZQMFURL + "user/myFavTeams";
    public static final String SELECT_COUNTRYS = ZQMFURL + "user/nationList";
    public static final String SELECT_COUNTRY_ID = ZQMFURL + "user/teamList";
    public static final String ATTENTION_TEAM = ZQMFURL + "user/focusTeam";

    public static final String OVERSEA_PERSONLIST = ZQMFURL + "oversea/personList";//海外球员接口

    public static final String ATTENTION_LEAGUE = ZQMFURL + "user/focusLeague";
    /**
     * Ends in cometitionList, spelled as written in the string.
     */
    public static final String SELECT_LEAGUE = ZQMFURL + "user/cometitionList";

    public static final String SEARCH_TEAM = ZQMFURL + "user/searchTeam";
    public static final String SEARCH_LEAGUE = ZQMFURL + "user/searchLeague";

    // 我的关注比赛列表
    public static final String MY_ATTENTION_LEAGUE = ZQMFURL + "user/myFavLeagues";

    /**
     * MY_ATTENTION_LEAGUE_ALL, MY_ATTENTION_TEAM_ALL and MY_ATTENTION_TEAM_CI are three separate
     * user/ paths.
     */
    public static final String MY_ATTENTION_LEAGUE_ALL = ZQMFURL + "user/focusAllLeagues";
    public static final String MY_ATTENTION_TEAM_ALL = ZQMFURL + "user/focusAllTeams";
    public static final String MY_ATTENTION_TEAM_CI = ZQMFURL + "user/internationalCup";

    public static final String PERSON_HOME_INTELLIGENCE = ZQMFURL + "oversea/personDetail";
    /**
     * Uses lowercase scorev2/, unlike MAGIC_MATCH_DETAIL_URL and SCORE_STATISTICS, which use
     * Scorev2/.
     */
    public static final String SCOREV2_MATCH_DETAIL_NEW = ZQMFURL + "scorev2/match_detail_new";//主播升级版首页
    public static final String PERSON_HOME_DETAIL = ZQMFURL + "oversea/newsDetail";
    public static final String PERSON_HOME_DETAIL_PRAISE = ZQMFURL + "oversea/likeInfo";


    /**
     * The Analyze/ fields differ only in their final segment: game99in1, game20in1 and game40in1,
     * then config and filter.
     */
    public static final String SCORE_99IN1 = ZQMFURL + "Analyze/game99in1";
    //新接口
    public static final String SCORE_20IN1 = ZQMFURL + "Analyze/game20in1";
    public static final String SCORE_40IN1 = ZQMFURL + "Analyze/game40in1";

    public static final String SCORE_CONFIG = ZQMFURL + "Analyze/config";
    public static final String SCORE_FILTER = ZQMFURL + "Analyze/filter";
    /**
     * SCORE_EURO sits under Score/ with a capital S, while the SCORE_ fields above it sit under
     * Analyze/.
     */
    public static final String SCORE_EURO = ZQMFURL + "Score/euro_list";

    /**
     * MYMARKET_COFIG and MYMARKET_FILTER end in the same config and filter segments as
     * SCORE_CONFIG and SCORE_FILTER, but sit under myNewMarket/.
     */
    public static final String MYMARKET_COFIG = ZQMFURL + "myNewMarket/config";
    public static final String MYMARKET_FILTER = ZQMFURL + "myNewMarket/filter";

    //情报
    public static final String INTELLIGENCE_MSG = ZQMFURL + "hall/info";

    /**
     * INTELLIGENCE_MSG and INTELLIGENCE_MSG_HEADER are built on ZQMFURL, unlike the fixed
     * INTELLIGENCE_HISTORY_MSG, which comes from a system property.
     */
    public static final String INTELLIGENCE_MSG_HEADER = ZQMFURL + "hall/header";

    /**
     * Resolves to ZQMFURL_HOST followed by app/userweb/couponListNew.
     */
    public static final String ACCOUNT_COUPON = ZQMFURL + "userweb/couponListNew";

    //帮助中心
    public static final String HELP_LIST = ZQMFURL + "station/helpList";

    //冠军预测
    public static final String LAIBET_ORDER_RULE = ZQMFURL + "LaiBetApi/rule";
    /**
     * The LaiBet paths use three segments: LaiBetApi/, LaiBetRecommendOrder/ and LaiBetOrder/.
     * Both LAIBET_ORDER_RECOMMEND and LAIBET_ORDER_SAVE sit under LaiBetRecommendOrder/.
     */
    public static final String LAIBET_ORDER_RECOMMEND = ZQMFURL + "LaiBetRecommendOrder/beforeAddRecommend";
    public static final String LAIBET_ORDER_SAVE = ZQMFURL + "LaiBetRecommendOrder/AddRecommend";
    public static final String LAIBET_ORDER = ZQMFURL + "LaiBetOrder/myorder";

    /**
     * Written without spaces around the plus sign, but built the same way as the rest.
     * ACCOUNT_COUPON_MENU and the next two fields all resolve under lowercase userweb/.
     */
    public static final String ACCOUNT_COUPON_MENU=ZQMFURL+"userweb/couponMenu";
    public static final String ACCOUNT_COUPONLISTBYSCENE=ZQMFURL+"userweb/couponListByScene";
    public static final String ACCOUNT_COUPONMSG=ZQMFURL+"userweb/couponMsg";

    /**
     * Resolves to ZQMFURL_HOST followed by app/ZqmfV2/joinPop.
     */
    public static final String HALL_IN=ZQMFURL + "ZqmfV2/joinPop";


    /**
     * RECHARGE_ACTIVITY sits under iap/ and ACCOUNT_INCOME under userweb/.
     */
    public static final String RECHARGE_ACTIVITY = ZQMFURL + "iap/active";
    public static final String ACCOUNT_INCOME = ZQMFURL + "userweb/incomeLog"; //收支明细
    public static final String HALL_ISGUANZHU = ZQMFURL + "hall/isGuanzhu"; //是否关注
    /**
     * The path begins with a slash and carries its own App segment, so POST_TOPIC resolves to
     * ZQMFURL_HOST followed by app//App/Topic/postTopic.
     */
    public static final String POST_TOPIC = ZQMFURL + "/App/Topic/postTopic"; //提交活动数据
    public static final String MARKET_PRESAVEBOX = ZQMFURL+"market/preSaveBox";

    /**
     * MARKET_PRESAVEBOX and MARKET_UPDATEPREBOX both sit under lowercase market/.
     */
    public static final String MARKET_UPDATEPREBOX = ZQMFURL + "market/updatePreBox";

    //校验魔方费用
    public static final String CHECKMOFANGFEE = ZQMFURL + "Analyze/checkMofangFee";

    /**
     * Shares the Analyze/ segment with CHECKMOFANGFEE, ending in payCubeFee.
     */
    public static final String PAYCUBEFEE = ZQMFURL + "Analyze/payCubeFee";

    //主推联赛
    public static final String KEYNOTE_HOTLEAGUE = ZQMFURL + "user/hotLeague";

    //设置彩金账户主推联赛
    public static final String KEYNOTE_SET_STAR = ZQMFURL + "user/setStarLeague";
    //获取彩金账户主推联赛
    public static final String KEYNOTE_GET_STAR = ZQMFURL + "user/getStarLeague";

    /**
     * Resolves to ZQMFURL_HOST followed by app/oversea/leagueFilter. CHECK_PAY_INTELL and
     * INTELL_PAY below also sit under oversea/.
     */
    public static final String OVERSEA_LEAGUEFILTER = ZQMFURL + "oversea/leagueFilter";

    // 解析悬浮窗广告
    public static final String SCORE_SAVEADLOG = ZQMFURL + "score/saveAdLog";

    // 情报支付
    public static final String CHECK_PAY_INTELL = ZQMFURL + "oversea/checkInfoPayment";
    // 情报支付
    public static final String INTELL_PAY = ZQMFURL + "oversea/doInfoPayment";
    // 推送点击记录
    public static final String PUSH_CLICK_LOG = ZQMFURL + "score/saveMsgClickLog";
    // 百宝箱新版相关新闻
    public static final String MARKET_HEADLINE = ZQMFURL + "myNewMarket/headlinesList";
    // 悬浮广告
    public static final String SCORE_NEW_SCORE_TOP_BANENER = ZQMFURL + "score/new_score_top_banner";
    // 获取篮球足球竞彩数据，无需登陆
    public static final String LAIBETAPI_GETYPOPTIONS = ZQMFURL + "LaiBetApi/getYpOptions";
    // 添加选项到购物车，需要登陆
    public static final String LAIBETAPI_ADDOPTIONTOCART = ZQMFURL + "LaiBetApi/addOptionToCart";

    //定单跟投
    public static final String SHIDAN_RECOMMEND = ZQMFURL + "LaiBetRecommendOrder/index";//我的推荐

    /**
     * ORDER_FOLLOW and ORDER_RECOMMEND sit under LaiBetOrder/. SHIDAN_RECOMMEND above sits under
     * LaiBetRecommendOrder/.
     */
    public static final String ORDER_FOLLOW = ZQMFURL + "LaiBetOrder/myFollowOrder";//我的跟投
    public static final String ORDER_RECOMMEND = ZQMFURL + "LaiBetOrder/myRecommendOrder";//我的推荐

    /**
     * Resolves to ZQMFURL_HOST followed by app/LaiBetOrder/orderDetail.
     */
    public static final String ORDER_DETAIL = ZQMFURL + "LaiBetOrder/orderDetail";
    //购物车数量
    public static final String LAIBETAPI_GETCARTCOUNT = ZQMFURL + "LaiBetApi/getCartCount";
    // 购物车列表接口
    public static final String LAIBETAPI_GETCART = ZQMFURL + "LaiBetApi/getCart";
    // 日志统计，分单
    public static final String LAIBETAPI_LAIBETLOG = ZQMFURL + "LaiBetApi/laiBetLog";
    // 壹元赢登陆接口
    public static final String LAIBETAPI_LOGIN = ZQMFURL + "LaiBetApi/login";
    // 购物车，提单页
    public static final String LAIBETAPI_GETCARTMIDPAGE = ZQMFURL + "LaiBetApi/getCartMidPage";
    // 购物车提交订单
    public static final String LAIBETAPI_CREATEINNERORDER = ZQMFURL + "LaiBetApi/createInnerOrder";
    // 清空购物车
    public static final String LAIBETAPI_CLEARCART = ZQMFURL + "LaiBetApi/clearCart";

    /**
     * LAIBETORDER_ORDERBYMATCHID, ORDER_RECOMMEND_PERSON and ORDER_FOLLOW_BET all sit under
     * LaiBetOrder/.
     */
    public static final String LAIBETORDER_ORDERBYMATCHID = ZQMFURL + "LaiBetOrder/OrderByMatchId";

    public static final String ORDER_RECOMMEND_PERSON = ZQMFURL + "LaiBetOrder/PersonMarketOrder"; //跟投

    public static final String ORDER_FOLLOW_BET =  ZQMFURL + "LaiBetOrder/followBet";

    /**
     * APP_DYNAMIC and APP_INTELLIGENCE sit under IndexV4/, while APP_USERCOLLECT sits under
     * PersonalV4/.
     */
    public static final String APP_DYNAMIC =  ZQMFURL + "IndexV4/dynamic";//新首页动态热点
    public static final String APP_INTELLIGENCE =  ZQMFURL + "IndexV4/Intelligence";
    public static final String APP_USERCOLLECT =  ZQMFURL + "PersonalV4/userCollect";

    public static final String TEAMV4_NEWSLIST =  ZQMFURL + "TeamV4/newsList";//球队信息页面

    /**
     * CHECK_MARKET_STATUS and AFTER_MARKET both resolve under userweb/.
     */
    public static final String CHECK_MARKET_STATUS = ZQMFURL + "userweb/checkJoinMarketStatus"; // 注册弹框

    public static final String AFTER_MARKET = ZQMFURL + "userweb/afterJoinMarket"; //点击加入注册弹框

    public static final String ORDER_EXPERT_LIST = ZQMFURL + "LaiBetApi/orderExpertList"; //竞彩专家榜

    public static final String BOX_DETAIL_SCRATCH = ZQMFURL + "LotteryMoney/scratchCard";//篮球足球足球刮刮卡

    /**
     * Resolves to ZQMFURL_HOST followed by app/userweb/token.
     */
    public static final String GET_TOKEN = ZQMFURL + "userweb/token"; //根据openid返回token 用于H5界面跳转后获取用户信息

    public static final String GAME_AD = ZQMFURL + "guess/game_ad";//广告接口

    public static final String INDEX_POPS = ZQMFURL + "Popups/index";//首页弹窗
    /**
     * Named MATCH_DIALOG but resolves under zqmf/, ending in matchJingHua, unlike the Popups/
     * fields on either side.
     */
    public static final String MATCH_DIALOG = ZQMFURL + "zqmf/matchJingHua";
    // Coupon列表
    public static final String INDEX_COUPON = ZQMFURL + "Popups/get_coupon";
    /**
     * SAVE_WALLET sits under user/. The two VIP_MEMBER_ fields use the vipMember/ segment with a
     * lowercase v.
     */
    public static final String SAVE_WALLET = ZQMFURL + "user/save_wallet";
    public static final String VIP_MEMBER_LIST = ZQMFURL + "vipMember/userBuyConfirm";//VIP详情页接口
    public static final String VIP_MEMBER_BUY = ZQMFURL + "vipMember/buyVip";//VIP购买接口


    /**
     * Named specAd_ad, and resolves to ZQMFURL_HOST followed by app/SpecAd/ad.
     */
    public static final String specAd_ad = ZQMFURL + "SpecAd/ad";//开屏广告

    public static final String ALI_POST = ZQMFURL + "pay/PassportPayApp";

    /**
     * The only endpoint built on ZQMFURL_NEW, so it resolves to ZQMFURL_HOST followed by
     * app2/Super/checkVerify rather than app/.
     */
    public static final String MEMBER_CHECK = ZQMFURL_NEW  +"Super/checkVerify";

    /**
     * Sits under pay/ like ALI_POST, ending in UnionPassportPayApp.
     */
    public static final String UNION_PASSPORT_PAY_APP =ZQMFURL + "pay/UnionPassportPayApp";//类支付宝公众账号支付
}
