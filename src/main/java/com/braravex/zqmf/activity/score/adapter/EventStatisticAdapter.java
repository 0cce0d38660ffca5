/*
 * Feeds a RecyclerView that mixes section headers, an EventPenaltyView row, left and right
 * match-event rows, paired team statistic bars, a lineup pitch, two-column player rows, a footer
 * and group titles. All of these come from one list of EventStatisticsBean, and each bean's
 * numeric type picks its row layout. Binding dispatches on the holder class, and each branch reads
 * the bean field that its row kind carries. The header titled 统计 carries a three-way switch:
 * choosing a segment stores the new type, posts match_id and type to the statistics endpoint and,
 * on success, rebuilds the list with fresh statistic rows under that header. Binding the lineup
 * row also records coach, referee and the two qy image URLs in adapter fields that player rows
 * reuse, so player images depend on a lineup row having been bound first.
 */
package com.braravex.zqmf.activity.score.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.score.EventPenaltyView;
import com.braravex.zqmf.activity.score.MatchView;
import com.braravex.zqmf.bean.EventListBean;
import com.braravex.zqmf.bean.EventStatisticsBean;
import com.braravex.zqmf.bean.FormatBean;
import com.braravex.zqmf.bean.FormatiosLineupBean;
import com.braravex.zqmf.bean.LiveFMPlayerBean;
import com.braravex.zqmf.bean.LivePlayerBean;
import com.braravex.zqmf.bean.StatisticsBean;
import com.braravex.zqmf.branch.task.DataTaskListener;
import com.braravex.zqmf.branch.task.VolleyTask;
import com.braravex.zqmf.branch.task.VolleyTaskError;
import com.braravex.zqmf.branch.util.DeviceUtil;
import com.braravex.zqmf.branch.util.GlideImageUtil;
import com.braravex.zqmf.branch.util.Logger;
import com.braravex.zqmf.config.AppIntefaceUrlConfig;
import com.braravex.zqmf.views.SegmentedGroup;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Holders are created per view type but recognised in onBindViewHolder by instanceof, so each
 * holder class must stay paired with exactly one layout in onCreateViewHolder.
 */
public class EventStatisticAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * Starts empty so counts and lookups work before data arrives. setDataList stores the caller's
     * list reference itself, and getDataTask iterates this field when rebuilding.
     */
    private List<EventStatisticsBean> beanList=new ArrayList<>();
    /**
     * Pixel width of the full statistics bar track, computed once; mathWidth scales it by the home
     * share.
     */
    private float width;
    /**
     * Selected statistics segment code; set_cehck_button reads it, and the segment listener
     * overwrites it before each request.
     */
    private String type;
    private String match_id;
    private TextView noDataText;
    private String referee;
    private String coach_team_a;
    private String coach_team_b;
    private String home_id;
    private String away_id;
    /**
     * Both qy URLs are set by steDataforView and read by initQyImgView and drawTeam. Until a
     * lineup row binds they stay null, and player rows fall back to the default drawables.
     */
    private String home_qy_img;
    private String away_qy_img;

    public EventStatisticAdapter(Context context,String match_id,String type) {
        this.context = context;
        // Converts the screen dp width minus a 20 dp margin to pixels; e.g. a 360 dp screen at
        // density 3 gives (360 - 20) * 3 = 1020 px.
        width = (DeviceUtil.getScreenDpWidth()-20)*DeviceUtil.getScreenDensity();
        this.match_id=match_id;
        this.type=type;
    }

    /**
     * Replaces the list and both request parameters together, then redraws every row; getDataTask
     * calls it with the rebuilt list.
     */
    public void setDataList(List<EventStatisticsBean> beanList,String match_id,String type) {
        this.beanList = beanList;
        this.match_id=match_id;
        this.type=type;
        notifyDataSetChanged();
    }

    /**
     * Inflates the layout matching the ordinal produced by getItemViewType; each ITEM_TYPE has its
     * own holder class.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        if (viewType == ITEM_TYPE.ITEM_TYPE1.ordinal()) {
            return new Item1ViewHolder(LayoutInflater.from(context).inflate(R.layout.score_statistics_item1, parent, false));
        } else if (viewType == ITEM_TYPE.ITEM_TYPE2.ordinal()) {
            return new Item2ViewHolder(LayoutInflater.from(context).inflate(R.layout.score_statistics_item2, parent, false));
        } else if (viewType == ITEM_TYPE.ITEM_TYPE3.ordinal()) {
            return new Item3ViewHolder(LayoutInflater.from(context).inflate(R.layout.match_event_item_new1, parent, false));
        } else if (viewType == ITEM_TYPE.ITEM_TYPE4.ordinal()) {
            return new Item4ViewHolder(LayoutInflater.from(context).inflate(R.layout.match_event_item_new2, parent, false));
        } else if (viewType == ITEM_TYPE.ITEM_TYPE5.ordinal()) {
            return new Item5ViewHolder(LayoutInflater.from(context).inflate(R.layout.event_footer_bg, parent, false));
        } else if (viewType == ITEM_TYPE.ITEM_TYPE6.ordinal()) {
            return new Item6ViewHolder(LayoutInflater.from(context).inflate(R.layout.score_view_layout, parent, false));
        } else if (viewType == ITEM_TYPE.ITEM_TYPE7.ordinal()) {
            return new Item7ViewHolder(LayoutInflater.from(context).inflate(R.layout.score_statistics_item7, parent, false));
        } else if (viewType == ITEM_TYPE.ITEM_TYPE8.ordinal()) {
            return new Item8ViewHolder(LayoutInflater.from(context).inflate(R.layout.score_statistics_item8, parent, false));
        } else if (viewType == ITEM_TYPE.ITEM_TYPE9.ordinal()) {
            return new Item9ViewHolder(LayoutInflater.from(context).inflate(R.layout.score_statistics_item9, parent, false));
        }
        return null;
    }


    /**
     * Dispatches on holder class rather than on bean.type, so the bean at this position must carry
     * the field its holder reads: title, eventPenalty, eventBean, teambean, zhengrong or
     * playerBean.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        EventStatisticsBean bean = beanList.get(position);
        if (bean.playerBean!=null){
          Logger.i("-----playbean--->"+bean.playerBean.getPerson());
            Logger.i("-----playbean right--->"+bean.playerBean.getPerson_right());
        }
        if (holder instanceof Item1ViewHolder) {

            // Only the header titled 统计 gets the segmented switch. Other type-1 headers hide it
            // explicitly, because holders are recycled between headers.
            if (bean.title != null && bean.title.equals("统计")) {

                ((Item1ViewHolder) holder).sgg_button.setVisibility(View.VISIBLE);
                Logger.i("info", "-----onCheckedChanged--->" + type);
                // Restores the checked segment from type before this bind attaches its listener.
                set_cehck_button((Item1ViewHolder) holder);

                ((Item1ViewHolder) holder).sgg_button.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(RadioGroup group, int checkedId) {

                        // Each segment stores its code in type before calling getDataTask, because
                        // the request reads the field rather than taking a parameter.
                        switch (checkedId) {

                            case R.id.radio_button1:
                                type = "1";
                                getDataTask();

                                break;
                            case R.id.radio_button2:
                                type = "2";
                                getDataTask();

                                break;
                            case R.id.radio_button3:
                                type = "3";
                                getDataTask();

                                break;
                        }
                    }
                });

            }else{
                ((Item1ViewHolder) holder).sgg_button.setVisibility(View.GONE);
            }

            // The first row drops its top spacer and divider; every other position shows them, set
            // explicitly because holders are reused.
            if (position == 0) {

                ((Item1ViewHolder) holder).view_marge.setVisibility(View.GONE);
                ((Item1ViewHolder) holder).view_line_top.setVisibility(View.GONE);
            } else {

                ((Item1ViewHolder) holder).view_marge.setVisibility(View.VISIBLE);
                ((Item1ViewHolder) holder).view_line_top.setVisibility(View.VISIBLE);
            }

            ((Item1ViewHolder) holder).tv_score_statistics.setText(bean.title);

        } else if (holder instanceof Item2ViewHolder) {

            ((Item2ViewHolder) holder).eventPenaltyView.setDataforView(bean.eventPenalty, bean.matchBean);
        } else if (holder instanceof Item3ViewHolder) {

            // Left-side event: icon from the event code, then person and minute with an
            // apostrophe, e.g. minute 45 shows 45'. A null eventBean skips binding entirely.
            EventListBean.EventOjBean eventBean = bean.eventBean;

            if (eventBean !=null){

                ((Item3ViewHolder) holder).iv_left_icon.setImageResource(getEventIcon(eventBean.getCode()));
                ((Item3ViewHolder) holder).tv_left_content11.setText(eventBean.getPerson());
                ((Item3ViewHolder) holder).tv_left_time11.setText(eventBean.getMinute()+"'");
            }

        } else if (holder instanceof Item4ViewHolder) {

            // Right-side event, bound the same way but into the right-hand text views.
            EventListBean.EventOjBean eventBean = bean.eventBean;

            if (eventBean !=null){

                ((Item4ViewHolder) holder).iv_left_icon.setImageResource(getEventIcon(eventBean.getCode()));
                ((Item4ViewHolder) holder).tv_right_content.setText(eventBean.getPerson());
                ((Item4ViewHolder) holder).tv_right_time.setText(eventBean.getMinute()+"'");
            }

        } else if (holder instanceof Item5ViewHolder) {


        } else if (holder instanceof Item6ViewHolder) {

            // Statistic bar row. setStyle parses the rate strings as doubles, so a non-numeric
            // rate throws out of this bind.
            setStyle(bean.teambean, (Item6ViewHolder) holder);
        } else if (holder instanceof Item7ViewHolder) {

            Logger.i("-----zhenrong---->"+bean.zhengrong);
               // Lineup row: the raw JSON string is parsed on every bind, and this also refreshes
               // the coach, referee and image fields that other rows read.
               steDataforView(bean.zhengrong,(Item7ViewHolder) holder);
        } else if (holder instanceof Item8ViewHolder) {

            // Two players share one row: the left half reads the plain getters and the right half
            // the _right getters. This branch requires a non-null playerBean.
            LivePlayerBean playerBean = bean.playerBean;
            // A side is filled only when both name and id are present. Otherwise its outer
            // container stays visible while its inner layouts are hidden.
            if (playerBean.getPerson() != null && playerBean.getPerson_id() != null) {

                ((Item8ViewHolder) holder).ll_score_statistics_left.setVisibility(View.VISIBLE);
                ((Item8ViewHolder) holder).left_layout.setVisibility(View.VISIBLE);
                ((Item8ViewHolder) holder).ll_content_left.setVisibility(View.VISIBLE);
                ((Item8ViewHolder) holder).name.setText(playerBean.getPerson());

                // The position tag appears only for codes getTitle recognises; an unknown code
                // yields an empty label and hides the tag.
                if (playerBean.getPosition_x() != null && !TextUtils.isEmpty(getTitle(playerBean.getPosition_x()))) {
                    ((Item8ViewHolder) holder).rl_tag.setVisibility(View.VISIBLE);
                    ((Item8ViewHolder) holder).title.setText(getTitle(playerBean.getPosition_x()));
                } else {
                    ((Item8ViewHolder) holder).rl_tag.setVisibility(View.GONE);
                }

                // Uses the home image URL captured by steDataforView, or the home default drawable
                // when none has been captured yet.
                initQyImgView(((Item8ViewHolder) holder).iv_qy, true);

                ((Item8ViewHolder) holder).number_text.setText(playerBean.getShirtnumber());

                // Cleared explicitly when missing, so a recycled holder does not keep the previous
                // player's description.
                if (playerBean.getDescription() != null) {
                    ((Item8ViewHolder) holder).result_txt.setText(playerBean.getDescription());
                } else {
                    ((Item8ViewHolder) holder).result_txt.setText("");
                }

            } else {
                ((Item8ViewHolder) holder).ll_score_statistics_left.setVisibility(View.VISIBLE);
                ((Item8ViewHolder) holder).left_layout.setVisibility(View.GONE);
                ((Item8ViewHolder) holder).ll_content_left.setVisibility(View.GONE);
            }

            // Applies the left-side rules to the second player.
            if (playerBean.getPerson_right() != null && playerBean.getPerson_id_right() != null) {

                ((Item8ViewHolder) holder).ll_score_statistics_right.setVisibility(View.VISIBLE);
                ((Item8ViewHolder) holder).right_layout.setVisibility(View.VISIBLE);
                ((Item8ViewHolder) holder).ll_content_right.setVisibility(View.VISIBLE);
                ((Item8ViewHolder) holder).name_right.setText(playerBean.getPerson_right());

                if (playerBean.getPosition_x_right() != null && !TextUtils.isEmpty(getTitle(playerBean.getPosition_x_right()))) {
                    ((Item8ViewHolder) holder).rl_tag_right.setVisibility(View.VISIBLE);
                    ((Item8ViewHolder) holder).title_right.setText(getTitle(playerBean.getPosition_x_right()));
                } else {
                    ((Item8ViewHolder) holder).rl_tag_right.setVisibility(View.GONE);
                }

                // Away image URL, with the away default drawable as fallback.
                initQyImgView(((Item8ViewHolder) holder).iv_qy_right, false);

                ((Item8ViewHolder) holder).number_text_right.setText(playerBean.getShirtnumber_right());

                if (playerBean.getDescription_right() != null) {
                    ((Item8ViewHolder) holder).result_txt_right.setText(playerBean.getDescription_right());
                } else {
                    ((Item8ViewHolder) holder).result_txt_right.setText("");
                }

            } else {
                ((Item8ViewHolder) holder).ll_score_statistics_right.setVisibility(View.VISIBLE);
                ((Item8ViewHolder) holder).right_layout.setVisibility(View.GONE);
                ((Item8ViewHolder) holder).ll_content_right.setVisibility(View.GONE);
            }
        } else if (holder instanceof Item9ViewHolder) {

         ((Item9ViewHolder) holder).tv_group_title.setText(bean.title);
        }
    }

    /**
     * "3" and "2" select their own segments; any other value, including null or "1", selects the
     * first.
     */
    private void set_cehck_button(Item1ViewHolder holder) {
        if ("3".equals(type)) {
            holder.radio_button3.setChecked(true);
        } else if ("2".equals(type)) {
            holder.radio_button2.setChecked(true);
        } else {
            holder.radio_button1.setChecked(true);
        }
    }


    /**
     * Section header holder: title text, the three-segment switch, and the top spacer and divider
     * that position 0 hides.
     */
    class Item1ViewHolder extends RecyclerView.ViewHolder {

        RelativeLayout rl_score_statistics;
        TextView tv_score_statistics;
        SegmentedGroup sgg_button;
        RadioButton radio_button1;
        RadioButton radio_button2;
        RadioButton radio_button3;

        View view_marge;
        View view_line_top;

        public Item1ViewHolder(View itemView) {
            super(itemView);
            rl_score_statistics = (RelativeLayout) itemView.findViewById(R.id.rl_score_statistics);
            tv_score_statistics = (TextView) itemView.findViewById(R.id.tv_score_statistics);
            sgg_button = (SegmentedGroup) itemView.findViewById(R.id.sgg_button);
            radio_button1 = (RadioButton) itemView.findViewById(R.id.radio_button1);
            radio_button2 = (RadioButton) itemView.findViewById(R.id.radio_button2);
            radio_button3 = (RadioButton) itemView.findViewById(R.id.radio_button3);

            view_marge = itemView.findViewById(R.id.view_marge);
            view_line_top = itemView.findViewById(R.id.view_line_top);
        }
    }


    /**
     * Holds the EventPenaltyView, which draws from bean.eventPenalty and bean.matchBean.
     */
    class Item2ViewHolder extends RecyclerView.ViewHolder {

        EventPenaltyView eventPenaltyView;

        public Item2ViewHolder(View itemView) {
            super(itemView);

            eventPenaltyView = (EventPenaltyView) itemView.findViewById(R.id.event_penalty);
        }
    }


    /**
     * Event row whose person and minute go into the left-hand text views.
     */
    class Item3ViewHolder extends RecyclerView.ViewHolder {

        ImageView iv_left_icon;
        TextView tv_left_content11;
        TextView tv_left_time11;


        public Item3ViewHolder(View itemView) {
            super(itemView);

            iv_left_icon = (ImageView) itemView.findViewById(R.id.iv_left_icon);
            tv_left_content11 = (TextView) itemView.findViewById(R.id.tv_left_content_11);
            tv_left_time11 = (TextView) itemView.findViewById(R.id.tv_left_time_11);
        }
    }


    /**
     * Event row writing to the right-hand text views; its icon is found under the same
     * iv_left_icon id, but in the other layout.
     */
    class Item4ViewHolder extends RecyclerView.ViewHolder {

        ImageView iv_left_icon;
        TextView tv_right_content;
        TextView tv_right_time;

        public Item4ViewHolder(View itemView) {
            super(itemView);

            iv_left_icon = (ImageView) itemView.findViewById(R.id.iv_left_icon);
            tv_right_content = (TextView) itemView.findViewById(R.id.tv_right_content);
            tv_right_time = (TextView) itemView.findViewById(R.id.tv_right_time);
        }
    }

    /**
     * Footer holder; its layout is static, so binding sets nothing.
     */
    class Item5ViewHolder extends RecyclerView.ViewHolder {

        public Item5ViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Statistic bar: rl_null1 is the split bar with tv_left, tv_right and the im_cont marker,
     * while rl_null2 is the single-colour bar with tv_leftnum and tv_rightnum.
     */
    class Item6ViewHolder extends RecyclerView.ViewHolder {

        TextView tv_left;
        TextView tv_right;
        TextView tv_leftnum;
        TextView tv_rightnum;
        TextView tv_view;
        ImageView im_cont;
        RelativeLayout rl_null1;
        RelativeLayout rl_null2;

        public Item6ViewHolder(View itemView) {
            super(itemView);

            tv_left = (TextView) itemView.findViewById(R.id.tv_left);
            tv_right = (TextView) itemView.findViewById(R.id.tv_right);

            tv_leftnum = (TextView) itemView.findViewById(R.id.tv_leftnum);
            tv_rightnum = (TextView) itemView.findViewById(R.id.tv_rightnum);

            tv_view = (TextView) itemView.findViewById(R.id.tv_view);
            im_cont = (ImageView) itemView.findViewById(R.id.im_cont);

            rl_null1 = (RelativeLayout) itemView.findViewById(R.id.rl_null1);
            rl_null2 = (RelativeLayout) itemView.findViewById(R.id.rl_null2);


        }
    }


    /**
     * Lineup pitch holder. matchview is not inflated; each drawTeam call replaces it with a new
     * MatchView.
     */
    class Item7ViewHolder extends RecyclerView.ViewHolder {

        private RelativeLayout matchLayout;
        private LinearLayout matchViewLayout;
        private MatchView matchview;
        private TextView leftFormatText;
        private TextView rightFormatText;
        private TextView noDataText;
        private RelativeLayout rl_formation;
        private LinearLayout ll_home_coach;
        private LinearLayout ll_away_coach;
        private LinearLayout ll_center_referee;
        private TextView tv_home_coach;
        private TextView tv_away_coach;
        private TextView tv_center_referee;
        private LinearLayout ll_bg_pitch;


        public Item7ViewHolder(View itemView) {
            super(itemView);

            matchLayout = (RelativeLayout) itemView.findViewById(R.id.match_layout);
            matchViewLayout = (LinearLayout) itemView.findViewById(R.id.matchview_layout);
            leftFormatText = (TextView) itemView.findViewById(R.id.left_formation_text);
            rightFormatText = (TextView) itemView.findViewById(R.id.right_formation_text);
            noDataText = (TextView) itemView.findViewById(R.id.nodata_text);

            rl_formation = (RelativeLayout) itemView.findViewById(R.id.rl_formation);
            ll_home_coach = (LinearLayout) itemView.findViewById(R.id.ll_home_coach);
            ll_away_coach = (LinearLayout) itemView.findViewById(R.id.ll_away_coach);
            ll_center_referee = (LinearLayout) itemView.findViewById(R.id.ll_center_referee);
            tv_home_coach = (TextView) itemView.findViewById(R.id.tv_home_coach);
            tv_away_coach = (TextView) itemView.findViewById(R.id.tv_away_coach);
            tv_center_referee = (TextView) itemView.findViewById(R.id.tv_center_referee);
            ll_bg_pitch = (LinearLayout) itemView.findViewById(R.id.ll_bg_pitch);
        }
    }


    /**
     * Two-column player row; every left view has a _right twin bound by the same rules.
     */
    class Item8ViewHolder extends RecyclerView.ViewHolder {

        //left
        TextView name;
        RelativeLayout rl_tag;
        ImageView iv_qy;
        TextView title;
        TextView number_text;
        TextView result_txt;
        RelativeLayout left_layout;
        LinearLayout ll_content_left;

        //right
        TextView name_right;
        RelativeLayout rl_tag_right;
        ImageView iv_qy_right;
        TextView title_right;
        TextView number_text_right;
        TextView result_txt_right;
        RelativeLayout right_layout;
        LinearLayout ll_content_right;
        LinearLayout ll_score_statistics_left;

        LinearLayout ll_score_statistics_right;


        public Item8ViewHolder(View itemView) {
            super(itemView);

            name = (TextView) itemView.findViewById(R.id.name);
            rl_tag = (RelativeLayout) itemView.findViewById(R.id.rl_tag);
            iv_qy = (ImageView) itemView.findViewById(R.id.iv_qy_img);
            title = (TextView) itemView.findViewById(R.id.title);
            number_text = (TextView) itemView.findViewById(R.id.number_text);
            result_txt = (TextView) itemView.findViewById(R.id.result_text);
            left_layout = (RelativeLayout) itemView.findViewById(R.id.left_layout);
            ll_content_left = (LinearLayout) itemView.findViewById(R.id.ll_content_left);

            //right
            name_right = (TextView) itemView.findViewById(R.id.name_right);
            rl_tag_right = (RelativeLayout) itemView.findViewById(R.id.rl_tag_right);
            iv_qy_right = (ImageView) itemView.findViewById(R.id.iv_qy_img_right);
            title_right = (TextView) itemView.findViewById(R.id.title_right);
            number_text_right = (TextView) itemView.findViewById(R.id.number_text_right);
            result_txt_right = (TextView) itemView.findViewById(R.id.result_text_right);
            right_layout = (RelativeLayout) itemView.findViewById(R.id.left_layout_right);
            ll_content_right = (LinearLayout) itemView.findViewById(R.id.ll_content_right);

            ll_score_statistics_left = (LinearLayout) itemView.findViewById(R.id.ll_score_statistics_left);
            ll_score_statistics_right = (LinearLayout) itemView.findViewById(R.id.ll_score_statistics_right);

        }
    }


    /**
     * Group title row, bound from bean.title.
     */
    class Item9ViewHolder extends RecyclerView.ViewHolder {

        TextView tv_group_title;

        public Item9ViewHolder(View itemView) {
            super(itemView);
            tv_group_title = (TextView) itemView.findViewById(R.id.tv_group_title);
        }
    }


    /**
     * Chooses one of three bar forms from the home and away rates. Both rates non-zero gives a
     * split bar; exactly one zero gives a full blue or red bar; a sum of zero or less gives a grey
     * bar. Unit "1" shows the rates with a percent sign, and any other unit shows the raw home and
     * away values. getUnit must be non-null.
     */
    public void setStyle(StatisticsBean.sticsBean teambean, Item6ViewHolder holder) {

        holder.rl_null1.setVisibility(View.GONE);
        holder.rl_null2.setVisibility(View.GONE);
        holder.tv_view.setVisibility(View.VISIBLE);
        holder.tv_view.setText(teambean.getTitle());

        if (Double.parseDouble(teambean.getHome_team_rate()) + Double.parseDouble(teambean.getAway_team_rate()) > 0) {//计算显示

            // The home share is zero, so the whole bar goes to the away side and is drawn blue;
            // e.g. rates 0 and 100 land here.
            if (Double.parseDouble(teambean.getHome_team_rate()) == 0) {
                holder.rl_null1.setVisibility(View.GONE);
                holder.rl_null2.setVisibility(View.VISIBLE);
                if (teambean.getUnit().equals("1")) {
                    holder.tv_leftnum.setText(teambean.getHome_team_rate() + "%");
                    holder.tv_rightnum.setText(teambean.getAway_team_rate() + "%");
                } else {
                    holder.tv_leftnum.setText(teambean.getHome_team());
                    holder.tv_rightnum.setText(teambean.getAway_team());
                }
                holder.rl_null2.setBackgroundResource(R.drawable.blue);
            } else if (Double.parseDouble(teambean.getAway_team_rate()) == 0) {
                holder.rl_null1.setVisibility(View.GONE);
                holder.rl_null2.setVisibility(View.VISIBLE);
                if (teambean.getUnit().equals("1")) {
                    holder.tv_leftnum.setText(teambean.getHome_team_rate() + "%");
                    holder.tv_rightnum.setText(teambean.getAway_team_rate() + "%");
                } else {
                    holder.tv_leftnum.setText(teambean.getHome_team());
                    holder.tv_rightnum.setText(teambean.getAway_team());
                }
                holder.rl_null2.setBackgroundResource(R.drawable.red);
            } else {
                // Both shares are present: the split bar is sized from the home rate taken as a
                // fraction, e.g. 60 becomes 0.6 of the track.
                holder.rl_null1.setVisibility(View.VISIBLE);
                holder.rl_null2.setVisibility(View.GONE);
                if (teambean.getUnit().equals("1")) {
                    holder.tv_left.setText(teambean.getHome_team_rate() + "%");
                    holder.tv_right.setText(teambean.getAway_team_rate() + "%");
                } else {
                    holder.tv_left.setText(teambean.getHome_team());
                    holder.tv_right.setText(teambean.getAway_team());
                }
                mathWidth(Double.parseDouble(teambean.getHome_team_rate()) * 0.01, holder.tv_left, holder.im_cont);
            }
        } else {
            // Neither side has data, since the sum is zero or less: a neutral grey bar that still
            // shows the values.
            holder.rl_null1.setVisibility(View.GONE);
            holder.rl_null2.setVisibility(View.VISIBLE);
            holder.rl_null2.setBackgroundResource(R.drawable.gray);
            if (teambean.getUnit().equals("1")) {
                holder.tv_leftnum.setText(teambean.getHome_team_rate() + "%");
                holder.tv_rightnum.setText(teambean.getAway_team_rate() + "%");
            } else {
                holder.tv_leftnum.setText(teambean.getHome_team());
                holder.tv_rightnum.setText(teambean.getAway_team());
            }
        }
    }

    /**
     * Sets the home segment to wid times the track width and picks the marker by which side of the
     * middle wid falls. Values strictly between 0 and 0.1 are raised to 0.1, and values between
     * 0.9 and 1 are lowered to 0.9, so each segment keeps at least a tenth of the track; 0 and 1
     * pass through unchanged. E.g. with a 1020 px track, 0.05 becomes 0.1 and gives 102 px with
     * red_left, while 0.6 gives 612 px with red_right.
     */
    private void mathWidth(double wid, TextView text, ImageView im_cont) {

        text.setVisibility(View.VISIBLE);

        if (wid < 0.1 && wid > 0) {
            wid = 0.1;
        } else if (wid < 1 && wid > 0.9) {
            wid = 0.9;
        }

        ViewGroup.LayoutParams params = text.getLayoutParams();
        params.width = (int) (width * wid);
        text.setLayoutParams(params);
        // The marker is compared against the clamped value; only exactly 0.5 gets the centred
        // marker.
        if (wid < 0.5) {
            im_cont.setImageDrawable(context.getResources().getDrawable(R.drawable.red_left));
        } else if (wid > 0.5) {
            im_cont.setImageDrawable(context.getResources().getDrawable(R.drawable.red_right));
        } else if (wid == 0.5) {
            im_cont.setImageDrawable(context.getResources().getDrawable(R.drawable.red_centre));
        }

    }


    /**
     * Maps an event code to its icon. PG and PSG share one icon, as do PSM and PM, and any
     * unlisted or null code falls back to who_icon. Constant-first equals keeps a null code from
     * throwing.
     */
    private int getEventIcon(String code) {
        if ("AS".equals(code)) {
            return R.drawable.sjicon033;
        } else if ("OG".equals(code)) {
            return R.drawable.sjicon02;
        } else if ("PG".equals(code)) {
            return R.drawable.sjicon03;
        } else if ("PS".equals(code)) {
            return R.drawable.sjicon032;
        } else if ("PSG".equals(code)) {
            return R.drawable.sjicon03;
        } else if ("PSM".equals(code)) {
            return R.drawable.sjicon031;
        } else if ("RC".equals(code)) {
            return R.drawable.sjicon07;
        } else if ("SI".equals(code)) {
            return R.drawable.sjicon04;
        } else if ("SO".equals(code)) {
            return R.drawable.sjicon05;
        } else if ("Y2C".equals(code)) {
            return R.drawable.sjicon06;
        } else if ("YC".equals(code)) {
            return R.drawable.sjicon08;
        } else if ("G".equals(code)) {
            return R.drawable.sjicon01;
        }
        else if ("PM".equals(code)) {
            return R.drawable.sjicon031;
        }
        else if ("CK".equals(code)) {
            return R.drawable.sjicon040;
        }
        return R.drawable.who_icon;
    }

    /**
     * Ordinals 0 to 8 serve as RecyclerView view type ids. getItemViewType and onCreateViewHolder
     * both go through ordinal(), so the ids stay consistent if constants are reordered.
     */
    public enum ITEM_TYPE {
        ITEM_TYPE1,
        ITEM_TYPE2,
        ITEM_TYPE3,
        ITEM_TYPE4,
        ITEM_TYPE5,
        ITEM_TYPE6,
        ITEM_TYPE7,
        ITEM_TYPE8,
        ITEM_TYPE9
    }

    /**
     * Maps bean.type 1 to 9 onto ITEM_TYPE1 to ITEM_TYPE9. Any other type, or a null list, returns
     * 0, which is ITEM_TYPE1's ordinal, so such beans render as section headers.
     */
    @Override
    public int getItemViewType(int position) {

        if (beanList != null) {
            switch (beanList.get(position).type) {
                case 1:
                    return ITEM_TYPE.ITEM_TYPE1.ordinal();
                case 2:
                    return ITEM_TYPE.ITEM_TYPE2.ordinal();
                case 3:
                    return ITEM_TYPE.ITEM_TYPE3.ordinal();
                case 4:
                    return ITEM_TYPE.ITEM_TYPE4.ordinal();
                case 5:
                    return ITEM_TYPE.ITEM_TYPE5.ordinal();
                case 6:
                    return ITEM_TYPE.ITEM_TYPE6.ordinal();
                case 7:
                    return ITEM_TYPE.ITEM_TYPE7.ordinal();
                case 8:
                    return ITEM_TYPE.ITEM_TYPE8.ordinal();
                case 9:
                    return ITEM_TYPE.ITEM_TYPE9.ordinal();
                default:
                    break;
            }
        }
        return 0;
    }

    @Override
    public int getItemCount() {
        // A null list passed to setDataList counts as empty.
        return beanList == null ? 0 : beanList.size();
    }

    /**
     * Requests statistics for match_id in the current type and, on success, rebuilds the list. The
     * response arrives asynchronously and is merged into whatever beanList holds at that moment. A
     * failed request, a null tech list or a parse error leaves the list untouched.
     */
    private void getDataTask() {
        JSONObject object = new JSONObject();
        try {
            object.put("match_id", match_id);
            object.put("type", type);
        } catch (Exception e) {

        }

        new VolleyTask(context, AppIntefaceUrlConfig.SCORE_STATISTICS).initPOST(object, false, new DataTaskListener() {


            @Override
            public void success(String result) {
                try {

                    ObjectMapper objectMapper = new ObjectMapper();
                    // Jackson maps the whole response body onto StatisticsBean.
                    StatisticsBean statisticsBean = objectMapper.readValue(result, StatisticsBean.class);

                    List<EventStatisticsBean> beanList2=new ArrayList<>();

                    if (statisticsBean!=null&&statisticsBean.getTech()!=null){

                        ArrayList<StatisticsBean.sticsBean> beanArrayList = statisticsBean.getTech();

                        // Walks the current rows in order. The 统计 header is kept and immediately
                        // followed by one type-6 row per tech entry, every older type-6 row is
                        // dropped, and all other rows keep their place. E.g. [header, stat, stat,
                        // footer] with three new entries becomes [header, new, new, new, footer].
                        // Without a 统计 header, the new entries are not inserted at all.
                        for (EventStatisticsBean bean:beanList){

                            if (bean.title != null && bean.title.equals("统计")) {

                                beanList2.add(bean);

                                for (StatisticsBean.sticsBean sticBean:beanArrayList){
                                    EventStatisticsBean statisticsBean1=new EventStatisticsBean();
                                    statisticsBean1.type=6;
                                    statisticsBean1.teambean=sticBean;
                                    beanList2.add(statisticsBean1);
                                }
                            }else{
                                if (bean.type!=6){
                                    beanList2.add(bean);
                                }
                            }
                        }

                        Logger.i("---list---->"+beanList2.size());

                        // Passes the type chosen in the switch, so set_cehck_button re-selects the
                        // same segment after the redraw.
                        setDataList(beanList2,match_id,type);
                    }



                } catch (Exception e) {

                    e.printStackTrace();
                }
            }

            @Override
            public void fail(VolleyTaskError error) {

            }
        });
    }


    /*
    * 阵容图
    * */
    public void steDataforView(String result,Item7ViewHolder holder) {

        // Turns the lineup JSON into coach and referee captions and a pitch drawing. A missing
        // formations object or unparsable JSON ends in the outer catch, which hides the pitch
        // background.
        try {
            JSONObject jObject = new JSONObject(result);
            ObjectMapper objectMapper = new ObjectMapper();
            // optString yields "" for a missing key and the text "null" for a JSON null, which is
            // why the checks below reject both.
            coach_team_a = jObject.optString("coach_team_a");
            coach_team_b = jObject.optString("coach_team_b");
            referee = jObject.optString("referee");
            JSONObject jObject1 = jObject.optJSONObject("formations");
            // These values land in adapter fields, so later player rows and drawTeam use the
            // images of the most recently bound lineup.
            home_id = jObject1.optString("home_id");
            away_id = jObject1.optString("away_id");
            home_qy_img=jObject1.optString("home_qy_img");
            away_qy_img=jObject1.optString("away_qy_img");

            try {
                // Each caption is shown only when it has real text; this method only ever makes
                // rl_formation visible and never hides it.
                if (!TextUtils.isEmpty(coach_team_a) && !"null".equals(coach_team_a)) {
                    holder.rl_formation.setVisibility(View.VISIBLE);
                    holder.ll_home_coach.setVisibility(View.VISIBLE);
                    holder.tv_home_coach.setText(coach_team_a);
                } else {
                    holder.ll_home_coach.setVisibility(View.GONE);
                    holder.tv_home_coach.setText("");
                }

                if (!TextUtils.isEmpty(coach_team_b) && !"null".equals(coach_team_b)) {
                    holder.rl_formation.setVisibility(View.VISIBLE);
                    holder.ll_away_coach.setVisibility(View.VISIBLE);
                    holder.tv_away_coach.setText(coach_team_b);
                } else {
                    holder.ll_away_coach.setVisibility(View.GONE);
                    holder.tv_away_coach.setText("");
                }

                if (!TextUtils.isEmpty(referee) && !"null".equals(referee)) {
                    holder.rl_formation.setVisibility(View.VISIBLE);
                    holder.ll_center_referee.setVisibility(View.VISIBLE);
                    holder.tv_center_referee.setText(referee);
                } else {
                    holder.ll_center_referee.setVisibility(View.GONE);
                    holder.tv_center_referee.setText("");
                }

                // Player lists are parsed only when present. A parse failure anywhere in this try
                // block returns before the formation is read, so no pitch is drawn.
                if (!jObject1.isNull("player")) {
                    JSONObject jsonObject = jObject1.getJSONObject("player");
                    ArrayList<LiveFMPlayerBean> hplist = objectMapper.readValue(jsonObject.optString("home"), new TypeReference<ArrayList<LiveFMPlayerBean>>() {
                    });
                    ArrayList<LiveFMPlayerBean> aplist = objectMapper.readValue(jsonObject.optString("away"), new TypeReference<ArrayList<LiveFMPlayerBean>>() {
                    });
                }
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }

            FormatiosLineupBean formatiosLineupBean = null;

            try {
                // The layout comes from a nested formations string inside the formations object. A
                // bad value only logs and leaves formatiosLineupBean null.
                String formations = jObject1.optString("formations");
                if (!TextUtils.isEmpty(formations)) {
                    formatiosLineupBean = objectMapper.readValue(formations, FormatiosLineupBean.class);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                // Without a formation, the old pitch view is removed so a recycled holder shows no
                // stale drawing.
                if (formatiosLineupBean == null) {

                    if (holder.matchViewLayout != null) {
                        holder.matchViewLayout.removeAllViews();
                    }
                    return;
                }
                drawTeam(formatiosLineupBean, null, null,holder);
            } catch (Exception e) {
                e.printStackTrace();
            }

        } catch (Exception e) {
            e.printStackTrace();
            holder.ll_bg_pitch.setVisibility(View.GONE);
        }
    }

    /**
     * Turns a position code into a Chinese role label; D1 and D2 both map to the defender label.
     * Any other code returns the empty string that hides the tag. Callers check for null first,
     * since position.equals would throw on null.
     */
    private String getTitle(String position) {
        String titles = "";
        if (position.equals("GK")) {
            titles = "门将";

        } else if (position.equals("D1") || position.equals("D2")) {
            titles = "后卫";

        } else if ("DM".equals(position)) {
            titles = "后腰";

        } else if (position.equals("M")) {
            titles = "中场";

        } else if (position.equals("AM")) {
            titles = "前腰";

        } else if (position.equals("A")) {
            titles = "前锋";
        }
        return titles;
    }

    /**
     * Picks the home or away URL from the fields steDataforView filled, together with that side's
     * default drawable. An empty or still-null URL sets the default directly; otherwise the URL
     * and the default go to GlideImageUtil.
     */
    private void initQyImgView(ImageView qyImg, boolean home) {

        int defaultImgRsId=R.drawable.format_home_bg_1;
        String imgUrl;
        if (home){
            imgUrl=home_qy_img;
        }else{
            imgUrl=away_qy_img;
            defaultImgRsId=R.drawable.format_away_bg_1;
        }

        Logger.i("info","===initQyImgView=url="+imgUrl);
            if (!TextUtils.isEmpty(imgUrl)) {
                GlideImageUtil.getInstance().glideLoadImage(context, imgUrl, qyImg, defaultImgRsId);
            } else {
                qyImg.setImageResource(defaultImgRsId);
            }
    }

    /**
     * Sizes the pitch container to the screen width minus 24 dp and to the aspect ratio of the
     * score_2x image. It then hands both teams' row lists and the container's screen offset to a
     * fresh MatchView. The bitmap is decoded only to read its dimensions.
     */
    private void drawTeam(FormatiosLineupBean bean, String[] homeOrder, String[] awayOrder,Item7ViewHolder holder) {
        int w = DeviceUtil.getScreenPixelsWidth() - DeviceUtil.dip2px(24);

        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.score_2x);
        holder.matchview = new MatchView(context);
        if (holder.matchViewLayout != null) {
            holder.matchViewLayout.removeAllViews();
        }
        // Multiplying before dividing keeps integer precision; e.g. w = 1008 with a 750 x 1000
        // bitmap gives h = 1008 * 1000 / 750 = 1344.
        int h = w * bitmap.getHeight() / bitmap.getWidth();

        ViewGroup.LayoutParams params = holder.matchLayout.getLayoutParams();
        params.height = h;
        params.width = w;
        holder.matchLayout.setLayoutParams(params);

        // x is a fixed 10 dp inset, and y is the container's top on screen as measured at bind
        // time.
        int[] location = new int[2];
        holder.matchLayout.getLocationOnScreen(location);
        int x = DeviceUtil.dip2px(10);
        int y = location[1];

        ArrayList<ArrayList<FormatBean>> list_home = initFormatBean(bean.getHome(), true);
        ArrayList<ArrayList<FormatBean>> list_away = initFormatBean(bean.getAway(), false);

        holder.leftFormatText.setText(getFormatString(list_home));
        holder.rightFormatText.setText(getFormatString(list_away));

        // Both teams need at least one row. Otherwise the no-data text shows and the
        // already-cleared layout stays empty, although the formation captions have already been
        // set.
        if (list_home == null || list_away == null || list_home.size() < 1 || list_away.size() < 1) {

            holder.noDataText.setVisibility(View.VISIBLE);

            return;
        }

        holder.matchview.setLocationValue(y, x, h, w);
        holder.matchview.setFormats(list_home, list_away, homeOrder, awayOrder);
        // Image URLs come from the adapter fields that steDataforView set just before this call.
        holder.matchview.setQyImg(home_qy_img,away_qy_img);
        holder.matchViewLayout.addView(holder.matchview);
    }

    /**
     * Builds a formation caption from every row after the first, joining row sizes with dashes;
     * e.g. rows of sizes 1, 4, 4, 2 give "[4-4-2]". Fewer than two rows give "". initFormatBean
     * never returns null, so the loop always receives a list.
     */
    private String getFormatString(ArrayList<ArrayList<FormatBean>> list) {
        if (list != null && list.size() < 2) {
            return "";
        }
        String text = "";
        for (int i = 1, size = list.size(); i < size; i++) {
            text += list.get(i).size() + "-";
        }
        return "[" + (text.length() > 0 ? text.substring(0, text.length() - 1) : text) + "]";
    }

    /**
     * Builds rows in the fixed order GK, D1, DM, M, AM, A, skipping absent or empty lines, so row
     * indices shift when a line is missing. The GK row is added as is; every other row is
     * reordered sideways by getList.
     */
    private ArrayList<ArrayList<FormatBean>> initFormatBean(FormatiosLineupBean.HomeTeamBean bean, boolean home) {
        ArrayList<ArrayList<FormatBean>> list = new ArrayList<>();
        if (bean != null) {
            if (bean.getGK() != null && bean.getGK().size() > 0) {
                list.add(bean.getGK());
            }
            if (bean.getD1() != null && bean.getD1().size() > 0) {
                list.add(getList(home, bean.getD1()));
            }

            if (bean.getDM() != null && bean.getDM().size() > 0) {
                list.add(getList(home, bean.getDM()));
            }

            if (bean.getM() != null && bean.getM().size() > 0) {
                list.add(getList(home, bean.getM()));
            }
            if (bean.getAM() != null && bean.getAM().size() > 0) {
                list.add(getList(home, bean.getAM()));
            }
            if (bean.getA() != null && bean.getA().size() > 0) {
                list.add(getList(home, bean.getA()));
            }
        }

        return list;
    }

    /**
     * Home rows run L, CL, C, CR, R and away rows run in the mirrored order, so the two teams'
     * rows read in opposite directions.
     */
    private ArrayList<FormatBean> getList(boolean home, ArrayList<FormatBean> list) {
        return sortFormatList(list, home ? new String[]{"L", "CL", "C", "CR", "R"}
                : new String[]{"R", "CR", "C", "CL", "L"});
    }

    /**
     * For each slot label in order, takes the first player whose upper-cased position_y matches,
     * then stops looking for that label. Each label therefore contributes at most one player, and
     * players with unlisted labels are dropped; e.g. home players C, L, C become L, C.
     */
    private ArrayList<FormatBean> sortFormatList(ArrayList<FormatBean> list, String[] strs) {
        ArrayList<FormatBean> temList = new ArrayList<>();
        for (int i = 0; i < strs.length; i++)
            for (int j = 0; j < list.size(); j++)
                if (strs[i].equals(list.get(j).getPosition_y().toUpperCase())) {
                    temList.add(list.get(j));
                    break;
                }
        return temList;
    }


}
