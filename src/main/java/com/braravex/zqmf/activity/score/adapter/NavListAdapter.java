/*
 * Fills a list of navigation cards from NavListBean items held in the base class's mList. Each
 * card shows a cover image loaded through GlideImageUtil, a title, a text line, and a status icon
 * with a matching strip colour. getView inflates each_item only when no row is offered for reuse
 * and caches its views in a ViewHolder tag. On every call it then resets the image ratio and binds
 * the bean at that position.
 */
package com.braravex.zqmf.activity.score.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.score.bean.NavListBean;
import com.braravex.zqmf.adapter.MyBaseAdapter;
import com.braravex.zqmf.branch.util.GlideImageUtil;
import com.braravex.zqmf.branch.util.Tools;

import java.util.List;

public class NavListAdapter extends MyBaseAdapter<NavListBean.ListNavbean> implements ListAdapter {

	private Context context;

	public NavListAdapter( Context context ) {
		super( context );

		this.context = context;
	}

	/**
	 * Returns the backing list itself, so edits by the caller change what the adapter shows on its
	 * next redraw.
	 */
	public List<NavListBean.ListNavbean> getchoobeans() {
		return mList;
	}

	/**
	 * Shared across calls and overwritten on each getView, so it points at the current row only
	 * while that call runs.
	 */
	private ViewHolder holder = null;

	@Override
	public View getView( int position, View convertView, ViewGroup parent ) {

		// Without a row to recycle, one is inflated and its views cached in a new holder.
		// Otherwise the holder comes back from the tag.
		if ( convertView == null ) {
			holder = new ViewHolder();

			convertView = mInflater.inflate( R.layout.each_item, null );

			holder.im_top = (ImageView) convertView.findViewById( R.id.im_top );
			holder.tv_title = (TextView) convertView.findViewById( R.id.tv_title );
			holder.tv_content = (TextView) convertView.findViewById( R.id.tv_content );
			holder.im_right = (ImageView) convertView.findViewById( R.id.im_right );
			holder.view = convertView.findViewById( R.id.view );

			convertView.setTag( holder );
		} else {
			holder = (ViewHolder) convertView.getTag();
		}


		Tools.setViewToImageRatio( holder.im_top, 0.43f );

		NavListBean.ListNavbean bean = mList.get( position );
		// A null entry leaves the recycled row's earlier text, image and status untouched.
		if ( bean != null ) {

			holder.tv_title.setText( bean.getTitle() );
			holder.tv_content.setText( bean.getContent() );

			GlideImageUtil.getInstance().glideLoadImage( mContext, bean.getImg_url(), holder.im_top, R.drawable.bf_bg1 );
			// status: 1 scheduled, 2 ended, 3 live
			if ( bean.getStatus().equals( "1" ) ) {
				// Each branch sets both the icon and the strip colour. A status other than "1",
				// "2" or "3" keeps whatever the recycled row showed.
				holder.im_right.setImageResource( R.drawable.nav_sched );
				holder.view.setBackgroundColor( context.getResources().getColor( R.color.mine_exit_bg ) );

			} else if ( bean.getStatus().equals( "2" ) ) {
				holder.im_right.setImageResource( R.drawable.nav_ended );
				holder.view.setBackgroundColor( context.getResources().getColor( R.color.night_content_font1 ) );

			} else if ( bean.getStatus().equals( "3" ) ) {
				holder.im_right.setImageResource( R.drawable.nav_live );
				holder.view.setBackgroundColor( context.getResources().getColor( R.color.score_yellow_bg ) );

			}
		}

		return convertView;
	}


	class ViewHolder {

		ImageView im_top;
		ImageView im_right;
		TextView tv_title;
		TextView tv_content;
		private View view;

	}

}
