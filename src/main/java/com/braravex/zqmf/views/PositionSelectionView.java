/*
 * Shows one pair of odds with a title for each side and lets the user pick the left (home) box,
 * the right (away) box, or neither, driving a price-range prompt in a TextView the caller owns.
 * setDataForview fills the labels from a SelectOddMargeBean and wires the taps. onClick forwards
 * each box tap to the registered listener, lets selectViewItem advance the selection state, then
 * refreshes adds with the four values of the tapped side's bean. Callers read the outcome through
 * getYp_type, getOid and getAdds, and clearViewSelect returns the view to the unselected state.
 */
package com.braravex.zqmf.views;

import android.app.Activity;
import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.bean.SelectOddMargeBean;
import com.braravex.zqmf.branch.util.ClutterFunction;
import com.braravex.zqmf.branch.util.Logger;
import com.braravex.zqmf.branch.util.Tools;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class PositionSelectionView extends LinearLayout implements
		View.OnClickListener {
	private TextView tv_odds_title, tv_odds_1, tv_odds_2, tv_odds_3;
	private ImageView iv_odds_1, iv_odds_3;
	private TextView tv_odds_title2;
	private LinearLayout ll_odds_1, ll_odds_3;
	private TabsViewOnClickLinstener mListener;
	private Context mContext;
	private String mRoi;
	private int mPrice;
	/**
	 * Lives outside this view; selecting a side makes it visible with the price prompt, and
	 * deselecting hides it with GONE.
	 */
	private TextView mTv_price_roi;
	private int type = 0;
	private int box_unselect = R.drawable.sendbox_unsel;
	private int box_select = R.drawable.sendbox_sel;
	private String oid = "";
	/**
	 * Holds keys o1 to o4 taken from the left or right bean of the last tapped box; onClick clears
	 * it before each refill, so it never mixes both sides.
	 */
	private Map<String, String> adds = new HashMap<>();
	private int yp_type = 0;// 0 未选 1 主 2 客
	private String refundTxt;
	private boolean isAD;// 是否是广告

	public PositionSelectionView(Context context) {
		super(context);
		mContext = context;
		initview();
	}

	public PositionSelectionView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext = context;
		initview();
	}

	/**
	 *
	 * @param context
	 * @param type
	 * @param price
	 *            价格
	 * @param roi
	 *            回报率
	 * @param tvPriceRoi
	 *            显示价格区间的TextView
	 * @param refundTxt
	 *            退款说明
	 */
	public PositionSelectionView(Context context, int type, int price,
								 String roi, TextView tvPriceRoi, String refundTxt) {
		super(context);
		mContext = context;
		this.type = type;
		mPrice = price;
		mRoi = roi;
		mTv_price_roi = tvPriceRoi;
		this.refundTxt = refundTxt;
		initview();

	}

	public PositionSelectionView(Context context, int type, int price,
								 String roi, TextView tvPriceRoi, String refundTxt, boolean isAD) {
		super(context);
		mContext = context;
		this.type = type;
		mPrice = price;
		mRoi = roi;
		mTv_price_roi = tvPriceRoi;
		this.refundTxt = refundTxt;
		this.isAD = isAD;
		initview();

	}

	private void initview() {
		View view = LayoutInflater.from(getContext()).inflate(
				R.layout.position_select_view, this, true);
		tv_odds_title = (TextView) view.findViewById(R.id.tv_odds_title);
		tv_odds_title2 = (TextView) view.findViewById(R.id.tv_odds_title2);
		tv_odds_1 = (TextView) view.findViewById(R.id.tv_odds_1);
		tv_odds_2 = (TextView) view.findViewById(R.id.tv_odds_2);
		tv_odds_3 = (TextView) view.findViewById(R.id.tv_odds_3);
		ll_odds_1 = (LinearLayout) view.findViewById(R.id.ll_odds_1);
		ll_odds_3 = (LinearLayout) view.findViewById(R.id.ll_odds_3);
		iv_odds_1 = (ImageView) view.findViewById(R.id.iv_odds_1);
		iv_odds_3 = (ImageView) view.findViewById(R.id.iv_odds_3);
		// Runs after inflation so the boxes exist, leaving both boxes unselected, yp_type at 0 and
		// oid empty.
		clearViewSelect();
	}

	SelectOddMargeBean oddsbean;

	public void setDataForview(final SelectOddMargeBean oddsbean) {
		if (oddsbean == null) {
			return;
		}
		// Kept for onClick and selectViewItem, which read the left and right beans from it for the
		// four odds values and the oid.
		this.oddsbean = oddsbean;
		try {

			String name = oddsbean.getBname(), name2 = oddsbean.getBname2();
			//广告处理
			if (isAD && !TextUtils.isEmpty(oddsbean.getLink())) {
				JSONObject object = new JSONObject(oddsbean.getLink());
				name = isAD ? object.optString("jumpText") + oddsbean.getBname() : oddsbean
						.getBname();
			}
			if (isAD && !TextUtils.isEmpty(oddsbean.getLink2())) {
				JSONObject object = new JSONObject(oddsbean.getLink2());
				name2 = isAD ? oddsbean.getBname2() + object.optString("jumpText") : oddsbean.getBname2();
			}
			tv_odds_title.setText(name);
			tv_odds_title2.setText(name2);
			// The middle label gets O3 and the right label gets O2.
			tv_odds_1.setText(oddsbean.getO1());
			tv_odds_2.setText(oddsbean.getO3());
			tv_odds_3.setText(oddsbean.getO2());

			ll_odds_1.setOnClickListener(this);
			ll_odds_3.setOnClickListener(this);
			// Titles with a non-empty link become underlined, coloured and tappable; the others
			// are drawn plain.
			setTextCheck(tv_odds_title, oddsbean.getLink());
			setTextCheck(tv_odds_title2, oddsbean.getLink2());

			setIvCharge(iv_odds_1, oddsbean.getO1Change());
			setIvCharge(iv_odds_3, oddsbean.getO2Change());

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * 设置涨跌趋势
	 *
	 */
	private void setIvCharge(ImageView imageView, String oChange) {
		// ">" shows the up icon and "<" the down icon; any other value, null included, makes the
		// icon INVISIBLE so it still keeps its space in the row.
		imageView.setVisibility(View.VISIBLE);
		if (">".equals(oChange)) {
			imageView.setImageResource(R.drawable.icon_up);
		} else if ("<".equals(oChange)) {
			imageView.setImageResource(R.drawable.icon_down);
		} else {
			imageView.setVisibility(View.INVISIBLE);

		}

	}

	private void setTextCheck(TextView tv_labe, final String link) {
		if (!TextUtils.isEmpty(link)) {
			// setFlags replaces every paint flag, which is why the else branch can remove the
			// underline by passing 0.
			tv_labe.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
			tv_labe.getPaint().setAntiAlias(true);// 抗锯齿
			tv_labe.setTextColor(getContext().getResources().getColor(
					R.color.score_time));
			tv_labe.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					// Opens the link only when isClickAllowed returns true; the casts assume
					// the context is an Activity.
					if (Tools.isClickAllowed()) {
						ClutterFunction.pageShow((Activity)mContext, link, "", 0,
								"",false);
					}
				}
			});
		} else {
			tv_labe.getPaint().setFlags(0);
			tv_labe.getPaint().setAntiAlias(true);// 抗锯齿
			tv_labe.setTextColor(getContext().getResources().getColor(
					R.color.day_content_font1));
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.tv_odds_2:
				break;
			case R.id.ll_odds_1:
				// 主
				mListener.tbonClick(R.id.tv_odds_1);
				selectViewItem(ll_odds_1, tv_odds_1.getText().toString());

				adds.clear();
				adds.put("o1", oddsbean.getLeftBean().getO1());
				adds.put("o2", oddsbean.getLeftBean().getO2());
				adds.put("o3", oddsbean.getLeftBean().getO3());
				adds.put("o4", oddsbean.getLeftBean().getO4());
				break;

			case R.id.ll_odds_3:
				// 客
				mListener.tbonClick(R.id.tv_odds_3);
				selectViewItem(ll_odds_3, tv_odds_3.getText().toString());

				adds.clear();
				adds.put("o1", oddsbean.getRightBean().getO1());
				adds.put("o2", oddsbean.getRightBean().getO2());
				adds.put("o3", oddsbean.getRightBean().getO3());
				adds.put("o4", oddsbean.getRightBean().getO4());

				break;

			default:
				break;
		}
	}

	public void selectViewItem(LinearLayout ll, String msg) {
		// Tapping the selected box turns it off (back to 0 and hides the prompt); tapping the
		// other box moves the selection. Example: state 1 with the right box tapped sets the right
		// box selected, clears the left one and gives state 2.
		if (yp_type == 0) {
			// ---------------------------------未选择状态--------------------------------------------
			ll.setBackgroundResource(box_select);
			if(ll.getId() == R.id.ll_odds_1)
				yp_type = 1;
			else
				yp_type = 2;
			setPrice_Roi(mPrice, mRoi, mTv_price_roi);
		} else if (yp_type == 1) {
			// ---------------------------------选择主--------------------------------------------
			if (ll.getId() == R.id.ll_odds_1) {
				ll.setBackgroundResource(box_unselect);
				yp_type = 0;
				mTv_price_roi.setVisibility(GONE);
			} else {
				ll.setBackgroundResource(box_select);
				ll_odds_1.setBackgroundResource(box_unselect);
				yp_type = 2;
				setPrice_Roi(mPrice, mRoi, mTv_price_roi);
			}

		} else if (yp_type == 2) {
			// ---------------------------------选择客--------------------------------------------
			if (ll.getId() == R.id.ll_odds_1) {
				ll.setBackgroundResource(box_select);
				ll_odds_3.setBackgroundResource(box_unselect);
				yp_type = 1;
				setPrice_Roi(mPrice, mRoi, mTv_price_roi);
			} else {
				ll.setBackgroundResource(box_unselect);
				yp_type = 0;
				mTv_price_roi.setVisibility(GONE);
			}

		}

		// oid follows the last tapped side whatever state results; only clearViewSelect or setOid
		// put something else in it.
		if (ll.getId() == R.id.ll_odds_1) {
			oid = oddsbean.getLeftBean().getOid();
		} else {
			oid = oddsbean.getRightBean().getOid();
		}

		Logger.i("info", "====selectViewItem=yp_type=" + yp_type + ";oid=" + oid);

	}

	/**
	 * 设置价格区间提示
	 */
	private void setPrice_Roi(int price, String roi, TextView tvPriceRoi) {

		String priceRoi;
		// The default is written back into the field, so later calls reuse it instead of testing
		// again.
		if (TextUtils.isEmpty(refundTxt)) {
			refundTxt = "收费情报箱不赢退款";
		}
		// Example: price 20 gives "价格区间:0-20魔币(" + refundTxt + ")"; a price of 0 or below gives
		// the free text with refundTxt appended directly.
		if (price > 0) {
			priceRoi = "价格区间:0-" + price + "魔币(" + refundTxt + ")";
		} else {
			priceRoi = "价格区间:免费" + refundTxt;
		}

		tvPriceRoi.setVisibility(VISIBLE);
		tvPriceRoi.setText(priceRoi);
	}

	/**
	 * 清除界面选中状态
	 */
	public void clearViewSelect() {
		// Uses the unselected drawable directly rather than box_unselect, which holds the same
		// resource.
		ll_odds_1.setBackgroundResource(R.drawable.sendbox_unsel);
		ll_odds_3.setBackgroundResource(R.drawable.sendbox_unsel);

		yp_type = 0;
		oid = "";
	}

	public int getYp_type() {
		return yp_type;
	}

	public void setYp_type(int yp_type) {
		this.yp_type = yp_type;
	}

	public String getOid() {
		return oid;
	}

	public void setOid(String oid) {
		this.oid = oid;
	}

	/**
	 * Returns the map object the view itself keeps, so a later box tap clears and refills what the
	 * caller holds.
	 */
	public Map<String, String> getAdds() {
		return adds;
	}

	public void setAdds(Map<String, String> adds) {
		this.adds = adds;
	}

	public void setTabsOnClickLinstener(TabsViewOnClickLinstener mListener) {
		this.mListener = mListener;
	}

	public static interface TabsViewOnClickLinstener {

		public void tbonClick(int id);

	}
}
