/*
 * A card that inflates cube_info_view into itself and fills it with item views for a list of
 * event-point entries. setllData asks GetChildViewUtil for one view per entry and appends the
 * non-null ones. It then sets the header's count and tints the rounded background with the current
 * theme's item color. The Activity passed in is kept and used for the resource lookup.
 */
package com.braravex.zqmf.activity.score.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.magic.childview.GetChildViewUtil;
import com.braravex.zqmf.activity.score.EventPointHeadView;
import com.braravex.zqmf.activity.score.bean.EPBasicBean;
import com.braravex.zqmf.activity.score.bean.EPConfigBean;
import com.braravex.zqmf.branch.util.ThemeSwitchUtils;

import java.util.List;

/**
 * 情报综合 总方块
 */

public class EvenCubeInfoView extends LinearLayout implements View.OnClickListener {
    private long last_time;
    private String mMatchID;

    private EventPointHeadView ehv_head;

    private Activity myActivity;

    private LinearLayout ll_allview;


    public EvenCubeInfoView(Context context) {
        super(context);
        initview();
    }

    public EvenCubeInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initview();
    }

    /**
     * Inflating with this as the root attaches the layout to the card, so initNeckView can find
     * the header and the container.
     */
    public void initview() {
        View popWinView = LayoutInflater.from(getContext()).inflate(
                R.layout.cube_info_view, this);
        initNeckView(popWinView);

    }

    private void initNeckView(View view) {
        ehv_head = (EventPointHeadView) view.findViewById(R.id.ehv_head);
        ll_allview = (LinearLayout) view.findViewById(R.id.ll_allview);

    }

    /**
     * 设置数据
     */
    public void setllData(Activity activity, String tabname, List<EPConfigBean.EventPointBasic> mMapList, EPBasicBean basicBean) {
        // mMapList and basicBean must be non-null, since both are dereferenced without checks.
        this.myActivity =activity;
        ehv_head.setValue(ll_allview, tabname);
        // Removing old children first lets setllData run again without duplicating rows.
        ll_allview.removeAllViews();
        int count=0;
        for (EPConfigBean.EventPointBasic eventPointBasic : mMapList) {
            View getview = GetChildViewUtil.getMagicItemView(activity, eventPointBasic.getKey(), eventPointBasic.getName(), basicBean, null, "");
            if (getview != null) {
                count++;
                ll_allview.addView(getview);
            }
        }

        // When new_info carries a non-empty data list, the count swaps one built entry for that
        // list's size. For example, 3 built views and 5 news items give 3 - 1 + 5 = 7.
        if(basicBean.getNew_info()!=null&&basicBean.getNew_info().getData()!=null&& basicBean.getNew_info().getData().size()>0){
            count=count-1+basicBean.getNew_info().getData().size();
        }

        if(count<0){
            count=0;
        }

        ehv_head.setCount(count);
        // 直接拿到控件的背景，进行颜色修改
        GradientDrawable myGrad = (GradientDrawable) ll_allview.getBackground();
        // The cast requires ll_allview's background to be a GradientDrawable; its fill becomes the
        // theme's item color resource from ThemeSwitchUtils.
        myGrad.setColor(myActivity.getResources().getColor(ThemeSwitchUtils.getscore_item_bg()));

    }


    @Override
    public void onClick(View v) {
    }

}
