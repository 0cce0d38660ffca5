/*
 * Shows replies from OddsReadDetailBean items, each with an avatar, a name, a relative time and
 * the text. getView inflates odds_readdetails_item only when no row is offered for reuse, caches
 * its four views in a ViewHolder tag, and binds the bean at that position. It also makes the
 * avatar open the replier's page. One last_time field throttles avatar taps across all rows.
 */
package com.braravex.zqmf.activity.score.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.mine.MinemypageActivity;
import com.braravex.zqmf.activity.score.bean.OddsReadDetailBean;
import com.braravex.zqmf.adapter.MyBaseAdapter;
import com.braravex.zqmf.branch.util.GlideImageUtil;
import com.braravex.zqmf.branch.util.Tools;

import java.util.List;

public class OddsReadDetailAdapter extends MyBaseAdapter<OddsReadDetailBean.ListOddsReadDetailbean> implements ListAdapter {

	private Context context;

	public OddsReadDetailAdapter( Context context ) {
		super( context );

		this.context = context;
	}

	/**
	 * Shared by every avatar listener, so a quick tap on any row's avatar counts against the
	 * others.
	 */
	private long last_time = 0;

	public List<OddsReadDetailBean.ListOddsReadDetailbean> getchoobeans() {
		return mList;
	}

	/**
	 * Overwritten on each getView, so it points at the current row only during that call.
	 */
	private ViewHolder holder = null;

	@Override
	public View getView( int position, View convertView, ViewGroup parent ) {

		// Without a row to recycle, one is inflated and its four views cached. Otherwise the
		// holder comes back from the tag.
		if ( convertView == null ) {


			holder = new ViewHolder();

			convertView = mInflater.inflate( R.layout.odds_readdetails_item, null );

			holder.im_head = (ImageView) convertView.findViewById( R.id.im_head );
			holder.tv_name = (TextView) convertView.findViewById( R.id.tv_name );
			holder.tv_time = (TextView) convertView.findViewById( R.id.tv_time );
			holder.tv_content = (TextView) convertView.findViewById( R.id.tv_content );

			convertView.setTag( holder );
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		final OddsReadDetailBean.ListOddsReadDetailbean l_oBean = mList.get( position );
		// A null entry leaves the recycled row's text and its old avatar listener in place.
		if ( l_oBean != null ) {

			holder.tv_name.setText( l_oBean.getNick_name() );
			GlideImageUtil.getInstance().glideCircleLoadImage( context, l_oBean.getUser_img(), holder.im_head, 4, R.drawable.error_heard2 );

			// create_time is in seconds, so "120" becomes 120000 ms for Tools.CountTime. A null or
			// non-numeric value makes parseLong throw.
			holder.tv_time.setText( Tools.CountTime( Long.parseLong( l_oBean.getCreate_time() ) * 1000 ) );
			holder.tv_content.setText( l_oBean.getContent() );

			holder.im_head.setOnClickListener( new View.OnClickListener() {
				@Override
				public void onClick( View v ) {

					// ignore taps that follow too quickly
					if ( Tools.LongSpace( System.currentTimeMillis(), last_time ) ) {
						// Both branches store the time, so the gap is measured from the last tap
						// rather than the last accepted one.
						last_time = System.currentTimeMillis();

						// The cast needs the adapter to have been built with an Activity context.
						MinemypageActivity.show( (Activity) context, 2, l_oBean.getUser_id() );
					} else {
						last_time = System.currentTimeMillis();
					}
				}
			} );

		}

		return convertView;
	}


	class ViewHolder {

		ImageView im_head;
		TextView tv_name;
		TextView tv_time;
		TextView tv_content;

	}

}
