/*
 * Header view for a personal page's intelligence list: it inflates its own layout into itself,
 * keeps the text views, and setData writes three titled stats plus a total count whose number
 * alone is colored.
 */
package com.braravex.zqmf.activity.mine;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.circle.bean.IntelligenceHomeBean;
import com.braravex.zqmf.activity.mine.adapter.PersonHIBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 个人主页情报列表的头部视图
 */
public class PersonHIHeadView extends LinearLayout {
    private Context          context;

    private TextView         tv_person_home_count;//情报总条数

    private TextView         tv_week_title, tv_ph_week, tv_current_title, tv_ph_current, tv_month_title, tv_ph_month;
    List<IntelligenceHomeBean.IntelligenceBean> list = new ArrayList<>();

    public PersonHIHeadView(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public PersonHIHeadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    private void initView() {
        // Passing this with true attaches the inflated layout as a child of this LinearLayout, so
        // both constructors end up with the same content.
        View view              = LayoutInflater.from(context).inflate(R.layout.personal_home_intelligence_head, this, true);

        tv_person_home_count = (TextView) view.findViewById(R.id.tv_person_home_count);
        tv_week_title = (TextView) view.findViewById(R.id.tv_week_title);
        tv_ph_week = (TextView) view.findViewById(R.id.tv_ph_week);
        tv_current_title = (TextView) view.findViewById(R.id.tv_current_title);
        tv_ph_current = (TextView) view.findViewById(R.id.tv_ph_current);
        tv_month_title = (TextView) view.findViewById(R.id.tv_month_title);
        tv_ph_month = (TextView) view.findViewById(R.id.tv_ph_month);
    }

    /** 填充头部数据*/
    public void setData(PersonHIBean bean) {
        // A null bean leaves the header as it is, and only tv_week_title is checked before all the
        // views are written.
        if (bean == null) return;
        if (tv_week_title != null) {
            tv_week_title.setText(bean.acc_txt);
            tv_ph_week.setText("" + bean.accuracy_str);
            tv_current_title.setText(bean.sig_txt);
            tv_ph_current.setText("" + bean.significance_str);
            tv_month_title.setText(bean.renqi_txt);
            tv_ph_month.setText(bean.fans_count);

            // Example: news_count 25 gives "共25条" of length 4, and the span from 1 to 3 colors
            // just "25"; the exclusive flags keep the color from spreading to text inserted at
            // either edge.
            SpannableString spanString1 = new SpannableString("共" + bean.news_count + "条");
            ForegroundColorSpan span1   = new ForegroundColorSpan(context.getResources().getColor(
                    R.color.event_point_yellow));
            // 只给中间的数字着色
            spanString1.setSpan(span1, 1, spanString1.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            tv_person_home_count.setText(spanString1);
        }

    }
}
