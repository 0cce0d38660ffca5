/*
 * Backs a list of selectable entries. Each row shows the bean's league name followed by its count
 * in brackets, and is styled as selected or unselected. The owner supplies data through
 * updateListView, toggles one row with setOneState or every row with isSelectAll, and reads the
 * selection back through getString and getleagues. Single toggles report the change to
 * handlernumber as a message with arg1 44 and arg2 of +1 or -1, so the receiver can keep a running
 * count of selected rows.
 */
package com.braravex.zqmf.activity.market.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.bean.MarkOSScreenBean;
import com.braravex.zqmf.branch.util.Logger;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MarketOsScreenAdapter extends BaseAdapter {

	private List<MarkOSScreenBean> list = new ArrayList<MarkOSScreenBean>();
	private LayoutInflater inflater;
	private Context mcontext;
	private Handler handler, handlernumber;

	static final class ViewHolder {
		TextView content;
	}

	public MarketOsScreenAdapter(Context context, Handler handler,
			Handler handlernumber) {
		this.mcontext = context;
		this.inflater = LayoutInflater.from(context);
		this.handler = handler;
		this.handlernumber = handlernumber;

	}

	/**
	 * 更新数据
	 * 
	 * @param list
	 */
	public void updateListView(List<MarkOSScreenBean> list) {
		// The caller's list is kept by reference, so later toggles change the check state of the
		// caller's beans too.
		this.list = list;
		notifyDataSetChanged();
	}

	/**
	 * 单选
	 * 
	 * @param position
	 */
	public void setOneState(int type, int position) {
		Message msg = new Message();
		// arg2 is chosen from the state before the flip: a checked row being cleared sends -1, and
		// an unchecked row being selected sends +1.
		if (list.get(position).is_check()) {
			msg.arg2 = -1;
		} else {
			msg.arg2 = 1;
		}
		list.get(position).setIs_check(!list.get(position).is_check());
		msg.arg1 = 44;
		// dispatchMessage runs the handler at once on the calling thread, so the receiver sees the
		// new state before the row is redrawn.
		handlernumber.dispatchMessage(msg);

		notifyDataSetChanged();
	}

	/**
	 * 获取已经选中赛事的person_arr合并后的字符串
	 * 
	 * @return
	 */
	public String getString() {
		// The person_arr collections of all checked beans are merged in list order. For example,
		// checked beans with [1, 2] and [3] give the string "[1, 2, 3]".
		List leagues = new ArrayList();
		for (int i = 0; i < list.size(); i++) {

			MarkOSScreenBean bean = list.get(i);
			if (bean.is_check()) {
				leagues.addAll(bean.getPerson_arr());
			}
		}
		if (leagues == null || leagues.size() == 0) {
			return "";
		} else {
			Logger.i("info", "=====" + Arrays.toString(leagues.toArray()));
			return Arrays.toString(leagues.toArray());
		}
	}
	/**
	 * 获取已经选中赛事id数组
	 * 
	 * @return
	 */
	public ArrayList<String> getleagues() {
		ArrayList<String> leagues = new ArrayList<String>();
		for (int i = 0; i < list.size(); i++) {

			MarkOSScreenBean bean = list.get(i);
			if (bean.is_check()) {
				leagues.add(bean.getLeague_id());
			}
		}
		// When nothing is checked, this returns null rather than an empty list, so callers must
		// check for null.
		if (leagues == null || leagues.size() == 0) {
			return null;
		} else {
			return leagues;
		}
	}
	/**
	 * 全选与反选
	 */
	public void isSelectAll(boolean isSelectAll) {

		// A null or empty list is left alone, and no refresh is requested.
		if (list == null || list.size() == 0) {
		} else {
			for (int i = 0; i < list.size(); i++) {
				list.get(i).setIs_check(isSelectAll);
			}
			notifyDataSetChanged();
		}

	}

	public int getCount() {
		return list.size();
	}

	public Object getItem(int position) {
		return list.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(final int position, View convertView, ViewGroup parent) {

		ViewHolder holder = null;
		MarkOSScreenBean bean = list.get(position);

		if (convertView == null) {
			holder = new ViewHolder();
			convertView = inflater.inflate(R.layout.magic_filter_item2_1, null);
			holder.content = (TextView) convertView.findViewById(R.id.content);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		if (!TextUtils.isEmpty(bean.getLeague_name())) {
			String s = bean.getLeague_name();
			// For example, a name "A" with num 12 shows as "A(12)".
			holder.content.setText(s+"("+bean.getNum()+")");
		}

		try {
			if (bean.is_check()) {//选中
				holder.content
						.setBackgroundResource(R.drawable.shape_magic_18_sel);
				holder.content.setTextColor(mcontext.getResources().getColor(
						R.color.white));
			} else { // 未选中
				holder.content
						.setBackgroundResource(R.drawable.shape_magic_18_un_sel);
				holder.content.setTextColor(mcontext.getResources().getColor(
						R.color.tabs_score_color));
			}
		} catch (Exception e1) {
			e1.printStackTrace();
		}
		return convertView;
	}

}
