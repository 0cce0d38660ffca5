/*
 * Fetches one match's lineup data and renders it in a fragment: formations on a drawn pitch,
 * starting players per side, bench players, injuries and suspensions, plus coach and referee rows.
 * A load starts when the loading view is tapped or when an EventBus event supplies a new match id;
 * getDataTask posts that id, and the success callback hands the raw JSON to steDataforView. That
 * method parses the response, fills the formation texts and coach rows, builds player rows, draws
 * the pitch through drawTeam, and splits bench and injury lists by the home_id and away_id it
 * stored earlier. Views must be bound in intiview before any load runs, and the team ids and crest
 * URLs must be set before the bench, injury and crest helpers read them.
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
import com.braravex.zqmf.activity.magic.childview.MyLLAddViewOnLayoutView;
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

public class LiveFmChild3_31 extends Fragment implements View.OnClickListener {
    private LoadingView loadingview;
    /**
     * Row containers for starters, bench and injuries; every fill method clears its container
     * first, so a reload replaces rows instead of appending to them.
     */
    private MyLLAddViewOnLayoutView leftShowLayout,rightShowLayout,left_bench_layout,right_bench_layout;
    private MyLLAddViewOnLayoutView leftInjuryLayout,rightInjuryLayout;
    private MatchView matchview;
    private RelativeLayout matchLayout;
    private LinearLayout matchViewLayout,contentLayout;
    private TextView leftFormatText,rightFormatText,noDataText;
    private RelativeLayout injuryTitleLayout;
    private RelativeLayout rl_bench,rl_namelist,rl_formation; //板凳球员RelativeLayout
    /**
     * Match to load; read from the arguments in intiview and overwritten by each incoming event
     * before a reload.
     */
    private String match_id;
    /**
     * Filled from each response; the team ids decide which side a bench or injury entry goes to,
     * and the crest URLs are shared by every row and by the pitch view.
     */
    private String home_id,away_id,home_qy_img,away_qy_img,coach_team_a,coach_team_b,referee;
    private LinearLayout ll_home_coach,ll_away_coach,ll_center_referee,ll_namelist_show;
    private TextView tv_home_coach,tv_away_coach,tv_center_referee;
    private LinearLayout ll_bg_pitch;
    /**
     * Stores the position and match id as fragment arguments; intiview reads only match_id back.
     */
    public static LiveFmChild3_31 newInstance(int position,String match_id){
        LiveFmChild3_31 f = new LiveFmChild3_31();
        Bundle bundle = new Bundle();
        bundle.putInt("position",position);
        bundle.putString("match_id",match_id);
        f.setArguments(bundle);
        return f;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers for MyScoreDetailEventBean posts; onDestroy unregisters, so events can arrive
        // before or after the view exists.
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates with a null parent, so layout params from a container are not applied to the
        // root.
        View view = inflater.inflate(R.layout.live_fm_child3,null);
        intiview(view);
        return view;
    }

    private void intiview(View v){
        // Arguments must hold match_id, as newInstance puts it; without arguments getArguments()
        // is null and this line throws.
        match_id = getArguments().getString("match_id");
        loadingview = (LoadingView) v.findViewById(R.id.loadingview);
        loadingview.setNoDataText(R.string.magic_detail_no_zr);
        // Tapping the loading view, for example after a failed load, runs the same request again.
        loadingview.setOnClick(new LoadingView.LoadingClickListener() {
            @Override
            public void onClick(View v) {
                getDataTask();
            }
        });
        leftInjuryLayout = (MyLLAddViewOnLayoutView) v.findViewById(R.id.left_injury_layout);
        rightInjuryLayout = (MyLLAddViewOnLayoutView) v.findViewById(R.id.right_injury_layout);

        leftShowLayout = (MyLLAddViewOnLayoutView) v.findViewById(R.id.left_show_layout);
        rightShowLayout = (MyLLAddViewOnLayoutView) v.findViewById(R.id.right_show_layout);
        matchLayout = (RelativeLayout) v.findViewById(R.id.match_layout);
        matchViewLayout = (LinearLayout) v.findViewById(R.id.matchview_layout);
        leftFormatText = (TextView) v.findViewById(R.id.left_formation_text);
        rightFormatText = (TextView) v.findViewById(R.id.right_formation_text);
        contentLayout = (LinearLayout) v.findViewById(R.id.content_layout);
        injuryTitleLayout = (RelativeLayout) v.findViewById(R.id.injury_title_layout);
        noDataText = (TextView) v.findViewById(R.id.nodata_text);
        rl_bench = (RelativeLayout) v.findViewById(R.id.rl_bench);
        left_bench_layout = (MyLLAddViewOnLayoutView) v.findViewById(R.id.left_bench_layout);
        right_bench_layout = (MyLLAddViewOnLayoutView) v.findViewById(R.id.right_bench_layout);
        rl_namelist = (RelativeLayout) v.findViewById(R.id.rl_namelist);
        ll_namelist_show = (LinearLayout) v.findViewById(R.id.ll_namelist_show);
        rl_formation = (RelativeLayout) v.findViewById(R.id.rl_formation);
        ll_home_coach = (LinearLayout) v.findViewById(R.id.ll_home_coach);
        ll_away_coach = (LinearLayout) v.findViewById(R.id.ll_away_coach);
        ll_center_referee = (LinearLayout) v.findViewById(R.id.ll_center_referee);
        tv_home_coach = (TextView) v.findViewById(R.id.tv_home_coach);
        tv_away_coach = (TextView) v.findViewById(R.id.tv_away_coach);
        tv_center_referee = (TextView) v.findViewById(R.id.tv_center_referee);
        ll_bg_pitch = (LinearLayout) v.findViewById(R.id.ll_bg_pitch);
    }

    /**
     * Event hook found by EventBus by name; a non-null event switches the fragment to that match
     * and reloads, while a null one is ignored.
     */
    public void onEvent(MyScoreDetailEventBean bean){
        if(bean != null){
            match_id = bean.getMatch_id();
            getDataTask();
        }
    }

    /**
     * Hides the content and shows the spinner before the request so stale rows are not visible
     * during the load.
     */
    private void getDataTask() {
        contentLayout.setVisibility(View.GONE);
        loadingview.setVisibility(View.VISIBLE);
        loadingview.loading();
        JSONObject p = new JSONObject();
        // The put failure is swallowed; the request then goes out without match_id.
        try {
            p.put("match_id",match_id);
        }catch (Exception e){

        }

        VolleyTask task = new VolleyTask(getActivity(), AppIntefaceUrlConfig.MAGIC_MATCH_DETAIL_URL);
        task.initPOST(p, new DataTaskListener() {
            @Override
            public void success(String result) {
                // The whole body is passed on unparsed; every decoding step happens in
                // steDataforView.
                steDataforView(result);
            }

            @Override
            public void fail(VolleyTaskError error) {
                // On failure the bench block and pitch background are hidden and the loading view
                // switches to its no-data message, which stays tappable for a retry.
                rl_bench.setVisibility(View.GONE);
                ll_bg_pitch.setVisibility(View.GONE);
                loadingview.showNoData();
            }
        });
    }


    /**
     * Parses the response and drives every view; it holds two try levels so that a failure in the
     * formation part does not stop the bench and injury lists from being shown. An error outside
     * the inner block, such as a missing formations object, reaches the outer catch, which hides
     * the bench, name list and pitch and shows no data. The finally block requests layout on all
     * six row containers in every case.
     */
    public void steDataforView(String result){
        try {
            JSONObject object = new JSONObject(result);
            ObjectMapper mapper = new ObjectMapper();
            coach_team_a = object.optString("coach_team_a");
            coach_team_b = object.optString("coach_team_b");
            referee = object.optString("referee");
            JSONObject formation_object = object.optJSONObject("formations");
            home_id = formation_object.optString("home_id");
            away_id = formation_object.optString("away_id");
            home_qy_img = formation_object.optString("home_qy_img");
            away_qy_img = formation_object.optString("away_qy_img");
            // Stays empty if the inner try fails early; players stays null, which later hides the
            // name list.
            String leftF = "";
            String rightF = "";
            JSONObject players = null;
            try {
                leftF = formation_object.optString("home_postion");
                 rightF = formation_object.optString("away_postion");
                // Only a comma-separated formation is shown, with dashes: "4,4,2" becomes "4-4-2";
                // an empty value or a value without a comma clears the text.
                if(!TextUtils.isEmpty(leftF) && leftF.contains(",")){
                    leftF = leftF.replace(",","-");
                    Logger.i("info","====leftF="+leftF);
                    leftFormatText.setText(leftF);
                }else{
                    leftFormatText.setText("");
                }
                if(!TextUtils.isEmpty(rightF) && rightF.contains(",")){
                    rightF = rightF.replace(",","-");
                    Logger.i("info","====leftF="+rightF);
                    rightFormatText.setText(rightF);
                }else{
                    rightFormatText.setText("");
                }
                // optString turns a JSON null into the text "null", so both that text and an empty
                // string hide the coach row.
                if(TextUtils.isEmpty(coach_team_a) || "null".equals(coach_team_a)){
                    ll_home_coach.setVisibility(View.GONE);
                    tv_home_coach.setText("");
                } else {
                    // rl_formation is only ever switched to visible here, once any of the coach or
                    // referee rows has a value; it is not hidden in this method.
                    rl_formation.setVisibility(View.VISIBLE);
                    ll_home_coach.setVisibility(View.VISIBLE);
                    tv_home_coach.setText(coach_team_a);
                }
                if(TextUtils.isEmpty(coach_team_b) || "null".equals(coach_team_b)){
                    ll_away_coach.setVisibility(View.GONE);
                    tv_away_coach.setText("");
                } else {
                    rl_formation.setVisibility(View.VISIBLE);
                    ll_away_coach.setVisibility(View.VISIBLE);
                    tv_away_coach.setText(coach_team_b);
                }
                if(TextUtils.isEmpty(referee) || "null".equals(referee)){
                    ll_center_referee.setVisibility(View.GONE);
                    tv_center_referee.setText("");
                } else {
                    rl_formation.setVisibility(View.VISIBLE);
                    ll_center_referee.setVisibility(View.VISIBLE);
                    tv_center_referee.setText(referee);
                }
                // isNull is true for an absent key or a JSON null, leaving players null; a value
                // that is not an object makes getJSONObject throw into the inner catch.
                if(!formation_object.isNull("player")){
                    players = formation_object.getJSONObject("player");;
                }
                if(players != null){
                    // Both side lists are parsed before either is drawn, so a bad away list leaves
                    // the home rows from the previous load in place.
                    ArrayList<LiveFMPlayerBean> home_datas = mapper.readValue(players.optString("home"),new TypeReference<ArrayList<LiveFMPlayerBean>>(){});
                    ArrayList<LiveFMPlayerBean> away_datas = mapper.readValue(players.optString("away"),new TypeReference<ArrayList<LiveFMPlayerBean>>(){});
                    initLeftShow(home_datas);
                    initRightShow(away_datas);
                }

                // The pitch layout is a nested JSON string under the same key name as its parent
                // object.
                String format_json = formation_object.optString("formations");

                FormatiosLineupBean format_bean = null;
                // A parse failure is only logged, leaving format_bean null so the pitch is cleared
                // instead of drawn.
                try {
                    if(!TextUtils.isEmpty(format_json)){
                        format_bean = mapper.readValue(format_json,FormatiosLineupBean.class);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
                if(format_bean != null){
                    // No highlighting arrays are passed; drawTeam forwards these nulls to the
                    // pitch view.
                    drawTeam(format_bean,null,null);
                }else{
                    if(matchViewLayout != null) matchViewLayout.removeAllViews();
                }
            }catch (Exception e){
                e.printStackTrace();
            }

            // The bench and injury lists are top-level keys, outside the formation block, so they
            // are parsed even when that block failed.
            ArrayList<LiveBenchBean> bench_list = mapper.readValue(object.optString("lineups_bench"),new TypeReference<ArrayList<LiveBenchBean>>(){});
            initBench(bench_list);

            ArrayList<LiveFMBean> injury_list = mapper.readValue(object.optString("suspensions_injury"),new TypeReference<ArrayList<LiveFMBean>>(){});
            initInjury(injury_list);
            // Content is assumed present here; the checks below switch back to the no-data state
            // when nothing is shown.
            loadingview.setVisibility(View.GONE);
            ll_bg_pitch.setVisibility(View.VISIBLE);
            // Without starters the name list is hidden; if bench and injury lists are also empty
            // or null, no data is shown.
            if(players == null){
                rl_namelist.setVisibility(View.GONE);
                ll_namelist_show.setVisibility(View.GONE);
                if((bench_list == null || bench_list.size() < 1) && (injury_list == null || injury_list.size() < 1)) {
                    loadingview.setVisibility(View.VISIBLE);
                    ll_bg_pitch.setVisibility(View.GONE);
                    loadingview.showNoData();
                }
            } else {
                rl_namelist.setVisibility(View.VISIBLE);
                ll_namelist_show.setVisibility(View.VISIBLE);
            }
            // Second rule, independent of injuries: if the bench block (hidden by initBench when
            // no entry matches a team) and the name list are both hidden, no data is shown. For
            // example, with no players and no matching bench entries but two injuries, the no-data
            // view still appears.
            if(rl_bench.getVisibility() == View.GONE && rl_namelist.getVisibility() == View.GONE) {
                loadingview.setVisibility(View.VISIBLE);
                ll_bg_pitch.setVisibility(View.GONE);
                loadingview.showNoData();
            }
            // The content layout is made visible even when the no-data view is shown above it.
            contentLayout.setVisibility(View.VISIBLE);
        }catch (Exception e){
            e.printStackTrace();
            rl_bench.setVisibility(View.GONE);
            rl_namelist.setVisibility(View.GONE);
            ll_bg_pitch.setVisibility(View.GONE);
            loadingview.showNoData();
        }finally {
            // Runs after success or failure so the custom containers re-measure with their new
            // children.
            leftInjuryLayout.requestLayout();
            rightInjuryLayout.requestLayout();

            leftShowLayout.requestLayout();
            rightShowLayout.requestLayout();
            left_bench_layout.requestLayout();
            right_bench_layout.requestLayout();
        }
    }

    
    /**
     * Builds one home row per starter in list order using the home item layout. The position tag
     * is hidden when getTitle finds no label for position_x; the punishment and result texts are
     * always hidden for starters. A null list throws into steDataforView's inner catch.
     */
    private void initLeftShow(ArrayList<LiveFMPlayerBean> list){
        LayoutInflater mInflater = LayoutInflater.from(getActivity());
        if(leftShowLayout != null) leftShowLayout.removeAllViews();
        for(int i = 0 ; i < list.size() ; i++){
            LiveFMPlayerBean bean = list.get(i);
            View root = mInflater.inflate(R.layout.live_fm_child3_home_item1,null);
            TextView name = (TextView) root.findViewById(R.id.name);
            name.setText(bean.getPerson());
            if(TextUtils.isEmpty(getTitle(bean.getPosition_x())))
                root.findViewById(R.id.rl_tag).setVisibility(View.GONE);
            else
                root.findViewById(R.id.rl_tag).setVisibility(View.VISIBLE);
            initQyImgView((ImageView)root.findViewById(R.id.iv_qy_img),true);
            TextView title = (TextView) root.findViewById(R.id.title);
            title.setText(getTitle(bean.getPosition_x()));

            TextView number_text = (TextView) root.findViewById(R.id.number_text);
            number_text.setText(bean.getShirtnumber());

            TextView punish_text = (TextView) root.findViewById(R.id.punish_text);
            punish_text.setVisibility(View.GONE);
            TextView result_text = (TextView) root.findViewById(R.id.result_text);
            result_text.setVisibility(View.GONE);
            leftShowLayout.addView(root);
        }
    }

    /**
     * Mirror of initLeftShow for the away side, using the away item layout and the away crest.
     */
    private void initRightShow(ArrayList<LiveFMPlayerBean> list){
        LayoutInflater mInflater = LayoutInflater.from(getActivity());
        if(rightShowLayout != null) rightShowLayout.removeAllViews();
        for(int i = 0 ; i < list.size() ; i++){
            LiveFMPlayerBean bean = list.get(i);
            View root = mInflater.inflate(R.layout.live_fm_child3_home_item2,null);
            TextView name = (TextView) root.findViewById(R.id.name);
            name.setText(bean.getPerson());
            if(TextUtils.isEmpty(getTitle(bean.getPosition_x())))
                root.findViewById(R.id.rl_tag).setVisibility(View.GONE);
            else
                root.findViewById(R.id.rl_tag).setVisibility(View.VISIBLE);
            initQyImgView((ImageView)root.findViewById(R.id.iv_qy_img),false);
            TextView title = (TextView) root.findViewById(R.id.title);
            title.setText(getTitle(bean.getPosition_x()));

            TextView number_text = (TextView) root.findViewById(R.id.number_text);
            number_text.setText(bean.getShirtnumber());

            TextView punish_text = (TextView) root.findViewById(R.id.punish_text);
            punish_text.setVisibility(View.GONE);
            TextView result_text = (TextView) root.findViewById(R.id.result_text);
            result_text.setVisibility(View.GONE);
            rightShowLayout.addView(root);
        }
    }
    /**
     * Picks the side's crest URL and default drawable; an empty URL sets the default drawable
     * directly, otherwise the URL and the default are handed to the Glide helper.
     */
    private void initQyImgView(ImageView view,boolean isHome){
        String url = "";
        int defaultRes = 0;
        if(isHome) {
            defaultRes = R.drawable.format_home_bg_1;
            url = home_qy_img;
        }else {
            defaultRes = R.drawable.format_away_bg_1;
            url = away_qy_img;
        }
        Logger.i("info","===initQyImgView=url="+url);
        if(!TextUtils.isEmpty(url))
            GlideImageUtil.getInstance().glideLoadImage(getActivity(),url,view,defaultRes);
        else {
            view.setImageResource(defaultRes);
        }
    }
    /**
     * Maps a position key to a fixed label; a null key or any key outside GK, D1, D2, DM, M, AM
     * and A gives an empty string, which callers use to hide the tag.
     */
    private String getTitle(String key){
        String title = "";
        if(key == null) return title;
        if(key.equals("GK")){
            title = "门将";
        }else if(key.equals("D1") || key.equals("D2")){
            title = "后卫";
        }else if("DM".equals(key)){
            title = "后腰";
        }else if(key.equals("M")){
            title = "中场";
        }else if(key.equals("AM")){
            title = "前腰";
        }else if(key.equals("A")){
            title = "前锋";
        }
        return title;
    }

    /**
     * Splits bench entries by team id; entries matching neither team are dropped. rl_bench is
     * shown only if at least one entry matched, and a null list is treated as empty.
     */
    private void initBench(ArrayList<LiveBenchBean> list){
        if(list == null) list = new ArrayList<>();
        ArrayList<LiveBenchBean> homel = new ArrayList<>();
        ArrayList<LiveBenchBean> awayl = new ArrayList<>();
        boolean isHave = false;
        for(int i = 0 ; i < list.size() ; i ++){
            LiveBenchBean bean = list.get(i);
            if(home_id.equals(bean.getTeam_id())){
                homel.add(bean);
                isHave = true;
            }else if(away_id.equals(bean.getTeam_id())){
                awayl.add(bean);
                isHave = true;
            }
        }
        rl_bench.setVisibility(isHave ? View.VISIBLE : View.GONE);
        setDataForBenchView(homel,awayl);
    }

    /**
     * Lays bench rows out in pairs so the two columns line up: the loop runs over the longer list,
     * and each missing entry on the shorter side gets a row whose left_layout is INVISIBLE, which
     * keeps its space. For example, 3 home and 1 away entries give 3 rows per column, with away
     * rows 2 and 3 blank. Equal sizes, including two empty lists, go through the first branch.
     */
    private  void setDataForBenchView(ArrayList<LiveBenchBean> homelist,ArrayList<LiveBenchBean> awayList){
        LayoutInflater mInflater = LayoutInflater.from(getActivity());
        if(left_bench_layout != null) left_bench_layout.removeAllViews();
        if(right_bench_layout != null) right_bench_layout.removeAllViews();
        if(homelist.size() >= awayList.size()){
            for(int i = 0 ; i < homelist.size() ; i ++){
                View t_home = mInflater.inflate(R.layout.live_fm_child3_home_item1,null);
                View t_away = mInflater.inflate(R.layout.live_fm_child3_home_item2,null);
                left_bench_layout.addView(t_home);
                LiveBenchBean b1 = homelist.get(i);
                TextView name_h = (TextView) t_home.findViewById(R.id.name);
                name_h.setText(b1.getPerson());
                // left_layout is switched to visible only when a shirt number exists; otherwise it
                // keeps its state from the inflated layout.
                if(!TextUtils.isEmpty(b1.getShirtnumber())){
                    t_home.findViewById(R.id.left_layout).setVisibility(View.VISIBLE);
                    TextView number_text_h = (TextView) t_home.findViewById(R.id.number_text);
                    number_text_h.setText(b1.getShirtnumber());
                }
                initQyImgView((ImageView)t_home.findViewById(R.id.iv_qy_img),true);
                TextView title_h = (TextView) t_home.findViewById(R.id.title);
                // Bench rows show no position, result or punishment, so those texts are hidden on
                // both sides.
                title_h.setVisibility(View.GONE);
                TextView result_h = (TextView) t_home.findViewById(R.id.result_text);
                result_h.setVisibility(View.GONE);
                TextView punish_h = (TextView) t_home.findViewById(R.id.punish_text);
                punish_h.setVisibility(View.GONE);

                if(i < awayList.size()){
                    LiveBenchBean b2 = awayList.get(i);
                    right_bench_layout.addView(t_away);
                    TextView name_a = (TextView) t_away.findViewById(R.id.name);
                    name_a.setText(b2.getPerson());
                    if(!TextUtils.isEmpty(b2.getShirtnumber())){
                        t_away.findViewById(R.id.left_layout).setVisibility(View.VISIBLE);
                        TextView number_text_a = (TextView) t_away.findViewById(R.id.number_text);
                        number_text_a.setText(b2.getShirtnumber());
                    }

                    initQyImgView((ImageView)t_away.findViewById(R.id.iv_qy_img),false);
                    TextView title_a= (TextView) t_away.findViewById(R.id.title);
                    title_a.setVisibility(View.GONE);
                    TextView result_a = (TextView) t_away.findViewById(R.id.result_text);
                    result_a.setVisibility(View.GONE);
                    TextView punish_a = (TextView) t_away.findViewById(R.id.punish_text);
                    punish_a.setVisibility(View.GONE);
                }else {
                    // Placeholder for a missing away entry, added so the row count matches the
                    // home column.
                    t_away.findViewById(R.id.left_layout).setVisibility(View.INVISIBLE);
                    right_bench_layout.addView(t_away);

                }
            }
        }else if(homelist.size() < awayList.size()){
            for(int i = 0 ; i < awayList.size() ; i ++){
                View t_home = mInflater.inflate(R.layout.live_fm_child3_home_item1,null);
                View t_away = mInflater.inflate(R.layout.live_fm_child3_home_item2,null);
                right_bench_layout.addView(t_away);
                LiveBenchBean b2 = awayList.get(i);
                TextView name_a = (TextView) t_away.findViewById(R.id.name);
                name_a.setText(b2.getPerson());
                if(!TextUtils.isEmpty(b2.getShirtnumber())){
                    t_away.findViewById(R.id.left_layout).setVisibility(View.VISIBLE);
                    TextView number_text_a = (TextView) t_away.findViewById(R.id.number_text);
                    number_text_a.setText(b2.getShirtnumber());
                }

                initQyImgView((ImageView)t_away.findViewById(R.id.iv_qy_img),false);
                TextView title_a = (TextView) t_away.findViewById(R.id.title);
                title_a.setVisibility(View.GONE);
                TextView result_a = (TextView) t_away.findViewById(R.id.result_text);
                result_a.setVisibility(View.GONE);
                TextView punish_a = (TextView) t_away.findViewById(R.id.punish_text);
                punish_a.setVisibility(View.GONE);
                if( i < homelist.size()){
                    LiveBenchBean b1 = homelist.get(i);
                    left_bench_layout.addView(t_home);
                    TextView name_h = (TextView) t_home.findViewById(R.id.name);
                    name_h.setText(b1.getPerson());
                    if(!TextUtils.isEmpty(b1.getShirtnumber())){
                        t_home.findViewById(R.id.left_layout).setVisibility(View.VISIBLE);
                        TextView number_text_h = (TextView) t_home.findViewById(R.id.number_text);
                        number_text_h.setText(b1.getShirtnumber());
                    }
                    initQyImgView((ImageView)t_home.findViewById(R.id.iv_qy_img),true);
                    TextView title_h= (TextView) t_home.findViewById(R.id.title);
                    title_h.setVisibility(View.GONE);
                    TextView result_h = (TextView) t_home.findViewById(R.id.result_text);
                    result_h.setVisibility(View.GONE);
                    TextView punish_h = (TextView) t_home.findViewById(R.id.punish_text);
                    punish_h.setVisibility(View.GONE);
                }else {
                    // Placeholder for a missing home entry, keeping both columns the same height.
                    t_home.findViewById(R.id.left_layout).setVisibility(View.INVISIBLE);
                    left_bench_layout.addView(t_home);
                }
            }
        }
    }


    /**
     * Same pairing scheme as the bench for injuries and suspensions: the longer list sets the row
     * count and the shorter side gets INVISIBLE placeholders. Rows here show the position label
     * and the description in result_text, and the shirt number is cleared.
     */
    private void setDataForLineView(ArrayList<LiveFMBean> leftlist,ArrayList<LiveFMBean> rightlist){
        LayoutInflater mInflater = LayoutInflater.from(getActivity());
        if(leftInjuryLayout != null) leftInjuryLayout.removeAllViews();
        if(rightInjuryLayout != null) rightInjuryLayout.removeAllViews();
        if(leftlist.size() >= rightlist.size()){
            for(int i = 0 ; i < leftlist.size() ; i ++){
                View t_home = mInflater.inflate(R.layout.live_fm_child3_home_item1,null);
                View t_away = mInflater.inflate(R.layout.live_fm_child3_home_item2,null);
                leftInjuryLayout.addView(t_home);
                LiveFMBean b1 = leftlist.get(i);
                TextView name_h = (TextView) t_home.findViewById(R.id.name);
                name_h.setText(b1.getName());
                TextView title_h = (TextView)t_home.findViewById(R.id.title);
                title_h.setText(getTitle(b1.getPosition()));
                TextView number_text_h = (TextView) t_home.findViewById(R.id.number_text);
                // Cleared on purpose, so injury rows never show a number.
                number_text_h.setText("");
                TextView result_h = (TextView) t_home.findViewById(R.id.result_text);
                result_h.setText(b1.getDescription());
                initQyImgView((ImageView)t_home.findViewById(R.id.iv_qy_img),true);

                if(i < rightlist.size()){
                    LiveFMBean b2 = rightlist.get(i);
                    rightInjuryLayout.addView(t_away);
                    initQyImgView((ImageView)t_away.findViewById(R.id.iv_qy_img),false);
                    TextView name_a = (TextView) t_away.findViewById(R.id.name);
                    name_a.setText(b2.getName());
                    TextView title_a = (TextView)t_away.findViewById(R.id.title);
                    title_a.setText(getTitle(b2.getPosition()));
                    TextView number_text_a = (TextView) t_away.findViewById(R.id.number_text);
                    number_text_a.setText("");
                    TextView result_a = (TextView) t_away.findViewById(R.id.result_text);
                    result_a.setText(b2.getDescription());
                }else {
                    // Placeholder row for the shorter away column.
                    rightInjuryLayout.addView(t_away);
                    t_away.findViewById(R.id.left_layout).setVisibility(View.INVISIBLE);
                }
            }


        }else if(leftlist.size() < rightlist.size()){
            for(int i = 0 ; i < rightlist.size() ; i ++){
                View t_home = mInflater.inflate(R.layout.live_fm_child3_home_item1,null);
                View t_away = mInflater.inflate(R.layout.live_fm_child3_home_item2,null);
                rightInjuryLayout.addView(t_away);
                LiveFMBean b2 = rightlist.get(i);
                initQyImgView((ImageView)t_away.findViewById(R.id.iv_qy_img),false);
                TextView name_a = (TextView) t_away.findViewById(R.id.name);
                name_a.setText(b2.getName());
                TextView title_a = (TextView) t_away.findViewById(R.id.title);
                title_a.setText(getTitle(b2.getPosition()));
                TextView number_text_a = (TextView)t_away.findViewById(R.id.number_text);
                number_text_a.setText("");
                TextView result_a = (TextView) t_away.findViewById(R.id.result_text);
                result_a.setText(b2.getDescription());
                if( i < leftlist.size()){
                    LiveFMBean b1 = leftlist.get(i);
                    leftInjuryLayout.addView(t_home);
                    initQyImgView((ImageView)t_home.findViewById(R.id.iv_qy_img),true);
                    TextView name_h = (TextView) t_home.findViewById(R.id.name);
                    name_h.setText(b1.getName());
                    TextView title_h = (TextView) t_home.findViewById(R.id.title);
                    title_h.setText(getTitle(b1.getPosition()));
                    TextView number_text_h = (TextView) t_home.findViewById(R.id.number_text);
                    number_text_h.setText("");
                    TextView result_h = (TextView) t_home.findViewById(R.id.result_text);
                    result_h.setText(b1.getDescription());
                }else {
                    // Placeholder row for the shorter home column.
                    leftInjuryLayout.addView(t_home);
                    t_home.findViewById(R.id.left_layout).setVisibility(View.INVISIBLE);
                }
            }
        }
    }

    /**
     * Splits injury entries by team id with the same rules as initBench; the injury title is shown
     * only if at least one entry matched a team.
     */
    private void initInjury(ArrayList<LiveFMBean> list){
        if(list == null) list = new ArrayList<>();
        ArrayList<LiveFMBean> homel = new ArrayList<>();
        ArrayList<LiveFMBean> awayl = new ArrayList<>();
        boolean isHave = false;
        for(int i = 0 ; i < list.size() ; i ++){
            LiveFMBean bean = list.get(i);
            if(home_id.equals(bean.getTeam_id())){
                homel.add(bean);
                isHave = true;
            }else if(away_id.equals(bean.getTeam_id())){
                awayl.add(bean);
                isHave = true;
            }
        }
        injuryTitleLayout.setVisibility(isHave ? View.VISIBLE : View.GONE);
        setDataForLineView(homel,awayl);
    }

    /**
     * Rebuilds the pitch view: sizes matchLayout to the screen width minus 10 dp and the bitmap's
     * aspect ratio, reads the layout's screen Y for the drawing origin, and converts both teams'
     * formations to row lists. If either side yields no rows, noDataText is shown and no pitch is
     * added.
     */
    private void drawTeam(FormatiosLineupBean lineup, String[] home, String[] away){
        int drawW = DeviceUtil.getScreenPixelsWidth()-DeviceUtil.dip2px(10f);

        Bitmap bmp = BitmapFactory.decodeResource(getResources(),R.drawable.score_2x);
        // A new view is created and the old one removed on every call, so no pitch state carries
        // over between loads.
        matchview = new MatchView(getActivity());
        if(matchViewLayout != null) matchViewLayout.removeAllViews();
        // Scales the pitch image height to the available width while keeping its aspect ratio. For
        // example, a 600x400 bitmap and a drawW of 1070 px give a drawH of 400*1070/600 =
        // 713 px.
        int drawH = bmp.getHeight()*drawW/bmp.getWidth();
        ViewGroup.LayoutParams params = matchLayout.getLayoutParams();
        params.height = drawH;
        params.width = drawW;
        matchLayout.setLayoutParams(params);
        int[] gotXy = new int[2];
        // The Y offset is read right after the size change, from the layout's current on-screen
        // position.
        matchLayout.getLocationOnScreen(gotXy);
        // The left inset equals the 10 dp taken off the width above.
        int drawX = DeviceUtil.dip2px(10f);
        int drawY = gotXy[1];
        ArrayList<ArrayList<FormatBean>> leftFormat = initFormatBean(lineup.getHome(),true);
        ArrayList<ArrayList<FormatBean>> rightFormat = initFormatBean(lineup.getAway(),false);

        if(leftFormat == null || rightFormat == null || leftFormat.size() < 1 || rightFormat.size() < 1){
            noDataText.setVisibility(View.VISIBLE);
        }else {
            matchview.setLocationValue(drawY,drawX,drawH,drawW);
            matchview.setFormats(leftFormat,rightFormat,home,away);
            matchview.setQyImg(home_qy_img,away_qy_img);
            matchViewLayout.addView(matchview);
        }
    }
    /**
     * Builds a side's rows in fixed order GK, D1, DM, M, AM, A, skipping any null or empty group.
     * The goalkeeper group is added as parsed; every other group is reordered left to right by
     * getList. The away side uses the same bean type.
     */
    private ArrayList<ArrayList<FormatBean>> initFormatBean(FormatiosLineupBean.HomeTeamBean homeTeam,boolean isHome){
        ArrayList<ArrayList<FormatBean>> list = new ArrayList<>();
        if(homeTeam != null) {
            if (homeTeam.getGK() != null && homeTeam.getGK().size() > 0) list.add(homeTeam.getGK());
            if (homeTeam.getD1() != null && homeTeam.getD1().size() > 0) list.add(getList(isHome,homeTeam.getD1()));
            if (homeTeam.getDM() != null && homeTeam.getDM().size() > 0) list.add(getList(isHome,homeTeam.getDM()));
            if (homeTeam.getM() != null && homeTeam.getM().size() > 0) list.add(getList(isHome,homeTeam.getM()));
            if (homeTeam.getAM() != null && homeTeam.getAM().size() > 0) list.add(getList(isHome,homeTeam.getAM()));
            if (homeTeam.getA() != null && homeTeam.getA().size() > 0) list.add(getList(isHome,homeTeam.getA()));
        }
        return list;
    }


    /**
     * Chooses the order for a row: L, CL, C, CR, R for the home side and the reverse for the away
     * side, so the two teams are mirrored across the pitch.
     */
    private ArrayList<FormatBean> getList(boolean flag,ArrayList<FormatBean> mlist){
        ArrayList<FormatBean> list = null;
        if(flag){
            list =  sortFormatList(mlist,new String[]{"L","CL","C","CR","R"});
        }else {
            list = sortFormatList(mlist,new String[]{"R","CR","C","CL","L"});
        }
        return list;
    }

    /**
     * Walks the key order and takes the first bean whose position_y, uppercased, matches each key,
     * so each key yields at most one bean and the result holds at most five. For example, home
     * beans with positions C, l and c become [l, C]; the second c and any position outside the
     * five keys are dropped.
     */
    private ArrayList<FormatBean> sortFormatList(ArrayList<FormatBean> rlist, String[] str){
        ArrayList<FormatBean> list = new ArrayList<>();
        for(int i = 0 ; i < str.length ; i ++){
            String key = str[i];
            for(int j = 0 ; j < rlist.size() ; j ++){
                FormatBean bean = rlist.get(j);
                if(key.equals((bean.getPosition_y()).toUpperCase())){
                    list.add(bean);
                    break;
                }
            }
        }
        return list;
    }

    /**
     * Overload that reads the six position groups straight from a JSON object; it always returns
     * six entries, with an empty list for any group that fails to parse.
     */
    private ArrayList<ArrayList<FormatBean>> initFormatBean(JSONObject format_object){
        ArrayList<ArrayList<FormatBean>> list = new ArrayList<>();
        list.add(getFormat("GK",format_object));
        list.add(getFormat("D1",format_object));
        list.add(getFormat("DM",format_object));
        list.add(getFormat("M",format_object));
        list.add(getFormat("AM",format_object));
        list.add(getFormat("A",format_object));
        return list;
    }

    private ArrayList<FormatBean> getFormat(String key,JSONObject format_object) {
        ArrayList<FormatBean> list = null;
        try {
            // A missing key gives an empty string, which Jackson cannot map, so it ends in the
            // catch like any other bad value.
            list = new ObjectMapper().readValue(format_object.optString(key),new TypeReference<ArrayList<FormatBean>>(){});
        }catch (Exception e){
            e.printStackTrace();
            list = new ArrayList<>();
        }
            return list;
    }

    @Override
    public void onClick(View v) {
        // Only the loading view triggers a reload through this listener.
        if(v == loadingview){
            getDataTask();
        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the registration in onCreate so the bus holds no reference to the destroyed
        // fragment.
        EventBus.getDefault().unregister(this);
    }
}
