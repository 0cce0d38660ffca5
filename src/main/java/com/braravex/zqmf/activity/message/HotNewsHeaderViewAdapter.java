/*
 * Each page is a fresh ImageView added to the container in instantiateItem and removed in
 * destroyItem, with the view itself serving as the page key.
 */
package com.braravex.zqmf.activity.message;

import android.content.Context;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.braravex.zqmf.branch.util.GlideImageUtil;

import java.util.ArrayList;

/**
 * 头部广告轮播: 每页一张图片, 点击时把图片下标(what)发给 handler
 */
public class HotNewsHeaderViewAdapter extends PagerAdapter {
	private Context context;
	private ArrayList<String> urls;
	private Handler handler;

	public HotNewsHeaderViewAdapter(Context context, ArrayList<String> urls, Handler handler) {
		this.context = context;
		this.urls = urls;
		this.handler = handler;
	}

	@Override
	public int getCount() {
		// A null URL list yields zero pages rather than an exception.
		return urls == null ? 0 : urls.size();
	}

	@Override
	public boolean isViewFromObject(View arg0, Object arg1) {
		// Works because instantiateItem returns the ImageView itself as the page key object.
		return arg0 == arg1;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}

	@Override
	public Object instantiateItem(ViewGroup container, final int position) {
		ImageView imageView = new ImageView(context);
		// FIT_XY stretches the image to fill the page, ignoring its aspect ratio.
		imageView.setScaleType(ImageView.ScaleType.FIT_XY);
		GlideImageUtil.getInstance().glideLoadImage(context, urls.get(position), imageView);
		imageView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (handler != null) {
					// The what value is the page index captured at creation, e.g. tapping the
					// third image sends 2; with a null handler taps do nothing.
					handler.sendEmptyMessage(position);
				}
			}
		});
		container.addView(imageView);
		return imageView;
	}
}
