/*
 * A section block with a heading, an optional tips line, an optional statistic area and an
 * optional expandable area. setDataForView fills all four from its arguments and shows each area
 * only when its input is present. The shorter overloads all call the five-argument form. The child
 * container is handed to epv_expand on each call before any content is set.
 */
package com.braravex.zqmf.activity.magic;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.score.EventPointExpandView;
import com.braravex.zqmf.activity.score.EventPointSubHeadView;

import java.util.List;

//指标分析可展开界面（中间展示区）

public class IndicatorContentDataExpandView extends LinearLayout {
    private final Context mContext;
    private EventPointSubHeadView eventPointSubHeadView;
    private LinearLayout ll_child_expand;
    private EventPointExpandView epv_expand;
    private TextView tv_child_item_tips;
    private LinearLayout ll_statistic_item;


    public IndicatorContentDataExpandView(Context context) {
        super(context);
        mContext = context;
        initview(context);
    }

    public IndicatorContentDataExpandView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initview(context);

    }
    private void initview(Context context){
        LayoutInflater.from(context).inflate(R.layout.magic_indicator_content_data_expand_view,this,true);
        eventPointSubHeadView =  (EventPointSubHeadView) findViewById(R.id.esv_shot_sub_head);
        tv_child_item_tips = (TextView) findViewById(R.id.tv_child_item_tips);
        ll_statistic_item =  (LinearLayout) findViewById(R.id.ll_statistic_item);
        ll_child_expand =  (LinearLayout) findViewById(R.id.ll_child_expand);
        epv_expand =  (EventPointExpandView) findViewById(R.id.epv_expand);
    }

    /**
     * 设置控件显示的数据
     *
     * @param title
     * @param tips：扩展项的提示文字
     * @param statisticView：统计区域的View
     * @param expandView：扩展区域的View
     * @param titleBtClick：标题右侧显示类型
     */
    public void setDataForView(String title, List<String> tips,  View statisticView,View expandView,int titleBtClick){
        // Passed first, so epv_expand has the container before the container is shown or hidden
        // below.
        epv_expand.setChildView(ll_child_expand);

        try{
            // A null or empty title becomes an empty heading; titleBtClick is passed through
            // unchanged.
            eventPointSubHeadView.setHeadName(TextUtils.isEmpty(title) ? "" : title, titleBtClick);
            //小标题的文字显示
            if (tips != null && tips.size()>0) {
                // Tips are joined with newlines and no trailing newline, so ["a", "b"] becomes
                // "a\nb".
                String  expandTipsString = "";
                for (int i = 0; i < tips.size(); i++) {
                    if (i != tips.size() - 1)
                        expandTipsString += tips.get(i) + "\n";
                    else
                        expandTipsString += tips.get(i);
                }
                tv_child_item_tips.setVisibility(VISIBLE);
                tv_child_item_tips.setText(expandTipsString);
            }else {
                tv_child_item_tips.setVisibility(GONE);
            }
            //加载统计区域的视图
            if(statisticView!=null){
                ll_statistic_item.setVisibility(VISIBLE);
                // The statistic view is appended without clearing the area, so each call adds to
                // any view already there. A view that already has a parent makes addView throw,
                // and the catch below swallows that.
                ll_statistic_item.addView(statisticView);
            }else {
                ll_statistic_item.setVisibility(GONE);

            }

            //加载扩展区域的视图
            if(expandView!=null){
                // In this method the container and epv_expand are shown together and hidden
                // together, so the expand control does not appear here without content.
                ll_child_expand.setVisibility(VISIBLE);
                epv_expand.setVisibility(VISIBLE);
                ll_child_expand.addView(expandView);
            }else {
                ll_child_expand.setVisibility(GONE);
                epv_expand.setVisibility(GONE);

            }


        }catch (Exception e){
            // Any failure is printed and the remaining steps are skipped, so the view may be left
            // partly updated.
            e.printStackTrace();
        }

    }
    /**
     * The view passed here goes into the expandable area, not the statistic area: the statistic
     * slot receives null and is hidden.
     */
    public void setDataForView(String title,List<String> tips,View statisticView, int titleBtClick){
        setDataForView(title, tips, null, statisticView, titleBtClick);
    }
    /**
     * Uses heading type 0 and, through the overload above, places the view in the expandable area.
     */
    public void setDataForView(String title,List<String> tips,View statisticView){
        setDataForView(title, tips, statisticView, 0);
    }
}
