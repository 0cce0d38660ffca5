/*
 * Groups a match's recommendation panels under one header: box-stats bars, program guest, VIP list
 * and analyst tips, each a child view found after inflating the layout. setData hides the whole
 * view when there are no jc stats, no guest video end URL and no VIP entries. Otherwise it fills
 * each panel in its own try block, so a panel that throws is hidden without affecting the others.
 */
package com.braravex.zqmf.activity.score.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.LinearLayout;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.score.EventPointHeadView;
import com.braravex.zqmf.activity.score.bean.EPBasicBean;
import com.braravex.zqmf.activity.score.bean.VipListBean;
import com.braravex.zqmf.bean.MatchBaseAllBean;

import java.util.List;

public class EvenCubeRecommendView extends LinearLayout implements OnClickListener{
	private EvenCubeR_vaneView evenCubeRecommendView0;
	private EvenCubeR_guestsView evenCubeRecommendView1;
	private EvenCubeR_vipView evenCubeRecommendView3;
	private EvenCubeR_eventView evenCubeRecommendView4;
	private EventPointHeadView ehv_head;
	private LinearLayout ll_recommed;
	private Activity myActivity;
	private long last_time;
	private String mMatchID;
	public EvenCubeRecommendView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initview();
	}


	public EvenCubeRecommendView(Context context) {
		super(context);
		initview();
	}

	public void initview(){
		initNeckView(LayoutInflater.from(getContext()).inflate(R.layout.cube_recommend_view, this));
	}
	private void initNeckView(View view){
		ehv_head=view.findViewById(R.id.ehv_head);
		ll_recommed=view.findViewById(R.id.ll_recommed);
		evenCubeRecommendView0=view.findViewById(R.id.evenCubeVaneView0);
		evenCubeRecommendView1 = view.findViewById(R.id.evenCubeVaneView1);
		evenCubeRecommendView3=view.findViewById(R.id.evenCubeVaneView3);
		evenCubeRecommendView4=view.findViewById(R.id.evenCubeVaneView4);
	}


	public void setData(Activity myActivity, final EPBasicBean.box_statsBean box_stats, List<VipListBean.DataBean> infoList,EPBasicBean.analystBean analysts,final EPBasicBean.program_guestBean program_guest,MatchBaseAllBean match_base) {
		this.myActivity=myActivity;
		ehv_head.setValue(ll_recommed,7);

		// This check reads box_stats with its stats and jc list, program_guest with its video, and
		// infoList directly, so each must be non-null here.
		if (box_stats.getStats().getJc().size()<=0&&program_guest.getVideo().getEnd_url_rex()==null&&infoList.size()<=0){
			this.setVisibility(GONE);
			return;
		}


			try {
				if (box_stats != null) {
					evenCubeRecommendView0.setVisibility(VISIBLE);
					// Panels get an empty title, except the analyst panel, titled 分析师心水.
					evenCubeRecommendView0.setData(this.myActivity, "", box_stats,match_base);
				} else {
					evenCubeRecommendView0.setVisibility(GONE);
				}
			} catch (Exception e) {
				evenCubeRecommendView0.setVisibility(GONE);
			}

		try {
			if (program_guest != null) {
				evenCubeRecommendView1.setVisibility(VISIBLE);
				evenCubeRecommendView1.setDatalinear(this.myActivity,"",program_guest);
			} else {
				evenCubeRecommendView1.setVisibility(GONE);
			}
		} catch (Exception e) {
			evenCubeRecommendView1.setVisibility(GONE);
		}
			try {
				// The three-argument setData is used here, so the VIP panel's new-user banner
				// never gets a status and stays hidden.
				if (infoList.size() > 0) {
					evenCubeRecommendView3.setVisibility(VISIBLE);
					evenCubeRecommendView3.setData(this.myActivity, "", infoList);
				} else {
					evenCubeRecommendView3.setVisibility(GONE);
				}
			} catch (Exception e) {
				evenCubeRecommendView3.setVisibility(GONE);
			}

			try {
				if (analysts != null) {
					evenCubeRecommendView4.setVisibility(VISIBLE);
					// Only the analysts' tips list is passed on.
					evenCubeRecommendView4.setData(this.myActivity, "分析师心水", analysts.getTips());
				} else {
					evenCubeRecommendView4.setVisibility(GONE);
				}
			} catch (Exception e) {
				evenCubeRecommendView4.setVisibility(GONE);
			}

	}

	@Override
	public void onClick(View v) {
	}
	
}
