/*
 * Coupon notice bar whose visibility follows an integer flag and whose text is read from a stored
 * preference value.
 */
package com.braravex.zqmf.views;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.branch.util.PersonSharePreference;

public class GeCouponView extends LinearLayout {

    /**  内容*/
    private TextView tvContent;

    public GeCouponView(Context context) {
        super(context);
    }

    public GeCouponView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public GeCouponView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Children are inflated here, not in the constructors, so tvContent is set only once the
        // view has been inflated from XML; setData needs that to have happened first.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_ge_coupon, this, true);
        tvContent = (TextView) view.findViewById(R.id.tv_content);
    }

    /**
     *
     * @param showFlag ： 0：不展示 1：展示；
     */
    public void setData(int showFlag){
        // Only 1 shows the bar; 0 or any other value hides it with GONE, which also frees its
        // space in the layout.
        boolean show_flag = showFlag == 1 ? true : false;

        setVisibility(show_flag ? VISIBLE : GONE);
        // The text is reloaded on every call, even when the bar is being hidden.
        tvContent.setText(PersonSharePreference.getStringMes(PersonSharePreference.fixed_coupon_sel_info));
    }
}
