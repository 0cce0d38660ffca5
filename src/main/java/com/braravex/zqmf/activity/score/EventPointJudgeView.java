/*
 * Shows the referee section: the referee's name, the tips joined into one text block, and two
 * EventPointCoachItemView rows for the referee's record with the home and the away team. Each row
 * is filled only when its win, draw and loss strings are all non-empty; otherwise the shared
 * ll_new_judge block is hidden. setData needs a non-null judgeBean.
 */
package com.braravex.zqmf.activity.score;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.score.bean.EPJudgeBean;
import com.braravex.zqmf.branch.util.StrUtil;

public class EventPointJudgeView extends LinearLayout {
    private EventPointSubHeadView esv_judge_sub_head;
    private Context context;
    private EventPointCoachItemView evp_child1;
    private EventPointCoachItemView evp_child2;
    private TextView tv_judge_name;
    private TextView tv_statistic_item;
    private LinearLayout ll_new_judge;

    public EventPointJudgeView(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public EventPointJudgeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(context).inflate(R.layout.score_new_judge, this, true);
        tv_judge_name = (TextView) view.findViewById(R.id.tv_judge_name);
        evp_child1 = (EventPointCoachItemView) view.findViewById(R.id.evp_child1);
        evp_child2 = (EventPointCoachItemView) view.findViewById(R.id.evp_child2);
        tv_statistic_item = (TextView) view.findViewById(R.id.tv_statistic_item);
        esv_judge_sub_head = (EventPointSubHeadView) view.findViewById(R.id.esv_judge_sub_head);
        ll_new_judge = (LinearLayout) view.findViewById(R.id.ll_new_judge);
    }

    public void setData(String headName, EPJudgeBean judgeBean) {
        tv_judge_name.setText(judgeBean.getLawer());
        String[] tips = judgeBean.getTips();
        // Tips are joined with a newline between entries and none after the last. For example,
        // {"A","B","C"} becomes "A\nB\nC" and an empty array becomes "". A null array leaves the
        // previous text in place.
        if (null != tips) {
            String text = "";
            for (int i = 0; i < tips.length; i++) {
                if (i != tips.length - 1) {
                    text = text + tips[i] + "\n";
                } else {
                    text = text + tips[i];
                }

            }
            tv_statistic_item.setText(text);
        }
        //主队胜率
        if (StrUtil.isNotEmpty(judgeBean.getLawer_vshome_win()) &&
                StrUtil.isNotEmpty(judgeBean.getLawer_vshome_draw()) &&
                StrUtil.isNotEmpty(judgeBean.getLawer_vshome_lost())) {
            // The leading 1 and 2 passed to setDataJudge mark which row is filled: 1 for the home
            // row, 2 for the away row.
            evp_child1.setDataJudge(1, "主队胜率", judgeBean.getLawer_vshome_win(),
                    judgeBean.getLawer_vshome_draw(), judgeBean.getLawer_vshome_lost(),
                    judgeBean.getLawer_vshome_win_per());
        } else {
            // A missing value on either side hides the whole shared block, even when the other
            // side was filled.
            ll_new_judge.setVisibility(GONE);
        }
        if (StrUtil.isNotEmpty(judgeBean.getLawer_vsaway_win()) &&
                StrUtil.isNotEmpty(judgeBean.getLawer_vsaway_draw()) &&
                StrUtil.isNotEmpty(judgeBean.getLawer_vsaway_lost())) {
            evp_child2.setDataJudge(2, "客队胜率", judgeBean.getLawer_vsaway_win(),
                    judgeBean.getLawer_vsaway_draw(), judgeBean.getLawer_vsaway_lost(),
                    judgeBean.getLawer_vsaway_win_per());
        } else {
            ll_new_judge.setVisibility(GONE);
        }
        esv_judge_sub_head.setHeadName(headName);
    }

}
