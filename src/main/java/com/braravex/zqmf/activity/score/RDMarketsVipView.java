/*
 * Header view that inflates the VIP head layout into itself, loads an image into it through
 * GlideImageUtil with a default drawable, and opens RDMarketsNewVipActivity with the stored title
 * when the image is tapped.
 */
package com.braravex.zqmf.activity.score;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.braravex.zqmf.R;
import com.braravex.zqmf.branch.util.GlideImageUtil;

public class RDMarketsVipView extends LinearLayout implements View.OnClickListener{
    private ImageView iv_vip;
    private String url,title;
    private Activity MyActivity;

    public RDMarketsVipView(Activity mActivity) {
        super(mActivity);
        MyActivity=mActivity;
        initview();
    }

    public void initview() {
        View layout = LayoutInflater.from(getContext()).inflate(R.layout.recommended_markets_vip_head, this);
        iv_vip = (ImageView) layout.findViewById(R.id.iv_vip);

        iv_vip.setOnClickListener(this);

    }

    /**
     * The image loads asynchronously; title must be set here before a tap, since onClick passes it
     * on.
     */
    public void setData(String url,String pic_url,String title) {
        this.url=url;
        this.title=title;
        GlideImageUtil.getInstance().glideLoadImage(MyActivity,pic_url,iv_vip,R.drawable.alerts_default);

    }

    @Override
    public void onClick(View view) {
        // Only taps on the image react, because the listener is attached to iv_vip alone.
        if(view==iv_vip){
            RDMarketsNewVipActivity.show(MyActivity,title);
        }
    }
}
