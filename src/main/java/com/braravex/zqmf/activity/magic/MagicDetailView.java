/*
 * Shows one match's analysis once the user is logged in: it inflates magic_detail_view into itself
 * and fills the sub-views from a DetailBean and from JSON that the host passes to the setter
 * methods. Content is hidden behind a login button when PersonSharePreference reports no login at
 * construction; a LoginActivity success, contentLayoutVisible or setViewIsShow reveals it. Each
 * JSON array element is read with a new Jackson ObjectMapper, and the first failing element ends
 * that loop while keeping the children already added. setImageView has to run before
 * initDetailFun, because the voice icon is only updated when one is set.
 */
package com.braravex.zqmf.activity.magic;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.LoginActivity;
import com.braravex.zqmf.activity.circle.IntelligenceDetailVoteView;
import com.braravex.zqmf.activity.circle.bean.IntelligenceDetailBean;
import com.braravex.zqmf.activity.magic.bean.DetailBean;
import com.braravex.zqmf.activity.magic.bean.ExpertBean;
import com.braravex.zqmf.activity.magic.bean.InfoBean;
import com.braravex.zqmf.activity.magic.bean.LeiCanBean;
import com.braravex.zqmf.activity.magic.bean.OddsBean;
import com.braravex.zqmf.branch.util.PersonSharePreference;
import com.braravex.zqmf.branch.util.StrUtil;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Implements OnClickListener only for loginBtn; onClick ignores every other view.
 */
public class MagicDetailView extends LinearLayout implements View.OnClickListener{
	private MagicPointView magicpointview;
	private LCSDView lcsdView;//泊松指数
	private LCSDView mflcView;//魔方雷参
	private LCSDView fxsxsView;
	private LinearLayout expertLayout;
	private View v_magic_support;
	private LinearLayout layout1;//魔方支持
	private View leftView;
	private View rightView;
	private TextView tv_gaosi;
	private TextView tv_gaosileft;
	private TextView detailText;
	private LinearLayout detailBg;
	private int flag = 0;

	/**
	 * match_id and support_title hold the id and title of the last vote parsed by setViewVote, and
	 * endTime holds its end-time argument.
	 */
	private String match_id;
	private String support_title;
	private String endTime;
	/**
	 * Stored by setMagicPointViewFun and not read anywhere in this class.
	 */
	private String Mymatch_id;
	
	private IntelligenceDetailVoteView intelDetailVote;
	private LinearLayout contentLayout;//整个页面的布局 是否显示 
	private TextView loginBtn;//立即登录的button;
	
	private Context context;//上下文对象
	
	public MagicDetailView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		initview(context);
	}
	public MagicDetailView(Context context) {
		super(context);
		this.context = context;
		initview(context);
	}
	
	private void initview(Context context){
		// attachToRoot is true, so the layout's children go into this LinearLayout and the lookups
		// below work on this view.
		View v = LayoutInflater.from(context).inflate(R.layout.magic_detail_view, this,true);
		layout1 = (LinearLayout)v.findViewById(R.id.layout1);
		magicpointview = (MagicPointView) v.findViewById(R.id.magicpointview);
		lcsdView = (LCSDView) v.findViewById(R.id.lcsd_view);
		mflcView = (LCSDView) v.findViewById(R.id.mflc_view);
		fxsxsView = (LCSDView) v.findViewById(R.id.fxsxs_view);
		expertLayout =(LinearLayout)v.findViewById(R.id.expert_layout);
		leftView = v.findViewById(R.id.left_view);
		rightView = v.findViewById(R.id.right_view);
		
	    contentLayout = (LinearLayout) v.findViewById(R.id.content_layout);
	    loginBtn = (TextView) v.findViewById(R.id.login_btn);
	    intelDetailVote=(IntelligenceDetailVoteView) v.findViewById(R.id.intelDetailVote);
	    v_magic_support = v.findViewById(R.id.v_magic_support);
	  
	    // Login state is read only once, here; later changes must go through contentLayoutVisible,
	    // setViewIsShow or the login button.
	    if(!PersonSharePreference.isLogInState(context)){
	    	contentLayout.setVisibility(View.GONE);
	    	loginBtn.setVisibility(View.VISIBLE);
	    	loginBtn.setOnClickListener(this);
	    }else {
	    	contentLayout.setVisibility(View.VISIBLE);
	    	loginBtn.setVisibility(View.GONE);
		}
	}
	
	/**
	 * Fills team names, win shares and the expert reason, using the Gaussian index when its away
	 * title is set and the plain home/away favourite fields otherwise.
	 */
	public void initDetailFun(DetailBean detailBean){
		
		tv_gaosi = (TextView) findViewById(R.id.tv_gaosi);
		tv_gaosileft = (TextView) findViewById(R.id.tv_gaosileft);
		//队伍名称
		((TextView)this.findViewById(R.id.left_name1)).setText(detailBean.getHome_name());
		((TextView)this.findViewById(R.id.right_name1)).setText(detailBean.getAway_name());
		
		strVoice = detailBean.getVoice_content();
		// With no voice content the icon is hidden; the AnimationDrawable resource is set as a
		// background, and nothing here starts it.
		if(strVoice == null || strVoice.equals("")){         
			if(imageView != null){
				imageView.setImageResource(R.drawable.magic_voice3);
				imageView.setVisibility(View.GONE);
			}
		}else{
			if(imageView != null){
				imageView.setBackgroundResource(R.drawable.anim_voice);
				imageView.setVisibility(View.VISIBLE);
			}
		}
		
		// An empty Gaussian away title selects the basic fields, which are already percentage
		// strings such as "60".
		if(TextUtils.isEmpty(detailBean.getGaussian_index().getAway_title())){
			
			//分别得到两队获胜的概率
			((TextView)this.findViewById(R.id.left_count)).setText(detailBean.getHome_fav());
			
			((TextView)this.findViewById(R.id.left_result)).setText(detailBean.getHome_result());
			((TextView)this.findViewById(R.id.right_count)).setText(detailBean.getAway_fav());
			
			((TextView)this.findViewById(R.id.right_result)).setText(detailBean.getAway_result());
			
		    detailText = (TextView) this.findViewById(R.id.detail_text);
			detailText.setText(detailBean.getExpert_reason());
			// The text stays INVISIBLE until its first layout pass, so its measured height can be
			// copied to the background layout before it shows.
			detailText.setVisibility(View.INVISIBLE);
			detailBg = (LinearLayout) findViewById(R.id.detail_bg_layout);
			
			detailText.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener(){

				@Override
				public void onGlobalLayout() {
					// The listener removes itself at once, so the height copy runs only after the
					// first layout.
					detailText.getViewTreeObserver().removeGlobalOnLayoutListener(this);
					 ViewGroup.LayoutParams para = detailBg.getLayoutParams();
					 para.height = detailText.getHeight();
					 detailText.setVisibility(View.VISIBLE);
					 detailBg.setLayoutParams(para);
				}
				
			});
			
			//指数比例View的高度逻辑
			int left =StrUtil.toInt(detailBean.getHome_fav());
			// Both sides add up to 100; StrUtil.toInt turns home_fav into the left share.
			int right = 100 - left;
		
			ViewGroup.LayoutParams lvp=leftView.getLayoutParams();
			ViewGroup.LayoutParams rvp=rightView.getLayoutParams();
			// leftView's layout height is taken as the full bar height, so it must be a fixed
			// pixel size rather than MATCH_PARENT or WRAP_CONTENT; the larger share keeps it and
			// the smaller is scaled. With height 200 and left 60: right 40, so the right bar
			// becomes 200/60*40 = 133. With left 30: right 70, so the left bar becomes 200/70*30 =
			// 85. At 50 neither bar changes. A second call reads leftView's height as the earlier
			// call left it.
			float height=lvp.height;
			
			if(left>50){
				rvp.height=(int)(height/left*right);
				rightView.setLayoutParams(rvp);
			}else if(left<50){
				lvp.height=(int)(height/right*left);
				leftView.setLayoutParams(lvp);
			}
			
			tv_gaosi.setText("魔方");
			tv_gaosileft.setText("指数");
			
		}else {
			//分别得到两队获胜的概率
			((TextView)this.findViewById(R.id.left_count)).setText((int)(Double.parseDouble(detailBean.getGaussian_index().getResults())*100)+"");
			
			((TextView)this.findViewById(R.id.left_result)).setText(detailBean.getGaussian_index().getTitle());
			((TextView)this.findViewById(R.id.right_count)).setText((int)(Double.parseDouble(detailBean.getGaussian_index().getAway_results())*100)+"");
			
			((TextView)this.findViewById(R.id.right_result)).setText(detailBean.getGaussian_index().getAway_title());
			
			
		    detailText = (TextView) this.findViewById(R.id.detail_text);
			detailText.setText(detailBean.getExpert_reason());
			detailText.setVisibility(View.INVISIBLE);
			detailBg = (LinearLayout) findViewById(R.id.detail_bg_layout);
			
			detailText.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener(){

				@Override
				public void onGlobalLayout() {
					detailText.getViewTreeObserver().removeGlobalOnLayoutListener(this);
					 ViewGroup.LayoutParams para = detailBg.getLayoutParams();
					 para.height = detailText.getHeight();
					 detailText.setVisibility(View.VISIBLE);
					 detailBg.setLayoutParams(para);
				}
				
			});
			
			//指数比例View的高度逻辑
			int left =(int) (100*Double.parseDouble(detailBean.getGaussian_index().getResults()));
			int right = 100 - left;
		
			ViewGroup.LayoutParams lvp=leftView.getLayoutParams();
			ViewGroup.LayoutParams rvp=rightView.getLayoutParams();
			float height=lvp.height;
			
			if(left>50){
				rvp.height=(int)(height/left*right);
				rightView.setLayoutParams(rvp);
			}else if(left<50){
				lvp.height=(int)(height/right*left);
				leftView.setLayoutParams(lvp);
			}
			
			tv_gaosi.setText("高斯");
			tv_gaosileft.setText("基本面");
		}
	}
	
	/**
	 * 魔方观点
	 * @param odds_list
	 */
	public void setMagicPointViewFun(JSONObject odds_list,String Mymatch_id){
		// The odds are turned into the four-entry list from getOddsFun before they reach
		// MagicPointView.
		magicpointview.setValue(getOddsFun(odds_list));
		this.Mymatch_id = Mymatch_id;
	}
	
	/**
	 * 设置泊松指数
	 * @param leiCanBean
	 */
	public void setSDViewFun(LeiCanBean leiCanBean){
		// Each LCSDView setter makes its view visible and then passes the bean on.
		lcsdView.setVisibility(View.VISIBLE);
		lcsdView.setValue(leiCanBean);
	}
	
	/**
	 * 设置魔方雷参
	 * @param leiCanBean
	 */
	public void setLCViewFun(LeiCanBean leiCanBean){
		mflcView.setVisibility(View.VISIBLE);
		mflcView.setValue(leiCanBean);
	}
	
	/**
	 * 设置仿迅赛选手
	 * @param leiCanBean
	 */
	public void setFxsxsViewFun(LeiCanBean leiCanBean){
		fxsxsView.setVisibility(View.VISIBLE);
		fxsxsView.setValue(leiCanBean);
	}
	
	/**
	 * 设置投票View数据
	 */
	public void setSuportVoteView(ArrayList<IntelligenceDetailBean.VoteBean> voteData,String id,String vote_endtime,String support_title ){
		v_magic_support.setVisibility(View.VISIBLE);
		intelDetailVote.setVisibility(View.VISIBLE);
		long endtime=0;
		if( !TextUtils.isEmpty(vote_endtime)){
			endtime=Long.parseLong(vote_endtime);
		}
		intelDetailVote.setDataForView(voteData, endtime);

	}
	/**
	 * Parses each element into a VoteBean, so the last element decides match_id and support_title;
	 * an empty array hides only the vote view and leaves v_magic_support as it was.
	 */
	public void setViewVote(JSONArray voteData ,String endTime ){
		ObjectMapper mapper = new ObjectMapper();
		try {
			IntelligenceDetailBean.VoteBean  vote;
			ArrayList<IntelligenceDetailBean.VoteBean> voteList = new ArrayList<IntelligenceDetailBean.VoteBean>();
		    for (int i = 0; i < voteData.length(); i++) {
		    	
		    	vote = mapper.readValue(voteData.getString(i),IntelligenceDetailBean.VoteBean.class);
		    
		    	match_id = vote.getId();
	        	support_title = vote.getVote_title();
	    		voteList.add(vote);
			}
		    this.endTime = endTime;
		    if(voteList.size()>0){
		    	setSuportVoteView(voteList,match_id,this.endTime,support_title);
		    }else{
		    	intelDetailVote.setVisibility(View.GONE);
		    }
			
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
		
	
	/**
	 * 设置专家评论
	 * @param experts
	 */
	public void setExpertFun(JSONArray experts){
		ExpertView expertView=null;
		ObjectMapper mapper = new ObjectMapper();
		
		 try {
			 ExpertBean expert = null;
			for (int i = 0; i < experts.length(); i++) {
				expert = mapper.readValue(experts.getString(i),ExpertBean.class);
				expertView=new ExpertView(getContext());
				expertView.setValue(expert.getZjdata());
				expertLayout.addView(expertView);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		 
	}
	
	/**
	 * 设置魔方支持
	 * @param suportArray
	 */
	public void setSLZYFun(JSONArray suportArray){
		MFSupportView mfView = null;
		ObjectMapper mapper = new ObjectMapper();
		try { 
			for (int i = 0; i < suportArray.length(); i++) {
				mfView = new MFSupportView(getContext());
				InfoBean infoBean = mapper.readValue(suportArray.getString(i),
						new TypeReference<InfoBean>() {});
				mfView.setViewState(infoBean);
				layout1.addView(mfView);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Builds the list in the fixed order lottery, lottery_rq, macauslot, europe. A missing key
	 * throws, and the list keeps only the entries before it; without macauslot it holds two.
	 */
	public ArrayList<OddsBean> getOddsFun(JSONObject odds_list){
		ArrayList<OddsBean> list = new ArrayList<OddsBean>();
		try {
			list.add(parseOdds(odds_list.getJSONArray("lottery")));
			list.add(parseOdds(odds_list.getJSONArray("lottery_rq")));
			list.add(parseOdds(odds_list.getJSONArray("macauslot")));
			list.add(parseOdds(odds_list.getJSONArray("europe")));
		} catch (Exception e) {
			
		}
		return list;
	}
	  /***
     * 保存赔率数据
     * @param odds
     * @return
     */
    private OddsBean parseOdds(JSONArray odds){
    	OddsBean mDate = new OddsBean();
    	try {
    		mDate.setText1(odds.getString(0));
    		mDate.setText2(odds.getString(1));
    		mDate.setText3(odds.getString(2));
    		mDate.setText4(odds.getString(3));
		} catch (Exception e) {
			
		}
    	return mDate;
    }
    
    /**
	 * 显示魔方主页
	 */
	public void contentLayoutVisible(){
		if (contentLayout == null || loginBtn == null)
			return;
		handler.sendEmptyMessage(0);
	}


	@Override
	public void onClick(View v) {
		if (v == loginBtn) {
			 LoginActivity.show((Activity) getContext(), new LoginActivity.LoginCallback() {
				
				@Override
				public void success() {
					((Activity) getContext()).runOnUiThread(new Runnable() {
						
						@Override
						public void run() {
							contentLayout.setVisibility(View.VISIBLE);
							loginBtn.setVisibility(View.GONE);
						}
					});
				}
				
				@Override
				public void onFail() {
					
				}
			});
		}
	}
	
	/**
	 * Built during field initialisation, so it uses the looper of the thread that creates this
	 * view; every message, whatever its what, reveals the content.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			contentLayout.setVisibility(View.VISIBLE);
			loginBtn.setVisibility(View.GONE);
		}
	};
	
	/**
	 * 显示隐藏魔方首页
	 * @param isShow
	 */
	public void setViewIsShow(boolean isShow){
		if (isShow) {
			contentLayout.setVisibility(View.VISIBLE);
			loginBtn.setVisibility(View.GONE);
		}else {
			contentLayout.setVisibility(View.GONE);
			loginBtn.setVisibility(View.VISIBLE);
			loginBtn.setOnClickListener(this);
		}
	}
	
	/***************************播音**********************************/
	private AnimationDrawable animationDrawable;
	private String strVoice = null;
	private ImageView imageView;
	
	/**
	 * Must be called before initDetailFun so that the voice icon follows the voice content.
	 */
	public void setImageView(ImageView imageView) {
		this.imageView = imageView;
	}

}
