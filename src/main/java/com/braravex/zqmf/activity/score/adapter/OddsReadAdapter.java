/*
 * Renders odds-reading posts from OddsReadBean items: author avatar and name, a relative post
 * time, a coloured title tag that opens a link, opening and current odds rows, and three counters.
 * getView inflates odds_read_item only when no row is offered for reuse, caches its fifteen views
 * in a ViewHolder tag, and binds the bean at that position. Binding parses two JSON odds strings
 * into the up and down rows. Title and avatar taps share one last_time value, so a tap on either
 * restarts the wait for both, on every row.
 */
package com.braravex.zqmf.activity.score.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.mine.MinemypageActivity;
import com.braravex.zqmf.activity.score.bean.OddsReadBean;
import com.braravex.zqmf.adapter.MyBaseAdapter;
import com.braravex.zqmf.branch.util.ClutterFunction;
import com.braravex.zqmf.branch.util.GlideImageUtil;
import com.braravex.zqmf.branch.util.ThemeSwitchUtils;
import com.braravex.zqmf.branch.util.Tools;

import java.util.List;

import org.json.JSONObject;

public class OddsReadAdapter extends MyBaseAdapter<OddsReadBean.ListOddsReadbean> implements ListAdapter {

	private Context context;

	public OddsReadAdapter( Context context ) {
		super( context );

		this.context = context;
	}

	/**
	 * A single timestamp for the whole adapter, read and written by every title and avatar
	 * listener it creates.
	 */
	private long last_time = 0;

	public List<OddsReadBean.ListOddsReadbean> getchoobeans() {
		return mList;
	}

	/**
	 * Overwritten on each getView, so it refers to the current row only during that call.
	 */
	private ViewHolder holder = null;

	@Override
	public View getView( int position, View convertView, ViewGroup parent ) {

		if ( convertView == null ) {


			holder = new ViewHolder();

			convertView = mInflater.inflate( R.layout.odds_read_item, null );

			holder.im_head = (ImageView) convertView.findViewById( R.id.im_head );
			holder.tv_name = (TextView) convertView.findViewById( R.id.tv_name );
			holder.tv_time = (TextView) convertView.findViewById( R.id.tv_time );
			holder.tv_title = (TextView) convertView.findViewById( R.id.tv_title );
			holder.tv_up_o1 = (TextView) convertView.findViewById( R.id.tv_up_o1 );
			holder.tv_up_o2 = (TextView) convertView.findViewById( R.id.tv_up_o2 );
			holder.tv_up_o3 = (TextView) convertView.findViewById( R.id.tv_up_o3 );
			holder.tv_d_o1 = (TextView) convertView.findViewById( R.id.tv_d_o1 );
			holder.tv_d_o2 = (TextView) convertView.findViewById( R.id.tv_d_o2 );
			holder.tv_d_o3 = (TextView) convertView.findViewById( R.id.tv_d_o3 );
			holder.tv_zannum = (TextView) convertView.findViewById( R.id.tv_zannum );
			holder.tv_pen = (TextView) convertView.findViewById( R.id.tv_pen );
			holder.tv_pinglun = (TextView) convertView.findViewById( R.id.tv_pinglun );
			holder.tv_content = (TextView) convertView.findViewById( R.id.tv_content );
			holder.rl_all = (RelativeLayout) convertView.findViewById( R.id.rl_all );

			convertView.setTag( holder );
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		// Declared final so the click listeners below can capture the bean for this position.
		final OddsReadBean.ListOddsReadbean l_oBean = mList.get( position );
		// A null entry leaves the recycled row's earlier texts and odds in place.
		if ( l_oBean != null ) {

			holder.tv_name.setText( l_oBean.getNick_name() );
			GlideImageUtil.getInstance().glideCircleLoadImage( context, l_oBean.getUser_img_url(), holder.im_head, 4, R.drawable.error_heard2 );

			// add_time holds seconds as a decimal string, and multiplying by 1000 gives
			// milliseconds for Tools.CountTime, so "90" becomes 90000. A null or non-numeric
			// string makes Long.parseLong throw out of getView.
			holder.tv_time.setText( Tools.CountTime( Long.parseLong( l_oBean.getAdd_time() ) * 1000 ) );
			holder.tv_title.setText( l_oBean.getBname() );

			if ( !TextUtils.isEmpty( l_oBean.getColor() ) ) {
				// mutate gives this view its own drawable state, so the colour set here does not
				// spread to other views that share the background. Color.parseColor needs a form
				// such as "#FF8800" or it throws. An empty colour keeps the recycled row's tag
				// colour.
				GradientDrawable myGrad = (GradientDrawable) holder.tv_title.getBackground().mutate();
				myGrad.setColor( Color.parseColor( l_oBean.getColor() ) );
			}

			holder.tv_title.setOnClickListener( new View.OnClickListener() {
				@Override
				public void onClick( View v ) {

					// ignore taps that follow too quickly
					if ( Tools.LongSpace( System.currentTimeMillis(), last_time ) ) {
						// Both branches store the time, so each tap measures its gap from the
						// previous tap, accepted or not. Steady rapid tapping therefore stays
						// ignored.
						last_time = System.currentTimeMillis();

						if ( !TextUtils.isEmpty( l_oBean.getHref() ) ) {
							// The cast requires the adapter to have been built with an Activity.
							// An empty href makes an accepted tap do nothing.
							ClutterFunction.pageShow( (Activity) context, l_oBean.getHref(), "", 0, "" );
						}
					} else {
						last_time = System.currentTimeMillis();
					}
				}
			} );

			GradientDrawable myGrad1 = (GradientDrawable) holder.rl_all.getBackground();
			// getodds supplies a colour resource id, which is resolved here on every bind.
			myGrad1.setColor( context.getResources().getColor( ThemeSwitchUtils.getodds() ) );

			holder.tv_content.setText( l_oBean.getContent() );
			holder.tv_zannum.setText( l_oBean.getPraise_num() );
			holder.tv_pen.setText( l_oBean.getStep_num() );
			holder.tv_pinglun.setText( l_oBean.getComment_num() );

			// Empty opening odds skip parsing, leaving the up row with the recycled row's numbers.
			if ( !TextUtils.isEmpty( l_oBean.getOdds_initial() ) ) {

				try {
					JSONObject jsonObject = new JSONObject( l_oBean.getOdds_initial() );

					// odds type 0 shows o3 in the second column and o2 in the third
					if(l_oBean.getOt_type().equals( "0" )){
						// With ot_type "0" and {"o1":"1.9","o2":"3.2","o3":"4.0"}, the row reads
						// 1.9, 4.0, 3.2. Any other type reads 1.9, 3.2, 4.0.
						holder.tv_up_o2.setText( jsonObject.getString( "o3" ) );
						holder.tv_up_o3.setText( jsonObject.getString( "o2" ) );
					}else{
						holder.tv_up_o2.setText( jsonObject.getString( "o2" ) );
						holder.tv_up_o3.setText( jsonObject.getString( "o3" ) );

					}
					// o1 is set last, so a missing key or bad JSON ends the block early. The
					// exception is swallowed, and the cells not yet set keep their earlier text.
					holder.tv_up_o1.setText( jsonObject.getString( "o1" ) );

				} catch ( Exception e ) {

				}

			}

			if ( !TextUtils.isEmpty( l_oBean.getOdds_immediate() ) ) {

				try {
					// Uses the same parsing, column swap and failure handling as the opening odds,
					// applied to the down row.
					JSONObject jsonObject = new JSONObject( l_oBean.getOdds_immediate() );

					if(l_oBean.getOt_type().equals( "0" )){
						holder.tv_d_o2.setText( jsonObject.getString( "o3" ) );
						holder.tv_d_o3.setText( jsonObject.getString( "o2" ) );
					}else{
						holder.tv_d_o2.setText( jsonObject.getString( "o2" ) );
						holder.tv_d_o3.setText( jsonObject.getString( "o3" ) );

					}
					holder.tv_d_o1.setText( jsonObject.getString( "o1" ) );

				} catch ( Exception e ) {

				}

			}

		}

		// Set after the null check on every bind. It opens the author's page through
		// MinemypageActivity.show with 2 and the user id, and the cast needs an Activity context.
		// Because it shares last_time with the title listener, a quick avatar tap after a title
		// tap is ignored.
		holder.im_head.setOnClickListener( new View.OnClickListener() {
			@Override
			public void onClick( View v ) {

				if ( Tools.LongSpace( System.currentTimeMillis(), last_time ) ) {
					last_time = System.currentTimeMillis();

					MinemypageActivity.show( (Activity) context,2,l_oBean.getUser_id() );
				} else {
					last_time = System.currentTimeMillis();
				}
			}
		} );

		return convertView;
	}


	class ViewHolder {

		ImageView im_head;
		TextView tv_name;
		TextView tv_time;
		TextView tv_title;
		TextView tv_up_o1;
		TextView tv_up_o2;
		TextView tv_up_o3;
		TextView tv_d_o1;
		TextView tv_d_o2;
		TextView tv_d_o3;
		TextView tv_zannum;
		TextView tv_pen;
		TextView tv_pinglun;
		TextView tv_content;
		RelativeLayout rl_all;

	}

}
