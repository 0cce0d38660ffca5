/*
 * Shows one rated item: a RatingBar set from the bean's star value, next to its text.
 * EventPointZhanShuView creates one per Point and calls setData once, after the constructor has
 * inflated the layout.
 */
package com.braravex.zqmf.activity.score;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.score.bean.EPTechPointBean;

public class EventPointTC2View extends LinearLayout implements
        View.OnClickListener {

    private Context context;
    private TextView tv_tac_name;
    private RatingBar rb_tac_item2;


    public EventPointTC2View(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public EventPointTC2View(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    private void initView() {
        // Inflating with attach set to true puts the layout inside this view, so the next two
        // lookups find rb_tac_item2 and tv_tac_name.
        View view = LayoutInflater.from(context).inflate(R.layout.score_new_tactic_child_item2, this, true);
        rb_tac_item2 = (RatingBar) view.findViewById(R.id.rb_tac_item2);
        tv_tac_name = (TextView) view.findViewById(R.id.tv_tac_name);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            default:
                break;
        }
    }

    public void setData(EPTechPointBean.Point data) {
        // The star value goes straight to setRating, so how it is drawn depends on the RatingBar
        // settings in the layout.
        rb_tac_item2.setRating(data.getStar());
        tv_tac_name.setText(data.getTxt());
    }
}
