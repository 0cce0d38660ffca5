/*
 * Shows one of four team tabs, picked by team_type in the constructor: a scrolling profile with
 * season stats and trophies (0), a squad list (1), a paged news feed (2) or a match record list
 * (3). initview inflates one shared layout and shows either listscrollview or listview1. It then
 * wires the matching adapter and starts one POST through VolleyTask, whose success callback parses
 * the JSON with Jackson and fills the adapter or the profile views. For the profile, setviewWidth
 * turns season numbers into proportional bar widths, and mathWidth sizes each home/away split. An
 * empty first result swaps the list for loadingview's no-data state, and only the news feed pages,
 * driven by pageNO, isCanLoading and the scroll-position fields.
 */
package com.braravex.zqmf.views;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.circle.adapter.CircleIndexAdapter;
import com.braravex.zqmf.activity.circle.bean.CircleIntelligenceBean;
import com.braravex.zqmf.activity.circle.bean.CircleIntelligenceMsgBean;
import com.braravex.zqmf.activity.score.adapter.ScoreHonorapter;
import com.braravex.zqmf.activity.score.adapter.ScoreTeamAdapter;
import com.braravex.zqmf.activity.score.adapter.ScoreTeamRecordAdapter;
import com.braravex.zqmf.activity.score.bean.ScoreTeamDetailBean;
import com.braravex.zqmf.activity.score.bean.ScoreTeamHistoryBean;
import com.braravex.zqmf.activity.score.bean.ScoreTeamlineupBean;
import com.braravex.zqmf.activity.score.odds.MyListView;
import com.braravex.zqmf.bean.AlertListBean;
import com.braravex.zqmf.branch.task.DataTaskListener;
import com.braravex.zqmf.branch.task.Tips;
import com.braravex.zqmf.branch.task.VolleyTask;
import com.braravex.zqmf.branch.task.VolleyTaskError;
import com.braravex.zqmf.branch.util.ClutterFunction;
import com.braravex.zqmf.branch.util.DeviceUtil;
import com.braravex.zqmf.branch.util.Logger;
import com.braravex.zqmf.branch.util.PersonSharePreference;
import com.braravex.zqmf.config.AppIntefaceUrlConfig;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class ScoreTeamView extends LinearLayout {

    private RelativeLayout rl_nullname, rl_nulltime, rl_nullurl, rl_null_0, rl_null_1, rl_null_2, rl_null_3, rl_null_4, rl_null0, rl_null1, rl_null2, rl_null3, rl_null4;
    private TextView tv_null0left, tv_null0cont, tv_null0right, tv_null1left, tv_null1right, tv_null2left, tv_null2right, tv_null3left, tv_null3right, tv_null4left, tv_null4right;

    /**
     * Bar track width in pixels: the screen width in dp less 20dp, times density. For example,
     * 360dp at density 3 gives 340 × 3 = 1020px. Every bar width set in setviewWidth and mathWidth
     * is a fraction of this value.
     */
    private float width = (DeviceUtil.getScreenDpWidth() - 20) * DeviceUtil.getScreenDensity();
    private TextView tv_name, tv_founded_time, tv_team_url, tv_rank, tv_rongyu, tv_won_percent, tv_won, tv_draw, tv_lost, tv_goals_total, tv_goals_home, tv_goals_away, tv_per_goals_total, tv_per_goals_home, tv_per_goals_away, tv_goals_lost_total;
    private TextView tv_goals_lost_home, tv_goals_lost_away, tv_per_goals_lost_total, tv_per_goals_lost_home, tv_per_goals_lost_away;

    private ImageView im_won, im_draw, im_goals_home, im_per_goals_home, im_goals_lost_home, im_per_goals_lost_home;

    private ScoreHonorapter scoreHonorapter;
    /**
     * Receives the team's basic data from getTeam_detailData through dispatchMessage, which runs
     * its handling at once on the calling thread instead of queueing it.
     */
    private Handler handler;
    private ListScrollView listscrollview;
    private ScoreTeamAdapter scoreTeamAdapter;
    private ScoreTeamRecordAdapter scoreTeamRecordAdapter;
    private ListView listview1;
    private ArrayList<String> lists = new ArrayList<>();
    /**
     * Stays true until the first profile load has scrolled listscrollview back to the top; it is
     * cleared inside the posted runnable.
     */
    private boolean firstscroll = true;
    private ArrayList<ScoreTeamHistoryBean.T_HistoryBean> teamHistrylist = new ArrayList<>();
    private LoadingView loadingview;
    private CircleIndexAdapter mCircleIndexAdapter;
    private List<CircleIntelligenceBean> mBeans;
    /**
     * Flattened squad rows built by getTeam_formationData. The list is never cleared, so a second
     * call appends to the rows already there.
     */
    ArrayList<ScoreTeamlineupBean.S_TeamlineupBean> s_tBeans = new ArrayList<>();
    private MyListView listview;
    private String team_name;
    /**
     * Tab mode read by initview: 0 profile, 1 squad, 2 news, 3 records. Any other value leaves the
     * views as inflated and sends no request.
     */
    private int team_type = 0;
    private String team_id = "";
    private String season_id = "";
    private Context mContext;
    private List<AlertListBean.AlertBean> allList = new ArrayList<>();
    /**
     * Sent unchanged as "type_id" in every news request.
     */
    private int type_id = 3;
    /**
     * One-based news page. The scroll listener raises it before a request, and fail lowers it
     * again.
     */
    private int pageNO = 1;
    /**
     * Turned false when a page after the first comes back empty, which stops further paging.
     */
    private boolean isCanLoading = true;
    /**
     * Adapter position of the last row on screen, refreshed by onScroll and compared with the last
     * adapter index when scrolling stops.
     */
    private int lastVisibleIndex = 0;
    private int visibleItemCount = 0;


    /**
     * Leaves team_type at 0, team_id and season_id empty, and handler and team_name null. It
     * therefore builds the profile tab and sends its request with empty ids.
     */
    public ScoreTeamView(Context context) {
        super(context);
        this.mContext = context;
        initview();
    }


    /**
     * Every field must be set before initview, because initview reads team_type and the request
     * methods read the ids. The context must be an Activity, since adapters, tips and requests all
     * cast it.
     */
    public ScoreTeamView(Context context, int team_type, String team_id, String season_id, Handler handler, String team_name) {
        super(context);
        this.mContext = context;
        this.team_type = team_type;
        this.team_id = team_id;
        this.season_id = season_id;
        this.handler = handler;
        this.team_name = team_name;
        initview();

    }


    /**
     * Builds the tab chosen by team_type and starts its first request. Inflating with attachToRoot
     * true makes the layout a child of this view and returns this view, so findViewById on view
     * and on this search the same tree.
     */
    private void initview() {
       View view =  LayoutInflater.from(getContext()).inflate(R.layout.score_team_info_layout, this, true);
        listscrollview = (ListScrollView) view.findViewById(R.id.listscrollview);
        listview = (MyListView) view.findViewById(R.id.listview);
        listview1 = (ListView) view.findViewById(R.id.listview1);
        loadingview = (LoadingView) findViewById(R.id.loadingview);
        // getdetailview must run before getTeam_detailData, because the success callback writes
        // into the widgets it binds. In this mode loadingview keeps its inflated visibility.
        if (team_type == 0) {
            listscrollview.setVisibility(View.VISIBLE);
            listview1.setVisibility(View.GONE);
            scoreHonorapter = new ScoreHonorapter((Activity) mContext);
            listview.setAdapter(scoreHonorapter);
            getdetailview(view);
            getTeam_detailData();
        } else if (team_type == 1) {
            listscrollview.setVisibility(View.GONE);
            loadingview.setVisibility(View.GONE);
            listview1.setVisibility(View.VISIBLE);
            scoreTeamAdapter = new ScoreTeamAdapter(mContext);
            listview1.setAdapter(scoreTeamAdapter);
            getTeam_formationData();
        } else if (team_type == 2) {
            listscrollview.setVisibility(View.GONE);
            loadingview.setVisibility(View.GONE);
            listview1.setVisibility(View.VISIBLE);
            mBeans = new ArrayList<CircleIntelligenceBean>();
            mCircleIndexAdapter = new CircleIndexAdapter( mBeans ,(Activity) mContext);
            listview1.setAdapter(mCircleIndexAdapter);
            initData();
            // Opens the detail screen for the tapped news item, passing its live flag, match id,
            // rel id and type read from the adapter item at that position.
            listview1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    CircleIntelligenceBean bean = (CircleIntelligenceBean) mCircleIndexAdapter.getItem(i);
                    CircleIntelligenceMsgBean msg = bean.getInfo();
                    ClutterFunction.jumpToIntellDetail((Activity) mContext, msg.getIs_live(), msg.getMatch_id(), bean.getRel_id(), bean.getType(), true);
                }
            });
            listview1.setOnScrollListener(new AbsListView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(AbsListView absListView, int i) {
                    // Loads the next page only when scrolling stops, the last row is on screen and
                    // paging is still allowed. For example, with 20 items, first visible 12 and 8
                    // visible, lastVisibleIndex is 19, which equals lastIndex, so pageNO becomes 2
                    // and initData runs.
                    int lastIndex = mCircleIndexAdapter.getCount() - 1;
                    if (i == AbsListView.OnScrollListener.SCROLL_STATE_IDLE   && lastVisibleIndex == lastIndex && isCanLoading) {
                        pageNO++;
                        initData();
                    }
                }

                @Override
                public void onScroll(AbsListView absListView, int i, int i2, int i3) {
                    visibleItemCount = i2;
                    lastVisibleIndex = i + visibleItemCount - 1;
                }
            });

        }else if (team_type == 3) {
            listscrollview.setVisibility(View.GONE);
            loadingview.setVisibility(View.GONE);
            listview1.setVisibility(View.VISIBLE);
            scoreTeamRecordAdapter = new ScoreTeamRecordAdapter(mContext);
            listview1.setAdapter(scoreTeamRecordAdapter);
            getTeam_historyData();
        }
    }


    /**
     * Binds every widget the profile tab fills. For each of the five stat rows, rl_null_N holds
     * the proportional bar and rl_nullN a plain row with raw numbers, and setviewWidth shows
     * exactly one of each pair. The rl_nullname, rl_nulltime and rl_nullurl rows are hidden when
     * the team has no basic data.
     */
    public void getdetailview(View view) {
        tv_name = view.findViewById(R.id.tv_name);
        tv_founded_time = view.findViewById(R.id.tv_founded_time);
        tv_team_url = view.findViewById(R.id.tv_team_url);
        tv_rank = view.findViewById(R.id.tv_rank);
        tv_rongyu = view.findViewById(R.id.tv_rongyu);
        tv_won_percent = view.findViewById(R.id.tv_won_percent);
        tv_won = view.findViewById(R.id.tv_won);
        tv_draw = view.findViewById(R.id.tv_draw);
        tv_lost = view.findViewById(R.id.tv_lost);
        tv_goals_total = view.findViewById(R.id.tv_goals_total);
        tv_goals_home = view.findViewById(R.id.tv_goals_home);
        tv_goals_away = view.findViewById(R.id.tv_goals_away);
        tv_per_goals_total = view.findViewById(R.id.tv_per_goals_total);
        tv_per_goals_home = view.findViewById(R.id.tv_per_goals_home);
        tv_per_goals_away = view.findViewById(R.id.tv_per_goals_away);
        tv_goals_lost_total = view.findViewById(R.id.tv_goals_lost_total);
        tv_goals_lost_home = view.findViewById(R.id.tv_goals_lost_home);
        tv_goals_lost_away = view.findViewById(R.id.tv_goals_lost_away);
        tv_per_goals_lost_total = view.findViewById(R.id.tv_per_goals_lost_total);
        tv_per_goals_lost_home = view.findViewById(R.id.tv_per_goals_lost_home);
        tv_per_goals_lost_away = view.findViewById(R.id.tv_per_goals_lost_away);

        im_won = view.findViewById(R.id.im_won);
        im_draw = view.findViewById(R.id.im_draw);
        im_goals_home = view.findViewById(R.id.im_goals_home);
        im_per_goals_home = view.findViewById(R.id.im_per_goals_home);
        im_goals_lost_home = view.findViewById(R.id.im_goals_lost_home);
        im_per_goals_lost_home = view.findViewById(R.id.im_per_goals_lost_home);


        rl_nullname = view.findViewById(R.id.rl_nullname);
        rl_nulltime = view.findViewById(R.id.rl_nulltime);
        rl_nullurl = view.findViewById(R.id.rl_nullurl);

        rl_null_0 = view.findViewById(R.id.rl_null_0);
        rl_null_1 = view.findViewById(R.id.rl_null_1);
        rl_null_2 = view.findViewById(R.id.rl_null_2);
        rl_null_3 = view.findViewById(R.id.rl_null_3);
        rl_null_4 = view.findViewById(R.id.rl_null_4);

        rl_null0 = view.findViewById(R.id.rl_null0);
        rl_null1 = view.findViewById(R.id.rl_null1);
        rl_null2 = view.findViewById(R.id.rl_null2);
        rl_null3 = view.findViewById(R.id.rl_null3);
        rl_null4 = view.findViewById(R.id.rl_null4);

        tv_null0left = view.findViewById(R.id.tv_null0left);
        tv_null0cont = view.findViewById(R.id.tv_null0cont);
        tv_null0right = view.findViewById(R.id.tv_null0right);
        tv_null1left = view.findViewById(R.id.tv_null1left);
        tv_null1right = view.findViewById(R.id.tv_null1right);
        tv_null2left = view.findViewById(R.id.tv_null2left);
        tv_null2right = view.findViewById(R.id.tv_null2right);
        tv_null3left = view.findViewById(R.id.tv_null3left);
        tv_null3right = view.findViewById(R.id.tv_null3right);
        tv_null4left = view.findViewById(R.id.tv_null4left);
        tv_null4right = view.findViewById(R.id.tv_null4right);

    }

    /**
     * Posts team_id, season_id and the logged-in user id as a string, then fills the profile on
     * success. The order is: header texts, rank, trophies, the handler message, then the stat
     * bars. On failure it shows the error and hides the waiting tip.
     */
    public void getTeam_detailData() {
        JSONObject object = new JSONObject();
        // JSONObject.put throws only for a null key or a non-finite number, neither of which the
        // constant keys and string values here can produce.
        try {
            object.put("team_id", team_id);
            object.put("season_id", season_id);
            object.put("user_id", PersonSharePreference.getUserLogInId() + "");
        } catch (Exception e) {
        }
        new VolleyTask((Activity) mContext, AppIntefaceUrlConfig.TEAM_DETAIL).initPOST(object, false, new DataTaskListener() {
            @Override
            public void success(String JsonResponse) {
                try {
                    ScoreTeamDetailBean bean = new ObjectMapper().readValue(JsonResponse, ScoreTeamDetailBean.class);
                    try {
                        // Views are filled top to bottom, so an exception partway, such as from a
                        // missing team_data or an unparsable season number, leaves the earlier
                        // views updated and skips the rest.
                        if (bean.getTeam_data().getBasic() != null) {
                            tv_name.setText(team_name+"(" + bean.getTeam_data().getBasic().getOfficial_name() + ")");
                            // Builds text such as founded year + "年·" + country + city, with no
                            // separator between country and city.
                            tv_founded_time.setText(bean.getTeam_data().getBasic().getFounded() + "年·" + bean.getTeam_data().getBasic().getCountry() + bean.getTeam_data().getBasic().getCity());
                            tv_team_url.setText(bean.getTeam_data().getBasic().getUrl());
                        } else {
                            rl_nulltime.setVisibility(View.GONE);
                            rl_nullname.setVisibility(View.GONE);
                            rl_nullurl.setVisibility(View.GONE);
                        }
                        tv_rank.setText("联赛排名:" + bean.getTeam_data().getRank());
                        scoreHonorapter.setList(bean.getTeam_data().getTrophy());
                        // The message carries only obj. It must be sent before setviewWidth, so
                        // the handler still gets the basic data if the stat parsing later throws.
                        Message message = new Message();
                        message.obj = bean.getTeam_basic_data();
                        handler.dispatchMessage(message);
                        ScoreTeamDetailBean.seasonBean beanseason = bean.getTeam_data().getSeason();
                        setviewWidth(beanseason);
                        // post defers fullScroll until after the pending layout pass, so the
                        // scroll uses the newly filled content's size.
                        if (firstscroll) {
                            listscrollview.post(new Runnable() {
                                @Override
                                public void run() {
                                    listscrollview.fullScroll(View.FOCUS_UP);//滚动到顶
                                    firstscroll = false;
                                }
                            });
                        }
                        
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void fail(VolleyTaskError arg0) {
                arg0.printStackTrace();
                Tips.showTips((Activity) mContext, arg0.getMessage());
                Tips.hiddenWaitingTips((Activity) mContext);
            }

        });

    }

    /**
     * Posts only team_id and hands the record list, together with team_id, to the adapter. An
     * empty list switches to loadingview's no-data state.
     */
    public void getTeam_historyData() {
        JSONObject object = new JSONObject();
        try {
            object.put("team_id", team_id);
        } catch (Exception e) {
        }
        new VolleyTask((Activity) mContext, AppIntefaceUrlConfig.TEAM_HISTORY).initPOST(object, false, new DataTaskListener() {
            @Override
            public void success(String JsonResponse) {
                try {
                    ScoreTeamHistoryBean bean = new ObjectMapper().readValue(JsonResponse, ScoreTeamHistoryBean.class);
                    // The adapter is given the list before the size check, so it is updated even
                    // when the list is empty.
                    scoreTeamRecordAdapter.setList(bean.getRecord_list(), team_id);
                    if (bean.getRecord_list().size() < 1) {
                        listview1.setVisibility(View.GONE);
                        loadingview.setVisibility(View.VISIBLE);
                        loadingview.showNoData();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void fail(VolleyTaskError arg0) {
                arg0.printStackTrace();
                Tips.showTips((Activity) mContext, arg0.getMessage());
            }

        });

    }

    /**
     * Posts team_id and flattens the response's list of player groups into one row list for the
     * adapter. Only the first player of each group keeps its position text, so each position shows
     * once above its players. For example, groups [[A GK, B GK], [C DF]] give rows A "GK", B "", C
     * "DF".
     */
    public void getTeam_formationData() {
        JSONObject object = new JSONObject();
        try {
            object.put("team_id", team_id);
        } catch (Exception e) {
        }
        new VolleyTask((Activity) mContext, AppIntefaceUrlConfig.TEAM_FORMATION).initPOST(object, false, new DataTaskListener() {
            @Override
            public void success(String JsonResponse) {
                try {
                    ScoreTeamlineupBean bean = new ObjectMapper().readValue(JsonResponse, ScoreTeamlineupBean.class);
                    for (int i = 0; i < bean.getTeam_player_list().size(); i++) {
                        for (int j = 0; j < bean.getTeam_player_list().get(i).size(); j++) {
                            // Copies each player into a new bean so its position can be blanked
                            // without changing the parsed response.
                            ScoreTeamlineupBean.S_TeamlineupBean de = new ScoreTeamlineupBean.S_TeamlineupBean();
                            if (j != 0)
                                de.setPosition("");
                            else
                                de.setPosition(bean.getTeam_player_list().get(i).get(j).getPosition());
                            de.setName(bean.getTeam_player_list().get(i).get(j).getName());
                            de.setHeight(bean.getTeam_player_list().get(i).get(j).getHeight());
                            de.setArea_name(bean.getTeam_player_list().get(i).get(j).getArea_name());
                            de.setAge(bean.getTeam_player_list().get(i).get(j).getAge());
                            de.setArea_img(bean.getTeam_player_list().get(i).get(j).getArea_img());
                            de.setShirt_number(bean.getTeam_player_list().get(i).get(j).getShirt_number());
                            de.setPlayer_id(bean.getTeam_player_list().get(i).get(j).getPlayer_id());
                            s_tBeans.add(de);
                        }
                    }
                    scoreTeamAdapter.setList(s_tBeans);
                    // The check counts groups, not players, so a response whose groups are all
                    // empty shows an empty list instead of the no-data state.
                    if (bean.getTeam_player_list().size() < 1) {
                        listview1.setVisibility(View.GONE);
                        loadingview.setVisibility(View.VISIBLE);
                        loadingview.showNoData();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void fail(VolleyTaskError arg0) {
                arg0.printStackTrace();
                Tips.showTips((Activity) mContext, arg0.getMessage());
            }

        });

    }


    /**
     * Requests one news page, showing the waiting tip until the callback ends. The request always
     * sends type_id, adds user_id only when logged in and page only when positive, and adds
     * team_id only when it is non-empty. The response body is parsed as a bare JSON array of
     * CircleIntelligenceBean.
     */
    private void initData() {
        Tips.showWaitingTips((Activity) mContext);
        JSONObject object = new JSONObject();
        try {
            object.put("type_id", type_id);
            if (PersonSharePreference.isLogInState((Activity) mContext)) {
                object.put("user_id", PersonSharePreference.getUserLogInId());
            }
            if (pageNO > 0) {
                object.put("page", pageNO);
            }
            if(!TextUtils.isEmpty(team_id)){
                object.put("team_id", team_id);
            }
        }
        catch (Exception e) {
        }
        new VolleyTask((Activity) mContext, AppIntefaceUrlConfig.TEAMV4_NEWSLIST).initPOST(object, false, new DataTaskListener() {
            @Override
            public void success(String JsonResponse) {
                try {
                    ObjectMapper mapper = new ObjectMapper();
                    // Unknown fields are ignored, empty strings and empty arrays become null
                    // objects, and unknown enum values become null. With these settings, payloads
                    // with extra or blank fields still parse.
                    mapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
                    mapper.configure(DeserializationFeature.ACCEPT_EMPTY_STRING_AS_NULL_OBJECT, true);
                    mapper.configure(DeserializationFeature.READ_UNKNOWN_ENUM_VALUES_AS_NULL, true);
                    mapper.configure(DeserializationFeature.ACCEPT_EMPTY_ARRAY_AS_NULL_OBJECT, true);
                    List<CircleIntelligenceBean> mTempBeans = mapper.readValue(JsonResponse, new TypeReference<ArrayList<CircleIntelligenceBean>>() {
                    });
                    // An empty first page shows the no-data state. An empty later page shows the
                    // "no more data" tip and stops paging.
                    if (pageNO == 1 && (mTempBeans == null || mTempBeans.size() == 0)) {
                        listview1.setVisibility(View.GONE);
                        loadingview.setVisibility(View.VISIBLE);
                        loadingview.showNoData();
                    } else if (mTempBeans != null && mTempBeans.size() == 0 && pageNO != 1) {
                        Tips.showTips((Activity)mContext, R.string.common_nomore_data);
                        isCanLoading = false;
                    }
                    // mBeans is the list the adapter was built with, so appending to it and
                    // calling notifyDataSetChanged is enough to show the new rows.
                    mBeans.addAll(mTempBeans);
                    mCircleIndexAdapter.notifyDataSetChanged();
                    Tips.hiddenWaitingTips((Activity)mContext);
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    // The finally block hides the waiting tip even when parsing or appending
                    // throws.
                    Tips.hiddenWaitingTips((Activity)mContext);
                }
            }

            @Override
            public void fail(VolleyTaskError arg0) {
                arg0.printStackTrace();
                // Rolls the page back so the next scroll to the bottom asks for the same page
                // again. It never goes below 1.
                if (pageNO > 1) {
                    pageNO--;
                }
                Tips.showTips((Activity)mContext, arg0.getMessage());
                Tips.hiddenWaitingTips((Activity)mContext);
            }
        });
    }

    /**
     * Lays out the five season stat rows from the server's string values, each parsed with
     * Double.parseDouble. A value that doesn't parse throws out to the caller's catch, which
     * leaves the remaining rows unfilled. Row 0 splits won, draw and lost; rows 1 to 4 split home
     * and away.
     */
    private void setviewWidth(ScoreTeamDetailBean.seasonBean beanseason) {
        // Total games decide whether row 0 can be drawn as a bar. For example, won 10, draw 1 and
        // lost 19 give 30.
        double allnum = Double.parseDouble(beanseason.getWon()) + Double.parseDouble(beanseason.getDraw()) + Double.parseDouble(beanseason.getLost());
        double wonnum, drawnum, lostnum = 0;
        tv_won_percent.setText(beanseason.getWon_percent() + "%");


        if (allnum > 0) {
            rl_null_0.setVisibility(View.VISIBLE);
            rl_null0.setVisibility(View.GONE);
            wonnum = Double.parseDouble(beanseason.getWon()) / allnum;
            // drawnum is the combined share of won plus draw, so tv_draw's width marks where the
            // draw part ends rather than the draw size alone. For 10/1/19, wonnum is 0.333 and
            // drawnum is 11/30 = 0.367.
            drawnum = (Double.parseDouble(beanseason.getWon()) + Double.parseDouble(beanseason.getDraw())) / allnum;
            lostnum = Double.parseDouble(beanseason.getLost()) / allnum;
            tv_won.setText("胜" + beanseason.getWon());
            tv_draw.setText("平" + beanseason.getDraw());
            tv_lost.setText("负" + beanseason.getLost());
            Logger.i("info", "===原始=wonnum=" + wonnum + "==drawnum=" + drawnum);


            ViewGroup.LayoutParams wlp = tv_won.getLayoutParams();
            // A nonzero won share is kept between 0.1 and 0.9 so both ends of the bar stay
            // visible. For example, 1 win in 20 games gives 0.05, which becomes 0.1.
            if (wonnum < 0.1 && wonnum > 0) wonnum = 0.1;
            else if (wonnum < 1 && wonnum > 0.9) {
                wonnum = 0.9;
            }
            // A draw part thinner than 0.05 but above zero has its end pushed out by 0.05. For
            // 10/1/19 the gap is 0.034, so drawnum becomes 0.417, and with a 1020px track tv_won
            // is 340px and tv_draw 425px wide.
            if ((drawnum - wonnum) < 0.05 && (drawnum - wonnum) > 0) drawnum = drawnum + 0.05;
            else if (drawnum < 1 && drawnum > 0.9) {
                drawnum = 0.9;
            }
            Logger.i("info", "====wonnum=" + wonnum + "==drawnum=" + drawnum);
            wlp.width = (int) (width * wonnum);
            tv_won.setLayoutParams(wlp);
            ViewGroup.LayoutParams dlp = tv_draw.getLayoutParams();
            dlp.width = (int) (width * drawnum);
            tv_draw.setLayoutParams(dlp);

            // Picks the bar-end images by comparing the clamped won share with the unclamped lost
            // share.
            if (wonnum == lostnum) {
                im_won.setImageDrawable(mContext.getResources().getDrawable(R.drawable.red_centre));
                im_draw.setImageDrawable(mContext.getResources().getDrawable(R.drawable.red_centre));
            } else if (wonnum > lostnum) {
                im_won.setImageDrawable(mContext.getResources().getDrawable(R.drawable.red_right));
                im_draw.setImageDrawable(mContext.getResources().getDrawable(R.drawable.yellow_right));
            } else {
                im_won.setImageDrawable(mContext.getResources().getDrawable(R.drawable.red_left));
                im_draw.setImageDrawable(mContext.getResources().getDrawable(R.drawable.yellow_left));

                // Zero-share images are hidden or shown again only in this branch, where wins
                // trail losses.
                if (wonnum == 0) {
                    im_won.setVisibility(View.GONE);
                } else {
                    im_won.setVisibility(View.VISIBLE);
                }
                if (drawnum == 0) {
                    im_draw.setVisibility(View.GONE);
                } else {
                    im_draw.setVisibility(View.VISIBLE);
                }
            }
        } else {
            // No games played: the plain gray row shows the raw won, draw and lost numbers instead
            // of a bar.
            rl_null_0.setVisibility(View.GONE);
            rl_null0.setVisibility(View.VISIBLE);
            rl_null0.setBackgroundResource(R.drawable.gray);
            tv_null0left.setText("胜" + beanseason.getWon());
            tv_null0cont.setText("平" + beanseason.getDraw());
            tv_null0right.setText("负" + beanseason.getLost());
        }

        double homenum;

        // Rows 1 to 4 follow one pattern on home and away values. A zero sum gives a gray plain
        // row, a zero home value a blue plain row and a zero away value a red plain row. Otherwise
        // mathWidth sizes the bar: for example, home 12 and away 8 give 0.6, which is 612px of a
        // 1020px track with the red_right image.
        double allleft = Double.parseDouble(beanseason.getGoals_home()) + Double.parseDouble(beanseason.getGoals_away());
        // The total text comes from the server's own total field, not from the home-plus-away sum.
        tv_goals_total.setText(beanseason.getGoals_total());
        if (allleft > 0) {
            homenum = Double.parseDouble(beanseason.getGoals_home()) / allleft;
            if (homenum == 0) {
                rl_null_1.setVisibility(View.GONE);
                rl_null1.setVisibility(View.VISIBLE);
                rl_null1.setBackgroundResource(R.drawable.blue);
                tv_null1left.setText("主" + beanseason.getGoals_home());
                tv_null1right.setText("客" + beanseason.getGoals_away());

            } else if (Double.parseDouble(beanseason.getGoals_away()) == 0) {
                rl_null_1.setVisibility(View.GONE);
                rl_null1.setVisibility(View.VISIBLE);
                rl_null1.setBackgroundResource(R.drawable.red);
                tv_null1left.setText("主" + beanseason.getGoals_home());
                tv_null1right.setText("客" + beanseason.getGoals_away());
            } else {
                rl_null_1.setVisibility(View.VISIBLE);
                rl_null1.setVisibility(View.GONE);
                tv_goals_home.setText("主" + beanseason.getGoals_home());
                tv_goals_away.setText("客" + beanseason.getGoals_away());
                mathWidth(homenum, tv_goals_home, im_goals_home);
            }
        } else {
            rl_null_1.setVisibility(View.GONE);
            rl_null1.setVisibility(View.VISIBLE);
            rl_null1.setBackgroundResource(R.drawable.gray);
            tv_null1left.setText("主" + beanseason.getGoals_home());
            tv_null1right.setText("客" + beanseason.getGoals_away());
        }

        double perhomenum;
        // Per-game goals scored use the same pattern as row 1, with their own total text.
        double perallleft = Double.parseDouble(beanseason.getPer_goals_home()) + Double.parseDouble(beanseason.getPer_goals_away());
        tv_per_goals_total.setText(beanseason.getPer_goals_total());
        if (perallleft > 0) {
            perhomenum = Double.parseDouble(beanseason.getPer_goals_home()) / perallleft;
            if (perhomenum == 0) {
                rl_null_2.setVisibility(View.GONE);
                rl_null2.setVisibility(View.VISIBLE);
                rl_null2.setBackgroundResource(R.drawable.blue);
                tv_null2left.setText("主" + beanseason.getPer_goals_home());
                tv_null2right.setText("客" + beanseason.getPer_goals_away());
            } else if (Double.parseDouble(beanseason.getGoals_away()) == 0) {
                rl_null_2.setVisibility(View.GONE);
                rl_null2.setVisibility(View.VISIBLE);
                rl_null2.setBackgroundResource(R.drawable.red);
                tv_null2left.setText("主" + beanseason.getPer_goals_home());
                tv_null2right.setText("客" + beanseason.getPer_goals_away());
            } else {
                rl_null_2.setVisibility(View.VISIBLE);
                rl_null2.setVisibility(View.GONE);
                tv_per_goals_home.setText("主" + beanseason.getPer_goals_home());
                tv_per_goals_away.setText("客" + beanseason.getPer_goals_away());
                mathWidth(perhomenum, tv_per_goals_home, im_per_goals_home);
            }
        } else {
            rl_null_2.setVisibility(View.GONE);
            rl_null2.setVisibility(View.VISIBLE);
            rl_null2.setBackgroundResource(R.drawable.gray);
            tv_null2left.setText("主" + beanseason.getPer_goals_home());
            tv_null2right.setText("客" + beanseason.getPer_goals_away());
        }

        double losthomenum;
        // Goals conceded at home and away use the same pattern, with the home share deciding the
        // bar width.
        double lostallleft = Double.parseDouble(beanseason.getGoals_lost_home()) + Double.parseDouble(beanseason.getGoals_lost_away());
        tv_goals_lost_total.setText(beanseason.getGoals_lost_total());
        if (lostallleft > 0) {
            losthomenum = Double.parseDouble(beanseason.getGoals_lost_home()) / lostallleft;
            if (losthomenum == 0) {
                rl_null_3.setVisibility(View.GONE);
                rl_null3.setVisibility(View.VISIBLE);
                rl_null3.setBackgroundResource(R.drawable.blue);
                tv_null3left.setText("主" + beanseason.getGoals_lost_home());
                tv_null3right.setText("客" + beanseason.getGoals_lost_away());
            } else if (Double.parseDouble(beanseason.getGoals_lost_away()) == 0) {
                rl_null_3.setVisibility(View.GONE);
                rl_null3.setVisibility(View.VISIBLE);
                rl_null3.setBackgroundResource(R.drawable.red);
                tv_null3left.setText("主" + beanseason.getGoals_lost_home());
                tv_null3right.setText("客" + beanseason.getGoals_lost_away());
            } else {
                rl_null_3.setVisibility(View.VISIBLE);
                rl_null3.setVisibility(View.GONE);
                tv_goals_lost_home.setText("主" + beanseason.getGoals_lost_home());
                tv_goals_lost_away.setText("客" + beanseason.getGoals_lost_away());
                mathWidth(losthomenum, tv_goals_lost_home, im_goals_lost_home);
            }
        } else {
            rl_null_3.setVisibility(View.GONE);
            rl_null3.setVisibility(View.VISIBLE);
            rl_null3.setBackgroundResource(R.drawable.gray);
            tv_null3left.setText("主" + beanseason.getGoals_lost_home());
            tv_null3right.setText("客" + beanseason.getGoals_lost_away());
        }

        double perlosthomenum;
        // Per-game goals conceded use the same pattern, and the away check reads the per-game away
        // value.
        double perlostallleft = Double.parseDouble(beanseason.getPer_goals_lost_home()) + Double.parseDouble(beanseason.getPer_goals_lost_away());
        tv_per_goals_lost_total.setText(beanseason.getPer_goals_lost_total());
        if (perlostallleft > 0) {
            perlosthomenum = Double.parseDouble(beanseason.getPer_goals_lost_home()) / perlostallleft;
            if (perlosthomenum == 0) {
                rl_null_4.setVisibility(View.GONE);
                rl_null4.setVisibility(View.VISIBLE);
                rl_null4.setBackgroundResource(R.drawable.blue);
                tv_null4left.setText("主" + beanseason.getPer_goals_lost_home());
                tv_null4right.setText("客" + beanseason.getPer_goals_lost_away());
            } else if (Double.parseDouble(beanseason.getPer_goals_lost_away()) == 0) {
                rl_null_4.setVisibility(View.GONE);
                rl_null4.setVisibility(View.VISIBLE);
                rl_null4.setBackgroundResource(R.drawable.red);
                tv_null4left.setText("主" + beanseason.getPer_goals_lost_home());
                tv_null4right.setText("客" + beanseason.getPer_goals_lost_away());
            } else {
                rl_null_4.setVisibility(View.VISIBLE);
                rl_null4.setVisibility(View.GONE);
                tv_per_goals_lost_home.setText("主" + beanseason.getPer_goals_lost_home());
                tv_per_goals_lost_away.setText("客" + beanseason.getPer_goals_lost_away());
                mathWidth(perlosthomenum, tv_per_goals_lost_home, im_per_goals_lost_home);
            }
        } else {
            rl_null_4.setVisibility(View.GONE);
            rl_null4.setVisibility(View.VISIBLE);
            rl_null4.setBackgroundResource(R.drawable.gray);
            tv_null4left.setText("主" + beanseason.getPer_goals_lost_home());
            tv_null4right.setText("客" + beanseason.getPer_goals_lost_away());
        }

    }

    // Sizes the home part of a bar by its share, kept between 0.1 and 0.9 so both parts stay visible
    private void mathWidth(double nums, TextView tv, ImageView im) {
        // The text view is made visible before sizing, because it sits inside the row that
        // setviewWidth has just switched to the bar. For example, a share of 0.05 becomes 0.1,
        // which is 102px of a 1020px track.
        tv.setVisibility(View.VISIBLE);
        if (nums < 0.1 && nums > 0) nums = 0.1;
        else if (nums < 1 && nums > 0.9) {
            nums = 0.9;
        }
        ViewGroup.LayoutParams trlp = tv.getLayoutParams();
        trlp.width = (int) (width * nums);
        tv.setLayoutParams(trlp);
        // The image follows the clamped share: under half points left, over half points right, and
        // exactly 0.5 uses the centre image.
        if (nums < 0.5) {
            im.setImageDrawable(mContext.getResources().getDrawable(R.drawable.red_left));
        } else if (nums > 0.5) {
            im.setImageDrawable(mContext.getResources().getDrawable(R.drawable.red_right));
        } else if (nums == 0.5) {
            im.setImageDrawable(mContext.getResources().getDrawable(R.drawable.red_centre));
        }

    }

    /**
     * Returns the news adapter, which is null unless the view was built with team_type 2.
     */
    public CircleIndexAdapter getmCircleIndexAdapter(){
        return mCircleIndexAdapter;
    }

}
