/*
 * Fills a summary block made of a multi-line tip text and three probability bars for home win,
 * draw and away win. setData reads one EPGsBasicBean. The tips go into tv_gs_tip, and the bar
 * group ll_gs_basic_b is shown only when all three probabilities are non-empty. A null bean or a
 * null tips array makes the whole call do nothing, so earlier content stays on screen.
 */
package com.braravex.zqmf.activity.score;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.score.bean.EPGsBasicBean;
import com.braravex.zqmf.branch.util.Logger;
import com.braravex.zqmf.branch.util.StrUtil;
import com.braravex.zqmf.views.MyDynamicHightView;

public class EventPointGsBasicView extends LinearLayout implements View.OnClickListener {

    private Context context;
    private MyDynamicHightView dynamic1, dynamic2, dynamic3;
    private TextView tv_gs_tip;
    private LinearLayout ll_gs_basic_b;

    public EventPointGsBasicView(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public EventPointGsBasicView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    private void initView() {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.score_new_gs_basic, this, true);
        dynamic1 = (MyDynamicHightView) view.findViewById(R.id.dynamic1);
        dynamic2 = (MyDynamicHightView) view.findViewById(R.id.dynamic2);
        dynamic3 = (MyDynamicHightView) view.findViewById(R.id.dynamic3);
        tv_gs_tip = (TextView) view.findViewById(R.id.tv_gs_tip);
        ll_gs_basic_b = (LinearLayout) view.findViewById(R.id.ll_gs_basic_b);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            default:
                break;
        }
    }

    public void setData(EPGsBasicBean bean) {
        if (bean != null && bean.getTips() != null) {
            String[] content = bean.getTips();
            // Cleared first so that an empty tips array leaves the text blank instead of keeping
            // the previous tips.
            tv_gs_tip.setText("");
            if (content != null && content.length > 0) {
                StringBuffer sb = new StringBuffer();
                // Empty and null entries are skipped, and every kept entry except the one at the
                // last index gets a trailing newline. For example {"a", null, "b"} gives "a\nb",
                // while {"a", ""} gives "a\n" because the last index is empty and is skipped.
                for (int i = 0; i < content.length; i++) {
                    String temp = content[i];
                    if (!TextUtils.isEmpty(temp)) {
                        if (i == content.length - 1) {
                            sb.append(temp);
                        } else {
                            sb.append(temp);
                            sb.append("\n");
                        }
                    }
                }
                tv_gs_tip.setText(sb);
            }
            Logger.i("---------xxx--->" + bean.getHome_win_probability() + "-ddd-->" + bean.getDraw_probability() + "--vvv->" + bean.getAway_win_probability());
            // One empty value hides the whole bar group; partial bars are never drawn.
            if (StrUtil.isNotEmpty(bean.getHome_win_probability()) && StrUtil.isNotEmpty(bean.getDraw_probability()) && StrUtil.isNotEmpty(bean.getAway_win_probability())) {
                ll_gs_basic_b.setVisibility(View.VISIBLE);
                // Each bar gets two colour resource ids, then setDataValue with 20,
                // formatOne(value, 10), formatPercent(value) and its label. The three bars differ
                // only in colours, value and label.
                dynamic1.setLineColor(R.color.event_point_red, R.color.home_color);
                dynamic1.setDataValue(20, StrUtil.formatOne(bean.getHome_win_probability(), 10), StrUtil.formatPercent(bean.getHome_win_probability()), "主队");
                dynamic2.setLineColor(R.color.event_point_yellow, R.color.draw_color);
                dynamic2.setDataValue(20, StrUtil.formatOne(bean.getDraw_probability(), 10), StrUtil.formatPercent(bean.getDraw_probability()), "平");
                dynamic3.setLineColor(R.color.event_point_blue, R.color.away_color);
                dynamic3.setDataValue(20, StrUtil.formatOne(bean.getAway_win_probability(), 10), StrUtil.formatPercent(bean.getAway_win_probability()), "客队");
            } else {
                ll_gs_basic_b.setVisibility(View.GONE);
            }
        }
    }
}
