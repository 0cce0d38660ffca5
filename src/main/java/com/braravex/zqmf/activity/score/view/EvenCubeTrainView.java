/*
 * Shows one match's training entries as a list, with up to two extra text buttons and an optional
 * header. setData stores the activity, match id and status strings, and picks the header mode. It
 * then installs a list tap handler and passes the bean to getTrainData. getTrainData splits the
 * entries into plain list rows and "pattern" entries that drive tv_single and tv_more. All taps
 * share one last_time throttle. postPlayer separately POSTs a bet and reacts to one reply code, so
 * it and every tap depend on setData having run first.
 */
package com.braravex.zqmf.activity.score.view;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.LoginActivity;
import com.braravex.zqmf.activity.magic.MyWebViewForumActivity;
import com.braravex.zqmf.activity.mine.MemberClickDialog;
import com.braravex.zqmf.activity.score.EventPointHeadView;
import com.braravex.zqmf.activity.score.adapter.TrainOpenAdapter;
import com.braravex.zqmf.activity.score.bean.TrainListBean;
import com.braravex.zqmf.activity.train.TrainActivity;
import com.braravex.zqmf.activity.train.TrainClickListener;
import com.braravex.zqmf.bean.MemberPayParamsModel;
import com.braravex.zqmf.bean.eventbus.LuckDrawEventBean;
import com.braravex.zqmf.bean.eventbus.TrainEventBean;
import com.braravex.zqmf.branch.task.DataTaskListener;
import com.braravex.zqmf.branch.task.Tips;
import com.braravex.zqmf.branch.task.VolleyTask;
import com.braravex.zqmf.branch.task.VolleyTaskError;
import com.braravex.zqmf.branch.util.PersonSharePreference;
import com.braravex.zqmf.branch.util.Tools;
import com.braravex.zqmf.config.AppIntefaceUrlConfig;
import com.braravex.zqmf.views.ListViewForScrollView;
import com.braravex.zqmf.views.MyShoopdailog;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * @functional 立方体--培训-----公共View
 */
public class EvenCubeTrainView extends LinearLayout implements View.OnClickListener
	, View.OnTouchListener {
	private EventPointHeadView ehv_head;
	private LinearLayout ll_title;
	private LinearLayout ll_train;
	private ListViewForScrollView trainlistview;
	/**
	 * Entries whose pattern text is empty. They alone back the adapter, so a list position indexes
	 * this list, and its size is used to number the two text buttons.
	 */
	private ArrayList<TrainListBean.traonListBean> trainListBeans = new ArrayList<TrainListBean.traonListBean>();
	/**
	 * Entries with non-empty pattern text. They are only read to fill and show tv_single and
	 * tv_more.
	 */
	private ArrayList<TrainListBean.traonListBean> traonListBeans = new ArrayList<TrainListBean.traonListBean>();
	private Activity myActivity;
	private TrainOpenAdapter trainOpenAdapter;
	/**
	 * Holds the item tapped last. The payment success callback reads it again later, so it opens
	 * whichever item was tapped most recently.
	 */
	private TrainListBean.traonListBean trainlbean;
	private String mMatchID;
	private String mStatus;
	private String mLottery_id;
	private String is_mf;
	private TextView tv_single;
	private TextView tv_more;
	private String patterndan;
	/**
	 * Shared by the list and both text buttons. Every tap writes it, accepted or not, so the gap
	 * checked by Tools.LongSpace always counts from the latest tap.
	 */
	private long last_time;
	private String patternduo;

	public EvenCubeTrainView(Context context) {
		super(context);
		this.initview();
	}

	public EvenCubeTrainView(Context context, AttributeSet attrs) {
		super(context,
				attrs);
		this.initview();
	}

	private MyShoopdailog dialogBy;

	/**
	 * Inflates with this view as root, so the layout's children attach directly under it. Both
	 * constructors call it, so every child field is bound before setData.
	 */
	public void initview() {

		View view = LayoutInflater.from(getContext())
			.inflate(R.layout.cube_train_view, this);
		initNeckView(view);
	}

	private void initNeckView(View v) {

		ehv_head = (EventPointHeadView) v.findViewById(R.id.ehv_head);
		ll_title = (LinearLayout) v.findViewById(R.id.ll_title);

		ll_train = (LinearLayout) v.findViewById(R.id.ll_train);
		trainlistview = (ListViewForScrollView) v.findViewById(R.id.trainlistview);
		tv_single=(TextView) v.findViewById(R.id.tv_single);
		tv_more=(TextView) v.findViewById(R.id.tv_more);
		tv_single.setVisibility(View.GONE);
		tv_more.setVisibility(View.GONE);
	}


	/**
	 * viewtype, trainListBean and its getData() must be non-null. viewtype "0" hides both headers,
	 * "1" shows ehv_head with the title and count, and "2" shows the static ll_title. Any other
	 * value leaves the current visibility unchanged.
	 */
	public void setData(Activity Myactivity, TrainListBean trainListBean, String MatchId ,String viewtype,String mStatus,String mLottery_id,String is_mf ,String headTitle) {
		this.myActivity = Myactivity;
		this.mMatchID = MatchId;
		this.mStatus = mStatus;
		this.mLottery_id = mLottery_id;
		this.is_mf = is_mf;
		if (viewtype.equals("0")) {
			ehv_head.setVisibility(View.GONE);
			ll_title.setVisibility(View.GONE);
		} else if (viewtype.equals("1")) {
			ehv_head.setVisibility(View.VISIBLE);
			ll_title.setVisibility(View.GONE);
			ehv_head.setValue(ll_train, headTitle);
			// The count covers all entries, pattern ones included. For example, 5 entries of which
			// 2 have pattern text give a count of 5, while the list shows 3 rows.
			ehv_head.setCount(trainListBean.getData().size());
		} else if (viewtype.equals("2")) {
			ehv_head.setVisibility(View.GONE);
			ll_title.setVisibility(View.VISIBLE);
		}

		// A new adapter is created on each call, so calling setData again replaces the previous
		// list entirely.
		trainOpenAdapter = new TrainOpenAdapter(myActivity,0);
		trainlistview.setAdapter(trainOpenAdapter);
		trainlistview.setFocusable(false);
		trainlistview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			
				// position indexes trainListBeans, because only plain entries were handed to the
				// adapter.
				trainlbean = trainListBeans.get(position);
				// A tap counts only when Tools.LongSpace accepts the time since last_time. A
				// rejected tap still resets last_time in the else branch below.
				if (Tools.LongSpace(System.currentTimeMillis(), last_time)) {
					last_time = System.currentTimeMillis();
					// A logged-out user is sent to login. On success, LuckDrawEventBean(4,"1") is
					// posted on the UI thread. The return means this tap opens nothing, so the
					// user must tap again.
					if (!PersonSharePreference.isLogInState(myActivity)) {
						LoginActivity.show(myActivity, new LoginActivity.LoginCallback() {

							@Override
							public void success() {
								myActivity.runOnUiThread(new Runnable() {

									@Override
									public void run() {
										EventBus.getDefault().post(new LuckDrawEventBean(4,"1"));

									}
								});

							}
							@Override
							public void onFail() {

							}
						});
						return;
					}
					// The page opens directly when the item's mgr_super carries a non-null free
					// value, or when the stored vip_member_show flag equals 1. Otherwise the
					// member payment flow runs first.
					if ((trainlbean.getMgr_super() != null && trainlbean
							.getMgr_super().free != null)|| PersonSharePreference.getIntmes("vip_member_show")==1) {
						MyWebViewForumActivity.show(myActivity,
								PersonSharePreference.getStringMes
										(PersonSharePreference.forum_h5_url)
								,MyWebViewForumActivity.h5_type_forum_intro,"","",
								trainlbean.getId(), "1", PersonSharePreference
										.getUserLogInId());
					} else {
						// Pay parameters come from the item and its mgr_super. The success
						// callback below opens the same forum page as the direct path.
						MemberPayParamsModel payParamsModel = new MemberPayParamsModel
								.Builder(trainlbean.getUser_id(),trainlbean.getId(), 3, trainlbean
								.getPlayer_cost().getC())
								.buildParamsBySuperMember
										(trainlbean.getMgr_super());
						// This uses the view's own context rather than myActivity, so the view
						// must sit in an Activity or this cast throws.
						Tools.clickVipMember((Activity) getContext(), payParamsModel,
								new MemberClickDialog.PayBackListener() {

									@Override
									public void success() {
										MyWebViewForumActivity.show(myActivity,
												PersonSharePreference.getStringMes
														(PersonSharePreference.forum_h5_url)
												,MyWebViewForumActivity.h5_type_forum_intro,"","",
										trainlbean.getId(), "1", PersonSharePreference
														.getUserLogInId());
									}
								});
					}
				} else {
					last_time = System.currentTimeMillis();
				}

			}
		});
		getTrainData(trainListBean);
	}


	private void getTrainData(TrainListBean trainListBean) {
		try {
			// Both lists are cleared before refilling only when trainListBeans already holds
			// entries.
			if(trainListBeans.size() > 0){
				trainListBeans.clear();
				traonListBeans.clear();
			}
			for (int i = 0; i < trainListBean.getData().size(); i++) {

				// Entries with pattern text go to traonListBeans and the rest to trainListBeans.
				// For example, 4 entries with one pattern text give 3 list rows and 1 button
				// source.
				if(!TextUtils.isEmpty(trainListBean.getData().get(i).getPattern_text())){
					traonListBeans.add(trainListBean.getData().get(i));
				}else {
					trainListBeans.add(trainListBean.getData().get(i));
				}

			}



			trainOpenAdapter.setList(trainListBeans,"");
			// With no plain entries, the whole list is hidden while the text buttons can still
			// show.
			if (trainListBeans.size() < 1) {
				trainlistview.setVisibility(View.GONE);
			} else {
				trainlistview.setVisibility(View.VISIBLE);
			}

			// Pattern "1" fills tv_single and "2" fills tv_more. If several entries share a
			// pattern, the last one sets the text and the stored value.
			for (int i = 0 ; i< traonListBeans.size() ; i++){
				if(traonListBeans.get(i).getPattern().equals("1")){
					patterndan =  traonListBeans.get(i).getPattern();
					tv_single.setVisibility(View.VISIBLE);
					tv_single.setText(traonListBeans.get(i).getPattern_text());

				}else if(traonListBeans.get(i).getPattern().equals("2")){
					patternduo = traonListBeans.get(i).getPattern();
				    tv_more.setVisibility(View.VISIBLE);
					tv_more.setText(traonListBeans.get(i).getPattern_text());
				}
			}


			tv_single.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					if(Tools.LongSpace(System.currentTimeMillis(), last_time)){
						last_time= System.currentTimeMillis();
					// The number is computed before the string concatenation. With 3 list rows,
					// tv_single passes "4" and tv_more below passes "5".
					new TrainClickListener(myActivity, "", mMatchID,trainListBeans.size() + 1 + "",patterndan).onClick();
				}else{
					last_time=System.currentTimeMillis();
				}
			}
		});

			tv_more.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					if(Tools.LongSpace(System.currentTimeMillis(), last_time)){
						last_time= System.currentTimeMillis();
						new TrainClickListener(myActivity, "", mMatchID, trainListBeans.size() + 2 + "", patternduo).onClick();
				}else{
					last_time=System.currentTimeMillis();
				}
			}
		});
		}catch (Exception e){

			// Any exception while splitting or binding is printed, and the steps after the failing
			// one do not run.
			e.printStackTrace();
		}
	}

	// 保存投注信息
	public void postPlayer(final String dealer_id, String playerCost, String buy_win){
		// The body carries the logged-in user id, dealer_id, buy_win under the key "floor",
		// playerCost and the match id stored by setData.
		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("user_id", PersonSharePreference.getUserLogInId());
			jsonObject.put("dealer_id", dealer_id);
			jsonObject.put("floor", buy_win);
			jsonObject.put("player_cost", playerCost);
			jsonObject.put("match_id",mMatchID);
		}catch (Exception e){}
		VolleyTask volleyTask = new VolleyTask(myActivity, AppIntefaceUrlConfig.TRAIN_POSTPLAYER);

		volleyTask.initPOST(jsonObject, true, new DataTaskListener() {
			@Override
			public void success(String data) {
				try {
					JSONObject object = new JSONObject(data);
					// Only msg_code "9004" triggers the tip, the TrainActivity launch and the
					// TrainEventBean post. Other codes do nothing. A missing key throws and is
					// printed below.
					if (object.getString("msg_code").equals("9004")){
						String msg = object.optString("msg");
						Tips.showTips(myActivity, msg);
						TrainActivity.show(myActivity, dealer_id, mMatchID,0);
						EventBus.getDefault().post(new TrainEventBean());
					}
				}catch (Exception e){
					e.printStackTrace();
				}
			}

			@Override
			public void fail(VolleyTaskError error) {
				// On failure the error is printed and its message is shown as a tip.
				error.printStackTrace();
				Tips.showTips(myActivity, error.getMessage());
			}
		});
	}

	@Override
	public void onClick(View v) {
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Each case only breaks, and the method returns false, so touch events are never consumed
		// here.
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			break;
		case MotionEvent.ACTION_MOVE:
			break;
		case MotionEvent.ACTION_UP:
			break;
		case MotionEvent.ACTION_CANCEL:
			break;
		default:
			break;
		}
		return false;
	}

}
