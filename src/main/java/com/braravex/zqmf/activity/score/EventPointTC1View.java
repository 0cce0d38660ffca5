/*
 * Shows one row for a team feature: a name, a strength text and an icon. Callers build it through
 * either constructor and then call setData, which picks the home or the away fields of the same
 * PointData by a status code. EventPointZhanShuView creates one of these rows for each entry on
 * each side.
 */
package com.braravex.zqmf.activity.score;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.score.bean.EPTechPointBean;
import com.braravex.zqmf.branch.util.GlideImageUtil;

public class EventPointTC1View extends LinearLayout implements
        View.OnClickListener {

    /**
     * Kept so initView and setData can inflate the layout and load images after the constructor
     * returns.
     */
    private Context context;
    private TextView tv_sac_child_name;
    private TextView tv_sac_child_status;
    private ImageView iv_sactics_child;

    public EventPointTC1View(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public EventPointTC1View(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    private void initView() {
        // Attaching to this view (third argument true) makes the inflated layout its child, so the
        // lookups on the returned view find the row's widgets.
        View view = LayoutInflater.from(context).inflate(R.layout.score_new_tactic_child_item, this, true);
        iv_sactics_child = (ImageView) view.findViewById(R.id.iv_sactics_child);
        tv_sac_child_name = (TextView) view.findViewById(R.id.tv_sac_child_name);
        tv_sac_child_status = (TextView) view.findViewById(R.id.tv_sac_child_status);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            default:
                break;
        }
    }

    public void setData(int status, EPTechPointBean.PointData data) {
        // Status 1 fills the home fields and status 2 the away fields. Any other value returns
        // without touching the widgets, so they keep their earlier text and image.
        switch (status) {
            case 1:
                //homePart
                tv_sac_child_name.setText(data.getHome_feature_name());
                tv_sac_child_status.setText(data.getHome_strength_txt());
                // The icon URL from the bean is loaded through GlideImageUtil, with
                // R.drawable.banner passed for both drawable arguments.
                GlideImageUtil.getInstance().glideLoadImage(context, data.getHome_icon(), iv_sactics_child, R.drawable.banner, R.drawable.banner);
                break;
            case 2:
                //awayPart
                tv_sac_child_name.setText(data.getAway_feature_name());
                tv_sac_child_status.setText(data.getAway_strength_txt());
                GlideImageUtil.getInstance().glideLoadImage(context, data.getAway_icon(), iv_sactics_child, R.drawable.banner, R.drawable.banner);
                break;
            default:
                break;
        }
    }
}
