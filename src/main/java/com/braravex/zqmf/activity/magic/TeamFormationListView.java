package com.braravex.zqmf.activity.magic;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.bean.EventStatisticsLineUpBean;
import com.braravex.zqmf.bean.LiveFMPlayerBean;
import com.braravex.zqmf.views.ChooseView;

import java.util.ArrayList;
import java.util.List;

/**
 * 预计首发：主客队切换，显示所选球队的首发球员（号码、姓名、位置）
 */
public class TeamFormationListView extends LinearLayout{
    private ChooseView choose_view;//选择主客队
    private LinearLayout ll_team_item;
    private EventStatisticsLineUpBean.ZHPlayer player;

    public TeamFormationListView(Context context) {
        super(context);
        initview(context);
    }

    public TeamFormationListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initview(context);
    }

    private void initview(Context context){
        View view = LayoutInflater.from(context).inflate(R.layout.magic_formation_team_list,this,true);
        choose_view = (ChooseView)view.findViewById(R.id.choose_view);
        ll_team_item = (LinearLayout)view.findViewById(R.id.ll_team_item);
    }

    public void setValue(EventStatisticsLineUpBean.ZHFormations formations){
        if(formations==null || formations.getPlayer()==null){
            setVisibility(GONE);
            return;
        }
        player = formations.getPlayer();
        ArrayList<String> chooseDatas = new ArrayList<>();
        chooseDatas.add("主队");
        chooseDatas.add("客队");
        choose_view.setTitles(chooseDatas);
        choose_view.setTabsOnClickLinstener(new ChooseView.TabsViewOnClickLinstener() {
            @Override
            public void onClick(int position) {
                setChooseData(position==0 ? player.getHome() : player.getAway());
            }
        });
        setChooseData(player.getHome());
    }

    private void setChooseData(List<LiveFMPlayerBean> players){
        ll_team_item.removeAllViews();
        if (players == null)
            return;
        for (LiveFMPlayerBean bean : players){
            View item = LayoutInflater.from(getContext()).inflate(R.layout.magic_formation_team_item,ll_team_item,false);
            ((TextView)item.findViewById(R.id.tv_player_number)).setText(bean.getShirtnumber());
            ((TextView)item.findViewById(R.id.tv_player_name)).setText(bean.getPerson());
            ((TextView)item.findViewById(R.id.tv_player_position)).setText(bean.getPosition_x());
            ll_team_item.addView(item);
        }
    }
}
