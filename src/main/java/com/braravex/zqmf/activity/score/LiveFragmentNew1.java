/*
 * Loads one match's detail from the server and turns it into a single flat list of typed rows for
 * EventStatisticAdapter, with an events section, a statistics section and a lineup section holding
 * starters, bench and injuries. getMatchDetail posts match_id and type and parses the reply with a
 * lenient Jackson mapper. It then builds rows section by section through getArrangeEvent,
 * tempJudge and setHomeAwayList. getArrangeEvent fills the shared eventPenalty field as a side
 * effect, and the events header row then carries that list. Match id and status can change through
 * EventBus messages, and the fragment reloads on pull-to-refresh, on a match switch once a first
 * load has begun, and on resume after a successful load unless the status is "2".
 */
package com.braravex.zqmf.activity.score;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.score.adapter.EventStatisticAdapter;
import com.braravex.zqmf.bean.EventListBean;
import com.braravex.zqmf.bean.EventStatisticsBean;
import com.braravex.zqmf.bean.EventStatisticsLineUpBean;
import com.braravex.zqmf.bean.LiveBenchBean;
import com.braravex.zqmf.bean.LiveFMBean;
import com.braravex.zqmf.bean.LiveFMPlayerBean;
import com.braravex.zqmf.bean.LivePlayerBean;
import com.braravex.zqmf.bean.MatchBean;
import com.braravex.zqmf.bean.StatisticsBean;
import com.braravex.zqmf.bean.eventbus.MyScoreDetailEventBean;
import com.braravex.zqmf.bean.eventbus.ScoreLiveStatisticsEventBean;
import com.braravex.zqmf.bean.eventbus.SelMatchEventBean;
import com.braravex.zqmf.branch.task.DataTaskListener;
import com.braravex.zqmf.branch.task.Tips;
import com.braravex.zqmf.branch.task.VolleyTask;
import com.braravex.zqmf.branch.task.VolleyTaskError;
import com.braravex.zqmf.branch.util.DeviceUtil;
import com.braravex.zqmf.branch.util.Logger;
import com.braravex.zqmf.branch.util.StrUtil;
import com.braravex.zqmf.config.AppIntefaceUrlConfig;
import com.braravex.zqmf.fragment.LazyFragment;
import com.braravex.zqmf.views.LoadingView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class LiveFragmentNew1 extends LazyFragment {
    private RecyclerView recyclerView;
    private EventStatisticAdapter adapter;

    /**
     * match_id is sent with every detail request and can be replaced by either EventBus handler;
     * type is also sent when non-empty and is handed to the adapter.
     */
    private String match_id,type;
    private static final String ARG_POSITION = "position";
    /**
     * status is checked on resume, where a value of "2" stops the automatic reload; minute is only
     * read from the arguments and logged.
     */
    private String status,minute;

    private int position;
    /**
     * Events with codes "PSM" or "PSG", pulled out by tempJudge. Each getArrangeEvent call
     * rebuilds this list, and it is given to the events header row instead of being listed among
     * the events.
     */
    private ArrayList<EventListBean.EventOjBean> eventPenalty;

    private LoadingView loadingview;
    /**
     * Set once the first detail request starts. Until then a match switch only records the new id,
     * because the views and adapter do not exist yet.
     */
    private boolean isLoad;
    /**
     * True after a reply reaches the success callback and cleared on a match switch; onResumeLazy
     * reloads only while it is true.
     */
    private boolean isRefreshMatch = false;
    private SwipeRefreshLayout swipe_refresh_widget;

    /**
     * Puts position, match id, status and minute into the arguments Bundle, which onCreate reads
     * back, so onCreate requires an instance built through this method.
     */
    public static LiveFragmentNew1 newInstance(int position,String match_id,String status,String minute) {
        LiveFragmentNew1 lfn = new LiveFragmentNew1();

        Bundle args = new Bundle();
        args.putInt(ARG_POSITION, position);
        Logger.i("info", "===tt=1==match_id="+match_id);
        args.putString("match_id",match_id);
        args.putString("status",status);
        args.putString("minute",minute);
        lfn.setArguments(args);
        return lfn;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // Registering here and unregistering in onDestroy lets both onEvent handlers receive
            // posts for the fragment's whole life, including before the lazy view exists; a
            // registration failure is only logged.
            EventBus.getDefault().register(this);
        } catch (Exception e) {
            e.printStackTrace();
        }

        Bundle bundle = getArguments();
        position = bundle.getInt(ARG_POSITION);
        match_id = bundle.getString("match_id");
        status = bundle.getString("status");
        minute = bundle.getString("minute");
        Logger.i("ddddddddddddddd","dddddddddd=baseBean"+status+"minute"+minute);
        // Both branches set type to "1", so every request sends type "1" whatever the status.
        if (status!=null&&status.equals("3")){
            type="1";

        }else {
            type="1";
        }

    }

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.live_frame1_layout);

        swipe_refresh_widget = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_widget);

        loadingview = (LoadingView) findViewById(R.id.loadingview);
        // The no-data state shows an image and text 180 dp from the top, and tapping the loading
        // view retries the request with the waiting tips shown.
        loadingview.setNoDataImageRes(R.drawable.ic_live_nodata);
        loadingview.setNoDataText(R.string.score_nodata_tv);
        loadingview.setNoDataMargeTop(DeviceUtil.dip2px(180));
        loadingview.setOnClick(new LoadingView.LoadingClickListener() {
            @Override
            public void onClick(View v) {
                getMatchDetail(true);
            }
        });

        recyclerView = (RecyclerView) findViewById(R.id.recyclerview);
        // The adapter is created before the first request so that the success callback has
        // somewhere to put the rows.
        adapter = new EventStatisticAdapter(getActivity(),match_id,type);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
        // The first load shows the waiting tips and also sets isLoad, so later match switches
        // trigger a reload.
        getMatchDetail(true);
        //swiperefresh  下啦监听事件
        swipe_refresh_widget.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Other listeners are told about the pull before this fragment reloads its own
                // data; the spinner is stopped in the success callback.
                EventBus.getDefault().post(new ScoreLiveStatisticsEventBean());

                getMatchDetail(true);
            }
        });
        //滑动监听
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Pull-to-refresh stays enabled only while the first attached row's top edge is at
                // or below the list's top. For example, a top of -30 px after scrolling down
                // disables it, so the drag scrolls the list; an empty list counts as 0 and keeps
                // it enabled.
                int topRowVerticalPosition = (recyclerView == null || recyclerView.getChildCount() == 0) ? 0 : recyclerView.getChildAt(0).getTop();
                swipe_refresh_widget.setEnabled(topRowVerticalPosition >= 0);

            }
        });

    }

    //d达到刷新数据的效果
    private void getMatchDetail(final boolean isShow) {
        // Builds the request body from match_id and, if non-empty, type. A JSON error is only
        // logged, and the request is sent with whatever was put in.
        VolleyTask volleyTask = new VolleyTask(getActivity(), AppIntefaceUrlConfig.SCOREV2_MATCH_DETAIL_NEW);
        JSONObject jb = new JSONObject();
        try {
            jb.put("match_id", match_id);
            if (!TextUtils.isEmpty(type)){
                jb.put("type",type);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (isShow) {
            Tips.showWaitingTips(getActivity());
        }
        // Marks that a load has started before any result arrives; the SelMatchEventBean handler
        // checks this flag.
        isLoad =true;
        volleyTask.initPOST(jb, new DataTaskListener() {

            @Override
            public void success(String result) {
                try {
                    // Set before parsing, so a reply that later throws still allows reloading on
                    // resume.
                    isRefreshMatch = true;
                    swipe_refresh_widget.setRefreshing(false);
                    ObjectMapper mapper = new ObjectMapper();
                    // Unknown fields are ignored, and an empty string or empty array where an
                    // object is expected becomes null, which the checks below treat as an absent
                    // section.
                    mapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
                    mapper.configure(DeserializationFeature.ACCEPT_EMPTY_STRING_AS_NULL_OBJECT, true);
                    mapper.configure(DeserializationFeature.READ_UNKNOWN_ENUM_VALUES_AS_NULL, true);
                    mapper.configure(DeserializationFeature.ACCEPT_EMPTY_ARRAY_AS_NULL_OBJECT, true);
                    EventStatisticsLineUpBean rootBean = mapper.readValue(result, EventStatisticsLineUpBean.class);
                    if(rootBean != null){
                        List<EventStatisticsBean> list = new ArrayList<>();
                        // Reorders the events and refills eventPenalty. The events section is
                        // built only if this returns a non-empty list and the match is present.
                        ArrayList<EventListBean.EventOjBean> event = getArrangeEvent(rootBean.getEvent(),rootBean.getMatch());
                        if (event!=null&&event.size()>0&&rootBean.getMatch()!=null){
                            EventStatisticsBean b = new EventStatisticsBean();
                            // Row types the adapter switches on: 1 section title, 2 events header
                            // holding the penalty list and match, 3 and 4 events on the home and
                            // away side, 9 subtitle, 5 section footer, 6 one statistic, 7 raw
                            // lineup text, 8 a paired player row.
                            b.type =1;
                            b.title="事件";
                            list.add(b);
                            EventStatisticsBean bb = new EventStatisticsBean();
                            bb.type = 2;
                            bb.eventPenalty =eventPenalty;
                            bb.matchBean = rootBean.getMatch();
                            list.add(bb);
                            for (int i = 0; i < event.size(); i++) {
                                EventListBean.EventOjBean eob = event.get(i);
                                EventStatisticsBean eb = new EventStatisticsBean();
                                // tempJudge sets layout type 0 for the home side and 1 for the
                                // away side. Type 2 comes only from the markers getArrangeEvent
                                // inserts, and these become subtitle rows carrying their title.
                                if (eob.getLayout_type()==0){
                                    eb.type =3;
                                }else if (eob.getLayout_type()==1){
                                    eb.type =4;
                                }else {
                                    eb.type=9;
                                    eb.title= eob.getTitle_name();
                                }
                                eb.eventBean = eob;
                                list.add(eb);
                            }
                            EventStatisticsBean footer = new EventStatisticsBean();
                            footer.type = 5;
                            list.add(footer);
                        }
                        // Each entry in tech becomes one statistic row under a single section
                        // title.
                        ArrayList<StatisticsBean.sticsBean> data = rootBean.getTech();
                        if (data!=null&&data.size()>0){
                            EventStatisticsBean b = new EventStatisticsBean();
                            b.type =1;
                            b.title="统计";
                            list.add(b);
                            for (int i = 0; i < data.size(); i++) {
                                EventStatisticsBean eb = new EventStatisticsBean();
                                eb.type =6;
                                eb.teambean = data.get(i);
                                list.add(eb);
                            }
                        }
                        // The reply is parsed a second time as plain JSON to take the zhenrong
                        // member as text. optString gives an empty string if it is missing, and
                        // that text goes to the lineup row unchanged.
                        JSONObject jsonObject = new JSONObject(result);
                        String zhenrong = jsonObject.optString("zhenrong");
                        EventStatisticsLineUpBean.ZhengRong zhengRong = rootBean.getZhenrong();
                        if (zhengRong!=null){
                            //有阵容
                            if ((zhengRong.getFormations()!=null&&zhengRong.getFormations().getPlayer()!=null)||
                                    (zhengRong.getLineups_bench()!=null&&zhengRong.getLineups_bench().size()>0)){
                                EventStatisticsBean b = new EventStatisticsBean();
                                b.type =1;
                                b.title="阵容";
                                list.add(b);

                                EventStatisticsBean eb = new EventStatisticsBean();
                                eb.type =7;
                                eb.zhengrong= zhenrong;
                                list.add(eb);

                                EventStatisticsLineUpBean.ZHFormations zf = zhengRong.getFormations();
                                if (zf!=null&& zf.getPlayer()!=null){
                                    List<LiveFMPlayerBean> homelist = zf.getPlayer().getHome();
                                    List<LiveFMPlayerBean> awaylist = zf.getPlayer().getAway();
                                    // The starters subtitle is added only when either side has
                                    // players. setHomeAwayList makes the same check, so an empty
                                    // formation adds no rows.
                                    if ((homelist!=null&&homelist.size()>0)||(awaylist!=null&&awaylist.size()>0)){
                                        EventStatisticsBean cb= new EventStatisticsBean();
                                        cb.type =9;
                                        cb.title="出场名单";
                                        list.add(cb);
                                    }
                                    setHomeAwayList(list,homelist, awaylist);
                                }
                                ArrayList<LiveBenchBean> benchBeen =  zhengRong.getLineups_bench();
                                // Bench entries are split by comparing their team_id with the
                                // formation's home and away ids, which is why formations must be
                                // present here as well.
                                if (benchBeen!=null&&benchBeen.size()>0&&zhengRong.getFormations()!=null){
                                    //有替补名单
                                    EventStatisticsBean cb= new EventStatisticsBean();
                                    cb.type =9;
                                    cb.title="替补名单";
                                    list.add(cb);
                                    // This reads home_id and away_id from formations, which the
                                    // condition above has checked to be non-null.
                                    EventStatisticsLineUpBean.ZHPlayer zhPlayer  =  initBench(benchBeen,rootBean.getZhenrong().getFormations().home_id,rootBean.getZhenrong().getFormations().away_id);
                                    List<LiveFMPlayerBean> homelist = zhPlayer.getHome();
                                    List<LiveFMPlayerBean> awaylist = zhPlayer.getAway();

                                    setHomeAwayList(list,homelist, awaylist);
                                }
                                ArrayList<LiveFMBean> liveFMBeen = zhengRong.getSuspensions_injury();
                                // Injuries go through the same split as the bench via initInjury,
                                // and then through the same pairing into rows.
                                if (liveFMBeen!=null&&liveFMBeen.size()>0&&zhengRong.getFormations()!=null){
                                    EventStatisticsBean cb= new EventStatisticsBean();
                                    cb.type =9;
                                    cb.title="受伤名单";
                                    list.add(cb);
                                    EventStatisticsLineUpBean.ZHPlayer zhPlayer = initInjury(liveFMBeen,rootBean.getZhenrong().getFormations().home_id,rootBean.getZhenrong().getFormations().away_id);
                                    List<LiveFMPlayerBean> homelist = zhPlayer.getHome();
                                    List<LiveFMPlayerBean> awaylist = zhPlayer.getAway();
                                    setHomeAwayList(list,homelist, awaylist);
                                }
                            }

                        }
                        // The adapter receives the new rows with the current match_id and type,
                        // replacing its previous content; an empty result shows the no-data view.
                        adapter.setDataList(list, match_id,type);
                        Logger.i("---list----->"+list.size());
                        if (list.size() <= 0) {
                            loadingview.showNoData();
                        } else {
                            loadingview.hiddenLoadingView();
                        }

                    }else{
                        loadingview.showNoData();
                    }


                } catch (Exception e) {
                    e.printStackTrace();
                    loadingview.showNoData();
                } finally {
                    if (isShow) {
                        Tips.hiddenWaitingTips(getActivity());
                    }
                }

            }

            @Override
            public void fail(VolleyTaskError volleyTaskError) {
                if (isShow) {
                    Tips.hiddenWaitingTips(getActivity());
                }
                // A network failure shows the loading view's failure state, whose tap handler
                // retries the request.
                loadingview.loadingFail();
            }
        });

    }

    /**
     * Merges two player lists into paired rows, with index i of home on the left and index i of
     * away on the right. The loop runs over the longer list, or over away on a tie. For example,
     * 11 home and 9 away players give 11 rows, and the last 2 have only the left side filled. Null
     * lists count as empty, and nothing is added if both are empty.
     */
    private void setHomeAwayList(List<EventStatisticsBean> list, List<LiveFMPlayerBean> homelist, List<LiveFMPlayerBean> awaylist) {
        if (homelist==null){
            homelist = new ArrayList<>();
        }
        if (awaylist==null){
            awaylist = new ArrayList<>();
        }
        if ((homelist!=null&&homelist.size()>0)||(awaylist!=null&&awaylist.size()>0)){

        if (homelist.size() > awaylist.size()) {
            for (int i = 0; i < homelist.size(); i++) {
                LivePlayerBean zhPlayerBean = new LivePlayerBean();
                LiveFMPlayerBean homebean = homelist.get(i);
                zhPlayerBean.setPerson(homebean.getPerson());
                zhPlayerBean.setPerson_id(homebean.getPerson_id());
                zhPlayerBean.setTeam_id(homebean.getTeam_id());
                zhPlayerBean.setShirtnumber(homebean.getShirtnumber());
                // Coordinates are copied only when both x and y are present, so a row never gets
                // one without the other.
                if (homebean.getPosition_x()!=null&&homebean.getPosition_y()!=null){
                    zhPlayerBean.setPosition_x(homebean.getPosition_x());
                    zhPlayerBean.setPosition_y(homebean.getPosition_y());
                }
                if (StrUtil.isNotEmpty(homebean.getDescription())) {
                    zhPlayerBean.setDescription(homebean.getDescription());
                }
                if (i < awaylist.size()) {
                    LiveFMPlayerBean awaybean = awaylist.get(i);
                    zhPlayerBean.setPerson_right(awaybean.getPerson());
                    zhPlayerBean.setPerson_id_right(awaybean.getPerson_id());
                    zhPlayerBean.setShirtnumber_right(awaybean.getShirtnumber());
                    zhPlayerBean.setTeam_id_right(awaybean.getTeam_id());
                    if (awaybean.getPosition_x()!=null&&awaybean.getPosition_y()!=null){
                        zhPlayerBean.setPosition_x_right(awaybean.getPosition_x());
                        zhPlayerBean.setPosition_y_right(awaybean.getPosition_y());
                    }

                    if (StrUtil.isNotEmpty(awaybean.getDescription())) {
                        zhPlayerBean.setDescription_right(awaybean.getDescription());
                    }
                }
                EventStatisticsBean eb = new EventStatisticsBean();
                eb.type = 8;
                eb.playerBean = zhPlayerBean;
                list.add(eb);
            }
        } else {
            // This loop is driven by away and runs for equal lengths or a longer away list; each
            // row is filled from the same index on both sides, as in the branch above.
            for (int i = 0; i < awaylist.size(); i++) {
                LivePlayerBean zhPlayerBean = new LivePlayerBean();
                LiveFMPlayerBean awaybean = awaylist.get(i);
                zhPlayerBean.setPerson_right(awaybean.getPerson());
                zhPlayerBean.setPerson_id_right(awaybean.getPerson_id());
                zhPlayerBean.setTeam_id_right(awaybean.getTeam_id());
                zhPlayerBean.setShirtnumber_right(awaybean.getShirtnumber());
                if (awaybean.getPosition_x()!=null&&awaybean.getPosition_y()!=null){
                    zhPlayerBean.setPosition_x_right(awaybean.getPosition_x());
                    zhPlayerBean.setPosition_y_right(awaybean.getPosition_y());
                }
                // In this branch an away player's description is written to the right-side
                // description field.
                if (StrUtil.isNotEmpty(awaybean.getDescription())) {
                    zhPlayerBean.setDescription_right(awaybean.getDescription());
                }
                if (i < homelist.size()) {
                    LiveFMPlayerBean homebean = homelist.get(i);
                    zhPlayerBean.setPerson(homebean.getPerson());
                    zhPlayerBean.setPerson_id(homebean.getPerson_id());
                    zhPlayerBean.setShirtnumber(homebean.getShirtnumber());
                    zhPlayerBean.setTeam_id(homebean.getTeam_id());
                    if (homebean.getPosition_x()!=null&&homebean.getPosition_y()!=null){
                        zhPlayerBean.setPosition_x(homebean.getPosition_x());
                        zhPlayerBean.setPosition_y(homebean.getPosition_y());
                    }
                    if (StrUtil.isNotEmpty(homebean.getDescription())) {
                        zhPlayerBean.setDescription(homebean.getDescription());
                    }
                }
                EventStatisticsBean eb = new EventStatisticsBean();
                eb.type = 8;
                eb.playerBean = zhPlayerBean;
                list.add(eb);


            }
        }

        }

    }

    /**
     * Converts bench entries to player beans and splits them by team. An entry equal to homeid
     * goes home, one equal to awayid goes away, and anything else is left out. homeid and awayid
     * must be non-null because equals is called on them.
     */
    private EventStatisticsLineUpBean.ZHPlayer initBench(ArrayList<LiveBenchBean> benchlist, String homeid, String awayid) {
        if (benchlist==null&&benchlist.size()<1){
            return null;
        }

        List<LiveFMPlayerBean> homeBeanList = new ArrayList<>();
        List<LiveFMPlayerBean> awayBeanList = new ArrayList<>();
        for (int i = 0; i < benchlist.size(); i++) {
            LiveBenchBean bean =  benchlist.get(i);
            LiveFMPlayerBean fbBean = new LiveFMPlayerBean();
            fbBean.setPerson(bean.getPerson());
            fbBean.setPerson_id(bean.getPerson_id());
            fbBean.setShirtnumber(bean.getShirtnumber());
            fbBean.setTeam_id(bean.getTeam_id());
            if (homeid.equals(bean.getTeam_id())){
                homeBeanList.add(fbBean);
            }else if (awayid.equals(bean.getTeam_id())){
                awayBeanList.add(fbBean);

            }
        }
        return setBeanch(homeBeanList,awayBeanList);
    }


    /**
     * Applies the same split to injury entries. The name becomes the person, position is stored in
     * person_id, the shirt number is empty and the description is kept for the paired row.
     */
    private EventStatisticsLineUpBean.ZHPlayer initInjury(ArrayList<LiveFMBean> benchlist, String homeid, String awayid) {
        if (benchlist==null&&benchlist.size()<1){
            return null;
        }
        ArrayList<LiveFMPlayerBean> homeBeanList = new ArrayList<>();
        ArrayList<LiveFMPlayerBean> awayBeanList = new ArrayList<>();
        for (int i = 0; i < benchlist.size(); i++) {
            LiveFMBean bean =  benchlist.get(i);
            LiveFMPlayerBean fbBean = new LiveFMPlayerBean();
            fbBean.setPerson(bean.getName());
            fbBean.setPerson_id(bean.getPosition());
            fbBean.setShirtnumber("");
            fbBean.setDescription(bean.getDescription());
            fbBean.setTeam_id(bean.getTeam_id());
            if (homeid.equals(bean.getTeam_id())){
                homeBeanList.add(fbBean);
            }else if (awayid.equals(bean.getTeam_id())){
                awayBeanList.add(fbBean);

            }
        }
        return setBeanch(homeBeanList,awayBeanList);
    }

    /**
     * Wraps the two side lists in a ZHPlayer so the caller can read them back through getHome and
     * getAway.
     */
    private EventStatisticsLineUpBean.ZHPlayer setBeanch(List<LiveFMPlayerBean> homeBeanList, List<LiveFMPlayerBean> awayBeanList) {

        EventStatisticsLineUpBean.ZHPlayer zh = new EventStatisticsLineUpBean.ZHPlayer();
        zh.setAway(awayBeanList);
        zh.setHome(homeBeanList);
        return zh;
    }

    //进行数据重新排序
    private ArrayList<EventListBean.EventOjBean> getArrangeEvent(List<EventListBean.EventOjBean> event, MatchBean matchBean) {
        // Builds the displayed event order and inserts title markers with layout type 2. The
        // checks assume minutes fall as the index rises. A half-time marker goes before the first
        // event at 45 or earlier that follows one past 45; for example, minutes 80, 60, 40, 30
        // give 80, 60, marker, 40, 30, then the start marker.
        int min1, min2;
        EventListBean.EventOjBean halfTime = null;
        ArrayList<EventListBean.EventOjBean> listEvent = new ArrayList<>();
        // Reset before the null check, so an empty or missing event list also clears the previous
        // penalties.
        eventPenalty = new ArrayList<>();
        if (event == null || event.size() == 0)
            return null;

        boolean hasExtraTime = false;
        boolean hasHalfTime = false;
        for (int i = 0; i < event.size(); i++) {
            // The branch test uses the first event's minute on every pass. If that minute is past
            // 90, the loop looks for the extra-time boundary first and the half-time boundary only
            // after that marker is added. If it is 45 or less, no boundary marker is inserted.
            String minuteStr = event.get(0).getMinute();
            EventListBean.EventOjBean eob = event.get(i);

            if (StrUtil.toInt(minuteStr) > 90 && !hasExtraTime) {

                min1 = StrUtil.toInt(event.get(i).getMinute());
                min2 = 0;
                if ((i - 1) >= 0) {
                    min2 = StrUtil.toInt(event.get(i - 1).getMinute());
                }
                // The extra-time marker is added without skipping the current event, so it sits
                // directly before the first event at 90 or earlier.
                if (min2 > 90 && min1 <= 90) {
                    EventListBean.EventOjBean hafTime = new EventListBean.EventOjBean();
                    hafTime.setTitle_name("加时");
                    hafTime.setLayout_type(2);
                    listEvent.add(hafTime);

                    hasExtraTime = true;
                }
            } else if (StrUtil.toInt(minuteStr) > 45 && !hasHalfTime) {

                min1 = StrUtil.toInt(event.get(i).getMinute());
                min2 = 0;
                if ((i - 1) >= 0) {
                    min2 = StrUtil.toInt(event.get(i - 1).getMinute());
                }
                Logger.i("info","===i-1="+(i-1)+"==min2="+min2+"===min1="+min1);
                int min3 = 0;
                if ((i + 1) < event.size()) {
                    min3 = StrUtil.toInt(event.get(i + 1).getMinute());
                }
                // An event at 45 or earlier that lies between two later ones is held back instead
                // of listed. For example, with 60, 44, 46, 30, the 44 is held and the 46 is
                // listed; at 30 the marker is added and 44 is placed after it, giving 60, 46,
                // marker, 44, 30.
                if (min2 > 45 && min1 <= 45 && min3 > 45) {
                    halfTime = eob;
                    continue;
                }else if (min2 > 45 && min1 <= 45){
                    Logger.i("info","===imin2 > 45 && min1 <= 45===min1="+min1);
                    EventListBean.EventOjBean hafTime = new EventListBean.EventOjBean();
                    hafTime.setTitle_name("半场");
                    hafTime.setLayout_type(2);
                    listEvent.add(hafTime);
                    if (halfTime != null) {
                        tempJudge(halfTime,matchBean,listEvent);
                        halfTime = null;
                    }

                    hasHalfTime = true;
                }
            }

            // Each event that is not held back is assigned a side and then either listed or moved
            // to eventPenalty.
            tempJudge(eob,matchBean,listEvent);

        }

        // The closing marker goes at index 0, ahead of the latest event. With no score_3 value,
        // the full-time title is used when the first event has a penalty code or the status is 2.
        // With a score_3 value, the extra-time full-time title is used for status 2, or for status
        // 3 when the first event has a penalty code.
        if (TextUtils.isEmpty(matchBean.getScore_3())){ //未加时

            /**
             * 根据是否是点球大战设置完场显示
             */
            if ("PSM".equals(event.get(0).getCode()) || "PSG".equals(event.get(0).getCode()) || 2 == matchBean.getStatus()) {
                EventListBean.EventOjBean finishedGame = new EventListBean.EventOjBean();
                finishedGame.setLayout_type(2);
                finishedGame.setTitle_name("完场");
                listEvent.add(0, finishedGame);
            }
        }else { // 加时

            /**
             * 根据是否是点球大战设置完场显示
             */
            if (2 == matchBean.getStatus()) {
                EventListBean.EventOjBean finishedGame = new EventListBean.EventOjBean();
                finishedGame.setLayout_type(2);
                finishedGame.setTitle_name("加时完场");
                listEvent.add(0, finishedGame);
            }else if (3 == matchBean.getStatus()){

                if ("PSM".equals(event.get(0).getCode()) || "PSG".equals(event.get(0).getCode())) {
                    EventListBean.EventOjBean finishedGame = new EventListBean.EventOjBean();
                    finishedGame.setLayout_type(2);
                    finishedGame.setTitle_name("加时完场");
                    listEvent.add(0, finishedGame);
                }
            }

        }

        EventListBean.EventOjBean finishedGame = new EventListBean.EventOjBean();
        finishedGame.setLayout_type(2);
        finishedGame.setTitle_name("比赛开始");
        // The start marker is appended last, so every non-null result ends with it.
        listEvent.add(finishedGame);

        return listEvent;
    }


    /**
     * 判断出那边
     * @param eob
     * @param matchBean
     */
    private void tempJudge(EventListBean.EventOjBean eob, MatchBean matchBean, ArrayList<EventListBean.EventOjBean> listEvent){
        // Home-team events get layout 0 and all others get 1, but code "OG" reverses this, so such
        // an event shows on the side of the team it does not carry. team_id must be non-null
        // because equals is called on it.
        if ("OG".equals(eob.getCode())) {
            if (eob.getTeam_id().equals(matchBean.getHome_team_id())) {
                eob.setLayout_type(1);
            } else {
                eob.setLayout_type(0);
            }
        } else {
            if (eob.getTeam_id().equals(matchBean.getHome_team_id())) {
                eob.setLayout_type(0);
            } else {
                eob.setLayout_type(1);
            }
        }

        // Penalty codes go only to eventPenalty, so they never appear as event rows and reach the
        // header row instead.
        if ("PSM".equals(eob.getCode()) || "PSG".equals(eob.getCode())) {
            eventPenalty.add(eob);

        } else {
            listEvent.add(eob);
        }
    }



    /**
     * Records a new match id and status without reloading; the next request or resume uses them.
     */
    public void onEvent(MyScoreDetailEventBean event){
        if(event != null){
            match_id = event.getMatch_id();
            status =event.getmStatus();
            event.getMatch_time();
        }
    }


    /**
     * 订阅页面切换
     * @param eventbean
     */
    public void onEvent(SelMatchEventBean eventbean) {

        try {
            // Clearing isRefreshMatch stops onResumeLazy from reloading until data for this match
            // arrives. The reload here runs without waiting tips and only once a first load has
            // begun. The status comes from the base data when that is present; otherwise the old
            // status is kept.
            isRefreshMatch = false;
            match_id = eventbean.getMatch_id();
            if (eventbean.getMatchBaseAllBean()!=null){
                status =eventbean.getMatchBaseAllBean().getData().getStatus();
            }
            if (isLoad) {
                // 当加载完数据后
                getMatchDetail(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResumeLazy() {
        super.onResumeLazy();
        Logger.i("info","===============LiveFragmentNew1==onResumeLazy()==============");
        // Reloads quietly on resume after at least one success, unless status is "2" or null.
        if (isRefreshMatch && status != null && !status.equals("2") ) {
            //如果不是完场则刷新数据
            getMatchDetail(false);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate so the bus stops delivering events to a
        // destroyed fragment.
        EventBus.getDefault().unregister(this);
    }

}
