/*
 * Builds the header of a post detail screen. It fills author, like, recommendation and comment
 * sections from an IntellDataBean, then renders the post body in a WebView through an HTML
 * template. setValue stores the bean, the post id and the body text in fields, then calls
 * initWebview, which injects the body into a template and exposes the JavaScript bridge "wst". The
 * like and follow click handlers and the bridge all read that stored bean, so setValue must run
 * before any of them fire. Like and follow each post a JSON request and update the bean and views
 * when the server replies.
 */
package com.braravex.zqmf.activity.circle;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.LoginActivity;
import com.braravex.zqmf.activity.circle.bean.IntelligenceDetailBean.IntellDataBean;
import com.braravex.zqmf.activity.circle.bean.IntelligenceDetailBean.userGoodsBean;
import com.braravex.zqmf.activity.market.RDMarketsGlobalInfoIActivity;
import com.braravex.zqmf.activity.message.bean.ADetailListBean;
import com.braravex.zqmf.activity.mine.MinemypageActivity;
import com.braravex.zqmf.bean.BaseBean;
import com.braravex.zqmf.bean.MatchBaseBean;
import com.braravex.zqmf.branch.task.DataTaskListener;
import com.braravex.zqmf.branch.task.Tips;
import com.braravex.zqmf.branch.task.VolleyTask;
import com.braravex.zqmf.branch.task.VolleyTaskError;
import com.braravex.zqmf.branch.util.ClutterFunction;
import com.braravex.zqmf.branch.util.DeviceUtil;
import com.braravex.zqmf.branch.util.FSManager;
import com.braravex.zqmf.branch.util.GlideImageUtil;
import com.braravex.zqmf.branch.util.HtmlUtil;
import com.braravex.zqmf.branch.util.Logger;
import com.braravex.zqmf.branch.util.PersonSharePreference;
import com.braravex.zqmf.branch.util.StrUtil;
import com.braravex.zqmf.branch.util.Tools;
import com.braravex.zqmf.config.AppIntefaceUrlConfig;
import com.braravex.zqmf.views.photoviews.ViewPagerActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 
 * 智讯详情
 *
 */
public class IntelligenceDetailHeadView3 extends LinearLayout {

	/**
	 * inflate with a non-null root returns that root, so this holds this view itself.
	 */
	View view;
	private WebView webview;
	private TextView titleType, matchType,timeText;
	private Context mContext;
	private TextView replyNum;
	private ImageView attentImg;
	/**
	 * Replaced with a new Handler each time a page finishes loading, and set to null after the
	 * spinner is hidden.
	 */
	private Handler mCloseHandler = new Handler();
	private AnimationDrawable animationDrawable;
	private String match_id;
	public IntelligenceDetailRecommendView intelDetailRecommend;
	private RelativeLayout rl_match_live;
	private RelativeLayout rl_intell3_info;
	private ImageView fav_img;
	/**
	 * add_del is "add" or "del", chosen by the follow click. aid is the post id from setValue,
	 * sent as oversea_info_id when liking.
	 */
	private String add_del = "", aid;
	private TextView titleName;
	private TextView tv_home_team;
	private TextView tv_team_match;
	private TextView tv_away_team;
	private LinearLayout ll_zan_layout;
	private ImageView iv_zan;
	private TextView tv_zan_names;
	private ImageView iv_user_icon;
	private TextView tv_user_name;
	private TextView tv_user_summary;
	private TextView tv_intell_tag;
	private RelativeLayout rl_comment_ishow;
	// 显示加载动画
	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// Any message, whatever its what, shows im_loading and starts the loading2 frame
			// animation.
			im_loading.setVisibility(VISIBLE);
			im_loading.setImageResource(R.drawable.loading2);
			animationDrawable = (AnimationDrawable) im_loading.getDrawable();
			animationDrawable.start();
		}
	};
	/**
	 * Both heights are captured when the page reaches 100% progress and are used only in log
	 * output.
	 */
	private int i_proHeight = 0;
	private int i_contentH = 0;
	private String TAG = "==帖子内容33=";

	public IntelligenceDetailHeadView3(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.mContext = context;
		initview();
	}

	public IntelligenceDetailHeadView3(Context context) {
		super(context);
		this.mContext = context;
		initview();
	}

	private void initview() {
		// Attaches the layout to this view, so findViewById on this and on view search the same
		// tree.
		view = LayoutInflater.from(getContext()).inflate(R.layout.msg_attention_detail_headview, this);
		this.im_loading = (ImageView) findViewById(R.id.im_loading);
		titleName = (TextView) view.findViewById(R.id.title_name);
		titleType = (TextView) view.findViewById(R.id.title_type);
		matchType = (TextView) view.findViewById(R.id.match_type);
		timeText = (TextView) view.findViewById(R.id.time);
		webview = (WebView) view.findViewById(R.id.webview);
		replyNum = (TextView) view.findViewById(R.id.reply_num);
		attentImg = (ImageView) view.findViewById(R.id.attent_img);
		intelDetailRecommend = (IntelligenceDetailRecommendView) view.findViewById(R.id.intelDetailRecommend);
		ll_zan_layout = (LinearLayout) view.findViewById(R.id.ll_zan_layout);
		iv_zan = (ImageView) view.findViewById(R.id.iv_zan);
		tv_zan_names = (TextView) view.findViewById(R.id.tv_zan_names);
		rl_match_live = (RelativeLayout) view.findViewById(R.id.rl_match_live);
		tv_home_team = (TextView) view.findViewById(R.id.tv_home_team);
		tv_team_match = (TextView) view.findViewById(R.id.tv_team_match);
		tv_away_team = (TextView) view.findViewById(R.id.tv_away_team);
		rl_intell3_info = (RelativeLayout) view.findViewById(R.id.rl_intell3_info);
		tv_intell_tag = (TextView) view.findViewById(R.id.tv_intell_tag);
		fav_img = (ImageView) view.findViewById(R.id.fav_img);
		fav_img.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// is_guanzhu 1 means the author is already followed, so the click sends "del"; any
				// other value sends "add". This reads intellDataBean, which setValue sets.
				if (intellDataBean.getIs_guanzhu() == 1) {// 已关注
					add_del = "del";
				} else {
					add_del = "add";
				}
				FocusMatch(intellDataBean.getUser_id(), add_del);
			}
		});
		iv_user_icon = (ImageView) view.findViewById(R.id.iv_user_icon);
		tv_user_name = (TextView) view.findViewById(R.id.tv_user_name);
		tv_user_summary = (TextView) view.findViewById(R.id.tv_user_summary);
		rl_comment_ishow = (RelativeLayout) view.findViewById(R.id.rl_comment_ishow);
		iv_zan.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// When logged out, the login screen opens first and the like request is sent only
				// from its success callback, run on the UI thread because it touches views.
				if (!PersonSharePreference.isLogInState(mContext)) {
					LoginActivity.show((Activity) getContext(), new LoginActivity.LoginCallback() {
						@Override
						public void success() {
							((Activity) mContext).runOnUiThread(new Runnable() {
								@Override
								public void run() {
									addPostCollection();
								}
							});
						}

						@Override
						public void onFail() {

						}
					});
				} else {
					addPostCollection();
				}
			}
		});

	}

	public void setReplyCount(int reply_count) {
		// Concatenating with "" passes a String, so setText does not treat the count as a resource
		// id.
		replyNum.setText(reply_count + "");
	}

	/**
	 * Post body after version filtering; initWebview reads it and may rewrite it.
	 */
	private String data;
	private IntellDataBean intellDataBean;

	public void setValue(final IntellDataBean dataBean, boolean isShow, String id, long serverTime,
			final String inter_info) {
		// A null bean returns before initWebview, so the previous content stays on screen.
		if (null == dataBean) {
			return;
		}
		// Any exception while filling views is printed and swallowed, so initWebview at the end
		// still runs.
		try {
			this.intellDataBean = dataBean;
			this.aid = id;
			List<ADetailListBean> comment = dataBean.getComment();
			if (comment != null && dataBean.getComment().size() > 0) {
				rl_comment_ishow.setVisibility(VISIBLE);
			} else {
				rl_comment_ishow.setVisibility(GONE);
			}

			timeText.setText(Tools.CountTime(dataBean.getCreate_time()));
			matchType.setText("testes");
			titleType.setText(dataBean.getUser_name());
			// 版本 android 4.4
			if ((Build.VERSION.SDK_INT > 18) && (Build.VERSION.SDK_INT < 21)) {
				// Only API 19 and 20 match the strict bounds (18 and 21 do not); there, tags are
				// stripped through HtmlUtil.replaceHtmlTag, and every other level passes the raw
				// HTML.
				data = HtmlUtil.replaceHtmlTag("", dataBean.getInfo());// 过滤掉标签
			} else {
				data = dataBean.getInfo();
			}
			if (dataBean.getBox() != null && dataBean.getBox().size() > 0) {
				intelDetailRecommend.setVisibility(VISIBLE);
				// The recommendation view gets the box list, its view count and the match status,
				// and is hidden when the list is null or empty.
				intelDetailRecommend.setDataForView(dataBean.getBox(), dataBean.getBoxes_view_num(), dataBean.getMatch_status());
			} else {
				intelDetailRecommend.setVisibility(GONE);
			}
			if (dataBean.getNew_tag() != null) {
				// The author block shows whenever new_tag is non-null; an empty tag hides only the
				// tag label, not the block.
				rl_intell3_info.setVisibility(VISIBLE);
				tv_user_name.setText(dataBean.getUser_name());
				if (!StrUtil.isNotEmpty(dataBean.getNew_tag())) {
					tv_intell_tag.setVisibility(GONE);
				} else {
					tv_intell_tag.setText(dataBean.getNew_tag());
				}
				iv_user_icon.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						MinemypageActivity.show((Activity) getContext(), 2, dataBean.getUser_id());
					}
				});
				// Loads the avatar into a circle with center crop, falling back to error_heard
				// when loading fails.
				GlideImageUtil.getInstance().glideCircleLoadImageCenterCrop(mContext, dataBean.getUser_img(), iv_user_icon, 6,
						R.drawable.error_heard);
				tv_user_summary.setText(dataBean.getSummary());
				if (dataBean.getIs_guanzhu() == 1) {
					fav_img.setImageResource(R.drawable.followed_icon);
				} else {
					fav_img.setImageResource(R.drawable.follow_icon);
				}
			}

			// The like row appears only when a logged-in user id is stored; otherwise it keeps its
			// layout visibility.
			if (!TextUtils.isEmpty(PersonSharePreference.getUserLogInId())) {// 如果已登录
				ll_zan_layout.setVisibility(VISIBLE);

				if (dataBean.getIs_good() > 0) {
					iv_zan.setImageResource(R.drawable.icon_60_2x);
				} else {

					iv_zan.setImageResource(R.drawable.icon_61_2x);
				}
				// Suffix after the names, built from the server's good_count string.
				String numtip = "等" + dataBean.getGood_count() + "人点赞";
				SpannableString sp = null;
				if (dataBean.getUserGoods() != null && dataBean.getUserGoods().size() > 0) {
					tv_zan_names.setText("");
					List<String> arrayList = new ArrayList<String>();
					List<userGoodsBean> userGoods = dataBean.getUserGoods();
					String str = "";
					// Joins names with "、" and colors only the suffix. Example: users A and B with
					// count 5 give "A、B等5人点赞"; str has length 3 and the suffix length 5, so the
					// span covers indexes 3 to 8.
					for (int i = 0; i < userGoods.size(); i++) {
						if (i == userGoods.size() - 1) {
							str = str + userGoods.get(i).getUser_name();
							sp = new SpannableString(str + numtip);
							sp.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.app_top_title)), str.length(),
									str.length() + numtip.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
						} else {
							str = str + userGoods.get(i).getUser_name() + "、";
						}
					}
					// Set only when userGoods is non-empty; with none, tv_zan_names keeps whatever
					// text it already had.
					tv_zan_names.setText(sp);
				}
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
		initWebview();
	}

	public void setValue(final IntellDataBean dataBean, boolean isShow, String id, long serverTime,
			final String inter_info, boolean state) {
		// state true starts the spinner before loading; onProgressChanged hides it once the page
		// reaches 100%.
		if (state) {
			this.im_loading.setVisibility(VISIBLE);
			this.im_loading.setImageResource(R.drawable.loading2);
			animationDrawable = (AnimationDrawable) im_loading.getDrawable();
			animationDrawable.start();
		}
		setValue(dataBean, isShow, id, serverTime, inter_info);
	}

	/**
	 * Template path under the app data directory, computed once when the view is created.
	 */
	private String html_path = DeviceUtil.getFileDirData() + "/zqmf" + FSManager.my_js_file + "/kuaixun/index.html";
	private ImageView im_loading;

	@SuppressLint("ClickableViewAccessibility")
	public void initWebview() {
		try {
			WebSettings settings = webview.getSettings();
			settings.setJavaScriptEnabled(true);
			// Page JavaScript can call WebAppInterface's annotated methods as wst.<method>(...).
			webview.addJavascriptInterface(new WebAppInterface(mContext), "wst");
			settings.setSupportZoom(false);
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
				// On API 21 and up, HTTP resources are blocked inside HTTPS pages.
				settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
			}
			webview.setWebChromeClient(new WebChromeClient() {

				@Override
				public void onProgressChanged(WebView view, int progress) {
					// At 100%, heights are recorded and the spinner is hidden 100 ms later by a
					// fresh handler.
					if (progress == 100) {
						i_proHeight = webview.getHeight();
						i_contentH = webview.getContentHeight();
						Logger.i("info", "=====onProgressChanged--web.height=" + i_proHeight + ";contentH=" + i_contentH);
						((Activity) mContext).runOnUiThread(new Runnable() {
							@Override
							public void run() {

								Logger.i("info", "=====aonProgressChanged-webview.height=" + webview.getHeight() + "==sss=contentH="
										+ webview.getContentHeight() + "==web.getscal=" + webview.getScale());
							}
						});
						// Each completed load replaces the handler reference; the posted runnable
						// clears it after hiding the spinner.
						mCloseHandler = new Handler();
						mCloseHandler.postDelayed(new Runnable() {
							@Override
							public void run() {
								im_loading.clearAnimation();
								im_loading.setVisibility(GONE);
								mCloseHandler = null;
							}
						}, 100);
					}
				}
			});
			settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
			// 根据cache-control获取数据。
			settings.setCacheMode(WebSettings.LOAD_DEFAULT);
			// 开启DOM storage API 功能
			settings.setDomStorageEnabled(true);
			// 开启database storage API功能
			settings.setDatabaseEnabled(true);
			// Database and app cache both live in "webcache" under the app's internal files
			// directory.
			String cacheDirPath = getContext().getFilesDir().getAbsolutePath() + "/webcache";
			Logger.i("cacheDirPath=" + cacheDirPath);
			// 设置数据库缓存路径
			settings.setDatabasePath(cacheDirPath);
			// 设置Application caches缓存目录
			settings.setAppCachePath(cacheDirPath);
			// 开启Application Cache功能
			settings.setAppCacheEnabled(true);
			// Wide viewport plus overview mode make the page lay out at its own width and zoom out
			// to fit the view.
			settings.setUseWideViewPort(true);
			settings.setLoadWithOverviewMode(true);
			// Returning false leaves every touch to the WebView's own handling.
			webview.setOnTouchListener(new OnTouchListener() {

				@Override
				public boolean onTouch(View v, MotionEvent event) {

					return false;
				}
			});
			if (!TextUtils.isEmpty(data)) {
				// When the stored android-show flag is "0", whole <p>…</p> paragraphs holding an
				// anchor that names one of the listed hosts are removed from the body.
				if ("0".equals(PersonSharePreference.getAndroidShow())) {// 过滤掉推广网址
					// (?s) lets . cross line breaks, and the (?!<\/p>) guards keep each match
					// inside one paragraph, so text outside the matched paragraph is kept.
					data = data.replaceAll(
							"(?s)<p(?:(?!<\\/p>).)*?<a[^>]*(\\Q//promo.example\\E|\\Q//www.partner.example\\E|\\Q//app.partner.example\\E)[^>]*>(?:(?!<\\/p>).)*?<\\/p>",
							"");
				}
				webview.setVisibility(VISIBLE);
				File file = new File(html_path);
				String htmlString = "";
				// The downloaded template uses the "%@" placeholder and its own file as base URL,
				// so relative resources resolve beside it. The bundled asset uses "#update#".
				// String.replace swaps every occurrence.
				if (file.exists()) {
					Logger.i("info", "=========file.exists()file.exists()file.exists()file.exists()file.exists()=");
					htmlString = FSManager.loadFileToString(html_path);
					htmlString = htmlString.replace("%@", data);
					webview.loadDataWithBaseURL("file:///" + html_path, htmlString, "text/html", "UTF-8", null);
				} else {
					Logger.i("info", "=========不存在不存在=");
					htmlString = FSManager.loadFileString("news_mes/index.html");
					htmlString = htmlString.replace("#update#", data);
					webview.loadDataWithBaseURL("file:///android_asset/news_mes/index.html", htmlString, "text/html", "UTF-8", null);
				}
			} else {
				// An empty or null body hides the WebView without loading anything.
				webview.setVisibility(GONE);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Toggles the current user's like on the post. It shows a waiting tip, posts aid and the user
	 * id, then on success flips is_good, adjusts the count and rebuilds the names line.
	 */
	private void addPostCollection() {
		Tips.showWaitingTips((Activity) mContext);
		JSONObject jo = new JSONObject();
		try {
			jo.put("oversea_info_id", aid);
			jo.put("user_id", PersonSharePreference.getUserLogInId());
		} catch (Exception e) {
		}
		new VolleyTask(mContext, AppIntefaceUrlConfig.PERSON_HOME_DETAIL_PRAISE).initPOST(jo, true, new DataTaskListener() {
			@Override
			public void success(String result) {
				try {
					JSONObject jsonObject = new JSONObject(result);
					String str = jsonObject.getString("msg");
					// For this exact server message only the liked icon is set; is_good and the
					// count stay unchanged.
					if (str != null && str.equals("您已经赞过了！")) {
						Tips.hiddenWaitingTips((Activity) mContext);
						Tips.showTips((Activity) mContext, jsonObject.getString("msg"));
						iv_zan.setImageResource(R.drawable.icon_60_2x);
						return;
					}
					// good_count is stored as a string, so it is parsed, adjusted by one and
					// written back as a string.
					int count_good = StrUtil.toInt(intellDataBean.getGood_count());
					String numtip;
					SpannableString sp = null;
					// is_good 1 is treated as an unlike. Example: count 4 becomes 3 and the suffix
					// reads "等3人点赞".
					if (intellDataBean.getIs_good() == 1) {
						intellDataBean.setIs_good(0);// 取消赞
						iv_zan.setImageResource(R.drawable.icon_61_2x);
						count_good--;
						intellDataBean.setGood_count(Integer.toString(count_good));
						numtip = "等" + count_good + "人点赞";

						if (intellDataBean.getUserGoods() == null && intellDataBean.getUserGoods().size() <= 0) {
							return;
						}

						tv_zan_names.setText("");
						List<String> arrayList = new ArrayList<String>();
						List<userGoodsBean> userGoods = intellDataBean.getUserGoods();

						String nickName = PersonSharePreference.getNickName();
						// The nickname is cut to its first four characters plus "..." before
						// comparing it with listed names.
						if (nickName.length() > 4) {
							nickName = nickName.substring(0, 4) + "...";
						}
						String str1 = "";

						for (int i = 0; i < userGoods.size(); i++) {
							if (i == userGoods.size() - 1) {
								str1 = str1 + userGoods.get(i).getUser_name();
								sp = new SpannableString(str1 + numtip);
								sp.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.app_top_title)), str1.length(),
										str1.length() + numtip.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
							} else {
								String name = userGoods.get(i).getUser_name();
								// Names before the last that equal the nickname are skipped; the
								// last entry is always appended. Example: [me, B] with nickname
								// "me" gives "B等3人点赞".
								if (!name.equals(nickName)) {
									str1 = str1 + userGoods.get(i).getUser_name() + "、";
								}
							}
						}
						tv_zan_names.setText(sp);
					} else {
						// Any other is_good value is treated as a new like, so the count goes up
						// by one.
						intellDataBean.setIs_good(1);// 点赞
						iv_zan.setImageResource(R.drawable.icon_60_2x);
						count_good++;
						intellDataBean.setGood_count(Integer.toString(count_good));
						numtip = "等" + count_good + "人点赞";

						if (intellDataBean.getUserGoods() == null && intellDataBean.getUserGoods().size() <= 0) {
							return;
						}

						tv_zan_names.setText("");
						List<String> arrayList = new ArrayList<String>();
						List<userGoodsBean> userGoods = intellDataBean.getUserGoods();

						String nickName = PersonSharePreference.getNickName();
						if (nickName.length() > 4) {
							nickName = nickName.substring(0, 4) + "...";
						}
						String str1 = "";
						// The nickname is put first unless the first listed name already equals
						// it. Example: list [A], nickname "Bob", count 2 to 3 gives "Bob、A等3人点赞".
						if (userGoods.size() <= 0 || !userGoods.get(0).getUser_name().equals(nickName)) {
							str1 = nickName + "、";
						}

						for (int i = 0; i < userGoods.size(); i++) {
							if (i == userGoods.size() - 1) {
								str1 = str1 + userGoods.get(i).getUser_name();
								sp = new SpannableString(str1 + numtip);
								sp.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.app_top_title)), str1.length(),
										str1.length() + numtip.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
							} else {
								str1 = str1 + userGoods.get(i).getUser_name() + "、";
							}
						}
						// With an empty list the loop builds no span, so the text comes from the
						// nickname alone, for example "Bob、等3人点赞".
						if (sp == null) {
							sp = new SpannableString(str1 + numtip);
							sp.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.app_top_title)), str1.length(),
									str1.length() + numtip.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
						}

						tv_zan_names.setText(sp);
					}

					// The success toast shows the server's own msg text.
					Tips.showTips((Activity) mContext, jsonObject.getString("msg"));
				} catch (Exception e) {
					e.printStackTrace();
				}
				// Placed after the try block, so a parse error in the handling above still hides
				// the waiting tip.
				Tips.hiddenWaitingTips((Activity) mContext);
			}

			@Override
			public void fail(VolleyTaskError error) {
				// On a network or request failure the tip is hidden and the error message shown;
				// the bean and icons are unchanged.
				Tips.hiddenWaitingTips((Activity) mContext);
				Tips.showTips((Activity) mContext, error.getMessage());
			}
		});
	}

	@SuppressLint("SetJavaScriptEnabled")
	public class WebAppInterface {
		/**
		 * Set to the same context the outer view passes in, and cast to Activity for every
		 * UI-thread post and screen launch.
		 */
		Context mContext;
		/** Instantiate the interface and set the context */
		WebAppInterface(Context c) {
			mContext = c;
		}

		/**
		 * Resizes only below API 19, to twice the reported height; for example 400 becomes 800. On
		 * 19 and up it only logs.
		 */
		@JavascriptInterface
		public void setLayoutHeight(final int n_height) {
			Logger.i("info", "====麦孔回调=setLayoutHeight=" + n_height);
			((Activity) mContext).runOnUiThread(new Runnable() {
				@Override
				public void run() {
					Logger.i("info", "=====webview.getContentHeight=" + webview.getContentHeight() + "==i_proHeight=" + i_proHeight);
					Logger.i("info", "==VERSION.SDK_INT==" + Build.VERSION.SDK_INT + "==VERSION.SDK=" + Build.VERSION.SDK
							+ "==version.vn=" + Build.VERSION.CODENAME + "==version.INCREMENTAL=" + Build.VERSION.INCREMENTAL + "==vers="
							+ Build.VERSION.RELEASE);
					if (Build.VERSION.SDK_INT < 19) {
						int height = n_height * 2;
						Logger.i("info", "=====n_height=" + height);
						LayoutParams params = (LayoutParams) webview.getLayoutParams();
						params.height = height;
						webview.setLayoutParams(params);
					}
				}
			});
		}

		/**
		 * Opens the image pager on the bean's content_return at the index the page reports, so
		 * setValue must have stored a bean.
		 */
		@JavascriptInterface
		public void setCurrentNum(final int data) {
			Logger.i("info", "====麦孔回调=setCurrentNum=" + data);
			((Activity) mContext).runOnUiThread(new Runnable() {
				@Override
				public void run() {
					ViewPagerActivity.show((Activity) mContext, intellDataBean.getContent_return(), data);
				}
			});

		}

		/**
		 * Tools.isClickAllowed gates the jump; the three ids are turned into strings for
		 * ClutterFunction.pageShow.
		 */
		@JavascriptInterface
		public void jumpToUrl(int type_id, int link_id2, int link_id) {
			Logger.i("info", "====麦孔回调=typeId=" + type_id + ";link_id2=" + link_id2 + ";link_id=" + link_id);
			if (Tools.isClickAllowed())
				ClutterFunction.pageShow((Activity) getContext(), String.valueOf(type_id), String.valueOf(link_id2), String.valueOf(link_id));
		}

		/**
		 * Opens the given user's page with mode 2, the same call the avatar click uses, without
		 * the click gate.
		 */
		@JavascriptInterface
		public void setUserId(String data) {
			Logger.i("info", "====麦孔回调=id=" + data);
			MinemypageActivity.show((Activity) getContext(), 2, data);
		}

		/**
		 * Passes the page's JSON text unchanged to ClutterFunction.pageShow, gated like jumpToUrl.
		 */
		@JavascriptInterface
		public void jumpToOther(String jsonData) {
			Logger.i("info", "===3333=回调=jsonData=" + jsonData);
			if (Tools.isClickAllowed())
				ClutterFunction.pageShow((Activity) getContext(), jsonData, "", 0, "");
		}

		/**
		 * The log prints the outer post body field; the jump itself always passes an empty string.
		 */
		@JavascriptInterface
		public void jumpToSite() {
			Logger.i("info", "===0000=回调=jumpToStie=" + data);
			if (Tools.isClickAllowed())
				RDMarketsGlobalInfoIActivity.show((Activity) getContext(), "");
		}

		/**
		 * Hands the URL to Tools.actionViewActivity with a video MIME type; an empty or null URL
		 * does nothing.
		 */
		@JavascriptInterface
		public void playVideo(String url) {
			Logger.i("info", "====playVideo=url=" + url);
			if (!TextUtils.isEmpty(url))
				Tools.actionViewActivity((Activity) getContext(), url, "video/*");
		}

		/**
		 * Same as playVideo but with an audio MIME type.
		 */
		@JavascriptInterface
		public void playAudio(String url) {
			Logger.i("info", "====playAudio=url=" + url);
			if (!TextUtils.isEmpty(url))
				Tools.actionViewActivity((Activity) getContext(), url, "audio/*");
		}
	}

	/**
	 * Fills the match strip with team names, showing "VS" when the score is empty or null.
	 */
	public void initNeckData(MatchBaseBean matchBaseBean) {
		tv_home_team.setText(matchBaseBean.getHome_name());
		tv_away_team.setText(matchBaseBean.getAway_name());
		if (TextUtils.isEmpty(matchBaseBean.getScore())) {
			tv_team_match.setText("VS");
		} else {
			tv_team_match.setText(matchBaseBean.getScore());
		}
	}

	/**
	 * The WebView is removed from its parent before destroy so it is no longer attached when
	 * destroyed; the field still holds the destroyed instance.
	 */
	public void webViewDestory() {
		if (webview != null) {
			ViewGroup parent = (ViewGroup) webview.getParent();
			parent.removeView(webview);
			webview.removeAllViews();
			webview.destroy();
		}
	}

	/**
	 * 关注或取消关注用户并直接变更ui
	 */
	private void FocusMatch(String user_id, final String status) {
		JSONObject jo = new JSONObject();
		try {
			// Each key is added only when its value is non-empty, so a missing id or status leaves
			// that key out of the request.
			if (!TextUtils.isEmpty(user_id)) {
				jo.put("gz_user_id", user_id);
			}
			String username = PersonSharePreference.getUserLogInId();
			if (!TextUtils.isEmpty(username)) {
				jo.put("fans_id", username);
			}
			if (!TextUtils.isEmpty(status)) {
				jo.put("status", status);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		new VolleyTask(mContext, AppIntefaceUrlConfig.MYMARKET_GETUSERGUANZHU).initPOST(jo, true, new DataTaskListener() {
			@Override
			public void success(String result) {
				try {
					ObjectMapper objectMapper = new ObjectMapper();
					BaseBean baseBean = objectMapper.readValue(result, BaseBean.class);
					// Only msg_code "9004" changes the icon and the bean's is_guanzhu. Other codes
					// show a toast chosen by the requested status and leave the view unchanged.
					if (baseBean.getMsg_code().equals("9004")) {
						if ("del".equals(status)) {
							fav_img.setImageResource(R.drawable.follow_icon);
							Tips.showTips((Activity) mContext, getResources().getString(R.string.attention_fail));
							intellDataBean.setIs_guanzhu(0);
						} else {
							fav_img.setImageResource(R.drawable.followed_icon);
							Tips.showTips((Activity) mContext, getResources().getString(R.string.attention_success));
							intellDataBean.setIs_guanzhu(1);

						}
						Logger.i("info", "====EventItemBean=EventBus.getDefault().post(evitemBean)==");
					} else {
						if ("del".equals(status)) {
							Tips.showTips((Activity) mContext, getResources().getString(R.string.attention_fail));
						} else {
							Tips.showTips((Activity) mContext, getResources().getString(R.string.attention_success));
						}
					}

				} catch (Exception e) {
					// A parse error, or a null msg_code, ends here with a generic failure toast.
					e.printStackTrace();
					Tips.showTips("操作失败");
				}

			}

			@Override
			public void fail(VolleyTaskError error) {
				// Network failure prints the error and shows the same generic toast; nothing else
				// changes.
				error.printStackTrace();
				Tips.showTips("操作失败");
			}
		});
	}
}
