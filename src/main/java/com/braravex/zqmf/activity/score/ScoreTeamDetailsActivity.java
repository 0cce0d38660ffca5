/*
 * Shows one team's detail screen: a header with the name and image passed to show(), and a
 * four-page ViewPager of ScoreTeamView pages with icon-only tabs. A Handler is given to every
 * page, and when it receives a team_basic_dataBean it fills in the country text, the flag image
 * and the follow state is_fav. Tapping the follow icon, after logging in if needed, flips is_fav
 * and posts a follow or unfollow for the team. On destroy, the third page's adapter is removed
 * from the shared UserBuyInterllingenCallBack instance.
 */
package com.braravex.zqmf.activity.score;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.BasicActivity;
import com.braravex.zqmf.activity.LoginActivity;
import com.braravex.zqmf.activity.score.bean.ScoreTeamDetailBean;
import com.braravex.zqmf.branch.app.AppMain;
import com.braravex.zqmf.branch.task.DataTaskListener;
import com.braravex.zqmf.branch.task.Tips;
import com.braravex.zqmf.branch.task.VolleyTask;
import com.braravex.zqmf.branch.task.VolleyTaskError;
import com.braravex.zqmf.branch.util.GlideImageUtil;
import com.braravex.zqmf.branch.util.Logger;
import com.braravex.zqmf.branch.util.PersonSharePreference;
import com.braravex.zqmf.config.AppIntefaceUrlConfig;
import com.braravex.zqmf.receiver.UserBuyInterllingenCallBack;
import com.braravex.zqmf.smarttablayout.SmartTabLayout;
import com.braravex.zqmf.views.ScoreTeamView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class ScoreTeamDetailsActivity extends BasicActivity {
	private ViewPager vp_intelligence;
	private SmartTabLayout smart_tab;
	private TextView tv_goback, tv_team_country, tv_team_name;//返回按钮
	private ImageView im_team_img, im_country;
	private String team_id, team_name, team_img, season_id;

	List<View> list_view;

	/**
	 * Launches the screen. onInitParams reads back the same four keys, and team_id and season_id
	 * are passed on to every page.
	 */
	public static void show(Activity context, String team_id, String team_name, String team_img, String season_id) {
		Bundle bundle = new Bundle();
		Intent intent = new Intent(context, ScoreTeamDetailsActivity.class);
		bundle.putString("team_id", team_id);
		bundle.putString("team_name", team_name);
		bundle.putString("team_img", team_img);

		bundle.putString("season_id", season_id);
		intent.putExtras(bundle);
		context.startActivity(intent);
	}

	@Override
	protected void onInitParams(Bundle bundle) {
		team_id = bundle.getString("team_id");
		team_name = bundle.getString("team_name");
		team_img = bundle.getString("team_img");
		season_id = bundle.getString("season_id");

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void setupViews(Bundle savedInstanceState) {
		AppMain.getApp().setRefreshAlert(false);
		// Must come before initview, whose findViewById calls look inside this layout.
		setContentView(R.layout.score_detailteam_layout);
		initview();
	}

	private void initview() {
		PersonSharePreference.savefirstscore280(1);
		tv_goback = (TextView) findViewById(R.id.tv_goback);

		im_team_img = (ImageView)findViewById(R.id.im_team_img);
		im_country = (ImageView)findViewById(R.id.im_country);
		tv_team_name = (TextView)findViewById(R.id.tv_team_name);
		tv_team_country = (TextView)findViewById(R.id.tv_team_country);
        smart_tab = (SmartTabLayout) findViewById(R.id.smart_tab);

		// Name and image come straight from the launch extras, while country and flag wait for the
		// Handler.
		tv_team_name.setText(team_name);
		GlideImageUtil.getInstance().glideLoadImage(this, team_img, im_team_img, R.drawable.team_error_icon);
		setup(smart_tab);

		vp_intelligence = (ViewPager) findViewById(R.id.vp_intelligence);

		tv_goback.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});

		// The icon, is_fav and the request all change before the server answers. is_fav starts at
		// 0 until the Handler sets it, so a tap before data arrives sends a follow.
		im_guanzhu = (ImageView) findViewById(R.id.im_guanzhu);
		im_guanzhu.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				if(PersonSharePreference.isLogInState(ScoreTeamDetailsActivity.this)) {
					if (is_fav == 1) {
						is_fav = 0;
						FocusMatch("2", team_id);
						im_guanzhu.setImageResource(R.drawable.score_out);
					} else {
						is_fav = 1;
						FocusMatch("1", team_id);
						im_guanzhu.setImageResource(R.drawable.score_in);
					}
				}else{
					// When logged out, the same toggle runs only after login succeeds, and a
					// failed login changes nothing.
					LoginActivity.show(ScoreTeamDetailsActivity.this, new LoginActivity.LoginCallback() {
						@Override
						public void success() {
							if (is_fav == 1) {
								is_fav = 0;
								FocusMatch("2", team_id);
								im_guanzhu.setImageResource(R.drawable.score_out);
								Logger.i("-------aaaaaa------->");
							} else {
								is_fav = 1;
								FocusMatch("1", team_id);
								im_guanzhu.setImageResource(R.drawable.score_in);
								Logger.i("-------bbbbbbbb------->");
							}
						}

						@Override
						public void onFail() {

						}
					});
				}
			}
		});

		// The four placeholder strings only fix the page count at four, matching the four icons in
		// setup. Each page gets its index i. Handler is a field set when the activity is
		// constructed, so it is already non-null when passed here.
		List list = new ArrayList<>();
		list.add("");
		list.add("");
		list.add("");
		list.add("");
		try {
			list_view = new ArrayList<>();
			for (int i = 0; i < list.size(); i++) {
				ScoreTeamView inc_layout = new ScoreTeamView(ScoreTeamDetailsActivity.this, i, team_id, season_id, Handler, team_name);
				list_view.add(inc_layout);
			}
			MyPagerAdapter mPagerAdapter = new MyPagerAdapter(list_view);
			//绑定适配器
			vp_intelligence.setAdapter(mPagerAdapter);
			smart_tab.setViewPager(vp_intelligence);

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	private int is_fav;
	private ImageView im_guanzhu;
	/**
	 * Expects msg.obj to be a team_basic_dataBean. A null obj is skipped and a failed cast is only
	 * printed. The icon is switched to score_in only when is_fav is 1; otherwise it keeps what the
	 * layout or an earlier tap set.
	 */
	private Handler Handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			try {
				ScoreTeamDetailBean.team_basic_dataBean team_basic_data = (ScoreTeamDetailBean.team_basic_dataBean) msg.obj;
				Logger.i("-----------", "--------team_basic_dataBean" + team_basic_data);
				if (team_basic_data != null) {
					tv_team_country.setText(team_basic_data.getCountry());
					GlideImageUtil.getInstance().glideLoadImage(ScoreTeamDetailsActivity.this,team_basic_data.getArea_img(),im_country,R.drawable.banner);
                    is_fav = team_basic_data.getIs_fav();
					if(team_basic_data.getIs_fav() == 1){
						im_guanzhu.setImageResource(R.drawable.score_in);
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	};

	/**
	 * Posts action "1" to follow or "2" to unfollow team_ids for the logged-in user. The callbacks
	 * only show a tip and leave is_fav and the icon as the tap set them.
	 */
	private void FocusMatch(final String action, final String team_ids) {
		JSONObject object = new JSONObject();
		try {
			object.put("action", action);
			object.put("team_ids", team_ids);
			object.put("user_id", PersonSharePreference.getUserLogInId());
		} catch (Exception e) {
			e.printStackTrace();
		}
		VolleyTask task = new VolleyTask(ScoreTeamDetailsActivity.this, AppIntefaceUrlConfig.ATTENTION_TEAM);
		task.initPOST(object, new DataTaskListener() {
			@Override
			public void success(String data) {
				try {
					if(action.equals("1")){
						Tips.showTips(ScoreTeamDetailsActivity.this,"已关注成功");
					}else {
						Tips.showTips(ScoreTeamDetailsActivity.this,"已取消关注");
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			@Override
			public void fail(VolleyTaskError error) {
				error.printStackTrace();
				Tips.showTips(ScoreTeamDetailsActivity.this, error.getMessage());
			}
		});
	}

	/**
	 * Serves the prebuilt page views. Each page's own view is its key, so isViewFromObject is an
	 * identity check.
	 */
	public class MyPagerAdapter extends PagerAdapter {
		public List<View> mListViews;

		public MyPagerAdapter(List<View> mListViews) {
			this.mListViews = mListViews;
		}

		@Override
		public void destroyItem(View container, int position, Object object) {
			((ViewPager) container).removeView(mListViews.get(position));
		}

		@Override
		public void finishUpdate(View container) {
		}

		@Override
		public int getCount() {
			return mListViews.size();
		}

		/**
		 * Adds the page's view at child index 0 and returns that same view as the key, which
		 * destroyItem later removes.
		 */
		@Override
		public Object instantiateItem(View container, int position) {
			((ViewPager) container).addView(mListViews.get(position), 0);
			return mListViews.get(position);
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == (object);
		}

		@Override
		public void restoreState(Parcelable state, ClassLoader loader) {
		}

		/**
		 * Returning null means the adapter saves no state of its own.
		 */
		@Override
		public Parcelable saveState() {
			return null;
		}

		@Override
		public void startUpdate(View container) {
		}
	}

	/**
	 * Builds each tab as an icon image, mapping positions 0 to 3 to the synopsis, squad, kx and
	 * history icons in page order. Any other position throws, so adding a page needs a new case in
	 * both overloads.
	 */
	private void setup(SmartTabLayout layout) {
		final LayoutInflater inflater = LayoutInflater.from(layout.getContext());
		final Resources res = layout.getContext().getResources();
		layout.setCustomTabView(new SmartTabLayout.TabProvider() {
			@Override
			public View createTabView(ViewGroup container, int position, PagerAdapter adapter) {
				ImageView icon = (ImageView) inflater.inflate(R.layout.custom_tab_icon2, container, false);
				switch (position) {
					case 0:
						icon.setImageDrawable(res.getDrawable(R.drawable.score_team_synopsis));
						break;
					case 1:
						icon.setImageDrawable(res.getDrawable(R.drawable.score_team_squad));
						break;
					case 2:
						icon.setImageDrawable(res.getDrawable(R.drawable.score_team_kx));
						break;
					case 3:
						icon.setImageDrawable(res.getDrawable(R.drawable.score_team_history));
						break;
					default:
						throw new IllegalStateException("Invalid position: " + position);
				}
				return icon;
			}

			@Override
			public View createTabView(ViewGroup container, int position, List<String> list) {
				ImageView icon = (ImageView) inflater.inflate(R.layout.custom_tab_icon2, container, false);
				switch (position) {
					case 0:
						icon.setImageDrawable(res.getDrawable(R.drawable.score_team_synopsis));
						break;
					case 1:
						icon.setImageDrawable(res.getDrawable(R.drawable.score_team_squad));
						break;
					case 2:
						icon.setImageDrawable(res.getDrawable(R.drawable.score_team_kx));
						break;
					case 3:
						icon.setImageDrawable(res.getDrawable(R.drawable.score_team_history));
						break;
					default:
						throw new IllegalStateException("Invalid position: " + position);
				}
				return icon;
			}
		});

	}

	/**
	 * Holds the same four tab icons in the same order that setup uses.
	 */
	private Drawable[] initDrawable()//设置标签所使用的icon
	{
		Drawable[] drawables = new Drawable[4];
		drawables[0] = getResources().getDrawable(R.drawable.score_team_synopsis);
		drawables[1] = getResources().getDrawable(R.drawable.score_team_squad);
		drawables[2] = getResources().getDrawable(R.drawable.score_team_kx);
		drawables[3] = getResources().getDrawable(R.drawable.score_team_history);
		return drawables;
	}

	@Override
	public void onStart() {
		super.onStart();
	}

	@Override
	public void onStop() {
		super.onStop();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The size check ensures index 2 exists before the cast. Any exception, such as a
		// different view type at that index, is ignored so destroy still finishes.
		try {
			//移除年度智能
			if(list_view!=null && list_view.size()>2) {
				UserBuyInterllingenCallBack.getInst().removeBuyInterllAction(((ScoreTeamView)list_view.get(2)).getmCircleIndexAdapter());
			}
		}catch (Exception e){

		}
	}
}
