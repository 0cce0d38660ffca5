/*
 * A titled group of injury rows. setValue takes the group title from the first entry's injury type
 * text and adds one InjuryListChildItemView per entry under it.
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

import java.util.List;

public class InjuryListGroupItemView extends LinearLayout{
    private TextView tv_injury_title_name;
    private LinearLayout ll_injury_item;

    public InjuryListGroupItemView(Context context) {
        super(context);
        initview(context);
    }

    public InjuryListGroupItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initview(context);
    }

    private void initview(Context context){
        View view = LayoutInflater.from(context).inflate(R.layout.magic_formation_injury_group_item,this,true);
        tv_injury_title_name = (TextView)view.findViewById(R.id.tv_injury_title_name);

        ll_injury_item = (LinearLayout)view.findViewById(R.id.ll_injury_item);

    }

    public void setValue(List<LiveFMPlayerInjuryBean> injuryBeenList){
        // A null or empty list hides the group, so an empty category added by InjuryListView takes
        // no space.
        if(injuryBeenList==null ||injuryBeenList.size()<=0){
            setVisibility(GONE);
            return;
        }
        try{
            // Only the first entry's type text is used as the title; later entries are not
            // checked.
            String injuryTitle = injuryBeenList.get(0).getInjury_type_txt();
            tv_injury_title_name.setText(injuryTitle);

            // Rows are appended without clearing the container, so calling setValue twice on one
            // instance doubles the rows.
            for (int i=0;i<injuryBeenList.size();i++){
                InjuryListChildItemView injuryListChildItemView = new InjuryListChildItemView(getContext());
                injuryListChildItemView.setValue(injuryBeenList.get(i));
                ll_injury_item.addView(injuryListChildItemView);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
