/*
 * Drives a menu list in which each MinenewsBean row shows an icon, a name and a colour, and its
 * m_id selects extra content and the click target. Row "18" shows working-day and holiday hours
 * split from "text|time" strings. Row "20" shows a cart count with the number in red, row "16"
 * shows a market tip, and rows that take none of these id branches show an unread badge. The tips
 * for "20" and "16" show only when the order_publish_white or order_follow_white preference equals
 * 1. External state comes in through the setters, and each setter redraws only when its input
 * passes its guard. A click on a row opens an activity chosen by its id, or, for "18", sends a
 * message to an optional Handler.
 */
package com.braravex.zqmf.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.circle.CircleAddRecommendActivity;
import com.braravex.zqmf.activity.circle.CirclemyVipActivity;
import com.braravex.zqmf.activity.circle.CircleqingbaozhanActivity;
import com.braravex.zqmf.activity.market.MyMarketActivity;
import com.braravex.zqmf.activity.mine.FeedbackActivity;
import com.braravex.zqmf.activity.mine.MyInviteActivity;
import com.braravex.zqmf.activity.mine.MyOrderVipActivity;
import com.braravex.zqmf.activity.mine.PersonalHomePageActivity3;
import com.braravex.zqmf.activity.score.RDMarketsVipDetailsActivity;
import com.braravex.zqmf.activity.shidan.BillCartListActivity;
import com.braravex.zqmf.activity.train.TrainMyActivity;
import com.braravex.zqmf.activity.train.TrainTaActivity;
import com.braravex.zqmf.activity.train.TrainnewActivity;
import com.braravex.zqmf.bean.MinenewsBean;
import com.braravex.zqmf.bean.UserInfoBean;
import com.braravex.zqmf.branch.util.Logger;
import com.braravex.zqmf.branch.util.PersonSharePreference;
import com.braravex.zqmf.branch.util.StrUtil;
import com.braravex.zqmf.views.NumberView;

import java.util.ArrayList;

public class MyNotInteractionAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private ArrayList<MinenewsBean> pmtList;
    private String other_user_id;
    private Context mContext;
    /**
     * mCount feeds the row with id "20" and left_content feeds the row with id "16".
     */
    private String left_num, mCount, left_content;

    public void setHandler(Handler mhandler) {
        this.mhandler = mhandler;
    }

    /**
     * Optional; it is read only when row "18" is clicked, and a null handler makes that click do
     * nothing.
     */
    private Handler mhandler;

    /**
     * A shared field that getView reassigns on every call; the click listener captures the bean,
     * not this holder.
     */
    ViewHolder holder = null;

    public MyNotInteractionAdapter(Context context) {
        inflater = LayoutInflater.from(context);
        pmtList = new ArrayList<MinenewsBean>();
        this.mContext = context;
    }

    /**
     * Each string is expected as a label and a time joined by a pipe, for example "A|B".
     */
    String mOnlineWorkText, mOnlineHolidayText;

    /**
     * The list may be null; getCount then returns 0, so no rows are bound.
     */
    public void setList(ArrayList<MinenewsBean> list) {
        this.pmtList = list;
        notifyDataSetChanged();
    }

    public void setOnlineText(String mOnlineWorkText, String mOnlineHolidayText) {
        this.mOnlineWorkText = mOnlineWorkText;
        this.mOnlineHolidayText = mOnlineHolidayText;

        // Both texts are stored even when the check fails, but without a redraw they appear only
        // after some later refresh.
        if (!TextUtils.isEmpty(this.mOnlineWorkText) && !TextUtils.isEmpty(this.mOnlineHolidayText)) {
            notifyDataSetChanged();
        }
    }

    public void setCartCount(String mCount) {
        // An empty count is ignored, so a count of "3" followed by a call with "" keeps showing
        // "3".
        if (TextUtils.isEmpty(mCount)) {
            return;
        }
        this.mCount = mCount;
        notifyDataSetChanged();
    }

    /**
     * 设置广场购彩的提示
     */
    public void setMarketCount(String left_num, String left_content) {
        // An empty content returns before left_num is stored, so both values keep their old
        // contents.
        if (TextUtils.isEmpty(left_content)) {
            return;
        }
        this.left_num = left_num;
        this.left_content = left_content;
        notifyDataSetChanged();
    }

    private UserInfoBean userInfoBean;

    /**
     * The row with id "1" reads userInfoBean on click, and rows "1" to "4" pass other_user_id on,
     * so these values must be set through one of these overloads before such a click.
     */
    public void setList(ArrayList<MinenewsBean> list, String other_user_id, UserInfoBean userInfoBean) {
        this.pmtList = list;
        this.other_user_id = other_user_id;
        this.userInfoBean = userInfoBean;
        notifyDataSetChanged();
    }

    public void setList(ArrayList<MinenewsBean> list, UserInfoBean userInfoBean) {
        this.pmtList = list;
        this.userInfoBean = userInfoBean;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        if (pmtList == null) {
            return 0;
        }
        return pmtList.size();
    }

    @Override
    public Object getItem(int position) {
        return pmtList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // findViewById runs only for newly inflated rows; recycled rows get their cached views
        // back from the tag.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.mine_item, null);
            holder.rl_pinglun = (RelativeLayout) convertView
                    .findViewById(R.id.rl_pinglun);
            holder.im_icon_url = (ImageView) convertView
                    .findViewById(R.id.im_icon_url);
            holder.tv_title = (TextView) convertView
                    .findViewById(R.id.tv_title);
            holder.view0 = convertView.findViewById(R.id.view0);
            holder.tv_toast = (TextView) convertView.findViewById(R.id.tv_toast);
            holder.tv_new = (NumberView) convertView.findViewById(R.id.tv_new);

            holder.tv_work_text = (TextView) convertView.findViewById(R.id.tv_work_text);
            holder.tv_work_time = (TextView) convertView.findViewById(R.id.tv_work_time);
            holder.tv_holiday_text = (TextView) convertView.findViewById(R.id.tv_holiday_text);
            holder.tv_holiday_time = (TextView) convertView.findViewById(R.id.tv_holiday_time);
            holder.rl_work_time = (RelativeLayout) convertView.findViewById(R.id.rl_work_time);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final MinenewsBean pmtBean = pmtList.get(position);
        // Every visibility is reset on each bind because recycled rows keep their old state. For
        // example, a row reused from "18" would otherwise still show rl_work_time.
        holder.view0.setVisibility(View.GONE);

        holder.im_icon_url.setImageResource(pmtBean.getM_icon());
        holder.tv_title.setText(pmtBean.getM_name());
        holder.tv_title.setTextColor(mContext.getResources().getColorStateList(pmtBean.getM_color()));
        holder.rl_pinglun.setVisibility(View.VISIBLE);
        holder.tv_new.setVisibility(View.GONE);
        holder.rl_work_time.setVisibility(View.GONE);

        // Both flags come from preferences and are read on every bind; a value of 1 in either one
        // enables the tips for rows "20" and "16".
        int order_publish = PersonSharePreference
                .getIntmes("order_publish_white");
        int order_follow = PersonSharePreference.getIntmes("order_follow_white");

        // These branches call equals on getM_id(), so the id must be non-null here and in the
        // click listener.
        if (pmtBean.getM_id().equals("13")) {// 推荐方案
            holder.view0.setVisibility(View.VISIBLE);
            holder.tv_toast.setVisibility(View.GONE);
        } else if (pmtBean.getM_id().equals("18")) {
            holder.view0.setVisibility(View.VISIBLE);
            holder.tv_toast.setVisibility(View.GONE);
            holder.rl_work_time.setVisibility(View.VISIBLE);

            try {

                if (!TextUtils.isEmpty(mOnlineWorkText)
                        && !TextUtils.isEmpty(mOnlineHolidayText)) {

                    // String.split takes a regex, so the pipe is escaped. "A|B" gives ["A","B"],
                    // while a string with no pipe throws on index 1 into the catch, after index 0
                    // has already been set.
                    String onlineWork[] = mOnlineWorkText.split("\\|");
                    holder.tv_work_text.setText(onlineWork[0]);
                    holder.tv_work_time.setText(onlineWork[1]);

                    String onlineHoliday[] = mOnlineHolidayText.split("\\|");
                    holder.tv_holiday_text.setText(onlineHoliday[0]);
                    holder.tv_holiday_time.setText(onlineHoliday[1]);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

        } else if ("20".equals(pmtBean.getM_id())) {
            try {
                // The tip appears only when either flag is 1 and the count is present and not "0".
                if ((order_publish == 1 || order_follow == 1)
                        && !TextUtils.isEmpty(mCount) && !mCount.equals("0")) {
                    Logger.i("-----1111---count-->");

                    holder.tv_toast.setVisibility(View.VISIBLE);

                    // The count "5" gives "5场可购买", and the red span covers indices 0 to 1, which
                    // is just the number.
                    String str_unread = mCount + "场可购买";
                    SpannableStringBuilder builder = new SpannableStringBuilder(
                            str_unread);
                    // ForegroundColorSpan 为文字前景色，BackgroundColorSpan为文字背景色
                    ForegroundColorSpan redSpan = new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_E33C1C));
                    builder.setSpan(redSpan, 0, mCount.length(),
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                    holder.tv_toast.setText(builder);
                } else {
                    Logger.i("-----2222---count-->");
                    holder.tv_toast.setVisibility(View.GONE);

                    // When neither flag is 1, the whole row for id "20" is hidden, not only the
                    // tip.
                    if (1 != order_publish && 1 != order_follow) {

                        holder.rl_pinglun.setVisibility(View.GONE);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                holder.tv_toast.setVisibility(View.GONE);
            }
        } else if (pmtBean.getM_id().equals("16")) {// 广场购彩
            try {
                holder.tv_toast.setVisibility(View.VISIBLE);
                // getAndroidShow returning "0" hides the tip whatever the flags are.
                if ("0".equals(PersonSharePreference.getAndroidShow())) {
                    holder.tv_toast.setVisibility(View.GONE);
                } else if ((1 == order_publish || 1 == order_follow)
                        && !TextUtils.isEmpty(left_content)) {
                    Logger.i("-----1111---count-->");

                    holder.tv_toast.setText(left_content);
                } else {
                    Logger.i("-----2222---count-->");
                    holder.tv_toast.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                e.printStackTrace();
                holder.tv_toast.setVisibility(View.GONE);
            }
        } else {
            holder.tv_toast.setVisibility(View.GONE);
            holder.view0.setVisibility(View.GONE);
            // A news count of 0 hides the badge; any other value is handed to NumberView.
            if (pmtBean.getNews() == 0) {
                holder.tv_new.setVisibility(View.GONE);
            } else {
                holder.tv_new.setVisibility(View.VISIBLE);
                holder.tv_new.setNumberView(pmtBean.getNews(), true);
            }
        }
        // The listener is replaced on every bind, so a recycled row dispatches according to the
        // bean it is showing now.
        holder.rl_pinglun.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (pmtBean.getM_id().equals("1")) {// 个人首页
                    // Experts open the expert details screen with their expert_id; everyone else
                    // opens the personal home page.
                    if (!TextUtils.isEmpty(userInfoBean.getIs_expert()) && userInfoBean.getIs_expert().equals("1")) {
                        RDMarketsVipDetailsActivity.show((Activity) mContext, userInfoBean.getExpert_id(), false);
                    } else {
                        // Any value of is_oversea that toInt turns into more than 0 maps to 1,
                        // otherwise 0, so "2" gives 1 and "0" gives 0.
                        int isForeign = StrUtil.toInt(userInfoBean.getIs_oversea()) > 0 ? 1 : 0;
                        PersonalHomePageActivity3.show((Activity) mContext,
                                other_user_id, "", 0, false, isForeign);
                    }
                } else if (pmtBean.getM_id().equals("2")) {// 情报战
                    CircleqingbaozhanActivity.show((Activity) mContext,
                            other_user_id);
                } else if (pmtBean.getM_id().equals("3")) {// 推荐方案
                    CircleAddRecommendActivity.show((Activity) mContext, 0,
                            other_user_id, 44);
                } else if (pmtBean.getM_id().equals("4")) {// 训练
                    TrainTaActivity.show((Activity) mContext, other_user_id);
                } else if (pmtBean.getM_id().equals("6")) {
                    // Rows "6" to "10" each pass their own id number to setAppNoticeCount before
                    // opening their screen.
                    StrUtil.setAppNoticeCount(6);
                    CircleAddRecommendActivity.show((Activity) mContext, null,
                            8);
                } else if (pmtBean.getM_id().equals("7")) {
                    StrUtil.setAppNoticeCount(7);
                    CircleAddRecommendActivity.show((Activity) mContext, null,
                            9);
                } else if (pmtBean.getM_id().equals("8")) {
                    StrUtil.setAppNoticeCount(8);
                    CircleAddRecommendActivity.show((Activity) mContext, null,
                            10);
                } else if (pmtBean.getM_id().equals("9")) {
                    StrUtil.setAppNoticeCount(9);
                    CircleAddRecommendActivity.show((Activity) mContext, null,
                            11);
                } else if (pmtBean.getM_id().equals("10")) {// 训练动态
                    StrUtil.setAppNoticeCount(10);
                    TrainnewActivity.show((Activity) mContext);
                } else if (pmtBean.getM_id().equals("11")) {// VIP方案
                    CirclemyVipActivity.show((Activity) mContext);
                } else if (pmtBean.getM_id().equals("12")) {// 我的邀请
                    MyInviteActivity.show((Activity) mContext);
                } else if (pmtBean.getM_id().equals("13")) {// 推荐方案
                    CircleAddRecommendActivity.show((Activity) mContext, null,
                            4);
                } else if (pmtBean.getM_id().equals("14")) {// 竞彩训练
                    TrainMyActivity.show((Activity) mContext);
                } else if (pmtBean.getM_id().equals("15")) {// 我的特权
                    MyOrderVipActivity.show((Activity) mContext);
                } else if (pmtBean.getM_id().equals("16")) {// 广场购彩
                    MyMarketActivity.show((Activity) mContext, 0);
                } else if (pmtBean.getM_id().equals("17")) {
                    PersonalHomePageActivity3.show((Activity) mContext,
                            PersonSharePreference.getUserLogInId(), "", 0);
                } else if (pmtBean.getM_id().equals("18")) {
                    if (mhandler != null) {
                        // Sends message 257 and leaves what follows to the code that owns the
                        // handler.
                        mhandler.sendEmptyMessage(257);
                    }
                } else if (pmtBean.getM_id().equals("19")) {// 意见反馈
                    FeedbackActivity.show((Activity) mContext);
                } else if ("20".equals(pmtBean.getM_id())) {
                    BillCartListActivity.show((Activity) mContext,"me");
                }
            }
        });

        // Matches on the display name instead of the id, and runs after the id branches, so it
        // overrides any visibility they set.
        if (pmtBean.getM_name().equals("我的特权")) {
            holder.rl_pinglun.setVisibility(View.GONE);
        }
        return convertView;
    }

    class ViewHolder {

        TextView tv_title,// 标题
                tv_toast; // 购彩提示
        ImageView im_icon_url;// 图标
        RelativeLayout rl_pinglun;
        View view0;
        NumberView tv_new;

        RelativeLayout rl_work_time;
        TextView tv_work_text;//工作日文字
        TextView tv_work_time;//工作日时间
        TextView tv_holiday_text;//节假日文字
        TextView tv_holiday_time;//节假日时间
    }

}
