/*
 * Renders a tappable odds row whose content depends on a reader count. If the count is positive,
 * the row shows the number plus a label for the odds type and opens OddsReadNewActivity on tap.
 * Otherwise it shows a fallback message and opens AllOddsDetailActivity with that type's list. The
 * type is 0 for European, 1 for Asian, and any other value for goal totals. setViewData is the
 * entry point, and every click listener it installs on rl_read_odds replaces the previous one.
 * Both targets cast the context to Activity, so this view has to be inflated with an Activity
 * context.
 */
package com.braravex.zqmf.activity.score.odds;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.score.OddsReadNewActivity;
import com.braravex.zqmf.activity.score.bean.AsianBean;
import com.braravex.zqmf.activity.score.bean.EuropeBean;
import com.braravex.zqmf.activity.score.bean.SizeBean;
import com.braravex.zqmf.branch.util.StrUtil;

import java.util.ArrayList;

public class OddsReadNumberView extends LinearLayout implements View.OnClickListener {

	private String number;
	private int type;
	private RelativeLayout rl_read_odds;
	private TextView tv_odds_number_1;
	private TextView tv_person_number;
	private TextView tv_odds_number_3;
	private MyViewOnClickLinstener mListener;
	private Context mContext;
	private ImageView iv_img_arrow;

	public OddsReadNumberView(Context context) {
		super(context);
		mContext = context;
		initview();
	}

	public OddsReadNumberView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext = context;
		initview();
	}

	/**
	 * With attachToRoot set to true, the inflated layout is attached to this view and inflate
	 * returns this. The later lookups therefore search this view's own children.
	 */
	private void initview() {
		View view = LayoutInflater.from(getContext()).inflate(
				R.layout.odds_read_number_view, this, true);
		rl_read_odds = (RelativeLayout) view.findViewById(R.id.rl_read_odds);
		tv_odds_number_1 = (TextView) view
				.findViewById(R.id.tv_odds_number_1);
		tv_person_number = (TextView) view
				.findViewById(R.id.tv_person_number);
		tv_odds_number_3 = (TextView) view
				.findViewById(R.id.tv_odds_number_3);
		iv_img_arrow = (ImageView) view.findViewById(R.id.iv_img_arrow);
	}

	/**
	 * The count is parsed with StrUtil.toInt. For example, "12" with type 1 shows "12" followed by
	 * the Asian label. "0", or any string that toInt maps to 0 or less, takes the fallback branch
	 * instead.
	 */
	public void setViewData(final int type, final String number,
			final String matchId, final long matchTime,
			final ArrayList<EuropeBean> europeBaseList,
			final ArrayList<AsianBean> asianBaseList,
			final ArrayList<SizeBean> sizeBaseList, final String open_status) {
		this.type = type;
		this.number = number;
		if (StrUtil.toInt(number) > 0) {

			String string;
			if (type == 0) {
				string = mContext.getString(R.string.str_mes_odds_op);
			} else {
				// Any type other than 0 or 1 gets the goal-totals label, and the same rule applies
				// in the click mapping and in the fallback branch.
				string = (type == 1) ? mContext
						.getString(R.string.str_mes_odds_yp) : mContext
						.getString(R.string.str_mes_odds_jqs);
			}

			tv_odds_number_1.setVisibility(View.VISIBLE);
			tv_person_number.setVisibility(View.VISIBLE);
			tv_odds_number_3.setVisibility(View.VISIBLE);
			tv_person_number.setText(number);
			tv_odds_number_3.setText(string);
			rl_read_odds.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					// The type code sent to OddsReadNewActivity is "0" for European, "5" for Asian
					// and "4" for everything else.
					String leixing = "";
					if (type == 0) {
						// 欧赔
						leixing = "0";
					} else if (type == 1) {
						// 亚盘
						leixing = "5";
					} else {
						leixing = "4";
					}
					OddsReadNewActivity.show((Activity) getContext(), matchId,
							leixing, matchTime, open_status);
				}
			});
		} else {
			// When the matching list is null, the method returns after setting the fallback text.
			// Any click listener installed by an earlier call then stays on rl_read_odds.
			setDefaultMes();
			if (type == 0) {
				// 欧赔
				if (europeBaseList == null) {
					return;
				}
				setOpListener(matchTime, matchId, europeBaseList, open_status);
			} else if (type == 1) {
				// 亚盘
				if (asianBaseList == null) {
					return;
				}
				setyYpListener(matchTime, matchId, asianBaseList, open_status);
			} else {
				if (sizeBaseList == null) {
					return;
				}
				setDxqListener(matchTime, matchId, sizeBaseList, open_status);
			}
		}
	}

	/**
	 * Each of the three helpers calls a different overload of AllOddsDetailActivity.show. The
	 * overloads are told apart by where the list and the int appear in the argument order, so
	 * reordering the arguments can select a different overload.
	 */
	public void setOpListener(final long matchTime, final String matchId,
			final ArrayList<EuropeBean> list, final String open_status) {
		rl_read_odds.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				AllOddsDetailActivity.show((Activity) getContext(), list, 0,
						matchTime, matchId, open_status, false, 0);
			}
		});
	}

	public void setyYpListener(final long matchTime, final String matchId,
			final ArrayList<AsianBean> list, final String open_status) {
		rl_read_odds.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				AllOddsDetailActivity.show((Activity) getContext(), 1, list,
						matchTime, matchId, open_status, false, 0);
			}
		});
	}

	public void setDxqListener(final long matchTime, final String matchId,
			final ArrayList<SizeBean> list, final String open_status) {
		rl_read_odds.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				AllOddsDetailActivity.show((Activity) getContext(), 2,
						matchTime, list, matchId, open_status, false, 0);
			}
		});
	}

	/**
	 * The count views are hidden, and only the third text view stays visible, showing the fallback
	 * message.
	 */
	private void setDefaultMes() {
		tv_odds_number_1.setVisibility(View.GONE);
		tv_person_number.setVisibility(View.GONE);
		tv_odds_number_3.setVisibility(View.VISIBLE);
		tv_odds_number_3.setText(mContext
				.getString(R.string.str_mes_odds_other));
	}

	/**
	 * The switch has only a default branch, so any click routed here does nothing.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		default:
			break;
		}
	}

	public void setmListener(MyViewOnClickLinstener listener) {
		this.mListener = listener;
	}

	public interface MyViewOnClickLinstener {
		public void onClick(int index);
	}
}
