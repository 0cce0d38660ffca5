/*
 * Shows a two-sided odds row with two titles, three odds texts and up/down arrows for the outer
 * two; tapping an outer box selects that side, tapping it again clears it, and tapping the other
 * side switches over. The choice is kept in yp_type (0 none, 1 left, 2 right) together with oid
 * and adds, which the host reads through the getters. setDataForview must run before any tap,
 * since onClick reads oddsbean, and a listener must be set, since onClick calls it without a
 * check. A selection writes a price range into a TextView supplied by the longer constructors.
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

public class PositionDxqtionView extends LinearLayout implements View.OnClickListener{
    private TextView tv_odds_title;//title
	private TextView tv_odds_title2;//title
    private TextView tv_odds_1;
    private TextView tv_odds_2;
    private TextView tv_odds_3;
    private LinearLayout ll_odds_1;
    private LinearLayout ll_odds_3;
    private ImageView iv_odds_1;
    private ImageView iv_odds_3;
	/**
	 * Set only by setDataForview; onClick reads its left and right beans.
	 */
	SelectOddMargeBean oddsbean;
	private int  box_unselect=R.drawable.sendbox_unsel;
	private int  box_select=R.drawable.sendbox_sel;
	/**
	 * 0 means no side chosen, 1 the left box (ll_odds_1), 2 the right box (ll_odds_3).
	 */
	private int yp_type=0;
	private Context mContext;
	/**
	 * Refilled on each tap with o1 to o4 of the tapped side, cleared first so the two sides never
	 * mix.
	 */
	private Map<String, String> adds=new HashMap<String, String>();
	private String oid="";
	private TextView mTv_price_roi;
	private String mRoi;
	private int mPrice;
	private String refundTxt;
	private boolean isAD;
    public PositionDxqtionView(Context context) {
        super(context);
        this.mContext=context;
        initview();
    }
	/**
	 * Price, refundTxt and tv_price_roi are kept for setPrice_Roi; isAD decides whether
	 * setDataForview merges jumpText from the links into the titles.
	 */
	public PositionDxqtionView(Context context,int maxprice,int Price,
							   String Roi,TextView tv_price_roi,String refundTxt,boolean isAD) {
		super(context);
		this.mContext=context;
		this.mPrice=Price;
		this.mRoi=Roi;
		this.mTv_price_roi=tv_price_roi;
		this.refundTxt = refundTxt;
		this.isAD = isAD;
		initview();
	}

	// 默认非广告
	public PositionDxqtionView(Context context,int maxPrice,int Price,
							   String Roi,TextView tvPriceRoi,String refundTxt) {
		this(context, maxPrice, Price, Roi, tvPriceRoi, refundTxt, false);
	}

	public PositionDxqtionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext=context;
        initview();
    }


    /**
     * Ends in clearViewSelect, so a new view starts with both boxes unselected, yp_type 0 and an
     * empty oid.
     */
    private void initview(){
    	View view =LayoutInflater.from(getContext()).inflate(R.layout.position_select_view, this, true);
    	tv_odds_title= (TextView) view.findViewById(R.id.tv_odds_title);
		tv_odds_title2= (TextView) view.findViewById(R.id.tv_odds_title2);
    	tv_odds_1= (TextView) view.findViewById(R.id.tv_odds_1);
    	tv_odds_2= (TextView) view.findViewById(R.id.tv_odds_2);
    	tv_odds_3= (TextView) view.findViewById(R.id.tv_odds_3);
    	ll_odds_1= (LinearLayout) view.findViewById(R.id.ll_odds_1);
    	ll_odds_3= (LinearLayout) view.findViewById(R.id.ll_odds_3);
    	iv_odds_1= (ImageView) view.findViewById(R.id.iv_odds_1);
    	iv_odds_3= (ImageView) view.findViewById(R.id.iv_odds_3);

    	clearViewSelect();
    }

	// 有链接时标题加下划线并可点击打开链接
	private void setTextCheck(final TextView view, final String link) {
		if (!TextUtils.isEmpty(link)) {
			view.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
			view.getPaint().setAntiAlias(true);//抗锯齿
			view.setTextColor(getContext().getResources().getColor(R.color.score_time));
			view.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					// The link opens only when Tools.isClickAllowed returns true. mContext must
					// be an Activity or the cast fails.
					if (Tools.isClickAllowed()) {
						ClutterFunction.pageShow((Activity) mContext, link, "", 0, "", false);
					}
				}
			});
		} else {
			// Flags 0 removes an underline left by an earlier call when the view is reused without
			// a link.
			view.getPaint().setFlags(0); // 取消下划线
			view.getPaint().setAntiAlias(true);// 抗锯齿
			view.setTextColor(getContext().getResources().getColor(R.color.day_content_font1));
		}

	}

    
    
    
    
    
    public void  setDataForview(SelectOddMargeBean oddsbean){
    	// A null bean is ignored and leaves the earlier data and oddsbean in place.
    	if(null==oddsbean)return;
    	this.oddsbean=oddsbean;
    	try {
			String b1Name = oddsbean.getBname();
			String b2Name = oddsbean.getBname2();
			// 为广告且有链接时，带上链接里的 jumpText
			if (isAD && !TextUtils.isEmpty(oddsbean.getLink())) {
				// optString gives an empty string when jumpText is absent, so only the name shows;
				// a link that is not valid JSON throws, and the catch then skips every setter
				// after it, leaving the row's texts unchanged.
				b1Name = new JSONObject(oddsbean.getLink()).optString("jumpText")+oddsbean.getBname();
			}
			if (isAD &&!TextUtils.isEmpty(oddsbean.getLink2())) {
				// The jump text goes after the second name, while for the first it goes before.
				b2Name = oddsbean.getBname2()+new JSONObject(oddsbean.getLink2()).optString("jumpText");
			}

    		tv_odds_title.setText(b1Name);
			tv_odds_title2.setText(b2Name);
	    	// The middle text shows O3 and the right box shows O2.
	    	tv_odds_1.setText(oddsbean.getO1());
	    	tv_odds_2.setText(oddsbean.getO3());
	    	tv_odds_3.setText(oddsbean.getO2());
	    	// Only the two outer boxes get this view as click listener.
	    	ll_odds_1.setOnClickListener(this);
	    	ll_odds_3.setOnClickListener(this);

			setTextCheck(tv_odds_title, oddsbean.getLink());
			setTextCheck(tv_odds_title2, oddsbean.getLink2());

			setIvCharge(iv_odds_1, oddsbean.getO1Change());
			setIvCharge(iv_odds_3, oddsbean.getO2Change());
		} catch (Exception e) {
			e.printStackTrace();
		}

    }

	// set data charge.
	private void setIvCharge(ImageView imageView,String oChange){
		imageView.setVisibility(View.VISIBLE);
		if (">".equals(oChange)) {
			imageView.setImageResource(R.drawable.icon_up);
		}else if ("<".equals(oChange)){
			imageView.setImageResource(R.drawable.icon_down);
		}else{
			imageView.setVisibility(View.INVISIBLE);
		}
	}

	/**
	 * Notifies the listener first with the tapped side's text view id, then updates the selection,
	 * then refills adds with that side's four odds, whether the tap selected or cleared the side.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ll_odds_1:
			this.mListener.tbonClick(R.id.tv_odds_1);
			selectViewItem(ll_odds_1,tv_odds_1.getText().toString());
	    	adds.clear();
	    	adds.put("o1",oddsbean.getLeftBean().getO1());
	    	adds.put("o2",oddsbean.getLeftBean().getO2());
	    	adds.put("o3",oddsbean.getLeftBean().getO3());
	    	adds.put("o4",oddsbean.getLeftBean().getO4());
	    	
			break;
		case R.id.tv_odds_2: 
			break;
		case R.id.ll_odds_3:
			this.mListener.tbonClick(R.id.tv_odds_3);
			selectViewItem(ll_odds_3,tv_odds_3.getText().toString());
	    	adds.clear();
	    	adds.put("o1",oddsbean.getRightBean().getO1());
	    	adds.put("o2",oddsbean.getRightBean().getO2());
	    	adds.put("o3",oddsbean.getRightBean().getO3());
	    	adds.put("o4",oddsbean.getRightBean().getO4());
			break;
		default:
			break;
		}
	}

	
	
	
	/**
	 * From state 0 the tapped box is selected; tapping the selected box clears it, sets 0 and
	 * hides the price text; tapping the other box moves the selection there. With yp_type 1, a tap
	 * on the right box selects it, unselects the left and sets 2.
	 */
	private void selectViewItem(LinearLayout ll,String countFormat){
		if(yp_type==0){
			ll.setBackgroundResource(box_select);
			if(ll.getId()==R.id.ll_odds_1){
				yp_type=1;
			}else{
				yp_type=2;
			}
			setPrice_Roi(this.mPrice,this.mRoi,this.mTv_price_roi);
		}else if(yp_type==1){
			if(ll.getId()==R.id.ll_odds_1){
				ll.setBackgroundResource(box_unselect);
				yp_type=0;
				mTv_price_roi.setVisibility(GONE);
			}else{
				ll.setBackgroundResource(box_select);
				ll_odds_1.setBackgroundResource(box_unselect);
				yp_type=2;
				setPrice_Roi(this.mPrice,this.mRoi,this.mTv_price_roi);
			}
		}else if(yp_type==2){
			if(ll.getId()==R.id.ll_odds_1){
				ll.setBackgroundResource(box_select);
				ll_odds_3.setBackgroundResource(box_unselect);
				yp_type=1;
				setPrice_Roi(this.mPrice,this.mRoi,this.mTv_price_roi);
			}else{
				ll.setBackgroundResource(box_unselect);
				yp_type=0;
				mTv_price_roi.setVisibility(GONE);
			}
		}
		
		// Runs on every tap, so after a side is cleared oid still holds that side's id while
		// yp_type is 0.
		if(ll.getId()==R.id.ll_odds_1){
			oid=oddsbean.getLeftBean().getOid();
		}else{
			oid=oddsbean.getRightBean().getOid();
		}
		Logger.i("info","====selectViewItem=yp_type="+yp_type+";oid="+oid);
	}

	/**
	 * 设置 价格区间
	 * **/
	private void setPrice_Roi(int mPrice,String roi,TextView tv_price_roi){
		if(TextUtils.isEmpty(refundTxt))refundTxt="收费情报箱不赢退款";
		String priceContent = mPrice > 0 ? "价格区间:0-" + mPrice+"魔币("+refundTxt+")"
				: "价格区间:免费"+refundTxt;
		tv_price_roi.setVisibility(VISIBLE);
		tv_price_roi.setText(priceContent);
	}

	/**
	 * Resets boxes, yp_type and oid only; adds and the price TextView keep their last state.
	 */
	public void clearViewSelect(){
		ll_odds_1.setBackgroundResource(box_unselect);
		ll_odds_3.setBackgroundResource(box_unselect);
		yp_type=0;
		oid="";
	}
	public int getYp_type() {
		return yp_type;
	}
	/**
	 * Changes the number only; box backgrounds are not updated to match.
	 */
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
	 * Returns the map itself, which onClick clears and refills, so the caller sees later taps
	 * unless setAdds replaces it.
	 */
	public Map<String, String> getAdds() {
		return adds;
	}
	public void setAdds(Map<String, String> adds) {
		this.adds = adds;
	}
	
	

	private ViewOnClickLinstener mListener;

	public void setviewOnClickLinstener(ViewOnClickLinstener mListener) {
		this.mListener = mListener;
	}

	/**
	 * tbonClick receives R.id.tv_odds_1 or R.id.tv_odds_3, a view id, to tell which side was
	 * tapped.
	 */
	public interface ViewOnClickLinstener {
		public void tbonClick(int postion);
	}
	
	
}
