/*
 * Binds a list of dated match groups (ScoreGroupBean, each holding a list of ScoreBean) into an
 * expandable list. Each group header shows a date, a weekday and a match count, and each child row
 * shows one match. getChildView inflates a full or a simple row layout depending on
 * PersonSharePreference.getScoreDisplay(), then fills it through helpers for team names, cards,
 * in-play time, odds, the aggregate summary and an advert. The field holder is reassigned on every
 * child bind, and isWangchang and favMatch act on whatever it holds at that moment. Followed
 * matches are tracked in strs, which favMatch toggles and FocusMatch reports to the server before
 * refreshing the list.
 */
package com.braravex.zqmf.activity.score.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.GradientDrawable;
import android.text.Spannable;
import android.text.SpannableString;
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
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Group ids are group positions and child ids are child positions, and hasStableIds reports false,
 * so the list does not keep views keyed to a given match across data changes.
 */
public class ConcernLeagueAdapter extends BaseExpandableListAdapter {

    private LayoutInflater inflater;
    /**
     * Used for inflation, resources, image loading and the server request, and cast to Activity
     * for login, tips and adverts, so callers must pass an Activity.
     */
    private Context context;
    private Activity activity;
    /**
     * The constructors store dataList here when it is not null; otherwise this list stays empty.
     */
    private ArrayList<ScoreGroupBean> list = new ArrayList<ScoreGroupBean>();
    /**
     * Shared between getChildView and the helpers isWangchang and favMatch, which read it instead
     * of taking a parameter. Every child bind overwrites it with the holder of the row being
     * bound.
     */
    ViewHolder holder;
    private AnimationDrawable animationDrawable;
    /**
     * Computed once when the adapter is built, as DeviceUtil's dp width multiplied by its density.
     * For example, 360 times 3.0 gives 1080.
     */
    private float width = DeviceUtil.getScreenDpWidth() * DeviceUtil.getScreenDensity();
    /**
     * Set only by the four-argument constructor. When true, each group header also shows the
     * group's round after the count.
     */
    private boolean flag;
    /**
     * The gsm_match_id values that this adapter treats as followed. It starts empty and only
     * favMatch changes it. Each bind picks the follow icon from strs.contains, so the icons follow
     * this list after every notifyDataSetChanged.
     */
    private List<String> strs = new ArrayList<String>();
    /**
     * Overwritten by initAdvertising on every child bind with the advert view of that row. The
     * close listener reads this field when it is clicked, not when it is created.
     */
    private AdvertView adv_view;
    private View bottom_null_view1;
    Map<String, String> NewMaps = new HashMap<>();

    /**
     * Stays 0 with the two-argument constructor. The value 1 makes finished matches show "(完)" in
     * the full layout, and 4 keeps the follow icon visible on finished rows.
     */
    private int _type;

    /**
     * The adapter keeps a reference to dataList itself rather than a copy. A caller that edits
     * that list must call notifyDataSetChanged for the change to show.
     */
    public ConcernLeagueAdapter(ArrayList<ScoreGroupBean> dataList, Context context) {
        this.context = context;
        if (dataList != null) {
            list = dataList;
        }
        // The inflater comes from the given context, so rows take that context's theme.
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Same as the two-argument form, plus the _type display mode.
     */
    public ConcernLeagueAdapter(ArrayList<ScoreGroupBean> dataList, Context context, int type) {
        this.context = context;
        if (dataList != null) {
            list = dataList;
        }
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        _type = type;
    }

    /**
     * Same as the three-argument form, plus flag, which adds the round to group headers.
     */
    public ConcernLeagueAdapter(ArrayList<ScoreGroupBean> dataList, Context context, boolean flag, int type) {
        this.context = context;
        if (dataList != null) {
            list = dataList;
        }
        this.flag = flag;
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        _type = type;
    }

    @Override
    public int getGroupCount() {
        return list.size();
    }

    /**
     * Returns the size of the group's data list, or 0 when the adapter holds no groups.
     */
    @Override
    public int getChildrenCount(int groupPosition) {
        if (list != null && list.size() > 0) {
            return list.get(groupPosition).getData().size();
        }
        return 0;
    }

    /**
     * An index past the end does not throw. The exception is caught and a new, empty
     * ScoreGroupBean is returned.
     */
    @Override
    public Object getGroup(int groupPosition) {
        try {
            return list.get(groupPosition);
        } catch (Exception e) {
            return new ScoreGroupBean();
        }
    }

    /**
     * Returns null when there are no groups or when the group's data is null or empty. An
     * out-of-range group or child index is caught and yields a new ScoreBean instead.
     */
    @Override
    public Object getChild(int groupPosition, int childPosition) {
        try {
            if (list == null || list.size() <= 0 || list.get(groupPosition).getData() == null || list.get(groupPosition).getData().size() <= 0) {
                return null;
            }
            return list.get(groupPosition).getData().get(childPosition);
        } catch (Exception e) {
            return new ScoreBean();
        }
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * Reuses convertView through a GroupViewHolder stored as its tag. Any failure while filling
     * the header is caught, and the view is returned with whatever text it already held.
     */
    @Override
    public View getGroupView(int groupPosition, boolean isExpanded,
                             View convertView, ViewGroup parent) {
        GroupViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new GroupViewHolder();
            convertView = inflater.inflate(R.layout.match_group_item_simple, parent, false);
            viewHolder.tv_group_name = (TextView) convertView.findViewById(R.id.tv_match_group_name);
            convertView.setTag(viewHolder);
        } else {
            try {
                viewHolder = (GroupViewHolder) convertView.getTag();
            } catch (Exception e) {
                e.printStackTrace();
                viewHolder = null;
            }
        }
        try {
            // A position past the end is clamped to the last group. For example, with 3 groups,
            // position 5 becomes 2. With no groups the index becomes -1, the get throws, and the
            // catch below handles it.
            if (groupPosition >= list.size()) {
                groupPosition = list.size() - 1;
            }
            ScoreGroupBean groupBean = list.get(groupPosition);
            // full_time is read with the pattern "yyyy-MM-dd HH:mm:ss" into a long. That long
            // feeds both Tools.mathTimeToWeekdays and Tools.getWeekStr, whose results are joined
            // by a space.
            long timeLong = Tools.getStringToLong(groupBean.getFull_time(), "yyyy-MM-dd HH:mm:ss");
            String dateStr = Tools.mathTimeToWeekdays(timeLong) + " " + Tools.getWeekStr(timeLong);
            // With 3 children, the header reads the date string followed by "(3)". When flag is
            // set, a space and the group's round are added after that.
            if (flag) {
                viewHolder.tv_group_name.setText(dateStr + "(" + getChildrenCount(groupPosition) + ") " + groupBean.getRound());
            } else {
                viewHolder.tv_group_name.setText(dateStr + "(" + getChildrenCount(groupPosition) + ")");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition,
                             boolean isLastChild, View convertView, ViewGroup parent) {
        //判断是否显示简版比分
        if (convertView == null) {
            // The choice between the two layouts is made only when a row is inflated. A recycled
            // convertView keeps the layout it was first inflated with, even if the preference has
            // changed since.
            holder = new ViewHolder();
            if (!PersonSharePreference.getScoreDisplay()) {
                convertView = inflater.inflate(
                        R.layout.score_detail_layout_item, null);
                Logger.i("-------全版----->");
            } else {
                convertView = inflater.inflate(
                        R.layout.score_detail_layout_item_sim, null);
                Logger.i("-------简版----->");
            }
            // Each lookup leaves its holder field null when the inflated layout has no such id.
            // isWangchang null-checks ll_caiguo, rl_time and ll_score_corners for that reason.
            holder.favImg = (ImageView) convertView.findViewById(R.id.fav_img);
            //赛事
            holder.cupName = (TextView) convertView.findViewById(R.id.cup_name);
            //赛事阶段
            holder.group_name = (TextView) convertView.findViewById(R.id.group_name);
            //比赛时间
            holder.matchTime = (TextView) convertView.findViewById(R.id.match_time);
            holder.leftName = (TextView) convertView.findViewById(R.id.left_name);
            holder.rightName = (TextView) convertView.findViewById(R.id.right_name);
            //left红牌
            holder.leftRedCard = (TextView) convertView.findViewById(R.id.left_red_card);
            //right红牌
            holder.rightRedCard = (TextView) convertView.findViewById(R.id.right_red_card);
            //left黄牌
            holder.leftYellowCard = (TextView) convertView.findViewById(R.id.left_yellow_card);
            //right黄牌
            holder.rightYellowCard = (TextView) convertView
                    .findViewById(R.id.right_yellow_card);
            //赛事状态
            holder.matchState = (TextView) convertView.findViewById(R.id.match_state);
            //比分数
            holder.matchResult = (TextView) convertView.findViewById(R.id.match_result);
            //主队进球数
            holder.matchResult0 = (TextView) convertView.findViewById(R.id.match_result0);
            //客队进球数
            holder.matchResult1 = (TextView) convertView
                    .findViewById(R.id.match_result1);
            holder.unknowText = (TextView) convertView.findViewById(R.id.unkonw_text);
            holder.tv_minute_tag = (TextView) convertView.findViewById(R.id.tv_minute_tag);
            //底部划线
            holder.bottom_null_view = convertView.findViewById(R.id.bottom_null_view);
            holder.tv_score_detail_round = (TextView) convertView.findViewById(R.id.tv_score_detail_round);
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

            //赛事颜色标签
            holder.view_item_color = convertView.findViewById(R.id.view_item_color);
            holder.ll_odds_view = (LinearLayout) convertView.findViewById(R.id.ll_odds_view);
            holder.tv_odd_yp_o1 = (TextView) convertView.findViewById(R.id.tv_odd_yp_o1);
            holder.tv_odd_yp_o2 = (TextView) convertView.findViewById(R.id.tv_odd_yp_o2);
            holder.tv_odd_yp_o3 = (TextView) convertView.findViewById(R.id.tv_odd_yp_o3);
            holder.tv_odd_op_o1 = (TextView) convertView.findViewById(R.id.tv_odd_op_o1);
            holder.tv_odd_op_o2 = (TextView) convertView.findViewById(R.id.tv_odd_op_o2);
            holder.tv_odd_op_o3 = (TextView) convertView.findViewById(R.id.tv_odd_op_o3);

            //最终赛果
            holder.tv_final_result = (TextView) convertView.findViewById(R.id.tv_final_result);

            holder.tv_new = (TextView) convertView.findViewById(R.id.tv_new);
            //op赔率
            holder.tv_op = (TextView) convertView.findViewById(R.id.tv_op);
            //yp赔率
            holder.tv_yp = (TextView) convertView.findViewById(R.id.tv_yp);

            holder.rl_time = (RelativeLayout) convertView.findViewById(R.id.rl_time);
            holder.im_zuqiu = (ImageView) convertView.findViewById(R.id.im_zuqiu);
            holder.tv_home_team_rank = (TextView) convertView.findViewById(R.id.tv_home_team_rank);
            holder.tv_away_team_rank = (TextView) convertView.findViewById(R.id.tv_away_team_rank);
            holder.rl_gaosi = (LinearLayout) convertView.findViewById(R.id.rl_gaosi);
            holder.tv_home_win_probability = (TextView) convertView.findViewById(R.id.tv_home_win_probability);
            holder.tv_draw_probability = (TextView) convertView.findViewById(R.id.tv_draw_probability);
            holder.tv_away_win_probability = (TextView) convertView.findViewById(R.id.tv_away_win_probability);
            holder.tv_home_win = (TextView) convertView.findViewById(R.id.tv_home_win);
            holder.tv_draw_win = (TextView) convertView.findViewById(R.id.tv_draw_win);
            holder.tv_away_win = (TextView) convertView.findViewById(R.id.tv_away_win);

            holder.ll_score_corners = (LinearLayout) convertView.findViewById(R.id.ll_score_corners);
            holder.tv_score_all_corner = (TextView) convertView.findViewById(R.id.tv_score_all_corner);
            holder.tv_score_corner = (TextView) convertView.findViewById(R.id.tv_score_corner);
            //阵容
            holder.tv_zhenrong = (TextView) convertView.findViewById(R.id.tv_zhenrong);
            holder.tv_score_deal = (TextView) convertView.findViewById(R.id.tv_score_deal);

            // The holder is stored as the tag so later binds of this recycled view can skip the
            // findViewById calls.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        //判断是简版还是全版
        if (!PersonSharePreference.getScoreDisplay()) {
            try {
                //判断比分是否为最后一个
                if (childPosition == getChildrenCount(groupPosition) - 1) {
                    holder.bottom_null_view.setVisibility(View.GONE);
                } else {
                    holder.bottom_null_view.setVisibility(View.VISIBLE);
                }
                final ScoreBean bean = list.get(groupPosition).getData()
                        .get(childPosition);
                // A null entry in the group's data returns the row unfilled, so it keeps the
                // content of its previous bind.
                if (bean == null) {
                    return convertView;
                } else {
                    // Both score halves are hidden first because rows are recycled. Only the
                    // branch that shows numeric scores makes them visible again.
                    holder.matchResult0.setVisibility(View.GONE);
                    holder.matchResult1.setVisibility(View.GONE);

                    initAdvertising(convertView, bean);

                    // The video icon shows only when is_video is "1" and this meta-data value is
                    // not found in AppConfig.strs_not_voide_mes. The icon image comes from a URL
                    // stored in preferences, with R.drawable.live as the fallback.
                    String AppChannel = StrUtil.getAppMetaData(context, "UMENG_CHANNEL");
                    if (!TextUtils.isEmpty(bean.getIs_video())
                            && bean.getIs_video().equals("1")) {
                        if (!StrUtil.contains(AppConfig.strs_not_voide_mes, AppChannel)) {
                            GlideImageUtil.getInstance().glideCircleLoadImage(context, PersonSharePreference.getStringMes(PersonSharePreference.live_icon), holder.iv_score_tv, 0, R.drawable.live);
                            holder.iv_score_tv.setVisibility(View.VISIBLE);
                        } else {
                            holder.iv_score_tv.setVisibility(View.GONE);
                        }
                    } else {
                        holder.iv_score_tv.setVisibility(View.GONE);
                    }
                    // When is_mf is "1", the icon URL comes from the fee preference if is_fee
                    // parses to more than 0, and from the plain preference otherwise.
                    if (bean.getIs_mf() != null && "1".equals(bean.getIs_mf())) {
                        if (!TextUtils.isEmpty(bean.getIs_fee()) && StrUtil.toInt(bean.getIs_fee()) > 0) {
                            GlideImageUtil.getInstance().glideCircleLoadImage(context, PersonSharePreference.getStringMes(PersonSharePreference.zqmf_fee_icon), holder.iv_bifen_fav, 0, R.drawable.live);
                        } else {
                            GlideImageUtil.getInstance().glideCircleLoadImage(context, PersonSharePreference.getStringMes(PersonSharePreference.zqmf_icon), holder.iv_bifen_fav, 0, R.drawable.live);
                        }
                        holder.iv_bifen_fav.setVisibility(View.VISIBLE);
                    } else {
                        holder.iv_bifen_fav.setVisibility(View.GONE);
                    }
                    if (bean.getIs_train() != null && "1".equals(bean.getIs_train())) {
                        GlideImageUtil.getInstance().glideCircleLoadImage(context, PersonSharePreference.getStringMes(PersonSharePreference.train_icon), holder.iv_train_fav, 0, R.drawable.train_icon);
                        holder.iv_train_fav.setVisibility(View.VISIBLE);
                    } else {
                        holder.iv_train_fav.setVisibility(View.GONE);
                    }
                    // An empty or null comment count is shown as "0".
                    if (!TextUtils.isEmpty(bean.getComment_number())) {
                        holder.tv_macth_comment.setText(bean.getComment_number());
                    } else {
                        holder.tv_macth_comment.setText("0");
                    }
                    // The red league value goes into getItemColor's int parameter is_hot. The
                    // color returned is a resource id, used as this strip's background resource.
                    int item_color = getItemColor(bean.getLeague_name(), bean.getRed_league_txt(), bean.getLottery_id());
                    holder.view_item_color.setBackgroundResource(item_color);

                    // score_in marks a followed match and scro_guanzhu1 an unfollowed one. The
                    // check is against strs, not against any field of the bean.
                    if (strs.contains(bean.getGsm_match_id())) {
                        holder.favImg.setImageResource(R.drawable.score_in);
                    } else {
                        holder.favImg.setImageResource(R.drawable.scro_guanzhu1);
                    }

                    // Only virtual matches (is_virtual "1") show the round label in the row.
                    if (bean.getIs_virtual() != null && bean.getIs_virtual().equals("1")) {
                        holder.tv_score_detail_round.setText(bean.getRound());
                        holder.tv_score_detail_round.setVisibility(View.VISIBLE);
                    } else {
                        holder.tv_score_detail_round.setVisibility(View.GONE);
                    }

                    // Both ranks are cleared before being set conditionally. Otherwise a recycled
                    // row would keep the previous match's rank.
                    holder.tv_home_team_rank.setText("");
                    holder.tv_away_team_rank.setText("");

                    if (!TextUtils.isEmpty(bean.getHome_team_rank())) {
                        holder.tv_home_team_rank.setText("[" + bean.getHome_team_rank() + "]");
                    }
                    if (!TextUtils.isEmpty(bean.getAway_team_rank())) {
                        holder.tv_away_team_rank.setText("[" + bean.getAway_team_rank() + "]");
                    }


                    // The probability block is hidden by default. It is shown only when
                    // gaussian_index exists and has a non-empty home win probability.
                    holder.rl_gaosi.setVisibility(View.GONE);
                    //高斯
                    if (bean.getGaussian_index() != null && !TextUtils.isEmpty(bean.getGaussian_index().getHome_win_probability())) {
                        holder.rl_gaosi.setVisibility(View.VISIBLE);
                        // Each probability string is parsed, multiplied by 100 and formatted with
                        // no decimals. For example, "0.456" becomes 45.6, which is shown as "主胜
                        // 46%".
                        holder.tv_home_win_probability.setText("主胜 " + String.format("%.0f", StrUtil.toDouble(bean.getGaussian_index().getHome_win_probability()) * 100) + "%");
                        holder.tv_draw_probability.setText("平  " + String.format("%.0f", StrUtil.toDouble(bean.getGaussian_index().getDraw_probability()) * 100) + "%");
                        holder.tv_away_win_probability.setText("客胜 " + String.format("%.0f", StrUtil.toDouble(bean.getGaussian_index().getAway_win_probability()) * 100) + "%");


                        // All three probability backgrounds are reset to the theme color first, so
                        // only the cells picked below stay highlighted. The result win marks are
                        // also hidden before the checks.
                        holder.tv_home_win_probability.setBackgroundColor(context.getResources().getColor(ThemeSwitchUtils.getscore_item_bg()));
                        holder.tv_draw_probability.setBackgroundColor(context.getResources().getColor(ThemeSwitchUtils.getscore_item_bg()));
                        holder.tv_away_win_probability.setBackgroundColor(context.getResources().getColor(ThemeSwitchUtils.getscore_item_bg()));

                        holder.tv_home_win.setVisibility(View.GONE);
                        holder.tv_draw_win.setVisibility(View.GONE);
                        holder.tv_away_win.setVisibility(View.GONE);

                        // results_type picks which cells get R.color.score_gaosi_bg: "1" home, "2"
                        // away, "3" draw, "4" home and draw, "5" away and draw, "6" home and away.
                        // Any other value leaves all three in the theme color.
                        if (bean.getGaussian_index().getResults_type().equals("1")) {
                            holder.tv_home_win_probability.setBackgroundColor(context.getResources().getColor(R.color.score_gaosi_bg));
                        } else if (bean.getGaussian_index().getResults_type().equals("2")) {
                            holder.tv_away_win_probability.setBackgroundColor(context.getResources().getColor(R.color.score_gaosi_bg));
                        } else if (bean.getGaussian_index().getResults_type().equals("3")) {
                            holder.tv_draw_probability.setBackgroundColor(context.getResources().getColor(R.color.score_gaosi_bg));
                        } else if (bean.getGaussian_index().getResults_type().equals("4")) {
                            holder.tv_home_win_probability.setBackgroundColor(context.getResources().getColor(R.color.score_gaosi_bg));
                            holder.tv_draw_probability.setBackgroundColor(context.getResources().getColor(R.color.score_gaosi_bg));
                        } else if (bean.getGaussian_index().getResults_type().equals("5")) {
                            holder.tv_away_win_probability.setBackgroundColor(context.getResources().getColor(R.color.score_gaosi_bg));
                            holder.tv_draw_probability.setBackgroundColor(context.getResources().getColor(R.color.score_gaosi_bg));
                        } else if (bean.getGaussian_index().getResults_type().equals("6")) {
                            holder.tv_home_win_probability.setBackgroundColor(context.getResources().getColor(R.color.score_gaosi_bg));
                            holder.tv_away_win_probability.setBackgroundColor(context.getResources().getColor(R.color.score_gaosi_bg));
                        }

                        // A win mark shows only when is_win is "1". score_result "3" shows it
                        // under home, "1" under draw, and "0" under away.
                        if (bean.getGaussian_index().getScore_result().equals("3") && bean.getGaussian_index().getIs_win().equals("1")) {
                            holder.tv_home_win.setVisibility(View.VISIBLE);
                        } else if (bean.getGaussian_index().getScore_result().equals("1") && bean.getGaussian_index().getIs_win().equals("1")) {
                            holder.tv_draw_win.setVisibility(View.VISIBLE);
                        } else if (bean.getGaussian_index().getScore_result().equals("0") && bean.getGaussian_index().getIs_win().equals("1")) {
                            holder.tv_away_win.setVisibility(View.VISIBLE);
                        }
                    }


                    holder.cupName.setText(bean.getLeague_name());
                    //赛事阶段
                    if (StrUtil.isNotEmpty(bean.getGroup_name())) {
                        holder.group_name.setText(bean.getGroup_name());
                        holder.group_name.setVisibility(View.VISIBLE);
                    } else {
                        holder.group_name.setVisibility(View.GONE);
                    }

                    // Only the hour and minute are kept, so a match_time whose time part is
                    // 19:45:00 shows as 19:45.
                    holder.matchTime.setText(Tools.getStringToStr(bean.getMatch_time(),
                            "yyyy-MM-dd HH:mm:ss", "HH:mm"));

                    if (bean.getOdds() != null) {
                        // The yp line needs o1, o2 and o3 all non-empty, and otherwise shows
                        // "-/-". o1 and o2 go through resultStr2 with "#.00", so 0.9 shows as
                        // ".90". o3 is shown as given, between them.
                        if (bean.getOdds().getYp() != null && !TextUtils.isEmpty(bean.getOdds().getYp().getO1()) && !TextUtils.isEmpty(bean.getOdds().getYp().getO2()) && !TextUtils.isEmpty(bean.getOdds().getYp().getO3())) {
                            String oddNum = !TextUtils.isEmpty(bean.getOdds().getYp().getO3()) ? bean.getOdds().getYp().getO3() : "-";
                            String odds1 = resultStr2(bean.getOdds().getYp().getO1(), "#.00");
                            String odds2 = resultStr2(bean.getOdds().getYp().getO2(), "#.00");
                            holder.tv_yp.setText(odds1 + "  " + oddNum + "  " + odds2);
                        } else {
                            holder.tv_yp.setText("-/-");
                        }

                        // Status "2" and "3" show corners instead of the op line. Full-time
                        // corners show as "home:away" and half-time corners as "(home:away)", with
                        // "-:-" and "(-:-)" when absent. Any other non-null status shows op, and a
                        // null status hides both.
                        holder.ll_score_corners.setVisibility(View.GONE);
                        holder.tv_op.setVisibility(View.GONE);
                        if (bean.getStatus() != null && !bean.getStatus().equals("2") && !bean.getStatus().equals("3")) {
                            holder.ll_score_corners.setVisibility(View.GONE);
                            holder.tv_op.setVisibility(View.VISIBLE);
                            if (bean.getOdds().getOp() != null && !TextUtils.isEmpty(bean.getOdds().getOp().getO1()) && !TextUtils.isEmpty(bean.getOdds().getOp().getO2()) && !TextUtils.isEmpty(bean.getOdds().getOp().getO3())) {
                                String odds1 = resultStr2(bean.getOdds().getOp().getO1(), "#.00");
                                String odds2 = resultStr2(bean.getOdds().getOp().getO2(), "#.00");
                                String odds3 = resultStr2(bean.getOdds().getOp().getO3(), "#.00");

                                holder.tv_op.setText(odds1 + "  " + odds2 + "  " + odds3);
                            } else {
                                holder.tv_op.setText("-/-/-");
                            }
                        } else if (bean.getStatus() != null) {
                            holder.ll_score_corners.setVisibility(View.VISIBLE);
                            holder.tv_op.setVisibility(View.GONE);
                            if (bean.getCorner_ft() != null) {
                                holder.tv_score_all_corner.setText(bean.getCorner_ft().getHome() + ":" + bean.getCorner_ft().getAway());
                            } else {
                                holder.tv_score_all_corner.setText("-:-");
                            }

                            if (bean.getCorner_ht() != null) {
                                holder.tv_score_corner.setText("(" + bean.getCorner_ht().getHome() + ":" + bean.getCorner_ht().getAway() + ")");
                            } else {
                                holder.tv_score_corner.setText("(-:-)");
                            }
                        } else {
                            holder.ll_score_corners.setVisibility(View.GONE);
                            holder.tv_op.setVisibility(View.GONE);
                        }
                    } else {
                        // Without odds only the texts are set. Their visibility is decided later
                        // by isWangchang.
                        holder.tv_yp.setText("-/-");
                        holder.tv_op.setText("-/-/-");
                    }
                    teamName(holder.leftName, bean.getHome_name());
                    teamName(holder.rightName, bean.getAway_name());

                    // A final argument of 1 gives a red card background and 0 a yellow one.
                    // setTextView hides the count when it is "0", when it is empty, or when status
                    // is "1".
                    setTextView(holder.leftRedCard, bean.getHome_team_rc(), bean.getStatus(), 1);
                    setTextView(holder.leftYellowCard, bean.getHome_team_yc(), bean.getStatus(), 0);
                    setTextView(holder.rightRedCard, bean.getAway_team_rc(), bean.getStatus(), 1);
                    setTextView(holder.rightYellowCard, bean.getAway_team_yc(), bean.getStatus(), 0);

                    // The view is made visible first, then setScoreTextView hides it again for an
                    // empty or "0" score_2.
                    holder.unknowText.setVisibility(View.VISIBLE);
                    setScoreTextView(holder.unknowText, bean.getScore_2());

                    scoreDeal(bean, holder.tv_score_deal);

                    // The spin animation is loaded fresh on every bind, with a linear interpolator
                    // so the ball turns at an even speed. It is started only for in-play matches.
                    Animation operatingAnim = AnimationUtils.loadAnimation(
                            context, R.anim.fb_spin);
                    LinearInterpolator lin = new LinearInterpolator();
                    operatingAnim.setInterpolator(lin);

                    // The line-up label is hidden unless status is "1" and is_line_up is non-empty
                    // and not "0".
                    holder.tv_zhenrong.setVisibility(View.GONE);
                    // Status "1" shows "VS" at 12sp with no state, minute tag or ball.
                    // isWangchang(false) restores the odds and time views.
                    if ("1".equals(bean.getStatus())) {

                        holder.matchState.setVisibility(View.GONE);
                        holder.tv_minute_tag.setVisibility(View.GONE);
                        holder.im_zuqiu.setVisibility(View.GONE);
                        holder.im_zuqiu.clearAnimation();

                        holder.matchResult.setTextColor(context.getResources().getColor(ThemeSwitchUtils.getFontColor3()));
                        holder.matchResult.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                        holder.matchResult.setText("VS");
                        if (!TextUtils.isEmpty(bean.getIs_line_up()) && !bean.getIs_line_up().equals("0")) {
                            holder.tv_zhenrong.setVisibility(View.VISIBLE);
                        }
                        isWangchang(false);
                    } else {

                        holder.matchState.setVisibility(View.VISIBLE);
                        holder.tv_minute_tag.setVisibility(View.VISIBLE);
                        // Status "3" fills the state text and starts the ball through
                        // setScoreTime3. Both score halves are then colored green.
                        if ("3".equals(bean.getStatus())) {
                            setScoreTime3(bean, holder.matchState, holder.im_zuqiu, operatingAnim, holder.unknowText);
                            holder.matchResult0.setTextColor(0xFF69982E);
                            holder.matchResult1.setTextColor(0xFF69982E);
                            holder.matchResult.setTextColor(context.getResources().getColor(ThemeSwitchUtils.getFontColor3()));
                            isWangchang(false);
                        } else if ("2".equals(bean.getStatus())) {
                            holder.im_zuqiu.setVisibility(View.GONE);
                            holder.im_zuqiu.clearAnimation();

                            isWangchang(true);
                            holder.matchResult0.setTextColor(context.getResources().getColor(R.color.score_num));
                            holder.matchResult1.setTextColor(context.getResources().getColor(R.color.score_num));
                            if (_type == 1) {
                                holder.matchState.setVisibility(View.VISIBLE);
                                holder.tv_minute_tag.setVisibility(View.GONE);
                                holder.matchState.setText("(完)");
                            } else {
                                holder.matchState.setVisibility(View.GONE);
                                holder.tv_minute_tag.setVisibility(View.GONE);
                            }
                        } else {
                            holder.matchResult.setTextColor(0xFF69982E);
                            isWangchang(false);
                            if ("4".equals(bean.getStatus()) || "5".equals(bean.getStatus()) || "6".equals(bean.getStatus())) {
                                holder.matchState.setText("");
                            } else {
                                holder.matchState.setText(bean.getStatus_txt());
                            }
                        }
                        // For status "4", "5" and "6", status_txt replaces the score at 15sp, and
                        // the two score halves stay hidden.
                        if ("4".equals(bean.getStatus()) || "5".equals(bean.getStatus())
                                || "6".equals(bean.getStatus())) {

                            holder.matchResult.setTextColor(context.getResources().getColor(R.color.score_num));
                            holder.matchResult.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                            holder.matchResult.setText(bean.getStatus_txt());
                        } else {
                            holder.matchResult0.setVisibility(View.VISIBLE);
                            holder.matchResult1.setVisibility(View.VISIBLE);

                            // score is split at its first and last ":", so "2:1" gives "2" for
                            // home and "1" for away.
                            if (bean.getStatus().equals("2")) {
                                holder.matchResult0.setText(bean.getScore().substring(0, bean.getScore().indexOf(":")));
                                holder.matchResult1.setText(bean.getScore().substring(bean.getScore().lastIndexOf(":") + 1));
                                holder.matchResult.setText(":");
                            } else {
                                //点球
                                if (bean.getMatch_period() != null && bean.getMatch_period().equals("PS")) {
                                    try {
                                        holder.matchResult0.setText(bean.getScore_4().substring(0, bean.getScore_4().indexOf(":")));
                                        holder.matchResult1.setText(bean.getScore_4().substring(bean.getScore_4().lastIndexOf(":") + 1));
                                        holder.matchResult.setText(":");
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                } else if (Double.parseDouble(bean.getMinute()) > 90) {
                                    String home = bean.getScore().substring(0, bean.getScore().indexOf(":"));
                                    String away = bean.getScore().substring(bean.getScore().lastIndexOf(":") + 1);

                                    String home_1 = bean.getScore_3().substring(0, bean.getScore_3().indexOf(":"));
                                    String away_1 = bean.getScore_3().substring(bean.getScore_3().lastIndexOf(":") + 1);

                                    int home_result = 0;
                                    int away_result = 0;
                                    if (StrUtil.isNotEmpty(home) && StrUtil.isNotEmpty(away)) {
                                        home_result = (StrUtil.toInt(home_1) - StrUtil.toInt(home));
                                        away_result = (StrUtil.toInt(away_1) - StrUtil.toInt(away));
                                    }
                                    holder.matchResult0.setText(home_result + "");
                                    holder.matchResult1.setText(away_result + "");

                                    holder.matchResult.setText(":");
                                } else {
                                    holder.matchResult0.setText(bean.getScore().substring(0, bean.getScore().indexOf(":")));
                                    holder.matchResult1.setText(bean.getScore().substring(bean.getScore().lastIndexOf(":") + 1));
                                    holder.matchResult.setText(":");
                                }

                            }
                        }

                    }
                    // The state text compared here is the one setScoreTime3 just set. Plain labels
                    // for extra-time half, penalties and before extra time hide the ball and the
                    // minute tag. A spannable label such as "加 105+" does not equal a plain
                    // String, so it falls into the else branch.
                    if ("3".equals(bean.getStatus())) {
                        if ("加时半场".equals(holder.matchState.getText()) || "点".equals(holder.matchState.getText()) || "加时赛前".equals(holder.matchState.getText())) {
                            holder.im_zuqiu.setVisibility(View.GONE);
                            holder.im_zuqiu.clearAnimation();

                            holder.tv_minute_tag.setAnimation(null);
                            holder.tv_minute_tag.setVisibility(View.GONE);
                        } else {
                            holder.im_zuqiu.startAnimation(operatingAnim);
                            holder.im_zuqiu.setVisibility(View.VISIBLE);

                            // The blinking minute tag runs only while the state is not the
                            // half-time label.
                            if (!"半场".equals(holder.matchState.getText())) {
                                holder.tv_minute_tag.setVisibility(View.VISIBLE);
                                Animation operatingAnim1 = AnimationUtils.loadAnimation(
                                        context, R.anim.alpha_minute);
                                holder.tv_minute_tag.startAnimation(operatingAnim1);
                            } else {
                                holder.tv_minute_tag.setVisibility(View.GONE);
                            }

                            // Past minute 90 the ball is hidden again, even though the animation
                            // was started above.
                            if (Double.parseDouble(bean.getMinute()) > 90) {
                                holder.im_zuqiu.setVisibility(View.GONE);
                                holder.im_zuqiu.clearAnimation();
                            }
                        }
                    } else {
                        holder.im_zuqiu.setVisibility(View.GONE);
                        holder.im_zuqiu.clearAnimation();

                        holder.tv_minute_tag.setAnimation(null);
                        holder.tv_minute_tag.setVisibility(View.GONE);
                    }

                    // A new listener is set on every bind, replacing the one from the row's
                    // previous match. The captured bean is the match being bound now.
                    holder.favImg.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (PersonSharePreference.isLogInState(context)) {
                                favMatch(bean);
                            } else {
                                // A logged-out user is sent to login first. On success the follow
                                // toggle runs on the UI thread, and on failure nothing happens.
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


                    // The result block is filled only when caiguo exists. The jc and jc_rq arrays
                    // are read at indexes 0 to 2, so a shorter array throws and the outer catch
                    // ends the bind.
                    ScoreBean.CaiGuosBean caiguo = bean.getCaiguo();
                    if (caiguo != null) {
                        if (caiguo.getOp() != null) {
                            holder.tv_score_o1.setText(resultStr2(caiguo.getOp().getO1(), "#.00"));
                            holder.tv_score_o2.setText(resultStr2(caiguo.getOp().getO2(), "#.00"));
                            holder.tv_score_o3.setText(resultStr2(caiguo.getOp().getO3(), "#.00"));
                        } else {
                            holder.tv_score_o1.setText("-");
                            holder.tv_score_o2.setText("-");
                            holder.tv_score_o3.setText("-");
                        }

                        if (caiguo.getJc() != null) {
                            holder.tv_score_o5.setText(resultStr2(caiguo.getJc()[0], "#.00"));
                            holder.tv_score_o6.setText(resultStr2(caiguo.getJc()[1], "#.00"));
                            holder.tv_score_o7.setText(resultStr2(caiguo.getJc()[2], "#.00"));
                        }

                        if (caiguo.getYp() != null) {
                            holder.tv_score_y1.setText(resultStr2(caiguo.getYp().getO1(), "#.00"));
                            holder.tv_score_y2.setText(resultStr(caiguo.getYp().getO9()));
                            holder.tv_score_y3.setText(resultStr2(caiguo.getYp().getO2(), "#.00"));
                        }

                        // An empty or null total is shown as "竞(-)".
                        String jc_rq_total = caiguo.getJc_rq_total();

                        if (TextUtils.isEmpty(jc_rq_total)) {
                            jc_rq_total = "-";

                        }
                        holder.tv_score_y4.setText("竞(" + jc_rq_total + ")");

                        if (caiguo.getJc_rq() != null) {
                            holder.tv_score_y5.setText(resultStr2(caiguo.getJc_rq()[0], "#.00"));
                            holder.tv_score_y6.setText(resultStr2(caiguo.getJc_rq()[1], "#.00"));
                            holder.tv_score_y7.setText(resultStr2(caiguo.getJc_rq()[2], "#.00"));
                        }

                        ScoreBean.CaiGuoBean caiguo1 = caiguo.getCaiguo();


                        // caiguo1.getOp() picks the op cell to highlight: "3" the first, "1" the
                        // second, "0" the third. A cell showing "-" is never highlighted. The
                        // other two, and all three in the fallback, are reset to the theme font
                        // and normal weight, clearing highlights from a recycled row.
                        if ("3".equals(caiguo1.getOp()) && !"-".equals(holder.tv_score_o1.getText())) {
                            holder.tv_score_o1.setTextColor(context.getResources().getColor(R.color.score_num));
                            holder.tv_score_o1.getPaint().setFakeBoldText(true);

                            holder.tv_score_o2.setTextColor(context.getResources().getColor(ThemeSwitchUtils.getMainFont()));
                            holder.tv_score_o2.getPaint().setFakeBoldText(false);
                            holder.tv_score_o3.setTextColor(context.getResources().getColor(ThemeSwitchUtils.getMainFont()));
                            holder.tv_score_o3.getPaint().setFakeBoldText(false);
                        } else if ("1".equals(caiguo1.getOp()) && !"-".equals(holder.tv_score_o2.getText())) {
                            holder.tv_score_o2.setTextColor(context.getResources().getColor(R.color.score_num));
                            holder.tv_score_o2.getPaint().setFakeBoldText(true);
                            holder.tv_score_o1.setTextColor(context.getResources().getColor(ThemeSwitchUtils.getMainFont()));
                            holder.tv_score_o1.getPaint().setFakeBoldText(false);
                            holder.tv_score_o3.setTextColor(context.getResources().getColor(ThemeSwitchUtils.getMainFont()));
                            holder.tv_score_o3.getPaint().setFakeBoldText(false);
                        } else if ("0".equals(caiguo1.getOp()) && !"-".equals(holder.tv_score_o3.getText())) {
                            holder.tv_score_o3.setTextColor(context.getResources().getColor(R.color.score_num));
                            holder.tv_score_o3.getPaint().setFakeBoldText(true);
                            holder.tv_score_o1.setTextColor(context.getResources().getColor(ThemeSwitchUtils.getMainFont()));
                            holder.tv_score_o1.getPaint().setFakeBoldText(false);
                            holder.tv_score_o2.setTextColor(context.getResources().getColor(ThemeSwitchUtils.getMainFont()));
                            holder.tv_score_o2.getPaint().setFakeBoldText(false);
                        } else {
                            holder.tv_score_o1.setTextColor(context.getResources().getColor(ThemeSwitchUtils.getMainFont()));
                            holder.tv_score_o1.getPaint().setFakeBoldText(false);
                            holder.tv_score_o2.setTextColor(context.getResources().getColor(ThemeSwitchUtils.getMainFont()));
                            holder.tv_score_o2.getPaint().setFakeBoldText(false);
                            holder.tv_score_o3.setTextColor(context.getResources().getColor(ThemeSwitchUtils.getMainFont()));
                            holder.tv_score_o3.getPaint().setFakeBoldText(false);
                        }


                        // Same rule as the op cells, applied to o5 to o7 using caiguo1.getJc().
                        if ("3".equals(caiguo1.getJc()) && !"-".equals(holder.tv_score_o5.getText())) {
                            holder.tv_score_o5.setTextColor(context.getResources().getColor(R.color.score_num));
                            holder.tv_score_o5.getPaint().setFakeBoldText(true);

                            holder.tv_score_o6.setTextColor(context.getResources().getColor(ThemeSwitchUtils.getMainFont()));
                            holder.tv_score_o6.getPaint().setFakeBoldText(false);
                            holder.tv_score_o7.setTextColor(context.getResources().getColor(ThemeSwitchUtils.getMainFont()));
                            holder.tv_score_o7.getPaint().setFakeBoldText(false);
                        } else if ("1".equals(caiguo1.getJc()) && !"-".equals(holder.tv_score_o6.getText())) {
                            holder.tv_score_o6.setTextColor(context.getResources().getColor(R.color.score_num));
                            holder.tv_score_o6.getPaint().setFakeBoldText(true);
                            holder.tv_score_o5.setTextColor(context.getResources().getColor(ThemeSwitchUtils.getMainFont()));
                            holder.tv_score_o5.getPaint().setFakeBoldText(false);
                            holder.tv_score_o7.setTextColor(context.getResources().getColor(ThemeSwitchUtils.getMainFont()));
                            holder.tv_score_o7.getPaint().setFakeBoldText(false);
                        } else if ("0".equals(caiguo1.getJc()) && !"-".equals(holder.tv_score_o7.getText())) {
                            holder.tv_score_o7.setTextColor(context.getResources().getColor(R.color.score_num));
                            holder.tv_score_o7.getPaint().setFakeBoldText(true);
                            holder.tv_score_o5.setTextColor(context.getResources().getColor(ThemeSwitchUtils.getMainFont()));
                            holder.tv_score_o5.getPaint().setFakeBoldText(false);
                            holder.tv_score_o6.setTextColor(context.getResources().getColor(ThemeSwitchUtils.getMainFont()));
                            holder.tv_score_o6.getPaint().setFakeBoldText(false);
                        } else {
                            holder.tv_score_o5.setTextColor(context.getResources().getColor(ThemeSwitchUtils.getMainFont()));
                            holder.tv_score_o5.getPaint().setFakeBoldText(false);
                            holder.tv_score_o6.setTextColor(context.getResources().getColor(ThemeSwitchUtils.getMainFont()));
                            holder.tv_score_o6.getPaint().setFakeBoldText(false);
                            holder.tv_score_o7.setTextColor(context.getResources().getColor(ThemeSwitchUtils.getMainFont()));
                            holder.tv_score_o7.getPaint().setFakeBoldText(false);
                        }

                        // Same rule, applied to the y5 to y7 cells using caiguo1.getJc_rq().
                        if ("3".equals(caiguo1.getJc_rq()) && !"-".equals(holder.tv_score_y5.getText())) {
                            holder.tv_score_y5.setTextColor(context.getResources().getColor(R.color.score_num));
                            holder.tv_score_y5.getPaint().setFakeBoldText(true);

                            holder.tv_score_y6.setTextColor(context.getResources().getColor(ThemeSwitchUtils.getMainFont()));
                            holder.tv_score_y6.getPaint().setFakeBoldText(false);
                            holder.tv_score_y7.setTextColor(context.getResources().getColor(ThemeSwitchUtils.getMainFont()));
                            holder.tv_score_y7.getPaint().setFakeBoldText(false);
                        } else if ("1".equals(caiguo1.getJc_rq()) && !"-".equals(holder.tv_score_y6.getText())) {
                            holder.tv_score_y6.setTextColor(context.getResources().getColor(R.color.score_num));
                            holder.tv_score_y6.getPaint().setFakeBoldText(true);
                            holder.tv_score_y5.setTextColor(context.getResources().getColor(ThemeSwitchUtils.getMainFont()));
                            holder.tv_score_y5.getPaint().setFakeBoldText(false);
                            holder.tv_score_y7.setTextColor(context.getResources().getColor(ThemeSwitchUtils.getMainFont()));
                            holder.tv_score_y7.getPaint().setFakeBoldText(false);
                        } else if ("0".equals(caiguo1.getJc_rq()) && !"-".equals(holder.tv_score_y7.getText())) {
                            holder.tv_score_y7.setTextColor(context.getResources().getColor(R.color.score_num));
                            holder.tv_score_y7.getPaint().setFakeBoldText(true);
                            holder.tv_score_y5.setTextColor(context.getResources().getColor(ThemeSwitchUtils.getMainFont()));
                            holder.tv_score_y5.getPaint().setFakeBoldText(false);
                            holder.tv_score_y6.setTextColor(context.getResources().getColor(ThemeSwitchUtils.getMainFont()));
                            holder.tv_score_y6.getPaint().setFakeBoldText(false);
                        } else {
                            holder.tv_score_y5.setTextColor(context.getResources().getColor(ThemeSwitchUtils.getMainFont()));
                            holder.tv_score_y5.getPaint().setFakeBoldText(false);
                            holder.tv_score_y6.setTextColor(context.getResources().getColor(ThemeSwitchUtils.getMainFont()));
                            holder.tv_score_y6.getPaint().setFakeBoldText(false);
                            holder.tv_score_y7.setTextColor(context.getResources().getColor(ThemeSwitchUtils.getMainFont()));
                            holder.tv_score_y7.getPaint().setFakeBoldText(false);
                        }

                        // "主赢" highlights y1 and "客赢" highlights y3, each hiding y2_1. "走盘" shows
                        // y2_1 in bold. Any other non-empty value is written into y2_1 and shown,
                        // and an empty one hides it.
                        if ("主赢".equals(caiguo1.getYp()) && !"-".equals(holder.tv_score_y1.getText())) {
                            holder.tv_score_y1.setTextColor(context.getResources().getColor(R.color.score_num));
                            holder.tv_score_y1.getPaint().setFakeBoldText(true);

                            holder.tv_score_y2_1.setVisibility(View.GONE);
                            holder.tv_score_y3.setTextColor(context.getResources().getColor(ThemeSwitchUtils.getMainFont()));
                            holder.tv_score_y3.getPaint().setFakeBoldText(false);
                        } else if ("客赢".equals(caiguo1.getYp()) && !"-".equals(holder.tv_score_y3.getText())) {
                            holder.tv_score_y1.setTextColor(context.getResources().getColor(ThemeSwitchUtils.getMainFont()));
                            holder.tv_score_y1.getPaint().setFakeBoldText(false);

                            holder.tv_score_y2_1.setVisibility(View.GONE);
                            holder.tv_score_y3.setTextColor(context.getResources().getColor(R.color.score_num));
                            holder.tv_score_y3.getPaint().setFakeBoldText(true);
                        } else if ("走盘".equals(caiguo1.getYp())) {
                            holder.tv_score_y1.setTextColor(context.getResources().getColor(ThemeSwitchUtils.getMainFont()));
                            holder.tv_score_y1.getPaint().setFakeBoldText(false);
                            holder.tv_score_y2_1.setVisibility(View.VISIBLE);
                            holder.tv_score_y2_1.getPaint().setFakeBoldText(true);
                            holder.tv_score_y3.setTextColor(context.getResources().getColor(ThemeSwitchUtils.getMainFont()));
                            holder.tv_score_y3.getPaint().setFakeBoldText(false);

                        } else {
                            holder.tv_score_y1.setTextColor(context.getResources().getColor(ThemeSwitchUtils.getMainFont()));
                            holder.tv_score_y1.getPaint().setFakeBoldText(false);
                            holder.tv_score_y3.setTextColor(context.getResources().getColor(ThemeSwitchUtils.getMainFont()));
                            holder.tv_score_y3.getPaint().setFakeBoldText(false);
                            if (!TextUtils.isEmpty(caiguo1.getYp())) {
                                holder.tv_score_y2_1.getPaint().setFakeBoldText(true);
                                holder.tv_score_y2_1.setVisibility(View.VISIBLE);
                                holder.tv_score_y2_1.setText(caiguo1.getYp());
                            } else {
                                holder.tv_score_y2_1.setVisibility(View.GONE);
                            }
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            //简版
            try {
                // The simple layout has no divider, probability block, comment count or secondary
                // icons. Its score is a single text rather than two halves.
                final ScoreBean bean = list.get(groupPosition).getData()
                        .get(childPosition);
                if (bean == null) {
                    return convertView;
                }
                String AppChannel = StrUtil.getAppMetaData(context, "UMENG_CHANNEL");
                if (!TextUtils.isEmpty(bean.getIs_video())
                        && bean.getIs_video().equals("1")) {
                    if (!StrUtil.contains(AppConfig.strs_not_voide_mes, AppChannel)) {
                        // Unlike the full layout, the live icon here is loaded without the circle
                        // transform.
                        GlideImageUtil.getInstance().glideLoadImage(context, PersonSharePreference.getStringMes(PersonSharePreference.live_icon), holder.iv_score_tv, R.drawable.live);
                        holder.iv_score_tv.setVisibility(View.VISIBLE);
                    } else {
                        holder.iv_score_tv.setVisibility(View.GONE);
                    }
                } else {
                    holder.iv_score_tv.setVisibility(View.GONE);
                }
                initAdvertising(convertView, bean);
                int item_color = getItemColor(bean.getLeague_name(), bean.getRed_league_txt(), bean.getLottery_id());
                holder.view_item_color.setBackgroundResource(item_color);
                if (strs.contains(bean.getGsm_match_id())) {
                    holder.favImg.setImageResource(R.drawable.score_in);
                } else {
                    holder.favImg.setImageResource(R.drawable.scro_guanzhu1);
                }
                holder.tv_home_team_rank.setText("");
                holder.tv_away_team_rank.setText("");
                // The simple layout takes its ranks from the *_simple fields, and logs each one it
                // shows.
                if (!TextUtils.isEmpty(bean.getH_team_rank_simple())) {
                    Logger.i("info", "========home==bean.getH_team_rank_simple()=" + bean.getH_team_rank_simple());
                    holder.tv_home_team_rank.setText("[" + bean.getH_team_rank_simple() + "]");
                }
                if (!TextUtils.isEmpty(bean.getA_team_rank_simple())) {
                    Logger.i("info", "========home==bean.getA_team_rank_simple()=" + bean.getA_team_rank_simple());
                    holder.tv_away_team_rank.setText("[" + bean.getA_team_rank_simple() + "]");
                }

                holder.cupName.setText(bean.getLeague_name());
                //赛事阶段
                if (StrUtil.isNotEmpty(bean.getGroup_name())) {
                    holder.group_name.setText(bean.getGroup_name());
                    holder.group_name.setVisibility(View.VISIBLE);
                } else {
                    holder.group_name.setVisibility(View.GONE);
                }
                if (bean.getOdds() != null) {
                    // The simple yp line shows o5 as given, or "-/-" when o5 is empty.
                    if (bean.getOdds().getYp() != null && !TextUtils.isEmpty(bean.getOdds().getYp().getO5())) {
                        holder.tv_yp.setText(bean.getOdds().getYp().getO5());
                    } else {
                        holder.tv_yp.setText("-/-");
                    }

                    // Same op and corners rule as the full layout. Here a null status leaves both
                    // views as they were.
                    if (bean.getStatus() != null && !bean.getStatus().equals("2") && !bean.getStatus().equals("3")) {
                        holder.ll_score_corners.setVisibility(View.GONE);
                        holder.tv_op.setVisibility(View.VISIBLE);
                        if (bean.getOdds().getOp() != null && !TextUtils.isEmpty(bean.getOdds().getOp().getO1()) && !TextUtils.isEmpty(bean.getOdds().getOp().getO2()) && !TextUtils.isEmpty(bean.getOdds().getOp().getO3())) {
                            String odds1 = resultStr2(bean.getOdds().getOp().getO1(), "#.00");
                            String odds2 = resultStr2(bean.getOdds().getOp().getO2(), "#.00");
                            String odds3 = resultStr2(bean.getOdds().getOp().getO3(), "#.00");

                            holder.tv_op.setText(odds1 + "  " + odds2 + "  " + odds3);
                        } else {
                            holder.tv_op.setText("-/-/-");
                        }
                    } else if (bean.getStatus() != null) {
                        holder.ll_score_corners.setVisibility(View.VISIBLE);
                        holder.tv_op.setVisibility(View.GONE);
                        if (bean.getCorner_ft() != null) {
                            holder.tv_score_all_corner.setText(bean.getCorner_ft().getHome() + ":" + bean.getCorner_ft().getAway());
                        } else {
                            holder.tv_score_all_corner.setText("-:-");
                        }

                        if (bean.getCorner_ht() != null) {
                            holder.tv_score_corner.setText("(" + bean.getCorner_ht().getHome() + ":" + bean.getCorner_ht().getAway() + ")");
                        } else {
                            holder.tv_score_corner.setText("(-:-)");
                        }
                    }
                } else {
                    holder.tv_yp.setText("-/-");
                    holder.tv_op.setText("-/-/-");
                }
                teamName(holder.leftName, bean.getHome_name());
                teamName(holder.rightName, bean.getAway_name());

                //主队红牌数和背景设置
                setTextViewSim(holder.leftRedCard, bean.getHome_team_rc(),
                        bean.getStatus(), 1);
                //主队黄牌数和背景设置
                setTextViewSim(holder.leftYellowCard,
                        bean.getHome_team_yc(), bean.getStatus(), 0);
                //客队红牌数和背景设置
                setTextViewSim(holder.rightRedCard,
                        bean.getAway_team_rc(), bean.getStatus(), 1);
                //客队黄牌数和背景设置
                setTextViewSim(holder.rightYellowCard,
                        bean.getAway_team_yc(), bean.getStatus(), 0);
                holder.unknowText.setVisibility(View.VISIBLE);
                setScoreTextView(holder.unknowText, bean.getScore_2());

                scoreDeal(bean, holder.tv_score_deal);

                Animation operatingAnim = AnimationUtils.loadAnimation(
                        context, R.anim.fb_spin);
                LinearInterpolator lin = new LinearInterpolator();
                operatingAnim.setInterpolator(lin);


                // The match time is hidden and recolored first. Only status "1" and "2" show it
                // again.
                holder.matchTime.setVisibility(View.GONE);
                holder.tv_zhenrong.setVisibility(View.GONE);
                holder.matchTime.setTextColor(context.getResources().getColor(ThemeSwitchUtils.getFontColor2()));
                if ("1".equals(bean.getStatus())) {

                    holder.matchTime.setText(Tools.getStringToStr(bean.getMatch_time(),
                            "yyyy-MM-dd HH:mm:ss", "HH:mm"));
                    holder.matchTime.setVisibility(View.VISIBLE);

                    holder.matchState.setVisibility(View.GONE);
                    holder.tv_minute_tag.setVisibility(View.GONE);

                    holder.matchResult.setTextColor(context.getResources().getColor(ThemeSwitchUtils.getFontColor2()));
                    holder.matchResult.setText("VS");
                    if (!TextUtils.isEmpty(bean.getIs_line_up()) && !bean.getIs_line_up().equals("0")) {
                        holder.tv_zhenrong.setVisibility(View.VISIBLE);
                    }
                    isWangchang(false);
                } else {

                    holder.matchState.setVisibility(View.VISIBLE);
                    holder.tv_minute_tag.setVisibility(View.VISIBLE);
                    if ("3".equals(bean.getStatus())) {
                        // Passing null for the image and the animation makes setScoreTime3 skip
                        // the ball, which the simple layout does not animate.
                        setScoreTime3(bean, holder.matchState, null, null, holder.unknowText);
                        holder.matchResult.setTextColor(0xFF69982E);
                        isWangchang(false);
                    } else if ("2".equals(bean.getStatus())) {
                        isWangchang(true);
                        holder.matchResult.setTextColor(context.getResources().getColor(R.color.score_num));

                        holder.matchTime.setText(Tools.getStringToStr(bean.getMatch_time(),
                                "yyyy-MM-dd HH:mm:ss", "HH:mm"));
                        holder.matchTime.setVisibility(View.VISIBLE);


                        if (_type == 1) {
                            holder.matchState.setVisibility(View.GONE);
                            holder.tv_minute_tag.setVisibility(View.GONE);
                        } else {
                            holder.matchState.setVisibility(View.GONE);
                            holder.tv_minute_tag.setVisibility(View.GONE);
                        }
                    } else {
                        holder.matchResult.setTextColor(0xFF69982E);
                        isWangchang(false);
                        if ("4".equals(bean.getStatus()) || "5".equals(bean.getStatus())
                                || "6".equals(bean.getStatus())) {
                            holder.matchState.setText("");
                        } else {
                            holder.matchState.setText(bean.getStatus_txt());
                        }
                    }
                    if ("4".equals(bean.getStatus()) || "5".equals(bean.getStatus())
                            || "6".equals(bean.getStatus())) {

                        holder.matchResult.setTextColor(context.getResources().getColor(R.color.score_num));
                        holder.matchResult.setText(bean.getStatus_txt());
                    } else {
                        // Finished matches show the full score text unchanged.
                        if (bean.getStatus().equals("2")) {
                            holder.matchResult.setText(bean.getScore());
                        } else {
                            //点球
                            if (bean.getMatch_period() != null && bean.getMatch_period().equals("PS")) {
                                holder.matchResult.setText(bean.getScore_4());
                            } else if (Double.parseDouble(bean.getMinute()) > 90) {
                                String home = bean.getScore().substring(0, bean.getScore().indexOf(":"));
                                String away = bean.getScore().substring(bean.getScore().lastIndexOf(":") + 1);

                                String home_1 = bean.getScore_3().substring(0, bean.getScore_3().indexOf(":"));
                                String away_1 = bean.getScore_3().substring(bean.getScore_3().lastIndexOf(":") + 1);

                                int home_result = 0;
                                int away_result = 0;
                                if (StrUtil.isNotEmpty(home) && StrUtil.isNotEmpty(away)) {
                                    home_result = (StrUtil.toInt(home_1) - StrUtil.toInt(home));
                                    away_result = (StrUtil.toInt(away_1) - StrUtil.toInt(away));
                                }
                                holder.matchResult.setText(home_result + ":" + away_result);
                            } else {
                                holder.matchResult.setText(bean.getScore());
                            }
                        }

                    }

                }
                // In the simple layout the half-time label also stops the minute tag, along with
                // the extra-time, penalty and before-extra-time labels.
                if ("3".equals(bean.getStatus())) {
                    if ("加时半场".equals(holder.matchState.getText()) || "点".equals(holder.matchState.getText()) || "加时赛前".equals(holder.matchState.getText()) || "半场".equals(holder.matchState.getText())) {
                        holder.tv_minute_tag.setAnimation(null);
                        holder.tv_minute_tag.setVisibility(View.GONE);
                    } else {
                        holder.tv_minute_tag.setVisibility(View.VISIBLE);
                        Animation operatingAnim1 = AnimationUtils.loadAnimation(
                                context, R.anim.alpha_minute);
                        holder.tv_minute_tag.startAnimation(operatingAnim1);
                    }
                } else {
                    holder.tv_minute_tag.setAnimation(null);
                    holder.tv_minute_tag.setVisibility(View.GONE);
                }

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
     * Shrinks the font as the name gets longer: more than 9 characters gives 9dp, exactly 9 gives
     * 10dp, 7 or 8 gives 11dp, and up to 6 gives 14dp. An empty or null name leaves the recycled
     * text and size unchanged.
     */
    private void teamName(TextView name, String str) {
        if (StrUtil.isNotEmpty(str)) {
            name.setText(str);
            if (str.length() > 9) {
                name.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 9);
            } else if (str.length() > 8) {
                name.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10);
            } else if (str.length() > 6) {
                name.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11);
            } else {
                name.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
            }
        }
    }

    /**
     * 设置关注的赛事
     *
     * @param bean
     */
    private void favMatch(ScoreBean bean) {
        boolean flag = false;
        if (bean.getIs_virtual() != null) {
            flag = bean.getIs_virtual().equals("1");
        }
        // A followed id is removed by index and sent with method 2. Any other id is added and sent
        // with method 1, both with type 2. strs changes at once, without waiting for the server
        // reply.
        if (strs.contains(bean.getGsm_match_id())) {
            FocusMatch(2, 2, bean.getGsm_match_id());
            int index = strs.indexOf(bean.getGsm_match_id());
            strs.remove(index);
            // The icon is set on the favImg of the holder field. FocusMatch's notifyDataSetChanged
            // then rebinds visible rows, and their icons are picked from strs.
            holder.favImg.setImageResource(R.drawable.score_out);
        } else {
            FocusMatch(2, 1, bean.getGsm_match_id());
            strs.add(bean.getGsm_match_id());
            holder.favImg.setImageResource(R.drawable.score_in);
        }
    }

    /**
     * 完场
     *
     * @param flag
     */
    private void isWangchang(boolean flag) {
        if (flag) {//完场
            // On finished rows the follow icon stays only when _type is 4.
            if (_type == 4) {
                holder.favImg.setVisibility(View.VISIBLE);
            } else {
                holder.favImg.setVisibility(View.GONE);
            }
            if (holder.ll_caiguo != null) {
                holder.ll_caiguo.setVisibility(View.VISIBLE);
            }
            if (PersonSharePreference.getScoreDisplay()) {//简版
                holder.tv_op.setVisibility(View.GONE);
                holder.tv_yp.setVisibility(View.VISIBLE);
            } else {//全版
                holder.tv_op.setVisibility(View.GONE);
                holder.tv_yp.setVisibility(View.GONE);
            }
            if (holder.rl_time != null) {
                holder.rl_time.setVisibility(View.GONE);
            }
        } else {
            if (holder.ll_caiguo != null) {
                holder.ll_caiguo.setVisibility(View.GONE);
            }
            holder.favImg.setVisibility(View.VISIBLE);
            if (holder.rl_time != null) {
                holder.rl_time.setVisibility(View.VISIBLE);
            }
            // op is shown only when the corners row exists and is GONE, so op and corners never
            // show together. This relies on the corners visibility having been set earlier in the
            // bind.
            if (holder.ll_score_corners != null && holder.ll_score_corners.getVisibility() == View.GONE) {
                holder.tv_op.setVisibility(View.VISIBLE);
            } else {
                holder.tv_op.setVisibility(View.GONE);
            }

            holder.tv_yp.setVisibility(View.VISIBLE);
        }

    }

    /**
     * 如果是空的就给-设置
     *
     * @param str
     * @return
     */
    private String resultStr(String str) {
        if (TextUtils.isEmpty(str)) {
            return "-";
        } else {
            return str;
        }
    }

    /**
     * 按格式保留小数
     *
     * @param str
     * @return
     */
    private String resultStr2(String str, String patter) {
        if (TextUtils.isEmpty(str)) {
            return "-";
        } else {
            try {
                double d = Double.parseDouble(str);
                DecimalFormat decimalFormat = new DecimalFormat(patter);
                return decimalFormat.format(d);
            } catch (Exception e) {
                e.printStackTrace();
                return "-";
            }

        }
    }

    /**
     * 设置score_2比分显示
     *
     * @param tv
     * @param score_2
     */
    private void setScoreTextView(TextView tv, String score_2) {
        if (!TextUtils.isEmpty(score_2)) {
            if ("0".equals(score_2)) {
                tv.setVisibility(View.INVISIBLE);
            } else {
                tv.setVisibility(View.VISIBLE);
                if (PersonSharePreference.getScoreDisplay()) {
                    tv.setText("(" + score_2 + ")");
                } else {
                    tv.setText(score_2);
                }
            }
        } else {
            tv.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 牌数和背景设置
     *
     * @param status
     */
    private void setTextView(TextView tv, String content,
                             String status, int num) {
        if (!TextUtils.isEmpty(content)) {
            if ("0".equals(content)) {
                tv.setVisibility(View.INVISIBLE);
            } else if (status != null && status.equals("1")) {
                tv.setVisibility(View.INVISIBLE);
            } else {
                tv.setVisibility(View.VISIBLE);
                tv.setText(content);
            }
        } else {
            tv.setVisibility(View.INVISIBLE);
        }
        //圆角大小
        int roundRadius = DeviceUtil.dip2px(1);
        int fillColor = 0;
        if (num == 1) {
            fillColor = StrUtil.getResoucesColor(context,
                    R.color.score_num);
        } else {
            fillColor = StrUtil.getResoucesColor(context,
                    R.color.score_yellow_bg);
        }
        GradientDrawable gd = new GradientDrawable();//创建drawable
        gd.setColor(fillColor);
        gd.setCornerRadius(roundRadius);
        tv.setBackgroundDrawable(gd);
    }

    /**
     * 简版牌数和背景设置
     *
     * @param tv
     * @param content
     * @param status
     * @param num
     */
    private void setTextViewSim(TextView tv, String content,
                                String status, int num) {
        if (!TextUtils.isEmpty(content)) {
            if ("0".equals(content)) {
                tv.setVisibility(View.GONE);
            } else if (status != null && status.equals("1")) {
                tv.setVisibility(View.GONE);
            } else {
                tv.setVisibility(View.VISIBLE);
                tv.setText(content);
            }
        } else {
            tv.setVisibility(View.GONE);
        }
        //圆角大小
        int roundRadius = DeviceUtil.dip2px(1);
        int fillColor = 0;
        if (num == 1) {
            fillColor = StrUtil.getResoucesColor(context,
                    R.color.score_num);
        } else {
            fillColor = StrUtil.getResoucesColor(context,
                    R.color.score_yellow_bg);
        }
        GradientDrawable gd = new GradientDrawable();//创建drawable
        gd.setColor(fillColor);
        gd.setCornerRadius(roundRadius);
        tv.setBackgroundDrawable(gd);
    }

    /**
     * Builds the follow request. type and method are included only when above 0, and match_id only
     * when non-empty. A JSONException is caught and the request is still sent with whatever was
     * already put.
     */
    private void FocusMatch(final int type, final int method, final String matchid) {
        JSONObject jsons = new JSONObject();
        try {
            if (type > 0) {
                jsons.put("type", type);
            }
            if (method > 0) {
                jsons.put("method", method);
            }
            if (!TextUtils.isEmpty(matchid)) {
                jsons.put("match_id", matchid);
            }
            jsons.put("user_id", PersonSharePreference.getUserLogInId());
            // The push time text maps to days: "1天" to 1, "3天" to 3, "1周" to 7, "1个月" to 30. "永久"
            // and any other non-empty text map to -1. An empty text omits expires altogether.
            int expires = -1;
            String text = PersonSharePreference.getPushTimeText();
            if ("1天".equals(text)) {
                expires = 1;
            } else if ("3天".equals(text)) {
                expires = 3;
            } else if ("1周".equals(text)) {
                expires = 7;
            } else if ("1个月".equals(text)) {
                expires = 30;
            } else if ("永久".equals(text)) {
                expires = -1;
            }
            if (!TextUtils.isEmpty(text)) {
                jsons.put("expires", expires);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        new VolleyTask(context, AppIntefaceUrlConfig.SCORE_INTEREST_URL)
                .initPOST(jsons, true, new DataTaskListener() {
                    @Override
                    public void success(String response) {
                        try {
                            ObjectMapper objectMapper = new ObjectMapper();
                            BaseBean baseBean = objectMapper.readValue(response, BaseBean.class);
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
                        error.printStackTrace();
                    }
                });
        // Runs right after the request is queued, not after the reply, so rows redraw from the
        // already changed strs.
        notifyDataSetChanged();
    }

    /**
     * 设置item颜色
     *
     * @param
     * @param
     */
    private int getItemColor(String league_name, int is_hot, String lottery_id) {
        int resource = 0;
        if ("英超".equals(league_name)) {
            resource = R.color.league_name_color1;
        } else if ("意甲".equals(league_name)) {
            resource = R.color.league_name_color2;
        } else if ("西甲".equals(league_name)) {
            resource = R.color.league_name_color3;
        } else if ("德甲".equals(league_name)) {
            resource = R.color.league_name_color4;
        } else {
            if (is_hot == 1) {
                resource = R.color.league_name_color5;
            } else if (!TextUtils.isEmpty(lottery_id)) {
                resource = R.color.league_name_color6;
            } else {
                resource = R.color.league_name_color7;
            }
        }
        return resource;
    }

    /**
     * Looks up the row's advert views and stores them in the shared fields. An advert shows only
     * when it exists and its advertise_id is non-empty, with img copied into image and is_close
     * into show before display.
     */
    private void initAdvertising(View convertView, final ScoreBean scoreBean) {
        adv_view = (AdvertView) convertView.findViewById(R.id.adv_view);
        bottom_null_view1 = convertView.findViewById(R.id.bottom_null_view1);
        final BanBean advertBean = scoreBean.getAdvertise();
        if (advertBean != null && !TextUtils.isEmpty(advertBean.getAdvertise_id())) {
            advertBean.setImage(advertBean.getImg());
            advertBean.setShow(advertBean.getIs_close());
            adv_view.setVisibility(View.VISIBLE);
            // img_type "1" passes 30 to setImageScore, and any other type passes 23. Both also
            // pass 0 and the match id.
            if (!TextUtils.isEmpty(advertBean.getImg_type()) && advertBean.getImg_type().equals("1")) {
                adv_view.setImageScore((Activity) context, advertBean, 30, 0, scoreBean.getGsm_match_id());
            } else {
                adv_view.setImageScore((Activity) context, advertBean, 23, 0, scoreBean.getGsm_match_id());
            }
            adv_view.setTabsOnClickLinstener(new AdvertView.MyViewOnClickLinstener() {

                @Override
                public void onMyClick(int id) {
                    // Closing records false under this advertise id in the app-wide map from
                    // getScoreguanggao_show(). It then blanks the id so the next bind hides the
                    // advert, and refreshes the list.
                    if (id == adv_view.getIv_adv_close().getId()) {
                        AppMain.getApp().getScoreguanggao_show().put(advertBean.getAdvertise_id(), false);
                        advertBean.setAdvertise_id("");
                        notifyDataSetChanged();
                    }
                }
            });
        } else {
            adv_view.setVisibility(View.GONE);
            bottom_null_view1.setVisibility(View.GONE);
        }

    }


    /**
     * Builds a summary of segments, each ending in " , ". A first-leg segment comes from
     * second_aggr_match_score, or else "90分钟" for in-play matches past minute 90. Extra time,
     * penalties and the winner are appended only under the conditions below.
     */
    private String getScoreStats(ScoreBean bean) {
        StringBuffer sb = new StringBuffer();
        //首回合
        if (StrUtil.isNotEmpty(bean.getSecond_aggr_match_score())) {
            if (StrUtil.isNotEmpty(bean.getScore())) {//两回合
                //首回合
                sb.append("首回合 [");
                sb.append(bean.getSecond_aggr_match_score());
                sb.append("] , ");
                //两回合
                String[] scores = bean.getScore().trim().split(":");
                String[] secondScores = bean.getSecond_aggr_match_score().trim().split(":");
                sb.append("两回合 [" + (StrUtil.toInt(scores[0]) + StrUtil.toInt(secondScores[0])) + ":" + (StrUtil.toInt(scores[1]) + StrUtil.toInt(secondScores[1])) + "] , ");
            } else {//首回合
                sb.append("首回合 [");
                sb.append(bean.getSecond_aggr_match_score());
                sb.append("] , ");
            }
        } else if ("3".equals(bean.getStatus()) && Double.parseDouble(bean.getMinute()) > 90) {//90分钟

            sb.append("90分钟 [");
            sb.append(bean.getScore());
            sb.append("] , ");
        }

        //加时
        if (!TextUtils.isEmpty(bean.getScore()) && !TextUtils.isEmpty(bean.getScore_3()) && (bean.getStatus().equals("2") || bean.getMatch_period().equals("PS"))) {
            String[] strings = bean.getScore().trim().split(":");
            String[] strings1 = bean.getScore_3().trim().split(":");
            int home = StrUtil.toInt(strings1[0]) - StrUtil.toInt(strings[0]);
            int away = StrUtil.toInt(strings1[1]) - StrUtil.toInt(strings[1]);
            sb.append("加时 [");
            sb.append(home + ":" + away);
            sb.append("] , ");
        }

        //点球
        if (!TextUtils.isEmpty(bean.getScore_4()) && bean.getStatus().equals("2")) {
            sb.append("点球 [");
            sb.append(bean.getScore_4());
            sb.append("] , ");
        }
        //晋级队伍
        if ("2".equals(bean.getStatus()) && StrUtil.isNotEmpty(bean.getWho_winer())) {
            sb.append(bean.getWho_winer() + " , ");
        }
        return sb.toString();
    }


    private void scoreDeal(ScoreBean bean, TextView textView) {
        String str = getScoreStats(bean);

        if (StrUtil.isNotEmpty(str)) {
            // Every segment appended by getScoreStats ends in " , ", and this drops the last two
            // characters, so "首回合 [1:0] , " becomes "首回合 [1:0] " with one trailing space left.
            str = str.substring(0, str.length() - 2);
            textView.setVisibility(View.VISIBLE);
        } else {
            textView.setVisibility(View.GONE);
        }
        // When getScoreStats returns an empty string, every indexOf below is -1, no span is set,
        // and the view is already GONE.
        SpannableString spannableString = new SpannableString(str);
        // Each label found marks the first "[" after it through the next "]", inclusive, in
        // R.color.score_num. For example, "加时 [1:0] " colors just "[1:0]". Only the first
        // occurrence of each label is styled.
        int num = str.indexOf("90分钟");
        int num2 = str.indexOf("加时");
        int num3 = str.indexOf("首回合");
        int num5 = str.indexOf("两回合");
        int num4 = str.indexOf("点球");
        if (num != -1) {
            spannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.score_num)), str.indexOf("[", num), str.indexOf("]", num) + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (num2 != -1) {
            spannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.score_num)), str.indexOf("[", num2), str.indexOf("]", num2) + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (num3 != -1) {
            spannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.score_num)), str.indexOf("[", num3), str.indexOf("]", num3) + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (num5 != -1) {
            spannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.score_num)), str.indexOf("[", num5), str.indexOf("]", num5) + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (num4 != -1) {
            spannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.score_num)), str.indexOf("[", num4), str.indexOf("]", num4) + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        textView.setText(spannableString);

    }

    /**
     * 进行中比赛的时间显示
     *
     * @param bean
     * @param tv        比赛状态
     * @param iv        足球图标,可为空
     * @param anim      足球旋转动画
     * @param scoreTv
     */
    private void setScoreTime3(ScoreBean bean, TextView tv, ImageView iv, Animation anim, TextView scoreTv) {
        if (iv != null) {
            iv.setVisibility(View.VISIBLE);
            iv.startAnimation(anim);
        }
        tv.getPaint().setFakeBoldText(false);
        if ("HT".equals(bean.getMatch_period())) {
            tv.setText("半场");
        } else if ("2H".equals(bean.getMatch_period()) && "90".equals(bean.getMinute())) {
            tv.setText("90+");
        } else if ("1H".equals(bean.getMatch_period()) && "45".equals(bean.getMinute())) {
            tv.setText("45+");
        } else if ("E1".equals(bean.getMatch_period()) && "105".equals(bean.getMinute())) {
            // The prefix "加 " and the minute text go to StrUtil.setSpannableStringColor with
            // separate color resources, so the two parts are colored differently.
            tv.setText(StrUtil.setSpannableStringColor(context, "加 ", R.color.score_num, "105+",
                    R.color.score_time, 2));
        } else if ("E2".equals(bean.getMatch_period()) && "120".equals(bean.getMinute())) {
            tv.setText(StrUtil.setSpannableStringColor(context, "加 ", R.color.score_num, "120+",
                    R.color.score_time, 2));
        } else if ("EH".equals(bean.getMatch_period())) {
            tv.setText("加时半场");
        } else if ("EB".equals(bean.getMatch_period())) {
            tv.setText("加时赛前");
        } else if ("PS".equals(bean.getMatch_period())) {
            tv.setText("点");
            tv.setTextColor(context.getResources().getColor(R.color.score_num));
            tv.getPaint().setFakeBoldText(true);
        } else if (Double.parseDouble(bean.getMinute()) > 90) {
            tv.setText(StrUtil.setSpannableStringColor(context, "加 ", R.color.score_num, bean.getMinute(),
                    R.color.score_time, 2));
        } else {
            tv.setText(bean.getMinute());
            tv.setTextColor(context.getResources().getColor(R.color.score_time));
        }
        // During penalties or past minute 90, the secondary score is made INVISIBLE. Outside
        // penalties, minute must parse as a number here, or the exception reaches the caller's
        // catch.
        if ("PS".equals(bean.getMatch_period()) || Double.parseDouble(bean.getMinute()) > 90) {
            scoreTv.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Caches the row's views after the single findViewById pass at inflation. It is reused through
     * the view tag by every later bind of that row, and fields stay null for ids the chosen layout
     * lacks.
     */
    class ViewHolder {
        ImageView favImg;
        TextView cupName;
        TextView group_name;//赛事阶段
        TextView matchTime;
        TextView leftName;
        TextView rightName;
        TextView leftRedCard; // 红牌数
        TextView rightRedCard;// 红牌数
        TextView leftYellowCard; // 黄牌数
        TextView rightYellowCard;// 黄牌数
        TextView matchResult; // 比分
        TextView matchResult0; //比分
        TextView matchResult1;// 比分
        TextView matchState;// matchResultState
        View bottom_null_view;
        View nullView;
        TextView unknowText;
        TextView tv_minute_tag;
        LinearLayout ll_score_corners;
        TextView tv_score_all_corner;
        TextView tv_score_corner;
        TextView tv_score_detail_round;
        TextView tv_score_o1;
        TextView tv_score_o2;
        TextView tv_score_o3;
        TextView tv_score_o4;
        TextView tv_score_o5;
        TextView tv_score_o6;
        TextView tv_score_o7;
        TextView tv_score_y1;
        TextView tv_score_y2;
        TextView tv_score_y2_1;
        TextView tv_score_y3;
        TextView tv_score_y4;
        TextView tv_score_y5;
        TextView tv_score_y6;
        TextView tv_score_y7;
        LinearLayout ll_caiguo;
        ImageView iv_score_tv;
        ImageView iv_bifen_fav;
        ImageView iv_train_fav;
        TextView tv_macth_comment;
        View view_item_color;
        LinearLayout ll_odds_view;
        TextView tv_odd_yp_o1;
        TextView tv_odd_yp_o2;
        TextView tv_odd_yp_o3;
        TextView tv_odd_op_o1;
        TextView tv_odd_op_o2;
        TextView tv_odd_op_o3;
        TextView tv_final_result;
        TextView tv_new;
        TextView tv_op;
        TextView tv_yp;
        RelativeLayout rl_time;

        TextView tv_zhenrong;
        TextView tv_home_team_rank;
        TextView tv_away_team_rank;
        LinearLayout rl_gaosi;
        TextView tv_home_win_probability;
        TextView tv_draw_probability;
        TextView tv_away_win_probability;
        TextView tv_home_win;
        TextView tv_draw_win;
        TextView tv_away_win;
        TextView tv_score_deal;
        ImageView im_zuqiu;
    }

    /**
     * Caches the header's text view so recycled group views skip the lookup.
     */
    class GroupViewHolder {
        TextView tv_group_name;
    }

}
