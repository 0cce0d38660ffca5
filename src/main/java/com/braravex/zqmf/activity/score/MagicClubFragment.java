/*
 * Builds a lazily created match detail screen from a server response. newInstance stores the ids
 * as arguments and onCreate reads them back; once the lazy view exists, load_data runs half a
 * second later and either calls getDataTask or shows a no-data tip. getDataTask posts the ids,
 * parses the response's "data" object section by section into MagicDetailView, and passes share
 * data to the host through the handler from setHandler. EventBus events can swap the ids and
 * reload, or update the login-dependent parts of the view.
 */
package com.braravex.zqmf.activity.score;

import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.magic.MagicDetailView;
import com.braravex.zqmf.activity.magic.bean.DetailBean;
import com.braravex.zqmf.activity.magic.bean.LeiCanBean;
import com.braravex.zqmf.activity.score.bean.TrainListBean;
import com.braravex.zqmf.bean.ShareDataBean;
import com.braravex.zqmf.bean.eventbus.MyScoreDetailEventBean;
import com.braravex.zqmf.bean.eventbus.MyUserDataEventBean;
import com.braravex.zqmf.branch.task.DataTaskListener;
import com.braravex.zqmf.branch.task.VolleyTask;
import com.braravex.zqmf.branch.task.VolleyTaskError;
import com.braravex.zqmf.branch.util.Logger;
import com.braravex.zqmf.branch.util.PersonSharePreference;
import com.braravex.zqmf.config.AppIntefaceUrlConfig;
import com.braravex.zqmf.fragment.LazyFragment;
import com.braravex.zqmf.views.LoadingView;
import com.braravex.zqmf.views.MyShoopdailog;
import com.braravex.zqmf.views.StickyScrollView;

import de.greenrobot.event.EventBus;

import org.json.JSONArray;
import org.json.JSONObject;

public class MagicClubFragment extends LazyFragment implements
		View.OnClickListener {

	private LoadingView loadingview;
	private MagicDetailView magicdetailview;
	private StickyScrollView scrollView;
	private MyShoopdailog dialogs;
	
	//传参
	private String Lottery_id;
	private String is_mf;//是否包含魔方
	private String match_id;
	
	private TrainListBean.traonListBean trainlbean;
	private ImageView imageView;
	
	private long last_time = 0;
	private TrainListBean trainListBean = null;

	private String is_expert = "0";// 是否登录用户查看自己是专家；
	private String expert_id = "";
	private String expert_name = "";
	private boolean is_frest = false;
	private int is_magic = 0;
	
	private Handler handler;

	/**
	 * onCreate reads these three keys back with getArguments(), so creating the fragment any other
	 * way leaves the arguments null and onCreate throws.
	 */
	public static MagicClubFragment newInstance(String is_mf, String match_id, String mLotteryid, TextView playView) {
		MagicClubFragment fragment = new MagicClubFragment();
		Bundle args = new Bundle();
		args.putString("is_mf", is_mf);
		args.putString("match_id", match_id);
		args.putString("Lottery_id", mLotteryid);
		fragment.setArguments(args);
		return fragment;
	}
	
	/**
	 * If onCreate runs after this call, it overwrites the value with the argument value.
	 */
	public void setLotteryID(String mLotteryid){
		this.Lottery_id = mLotteryid;
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		is_mf = getArguments().getString("is_mf");
		Lottery_id = getArguments().getString("Lottery_id");
		match_id = getArguments().getString("match_id");
		// Registering in onCreate means events can arrive before the lazy view exists.
		// onEvent(MyUserDataEventBean) skips magicdetailview while it is still null.
		EventBus.getDefault().register(this);
	}
	
	@Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.score_magic_club_fragment);
        initview();
    }
	
	private void initview() {
		loadingview = (LoadingView) findViewById(R.id.loadingview);
		magicdetailview = (MagicDetailView) findViewById(R.id.magicdetailview);
		// The retry click is only wired when is_mf is "1"; otherwise the loading view just shows
		// the no-data tip.
		if (!TextUtils.isEmpty(is_mf) && is_mf.equals("1")) {
			loadingview.setOnClick(new LoadingView.LoadingClickListener() {
				@Override
				public void onClick(View v) {
					getDataTask();
				}
			});
		}
		// load_data runs 500 ms after the views are looked up, on this thread's looper.
		new Handler().postDelayed(load_data, 500);
	}
	
	private Runnable load_data = new Runnable() {

		@Override
		public void run() {
			if (!TextUtils.isEmpty(is_mf)&&is_mf.equals("1")) {
				getDataTask();
			} else {
				// imageView comes from playImageview or playVoices; if neither was called first,
				// only the tip is shown.
				loadingview.setResultTips("本场比赛暂无魔方");
				if (imageView != null) {
					imageView.setImageResource(R.drawable.btn_voiceoff0);
					imageView.setOnClickListener(null);
				}
			}
		}
	};
	
	public void playImageview(ImageView imageView){
		this.imageView = imageView;
	}

	public void playVoices(int status,ImageView imageView, final AnimationDrawable animationDrawable){
		this.imageView = imageView;
	}
	
	/**
	 * Needs initview to have run first, because magicdetailview stays null until the lazy view is
	 * created.
	 */
	public void setImageView(ImageView imageView){
		magicdetailview.setImageView(imageView);
	}
	
	public void contentLayout(){
		// Does nothing until the lazy view has been created.
		if(magicdetailview!=null){
			magicdetailview.contentLayoutVisible();
		}
	}
	
	/**
	 * The handler receives the share Message; dispatchMessage calls it right away on the calling
	 * thread instead of queueing it.
	 */
	public void setHandler(Handler handler){
		this.handler = handler;
	}
	
	/**
	 * 数据请求
	 */
	public void getDataTask() {
		JSONObject data = new JSONObject();
		try {
			// Lottery_id, not match_id, is sent under the "match_id" key. A failed put is ignored,
			// so the body can lack a field.
			data.put("match_id", Lottery_id);
			data.put("user_id", PersonSharePreference.getUserLogInId());
		} catch (Exception e) {
		}

		VolleyTask volleyTask = new VolleyTask(getActivity(),
				AppIntefaceUrlConfig.MAGIC_ZQMFDETAIL_URL);
		volleyTask.initPOST(data, true, new DataTaskListener() {

			@Override
			public void success(String result) {
				try {
					ObjectMapper mapper = new ObjectMapper();
					JSONObject json = new JSONObject(result);
					// A missing or null "data" shows the no-data state instead of the detail.
					if (!json.isNull("data")) {
						JSONObject data = json.getJSONObject("data");
						DetailBean detailBean = mapper.readValue(
								data.toString(), DetailBean.class);
						magicdetailview.initDetailFun(detailBean);

						// 多个赔率
						JSONObject odds = new JSONObject(data.getString("odds"));
						magicdetailview.setMagicPointViewFun(odds, match_id);

						if (!data.isNull("zqmf_vote")) {// 投票
							JSONArray vote_array = data
									.getJSONArray("zqmf_vote");
							Logger.i("------array length------>"+vote_array.length()+"---"+vote_array);
							try {
								// server_time is read from the top-level response, not from
								// "data"; if it is missing, the vote section is skipped.
								String servertime = json.getString("server_time");
								magicdetailview.setViewVote(vote_array,servertime);
							} catch (Exception e) {	}
						}

						// Each optional section is parsed in its own try block, so a missing or
						// malformed one is skipped and the rest still render.
						try {
							JSONObject sudi = new JSONObject(data.getString("sudi"));
							LeiCanBean sudibean = mapper.readValue(sudi.toString(), LeiCanBean.class);
							magicdetailview.setSDViewFun(sudibean);
						} catch (Exception e) {	}

						try {	//内参
							JSONObject neican = new JSONObject(data.getString("neican"));
							LeiCanBean neicanbean = mapper.readValue(neican.toString(), LeiCanBean.class);
							magicdetailview.setLCViewFun(neicanbean);
						} catch (Exception e) {	}
						
						try {
							LeiCanBean nzsbean = mapper.readValue(data.getString("fxsxs"), LeiCanBean.class);
							magicdetailview.setFxsxsViewFun(nzsbean);
						} catch (Exception e) {	}

						try {	//专家
							JSONArray expert_array = new JSONArray(data.getString("zhuanjia"));
							magicdetailview.setExpertFun(expert_array);
						} catch (Exception e) {}

						// "info" is required: if it is missing, the outer catch runs and the
						// detail view is never shown.
						JSONArray lineups__array = new JSONArray(data.getString("info"));
						magicdetailview.setSLZYFun(lineups__array);
						try {
							// These top-level fields are assigned in order. If expert_id is
							// missing, is_expert still updates, but expert_id and expert_name keep
							// their previous values.
							is_expert = json.getString("is_expert");
							expert_id = json.getString("expert_id");
							expert_name = json.getString("expert_name");
						} catch (Exception e) {

						}

						try {
							// 分享
							JSONObject share = data.getJSONObject("share");
							// A share message is sent only when show_url is non-empty. If show_url
							// is present, the other keys must be too, or the message is dropped.
							if (!TextUtils.isEmpty(share.getString("show_url"))) {
								ShareDataBean shareDataBean = new ShareDataBean();
								shareDataBean.setShare_http_url(share.getString("show_url"));
								shareDataBean.setShare_title(share.getString("show_title"));
								shareDataBean.setShare_text(share.getString("show_content"));
								shareDataBean.setShare_image_url(share.getString("show_image"));
								shareDataBean.setShare_status_alerts_id("");
								shareDataBean.setShare_status_match_id(data.getString("gsm_id"));
								shareDataBean.setShare_status_type("1");
								shareDataBean.setShare_status_user_id("");
								Message msg = new Message();
								msg.obj = shareDataBean;
								handler.dispatchMessage(msg);
							}
						} catch (Exception e) {}

						// The detail replaces the loading view only after every required section
						// has parsed.
						magicdetailview.setVisibility(View.VISIBLE);
						loadingview.setVisibility(View.GONE);
					} else {
						loadingview.showNoData();
					}
				} catch (Exception e) {
					e.printStackTrace();
					loadingview.loadingFail();
				}
			}

			@Override
			public void fail(VolleyTaskError error) {
				loadingview.loadingFail();
			}
		});
	}
	
	/**
	 * A pushed match replaces all three ids and reloads. getDataTask does not check is_mf, so the
	 * request runs whatever is_mf now holds.
	 */
	public void onEvent(MyScoreDetailEventBean bean) {
		if (bean != null) {
			match_id = bean.getMatch_id();
			Lottery_id = bean.getmLottery_id();
			is_mf = bean.getIs_mf();
			Logger.i("info", "===push==onResume()" + " 。mLottery_id==" + Lottery_id);
			getDataTask();
		}
	}

	public void onEvent(MyUserDataEventBean bean) {
		// Login changes that arrive before the lazy view exists are ignored.
		if (magicdetailview != null) {
			magicdetailview.setViewIsShow(bean.isLogin());
		}
	}

	@Override
	public void onClick(View v) {
		// Only a click on the loading view triggers a reload; other views are ignored.
		if (v == loadingview) {
			getDataTask();
		}
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		// Pairs with the register call in onCreate, so events stop once the fragment is destroyed.
		EventBus.getDefault().unregister(this);
	}
}
