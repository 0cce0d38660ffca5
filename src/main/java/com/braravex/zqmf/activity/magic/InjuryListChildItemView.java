/*
 * A single row of an injury list, showing a player's position, name and performance text taken
 * from one LiveFMPlayerInjuryBean.
 */
package com.braravex.zqmf.activity.magic;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.bean.LiveFMPlayerInjuryBean;

public class InjuryListChildItemView extends LinearLayout{
    private TextView tv_injury_position;
    private TextView tv_injury_name;
    private TextView tv_injury_fighting;

    public InjuryListChildItemView(Context context) {
        super(context);
        initview(context);
    }

    public InjuryListChildItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initview(context);
    }

    private void initview(Context context){
        // Inflated into this view itself, so the three text views are looked up once and reused on
        // each setValue.
        View view = LayoutInflater.from(context).inflate(R.layout.magic_formation_injury_item,this,true);
        tv_injury_position = (TextView)view.findViewById(R.id.tv_injury_position);
        tv_injury_name = (TextView)view.findViewById(R.id.tv_injury_name);
        tv_injury_fighting = (TextView)view.findViewById(R.id.tv_injury_fighting);

    }

    /**
     * A null bean hides the row and leaves the earlier text in place. The three fields are set in
     * order and any exception is printed, so a failure leaves the later fields untouched.
     */
    public void setValue(LiveFMPlayerInjuryBean injuryBean){
        if(injuryBean==null){
            setVisibility(GONE);
            return;
        }
        try{
            tv_injury_position.setText(injuryBean.getPosition_x());
            tv_injury_name.setText(injuryBean.getPerson());
            tv_injury_fighting.setText(injuryBean.getPerformance());
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
