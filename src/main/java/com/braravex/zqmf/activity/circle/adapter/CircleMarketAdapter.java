/*
 * Binds an expandable list where each group is a date header and each child is an intelligence
 * entry, drawn one way when its type is 1 and another way otherwise. setList and setNumber swap in
 * new state and redraw. Tapping a child row either opens a post, or goes through a login check and
 * then showSkip's membership and payment check before showActivity opens the detail screen. Read
 * state is kept as a JSON map of rel_id values in PersonSharePreference and mirrored in each
 * bean's is_read, which dims titles. The context is cast to Activity and CircleMarketActivity, so
 * it must be that activity.
 */
package com.braravex.zqmf.activity.circle.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.LoginActivity;
import com.braravex.zqmf.activity.circle.CircleMarketActivity;
import com.braravex.zqmf.activity.circle.IntelligenceDetailActivity3;
import com.braravex.zqmf.activity.circle.bean.CircleIntelligenceMsgBean;
import com.braravex.zqmf.activity.mine.MemberClickDialog;
import com.braravex.zqmf.bean.CircleMarketGroupBean;
import com.braravex.zqmf.bean.CircleMarketIntellBean;
import com.braravex.zqmf.bean.MemberPayParamsModel;
import com.braravex.zqmf.bean.ScoreBean;
import com.braravex.zqmf.bean.ScoreGroupBean;
import com.braravex.zqmf.branch.util.ClutterFunction;
import com.braravex.zqmf.branch.util.Logger;
import com.braravex.zqmf.branch.util.PersonSharePreference;
import com.braravex.zqmf.branch.util.RoundedBackgroundSpan;
import com.braravex.zqmf.branch.util.StrUtil;
import com.braravex.zqmf.branch.util.Tools;
import com.braravex.zqmf.views.VipConsumeImageView;
import com.braravex.zqmf.views.VipMemberView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Keeps no row state of its own: every visible value comes from the list beans, and recycled rows
 * are rebound on each call to getChildView or getGroupView.
 */
public class CircleMarketAdapter extends BaseExpandableListAdapter {

    /**
     * Starts as an empty list, so getGroupCount returns 0 before setList is first called.
     */
    private ArrayList<CircleMarketGroupBean> list = new ArrayList<CircleMarketGroupBean>();

    // 内容布局填充
    private LayoutInflater inflater;

    private int type;

    private Context context;

    private int groupnumber;
    private int childnumber;
    private int pos = -1;

    /**
     * Receives an empty message with what = 1 when a user logs in from a row tap, before the
     * detail flow goes on.
     */
    private Handler handler;

    /**
     * The single inflater is used for both the header layout and the child layout.
     */
    public CircleMarketAdapter(Context context, Handler handler) {
        super();
        this.context = context;
        this.handler = handler;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * A non-empty list is kept by reference, not copied, while an empty one is replaced by a fresh
     * list; a null argument throws at size().
     */
    public void setList(ArrayList<CircleMarketGroupBean> list, int type) {
        this.type = type;
        if (list.size() > 0) {
            this.list = list;
        } else {
            this.list = new ArrayList<>();
        }
        notifyDataSetChanged();
    }

    /**
     * Stores both counts and redraws the list.
     */
    public void setNumber(int groupnumber, int childnumber) {
        this.groupnumber = groupnumber;
        this.childnumber = childnumber;
        notifyDataSetChanged();
    }

    @Override
    public int getGroupCount() {
        return list.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Assumes every group's getData() is non-null, since it reads its size directly.
        return list.get(groupPosition).getData().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        // An out-of-range position returns a new empty ScoreGroupBean instead of throwing.
        try {
            return list.get(groupPosition);
        } catch (Exception e) {
            return new ScoreGroupBean();
        }
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        try {
            return list.get(groupPosition).getData().get(childPosition);
        } catch (Exception e) {
            return new ScoreBean();
        }
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are just positions, which matches hasStableIds returning false; a child id is unique
        // only inside its group.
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

    /**
     * Uses the holder pattern: a new header view is inflated and tagged only when there is no view
     * to recycle.
     */
    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupViewHolder groupViewHolder = null;
        if (convertView == null) {
            groupViewHolder = new GroupViewHolder();
            convertView = inflater.inflate(R.layout.alerts_circle_market_go_item, parent, false);
            groupViewHolder.tv_market_head_date = convertView.findViewById(R.id.tv_market_head_date);
            groupViewHolder.tv_day = convertView.findViewById(R.id.tv_day);
            groupViewHolder.ll_circle_market = convertView.findViewById(R.id.ll_circle_market);
            groupViewHolder.iv_calendar = convertView.findViewById(R.id.iv_calendar);
            groupViewHolder.ll_market_circle = convertView.findViewById(R.id.ll_market_circle);
            convertView.setTag(groupViewHolder);
        } else {
            // A tag of another class leaves the holder null, so the binding below throws and lands
            // in its catch.
            try {
                groupViewHolder = (GroupViewHolder) convertView.getTag();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        try {
            final CircleMarketGroupBean bean = list.get(groupPosition);
            // The same yyyy-MM-dd value is shown in full in tv_day, while only its day-of-month
            // goes into tv_market_head_date, which is then hidden.
            String headstr = Tools.getStringToStr(bean.getStr_date(), "yyyy-MM-dd", "yyyy-MM-dd");
            String str = Tools.getStringToStr(bean.getStr_date(), "yyyy-MM-dd", "dd");
            SpannableString msp = new SpannableString(headstr);
            groupViewHolder.tv_day.setText(msp);
            groupViewHolder.tv_market_head_date.setText(str);
            // Every header gets the same background and layout: the calendar icon and day label
            // are hidden and ll_market_circle is shown.
            groupViewHolder.ll_circle_market.setBackgroundResource(R.color.circle_audit_head);
            groupViewHolder.iv_calendar.setVisibility(View.GONE);
            groupViewHolder.tv_market_head_date.setVisibility(View.GONE);
            groupViewHolder.ll_market_circle.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return convertView;
    }

    private void setSelect(int pos) {
        this.pos = pos;
        notifyDataSetChanged();
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        // Child rows reuse their tagged ViewHolder. Every field a branch can change is set again
        // here, because a recycled row still carries values from an earlier item.
        ViewHolder viewHolder = null;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = inflater.inflate(R.layout.alerts_circle_market_new_item, parent, false);
            viewHolder.tv_market_time = convertView.findViewById(R.id.tv_market_time);
            viewHolder.tv_title = convertView.findViewById(R.id.tv_title);
            viewHolder.tv_market_team = convertView.findViewById(R.id.tv_market_team);
            viewHolder.tv_market_read = convertView.findViewById(R.id.tv_market_read);
            viewHolder.img_vip_consume = convertView.findViewById(R.id.img_vip_consume);
            viewHolder.tv_market_purchase = convertView.findViewById(R.id.tv_market_purchase);
            viewHolder.iv_market_lock = convertView.findViewById(R.id.iv_market_lock);
            viewHolder.tv_cube_info_one = convertView.findViewById(R.id.tv_cube_info_one);
            viewHolder.rl_circle_market_item_c = convertView.findViewById(R.id.rl_circle_market_item_c);
            viewHolder.tv_circle_market_ic = convertView.findViewById(R.id.tv_circle_market_ic);
            viewHolder.v_circle_market = convertView.findViewById(R.id.v_circle_market);
            viewHolder.ll_circle_market_money = convertView.findViewById(R.id.ll_circle_market_money);
            viewHolder.iv_analysis_right = convertView.findViewById(R.id.iv_analysis_right);
            viewHolder.vip_member = convertView.findViewById(R.id.vip_member);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        try {
            // A child that is not an IntellObj throws ClassCastException into the catch below. A
            // null bean or info returns the view as it was, still holding the old row's content.
            final CircleMarketIntellBean.IntellObj bean = (CircleMarketIntellBean.IntellObj) list.get(groupPosition).getData().get(childPosition);
            if (bean == null || bean.getInfo() == null) {
                return convertView;
            }
            // The price color is reset on every bind because the greyed cases below replace its
            // text with an HTML color.
            viewHolder.tv_cube_info_one.setTextColor(context.getResources().getColor(R.color.score_yellow_bg));
            // Type 1 rows hide the team, purchase, money and member views. The arrow shows only
            // for a non-empty post_id other than "0".
            if (bean.getType() == 1) {
                viewHolder.tv_market_team.setVisibility(View.GONE);
                viewHolder.tv_market_purchase.setVisibility(View.GONE);
                viewHolder.ll_circle_market_money.setVisibility(View.GONE);
                viewHolder.vip_member.setVisibility(View.GONE);
                Logger.i("----post_id-->" + bean.getInfo().getPost_id());
                if (StrUtil.isNotEmpty(bean.getInfo().getPost_id()) && !bean.getInfo().getPost_id().equals("0")) {
                    viewHolder.tv_market_read.setVisibility(View.GONE);
                    viewHolder.iv_analysis_right.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.tv_market_read.setVisibility(View.GONE);
                    viewHolder.iv_analysis_right.setVisibility(View.GONE);
                }
                // With summary_hot "1", the title gets a prefix of a space, a two-character label
                // and two spaces. The rounded span covers indices 0 to 4: the leading space, the
                // label and the first trailing space. The second space stays unstyled as a gap
                // before the title.
                if (bean.getInfo().getSummary_hot() != null && bean.getInfo().getSummary_hot().equals("1")) {
                    SpannableString span = new SpannableString(" 重要  " + bean.getInfo().getTitle());
                    RoundedBackgroundSpan roundedBackgroundSpan = new RoundedBackgroundSpan(context, R.color.color_fd6e62, R.color.white);
                    span.setSpan(roundedBackgroundSpan, 0, 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    viewHolder.tv_title.setText(span);
                } else {
                    viewHolder.tv_title.setText(bean.getInfo().getTitle());
                }
            } else {
                // Rows of every other type get the same badge layout when is_topsecret is 1, in a
                // different color.
                if (bean.getInfo().getIs_topsecret() == (1)) {
                    SpannableString span = new SpannableString(" 绝密  " + bean.getInfo().getTitle());
                    RoundedBackgroundSpan roundedBackgroundSpan = new RoundedBackgroundSpan(context, R.color.score_yellow_bg, R.color.white);
                    span.setSpan(roundedBackgroundSpan, 0, 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    viewHolder.tv_title.setText(span);
                } else {
                    viewHolder.tv_title.setText(bean.getInfo().getTitle());
                }
                viewHolder.tv_market_read.setVisibility(View.GONE);
                // The arrow shows only when the item has an id that is neither null nor "0"; the
                // same test decides below whether a tap opens the detail flow.
                if (bean.getInfo().getId() == null || bean.getInfo().getId().equals("0")) {
                    viewHolder.iv_analysis_right.setVisibility(View.GONE);
                } else {
                    viewHolder.iv_analysis_right.setVisibility(View.VISIBLE);
                }
                viewHolder.tv_market_purchase.setVisibility(View.VISIBLE);
                // The "home VS away" line shows only when both team names are non-empty.
                if (StrUtil.isNotEmpty(bean.getInfo().getHome_name()) && StrUtil.isNotEmpty(bean.getInfo().getAway_name())) {
                    viewHolder.tv_market_team.setVisibility(View.VISIBLE);
                    viewHolder.tv_market_team.setText(bean.getInfo().getHome_name() + " VS " + bean.getInfo().getAway_name());
                } else {
                    viewHolder.tv_market_team.setVisibility(View.GONE);
                }
                viewHolder.tv_market_purchase.setText(bean.getInfo().getBuynum() + "人购买");
                viewHolder.vip_member.setVisibility(View.GONE);
                // The price string is parsed as a double. A null or non-numeric price throws into
                // the outer catch, which leaves the rest of the row unbound. A price of "0" or
                // "0.00" takes the else branch, where a browse count replaces the buyer count.
                if (Double.parseDouble(bean.getInfo().getPrice()) > 0.0) {
                    viewHolder.ll_circle_market_money.setVisibility(View.VISIBLE);
                    viewHolder.tv_circle_market_ic.setVisibility(View.GONE);
                    viewHolder.tv_cube_info_one.setText(bean.getInfo().getPrice());
                    // Status "2" shows the price in a fixed grey font and makes the divider
                    // visible.
                    if (bean.getInfo().getStatus() != null && bean.getInfo().getStatus().equals("2")) {
                        viewHolder.img_vip_consume.setVisibility(View.GONE);
                        viewHolder.tv_circle_market_ic.setVisibility(View.GONE);
                        viewHolder.v_circle_market.setVisibility(View.VISIBLE);
                        viewHolder.tv_cube_info_one.setText(Html.fromHtml("<font color='#8493A8'>" + bean.getInfo().getPrice() + "</font>"));
                        viewHolder.vip_member.setData(bean.getInfo().getMgr_super());
                    } else {
                        viewHolder.tv_circle_market_ic.setVisibility(View.GONE);
                        viewHolder.v_circle_market.setVisibility(View.GONE);
                        viewHolder.vip_member.setData(bean.getInfo().getMgr_super());
                        // is_look 1 hides the whole money block.
                        if (bean.getInfo().getIs_look() == 1) {
                            viewHolder.ll_circle_market_money.setVisibility(View.GONE);
                        } else {
                            //判断是付费会员
                            bean.getInfo().getMgr_user_member();
                            // A non-null free marker on mgr_super greys the price and shows the
                            // divider; otherwise the price is shown in the default color.
                            if (bean.getInfo().getMgr_super() != null && bean.getInfo().getMgr_super().free != null) {
                                viewHolder.v_circle_market.setVisibility(View.VISIBLE);
                                viewHolder.tv_cube_info_one.setText(Html.fromHtml("<font color='#8493A8'>" + bean.getInfo().getPrice() + "</font>"));
                            } else {
                                viewHolder.tv_cube_info_one.setText(bean.getInfo().getPrice());
                            }

                        }
                    }
                } else {
                    viewHolder.ll_circle_market_money.setVisibility(View.GONE);
                    viewHolder.tv_market_purchase.setText(bean.getInfo().getBrowse() + "人浏览");
                    viewHolder.vip_member.setData(bean.getInfo().getMgr_super());
                }
            }
            // The holder is copied to a local so the lambda and the callbacks it starts can
            // capture it. The listener is replaced on every bind, so it always refers to the
            // current bean.
            ViewHolder finalHolder = viewHolder;
            viewHolder.rl_circle_market_item_c.setOnClickListener(v -> {
                // For type 2 with a usable id, the fields that showSkip and the payment step need
                // are copied into msgBean. The early return skips the read marking below, because
                // showActivity's callback records the read instead. A type 2 item whose id is null
                // or "0" falls through and is only marked read.
                if (bean.getType() == 2) {
                    if (bean.getInfo().getId() != null && !bean.getInfo().getId().equals("0")) {
                        final CircleIntelligenceMsgBean msgBean = new CircleIntelligenceMsgBean();
                        msgBean.setMgr_super(bean.getInfo().getMgr_super());
                        msgBean.setMatch_id(bean.getInfo().getMatch_id());
                        msgBean.setUser_id(bean.getInfo().getUser_id());
                        msgBean.setPrice(bean.getInfo().getPrice());
                        msgBean.setId(bean.getInfo().getId());
                        // Logged-out users are sent to login first. On success the handler is
                        // signalled before showSkip runs, and a failed login does nothing.
                        if (!PersonSharePreference.isLogInState(context)) {
                            LoginActivity.show((Activity) context, new LoginActivity.LoginCallback() {
                                @Override
                                public void success() {
                                    handler.sendEmptyMessage(1);
                                    showSkip(msgBean, bean, finalHolder);
                                }

                                @Override
                                public void onFail() {
                                }
                            });
                        } else {
                            showSkip(msgBean, bean, finalHolder);
                        }
                        return;
                    }
                } else {
                    // Other types open a post only when post_id is set and not "0". The second
                    // argument is "0" when match_id is empty or "0", and "1" when a match is
                    // attached.
                    if (bean.getInfo().getPost_id() != null && !bean.getInfo().getPost_id().equals("0") && (TextUtils.isEmpty(bean.getInfo().getMatch_id()) || "0".equals(bean.getInfo().getMatch_id()))) {
                        ClutterFunction.jumpToIntellDetail((CircleMarketActivity) context, "0", bean.getInfo().getMatch_id(), bean.getInfo().getPost_id(), true);
                    } else if (bean.getInfo().getPost_id() != null && !bean.getInfo().getPost_id().equals("0")) {
                        ClutterFunction.jumpToIntellDetail((CircleMarketActivity) context, "1", bean.getInfo().getMatch_id(), bean.getInfo().getPost_id(), true);
                    }
                }
                // Setting is_read to rel_id makes the check near the end of getChildView dim this
                // row on later binds. The stored JSON map uses rel_id as both key and value, so it
                // works as a set, and repeat taps change nothing.
                bean.setIs_read(bean.getRel_id());
                ObjectMapper objectMapper = new ObjectMapper(); // can reuse, share globally
                String data = PersonSharePreference.getCircleMarket();
                Map<String, String> map = new HashMap<>();
                // A null or empty stored string starts a new map holding just this rel_id.
                if (data != null && !data.equals("")) {
                    try {
                        Logger.i("-----readMap--->" + data);
                        map = objectMapper.readValue(data, new TypeReference<Map<String, String>>() {
                        });
                        map.put(bean.getRel_id(), bean.getRel_id());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } else {
                    map.put(bean.getRel_id(), bean.getRel_id());
                }
                try {
                    PersonSharePreference.setCircleMarket(objectMapper.writeValueAsString(map));
                } catch (JsonProcessingException e) {
                    e.printStackTrace();
                }
                // Only the title is dimmed here right away; the team line dims on the next bind
                // through the is_read check.
                finalHolder.tv_title.setTextColor(context.getResources().getColorStateList(R.color.night_content_font2));
            });
            Logger.i("----is_read------>" + bean.getIs_read());
            // A row counts as read only when is_read equals its own rel_id, so a null or different
            // value keeps the normal title color.
            if (bean.getIs_read() != null && bean.getIs_read().equals(bean.getRel_id())) {
                viewHolder.tv_title.setTextColor(context.getResources().getColorStateList(R.color.night_content_font2));
                viewHolder.tv_market_team.setTextColor(context.getResources().getColorStateList(R.color.night_content_font2));
            } else {
                viewHolder.tv_title.setTextColor(context.getResources().getColorStateList(R.color.app_top_title));
                viewHolder.tv_market_team.setTextColor(context.getResources().getColorStateList(R.color.app_top_title));
            }
            // The create time is cut to hours and minutes, so a value ending in 14:05:30 shows as
            // 14:05.
            viewHolder.tv_market_time.setText(Tools.getStringToStr(bean.getInfo().getCreate_time(), "yyyy-MM-dd HH:mm:ss", "HH:mm"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return convertView;
    }

    /**
     * The detail opens at once when mgr_super has a free marker or the "vip_member_show"
     * preference is 1. When any of the hyzx, hyxm or hymf markers is set, a membership payment
     * dialog is shown first, and the detail opens only from its success callback. Any other case
     * opens it directly.
     */
    private void showSkip(CircleIntelligenceMsgBean msgBean, CircleMarketIntellBean.IntellObj bean, ViewHolder finalHolder) {
        if ((msgBean.getMgr_super() != null && msgBean.getMgr_super().free != null) || PersonSharePreference.getIntmes("vip_member_show") == 1) {//免费
            showActivity(bean, finalHolder);
        } else if (msgBean.getMgr_super() != null && (msgBean.getMgr_super().hyzx != null || msgBean.getMgr_super().hyxm != null || msgBean.getMgr_super().hymf != null)) {//会员
            // Pay parameters are built from the poster's user id, the item id and the price, then
            // extended with the super-member markers.
            MemberPayParamsModel model = new MemberPayParamsModel.Builder(msgBean.getUser_id(), msgBean.getId(), msgBean.getPrice()).buildParamsBySuperMember(msgBean.getMgr_super());
            Tools.clickVipMember((Activity) context, model, new MemberClickDialog.PayBackListener() {
                @Override
                public void success() {
                    showActivity(bean, finalHolder);
                }
            });
        } else {
            showActivity(bean, finalHolder);
        }
    }

    /**
     * Opens the detail screen for the item's id and waits for its callback. The callback stores
     * rel_id in the same preference map as the tap handler and dims both title and team at once.
     */
    private void showActivity(CircleMarketIntellBean.IntellObj bean, ViewHolder finalHolder) {
        IntelligenceDetailActivity3.show((CircleMarketActivity) context, bean.getInfo().getId(), true, new IntelligenceDetailActivity3.MarketRefreshCallback() {
            @Override
            public void success(int status) {
                ObjectMapper objectMapper = new ObjectMapper(); // can reuse, share globally
                String data = PersonSharePreference.getCircleMarket();
                Map<String, String> map = new HashMap<>();
                if (data != null && !data.equals("")) {
                    try {
                        map = objectMapper.readValue(data, new TypeReference<Map<String, String>>() {
                        });
                        map.put(bean.getRel_id(), bean.getRel_id());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } else {
                    map.put(bean.getRel_id(), bean.getRel_id());
                }
                try {
                    PersonSharePreference.setCircleMarket(objectMapper.writeValueAsString(map));
                } catch (JsonProcessingException e) {
                    e.printStackTrace();
                }
                finalHolder.tv_title.setTextColor(context.getResources().getColorStateList(R.color.night_content_font2));
                finalHolder.tv_market_team.setTextColor(context.getResources().getColorStateList(R.color.night_content_font2));
                // Status 0 switches the row to its unlocked look: the open-lock icon, an empty
                // price with no drawables, the ic label hidden and a white money background. Other
                // statuses change only the colors.
                if (status == 0) {
                    finalHolder.iv_market_lock.setImageResource(R.drawable.ic_app_news_pay_open);
                    finalHolder.tv_cube_info_one.setText("");
                    finalHolder.tv_cube_info_one.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    finalHolder.tv_circle_market_ic.setVisibility(View.GONE);
                    finalHolder.ll_circle_market_money.setBackgroundColor(context.getResources().getColor(R.color.white));
                }
            }
        }, context.getResources().getString(R.string.intell_shishi));
    }

    /**
     * Holds the header row's views so a recycled header skips findViewById.
     */
    class GroupViewHolder {
        TextView tv_day, tv_market_head_date;
        ImageView iv_calendar;
        LinearLayout ll_circle_market, ll_market_circle;
    }

    /**
     * Holds every child view that a binding branch can change, so each bind can reset them all.
     */
    class ViewHolder {
        TextView tv_market_time, tv_title, tv_market_team, tv_market_read, tv_cube_info_one, tv_market_purchase, tv_circle_market_ic;
        ImageView iv_market_lock, iv_analysis_right;
        VipConsumeImageView img_vip_consume;
        RelativeLayout rl_circle_market_item_c;
        View v_circle_market;
        LinearLayout ll_circle_market_money;
        VipMemberView vip_member;
    }

    /**
     * All children report selectable; taps are handled by the listener on rl_circle_market_item_c.
     */
    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
