/*
 * Shows strength-comparison entries as EvenCubeForceItemView rows inside the cube_recommend_view2
 * layout. setllData sets the sub-header name and clears both containers. With more than four
 * entries, the first four go into ll_allview and the rest into ll_allview2, which the expand view
 * is given so it can show them on demand. With four or fewer, every row goes into ll_allview and
 * the expand view is hidden. Only the final row is set up with false, and the card background is
 * then recoloured from the theme.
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
import com.braravex.zqmf.activity.score.view.adapter.EvenCubeForceItemView;
import com.braravex.zqmf.adapter.AlertsScoreRecylerAdapter;
import com.braravex.zqmf.bean.AlertListBean;
import com.braravex.zqmf.branch.util.ThemeSwitchUtils;

import java.util.List;

/**
 * 赛果实力对比控件
 */
public class EvenCubeR_forceView extends LinearLayout implements View.OnClickListener {
    private EventPointSubHeadView esv_shot_sub_head;
    private EventPointExpandView evp_expand_recommend;
    private LinearLayout ll_allview, ll_allview2;

    private Activity myActivity;
    private LinearLayout ll_num1;
    private AlertsScoreRecylerAdapter adapter;

    private String mMatchID;
    private long last_time;

    /**
     * Kept from the constructor and used to create each row view.
     */
    private Context mContext;

    public EvenCubeR_forceView(Context context) {
        super(context);
        mContext = context;
        initview();
    }

    public EvenCubeR_forceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initview();
    }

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
     * Each call clears and rebuilds both containers, so calling again replaces earlier rows.
     * Errors such as a null list are caught and printed, which may leave the view partly filled.
     */
    public void setllData(Activity mActivity, String headName, List<AlertListBean.AlertBean> datalist) {
        myActivity = mActivity;
        try {
            // Only the header name is set here; its visibility is not changed.
            esv_shot_sub_head.setHeadName(headName);
            ll_allview.removeAllViews();
            ll_allview2.removeAllViews();
            // 超过4条时，其余条目放入可展开区域
            if (datalist.size() > 4) {
                evp_expand_recommend.setVisibility(View.VISIBLE);
                evp_expand_recommend.setChildView1(ll_allview2);

                // With 6 entries, indices 0 to 3 land here with true, then index 4 gets true and
                // index 5 gets false in the hidden container.
                for (int i = 0; i < 4; i++) {
                    EvenCubeForceItemView view = new EvenCubeForceItemView(mContext);
                    view.setData(datalist.get(i), true);
                    ll_allview.addView(view);
                }

                for (int i = 4; i < datalist.size(); i++) {
                    EvenCubeForceItemView view = new EvenCubeForceItemView(mContext);
                    if (i == datalist.size() - 1) {
                        view.setData(datalist.get(i), false);
                    } else {
                        view.setData(datalist.get(i), true);
                    }
                    ll_allview2.addView(view);
                }
            } else {
                evp_expand_recommend.setVisibility(View.GONE);
                // With exactly 4 entries this branch runs: indices 0 to 2 get true and index 3
                // gets false. An empty list adds nothing.
                for (int i = 0; i < datalist.size(); i++) {
                    EvenCubeForceItemView view = new EvenCubeForceItemView(mContext);

                    if (i == datalist.size() - 1) {
                        view.setData(datalist.get(i), false);
                    } else {
                        view.setData(datalist.get(i), true);
                    }
                    ll_allview.addView(view);
                }
            }

            // The cast needs ll_num1's background to be a GradientDrawable; otherwise the
            // exception is caught below and the colour is left unchanged.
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
