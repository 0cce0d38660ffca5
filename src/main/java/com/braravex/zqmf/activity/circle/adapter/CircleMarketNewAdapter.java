/*
 * Binds a list of dated news and intelligence entries into RecyclerView rows grouped under day
 * headers, and styles each row by entry type, price, review status and membership. setList swaps
 * the backing list and rebinds everything. onBindViewHolder compares each item's day with the
 * previous item's day to choose the header layout, and sends the first row's date to the supplied
 * Handler. Clicks go through LoginActivity when needed, then to showActivity or ClutterFunction.
 * The click path and the detail callback both record the item's rel_id in a JSON map kept in
 * PersonSharePreference. The navigation casts need the Context to be a CircleMarketNewActivity.
 */
package com.braravex.zqmf.activity.circle.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.LoginActivity;
import com.braravex.zqmf.activity.circle.CircleMarketNewActivity;
import com.braravex.zqmf.activity.circle.IntelligenceDetailActivity3;
import com.braravex.zqmf.bean.CircleMarketIntellBean;
import com.braravex.zqmf.bean.VipConsumeBean;
import com.braravex.zqmf.branch.util.ClutterFunction;
import com.braravex.zqmf.branch.util.Logger;
import com.braravex.zqmf.branch.util.PersonSharePreference;
import com.braravex.zqmf.branch.util.RoundedBackgroundSpan;
import com.braravex.zqmf.branch.util.StrUtil;
import com.braravex.zqmf.branch.util.Tools;
import com.braravex.zqmf.views.VipConsumeImageView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class CircleMarketNewAdapter extends RecyclerView.Adapter<CircleMarketNewAdapter.ViewHolder> {
    private LayoutInflater inflater;
    private Context context;
    /**
     * Receives what 2, with the first row's yyyy-MM-dd day in bundle key "time", on every bind of
     * position 0. Receives an empty what 1 after a successful login from a row click.
     */
    private Handler handler;
    public CircleMarketNewAdapter(Context context, Handler handler) {
        // The inflater is built once from the constructor's context and reused for every row.
        inflater = LayoutInflater.from(context);
        this.context = context;
        this.handler = handler;

    }

    /**
     * Holds the list passed to setList as is, without copying it. The field may become null, which
     * getItemCount treats as zero rows.
     */
    private ArrayList<CircleMarketIntellBean.IntellObj> ListBeans = new ArrayList<CircleMarketIntellBean.IntellObj>();

    /**
     * Passing null is accepted, because getItemCount returns 0 for a null list. Changes the caller
     * later makes to the same list show up only after another notify call.
     */
    public void setList(ArrayList<CircleMarketIntellBean.IntellObj> list) {
        this.ListBeans = list;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false so RecyclerView adds the row itself, while the parent still
        // supplies layout params for the item's root attributes.
        View view = inflater.inflate(R.layout.circle_market_new_item, parent, false);
        return new ViewHolder(view);
    }

    private long last_time = 0; //上次情报时间
    private String lastTimeMark = "";

    @Override
    public void onBindViewHolder(final ViewHolder finalHolder, int position) {
        final CircleMarketIntellBean.IntellObj bean = ListBeans.get(position);
        Logger.i("-------->" + bean.getRel_id() + "---position->" + position);
        if (bean == null || bean.getInfo() == null) {
            return;
        }
        // Both strings come from create_time. month_day is the full year-month-day key used to
        // compare a row with its neighbour. month_day1 keeps only the day of month, for example
        // "07", which is shown in the header.
        String month_day = Tools.getStringToStr(bean.getInfo().getCreate_time(), "yyyy-MM-dd", "yyyy-MM-dd");
        String month_day1 = Tools.getStringToStr(bean.getInfo().getCreate_time(), "yyyy-MM-dd", "dd");
        finalHolder.tv_market_head_date.setText(month_day1);
        finalHolder.tv_day.setText(month_day);

        //日期头部
        lastTimeMark = month_day;
        // The first row always shows the white header with the calendar icon and takes tag 1.
        // Because this runs on every bind of position 0, scrolling back to the top posts the date
        // message again.
        if (position == 0) {
            finalHolder.ll_circle_market.setVisibility(View.VISIBLE);
            finalHolder.ll_circle_market.setBackgroundResource(R.color.white);
            finalHolder.iv_calendar.setVisibility(View.VISIBLE);
            finalHolder.tv_market_head_date.setVisibility(View.VISIBLE);
            finalHolder.ll_market_circle.setVisibility(View.GONE);
            finalHolder.itemView.setTag(1);
            Message message=new Message();
            Bundle bundle=new Bundle();
            bundle.putString("time",month_day);
            message.setData(bundle);
            message.what=2;
            handler.sendMessage(message);

        } else {
            // Row position - 1 is compared by day only; a null item or info there ends the bind
            // early.
            CircleMarketIntellBean.IntellObj prevBean = ListBeans.get(position - 1);
            if (prevBean == null || prevBean.getInfo() == null) {
                return;
            }
            String time1 = Tools.getStringToStr(prevBean.getInfo().getCreate_time(), "yyyy-MM-dd", "yyyy-MM-dd");
            // A day change from the row above opens a new section with the circle_audit_head
            // background and tag 2. For example, rows dated the 07th and the 06th give the second
            // row a visible header. Two rows on the 07th fall to the else branch with tag 3 and a
            // hidden header.
            if (!time1.equals(month_day)) {
                finalHolder.itemView.setTag(2);
                finalHolder.ll_circle_market.setVisibility(View.VISIBLE);
                finalHolder.ll_circle_market.setBackgroundResource(R.color.circle_audit_head);
                finalHolder.iv_calendar.setVisibility(View.GONE);
                finalHolder.tv_market_head_date.setVisibility(View.GONE);
                finalHolder.ll_market_circle.setVisibility(View.VISIBLE);
            } else {
                // Holders are recycled, so each branch sets every header view itself rather than
                // relying on the layout defaults.
                finalHolder.ll_circle_market.setBackgroundResource(R.color.circle_audit_head);
                finalHolder.iv_calendar.setVisibility(View.GONE);
                finalHolder.tv_market_head_date.setVisibility(View.GONE);
                finalHolder.ll_market_circle.setVisibility(View.VISIBLE);
                finalHolder.ll_circle_market.setVisibility(View.GONE);
                finalHolder.itemView.setTag(3);

            }
        }
        // An exception anywhere below, such as a non-numeric price in parseDouble, is caught and
        // printed. The row then keeps only the settings made before the throw.
        try {
            // Resets the price block background and price colour on every bind, because
            // showActivity's callback can change them on this holder.
            finalHolder.ll_circle_market_money.setBackgroundResource(R.drawable.shape_market_intell);
            finalHolder.tv_cube_info_one.setTextColor(context.getResources().getColor(R.color.score_yellow_bg));
            // Type 1 is the news layout, with no team, buyer count or price. Every other type
            // takes the intelligence branch.
            if (bean.getType() == 1) {//资讯类型
                finalHolder.tv_market_team.setVisibility(View.GONE);
                finalHolder.tv_market_purchase.setVisibility(View.GONE);
                finalHolder.ll_circle_market_money.setVisibility(View.GONE);

                Logger.i("----post_id-->" + bean.getInfo().getPost_id());
                // The right arrow appears only for a non-empty post_id other than "0", which
                // matches the check the click handler uses before it jumps.
                if (StrUtil.isNotEmpty(bean.getInfo().getPost_id()) && !bean.getInfo().getPost_id().equals("0")) {
                    finalHolder.tv_market_read.setVisibility(View.GONE);
                    finalHolder.iv_analysis_right.setVisibility(View.VISIBLE);
                } else {
                    finalHolder.tv_market_read.setVisibility(View.GONE);//不显示阅读数
                    finalHolder.iv_analysis_right.setVisibility(View.GONE);
                }

                //重要为1 显示标签
                if (bean.getInfo().getSummary_hot() != null && bean.getInfo().getSummary_hot().equals("1")) {
                    SpannableString span = new SpannableString(" 重要" + "  " + bean.getInfo().getTitle());
                    // The span covers characters 0 to 3, that is the leading space, the
                    // two-character label and the first of the two spaces. The label's rounded
                    // background therefore ends one space before the title.
                    span.setSpan(new RoundedBackgroundSpan(context, R.color.color_fd6e62, R.color.white), 0, 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    finalHolder.tv_title.setText(span);
                } else {
                    finalHolder.tv_title.setText(bean.getInfo().getTitle());
                }
            } else {//情报类型
                if (bean.getInfo().getIs_topsecret() == 1) {
                    SpannableString span = new SpannableString(" 绝密" + "  " + bean.getInfo().getTitle());
                    // Same four-character label layout as the news label, here in score_yellow_bg.
                    span.setSpan(new RoundedBackgroundSpan(context, R.color.score_yellow_bg, R.color.white), 0, 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    finalHolder.tv_title.setText(span);
                } else {
                    finalHolder.tv_title.setText(bean.getInfo().getTitle());
                }
                finalHolder.tv_market_read.setVisibility(View.GONE);

                // Uses the same id test as the click handler, so the arrow shows exactly when a
                // click would open the detail screen.
                if (bean.getInfo().getId() != null && !bean.getInfo().getId().equals("0")) {
                    finalHolder.iv_analysis_right.setVisibility(View.VISIBLE);
                } else {
                    finalHolder.iv_analysis_right.setVisibility(View.GONE);
                }
                finalHolder.tv_market_purchase.setVisibility(View.VISIBLE);
                if (StrUtil.isNotEmpty(bean.getInfo().getHome_name()) && StrUtil.isNotEmpty(bean.getInfo().getAway_name())) {
                    finalHolder.tv_market_team.setVisibility(View.VISIBLE);
                    finalHolder.tv_market_team.setText(bean.getInfo().getHome_name() + " VS " + bean.getInfo().getAway_name());
                } else {
                    finalHolder.tv_market_team.setVisibility(View.GONE);
                }

                // Shows the buyer count. Free entries replace it further down with the browse
                // count.
                finalHolder.tv_market_purchase.setText(bean.getInfo().getBuynum() + "人" + "购买");

                // The price string decides whether the item is paid: "0" or "0.00" goes to the
                // free branch, and "1.5" shows the price block.
                if (Double.parseDouble(bean.getInfo().getPrice()) > 0) {//购买情报
                    finalHolder.ll_circle_market_money.setVisibility(View.VISIBLE);
                    finalHolder.tv_circle_market_ic.setVisibility(View.VISIBLE);
                    finalHolder.tv_cube_info_one.setText(bean.getInfo().getPrice());
                    // Status "2" shows the translucent overlay and the tile, and hides the
                    // membership image.
                    if (bean.getInfo().getStatus() != null && bean.getInfo().getStatus().equals("2")) {//审核通过
                        finalHolder.img_vip_consume.setVisibility(View.GONE);
                        finalHolder.tv_circle_market_ic.setVisibility(View.VISIBLE);//状态是审核通过  需要设置方块和半透明颜色
                        finalHolder.v_circle_market.setVisibility(View.VISIBLE);
                    } else {
                        finalHolder.tv_circle_market_ic.setVisibility(View.GONE);
                        finalHolder.v_circle_market.setVisibility(View.GONE);
                        // When is_look is 1, the whole price block is hidden.
                        if (bean.getInfo().getIs_look() == 1) {//是否在查看情报
                            finalHolder.ll_circle_market_money.setVisibility(View.GONE);
                        } else {
                            VipConsumeBean member = bean.getInfo().getMgr_user_member();
                            // The member may be null here, and is passed as is.
                            finalHolder.img_vip_consume.setData(member);

                            //处理VIP显示样式
                            if (member != null && member.getType() >= 1) {
                                finalHolder.v_circle_market.setVisibility(View.VISIBLE);
                                finalHolder.tv_cube_info_one.setText(Html.fromHtml("<font color='#8493A8'>"+bean.getInfo().getPrice()+"</font>"));
                            } else {
                                finalHolder.tv_cube_info_one.setText(bean.getInfo().getPrice());
                            }

                        }
                    }
                } else {//免费情报
                    finalHolder.ll_circle_market_money.setVisibility(View.GONE);
                    finalHolder.tv_market_purchase.setText(bean.getInfo().getBrowse() + "人" + "浏览");
                }

            }
            //点击情报跳转
            finalHolder.rl_circle_market_item_c.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Type 2 with a usable id goes to the detail screen, after a login if there is
                    // no session. The return skips the read-marking below, so that marking happens
                    // only in showActivity's callback.
                    if(bean.getType()==2) {
                        if (bean.getInfo().getId() != null && !bean.getInfo().getId().equals("0")) {
                            if (!PersonSharePreference.isLogInState(context)) {
                                // Casts the context to Activity. On success the handler gets what
                                // 1 before the detail screen opens. A failed login does nothing.
                                LoginActivity.show((Activity) context, new LoginActivity.LoginCallback() {
                                    @Override
                                    public void success() {
                                        handler.sendEmptyMessage(1);
                                        showActivity(bean,finalHolder);
                                    }

                                    @Override
                                    public void onFail() {
                                    }
                                });
                            } else {
                                showActivity(bean,finalHolder);
                            }
                            return;
                        }
                    }else{
                       // Other types jump only when post_id is neither null nor "0". A match_id
                       // that is empty or "0" sends the flag "0", and any other match_id sends
                       // "1".
                       if (bean.getInfo().getPost_id() != null && !bean.getInfo().getPost_id().equals("0"))  {
                           if(TextUtils.isEmpty(bean.getInfo().getMatch_id()) ||
                                   "0".equals(bean.getInfo().getMatch_id())){//帖子资料
                               ClutterFunction.jumpToIntellDetail((CircleMarketNewActivity) context, "0", bean.getInfo().getMatch_id(), bean.getInfo().getPost_id(), true);
                           }else{//智库接口
                               ClutterFunction.jumpToIntellDetail((CircleMarketNewActivity) context, "1", bean.getInfo().getMatch_id(), bean.getInfo().getPost_id(), true);
                           }
                       }
                    }

                    // Makes the is_read check in later binds true, so this row is drawn in the
                    // read colour.
                    bean.setIs_read(bean.getRel_id());

                    //是否点击过判断
                    ObjectMapper objectMapper = new ObjectMapper();
                    // Merges into the stored JSON map, with rel_id as both key and value. If the
                    // stored text is empty, a new map with one entry is written. If parsing
                    // throws, the put is skipped and the empty new map is written back.
                    String dataStr = PersonSharePreference.getCircleMarket();
                    Map<String, String> readMap = new HashMap<String, String>();
                    if (dataStr != null && !dataStr.equals("")) {
                        try {
                            Logger.i("-----readMap--->" + dataStr);
                            readMap = objectMapper.readValue(dataStr, new TypeReference<Map<String, String>>() {
                            });
                            readMap.put(bean.getRel_id(), bean.getRel_id());
                        } catch (IOException e) {
                            e.printStackTrace();
                        }

                    } else {
                        readMap.put(bean.getRel_id(), bean.getRel_id());
                    }
                    try {
                        PersonSharePreference.setCircleMarket(objectMapper.writeValueAsString(readMap));
                    } catch (JsonProcessingException e) {
                        e.printStackTrace();
                    }
                    //改变点击后字体颜色
                    finalHolder.tv_title.setTextColor(context.getResources().getColorStateList(R.color.night_content_font2));

                }
            });

            //已阅读后改变字体颜色
            Logger.i("----is_read------>" + bean.getIs_read());
            // Read state comes from the bean's is_read matching its rel_id, not from the stored
            // map. Both title and team use night_content_font2 when they match, and app_top_title
            // otherwise.
            if (bean.getIs_read() != null && bean.getIs_read().equals(bean.getRel_id())) {
                finalHolder.tv_title.setTextColor(context.getResources().getColorStateList(R.color.night_content_font2));
                finalHolder.tv_market_team.setTextColor(context.getResources().getColorStateList(R.color.night_content_font2));
            } else {
                finalHolder.tv_title.setTextColor(context.getResources().getColorStateList(R.color.app_top_title));
                finalHolder.tv_market_team.setTextColor(context.getResources().getColorStateList(R.color.app_top_title));
            }


            // The time of day is read from the full create_time, so "…12:30:45" is shown as
            // "12:30".
            finalHolder.tv_market_time.setText(Tools.getStringToStr(bean.getInfo().getCreate_time(), "yyyy-MM-dd HH:mm:ss", "HH:mm"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the intelligence detail for the item's id, passing the intell_shishi string as the
     * last argument. The callback repeats the read-map merge and recolours the title and team.
     * When status is 0 it also swaps the lock icon, clears the price text and its drawables, hides
     * the tile, and turns the price block white.
     */
    private void showActivity(final CircleMarketIntellBean.IntellObj bean, final ViewHolder finalHolder ){
        IntelligenceDetailActivity3.show((CircleMarketNewActivity) context, bean.getInfo().getId(), true, new IntelligenceDetailActivity3.MarketRefreshCallback() {
            @Override
            public void success(int status) {
                //是否点击过判断
                ObjectMapper objectMapper = new ObjectMapper();
                String dataStr = PersonSharePreference.getCircleMarket();
                Map<String, String> readMap = new HashMap<String, String>();
                if (dataStr != null && !dataStr.equals("")) {
                    try {
                        readMap = objectMapper.readValue(dataStr, new TypeReference<Map<String, String>>() {
                        });
                        readMap.put(bean.getRel_id(), bean.getRel_id());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                } else {
                    readMap.put(bean.getRel_id(), bean.getRel_id());
                }
                try {
                    PersonSharePreference.setCircleMarket(objectMapper.writeValueAsString(readMap));
                } catch (JsonProcessingException e) {
                    e.printStackTrace();
                }
                //改变点击后字体颜色
                finalHolder.tv_title.setTextColor(context.getResources().getColorStateList(R.color.night_content_font2));
                finalHolder.tv_market_team.setTextColor(context.getResources().getColorStateList(R.color.night_content_font2));
                // Only status 0 changes the price block. Any other status leaves it as bound.
                if (status == 0) {
                    finalHolder.iv_market_lock.setImageResource(R.drawable.ic_app_news_pay_open);
                    finalHolder.tv_cube_info_one.setText("");
                    finalHolder.tv_cube_info_one.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    finalHolder.tv_circle_market_ic.setVisibility(View.GONE);
                    finalHolder.ll_circle_market_money.setBackgroundColor(context.getResources().getColor(R.color.white));
                }
            }
        },context.getResources().getString(R.string.intell_shishi));

    }
    @Override
    public int getItemCount() {
        // A null list from setList counts as zero rows.
        return ListBeans == null ? 0 : ListBeans.size();
    }

    /**
     * Looks up every child view once per inflated row, so binds only set values on the cached
     * views.
     */
    protected class ViewHolder extends RecyclerView.ViewHolder {
        VipConsumeImageView  img_vip_consume;
        LinearLayout ll_circle_market;
        TextView tv_market_head_date,tv_day;
        ImageView iv_calendar;//日历
        LinearLayout ll_market_circle;
        TextView tv_market_time;
        TextView tv_title;
        TextView tv_market_team;
        TextView tv_market_read;
        TextView tv_market_purchase;
        ImageView iv_market_lock;
        TextView tv_cube_info_one;

        RelativeLayout rl_circle_market_item_c;

        TextView tv_circle_market_ic; //方块坐标
        View v_circle_market;     //方块层 半透明
        LinearLayout ll_circle_market_money;//右侧情报价格
        ImageView iv_analysis_right;//右侧箭头

        public ViewHolder(View itemView) {
            super(itemView);
            img_vip_consume =(VipConsumeImageView)itemView.findViewById(R.id.img_vip_consume);
            ll_circle_market = (LinearLayout) itemView.findViewById(R.id.ll_circle_market);
            tv_market_head_date = (TextView) itemView.findViewById(R.id.tv_market_head_date);
            tv_day = (TextView) itemView.findViewById(R.id.tv_day);
            iv_calendar = (ImageView) itemView.findViewById(R.id.iv_calendar);
            ll_market_circle = (LinearLayout) itemView.findViewById(R.id.ll_market_circle);
            tv_market_time = (TextView) itemView.findViewById(R.id.tv_market_time);
            tv_title = (TextView) itemView.findViewById(R.id.tv_title);
            tv_market_team = (TextView) itemView.findViewById(R.id.tv_market_team);
            tv_market_read = (TextView) itemView.findViewById(R.id.tv_market_read);
            tv_market_purchase = (TextView) itemView.findViewById(R.id.tv_market_purchase);
            iv_market_lock = (ImageView) itemView.findViewById(R.id.iv_market_lock);
            tv_cube_info_one = (TextView) itemView.findViewById(R.id.tv_cube_info_one);
            rl_circle_market_item_c = (RelativeLayout) itemView.findViewById(R.id.rl_circle_market_item_c);
            tv_circle_market_ic= (TextView) itemView.findViewById(R.id.tv_circle_market_ic);
            v_circle_market= itemView.findViewById(R.id.v_circle_market);
            ll_circle_market_money= (LinearLayout) itemView.findViewById(R.id.ll_circle_market_money);
            iv_analysis_right= (ImageView) itemView.findViewById(R.id.iv_analysis_right);
        }
    }


}
