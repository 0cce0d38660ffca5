/*
 * Handles a tap on a hall topic item in two requests. First it posts the item's user id and
 * related id to the check URL and parses the reply into TraindcheckBean. If msg_code is "9004",
 * type_status picks the reaction: "2" shows the server message, "3" opens a dialog to confirm
 * joining, and "1", "4" and "5" do nothing. Confirming calls postPlayer, which posts the join
 * request and, on success, opens the forum web view for the topic. The dialog and the last-tap
 * time live in fields so that the button listeners can reach them.
 */
package com.braravex.zqmf.activity.hall;

import android.app.Activity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.hall.bean.HallContentBean;
import com.braravex.zqmf.activity.magic.MyWebViewForumActivity;
import com.braravex.zqmf.activity.train.bean.TraindcheckBean;
import com.braravex.zqmf.branch.task.DataTaskListener;
import com.braravex.zqmf.branch.task.Tips;
import com.braravex.zqmf.branch.task.VolleyTask;
import com.braravex.zqmf.branch.task.VolleyTaskError;
import com.braravex.zqmf.branch.util.PersonSharePreference;
import com.braravex.zqmf.branch.util.Tools;
import com.braravex.zqmf.config.AppIntefaceUrlConfig;
import com.braravex.zqmf.views.MyShoopdailog;

import org.json.JSONObject;

public   class HallTopicItemClickListener {

	private Activity activity;
	private   HallContentBean   mHallContentBean;
	public HallTopicItemClickListener(Activity activity,HallContentBean  mHallContentBean) { 
		this.activity=activity;
		this.mHallContentBean= mHallContentBean;
	}
	
	 
	
	public void onClick(){
		JSONObject ob = new JSONObject();
		try {
			// Failures of JSON put are swallowed, so the request still goes out with whatever keys
			// were added; the keys and values are sent exactly as written.
			ob.put("user_id",   mHallContentBean.getuID() );
			ob.put("asd",   mHallContentBean.getRelated_id() );
		} catch (Exception e) {
		}
		new VolleyTask(activity,AppIntefaceUrlConfig.TRAIN_CHECKOTHER).initPOST(ob, true,new DataTaskListener() {
			@Override
			public void success(String dataJSON) {
				try {
					TraindcheckBean trainD = new ObjectMapper().readValue(dataJSON,TraindcheckBean.class);
					// The constant is compared first, so a null msg_code simply skips all
					// handling, as does any code other than 9004.
					if ("9004".equals(trainD.getMsg_code())) {
						// A null type_status throws here; the catch below only prints the
						// exception, so nothing is shown to the user.
						if (trainD.getType_status().equals("1")) {
							 
						} else if (trainD.getType_status().equals("2")) {
							Tips.showTips(activity,trainD.getMsg());
						} else if (trainD.getType_status().equals("3")) {

							
							// This is stored in a field so that both button listeners can dismiss
							// it; each status-3 reply replaces the earlier reference.
							dialogBy = new MyShoopdailog(activity);
							dialogBy.showDialog(R.layout.train_open_dialog, 0, 0);
							
							TextView tv_name = (TextView) dialogBy.findViewById(R.id.tv_name );
							TextView tv_price = (TextView) dialogBy.findViewById(R.id.tv_price );
							TextView tv_slogan = (TextView) dialogBy.findViewById(R.id.tv_slogan );
							TextView tv_status_message = (TextView) dialogBy.findViewById(R.id.tv_status_message );
							TextView ensure_btn = (TextView) dialogBy.findViewById(R.id.ensure_btn );
							TextView ensure_notx = (TextView) dialogBy.findViewById(R.id.ensure_notx );
							RelativeLayout rl_discount = (RelativeLayout) dialogBy.findViewById(R.id.rl_discount );
							TextView tv_fact_price = (TextView) dialogBy.findViewById(R.id.tv_fact_price );
							// The discount row is always hidden, but tv_fact_price still receives
							// actual_money from the reply.
							rl_discount.setVisibility(View.GONE);
							tv_fact_price.setText( trainD.getActual_money());
							
							// Apart from the actual money, every text comes from the clicked item
							// rather than the reply. The name gets a trailing colon, so "abc" is
							// shown as "abc:".
							tv_name.setText( (mHallContentBean.getNick_name()   ) + ":"  ); 
							tv_price.setText(  mHallContentBean.getPlayer_cost()  );
							tv_slogan.setText( mHallContentBean.getContent()  );
								tv_status_message.setText( "参加本次话题需要" );
							 

								ensure_notx.setOnClickListener(new android.view.View.OnClickListener() {
									@Override
									public void onClick(View v) {
										dialogBy.dismiss();
									}
								});
								ensure_btn.setOnClickListener(new android.view.View.OnClickListener() {
									@Override
									public void onClick(View v) {
										 
										// Only when Tools.LongSpace accepts the current time
										// against last_time is the join request sent and the
										// dialog closed; otherwise the tap has no effect. In both
										// cases last_time moves to now, so each tap is measured
										// against the one before it.
										if (Tools.LongSpace(System.currentTimeMillis(), last_time)) {
											last_time = System.currentTimeMillis();
											postPlayer();
											dialogBy.dismiss();
										} else {
											last_time = System.currentTimeMillis();
										} 
									}
								});
						}else if(trainD.getType_status().equals("4")){

							 
						}else if(trainD.getType_status().equals("5")){
							
						}
					}
				} catch (Exception e1) { e1.printStackTrace();
				} 
			}
			@Override
			public void fail(VolleyTaskError fail) {
				fail.printStackTrace();
				Tips.showTips(activity,fail.getMessage());
			}
		});
	 
	}
	
	/**
	 * Both fields are shared with the confirm button: last_time starts at 0, and dialogBy stays
	 * null until a status-3 reply arrives.
	 */
	private   long last_time;
	private   MyShoopdailog dialogBy;
	/**
	 * 参与话题
	 */
		public void postPlayer() {
			// The request joins as the logged-in user, not as the item's uID that onClick sends,
			// and the topic id is the item's related_id.
			JSONObject ob = new JSONObject();
			try {
				 ob.put("user_id", PersonSharePreference.getUserLogInId());
				 ob.put("topic_id", mHallContentBean.getRelated_id() );
				 ob.put("dealer_id", mHallContentBean.getDealer_id() );
			} catch (Exception e) { }
		 
			new VolleyTask(activity, AppIntefaceUrlConfig.POST_TOPIC).initPOST(ob, true, new DataTaskListener() {
						@Override
						public void success(String dataJSON) {
							try {
								JSONObject j = new JSONObject(dataJSON);
								// getString throws if msg_code is missing, and that ends in the
								// catch; any code other than 9004 is ignored without a message.
								if (j.getString("msg_code").equals("9004")) {//参与成功
									String   msg=  j.optString("msg");
									Tips.showTips(activity,  msg);
									// The forum URL is read from PersonSharePreference. The
									// arguments are the topic type, three empty strings, "1", the
									// user id and the related_id, in that order.
									MyWebViewForumActivity.show(activity,PersonSharePreference.getStringMes(PersonSharePreference.forum_h5_url),MyWebViewForumActivity.h5_type_forum_topic ,"","","","1",PersonSharePreference.getUserLogInId(), mHallContentBean.getRelated_id());
								}
							} catch (Exception e) {
								e.printStackTrace();
							}
						}
						@Override
						public void fail(VolleyTaskError fail) {
							fail.printStackTrace();
							Tips.showTips(activity,fail.getMessage());
						}
					});

		}
		
		
}
