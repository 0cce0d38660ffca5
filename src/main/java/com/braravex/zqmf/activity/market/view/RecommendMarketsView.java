/*
 * A header widget for the market home screen: an image banner, a five-column leader-board grid, a
 * headline ticker that shows two items at a time, and four menu shortcuts. Content appears only
 * after setllData is called. It stores the activity and data bean and fills the banner, then the
 * grid, then the headlines and menu, and every later click handler reads those stored fields. The
 * ticker keeps its position in huanmak and restarts itself from each animation's end callback.
 * Taps go through onClick, which handles login gating, and then to onClickLogic. Grid taps and the
 * release button share last_time to ignore rapid repeats.
 */
package com.braravex.zqmf.activity.market.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.ApplyForNextActivity;
import com.braravex.zqmf.activity.LoginActivity;
import com.braravex.zqmf.activity.MarketHeadLineActivity;
import com.braravex.zqmf.activity.market.MyMarketActivity;
import com.braravex.zqmf.activity.market.RDMarketsGlobalInfoIActivity;
import com.braravex.zqmf.activity.message.HotNewsHeaderView;
import com.braravex.zqmf.activity.score.RDMarketsListviewActivity;
import com.braravex.zqmf.activity.score.RDMarketsNewVipActivity;
import com.braravex.zqmf.activity.score.bean.RDNewmarketsIndexBean;
import com.braravex.zqmf.activity.score.bean.RDmarketsIndexBean;
import com.braravex.zqmf.activity.score.odds.MyGridView;
import com.braravex.zqmf.branch.task.Tips;
import com.braravex.zqmf.branch.util.AdLogUtil;
import com.braravex.zqmf.branch.util.ClutterFunction;
import com.braravex.zqmf.branch.util.DeviceUtil;
import com.braravex.zqmf.branch.util.GlideImageUtil;
import com.braravex.zqmf.branch.util.JsonUtility;
import com.braravex.zqmf.branch.util.PersonSharePreference;
import com.braravex.zqmf.branch.util.StrUtil;
import com.braravex.zqmf.branch.util.Tools;
import com.braravex.zqmf.config.AppConfig;
import com.braravex.zqmf.views.BoxReleaseDailog;
import com.braravex.zqmf.views.LoginNewAccountdailog;

import java.util.ArrayList;
import java.util.List;

public class RecommendMarketsView extends LinearLayout  implements View.OnClickListener{

	/**
	 * Null until setllData runs, and onClick ignores every tap while it is null.
	 */
	private Activity myActivity;

	private MaketsAdapter maketsAdapter;
	private MyGridView gridview;
	private HotNewsHeaderView headerViewimag;

	private ImageView im_oneimage;
	private LinearLayout ll_headlines;

	private TextView tv_title;
	private TextView tv_market0;
	private TextView tv_market1;
	private TextView tv_market2;
	private TextView tv_market0_;
	private TextView tv_market1_;
	private TextView tv_market2_;
	private TextView tv_market_;
	private TextView tv_market;

	private LinearLayout ll_market;
	private LinearLayout ll_market0;
	private LinearLayout ll_market1;
	private LinearLayout ll_market2;

	/**
	 * Screen width in pixels, read once at construction; the banner height and the grid column
	 * width are both derived from it.
	 */
	private int gvWidth = DeviceUtil.getScreenPixelsWidth();
	/**
	 * Index of the first headline of the next pair to show; pullIn advances it by two and wraps it
	 * to zero.
	 */
	private int huanmak=0;

	/**
	 * The pair shown by the running ticker step; the second is null when the list has an odd count
	 * and the pair starts at the last item.
	 */
	private RDNewmarketsIndexBean.headlinesBean headlinesBean=null;
	private RDNewmarketsIndexBean.headlinesBean headlinesBean0=null;
	private Handler myhandler;
	private RDNewmarketsIndexBean rdiBean;
	private RDmarketsIndexBean.Leader_boardBean boardBean;
	/**
	 * Time of the most recent grid or release tap. It is updated on every such tap, whether or not
	 * the tap was acted on, so a burst of quick taps keeps being ignored.
	 */
	private long last_time;

	private LinearLayout ll_mymarkets;
	private LinearLayout ll_myfocus;
	private LinearLayout ll_myservice;
	private LinearLayout ll_myrelease;
	private TextView tv_mymarkets;
	private TextView tv_myfocus;
	private TextView tv_myservice;
	private TextView tv_myrelease;
	private ImageView im_mymarkets;
	private ImageView im_myfocus;
	private ImageView im_myservice;
	private ImageView im_myrelease;

	private BoxReleaseDailog boxreleaseDailog;
	private LoginNewAccountdailog createdialog;

	/**
	 * Both constructors only inflate and bind views; no data is shown until setllData.
	 */
	public RecommendMarketsView(Context context) {
		super(context);
		initview();
	}

	public RecommendMarketsView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initview();
	}

	public void initview(){
		LayoutInflater inflater = LayoutInflater.from(getContext());
		// Inflating with this as root attaches the layout's children directly to this
		// LinearLayout.
		View view = inflater.inflate(R.layout.recommended_markets_view0,this);
		initNeckView(view);
	}

	private void initNeckView(View view) {
		headerViewimag = (HotNewsHeaderView) view.findViewById(R.id.headerView);
		im_oneimage = (ImageView) view.findViewById(R.id.im_oneimage);
		gridview = (MyGridView) view.findViewById(R.id.gridview);
		ll_headlines = (LinearLayout) view.findViewById(R.id.ll_headlines);
		ll_headlines.setOnClickListener(this);
		tv_title = (TextView) view.findViewById(R.id.tv_title);
		ll_market = (LinearLayout) view.findViewById(R.id.ll_market);
		ll_market0 = (LinearLayout) view.findViewById(R.id.ll_market0);
		ll_market1 = (LinearLayout) view.findViewById(R.id.ll_market1);
		ll_market2 = (LinearLayout) view.findViewById(R.id.ll_market2);
		tv_market = (TextView) view.findViewById(R.id.tv_market);
		tv_market_ = (TextView) view.findViewById(R.id.tv_market_);
		tv_market0 = (TextView) view.findViewById(R.id.tv_market0);
		tv_market0_ = (TextView) view.findViewById(R.id.tv_market0_);
		tv_market1 = (TextView) view.findViewById(R.id.tv_market1);
		tv_market1_ = (TextView) view.findViewById(R.id.tv_market1_);
		tv_market2 = (TextView) view.findViewById(R.id.tv_market2);
		tv_market2_ = (TextView) view.findViewById(R.id.tv_market2_);
		ll_headlines.setOnClickListener(this);

		ll_mymarkets = (LinearLayout) view.findViewById(R.id.ll_mymarkets);
		ll_myfocus = (LinearLayout) view.findViewById(R.id.ll_myfocus);
		ll_myservice = (LinearLayout) view.findViewById(R.id.ll_myservice);
		ll_myrelease = (LinearLayout) view.findViewById(R.id.ll_myrelease);
		tv_mymarkets = (TextView) view.findViewById(R.id.tv_mymarkets);
		tv_myfocus = (TextView) view.findViewById(R.id.tv_myfocus);
		tv_myservice = (TextView) view.findViewById(R.id.tv_myservice);
		tv_myrelease = (TextView) view.findViewById(R.id.tv_myrelease);
		im_mymarkets = (ImageView) view.findViewById(R.id.im_mymarkets);
		im_myfocus = (ImageView) view.findViewById(R.id.im_myfocus);
		im_myservice = (ImageView) view.findViewById(R.id.im_myservice);
		im_myrelease = (ImageView) view.findViewById(R.id.im_myrelease);

		// The four menu rows share this view as their listener, and onClick tells them apart by
		// view id.
		ll_mymarkets.setOnClickListener(this);
		ll_myfocus.setOnClickListener(this);
		ll_myservice.setOnClickListener(this);
		ll_myrelease.setOnClickListener(this);
	}
	/**
	 * setImgview reads rdiBean.getData().getImg() without a null check, so the bean, its data and
	 * its image list must all be present.
	 */
	public void setllData(Activity activity,RDNewmarketsIndexBean rdiBean,Handler myhandler){

		this.myActivity = activity;
		this.rdiBean = rdiBean;
		this.myhandler = myhandler;
		setImgview();
		setLeader_board();
		setMaketshead();
	}

	private void setImgview() {

		// Image count picks the banner form: more than one shows the carousel, exactly one shows a
		// static image, and none hides both.
		if(rdiBean.getData().getImg().size() > 1){
			headerViewimag.setVisibility(VISIBLE);
			im_oneimage.setVisibility(GONE);

			// When getAndroidShow returns "0", the carousel shows the list parsed from
			// AppConfig.SHICHANG_AD_INFO instead of the server images. The cast requires
			// convertJS2List to return an ArrayList.
			if("0".equals(PersonSharePreference.getAndroidShow())){

				List<RDmarketsIndexBean.ImgBean> imgdata = JsonUtility.convertJS2List(AppConfig.SHICHANG_AD_INFO,RDmarketsIndexBean.ImgBean.class);
				headerViewimag.setImages((ArrayList<RDmarketsIndexBean.ImgBean>) imgdata,(int) (gvWidth/3.2));
			}else {
				headerViewimag.setImages(rdiBean.getData().getImg(),(int) (gvWidth/3.2));
			}

		}else if(rdiBean.getData().getImg().size() > 0){
			headerViewimag.setVisibility(GONE);
			im_oneimage.setVisibility(VISIBLE);
			// Height is width divided by 3.2, cast down; a 1080 px screen gives 337 px.
			LinearLayout.LayoutParams imageparm = new LinearLayout.LayoutParams(gvWidth, (int) (gvWidth / 3.2));
			im_oneimage.setLayoutParams(imageparm);
			GlideImageUtil.getInstance().glideLoadImage(myActivity,rdiBean.getData().getImg().get(0).getImg_url(),im_oneimage);
			im_oneimage.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					RDmarketsIndexBean.ImgBean imgBean = rdiBean.getData().getImg().get(0);
					// Casts getContext() to Activity, so this view must be inflated with an
					// Activity context for the tap to work. After opening the link it logs the ad
					// event "market_page_0".
					ClutterFunction.pageShow((Activity) getContext(),imgBean.getHref(),imgBean.getTitle(),0,"");
					AdLogUtil.getInstance().addAdLog((Activity) getContext(),"market_page_0","","","");
				}
			});
		}else{
			headerViewimag.setVisibility(GONE);
			im_oneimage.setVisibility(GONE);
		}

	}
	/**
	 * Rotation itself is held by the carousel; these two calls only forward to it.
	 */
	public void startLoopAd(){
		headerViewimag.startLoopAd();
	}
	public void stopLoopAd(){

		headerViewimag.stopLoopAd();
	}
	private void setMaketshead() {
		// The ticker starts only when there is at least one headline; otherwise the whole headline
		// row is hidden.
		if(rdiBean.getData() != null && rdiBean.getData().getHeadlines() != null && rdiBean.getData().getHeadlines().size()>0) {
			pullIn();
		}else {
			ll_headlines.setVisibility(GONE);
		}

		// Menu entries 0 to 3 are read without a size check, so the dictionary menu needs at least
		// four items, in the order of the markets, focus, service and release rows.
		tv_mymarkets.setText(rdiBean.getData().getDictionary().getMenu().get(0).getTitle());
		tv_myfocus.setText(rdiBean.getData().getDictionary().getMenu().get(1).getTitle());
		tv_myservice.setText(rdiBean.getData().getDictionary().getMenu().get(2).getTitle());
		tv_myrelease.setText(rdiBean.getData().getDictionary().getMenu().get(3).getTitle());

		GlideImageUtil.getInstance().glideLoadImage(myActivity,rdiBean.getData().getDictionary().getMenu().get(0).getImg(),im_mymarkets);
		GlideImageUtil.getInstance().glideLoadImage(myActivity,rdiBean.getData().getDictionary().getMenu().get(1).getImg(),im_myfocus);
		GlideImageUtil.getInstance().glideLoadImage(myActivity,rdiBean.getData().getDictionary().getMenu().get(2).getImg(),im_myservice);
		GlideImageUtil.getInstance().glideLoadImage(myActivity,rdiBean.getData().getDictionary().getMenu().get(3).getImg(),im_myrelease);
	}

	private void pullIn() {

		// Breaks the section title after two characters onto two lines; "ABCD" becomes "AB\nCD". A
		// title shorter than two characters makes substring throw.
		String s = rdiBean.getData().getDictionary().getHeadlines().getTitle().substring(0, 2);
		String s1 = rdiBean.getData().getDictionary().getHeadlines().getTitle().substring(2, rdiBean.getData().getDictionary().getHeadlines().getTitle().length());
		tv_title.setText(s + "\n" + s1);
		tv_title.setTextColor(StrUtil.strToColor(rdiBean.getData().getDictionary().getHeadlines().getColour()));

		// Picks the pair at huanmak and huanmak+1. With five headlines the steps show (0,1),
		// (2,3), then (4,none), then wrap to the start.
		if(huanmak < rdiBean.getData().getHeadlines().size() ){
			headlinesBean = rdiBean.getData().getHeadlines().get(huanmak);
			if(rdiBean.getData().getHeadlines().size() % 2 !=  0 && huanmak == rdiBean.getData().getHeadlines().size()-1) {
				headlinesBean0 = null;
			}else {
				headlinesBean0 = rdiBean.getData().getHeadlines().get(huanmak + 1);
			}
		}

		// One animation object drives both incoming rows. Its listener is attached right after
		// starting, which is before the first frame delivers the start callback.
		Animation pull_in = AnimationUtils.loadAnimation(getContext(), R.anim.pull_in);
		ll_market.startAnimation(pull_in);
		ll_market1.startAnimation(pull_in);
		pull_in.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {

				// Fills the incoming rows from the pair that pullIn chose before starting this
				// animation.
				tv_market.setText(headlinesBean.getTag());
				tv_market1.setText(headlinesBean.getContent());
				setBackground(headlinesBean.getColour(),tv_market);
				if(headlinesBean0 !=null) {
					tv_market_.setVisibility(VISIBLE);
					tv_market1_.setVisibility(VISIBLE);
					tv_market_.setText(headlinesBean0.getTag());
					tv_market1_.setText(headlinesBean0.getContent());
					setBackground(headlinesBean0.getColour(), tv_market_);
				}else{
					tv_market_.setVisibility(INVISIBLE);
					tv_market1_.setVisibility(INVISIBLE);
				}

			}

			@Override
			public void onAnimationEnd(Animation animation) {


				// The current pair is copied before calling pullIn, because pullIn overwrites both
				// fields with the next pair. The copy then fills the outgoing rows, which slide
				// out while the next pair slides in. The ticker therefore loops through these
				// callbacks and has no separate timer.
				final RDNewmarketsIndexBean.headlinesBean finalheadlinesBean = headlinesBean;
				final RDNewmarketsIndexBean.headlinesBean finalheadlinesBean0 = headlinesBean0;
				pullIn();

				tv_market0.setText(finalheadlinesBean.getTag());
				tv_market2.setText(finalheadlinesBean.getContent());
				ll_market0.setVisibility(VISIBLE);
				ll_market2.setVisibility(VISIBLE);
				setBackground(finalheadlinesBean.getColour(),tv_market0);
				if(finalheadlinesBean0 !=null) {
					tv_market0_.setVisibility(VISIBLE);
					tv_market2_.setVisibility(VISIBLE);
					tv_market0_.setText(finalheadlinesBean0.getTag());
					tv_market2_.setText(finalheadlinesBean0.getContent());
					setBackground(finalheadlinesBean0.getColour(), tv_market0_);
				}else{
					tv_market0_.setVisibility(INVISIBLE);
					tv_market2_.setVisibility(INVISIBLE);
				}
				// When the outgoing animation ends, the old rows are cleared and set to GONE so
				// only the new pair stays visible.
				Animation pull_out = AnimationUtils.loadAnimation(getContext(), R.anim.pull_out);
				ll_market0.startAnimation(pull_out);
				ll_market2.startAnimation(pull_out);
				pull_out.setAnimationListener(new Animation.AnimationListener() {
					@Override
					public void onAnimationStart(Animation animation) {

					}

					@Override
					public void onAnimationEnd(Animation animation) {

						tv_market0.setText("");
						tv_market0_.setText("");
						tv_market2.setText("");
						tv_market2_.setText("");
						ll_market0.setVisibility(GONE);
						ll_market2.setVisibility(GONE);
					}

					@Override
					public void onAnimationRepeat(Animation animation) {

					}
				});
			}

			@Override
			public void onAnimationRepeat(Animation animation) {

			}
		});
		// Wraps to zero once fewer than two items remain after the current pair. With four
		// headlines, 0 goes to 2 and 2 wraps to 0. With one headline, huanmak stays at 0.
		if (huanmak >= (rdiBean.getData().getHeadlines().size() - 2)) {
			huanmak = 0;
		} else {
			huanmak = huanmak + 2;
		}

	}


	/**
	 * Draws the tag as white fill with 3dp rounded corners and a 2 px border in the tag's colour,
	 * and sets the text to that colour too.
	 */
	private void setBackground(String color1,TextView tv){
		int distance = DeviceUtil.dip2px(3f);
		int color2 = StrUtil.getStrToColor(color1);
		int color3 = StrUtil.getResoucesColor(myActivity, R.color.white);

		GradientDrawable mGradientDrawable = new GradientDrawable();
		mGradientDrawable.setColor(color3);
		mGradientDrawable.setCornerRadius(distance);
		mGradientDrawable.setStroke(2, color2);
		tv.setBackgroundDrawable(mGradientDrawable);
		tv.setTextColor(StrUtil.strToColor(color1));
	}

	private void setLeader_board() {
		//5 columns with 10dp spacing
		int dip10 = DeviceUtil.dip2px(10f);
		// Five columns need six 10dp gaps, one at each edge and four between them. At density 3 on
		// 1080 px this gives (1080 - 180) / 5 = 180 px per column.
		int collumnWidth = (gvWidth - 6 * dip10) / 5;

		maketsAdapter = new MaketsAdapter(myActivity);
		gridview.setAdapter(maketsAdapter);
		gridview.setFocusable(false);

		maketsAdapter.setData(rdiBean.getData().getLeader_board(), collumnWidth);


		gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The position indexes the same leader_board list that was passed to the adapter.
				boardBean = rdiBean.getData().getLeader_board().get(position);
				// Navigation happens only when Tools.LongSpace accepts the gap since the previous
				// tap; a rejected tap still refreshes last_time.
				if(Tools.LongSpace(System.currentTimeMillis(),last_time)) {
					last_time = System.currentTimeMillis();
					int lb_id = boardBean.getLb_id();

					// Id 6 saves the title and opens the VIP screen, id 11 opens the global info
					// screen, and all other ids open the list screen with the whole entry.
					if(lb_id == 6){
						PersonSharePreference.saveVipTitle(boardBean.getTitle());
						RDMarketsNewVipActivity.show(myActivity, boardBean.getTitle());
					}else if (lb_id == 11) {
						RDMarketsGlobalInfoIActivity.show(myActivity,boardBean.getTitle());
					}else{
						RDMarketsListviewActivity.show(myActivity, boardBean.getTitle(), 0, boardBean);
					}

					// After the screen opens, some ids also set the global AppConfig.bangDan
					// label; any other id leaves its previous value in place.
					switch (lb_id) {
						case 1:
							AppConfig.bangDan = StrUtil.getResoucesStr(myActivity, R.string.leader_board_1);
							break;
						case 3:
							AppConfig.bangDan = StrUtil.getResoucesStr(myActivity, R.string.leader_board_3);
							break;
						case 4:
							AppConfig.bangDan = StrUtil.getResoucesStr(myActivity, R.string.leader_board_4);
							break;
						case 5:
							AppConfig.bangDan = StrUtil.getResoucesStr(myActivity, R.string.leader_board_5);
							break;
						case 7:
							AppConfig.bangDan = StrUtil.getResoucesStr(myActivity, R.string.leader_board_7);
							break;
						case 9:
							AppConfig.bangDan = StrUtil.getResoucesStr(myActivity, R.string.leader_board_9);
							break;
						case 10:
							AppConfig.bangDan = StrUtil.getResoucesStr(myActivity, R.string.leader_board_10);
							break;
						case 18:
							AppConfig.bangDan = StrUtil.getResoucesStr(myActivity, R.string.leader_board_18);
							break;
						default:
							break;
					}
				}else
					last_time = System.currentTimeMillis();

			}
		});


	}

	private void customerChatView(){
		Tools.skipCustomerWebView(myActivity);
	}

	/**
	 * Returns false after showing the user's block message only when the user is flagged. A
	 * missing bean, data or user counts as allowed.
	 */
	private boolean isNotBlacklisted() {
		if (rdiBean != null) {
			RDNewmarketsIndexBean.RDNewmarketsBean data = rdiBean.getData();
			if (data != null) {
				RDNewmarketsIndexBean.userBean user = data.getUser();
				if (user != null) {
					if (user.is_black()) {
						Tips.showAlert(myActivity, user.getIs_black_msg());
						return false;
					}
				}
			}
		}
		return true;
	}

	/**
	 * 发比赛单点击事件
	 */
	private void sendListener() {
		// The cache is cleared before the block check, so it is cleared even when the flow stops
		// there.
		ApplyForNextActivity.clearCache(); //每次点击发单清除缓存
		if(!isNotBlacklisted()){
			return;
		}

		// No dialog appears unless both data and user are present. The dialog is kept in the
		// boxreleaseDailog field.
		if (rdiBean.getData() != null && rdiBean.getData().getUser() != null) {
			if (PersonSharePreference.getexpert_vest().equals("1")) {
				//大咖弹框
				boxreleaseDailog = new BoxReleaseDailog(myActivity, true, rdiBean.getData());

			} else { //普通用户弹框
				boxreleaseDailog = new BoxReleaseDailog(myActivity, false, rdiBean.getData());
			}

			boxreleaseDailog.showDialog("");
		}

	}

	@Override
	public void onClick(View v) {
		// Any exception raised while handling a tap is printed and swallowed, so a failed
		// navigation does not crash the view.
		try {
			if (myActivity != null){
				// Headlines open without login. Release needs login, a debounce pass and a
				// verified account, and an unverified account gets the new-account dialog instead.
				// The other menu rows need login.
				if(v.getId() ==  R.id.ll_headlines){
					MarketHeadLineActivity.show(myActivity);
				}else {
					if(v.getId() ==  R.id.ll_myrelease){
						if(PersonSharePreference.isLogInState(myActivity)){
							if (Tools.LongSpace(System.currentTimeMillis(), this.last_time)) {
								this.last_time = System.currentTimeMillis();
								if(PersonSharePreference.getverify_account().equals("1")){
									sendListener();
								}else{
									createdialog = new LoginNewAccountdailog(myActivity);
									createdialog.showDialog(myActivity,0,0);
								}

							} else {
								this.last_time = System.currentTimeMillis();
							}
						}else{
							// Both callbacks are empty here, so after logging in the user has to
							// tap release again.
							LoginActivity.show(myActivity, new LoginActivity.LoginCallback() {
								@Override
								public void success() { }

								@Override
								public void onFail() { }
							});
						}
					}else{
						if (PersonSharePreference.isLogInState(myActivity)){
							onClickLogic(v);
						}else{
							// After a successful login, the same view is passed to onClickLogic so
							// the tapped action continues.
							LoginActivity.show(myActivity, new LoginActivity.LoginCallback() {
								@Override
								public void success() {
									onClickLogic(v);
								}

								@Override
								public void onFail() { }
							});

						}
					}
				}

			}

		}catch (Exception e){
			e.printStackTrace();
		}
	}

	/**
	 * Ids other than the three menu rows fall through with no action.
	 */
	public void onClickLogic(View v){

		switch (v.getId()) {
			case R.id.ll_mymarkets:
				MyMarketActivity.show(myActivity, 2);
				break;
			case R.id.ll_myfocus:
				MyMarketActivity.show(myActivity, 0);
				break;
			case R.id.ll_myservice:
				customerChatView();
				break;
		}

	}
}
