/*
 * Binds MyMarketBean.BoxBean items to rows of the recommend_my_market_new_item layout for an
 * Android list. Callers pass items and a display mode through a setList overload or setmaps. Each
 * of these stores the references and calls notifyDataSetChanged, so the list asks getCount and
 * getView again. getView reuses or inflates a row and picks the visible sections from the mode,
 * match status and box type. It then fills the author, match, recommendation, price and read-state
 * colours and calls setTagView. The holder field and the tap time last_time are shared by all
 * rows, so setTagView relies on getView having just set holder for the same row.
 */
package com.braravex.zqmf.activity.market.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.market.BoxItemClickListener;
import com.braravex.zqmf.activity.market.bean.MyMarketBean;
import com.braravex.zqmf.activity.mine.MinemypageActivity;
import com.braravex.zqmf.activity.mine.SendMesBoxStep2Activity;
import com.braravex.zqmf.branch.util.DeviceUtil;
import com.braravex.zqmf.branch.util.GlideImageUtil;
import com.braravex.zqmf.branch.util.PersonSharePreference;
import com.braravex.zqmf.branch.util.StrUtil;
import com.braravex.zqmf.branch.util.ThemeSwitchUtils;
import com.braravex.zqmf.branch.util.Tools;
import com.braravex.zqmf.views.GeCouponView;
import com.braravex.zqmf.views.VipMemberView;

import java.util.ArrayList;

/**
 * Extends BaseAdapter, so the list calls getCount, getItem, getItemId and getView. Only getView
 * carries display logic.
 */
public class MyMarketRecommAdapter extends BaseAdapter {

    /**
     * The rows being shown; a null list counts as empty in getCount and getItem. The reference
     * passed to setList is stored as is, so the caller's later edits appear after the next
     * notifyDataSetChanged.
     */
    private ArrayList<MyMarketBean.BoxBean> ListBeans;
    private LayoutInflater inflater;
    private Context context;

    /**
     * Display mode read in getView. Modes 0 and 1 show the author block, 2 and 3 hide it, and 11
     * hides it and highlights rows found in boxBeans. Mode 0 also picks the score-detail section
     * for status-1 matches, and modes 0 and 3 hide the time on finished ones.
     */
    private int type = 0;
    /**
     * When 1, a status-1 row in mode 0 shows a summary built from the box and gamble types under
     * "推荐:". Any other value shows the item's own keyword under "推广语:". Starts at 1; the
     * two-argument setList sets it to 0, and the list-plus-selection overload leaves it unchanged.
     */
    private int newDetail = 1;
    /**
     * Items drawn as selected in mode 11, matched through ArrayList.contains and therefore
     * BoxBean.equals. Starts as an empty list; if set to null, mode 11 rows skip the selection
     * styling entirely.
     */
    private ArrayList<MyMarketBean.BoxBean> boxBeans;
    /**
     * Time in milliseconds of the last tap on any pre-buy button. It is one field for the whole
     * adapter, so a single throttle covers every row rather than each button separately.
     */
    private long last_time = 0;
    /**
     * Holder of the row most recently bound by getView. setTagView reads this field instead of
     * taking a holder argument, which works because getView assigns it before calling setTagView.
     */
    private ViewHolder holder = null;

    /**
     * Builds the inflater once from the context. Row clicks later cast this context to Activity,
     * so those taps need an Activity context.
     */
    public MyMarketRecommAdapter(Context context) {
        inflater = LayoutInflater.from(context);
        this.context = context;
        boxBeans = new ArrayList<>();
    }


    /**
     * Replaces items and mode and forces newDetail to 0, so status-1 rows in mode 0 show the
     * item's keyword instead of the built summary.
     */
    public void setList(ArrayList<MyMarketBean.BoxBean> ListBeans, int type) {
        this.ListBeans = ListBeans;
        this.type = type;
        newDetail = 0;
        this.notifyDataSetChanged();
    }

    /**
     * Same as the two-argument form, but the caller picks newDetail; passing 1 gives the built
     * summary text.
     */
    public void setList(ArrayList<MyMarketBean.BoxBean> ListBeans, int type, int newDetail) {
        this.ListBeans = ListBeans;
        this.type = type;
        this.newDetail = newDetail;
        this.notifyDataSetChanged();
    }

    /**
     * Replaces items and mode together with the selection list used by mode 11; newDetail keeps
     * whatever value it had before.
     */
    public void setList(ArrayList<MyMarketBean.BoxBean> ListBeans, int type, ArrayList<MyMarketBean.BoxBean> boxBeans) {
        this.ListBeans = ListBeans;
        this.type = type;
        this.boxBeans = boxBeans;
        this.notifyDataSetChanged();
    }

    /**
     * Changes only the selection list and redraws, so mode 11 highlights follow the new selection
     * without resetting items or mode.
     */
    public void setmaps(ArrayList<MyMarketBean.BoxBean> boxBeans) {
        this.boxBeans = boxBeans;
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // Zero before any list is set or after a null list, so the list view then draws no rows.
        if (ListBeans == null)
            return 0;
        return ListBeans.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns null while no list is set; otherwise the item at that index.
        if (ListBeans == null)
            return null;
        return ListBeans.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position itself is the id, so an item's id changes whenever items before it are
        // added or removed.
        return position;
    }

    @SuppressLint("NewApi")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // With no recycled row, a new one is inflated and every child is looked up once into a
        // fresh ViewHolder stored as the row's tag. Reused rows only read the tag back, so
        // findViewById is not repeated while scrolling.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.recommend_my_market_new_item,
                    null);
            holder.rl_user = (RelativeLayout) convertView.findViewById(R.id.rl_user);
            holder.im_url = (ImageView) convertView.findViewById(R.id.im_url);
            holder.iv_role_1 = (ImageView)convertView.findViewById(R.id.iv_role_1);
            holder.iv_role_2 = (ImageView)convertView.findViewById(R.id.iv_role_2);
            holder.iv_role_3 = (ImageView)convertView.findViewById(R.id.iv_role_3);
            holder.iv_role_4 = (ImageView)convertView.findViewById(R.id.iv_role_4);
            holder.iv_role_5 = (ImageView)convertView.findViewById(R.id.iv_role_5);
            holder.nick_name = (TextView) convertView.findViewById(R.id.nick_name);
            holder.tv_win = (TextView) convertView.findViewById(R.id.tv_win);
            holder.tv_winright = (TextView) convertView.findViewById(R.id.tv_winright);
            holder.tv_roi = (TextView) convertView.findViewById(R.id.tv_roi);
            holder.tv_roi_p = (TextView) convertView.findViewById(R.id.tv_roi_p);
            holder.tv_steay_p = (TextView) convertView.findViewById(R.id.tv_steay_p);
            holder.line_style = convertView.findViewById(R.id.line_style);

            holder.tv_league_name = (TextView) convertView.findViewById(R.id.tv_league_name);
            holder.tv_jc_weekday = (TextView) convertView.findViewById(R.id.tv_jc_weekday);
            holder.tv_jc_date = (TextView) convertView.findViewById(R.id.tv_jc_date);
            holder.tv_match_time = (TextView) convertView.findViewById(R.id.tv_match_time);
            holder.tv_team_name = (TextView) convertView.findViewById(R.id.tv_team_name);

            holder.iv_essence = (ImageView) convertView.findViewById(R.id.iv_essence);

            holder.tv_time = (TextView) convertView.findViewById(R.id.tv_time);
            holder.tv_match_result = (TextView) convertView.findViewById(R.id.tv_match_result);
            holder.ll_score_detail = (LinearLayout) convertView.findViewById(R.id.ll_score_detail);
            holder.tv_tuiguanyu = (TextView) convertView.findViewById(R.id.tv_tuiguanyu);
            holder.tv_keyword = (TextView) convertView.findViewById(R.id.tv_keyword);
            holder.ll_my_market = (LinearLayout) convertView.findViewById(R.id.ll_my_market);
            holder.ll_my_market_over = (LinearLayout) convertView.findViewById(R.id.ll_my_market_over);
            holder.tv_recommend_name1 = (TextView) convertView.findViewById(R.id.tv_recommend_name1);
            holder.tv_recommend_name1_1 = (TextView) convertView.findViewById(R.id.tv_recommend_name1_1);
            holder.tv_recommend_type = (TextView) convertView.findViewById(R.id.tv_recommend_type);
            holder.tv_recommend_odds = (TextView) convertView.findViewById(R.id.tv_recommend_odds);
            holder.tv_price = (TextView) convertView.findViewById(R.id.tv_price);
            holder.tv_money = (TextView) convertView.findViewById(R.id.tv_recommend_price);
            holder.tv_money_zk = (TextView) convertView.findViewById(R.id.tv_recommend_price_zk);
            holder.tv_price_time_over = (TextView) convertView.findViewById(R.id.tv_price_time_over);
            holder.tv_no_reason_2 = (TextView) convertView.findViewById(R.id.tv_no_reason_2);
            holder.tv_double_choose_2 = (TextView) convertView.findViewById(R.id.tv_double_choose_2);
            holder.tv_good_luck_2 = (TextView) convertView.findViewById(R.id.tv_good_luck_2);
            holder.tv_no_refund = (TextView) convertView.findViewById(R.id.tv_no_refund);

            holder.tv_pre_buy = (TextView) convertView.findViewById(R.id.tv_pre_buy);
            holder.tv_pre_buy1 = (TextView) convertView.findViewById(R.id.tv_pre_buy1);
            holder.tv_buy2 = (TextView) convertView.findViewById(R.id.tv_buy2);

            holder.vHeight = convertView.findViewById(R.id.v_height);
            holder.tv_price_free = (TextView) convertView.findViewById(R.id.tv_price_free);
            holder.tv_top_num = (TextView) convertView.findViewById(R.id.tv_top_num);
            holder.tv_step_num = (TextView) convertView.findViewById(R.id.tv_step_num);
            holder.rl_boxall = (RelativeLayout) convertView.findViewById(R.id.rl_boxall);
            holder.xuanzhong = (ImageView) convertView.findViewById(R.id.iv_xuanzhong);
            holder.layout_coupon = (GeCouponView) convertView.findViewById(R.id.layout_coupon);
            holder.vipMember = (VipMemberView) convertView.findViewById(R.id.vipMember);
            convertView.setTag(holder);
        } else {
            // A reused row keeps every visibility, text, colour and listener from the item it
            // showed before. That is why the code below sets or resets each view it depends on.
            holder = (ViewHolder) convertView.getTag();
        }

        // If position is larger than the list size, the first item is drawn instead. Position 0
        // and positions up to the size are used as given.
        if (ListBeans != null) {
            if (position != 0) {
                if (ListBeans.size() < position) {
                    position = 0;
                }
            }
        }
        final MyMarketBean.BoxBean listBean = ListBeans.get(position);


        // These five views are only ever made visible by the branches below, so they are hidden
        // first. Without this, a recycled row could keep another item's pre-buy button,
        // double-choice tag, free label or discount price.
        holder.tv_pre_buy.setVisibility(View.GONE);
        holder.tv_buy2.setVisibility(View.GONE);
        holder.tv_double_choose_2.setVisibility(View.GONE);
        holder.tv_price_free.setVisibility(View.GONE);
        holder.tv_money_zk.setVisibility(View.GONE);



        // Mode 11: rows contained in boxBeans get the circleadd background and the tick image, and
        // the others get a white background and no tick. The author block and divider are hidden
        // in this mode.
        if (type == 11) {
            if (boxBeans != null) {
                if (boxBeans.contains(listBean)) {
                    holder.rl_boxall.setBackgroundResource(R.drawable.circleadd);
                    holder.xuanzhong.setVisibility(View.VISIBLE);
                } else {
                    holder.rl_boxall.setBackgroundColor(context.getResources().getColor(R.color.white));
                    holder.xuanzhong.setVisibility(View.GONE);
                }
            }
            holder.rl_user.setVisibility(View.GONE);
            holder.line_style.setVisibility(View.GONE);
        } else {
            // Handles only modes 0 to 3. Any other value except 11 leaves the author block and
            // divider as the recycled row had them.
            if (type == 0) {
                holder.rl_user.setVisibility(View.VISIBLE);
                holder.line_style.setVisibility(View.VISIBLE);
            } else if (type == 1) {
                holder.rl_user.setVisibility(View.VISIBLE);
                holder.line_style.setVisibility(View.VISIBLE);
            } else if (type == 2) {
                holder.rl_user.setVisibility(View.GONE);
                holder.line_style.setVisibility(View.GONE);
            } else if (type == 3) {
                holder.rl_user.setVisibility(View.GONE);
                holder.line_style.setVisibility(View.GONE);
            }
        }

        // Author block. An empty avatar URL, or one that Tools.isTrueHttpUrl rejects, shows the
        // error_heard drawable; otherwise GlideImageUtil loads the URL into im_url.
        if (listBean.getUser_item() != null) {
            String url = listBean.getUser_item().getAvatar();
            if (TextUtils.isEmpty(url)) {
                holder.im_url.setImageResource(R.drawable.error_heard);
            } else {
                if (Tools.isTrueHttpUrl(url)) {
                    GlideImageUtil.getInstance().glideLoadImageDefaultHeard(context,
                            listBean.getUser_item().getAvatar(), holder.im_url);
                } else {
                    holder.im_url.setImageResource(R.drawable.error_heard);
                }
            }
            holder.nick_name.setText(listBean.getUser_item().getNick_name());
            // 命中场次
            if (!TextUtils.isEmpty(listBean.getUser_item().getMatch_cnt())) {
                holder.tv_roi.setText(listBean.getUser_item().getMatch_cnt());
            } else {
                holder.tv_roi.setText("0");
            }
            // Empty counts fall back to "0" and "0%", so these fields never keep text from a
            // recycled row.
            if (!TextUtils.isEmpty(listBean.getUser_item().getRoi_p())) {
                holder.tv_roi_p.setText(listBean.getUser_item().getRoi_p());
            } else {
                holder.tv_roi_p.setText("0%");
            }

            // Tapping the author block opens MinemypageActivity with 2 and the item's user id,
            // casting context to Activity.
            holder.rl_user.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    MinemypageActivity.show((Activity) context, 2,
                            listBean.getUser_id());
                }
            });

            // Each badge counter above zero shows its icon, and zero or below hides it. When the
            // badge object is null, these five icons are left untouched.
            if (listBean.getUser_item().getBadge() != null) {

                if (listBean.getUser_item().getBadge().getTalent() > 0) {
                    holder.iv_role_1.setVisibility(View.VISIBLE);
                } else {
                    holder.iv_role_1.setVisibility(View.GONE);
                }
                if (listBean.getUser_item().getBadge().getLongred() > 0) {
                    holder.iv_role_2.setVisibility(View.VISIBLE);
                } else {
                    holder.iv_role_2.setVisibility(View.GONE);
                }
                if (listBean.getUser_item().getBadge().getSteady() > 0) {
                    holder.iv_role_3.setVisibility(View.VISIBLE);
                } else {
                    holder.iv_role_3.setVisibility(View.GONE);
                }
                if (listBean.getUser_item().getBadge().getLongwin() > 0) {
                    holder.iv_role_4.setVisibility(View.VISIBLE);
                } else {
                    holder.iv_role_4.setVisibility(View.GONE);
                }
                if (listBean.getUser_item().getBadge().getExpert() > 0) {
                    holder.iv_role_5.setVisibility(View.VISIBLE);
                } else {
                    holder.iv_role_5.setVisibility(View.GONE);
                }
            }

        } else {
            // Without user data, the author block and divider are hidden whatever the mode.
            holder.rl_user.setVisibility(View.GONE);
            holder.line_style.setVisibility(View.GONE);
        }

        // Header fields: creation time through Tools.CountTime, league name, and match time
        // reformatted from "yyyy-MM-dd HH:mm:ss" to "HH:mm", keeping only hour and minute.
        holder.tv_time.setText(Tools.CountTime(listBean.getCreate_time()));
        holder.tv_league_name.setText(listBean.getLeague_name());
        holder.tv_match_time.setText(Tools.getStringToStr(listBean.getMatch_time(), "yyyy-MM-dd HH:mm:ss", "HH:mm"));
        // Text placed between the team names: " VS " for status 1, otherwise the score padded with
        // two spaces on each side, or "0:0" when no score is set. Any exception leaves it empty,
        // and the names are then joined with nothing between them.
        String match_status = "";
        try {
            if (1 == listBean.getMatch_status()) {
                match_status = " VS ";
            } else {
                if (TextUtils.isEmpty(listBean.getMatch_score())) {
                    match_status = "0:0";
                } else {
                    match_status = "  " + listBean.getMatch_score() + "  ";
                }
            }
        } catch (Exception e) {
        }
        // When both names together reach 12 characters, each name longer than 6 is cut to its
        // first 6 characters plus "...". Example: a home name of 8 and an away name of 4 total 12,
        // so home becomes 6 characters plus "..." and away stays whole. Names of 7 and 4 total 11,
        // so both stay whole.
        if ((listBean.getHome_name().length() + listBean.getAway_name().length()) >= 12) {
            String homenameString = null;
            String awaynameString = null;
            if (listBean.getHome_name().length() > 6) {
                homenameString = listBean.getHome_name().substring(0, 6) + "...";
            } else {
                homenameString = listBean.getHome_name();
            }

            if (listBean.getAway_name().length() > 6) {
                awaynameString = listBean.getAway_name().substring(0, 6) + "...";
            } else {
                awaynameString = listBean.getAway_name();
            }

            holder.tv_team_name.setText(homenameString + match_status + awaynameString);
        } else {
            holder.tv_team_name.setText(listBean.getHome_name() + match_status
                    + listBean.getAway_name());
        }

        // An is_screen of "2" shows the essence icon. Otherwise it is INVISIBLE, which keeps its
        // space so the header does not shift.
        if ("2".equals(listBean.getIs_screen())) {
            holder.iv_essence.setVisibility(View.VISIBLE);
        } else {
            holder.iv_essence.setVisibility(View.INVISIBLE);
        }

        // The "" prefix turns numbers into strings; an int passed straight to setText would be
        // read as a string resource id.
        holder.tv_top_num.setText("" + listBean.getTop_num());
        holder.tv_step_num.setText("" + listBean.getStep_num());

        holder.tv_recommend_odds.setText("" + listBean.getOdds());


        // For status 1 the time line is always shown. Mode 0 uses the score-detail section; every
        // other mode uses the market section with its result badge INVISIBLE.
        if (1 == listBean.getMatch_status()) {

            holder.tv_time.setVisibility(View.VISIBLE);

            if (type == 0) {
                holder.ll_score_detail.setVisibility(View.VISIBLE);
                holder.ll_my_market.setVisibility(View.GONE);
                // Summary when newDetail is 1. Box type 2 or 3 shows the stored string under the
                // yp or dxq key. Other box types show the jc string, with "(jc_rang)" added for
                // gamble type 3, then "," and "双选" for box type 1 or "单选" otherwise. Example:
                // gamble type 3, jc_rang "-1" and box type 1 give the jc string followed by
                // "(-1),双选".
                if (1 == newDetail) {
                    holder.tv_tuiguanyu.setText("推荐:");
                    if (listBean.getBox_type() == 2 || listBean.getBox_type() == 3) {
                        if (2 == listBean.getBox_type()) {
                            holder.tv_keyword.setText(PersonSharePreference.getStringMes(PersonSharePreference.yp));
                        } else if (3 == listBean.getBox_type()) {
                            holder.tv_keyword.setText(PersonSharePreference.getStringMes(PersonSharePreference.dxq));
                        }
                    } else {
                        String show = "";
                        if (1 == listBean.getBox_type()) {
                            show = "双选";
                        } else {
                            show = "单选";
                        }
                        if (listBean.getGamble_type() == 3) {
                            holder.tv_keyword.setText(PersonSharePreference.getStringMes(PersonSharePreference.jc) + "(" + listBean.getJc_rang() + ")," + show);
                        } else {
                            holder.tv_keyword.setText(PersonSharePreference.getStringMes(PersonSharePreference.jc) + "," + show);
                        }
                    }

                } else {
                    holder.tv_tuiguanyu.setText("推广语:");
                    holder.tv_keyword.setText(listBean.getKeyword());
                }
                holder.tv_match_result.setVisibility(View.GONE);

                // Box types 2 and 3 put the "MM-dd" match date in the weekday field and hide the
                // separate date; both branches do the same. Other box types show the item's jc
                // weekday plus the "MM-dd" date, and box type 1 adds the double-choice tag.
                if (listBean.getBox_type() == 2 || listBean.getBox_type() == 3) {
                    if (listBean.getBox_type() == 2) {
                        holder.tv_jc_date.setVisibility(View.GONE);
                        holder.tv_jc_weekday.setText(Tools.getStringToStr(listBean.getMatch_time(), "yyyy-MM-dd HH:mm:ss", "MM-dd"));
                    } else if (listBean.getBox_type() == 3) {
                        holder.tv_jc_date.setVisibility(View.GONE);
                        holder.tv_jc_weekday.setText(Tools.getStringToStr(listBean.getMatch_time(), "yyyy-MM-dd HH:mm:ss", "MM-dd"));
                    }
                } else {
                    String time = Tools.getStringToStr(listBean.getMatch_time(), "yyyy-MM-dd HH:mm:ss", "MM-dd");
                    holder.tv_jc_date.setVisibility(View.VISIBLE);
                    holder.tv_jc_date.setText(time);
                    holder.tv_jc_weekday.setText(listBean.getJc_weekday());
                    if (listBean.getBox_type() == 0) {
                        holder.tv_double_choose_2.setVisibility(View.GONE);
                    } else if (listBean.getBox_type() == 1) {
                        holder.tv_double_choose_2.setVisibility(View.VISIBLE);
                    }

                }
                if (listBean.getRecommend_desc() == null && !listBean.getMoney().equals("0.00")) {
                    if (listBean.getMoney().equals("0")) {

                    }
                }

                // A box_types of "4" shows tv_pre_buy1, whose text and tap action come from
                // pre_box_status. "1" gives "立即完善" opening the step-2 screen, "2" gives "立即预定"
                // running BoxItemClickListener, and "0" and "3" hide the button.
                if (!TextUtils.isEmpty(listBean.getBox_types()) && listBean.getBox_types().equals("4")) {
                    holder.tv_pre_buy1.setVisibility(View.VISIBLE);
                    int d = DeviceUtil.dip2px(10);
                    int text_color1 = StrUtil.getResoucesColor(context, R.color.score_yellow_bg);
                    int solid_color1 = StrUtil.getResoucesColor(context, R.color.score_yellow_bg);

                    GradientDrawable myGrad = new GradientDrawable();
                    myGrad.setColor(solid_color1);
                    myGrad.setCornerRadius(d);
                    myGrad.setStroke(2, text_color1);

                    if (listBean.getPre_box_status().equals("1")) {
                        holder.tv_pre_buy1.setText("立即完善");
                        // The row position is copied into a final local for the listener. The
                        // value passed on is ceil(position × 0.1): position 0 gives 0, positions 1
                        // to 10 give 1, and 11 gives 2.
                        final int number = position;
                        holder.tv_pre_buy1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The action runs only when Tools.LongSpace accepts the gap
                                // between now and last_time. last_time is reset on every tap,
                                // accepted or refused, so each tap becomes the reference point for
                                // the next check.
                                if (Tools.LongSpace(System.currentTimeMillis(), last_time) == true) {
                                    last_time = System.currentTimeMillis();
                                    // Opens SendMesBoxStep2Activity with the derived number, match
                                    // id, box id, the money parsed by StrUtil.toInt, the box type
                                    // and 1.
                                    SendMesBoxStep2Activity.show((Activity) context, (int) Math.ceil(number * 0.1), listBean.getMatch_id(), listBean.getBox_id(), StrUtil.toInt(listBean.getMoney()), listBean.getBox_type(), 1);
                                } else {
                                    last_time = System.currentTimeMillis();
                                }
                            }
                        });
                    } else if (listBean.getPre_box_status().equals("2")) {
                        holder.tv_pre_buy1.setText("立即预定");
                        final int number = position;
                        holder.tv_pre_buy1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (Tools.LongSpace(System.currentTimeMillis(), last_time) == true) {
                                    last_time = System.currentTimeMillis();
                                    // Creates a BoxItemClickListener for this item with the
                                    // derived number and context, and lets its checkItem decide
                                    // what follows.
                                    new BoxItemClickListener(listBean, (int) Math.ceil(number * 0.1), context).checkItem();
                                } else {
                                    last_time = System.currentTimeMillis();
                                }
                            }
                        });
                    } else if (listBean.getPre_box_status().equals("0")) {
                        holder.tv_pre_buy1.setVisibility(View.GONE);
                    } else if (listBean.getPre_box_status().equals("3")) {
                        holder.tv_pre_buy1.setVisibility(View.GONE);
                    }


                } else {
                    holder.tv_pre_buy1.setVisibility(View.GONE);
                }


            } else {
                // Non-zero modes with status 1: the market section is shown, finished-match
                // details are hidden and the result badge is INVISIBLE. Box types 2 and 3 label
                // the odds "指数: " and all others "奖金: ".
                holder.ll_score_detail.setVisibility(View.GONE);
                holder.ll_my_market.setVisibility(View.VISIBLE);
                holder.ll_my_market_over.setVisibility(View.GONE);
                holder.tv_match_result.setVisibility(View.INVISIBLE);

                if (listBean.getBox_type() == 2 || listBean.getBox_type() == 3) {
                    if (listBean.getBox_type() == 2) {
                        holder.tv_jc_weekday.setText(Tools.getStringToStr(listBean.getMatch_time(), "yyyy-MM-dd HH:mm:ss", "MM-dd"));
                        holder.tv_jc_date.setVisibility(View.GONE);
                        holder.tv_recommend_type.setText("指数: ");
                    } else if (listBean.getBox_type() == 3) {
                        holder.tv_jc_weekday.setText(Tools.getStringToStr(listBean.getMatch_time(), "yyyy-MM-dd HH:mm:ss", "MM-dd"));
                        holder.tv_jc_date.setVisibility(View.GONE);
                        holder.tv_recommend_type.setText("指数: ");
                    }
                } else {
                    holder.tv_jc_weekday.setText(listBean.getJc_weekday());
                    String time = Tools.getStringToStr(listBean.getMatch_time(), "yyyy-MM-dd HH:mm:ss", "MM-dd");
                    holder.tv_jc_date.setVisibility(View.VISIBLE);
                    holder.tv_jc_date.setText(time);
                    if (listBean.getBox_type() == 0) {
                        holder.tv_double_choose_2.setVisibility(View.GONE);
                    } else if (listBean.getBox_type() == 1) {
                        holder.tv_double_choose_2.setVisibility(View.VISIBLE);
                    }
                    holder.tv_recommend_type.setText("奖金: ");
                }


                // A box_types of "4" shows both tv_pre_buy and tv_buy2 and hides the result badge.
                // tv_buy2 gets a rounded background filled and stroked in score_yellow_bg, with a
                // 10dp corner radius converted by DeviceUtil.dip2px and a 2-pixel stroke.
                if (!TextUtils.isEmpty(listBean.getBox_types()) && listBean.getBox_types().equals("4")) {

                    holder.tv_match_result.setVisibility(View.GONE);
                    holder.tv_pre_buy.setVisibility(View.VISIBLE);
                    holder.tv_buy2.setVisibility(View.VISIBLE);
                    int d = DeviceUtil.dip2px(10);
                    int text_color1 = StrUtil.getResoucesColor(context, R.color.score_yellow_bg);
                    int solid_color1 = StrUtil.getResoucesColor(context, R.color.score_yellow_bg);
                    GradientDrawable myGrad = new GradientDrawable();
                    myGrad.setColor(solid_color1);
                    myGrad.setCornerRadius(d);
                    myGrad.setStroke(2, text_color1);

                    holder.tv_buy2.setBackgroundDrawable(myGrad);

                    // Statuses "1" and "2" work as in the mode-0 button, here on tv_pre_buy.
                    // Status "0" hides both buttons and restores the INVISIBLE badge; status "3"
                    // hides only tv_pre_buy and keeps tv_buy2.
                    if (listBean.getPre_box_status().equals("1")) {
                        holder.tv_pre_buy.setText("立即完善");
                        final int number = position;
                        holder.tv_pre_buy.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (Tools.LongSpace(System.currentTimeMillis(), last_time) == true) {
                                    last_time = System.currentTimeMillis();
                                    SendMesBoxStep2Activity.show((Activity) context, (int) Math.ceil(number * 0.1), listBean.getMatch_id(), listBean.getBox_id(), StrUtil.toInt(listBean.getMoney()), listBean.getBox_type(), 1);
                                } else {
                                    last_time = System.currentTimeMillis();
                                }
                            }
                        });
                    } else if (listBean.getPre_box_status().equals("2")) {
                        holder.tv_pre_buy.setText("立即预定");
                        final int number = position;
                        holder.tv_pre_buy.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (Tools.LongSpace(System.currentTimeMillis(), last_time) == true) {
                                    last_time = System.currentTimeMillis();
                                    new BoxItemClickListener(listBean, (int) Math.ceil(number * 0.1), context).checkItem();
                                } else {
                                    last_time = System.currentTimeMillis();
                                }
                            }
                        });
                    } else if (listBean.getPre_box_status().equals("0")) {
                        holder.tv_match_result.setVisibility(View.INVISIBLE);
                        holder.tv_pre_buy.setVisibility(View.GONE);
                        holder.tv_buy2.setVisibility(View.GONE);
                    } else if (listBean.getPre_box_status().equals("3")) {
                        holder.tv_match_result.setVisibility(View.INVISIBLE);
                        holder.tv_pre_buy.setVisibility(View.GONE);
                        holder.tv_buy2.setVisibility(View.VISIBLE);
                    }


                } else {
                    holder.tv_pre_buy.setVisibility(View.GONE);
                    holder.tv_buy2.setVisibility(View.GONE);
                }


            }


        } else if (2 == listBean.getMatch_status()) {//赛事已结束

            // Finished matches always use the market section with the result badge and finished
            // details shown; the time line is hidden in modes 0 and 3. Status values other than 1
            // and 2 reach the price section without either branch touching these sections.
            holder.ll_my_market.setVisibility(View.VISIBLE);
            holder.ll_score_detail.setVisibility(View.GONE);

            if (type == 0 || type == 3) {
                holder.tv_time.setVisibility(View.GONE);
            } else {
                holder.tv_time.setVisibility(View.VISIBLE);
            }

            holder.tv_match_result.setVisibility(View.VISIBLE);
            holder.ll_my_market_over.setVisibility(View.VISIBLE);

            // Box type 2 labels with the yp string and shows opt with ot in parentheses; box type
            // 3 uses the dxq string and joins them directly. Example: opt "A" and ot "B" give
            // "A(B)" for type 2 and "AB" for type 3. An empty opt shows ot alone.
            if (listBean.getBox_type() == 2 || listBean.getBox_type() == 3) {
                if (listBean.getBox_type() == 2) {
                    holder.tv_jc_weekday.setText(Tools.getStringToStr(listBean.getMatch_time(), "yyyy-MM-dd HH:mm:ss", "MM-dd"));
                    holder.tv_jc_date.setVisibility(View.GONE);
                    holder.tv_recommend_name1.setText(PersonSharePreference.getStringMes(PersonSharePreference.yp) + ": ");
                    if (StrUtil.isNotEmpty(listBean.getOpt())) {
                        holder.tv_recommend_name1_1.setText(listBean.getOpt() + "(" + listBean.getOt() + ")");
                    } else {
                        holder.tv_recommend_name1_1.setText(listBean.getOt());
                    }
                    holder.tv_recommend_type.setText("指数: ");
                } else if (listBean.getBox_type() == 3) {
                    holder.tv_jc_weekday.setText(Tools.getStringToStr(listBean.getMatch_time(), "yyyy-MM-dd HH:mm:ss", "MM-dd"));
                    holder.tv_jc_date.setVisibility(View.GONE);
                    holder.tv_recommend_name1.setText(PersonSharePreference.getStringMes(PersonSharePreference.dxq) + ": ");
                    if (StrUtil.isNotEmpty(listBean.getOpt())) {
                        holder.tv_recommend_name1_1.setText(listBean.getOpt() + listBean.getOt());
                    } else {
                        holder.tv_recommend_name1_1.setText(listBean.getOt());
                    }
                    holder.tv_recommend_type.setText("指数: ");
                }
            } else {
                if (listBean.getBox_type() == 0) {
                    holder.tv_double_choose_2.setVisibility(View.GONE);
                } else if (listBean.getBox_type() == 1) {
                    holder.tv_double_choose_2.setVisibility(View.VISIBLE);
                }


                holder.tv_jc_weekday.setText(listBean.getJc_weekday());
                String time = Tools.getStringToStr(listBean.getMatch_time(), "yyyy-MM-dd HH:mm:ss", "MM-dd");
                holder.tv_jc_date.setVisibility(View.VISIBLE);
                holder.tv_jc_date.setText(time);

                // Other box types use the jc label, with "(jc_rang)" before the colon for gamble
                // type 3. If building it throws, the plain jc label is used and
                // tv_recommend_name1_1 still gets ot.
                try {
                    if (listBean.getGamble_type() == 3) {
                        holder.tv_recommend_name1.setText(PersonSharePreference.getStringMes(PersonSharePreference.jc) + "(" + listBean.getJc_rang() + "): ");
                        holder.tv_recommend_name1_1.setText(listBean.getOt());
                    } else {
                        holder.tv_recommend_name1.setText(PersonSharePreference.getStringMes(PersonSharePreference.jc) + ": ");
                        holder.tv_recommend_name1_1.setText(listBean.getOt());
                    }
                } catch (Exception e) {
                    holder.tv_recommend_name1.setText(PersonSharePreference.getStringMes(PersonSharePreference.jc) + ": ");
                    holder.tv_recommend_name1_1.setText(listBean.getOt());
                }
                holder.tv_recommend_type.setText("奖金: ");
            }


            // The old background is cleared first because a recycled row may still carry another
            // item's badge. An empty result, "未处理" or any string not listed below leaves the badge
            // blank.
            holder.tv_match_result.setBackgroundDrawable(null);//恢复背景
            if (!TextUtils.isEmpty(listBean.getResult())) {
                if (!listBean.getResult().equals("未处理")) {
                    // "输", "输半", "走", "赢" and "赢半" each select their own drawable: lost_2x,
                    // lost_half_2x, walk_2x, win_2x and win_half_2x.
                    if ("输".equals(listBean.getResult())) {
                        holder.tv_match_result.setBackgroundResource(R.drawable.lost_2x);
                    } else if ("输半".equals(listBean.getResult())) {
                        holder.tv_match_result.setBackgroundResource(R.drawable.lost_half_2x);
                    } else if ("走".equals(listBean.getResult())) {
                        holder.tv_match_result.setBackgroundResource(R.drawable.walk_2x);
                    } else if ("赢".equals(listBean.getResult())) {
                        holder.tv_match_result.setBackgroundResource(R.drawable.win_2x);
                    } else if ("赢半".equals(listBean.getResult())) {
                        holder.tv_match_result.setBackgroundResource(R.drawable.win_half_2x);
                    }

                }
            }


        }

        //价格显示
        if (!TextUtils.isEmpty(listBean.getRecommend_desc())) {
            // A non-empty recommend_desc replaces the whole price block with that text, hiding
            // both the price label and the amount.
            holder.tv_money.setVisibility(View.GONE);
            holder.tv_price.setVisibility(View.GONE);
            holder.tv_price_time_over.setVisibility(View.VISIBLE);
            holder.tv_price_time_over.setText(listBean.getRecommend_desc());

        } else {
            // Only a money string of exactly "0.00" or "0" counts as free; other spellings fall
            // through to the paid branches. For unfinished matches the "限时免费" text moves into
            // tv_price_free beside the price label. If mgr_super has a non-null hyzx, both stay
            // hidden instead. For finished matches the text stays in tv_price_time_over.
            if (listBean.getMoney().equals("0.00") || listBean.getMoney().equals("0")) {
                holder.tv_money.setVisibility(View.GONE);
                holder.tv_price.setVisibility(View.GONE);
                holder.tv_price_time_over.setVisibility(View.VISIBLE);
                holder.tv_price_time_over.setText("限时免费");
                if (listBean.getMatch_status() != 2) {
                    if (listBean.getMgr_super() != null && listBean.getMgr_super().hyzx != null) {
                        holder.tv_price.setVisibility(View.GONE);
                        holder.tv_price_free.setVisibility(View.GONE);
                    } else {
                        holder.tv_price.setVisibility(View.VISIBLE);
                        holder.tv_price_free.setVisibility(View.VISIBLE);
                        holder.tv_price_free.setText("限时免费");
                    }
                    holder.tv_price_time_over.setVisibility(View.GONE);
                }
            } else if (listBean.getMatch_status() == 2) {
                // A finished paid item shows its original price struck through next to the "限时免费"
                // text.
                holder.tv_money.setVisibility(View.VISIBLE);
                holder.tv_price.setVisibility(View.VISIBLE);
                holder.tv_price_time_over.setVisibility(View.VISIBLE);
                holder.tv_money.setText("" + listBean.getMoney());
                holder.tv_price_time_over.setText("限时免费");
                //添加删除线
                holder.tv_money.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            } else {
                //处理折扣价
                if (listBean.getZk_money() != null &&
                        StrUtil.toInt(listBean.getMoney()) > StrUtil.toDouble(listBean.getZk_money()) &&
                        StrUtil.toDouble(listBean.getZk_money()) > 0) {
                    // A discount needs zk_money set, a price (parsed by StrUtil.toInt) above it,
                    // and a discount above zero. Example: money "30" and zk_money "18" show 18 and
                    // strike through 30. A zk_money of "30" or "0" shows no discount.
                    holder.tv_money_zk.setVisibility(View.VISIBLE);
                    holder.tv_money_zk.setText("" + listBean.getZk_money());
                    holder.tv_money.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                } else {
                    // setFlags(0) removes the strike-through that a recycled row may carry from a
                    // discounted or finished item.
                    holder.tv_money_zk.setVisibility(View.GONE);
                    holder.tv_money.getPaint().setFlags(0);
                }
                holder.tv_money.setVisibility(View.VISIBLE);
                holder.tv_price.setVisibility(View.VISIBLE);

                holder.tv_money.setText("" + listBean.getMoney());
                holder.tv_price_time_over.setVisibility(View.GONE);
            }
        }


        // Read items get tabs_unfocus_color on every listed text view. Unread ones get
        // ThemeSwitchUtils colours plus fixed league and price colours. Both branches set the same
        // 17 views, so a recycled row never keeps the other state's colours.
        if (listBean.isIs_read()) {
            holder.tv_league_name.setTextColor(context.getResources().getColor(R.color.tabs_unfocus_color));
            holder.tv_jc_weekday.setTextColor(context.getResources().getColor(R.color.tabs_unfocus_color));
            holder.tv_jc_date.setTextColor(context.getResources().getColor(R.color.tabs_unfocus_color));
            holder.tv_match_time.setTextColor(context.getResources().getColor(R.color.tabs_unfocus_color));
            holder.tv_keyword.setTextColor(context.getResources().getColor(R.color.tabs_unfocus_color));
            holder.tv_recommend_name1.setTextColor(context.getResources().getColor(R.color.tabs_unfocus_color));
            holder.tv_recommend_name1_1.setTextColor(context.getResources().getColor(R.color.tabs_unfocus_color));
            holder.tv_recommend_type.setTextColor(context.getResources().getColor(R.color.tabs_unfocus_color));
            holder.tv_recommend_odds.setTextColor(context.getResources().getColor(R.color.tabs_unfocus_color));
            holder.tv_price.setTextColor(context.getResources().getColor(R.color.tabs_unfocus_color));
            holder.tv_time.setTextColor(context.getResources().getColor(R.color.tabs_unfocus_color));
            holder.tv_money.setTextColor(context.getResources().getColor(R.color.tabs_unfocus_color));
            holder.tv_price_time_over.setTextColor(context.getResources().getColor(R.color.tabs_unfocus_color));
            holder.tv_team_name.setTextColor(context.getResources().getColor(R.color.tabs_unfocus_color));
            holder.tv_tuiguanyu.setTextColor(context.getResources().getColor(R.color.tabs_unfocus_color));
            holder.tv_top_num.setTextColor(context.getResources().getColor(R.color.tabs_unfocus_color));
            holder.tv_step_num.setTextColor(context.getResources().getColor(R.color.tabs_unfocus_color));
        } else {
            holder.tv_league_name.setTextColor(context.getResources().getColor(R.color.common_pald_blue));
            holder.tv_jc_weekday.setTextColor(context.getResources().getColor(ThemeSwitchUtils.getFontColor3()));
            holder.tv_jc_date.setTextColor(context.getResources().getColor(ThemeSwitchUtils.getFontColor3()));
            holder.tv_match_time.setTextColor(context.getResources().getColor(ThemeSwitchUtils.getFontColor3()));
            holder.tv_keyword.setTextColor(context.getResources().getColor(ThemeSwitchUtils.getFontColor1()));
            holder.tv_recommend_name1.setTextColor(context.getResources().getColor(ThemeSwitchUtils.getFontColor3()));
            holder.tv_recommend_name1_1.setTextColor(context.getResources().getColor(ThemeSwitchUtils.getFontColor1()));
            holder.tv_recommend_type.setTextColor(context.getResources().getColor(ThemeSwitchUtils.getFontColor3()));
            holder.tv_recommend_odds.setTextColor(context.getResources().getColor(ThemeSwitchUtils.getFontColor1()));
            holder.tv_price.setTextColor(context.getResources().getColor(ThemeSwitchUtils.getFontColor3()));
            holder.tv_time.setTextColor(context.getResources().getColor(ThemeSwitchUtils.getFontColor3()));
            holder.tv_money.setTextColor(context.getResources().getColor(R.color.recommend_text_price_color));
            holder.tv_price_time_over.setTextColor(context.getResources().getColor(R.color.recommend_text_price_color));
            holder.tv_team_name.setTextColor(context.getResources().getColor(ThemeSwitchUtils.getFontColor1()));
            holder.tv_tuiguanyu.setTextColor(context.getResources().getColor(ThemeSwitchUtils.getFontColor3()));
            holder.tv_top_num.setTextColor(context.getResources().getColor(ThemeSwitchUtils.getFontColor3()));
            holder.tv_step_num.setTextColor(context.getResources().getColor(ThemeSwitchUtils.getFontColor3()));
        }
        // The price label text is set on every bind, whichever price branch ran above.
        holder.tv_price.setText("价格: ");
        // The VIP block shows only for unfinished items with mgr_super. For free items whose
        // mgr_super has hyzx, its line is turned off through setVipLineVisible(false), matching
        // the free branch above that hides the free label in the same case.
        if (listBean.getMatch_status() != 2 && listBean.getMgr_super() != null) {
            holder.vipMember.setVisibility(View.VISIBLE);
            holder.vipMember.setData(listBean.getMgr_super());
            if (listBean.getMoney().equals("0.00") || listBean.getMoney().equals("0")){
                if (listBean.getMgr_super().hyzx != null){
                    holder.vipMember.setVipLineVisible(false);
                }
            }
        } else {
            holder.vipMember.setVisibility(View.GONE);
        }
        // Works on this row only because holder was set for it at the top of getView.
        setTagView(listBean);
        // Runs last because it reads the final visibilities. The v_height spacer appears only when
        // both the result badge and the over-price text are GONE; INVISIBLE counts as present.
        if (holder.tv_match_result.getVisibility() == View.GONE &&
                holder.tv_price_time_over.getVisibility() == View.GONE) {
            holder.vHeight.setVisibility(View.VISIBLE);
        } else {
            holder.vHeight.setVisibility(View.GONE);
        }

        return convertView;
    }

    /**
     * Shows tv_no_refund when box_white is 1, tv_no_reason_2 when no_reason is 1, and
     * tv_good_luck_2 when good_luck_tag is true; any other value hides each. It reads the shared
     * holder field, so it must be called from getView after binding. A null item changes nothing.
     */
    private void setTagView(final MyMarketBean.BoxBean item) {
        if (item == null) {
            return;
        }
        holder.tv_no_refund.setVisibility(item.getBox_white() == 1 ? View.VISIBLE : View.GONE);
        holder.tv_no_reason_2.setVisibility(item.getNo_reason() == 1 ? View.VISIBLE : View.GONE);
        holder.tv_good_luck_2.setVisibility(item.isGood_luck_tag() ? View.VISIBLE : View.GONE);
    }


    /**
     * Per-row cache of child views, filled once at inflation and kept as the row's tag; getView
     * and setTagView reach it through the adapter's holder field.
     */
    class ViewHolder {


        RelativeLayout rl_user;
        ImageView im_url;
        ImageView im_step;
        private ImageView iv_role_1;
        private ImageView iv_role_2;
        private ImageView iv_role_3;
        private ImageView iv_role_4;
        private ImageView iv_role_5;
        TextView nick_name, tv_win, tv_winright, tv_roi, tv_roi_p, tv_steay_p;
        View line_style;
        TextView tv_league_name, tv_jc_weekday, tv_jc_date, tv_match_time, tv_team_name, tv_price,tv_price_free;
        TextView tv_time, tv_match_result, tv_tuiguanyu, tv_keyword;
        TextView tv_recommend_name1, tv_recommend_type, tv_money, tv_recommend_odds, tv_price_time_over, tv_recommend_name1_1,tv_money_zk;
        ImageView iv_essence;
        LinearLayout ll_score_detail, ll_my_market, ll_my_market_over;
        RelativeLayout rl_boxall;
        View vHeight;
        TextView tv_no_reason_2, tv_double_choose_2, tv_good_luck_2,tv_no_refund;
        ImageView xuanzhong;
        TextView tv_top_num, tv_step_num;

        TextView tv_pre_buy, tv_pre_buy1, tv_buy2;
        GeCouponView layout_coupon;
        VipMemberView vipMember;
    }
}
