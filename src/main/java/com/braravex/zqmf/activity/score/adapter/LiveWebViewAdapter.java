/*
 * Binds comment rows for a RecyclerView, turning each LiveWebBean into a web_comment_item row that
 * shows the nick name, a colon and the comment text. setData swaps in the caller's list and
 * redraws everything. onCreateViewHolder inflates a row, and LiveWebHolder looks up its two text
 * views once. onBindViewHolder then fills them for a position.
 */
package com.braravex.zqmf.activity.score.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.score.bean.LiveWebBean;

import java.util.ArrayList;
import java.util.List;

public class LiveWebViewAdapter extends RecyclerView.Adapter<LiveWebViewAdapter.LiveWebHolder> {

	private List<LiveWebBean> list = new ArrayList<>();

	private Context context;

	private LayoutInflater layoutInflater;

	public LiveWebViewAdapter( Context context ) {

		this.context = context;

		layoutInflater = LayoutInflater.from( context );

	}

	/**
	 * A null or empty list is ignored, so the current rows stay and no refresh happens.
	 */
	public void setData( List<LiveWebBean> list ) {
		if ( list != null && list.size() > 0 ) {
			this.list = list;

			notifyDataSetChanged();
		}
	}

	@Override
	public LiveWebHolder onCreateViewHolder( ViewGroup parent, int viewType ) {
		// Inflating against the parent with attachToRoot false takes the layout params from the
		// RecyclerView, which adds the view itself later.
		return new LiveWebHolder( layoutInflater.inflate( R.layout.web_comment_item, parent, false ) );
	}

	@Override
	public void onBindViewHolder( LiveWebHolder holder, int position ) {


		final LiveWebBean bean = list.get( position );

		// name colour cycles through five shades
		switch ( position % 5 ) {
			// Position 13 gives 13 % 5 = 3 and uses live_font4. Each bind sets a colour, so a
			// reused holder drops its old one.
			case 0:
				holder.tv_web_item_name.setTextColor( context.getResources().getColor( R.color.live_font1 ) );
				break;
			case 1:
				holder.tv_web_item_name.setTextColor( context.getResources().getColor( R.color.live_font2 ) );

				break;
			case 2:
				holder.tv_web_item_name.setTextColor( context.getResources().getColor( R.color.live_font3 ) );

				break;
			case 3:
				holder.tv_web_item_name.setTextColor( context.getResources().getColor( R.color.live_font4 ) );

				break;
			case 4:
				holder.tv_web_item_name.setTextColor( context.getResources().getColor( R.color.live_font5 ) );

				break;

			default:
				break;
		}
		// A bean with nick_name "Ann" shows "Ann:". A null nick_name shows "null:" through string
		// concatenation.
		holder.tv_web_item_name.setText( bean.nick_name + ":" );
		holder.tv_web_item_content.setText( bean.content );


	}

	@Override
	public int getItemCount() {
		return list == null ? 0 : list.size();
	}

	/**
	 * Static, so holders keep no reference to the adapter. The two views are found once per
	 * inflated row.
	 */
	public static class LiveWebHolder extends RecyclerView.ViewHolder {

		TextView tv_web_item_name;

		TextView tv_web_item_content;


		LiveWebHolder( View view ) {
			super( view );

			tv_web_item_name = ( (TextView) view.findViewById( R.id.tv_web_item_name ) );
			tv_web_item_content = ( (TextView) view.findViewById( R.id.tv_web_item_content ) );

		}
	}

}
