/*
 * Builds the header of a post detail screen as a LinearLayout: it inflates a layout into itself,
 * keeps references to its child views and fills them from beans the host passes to setValue,
 * setodds, setTrain, setGame and initNeckData. setValue stores the post bean and post id, which
 * the like button (addPostCollection), the header click and the JavaScript bridge read later, then
 * rebuilds the article WebView and loads the animation WebView. Two VolleyTask calls go out from
 * here: one toggles the like and redraws the liker line, the other fetches a bonus total and draws
 * it as digit images. Many paths cast the context to Activity, so the host context must be an
 * Activity; webViewDestory detaches and destroys the article WebView.
 */
package com.braravex.zqmf.activity.circle;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Build;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.GameWebViewActivity;
import com.braravex.zqmf.activity.LoginActivity;
import com.braravex.zqmf.activity.circle.bean.IntelligenceDetailBean;
import com.braravex.zqmf.activity.circle.bean.OddsBean;
import com.braravex.zqmf.activity.mine.MinemypageActivity;
import com.braravex.zqmf.activity.score.bean.TrainListBean;
import com.braravex.zqmf.activity.score.view.EvenCubeTrainView;
import com.braravex.zqmf.bean.MatchBaseBean;
import com.braravex.zqmf.branch.task.DataTaskListener;
import com.braravex.zqmf.branch.task.Tips;
import com.braravex.zqmf.branch.task.VolleyTask;
import com.braravex.zqmf.branch.task.VolleyTaskError;
import com.braravex.zqmf.branch.util.AdLogUtil;
import com.braravex.zqmf.branch.util.ClutterFunction;
import com.braravex.zqmf.branch.util.DeviceUtil;
import com.braravex.zqmf.branch.util.FSManager;
import com.braravex.zqmf.branch.util.GlideImageUtil;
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
 * 情报详情页头部布局
 */
public class IntelligenceDetailHeadView2 extends LinearLayout {
	/**
	 * 标题
	 */
	private TextView titleName;
	/**
	 * 标题右边
	 */
	private TextView titleType;
	/**
	 * 赛事类型
	 */
	private TextView matchType;
	/**
	 * 回复条数
	 */
	private TextView replyNum;
	private TextView timeText;
	/**
	 * Result of inflating the layout with this view as root, so it is this layout itself; every
	 * findViewById below searches the inflated children.
	 */
	View view;
	private ImageView attentImg;
	/**
	 * 头部
	 */
	private RelativeLayout headLayout;
	private TextView tv_home_team,tv_away_team,tv_team_match,tv_time;//主队名称、客队名称、中间，主队VS客队比分，状态时间显示，进行中时间，已完场，时间未开始
	/**
	 * Post bean stored by setValue; the like handler, the header click and setCurrentNum read it,
	 * so it is null until setValue gets a non-null bean.
	 */
	private IntelligenceDetailBean.IntellDataBean intellDataBean;
	/**
	 *   webView
	 */
	private WebView webview;
	/**
	 * Shown only when the post bean carries at least one comment.
	 */
	private RelativeLayout rl_comment_ishow;
	/**
	 * Path of a page template in the app's data folder; initWebview uses it when the file exists
	 * and otherwise falls back to the bundled asset template.
	 */
	private String html_path= DeviceUtil.getFileDirData()+"/zqmf"+ FSManager.my_js_file+"/kuaixun/index.html";
	/**
	 * HTML body of the post taken from getInfo in setValue; initWebview may strip paragraphs from
	 * it before injecting it into a template.
	 */
	private String data;
	/**
	 * Frame animation of the loading image, started in initview; the image is hidden once the
	 * article page reports progress 100.
	 */
	private AnimationDrawable animationDrawable;
	private ImageView im_loading;
	/**
	 * Height of the article WebView, read when its load reaches 100; it is only logged.
	 */
	private int i_proHeight=0;
	/**
	 * Content height of the article WebView, read at the same moment as i_proHeight.
	 */
	private int i_contentH=0;
	private String TAG="==帖子内容22=";
	private Context mContext;
	private ImageView gif_zuqiu,gif_zuqiu2;
	private EvenCubeTrainView even_cubetrain;
	/**
	 * Second WebView that shows the animation page from the post's animation URL; its container
	 * rl_game_web is hidden when that URL does not qualify.
	 */
	private WebView game_webview;
	private RelativeLayout rl_game_web;
	/**
	 * Shown on each progress update of game_webview and hidden when progress reaches 100.
	 */
	ProgressBar proBar;
	private LinearLayout ll_header_vote,ll_web_layout;
	/**
	 * 广告条
	 */
	private LinearLayout ll_game,ll_game_reward;
	private ImageView im_game;
	private TextView tv_game_name;

	/**
	 * Odds block; hidden when the over/under odds are missing or read "-/-".
	 */
	private LinearLayout ll_jcdxq;
	/**
	 * number1 to number3 show the yp odds and number4 to number6 the dxq odds, each paired with
	 * two images below.
	 */
	private TextView number1, number2,number3,number4,number5,number6;
	/**
	 * For each odds value N, imageN is shown when its trend is "1", imageNN when it is "-1", and
	 * both are hidden when it is "0".
	 */
	private ImageView image1, image2, image11, image22, image3, image33,image4, image44, image5, image55,image6, image66;
	private RelativeLayout rl_game_reward,rl_match_live;
	/**
	 * Post id from setValue; sent as posts_id in the like request and passed to the share view.
	 */
	private String aid;
	private IntelligenceDetailRecommendView intelDetailRecommend;//推荐
	private IntelligenceDetailShareView intelDetailShare;//分享
	private ImageView iv_zan;//赞
	private TextView tv_zan_names;//点赞说明
	private LinearLayout ll_zan_layout;//点赞说明外层
	/**
	 * Kept only when setValue gets a non-empty match id; that case shows the live match bar.
	 */
	private String match_id;

	/**
	 * Both constructors keep the context and build the whole view at once; the context is later
	 * cast to Activity, so it must be one.
	 */
	public IntelligenceDetailHeadView2(Context context) {
		super(context);
		mContext = context;
		initview();
	}

	public IntelligenceDetailHeadView2(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext = context;
		initview();
	}

	/**
	 * 初始化
	 */
	private void initview() {
		// Inflating with this as the root attaches the layout to this view and returns this view.
		view = LayoutInflater.from(getContext()).inflate(R.layout.msg_attention_detail_headview2, this);
		im_loading=(ImageView)view.findViewById(R.id.im_loadings);
		ll_header_vote=(LinearLayout)view.findViewById(R.id.ll_header_vote);
		// The loading image is shown from the start; the cast of its drawable needs the loading2
		// resource to be a frame animation, or a ClassCastException is thrown here.
		im_loading.setVisibility(View.VISIBLE);
		im_loading.setImageResource(R.drawable.loading2);
		animationDrawable = (AnimationDrawable) im_loading.getDrawable();
		animationDrawable.start();

		ll_web_layout=(LinearLayout)view.findViewById(R.id.ll_web_layout);
		titleName = (TextView) view.findViewById(R.id.title_name);
		titleType = (TextView) view.findViewById(R.id.title_type);
		matchType = (TextView) view.findViewById(R.id.match_type);
		timeText = (TextView) view.findViewById(R.id.time);

		// This WebView from the layout is replaced by a new instance each time initWebview runs.
		webview = (WebView) view.findViewById(R.id.webview);
		replyNum = (TextView) view.findViewById(R.id.reply_num);
		headLayout = (RelativeLayout) view.findViewById(R.id.head_layout);
		attentImg = (ImageView) view.findViewById(R.id.attent_img);
		game_webview=(WebView) view.findViewById(R.id.game_webview);
		rl_game_web=(RelativeLayout)view.findViewById(R.id.rl_game_web);
		proBar = (ProgressBar) view.findViewById(R.id.proBar);
		rl_game_reward=(RelativeLayout)view.findViewById(R.id.rl_game_reward);
		ll_game_reward=(LinearLayout)view.findViewById(R.id.ll_game_reward);
		intelDetailRecommend=(IntelligenceDetailRecommendView)view.findViewById(R.id.intelDetailRecommend);//推荐
		intelDetailShare=(IntelligenceDetailShareView)view.findViewById(R.id.intelDetailShare);//分享
		ll_zan_layout=(LinearLayout)view.findViewById(R.id.ll_zan_layout);
		iv_zan=(ImageView)view.findViewById(R.id.iv_zan);
		tv_zan_names=(TextView)view.findViewById(R.id.tv_zan_names);
		rl_match_live=(RelativeLayout)view.findViewById(R.id.rl_match_live);
		tv_home_team=(TextView)view.findViewById(R.id.tv_home_team);
		tv_team_match=(TextView)view.findViewById(R.id.tv_team_match);
		tv_away_team=(TextView)view.findViewById(R.id.tv_away_team);

		ll_jcdxq = (LinearLayout) view.findViewById(R.id.ll_jcdxq);

		number1=(TextView)view.findViewById(R.id.number1);
		number2=(TextView)view.findViewById(R.id.number2);
		number3=(TextView)view.findViewById(R.id.number3);
		number4=(TextView)view.findViewById(R.id.number4);
		number5=(TextView)view.findViewById(R.id.number5);
		number6=(TextView)view.findViewById(R.id.number6);

		tv_time=(TextView)view.findViewById(R.id.tv_time);
		image1=(ImageView)view.findViewById(R.id.image1);
		image2=(ImageView)view.findViewById(R.id.image2);
		image3=(ImageView)view.findViewById(R.id.image3);
		image4=(ImageView)view.findViewById(R.id.image4);
		image5=(ImageView)view.findViewById(R.id.image5);
		image6=(ImageView)view.findViewById(R.id.image6);

		image11=(ImageView)view.findViewById(R.id.image11);
		image22=(ImageView)view.findViewById(R.id.image22);
		image33=(ImageView)view.findViewById(R.id.image33);
		image44=(ImageView)view.findViewById(R.id.image44);
		image55=(ImageView)view.findViewById(R.id.image55);
		image66=(ImageView)view.findViewById(R.id.image66);

		gif_zuqiu=(ImageView)view.findViewById(R.id.gif_zuqiu);
		gif_zuqiu2=(ImageView)view.findViewById(R.id.gif_zuqiu2);

		// One spin animation instance drives both ball images; the linear interpolator keeps the
		// rotation speed constant instead of easing in and out.
		Animation operatingAnim = AnimationUtils.loadAnimation(mContext, R.anim.fb_spin);
		LinearInterpolator lin = new LinearInterpolator();
		operatingAnim.setInterpolator(lin);
		gif_zuqiu.startAnimation(operatingAnim);
		gif_zuqiu2.startAnimation(operatingAnim);

		rl_comment_ishow=(RelativeLayout)view.findViewById(R.id.rl_comment_ishow);

		even_cubetrain=(EvenCubeTrainView)view.findViewById(R.id.even_cubetrain);
		ll_game=(LinearLayout)view.findViewById(R.id.ll_game);
		im_game=(ImageView)view.findViewById(R.id.im_game);
		tv_game_name=(TextView)view.findViewById(R.id.tv_game_name);

		/**
		 * 点赞事件
		 * */
		iv_zan.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// A logged-out user goes to login first and the like request runs only on login
				// success; onFail does nothing, so a cancelled login sends no request.
				if (!PersonSharePreference.isLogInState(mContext)) {
					LoginActivity.show((Activity) getContext(), new LoginActivity.LoginCallback() {
						@Override
						public void success() {
							addPostCollection();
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

	/**
	 * 评论条数
	 * @param num
	 */
	public void setReplyCount(int num){
		// The int is turned into text first, because TextView.setText(int) would treat the number
		// as a string resource id.
		replyNum.setText(num+"");
	}

	/**
	 * 设置魔方参加人数比例
	 * @param train
	 * @param match_id
	 */
	public void setTrain(TrainListBean train, String match_id) {
		// getData() must not be null; an empty list hides the train view, any entries show it and
		// pass the list with the fixed arguments shown.
		if (train.getData().size() > 0) {
			even_cubetrain.setVisibility(View.VISIBLE);
			even_cubetrain.setData((Activity)mContext, train, match_id, "2", "", "", "", "");
		} else {
			even_cubetrain.setVisibility(View.GONE);
		}
	}

	/**
	 * 游戏广告
	 * @param config
	 */
	public void setGame(final IntelligenceDetailBean.gameBean config){
		// The ad is considered only when is_show is exactly "1"; an empty or any other value hides
		// the whole block.
		if(!TextUtils.isEmpty(config.getIs_show())&&config.getIs_show().equals("1")){
			//是否显示广告
			if (PersonSharePreference.getAndroidShow().equals("0")) {
				// A stored Android-show flag of "0" hides the ad even when the config asks for it.
				ll_game.setVisibility(View.GONE);
			}else{
				ll_game.setVisibility(View.VISIBLE);
				tv_game_name.setText(config.getTxt());
				//加载图片
				GlideImageUtil.getInstance().glideLoadImage(mContext, config.getImg(), im_game, R.drawable.game_bg, R.drawable.game_bg);

				// Each time the ad is shown, the reward area is made visible and the bonus total
				// is fetched again through game_adv.
				rl_game_reward.setVisibility(View.VISIBLE);
				game_adv();

				im_game.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						// Same login-first rule as the like button: the game page opens directly
						// when logged in, or after a successful login.
						if (!PersonSharePreference.isLogInState(mContext)) {
							LoginActivity.show((Activity) getContext(), new LoginActivity.LoginCallback() {
								@Override
								public void success() {
									GameWebViewActivity.show((Activity)mContext,config.getTxt(),config.getUrl());
								}

								@Override
								public void onFail() {

								}
							});
						} else {
							GameWebViewActivity.show((Activity)mContext,config.getTxt(),config.getUrl());
						}
						// The ad log is written on every tap, right after the login prompt or page
						// open; it does not wait for login to finish.
						AdLogUtil.getInstance().addAdLog((Activity)getContext(), "post_to_game", "", "", "");
					}
				});
			}
		}else{
			ll_game.setVisibility(View.GONE);
		}
	}

	/**
	 * 显示比赛状态和赔率
	 */
	public void setodds(OddsBean odds) {
		// Status "3" picks a live label from period and minute: period "2H" with minute "90" shows
		// 进行中:90+', while "1H" with minute "30" falls through to the last branch and shows
		// 进行中:30'. Status "2" shows finished text. Status "1" shows the start time. Any other
		// status leaves tv_time as it was.
		if (odds.getData().getMatch().getStatus().equals("3")) {//进行中
			if(odds.getData().getMatch().getMatch_period().equals("HT")){//半场
				tv_time.setText("半场");
			}else if(odds.getData().getMatch().getMatch_period().equals("2H")&&odds.getData().getMatch().getMinute().equals("90")){
				//90+'
				tv_time.setText("进行中:90+'");
			}else if(odds.getData().getMatch().getMatch_period().equals("1H")&&odds.getData().getMatch().getMinute().equals("45")){
				tv_time.setText("进行中:45+'");
			}else if(odds.getData().getMatch().getMatch_period().equals("E1")&&odds.getData().getMatch().getMinute().equals("105")){
				tv_time.setText("进行中:105+'");
			}else if(odds.getData().getMatch().getMatch_period().equals("E2")&&odds.getData().getMatch().getMinute().equals("120")){
				//120+'
				tv_time.setText("进行中:120+'");
			}else if(odds.getData().getMatch().getMatch_period().equals("EH")){//加时暂停
				tv_time.setText("加时半场");
			}else if(odds.getData().getMatch().getMatch_period().equals("EB")){//加时赛前
				tv_time.setText("加时赛前");
			}else{
				tv_time.setText("进行中:"+odds.getData().getMatch().getMinute()+"'");
			}
		} else if (odds.getData().getMatch().getStatus().equals("2")) {//已完场
			tv_time.setText("已完场");
		} else if (odds.getData().getMatch().getStatus().equals("1")) {//时间开始
			if(!TextUtils.isEmpty(odds.getData().getMatch().getMatch_time())){
				// Reformats the start time from yyyy-MM-dd HH:mm:ss to HH:mm, so a value whose
				// time part is 19:30:00 shows 19:30开赛.
				String times= Tools.getStringToStr(odds.getData().getMatch().getMatch_time(),"yyyy-MM-dd HH:mm:ss","HH:mm");
				tv_time.setText(times+"开赛");
			}
		}
		// An empty score shows VS between the team names; otherwise the score string is shown as
		// given.
		if(TextUtils.isEmpty(odds.getData().getMatch().getScore())){
			tv_team_match.setText("VS");
		}else{
			tv_team_match.setText(odds.getData().getMatch().getScore());
		}


		// A missing dxq, or a dxq whose o1 reads "-/-", hides the odds block and clears all six
		// numbers so stale odds do not remain.
		if(odds.getData().getOdds().getDxq()!=null){
			if(odds.getData().getOdds().getDxq()!=null&&odds.getData().getOdds().getDxq().getO1()!=null&&odds.getData().getOdds().getDxq().getO1().equals("-/-")){
				ll_jcdxq.setVisibility(View.GONE);
				number1.setText("");
				number2.setText("");
				number3.setText("");
				number4.setText("");
				number5.setText("");
				number6.setText("");
			}else{
				ll_jcdxq.setVisibility(View.VISIBLE);

				// For both rows the second box gets O3 and the third gets O2, so each row is
				// filled in the order O1, O3, O2.
				number1.setText(odds.getData().getOdds().getYp().getO1());
				number2.setText(odds.getData().getOdds().getYp().getO3());
				number3.setText(odds.getData().getOdds().getYp().getO2());
				number4.setText(odds.getData().getOdds().getDxq().getO1());
				number5.setText(odds.getData().getOdds().getDxq().getO3());
				number6.setText(odds.getData().getOdds().getDxq().getO2());

				// All six trend values follow the same rule: "1" gives red text with imageN, "0"
				// gives dark text with both images hidden, "-1" gives green text with imageNN. Any
				// other value leaves the earlier colour and images. getYp() and each trend string
				// must be non-null here, or a NullPointerException leaves this method.
				if(odds.getData().getOdds().getYp().getH_ct().equals("1")){
					number1.setTextColor(mContext.getResources().getColorStateList(R.color.common_red));
					image1.setVisibility(View.VISIBLE);
					image11.setVisibility(View.GONE);
				}else if(odds.getData().getOdds().getYp().getH_ct().equals("0")){
					number1.setTextColor(mContext.getResources().getColorStateList(R.color.greadDark));
					image1.setVisibility(View.GONE);
					image11.setVisibility(View.GONE);
				}else if(odds.getData().getOdds().getYp().getH_ct().equals("-1")){
					number1.setTextColor(mContext.getResources().getColorStateList(R.color.green1));
					image11.setVisibility(View.VISIBLE);
					image1.setVisibility(View.GONE);
				}
				if(odds.getData().getOdds().getYp().getHcp_ct().equals("1")){
					number2.setTextColor(mContext.getResources().getColorStateList(R.color.common_red));
					image2.setVisibility(View.VISIBLE);
					image22.setVisibility(View.GONE);
				}else if(odds.getData().getOdds().getYp().getHcp_ct().equals("0")){
					number2.setTextColor(mContext.getResources().getColorStateList(R.color.greadDark));
					image2.setVisibility(View.GONE);
					image22.setVisibility(View.GONE);
				}else if(odds.getData().getOdds().getYp().getHcp_ct().equals("-1")){
					number2.setTextColor(mContext.getResources().getColorStateList(R.color.green1));
					image22.setVisibility(View.VISIBLE);
					image2.setVisibility(View.GONE);
				}
				if(odds.getData().getOdds().getYp().getA_ct().equals("1")){
					number3.setTextColor(mContext.getResources().getColorStateList(R.color.common_red));
					image3.setVisibility(View.VISIBLE);
					image33.setVisibility(View.GONE);
				}else if(odds.getData().getOdds().getYp().getA_ct().equals("0")){
					number3.setTextColor(mContext.getResources().getColorStateList(R.color.greadDark));
					image3.setVisibility(View.GONE);
					image33.setVisibility(View.GONE);
				}else if(odds.getData().getOdds().getYp().getA_ct().equals("-1")){
					number3.setTextColor(mContext.getResources().getColorStateList(R.color.green1));
					image33.setVisibility(View.VISIBLE);
					image3.setVisibility(View.GONE);
				}

				if(odds.getData().getOdds().getDxq().getH_ct().equals("1")){
					number4.setTextColor(mContext.getResources().getColorStateList(R.color.common_red));
					image4.setVisibility(View.VISIBLE);
					image44.setVisibility(View.GONE);
				}else if(odds.getData().getOdds().getDxq().getH_ct().equals("0")){
					number4.setTextColor(mContext.getResources().getColorStateList(R.color.greadDark));
					image4.setVisibility(View.GONE);
					image44.setVisibility(View.GONE);
				}else if(odds.getData().getOdds().getDxq().getH_ct().equals("-1")){
					number4.setTextColor(mContext.getResources().getColorStateList(R.color.green1));
					image44.setVisibility(View.VISIBLE);
					image4.setVisibility(View.GONE);
				}
				if(odds.getData().getOdds().getDxq().getHcp_ct().equals("1")){
					number5.setTextColor(mContext.getResources().getColorStateList(R.color.common_red));
					image5.setVisibility(View.VISIBLE);
					image55.setVisibility(View.GONE);
				}else if(odds.getData().getOdds().getDxq().getHcp_ct().equals("0")){
					number5.setTextColor(mContext.getResources().getColorStateList(R.color.greadDark));
					image5.setVisibility(View.GONE);
					image55.setVisibility(View.GONE);
				}else if(odds.getData().getOdds().getDxq().getHcp_ct().equals("-1")){
					number5.setTextColor(mContext.getResources().getColorStateList(R.color.green1));
					image55.setVisibility(View.VISIBLE);
					image5.setVisibility(View.GONE);
				}
				if(odds.getData().getOdds().getDxq().getA_ct().equals("1")){
					number6.setTextColor(mContext.getResources().getColorStateList(R.color.common_red));
					image6.setVisibility(View.VISIBLE);
					image66.setVisibility(View.GONE);
				}else if(odds.getData().getOdds().getDxq().getA_ct().equals("0")){
					number6.setTextColor(mContext.getResources().getColorStateList(R.color.greadDark));
					image6.setVisibility(View.GONE);
					image66.setVisibility(View.GONE);
				}else if(odds.getData().getOdds().getDxq().getA_ct().equals("-1")){
					number6.setTextColor(mContext.getResources().getColorStateList(R.color.green1));
					image66.setVisibility(View.VISIBLE);
					image6.setVisibility(View.GONE);
				}
			}

		}else{
			ll_jcdxq.setVisibility(View.GONE);
			number1.setText("");
			number2.setText("");
			number3.setText("");
			number4.setText("");
			number5.setText("");
			number6.setText("");
		}
	}

	/**
	 * 设置数据
	 * isShowCreatorTitle 是否显示创建者板块
	 * serverTime 传给投票组的服务器时间
	 * match_id 直播比赛id
	 */
	public void setValue(IntelligenceDetailBean.IntellDataBean intellDataBean,boolean isShowCreatorTitle,String aid,long serverTime,String match_id){
		// A null bean skips all post content; only the match id step at the end still runs.
		if(intellDataBean!=null){
			// An exception anywhere in this block is printed and skips the rest of the block, but
			// the header click and both WebViews below are still set up.
			try {
				this.intellDataBean=intellDataBean;
				this.aid=aid;
				if(intellDataBean.getComment()!=null&&intellDataBean.getComment().size()>0){
					rl_comment_ishow.setVisibility(View.VISIBLE);
				}else{
					rl_comment_ishow.setVisibility(View.GONE);
				}

				timeText.setText(Tools.CountTime(intellDataBean.getCreate_time()));//时间
				matchType.setText("testes");
				// getStation() must not be null; if it is, the exception skips the author, header,
				// vote, recommend and like steps.
				titleName.setText(intellDataBean.getStation().getTitle());//标题
				titleType.setText(intellDataBean.getUser_name());

				if(isShowCreatorTitle){
					headLayout.setVisibility(View.VISIBLE);
				}else{
					headLayout.setVisibility(View.GONE);
				}
				// Stored before initWebview runs below, which reads it to build the article page.
				data=intellDataBean.getInfo();

				//投票数据列表
				if(intellDataBean.getVote()!=null&&intellDataBean.getVote().size()>0){
					// Vote groups are built only when the list is non-empty; an empty list leaves
					// any earlier groups in place.
					addVoteLayout(intellDataBean.getVote(),serverTime);
				}

				// A non-empty box list shows the recommend view with that list; otherwise the view
				// is hidden.
				if(intellDataBean.getBox()!=null&&intellDataBean.getBox().size()>0){
					intelDetailRecommend.setVisibility(View.VISIBLE);
					intelDetailRecommend.setDataForView(intellDataBean.getBox());
				}else{
					intelDetailRecommend.setVisibility(View.GONE);
				}
				/**
				 * 点赞
				 * */
				if(!TextUtils.isEmpty(PersonSharePreference.getUserLogInId())){
					// The liker line is set only when a user id is stored; is_good greater than 0
					// shows the liked icon, 0 or less the unliked one.
					ll_zan_layout.setVisibility(View.VISIBLE);
					if(intellDataBean.getIs_good()>0){
						iv_zan.setImageResource(R.drawable.icon_60_2x);
					}else{
						iv_zan.setImageResource(R.drawable.icon_61_2x);
					}

					// Liker names are joined with 、 and the count text is appended: names A and B
					// with good_count "5" give A、B等5人点赞, with only the 等5人点赞 part coloured.
					String goodCount="等"+intellDataBean.getGood_count()+"人点赞";
					if(intellDataBean.getUserGoods()!=null&&intellDataBean.getUserGoods().size()>0){
						tv_zan_names.setText("");
						SpannableString spannableString = null;
						String userName="";
						List<IntelligenceDetailBean.userGoodsBean> namesList = new ArrayList<IntelligenceDetailBean.userGoodsBean>();
						namesList=intellDataBean.getUserGoods();
						// The spannable is built only on the last element, when the full name
						// string is known, so its coloured span starts right after the last name.
						for(int i=0;i<namesList.size();i++){
							if(i==namesList.size()-1){
								userName=userName+namesList.get(i).getUser_name();
								spannableString = new SpannableString(userName+goodCount);
								spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.app_top_title)),
										userName.length(), userName.length() + goodCount.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);//设置部分字体颜色
							}else{
								userName=userName+namesList.get(i).getUser_name()+"、";
							}
						}
						tv_zan_names.setText(spannableString);
					}
				}

			} catch (Exception e) {
				e.printStackTrace();
			}

			//点击头像跳转全部资讯列表
			headLayout.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					// Tapping the header opens the list screen with type 1 and the post's station
					// id converted to int by StrUtil.toInt.
					IntelligenceHomeActivity.show((Activity)mContext,1, StrUtil.toInt(IntelligenceDetailHeadView2.this.intellDataBean.getStation_id()));
				}
			});

			// Must come after data is set above; initWebview builds the article page from it.
			initWebview();
			//动画链接
			initGameWebview(intellDataBean.getAnimation_url());
		}

		/**
		 * 直播比赛id
		 * */
		if(!TextUtils.isEmpty(match_id)){
			// A non-empty match id shows the live match bar and hides the like row and the share
			// view.
			this.match_id=match_id;
			Logger.i("info", "===11111=match_id=" + match_id);
			rl_match_live.setVisibility(View.VISIBLE);
			ll_zan_layout.setVisibility(View.GONE);//点赞
			intelDetailShare.setVisibility(View.GONE);//分享
		}else{
			// With no match id the like row is shown even when no user id is stored, since this
			// runs after the login check above; the share view gets the post id.
			rl_match_live.setVisibility(View.GONE);

			ll_zan_layout.setVisibility(View.VISIBLE);//点赞
			intelDetailShare.setDataForView(aid);//分享
			intelDetailShare.setVisibility(View.VISIBLE);
		}
	}

	private void addVoteLayout(List<IntelligenceDetailBean.VoteBean> voteBeans,long serverTime){
		// Old vote groups are removed first, so repeated setValue calls do not stack them.
		ll_header_vote.removeAllViews();
		for(int i=0;i<voteBeans.size();i++){
			// Inflated with no parent, so the root element of intelligence_vote_group must be an
			// IntelligenceVoteGroup for this cast to hold.
			IntelligenceVoteGroup view = (IntelligenceVoteGroup) LayoutInflater.from(mContext).inflate(R.layout.intelligence_vote_group, null);
			// Each group gets its position in the list and the server time passed to setValue.
			view.setBean(voteBeans.get(i),i, serverTime);
			ll_header_vote.addView(view);
		}
		// The container is made visible only when at least one group was added; it is never hidden
		// here.
		if(ll_header_vote.getChildCount()>0){
			ll_header_vote.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * 动画webview
	 * @param url
	 */
	public void initGameWebview(String url){
		if(StrUtil.isNotEmpty(url)&&url.contains("?")){
			int height=0;
			url=url+"&clientHeight="+height+"&clientWidth="+DeviceUtil.getScreenPixelsWidth();
			Logger.i("-----game-url----->"+url+"--->"+DeviceUtil.getScreenPixelsHeight());
		}
		try {
			WebSettings ws = game_webview.getSettings();
			ws.setJavaScriptEnabled(true);//JavaScript是否可用
			ws.setSupportZoom(false);
			// The progress bar is shown on every progress update and hidden when progress reaches
			// 100.
			game_webview.setWebChromeClient(new WebChromeClient(){
				@Override
				public void onProgressChanged(WebView view, int newProgress) {
					Logger.i("info", "====progress1111=" + newProgress);
					proBar.setVisibility(VISIBLE);
					if (newProgress == 100) {
						proBar.setVisibility(GONE);
					}
				}
			});

			// Link clicks inside the page load in this same WebView instead of leaving the app;
			// load errors are ignored.
			game_webview.setWebViewClient(new WebViewClient() {

				@Override
				public boolean shouldOverrideUrlLoading(WebView view, String url) {
					view.loadUrl(url);
					return true;
				}

				@Override
				public void onReceivedError(WebView view, int errorCode,
											String description, String failingUrl) {

				}
			});

			ws.setRenderPriority(WebSettings.RenderPriority.HIGH);
			ws.setCacheMode(WebSettings.LOAD_DEFAULT);
			ws.setDomStorageEnabled(true);
			ws.setDatabaseEnabled(true);
			// Database and app cache go under files/webcache, the same folder the article WebView
			// uses.
			String cacheDirPath = getContext().getFilesDir().getAbsolutePath()
					+ "/webcache";
			Logger.i("cacheDirPath=" + cacheDirPath);
			ws.setDatabasePath(cacheDirPath);
			ws.setAppCachePath(cacheDirPath);
			ws.setAppCacheEnabled(true);
			ws.setUseWideViewPort(true);
			ws.setLoadWithOverviewMode(true);
			// Any URL containing "http", https included, is loaded and its container shown; an
			// empty or other URL hides the container and loads nothing.
			if(StrUtil.isNotEmpty(url)&&(url.contains("http")||url.contains("https"))) {
				game_webview.loadUrl(url);
				rl_game_web.setVisibility(View.VISIBLE);
			}else{
				rl_game_web.setVisibility(View.GONE);
			}
			// Returning false lets touches go on to the WebView's normal handling.
			game_webview.setOnTouchListener(new View.OnTouchListener(){
				@Override
				public boolean onTouch(View v, MotionEvent event) {
					return false;
				}
			});
		}catch (Exception e){
			e.printStackTrace();
		}
	}

	/**
	 * 通讯webview
	 */
	public void initWebview(){
		try {
			// Clears the current instance before it is replaced below; that instance is removed
			// from the layout when ll_web_layout is emptied.
			webview.clearCache(true);//清除缓存
			webview.clearFormData();//清除表单数据
			webview.clearHistory();//清除浏览历史
			webview.clearMatches();// 清除页面查找的高亮匹配项
			webview.clearSslPreferences();

			// A new WebView is made on every call, so the JavaScript bridge, clients and settings
			// are attached to this instance only.
			webview=new WebView(mContext);
			webview.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
			WebSettings ws = webview.getSettings();
			ws.setJavaScriptEnabled(true);//JavaScript是否可用
			//在JavaScript中调用java对象
			webview.addJavascriptInterface(new WebAppInterface(mContext), "wst");
			//不支持缩放
			ws.setSupportZoom(false);
			// When loading reaches 100, the heights are read for logging and the loading image is
			// hidden.
			webview.setWebChromeClient(new WebChromeClient(){
				@Override
				public void onProgressChanged(WebView view, int newProgress) {
					Logger.i("info", "====progress=" + newProgress);
					if (newProgress == 100) {
						i_proHeight = webview.getHeight();
						i_contentH = webview.getContentHeight();
						Logger.i("info", "=====onProgressChanged--web.height=" + i_proHeight+";contentH="+i_contentH);

						((Activity) mContext).runOnUiThread(new Runnable() {
							@Override
							public void run() {
								Logger.i("info", "=====aonProgressChanged-webview.height=" + webview.getHeight() + "==sss=contentH=" + webview.getContentHeight()+"==web.getscal="+webview.getScale());

							}
						});
						// Hides the loading image started in initview once the article page has
						// fully loaded.
						im_loading.clearAnimation();
						im_loading.setVisibility(GONE);
					}
				}
			});


			// Link clicks inside the article load in the same WebView; load errors are ignored.
			webview.setWebViewClient(new WebViewClient() {

				@Override
				public boolean shouldOverrideUrlLoading(WebView view, String url) {
					view.loadUrl(url);
					return true;
				}

				@Override
				public void onReceivedError(WebView view, int errorCode,
											String description, String failingUrl) {

				}
			});

			ws.setRenderPriority(WebSettings.RenderPriority.HIGH);
			ws.setCacheMode(WebSettings.LOAD_DEFAULT);
			ws.setDomStorageEnabled(true);
			ws.setDatabaseEnabled(true);
			String cacheDirPath = getContext().getFilesDir().getAbsolutePath()
					+ "/webcache";
			Logger.i("cacheDirPath=" + cacheDirPath);
			ws.setDatabasePath(cacheDirPath);
			ws.setAppCachePath(cacheDirPath);
			ws.setAppCacheEnabled(true);
			ws.setUseWideViewPort(true);
			ws.setLoadWithOverviewMode(true); // 缩放至屏幕的大小

			webview.setOnTouchListener(new OnTouchListener() {
				@Override
				public boolean onTouch(View v, MotionEvent event) {
					return false;
				}
			});
			// Emptying the container first keeps exactly one article WebView in it, however often
			// setValue runs.
			ll_web_layout.removeAllViews();
			ll_web_layout.addView(webview);

			//添加h5新闻
			if(!TextUtils.isEmpty(data)){
				//是否显示广告
				if ("0".equals(PersonSharePreference.getAndroidShow())) {
					// When the Android-show flag is "0", this removes each whole paragraph, from
					// its opening tag to its closing tag, that holds a link tag pointing at one of
					// the three listed hosts. (?s) lets . match line breaks, and the
					// (?:(?!</p>).)*? parts keep each match inside a single paragraph.
					String reg_a ="(?s)<p(?:(?!<\\/p>).)*?<a[^>]*(\\Q//888.cubegoal.com\\E|\\Q//www.laitouzhu.com\\E|\\Q//app.laitouzhu.com\\E)[^>]*>(?:(?!<\\/p>).)*?<\\/p>";
					data=data.replaceAll(reg_a, "");
				}

				webview.setVisibility(View.VISIBLE);
				// A downloaded template is used when present: its %@ placeholder is replaced with
				// the body, and the file path is used as base URL so relative resources resolve
				// from its folder.
				File file=new File(html_path);
				if(file.exists()){
					Logger.i("info", "=========file.exists()file.exists()file.exists()file.exists()file.exists()=");
					String html= FSManager.loadFileToString(html_path);
					html=html.replace("%@", data);
					webview.loadDataWithBaseURL("file:///"+html_path, html, "text/html",
							"UTF-8", null);

				}else{
					Logger.i("info", "=========不存在不存在=");
					// Otherwise the bundled asset template is used, with #update# replaced by the
					// body and the asset path as base URL.
					String htmls= FSManager.loadFileString("news_mes/index.html");
					htmls=htmls.replace("#update#", data);
					webview.loadDataWithBaseURL("file:///android_asset/news_mes/index.html", htmls, "text/html",
							"UTF-8", null);
				}
			}else{
				// A post with no body hides the article WebView and loads nothing.
				webview.setVisibility(View.GONE);
			}
		}catch (Exception e){
			e.printStackTrace();
		}
	}

	/**
	 * 添加收藏
	 */
	private void addPostCollection(){
		// The waiting tip is hidden on both paths: after the success handler's try block and in
		// fail.
		Tips.showWaitingTips((Activity) mContext);
		JSONObject object=new JSONObject();
		try{
			// Post id and user id are sent; a failure to put them is ignored and the request is
			// still sent.
			object.put("posts_id", aid);
			object.put("user_id",PersonSharePreference.getUserLogInId());
		}catch (Exception e){

		}
		VolleyTask volleyTask=new VolleyTask(mContext,AppIntefaceUrlConfig.CIRCLE_addPostCollection);
		volleyTask.initPOST(object, true, new DataTaskListener() {
			@Override
			public void success(String obj) {
				try {
					JSONObject object=new JSONObject(obj);
					//改变状态
					int num=StrUtil.toInt(intellDataBean.getGood_count());
					int zan=intellDataBean.getIs_good();
					SpannableString spannableString = null;
					String userName="";
					if(zan==1){
						intellDataBean.setIs_good(0);
						iv_zan.setImageResource(R.drawable.icon_61_2x);
						num--;
						intellDataBean.setGood_count(Integer.toString(num));
						String goodCount="等"+num+"人点赞";
						if(intellDataBean.getUserGoods()!=null&&intellDataBean.getUserGoods().size()>0){
							tv_zan_names.setText("");
							List<IntelligenceDetailBean.userGoodsBean> namesList = new ArrayList<IntelligenceDetailBean.userGoodsBean>();
							namesList=intellDataBean.getUserGoods();

							// The nickname is cut to its first four characters plus ... when
							// longer than four, for example a six-character nickname becomes four
							// characters and ..., and is then compared with names in the list.
							String names="";
							if(PersonSharePreference.getNickName().length()>4){
								names=PersonSharePreference.getNickName().substring(0,4)+"...";
							}else{
								names=PersonSharePreference.getNickName();
							}

							// When unliking, names before the last that equal the shortened
							// nickname are left out; the last name is always kept and carries the
							// count text.
							for(int i=0;i<namesList.size();i++){
								if(i==namesList.size()-1){
									userName=userName+namesList.get(i).getUser_name();
									spannableString = new SpannableString(userName+goodCount);
									spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.app_top_title)),
											userName.length(), userName.length() + goodCount.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);//设置部分字体颜色
								}else{
									if(!namesList.get(i).getUser_name().equals(names)){
										userName=userName+namesList.get(i).getUser_name()+"、";
									}
								}
							}
							tv_zan_names.setText(spannableString);
						}
					}else{
						intellDataBean.setIs_good(1);
						iv_zan.setImageResource(R.drawable.icon_60_2x);
						num++;
						intellDataBean.setGood_count(Integer.toString(num));
						String goodCount="等"+num+"人点赞";
						if(intellDataBean.getUserGoods()!=null&&intellDataBean.getUserGoods().size()>0){
							tv_zan_names.setText("");
							List<IntelligenceDetailBean.userGoodsBean> namesList = new ArrayList<IntelligenceDetailBean.userGoodsBean>();
							namesList=intellDataBean.getUserGoods();

							String names="";
							if(PersonSharePreference.getNickName().length()>4){
								names=PersonSharePreference.getNickName().substring(0,4)+"...";
							}else{
								names=PersonSharePreference.getNickName();
							}

							// When liking, a list that already starts with the shortened nickname
							// is shown as it is; otherwise the nickname is put in front, so list
							// B, C for user A with count 3 gives A、B、C等3人点赞.
							if(namesList.get(0).getUser_name().equals(names)){
								for(int i=0;i<namesList.size();i++){
									if(i==namesList.size()-1){
										userName=userName+namesList.get(i).getUser_name();
										spannableString = new SpannableString(userName+goodCount);
										spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.app_top_title)),
												userName.length(), userName.length() + goodCount.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);//设置部分字体颜色
									}else{
										userName=userName+namesList.get(i).getUser_name()+"、";
									}
								}
							}else{
								userName=names+"、";
								for(int i=0;i<namesList.size();i++){
									if(i==namesList.size()-1){
										userName=userName+namesList.get(i).getUser_name();
										spannableString = new SpannableString(userName+goodCount);
										spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.app_top_title)),
												userName.length(), userName.length() + goodCount.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);//设置部分字体颜色
									}else{
										userName=userName+namesList.get(i).getUser_name()+"、";
									}
								}
							}


							tv_zan_names.setText(spannableString);
						}
					}
					// The response's msg is shown; a missing msg throws into the catch, after the
					// icon and count have already changed.
					Tips.showTips((Activity) mContext, object.getString("msg"));
				} catch (Exception e) {
					e.printStackTrace();
				}
				Tips.hiddenWaitingTips((Activity) mContext);
			}
			@Override
			public void fail(VolleyTaskError error) {
				Tips.hiddenWaitingTips((Activity) mContext);
				Tips.showTips((Activity) mContext,error.getMessage());
			}
		});
	}


	/**
	 * 开赛提示
	 * @param bean
	 */
	public void initNeckData(MatchBaseBean bean) {
		// Only status "1" sets the start time text, formatted as in setodds; the team names are
		// always set.
		if(bean.getStatus().equals("1")) {//时间开始
			String times= Tools.getStringToStr(bean.getMatch_time(),"yyyy-MM-dd HH:mm:ss","HH:mm");
			tv_time.setText(times+"开赛");
		}

		tv_home_team.setText(bean.getHome_name());
		tv_away_team.setText(bean.getAway_name());
	}


	/**
	 * 通讯与js交互接口
	 */
	public	class WebAppInterface {
		/**
		 * Registered as wst on each new article WebView. Page JavaScript calls these methods on a
		 * background thread, so UI work is posted with runOnUiThread. This mContext shadows the
		 * outer field, while jumpToUrl, jumpToOther and setUserId use the outer view's
		 * getContext().
		 */
		Context mContext;
		/** Instantiate the interface and set the context */
		WebAppInterface(Context c) {
			mContext = c;
		}


		// 设置新闻webview高度
		@JavascriptInterface
		public void setLayoutHeight(final int height){
			Logger.i("info", "====麦孔回调=setLayoutHeight="+height);
			((Activity) mContext).runOnUiThread(new Runnable() {
				public void run() {
					Logger.i("info", "=====webview.getContentHeight=" + webview.getContentHeight()+"=="+"i_proHeight="+i_proHeight);
					Logger.i("info", "==VERSION.SDK_INT=="+Build.VERSION.SDK_INT+"=="+"VERSION.SDK="+Build.VERSION.SDK+"=="+"version.vn="+Build.VERSION.CODENAME+"=="+"version.INCREMENTAL="+Build.VERSION.INCREMENTAL+"=="+"vers="+Build.VERSION.RELEASE);
					// Only below SDK 19 is the page's height applied, doubled: 600 from the page
					// sets a layout height of 1200. The cast holds because initWebview gives the
					// WebView LinearLayout params.
					if(Build.VERSION.SDK_INT<19){
						int n_height=height*2;
						Logger.i("info", "=====n_height=" +n_height);

						LayoutParams params=(LinearLayout.LayoutParams)webview.getLayoutParams();
						params.height=n_height;
						webview.setLayoutParams(params);
					}
				}
			});
		}

		//动画图片
		@JavascriptInterface
		public void setCurrentNum(final int currentNum){
			Logger.i("info", "====麦孔回调=setCurrentNum="+currentNum);
			((Activity) mContext).runOnUiThread(new Runnable() {
				public void run() {
					// Opens the image viewer at the index the page sends, over the post's
					// getContent_return list; intellDataBean must already be set.
					ViewPagerActivity.show((Activity) mContext, intellDataBean.getContent_return(), currentNum);
				}
			});
		}

		/**
		 * 新闻文章里边点击广告图片跳转
		 * @param type
		 * @param typeid
		 * @param linkId
		 */
		@JavascriptInterface
		public void jumpToUrl(int type,final int typeid,final int linkId){
			Logger.i("info", "====麦孔回调=typeId="+type+";link_id2="+typeid+";link_id="+linkId);
			// Tools.isClickAllowed guards against repeated taps; the three ints are passed on as
			// strings.
			if(Tools.isClickAllowed()){
				ClutterFunction.pageShow((Activity)getContext(), String.valueOf(type), String.valueOf(typeid), String.valueOf(linkId));
			}
		}

		@JavascriptInterface
		public void setUserId(String userId){
			Logger.i("info", "====麦孔回调=id="+userId);
			// Opens the profile page in mode 2 for the id the page sends; this path has no click
			// guard.
			MinemypageActivity.show((Activity)getContext(),2, userId);
		}

		/**
		 * 新闻文章里边点击广告图片跳转
		 * @param jsonString
		 */
		@JavascriptInterface
		public void jumpToOther(String jsonString){
			Logger.i("info", "===22222=回调=jsonData=" + jsonString);
			if(Tools.isClickAllowed()){
				// Passes the page's JSON string on with the fixed extra arguments shown, behind
				// the same click guard.
				ClutterFunction.pageShow((Activity)getContext(), jsonString, "",0, "");
			}
		}
	}

	/******************销毁新闻内容资源*******************/

	public void webViewDestory(){
		// The WebView is removed from its parent before destroy; getParent() is non-null only
		// while it sits in ll_web_layout, so this must run once, while it is still attached.
		if (webview != null) {
			((ViewGroup) webview
					.getParent()).removeView(webview);

			webview.removeAllViews();
			webview.destroy();
		}
	}

	/*******************投入广告接口*********************/
	public void game_adv(){
		// The logged-in user id is the only parameter; a failure to put it is ignored.
		JSONObject param = new JSONObject();
		try{
			param.put("user_id", PersonSharePreference.getUserLogInId());
		}catch (Exception e){

		}
		VolleyTask task=new VolleyTask(mContext,AppIntefaceUrlConfig.GAME_AD);
		task.initPOST(param, new DataTaskListener() {
			@Override
			public void success(String object) {
				try {
					JSONObject jsonObject=new JSONObject(object);
					// The bonus is drawn only when total_bonus is present and not blank.
					if (!jsonObject.isNull("total_bonus")&&jsonObject.getString("total_bonus")!=null){
						String money=jsonObject.getString("total_bonus");
						if(money!=null&&!money.trim().equals("")){
							ll_game_reward.removeAllViews();
							// The value is padded with zero images to seven, then gets one image
							// per digit: 1234 gives three zero images and then 1, 2, 3, 4. A value
							// longer than seven characters gets no padding.
							int initS=StrUtil.toInt(money);
							int n_length=money.trim().length();
							//不足7位时前面补0的图片
							for(int i=0;i<7-n_length;i++){
								Logger.i("-------first--111-->" + i);
								ImageView im_game = new ImageView(mContext);
								im_game.setImageResource(drawable(0));
								LinearLayout.LayoutParams tvp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
								tvp.rightMargin = 10;
								im_game.setLayoutParams(tvp);
								ll_game_reward.addView(im_game);
							}

							// Digits are filled from the last index down, each taking the lowest
							// digit and then dividing by ten: 1234 fills index 3 with 4, index 2
							// with 3, and so on, giving 1, 2, 3, 4.
							int[] digits = new int[n_length];
							for (int i = n_length-1; i >= 0; i--){
								//取最低位
								digits[i] = initS%10;
								//去掉最低位
								initS/=10;
							}

							//循环映射到drawable
							for (int i : digits) {
								ImageView im_game = new ImageView(mContext);
								im_game.setImageResource(drawable(i));
								LinearLayout.LayoutParams tvp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
								tvp.rightMargin = 10;
								im_game.setLayoutParams(tvp);
								ll_game_reward.addView(im_game);
							}
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
					Tips.showTips((Activity) mContext, e.getMessage());
				}
			}

			@Override
			public void fail(VolleyTaskError error) {
				error.printStackTrace();
				// Both a failed request and a parsing error in success show their message as a
				// tip.
				Tips.showTips((Activity) mContext, error.getMessage());
			}

		});
	}

	// 判断数字的图片
	private int drawable(int n) {
		// Maps each digit 0 to 9 to its bonus digit image; any other value falls back to the zero
		// image.
		switch (n) {
			case 0:
				return R.drawable.iv_game_reward0;
			case 1:
				return R.drawable.iv_game_reward1;
			case 2:
				return R.drawable.iv_game_reward2;
			case 3:
				return R.drawable.iv_game_reward3;
			case 4:
				return R.drawable.iv_game_reward4;
			case 5:
				return R.drawable.iv_game_reward5;
			case 6:
				return R.drawable.iv_game_reward6;
			case 7:
				return R.drawable.iv_game_reward7;
			case 8:
				return R.drawable.iv_game_reward8;
			case 9:
				return R.drawable.iv_game_reward9;
			default:
				return R.drawable.iv_game_reward0;
		}
	}
}
