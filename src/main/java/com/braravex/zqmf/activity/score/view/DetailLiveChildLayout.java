/*
 * A live-stream row made of an icon, a title and a content line, bound from XML in
 * onFinishInflate. One setData overload shows a fixed animated-live label and icon. The other
 * takes the title from a stream bean's source and, when an author is present, adds a credit in the
 * content line.
 */
package com.braravex.zqmf.activity.score.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.bean.MatchBaseBean;

/**
 * 直播相关View
 */

public class DetailLiveChildLayout extends LinearLayout {

    private TextView tv_title;
    private TextView tv_content;
    private ImageView img_icon;

    public DetailLiveChildLayout(Context context) {
        super(context);
    }

    public DetailLiveChildLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

    }

    public DetailLiveChildLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_content = (TextView) findViewById(R.id.tv_content);
        img_icon = (ImageView) findViewById(R.id.img_icon);
    }

    public void setData(String data) {
        // 参数未使用，固定显示动画直播
        img_icon.setImageResource(R.drawable.ic_dialog_br);
        tv_title.setText("动画直播");
    }

    /**
     * A null bean leaves the row untouched, so none of its views change.
     */
    public void setData(MatchBaseBean.zhiboBean zhiboBean) {

        if (zhiboBean != null) {
            tv_title.setText(zhiboBean.getSource());
            String authur = zhiboBean.getAuthor();
            // Wraps the author in the credit format, e.g. author X gives (X分享); with an empty or
            // null author, tv_content keeps whatever text it already had.
            if (!TextUtils.isEmpty(authur)) {
                tv_content.setText("(" + authur + "分享)");
            }

        }
    }

}
