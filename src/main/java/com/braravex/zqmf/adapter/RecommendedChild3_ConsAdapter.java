/*
 * Renders recommendation records for matches: league, date and time, both teams with the full-time
 * score, the bet type, three odds cells and a result line. The type passed to setData switches the
 * footer. Type 1 shows the recommender, who can be tapped to open their home page, and the paid
 * amount. Any other type shows the box price and total income. The odds cells are filled from a
 * JSON array string chosen by type_id. Binding runs inside a single try, so a failure partway
 * leaves the rest of a recycled row showing its previous contents.
 */
package com.braravex.zqmf.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.mine.PersonalHomePageActivity3;
import com.braravex.zqmf.bean.MyRecomConSBean;
import com.braravex.zqmf.branch.util.Tools;
import com.braravex.zqmf.views.MarketOddView;

import java.util.ArrayList;
import java.util.List;

public class RecommendedChild3_ConsAdapter extends BaseAdapter {
	private List<MyRecomConSBean.RecomConSBean> list = new ArrayList<MyRecomConSBean.RecomConSBean>();
	private int type;
	/**
	 * One mapper is shared across binds to parse the odds arrays.
	 */
	private ObjectMapper obj = new ObjectMapper();


	private LayoutInflater inflater;
	private Context context;

	public RecommendedChild3_ConsAdapter(Context context) {
		inflater = LayoutInflater.from(context);
		this.context = context;
	}

	/**
	 * A null list keeps the current rows, but the type is always updated.
	 */
	public void setData(List<MyRecomConSBean.RecomConSBean> list, int type) {
		if (list != null) {
			this.list = list;
		}
		this.type = type;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int i) {
		return list.get(i);
	}

	@Override
	public long getItemId(int i) {
		return i;
	}

	@Override
	public View getView(final int position, View view, ViewGroup arg2) {
		ViewHolder holder;
		if (view == null) {
			view = inflater.inflate(R.layout.my_recom_cons_item, null);
			holder = new ViewHolder();
			holder.tv_rc_ls = (TextView) view.findViewById(R.id.tv_rc_ls);
			holder.tv_rc_date = (TextView) view.findViewById(R.id.tv_rc_date);
			holder.tv_rc_time = (TextView) view.findViewById(R.id.tv_rc_time);

			holder.tv_home_team_name = (TextView) view.findViewById(R.id.tv_home_team_name);
			holder.tv_team_score = (TextView) view.findViewById(R.id.tv_team_score);
			holder.tv_away_team_name = (TextView) view.findViewById(R.id.tv_away_team_name);
			
			holder.tv_jc_yp_type = (TextView) view.findViewById(R.id.tv_jc_yp_type);

			holder.mark_odd_1 = (MarketOddView) view.findViewById(R.id.mark_odd_1);
			holder.mark_odd_2= (MarketOddView) view.findViewById(R.id.mark_odd_2);
			holder.mark_odd_3 = (MarketOddView) view.findViewById(R.id.mark_odd_3);

			holder.tv_result_match = (TextView) view.findViewById(R.id.tv_result_match);
			holder.tv_result_price = (TextView) view.findViewById(R.id.tv_result_price);
			holder.tv_result_income = (TextView) view.findViewById(R.id.tv_result_income);

			view.setTag(holder);
		} else {
			holder = (ViewHolder) view.getTag();
		}

		final MyRecomConSBean.RecomConSBean bean = list.get(position);
		try {
			holder.tv_rc_ls.setText(bean.getLeague_name_short());
			String matchtime="";
			// A 16-character time in "yyyy-MM-dd HH:mm" form gets ":00" appended so it matches the
			// full pattern used below. Any other length is passed through unchanged.
			if(bean.getMatch_time().length()==16){
				matchtime=bean.getMatch_time()+":00";
			}else{
				matchtime=bean.getMatch_time();
			}
			// The same string is formatted twice, once as MM-dd for the date cell and once as
			// HH:mm for the time cell.
			holder.tv_rc_date.setText(Tools.getStringToStr(matchtime,"yyyy-MM-dd HH:mm:ss","MM-dd"));
			holder.tv_rc_time.setText(Tools.getStringToStr(matchtime,"yyyy-MM-dd HH:mm:ss","HH:mm"));
			
			holder.tv_home_team_name.setText(bean.getHome_team_name());
			// Full-time scores are joined with a colon, for example 2 and 1 give "2:1".
			holder.tv_team_score.setText(bean.getHome_full_score()+":"+bean.getAway_full_score());
			holder.tv_away_team_name.setText(bean.getAway_team_name());
			
			holder.tv_jc_yp_type.setText(bean.getType());

			// Each branch expects a JSON array with at least three strings. Elements 0 and 2 go to
			// the outer cells and element 1 to the middle cell. A shorter or malformed array
			// throws and is caught below.
			if(bean.getType_id().equals("1")){//亚盘
				String[] arr_yp = obj.readValue(bean.getYp_am(),String[].class);
				String yp_up = bean.getHandicap_shang();
				String yp_down= bean.getHandicap_xia();
				holder.mark_odd_1.setViewflag(context,yp_up,arr_yp[0]);
				// In this branch the middle cell gets only the array value, through setYpView,
				// with no paired preview value.
				holder.mark_odd_2.setYpView(context,arr_yp[1]);
				holder.mark_odd_3.setViewflag(context,yp_down,arr_yp[2]);
				
			}else if(bean.getType_id().equals("2")){//竞彩
				String[] arr_jc = obj.readValue(bean.getJc_spf(),String[].class);
				String jc_up = bean.getPreview_jc_win();
				String jc_middle= bean.getPreview_jc_draw();
				String jc_down= bean.getPreview_jc_lose();
				holder.mark_odd_1.setViewflag(context,jc_up,arr_jc[0]);
				holder.mark_odd_2.setViewflag(context,jc_middle,arr_jc[1]);
				holder.mark_odd_3.setViewflag(context,jc_down,arr_jc[2]);
			}else{//让球
				String[] arr_jc = obj.readValue(bean.getJc_rqspf(),String[].class);
				String jc_up = bean.getPreview_jc_rq_win();
				String jc_middle= bean.getPreview_jc_rq_draw();
				String jc_down= bean.getPreview_jc_rq_lose();
				holder.mark_odd_1.setViewflag(context,jc_up,arr_jc[0]);
				holder.mark_odd_2.setViewflag(context,jc_middle,arr_jc[1]);
				holder.mark_odd_3.setViewflag(context,jc_down,arr_jc[2]);
			}

			holder.tv_result_match.setText("结果:"+bean.getIs_win());
			// Only type 1 gives the footer a click action. The else branch clears the listener so
			// a recycled row doesn't keep the previous row's click.
			if(type==1){
				holder.tv_result_price.setText("推荐人 : "+bean.getNick_name());
				holder.tv_result_price.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						
						// The cast requires that the adapter was built with an Activity context.
						PersonalHomePageActivity3.show((Activity)context,bean.getGet_user_id(),bean.getType_id(),position,false,0);
					}
				});
				holder.tv_result_income.setText("价格: "+bean.getReal_money());
			}else{
				holder.tv_result_price.setText("价格 : "+bean.getInfo_box_price());
				holder.tv_result_price.setOnClickListener(null);
				holder.tv_result_income.setText("收入: "+bean.getTotal_money());
			}
			
		} catch (Exception e) {
			e.printStackTrace();
		}

		return view;
	}

	class ViewHolder {
		TextView tv_rc_ls;
		TextView tv_rc_date;
		TextView tv_rc_time;

		TextView tv_home_team_name;
		TextView tv_team_score;
		TextView tv_away_team_name;
		
		TextView tv_jc_yp_type;

		MarketOddView mark_odd_1;
		MarketOddView mark_odd_2;
		MarketOddView mark_odd_3;

		TextView tv_result_match;
		TextView tv_result_price;
		TextView tv_result_income;
	}
}
