/*
 * Shows one bookmaker row of European odds by inflating a row layout into this RelativeLayout and
 * filling it from an EuropeBean. The constructors store the context before inflating, since
 * inflation and later colour and drawable lookups use it. setDataForView writes the three initial
 * odds and three rates, then passes the immediate values through compareValue and compareValue2,
 * which mark a rise or fall with an arrow and a colour. Tapping the row flips the bean's isDraw
 * flag and its icon, then passes the row position to a Handler.
 */
package com.braravex.zqmf.activity.magic.childview;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.score.bean.EuropeBean;
import com.braravex.zqmf.branch.util.ClutterFunction;
import com.braravex.zqmf.branch.util.Logger;
import com.braravex.zqmf.branch.util.StrUtil;

/**
 * 欧赔公司头
 * 
 */
public class OddsCompanyView extends RelativeLayout
{

	TextView name,text1,text2,text3,text4,text5,text6,text7,text8,text9,text10,text11,text12;
	ImageView changeImg,iv_company_item;
	RelativeLayout layout1;
	private Context context;

	public OddsCompanyView(Context context)
	{
		super(context);
		this.context=context;
		initView();
	}

	public OddsCompanyView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		this.context=context;
		initView();
	}

	private void initView()
	{
		LayoutInflater factory=LayoutInflater.from(context);
		// Attaching to this view makes the inflated layout this view's content, so the lookups
		// below find its children.
		View view=factory.inflate(R.layout.europe_odds_view_title2, this, true);
		name=(TextView)view.findViewById(R.id.name);

		text1=(TextView)view.findViewById(R.id.text1);
		text2=(TextView)view.findViewById(R.id.text2);
		text3=(TextView)view.findViewById(R.id.text3);
		text4=(TextView)view.findViewById(R.id.text4);
		text5=(TextView)view.findViewById(R.id.text5);
		text6=(TextView)view.findViewById(R.id.text6);
		text7=(TextView)view.findViewById(R.id.text7);
		text8=(TextView)view.findViewById(R.id.text8);
		text9=(TextView)view.findViewById(R.id.text9);
		text10=(TextView)view.findViewById(R.id.text10);
		text11=(TextView)view.findViewById(R.id.text11);
		text12=(TextView)view.findViewById(R.id.text12);
		changeImg=(ImageView)view.findViewById(R.id.change_img);
		layout1=(RelativeLayout)view.findViewById(R.id.layout1);
		iv_company_item=(ImageView) view.findViewById(R.id.iv_company_item);
	}

	/** 设置数据 */
	public void setDataForView(final EuropeBean bean,Handler handler,int position)
	{
		Logger.i("info", "=========================setDataForView="+position+"====isDraw="+bean.isDraw());
		// Each call replaces the previous listener, so a tap always toggles the bean passed in
		// last.
		layout1.setOnClickListener(new OnClickListener()
		{

			@Override
			public void onClick(View view)
			{
				Message message=new Message();
				message.what=position;
				Logger.i("info", "=========================setDataForView="+position+"====isDraw="+bean.isDraw());
				// Flag and icon flip together: isDraw true becomes false and shows select02, the
				// same mapping applied when binding below.
				if(bean.isDraw() == true)
				{
					changeImg.setImageResource(R.drawable.select02);
					bean.setDraw(false);
				}
				else
				{
					changeImg.setImageResource(R.drawable.select01);
					bean.setDraw(true);
				}
				// dispatchMessage calls the handler at once on this thread rather than queueing
				// the message; message.what carries the row position.
				handler.dispatchMessage(message);
			}
		});

		// Sets the icon from the flag so a reused view shows this bean's state, not the previous
		// one's.
		if(bean.isDraw() == true)
		{
			changeImg.setImageResource(R.drawable.select01);
		}
		else
		{
			changeImg.setImageResource(R.drawable.select02);
		}

		/** 设置公司名 */
		name.setText(bean.getCompany());
		name.setTextColor(StrUtil.strToColor(bean.getColor()));

		EuropeBean.ChildBean tempChild;
		/** 初赔赔率 */
		tempChild=bean.getInitial();
		float value1=tempChild.getO1();
		// %.2f follows the default locale, so 1.5 shows as "1.50", or with a comma as the decimal
		// mark.
		text1.setText(""+String.format("%.2f", value1));

		float value2=tempChild.getO2();
		text2.setText(""+String.format("%.2f", value2));

		float value3=tempChild.getO3();
		text3.setText(""+String.format("%.2f", value3));

		/** 设置返还率 */
		int rate=Math.round(tempChild.getO4());
		text4.setText(rate+"%");

		rate=Math.round(tempChild.getO5());
		text5.setText(rate+"%");

		rate=Math.round(tempChild.getO6());
		text6.setText(rate+"%");

		/** 即时赔率 */
		EuropeBean.ChildBean tempChild2=bean.getImmediate();

		/** 胜平负 */
		compareValue(tempChild.getO1(), tempChild2.getO1(), text7,false);
		compareValue(tempChild.getO2(), tempChild2.getO2(), text8,false);
		compareValue(tempChild.getO3(), tempChild2.getO3(), text9,false);
		compareValue2(tempChild.getO4(), tempChild2.getO4(), text10,true);
		compareValue2(tempChild.getO5(), tempChild2.getO5(), text11,true);
		compareValue2(tempChild.getO6(), tempChild2.getO6(), text12,true);
		
		// The else branch hides the jump icon again if this view showed one for an earlier bean.
		if (StrUtil.isNotEmpty(bean.getHref()))
		{
			iv_company_item.setVisibility(VISIBLE);
			iv_company_item.setOnClickListener(new OnClickListener()
			{
				
				@Override
				public void onClick(View v) {
					// The cast requires the view's context to be an Activity.
					ClutterFunction.pageShow((Activity) context, bean.getHref(),"",0,"");
				}
			});
		}else
		{
			iv_company_item.setVisibility(GONE);
		}
	}

	/**
	 * Example: initial 2.10 and immediate 2.35 give "2.35" in red with the up icon; a fall to 1.95
	 * gives green with the down icon; equal values clear the icon and use the unfocused tab
	 * colour.
	 */
	private void compareValue(float oldV,float newV,TextView tv,boolean isRate)
	{
		if(oldV == newV)
		{
			if(isRate)
			tv.setText(newV+"%");
			else
			tv.setText(""+String.format("%.2f", newV));
				tv.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
				tv.setTextColor(context.getResources().getColor(R.color.tabs_unfocus_color));
		}
		else if(oldV < newV)
		{
			if(isRate)
			tv.setText(newV+"%");
			else
			tv.setText(""+String.format("%.2f", newV));
				tv.setCompoundDrawablesWithIntrinsicBounds(null, null, context.getResources().getDrawable(R.drawable.icon_up), null);
				tv.setTextColor(context.getResources().getColor(R.color.red));
		}
		else
		{
			if(isRate)
			tv.setText(newV+"%");
			else
			tv.setText(""+String.format("%.2f", newV));
				tv.setCompoundDrawablesWithIntrinsicBounds(null, null, context.getResources().getDrawable(R.drawable.icon_down), null);
				tv.setTextColor(context.getResources().getColor(R.color.odds_green));
		}
	}
	
	/**
	 * Raw floats are compared but the rounded value is shown, so a change from 93.2 to 93.4 reads
	 * "93%" with a red up arrow; with isRate false the raw float is printed with a percent sign.
	 */
	private void compareValue2(float oldV,float newV,TextView tv,boolean isRate)
	{
		if(oldV == newV)
		{
			if(isRate)
			tv.setText(Math.round(newV)+"%");
			else
			tv.setText(newV+"%");
				tv.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
				tv.setTextColor(context.getResources().getColor(R.color.tabs_unfocus_color));
		}
		else if(oldV < newV)
		{
			if(isRate)
			tv.setText(Math.round(newV)+"%");
			else
			tv.setText(newV+"%");
				tv.setCompoundDrawablesWithIntrinsicBounds(null, null, context.getResources().getDrawable(R.drawable.icon_up), null);
				tv.setTextColor(context.getResources().getColor(R.color.red));
		}
		else
		{
			if(isRate)
			tv.setText(Math.round(newV)+"%");
			else
			tv.setText(newV+"%");
				tv.setCompoundDrawablesWithIntrinsicBounds(null, null, context.getResources().getDrawable(R.drawable.icon_down), null);
				tv.setTextColor(context.getResources().getColor(R.color.odds_green));
		}
	}
}
