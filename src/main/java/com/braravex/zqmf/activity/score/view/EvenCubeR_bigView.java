/*
 * Renders a list of big-data entries as stacked EvenBigDataItemView rows inside a layout inflated
 * from cube_recommend_view2. The constructors inflate the layout and cache its child views, and
 * setData later relies on those fields. setData clears both row containers. It puts the first
 * three rows in ll_allview and any further rows in ll_allview2, which is handed to the expand view
 * so they can be revealed on demand. The very last row gets false as its third argument and every
 * other row gets true, after which the ll_num1 background is recoloured from the theme.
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
import com.braravex.zqmf.activity.score.EventPointExpandView;
import com.braravex.zqmf.activity.score.EventPointSubHeadView;
import com.braravex.zqmf.activity.score.bean.EPBasicBean;
import com.braravex.zqmf.activity.score.view.adapter.EvenBigDataItemView;
import com.braravex.zqmf.adapter.AlertsScoreRecylerAdapter;
import com.braravex.zqmf.branch.util.ThemeSwitchUtils;

/**
 * 赛果大数据view
 */
public class EvenCubeR_bigView extends LinearLayout implements View.OnClickListener {
    private EventPointSubHeadView esv_shot_sub_head;
    private EventPointExpandView evp_expand_recommend;
    private LinearLayout ll_allview, ll_allview2;

    private Activity myActivity;
    private LinearLayout ll_num1;
    private AlertsScoreRecylerAdapter adapter;

    private String mMatchID;
    private long last_time;

    public EvenCubeR_bigView(Context context) {
        super(context);
        initview();
    }

    public EvenCubeR_bigView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initview();
    }

    /**
     * Inflates with this view as root, so the layout's children live under this LinearLayout and
     * initNeckView can find them; both constructors call it.
     */
    public void initview() {
        initNeckView(LayoutInflater.from(getContext()).inflate(R.layout.cube_recommend_view2, this));
    }

    private void initNeckView(View viewbody2) {
        ll_allview = (LinearLayout) viewbody2.findViewById(R.id.ll_allview);
        ll_allview2 = (LinearLayout) viewbody2.findViewById(R.id.ll_allview2);
        ll_num1 = (LinearLayout) viewbody2.findViewById(R.id.ll_num1);

        esv_shot_sub_head = (EventPointSubHeadView) viewbody2.findViewById(R.id.esv_shot_sub_head);
        evp_expand_recommend = (EventPointExpandView) viewbody2.findViewById(R.id.evp_expand_recommend);
    }

    /**
     * Rebuilds all rows on every call, so a second call replaces the earlier rows rather than
     * appending. Any exception, such as a null datalist, is caught and printed, which can leave
     * the view partly filled.
     */
    @SuppressWarnings("unchecked")
    public void setData(Activity mActivity, EPBasicBean.BigDataModelBean datalist) {
        myActivity = mActivity;
        try {
            EvenBigDataItemView view;
            // The sub-header is hidden on every call, so this view shows only the rows and the
            // expand area.
            esv_shot_sub_head.setVisibility(View.GONE);
            ll_allview.removeAllViews();
            ll_allview2.removeAllViews();
            // 超过3条时，其余条目放入可展开区域
            if (datalist.getData().size() > 3) {
                evp_expand_recommend.setVisibility(View.VISIBLE);
                evp_expand_recommend.setChildView1(ll_allview2);

                // With 5 entries, indices 0 to 2 land here with true, then index 3 gets true and
                // index 4 gets false in the hidden part.
                for (int i = 0; i < 3; i++) {
                    view = new EvenBigDataItemView(getContext());
                    view.setData(myActivity, datalist.getData().get(i), true);
                    ll_allview.addView(view);
                }

                for (int i = 3; i < datalist.getData().size(); i++) {
                    view = new EvenBigDataItemView(getContext());
                    // Only the final entry overall is marked false, so in this branch the three
                    // visible rows are always true.
                    if (i == datalist.getData().size() - 1) {
                        view.setData(myActivity, datalist.getData().get(i), false);
                    } else {
                        view.setData(myActivity, datalist.getData().get(i), true);
                    }
                    ll_allview2.addView(view);
                }
            } else {
                evp_expand_recommend.setVisibility(View.GONE);
                // With exactly 3 entries, indices 0 and 1 get true and index 2 gets false; an
                // empty list adds no rows.
                for (int i = 0; i < datalist.getData().size(); i++) {
                    view = new EvenBigDataItemView(getContext());
                    if (i == datalist.getData().size() - 1) {
                        view.setData(myActivity, datalist.getData().get(i), false);
                    } else {
                        view.setData(myActivity, datalist.getData().get(i), true);
                    }
                    ll_allview.addView(view);
                }
            }

            // The cast needs ll_num1's background to be a GradientDrawable; if it is not, the
            // exception is caught below and the colour stays as it was.
            GradientDrawable mGroupDrawable = (GradientDrawable) ll_num1.getBackground();
            mGroupDrawable.setColor(myActivity.getResources().getColor(ThemeSwitchUtils.getscore_item_bg()));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
    }

}
