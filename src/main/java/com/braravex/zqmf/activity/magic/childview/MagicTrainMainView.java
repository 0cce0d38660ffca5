/*
 * Fills a titled section with child views that GetChildViewUtil builds from the configured
 * entries, and shows a total item count in the EventPointHeadView header.
 */
package com.braravex.zqmf.activity.magic.childview;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.score.EventPointHeadView;
import com.braravex.zqmf.activity.score.bean.EPBasicBean;
import com.braravex.zqmf.activity.score.bean.EPConfigBean;

import java.util.List;

public class MagicTrainMainView extends LinearLayout implements View.OnClickListener {
    private EventPointHeadView ehv_head;
    private LinearLayout ll_allview;
    private Activity myActivity;
    private Context mContext;

    public MagicTrainMainView(Context context) {
        super(context);
        mContext = context;
        initview();
    }

    public MagicTrainMainView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initview();
    }

    @Override
    public void onClick(View v) {

    }


    public void initview() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.magic_train_main, this, true);
        initNeckView(view);
    }


    private void initNeckView(View view) {
        ehv_head = (EventPointHeadView) view.findViewById(R.id.ehv_head);
        ll_allview = (LinearLayout) view.findViewById(R.id.ll_allview);
    }


    /**
     * show_entry and bean must be non-null. Each entry whose key yields a view adds one to the
     * count.
     */
    public void setDataForView(Activity mActivity, String title, List<EPConfigBean.EventPointBasic> show_entry, EPBasicBean bean) {


        myActivity = mActivity;
        ehv_head.setValue(ll_allview, title);
        ll_allview.removeAllViews();

        int count = 0;
        for (EPConfigBean.EventPointBasic epb : show_entry) {
            View view = GetChildViewUtil.getMagicItemView(mActivity, epb.getKey(), epb.getName(), bean, null, "");
            if (view != null) {
                count = count + 1;
                ll_allview.addView(view);
            }
        }
        // When news data is present, one is taken off and the number of news items is added, so
        // news is counted by its items. For example, 3 views and 5 news items give 3 - 1 + 5 = 7.
        if (bean.getNew_info() != null && bean.getNew_info().getData() != null && bean.getNew_info().getData().size() > 0) {
            count = count - 1;
            count = count + bean.getNew_info().getData().size();
        }
        count = count < 0 ? 0 : count;
        ehv_head.setCount(count);
    }

}
