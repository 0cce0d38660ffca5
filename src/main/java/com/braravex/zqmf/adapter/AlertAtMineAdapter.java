/*
 * Binds AlertAtMineBean entries to ListView rows. setData swaps in or clears the backing list and
 * then refreshes the view. getView inflates or recycles a row, caches its child views in a
 * ViewHolder stored as the row tag, then fills the name, time, content, count, avatar, an optional
 * quoted block, an optional image and a badge. The is_show_cite flag from the last setData call
 * applies to every row, and mathImageWH sizes the image view before Glide loads into it.
 */
package com.braravex.zqmf.adapter;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.bean.AlertAtMineBean;
import com.braravex.zqmf.branch.util.DeviceUtil;
import com.braravex.zqmf.branch.util.GlideImageUtil;
import com.braravex.zqmf.branch.util.StrUtil;
import com.braravex.zqmf.branch.util.Tools;

import java.util.ArrayList;

public class AlertAtMineAdapter extends BaseAdapter {
	private ArrayList<AlertAtMineBean> list = new ArrayList<>();
	private LayoutInflater inflater;
	private Context mContext;

	/**
	 * Written only by setData and read by getView for every row; it is false until setData is
	 * first called.
	 */
	private boolean is_show_cite;

	public AlertAtMineAdapter(Context context, Handler myHandler) {
		inflater = LayoutInflater.from(context);
		mContext = context;
	}

	/**
	 * A non-empty list is kept by reference, not copied. An empty list is not adopted; instead the
	 * list currently held is cleared, which after an earlier non-empty call is that caller's list
	 * object. A null list throws at size().
	 */
	public void setData(ArrayList<AlertAtMineBean> list, boolean is_show_cite) {
		this.is_show_cite = is_show_cite;
		if (list.size() > 0) {
			this.list = list;
		} else {
			this.list.clear();
		}
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final AlertAtMineBean alertAlltype = list.get(position);
		ViewHolder holder;
		// Inflation and the findViewById lookups run only for new rows; recycled rows reuse the
		// holder read from their tag.
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = inflater.inflate(R.layout.msg_attention_detail_item,
					null);
			holder.nameText = (TextView) convertView.findViewById(R.id.name);
			holder.citeName = (TextView) convertView
					.findViewById(R.id.cite_name);
			holder.timeText = (TextView) convertView.findViewById(R.id.time);
			holder.citeText = (TextView) convertView.findViewById(R.id.cite);
			holder.supportText = (TextView) convertView
					.findViewById(R.id.praise_count);
			holder.contentText = (TextView) convertView
					.findViewById(R.id.content);
			holder.headImg = (ImageView) convertView.findViewById(R.id.head_img);
			holder.image = (ImageView) convertView.findViewById(R.id.image);
			holder.praiseLayout = (LinearLayout) convertView
					.findViewById(R.id.praise_layout);
			holder.originalLayout = (LinearLayout) convertView
					.findViewById(R.id.original_layout);
			holder.cite_name = (TextView) convertView
					.findViewById(R.id.cite_name);
			holder.cite = (TextView) convertView.findViewById(R.id.cite);
			holder.head_icon = (ImageView) convertView.findViewById(R.id.head_icon);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		final ImageView image = holder.image;
		try {
			holder.nameText.setText(alertAlltype.getNick_name());
			// create_time is treated as seconds and multiplied into milliseconds for
			// Tools.CountTime, so "1500" becomes 1500000. A non-numeric value throws, and the
			// catch below skips every later field of this row, so a recycled row keeps its old
			// values for those fields.
			holder.timeText.setText(Tools.CountTime(Long.parseLong(alertAlltype
					.getCreate_time()) * 1000));
			holder.contentText.setText(alertAlltype.getContent());
			holder.supportText.setText(alertAlltype.getGood_count());

			if (is_show_cite) {
				holder.originalLayout.setVisibility(View.VISIBLE);
				// A null getCite() throws here and is handled the same way as a failed parse
				// above.
				holder.cite_name.setText(alertAlltype.getCite().getNick_name());
				holder.cite.setText(alertAlltype.getCite().getContent());
			} else {
				holder.originalLayout.setVisibility(View.GONE);
			}

			// 加载头像
			GlideImageUtil.getInstance().glideLoadImageDefaultHeard(mContext,
					alertAlltype.getAvater(), holder.headImg);
			// 加载图片
			if (!TextUtils.isEmpty(alertAlltype.getImg())) {
				holder.image.setVisibility(View.VISIBLE);
				// Sets the view's size from the bean's stored dimensions before Glide loads the
				// image into it.
				mathImageWH(holder.image,
						StrUtil.toInt(alertAlltype.getImg_width()),
						StrUtil.toInt(alertAlltype.getImg_height()));
				GlideImageUtil.getInstance().glideLoadImage(mContext,
						alertAlltype.getImg(), image, R.drawable.team_error_icon);

			} else {
				holder.image.setVisibility(View.GONE);
			}

			// 是否是大V用户
			if("1".equals(alertAlltype.getOpen_market())) {
				holder.head_icon.setVisibility(View.VISIBLE);
			} else {
				holder.head_icon.setVisibility(View.GONE);
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
		return convertView;
	}

	class ViewHolder {
		TextView nameText, timeText, citeText, supportText, contentText, citeName,cite_name,cite;
		ImageView headImg, image, head_icon;
		LinearLayout praiseLayout, originalLayout;
	}

	/**
	 * 动态设置图片宽高
	 */
	private void mathImageWH(ImageView imageView, int width, int height) {
		// Available width is the DeviceUtil screen width minus 30. An image that fits keeps its
		// own size, and a wider one is scaled down to that width with its aspect ratio kept: sw
		// 1050 with a 2100x1400 image gives 1050x700. A width of 0 takes the first branch, so
		// there is no division by zero.
		float sw = DeviceUtil.getScreenPixelsWidth() - 30;
		ViewGroup.LayoutParams params = imageView.getLayoutParams();
		if (sw >= width) {
			params.width = width;
			params.height = height;
		} else {
			float f = sw / width;
			params.width = (int) sw;
			params.height = (int) (height * f);
		}
		imageView.setLayoutParams(params);
	}

}
