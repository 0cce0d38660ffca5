/*
 * Shows the pre-match lineup screen for one match: starting players for both sides, the drawn
 * formation, bench players, injuries and suspensions, and the coaches and referee. onCreateView
 * binds the views and starts the first load. EventBus events can swap the match id and reload.
 * Each load clears the earlier rows and posts the match id. The success callback stores team ids
 * and badge URLs in fields before any row is built, because the row, bench and injury helpers read
 * those fields. Registration in onCreate is paired with unregistration in onDestroy.
 */
package com.braravex.zqmf.activity.score;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.braravex.zqmf.R;
import com.braravex.zqmf.bean.FormatBean;
import com.braravex.zqmf.bean.FormatiosLineupBean;
import com.braravex.zqmf.bean.LiveBenchBean;
import com.braravex.zqmf.bean.LiveFMBean;
import com.braravex.zqmf.bean.LiveFMPlayerBean;
import com.braravex.zqmf.bean.eventbus.MyScoreDetailEventBean;
import com.braravex.zqmf.branch.task.DataTaskListener;
import com.braravex.zqmf.branch.task.VolleyTask;
import com.braravex.zqmf.branch.task.VolleyTaskError;
import com.braravex.zqmf.branch.util.DeviceUtil;
import com.braravex.zqmf.branch.util.GlideImageUtil;
import com.braravex.zqmf.branch.util.Logger;
import com.braravex.zqmf.config.AppIntefaceUrlConfig;
import com.braravex.zqmf.views.LoadingView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * Fragment            赛前     阵容
 */
public class LiveFmChild3 extends Fragment implements View.OnClickListener {
    /**
     * Read from the arguments in intiview and replaced by each event. It is sent as the only key
     * of every request body.
     */
    private String match_id;
    private LoadingView loadingview;

    private LinearLayout leftInjuryLayout;//伤停布局
    private LinearLayout rightInjuryLayout;//伤停布局

    private LinearLayout leftShowLayout;//主名单显示布局
    private LinearLayout rightShowLayout;//主名单显示布局
    private RelativeLayout matchLayout;//比赛阵型动态绘图的布局
    /**
     * Created once per view and reused: getDataTask removes it from matchViewLayout before each
     * load, which lets drawTeam add the same instance again without it already having a parent.
     */
    private MatchView matchview;//比赛阵型动态绘图的布局
    private LinearLayout matchViewLayout;//比赛阵型动态绘图的布局
    private TextView leftFormatText;//左边文字描述的阵型
    private TextView rightFormatText;//右边文字描述的阵型
    private LinearLayout contentLayout;
    private RelativeLayout injuryTitleLayout;
    private TextView noDataText;
    //替补
    private RelativeLayout rl_bench;
    //替补
    private LinearLayout left_bench_layout;
    private LinearLayout right_bench_layout;
    //首发名单
    private RelativeLayout rl_namelist;
    //首发名单
    private LinearLayout ll_namelist_show;
    //阵容布局
    private RelativeLayout rl_formation;
    //教练，裁判
    private TextView tv_home_coach;
    private LinearLayout ll_home_coach;

    private TextView tv_away_coach;
    private LinearLayout ll_away_coach;

    private TextView tv_center_referee;
    private LinearLayout ll_center_referee;
    //背景
    private LinearLayout ll_bg_pitch;
    //教练，裁判End

    public static LiveFmChild3 newInstance(int page, String match_id) {
        LiveFmChild3 fragment = new LiveFmChild3();
        Bundle args = new Bundle();
        args.putInt("position", page);
        args.putString("match_id", match_id);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must register before any MyScoreDetailEventBean is posted for onEvent to receive it; the
        // matching unregister is in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View view = layoutInflater.inflate(R.layout.live_fm_child3, null);
        // Binding happens here, before the view is returned, because intiview ends by calling
        // getDataTask, which touches nearly every bound view.
        intiview(view);
        return view;
    }

    /**
     * Binds every view field, then starts the first load. It has to run before getDataTask or
     * onEvent, since both use these fields.
     */
    private void intiview(View view) {
        match_id = getArguments().getString("match_id");
        loadingview = (LoadingView) view.findViewById(R.id.loadingview);
        loadingview.setNoDataText(R.string.magic_detail_no_zr);
        // Tapping the loading view after a failure or an empty result repeats the same request for
        // the current match_id.
        loadingview.setOnClick(new LoadingView.LoadingClickListener() {
            @Override
            public void onClick(View v) {
                getDataTask();
            }
        });
        leftInjuryLayout = (LinearLayout) view.findViewById(R.id.left_injury_layout);
        rightInjuryLayout = (LinearLayout) view.findViewById(R.id.right_injury_layout);
        leftShowLayout = (LinearLayout) view.findViewById(R.id.left_show_layout);
        rightShowLayout = (LinearLayout) view.findViewById(R.id.right_show_layout);
        matchLayout = (RelativeLayout) view.findViewById(R.id.match_layout);
        // matchview is built in code, not found in the layout; drawTeam sizes it and places it in
        // matchViewLayout.
        matchview = new MatchView(getActivity());
        matchViewLayout = (LinearLayout) view.findViewById(R.id.matchview_layout);
        leftFormatText = (TextView) view.findViewById(R.id.left_formation_text);
        rightFormatText = (TextView) view.findViewById(R.id.right_formation_text);
        contentLayout = (LinearLayout) view.findViewById(R.id.content_layout);
        injuryTitleLayout = (RelativeLayout) view.findViewById(R.id.injury_title_layout);
        noDataText = (TextView) view.findViewById(R.id.nodata_text);
        //替补
        rl_bench = (RelativeLayout) view.findViewById(R.id.rl_bench);
        left_bench_layout = (LinearLayout) view.findViewById(R.id.left_bench_layout);
        right_bench_layout = (LinearLayout) view.findViewById(R.id.right_bench_layout);
        //首发名单
        rl_namelist = (RelativeLayout) view.findViewById(R.id.rl_namelist);
        ll_namelist_show = (LinearLayout) view.findViewById(R.id.ll_namelist_show);
        //阵容布局
        rl_formation = (RelativeLayout) view.findViewById(R.id.rl_formation);
        //教练，裁判
        ll_home_coach = (LinearLayout) view.findViewById(R.id.ll_home_coach);
        ll_away_coach = (LinearLayout) view.findViewById(R.id.ll_away_coach);
        ll_center_referee = (LinearLayout) view.findViewById(R.id.ll_center_referee);

        tv_home_coach = (TextView) view.findViewById(R.id.tv_home_coach);
        tv_away_coach = (TextView) view.findViewById(R.id.tv_away_coach);
        tv_center_referee = (TextView) view.findViewById(R.id.tv_center_referee);
        //背景
        ll_bg_pitch = (LinearLayout) view.findViewById(R.id.ll_bg_pitch);
        //教练，裁判End
        getDataTask();
    }

    /**
     * Switches this fragment to the match named in the event and reloads everything. A null event
     * is ignored and the current data stays.
     */
    public void onEvent(MyScoreDetailEventBean event) {
        if (event != null) {
            match_id = event.getMatch_id();
            getDataTask();
        }
    }

    /**
     * This hides the content and shows the loading state before each request. Views added by
     * earlier loads are removed first, so a reload replaces the lists on screen.
     */
    private void getDataTask() {
        leftShowLayout.removeAllViews();
        rightShowLayout.removeAllViews();
        left_bench_layout.removeAllViews();
        right_bench_layout.removeAllViews();
        leftInjuryLayout.removeAllViews();
        rightInjuryLayout.removeAllViews();
        matchViewLayout.removeAllViews();
        // The content stays hidden until the success path finishes. After a failure, only the
        // loading view's no-data state is visible.
        contentLayout.setVisibility(View.GONE);
        loadingview.setVisibility(View.VISIBLE);
        loadingview.loading();
        // The request body is a JSON object with the single field match_id, for example
        // {"match_id":"123"}.
        JSONObject object = new JSONObject();
        try {
            object.put("match_id", match_id);
        } catch (Exception e) {
        }
        new VolleyTask(getActivity(), AppIntefaceUrlConfig.MAGIC_MATCH_DETAIL_URL).initPOST(object, new DataTaskListener() {
            @Override
            public void success(String data) {
                try {
                    JSONObject object = new JSONObject(data);
                    ObjectMapper objectMapper = new ObjectMapper();
                    // These fields are set first because initQyImgView, initBench and initInjury
                    // read home_id, away_id and the badge URLs. If they are missing, optString
                    // gives empty strings.
                    coach_team_a = object.optString("coach_team_a");
                    coach_team_b = object.optString("coach_team_b");
                    referee = object.optString("referee");
                    // optJSONObject returns null when "formations" is absent. The next line then
                    // throws, and the outer catch shows the no-data state.
                    JSONObject fm = object.optJSONObject("formations");//名单
                    home_id = fm.optString("home_id");
                    away_id = fm.optString("away_id");

                    home_qy_img = fm.optString("home_qy_img");
                    away_qy_img = fm.optString("away_qy_img");
                    JSONObject nameObj = null;
                    // This inner try holds the lineup and formation parsing. If it fails, the
                    // bench and injury lists below are still parsed and shown.
                    try {
                        String leftFormatio = fm.optString("home_postion");//左边的阵型文字描述
                        String rightFormatio = fm.optString("away_postion");//右边的阵型文字描述
                        // Only comma-separated text is turned into the label. For example, "4,4,2"
                        // becomes "4-4-2"; text with no comma leaves the label unchanged.
                        if (!TextUtils.isEmpty(leftFormatio) && leftFormatio.contains(",")) {
                            leftFormatio = leftFormatio.replace(",", "-");
                            Logger.i("info", "====leftF=" + leftFormatio);
                            leftFormatText.setText(leftFormatio);
                        }
                        if (!TextUtils.isEmpty(rightFormatio) && rightFormatio.contains(",")) {
                            rightFormatio = rightFormatio.replace(",", "-");
                            Logger.i("info", "====leftF=" + rightFormatio);
                            rightFormatText.setText(rightFormatio);
                        }
                        //教练，裁判
                        if (!TextUtils.isEmpty(coach_team_a) && !"null".equals(coach_team_a)) {
                            rl_formation.setVisibility(View.VISIBLE);
                            ll_home_coach.setVisibility(View.VISIBLE);
                            tv_home_coach.setText(coach_team_a);
                        } else {
                            ll_home_coach.setVisibility(View.GONE);
                        }
                        if (!TextUtils.isEmpty(coach_team_b) && !"null".equals(coach_team_b)) {
                            rl_formation.setVisibility(View.VISIBLE);
                            ll_away_coach.setVisibility(View.VISIBLE);
                            tv_away_coach.setText(coach_team_b);
                        } else {
                            ll_away_coach.setVisibility(View.GONE);
                        }
                        if (!TextUtils.isEmpty(referee) && !"null".equals(referee)) {
                            rl_formation.setVisibility(View.VISIBLE);
                            ll_center_referee.setVisibility(View.VISIBLE);
                            tv_center_referee.setText(referee);
                        } else {
                            ll_center_referee.setVisibility(View.GONE);
                        }
                        //教练，裁判End
                        ArrayList<LiveFMPlayerBean> homeNameList = null;
                        ArrayList<LiveFMPlayerBean> awayNameList = null;
                        // nameObj stays null when "player" is absent or JSON null. That null later
                        // hides the whole starting-list section.
                        if (!fm.isNull("player")) {
                            nameObj = fm.getJSONObject("player");
                            homeNameList = objectMapper.readValue(nameObj.optString("home"), new TypeReference<ArrayList<LiveFMPlayerBean>>() {
                            });
                            awayNameList = objectMapper.readValue(nameObj.optString("away"), new TypeReference<ArrayList<LiveFMPlayerBean>>() {
                            });
                            initLeftShow(homeNameList);
                            initRightShow(awayNameList);
                        }
                        // A JSON string with the per-line player groups for both sides. It is
                        // parsed only when it is non-empty, and drawTeam runs only if it parsed.
                        String formats = fm.optString("formations");//阵型名单

                        FormatiosLineupBean formatiosLineupBean = null;
                        if (!TextUtils.isEmpty(formats)) {
                            formatiosLineupBean = objectMapper.readValue(formats, FormatiosLineupBean.class);
                        }
                        // The same home_postion and away_postion values are parsed a second time,
                        // now as JSON string arrays for matchview. A parse error here jumps to the
                        // inner catch and skips drawTeam.
                        String[] homeLineUp = objectMapper.readValue(fm.optString("home_postion"), new TypeReference<String[]>() {
                        });//首发阵型阵位
                        String[] awayLineUp = objectMapper.readValue(fm.optString("away_postion"), new TypeReference<String[]>() {
                        });//首发阵型阵位
                        if (formatiosLineupBean != null) {
                            drawTeam(formatiosLineupBean, homeLineUp, awayLineUp);
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    //替补名单
                    ArrayList<LiveBenchBean> homeBench = objectMapper.readValue(object.optString("lineups_bench"), new TypeReference<ArrayList<LiveBenchBean>>() {
                    });
                    // initBench and initInjury run only after home_id and away_id are set above,
                    // since they split entries by comparing team ids to those fields.
                    initBench(homeBench);
                    //伤停
                    ArrayList<LiveFMBean> homeList = objectMapper.readValue(object.optString("suspensions_injury"), new TypeReference<ArrayList<LiveFMBean>>() {
                    });

                    initInjury(homeList);
                    // The pitch background is shown by default. The checks below can switch back
                    // to the no-data state.
                    loadingview.setVisibility(View.GONE);
                    ll_bg_pitch.setVisibility(View.VISIBLE);
                    //没有名单的时候隐藏布局
                    if (null == nameObj) {
                        rl_namelist.setVisibility(View.GONE);
                        ll_namelist_show.setVisibility(View.GONE);
                        //没有替补也没有伤停的时候显示无数据
                        if ((homeBench == null || homeBench.size() < 1) && (homeList == null || homeList.size() < 1)) {
                            loadingview.setVisibility(View.VISIBLE);
                            ll_bg_pitch.setVisibility(View.GONE);
                            loadingview.showNoData();
                        }
                    } else {
                        rl_namelist.setVisibility(View.VISIBLE);
                        ll_namelist_show.setVisibility(View.VISIBLE);
                    }
                    // This covers the case where a starting list exists, but it is hidden and no
                    // bench entry matched either team.
                    if (rl_bench.getVisibility() == View.GONE && rl_namelist.getVisibility() == View.GONE) {
                        loadingview.setVisibility(View.VISIBLE);
                        ll_bg_pitch.setVisibility(View.GONE);
                        loadingview.showNoData();
                    }
                    // The content layout is shown even in the no-data cases above. The loading
                    // view is then made visible as well.
                    contentLayout.setVisibility(View.VISIBLE);

                } catch (Exception e) {
                    // This runs for any exception escaping the success path, including a body that
                    // is not JSON. The bench, starting list and pitch background are all hidden.
                    e.printStackTrace();
                    rl_bench.setVisibility(View.GONE);
                    rl_namelist.setVisibility(View.GONE);
                    ll_bg_pitch.setVisibility(View.GONE);
                    loadingview.showNoData();
                }
            }

            @Override
            public void fail(VolleyTaskError error) {
                rl_bench.setVisibility(View.GONE);
                ll_bg_pitch.setVisibility(View.GONE);
                loadingview.showNoData();
            }
        });
    }

    /**
     * Set in the success callback. They are only used while filling the coach and referee labels
     * there.
     */
    private String coach_team_a;
    private String coach_team_b;
    private String referee;

    /**
     * 首发名单
     * LiveFMPlayerBean
     */

    private void initLeftShow(ArrayList<LiveFMPlayerBean> data) {
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        for (int i = 0; i < data.size(); i++) {
            LiveFMPlayerBean bean = data.get(i);
            View view = inflater.inflate(R.layout.live_fm_child3_home_item1, null);
            TextView name = (TextView) view.findViewById(R.id.name);
            name.setText(bean.getPerson());
            // A null or unknown code gives an empty title, and the tag is hidden.
            if (TextUtils.isEmpty(getTitle(bean.getPosition_x()))) {
                view.findViewById(R.id.rl_tag).setVisibility(View.GONE);
            } else {
                view.findViewById(R.id.rl_tag).setVisibility(View.VISIBLE);
            }
            //头像
            ImageView ivQyImg = (ImageView) view.findViewById(R.id.iv_qy_img);
            // true selects the home badge URL and the home default drawable.
            initQyImgView(ivQyImg, true);
            //头像
            TextView title = (TextView) view.findViewById(R.id.title);
            title.setText(getTitle(bean.getPosition_x()));
            TextView playerNumText = (TextView) view.findViewById(R.id.number_text);
            playerNumText.setText(bean.getShirtnumber());
            TextView result = (TextView) view.findViewById(R.id.punish_text);
            result.setVisibility(View.GONE);
            TextView grade = (TextView) view.findViewById(R.id.result_text);
            grade.setVisibility(View.GONE);
            leftShowLayout.addView(view);
        }
    }

    /**
     * This mirrors initLeftShow for the away side, using the right-hand row layout, the away badge
     * and rightShowLayout.
     */
    private void initRightShow(ArrayList<LiveFMPlayerBean> data) {
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        for (int i = 0; i < data.size(); i++) {
            LiveFMPlayerBean bean = data.get(i);
            View view = inflater.inflate(R.layout.live_fm_child3_home_item2, null);
            TextView name = (TextView) view.findViewById(R.id.name);
            name.setText(bean.getPerson());
            if (TextUtils.isEmpty(getTitle(bean.getPosition_x()))) {
                view.findViewById(R.id.rl_tag).setVisibility(View.GONE);
            } else {
                view.findViewById(R.id.rl_tag).setVisibility(View.VISIBLE);
            }
            //头像
            ImageView ivQyImg = (ImageView) view.findViewById(R.id.iv_qy_img);
            initQyImgView(ivQyImg, false);
            //头像
            TextView title = (TextView) view.findViewById(R.id.title);
            title.setText(getTitle(bean.getPosition_x()));
            TextView playerNumText = (TextView) view.findViewById(R.id.number_text);
            playerNumText.setText(bean.getShirtnumber());
            TextView result = (TextView) view.findViewById(R.id.punish_text);
            result.setVisibility(View.GONE);
            TextView grade = (TextView) view.findViewById(R.id.result_text);
            grade.setVisibility(View.GONE);
            rightShowLayout.addView(view);
        }
    }

    //头像初始化
    private void initQyImgView(ImageView ivQyImg, boolean isHome) {
        int defaultL;
        String qyimgUrl;
        if (isHome) {
            defaultL = R.drawable.format_home_bg_1;
            qyimgUrl = home_qy_img;
        } else {
            defaultL = R.drawable.format_away_bg_1;
            qyimgUrl = away_qy_img;
        }
        Logger.i("info", "===initQyImgView=url=" + qyimgUrl);
        if (!TextUtils.isEmpty(qyimgUrl)) {
            GlideImageUtil.getInstance().glideLoadImage(getActivity(), qyimgUrl, ivQyImg, defaultL);
        } else {
            ivQyImg.setImageResource(defaultL);
        }
    }

    /**
     * 位置代码对应的中文名称
     */
    private String getTitle(String position) {
        String title = "";
        if (position == null) return title;
        if (position.equals("GK")) {
            title = "门将";
        } else if (position.equals("D1") || position.equals("D2")) {
            title = "后卫";
        } else if ("DM".equals(position)) {
            title = "后腰";
        } else if (position.equals("M")) {
            title = "中场";
        } else if (position.equals("AM")) {
            title = "前腰";
        } else if (position.equals("A")) {
            title = "前锋";
        }
        return title;
    }


    /**
     * 替补名单
     * LiveBenchBean
     */

    private String home_id;
    private String away_id;
    private String home_qy_img;
    private String away_qy_img;

    /**
     * Splits bench entries into home and away by team_id. Entries matching neither id are dropped.
     * The bench title is visible only if at least one entry matched.
     */
    private void initBench(ArrayList<LiveBenchBean> data) {
        // A null or empty list hides the bench title, and nothing is added.
        if (data == null || data.size() < 1) {
            rl_bench.setVisibility(View.GONE);
            return;
        }
        ArrayList<LiveBenchBean> homeList = new ArrayList<LiveBenchBean>();
        ArrayList<LiveBenchBean> awayList = new ArrayList<LiveBenchBean>();
        boolean isVisible = false;
        for (int i = 0; i < data.size(); i++) {
            LiveBenchBean bean = data.get(i);
            // home_id is on the left of equals, so a null team_id on an entry simply does not
            // match.
            if (home_id.equals(bean.getTeam_id())) {
                homeList.add(bean);
                isVisible = true;
            } else if (away_id.equals(bean.getTeam_id())) {
                awayList.add(bean);
                isVisible = true;
            }
        }
        rl_bench.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        setDataForBenchView(homeList, awayList);
    }

    /**
     * Lays the two bench lists side by side, one row per index, with the longer list setting the
     * row count. For example, with 3 home and 1 away: 3 left rows, 1 filled right row, and 2
     * invisible right rows.
     */
    private void setDataForBenchView(ArrayList<LiveBenchBean> homeList,
                                     ArrayList<LiveBenchBean> awayList) {
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        // Equal sizes also take this branch. With two empty lists, no rows are added.
        if (homeList.size() >= awayList.size()) {

            for (int i = 0; i < homeList.size(); i++) {
                View leftView = inflater.inflate(R.layout.live_fm_child3_home_item1, null);
                View rightView = inflater.inflate(R.layout.live_fm_child3_home_item2, null);
                left_bench_layout.addView(leftView);

                LiveBenchBean bean = homeList.get(i);
                TextView name = (TextView) leftView.findViewById(R.id.name);
                name.setText(bean.getPerson());
                // The number block is made visible only when a shirt number exists. Otherwise it
                // keeps the visibility it has in the layout.
                if (!TextUtils.isEmpty(bean.getShirtnumber())) {
                    leftView.findViewById(R.id.left_layout).setVisibility(View.VISIBLE);
                    TextView playerNumText = (TextView) leftView.findViewById(R.id.number_text);
                    playerNumText.setText(bean.getShirtnumber());
                }
                //头像
                ImageView ivQyImg = (ImageView) leftView.findViewById(R.id.iv_qy_img);
                initQyImgView(ivQyImg, true);
                //头像
                TextView title = (TextView) leftView.findViewById(R.id.title);
                // Bench rows have no position title, result or punishment, so all three are
                // hidden.
                title.setVisibility(View.GONE);
                TextView result = (TextView) leftView.findViewById(R.id.result_text);
                result.setVisibility(View.GONE);
                TextView grade = (TextView) leftView.findViewById(R.id.punish_text);
                grade.setVisibility(View.GONE);
                if (i < awayList.size()) {
                    LiveBenchBean bean1 = awayList.get(i);
                    right_bench_layout.addView(rightView);
                    name = (TextView) rightView.findViewById(R.id.name);
                    name.setText(bean1.getPerson());
                    if (!TextUtils.isEmpty(bean1.getShirtnumber())) {
                        rightView.findViewById(R.id.left_layout).setVisibility(View.VISIBLE);
                        TextView playerNumText = (TextView) rightView.findViewById(R.id.number_text);
                        playerNumText.setText(bean1.getShirtnumber());
                    }
                    //头像
                    ImageView rightImgView = (ImageView) rightView.findViewById(R.id.iv_qy_img);
                    initQyImgView(rightImgView, false);
                    //头像
                    title = (TextView) rightView.findViewById(R.id.title);
                    title.setVisibility(View.GONE);
                    result = (TextView) rightView.findViewById(R.id.result_text);
                    result.setVisibility(View.GONE);
                    grade = (TextView) rightView.findViewById(R.id.punish_text);
                    grade.setVisibility(View.GONE);
                } else {
                    // INVISIBLE, not GONE, keeps the blank row's height. That way the rows on both
                    // sides stay aligned index by index.
                    rightView.findViewById(R.id.left_layout).setVisibility(View.INVISIBLE);
                    right_bench_layout.addView(rightView);
                }
            }
        } else if (homeList.size() < awayList.size()) {

            for (int i = 0; i < awayList.size(); i++) {

                View leftView = inflater.inflate(R.layout.live_fm_child3_home_item1, null);
                View rightView = inflater.inflate(R.layout.live_fm_child3_home_item2, null);
                right_bench_layout.addView(rightView);

                LiveBenchBean bean = awayList.get(i);
                TextView name = (TextView) rightView.findViewById(R.id.name);
                name.setText(bean.getPerson());
                if (!TextUtils.isEmpty(bean.getShirtnumber())) {
                    rightView.findViewById(R.id.left_layout).setVisibility(View.VISIBLE);
                    TextView playerNumText = (TextView) rightView.findViewById(R.id.number_text);
                    playerNumText.setText(bean.getShirtnumber());
                }
                //头像
                ImageView ivQyImg = (ImageView) rightView.findViewById(R.id.iv_qy_img);
                initQyImgView(ivQyImg, false);
                //头像
                TextView title = (TextView) rightView.findViewById(R.id.title);
                title.setVisibility(View.GONE);
                TextView result = (TextView) rightView.findViewById(R.id.result_text);
                result.setVisibility(View.GONE);
                TextView grade = (TextView) rightView.findViewById(R.id.punish_text);
                grade.setVisibility(View.GONE);
                if (i < homeList.size()) {
                    LiveBenchBean bean1 = homeList.get(i);
                    left_bench_layout.addView(leftView);
                    name = (TextView) leftView.findViewById(R.id.name);
                    name.setText(bean1.getPerson());
                    if (!TextUtils.isEmpty(bean1.getShirtnumber())) {
                        leftView.findViewById(R.id.left_layout).setVisibility(View.VISIBLE);
                        TextView playerNumText = (TextView) leftView.findViewById(R.id.number_text);
                        playerNumText.setText(bean1.getShirtnumber());
                    }
                    //头像
                    ImageView leftImgView = (ImageView) leftView.findViewById(R.id.iv_qy_img);
                    initQyImgView(leftImgView, true);
                    //头像
                    title = (TextView) leftView.findViewById(R.id.title);
                    title.setVisibility(View.GONE);
                    result = (TextView) leftView.findViewById(R.id.result_text);
                    result.setVisibility(View.GONE);
                    grade = (TextView) leftView.findViewById(R.id.punish_text);
                    grade.setVisibility(View.GONE);
                } else {
                    leftView.findViewById(R.id.left_layout).setVisibility(View.INVISIBLE);
                    left_bench_layout.addView(leftView);
                }
            }
        }
    }

    /**
     * Lays out injury and suspension entries side by side with the same pairing as
     * setDataForBenchView. The number is blanked, the title comes from getTitle, and result_text
     * carries the entry's description.
     */
    private void setDataForLineView(ArrayList<LiveFMBean> homeList,
                                    ArrayList<LiveFMBean> awayList) {
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        if (homeList.size() >= awayList.size()) {

            for (int i = 0; i < homeList.size(); i++) {
                View leftView = inflater.inflate(R.layout.live_fm_child3_home_item1, null);
                View rightView = inflater.inflate(R.layout.live_fm_child3_home_item2, null);
                leftInjuryLayout.addView(leftView);

                LiveFMBean bean = homeList.get(i);
                TextView name = (TextView) leftView.findViewById(R.id.name);
                name.setText(bean.getName());

                TextView title = (TextView) leftView.findViewById(R.id.title);
                title.setText(getTitle(bean.getPosition()));
                TextView result = (TextView) leftView.findViewById(R.id.number_text);
                // The row layout is shared with the starting list, so the number text is cleared
                // explicitly for injury rows.
                result.setText("");
                TextView grade = (TextView) leftView.findViewById(R.id.result_text);
                grade.setText(bean.getDescription());

                ImageView iv_qy_img = (ImageView) leftView.findViewById(R.id.iv_qy_img);
                initQyImgView(iv_qy_img, true);

                if (i < awayList.size()) {
                    LiveFMBean bean1 = awayList.get(i);
                    rightInjuryLayout.addView(rightView);

                    iv_qy_img = (ImageView) rightView.findViewById(R.id.iv_qy_img);
                    initQyImgView(iv_qy_img, false);

                    name = (TextView) rightView.findViewById(R.id.name);
                    name.setText(bean1.getName());
                    title = (TextView) rightView.findViewById(R.id.title);
                    title.setText(getTitle(bean1.getPosition()));
                    result = (TextView) rightView.findViewById(R.id.number_text);
                    result.setText("");
                    grade = (TextView) rightView.findViewById(R.id.result_text);
                    grade.setText(bean1.getDescription());
                } else {
                    rightInjuryLayout.addView(rightView);
                    // The placeholder row keeps its space but hides its content, so the injury
                    // rows stay aligned.
                    rightView.findViewById(R.id.left_layout).setVisibility(View.INVISIBLE);
                }
            }
        } else if (homeList.size() < awayList.size()) {

            for (int i = 0; i < awayList.size(); i++) {

                View leftView = inflater.inflate(R.layout.live_fm_child3_home_item1, null);
                View rightView = inflater.inflate(R.layout.live_fm_child3_home_item2, null);
                rightInjuryLayout.addView(rightView);

                LiveFMBean bean = awayList.get(i);

                ImageView iv_qy_img = (ImageView) rightView.findViewById(R.id.iv_qy_img);
                initQyImgView(iv_qy_img, false);

                TextView name = (TextView) rightView.findViewById(R.id.name);
                name.setText(bean.getName());
                TextView title = (TextView) rightView.findViewById(R.id.title);
                title.setText(getTitle(bean.getPosition()));
                TextView result = (TextView) rightView.findViewById(R.id.number_text);
                result.setText("");
                TextView grade = (TextView) rightView.findViewById(R.id.result_text);
                grade.setText(bean.getDescription());
                if (i < homeList.size()) {
                    LiveFMBean bean1 = homeList.get(i);
                    leftInjuryLayout.addView(leftView);
                    //头像
                    iv_qy_img = (ImageView) leftView.findViewById(R.id.iv_qy_img);
                    initQyImgView(iv_qy_img, true);

                    name = (TextView) leftView.findViewById(R.id.name);
                    name.setText(bean1.getName());
                    title = (TextView) leftView.findViewById(R.id.title);
                    title.setText(getTitle(bean1.getPosition()));
                    result = (TextView) leftView.findViewById(R.id.number_text);
                    result.setText("");
                    grade = (TextView) leftView.findViewById(R.id.result_text);
                    grade.setText(bean1.getDescription());
                } else {
                    leftInjuryLayout.addView(leftView);
                    leftView.findViewById(R.id.left_layout).setVisibility(View.INVISIBLE);
                }
            }
        }
    }

    private void initInjury(ArrayList<LiveFMBean> data) {
        // A null or empty list hides the injury title the same way as in initBench. The injury
        // title is shown only if some entry belongs to the home or away team.
        if (data == null || data.size() < 1) {
            injuryTitleLayout.setVisibility(View.GONE);
            return;
        }
        // Entries are split by team id the same way as the bench, so initInjury also depends on
        // home_id and away_id being set first.
        ArrayList<LiveFMBean> homeList = new ArrayList<LiveFMBean>();
        ArrayList<LiveFMBean> awayList = new ArrayList<LiveFMBean>();
        boolean isVisible = false;
        for (int i = 0; i < data.size(); i++) {
            LiveFMBean bean = data.get(i);
            if (home_id.equals(bean.getTeam_id())) {
                homeList.add(bean);
                isVisible = true;
            } else if (away_id.equals(bean.getTeam_id())) {
                awayList.add(bean);
                isVisible = true;
            }
        }
        injuryTitleLayout.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        setDataForLineView(homeList, awayList);
    }

    /**
     * 赛事动画
     * FormatiosLineupBean
     */
    private void drawTeam(FormatiosLineupBean formatiosLineupBean, String[] homeLineUp, String[] awayLineUp) {
        // The pitch width is the screen width less 10dp. The height keeps the pitch image's aspect
        // ratio. For example, 1050 px wide with a 600x400 image gives 1050*400/600 = 700.
        int withs = DeviceUtil.getScreenPixelsWidth() - DeviceUtil.dip2px(10);
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.score_2x);
        // Integer division truncates the height. The bitmap is decoded only to read its size.
        int height = withs * bitmap.getHeight() / bitmap.getWidth();
        ViewGroup.LayoutParams layoutParams = matchLayout.getLayoutParams();
        layoutParams.height = height;
        layoutParams.width = withs;
        matchLayout.setLayoutParams(layoutParams);
        int[] location = new int[2];
        // Gets the pitch layout's current screen position right after new layout params are set.
        // That position is passed to matchview as its origin.
        matchLayout.getLocationOnScreen(location);
        int x = location[0];
        int y = location[1];
        FormatiosLineupBean.HomeTeamBean homeObj = formatiosLineupBean.getHome();
        FormatiosLineupBean.HomeTeamBean awayObj = formatiosLineupBean.getAway();
        // Each side becomes a list of rows in GK, D1, DM, M, AM, A order, leaving out empty
        // groups.
        ArrayList<ArrayList<FormatBean>> homeList = initFormatBean(homeObj, true);
        ArrayList<ArrayList<FormatBean>> awayList = initFormatBean(awayObj, false);
        // If either side has no rows at all, the no-data text is shown and matchview is not added.
        if (homeList.size() < 1 || awayList.size() < 1) {
            noDataText.setVisibility(View.VISIBLE);
            return;
        }
        // The arguments go in as y, then x, then height, then width.
        matchview.setLocationValue(y, x, height, withs);
        matchview.setFormats(homeList, awayList, homeLineUp, awayLineUp);
        matchview.setQyImg(home_qy_img, away_qy_img);
        matchViewLayout.addView(matchview);

    }

    /**
     * Builds one side's rows in goalkeeper-to-attack order, skipping null or empty groups. Every
     * group except GK is reordered by getList. A null bean gives an empty list, which makes
     * drawTeam show the no-data text.
     */
    private ArrayList<ArrayList<FormatBean>> initFormatBean(FormatiosLineupBean.HomeTeamBean bean, boolean isHome) {
        ArrayList<ArrayList<FormatBean>> formatBeanList = new ArrayList<ArrayList<FormatBean>>();
        if (bean != null) {
            if (bean.getGK() != null && bean.getGK().size() > 0) {
                // The goalkeeper group is added as it is, without side ordering.
                formatBeanList.add(bean.getGK());
            }
            if (bean.getD1() != null && bean.getD1().size() > 0) {
                formatBeanList.add(getList(isHome, bean.getD1()));
            }
            if (bean.getDM() != null && bean.getDM().size() > 0) {
                formatBeanList.add(getList(isHome, bean.getDM()));
            }
            if (bean.getM() != null && bean.getM().size() > 0) {
                formatBeanList.add(getList(isHome, bean.getM()));
            }
            if (bean.getAM() != null && bean.getAM().size() > 0) {
                formatBeanList.add(getList(isHome, bean.getAM()));
            }
            if (bean.getA() != null && bean.getA().size() > 0) {
                formatBeanList.add(getList(isHome, bean.getA()));
            }
        }
        return formatBeanList;
    }

    private ArrayList<FormatBean> getList(boolean isHome,ArrayList<FormatBean> list){
        // Home rows run L, CL, C, CR, R and away rows run the reverse, so each side is listed in
        // mirrored order.
        return sortFormatList(list, isHome?new String[]{"L","CL","C","CR", "R"}:new  String[]{"R","CR", "C", "CL","L"});
    }

    /**
     * Rebuilds the list by walking the codes in the given order and taking the first bean whose
     * position_y matches, ignoring case. Example: home beans with "c", "l" and "r" give L, C, R.
     * Beans with other codes, and any second bean with the same code, are dropped.
     */
    private ArrayList<FormatBean> sortFormatList(ArrayList<FormatBean> formatBeans, String[] lists) {
        ArrayList<FormatBean> newList = new ArrayList<>();
        for (int i = 0; i < lists.length; i++) {
            String py = lists[i];
            for(int j=0;j<formatBeans.size();j++){
                if(py.equals(formatBeans.get(j).getPosition_y().toUpperCase())){
                    newList.add(formatBeans.get(j));
                    break;
                }
            }
        }
        return newList;
    }

    /**
     * Builds all six rows from a JSON object keyed by position code, keeping empty rows too, so it
     * always returns exactly six lists.
     */
    private ArrayList<ArrayList<FormatBean>> initFormatBean(JSONObject list) {
        ArrayList<ArrayList<FormatBean>> formatBeanList = new ArrayList<ArrayList<FormatBean>>();
        formatBeanList.add(getFormat("GK", list));
        formatBeanList.add(getFormat("D1", list));
        formatBeanList.add(getFormat("DM", list));
        formatBeanList.add(getFormat("M", list));
        formatBeanList.add(getFormat("AM", list));
        formatBeanList.add(getFormat("A", list));
        return formatBeanList;
    }

    /**
     * Parses the array stored under one key. If parsing fails, for example when the key is
     * missing, it returns an empty list instead of null.
     */
    private ArrayList<FormatBean> getFormat(String key, JSONObject object) {
        ArrayList<FormatBean> list = null;
        try {
            ObjectMapper objectMapper = new ObjectMapper();
            list = objectMapper.readValue(object.optString(key), new TypeReference<ArrayList<FormatBean>>() {
            });
        } catch (Exception e) {
            e.printStackTrace();
            list = new ArrayList<FormatBean>();
        }
        return list;
    }

    @Override
    public void onClick(View v) {
        // Only clicks delivered from the loading view trigger a reload.
        if (v == loadingview) {
            getDataTask();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters so EventBus no longer calls onEvent on this fragment after it is destroyed.
        EventBus.getDefault().unregister(this);
    }
}
