/*
 * Draws a section header with a title, an arrow icon, a divider view and a head block, and for
 * some header kinds turns a tap on the header row into navigation. Each setHeadName overload
 * stores the kind in type, and two of them also store the match bean and index. Every overload
 * then sets the title through setReplace and switches visibilities. onClick later reads those
 * stored fields, so the bean must be supplied through the four-argument or index overload before a
 * tap can open anything. Once attached, the click listener on rl_sub_head is never removed, so it
 * persists across later calls that pass a kind without one.
 */
package com.braravex.zqmf.activity.score;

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
import com.braravex.zqmf.activity.score.bean.EPTeamNameBean;
import com.braravex.zqmf.bean.MatchBaseBean;

import java.text.ParseException;
import java.text.SimpleDateFormat;

public class EventPointSubHeadView extends LinearLayout implements
		View.OnClickListener {
	private Context context;
	private TextView tv_sub_head_name;
	private RelativeLayout rl_sub_head;
	private ImageView iv_sub_head;
	private View view_head;
	private LinearLayout ll_score_new_head;
 /**
  * Shown only when setReplace splits the name into more than one part.
  */
 private TextView tv_magic_update;
 /**
  * Selects the onClick destination; it defaults to 0, which matches no click case.
  */
 private int type = 0;
 private EPTeamNameBean team;
 private MatchBaseBean baseBean;
 /**
  * Passed to OddsReadNewActivity on a type 5 tap; it stays "0" until the index overload sets it.
  */
 private String index = "0";

 /**
  * Hidden at inflate time and shown only by setHeadNameHis.
  */
 private TextView tv_score_sub_his;
	public EventPointSubHeadView(Context context) {
		super(context);
		this.context = context;
		
		initView();
	}

	public EventPointSubHeadView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		initView();
	}

	private void initView() {
		LayoutInflater inflater = LayoutInflater.from(context);
		View v = inflater.inflate(R.layout.score_new_sub_head, this, true);
		tv_sub_head_name = (TextView) v.findViewById(R.id.tv_sub_head_name);
		rl_sub_head = (RelativeLayout) v.findViewById(R.id.rl_sub_head);
		iv_sub_head = (ImageView) v.findViewById(R.id.iv_sub_head);
		view_head = v.findViewById(R.id.view_head);
		ll_score_new_head = (LinearLayout) v.findViewById(R.id.ll_score_new_head);
		tv_magic_update = (TextView) v.findViewById(R.id.tv_magic_update);
 tv_score_sub_his = (TextView) v.findViewById(R.id.tv_score_sub_his);
 tv_score_sub_his.setVisibility(View.GONE);
	
	}

	/**
	 * Only taps on rl_sub_head are handled. The context must be an Activity, since each branch
	 * casts it, and with no stored baseBean nothing happens.
	 */
	@Override
	public void onClick(View v) {
			int i = v.getId();
			switch (i) {
			case R.id.rl_sub_head:
				switch (type) {
				case 2:
					if(baseBean != null){
						// Types 2 and 3 open the same screen and differ only in the integer
						// argument after the team ids, 3 versus 4.
						AnalysisFragmentActivity.show((Activity)context, baseBean.getGsm_match_id(), baseBean.getHome_team_id(), baseBean.getAway_team_id(), 3, baseBean.getLeague_name(), baseBean.getIs_league(), baseBean.getGsm_league_id());
					}
					break;
				case 3:
					if(baseBean != null){
						AnalysisFragmentActivity.show((Activity)context, baseBean.getGsm_match_id(), baseBean.getHome_team_id(), baseBean.getAway_team_id(), 4, baseBean.getLeague_name(), baseBean.getIs_league(), baseBean.getGsm_league_id());
					}
					break;
				case 4:
					if(baseBean != null){
						OddsActivity.show((Activity)context, baseBean);
					}
					break;
				case 5:
					if(baseBean != null){
					  // Type 5 parses the match time with pattern yyyy-MM-dd HH:mm into epoch
					  // milliseconds in the device's default time zone; if parsing fails, the
					  // stack trace is printed and no screen opens.
					  SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
				            try {
				            	long matchTime = (format.parse(baseBean.getMatch_time()).getTime());
				            	OddsReadNewActivity.show((Activity)context, baseBean.getGsm_match_id(), index, matchTime, baseBean.getStatus());
				            } catch (ParseException e) {
				                e.printStackTrace();
				            }
			
					}
					break;
				default:
					break;
				}
				
		
				break;
			}
	}

	/**
	 * Keeps any previously stored baseBean, so types 2 and 3 navigate only if an earlier call
	 * stored one. Kinds -1, 1, 2 and 3 show the head block and attach the click listener, with the
	 * arrow invisible for -1. Kinds 6 and 7, and any other value, show the divider instead, with
	 * the arrow visible only for 6 and 7.
	 */
	public void setHeadName(String name, int type) {
		this.type = type;
		setReplace(name);
		switch (type) {
		// 0不显示箭头，1显示箭头，2显示箭头盘面
		case -1:
			iv_sub_head.setVisibility(View.INVISIBLE);
			rl_sub_head.setOnClickListener(this);
			view_head.setVisibility(View.GONE);
			ll_score_new_head.setVisibility(View.VISIBLE);
			break;
		case 1:
			iv_sub_head.setVisibility(View.VISIBLE);
			rl_sub_head.setOnClickListener(this);
			view_head.setVisibility(View.GONE);
			ll_score_new_head.setVisibility(View.VISIBLE);
			break;
			
		case 2:
		case 3:
			iv_sub_head.setVisibility(View.VISIBLE);
			rl_sub_head.setOnClickListener(this);
			view_head.setVisibility(View.GONE);
			ll_score_new_head.setVisibility(View.VISIBLE);
			break;
		case 6:
		case 7:
			iv_sub_head.setVisibility(View.VISIBLE);
			view_head.setVisibility(View.VISIBLE);
			ll_score_new_head.setVisibility(View.GONE);
			
			break;
		default:
			iv_sub_head.setVisibility(View.INVISIBLE);;
			view_head.setVisibility(View.VISIBLE);
			ll_score_new_head.setVisibility(View.GONE);
			break;
		}
		
	}
	
	/**
	 * Stores the team and match bean along with the kind. Here kinds 4 and 5 also attach the
	 * listener and show the divider rather than the head block, so a tap opens the odds screens.
	 * Kinds 1 to 3 behave as in the two-argument overload.
	 */
	public void setHeadName(String name, int type,EPTeamNameBean team,MatchBaseBean baseBean){
		this.type = type;
		this.team = team;
		this.baseBean = baseBean;
		setReplace(name);
		switch (type) {
		// 0不显示箭头，1显示箭头，2显示箭头盘面
		case 1:
			iv_sub_head.setVisibility(View.VISIBLE);
			rl_sub_head.setOnClickListener(this);
			view_head.setVisibility(View.GONE);
			ll_score_new_head.setVisibility(View.VISIBLE);
			break;
		case 2:
		case 3:
			iv_sub_head.setVisibility(View.VISIBLE);
			rl_sub_head.setOnClickListener(this);
			view_head.setVisibility(View.GONE);
			ll_score_new_head.setVisibility(View.VISIBLE);
			break;
			
		case 4:
		case 5:
			iv_sub_head.setVisibility(View.VISIBLE);
			rl_sub_head.setOnClickListener(this);
			view_head.setVisibility(View.VISIBLE);
			ll_score_new_head.setVisibility(View.GONE);
		break;
		default:
			iv_sub_head.setVisibility(View.INVISIBLE);;
			view_head.setVisibility(View.VISIBLE);
			ll_score_new_head.setVisibility(View.GONE);
			break;
		}
	}
	
	/**
	 * Stores the bean and index but leaves type unchanged and attaches no listener, so a tap acts
	 * only if an earlier call set a clickable kind.
	 */
	public void setHeadName(String name, MatchBaseBean baseBean,String index){
		this.baseBean = baseBean;
		this.index = index;
		setReplace(name);
		iv_sub_head.setVisibility(View.VISIBLE);
		view_head.setVisibility(View.VISIBLE);
		ll_score_new_head.setVisibility(View.GONE);
	
	}
	
	/**
	 * Type 0 falls to the default branch: arrow invisible, divider shown, head block hidden.
	 */
	public void setHeadName(String name){
		setHeadName(name,0);
	}
	/**
	 * Works as setHeadName(name) and also shows tv_score_sub_his, which no other method here hides
	 * again.
	 */
	public void setHeadNameHis(String name){
		setHeadName(name,0);
		tv_score_sub_his.setVisibility(View.VISIBLE);
	}
	
	/**
	 * Throws NullPointerException on a null name. The split argument is a regular expression, so
	 * any hyphen with text on both sides gives more than one part and selects the first branch.
	 * replace, by contrast, removes only the literal three-character sequence, so "A-B" keeps its
	 * text and still shows tv_magic_update.
	 */
	public void setReplace(String name){
		if (name.split("-|-") != null && name.split("-|-").length > 1) {
			tv_sub_head_name.setText(name.replace("-|-", ""));
			tv_magic_update.setVisibility(View.VISIBLE);
		}else{
			tv_sub_head_name.setText(name);
			tv_magic_update.setVisibility(View.GONE);
		}
	}

}
