/*
 * Lets the user view and edit a profile (nickname, avatar, summary and preferred leagues) and
 * submit the changes to the server. Launch values arrive through show's extras and are read in
 * onInitParams; the nickname and phone also come from PersonSharePreference. A photo picked from
 * the album or taken with the camera goes through onActivityResult into setPicToView, which keeps
 * it as base64 in imgData, while the summary and league dialogs only change their text views.
 * Nothing is sent until the top-right confirm button calls modifyInfoTask, which posts the
 * nickname, any pending image and whichever summary or league text differs from the launch values.
 * A TextWatcher on the nickname box rolls back any edit that adds emoji.
 */
package com.braravex.zqmf.activity.mine;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.BasicActivity;
import com.braravex.zqmf.activity.MyWebViewActivity;
import com.braravex.zqmf.branch.task.DataTaskListener;
import com.braravex.zqmf.branch.task.Tips;
import com.braravex.zqmf.branch.task.VolleyTask;
import com.braravex.zqmf.branch.task.VolleyTaskError;
import com.braravex.zqmf.branch.util.GlideImageUtil;
import com.braravex.zqmf.branch.util.Logger;
import com.braravex.zqmf.branch.util.PersonSharePreference;
import com.braravex.zqmf.branch.util.SoftKeyboardUtil;
import com.braravex.zqmf.branch.util.StrUtil;
import com.braravex.zqmf.branch.util.Tools;
import com.braravex.zqmf.config.AppConfig;
import com.braravex.zqmf.config.AppIntefaceUrlConfig;
import com.braravex.zqmf.views.CommonTopView;
import com.braravex.zqmf.views.LoginNewAccountdailog;
import com.braravex.zqmf.views.MyBottomDialog;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.io.InputStream;
import java.net.URLEncoder;

import org.json.JSONObject;

/**
 * 
 * @description 个人资料修改
 * 
 */
public class UserInfoActivity extends BasicActivity implements View.OnClickListener {

	private ImageView headImg,// 头像
			editImg,// 修改昵称
			editImg1,// 修改手机
			editImg2,// 修改qq
			editImg3;// 修改邮箱
	private EditText nameEdit;// 昵称输入框
	private TextView nameText,// 昵称显示
			phoneText;// 手机

	/**
	 * imgData starts empty, so modifyInfoTask leaves out "img" until a picture has been decoded; a
	 * successful save clears it again.
	 */
	private String imgData = "",// base64图片
			phone,// 手机
			headUrl,// 头像
			email,// 邮箱
			QQ;// QQ号

	private CommonTopView topview;

	private static int CAMERA_REQUEST_CODE = 10;

	private static int READ_REQUEST_CODE = 11;

	// 裁剪图片
	private Uri cropUri;

	private String[] items = { "选择本地图片", "拍照" };

	private int cursorPos; // 当前光标开始位置
	/**
	 * Set just before the watcher calls setText itself, so the callbacks that this setText fires
	 * are not treated as user input; onTextChanged clears it on that pass.
	 */
	private boolean resetText; // 是否重置了EditText的内容

	/**
	 * Trimmed text captured in beforeTextChanged and written back when an edit adds emoji, so it
	 * holds the value from before the latest user edit.
	 */
	private String tmp; // 设置内容前的字符串

	private MyBottomDialog bottomDialog;

	// 编辑框触发事件
	private TextWatcher watcher = new TextWatcher() {
		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
			// Skips the callback caused by the rollback below; without this the restored text
			// would be checked again and the flag would never be cleared.
			if (!resetText) {
				// Only edits that insert at least two chars are checked, because an emoji outside
				// the Basic Multilingual Plane is a surrogate pair of two chars; a single typed
				// letter has count 1 and skips the scan.
				if (count >= 2) {// 表情符号的字符长度最小为2
					// containsEmoji scans the whole current text s, not only the inserted span.
					if (containsEmoji(s)) {
						// Raise the flag before setText so the nested beforeTextChanged and
						// onTextChanged calls know the change is programmatic.
						resetText = true;
						// 是表情符号就将文本还原为输入表情符号之前的内容
						nameEdit.setText(tmp);
						nameEdit.invalidate();
						Toast.makeText(UserInfoActivity.this, "不支持表情输入", Toast.LENGTH_SHORT).show();
					}
				}
			} else {
				resetText = false;
			}
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			// Snapshot only user edits, so tmp keeps the last accepted text rather than being
			// replaced during the rollback.
			if (!resetText) {
				cursorPos = nameEdit.getSelectionStart();
				tmp = s.toString().trim();
			}
		}

		@Override
		public void afterTextChanged(Editable s) {

		}
	};
	private TextView user_protocol;
	private RelativeLayout rl_protocol;
	private TextView tv_user_summary;
	private TextView tv_good_league;
	private String summary;
	private String good_league;
	private RelativeLayout rl_user_summary;
	private RelativeLayout rl_good_league;
	private RelativeLayout rl_user_nickname;
	private LoginNewAccountdailog createdialog;

	// 判断昵称是否包含表情
	public static boolean containsEmoji(CharSequence source) {
		// Returns true on the first char that isEmojiCharacter rejects. Example: "a😀" is 'a'
		// (0x61, accepted) followed by 0xD83D, a high surrogate outside every listed range, so the
		// result is true; plain Chinese text lies in 0x20–0xD7FF and returns false.
		int len = source.length();
		for (int i = 0; i < len; i++) {
			char codePoint = source.charAt(i);
			if (!isEmojiCharacter(codePoint)) { // 如果不能匹配,则该字符是Emoji表情
				return true;
			}
		}
		return false;
	}

	/**
	 * Returns true for chars it accepts: 0x0, tab, LF, CR, 0x20–0xD7FF and 0xE000–0xFFFD. Any
	 * rejected char counts as emoji in containsEmoji, so surrogate halves (0xD800–0xDFFF), other
	 * control codes and 0xFFFE/0xFFFF all trigger the rollback.
	 */
	private static boolean isEmojiCharacter(char codePoint) {
		return (codePoint == 0x0) || (codePoint == 0x9) || (codePoint == 0xA) || (codePoint == 0xD)
				|| ((codePoint >= 0x20) && (codePoint <= 0xD7FF))
				|| ((codePoint >= 0xE000) && (codePoint <= 0xFFFD)) || ((codePoint >= 0x10000) && (codePoint <= 0x10FFFF));
	}

	/**
	 * The bundle keys written here must match the ones read in onInitParams; the summary travels
	 * under "user_summary".
	 */
	public static void show(Activity context, String headUrl, String email, String phone, String QQ,
			String summary, String good_league) {
		Intent intent = new Intent(context, UserInfoActivity.class);
		Bundle bundle = new Bundle();
		bundle.putString("headUrl", headUrl);
		bundle.putString("email", email);
		bundle.putString("phone", phone);
		bundle.putString("QQ", QQ);
		bundle.putString("user_summary", summary);
		bundle.putString("good_league", good_league);
		intent.putExtras(bundle);
		context.startActivity(intent);
	}

	@Override
	protected void onInitParams(Bundle params) {
		// A missing key yields null, and both initview and modifyInfoTask treat null as empty.
		headUrl = params.getString("headUrl");
		email = params.getString("email");
		phone = params.getString("phone");
		QQ = params.getString("QQ");
		summary = params.getString("user_summary");
		good_league = params.getString("good_league");
	}

	@Override
	protected void setupViews(Bundle savedInstanceState) {
		setContentView(R.layout.user_info_layout);
		initview();
	}

	private void initview() {
		topview = (CommonTopView) findViewById(R.id.topview);
		topview.setAppTitle("个人资料");
		// The right text view acts as the submit button through onClick.
		topview.getRightTextView().setVisibility(View.VISIBLE);
		topview.setRightTextImg("", R.drawable.confirm_icon);
		topview.getRightTextView().setOnClickListener(this);

		headImg = (ImageView) findViewById(R.id.head_img);
		user_protocol = (TextView) findViewById(R.id.user_protocol);
		rl_protocol = (RelativeLayout) findViewById(R.id.rl_protocol);
		rl_protocol.setOnClickListener(this);
		iv_test = (ImageView) findViewById(R.id.iv_test);
		editImg = (ImageView) findViewById(R.id.edit);
		editImg1 = (ImageView) findViewById(R.id.edit1);
		editImg2 = (ImageView) findViewById(R.id.edit2);
		editImg2.setVisibility(View.VISIBLE);
		editImg3 = (ImageView) findViewById(R.id.edit3);

		nameEdit = (EditText) findViewById(R.id.name_edit);
		nameEdit.addTextChangedListener(watcher);

		RelativeLayout rl_head = (RelativeLayout) findViewById(R.id.head_layout);
		rl_head.setOnClickListener(this);

		nameText = (TextView) findViewById(R.id.name);
		nameText.setText(PersonSharePreference.getNickName());
		// 只能修改一次昵称
		if (PersonSharePreference.getUserNickStatus() == 0) {
			// A status of 0 means the nickname can still be changed, so only then does tapping the
			// name open the edit box.
			nameText.setOnClickListener(this);
			editImg.setVisibility(View.VISIBLE);
		} else {
			nameText.setOnClickListener(null);
		}

		phoneText = (TextView) findViewById(R.id.phone);
		// onResume sets this text again from the phone saved in PersonSharePreference.
		phoneText.setText(TextUtils.isEmpty(phone) ? "暂无" : phone);

		((TextView) findViewById(R.id.email)).setText(TextUtils.isEmpty(email) ? "暂无" : email);
		((TextView) findViewById(R.id.QQ_number)).setText(TextUtils.isEmpty(QQ) ? "暂无" : QQ);

		findViewById(R.id.phone_layout).setOnClickListener(this);
		// headUrl only decides whether to load an image at all; the image itself comes from the
		// URL saved in PersonSharePreference, with R.drawable.moren as placeholder.
		if (!TextUtils.isEmpty(headUrl)) {
			GlideImageUtil.getInstance().glideLoadImage(this,
					PersonSharePreference.getUserImgURL(), headImg, R.drawable.moren);
		}

		rl_user_summary = (RelativeLayout) findViewById(R.id.rl_user_summary);
		rl_good_league = (RelativeLayout) findViewById(R.id.rl_good_league);
		tv_user_summary = (TextView) findViewById(R.id.tv_user_summary);
		tv_good_league = (TextView) findViewById(R.id.tv_good_league);
		// These texts are also what modifyInfoTask compares against summary and good_league to
		// decide which fields to send.
		tv_user_summary.setText(!TextUtils.isEmpty(summary) ? summary : "");
		tv_good_league.setText(!TextUtils.isEmpty(good_league) ? good_league : "");
		// One dialog serves both the summary and league rows; each click sets its confirm callback
		// right after showing it, so the row tapped last receives the result.
		bottomDialog = new MyBottomDialog(this);
		rl_user_summary.setOnClickListener(this);
		rl_good_league.setOnClickListener(this);
		rl_user_nickname = (RelativeLayout) findViewById(R.id.rl_user_nickname);
		rl_user_nickname.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_topRightText:
			// 修改昵称
			String newNickname = nameEdit.getText().toString();
			// Submits whatever the nickname box holds even if it was never opened; an empty box
			// leaves nick_name out of the request.
			modifyInfoTask(newNickname);
			break;
		case R.id.head_layout:
			// The request codes 1 and 2 passed here are the ones onActivityResult handles as the
			// album pick and the camera capture.
			new StrUtil().changeHeadImg(UserInfoActivity.this,
					StrUtil.getResoucesArray(UserInfoActivity.this, R.array.common_takePhone), "设置头像", 1,
					2);
			break;
		case R.id.name:
			nameEdit.setText(PersonSharePreference.getNickName());
			nameText.setVisibility(View.GONE);
			nameEdit.setVisibility(View.VISIBLE);
			editImg.setVisibility(View.GONE);
			break;
		case R.id.phone_layout:// 修改手机号
			CheckPwdActivity.showActivity(UserInfoActivity.this, BindPhoneNumberActivity.PHONE_NUMBER_UPDATE);
			break;
		case R.id.rl_good_league:
			String str = tv_good_league.getText().toString();

			// The current text is passed in as the dialog's starting content; confirming only
			// updates the view, and the value is posted later by modifyInfoTask.
			bottomDialog.showDialog(0, 0, "擅长联赛", "确定", "", str);
			bottomDialog.setMyDialogButtonClick(new MyBottomDialog.MyDialogButtonClick() {

				@Override
				public void onConfirm(String content) {
					tv_good_league.setText(content);
				}

				@Override
				public void onCancle() {

				}
			});
			break;
		case R.id.rl_protocol:
			MyWebViewActivity.show(this, AppConfig.getFiexdUrlString(PersonSharePreference.fiexd_zcxy),
					"用户服务条款");
			break;
		case R.id.rl_user_nickname:
			// Same edit switch as the name click, but it checks the status here and warns once the
			// single change has been used.
			if (PersonSharePreference.getUserNickStatus() == 0) {
				nameEdit.setText(PersonSharePreference.getNickName());
				nameText.setVisibility(View.GONE);
				nameEdit.setVisibility(View.VISIBLE);
				editImg.setVisibility(View.GONE);
			} else {
				Tips.showTips(UserInfoActivity.this, "昵称只能修改一次！");
			}

			break;
		case R.id.rl_user_summary:
			String str2 = tv_user_summary.getText().toString();
			bottomDialog.showDialog(0, 0, "个人简介", "确定", "", str2);
			bottomDialog.setMyDialogButtonClick(new MyBottomDialog.MyDialogButtonClick() {

				@Override
				public void onConfirm(String content) {
					tv_user_summary.setText(content);
				}

				@Override
				public void onCancle() {

				}
			});
			break;
		default:
			break;
		}
	}

	/**
	 * 修改个人简介
	 * 
	 * @param s_summary
	 * @param s_good_league
	 */
	private void editTask(final String s_summary, final String s_good_league) {
		// Posts the user id plus only the non-empty summary and league values. On success it
		// copies those values into the views and shows the server's msg; the waiting tip is hidden
		// even when parsing the reply fails.
		Tips.showWaitingTips(this);
		JSONObject object = new JSONObject();
		try {
			object.put("user_id", PersonSharePreference.getUserLogInId());
			if (!TextUtils.isEmpty(s_summary))
				object.put("summary", s_summary);

			if (!TextUtils.isEmpty(s_good_league))
				object.put("good_league", s_good_league);
		} catch (Exception e) {
			e.printStackTrace();
		}
		VolleyTask volley = new VolleyTask(this, AppIntefaceUrlConfig.DOEDIT_USERINFO);
		volley.initPOST(object, true, new DataTaskListener() {

			@Override
			public void success(String result) {
				String tip = "";
				try {
					JSONObject obj = new JSONObject(result);
					if (!TextUtils.isEmpty(s_summary))
						tv_user_summary.setText(s_summary);
					if (!TextUtils.isEmpty(s_good_league))
						tv_good_league.setText(s_good_league);
					tip = obj.getString("msg");
					Tips.showTips(UserInfoActivity.this, tip);
				} catch (Exception e) {
					e.printStackTrace();
					tip = "";
				}
				Tips.hiddenWaitingTips(UserInfoActivity.this);
			}

			@Override
			public void fail(VolleyTaskError error) {
				String tip = "";
				Tips.hiddenWaitingTips(UserInfoActivity.this);
				tip = error.getMessage();
				Tips.showTips(UserInfoActivity.this, tip);
			}
		});
	}

	/**
	 * Builds the JSON body from the user id, the URL-encoded base64 image if one is pending, the
	 * nickname if non-empty, the JPEG format under "exp", and summary or league only when the view
	 * text differs from the launch value, with null counted as "". Example: launched with summary
	 * null and the view left "" means it is omitted; after typing "abc" it is sent.
	 */
	private void modifyInfoTask(final String nickname) {
		Tips.showWaitingTips();
		JSONObject object = new JSONObject();
		try {
			object.put("user_id", PersonSharePreference.getUserLogInId());
			if (!TextUtils.isEmpty(imgData))
				object.put("img", URLEncoder.encode(imgData));
			if (!TextUtils.isEmpty(imgData))
				object.put("img", URLEncoder.encode(imgData));
			if (!TextUtils.isEmpty(nickname))
				object.put("nick_name", nickname);
			Bitmap.CompressFormat format = Bitmap.CompressFormat.JPEG;
			object.put("exp", format);

			String s_summary = tv_user_summary.getText().toString();
			String s_good_league = tv_good_league.getText().toString();
			if (!s_summary.equals(summary == null ? "" : summary)) {
				object.put("summary", s_summary);
			}

			if (!s_good_league.equals(good_league == null ? "" : good_league)) {
				object.put("good_league", s_good_league);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		VolleyTask volley = new VolleyTask(this, AppIntefaceUrlConfig.MODIFY_USERINFO);
		volley.initPOST(object, true, new DataTaskListener() {

			@Override
			public void success(String result) {
				String tip = "";
				try {
					JSONObject obj = new JSONObject(result);
					tip = obj.getString("msg");
					// Only msg_code "9004" counts as a successful save; any other code still shows
					// msg but keeps the edit box open and the pending image.
					if (obj.getString("msg_code").equals("9004")) {
						if (!TextUtils.isEmpty(nickname)) {
							PersonSharePreference.saveNickName(nickname);
							nameText.setText(nickname);
							nameText.setVisibility(View.VISIBLE);
							nameEdit.setVisibility(View.GONE);
						}
						// Clearing imgData stops the same picture from being uploaded again on the
						// next submit.
						imgData = "";
					}
				} catch (Exception e) {
					e.printStackTrace();
					tip = "";
				}
				// Runs whatever the parse outcome; if the reply has no msg, the tip is empty.
				Tips.showTips(tip);
				Tips.hiddenWaitingTips();
				SoftKeyboardUtil.hidenInputMethod(UserInfoActivity.this);
			}

			@Override
			public void fail(VolleyTaskError error) {
				String tip = "";
				tip = error.getMessage();
				Tips.showTips(tip);
				Tips.hiddenWaitingTips();
			}
		});
	}

	private ImageView iv_test;

	/**
	 * 保存裁剪之后的图片数据
	 * 
	 * @param picdata
	 */
	private void setPicToView(Intent picdata) {
		// Takes the bitmap delivered inline under the "data" extra, encodes it for upload and
		// shows it in the avatar view; a result without extras leaves imgData unchanged.
		Bundle bundle = picdata.getExtras();
		if (bundle != null) {
			Bitmap mBitmap = bundle.getParcelable("data");
			imgData = Tools.bitmapToBase64(mBitmap);
			headImg.setImageBitmap(mBitmap);
		}
	}

	/**
	 * 保存裁剪之后的图片数据
	 * 
	 * @param mImageCaptureUri
	 */
	private void setPicToView(Uri mImageCaptureUri) {
		// Decodes the cropped image behind the URI, keeps its base64 for the next submit and shows
		// it in iv_test, which is made visible. If opening or decoding fails, the exception is
		// caught and imgData keeps its previous value.
		if (mImageCaptureUri != null) {
			InputStream inputSream = null;
			Bitmap bitmap = null;
			try {
				inputSream = getContentResolver().openInputStream(mImageCaptureUri);
				bitmap = BitmapFactory.decodeStream(inputSream);
				Logger.i("info", "bitmap -> width=" + bitmap.getWidth() + "  height = "
						+ bitmap.getHeight());
				imgData = Tools.bitmapToBase64(bitmap);
				iv_test.setVisibility(View.VISIBLE);
				iv_test.setImageBitmap(bitmap);

			} catch (Exception e) {
				e.printStackTrace();
			}

		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		Logger.i("info", "======requestCode=" + requestCode + "===resultCode=" + resultCode);
		// A cancelled or failed result stops here, leaving cropUri and imgData as they were and
		// skipping the super call below.
		if (resultCode != Activity.RESULT_OK) {
			return;
		}
		// Album pick: resolve the chosen image to a file path and start cropping it; the crop's
		// URI is kept in cropUri for request code 3.
		if (requestCode == 1) {// 选择相册
			if (data != null) {
				File file = new File(StrUtil.parsePicturePath(this, data.getData()));
				cropUri = StrUtil.cropPicture(this, file);
			}
		} else if (requestCode == 2) {// 拍照获取图片
			// Camera: cropping always starts from headimg.jpg in the external cache dir, whatever
			// the returned intent holds; the branches below only log.
			File file = new File(getExternalCacheDir(), "headimg.jpg");
			cropUri = StrUtil.cropPicture(this, file);
			if (null == data) {
				Logger.i("info", "======拍照回来=data=null==22222222");
			} else if (null == data && null == data.getData()) {// 照相回来
				Logger.i("info", "======拍照回来=data.getData()=nullo==");
			} else {
				String path = StrUtil.parsePicturePath(this, data.getData());
				if (path == null) {// 照相回来未获取到文件路径
					Logger.i("info", "======拍照回来获取路径null==");
				}
			}
		} else if (requestCode == 3) {// 取得裁剪后的图片
			try {
				if (null != cropUri) {
					Logger.i("info", "======cropUri==" + cropUri.getPath());
				} else {
					Logger.i("info", "======cropUri==null");
				}
				if (data == null || data.getData() == null) {
					Log.i("info", "====data.getData=null");
				} else {
					Log.i("info", "====data.getData=" + data.getData().getPath());
				}
				if (null == cropUri) {
					Log.i("info", "==cropUri==null");
				} else {
					Log.i("info", "==cropUri=" + cropUri.getPath());
				}
				// Only the URI saved when cropping started is read; the returned intent's data is
				// only logged.
				if (null != cropUri)
					setPicToView(cropUri);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	protected void onBasicActivityResult(int requestCode, Bundle bundle) {
		super.onBasicActivityResult(requestCode, bundle);
		// A result with code 312 carries the new number under "phone".
		if (requestCode == 312) {
			phoneText.setText(bundle.getString("phone"));
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Reads the phone again each time the screen resumes, so a number changed elsewhere shows
		// up here.
		phoneText.setText(PersonSharePreference.getUserPhone());
		MobclickAgent.onPageStart(this.getClass().getSimpleName());
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd(this.getClass().getSimpleName());
		MobclickAgent.onPause(this);
	}

}
