/*
 * Holds a single MagicDetailVideoView inflated from magic_video_main and shows it only when a
 * non-empty video list is supplied. The parent view fetches it through the getter to pause
 * playback.
 */
package com.braravex.zqmf.activity.magic.childview;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.magic.MagicDetailVideoView;
import com.braravex.zqmf.activity.score.bean.EPBasicBean;
import com.braravex.zqmf.activity.score.bean.EPInternalPriceBean;

import java.util.List;

/**
 * 魔法视频 方案 包括详情
 */
public class MagicVideoView extends RelativeLayout {
    private Context mContext;
    /**
     * The setter can replace this view, and later setDataForView calls then act on the
     * replacement.
     */
    private MagicDetailVideoView magicDetailVideoView;
    private Activity mActivity;

    public MagicVideoView(Context context) {
        super(context);
        mContext = context;
        initview(context);
    }

    public MagicVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initview(context);
    }

    private void initview(Context mContext) {
        magicDetailVideoView = (MagicDetailVideoView) LayoutInflater.from(mContext).inflate(R.layout.magic_video_main, this,
                true).findViewById(R.id.magic_video_view);

    }


    /**
     * @param list        video数据
     * @param contenttuj  本期推荐
     * @param ePInternalPriceBean
     */
    public void setDataForView(Activity mActivity, List<EPBasicBean.zqmf_videoBean> list, String contenttuj, EPInternalPriceBean ePInternalPriceBean) {

        try {
            this.mActivity = mActivity;
            // A null or empty list hides the video container.
            if (list == null || list.size() < 1) {
                magicDetailVideoView.setVisibility(GONE);
            } else {
                //设置视频容器
                magicDetailVideoView.setVisibility(VISIBLE);
                // Passes the constructor context cast to Activity, not the mActivity argument, so
                // this view needs an Activity context.
                magicDetailVideoView.setDataForView((Activity) mContext, list, ePInternalPriceBean);
            }
        } catch (Exception e) {
            // Any exception while filling the player hides the container instead of propagating.
            magicDetailVideoView.setVisibility(GONE);
        }
    }

    public MagicDetailVideoView getMagicDetailVideoView() {
        return magicDetailVideoView;
    }

    public void setMagicDetailVideoView(MagicDetailVideoView magicDetailVideoView) {
        this.magicDetailVideoView = magicDetailVideoView;
    }


}
