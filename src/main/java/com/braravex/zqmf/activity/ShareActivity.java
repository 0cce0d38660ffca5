/*
 * Presents a bottom share panel that hands a ShareDataBean to the Umeng share SDK for one chosen
 * platform. Callers start it through show, which packs the bean, an alert id and a counting flag
 * into the Intent. onCreate reads them back and closes at once with a tip when the bean is
 * missing. Each platform button builds a MyShareAction and passes the platform constant with the
 * stored bean, alert id and flag. Umeng analytics brackets the visible period, and
 * onActivityResult and onDestroy forward the result and the release to UMShareAPI.
 */
package com.braravex.zqmf.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;

import com.braravex.zqmf.R;
import com.braravex.zqmf.bean.ShareDataBean;
import com.braravex.zqmf.branch.task.Tips;
import com.braravex.zqmf.branch.util.Logger;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * The activity is its own click listener, so a single onClick serves all seven buttons and
 * dispatches on the view id.
 */
public class ShareActivity extends Activity implements View.OnClickListener{
	private Context context;
	private Button btn_share__cancel;
	private Button btn_wechat_friend;
	private Button btn_wechat_circle_friend;
	private Button btn_sina_weibo;
	private Button btn_tengxun_weibo;
	private Button btn_qq_kongjian;
	private Button btn_qq_mes;
	private ShareDataBean shareDataBean;
	private static Handler mHandler;
	/**
	 * Read from the "isNeedFinish" extra, which neither show overload sets, so it is false when
	 * the panel is started through show.
	 */
	private boolean isNeedFinish;
	private boolean isNeedCount = false;
	/**
	 * Both values are forwarded unchanged with every platform share. getStringExtra returns null
	 * when the key is absent, so alertID is only known to be non-null when started via show.
	 */
	private String alertID = "";
	
	/**
	 * Shorthand for the four-argument show with an empty alert id and counting turned off.
	 */
	public static void show(Activity activity,ShareDataBean shareDataBean){
		show(activity, shareDataBean, "", false);
	}
	
	/**
	 * The bean travels as an extra under "share_data_bean" and is read back with
	 * getSerializableExtra, so it must be Serializable. The transition is applied right after
	 * startActivity so that it animates this launch.
	 */
	public static void show(Activity activity,ShareDataBean shareDataBean,String alertID,boolean isNeedCount){
		Intent it = new Intent(activity, ShareActivity.class);
		it.putExtra("share_data_bean", shareDataBean);
		it.putExtra("isNeedCount", isNeedCount);
		it.putExtra("alertID", alertID);
		activity.startActivity(it);
		activity.overridePendingTransition(R.anim.buttom_in, R.anim.top_out);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// A placeholder that the Intent extra replaces a few lines below. init runs while this
		// empty instance is still set, so init's log shows the blank bean.
		shareDataBean = new ShareDataBean();
		Logger.i("info", "======ShareActivity.onCreate(=");
		setContentView(R.layout.my_match_share_popupwindow);
		context = this;
		// init calls findViewById, so it must follow setContentView or every lookup returns null.
		init();
		isNeedFinish = getIntent().getBooleanExtra("isNeedFinish", false);
		shareDataBean = (ShareDataBean) getIntent().getSerializableExtra("share_data_bean");
		isNeedCount = getIntent().getBooleanExtra("isNeedCount", false);
		alertID = getIntent().getStringExtra("alertID");
		// No share can be built without a bean, so the panel shows a tip and closes instead of
		// waiting for a tap.
		if (shareDataBean == null) {
			Tips.showTips(this, "获取分享数据失败!");
			finish();
		}
	}
	private void init(){
		
		btn_share__cancel = (Button) findViewById(R.id.btn_share__cancel);
		btn_wechat_friend = (Button) findViewById(R.id.btn_wechat_friend);
		btn_wechat_circle_friend = (Button) findViewById(R.id.btn_wechat_circle_friend);
		btn_sina_weibo = (Button) findViewById(R.id.btn_sina_weibo);
		btn_tengxun_weibo = (Button) findViewById(R.id.btn_tengxun_weibo);
		btn_qq_kongjian = (Button) findViewById(R.id.btn_qq_kongjian);
		btn_qq_mes = (Button) findViewById(R.id.btn_qq_mes);
		
		btn_share__cancel.setOnClickListener(this);
		btn_wechat_friend.setOnClickListener(this);
		btn_wechat_circle_friend.setOnClickListener(this);
		btn_sina_weibo.setOnClickListener(this);
		btn_tengxun_weibo.setOnClickListener(this);
		btn_qq_kongjian.setOnClickListener(this);
		btn_qq_mes.setOnClickListener(this);
		Logger.i("-------sharebean---->"+shareDataBean);
		
	}

	@Override
	public void onClick(View v) {
		// Any exception thrown below, for example from the bean's getters or the share call, is
		// caught and dropped. The panel then stays open with no message.
		try {
			if (shareDataBean == null) {
				Tips.showTips(this, "未获取到分享数据！");
				finish();
				return ;
			}
			
			// This check runs before the switch, so a link without the text "http" closes the
			// panel with a tip whichever button was tapped, Cancel included.
			if (shareDataBean != null && !shareDataBean.getShare_http_url().contains("http") ) {
				Tips.showTips(this, "分享链接异常！");
				finish();
				return ;
			}
			Logger.i("-------sharebean--111-->"+shareDataBean+"----id--->"+v.getId()+"-wei--->2131230930");
			// Each platform case creates a fresh MyShareAction bound to this activity and passes
			// the matching SHARE_MEDIA constant. The panel itself stays open afterwards.
			switch (v.getId()) {
			case R.id.btn_share__cancel:
				finish();
				// The reverse of the transition used in show, so the panel slides back out.
				overridePendingTransition(R.anim.buttom_out, R.anim.top_in);
				break;
			case R.id.btn_wechat_friend://微信
				new MyShareAction(this).showShare(SHARE_MEDIA.WEIXIN, shareDataBean,alertID,isNeedCount);
				break;
			case R.id.btn_wechat_circle_friend://朋友圈
				new MyShareAction(this).showShare(SHARE_MEDIA.WEIXIN_CIRCLE, shareDataBean,alertID,isNeedCount);
				break;
			case R.id.btn_sina_weibo://新浪微博
				new MyShareAction(this).showShare(SHARE_MEDIA.SINA, shareDataBean,alertID,isNeedCount);
				break;
			case R.id.btn_tengxun_weibo://腾讯微博
				new MyShareAction(this).showShare(SHARE_MEDIA.TENCENT, shareDataBean,alertID,isNeedCount);
				break;
			case R.id.btn_qq_kongjian://qq空间
				new MyShareAction(this).showShare(SHARE_MEDIA.QZONE, shareDataBean,alertID,isNeedCount);
				break;
			case R.id.btn_qq_mes://qq好友
				new MyShareAction(this).showShare(SHARE_MEDIA.QQ, shareDataBean,alertID,isNeedCount);
				break;
			default:
				break;
			}
		} catch (Exception e) {
		}
		
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// The page name is the simple class name, so this start pairs with the end in onPause
		// under the same name.
		MobclickAgent.onPageStart(getClass().getSimpleName()); //统计页面
		MobclickAgent.onResume(this);          //统计时长
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd(getClass().getSimpleName());
		MobclickAgent.onPause(this);
	}
	//分享回调
	 @Override
	    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
	        super.onActivityResult(requestCode, resultCode, data);
	        // Platform apps report back through this activity's result, so the Umeng API must
	        // receive it to deliver the share callback.
	        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
	}
	 @Override
	protected void onDestroy() {
		super.onDestroy();
		// Frees what UMShareAPI holds for this activity once the activity is gone.
		UMShareAPI.get(this).release();
	}


}
