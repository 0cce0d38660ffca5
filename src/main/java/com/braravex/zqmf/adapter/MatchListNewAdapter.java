/*
 * Feeds an ExpandableListView with match rows grouped by day: each ScoreGroupBean is a group, and
 * its getData() list holds the ScoreBean rows. getGroupView writes the group's date, weekday and
 * row count. getChildView binds one match in one of two layouts, chosen on every call by
 * PersonSharePreference.getScoreDisplay(), and hands off to helpers for team names, card badges,
 * score summaries, live-minute text, adverts and the status "2" look. The row being bound is kept
 * in the shared holder field, which isWangchang and favMatch read instead of taking a parameter.
 * Follow taps change the strs list of followed match ids, send the change through FocusMatch, and
 * refresh the list with notifyDataSetChanged.
 */
package com.braravex.zqmf.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.LoginActivity;
import com.braravex.zqmf.bean.BanBean;
import com.braravex.zqmf.bean.BaseBean;
import com.braravex.zqmf.bean.ScoreBean;
import com.braravex.zqmf.bean.ScoreGroupBean;
import com.braravex.zqmf.branch.app.AppMain;
import com.braravex.zqmf.branch.task.DataTaskListener;
import com.braravex.zqmf.branch.task.Tips;
import com.braravex.zqmf.branch.task.VolleyTask;
import com.braravex.zqmf.branch.task.VolleyTaskError;
import com.braravex.zqmf.branch.util.ClutterFunction;
import com.braravex.zqmf.branch.util.DeviceUtil;
import com.braravex.zqmf.branch.util.GlideImageUtil;
import com.braravex.zqmf.branch.util.Logger;
import com.braravex.zqmf.branch.util.PersonSharePreference;
import com.braravex.zqmf.branch.util.StrUtil;
import com.braravex.zqmf.branch.util.ThemeSwitchUtils;
import com.braravex.zqmf.branch.util.Tools;
import com.braravex.zqmf.config.AppConfig;
import com.braravex.zqmf.config.AppIntefaceUrlConfig;
import com.braravex.zqmf.views.AdvertView;

import de.greenrobot.event.EventBus;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Click handlers, adverts, tips and the login flow all cast context to Activity. Whenever rows are
 * clicked or adverts are shown, the context given to a constructor must therefore be an Activity.
 */
public class MatchListNewAdapter extends BaseExpandableListAdapter {

    private Context context;
    private LayoutInflater inflater;
    /**
     * This is never null after a constructor or setList runs, because a null argument is replaced
     * by an empty list; getGroupCount can therefore call size() without a check. The caller's list
     * object is kept by reference, so the adapter sees the caller's later edits once it is
     * notified.
     */
    private ArrayList<ScoreGroupBean> list = new ArrayList<ScoreGroupBean>();
    /**
     * Only the four-argument constructor sets this. When it is true, getGroupView adds the group's
     * round after the child count.
     */
    private boolean flag;
    /**
     * Holds the gsm match ids the user follows. A row shows the followed icon when its id is in
     * this list. favMatch adds and removes ids directly, before the server has answered.
     */
    private List<String> strs = new ArrayList<>();
    /**
     * This is compared only with 1 and 4. With 1, the full layout writes "(完)" into matchState for
     * status "2". With 4, isWangchang keeps the follow icon visible on status "2" rows. Any other
     * value gets neither behaviour.
     */
    private int _type;

    /**
     * Leaves flag false, so group titles never show the round.
     */
    public MatchListNewAdapter(ArrayList<ScoreGroupBean> list, Context context, int type) {
        if (list != null) {
            this.list = list;
        } else {
            this.list = new ArrayList<ScoreGroupBean>();
        }
        this.context = context;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        _type = type;
    }

    public MatchListNewAdapter(ArrayList<ScoreGroupBean> list, Context context, boolean flag, int type) {
        if (list != null) {
            this.list = list;
        } else {
            this.list = new ArrayList<ScoreGroupBean>();
        }
        this.context = context;
        this.flag = flag;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        _type = type;
    }

    /**
     * Replaces the followed ids and the match list together. A null strs becomes an empty list so
     * that contains() in getChildView never sees null. The delegated setList call makes the single
     * notifyDataSetChanged.
     */
    public void setList(ArrayList<ScoreGroupBean> list, List<String> strs) {
        if (strs != null) {
            this.strs = strs;
        } else {
            this.strs = new ArrayList<String>();
        }
        setList(list);
    }

    public void setList(ArrayList<ScoreGroupBean> list) {
        if (list != null) {
            this.list = list;
        } else {
            this.list = new ArrayList<ScoreGroupBean>();
        }
        // Makes the list ask for counts again and rebind the visible views from the new data.
        notifyDataSetChanged();
    }

    @Override
    public boolean hasStableIds() {
        // The ids below are plain positions that change whenever the list changes, so they are not
        // declared stable.
        return false;
    }

    @Override
    public int getGroupCount() {
        return list.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Returns 0 when there are no groups. Otherwise it returns the size of that group's data
        // list; for example, a group with 12 matches gives 12.
        if (list != null && list.size() > 0) {
            return list.get(groupPosition).getData().size();
        }
        return 0;
    }

    @Override
    public Object getGroup(int groupPosition) {
        // An out-of-range position is caught here and answered with a new, empty ScoreGroupBean
        // instead of an exception.
        try {
            return list.get(groupPosition);
        } catch (Exception e) {
        }
        return new ScoreGroupBean();
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        try {
            // Returns null when the group list is empty or the group's data list is null or empty.
            // An out-of-range child index throws inside the try and falls through to the new
            // ScoreBean below. Callers therefore get either null or a bean, never an exception.
            if (list != null && list.size() > 0 && list.get(groupPosition).getData() != null && list.get(groupPosition).getData().size() > 0) {
                return list.get(groupPosition).getData().get(childPosition);
            } else {
                return null;
            }
        } catch (Exception e) {
        }
        return new ScoreBean();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Child ids restart at 0 in each group, so one id appears in several groups; hasStableIds
        // returning false allows this.
        return childPosition;
    }


    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupViewHolder holder = null;
        if (convertView == null) {
            holder = new GroupViewHolder();
            convertView = inflater.inflate(R.layout.match_group_item_simple, parent, false);
            holder.tv_group_name = (TextView) convertView.findViewById(R.id.tv_match_group_name);
            convertView.setTag(holder);
        } else {
            try {
                holder = (GroupViewHolder) convertView.getTag();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        try {
            // Clamps a stale position to the last group; for example, position 7 with 5 groups
            // binds group 4. With an empty list the index becomes -1, get throws, and the catch
            // returns the view with its old text.
            if (groupPosition >= list.size()) {
                groupPosition = list.size() - 1;
            }
            ScoreGroupBean bean = list.get(groupPosition);
            // Full_time is parsed with the pattern yyyy-MM-dd HH:mm:ss into a long. Tools turns
            // that long into a day text and a weekday text, joined by one space.
            long longtime = Tools.getStringToLong(bean.getFull_time(), "yyyy-MM-dd HH:mm:ss");
            String str = Tools.mathTimeToWeekdays(longtime) + " " + Tools.getWeekStr(longtime);
            // The title ends with the child count in parentheses; for example, five matches give
            // "...(5)". When flag is set, the group's round follows after a space.
            if (flag) {
                holder.tv_group_name.setText(str + "(" + getChildrenCount(groupPosition) + ") " + bean.getRound());
            } else {
                holder.tv_group_name.setText(str + "(" + getChildrenCount(groupPosition) + ")");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return convertView;
    }

    /**
     * Every getChildView call assigns this field, and isWangchang and favMatch read it without
     * taking a holder argument. isWangchang must therefore run only after the holder for the
     * current row has been assigned.
     */
    ViewHolder holder;

    @Override
    public View getChildView(int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            holder = new ViewHolder();
            // When the preference is false, score_detail_layout_item is inflated; when it is true,
            // score_detail_layout_item_sim is inflated. Either way the row is inflated without a
            // parent.
            if(!PersonSharePreference.getScoreDisplay()){
                convertView = inflater.inflate(R.layout.score_detail_layout_item, null);
                Logger.i("-------全版----->");
            }else{
                convertView = inflater.inflate(R.layout.score_detail_layout_item_sim, null);
                Logger.i("-------简版----->");
            }
            // Each lookup runs once per new view and is stored in the holder. An id that is
            // missing from the chosen layout gives null. Later code checks rlLiveItem, ll_caiguo,
            // rl_time and ll_score_corners for null before using them.
            holder.favImg = (ImageView) convertView.findViewById(R.id.fav_img);
            holder.cupName = (TextView) convertView.findViewById(R.id.cup_name);
            holder.group_name = (TextView) convertView.findViewById(R.id.group_name);
            holder.matchTime = (TextView) convertView.findViewById(R.id.match_time);
            holder.leftName = (TextView) convertView.findViewById(R.id.left_name);
            holder.rightName = (TextView) convertView.findViewById(R.id.right_name);
            holder.leftRedCard = (TextView) convertView.findViewById(R.id.left_red_card);
            holder.rightRedCard = (TextView) convertView.findViewById(R.id.right_red_card);
            holder.leftYellowCard = (TextView) convertView.findViewById(R.id.left_yellow_card);
            holder.rightYellowCard = (TextView) convertView.findViewById(R.id.right_yellow_card);
            holder.matchState = (TextView) convertView.findViewById(R.id.match_state);
            holder.matchResult = (TextView) convertView.findViewById(R.id.match_result);
            holder.matchResult0 = (TextView) convertView.findViewById(R.id.match_result0);
            holder.matchResult1 = (TextView) convertView.findViewById(R.id.match_result1);
            holder.unknowText =  (TextView) convertView.findViewById(R.id.unkonw_text);
            holder.tv_minute_tag = (TextView) convertView.findViewById(R.id.tv_minute_tag);
            holder.bottom_null_view = convertView.findViewById(R.id.bottom_null_view);

            holder.tv_score_detail_round= (TextView) convertView.findViewById(R.id.tv_score_detail_round);

            holder.tv_score_o1 = (TextView) convertView.findViewById(R.id.tv_score_o1);
            holder.tv_score_o2 = (TextView) convertView.findViewById(R.id.tv_score_o2);
            holder.tv_score_o3 = (TextView) convertView.findViewById(R.id.tv_score_o3);
            holder.tv_score_o4 = (TextView) convertView.findViewById(R.id.tv_score_o4);
            holder.tv_score_o5 = (TextView) convertView.findViewById(R.id.tv_score_o5);
            holder.tv_score_o6 = (TextView) convertView.findViewById(R.id.tv_score_o6);
            holder.tv_score_o7 = (TextView) convertView.findViewById(R.id.tv_score_o7);

            holder.tv_score_y1 = (TextView) convertView.findViewById(R.id.tv_score_y1);
            holder.tv_score_y2 = (TextView) convertView.findViewById(R.id.tv_score_y2);
            holder.tv_score_y2_1 = (TextView) convertView.findViewById(R.id.tv_score_y2_1);
            holder.tv_score_y3 = (TextView) convertView.findViewById(R.id.tv_score_y3);
            holder.tv_score_y4 = (TextView) convertView.findViewById(R.id.tv_score_y4);
            holder.tv_score_y5 = (TextView) convertView.findViewById(R.id.tv_score_y5);
            holder.tv_score_y6 = (TextView) convertView.findViewById(R.id.tv_score_y6);
            holder.tv_score_y7 = (TextView) convertView.findViewById(R.id.tv_score_y7);

            holder.ll_caiguo = (LinearLayout) convertView.findViewById(R.id.ll_caiguo);
            holder.iv_score_tv = (ImageView) convertView.findViewById(R.id.iv_score_tv);
            holder.iv_bifen_fav = (ImageView) convertView.findViewById(R.id.iv_bifen_fav);
            holder.iv_train_fav = (ImageView) convertView.findViewById(R.id.iv_train_fav);
            holder.tv_macth_comment = (TextView) convertView.findViewById(R.id.tv_macth_comment);

            holder.view_item_color = convertView.findViewById(R.id.view_item_color);

            holder.ll_odds_view = (LinearLayout) convertView.findViewById(R.id.ll_odds_view);
            holder.tv_odd_yp_o1 = (TextView) convertView.findViewById(R.id.tv_odd_yp_o1);
            holder.tv_odd_yp_o2 = (TextView) convertView.findViewById(R.id.tv_odd_yp_o2);
            holder.tv_odd_yp_o3 = (TextView) convertView.findViewById(R.id.tv_odd_yp_o3);
            holder.tv_odd_op_o1 = (TextView) convertView.findViewById(R.id.tv_odd_op_o1);
            holder.tv_odd_op_o2 = (TextView) convertView.findViewById(R.id.tv_odd_op_o2);
            holder.tv_odd_op_o3 = (TextView) convertView.findViewById(R.id.tv_odd_op_o3);
            holder.tv_final_result = (TextView) convertView.findViewById(R.id.tv_final_result);
            holder.tv_new = (TextView) convertView.findViewById(R.id.tv_new);
            holder.tv_op = (TextView) convertView.findViewById(R.id.tv_op);
            holder.tv_yp = (TextView) convertView.findViewById(R.id.tv_yp);
            holder.rl_time = (RelativeLayout) convertView.findViewById(R.id.rl_time);
            holder.im_zuqiu = (ImageView) convertView.findViewById(R.id.im_zuqiu);

            holder.tv_home_team_rank= (TextView) convertView.findViewById(R.id.tv_home_team_rank);
            holder.tv_away_team_rank= (TextView) convertView.findViewById(R.id.tv_away_team_rank);

            holder.rl_gaosi = (LinearLayout) convertView.findViewById(R.id.rl_gaosi);
            holder.tv_home_win_probability= (TextView) convertView.findViewById(R.id.tv_home_win_probability);
            holder.tv_draw_probability= (TextView) convertView.findViewById(R.id.tv_draw_probability);
            holder.tv_away_win_probability= (TextView) convertView.findViewById(R.id.tv_away_win_probability);

            holder.tv_home_win= (TextView) convertView.findViewById(R.id.tv_home_win);
            holder.tv_draw_win= (TextView) convertView.findViewById(R.id.tv_draw_win);
            holder.tv_away_win= (TextView) convertView.findViewById(R.id.tv_away_win);

            holder.ll_score_corners = (LinearLayout) convertView.findViewById(R.id.ll_score_corners);
            holder.tv_score_all_corner= (TextView) convertView.findViewById(R.id.tv_score_all_corner);
            holder.tv_score_corner= (TextView) convertView.findViewById(R.id.tv_score_corner);

            holder.tv_zhenrong=  (TextView) convertView.findViewById(R.id.tv_zhenrong);
            holder.tv_score_deal = (TextView) convertView.findViewById(R.id.tv_score_deal);

            holder.tvLiveItem = (TextView) convertView.findViewById(R.id.tvLiveItem);
            holder.rlLiveItem = (RelativeLayout) convertView.findViewById(R.id.rlLiveItem);

            convertView.setTag(holder);

        } else {
            // The catch only logs. If the cast fails, the holder field keeps the previous row's
            // holder.
            try {
                holder = (ViewHolder) convertView.getTag();
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        if(!PersonSharePreference.getScoreDisplay()){
            try {

                // Hides the bottom spacer under the last match of a group and shows it under every
                // other match; for example, in a group of 4 only child 3 loses it.
                if(childPosition==getChildrenCount(groupPosition)-1){
                    holder.bottom_null_view.setVisibility(View.GONE);
                }else{
                    holder.bottom_null_view.setVisibility(View.VISIBLE);
                }
                // The bean is read straight from the list rather than through getChild, so an
                // out-of-range index throws into the branch's catch.
                final ScoreBean bean = (ScoreBean) list.get(groupPosition).getData().get(childPosition);
                // A null entry returns the view without binding anything, so it keeps the recycled
                // contents.
                if(bean==null){
                    return convertView;
                }

                if(holder.rlLiveItem!=null){

                    // The live entry is shown only when the bean has a live item with a non-empty
                    // link. Its text comes from getTxt, and a click opens the link through
                    // ClutterFunction.pageShow.
                    if(bean.getLiveItemBean() == null || TextUtils.isEmpty(bean.getLiveItemBean().getLink())){
                        holder.rlLiveItem.setVisibility(View.GONE);

                    }else{
                        holder.rlLiveItem.setVisibility(View.VISIBLE);

                        holder.tvLiveItem.setText(bean.getLiveItemBean().getTxt());

                        holder.rlLiveItem.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Continues only when isClickAllowed returns true.
                                if(!Tools.isClickAllowed())
                                    return;
                                ClutterFunction.pageShow((Activity) context, bean.getLiveItemBean().getLink(),"",0,"") ;
                            }
                        });
                    }
                }

                // Both split score cells start hidden. Only the score step further down makes them
                // visible again, and only for states that show a score.
                holder.matchResult0.setVisibility(View.GONE);
                holder.matchResult1.setVisibility(View.GONE);

                // Must run on every bind, because it also points the adv_view and
                // bottom_null_view1 fields at this row's views.
                initAdvertising(convertView,bean);

                // Reads the app channel from the manifest meta-data key UMENG_CHANNEL. The video
                // icon is shown only when is_video is "1" and the channel is not in
                // AppConfig.strs_not_voide_mes; otherwise it is hidden.
                String str = StrUtil.getAppMetaData(context, "UMENG_CHANNEL");

                if (!TextUtils.isEmpty(bean.getIs_video()) && bean.getIs_video().equals("1") && !StrUtil.contains(AppConfig.strs_not_voide_mes, str)) {
                    GlideImageUtil.getInstance().glideCircleLoadImage(context, PersonSharePreference.getStringMes(PersonSharePreference.live_icon), holder.iv_score_tv, 0, R.drawable.live);
                    holder.iv_score_tv.setVisibility(View.VISIBLE);
                } else {
                    holder.iv_score_tv.setVisibility(View.GONE);
                }

                // When is_mf is "1", the icon loads from the zqmf_fee_icon preference URL if
                // is_fee parses to a number above 0, and from the zqmf_icon URL otherwise.
                // R.drawable.live is passed to the loader as the fallback. A null or other value
                // hides the icon.
                if (bean.getIs_mf()!=null&&"1".equals(bean.getIs_mf())) {
                    if(!TextUtils.isEmpty(bean.getIs_fee())&&StrUtil.toInt(bean.getIs_fee())>0) {
                        GlideImageUtil.getInstance().glideCircleLoadImage(context, PersonSharePreference.getStringMes(PersonSharePreference.zqmf_fee_icon), holder.iv_bifen_fav, 0,  R.drawable.live);
                    }else{
                        GlideImageUtil.getInstance().glideCircleLoadImage(context, PersonSharePreference.getStringMes(PersonSharePreference.zqmf_icon), holder.iv_bifen_fav, 0,  R.drawable.live);
                    }
                    holder.iv_bifen_fav.setVisibility(View.VISIBLE);
                } else {
                    holder.iv_bifen_fav.setVisibility(View.GONE);
                }

                // The train icon shows only when is_train is "1", loading the train_icon
                // preference URL with the train_icon drawable as fallback.
                if (bean.getIs_train()!=null&&"1".equals(bean.getIs_train())) {
                    GlideImageUtil.getInstance().glideCircleLoadImage(context, PersonSharePreference.getStringMes(PersonSharePreference.train_icon), holder.iv_train_fav, 0, R.drawable.train_icon);
                    holder.iv_train_fav.setVisibility(View.VISIBLE);
                } else {
                    holder.iv_train_fav.setVisibility(View.GONE);
                }


                // An empty or null comment count is shown as "0", so a recycled row never keeps
                // another match's count.
                if(!TextUtils.isEmpty(bean.getComment_number())){
                    holder.tv_macth_comment.setText(bean.getComment_number());
                }else{
                    holder.tv_macth_comment.setText("0");
                }

                // The view_item_color background comes from getItemColor, which checks the league
                // name first, then the red-league value, then the lottery id.
                int colorId = getItemColor(bean.getLeague_name(),bean.getRed_league_txt(),bean.getLottery_id());

                holder.view_item_color.setBackgroundResource(colorId);

                // The follow state is read from strs on every bind. Changes made by favMatch
                // therefore appear once notifyDataSetChanged rebinds the row.
                if (strs.contains(bean.getGsm_match_id())) {
                    holder.favImg.setImageResource(R.drawable.score_in);
                } else {
                    holder.favImg.setImageResource(R.drawable.scro_guanzhu1);
                }

                // The round label shows only on rows whose is_virtual is "1"; any other value,
                // including null, hides it.
                if (bean.getIs_virtual()!=null&&bean.getIs_virtual().equals("1")) {
                    holder.tv_score_detail_round.setText(bean.getRound());
                    holder.tv_score_detail_round.setVisibility(View.VISIBLE);
                } else {
                    holder.tv_score_detail_round.setVisibility(View.GONE);
                }

                // Both rank views are cleared first so that a recycled row never shows the
                // previous match's rank. A non-empty rank is wrapped in brackets; for example, "5"
                // becomes "[5]".
                holder.tv_home_team_rank.setText("");
                holder.tv_away_team_rank.setText("");
                if(!TextUtils.isEmpty(bean.getHome_team_rank())){
                    holder.tv_home_team_rank.setText("["+bean.getHome_team_rank()+"]");
                }
                if(!TextUtils.isEmpty(bean.getAway_team_rank())){
                    holder.tv_away_team_rank.setText("["+bean.getAway_team_rank()+"]");
                }

                // The probability block stays hidden unless a gaussian index with a home-win
                // probability exists. Each probability string is parsed, multiplied by 100 and
                // formatted with no decimals; for example, "0.456" gives 45.6 and the label "主胜
                // 46%".
                holder.rl_gaosi.setVisibility(View.GONE);
                if(bean.getGaussian_index()!=null&&!TextUtils.isEmpty(bean.getGaussian_index().getHome_win_probability())){
                    holder.rl_gaosi.setVisibility(View.VISIBLE);
                    holder.tv_home_win_probability.setText("主胜 "+String.format("%.0f",(StrUtil.toDouble(bean.getGaussian_index().getHome_win_probability())*100))+"%");
                    holder.tv_draw_probability.setText("平  "+String.format("%.0f",(StrUtil.toDouble(bean.getGaussian_index().getDraw_probability())*100))+"%");
                    holder.tv_away_win_probability.setText("客胜 "+String.format("%.0f",(StrUtil.toDouble(bean.getGaussian_index().getAway_win_probability())*100))+"%");
                    // All three backgrounds are reset to the theme colour, and the three win
                    // badges are hidden, before any highlight is applied. This stops the
                    // highlights of a recycled row from carrying over.
                    holder.tv_home_win_probability.setBackgroundColor(context.getResources().getColor(ThemeSwitchUtils.getscore_item_bg()));
                    holder.tv_draw_probability.setBackgroundColor(context.getResources().getColor(ThemeSwitchUtils.getscore_item_bg()));
                    holder.tv_away_win_probability.setBackgroundColor(context.getResources().getColor(ThemeSwitchUtils.getscore_item_bg()));
                    holder.tv_home_win.setVisibility(View.GONE);
                    holder.tv_draw_win.setVisibility(View.GONE);
                    holder.tv_away_win.setVisibility(View.GONE);
                    // Results_type chooses which cells get score_gaosi_bg: 1 is home, 2 is away, 3
                    // is draw, 4 is home and draw, 5 is away and draw, and 6 is home and away. Any
                    // other value leaves all three cells on the theme colour.
                    if(bean.getGaussian_index().getResults_type().equals("1")){
                        holder.tv_home_win_probability.setBackgroundColor(context.getResources().getColor(R.color.score_gaosi_bg));
                    }else if(bean.getGaussian_index().getResults_type().equals("2")){
                        holder.tv_away_win_probability.setBackgroundColor(context.getResources().getColor(R.color.score_gaosi_bg));
                    }else if(bean.getGaussian_index().getResults_type().equals("3")){
                        holder.tv_draw_probability.setBackgroundColor(context.getResources().getColor(R.color.score_gaosi_bg));
                    }else if(bean.getGaussian_index().getResults_type().equals("4")){
                        holder.tv_home_win_probability.setBackgroundColor(context.getResources().getColor(R.color.score_gaosi_bg));
                        holder.tv_draw_probability.setBackgroundColor(context.getResources().getColor(R.color.score_gaosi_bg));
                    }else if(bean.getGaussian_index().getResults_type().equals("5")){
                        holder.tv_away_win_probability.setBackgroundColor(context.getResources().getColor(R.color.score_gaosi_bg));
                        holder.tv_draw_probability.setBackgroundColor(context.getResources().getColor(R.color.score_gaosi_bg));
                    }else if(bean.getGaussian_index().getResults_type().equals("6")){
                        holder.tv_home_win_probability.setBackgroundColor(context.getResources().getColor(R.color.score_gaosi_bg));
                        holder.tv_away_win_probability.setBackgroundColor(context.getResources().getColor(R.color.score_gaosi_bg));
                    }
                    // A badge appears only when is_win is "1". Score_result "3" then shows the
                    // home badge, "1" the draw badge and "0" the away badge.
                    if(bean.getGaussian_index().getScore_result().equals("3")&&bean.getGaussian_index().getIs_win().equals("1")){
                        holder.tv_home_win.setVisibility(View.VISIBLE);
                    }else if(bean.getGaussian_index().getScore_result().equals("1")&&bean.getGaussian_index().getIs_win().equals("1")){
                        holder.tv_draw_win.setVisibility(View.VISIBLE);
                    }else if(bean.getGaussian_index().getScore_result().equals("0")&&bean.getGaussian_index().getIs_win().equals("1")){
                        holder.tv_away_win.setVisibility(View.VISIBLE);
                    }
                }

                holder.cupName.setText(bean.getLeague_name());
                if (StrUtil.isNotEmpty(bean.getGroup_name())) {
                    holder.group_name.setText(bean.getGroup_name());
                    holder.group_name.setVisibility(View.VISIBLE);
                } else {
                    holder.group_name.setVisibility(View.GONE);
                }


                // Converts the match time from yyyy-MM-dd HH:mm:ss to HH:mm for display.
                holder.matchTime.setText(Tools.getStringToStr(bean.getMatch_time(), "yyyy-MM-dd HH:mm:ss", "HH:mm"));

                // The yp text is shown only when all three yp values are non-empty. O1 and O2 go
                // through resultStr2, O3 is shown as given, and the parts appear in the order O1,
                // O3, O2 with two spaces between. For example, O1 "0.9", O3 "0.5" and O2 "1" give
                // ".90  0.5  1.00".
                if (bean.getOdds() != null) {
                    if (bean.getOdds().getYp() != null &&
                            !TextUtils.isEmpty(bean.getOdds().getYp().getO1())
                            && !TextUtils.isEmpty(bean.getOdds().getYp().getO2())
                            && !TextUtils.isEmpty(bean.getOdds().getYp().getO3())) {

                        String o3 = "-";
                        if(!TextUtils.isEmpty(bean.getOdds().getYp().getO3()))
                            o3 = bean.getOdds().getYp().getO3();

                        String o1 = resultStr2(bean.getOdds().getYp().getO1(),"#.00");
                        String o2 = resultStr2(bean.getOdds().getYp().getO2(),"#.00");

                        holder.tv_yp.setText(o1 + "  " + o3 +"  "+o2);

                    } else {
                        holder.tv_yp.setText("-/-");
                    }

                    // Corners and op are hidden first. The status check then shows the op odds for
                    // any non-null status other than "2" and "3", and the corner counts for "2"
                    // and "3". A null status leaves both hidden.
                    holder.ll_score_corners.setVisibility(View.GONE);
                    holder.tv_op.setVisibility(View.GONE);

                    if (bean.getStatus()!=null&&!bean.getStatus().equals("2")&&!bean.getStatus().equals("3")) {
                        holder.ll_score_corners.setVisibility(View.GONE);
                        holder.tv_op.setVisibility(View.VISIBLE);

                        if (bean.getOdds().getOp() != null && !TextUtils.isEmpty(bean.getOdds().getOp().getO1())
                                && !TextUtils.isEmpty(bean.getOdds().getOp().getO2()) && !TextUtils.isEmpty(bean.getOdds().getOp().getO3())) {

                            // Each op value goes through resultStr2; for example, "2.5" becomes
                            // "2.50". If any of the three values is missing, the whole text
                            // becomes "-/-/-".
                            String o1 = resultStr2(bean.getOdds().getOp().getO1(),"#.00");
                            String o2 = resultStr2(bean.getOdds().getOp().getO2(),"#.00");
                            String o3 = resultStr2(bean.getOdds().getOp().getO3(),"#.00");

                            holder.tv_op.setText(o1 + "  " + o2+"  "+o3);
                        } else {
                            holder.tv_op.setText("-/-/-");
                        }
                    }else if (bean.getStatus()!=null) {

                        holder.ll_score_corners.setVisibility(View.VISIBLE);
                        holder.tv_op.setVisibility(View.GONE);

                        // Full-time corners are written as home:away, and half-time corners the
                        // same way inside parentheses; for example, half-time corners of 2 and 1
                        // give "(2:1)". A missing object shows dashes.
                        if (bean.getCorner_ft() != null) {//全场
                            holder.tv_score_all_corner.setText(bean.getCorner_ft().getHome() + ":" + bean.getCorner_ft().getAway());
                        } else {
                            holder.tv_score_all_corner.setText("-:-");
                        }

                        if (bean.getCorner_ht() != null) {//半场
                            holder.tv_score_corner.setText("("+bean.getCorner_ht().getHome() + ":" + bean.getCorner_ht().getAway()+")");
                        } else {
                            holder.tv_score_corner.setText("(-:-)");
                        }
                    } else {
                        holder.ll_score_corners.setVisibility(View.GONE);
                        holder.tv_op.setVisibility(View.GONE);
                    }
                } else {
                    // Without odds, only placeholder texts are set here. Visibility is settled
                    // later in this method by isWangchang.
                    holder.tv_yp.setText("-/-");
                    holder.tv_op.setText("-/-/-");
                }



                // teamName also shrinks the font for long names. An empty name leaves the view's
                // previous text in place.
                teamName(holder.leftName,bean.getHome_name());
                teamName(holder.rightName,bean.getAway_name());


                // The last argument picks the badge colour: 1 is passed for the red-card counts
                // and 0 for the yellow-card counts.
                setTextView(holder.leftRedCard, bean.getHome_team_rc(), bean.getStatus(), 1);
                setTextView(holder.leftYellowCard, bean.getHome_team_yc(), bean.getStatus(), 0);
                setTextView(holder.rightRedCard, bean.getAway_team_rc(), bean.getStatus(), 1);
                setTextView(holder.rightYellowCard, bean.getAway_team_yc(), bean.getStatus(), 0);

                // The view is made visible before setScoreTextView, which may hide it again.
                // Later, setScoreTime3 can hide it once more for penalties or minutes past 90, and
                // that later call wins.
                holder.unknowText.setVisibility(View.VISIBLE);
                setScoreTextView(holder.unknowText, bean.getScore_2());


                // Fills tv_score_deal with the leg, extra-time, penalty and winner summary that
                // getScoreStats builds.
                scoreDeal(bean,holder.tv_score_deal);
                // The spin animation is loaded on each bind and given a linear interpolator so
                // that it turns at an even rate.
                final Animation score_circle = AnimationUtils.loadAnimation(context, R.anim.fb_spin);
                score_circle.setInterpolator(new LinearInterpolator());

                holder.tv_zhenrong.setVisibility(View.GONE);
                // Status "1" shows "VS" at 12sp and hides both the minute state and the spinning
                // icon. The tv_zhenrong marker appears when is_line_up is non-empty and not "0".
                if ("1".equals(bean.getStatus())) {//未开始
                    holder.matchState.setVisibility(View.GONE);
                    holder.im_zuqiu.setVisibility(View.GONE);
                    holder.im_zuqiu.clearAnimation();
                    holder.matchResult.setTextColor(context.getResources().getColor(ThemeSwitchUtils.getFontColor3()));
                    holder.matchResult.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                    holder.matchResult.setText("VS");

                    if (!TextUtils.isEmpty(bean.getIs_line_up())&&!bean.getIs_line_up().equals("0")) {
                        holder.tv_zhenrong.setVisibility(View.VISIBLE);
                    }
                    // isWangchang(false) has to run after the corner and op visibility have been
                    // set above, because it keeps tv_op visible only while ll_score_corners is
                    // GONE.
                    isWangchang(false);
                } else {

                    holder.matchState.setVisibility(View.VISIBLE);


                    if ("3".equals(bean.getStatus())) {//进行中

                        // setScoreTime3 writes the minute or period text into matchState and
                        // starts the spin on im_zuqiu. The split score cells then get the fixed
                        // colour literal.
                        setScoreTime3(bean, holder.matchState, holder.im_zuqiu, score_circle, holder.unknowText);

                        holder.matchResult0.setTextColor(0xff69982e);
                        holder.matchResult1.setTextColor(0xff69982e);
                        holder.matchResult.setTextColor(context.getResources().getColor(ThemeSwitchUtils.getFontColor3()));
                        isWangchang(false);
                    } else if ("2".equals(bean.getStatus())) {

                        holder.im_zuqiu.setVisibility(View.GONE);
                        holder.im_zuqiu.clearAnimation();

                        // isWangchang(true) shows the ll_caiguo block and hides rl_time. In this
                        // layout it also hides both odds lines. The follow icon stays visible only
                        // when _type is 4.
                        isWangchang(true);
                        holder.matchResult0.setTextColor(context.getResources().getColor(R.color.score_num));
                        holder.matchResult1.setTextColor(context.getResources().getColor(R.color.score_num));

                        if (_type==1) {
                            holder.matchState.setVisibility(View.VISIBLE);
                            holder.matchState.setText("(完)");
                        }else{
                            holder.matchState.setVisibility(View.GONE);
                        }

                    } else {
                        // For any other status the score takes the same colour literal. Statuses
                        // "4", "5" and "6" clear matchState because their status text goes into
                        // matchResult instead; any other status shows status_txt in matchState.
                        holder.matchResult.setTextColor(0xff69982e);
                        isWangchang(false);
                        if ("4".equals(bean.getStatus()) || "5".equals(bean.getStatus())||"6".equals(bean.getStatus())) {
                            holder.matchState.setText("");
                        } else {
                            holder.matchState.setText(bean.getStatus_txt());
                        }
                    }


                    // For "4", "5" and "6", the status text replaces the score at 15sp. Every
                    // other state splits a score string: the text before the first ':' goes to
                    // matchResult0, the text after the last ':' goes to matchResult1, and
                    // matchResult shows ':'.
                    if ("4".equals(bean.getStatus()) || "5".equals(bean.getStatus())||"6".equals(bean.getStatus())) {
                        holder.matchResult.setTextColor(context.getResources().getColor(R.color.score_num));
                        holder.matchResult.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                        holder.matchResult.setText(bean.getStatus_txt());
                    } else {

                        holder.matchResult0.setVisibility(View.VISIBLE);
                        holder.matchResult1.setVisibility(View.VISIBLE);
                        // Status "2" splits score; for example, "2:1" gives "2" and "1".
                        if (bean.getStatus().equals("2")) {
                            holder.matchResult0.setText(bean.getScore().substring(0, bean.getScore().indexOf(":")));
                            holder.matchResult1.setText(bean.getScore().substring(bean.getScore().lastIndexOf(":")+1));
                            holder.matchResult.setText(":");
                        }else if(bean.getMatch_period()!=null&&bean.getMatch_period().equals("PS")) {
                            try {
                                holder.matchResult0.setText(bean.getScore_4().substring(0, bean.getScore_4().indexOf(":")));
                                holder.matchResult1.setText(bean.getScore_4().substring(bean.getScore_4().lastIndexOf(":")+1));
                                holder.matchResult.setText(":");
                            }catch (Exception e){
                                e.printStackTrace();
                            }
                        }else {

                            // Past minute 90, each side shows score_3 minus score. For example,
                            // score "1:1" and score_3 "2:1" give 1 and 0. The subtraction runs
                            // only when both parts of score are non-empty; otherwise 0 and 0 are
                            // shown. The minute must parse as a double, or the row's catch ends
                            // binding.
                            if (Double.parseDouble(bean.getMinute())>90) {//用加时比分算

                                String score_t = bean.getScore().substring(0, bean.getScore().indexOf(":"));
                                String score_a = bean.getScore().substring(bean.getScore().lastIndexOf(":")+1);
                                String socre_add_t=bean.getScore_3().substring(0, bean.getScore_3().indexOf(":"));
                                String socre_add_a=bean.getScore_3().substring(bean.getScore_3().lastIndexOf(":")+1);
                                int score_t_aggr = 0;
                                int score_a_aggr = 0;
                                if (StrUtil.isNotEmpty(score_t)&&StrUtil.isNotEmpty(score_a)) {
                                    score_t_aggr =StrUtil.toInt(socre_add_t)-StrUtil.toInt(score_t);
                                    score_a_aggr = StrUtil.toInt(socre_add_a)-StrUtil.toInt(score_a);
                                }
                                holder.matchResult0.setText(score_t_aggr+"");
                                holder.matchResult1.setText(score_a_aggr+"");
                                holder.matchResult.setText(":");
                            }else if(bean.getScore()!=null&&bean.getScore().length()>0){
                                holder.matchResult0.setText(bean.getScore().substring(0, bean.getScore().indexOf(":")));
                                holder.matchResult1.setText(bean.getScore().substring(bean.getScore().lastIndexOf(":")+1));
                                holder.matchResult.setText(":");
                            }
                        }
                    }

                }

                // The spinner runs only for status "3" when matchState is not "加时半场", "点" or
                // "加时赛前". At "半场" the spinner runs but the minute tag is hidden without animation.
                // Past minute 90 the spinner is stopped again below.
                if ("3".equals(bean.getStatus())&&!("加时半场").equals(holder.matchState.getText())&&!("点").equals(holder.matchState.getText())&&!("加时赛前").equals(holder.matchState.getText())) {
                    holder.im_zuqiu.startAnimation(score_circle);
                    holder.im_zuqiu.setVisibility(View.VISIBLE);
                    if (!("半场").equals(holder.matchState.getText())) {
                        holder.tv_minute_tag.setVisibility(View.VISIBLE);
                        final Animation alpha_minute = AnimationUtils.loadAnimation(context, R.anim.alpha_minute);

                        holder.tv_minute_tag.startAnimation(alpha_minute);
                    }else{
                        holder.tv_minute_tag.setAnimation(null);
                        holder.tv_minute_tag.setVisibility(View.GONE);
                    }
                    if (Double.parseDouble(bean.getMinute())>90) {
                        holder.im_zuqiu.setVisibility(View.GONE);
                        holder.im_zuqiu.clearAnimation();
                    }
                } else {
                    holder.im_zuqiu.setVisibility(View.GONE);
                    holder.im_zuqiu.clearAnimation();
                    holder.tv_minute_tag.setAnimation(null);
                    holder.tv_minute_tag.setVisibility(View.GONE);
                }


                // If the user is logged in, a tap toggles follow at once. Otherwise LoginActivity
                // opens, and favMatch runs after a successful login; a failed login does nothing.
                // runOnUiThread makes sure favMatch, which changes views and calls
                // notifyDataSetChanged, runs on the UI thread.
                holder.favImg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (PersonSharePreference.isLogInState(context)) {
                            favMatch(bean);
                        } else {
                            LoginActivity.show((Activity)context, new LoginActivity.LoginCallback() {
                                @Override
                                public void success() {
                                    ((Activity)context).runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            favMatch(bean);
                                        }
                                    });
                                }
                                @Override
                                public void onFail() {
                                }
                            });
                        }
                    }
                });
                // Fills the odds cells. Op O1 to O3 go into tv_score_o1 to o3, the three jc
                // entries into o5 to o7, yp O1, O9 and O2 into y1, y2 and y3, and jc_rq into y5 to
                // y7. Each passes through resultStr2 or resultStr, so an empty value shows "-". A
                // jc or jc_rq array with fewer than three entries throws into the row's catch.
                ScoreBean.CaiGuosBean caiguo = bean.getCaiguo();
                if (caiguo!=null) {

                    if (caiguo.getOp()!=null) {
                        holder.tv_score_o1.setText(resultStr2(caiguo.getOp().getO1(),"#.00"));
                        holder.tv_score_o2.setText(resultStr2(caiguo.getOp().getO2(),"#.00"));
                        holder.tv_score_o3.setText(resultStr2(caiguo.getOp().getO3(),"#.00"));
                    }

                    if (caiguo.getJc()!=null) {
                        holder.tv_score_o5.setText(resultStr2(caiguo.getJc()[0],"#.00"));
                        holder.tv_score_o6.setText(resultStr2(caiguo.getJc()[1],"#.00"));
                        holder.tv_score_o7.setText(resultStr2(caiguo.getJc()[2],"#.00"));
                    }

                    if (caiguo.getYp()!=null) {
                        holder.tv_score_y1.setText(resultStr2(caiguo.getYp().getO1(),"#.00"));
                        holder.tv_score_y2.setText(resultStr(caiguo.getYp().getO9()));
                        holder.tv_score_y3.setText(resultStr2(caiguo.getYp().getO2(),"#.00"));

                    }

                    // An empty jc_rq_total is shown as "竞(-)"; otherwise it is shown as given, for
                    // example "-1" becomes "竞(-1)".
                    String jc_rq_total=caiguo.getJc_rq_total();
                    if (TextUtils.isEmpty(jc_rq_total)) {
                        jc_rq_total="-";
                    }
                    holder.tv_score_y4.setText("竞("+jc_rq_total+")");
                    if (caiguo.getJc_rq()!=null) {
                        holder.tv_score_y5.setText(resultStr2(caiguo.getJc_rq()[0],"#.00"));
                        holder.tv_score_y6.setText(resultStr2(caiguo.getJc_rq()[1],"#.00"));
                        holder.tv_score_y7.setText(resultStr2(caiguo.getJc_rq()[2],"#.00"));

                    }

                    // caiguo_guo holds one result code per market. For op, "3", "1" and "0" select
                    // o1, o2 and o3. The selected cell gets score_num and fake bold, and the other
                    // two get the theme main font. If the selected cell's text equals "-", the
                    // final else resets all three instead.
                    ScoreBean.CaiGuoBean caiguo_guo =caiguo.getCaiguo();
                    if ("3".equals(caiguo_guo.getOp())&&!"-".equals(holder.tv_score_o1.getText())) {
                        holder.tv_score_o1.setTextColor(context.getResources().getColor(R.color.score_num));
                        holder.tv_score_o1.getPaint().setFakeBoldText(true);
                        holder.tv_score_o2.setTextColor(context.getResources().getColor(ThemeSwitchUtils.getMainFont()));
                        holder.tv_score_o2.getPaint().setFakeBoldText(false);
                        holder.tv_score_o3.setTextColor(context.getResources().getColor(ThemeSwitchUtils.getMainFont()));
                        holder.tv_score_o3.getPaint().setFakeBoldText(false);
                    }else if ("1".equals(caiguo_guo.getOp())&&!"-".equals(holder.tv_score_o2.getText())) {
                        holder.tv_score_o2.setTextColor(context.getResources().getColor(R.color.score_num));
                        holder.tv_score_o2.getPaint().setFakeBoldText(true);
                        holder.tv_score_o1.setTextColor(context.getResources().getColor(ThemeSwitchUtils.getMainFont()));
                        holder.tv_score_o1.getPaint().setFakeBoldText(false);
                        holder.tv_score_o3.setTextColor(context.getResources().getColor(ThemeSwitchUtils.getMainFont()));
                        holder.tv_score_o3.getPaint().setFakeBoldText(false);
                    }else if ("0".equals(caiguo_guo.getOp())&&!"-".equals(holder.tv_score_o3.getText())) {
                        holder.tv_score_o3.setTextColor(context.getResources().getColor(R.color.score_num));
                        holder.tv_score_o3.getPaint().setFakeBoldText(true);
                        holder.tv_score_o1.setTextColor(context.getResources().getColor(ThemeSwitchUtils.getMainFont()));
                        holder.tv_score_o1.getPaint().setFakeBoldText(false);
                        holder.tv_score_o2.setTextColor(context.getResources().getColor(ThemeSwitchUtils.getMainFont()));
                        holder.tv_score_o2.getPaint().setFakeBoldText(false);
                    }else{
                        holder.tv_score_o1.setTextColor(context.getResources().getColor(ThemeSwitchUtils.getMainFont()));
                        holder.tv_score_o1.getPaint().setFakeBoldText(false);
                        holder.tv_score_o2.setTextColor(context.getResources().getColor(ThemeSwitchUtils.getMainFont()));
                        holder.tv_score_o2.getPaint().setFakeBoldText(false);
                        holder.tv_score_o3.setTextColor(context.getResources().getColor(ThemeSwitchUtils.getMainFont()));
                        holder.tv_score_o3.getPaint().setFakeBoldText(false);
                    }

                    // The jc cells o5, o6 and o7 follow the same rule, driven by
                    // caiguo_guo.getJc().
                    if ("3".equals(caiguo_guo.getJc())&&!"-".equals(holder.tv_score_o5.getText())) {
                        holder.tv_score_o5.setTextColor(context.getResources().getColor(R.color.score_num));
                        holder.tv_score_o5.getPaint().setFakeBoldText(true);
                        holder.tv_score_o6.setTextColor(context.getResources().getColor(ThemeSwitchUtils.getMainFont()));
                        holder.tv_score_o6.getPaint().setFakeBoldText(false);
                        holder.tv_score_o7.setTextColor(context.getResources().getColor(ThemeSwitchUtils.getMainFont()));
                        holder.tv_score_o7.getPaint().setFakeBoldText(false);
                    }else if ("1".equals(caiguo_guo.getJc())&&!"-".equals(holder.tv_score_o6.getText())) {
                        holder.tv_score_o6.setTextColor(context.getResources().getColor(R.color.score_num));
                        holder.tv_score_o6.getPaint().setFakeBoldText(true);
                        holder.tv_score_o5.setTextColor(context.getResources().getColor(ThemeSwitchUtils.getMainFont()));
                        holder.tv_score_o5.getPaint().setFakeBoldText(false);
                        holder.tv_score_o7.setTextColor(context.getResources().getColor(ThemeSwitchUtils.getMainFont()));
                        holder.tv_score_o7.getPaint().setFakeBoldText(false);
                    }else if ("0".equals(caiguo_guo.getJc())&&!"-".equals(holder.tv_score_o7.getText())) {
                        holder.tv_score_o7.setTextColor(context.getResources().getColor(R.color.score_num));
                        holder.tv_score_o7.getPaint().setFakeBoldText(true);
                        holder.tv_score_o5.setTextColor(context.getResources().getColor(ThemeSwitchUtils.getMainFont()));
                        holder.tv_score_o5.getPaint().setFakeBoldText(false);
                        holder.tv_score_o6.setTextColor(context.getResources().getColor(ThemeSwitchUtils.getMainFont()));
                        holder.tv_score_o6.getPaint().setFakeBoldText(false);
                    }else{
                        holder.tv_score_o5.setTextColor(context.getResources().getColor(ThemeSwitchUtils.getMainFont()));
                        holder.tv_score_o5.getPaint().setFakeBoldText(false);
                        holder.tv_score_o6.setTextColor(context.getResources().getColor(ThemeSwitchUtils.getMainFont()));
                        holder.tv_score_o6.getPaint().setFakeBoldText(false);
                        holder.tv_score_o7.setTextColor(context.getResources().getColor(ThemeSwitchUtils.getMainFont()));
                        holder.tv_score_o7.getPaint().setFakeBoldText(false);
                    }




                    // The jc_rq cells y5, y6 and y7 follow the same rule, driven by
                    // caiguo_guo.getJc_rq().
                    if ("3".equals(caiguo_guo.getJc_rq())&&!"-".equals(holder.tv_score_y5.getText())) {
                        holder.tv_score_y5.setTextColor(context.getResources().getColor(R.color.score_num));
                        holder.tv_score_y5.getPaint().setFakeBoldText(true);
                        holder.tv_score_y6.setTextColor(context.getResources().getColor(ThemeSwitchUtils.getMainFont()));
                        holder.tv_score_y6.getPaint().setFakeBoldText(false);
                        holder.tv_score_y7.setTextColor(context.getResources().getColor(ThemeSwitchUtils.getMainFont()));
                        holder.tv_score_y7.getPaint().setFakeBoldText(false);
                    }else if ("1".equals(caiguo_guo.getJc_rq())&&!"-".equals(holder.tv_score_y6.getText())) {
                        holder.tv_score_y6.setTextColor(context.getResources().getColor(R.color.score_num));
                        holder.tv_score_y6.getPaint().setFakeBoldText(true);
                        holder.tv_score_y5.setTextColor(context.getResources().getColor(ThemeSwitchUtils.getMainFont()));
                        holder.tv_score_y5.getPaint().setFakeBoldText(false);
                        holder.tv_score_y7.setTextColor(context.getResources().getColor(ThemeSwitchUtils.getMainFont()));
                        holder.tv_score_y7.getPaint().setFakeBoldText(false);
                    }else if ("0".equals(caiguo_guo.getJc_rq())&&!"-".equals(holder.tv_score_y7.getText())) {
                        holder.tv_score_y7.setTextColor(context.getResources().getColor(R.color.score_num));
                        holder.tv_score_y7.getPaint().setFakeBoldText(true);
                        holder.tv_score_y5.setTextColor(context.getResources().getColor(ThemeSwitchUtils.getMainFont()));
                        holder.tv_score_y5.getPaint().setFakeBoldText(false);
                        holder.tv_score_y6.setTextColor(context.getResources().getColor(ThemeSwitchUtils.getMainFont()));
                        holder.tv_score_y6.getPaint().setFakeBoldText(false);
                    }else{
                        holder.tv_score_y5.setTextColor(context.getResources().getColor(ThemeSwitchUtils.getMainFont()));
                        holder.tv_score_y5.getPaint().setFakeBoldText(false);
                        holder.tv_score_y6.setTextColor(context.getResources().getColor(ThemeSwitchUtils.getMainFont()));
                        holder.tv_score_y6.getPaint().setFakeBoldText(false);
                        holder.tv_score_y7.setTextColor(context.getResources().getColor(ThemeSwitchUtils.getMainFont()));
                        holder.tv_score_y7.getPaint().setFakeBoldText(false);
                    }


                    // The yp result is matched as text. "主赢" highlights y1 and "客赢" highlights y3,
                    // each only when that cell is not "-". "走盘" shows y2_1 in bold with whatever
                    // text it already holds. When none of these apply, a non-empty value is
                    // written into y2_1 in bold, and an empty value hides y2_1.
                    if ("主赢".equals(caiguo_guo.getYp())&&!"-".equals(holder.tv_score_y1.getText())) {
                        holder.tv_score_y1.setTextColor(context.getResources().getColor(R.color.score_num));
                        holder.tv_score_y1.getPaint().setFakeBoldText(true);
                        holder.tv_score_y2_1.setVisibility(View.GONE);
                        holder.tv_score_y3.setTextColor(context.getResources().getColor(ThemeSwitchUtils.getMainFont()));
                        holder.tv_score_y3.getPaint().setFakeBoldText(false);
                    }else if ("客赢".equals(caiguo_guo.getYp())&&!"-".equals(holder.tv_score_y3.getText())) {
                        holder.tv_score_y1.setTextColor(context.getResources().getColor(ThemeSwitchUtils.getMainFont()));
                        holder.tv_score_y1.getPaint().setFakeBoldText(false);
                        holder.tv_score_y2_1.setVisibility(View.GONE);
                        holder.tv_score_y3.setTextColor(context.getResources().getColor(R.color.score_num));
                        holder.tv_score_y3.getPaint().setFakeBoldText(true);
                    }else if ("走盘".equals(caiguo_guo.getYp())) {
                        holder.tv_score_y1.setTextColor(context.getResources().getColor(ThemeSwitchUtils.getMainFont()));
                        holder.tv_score_y1.getPaint().setFakeBoldText(false);
                        holder.tv_score_y2_1.setVisibility(View.VISIBLE);
                        holder.tv_score_y2_1.getPaint().setFakeBoldText(true);
                        holder.tv_score_y3.setTextColor(context.getResources().getColor(ThemeSwitchUtils.getMainFont()));
                        holder.tv_score_y3.getPaint().setFakeBoldText(false);
                    }else{
                        holder.tv_score_y1.setTextColor(context.getResources().getColor(ThemeSwitchUtils.getMainFont()));
                        holder.tv_score_y1.getPaint().setFakeBoldText(false);
                        holder.tv_score_y3.setTextColor(context.getResources().getColor(ThemeSwitchUtils.getMainFont()));
                        holder.tv_score_y3.getPaint().setFakeBoldText(false);

                        if (!TextUtils.isEmpty(caiguo_guo.getYp())) {
                            holder.tv_score_y2_1.getPaint().setFakeBoldText(true);
                            holder.tv_score_y2_1.setVisibility(View.VISIBLE);
                            holder.tv_score_y2_1.setText(caiguo_guo.getYp());
                        }else{
                            holder.tv_score_y2_1.setVisibility(View.GONE);
                        }

                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }else{
            try {
                // Binding for score_detail_layout_item_sim. It uses the same bean lookup and null
                // check as the other branch. It has no spacer, live item, is_mf, train, comment,
                // round, gaussian or caiguo handling, and it reads the ranks from the _simple
                // getters.
                final ScoreBean bean = (ScoreBean) list.get(groupPosition).getData().get(childPosition);
                if(bean==null){
                    return convertView;
                }

                String str = StrUtil.getAppMetaData(context, "UMENG_CHANNEL");
                if (!TextUtils.isEmpty(bean.getIs_video())&&bean.getIs_video().equals("1") && !StrUtil.contains(AppConfig.strs_not_voide_mes, str)) {
                    // Uses glideLoadImage, not the circle loader used in the other branch, with
                    // R.drawable.live as the fallback.
                    GlideImageUtil.getInstance().glideLoadImage(context, PersonSharePreference.getStringMes(PersonSharePreference.live_icon), holder.iv_score_tv,  R.drawable.live);
                    holder.iv_score_tv.setVisibility(View.VISIBLE);
                } else {
                    holder.iv_score_tv.setVisibility(View.GONE);
                }

                initAdvertising(convertView,bean);

                int colorId = getItemColor(bean.getLeague_name(),bean.getRed_league_txt(),bean.getLottery_id());
                holder.view_item_color.setBackgroundResource(colorId);

                if (strs.contains(bean.getGsm_match_id())) {
                    holder.favImg.setImageResource(R.drawable.score_in);
                } else {
                    holder.favImg.setImageResource(R.drawable.scro_guanzhu1);
                }

                holder.tv_home_team_rank.setText("");
                holder.tv_away_team_rank.setText("");
                if(!TextUtils.isEmpty(bean.getH_team_rank_simple())){

                    Logger.i("info","========home==bean.getH_team_rank_simple()="+bean.getH_team_rank_simple());

                    holder.tv_home_team_rank.setText("["+bean.getH_team_rank_simple()+"]");
                }
                if(!TextUtils.isEmpty(bean.getA_team_rank_simple())){

                    Logger.i("info","========home==bean.getA_team_rank_simple()="+bean.getA_team_rank_simple());

                    holder.tv_away_team_rank.setText("["+bean.getA_team_rank_simple()+"]");
                }

                holder.cupName.setText(bean.getLeague_name());
                if (StrUtil.isNotEmpty(bean.getGroup_name())) {
                    holder.group_name.setText(bean.getGroup_name());
                    holder.group_name.setVisibility(View.VISIBLE);
                } else {
                    holder.group_name.setVisibility(View.GONE);
                }
                if (bean.getOdds() != null) {
                    // In this layout the yp line shows O5 exactly as given, without resultStr2
                    // formatting.
                    if (bean.getOdds().getYp() != null && !TextUtils.isEmpty(bean.getOdds().getYp().getO5())) {
                        holder.tv_yp.setText(bean.getOdds().getYp().getO5());

                    } else {
                        holder.tv_yp.setText("-/-");
                    }
                    // Same choice between op and corners as in the other branch, but nothing is
                    // hidden first and a null status has no branch of its own.
                    if (bean.getStatus()!=null&&!bean.getStatus().equals("2")&&!bean.getStatus().equals("3")) {
                        holder.ll_score_corners.setVisibility(View.GONE);
                        holder.tv_op.setVisibility(View.VISIBLE);
                        if (bean.getOdds().getOp() != null && !TextUtils.isEmpty(bean.getOdds().getOp().getO1())
                                && !TextUtils.isEmpty(bean.getOdds().getOp().getO2()) && !TextUtils.isEmpty(bean.getOdds().getOp().getO3())) {

                            String o1 = resultStr2(bean.getOdds().getOp().getO1(),"#.00");
                            String o2 = resultStr2(bean.getOdds().getOp().getO2(),"#.00");
                            String o3 = resultStr2(bean.getOdds().getOp().getO3(),"#.00");

                            holder.tv_op.setText(o1 + "  " + o2+"  "+o3);
                        } else {
                            holder.tv_op.setText("-/-/-");
                        }
                    }else if (bean.getStatus()!=null) {

                        holder.ll_score_corners.setVisibility(View.VISIBLE);
                        holder.tv_op.setVisibility(View.GONE);

                        if (bean.getCorner_ft() != null) {//全场
                            holder.tv_score_all_corner.setText(bean.getCorner_ft().getHome() + ":" + bean.getCorner_ft().getAway());
                        } else {
                            holder.tv_score_all_corner.setText("-:-");
                        }
                        if (bean.getCorner_ht() != null) {//半场
                            holder.tv_score_corner.setText("("+bean.getCorner_ht().getHome() + ":" + bean.getCorner_ht().getAway()+")");
                        } else {
                            holder.tv_score_corner.setText("(-:-)");
                        }
                    }
                } else {
                    holder.tv_yp.setText("-/-");
                    holder.tv_op.setText("-/-/-");
                }


                teamName(holder.leftName,bean.getHome_name());
                teamName(holder.rightName,bean.getAway_name());

                // setTextViewSim hides empty or zero badges with GONE rather than INVISIBLE, so
                // they give up their layout space.
                setTextViewSim(holder.leftRedCard, bean.getHome_team_rc(), bean.getStatus(), 1);
                setTextViewSim(holder.leftYellowCard, bean.getHome_team_yc(), bean.getStatus(), 0);
                setTextViewSim(holder.rightRedCard, bean.getAway_team_rc(), bean.getStatus(), 1);
                setTextViewSim(holder.rightYellowCard, bean.getAway_team_yc(), bean.getStatus(), 0);

                holder.unknowText.setVisibility(View.VISIBLE);
                setScoreTextView(holder.unknowText, bean.getScore_2());

                scoreDeal(bean,holder.tv_score_deal);

                // The animation is loaded, but setScoreTime3 receives null for both the icon and
                // the animation in this layout, so nothing spins.
                final Animation score_circle = AnimationUtils.loadAnimation(context, R.anim.fb_spin);
                score_circle.setInterpolator(new LinearInterpolator());
                // matchTime starts hidden and is shown only for status "1" and "2", each time
                // formatted as HH:mm.
                holder.matchTime.setVisibility(View.GONE);

                holder.tv_zhenrong.setVisibility(View.GONE);
                holder.matchTime.setTextColor(context.getResources().getColor(ThemeSwitchUtils.getFontColor2()));

                if ("1".equals(bean.getStatus())) {//未开始
                    holder.matchTime.setText(Tools.getStringToStr(bean.getMatch_time(), "yyyy-MM-dd HH:mm:ss","HH:mm"));
                    holder.matchTime.setVisibility(View.VISIBLE);
                    holder.matchState.setVisibility(View.GONE);
                    holder.tv_minute_tag.setVisibility(View.GONE);
                    holder.matchResult.setTextColor(context.getResources().getColor(ThemeSwitchUtils.getFontColor2()));
                    holder.matchResult.setText("VS");

                    if (!TextUtils.isEmpty(bean.getIs_line_up())&&!bean.getIs_line_up().equals("0")) {
                        holder.tv_zhenrong.setVisibility(View.VISIBLE);
                    }

                    isWangchang(false);
                } else {

                    holder.matchState.setVisibility(View.VISIBLE);

                    if ("3".equals(bean.getStatus())) {//进行中

                        setScoreTime3(bean, holder.matchState, null, null, holder.unknowText);
                        holder.matchResult.setTextColor(0xff69982e);
                        isWangchang(false);

                    } else if ("2".equals(bean.getStatus())) {

                        isWangchang(true);
                        holder.matchResult.setTextColor(context.getResources().getColor(R.color.score_num));

                        holder.matchTime.setText(Tools.getStringToStr(bean.getMatch_time(), "yyyy-MM-dd HH:mm:ss","HH:mm"));
                        holder.matchTime.setVisibility(View.VISIBLE);

                        // Both arms hide matchState, so _type does not affect it in this layout.
                        if (_type==1) {
                            holder.matchState.setVisibility(View.GONE);
                        }else{
                            holder.matchState.setVisibility(View.GONE);
                        }

                    } else {
                        holder.matchResult.setTextColor(0xff69982e);

                        isWangchang(false);
                        if ("4".equals(bean.getStatus()) || "5".equals(bean.getStatus())||"6".equals(bean.getStatus())) {
                            holder.matchState.setText("");
                        } else {
                            holder.matchState.setText(bean.getStatus_txt());
                        }
                    }


                    if ("4".equals(bean.getStatus()) || "5".equals(bean.getStatus())||"6".equals(bean.getStatus())) {
                        holder.matchResult.setTextColor(context.getResources().getColor(R.color.score_num));
                        holder.matchResult.setText(bean.getStatus_txt());
                    } else {
                        // The whole score string is shown unsplit; for example, "2:1".
                        if (bean.getStatus().equals("2")) {
                            holder.matchResult.setText(bean.getScore());
                        }else if(bean.getMatch_period()!=null&&bean.getMatch_period().equals("PS")) {
                            holder.matchResult.setText(bean.getScore_4());
                        } else {
                            // Past minute 90 the text is score_3 minus score for each side, joined
                            // by ':'. For example, "1:1" and "2:1" give "1:0".
                            if (Double.parseDouble(bean.getMinute())>90) {//用加时比分算
                                String score_t = bean.getScore().substring(0, bean.getScore().indexOf(":"));
                                String score_a = bean.getScore().substring(bean.getScore().lastIndexOf(":")+1);
                                String socre_add_t=bean.getScore_3().substring(0, bean.getScore_3().indexOf(":"));
                                String socre_add_a=bean.getScore_3().substring(bean.getScore_3().lastIndexOf(":")+1);
                                int score_t_aggr = 0;
                                int score_a_aggr = 0;
                                if (StrUtil.isNotEmpty(score_t)&&StrUtil.isNotEmpty(score_a)) {
                                    score_t_aggr =StrUtil.toInt(socre_add_t)-StrUtil.toInt(score_t);
                                    score_a_aggr = StrUtil.toInt(socre_add_a)-StrUtil.toInt(score_a);
                                }

                                holder.matchResult.setText(score_t_aggr+":"+score_a_aggr);
                            }else{
                                holder.matchResult.setText(bean.getScore());
                            }

                        }
                    }

                }

                // Unlike the other layout, "半场" is part of the same condition, and only the minute
                // tag blinks here; there is no spinner to start or stop.
                if ("3".equals(bean.getStatus())&&!("加时半场").equals(holder.matchState.getText())&&!("点").equals(holder.matchState.getText())&&!("加时赛前").equals(holder.matchState.getText())&&!"半场".equals(holder.matchState.getText())) {
                    holder.tv_minute_tag.setVisibility(View.VISIBLE);
                    final Animation alpha_minute = AnimationUtils.loadAnimation(context, R.anim.alpha_minute);
                    holder.tv_minute_tag.startAnimation(alpha_minute);
                } else {
                    holder.tv_minute_tag.setAnimation(null);
                    holder.tv_minute_tag.setVisibility(View.GONE);
                }

                // Same login-then-follow flow as in the other branch.
                holder.favImg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (PersonSharePreference.isLogInState(context)) {
                            favMatch(bean);
                        } else {
                            LoginActivity.show((Activity) context, new LoginActivity.LoginCallback() {
                                @Override
                                public void success() {
                                    ((Activity) context).runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            favMatch(bean);
                                        }
                                    });
                                }

                                @Override
                                public void onFail() {

                                }
                            });
                        }
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return convertView;
    }

    /**
     * Sets the name and picks a size from its character count: more than 9 gives 9dip, exactly 9
     * gives 10dip, 7 or 8 gives 11dip, and 6 or fewer gives 14dip. For example, an 8-character
     * name gets 11dip. An empty or null name changes neither text nor size.
     */
    private void teamName(TextView tv,String team_name){

        if(StrUtil.isNotEmpty(team_name)) {
            tv.setText(team_name);
            if (team_name.length()>9) {
                tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 9);
            }else if (team_name.length()>8) {
                tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10);
            }else if (team_name.length()>6) {
                tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11);
            }else {
                tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
            }
        }
    }

	/**
	 * Toggles follow for the bean's gsm match id. If strs holds the id, the method calls
	 * FocusMatch with method 2 and removes the id; otherwise it calls FocusMatch with method 1 and
	 * adds the id. Both calls pass type 2. The list and the icon change before the request has
	 * finished.
	 */
	private void favMatch(ScoreBean bean){
		if (bean.getIs_virtual()!=null) {
			if (bean.getIs_virtual().equals("1")) {

			}
		}
		if (strs.contains(bean.getGsm_match_id())) {
			FocusMatch(2, 2,bean.getGsm_match_id());
			// indexOf finds the first occurrence, and remove(int) drops exactly that one entry.
			int i = strs.indexOf(bean.getGsm_match_id());
			strs.remove(i);
			// The icon set here is score_out, while a rebind of an unfollowed row uses
			// scro_guanzhu1; the notifyDataSetChanged in FocusMatch triggers that rebind.
			holder.favImg.setImageResource(R.drawable.score_out);
		}else{
			FocusMatch(2, 1, bean.getGsm_match_id());
			strs.add(bean.getGsm_match_id());
			holder.favImg.setImageResource(R.drawable.score_in);
		}
	}



    /**
     * Switches the row held in holder between the status "2" look (true) and the look for every
     * other state (false). With true, the follow icon is shown only for _type 4, ll_caiguo is
     * shown, tv_op is hidden, tv_yp is shown only when getScoreDisplay() is true, and rl_time is
     * hidden. With false, ll_caiguo is hidden, the follow icon, rl_time and tv_yp are shown, and
     * tv_op is shown only while ll_score_corners is GONE.
     */
    private void isWangchang(boolean isWangchang){
        if (isWangchang) {
            if (_type==4) {
                holder.favImg.setVisibility(View.VISIBLE);
            }else{
                holder.favImg.setVisibility(View.GONE);
            }

            if (holder.ll_caiguo!=null) {
                holder.ll_caiguo.setVisibility(View.VISIBLE);
            }

            if(PersonSharePreference.getScoreDisplay()){
                holder.tv_op.setVisibility(View.GONE);

                holder.tv_yp.setVisibility(View.VISIBLE);

            }else {
                holder.tv_op.setVisibility(View.GONE);

                holder.tv_yp.setVisibility(View.GONE);
            }

            if (holder.rl_time!=null) {
                holder.rl_time.setVisibility(View.GONE);
            }
        } else {
            if (holder.ll_caiguo!=null) {
                holder.ll_caiguo.setVisibility(View.GONE);
            }
            holder.favImg.setVisibility(View.VISIBLE);

            if (holder.rl_time!=null) {
                holder.rl_time.setVisibility(View.VISIBLE);
            }

            if (holder.ll_score_corners!=null&&holder.ll_score_corners.getVisibility() == View.GONE) {
                holder.tv_op.setVisibility(View.VISIBLE);
            }else{
                holder.tv_op.setVisibility(View.GONE);
            }

            holder.tv_yp.setVisibility(View.VISIBLE);
        }
    }

    /**
     * An empty or null value becomes "-"; any other text is returned unchanged.
     */
    private String resultStr(String str){
        if (TextUtils.isEmpty(str)) {
            return "-";
        }else{
            return str;
        }
    }

    /**
     * Parses the text as a double and formats it with the given DecimalFormat pattern, using the
     * default locale's separators. Empty or unparsable text gives "-". With "#.00", "2.5" gives
     * "2.50" and "0.9" gives ".90", because '#' allows zero integer digits.
     */
    private String resultStr2(String str,String pattern){
        if (TextUtils.isEmpty(str)) {
            return "-";
        }else{
            try {
                double odds = Double.parseDouble(str);
                DecimalFormat df = new DecimalFormat(pattern);
                return df.format(odds);
            }catch (Exception e){
                e.printStackTrace();
            }
            return "-";
        }
    }

    /**
     * An empty, null or "0" value hides the view with INVISIBLE, which keeps its space. Otherwise
     * the value is shown as is in the full layout and wrapped in parentheses in the other; for
     * example, "1:0" becomes "(1:0)".
     */
    private void setScoreTextView(TextView unknowText, String score_2) {
        if (!TextUtils.isEmpty(score_2)) {
            if ("0".equals(score_2)) {
                unknowText.setVisibility(View.INVISIBLE);
            } else {
                unknowText.setVisibility(View.VISIBLE);
                if(PersonSharePreference.getScoreDisplay()){
                    unknowText.setText("("+score_2+")");
                }else{
                    unknowText.setText(score_2);
                }
            }

        } else {
            unknowText.setVisibility(View.INVISIBLE);
        }
    }


    /**
     * The card count is shown unless it is empty or "0", or the match status is "1" (not
     * started). Hidden badges stay INVISIBLE, so they keep their layout space.
     */
    private void setTextView(TextView result, String count, String status, int s) {
        if (!TextUtils.isEmpty(count)) {
            if ("0".equals(count)) {
                result.setVisibility(View.INVISIBLE);
            } else if (status != null && status.equals("1")) {
                result.setVisibility(View.INVISIBLE);
            } else {
                result.setVisibility(View.VISIBLE);
                result.setText(count);
            }

        } else {
            result.setVisibility(View.INVISIBLE);
        }
        // The background is rebuilt on every call as a rectangle with 1dp corners. It uses
        // score_num when s is 1 and score_yellow_bg otherwise, whatever the visibility.
        int radius = DeviceUtil.dip2px(1);
        int color = 0;
        if (s == 1) {
            color = StrUtil.getResoucesColor(context, R.color.score_num);
        } else {
            color = StrUtil.getResoucesColor(context, R.color.score_yellow_bg);
        }
        GradientDrawable ly = new GradientDrawable();
        ly.setColor(color);
        ly.setCornerRadius(radius);
        result.setBackgroundDrawable(ly);
    }



    /**
     * Uses the same rules and background as setTextView, except that hidden badges use GONE and
     * give up their layout space.
     */
    private void setTextViewSim(TextView result, String count, String status, int s) {
        if (!TextUtils.isEmpty(count)) {
            if ("0".equals(count)) {
                result.setVisibility(View.GONE);
            } else if (status != null && status.equals("1")) {
                result.setVisibility(View.GONE);
            } else {
                result.setVisibility(View.VISIBLE);
                result.setText(count);
            }

        } else {
            result.setVisibility(View.GONE);
        }
        int radius = DeviceUtil.dip2px(1);
        int color = 0;
        if (s == 1) {
            color = StrUtil.getResoucesColor(context, R.color.score_num);
        } else {
            color = StrUtil.getResoucesColor(context, R.color.score_yellow_bg);
        }
        GradientDrawable ly = new GradientDrawable();
        ly.setColor(color);
        ly.setCornerRadius(radius);
        result.setBackgroundDrawable(ly);
    }




    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Every child row reports itself as selectable, so the list delivers child clicks for all
        // of them.
        return true;
    }

    /**
     * Builds the JSON body for the follow request and POSTs it to SCORE_INTEREST_URL. type and
     * method are added only when positive, match_id only when non-empty, user_id always, and
     * expires only when the push-time text is non-empty. For example, following with "3天" sends
     * type 2, method 1, the match id, the user id and expires 3.
     */
    private void FocusMatch(int type, final int method, String match_id) {
        JSONObject jsonObject = new JSONObject();
        try {
            if (type > 0) {
                jsonObject.put("type", type);
            }
            if (method > 0) {
                jsonObject.put("method", method);
            }
            if (!TextUtils.isEmpty(match_id)) {
                jsonObject.put("match_id", match_id);
            }
            jsonObject.put("user_id", PersonSharePreference.getUserLogInId());
            // The push-time text picks the expiry in days: "1天" gives 1, "3天" gives 3, "1周" gives
            // 7 and "1个月" gives 30.
            String str = PersonSharePreference.getPushTimeText();
            int expires = 1;
            if ("1天".equals(str)) {
                expires = 1;
            } else if ("3天".equals(str)) {
                expires = 3;
            } else if ("1周".equals(str)) {
                expires = 7;
            } else if ("1个月".equals(str)) {
                expires = 30;
            } else {
                // "永久" and any other value mean no expiry
                expires = -1;
            }
            if (!TextUtils.isEmpty(str)) {
                jsonObject.put("expires", expires);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        VolleyTask volleyTask = new VolleyTask(context, AppIntefaceUrlConfig.SCORE_INTEREST_URL);
        volleyTask.initPOST(jsonObject, true, new DataTaskListener() {

            // The reply is read into BaseBean with Jackson. Only msg_code "9004" shows the follow
            // or unfollow tip and posts "focus_mothod_1" or "focus_mothod_2" on EventBus. Any
            // other code shows the failure tip that matches the method. Parse errors are only
            // logged.
            @Override
            public void success(String result) {
                try {
                    BaseBean baseBean = new ObjectMapper().readValue(
                            result, BaseBean.class);
                    if (baseBean.getMsg_code().equals("9004")) {
                        if (method == 1) {
                            Tips.showTips((Activity) context, "已关注成功");
                        } else {
                            Tips.showTips((Activity) context, "已取消关注");
                        }

                        EventBus.getDefault().post("focus_mothod_" + method);
                    } else {
                        if (method == 1) {
                            Tips.showTips((Activity) context, "关注失败");
                        } else {
                            Tips.showTips((Activity) context, "取消关注失败");
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void fail(VolleyTaskError error) {
                // A network failure is only logged; no tip is shown.
                error.printStackTrace();
            }
        });
        // Runs as soon as the request is queued, not inside the callback, so rows rebind from the
        // already-updated strs before the server answers.
        notifyDataSetChanged();
    }

    /**
     * Returns a colour resource id. Four fixed league names map to league_name_color1 to 4.
     * Otherwise reds equal to 1 gives color5, a non-empty id gives color6, and everything else
     * gives color7. The league test comes first, so a listed league never reaches the reds check.
     */
    private int getItemColor(String leagueName,int reds,String id){
        int colorId = 0;
        if("英超".equals(leagueName)){
            colorId = R.color.league_name_color1;
        }else if("意甲".equals(leagueName)){
            colorId = R.color.league_name_color2;
        }else if("西甲".equals(leagueName)){
            colorId = R.color.league_name_color3;
        }else if("德甲".equals(leagueName)){
            colorId = R.color.league_name_color4;
        }else{
            if(reds==1){
                colorId = R.color.league_name_color5;
            }else{
                if(!TextUtils.isEmpty(id)){
                    colorId = R.color.league_name_color6;
                }else{
                    colorId = R.color.league_name_color7;
                }
            }
        }
        return colorId;
    }

    /**
     * initAdvertising reassigns both fields on every call, so they always refer to the row bound
     * most recently.
     */
    private AdvertView adv_view;
    private View bottom_null_view1;

    /**
     * Shows the bean's advert when its advertise id is non-empty. It copies img into image and
     * is_close into show, then calls setImageScore with the match id and 30 when img_type is "1",
     * or 23 otherwise. Without an advert, both adv_view and bottom_null_view1 are hidden.
     * StrUtil.hideView is applied to adv_view in both cases.
     */
    private void initAdvertising(View view,final ScoreBean bean) {

        adv_view = (AdvertView) view.findViewById(R.id.adv_view);
        bottom_null_view1 = view.findViewById(R.id.bottom_null_view1);
        final BanBean advertBean = bean.getAdvertise();
        if (advertBean!=null&&!TextUtils.isEmpty(advertBean.getAdvertise_id())) {
            advertBean.setImage(advertBean.getImg());
            advertBean.setShow(advertBean.getIs_close());
            adv_view.setVisibility(View.VISIBLE);

            if (!TextUtils.isEmpty(advertBean.getImg_type())&&advertBean.getImg_type().equals("1")) {
                adv_view.setImageScore((Activity)context,advertBean,30,0,bean.getGsm_match_id());
            }else{
                adv_view.setImageScore((Activity)context,advertBean,23,0,bean.getGsm_match_id());
            }

            adv_view.setTabsOnClickLinstener(new AdvertView.MyViewOnClickLinstener() {
                @Override
                public void onMyClick(int id) {
                    // Closing the advert stores false under its id in AppMain's scoreguanggao_show
                    // map and clears the bean's id. The rebind from notifyDataSetChanged then
                    // takes the no-advert branch for this row.
                    if (id==adv_view.getIv_adv_close().getId()) {
                        AppMain.getApp().getScoreguanggao_show().put(advertBean.getAdvertise_id(), (Boolean)false);
                        advertBean.setAdvertise_id("");
                        notifyDataSetChanged();
                    }
                }
            });
        }else{
            adv_view.setVisibility(View.GONE);
            bottom_null_view1.setVisibility(View.GONE);
        }

        StrUtil.hideView(adv_view);
    }



    /**
     * Builds a summary in which every part ends in " , ". A second-leg score adds a "首回合" part,
     * plus a "两回合" total when score exists. Otherwise, in-progress rows past 90 add a "90分钟" part.
     * Extra-time, penalty and winner parts follow in that order, depending on status.
     */
    private String getScoreStats(ScoreBean bean){
        StringBuffer sBuffer = new StringBuffer();
        if (StrUtil.isNotEmpty(bean.getSecond_aggr_match_score())) {

            if (StrUtil.isNotEmpty(bean.getScore())) {
                sBuffer.append("首回合 [");
                sBuffer.append(bean.getSecond_aggr_match_score());
                sBuffer.append("] , ");

                // Both scores are trimmed, split on ':' and summed per side; for example, score
                // "2:1" and second-leg "1:1" give "两回合 [3:2] , ". A score without ':' has no index
                // 1, and the exception reaches getChildView's catch.
                String [] score1 = bean.getScore().trim().split(":");
                String [] score2 = bean.getSecond_aggr_match_score().trim().split(":");
                int score_t_aggr0 = StrUtil.toInt(score1[0]);
                int score_t_aggr1 = StrUtil.toInt(score2[0]);

                int score_t_aggr = score_t_aggr0+score_t_aggr1;

                int score_a_aggr0 = StrUtil.toInt(score1[1]);
                int score_a_aggr1 = StrUtil.toInt(score2[1]);

                int score_a_aggr = score_a_aggr0+score_a_aggr1;
                sBuffer.append("两回合 ["+score_t_aggr+":"+score_a_aggr+"] , ");
            }else{
                sBuffer.append("首回合 [");
                sBuffer.append(bean.getSecond_aggr_match_score());
                sBuffer.append("] , ");
            }
        }else{
            // The && skips parsing the minute unless status is "3", so rows in other states never
            // parse it here.
            if ("3".equals(bean.getStatus())&&Double.parseDouble(bean.getMinute())>90) {
                sBuffer.append("90分钟 [");
                sBuffer.append(bean.getScore());
                sBuffer.append("] , ");
            }
        }

        // When status is "2", the || skips the match_period check. Extra-time goals are score_3
        // minus score per side; for example, "1:1" and "3:2" give "加时 [2:1] , ".
        if (!TextUtils.isEmpty(bean.getScore())&&!TextUtils.isEmpty(bean.getScore_3())&&(bean.getStatus().equals("2")||bean.getMatch_period().equals("PS"))) {
            String [] score1 = bean.getScore().trim().split(":");
            String [] score3 = bean.getScore_3().trim().split(":");

            int  score_t_aggr=StrUtil.toInt(score3[0])-StrUtil.toInt(score1[0]);
            int score_a_aggr = StrUtil.toInt(score3[1])-StrUtil.toInt(score1[1]);
            sBuffer.append("加时 [");
            sBuffer.append(score_t_aggr+":"+score_a_aggr);
            sBuffer.append("] , ");
        }

        // Penalty and winner parts are added only for status "2", and the winner text is added
        // without brackets.
        if (!TextUtils.isEmpty(bean.getScore_4())&&bean.getStatus().equals("2")) {
            sBuffer.append("点球 [");
            sBuffer.append(bean.getScore_4());
            sBuffer.append("] , ");
        }

        if ("2".equals(bean.getStatus())&&StrUtil.isNotEmpty(bean.getWho_winer())) {
            sBuffer.append(bean.getWho_winer()+" , ");
        }

        return sBuffer.toString();
    }

    /**
     * Calls getScoreStats, trims the trailing separator, shows or hides the view, and colours the
     * bracketed score after each known label with score_num. The text is set even when it is
     * empty, which clears a recycled value.
     */
    private void scoreDeal(ScoreBean bean,TextView tv_score_deal){
        String str = getScoreStats(bean);
        if(StrUtil.isNotEmpty(str)){
            // Every part appended by getScoreStats ends in " , ". Cutting two characters leaves
            // one trailing space. For example, "点球 [4:3] , " becomes "点球 [4:3] ".
            str = str.substring(0,str.length()-2);
            tv_score_deal.setVisibility(View.VISIBLE);
        }else{
            tv_score_deal.setVisibility(View.GONE);
        }
        // For each label that is found, the span runs from the first '[' after it to the first ']'
        // after it, inclusive. For example, in "首回合 [1:1] , 两回合 [3:2] " both bracketed scores are
        // coloured.
        SpannableString ss = new SpannableString(str);
        int regularTimeIndex = str.indexOf("90分钟");
        int extraTimeIndex = str.indexOf("加时");
        int firstLegIndex = str.indexOf("首回合");
        int twoLegsIndex = str.indexOf("两回合");
        int penaltiesIndex = str.indexOf("点球");
        if(regularTimeIndex!=-1) {
            ss.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.score_num)), str.indexOf("[",regularTimeIndex), str.indexOf("]",regularTimeIndex)+1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        if(extraTimeIndex!=-1) {
            ss.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.score_num)), str.indexOf("[",extraTimeIndex), str.indexOf("]",extraTimeIndex)+1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        if(firstLegIndex!=-1) {
            ss.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.score_num)), str.indexOf("[",firstLegIndex), str.indexOf("]",firstLegIndex)+1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        if(twoLegsIndex!=-1) {
            ss.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.score_num)), str.indexOf("[",twoLegsIndex), str.indexOf("]",twoLegsIndex)+1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if(penaltiesIndex!=-1) {
            ss.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.score_num)), str.indexOf("[",penaltiesIndex), str.indexOf("]",penaltiesIndex)+1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        tv_score_deal.setText(ss);
    }

    /**
     * Writes the live period or minute into result for in-progress rows. It starts the spin only
     * when an image view is passed; the other layout passes null. Specific periods map to fixed
     * labels, and "E1" at 105 or "E2" at 120 get a two-colour "加 " prefix from
     * StrUtil.setSpannableStringColor. Otherwise the minute is shown, with the same prefix when it
     * exceeds 90, for example "93".
     */
    private void setScoreTime3(ScoreBean scoreBean, TextView result,ImageView iv_scroe_animation, Animation score_circle, TextView unknowText) {
        if (iv_scroe_animation!=null) {
            iv_scroe_animation.setVisibility(View.VISIBLE);
            iv_scroe_animation.startAnimation(score_circle);
        }

        // Bold is cleared first because only the "PS" branch sets it, and the view may be recycled
        // from such a row.
        result.getPaint().setFakeBoldText(false);
        if ("HT".equals(scoreBean.getMatch_period())) {// 半場
            result.setText("半场");
        } else if ("2H".equals(scoreBean.getMatch_period()) && "90".equals(scoreBean.getMinute())) {// 下半場
            result.setText("90+");
        } else if ("1H".equals(scoreBean.getMatch_period()) && "45".equals(scoreBean.getMinute())) {// 上半場
            result.setText("45+");
        } else if ("E1".equals(scoreBean.getMatch_period()) && "105".equals(scoreBean.getMinute())) {// 加時上半場
            result.setText(StrUtil.setSpannableStringColor(context,"加 ",R.color.score_num,"105+",R.color.score_time,2));
        } else if ("E2".equals(scoreBean.getMatch_period()) && "120".equals(scoreBean.getMinute())) {// 加時下半場
            result.setText(StrUtil.setSpannableStringColor(context,"加 ",R.color.score_num,"120+",R.color.score_time,2));
        } else if ("EH".equals(scoreBean.getMatch_period())) {// 加時半場
            result.setText("加时半场");
        }else if ("EB".equals(scoreBean.getMatch_period())) {
            result.setText("加时赛前");
        } else if ("PS".equals(scoreBean.getMatch_period())) {

            result.setText("点");
            result.setTextColor(context.getResources().getColor(R.color.score_num));
            result.getPaint().setFakeBoldText(true);
        }else {
            // The minute must parse as a double; null or non-numeric text throws to getChildView's
            // catch.
            if (Double.parseDouble(scoreBean.getMinute())>90) {

                result.setText(StrUtil.setSpannableStringColor(context,"加 ",R.color.score_num,scoreBean.getMinute(),R.color.score_time,2));
            }else{
                result.setText(scoreBean.getMinute());
                result.setTextColor(context.getResources().getColor(R.color.score_time));
            }
        }



        // For penalties, or minutes past 90, the score_2 view is hidden. This overrides
        // setScoreTextView, which runs earlier in getChildView.
        if ("PS".equals(scoreBean.getMatch_period())||Double.parseDouble(scoreBean.getMinute())>90) {
            unknowText.setVisibility(View.INVISIBLE);
        }

    }

    /**
     * Holds the group title view so that recycled group rows skip findViewById.
     */
    class GroupViewHolder {
        TextView tv_group_name;

    }

    /**
     * Caches every widget that getChildView looks up. Fields whose ids are absent from the
     * inflated layout hold null.
     */
    class ViewHolder {
        ImageView favImg;
        TextView cupName;
        TextView group_name;
        TextView matchTime;
        TextView leftName;
        TextView rightName;
        TextView leftRedCard;
        TextView rightRedCard;
        TextView leftYellowCard;
        TextView rightYellowCard;
        TextView matchState;
        TextView matchResult;
        TextView matchResult0;
        TextView matchResult1;
        TextView unknowText;
        View nullView;
        View bottom_null_view;
        LinearLayout ll_caiguo;
        LinearLayout ll_odds_view;
        TextView tv_odd_yp_o1, tv_odd_yp_o2, tv_odd_yp_o3;
        TextView tv_odd_op_o1, tv_odd_op_o2, tv_odd_op_o3;
        TextView tv_final_result, tv_new, tv_op,tv_yp;
        ImageView iv_score_tv,iv_bifen_fav,iv_train_fav;
        TextView tv_minute_tag,tv_score_detail_round;
        RelativeLayout rlLiveItem;
       TextView tvLiveItem;

        TextView tv_score_o1, tv_score_o2, tv_score_o3, tv_score_o4, tv_score_o5, tv_score_o6, tv_score_o7;
        TextView tv_score_y1, tv_score_y2, tv_score_y2_1,tv_score_y3, tv_score_y4, tv_score_y5, tv_score_y6, tv_score_y7;
        TextView tv_macth_comment;
        RelativeLayout rl_time;
        ImageView im_zuqiu;
        View view_item_color;

        TextView tv_home_team_rank,tv_away_team_rank,tv_zhenrong,tv_score_deal;
        TextView tv_home_win_probability,tv_draw_probability,tv_away_win_probability;
        TextView tv_home_win,tv_draw_win,tv_away_win;
        LinearLayout ll_score_corners,rl_gaosi;
        TextView tv_score_all_corner,tv_score_corner;


    }

}
