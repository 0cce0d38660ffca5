/*
 * Shows a match's detail page without login gating: it inflates magic_detail_view2 into itself and
 * loads an advert at construction. Match data and support items go to MagicDetailMagicView2, and
 * votes are parsed here into the EvenCubeVoteView. The construction context must be an Activity
 * because of the advert call.
 */
package com.braravex.zqmf.activity.magic;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.circle.bean.IntelligenceDetailBean;
import com.braravex.zqmf.activity.magic.bean.DetailBean;
import com.braravex.zqmf.activity.magic.bean.MatchLiveBean;
import com.braravex.zqmf.activity.magic.bean.OddsBean;
import com.braravex.zqmf.activity.score.view.EvenCubeVoteView;
import com.braravex.zqmf.views.AdvertView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class MagicDetailView2 extends LinearLayout {
	private LinearLayout layout1;//魔方支持
	private MagicDetailMagicView2 magicDetailMagicView2;//魔方数据视图
	private int flag = 0;

	private String match_id;
	private String support_title;
	private String endTime;
	private String Mymatch_id;
	
	/**
	 * The vote view is hidden when setViewVote gets an empty array.
	 */
	private EvenCubeVoteView intelDetailVote;
	private View v_magic_support;
	
	private Context context;//上下文对象
	
	public MagicDetailView2(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		initview(context);
	}
	public MagicDetailView2(Context context) {
		super(context);
		this.context = context;
		initview(context);
	}
	
	private void initview(Context context){
		View v = LayoutInflater.from(context).inflate(R.layout.magic_detail_view2, this,true);
		layout1 = (LinearLayout)v.findViewById(R.id.layout1);
		magicDetailMagicView2 = (MagicDetailMagicView2)v.findViewById(R.id.magicDetailMagicView2);
	    intelDetailVote=(EvenCubeVoteView) v.findViewById(R.id.intelDetailVote);
	    v_magic_support = v.findViewById(R.id.v_magic_support);
	    AdvertView adView = (AdvertView)v.findViewById(R.id.adView);
		// The cast fails with a ClassCastException unless the view is created with an Activity
		// context.
		adView.setImageUrl((Activity) context, 41, 4, true, false);
	}
	
	/**
	 * Passes only detailBean and isForeign to the inner view; mlbs is not read here.
	 */
	public void initDetailFun(DetailBean detailBean,boolean isForeign, List<MatchLiveBean> mlbs){
		magicDetailMagicView2.initDetailFun(detailBean,isForeign);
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
	 * Parses each element into a VoteBean, so the last one decides match_id and support_title; a
	 * parse error stops parsing, and then nothing is shown.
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
	 * 设置魔方支持
	 * @param suportArray
	 */
	public void setSLZYFun(JSONArray suportArray){
		// Passes the array unchanged to MagicDetailMagicView2.
		magicDetailMagicView2.setSLZYFun(suportArray);
	}
	
	/**
	 * Same fixed order, lottery, lottery_rq, macauslot, europe; a missing key leaves only the
	 * entries before it.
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
    
	
}
