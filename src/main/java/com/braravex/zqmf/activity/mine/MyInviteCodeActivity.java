/*
 * Shows the invite screen. It posts the logged-in user id to the invitation-gift endpoint and,
 * from the reply, fills the title and invite code, stores the share texts and links in fields,
 * loads the rule page into a WebView and draws a QR code of the share link with the app icon in
 * its centre. The save button later reads those share fields, captures the window as a PNG and
 * passes everything to ShareActivity, so the fields hold real values only after a successful
 * reply. mBitmap is shared between the logo scaling step and cretaeBitmap, which reads it as the
 * logo, so the scaling must run first.
 */
package com.braravex.zqmf.activity.mine;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.BasicActivity;
import com.braravex.zqmf.activity.ShareActivity;
import com.braravex.zqmf.activity.train.bean.MyinviteRewardBean;
import com.braravex.zqmf.bean.ShareDataBean;
import com.braravex.zqmf.branch.task.DataTaskListener;
import com.braravex.zqmf.branch.task.Tips;
import com.braravex.zqmf.branch.task.VolleyTask;
import com.braravex.zqmf.branch.task.VolleyTaskError;
import com.braravex.zqmf.branch.util.DeviceUtil;
import com.braravex.zqmf.branch.util.Logger;
import com.braravex.zqmf.branch.util.PersonSharePreference;
import com.braravex.zqmf.branch.util.SDKUtil;
import com.braravex.zqmf.branch.util.Tools;
import com.braravex.zqmf.branch.util.XPermissionUtils;
import com.braravex.zqmf.config.AppIntefaceUrlConfig;
import com.braravex.zqmf.views.AdvertView;
import com.braravex.zqmf.views.CommonTopView;

import java.util.Hashtable;

import org.json.JSONObject;

/**
 * 我的里面的邀请有礼
 * @ClassName: MyInviteCodeActivity
 * 
 */
public class MyInviteCodeActivity extends BasicActivity implements View.OnClickListener {
	private AdvertView adv_view;
	private CommonTopView  topview;
	private ImageView im_code;
	private TextView tv_invitcode,tv_save,tv_title;
	private WebView webview;
	/**
	 * Holds the scaled app icon until cretaeBitmap reads it as the logo, then holds the finished
	 * QR image.
	 */
	private Bitmap mBitmap;
	/**
	 * Half the logo side in pixels: the icon is scaled to 80 by 80, and the same value bounds the
	 * square left for it in the QR centre.
	 */
	private static final int IMAGE_HALFWIDTH = 40;
	/**
	 * Time in milliseconds of the last accepted save click, used to drop repeated taps.
	 */
	private long last_time = 0;

	/**
	 * The share fields start empty and are set only by a successful invitation reply; share()
	 * sends whatever they hold at click time.
	 */
	private String shareTitle="";
	private String shareCount = "";
	private String shareUrl = "";
	private String imageUrl = "";

	/**
	 * 启动该界面的方法
	 * 
	 * @param context
	 */
	public static void show(Activity context) {
		// The extras bundle is empty; the screen needs no input and loads everything itself.
		Intent intent = new Intent(context, MyInviteCodeActivity.class);
		Bundle data = new Bundle();
		intent.putExtras(data);
		context.startActivity(intent);
	}

	@Override
	protected void onInitParams(Bundle savedInstanceState) {
		
	}

	@Override
	protected void setupViews(Bundle savedInstanceState) {
		// The layout must be set before initview looks up views, and the views must exist before
		// the request callback writes to them.
		setContentView(R.layout.circle_myinvitecode_layout);
		initview();
		initAdvertising();
		getInvitGift();
	}
	private void initview(){
		topview = (CommonTopView)findViewById(R.id.topview);
		topview.setAppTitle("邀请有礼");
		im_code = (ImageView)findViewById(R.id.im_code);
		tv_invitcode = (TextView)findViewById(R.id.tv_invitcode);
		tv_save = (TextView)findViewById(R.id.tv_save);
		tv_title = (TextView)findViewById(R.id.tv_title);
		tv_save.setOnClickListener(this);
		webview = (WebView)findViewById(R.id.webview);
	}
	
	private void getInvitGift(){
		JSONObject jo = new JSONObject();
		try {
			// A JSON error while adding user_id is ignored, so the request still goes out with
			// whatever the object holds.
			jo.put("user_id", PersonSharePreference.getUserLogInId());
		} catch (Exception e) {
			
		}
		new VolleyTask(MyInviteCodeActivity.this,AppIntefaceUrlConfig.MYMARKET_INVITATIONGIFT).initPOST(jo, true, new DataTaskListener() {
			@Override
			public void success(String response) {
				try {
					MyinviteRewardBean gift = new ObjectMapper().readValue(response, MyinviteRewardBean.class);
					// Only a reply whose msg_code equals the string "9004" updates the screen;
					// other codes, and any exception from parsing or a missing nested object,
					// leave it unchanged because the catch is empty.
					if("9004".equals(gift.getMsg_code())){
						tv_title.setText(gift.getData().getTitle());
						tv_invitcode.setText(gift.getData().getCode());
						shareTitle = gift.getData().getShare().getShareTitle();
						shareCount = gift.getData().getShare().getShareCount();
						shareUrl = gift.getData().getShare().getShare();
						imageUrl = gift.getData().getShare().getShareImage();
						initWebView(gift.getData().getRule_url());
						// The icon is scaled by 2 * IMAGE_HALFWIDTH over its own size on each
						// axis, so a 192 by 192 icon gets a factor of 80/192 and becomes 80 by 80.
						mBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_launcher);
						Matrix m = new Matrix();
						float sx = (float)  2 * IMAGE_HALFWIDTH / mBitmap.getWidth();
						float sy = (float)  2 * IMAGE_HALFWIDTH / mBitmap.getHeight();
						m.setScale(sx, sy);// 设置缩放比例
						mBitmap = Bitmap.createBitmap(mBitmap, 0, 0,   mBitmap.getWidth(), mBitmap.getHeight(), m, false);// 建立新的bitmap，其内容是对原bitmap的缩放后的图
						// At this point mBitmap holds the scaled icon, which cretaeBitmap reads as
						// its logo before this assignment replaces it with the QR image.
						mBitmap =  cretaeBitmap(gift.getData().getShare().getShare());
						im_code.setImageBitmap(mBitmap);
					}
				} catch (Exception e) {
				}
			}
			@Override
			public void fail(VolleyTaskError error) {
				error.printStackTrace();
				Tips.showTips(MyInviteCodeActivity.this,error.getMessage());
			}
		});
	}
	private void initWebView(String url){
		  
		  webview.loadUrl(url); 
	      WebSettings settings = webview.getSettings();

	      //设置支持javascript  
	      settings.setJavaScriptEnabled(true);    

	      //支持缩放  
	      settings.setSupportZoom(true);
		  // Hides the waiting tip once the page reports full progress.
		  webview.setWebChromeClient(new WebChromeClient() {
			@Override
			public void onProgressChanged(WebView view, int newProgress) {
				if(newProgress==100){
	 				Tips.hiddenWaitingTips(MyInviteCodeActivity.this);
				} 
			}
		});  
		  
		 webview.setWebViewClient(new WebViewClient() { 
		    @Override
		    public boolean shouldOverrideUrlLoading(WebView view, String url) { 
		        view.loadUrl(url);
		        return true; 
		    }
		    @Override
		    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) { 
	        } 
		 }); 
		 settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
		 settings.setCacheMode(WebSettings.LOAD_DEFAULT);    //默认
	      settings.setDomStorageEnabled(true);
		 settings.setDatabaseEnabled(true);
		 //缓存的路径
	      String cacheDirPath = getFilesDir().getAbsolutePath()+"/webcache";    //应用程序缓存的路径
	      Logger.i("cacheDirPath="+cacheDirPath);
	      //设置缓存路径
	      settings.setDatabasePath(cacheDirPath);     //设置webView数据库缓存的路径
	      settings.setAppCachePath(cacheDirPath);     //设置webView应用程序缓存的路径
		 //开启缓存机制
	      settings.setAppCacheEnabled(true);    //启动应用程序缓存
	      // Wide viewport together with overview mode lays the page out at its own width and then
	      // zooms out to fit the screen.
	      settings.setUseWideViewPort(true);			//自适应屏幕
	      settings.setLoadWithOverviewMode(true);		//缩放模式

	}

	@Override
	public void onClick(View v) {
		if(v ==tv_save){
			// Taps within 1000 ms of the last accepted one are dropped: with last_time at 5000, a
			// tap at 5900 returns, while one at 6100 is accepted and becomes the new last_time.
			if(System.currentTimeMillis()-last_time<=1000){
				return;
			}
			last_time =System.currentTimeMillis();
			// From Marshmallow on, write storage permission is requested at runtime and share()
			// runs only when it is granted; earlier versions go straight to share().
			if (SDKUtil.hasMarshmallow()) { // 需要运行时权限
				XPermissionUtils.requestPermissions(MyInviteCodeActivity.this,
						10001, new String[] {
								Manifest.permission.WRITE_EXTERNAL_STORAGE,
						}, new XPermissionUtils.OnPermissionListener() {
							@Override
							public void onPermissionGranted() {
								share();
							}

							@Override
							public void onPermissionDenied() {
								XPermissionUtils
										.showAlertDialog(
												MyInviteCodeActivity.this,
												getString(R.string.save_space));
							}
						});
			} else {
				share();
			}
		}
	}
	private void share(){

		boolean saved = false;// 截图是否保存成功
		ShareDataBean data = new ShareDataBean();
		// The screenshot is always written to screen.png under the external storage root, so each
		// share replaces the previous file.
		String savePicPath = DeviceUtil.getSDPath() + "/screen.png";// 分享截图路径
		// Captures the whole decor view, with the top bar height plus the status bar height passed
		// as the second argument.
		Bitmap screenShot = Tools.getViewBitmap(getWindow().getDecorView(),
				topview.getHeight()+DeviceUtil.getStatusBarHeight());
		if (Tools.savePic(screenShot, savePicPath)) {
			saved = true;
		}
		// If saving fails, the image path stays unset and the share still goes ahead with the
		// texts, link and remote image URL.
		if (saved) {
			data.setShare_image_path(savePicPath);// 分享截图本地路径
		}
		data.setShare_text(shareCount);
		data.setShare_title(shareTitle);
		data.setShare_http_url(shareUrl);
		data.setShare_image_url(imageUrl);
		data.setShare_status_alerts_id("");
		data.setShare_status_match_id("");
		data.setShare_status_type("5");
		data.setShare_status_user_id("");
		ShareActivity.show(MyInviteCodeActivity.this, data);
	
	
	}
	
	/**
	 * Encodes content as a 300 by 300 QR code with the highest error correction, UTF-8 text and a
	 * one-module margin, then paints each pixel black or white except a centre square copied from
	 * the logo in mBitmap; the high correction level lets the code still scan with its centre
	 * covered.
	 */
	public Bitmap cretaeBitmap(String content) throws WriterException { 
		Bitmap logo= mBitmap; 
		Hashtable<EncodeHintType, Object> hints= new Hashtable<EncodeHintType, Object>(); 
		hints.put(EncodeHintType.ERROR_CORRECTION,
				ErrorCorrectionLevel.H); // 高等纠错
		hints.put(EncodeHintType.CHARACTER_SET, "utf-8"); // 字符集
		hints.put(EncodeHintType.MARGIN, 1); // 边框

				// 生成二维矩阵,编码时指定大小,不要生成了图片以后再进行缩放,这样会模糊导致识别失败
		BitMatrix matrix = new MultiFormatWriter().encode(content,
				BarcodeFormat.QR_CODE, 300, 300, hints);
		int width = matrix.getWidth();
		int height = matrix.getHeight();
		// 二维矩阵转为一维像素数组,也就是一直横着排了
		int halfW = width / 2;
		int halfH = height / 2;
			// Pixels are stored row by row, so position (x, y) sits at index y * width + x.
			int[] pixels = new int[width * height];
			for (int y = 0; y < height; y++) {
				for (int x = 0; x < width; x++) {
					// 中心区域绘制logo
					if (x > halfW - IMAGE_HALFWIDTH
						&& x < halfW + IMAGE_HALFWIDTH
						&& y > halfH - IMAGE_HALFWIDTH
						&& y < halfH + IMAGE_HALFWIDTH) {
						// The strict bounds keep the logo offsets between 1 and 79. With a
						// 300-wide matrix, halfW is 150, x runs from 111 to 189, and x - 150 + 40
						// gives 1 to 79, inside the 80-pixel logo.
						pixels[y * width + x] = logo.getPixel(x - halfW
								+ IMAGE_HALFWIDTH, y - halfH
								+ IMAGE_HALFWIDTH);
					} else {
						// Set modules become opaque black and the rest opaque white.
						if (matrix.get(x, y)) {
							pixels[y * width + x] = 0xff000000;
						} else
							pixels[y * width + x] = 0xffffffff;
					}
		
				}
			}
				// 生成二维码图片的格式,使用ARGB_8888
				Bitmap bitmap = Bitmap.createBitmap(width, height,
						Bitmap.Config.ARGB_8888);
			// The stride equals width because the array holds the rows back to back.
			bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
			return bitmap;


	} 
	
	private void initAdvertising() {
		adv_view = (AdvertView) findViewById(R.id.adv_view);
		adv_view.setImageUrl(this, 16, 0);
	}
}
