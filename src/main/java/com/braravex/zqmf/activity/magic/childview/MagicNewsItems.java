/*
 * Shows a list of news rows inside the ll_news_root container of the magic_news_info_item layout,
 * which is inflated into this view when it is constructed.
 */
package com.braravex.zqmf.activity.magic.childview;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.score.bean.EPBasicBean;
import com.braravex.zqmf.activity.score.bean.EPInternalPriceBean;
import com.braravex.zqmf.activity.score.view.adapter.EvenCubeInfoItemView;

import java.util.List;

public class MagicNewsItems extends LinearLayout implements View.OnClickListener {

    private Context mContext;
     private Activity myActivity;
    private LinearLayout ll_news_root;

    public MagicNewsItems(Context context) {
        super(context);
        mContext = context;
        initview();
    }

    public MagicNewsItems(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initview();
    }

    @Override
    public void onClick(View v) {

    }


    public void initview() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.magic_news_info_item, this, true);
        initNeckView(view);
    }


    private void initNeckView(View view) {
        ll_news_root = (LinearLayout) view.findViewById(R.id.ll_news_root);
    }



    /**
     * Clears the container, then adds one EvenCubeInfoItemView for each news item. The last item
     * gets flag 0 and every earlier one gets flag 1, so three items get 1, 1, 0. With a null price
     * bean setData is skipped, but the empty item views are still added. Any exception is printed
     * and ends the loop, leaving the rows added so far. The result is always 0.
     */
    public int setDataForView(List<EPBasicBean.new_infoBean> news_data, EPInternalPriceBean bean) {

        try {
            ll_news_root.removeAllViews();
            if (null != news_data && news_data.size() > 0) {

                for (int i = 0; i < news_data.size(); i++) {
                    EvenCubeInfoItemView mEvenCubeInfoItemView = new EvenCubeInfoItemView(getContext());
                    if (i == (news_data.size() - 1)) {
                        if (bean != null) {
                            mEvenCubeInfoItemView.setData(news_data.get(i), 0, bean);
                        }
                    } else {
                        if (bean != null) {
                            mEvenCubeInfoItemView.setData(news_data.get(i), 1, bean);
                        }
                    }
                    ll_news_root.addView(mEvenCubeInfoItemView);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }
    /**
     * Passes no price bean, so the rows are added without data.
     */
    public int setDataforView(List<EPBasicBean.new_infoBean> news_data){
      return setDataForView(news_data,null);
    }


}
