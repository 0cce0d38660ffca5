/*
 * Full-screen image browser that reads a JSON array of image URLs from the launching intent, shows
 * them in a pager through ImageBrowserAdapter, keeps an "n/total" page label current and saves the
 * shown image when the download icon is tapped. onCreate must parse the list before init, because
 * init picks the mode and the page count from it. Saving reads the static bitMap and isGif fields,
 * which the adapter sets as pages load, so the activity and adapter share that state.
 */
package com.braravex.zqmf.views.photoview;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.branch.task.Tips;
import com.braravex.zqmf.branch.util.DeviceUtil;
import com.braravex.zqmf.branch.util.FSManager;
import com.braravex.zqmf.branch.util.Logger;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class ImageBrowserActivity extends Activity implements ViewPager.OnPageChangeListener, View.OnClickListener {
	public static byte [] bt;
	public static final String IMAGE_TYPE = "image_type";// 显示图片类型
	public static final String TYPE_ALBUM = "image_album";// 显示图片模式-多张
	public static final String TYPE_PHOTO = "image_photo";// 显示图片模式-单张
	private ScrollViewPager mSvpPager;// 自定义的ViewPager
	private String mType;// 当前图片预览模式
	private ImageBrowserAdapter mAdapter;// 图片适配器
	private int mPosition;// 默认的选中图片下标位置
	private int mTotal;// 总的图片数量

	private PhotoTextView mPtvPage;// 当前图片位置

	private ImageView mIvDownload;// 保存图片

	public static boolean isGif;//判断是否是gif图片
	private List<String> listPhoto=new ArrayList<>();
	private String content_url;
	public static String fileName;
	/**
	 * Bitmap of the selected album photo, filled when the adapter's load target completes; the
	 * download click saves it whenever it is non-null.
	 */
	public static Bitmap bitMap;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_imagebrowser);


		// Expected to hold a JSON array string such as ["a.jpg","b.jpg"]; a missing or empty extra
		// leaves the list empty.
		content_url = getIntent().getStringExtra("content_url");
		getList(content_url);
		initViews();
		initEvents();
		init();

	}

//	将传递过来的JSON数组解析存储好
	private void getList(String content_url) {

		// Malformed JSON makes the JSONArray constructor throw before the loop, so the stack trace
		// is printed and the list stays empty.
		if (!TextUtils.isEmpty(content_url)) {

			try {
				JSONArray listPhotos=new JSONArray(content_url);
				for (int i = 0; i < listPhotos.length(); i++) {
					Logger.i("-----url------>"+listPhotos.getString(i));
					listPhoto.add(listPhotos.getString(i));
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		} else {
			Logger.i("-----url为空------>");
		}
	}

	/**
	 * 初始化各种Views
	 */
	private void initViews() {
		mSvpPager = (ScrollViewPager) findViewById(R.id.imagebrowser_svp_pager);
		mPtvPage = (PhotoTextView) findViewById(R.id.imagebrowser_ptv_page);
		mIvDownload = (ImageView) findViewById(R.id.imagebrowser_iv_download);
	}

	/**
	 * 初始化各种事件
	 */
	private void initEvents() {
		mSvpPager.setOnPageChangeListener(this);
		mIvDownload.setOnClickListener(this);
	}

	/**
	 * 初始化数据
	 */
	private void init() {
		mType = getIntent().getStringExtra(IMAGE_TYPE);
		// A single URL forces single-photo mode, whatever type the caller requested.
		if(listPhoto.size()==1){
			mType=TYPE_PHOTO;
		}
		if (TYPE_ALBUM.equals(mType)) {
			mIvDownload.setVisibility(View.VISIBLE);
			mPosition = getIntent().getIntExtra("position", 0);
			mTotal = listPhoto.size();
			// A requested position beyond the list size is pulled back to the last index.
			if (mPosition > mTotal) {
				mPosition = mTotal - 1;
			}
			// The start page is pushed far into the adapter's Integer.MAX_VALUE range so the user
			// can also swipe backward; e.g. index 2 of 5 becomes 5002, and 5002 % 5 = 2 still maps
			// to the same photo.
			if (mTotal > 1) {
				mPosition = mPosition + mTotal * 1000;
				mPtvPage.setText(mPosition + 1 + "/" + mTotal);
				mAdapter=new ImageBrowserAdapter(this, listPhoto, TYPE_ALBUM);
				mSvpPager.setAdapter(mAdapter);
				mSvpPager.setCurrentItem(mPosition,false);
			}

		} else if (TYPE_PHOTO.equals(mType)) {
			// Single mode shows a fixed "1/1" label and sets no current item, so the pager opens
			// at page 0.
			mIvDownload.setVisibility(View.VISIBLE);
			getIntent().getStringExtra("path");
			mTotal = listPhoto.size();
			mPtvPage.setText("1/1");
			mAdapter=new ImageBrowserAdapter(this, listPhoto, TYPE_PHOTO);
			mSvpPager.setAdapter(mAdapter);
		}
	}

	@Override
	public void onPageScrollStateChanged(int arg0) {

	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {

	}

	@Override
	public void onPageSelected(int arg0) {// ViewPager The new selected page number.(position)
		// Pager positions are virtual, so the modulo recovers the photo index, e.g. 5003 % 5 = 3
		// shows "4/5". The index is also published to the adapter's static pos so that the next
		// page it builds fetches this photo's bitmap for saving.
		mPosition = arg0;
		ImageBrowserAdapter.pos =mPosition%mTotal;
		mPtvPage.setText(mPosition%mTotal + 1 + "/" + mTotal);
	}


	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.imagebrowser_iv_download:

				// A GIF with no bitmap is looked up as the file "zqmf/" + fileName under the SD
				// path, and the success tip appears only when that file exists.
				if (isGif&&bitMap==null){
					File file=new File(DeviceUtil.getSDPath(),"zqmf/"+fileName);
					if (file.exists()) {
						FSManager.noticeImage(this, file);
						Tips.showTips("保存成功");
					}
				}
				// A loaded bitmap takes precedence, and the boolean from saveImageToGallery picks
				// the success or failure tip; for a non-GIF without a bitmap, the user is asked to
				// keep browsing and retry later.
				if (bitMap != null) {
					Logger.i("-----bitmap-1111-->"+ImageBrowserActivity.bitMap);
					if (FSManager.saveImageToGallery(this, ImageBrowserActivity.bitMap)) {
						Tips.showTips("保存成功");
					}else {
						Tips.showTips("保存失败");
					}

				} else {
					if (!isGif){
						Tips.showTips("稍后加载，请先浏览后续图片");
					}
				}
				break;
		}

	}

	@Override
	public void onBackPressed() {
		finish();
	}

}
