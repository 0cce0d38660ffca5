/*
 * Handles a tap on a training entry. If the user is not logged in, it shows the login screen first
 * and continues only when login succeeds. It then posts the user, floor, dealer and match ids to
 * the training check endpoint and acts on the returned status: opening the training page, showing
 * a tip, opening the forum web page, opening the training activity, or starting a payment flow.
 * After the routes that open a page, it may post an EventBus refresh event, chosen by login and
 * purchase state.
 */
package com.braravex.zqmf.activity.train;

import android.app.Activity;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.LoginActivity;
import com.braravex.zqmf.activity.magic.MyWebViewForumActivity;
import com.braravex.zqmf.activity.score.view.PayMagicClickLister;
import com.braravex.zqmf.activity.train.bean.TraindcheckBean;
import com.braravex.zqmf.bean.eventbus.LuckDrawEventBean;
import com.braravex.zqmf.branch.task.DataTaskListener;
import com.braravex.zqmf.branch.task.Tips;
import com.braravex.zqmf.branch.task.VolleyTask;
import com.braravex.zqmf.branch.task.VolleyTaskError;
import com.braravex.zqmf.branch.util.PersonSharePreference;
import com.braravex.zqmf.config.AppIntefaceUrlConfig;

import de.greenrobot.event.EventBus;

import org.json.JSONObject;

public class TrainClickListener
{

	private String		dealerId;

	private String		mMatchID;

	private Activity	activity;

	/**
	 * Holds the team id given to either constructor; it is sent as "floor" and passed on to
	 * TrainOpenActivity.
	 */
	private String		floor;

	private String		pattern;

	/**
	 * Set only by the six-argument constructor, so it stays null with the five-argument one and
	 * reaches PayMagicClickLister as null.
	 */
	private String gsmLeagueId;
	/** 是否登陆 */
	private boolean		isLogin;
	/** 是否已经购买 0-未购买 1-已购买 */
	private int			iPurchased	= 0;

	public TrainClickListener(Activity mactivity, String dealerId, String mMatchID, String teamId, String pattern)
	{
		this.activity = mactivity;
		this.dealerId = dealerId;
		this.mMatchID = mMatchID;
		this.floor = teamId;
		this.pattern = pattern;
	}

	public TrainClickListener(Activity mactivity, String dealerId, String mMatchID, String gsmLeagueId, String teamId, String pattern)
	{
		this.activity = mactivity;
		this.dealerId = dealerId;
		this.mMatchID = mMatchID;
		this.floor = teamId;
		this.pattern = pattern;
		this.gsmLeagueId = gsmLeagueId;
	}

	public void onClick()
	{
		if (!PersonSharePreference.isLogInState(activity))
		{
			LoginActivity.show(activity, new LoginActivity.LoginCallback()
			{
				@Override
				public void success()
				{
					// Sets isLogin and submits on the UI thread; isLogin marks that login happened
					// during this click, which is what lets isRefresh post anything.
					activity.runOnUiThread(new Runnable()
					{
						@Override
						public void run()
						{
							isLogin = true;
							submitData();
						}
					});
				}

				@Override
				public void onFail()
				{
				}
			});
		}
		else
		{
			// Already logged in, so isLogin stays false and isRefresh will post no event on this
			// path.
			submitData();
		}
	}

	private void submitData()
	{
		JSONObject object = new JSONObject();
		// A failing put is swallowed and the request is still sent with whichever fields were
		// added.
		try
		{
			object.put("user_id", PersonSharePreference.getUserLogInId());

			object.put("floor", floor);

			object.put("dealer_id", dealerId);

			object.put("match_id", mMatchID);
		}
		catch (Exception e)
		{
		}

		VolleyTask task = new VolleyTask(this.activity, AppIntefaceUrlConfig.TRAIN_CHECKOTHER);
		task.initPOST(object, true, new DataTaskListener()
		{
			public void success(String result)
			{
				try
				{
					ObjectMapper objectMapper = new ObjectMapper();
					TraindcheckBean beans = objectMapper.readValue(result, TraindcheckBean.class);

					// Only msg_code "9004" is acted on; other codes are ignored, and parse errors
					// are only logged.
					if ("9004".equals(beans.getMsg_code()))
					{
						if (beans.getType_status().equals("1"))
						{
							TrainOpenActivity.show(activity, mMatchID, floor, pattern, "", "","1");
							// The purchased flag is stored only for statuses 1, 3, 4 and 5, the
							// same branches that call isRefresh.
							iPurchased = beans.getPurchased();
							isRefresh();
						}
						else if (beans.getType_status().equals("2"))
						{
							Tips.showTips(activity, beans.getMsg());
						}
						else if (beans.getType_status().equals("3"))
						{
							MyWebViewForumActivity.show(activity, PersonSharePreference.getStringMes(PersonSharePreference.forum_h5_url), MyWebViewForumActivity.h5_type_forum_intro, "", "", dealerId, "1", PersonSharePreference.getUserLogInId());
							iPurchased = beans.getPurchased();
							isRefresh();
						}
						else if (beans.getType_status().equals("4"))
						{
							TrainActivity.show(activity, dealerId, mMatchID, 0);
							iPurchased = beans.getPurchased();
							isRefresh();
						}
						else if (beans.getType_status().equals("5"))
						{
							TrainActivity.show(activity, dealerId, mMatchID, 0);
							iPurchased = beans.getPurchased();
							isRefresh();
						}
						else if (beans.getType_status().equals("6"))
						{
							new PayMagicClickLister(activity, mMatchID,gsmLeagueId).onClick(activity.getResources().getString(R.string.mf_pay_train));
						}
					}
				}
				catch (Exception e)
				{
					e.printStackTrace();
				}
			}

			public void fail(VolleyTaskError e)
			{
				e.printStackTrace();
				// Network errors are shown to the user as a tip carrying the error message.
				Tips.showTips(activity, e.getMessage());
			}
		});
	}

	/**
	 * 是否刷新页面
	 */
	private void isRefresh()
	{
		// If login happened during this click and purchased is 1, the event code is 4. If login
		// happened and purchased is 0, the code is 2. Without a login during the click, nothing is
		// posted.
		if (isLogin && iPurchased == 1)
		{
			EventBus.getDefault().post(new LuckDrawEventBean(4, "1"));
		}
		else if (isLogin)
		{
			EventBus.getDefault().post(new LuckDrawEventBean(2, "1"));
		}
	}
}
