/*
 * Binds MyMarketBean.BoxBean entries into RecyclerView rows inflated from one layout. Each entry's
 * match state, play kind, price, pre-sale status and author data become text, icons and
 * visibility. Callers supply data through setList or setmaps, each of which swaps the stored list
 * reference and calls notifyDataSetChanged, after which RecyclerView calls onCreateViewHolder and
 * onBindViewHolder. The mode number type, set with the list, picks which parts of a row show; in
 * mode 11, rows found in the boxBeans selection are highlighted. The row click and the pre-sale
 * buttons open login, the step-two page or BoxItemClickListener, and they share one last_time
 * stamp that drops rapid repeat taps.
 */
package com.braravex.zqmf.activity.market.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.LoginActivity;
import com.braravex.zqmf.activity.market.BoxItemClickListener;
import com.braravex.zqmf.activity.market.bean.MyMarketBean;
import com.braravex.zqmf.activity.mine.MinemypageActivity;
import com.braravex.zqmf.activity.mine.SendMesBoxStep2Activity;
import com.braravex.zqmf.branch.util.DeviceUtil;
import com.braravex.zqmf.branch.util.GlideImageUtil;
import com.braravex.zqmf.branch.util.Logger;
import com.braravex.zqmf.branch.util.PersonSharePreference;
import com.braravex.zqmf.branch.util.StrUtil;
import com.braravex.zqmf.branch.util.ThemeSwitchUtils;
import com.braravex.zqmf.branch.util.Tools;
import com.braravex.zqmf.views.VipMemberView;

import java.util.ArrayList;

/**
 * The fields are private and change only through the setters. Each setter calls
 * notifyDataSetChanged, so the rows on screen redraw from the new values.
 */
public class MyMarketRecommRecyclerAdapter extends RecyclerView.Adapter<MyMarketRecommRecyclerAdapter.ViewHolder> {

    /**
     * Built once from the constructor context and reused for every row in onCreateViewHolder.
     */
    private LayoutInflater inflater;
    /**
     * Every click handler that opens a screen casts this to Activity, so the adapter must be built
     * with an Activity rather than an application context. It also supplies the resources for
     * colours.
     */
    private Context context;
    /**
     * Rows in display order, stored as the reference the caller passed. It is null until the first
     * setList, and getItemCount treats that as an empty list.
     */
    private ArrayList<MyMarketBean.BoxBean> ListBeans;
    /**
     * Selection list used only in mode 11. A row whose bean is in this list, as found by
     * ArrayList.contains, gets the highlight background and the check icon. It starts empty;
     * setList with three arguments or setmaps may replace it, and a null list makes binding skip
     * the highlight step.
     */
    private ArrayList<MyMarketBean.BoxBean> boxBeans;
    /**
     * Display mode. Mode 11 highlights selected rows, modes 0 and 1 show the author strip, and
     * modes 2 and 3 hide it. Mode 0 also picks the detail layout for unstarted matches, and modes
     * 0 and 3 hide the age text for started ones. Only these values get distinct handling.
     */
    private int type = 0;


    /**
     * The selection list starts empty rather than null, so mode 11 highlighting works before
     * setmaps is ever called. The row list stays null until setList.
     */
    public MyMarketRecommRecyclerAdapter(Context context) {
        inflater = LayoutInflater.from(context);
        this.context = context;
        boxBeans = new ArrayList<>();
    }

    /**
     * Replaces the rows and the mode but keeps the current selection list, then redraws every row.
     */
    public void setList(ArrayList<MyMarketBean.BoxBean> list, int type) {
        this.ListBeans = list;
        this.type = type;
        notifyDataSetChanged();
    }

    /**
     * Same as the two-argument form, but also swaps in a new selection list within the same
     * redraw.
     */
    public void setList(ArrayList<MyMarketBean.BoxBean> list, int type, ArrayList<MyMarketBean.BoxBean> boxBeans) {
        this.ListBeans = list;
        this.type = type;
        this.boxBeans = boxBeans;
        notifyDataSetChanged();
    }

    /**
     * Replaces only the selection list and redraws all rows, so the mode-11 highlights match it.
     */
    public void setmaps(ArrayList<MyMarketBean.BoxBean> boxBeans) {
        this.boxBeans = boxBeans;
        notifyDataSetChanged();
    }

    /**
     * Every row uses the same layout whatever the viewType. All differences between rows are
     * decided in onBindViewHolder.
     */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = null;
        view =  inflater.inflate(R.layout.recommend_my_market_new_item, parent, false);
        return new ViewHolder(view);
    }


    /**
     * Time of the last accepted tap, shared by the row click and every pre-sale button on all
     * rows. A tap that Tools.LongSpace rejects as too close to it is dropped, but it still moves
     * the stamp forward. So a steady burst of taps keeps being dropped until a long enough pause.
     */
    private long last_time = 0;

    /**
     * Binding runs top to bottom: click handler, mode-dependent author strip, author data, match
     * header, a branch on match_status (1 not started, 2 started), the price and VIP block, and
     * finally the tags. Holders are reused, so most steps set visibility both ways. Views touched
     * in only some branches keep whatever an earlier bind left.
     */
    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // RecyclerView binds only positions below getItemCount, which is 0 while ListBeans is
        // null, so this lookup has a list and an index in range.
        final MyMarketBean.BoxBean listBean = ListBeans.get(position);
        Logger.i("info", "===onBindViewHolder==" + (holder.rl_recomm_my_market_item != null));
        // The listener is set again on every bind so it captures this row's bean. The null check
        // covers a layout without that container.
        if (holder.rl_recomm_my_market_item != null) {
            holder.rl_recomm_my_market_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!Tools.LongSpace(System.currentTimeMillis(), last_time)) {
                        last_time = System.currentTimeMillis();
                        return;
                    }
                    last_time = System.currentTimeMillis();
                    Logger.i("info", "===onBindViewHolder==" + "onClick=");
                    // Logged-in users act at once. Others go through LoginActivity, and the same
                    // decision runs in its success callback, so the tap resumes after login; a
                    // failed login does nothing.
                    if (PersonSharePreference.isLogInState(context)) {
                        // A pre-sale box (box_types "4") with pre_box_status "1" opens the
                        // step-two page with pay type 0 and the money parsed by StrUtil.toInt.
                        // Everything else goes to BoxItemClickListener.checkItem. Because of
                        // short-circuit evaluation, pre_box_status is read only when box_types is
                        // "4".
                        if (!TextUtils.isEmpty(listBean.getBox_types()) && listBean.getBox_types().equals("4") && listBean.getPre_box_status().equals("1")) {
                            SendMesBoxStep2Activity.show((Activity) context, 0, listBean.getMatch_id(), listBean.getBox_id(), StrUtil.toInt(listBean.getMoney()), listBean.getBox_type(), 1);
                        } else {
                            new BoxItemClickListener(listBean, context).checkItem();
                        }
                    } else {
                        LoginActivity.show((Activity) context, new LoginActivity.LoginCallback() {
                            @Override
                            public void success() {
                                // Repeats the choice above after a successful login, using the
                                // bean captured at bind time.
                                if (!TextUtils.isEmpty(listBean.getBox_types()) && listBean.getBox_types().equals("4") && listBean.getPre_box_status().equals("1")) {
                                    SendMesBoxStep2Activity.show((Activity) context, 0, listBean.getMatch_id(), listBean.getBox_id(), StrUtil.toInt(listBean.getMoney()), listBean.getBox_type(), 1);
                                } else {
                                    new BoxItemClickListener(listBean, context).checkItem();
                                }
                            }

                            @Override
                            public void onFail() {
                            }
                        });
                    }
                }
            });
        }
        // These three views are shown only by certain later branches. Hiding them first clears
        // state left by the bean this holder showed before.
        holder.tv_pre_buy.setVisibility(View.GONE);
        holder.tv_buy2.setVisibility(View.GONE);
        holder.tv_double_choose_2.setVisibility(View.GONE);
        // Mode 11 marks selected rows and hides the author strip and its divider. Modes 0 and 1
        // show both, and modes 2 and 3 hide them. Any other mode leaves them as before, and a null
        // user_item further down hides them regardless of mode.
        if (type == 11) {
            // A null selection list skips the highlight step, leaving the background and check
            // icon unchanged.
            if (null != boxBeans) {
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
        } else if (type == 0) {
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
        // Author data. Without user_item, the strip and divider are hidden whatever the mode
        // chose.
        if (null != listBean.getUser_item()) {
            String heardportrait = listBean.getUser_item().getAvatar();
            // Only an avatar that Tools.isTrueHttpUrl accepts is loaded through Glide. Empty or
            // other values get the error_heard placeholder.
            if (TextUtils.isEmpty(heardportrait)) {
                holder.im_url.setImageResource(R.drawable.error_heard);
            } else if (Tools.isTrueHttpUrl(heardportrait)) {
                GlideImageUtil.getInstance().glideLoadImageDefaultHeard(context, listBean.getUser_item().getAvatar(), holder.im_url);
            } else {
                holder.im_url.setImageResource(R.drawable.error_heard);
            }
            holder.nick_name.setText(listBean.getUser_item().getNick_name());
            // An empty or null match count shows "0". equals is called on the literal, so a null
            // value reaches the second check without throwing.
            if ((!"".equals(listBean.getUser_item().getMatch_cnt())) && null != listBean.getUser_item().getMatch_cnt()) {
                holder.tv_roi.setText(listBean.getUser_item().getMatch_cnt());
            } else {
                holder.tv_roi.setText("0");
            }
            // Same rule for the return rate, with "0%" as the fallback.
            if ((!"".equals(listBean.getUser_item().getRoi_p())) && null != listBean.getUser_item().getRoi_p()) {
                holder.tv_roi_p.setText(listBean.getUser_item().getRoi_p());
            } else {
                holder.tv_roi_p.setText("0%");
            }

            // Tapping the author strip opens that user's page with mode 2 and the box's user_id.
            // This listener has no debounce.
            holder.rl_user.setOnClickListener(new View.OnClickListener() {
                                                  @Override
                                                  public void onClick(View v) {
                                                      MinemypageActivity.show((Activity) context, 2, listBean.getUser_id());
                                                  }
                                              }
            );
            // Each of the five badge icons shows when its counter is above zero. If badge is null,
            // the icons are not touched and keep their earlier visibility.
            if (null != listBean.getUser_item().getBadge()) {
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
            holder.rl_user.setVisibility(View.GONE);
            holder.line_style.setVisibility(View.GONE);
        }
        //发布时间距今
        holder.tv_time.setText(Tools.CountTime(listBean.getCreate_time()));
        //设置联赛名字
        holder.tv_league_name.setText(listBean.getLeague_name());
        //取出开赛时间（时分）
        String match_time = listBean.getMatch_time();
        // match_time is read as yyyy-MM-dd HH:mm:ss, and only the hour and minute go into the
        // header.
        holder.tv_match_time.setText(Tools.getStringToStr(match_time, "yyyy-MM-dd HH:mm:ss", "HH:mm"));
        // score is the middle part of the team line. It is " VS " before kickoff (status 1);
        // otherwise it is the score padded with two spaces per side, or "0:0" when the score is
        // empty. If reading the bean throws, the catch leaves score empty.
        String score = "";
        try {
            //根据比赛状态来显示相应信息
            if (1 == listBean.getMatch_status()) {//未开始 - 显示 vs
                score = " VS ";
            } else {//其他 - 显示比分
                if (TextUtils.isEmpty(listBean.getMatch_score())) {//比分为空,显示0:0
                    score = "0:0";
                } else {
                    score = "  " + listBean.getMatch_score() + "  ";
                }
            }
        } catch (Exception e) {

        }
        //设置队名
        try {
            // Team names show in full when their combined length is under 12. Otherwise each name
            // longer than 6 characters is cut to its first 6 plus "...". Example: "Manchester
            // City" (15) and "Arsenal" (7) total 22, giving "Manche..." + score + "Arsena...". A
            // null name throws before setText, so the view keeps its previous text.
            if (!((listBean.getHome_name().length() + listBean.getAway_name().length()) >= 12)) {
                holder.tv_team_name.setText(listBean.getHome_name() + score + listBean.getAway_name());
            } else {
                String homename = listBean.getHome_name();
                if (listBean.getHome_name().length() > 6) {
                    homename = listBean.getHome_name().substring(0, 6) + "...";
                }

                String awayname = listBean.getAway_name();
                if (listBean.getAway_name().length() > 6) {
                    awayname = listBean.getAway_name().substring(0, 6) + "...";
                }

                holder.tv_team_name.setText(homename + score + awayname);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // is_screen "2" shows the featured icon. Otherwise the icon is INVISIBLE, so it keeps its
        // space and the row does not shift.
        if ("2".equals(listBean.getIs_screen())) {
            holder.iv_essence.setVisibility(View.VISIBLE);
        } else {
            holder.iv_essence.setVisibility(View.INVISIBLE);
        }
        // Appending "" turns each value into a String, so setText always receives text whatever
        // type the getter returns.
        holder.tv_top_num.setText(listBean.getTop_num() + "");
        holder.tv_step_num.setText(listBean.getStep_num() + "");
        holder.tv_recommend_odds.setText(listBean.getOdds() + "");
        // The free-price label starts hidden. Only the free, not-started case in the price block
        // shows it again.
        holder.tv_price_free.setVisibility(View.GONE);

        // Not-started matches. Mode 0 shows the detail layout with the keyword; the other modes
        // show the plan layout without the finished-result part.
        if (1 == listBean.getMatch_status()) {//未开始的购买处理在这里
            holder.tv_time.setVisibility(View.VISIBLE);
            if (type == 0) {
                holder.ll_score_detail.setVisibility(View.VISIBLE);
                holder.ll_my_market.setVisibility(View.GONE);
                holder.tv_keyword.setText(listBean.getKeyword());//关键词
                holder.tv_match_result.setVisibility(View.GONE);
                // Box types 2 and 3 have no lottery date, so the MM-dd of the match time goes into
                // the weekday slot and the date view is hidden. Other box types show the MM-dd
                // date beside jc_weekday.
                if (listBean.getBox_type() == 2 || listBean.getBox_type() == 3) {//指数玩法
                    if (listBean.getBox_type() == 2) {//亚盘
                        holder.tv_jc_date.setVisibility(View.GONE);
                        String monthAndDay2 = Tools.getStringToStr(listBean.getMatch_time(), "yyyy-MM-dd HH:mm:ss", "MM-dd");
                        holder.tv_jc_weekday.setText(monthAndDay2);
                    } else if (listBean.getBox_type() == 3) {//大小球
                        holder.tv_jc_date.setVisibility(View.GONE);
                        String monthAndDay2 = Tools.getStringToStr(listBean.getMatch_time(), "yyyy-MM-dd HH:mm:ss", "MM-dd");
                        holder.tv_jc_weekday.setText(monthAndDay2);//未开售没有期次，显示开赛日期
                    }
                } else {//竞彩玩法
                    String monthAndDay2 = Tools.getStringToStr(listBean.getMatch_time(), "yyyy-MM-dd HH:mm:ss", "MM-dd");
                    holder.tv_jc_date.setVisibility(View.VISIBLE);
                    holder.tv_jc_date.setText(monthAndDay2);
                    holder.tv_jc_weekday.setText(listBean.getJc_weekday());
                }

                // Box type 1 shows the double-choice tag and type 0 hides it. Other types keep it
                // hidden from the reset at the top.
                if (listBean.getBox_type() == 0) {//常规
                    holder.tv_double_choose_2.setVisibility(View.GONE);
                } else if (listBean.getBox_type() == 1) {//双选
                    holder.tv_double_choose_2.setVisibility(View.VISIBLE);
                }

                if (!listBean.getMoney().equals("0.00")) {
                    listBean.getMoney().equals("0");
                }
                // Only pre-sale boxes (box_types "4") show the pre-sale button. Its label and
                // action depend on pre_box_status, and statuses "0" and "3" hide it again.
                if (TextUtils.isEmpty(listBean.getBox_types()) || !listBean.getBox_types().equals("4")) {
                    holder.tv_pre_buy1.setVisibility(View.GONE);
                } else {//是预售
                    holder.tv_pre_buy1.setVisibility(View.VISIBLE);
                    int pxint = DeviceUtil.dip2px(10);
                    int text_color1 = StrUtil.getResoucesColor(context, R.color.score_yellow_bg);
                    int solid_color1 = StrUtil.getResoucesColor(context, R.color.score_yellow_bg);
                    GradientDrawable gd1 = new GradientDrawable();//创建drawable
                    gd1.setColor(solid_color1);
                    gd1.setCornerRadius(pxint);
                    gd1.setStroke(2, text_color1);
                    // Status "1" makes the button open the step-two page with a pay type derived
                    // from the row position. Status "2" hands the bean and that pay type to
                    // BoxItemClickListener. Both actions sit behind the shared debounce.
                    if (listBean.getPre_box_status().equals("1")) {//立即完善
                        holder.tv_pre_buy1.setText("立即完善");
                        holder.tv_pre_buy1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (!Tools.LongSpace(System.currentTimeMillis(), last_time)) {
                                    last_time = System.currentTimeMillis();
                                    return;
                                }
                                last_time = System.currentTimeMillis();
                                // pay_tpe is the position times 0.1, rounded up. Position 0 gives
                                // 0, positions 1 to 10 give 1, and position 11 gives 2. The
                                // position used is the one captured when this row was bound.
                                int pay_tpe = (int) Math.ceil(position * 0.1);
                                SendMesBoxStep2Activity.show((Activity) context, pay_tpe, listBean.getMatch_id(), listBean.getBox_id(), StrUtil.toInt(listBean.getMoney()), listBean.getBox_type(), 1);
                            }
                        });
                    } else if (listBean.getPre_box_status().equals("2")) {//立即预定
                        holder.tv_pre_buy1.setText("立即预定");
                        holder.tv_pre_buy1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (!Tools.LongSpace(System.currentTimeMillis(), last_time)) {
                                    last_time = System.currentTimeMillis();
                                    return;
                                }
                                last_time = System.currentTimeMillis();
                                int pay_tpe = (int) Math.ceil(position * 0.1);
                                new BoxItemClickListener(listBean, pay_tpe, context).checkItem();
                            }
                        });
                    } else if (listBean.getPre_box_status().equals("0")) {//预售进行中
                        holder.tv_pre_buy1.setVisibility(View.GONE);
                    } else if (listBean.getPre_box_status().equals("3")) {//预售完成
                        holder.tv_pre_buy1.setVisibility(View.GONE);
                    }
                }
            } else {//其他界面显示
                // Outside mode 0 the plan layout shows, and the result badge is INVISIBLE so it
                // keeps its space.
                holder.ll_score_detail.setVisibility(View.GONE);
                holder.ll_my_market.setVisibility(View.VISIBLE);
                holder.ll_my_market_over.setVisibility(View.GONE);
                holder.tv_match_result.setVisibility(View.INVISIBLE);

                // Same date rule as in mode 0. In addition, the odds label reads "指数: " for box
                // types 2 and 3 and "奖金: " for other types.
                if (listBean.getBox_type() == 2 || listBean.getBox_type() == 3) {
                    if (listBean.getBox_type() == 2) {
                        String monthAndDay2 = Tools.getStringToStr(listBean.getMatch_time(), "yyyy-MM-dd HH:mm:ss", "MM-dd");
                        holder.tv_jc_date.setVisibility(View.GONE);
                        holder.tv_jc_weekday.setText(monthAndDay2);
                        holder.tv_recommend_type.setText("指数: ");
                    } else if (listBean.getBox_type() == 3) {
                        String monthAndDay2 = Tools.getStringToStr(listBean.getMatch_time(), "yyyy-MM-dd HH:mm:ss", "MM-dd");
                        holder.tv_jc_date.setVisibility(View.GONE);
                        holder.tv_jc_weekday.setText(monthAndDay2);
                        holder.tv_recommend_type.setText("指数: ");
                    }
                } else {
                    holder.tv_jc_weekday.setText(listBean.getJc_weekday());
                    String monthAndDay2 = Tools.getStringToStr(listBean.getMatch_time(), "yyyy-MM-dd HH:mm:ss", "MM-dd");
                    holder.tv_jc_date.setVisibility(View.VISIBLE);
                    holder.tv_jc_date.setText(monthAndDay2);

                    if (listBean.getBox_type() == 0) {//常规
                        holder.tv_double_choose_2.setVisibility(View.GONE);
                    } else if (listBean.getBox_type() == 1) {//双选
                        holder.tv_double_choose_2.setVisibility(View.VISIBLE);
                    }
                    holder.tv_recommend_type.setText("奖金: ");
                }

                // Pre-sale boxes here use two views: tv_pre_buy as the action, and tv_buy2 on a
                // filled yellow background with a 10 dp corner radius converted to pixels and a 2
                // px outline. Status "0" hides both and status "3" keeps only tv_buy2.
                // Non-pre-sale boxes hide both.
                if (!TextUtils.isEmpty(listBean.getBox_types()) && listBean.getBox_types().equals("4")) {
                    holder.tv_match_result.setVisibility(View.GONE);
                    holder.tv_pre_buy.setVisibility(View.VISIBLE);
                    holder.tv_buy2.setVisibility(View.VISIBLE);
                    int pxint = DeviceUtil.dip2px(10);
                    int text_color1 = StrUtil.getResoucesColor(context, R.color.score_yellow_bg);
                    int solid_color1 = StrUtil.getResoucesColor(context, R.color.score_yellow_bg);
                    GradientDrawable gd1 = new GradientDrawable();//创建drawable
                    gd1.setColor(solid_color1);
                    gd1.setCornerRadius(pxint);
                    gd1.setStroke(2, text_color1);
                    holder.tv_buy2.setBackgroundDrawable(gd1);
                    // Same actions as the mode-0 button: "1" opens step two and "2" goes through
                    // BoxItemClickListener. Each uses the position-derived pay type and the shared
                    // debounce.
                    if (listBean.getPre_box_status().equals("1")) {//立即完善
                        holder.tv_pre_buy.setText("立即完善");
                        holder.tv_pre_buy.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (!Tools.LongSpace(System.currentTimeMillis(), last_time)) {
                                    last_time = System.currentTimeMillis();
                                    return;
                                }
                                last_time = System.currentTimeMillis();
                                int pay_tpe = (int) Math.ceil(position * 0.1);
                                SendMesBoxStep2Activity.show((Activity) context, pay_tpe, listBean.getMatch_id(), listBean.getBox_id(), StrUtil.toInt(listBean.getMoney()), listBean.getBox_type(), 1);
                            }
                        });
                    } else if (listBean.getPre_box_status().equals("2")) {//立即预定
                        holder.tv_pre_buy.setText("立即预定");
                        holder.tv_pre_buy.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (!Tools.LongSpace(System.currentTimeMillis(), last_time)) {
                                    last_time = System.currentTimeMillis();
                                    return;
                                }
                                last_time = System.currentTimeMillis();
                                int pay_tpe = (int) Math.ceil(position * 0.1);
                                new BoxItemClickListener(listBean, pay_tpe, context).checkItem();
                            }
                        });
                    } else if (listBean.getPre_box_status().equals("0")) {//预售进行中
                        holder.tv_match_result.setVisibility(View.INVISIBLE);
                        holder.tv_pre_buy.setVisibility(View.GONE);
                        holder.tv_buy2.setVisibility(View.GONE);
                    } else if (listBean.getPre_box_status().equals("3")) {//预售完成
                        holder.tv_match_result.setVisibility(View.INVISIBLE);
                        holder.tv_pre_buy.setVisibility(View.GONE);
                        holder.tv_buy2.setVisibility(View.VISIBLE);
                    }
                } else {
                    holder.tv_pre_buy.setVisibility(View.GONE);
                    holder.tv_buy2.setVisibility(View.GONE);
                }
            }
        } else if (2 == listBean.getMatch_status()) {//已开始,显示本推关的结果
            holder.ll_my_market.setVisibility(View.VISIBLE);
            holder.ll_score_detail.setVisibility(View.GONE);
            if (type == 0 || type == 3) {
                holder.tv_time.setVisibility(View.GONE);
            } else {
                holder.tv_time.setVisibility(View.VISIBLE);
            }
            holder.tv_match_result.setVisibility(View.VISIBLE);
            holder.ll_my_market_over.setVisibility(View.VISIBLE);

            if (listBean.getBox_type() == 2 || listBean.getBox_type() == 3) {
                if (listBean.getBox_type() == 2) {
                    holder.tv_jc_date.setVisibility(View.GONE);
                    String monthAndDay2 = Tools.getStringToStr(listBean.getMatch_time(), "yyyy-MM-dd HH:mm:ss", "MM-dd");
                    holder.tv_jc_weekday.setText(monthAndDay2);
                    // The play label comes from a stored string read by
                    // PersonSharePreference.getStringMes. The pick shows as opt(ot) for box type 2
                    // and as opt and ot run together for type 3; without opt, only ot shows.
                    holder.tv_recommend_name1.setText(PersonSharePreference.getStringMes(PersonSharePreference.yp) + ": ");
                    if (StrUtil.isNotEmpty(listBean.getOpt())) {
                        holder.tv_recommend_name1_1.setText(listBean.getOpt() + "(" + listBean.getOt() + ")");
                    } else {
                        holder.tv_recommend_name1_1.setText(listBean.getOt());
                    }
                    holder.tv_recommend_type.setText("指数: ");
                } else if (listBean.getBox_type() == 3) {
                    holder.tv_jc_date.setVisibility(View.GONE);
                    String monthAndDay2 = Tools.getStringToStr(listBean.getMatch_time(), "yyyy-MM-dd HH:mm:ss", "MM-dd");
                    holder.tv_jc_weekday.setText(monthAndDay2);
                    holder.tv_recommend_name1.setText(PersonSharePreference.getStringMes(PersonSharePreference.dxq) + ": ");
                    if (StrUtil.isNotEmpty(listBean.getOpt())) {
                        holder.tv_recommend_name1_1.setText(listBean.getOpt() + listBean.getOt());
                    } else {
                        holder.tv_recommend_name1_1.setText(listBean.getOt());
                    }
                    holder.tv_recommend_type.setText("指数: ");
                }
            } else {
                if (listBean.getBox_type() == 0) {//常规
                    holder.tv_double_choose_2.setVisibility(View.GONE);
                } else if (listBean.getBox_type() == 1) {//双选
                    holder.tv_double_choose_2.setVisibility(View.VISIBLE);
                }
                holder.tv_jc_weekday.setText(listBean.getJc_weekday());
                String monthAndDay2 = Tools.getStringToStr(listBean.getMatch_time(), "yyyy-MM-dd HH:mm:ss", "MM-dd");
                holder.tv_jc_date.setVisibility(View.VISIBLE);
                holder.tv_jc_date.setText(monthAndDay2);
                // gamble_type 3 adds jc_rang in parentheses to the label. If reading these throws,
                // the catch writes the plain label, so the row still shows the pick.
                try {
                    if (listBean.getGamble_type() != 3) {
                        holder.tv_recommend_name1.setText(PersonSharePreference.getStringMes(PersonSharePreference.jc) + ": ");
                        holder.tv_recommend_name1_1.setText(listBean.getOt());
                    } else {
                        holder.tv_recommend_name1.setText(PersonSharePreference.getStringMes(PersonSharePreference.jc) + "(" + listBean.getJc_rang() + "): ");
                        holder.tv_recommend_name1_1.setText(listBean.getOt());
                    }
                } catch (Exception e) {
                    holder.tv_recommend_name1.setText(PersonSharePreference.getStringMes(PersonSharePreference.jc) + ": ");
                    holder.tv_recommend_name1_1.setText(listBean.getOt());
                }

                holder.tv_recommend_type.setText("奖金: ");
            }

            // The background is cleared first so a reused holder does not keep an earlier result
            // icon. An empty result or "未处理" leaves no icon, and each of the five result words
            // maps to its own drawable.
            holder.tv_match_result.setBackgroundDrawable(null);
            if (TextUtils.isEmpty(listBean.getResult()) || listBean.getResult().equals("未处理")) {
            } else if ("输".equals(listBean.getResult())) {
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

        //设置金额
        try {
            // The discount view starts hidden; only the paid, not-started path with a valid
            // discount shows it. Money "0.00" or "0" counts as free, so a value like "0.0" takes
            // the paid branch. Everything down to the tags sits in one try, so an exception here
            // skips the rest of the bind, including colours, the VIP view and tags.
            holder.tv_money_zk.setVisibility(View.GONE);
            //免费
            if (listBean.getMoney().equals("0.00") || listBean.getMoney().equals("0")) {
                holder.tv_money.setVisibility(View.GONE);
                holder.tv_price.setVisibility(View.GONE);
                holder.tv_price_time_over.setVisibility(View.VISIBLE);
                holder.tv_price_time_over.setText("限时免费");
                // Before kickoff, a free box shows the "限时免费" price label unless mgr_super carries
                // an hyzx entry, in which case both price labels are hidden. After kickoff, the
                // overall "限时免费" line stays visible.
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
            } else {//收费
                // A paid box after kickoff shows the money struck through, with "限时免费" beside it.
                if (listBean.getMatch_status() == 2) {
                    holder.tv_money.setVisibility(View.VISIBLE);
                    holder.tv_price.setVisibility(View.VISIBLE);
                    holder.tv_price_time_over.setVisibility(View.VISIBLE);
                    holder.tv_money.setText("" + listBean.getMoney());
                    holder.tv_price_time_over.setText("限时免费");
                    // setFlags replaces the paint's whole flag set, so this call and the
                    // setFlags(0) below reset every other paint flag too. The 0 call removes a
                    // strike-through left by an earlier bind.
                    holder.tv_money.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                } else {//没开始
                    // The discount shows only when 0 < zk_money < money. Money goes through
                    // StrUtil.toInt, so "12.50" vs "12" compares as whatever toInt gives. A
                    // non-numeric zk_money counts as no discount.
                    if (listBean.getZk_money() != null && StrUtil.toInt(listBean.getMoney()) > StrUtil.toDouble(listBean.getZk_money())
                            && StrUtil.toDouble(listBean.getZk_money()) > 0) {
                        holder.tv_money_zk.setVisibility(View.VISIBLE);
                        holder.tv_money_zk.setText("" + listBean.getZk_money());
                        holder.tv_money.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                    } else {
                        holder.tv_money_zk.setVisibility(View.GONE);
                        holder.tv_money.getPaint().setFlags(0);
                    }
                    // For paid, not-started boxes the price label and the plain money always show;
                    // only the discount and the strike-through vary.
                    holder.tv_money.setVisibility(View.VISIBLE);
                    holder.tv_price.setVisibility(View.VISIBLE);
                    holder.tv_money.setText("" + listBean.getMoney());
                    holder.tv_price_time_over.setVisibility(View.GONE);
                }
            }
            // The spacer vHeight shows only when both the result badge and the time-limited line
            // are GONE. This check runs before the next step, which may still hide the
            // time-limited line, so the spacer follows the state before that step.
            if (holder.tv_match_result.getVisibility() == View.GONE && holder.tv_price_time_over.getVisibility() == View.GONE) {
                holder.vHeight.setVisibility(View.VISIBLE);
            } else {
                holder.vHeight.setVisibility(View.GONE);
            }
            // The free label and the time-limited line never show together; the free label wins.
            if (holder.tv_price_free.getVisibility() == View.VISIBLE) {
                holder.tv_price_time_over.setVisibility(View.GONE);
            }
            // Read boxes get the unfocused tab colour on every text view. Unread ones get theme
            // colours from ThemeSwitchUtils, blue for the league and the price colour for the
            // money. Both branches set the same 17 views, so a reused holder never keeps the other
            // style.
            if (listBean.isIs_read()) {//灰色字体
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
            holder.tv_price.setText("价格: ");
            // The VIP view shows only before kickoff and only when mgr_super exists; otherwise it
            // is hidden so reused rows lose it. For a free box whose mgr_super has hyzx, its line
            // is turned off.
            if (listBean.getMatch_status() != 2 && listBean.getMgr_super() != null) {
                holder.vipMember.setVisibility(View.VISIBLE);
                holder.vipMember.setData(listBean.getMgr_super());
                //已经免费
                if (listBean.getMoney().equals("0.00") || listBean.getMoney().equals("0")) {
                    if (null != listBean.getMgr_super().hyzx) {
                        holder.vipMember.setVipLineVisible(false);
                    }
                }
            } else {
                holder.vipMember.setVisibility(View.GONE);
            }
            // Tags are set last and only when nothing earlier in this block threw.
            setTagView(holder, listBean);

        } catch (Exception e) {
            e.printStackTrace();
        }


    }


    /**
     * Three independent tags: box_white 1 shows the no-refund tag, no_reason 1 shows
     * tv_no_reason_2, and a true good_luck_tag shows the luck tag. Each is set both ways, so
     * reused rows are reset.
     */
    private void setTagView(ViewHolder holder, MyMarketBean.BoxBean listBean) {
        if (listBean == null)
            return;
        holder.tv_no_refund.setVisibility(listBean.getBox_white() == 1 ? View.VISIBLE : View.GONE);
        holder.tv_no_reason_2.setVisibility(listBean.getNo_reason() == 1 ? View.VISIBLE : View.GONE);
        holder.tv_good_luck_2.setVisibility(listBean.isGood_luck_tag() ? View.VISIBLE : View.GONE);
    }

    /**
     * A null list counts as empty, so RecyclerView binds no row before the first setList.
     */
    @Override
    public int getItemCount() {
        return ListBeans == null ? 0 : ListBeans.size();
    }


    /**
     * Looks up every child view once when a row is inflated, so binds only set data. Some fields
     * use a different id name: tv_money is tv_recommend_price, tv_money_zk is
     * tv_recommend_price_zk, xuanzhong is iv_xuanzhong and vHeight is v_height.
     */
    protected class ViewHolder extends RecyclerView.ViewHolder {

        VipMemberView vipMember;
        RelativeLayout rl_user;
        ImageView im_url,//头像
                im_step;

        /**
         * The five badge icons, matched in order to the talent, longred, steady, longwin and
         * expert counters of the badge.
         */
        private ImageView iv_role_1, iv_role_2, iv_role_3, iv_role_4, iv_role_5;//角色5个图标

        TextView nick_name,//作者
                tv_win,//胜定
                tv_winright,//中了
                tv_roi,//场次
                tv_roi_p,//回报率
                tv_steay_p//稳定
                ;
        View line_style;
        TextView tv_league_name,//联赛名称
                tv_jc_weekday, tv_jc_date,//周几加第几场
                tv_match_time,//赛事时间
                tv_team_name;//队名

        ImageView iv_essence;//精品标签

        TextView tv_time, tv_match_result;//多久前、赛事结束,胜负
        LinearLayout ll_score_detail;//推荐详情布局
        TextView tv_tuiguanyu,//推关语
                tv_keyword;//关键词
        LinearLayout ll_my_market,//方案详情布局
                ll_my_market_over;//中奖详情布局
        TextView tv_recommend_name1, tv_recommend_name1_1,//玩法与赔率
                tv_recommend_type,//奖金或指数标签
                tv_recommend_odds,//赔率
                tv_price,//价格
                tv_money,//需要付费的钱
                tv_price_time_over, tv_no_reason_2, tv_double_choose_2, tv_good_luck_2, tv_pre_buy, tv_pre_buy1, tv_buy2;//整体限时免费
        /**
         * Spacer shown only when the result badge and the time-limited line are both gone.
         */
        View vHeight;
        TextView tv_price_free;
        //折扣价
        TextView tv_money_zk;
        //顶和踩的数量
        TextView tv_top_num, tv_step_num;
        RelativeLayout rl_boxall;
        ImageView xuanzhong;
        /**
         * Root container for the row click. The bind checks it for null before attaching the
         * listener.
         */
        RelativeLayout rl_recomm_my_market_item;
        TextView tv_no_refund;


        /**
         * A lookup whose id is missing from the layout leaves its field null. Of these fields,
         * only rl_recomm_my_market_item is null-checked before use.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            vipMember = itemView.findViewById(R.id.vipMember);
            rl_user = itemView.findViewById(R.id.rl_user);
            im_url = itemView.findViewById(R.id.im_url);

            iv_role_1 = itemView.findViewById(R.id.iv_role_1);
            iv_role_2 = itemView.findViewById(R.id.iv_role_2);
            iv_role_3 = itemView.findViewById(R.id.iv_role_3);
            iv_role_4 = itemView.findViewById(R.id.iv_role_4);
            iv_role_5 = itemView.findViewById(R.id.iv_role_5);
            nick_name = itemView.findViewById(R.id.nick_name);
            tv_win = itemView.findViewById(R.id.tv_win);
            tv_winright = itemView.findViewById(R.id.tv_winright);
            tv_roi = itemView.findViewById(R.id.tv_roi);
            tv_roi_p = itemView.findViewById(R.id.tv_roi_p);
            tv_steay_p = itemView.findViewById(R.id.tv_steay_p);
            line_style = itemView.findViewById(R.id.line_style);
            tv_league_name = itemView.findViewById(R.id.tv_league_name);
            tv_jc_weekday = itemView.findViewById(R.id.tv_jc_weekday);
            tv_jc_date = itemView.findViewById(R.id.tv_jc_date);
            tv_match_time = itemView.findViewById(R.id.tv_match_time);
            tv_team_name = itemView.findViewById(R.id.tv_team_name);
            iv_essence = itemView.findViewById(R.id.iv_essence);
            tv_time = itemView.findViewById(R.id.tv_time);
            tv_match_result = itemView.findViewById(R.id.tv_match_result);
            ll_score_detail = itemView.findViewById(R.id.ll_score_detail);
            tv_tuiguanyu = itemView.findViewById(R.id.tv_tuiguanyu);
            tv_keyword = itemView.findViewById(R.id.tv_keyword);
            ll_my_market = itemView.findViewById(R.id.ll_my_market);
            ll_my_market_over = itemView.findViewById(R.id.ll_my_market_over);
            tv_recommend_name1 = itemView.findViewById(R.id.tv_recommend_name1);
            tv_recommend_name1_1 = itemView.findViewById(R.id.tv_recommend_name1_1);
            tv_recommend_type = itemView.findViewById(R.id.tv_recommend_type);
            tv_recommend_odds = itemView.findViewById(R.id.tv_recommend_odds);
            tv_price = itemView.findViewById(R.id.tv_price);
            tv_money = itemView.findViewById(R.id.tv_recommend_price);
            tv_price_time_over = itemView.findViewById(R.id.tv_price_time_over);
            tv_no_reason_2 = itemView.findViewById(R.id.tv_no_reason_2);
            tv_double_choose_2 = itemView.findViewById(R.id.tv_double_choose_2);
            tv_good_luck_2 = itemView.findViewById(R.id.tv_good_luck_2);
            tv_pre_buy = itemView.findViewById(R.id.tv_pre_buy);
            tv_pre_buy1 = itemView.findViewById(R.id.tv_pre_buy1);
            tv_buy2 = itemView.findViewById(R.id.tv_buy2);
            vHeight = itemView.findViewById(R.id.v_height);
            tv_price_free = itemView.findViewById(R.id.tv_price_free);
            //折扣价
            tv_money_zk = itemView.findViewById(R.id.tv_recommend_price_zk);

            tv_top_num = itemView.findViewById(R.id.tv_top_num);
            tv_step_num = itemView.findViewById(R.id.tv_step_num);

            rl_boxall = itemView.findViewById(R.id.rl_boxall);
            xuanzhong = itemView.findViewById(R.id.iv_xuanzhong);
            rl_recomm_my_market_item = itemView.findViewById(R.id.rl_recomm_my_market_item);
            tv_no_refund = itemView.findViewById(R.id.tv_no_refund);
        }
    }

}
