/*
 * One match row inside an order's detail: match number, home and away names, the order's pick
 * rendered from HTML, a score or status text, and a marker icon. setData needs the match and also
 * its parent order bean, because whether a score is shown depends on the order-level result_enum
 * and not on the match. The score cell is decided in a fixed order: a delayed match wins first,
 * then a settled order, then the plain "vs" fallback. The icon depends only on the match's is_dan
 * flag.
 */
package com.braravex.zqmf.activity.market.view;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.market.bean.MyOrderDetailBean;
import com.braravex.zqmf.branch.util.ThemeSwitchUtils;

/**
 *订单详情每一场比赛
 */
public class MarketsOrderItemView extends LinearLayout {

    private TextView tv_order_item_number;
    private TextView tv_order_item_home;
    private TextView tv_order_item_away;
    private TextView tv_order_item_result;
    private ImageView  iv_order_item;
    private TextView tv_order_item_score;
    private LinearLayout ll_order_detail_item;


    public MarketsOrderItemView(Context context) {
        super(context);
        initview(context);
    }

    public MarketsOrderItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initview(context);
    }

    private void initview(Context context) {
        View v = LayoutInflater.from(context).inflate(R.layout.order_detail_item, this);
        tv_order_item_number = (TextView) v.findViewById(R.id.tv_order_item_number);
        tv_order_item_home = (TextView) v.findViewById(R.id.tv_order_item_home);
        tv_order_item_away = (TextView) v.findViewById(R.id.tv_order_item_away);
        tv_order_item_result = (TextView) v.findViewById(R.id.tv_order_item_result);
        iv_order_item = (ImageView) v.findViewById(R.id.iv_order_item);
        tv_order_item_score = (TextView) v.findViewById(R.id.tv_order_item_score);
        ll_order_detail_item = (LinearLayout) v.findViewById(R.id.ll_order_detail_item);

    }

    public void setData(MyOrderDetailBean.OrderMatch recomMatch,MyOrderDetailBean bean) {
        // The container is made visible on every bind, whatever state the inflated layout started
        // in.
        ll_order_detail_item.setVisibility(View.VISIBLE);
        tv_order_item_number.setText(recomMatch.getLottery_week_date());
        tv_order_item_home.setText(recomMatch.getHome_name());
        tv_order_item_away.setText(recomMatch.getAway_name());
        // Html.fromHtml parses the order content as markup, so tags in it render as styling and do
        // not appear as literal text.
        tv_order_item_result.setText(Html.fromHtml(recomMatch.getOrder_content()));
        //比赛的取消
        if (recomMatch.getIs_delay()==1){
            tv_order_item_score.setText("(取消)");
            tv_order_item_score.setTextColor(getResources().getColor(R.color.color_E33C1C));
        }else {
            //已经结算还是中奖
            if (bean.getResult_enum().equals("1")||bean.getResult_enum().equals("2")){
               //比分的显示与颜色
                tv_order_item_score.setText(recomMatch.getScore());
                tv_order_item_score.setTextColor(getResources().getColor(R.color.color_E33C1C));
            }else {//没有结算vs
                tv_order_item_score.setText("vs");
                // getFontColor2 supplies a color resource id, resolved here through getColor, so
                // the "vs" text follows the current theme color while the other two cases use a
                // fixed red.
                tv_order_item_score.setTextColor(getResources().getColor(ThemeSwitchUtils.getFontColor2()));
            }
        }

       //判断是否是胆
        if (recomMatch.getIs_dan() != null &&recomMatch.getIs_dan().equals("1")) {
            iv_order_item.setImageResource(R.drawable.icon_daned);
        }else {
            iv_order_item.setImageResource(R.drawable.icon_dan);
        }



    }
}
