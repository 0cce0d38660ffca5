/*
 * A compound row view that inflates a two-label layout into itself and lets callers set the name
 * text and count text together.
 */
package com.braravex.zqmf.activity.score;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braravex.zqmf.R;

public class EventPShotItemView extends LinearLayout {

    private Context context;
    private TextView tv_shot_item_name;
    private TextView tv_shot_item_count;

    public EventPShotItemView(Context context) {
        super(context);
        
        // context must be stored before initView, which inflates with it; called earlier,
        // LayoutInflater.from would receive null.
        this.context = context;
        
        initView();
    }

    public EventPShotItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        
        this.context = context;
        initView();
    }

    private void initView() {
        // With attachToRoot set to true, the inflated children are added to this LinearLayout and
        // the call returns this layout, so the lookups below search inside it.
        View view = LayoutInflater.from(context).inflate(R.layout.score_new_shot_item, this, true);
        
        tv_shot_item_name = (TextView) view.findViewById(R.id.tv_shot_item_name);
        tv_shot_item_count = (TextView) view.findViewById(R.id.tv_shot_item_count);
    }

    /**
     * Sets both labels in one call: the first argument goes to the name label and the second to
     * the count label.
     */
    public void setHeadName(String name,String count) {
        this.tv_shot_item_name.setText(name);
        this.tv_shot_item_count.setText(count);
    }
}
