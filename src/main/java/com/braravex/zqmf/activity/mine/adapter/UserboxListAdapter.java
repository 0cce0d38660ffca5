/*
 * Lists a user's latest boxes (picks), one row per Latest_boxBean, using a recycled ViewHolder.
 * Each row shows the league, kick-off time, the teams with the score or "VS", and the praise and
 * disdain counts. Its middle section depends on box_type: 2 takes one branch and every other value
 * the other. Within each branch, match_status decides between showing the elapsed time (1) and the
 * odds and result (2). A final price block shows "免费" or the price in 魔币, struck through once the
 * match status is 2.
 */
package com.braravex.zqmf.activity.mine.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.bean.PagerHomeUserBean;
import com.braravex.zqmf.branch.util.PersonSharePreference;
import com.braravex.zqmf.branch.util.Tools;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class UserboxListAdapter extends BaseAdapter {
	
	private LayoutInflater inflater;
	private ArrayList<PagerHomeUserBean.Latest_boxBean> latest_boxBean;

	private long now_time;
	/**
	 * Formats odds to two decimals, so 1.5 shows as "1.50".
	 */
	DecimalFormat df = new DecimalFormat("#0.00");
	private Context mContext;

	public UserboxListAdapter(Context context) {
		mContext = context;
		inflater = LayoutInflater.from(context);
		latest_boxBean = new ArrayList<>();
	}

	/**
	 * The list is kept by reference, and a null list makes getCount return 0.
	 */
	public void setList(ArrayList<PagerHomeUserBean.Latest_boxBean> list, long nowtime) {
		latest_boxBean = list;
		now_time = nowtime;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		if (latest_boxBean == null){
			return 0;
		}
			
		return latest_boxBean.size();
	}

	@Override
	public Object getItem(int position) {
		return latest_boxBean.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@SuppressLint("ResourceAsColor")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			holder = new ViewHolder();

			// The row is inflated without a parent, so the root layout parameters from the XML are
			// dropped.
			convertView = inflater.inflate(R.layout.home_page_new_item, null);
			holder.tv_match_time = (TextView) convertView.findViewById(R.id.tv_match_time);
			holder.tv_match_mes = (TextView) convertView.findViewById(R.id.tv_match_mes);
			holder.tv_match_ls = (TextView) convertView.findViewById(R.id.tv_match_ls);
			holder.tv_team_name = (TextView) convertView.findViewById(R.id.tv_team_name);
			holder.tv_recommend_name = (TextView) convertView.findViewById(R.id.tv_recommend_name);
			holder.tv_recommend_price = (TextView) convertView.findViewById(R.id.tv_recommend_price);
			holder.tv_time = (TextView) convertView.findViewById(R.id.tv_time);
			holder.tv_price_dw = (TextView) convertView.findViewById(R.id.tv_price_dw);
			holder.tv_match_result = (TextView) convertView.findViewById(R.id.tv_match_result);
			holder.tv_price_time_over = (TextView) convertView.findViewById(R.id.tv_price_time_over);
			holder.tv_praise = (TextView) convertView.findViewById(R.id.tv_praise);
			holder.tv_disdain = (TextView) convertView.findViewById(R.id.tv_disdain);
			holder.tv_sp_title = (TextView) convertView.findViewById(R.id.tv_sp_title);
			holder.tv_sp = (TextView) convertView.findViewById(R.id.tv_sp);
			holder.tv_mcup = (TextView) convertView.findViewById(R.id.tv_mcup);
			holder.iv_essence = (ImageView) convertView.findViewById(R.id.iv_essence);
			convertView.setTag(holder);

		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		
		PagerHomeUserBean.Latest_boxBean mMatchInfoBean = latest_boxBean.get(position);
		
		if ("2".equals(mMatchInfoBean.getIs_screen())){
			holder.iv_essence.setVisibility(View.VISIBLE);
		}else{
			holder.iv_essence.setVisibility(View.INVISIBLE);
		}

		holder.tv_match_ls.setText(mMatchInfoBean.getLeague_name());// 联赛

		holder.tv_match_time.setText(Tools.getStringToStr(mMatchInfoBean.getMatch_time(),"yyyy-MM-dd HH:mm:ss","HH:mm"));// 比赛时间
		
		//比分
		String score = "";
		try {
			score = "  "+mMatchInfoBean.getMatch_score()+"  ";
			if (TextUtils.isEmpty(mMatchInfoBean.getMatch_score())){
				score = " VS ";
			}
		} catch (Exception e) {
		}
		
		String home_name = mMatchInfoBean.getHome_name();
		String away_name = mMatchInfoBean.getAway_name();
		holder.tv_team_name.setText(home_name+score+away_name);
		
		holder.tv_praise.setText(mMatchInfoBean.getTop_num());

		holder.tv_disdain.setText(mMatchInfoBean.getStep_num());

		// A box_type of 2 uses the MM-dd match date and the stored yp label. Other statuses (not 1
		// or 2) set none of the views below, so those views keep what the recycled row last
		// showed.
		if (mMatchInfoBean.getBox_type() == 2) {
			if (mMatchInfoBean.getBox_type() == 1) {
				
			}else{
				holder.tv_match_mes.setText(Tools.getStringToStr(mMatchInfoBean.getMatch_time(), "yyyy-MM-dd HH:mm:ss", "MM-dd"));// 比赛日期
				holder.tv_recommend_name.setText(PersonSharePreference.getStringMes(PersonSharePreference.yp)+":");
				holder.tv_mcup.setText(mMatchInfoBean.getOt());
				// Status 1 hides the odds, shows the time text built from create_time and hides
				// the result.
				if (1 == mMatchInfoBean.getMatch_status()) {
					holder.tv_sp_title.setVisibility(View.GONE);
					holder.tv_sp.setVisibility(View.GONE);
					holder.tv_time.setVisibility(View.VISIBLE);
					holder.tv_time.setText(Tools.CountTime(mMatchInfoBean.getCreate_time()));
					holder.tv_match_result.setVisibility(View.GONE);
				} else if (2 == mMatchInfoBean.getMatch_status()) {
					holder.tv_sp_title.setVisibility(View.VISIBLE);
					holder.tv_sp.setVisibility(View.VISIBLE);
					holder.tv_sp_title.setText("指数：");
					holder.tv_sp.setText(df.format(mMatchInfoBean.getOdds()));
					holder.tv_time.setVisibility(View.GONE);
					// The result is first made INVISIBLE so it keeps its space, then shown unless
					// it is "未处理". "输" is drawn in common_line_color, "走" in person_zou_color, and
					// anything else in red. getResult must not be null here.
					holder.tv_match_result.setVisibility(View.INVISIBLE);
					if (!mMatchInfoBean.getResult().equals("未处理")) {
						holder.tv_match_result.setVisibility(View.VISIBLE);
						if ("输".equals(mMatchInfoBean.getResult())) {
							holder.tv_match_result.setTextColor(mContext.getResources().getColor(R.color.common_line_color));
						} else if ("走".equals(mMatchInfoBean.getResult())) {
							holder.tv_match_result.setTextColor(mContext.getResources().getColor(R.color.person_zou_color));
						} else {
							holder.tv_match_result.setTextColor(mContext.getResources().getColor(R.color.red));
						}
						
						holder.tv_match_result.setText(mMatchInfoBean.getResult());
					} else {
						holder.tv_match_result.setText("");
					}
				}
			}
		} else {
			// Every box_type except 2 uses the jc weekday text and the jc label. Box types 0 and 1
			// show as "单选" and "双选"; any other value shows the formatted odds. That text appears
			// only while the status is 1, and status 2 shows ot and the odds labelled "奖金：".
			holder.tv_match_mes.setText(mMatchInfoBean.getJc_weekday());
			holder.tv_recommend_name.setText(PersonSharePreference.getStringMes(PersonSharePreference.jc)+":");
			String temp_sp = "";
			if (0 == mMatchInfoBean.getBox_type()) {
				temp_sp = "单选";
			} else if (1 == mMatchInfoBean.getBox_type()) {
				temp_sp = "双选";
			} else {
				temp_sp = df.format(mMatchInfoBean.getOdds());
			}
			if (1 == mMatchInfoBean.getMatch_status()) {
				holder.tv_mcup.setText(temp_sp);
				holder.tv_sp_title.setVisibility(View.GONE);
				holder.tv_sp.setVisibility(View.GONE);
				holder.tv_time.setVisibility(View.VISIBLE);
				holder.tv_time.setText(Tools.CountTime(mMatchInfoBean.getCreate_time()));
				holder.tv_match_result.setVisibility(View.GONE);
			} else if (2 == mMatchInfoBean.getMatch_status()) {
				holder.tv_mcup.setText(mMatchInfoBean.getOt());
				holder.tv_sp_title.setVisibility(View.VISIBLE);
				holder.tv_sp.setVisibility(View.VISIBLE);
				holder.tv_sp_title.setText("奖金：");
				holder.tv_sp.setText(df.format(mMatchInfoBean.getOdds()));
				holder.tv_time.setVisibility(View.GONE);
				holder.tv_match_result.setVisibility(View.INVISIBLE);
				if (!mMatchInfoBean.getResult().equals("未处理")) {
					holder.tv_match_result.setVisibility(View.VISIBLE);
					if ("输".equals(mMatchInfoBean.getResult())) {
						holder.tv_match_result.setTextColor(mContext.getResources().getColor(R.color.common_line_color));
					} else if ("走".equals(mMatchInfoBean.getResult())) {
						holder.tv_match_result.setTextColor(mContext.getResources().getColor(R.color.person_zou_color));
					} else {
						holder.tv_match_result.setTextColor(mContext.getResources().getColor(R.color.red));
					}
					
					holder.tv_match_result.setText(mMatchInfoBean.getResult());
				} else {
					holder.tv_match_result.setText("");
				}
			}
		}

		// Only the exact strings "0" and "0.00" count as free, so a value like "0.0" takes the
		// paid path. getMoney must not be null.
		if (mMatchInfoBean.getMoney().equals("0") || mMatchInfoBean.getMoney().equals("0.00")) {
			holder.tv_recommend_price.setVisibility(View.VISIBLE);
			holder.tv_recommend_price.setText("免费");
			holder.tv_price_dw.setVisibility(View.GONE);
			holder.tv_price_time_over.setVisibility(View.GONE);
		} else {
			// A paid box whose match status is 2 shows "免费" next to the old price, for example "8
			// 魔币", drawn with a strike-through line.
			if (mMatchInfoBean.getMatch_status() == 2) {
				holder.tv_recommend_price.setVisibility(View.GONE);
				holder.tv_price_time_over.setVisibility(View.VISIBLE);
				holder.tv_price_time_over.setText("免费");
				holder.tv_price_dw.setVisibility(View.VISIBLE);
				holder.tv_price_dw.setText(mMatchInfoBean.getMoney() + " 魔币");
				// 中划线
				holder.tv_price_dw.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
			} else {
				holder.tv_recommend_price.setVisibility(View.VISIBLE);
				holder.tv_recommend_price.setText("" + mMatchInfoBean.getMoney());
				holder.tv_price_time_over.setVisibility(View.GONE);
				holder.tv_price_dw.setVisibility(View.VISIBLE);
				holder.tv_price_dw.setText("魔币");
				// setFlags replaces the whole flag set, so setting it to 0 clears any
				// strike-through left on a recycled row from a status-2 item.
				holder.tv_price_dw.getPaint().setFlags(0);
			}
		}

		return convertView;
	}

	class ViewHolder {

		TextView tv_match_time;// 比赛时间
		TextView tv_match_mes;

		TextView tv_match_ls;// 联赛
		TextView tv_team_name;
		TextView tv_recommend_name;
		TextView tv_mcup;

		TextView tv_sp_title;
		TextView tv_sp;
		TextView tv_match_result;
		TextView tv_recommend_price;
		TextView tv_time;
		TextView tv_price_time_over;
		TextView tv_price_dw;
		TextView tv_praise;
		TextView tv_disdain;
		ImageView iv_essence;
	}

}
