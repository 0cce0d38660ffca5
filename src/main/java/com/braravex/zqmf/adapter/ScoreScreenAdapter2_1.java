/*
 * Drives a checkable list of league, nation or handicap entries, each drawn as a label whose
 * background and text colour follow its is_check flag. updateListView swaps in both lists and
 * redraws, and getView reads only list. setOneState toggles one entry and reports the change at
 * once through handlernumber, using arg1 44 and arg2 +1 for a new check or -1 for an uncheck. When
 * score_type is 1, a new check is refused once the static ScoreScreenActivity3.select_count
 * reaches 5; this adapter only reads that counter.
 */
package com.braravex.zqmf.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.ScoreScreenActivity3;
import com.braravex.zqmf.bean.ScoreScreenBean;
import com.braravex.zqmf.bean.ScoreScreenBean2;
import com.braravex.zqmf.branch.task.Tips;
import com.braravex.zqmf.branch.util.StrUtil;

import java.util.ArrayList;

/**
 * 比分完全显示
 */
public class ScoreScreenAdapter2_1 extends BaseAdapter {
	private ArrayList<ScoreScreenBean2> alllist = new ArrayList<ScoreScreenBean2>();
	private ArrayList<ScoreScreenBean.ScoreScreenBeandata> list = new ArrayList<>();
	private Context mcontext;
	private LayoutInflater inflater;
	private Handler handler;
	private Handler handlernumber;
	private int score_type;

	public ScoreScreenAdapter2_1(Context mcontext, Handler handler, Handler handlernumber, int score_type) {
		this.mcontext = mcontext;
		inflater = LayoutInflater.from(mcontext);
		this.handler = handler;
		this.handlernumber = handlernumber;
		this.score_type = score_type;
	}

	public void updateListView(ArrayList<ScoreScreenBean2> alllist, ArrayList<ScoreScreenBean.ScoreScreenBeandata> list) {
		this.alllist = alllist;
		this.list = list;
		notifyDataSetChanged();
	}

	/**
	 * position3 indexes list. arg2 is decided before the flag flips, so it describes the change
	 * about to happen: an unchecked entry gives +1 and a checked one gives -1.
	 */
	public void setOneState(int position2, int position3) {
		Message msg = new Message();
		if (list.get(position3).is_check()) {
			msg.arg2 = -1;
		} else {
			msg.arg2 = 1;
		}
		//score_type 为 1 时，最多只能选择5个联赛
		if (score_type == 1) {
			// Only additions are blocked at the cap. With select_count at 5, checking a new entry
			// shows the tip and returns with nothing changed and no message sent, while unchecking
			// still goes through.
			if (msg.arg2 == 1 && ScoreScreenActivity3.select_count == 5) {
				Tips.showTips((Activity) mcontext, "您选择的联赛过多(超过5个),建议您重新选择联赛");
				return;
			}
		}
		list.get(position3).setIs_check(!list.get(position3).is_check());

		msg.arg1 = 44;
		// dispatchMessage runs the handler's handling right away on the calling thread instead of
		// queueing the message, so the receiver sees the new flag before the list redraws.
		handlernumber.dispatchMessage(msg);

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
	public View getView(final int position, View convertView, ViewGroup parent) {
		final ScoreScreenBean.ScoreScreenBeandata mdata = list.get(position);

		ViewHolder holder = null;

		if (convertView == null) {
			holder = new ViewHolder();

			convertView = inflater.inflate(R.layout.magic_filter_item2_1, null);
			holder.content = (TextView) convertView.findViewById(R.id.content);
			holder.iv_score_set_icon = (ImageView) convertView.findViewById(R.id.iv_score_set_icon);

			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		//完全显示

		if (!TextUtils.isEmpty(mdata.getLeague_name())) {
			if (StrUtil.isNotEmpty(mdata.getNum())) {
				holder.content.setText(mdata.getLeague_name() + "(" + mdata.getNum() + ")");
			} else {
				holder.content.setText(mdata.getLeague_name());
			}
		} else if (!TextUtils.isEmpty(mdata.getNation_name())) {
			holder.content.setText(mdata.getNation_name() + "(" + mdata.getNum() + ")");
		} else if (!TextUtils.isEmpty(mdata.getHand_name())) {
			holder.content.setGravity(Gravity.CENTER);
			holder.content.setText(mdata.getHand_name() + "(" + mdata.getNum() + ")");
		}

		// The icon is shown only when score_type is 2.
		if (score_type == 2) {
			holder.iv_score_set_icon.setVisibility(View.VISIBLE);
		} else {
			holder.iv_score_set_icon.setVisibility(View.GONE);
		}


		try {

			// Styling is set again on every bind, so a recycled row never keeps the colours of the
			// entry it showed before.
			if (mdata.is_check()) {
				holder.content.setBackgroundResource(R.drawable.shape_magic_18_sel);
				holder.content.setTextColor(mcontext.getResources().getColor(R.color.white));
			} else {
				holder.content.setBackgroundResource(R.drawable.shape_magic_18_un_sel);
				holder.content.setTextColor(mcontext.getResources().getColor(R.color.tabs_score_color));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return convertView;
	}

	public boolean isSelectAll() {
		return true;
	}

	static final class ViewHolder {
		TextView content;
		ImageView iv_score_set_icon;
	}
}
