/*
 * Builds the header of a post detail screen as a LinearLayout that inflates its own layout and
 * starts a loading animation shortly after construction. setValue fills it from an IntellDataBean:
 * title, author, time, vote groups, a recommendation box, the like row and a follow button. It
 * then loads the post HTML into a WebView by splicing it into a template file, or into a bundled
 * asset template when that file is absent. Page scripts call back through WebAppInterface,
 * registered as "wst", to resize the view, open images, users, links and media. The like icon
 * posts a toggle request and reads the aid and bean that setValue stored.
 */
package com.braravex.zqmf.activity.circle;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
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
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.LoginActivity;
import com.braravex.zqmf.activity.circle.bean.IntelligenceDetailBean;
import com.braravex.zqmf.activity.mine.MinemypageActivity;
import com.braravex.zqmf.activity.mine.PersonalHomePageActivity3;
import com.braravex.zqmf.activity.score.view.adapter.EvenCubeVoteAdapter;
import com.braravex.zqmf.bean.MatchBaseBean;
import com.braravex.zqmf.branch.task.DataTaskListener;
import com.braravex.zqmf.branch.task.Tips;
import com.braravex.zqmf.branch.task.VolleyTask;
import com.braravex.zqmf.branch.task.VolleyTaskError;
import com.braravex.zqmf.branch.util.ClutterFunction;
import com.braravex.zqmf.branch.util.DeviceUtil;
import com.braravex.zqmf.branch.util.FSManager;
import com.braravex.zqmf.branch.util.HtmlUtil;
import com.braravex.zqmf.branch.util.Logger;
import com.braravex.zqmf.branch.util.PersonSharePreference;
import com.braravex.zqmf.branch.util.StrUtil;
import com.braravex.zqmf.branch.util.Tools;
import com.braravex.zqmf.config.AppIntefaceUrlConfig;
import com.braravex.zqmf.views.MyHeightExpandableListView;
import com.braravex.zqmf.views.photoviews.ViewPagerActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;

/**
 * View references are looked up once in initview, including the WebView field declared near the
 * end of the class.
 */
public class IntelligenceDetailHeadView extends LinearLayout {
	private Context mContext;
	private ImageView im_loading;
	private AnimationDrawable animationDrawable;
	/**
	 * Created with the no-argument constructor, so it is bound to the Looper of the thread that
	 * builds the view. That lets the Timer thread hand work back to it. The cast needs loading2 to
	 * be an animation-list drawable, and the message's what value is ignored.
	 */
	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message paramAnonymousMessage) {
			IntelligenceDetailHeadView.this.im_loading.setVisibility(View.VISIBLE);
			IntelligenceDetailHeadView.this.im_loading.setImageResource(R.drawable.loading2);
			IntelligenceDetailHeadView.this.animationDrawable = ((AnimationDrawable) IntelligenceDetailHeadView.this.im_loading
					.getDrawable());
			IntelligenceDetailHeadView.this.animationDrawable.start();
		}
	};
	private IntelligenceDetailRecommendView intelDetailRecommend;
	private ImageView iv_zan;
	private LinearLayout ll_header_vote, ll_msg_head_comment, ll_zan_layout;
	private RelativeLayout rl_comment_ishow, rl_match_live;
	private TextView matchType;
	private Button btn_next_order;
	private MyHeightExpandableListView myExpanListView;
	private TextView replyNum;
	private String data;
	/**
	 * Local template for the post body, under the app data directory and FSManager.my_js_file.
	 * initWebview checks whether it exists before falling back to the asset template.
	 */
	private String html_path = DeviceUtil.getFileDirData() + "/zqmf" + FSManager.my_js_file
			+ "/kuaixun/index.html";
	private TextView timeText;
	private TextView titleName;
	private TextView titleType;
	private ImageView attentImg;
	private String aid;
	private String match_id;
	private EvenCubeVoteAdapter intellVoteAdapter;
	public ImageView iv_floor;
	private TextView tv_zan_names;
	private TextView tv_home_team, tv_away_team, tv_team_match;

	public IntelligenceDetailHeadView(Context context) {
		super(context);
		this.mContext = context;
		initview();
	}

	public IntelligenceDetailHeadView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.mContext = context;
		initview();
	}

	View view;
	/**
	 * Snapshot of the WebView height and content height, taken when loading reaches 100.
	 */
	private int i_proHeight = 0;
	private int i_contentH = 0;

	private void initview() {
		// Passing this as the root attaches the inflated layout to this view, so findViewById
		// works both on this and on view.
		view = LayoutInflater.from(getContext()).inflate(R.layout.msg_attention_detail_headview, this);
		im_loading = ((ImageView) findViewById(R.id.im_loading));// 加载动画
		ll_header_vote = (LinearLayout) view.findViewById(R.id.ll_header_vote);
		// Timer tasks run on a background thread, which must not touch views. It waits 100 ms and
		// then posts to handler, which starts the animation on the UI thread.
		new Timer().schedule(new TimerTask() {
			@Override
			public void run() {
				IntelligenceDetailHeadView.this.handler.sendEmptyMessage(1);
			}
		}, 100L);

		this.titleName = ((TextView) view.findViewById(R.id.title_name));// 标题
		this.titleType = ((TextView) view.findViewById(R.id.title_type));// 来源
		this.matchType = ((TextView) view.findViewById(R.id.match_type));// 赛事
		this.timeText = ((TextView) view.findViewById(R.id.time));// 时间
		this.webview = ((WebView) view.findViewById(R.id.webview));
		this.replyNum = ((TextView) view.findViewById(R.id.reply_num));// 评论数
		this.attentImg = ((ImageView) view.findViewById(R.id.attent_img));// 关注
		this.btn_next_order = ((Button) view.findViewById(R.id.btn_next_order));// 跟单
		this.ll_msg_head_comment = ((LinearLayout) view.findViewById(R.id.ll_msg_head_comment));

		this.iv_floor = ((ImageView) view.findViewById(R.id.iv_msg_attention_floor));
		this.intelDetailRecommend = ((IntelligenceDetailRecommendView) view.findViewById(R.id.intelDetailRecommend));// 推荐
		this.ll_zan_layout = ((LinearLayout) view.findViewById(R.id.ll_zan_layout));
		this.iv_zan = (ImageView) view.findViewById(R.id.iv_zan);
		this.tv_zan_names = (TextView) view.findViewById(R.id.tv_zan_names);
		this.rl_match_live = (RelativeLayout) view.findViewById(R.id.rl_match_live);
		this.tv_home_team = (TextView) view.findViewById(R.id.tv_home_team);
		this.tv_team_match = (TextView) view.findViewById(R.id.tv_team_match);
		this.tv_away_team = (TextView) view.findViewById(R.id.tv_away_team);
		this.rl_comment_ishow = (RelativeLayout) view.findViewById(R.id.rl_comment_ishow);
		// A logged-out user is sent to login first, and addPostCollection runs on the UI thread
		// only after login succeeds. The return stops the request from going out while logged out,
		// and a failed login does nothing.
		this.iv_zan.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View paramAnonymousView) {
				if (!PersonSharePreference.isLogInState(IntelligenceDetailHeadView.this.mContext)) {
					LoginActivity.show((Activity) IntelligenceDetailHeadView.this.getContext(),
							new LoginActivity.LoginCallback() {
								public void onFail() {

								}

								public void success() {
									((Activity) IntelligenceDetailHeadView.this.mContext)
											.runOnUiThread(new Runnable() {
												public void run() {
													IntelligenceDetailHeadView.this.addPostCollection();
												}
											});
								}
							});

					return;
				}
				IntelligenceDetailHeadView.this.addPostCollection();
			}
		});
	}

	public void setReplyCount(int num) {
		// Appending "" makes the count a string; setText(int) would instead look it up as a
		// resource id.
		this.replyNum.setText(num + "");
	}

	private String TAG = "==帖子内容=";

	private IntelligenceDetailBean.IntellDataBean intellDataBean;

	// timeStamp 传给投票组的时间戳
	public void setValue(final IntelligenceDetailBean.IntellDataBean bean, boolean isShowDeleting,
			String aid, long timeStamp, String match_id) {
		// When bean is null all content filling is skipped, but the match_id handling at the end
		// still runs.
		if (bean != null) {
			// Any exception while filling fields is logged and swallowed, leaving later fields
			// unset. initWebview still runs afterwards with whatever data holds.
			try {
				intellDataBean = bean;
				this.aid = aid;
				if (bean.getComment() != null && bean.getComment().size() > 0) {
					rl_comment_ishow.setVisibility(View.VISIBLE);
				} else {
					rl_comment_ishow.setVisibility(View.GONE);
				}
				this.timeText.setText(Tools.CountTime(bean.getCreate_time()));// 美化的时间
				this.matchType.setText("testes");
				this.titleName.setText(bean.getStation().getTitle());// 标题
				this.titleType.setText(bean.getUser_name());// 来源
				// Only on API levels 19 and 20 is the HTML first passed through
				// HtmlUtil.replaceHtmlTag, with an empty first argument. Every other level uses
				// the raw info.
				if ((Build.VERSION.SDK_INT > 18) && (Build.VERSION.SDK_INT < 21)) {
					this.data = HtmlUtil.replaceHtmlTag("", bean.getInfo());// 网页数据
				} else {
					this.data = bean.getInfo();
				}

				// Vote groups are rebuilt only for a non-empty list; otherwise existing children
				// and the container's visibility are left as they were.
				if (bean.getVote() != null && bean.getVote().size() > 0) {// 设置投票
					addVoteLayout(bean.getVote(), timeStamp);
				}
				if (bean.getBox() != null && bean.getBox().size() > 0) {
					this.intelDetailRecommend.setVisibility(View.VISIBLE);
					this.intelDetailRecommend.setDataForView(bean.getBox());
				} else {
					this.intelDetailRecommend.setVisibility(View.GONE);
				}
				// The like row appears only when a login id is stored. is_good above 0 selects the
				// filled icon.
				if (!TextUtils.isEmpty(PersonSharePreference.getUserLogInId())) { // 显示点赞
					this.ll_zan_layout.setVisibility(View.VISIBLE);
					if (bean.getIs_good() > 0) { // 已经点赞了
						iv_zan.setImageResource(R.drawable.icon_60_2x);
					} else {
						iv_zan.setImageResource(R.drawable.icon_61_2x);
					}
					// Suffix that gets colored. For example, with good_count "5" and users A and
					// B, the loop builds "A、B", then "A、B等5人点赞" with the color span covering
					// "等5人点赞".
					String zan_text = "等" + bean.getGood_count() + "人点赞";
					if (bean.getUserGoods() != null && bean.getUserGoods().size() > 0) {
						tv_zan_names.setText("");
						SpannableString names_text = null;
						ArrayList<View> views = new ArrayList<View>();
						List<IntelligenceDetailBean.userGoodsBean> userGoods = bean.getUserGoods();
						String mString = "";
						for (int i = 0; i < userGoods.size(); i++) {
							// Only the last iteration creates the SpannableString, so the span
							// starts exactly at the end of the joined names.
							if (i == userGoods.size() - 1) {
								mString += userGoods.get(i).getUser_name();
								names_text = new SpannableString(mString + zan_text);
								names_text.setSpan(new ForegroundColorSpan(getResources().getColor(
										R.color.app_top_title)), mString.length(), mString.length()
										+ zan_text.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
							} else {
								mString += userGoods.get(i).getUser_name() + "、";
							}
						}
						tv_zan_names.setText(names_text);
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			// Runs after the try block, so the page still loads even if a field above threw.
			initWebview();
			// The follow button shows only when the flag equals 1, and it opens the poster's home
			// page.
			if (bean.getIsCanFollowRecommend() == 1) {
				btn_next_order.setVisibility(View.VISIBLE);
				this.btn_next_order.setOnClickListener(new View.OnClickListener() {
					public void onClick(View view) {
						PersonalHomePageActivity3.show((Activity) mContext, bean.getUser_id(), "3", 0);
					}

				});
			} else {
				btn_next_order.setVisibility(View.GONE);
			}
			ll_msg_head_comment.setVisibility(View.VISIBLE);
		}

		// Runs whether or not bean was null. A non-empty match_id shows the live row and hides the
		// like row, overriding the login-based visibility set above. An empty one shows the like
		// row even when no login id is stored.
		if (!TextUtils.isEmpty(match_id)) {
			this.match_id = match_id;
			// 此帖显示直播
			Logger.i("info", "===11111=match_id=" + match_id);
			rl_match_live.setVisibility(View.VISIBLE);
			ll_zan_layout.setVisibility(View.GONE);
		} else {
			rl_match_live.setVisibility(View.GONE);
			ll_zan_layout.setVisibility(View.VISIBLE);
		}
	}

	private void addVoteLayout(List<IntelligenceDetailBean.VoteBean> vote, long timeStamp) {
		// Clearing first keeps repeated setValue calls from stacking duplicate vote groups.
		ll_header_vote.removeAllViews(); // 清缓存
		for (int i = 0; i < vote.size(); i++) {
			// Each group is inflated without a parent and receives its list index and the shared
			// timeStamp.
			IntelligenceVoteGroup intelligenceVoteGroup = (IntelligenceVoteGroup) LayoutInflater.from(
					mContext).inflate(R.layout.intelligence_vote_group, null);
			intelligenceVoteGroup.setBean(vote.get(i), i, timeStamp);
			ll_header_vote.addView(intelligenceVoteGroup);
		}
		// This only ever makes the container visible; it never hides it.
		if (ll_header_vote.getChildCount() > 0) {
			ll_header_vote.setVisibility(View.VISIBLE);
		}
	}

	private View mCustomView;
	private WebChromeClient.CustomViewCallback mCustomViewCallback;
	private int mOriginalOrientation;
	private int mOriginalSystemUiVisibility;

	public void initWebview() {
		try {
			// Cache, form data, history, find matches and SSL choices are wiped so each call
			// starts from a fresh WebView state.
			webview.clearCache(true);
			webview.clearFormData();
			webview.clearHistory();
			webview.clearMatches();
			webview.clearSslPreferences();
			WebSettings webSetting = webview.getSettings();

			webSetting.setJavaScriptEnabled(true);
			// Registers the object that page scripts reach as window.wst.
			webview.addJavascriptInterface(new WebAppInterface(mContext), "wst");
			webSetting.setSupportZoom(false);
			// setMixedContentMode exists only from API 21. Mixed content is never allowed.
			if (Build.VERSION.SDK_INT >= 21) {
				webSetting.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
			}
			webview.setWebChromeClient(new WebChromeClient() {
				public void onProgressChanged(WebView view, int newProgress) {
					Logger.i("info", "=====onProgressChanged--web.progress=" + newProgress);
					// At full progress the heights are recorded and the loading image started by
					// handler is hidden.
					if (newProgress == 100) {
						i_proHeight = webview.getHeight();
						i_contentH = webview.getContentHeight();
						Logger.i("info", "=====onProgressChanged--web.height=" + i_proHeight
								+ ";contentH=" + i_contentH);
						((Activity) mContext).runOnUiThread(new Runnable() {
							@Override
							public void run() {
								Logger.i("info", "=====aonProgressChanged-webview.height="
										+ webview.getHeight() + "==sss=contentH="
										+ webview.getContentHeight() + "==web.getscal="
										+ webview.getScale());

							}
						});
						im_loading.clearAnimation();
						im_loading.setVisibility(GONE);
					}
				}

			});

			// Remote WebView debugging is turned on only for debuggable builds on API 19 and
			// later.
			if (Build.VERSION.SDK_INT >= 19
					&& (getContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
				webview.setWebContentsDebuggingEnabled(true);// 开启web debuging
			}
			webSetting.setRenderPriority(WebSettings.RenderPriority.HIGH);
			webSetting.setCacheMode(WebSettings.LOAD_DEFAULT);
			webSetting.setDomStorageEnabled(true);// 开启DOM存储
			webSetting.setDatabaseEnabled(true);// 开启数据库存储
			// The database and app caches share the webcache folder under the app's files
			// directory.
			String cacheDirPath = this.getContext().getFilesDir().getAbsolutePath() + "/webcache";
			Logger.i("cacheDirPath=" + cacheDirPath);
			// 设置数据库缓存路径
			webSetting.setDatabasePath(cacheDirPath);
			// 设置Application Caches 缓存目录
			webSetting.setAppCachePath(cacheDirPath);
			// 开启Application Cache功能
			webSetting.setAppCacheEnabled(true);// 添加cache
			webSetting.setUseWideViewPort(true);
			webSetting.setLoadWithOverviewMode(true);
			// Returning false leaves touch handling to the WebView itself.
			webview.setOnTouchListener(new OnTouchListener() {
				@Override
				public boolean onTouch(View paramAnonymousView, MotionEvent paramAnonymousMotionEvent) {
					return false;
				}
			});

			// With no HTML, the WebView is hidden and nothing is loaded.
			if (!TextUtils.isEmpty(data)) {// html页面加载缓存操作
				if ("0".equals(PersonSharePreference.getAndroidShow())) {
					// When getAndroidShow returns "0", every paragraph holding a link to one of
					// the listed hosts is removed. (?s) lets . cross newlines, and the tempered
					// token keeps a match from running past the paragraph's closing tag.
					data = data
							.replaceAll(
									"(?s)<p(?:(?!<\\/p>).)*?<a[^>]*(\\Q//888.portal-a.example\\E|\\Q//www.portal-b.example\\E|\\Q//app.portal-b.example\\E)[^>]*>(?:(?!<\\/p>).)*?<\\/p>",
									"");
				}
				this.webview.setVisibility(View.VISIBLE);
				// The local template swaps "%@" for the body. Its base URL points at the file so
				// relative resources resolve beside it. The asset template uses the "#update#"
				// placeholder instead.
				if (new File(this.html_path).exists()) {
					String html = FSManager.loadFileToString(this.html_path).replace("%@", this.data);// 加载缓存
					this.webview.loadDataWithBaseURL("file:///" + this.html_path, html, "text/html",
							"UTF-8", null);
				} else {
					Logger.i("info", "=========不存在不存在=");
					// 缓存文件不存在时从assets中加载
					String html = FSManager.loadFileString("news_mes/index.html").replace("#update#",
							this.data);
					this.webview.loadDataWithBaseURL("file:///android_asset/news_mes/index.html",
							html, "text/html", "UTF-8", null);
				}
			} else {
				this.webview.setVisibility(View.GONE);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/** 点赞 */
	private void addPostCollection() {
		// The waiting tip is hidden on both the success and the failure path. The body sends the
		// post id and the logged-in user id.
		Tips.showWaitingTips((Activity) mContext);
		JSONObject localJSONObject = new JSONObject();
		try {
			localJSONObject.put("posts_id", aid);
			localJSONObject.put("user_id", PersonSharePreference.getUserLogInId());
		} catch (Exception localException) {
			localException.printStackTrace();
		}
		new VolleyTask(mContext, AppIntefaceUrlConfig.CIRCLE_addPostCollection).initPOST(localJSONObject,
				true, new DataTaskListener() {
					@Override
					public void success(String msg) {
						try {
							JSONObject jsonObject = new JSONObject(msg);
							// The reply is only used for its msg. The like state is toggled from
							// the cached is_good, not from the server. For example, with count "5"
							// and is_good 0, it becomes 1 with "等6人点赞".
							int goodNum = StrUtil.toInt(intellDataBean.getGood_count());
							if (intellDataBean.getIs_good() != 1) {
								intellDataBean.setIs_good(1);
								iv_zan.setImageResource(R.drawable.icon_60_2x);
								intellDataBean.setGood_count(goodNum + 1 + "");
								String zan_text = "等" + (goodNum + 1) + "人点赞";
								if (intellDataBean.getUserGoods() != null
										&& intellDataBean.getUserGoods().size() > 0) {
									tv_zan_names.setText("");
									SpannableString names_text = null;
									ArrayList<View> views = new ArrayList<View>();
									List<IntelligenceDetailBean.userGoodsBean> userGoods = intellDataBean
											.getUserGoods();
									// Nicknames longer than four characters are shortened, so
									// "abcdefg" becomes "abcd...". It is prepended only if it
									// differs from the first listed name, so nick A with names [B,
									// C] gives "A、B、C等6人点赞".
									String mName = PersonSharePreference.getNickName();
									if (mName.length() > 4) {
										mName = mName.substring(0, 4) + "...";
									}
									String mString = "";
									if (!userGoods.get(0).getUser_name().equals(mName)) {
										mString += mName + "、";
									}
									for (int i = 0; i < userGoods.size(); i++) {
										if (i == userGoods.size() - 1) {
											mString += userGoods.get(i).getUser_name();
											names_text = new SpannableString(mString + zan_text);
											names_text.setSpan(new ForegroundColorSpan(getResources().getColor(
													R.color.app_top_title)), mString.length(), mString.length()
													+ zan_text.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

										} else {
											mString += userGoods.get(i).getUser_name() + "、";
										}

									}
									tv_zan_names.setText(names_text);
								}
							} else {
								// Unliking lowers the count by one. Earlier names equal to the
								// shortened nickname are skipped, but the last entry is always
								// appended.
								intellDataBean.setIs_good(0);
								iv_zan.setImageResource(R.drawable.icon_61_2x);
								intellDataBean.setGood_count(goodNum - 1 + "");
								String zan_text = "等" + (goodNum - 1) + "人点赞";
								if (intellDataBean.getUserGoods() != null
										&& intellDataBean.getUserGoods().size() > 0) {
									tv_zan_names.setText("");
									SpannableString names_text = null;
									ArrayList<View> views = new ArrayList<View>();
									List<IntelligenceDetailBean.userGoodsBean> userGoods = intellDataBean
											.getUserGoods();
									String mName = PersonSharePreference.getNickName();
									if (mName.length() > 4) {
										mName = mName.substring(0, 4) + "...";
									}
									String mString = "";
									for (int i = 0; i < userGoods.size(); i++) {
										if (i == userGoods.size() - 1) {
											mString += userGoods.get(i).getUser_name();
											names_text = new SpannableString(mString + zan_text);
											names_text.setSpan(new ForegroundColorSpan(getResources().getColor(
													R.color.app_top_title)), mString.length(), mString.length()
													+ zan_text.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
										} else {
											if (!userGoods.get(i).getUser_name().equals(mName)) {
												mString += userGoods.get(i).getUser_name() + "、";
											}
										}
									}
									tv_zan_names.setText(names_text);
								}
							}
							// If parsing or any step above throws, this message is skipped, but
							// hiddenWaitingTips below still runs.
							Tips.showTips((Activity) mContext, jsonObject.getString("msg"));

						} catch (Exception localException) {
							localException.printStackTrace();
						}
						Tips.hiddenWaitingTips((Activity) mContext);
					}

					@Override
					public void fail(VolleyTaskError error) {
						// The waiting tip is hidden before the error text is shown.
						Tips.hiddenWaitingTips((Activity) mContext);
						Tips.showTips((Activity) mContext, error.getMessage());
					}

				});
	}

	public void initNeckData(MatchBaseBean mMatchBaseBean) {
		tv_home_team.setText(mMatchBaseBean.getHome_name());
		tv_away_team.setText(mMatchBaseBean.getAway_name());
		// With no score yet, "VS" is shown between the team names.
		if (TextUtils.isEmpty(mMatchBaseBean.getScore())) {
			tv_team_match.setText("VS");
		} else {
			tv_team_match.setText(mMatchBaseBean.getScore());
		}
	}

	/**
	 * WebView calls these methods on its own background thread, so any view work is posted to the
	 * UI thread with runOnUiThread.
	 */
	public class WebAppInterface {
		Context mContext;

		/** Instantiate the interface and set the context */
		WebAppInterface(Context c) {
			mContext = c;
		}

		@JavascriptInterface
		public void setLayoutHeight(final int height) {
			Logger.i("info", "====麦孔回调=setLayoutHeight=" + height);
			((Activity) mContext).runOnUiThread(new Runnable() {
				@Override
				public void run() {
					// Only below API 19 is the height set, to twice the reported value: for
					// example, 300 from the page becomes 600. The cast needs a LinearLayout
					// parent.
					if (Build.VERSION.SDK_INT < 19) {
						int n_height = height * 2;
						Logger.i("info", "=====n_height=" + n_height);
						LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) webview
								.getLayoutParams();
						params.height = n_height;
						webview.setLayoutParams(params);
					}

				}

			});
		}

		@JavascriptInterface
		public void setCurrentNum(final int currentNum) {
			Logger.i("info", "====麦孔回调=setCurrentNum=" + currentNum);
			((Activity) mContext).runOnUiThread(new Runnable() {
				@Override
				public void run() {
					// Opens the image viewer on the post's content_return list at the index the
					// page tapped.
					ViewPagerActivity.show((Activity) mContext, intellDataBean.getContent_return(),
							currentNum);
				}

			});
		}

		@JavascriptInterface
		public void jumpToUrl(int z_type, int link_id2, int link_id) {
			Logger.i("info", "====麦孔回调=typeId=" + z_type + ";link_id2=" + link_id2 + ";link_id="
					+ link_id);
			Logger.i("info", "====麦孔回调=isFastDoubleClick=" + Tools.isClickAllowed());
			// Clicks are gated by Tools.isClickAllowed, and the three ints are passed on to
			// pageShow as strings.
			if (Tools.isClickAllowed()) {
				ClutterFunction.pageShow((Activity) getContext(), String.valueOf(z_type),
						String.valueOf(link_id2), String.valueOf(link_id));
			}

		}

		@JavascriptInterface
		public void setUserId(String user_id) {
			Logger.i("info", "====麦孔回调=id=" + user_id);
			// Opens the user page with mode 2. Unlike the jump methods, this one has no click
			// gate.
			MinemypageActivity.show((Activity) getContext(), 2, user_id);
		}

		@JavascriptInterface
		public void jumpToOther(String jsonData) {
			Logger.i("info", "===0000=回调=jsonData=" + jsonData);
			if (Tools.isClickAllowed()) {
				ClutterFunction.pageShow((Activity) getContext(), jsonData, "", 0, "");
			}

		}

		@JavascriptInterface
		public void jumpToSite() {
			if (Tools.isClickAllowed()) {
				// Opens the station's home with mode 1, converting station_id with StrUtil.toInt.
				IntelligenceHomeActivity.show((Activity) mContext, 1,
						StrUtil.toInt(intellDataBean.getStation_id()));
			}
		}

		@JavascriptInterface
		public void playVideo(String playUrl) {
			Logger.i("info", "====playVideo=url=" + playUrl);
			// Empty URLs are ignored. Other URLs go to Tools.actionViewActivity with a video MIME
			// type.
			if (!TextUtils.isEmpty(playUrl)) {
				Tools.actionViewActivity((Activity) getContext(), playUrl, "video/*");
			}

		}

		@JavascriptInterface
		public void playAudio(String playUrl) {
			Logger.i("info", "====playAudio=url=" + playUrl);
			// Same as playVideo, but with an audio MIME type.
			if (!TextUtils.isEmpty(playUrl)) {
				Tools.actionViewActivity((Activity) getContext(), playUrl, "audio/*");
			}

		}
	}

	private void setPause() {
		Logger.i("info", "=========setPause==pauseAllVideo,pauseAllAudio==");
		// Calls page-defined functions through javascript: URLs, so it only has an effect once the
		// template has loaded.
		webview.loadUrl("javascript:pauseAllVideo()");
		webview.loadUrl("javascript:pauseAllAudio()");
	}

	private WebView webview;

	public void onPause() {
		try {
			// Invokes WebView.onPause by reflection; any failure is only logged.
			webview.getClass().getMethod("onPause").invoke(webview, (Object[]) null);
		} catch (Exception ex) {
			ex.printStackTrace();
		}

	}

	public void onResume() {
		try {
			// Mirrors onPause and resumes the WebView by reflection.
			webview.getClass().getMethod("onResume").invoke(webview, (Object[]) null);
		} catch (Exception ex) {
			ex.printStackTrace();
		}

	}

	public void onStop() {
		// Stops any page load in progress without releasing the WebView.
		webview.stopLoading();
	}

	public void webViewDestory() {
		if (webview != null) {
			// The WebView is destroyed first and then removed from its parent. The cast needs the
			// parent to be a ViewGroup.
			webview.destroy();
			Logger.i("info", "============调用了=webViewDestory========");
			((ViewGroup) webview.getParent()).removeView(webview);
		}
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		// Vote groups are dropped when the view leaves the window, and the container field is then
		// null.
		if (ll_header_vote != null) {
			ll_header_vote.removeAllViews();
			ll_header_vote = null;
		}
	}

}
