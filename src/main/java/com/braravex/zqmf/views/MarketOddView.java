/*
 * Builds a compound view by inflating market_odd_view into itself and keeping its background
 * container and text view. setViewflag and setYpView restyle these two views and set the text. The
 * getters and setters expose or replace them, so later styling calls act on whatever views are
 * stored.
 */
package com.braravex.zqmf.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braravex.zqmf.R;

public class MarketOddView extends LinearLayout {
    private LinearLayout layout;
    private TextView tv_content;

    public MarketOddView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initview();
    }

    public MarketOddView(Context context) {
        super(context);
        initview();
    }

    /**
     * Because attachToRoot is true, the returned view is this layout. The lookups must succeed
     * before any styling call, or those calls hit null fields.
     */
    private void initview() {
        //把布局使用叠加在事先创建好的对象上面
        View view = LayoutInflater.from(getContext()).inflate(R.layout.market_odd_view, this, true);
        //赋值给全局变量，方便操作
        layout = (LinearLayout) view.findViewById(R.id.ll_bg);
        tv_content = (TextView) view.findViewById(R.id.tv_marketodd_mes);
    }

    public LinearLayout getLayout() {
        return layout;
    }

    /**
     * A replacement layout takes all later background changes, and the inflated one no longer
     * changes.
     */
    public void setLayout(LinearLayout layout) {
        this.layout = layout;
    }

    public TextView getTv_content() {
        return tv_content;
    }

    public void setTv_content(TextView tv_content) {
        this.tv_content = tv_content;
    }


    /**
     * The context is used only to resolve colors. Writing "1".equals(flag) puts a null flag into
     * the neutral branch with no exception. Any value other than "1" gets the neutral style.
     */
    public void setViewflag(Context context, String flag, String contents) {
        //flag 为 "1" 时使用高亮样式
        if ("1".equals(flag)) {
            layout.setBackgroundResource(R.color.list_view_select);
            tv_content.setBackgroundResource(R.color.recommend_text_bg_color);
            tv_content.setTextColor(context.getResources().getColor(R.color.orange));
        } else {
            layout.setBackgroundResource(R.color.common_line_color);
            tv_content.setBackgroundResource(R.color.white);
            tv_content.setTextColor(context.getResources().getColor(R.color.greadDark));
        }
        tv_content.setText(contents);
    }

    /**
     * The container and the text get the same background color, so the text has no visible box of
     * its own.
     */
    public void setYpView(Context context, String contents) {
        layout.setBackgroundResource(R.color.recom_cons_ps_bg);
        tv_content.setBackgroundResource(R.color.recom_cons_ps_bg);
        tv_content.setTextColor(context.getResources().getColor(R.color.tabs_unfocus_color));
        tv_content.setText(contents);
    }

    public void setTabsOnClickLinstener(TabsViewOnClickLinstener listener) {
        mListener = listener;
    }

    @SuppressWarnings("unused")
    private TabsViewOnClickLinstener mListener;

    public interface TabsViewOnClickLinstener {
        public void onClick(int flag);
    }
}
