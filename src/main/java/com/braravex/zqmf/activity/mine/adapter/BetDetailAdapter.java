/*
 * Binds bet detail rows, one per BetDetail match, into a ListView. Each row shows the match's
 * teams, half-time and full-time scores and two name fields. A play-type label is shown only while
 * play_type is non-zero. Up to two result blocks are filled from the match's bet results, each
 * with a win or lose icon. The activity passes the list in through setData and can change
 * play_type later through setDetail; getView reads both each time a row is bound.
 */
package com.braravex.zqmf.activity.mine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.bean.BetDetail;

import java.util.ArrayList;
import java.util.List;

public class BetDetailAdapter extends BaseAdapter {
	private List<BetDetail> list=new ArrayList<BetDetail>();
	private LayoutInflater inflater;
	private Context context;
	/**
	 * Non-zero makes getView show the per-row play-type label; zero hides it.
	 */
	private int play_type;
	public BetDetailAdapter(Context context,int play_type) {
		this.context=context;
		this.play_type=play_type;
		inflater=LayoutInflater.from(context);
	}
	/**
	 * A null or empty list is ignored, so rows already shown stay on screen. Otherwise the adapter
	 * keeps the caller's list object itself and asks the ListView to rebind.
	 */
	public void setData(List<BetDetail> list){
		if(list!=null&&list.size()>0){
			this.list=list;
			notifyDataSetChanged();
		}
	}
	/**
	 * Only stores the flag and does not call notifyDataSetChanged, so rows already on screen keep
	 * their old label visibility until they are bound again.
	 */
	public void setDetail(int play_type){
		this.play_type=play_type;
	}
	@Override
	public int getCount() {
		return list!=null?list.size():0;
	}

	@Override
	public Object getItem(int position) {
		// Positions at or past the end give null instead of throwing.
		return list!=null&&position<list.size()?list.get(position):null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View view, ViewGroup groupview) {
		ViewHolder holder;
		// A new row is inflated only when the ListView has no recycled view. The holder is stored
		// as the row's tag, so later binds skip the findViewById lookups.
		if(view==null){
			holder=new ViewHolder();
			view=inflater.inflate(R.layout.bet_detail_item, null);
			holder.tv_detail_item_week=(TextView) view.findViewById(R.id.tv_detail_item_week);
			holder.tv_detail_item_num=(TextView) view.findViewById(R.id.tv_detail_item_num);
			holder.tv_detail_item_home=(TextView) view.findViewById(R.id.tv_detail_item_home);
			holder.tv_detail_item_away=(TextView) view.findViewById(R.id.tv_detail_item_away);
			holder.tv_detail_item_half=(TextView) view.findViewById(R.id.tv_detail_item_half);
			holder.tv_detail_item_full=(TextView) view.findViewById(R.id.tv_detail_item_full);
			holder.tv_detail_item_play=(TextView) view.findViewById(R.id.tv_detail_item_play);
			holder.tv_detail_item_result=(TextView) view.findViewById(R.id.tv_detail_item_result);
			holder.tv_detail_item_odd=(TextView) view.findViewById(R.id.tv_detail_item_odd);
			holder.iv_detail_lose=(ImageView) view.findViewById(R.id.iv_detail_lose);
			holder.tv_detail_item_result2=(TextView) view.findViewById(R.id.tv_detail_item_result2);
			holder.tv_detail_item_odd2=(TextView) view.findViewById(R.id.tv_detail_item_odd2);
			holder.iv_detail_lose2=(ImageView) view.findViewById(R.id.iv_detail_lose2);
			holder.rl_bet_detail2=(RelativeLayout) view.findViewById(R.id.rl_bet_detail2);
			holder.rl_bet_detail1=(RelativeLayout) view.findViewById(R.id.rl_bet_detail1);
			view.setTag(holder);
		}else{
			holder=(ViewHolder) view.getTag();
		}
		BetDetail item=list.get(position);
		holder.tv_detail_item_home.setText(item.home_team);
		holder.tv_detail_item_away.setText(item.visitors_team);
		holder.tv_detail_item_half.setText(item.first_half_score);
		holder.tv_detail_item_full.setText(item.score);
		holder.tv_detail_item_play.setText(item.play_type_name);
		holder.tv_detail_item_week.setText(item.name_field1);
		holder.tv_detail_item_num.setText(item.name_field2);
		// Both branches set visibility because a recycled row may still carry the state of the
		// item it showed before.
		if(play_type!=0){
			holder.tv_detail_item_play.setVisibility(View.VISIBLE);
		}else{
			holder.tv_detail_item_play.setVisibility(View.GONE);
		}
		List<BetDetail.BetResult> result=item.getBet_result();
		// With no results, both result blocks are hidden.
		if(result!=null&&result.size()>0){
			// With exactly one result the second block is hidden, so a recycled two-result row
			// does not keep showing stale data.
			if(result.size()==1){
				holder.rl_bet_detail1.setVisibility(View.VISIBLE);
				holder.rl_bet_detail2.setVisibility(View.GONE);
				BetDetail.BetResult result1=result.get(0);
				holder.tv_detail_item_result.setText(result1.option_result);
				holder.tv_detail_item_odd.setText(result1.option_content);
				// Only the exact status "1" shows the win icon; null or any other value shows the
				// lose icon.
				if(result1.option_result_status!=null&&result1.option_result_status.equals("1")){
					holder.iv_detail_lose.setImageResource(R.drawable.bet_detail_win);
				}else{
					holder.iv_detail_lose.setImageResource(R.drawable.bet_detail_lose);
				}
			}else{
				// With two or more results only the first two are shown. For example, three
				// results fill block one from index 0 and block two from index 1, and index 2 is
				// not displayed.
				holder.rl_bet_detail1.setVisibility(View.VISIBLE);
				holder.rl_bet_detail2.setVisibility(View.VISIBLE);
				BetDetail.BetResult result1=result.get(0);
				holder.tv_detail_item_result.setText(result1.option_result);
				holder.tv_detail_item_odd.setText(result1.option_content);
				if(result1.option_result_status!=null&&result1.option_result_status.equals("1")){
					holder.iv_detail_lose.setImageResource(R.drawable.bet_detail_win);
				}else{
					holder.iv_detail_lose.setImageResource(R.drawable.bet_detail_lose);
				}
				BetDetail.BetResult result2=result.get(1);
				holder.tv_detail_item_result2.setText(result2.option_result);
				holder.tv_detail_item_odd2.setText(result2.option_content);
				if(result2.option_result_status!=null&&result2.option_result_status.equals("1")){
					holder.iv_detail_lose2.setImageResource(R.drawable.bet_detail_win);
				}else{
					holder.iv_detail_lose2.setImageResource(R.drawable.bet_detail_lose);
				}
			}
		}else{
			holder.rl_bet_detail1.setVisibility(View.GONE);
			holder.rl_bet_detail2.setVisibility(View.GONE);
		}
		return view;
	}
	class ViewHolder{
		TextView tv_detail_item_week;
		TextView tv_detail_item_num;
		TextView tv_detail_item_home;
		TextView tv_detail_item_away;
		TextView tv_detail_item_half;
		TextView tv_detail_item_full;
		TextView tv_detail_item_play;
		TextView tv_detail_item_result;
		TextView tv_detail_item_odd;
		TextView tv_detail_item_result2;
		TextView tv_detail_item_odd2;
		RelativeLayout rl_bet_detail2;
		RelativeLayout rl_bet_detail1;
		ImageView iv_detail_lose;
		ImageView iv_detail_lose2;
	}
}
