/*
 * Second step of the application. Picking an image decodes, compresses and shows it, then uploads
 * it as URL-encoded Base64 and stores the returned data URL in cacheImgUrl. Submit refuses to send
 * until that URL exists, then posts the four cached fields plus type. On success it shows the
 * server msg, clears every cache, opens ApplyResultActivity and finishes with RESULT_OK, so
 * ApplyForActivity closes as well. The cache fields are static and package-visible; they are
 * shared with step one and keep their values after this page finishes, until clearCache runs.
 */
package com.braravex.zqmf.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.branch.task.DataTaskListener;
import com.braravex.zqmf.branch.task.Tips;
import com.braravex.zqmf.branch.task.VolleyTask;
import com.braravex.zqmf.branch.task.VolleyTaskError;
import com.braravex.zqmf.branch.util.JsonUtility;
import com.braravex.zqmf.branch.util.Tools;
import com.braravex.zqmf.config.AppIntefaceUrlConfig;
import com.braravex.zqmf.views.CommonTopView;

import java.net.URLEncoder;

import org.json.JSONObject;

/**
 * 申请入驻市场 第二步: 上传身份证照片并提交申请; 两步填写的内容缓存在静态字段里, 发单前 clearCache
 */
public class ApplyForNextActivity extends BasicActivity {

	/**
	 * Request code that step one uses when it starts this page for a result.
	 */
	public static final int REQUEST_CODE = 806;
	private static final int PICK_IMAGE = 2;

	static String cacheName = "";
	static String cacheIdCard = "";
	static String cachePhone = "";
	/**
	 * Set only from the upload response; submit blocks while it is empty.
	 */
	static String cacheImgUrl = "";

	private ImageView iv_img;
	private int type;

	public static void clearCache() {
		cacheName = "";
		cacheIdCard = "";
		cachePhone = "";
		cacheImgUrl = "";
	}

	public static void show(Activity activity, int type) {
		Intent intent = new Intent(activity, ApplyForNextActivity.class);
		intent.putExtra("type", type);
		activity.startActivityForResult(intent, REQUEST_CODE);
	}

	@Override
	protected void onInitParams(Bundle params) {
		type = params.getInt("type");
	}

	@Override
	protected void setupViews(Bundle savedInstanceState) {
		setContentView(R.layout.apply_for_next_layout);
		CommonTopView topview = (CommonTopView) findViewById(R.id.topview);
		topview.setAppTitle("申请入驻");
		iv_img = (ImageView) findViewById(R.id.iv_apply_img);
		iv_img.setOnClickListener(this);
		findViewById(R.id.btn_apply_submit).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.iv_apply_img) {
			Intent intent = new Intent(Intent.ACTION_PICK);
			intent.setType("image/*");
			startActivityForResult(intent, PICK_IMAGE);
		} else if (v.getId() == R.id.btn_apply_submit) {
			submit();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Cancelled picks and null data are ignored, leaving any earlier upload URL in place.
		if (requestCode == PICK_IMAGE && resultCode == RESULT_OK && data != null) {
			try {
				Bitmap bitmap = Tools.comp(BitmapFactory.decodeStream(getContentResolver().openInputStream(data.getData())));
				iv_img.setImageBitmap(bitmap);
				upload(Tools.bitmapToBase64(bitmap));
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	private void upload(String imgData) {
		Tips.showWaitingTips(this);
		JSONObject params = new JSONObject();
		try {
			params.put("img", URLEncoder.encode(imgData, "UTF-8"));
		} catch (Exception e) {
			e.printStackTrace();
		}
		new VolleyTask(this, AppIntefaceUrlConfig.APPLY_FOR_UPLOAD).initPOST(params, true, new DataTaskListener() {
			@Override
			public void success(String json) {
				Tips.hiddenWaitingTips(ApplyForNextActivity.this);
				try {
					// A response without a string data field lands in the catch and leaves
					// cacheImgUrl unchanged.
					cacheImgUrl = new JSONObject(json).getString("data");
				} catch (Exception e) {
					Tips.showTips(ApplyForNextActivity.this, "上传图片失败");
				}
			}

			@Override
			public void fail(VolleyTaskError e) {
				Tips.hiddenWaitingTips(ApplyForNextActivity.this);
				Tips.showTips(ApplyForNextActivity.this, e.getMessage());
			}
		});
	}

	private void submit() {
		if (TextUtils.isEmpty(cacheImgUrl)) {
			Tips.showTips(this, "请上传身份证照片");
			return;
		}
		JSONObject params = new JSONObject();
		try {
			params.put("real_name", cacheName);
			params.put("id_card", cacheIdCard);
			params.put("phone", cachePhone);
			params.put("id_card_img", cacheImgUrl);
			params.put("type", type);
		} catch (Exception e) {
			e.printStackTrace();
		}
		new VolleyTask(this, AppIntefaceUrlConfig.APPLY_FOR).initPOST(params, true, new DataTaskListener() {
			@Override
			public void success(String json) {
				Tips.showTips(ApplyForNextActivity.this, JsonUtility.optString(json, "msg"));
				// Cleared before leaving so the next application starts with empty fields.
				clearCache();
				ApplyResultActivity.show(ApplyForNextActivity.this);
				// Returns RESULT_OK with no extras, which reaches
				// ApplyForActivity.onBasicActivityResult and finishes step one.
				BasicActivityFinish(REQUEST_CODE, null);
			}

			@Override
			public void fail(VolleyTaskError e) {
				Tips.showTips(ApplyForNextActivity.this, e.getMessage());
			}
		});
	}
}
