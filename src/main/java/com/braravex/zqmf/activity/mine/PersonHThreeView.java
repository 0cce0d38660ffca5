/*
 * Inflates a three-column statistics panel into this RelativeLayout and offers two ways to fill
 * it. setValue writes rating-style titles and percentages from a PersonHIBean, while setData
 * writes follower, money and order figures from order statistics and leaves the titles alone. Both
 * write into the same tv_ph_week, tv_ph_current and tv_ph_month views, so whichever runs last
 * decides what is shown. The views are looked up once in initView, which only the AttributeSet
 * constructor calls.
 */
package com.braravex.zqmf.activity.mine;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.market.bean.MyOrderlBean;
import com.braravex.zqmf.activity.mine.adapter.PersonHIBean;

public class PersonHThreeView extends RelativeLayout{
    private Context context;
    private LinearLayout ll_personal_rate1,ll_personal_rate2,ll_personal_rate3,ll_week_month_current,ll_personal_rate4;
    private RelativeLayout rl_person_page_red;
    private TextView tv_current_title,tv_month_title,tv_week_title,tv_total_title;
    private TextView tv_ph_week,tv_ph_current,tv_ph_month,tv_rate_moon,tv_ph_reward_money;

    /**
     * This constructor leaves every view field null, so a caller using it has to call initView
     * itself before setRedDisplay, setValue or setData.
     */
    public PersonHThreeView(Context context){
        super(context);
        this.context=context;
    }
    public PersonHThreeView(Context context, AttributeSet attrs){
        super(context,attrs);
        this.context=context;
        initView();
    }

    /**
     * The layout is inflated with this view as its root and attached to it, so each findViewById
     * searches the inflated children. The red block starts hidden and ll_personal_rate4 starts
     * shown.
     */
    public void initView(){
        View view = LayoutInflater.from(context).inflate(R.layout.personal_home_page_rate, this);
        rl_person_page_red=(RelativeLayout)view.findViewById(R.id.rl_person_page_red);

        ll_week_month_current=(LinearLayout)view.findViewById(R.id.ll_week_month_current);
        ll_personal_rate1=(LinearLayout)view.findViewById(R.id.ll_personal_rate1);
        ll_personal_rate2=(LinearLayout)view.findViewById(R.id.ll_personal_rate2);
        ll_personal_rate3=(LinearLayout)view.findViewById(R.id.ll_personal_rate3);

        tv_week_title=(TextView)view.findViewById(R.id.tv_week_title);
        tv_ph_week=(TextView)view.findViewById(R.id.tv_ph_week);
        tv_current_title=(TextView)view.findViewById(R.id.tv_current_title);
        tv_ph_current=(TextView)view.findViewById(R.id.tv_ph_current);
        tv_month_title=(TextView)view.findViewById(R.id.tv_month_title);
        tv_ph_month=(TextView)view.findViewById(R.id.tv_ph_month);

        tv_rate_moon=(TextView)view.findViewById(R.id.tv_rate_moon);
        tv_total_title=(TextView)view.findViewById(R.id.tv_total_title);
        tv_ph_reward_money=(TextView)view.findViewById(R.id.tv_ph_reward_money);

        rl_person_page_red.setVisibility(GONE);

        ll_personal_rate4=(LinearLayout)view.findViewById(R.id.ll_personal_rate4);
        ll_personal_rate4.setVisibility(VISIBLE);
    }
    public void setRedDisplay(){
        rl_person_page_red.setVisibility(GONE);
        ll_week_month_current.setVisibility(VISIBLE);
    }

    /**
     * A null bean leaves the panel unchanged. Otherwise all three titles are replaced, and the two
     * rates get a percent sign appended.
     */
    public void setValue(PersonHIBean personHIBean){
        if(personHIBean!=null){
            tv_week_title.setText("准确性");
            tv_ph_week.setText(personHIBean.accuracy_rate+"%");
            tv_current_title.setText("重要性");
            tv_ph_current.setText(personHIBean.significance_rate+"%");
            tv_month_title.setText("人气");
            tv_ph_month.setText(personHIBean.fans_count);
        }
    }

    /**
     * Each figure gets a unit suffix, so a total_follow of 12 shows as "12人". orderStatistics must
     * be non-null, because its getters are called without a check.
     */
    public void setData(MyOrderlBean.OrderStatistics orderStatistics,RecyclerView view){
        tv_ph_week.setText(orderStatistics.getTotal_follow()+"人");
        tv_ph_current.setText(orderStatistics.getFollow_money()+"元");
        tv_ph_month.setText(orderStatistics.getRecommend_bonus()+"单");
        tv_ph_reward_money.setText(orderStatistics.getTotal_success_all()+"元");
    }
}
