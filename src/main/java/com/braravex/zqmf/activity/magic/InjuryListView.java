/*
 * A home/away switch over injury data. setValue stores the InjuryPlayer, gives the ChooseView two
 * tabs and a listener, then shows the home team. Each tab tap rebuilds the list from the stored
 * player's home or away team. setChooseData turns a team's four lists into InjuryListGroupItemView
 * blocks in a fixed order.
 */
package com.braravex.zqmf.activity.magic;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.magic.bean.InjuryFormationBean;
import com.braravex.zqmf.views.ChooseView;

import java.util.ArrayList;

public class InjuryListView extends LinearLayout{
    private ChooseView choose_view;//选择主客队
    private LinearLayout ll_injury_item;
    private InjuryFormationBean.InjuryPlayer injuryPlayer;

    public InjuryListView(Context context) {
        super(context);
        initview(context);
    }

    public InjuryListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initview(context);
    }

    private void initview(Context context){
        View view = LayoutInflater.from(context).inflate(R.layout.magic_formation_injury_group,this,true);
        choose_view = (ChooseView)view.findViewById(R.id.choose_view);
        ll_injury_item = (LinearLayout)view.findViewById(R.id.ll_injury_item);

    }

    /**
     * A null player hides the view and keeps the previous player and tabs.
     */
    public void setValue(InjuryFormationBean.InjuryPlayer injuryBean){
        if(injuryBean==null){
            setVisibility(GONE);
            return;
        }
        injuryPlayer = injuryBean;
        ArrayList<String> chooseDatas = new ArrayList<>();
        chooseDatas.add("主队");
        chooseDatas.add("客队");
        choose_view.setTitles(chooseDatas);
        // The listener reads the field rather than the argument, so it uses the player from the
        // latest setValue. Positions other than 0 and 1 do nothing.
        choose_view.setTabsOnClickLinstener(new ChooseView.TabsViewOnClickLinstener() {
            @Override
            public void onClick(int position) {
                switch (position){
                    case 0:
                        setChooseData(injuryPlayer.getHome());
                        break;
                    case 1:
                        setChooseData(injuryPlayer.getAway());
                        break;
                }
            }
        });
        // The home team is shown on every setValue, whichever tab was chosen before.
        setChooseData(injuryPlayer.getHome());
    }

    private void setChooseData(InjuryFormationBean.InjuryTeamBean bean){
        // A null team returns before clearing, so the rows of the previous team stay visible.
        if (bean == null)
            return;
        // The list is cleared before adding, so switching tabs replaces the rows rather than
        // stacking them.
        ll_injury_item.removeAllViews();
        // Blocks follow a fixed order: stop, injured, outbound, other. A non-null but empty list
        // still adds a block, and that block hides itself.
        if(bean.getStop()!=null){
            InjuryListGroupItemView itemView = new InjuryListGroupItemView(getContext());
            itemView.setValue(bean.getStop());
            ll_injury_item.addView(itemView);
        }
        if(bean.getInjured()!=null){
            InjuryListGroupItemView itemView = new InjuryListGroupItemView(getContext());
            itemView.setValue(bean.getInjured());
            ll_injury_item.addView(itemView);
        }
        if(bean.getOutbound()!=null){
            InjuryListGroupItemView itemView = new InjuryListGroupItemView(getContext());
            itemView.setValue(bean.getOutbound());
            ll_injury_item.addView(itemView);
        }
        if(bean.getOther()!=null){
            InjuryListGroupItemView itemView = new InjuryListGroupItemView(getContext());
            itemView.setValue(bean.getOther());
            ll_injury_item.addView(itemView);
        }
    }
}
