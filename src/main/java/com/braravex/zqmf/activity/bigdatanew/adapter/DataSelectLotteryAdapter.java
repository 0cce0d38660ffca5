/*
 * Lists groups of companies under letter headers, each row holding one letter and a FlowLayout of
 * tappable text chips, one per Company_bgBean in that row's bean. Section lookups use the first
 * character of each row's f_char, and a header is shown only on the first row whose letter
 * matches. Tapping a chip stamps it with the flag given to the constructor, posts the company on
 * the default EventBus and finishes the activity, so the chosen company goes to whatever
 * subscriber receives it.
 */
package com.braravex.zqmf.activity.bigdatanew.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.bigdatanew.bean.DataInitBean;
import com.braravex.zqmf.activity.bigdatanew.bean.DataSelectLetteryCharBean;
import com.braravex.zqmf.branch.util.DeviceUtil;
import com.braravex.zqmf.views.FlowLayout;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

public class DataSelectLotteryAdapter extends BaseAdapter implements SectionIndexer {
    private ArrayList<DataSelectLetteryCharBean> lists;
    private Activity mContext;
    private int marge; //间距dp
    private int margeTop;
    private int height; //TextView高度
    private int widht; //适配后的宽度
    private boolean flag;

    public DataSelectLotteryAdapter(ArrayList<DataSelectLetteryCharBean> lists, Activity mContext, boolean flag) {
        this.lists = lists;
        this.mContext = mContext;
        this.marge = DeviceUtil.dip2px(19);
        this.margeTop = DeviceUtil.dip2px(10);
        this.height = DeviceUtil.dip2px(25);
        // Three chips fit across the screen: each chip has a left margin of marge and one more
        // margin remains at the right, hence four gaps. If the screen is 1080 px and dip2px(19)
        // gives 57, the width is (1080 - 228) / 3 = 284 px.
        this.widht = (DeviceUtil.getScreenPixelsWidth() - 4 * marge) / 3;
        this.flag = flag;
    }

    @Override
    public int getCount() {
        return lists.size();
    }

    @Override
    public Object getItem(int i) {
        return lists.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder = null;
        if (view == null) {
            view = LayoutInflater.from(mContext).inflate(R.layout.layout_select_lettery_item, null);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        // The header is shown only when this row is the first one for its section; for rows with
        // f_char A, A, B, row 1 has section 65, whose first position is 0, so its header is
        // hidden. Each call scans the list from the top.
        final DataSelectLetteryCharBean bean = lists.get(i);
        //获取字母的section索引
        int section = getSectionForPosition(i);
        //如果当前位置等于该分类首字母的Char的位置，则认为是第一次出现
        viewHolder.tv_data_lettery_char.setVisibility((i == getPositionForSection(section)) ? View.VISIBLE : View.GONE);
        viewHolder.tv_data_lettery_char.setText(bean.getF_char());
        final ArrayList<DataInitBean.Company_bgBean> datas = bean.getDatas();
        // Recycled rows still hold chips from their previous bean, so the FlowLayout is emptied
        // before new chips are added.
        viewHolder.fl_data_select_item.removeAllViews();
        if (datas != null && datas.size() > 0) {
            viewHolder.fl_data_select_item.removeAllViews();
            for (final DataInitBean.Company_bgBean company : datas) {
                TextView textView = new TextView(mContext);
                textView.setText(company.getCn_name());
                textView.setTextSize(12);
                // Chip style follows the company's iSelect(): the filled shape with white text
                // when true, the unselected shape with tabs_score_color text otherwise.
                if (company.iSelect()) {
                    textView.setBackgroundResource(R.drawable.shape_magic_18_sel);
                    textView.setTextColor(Color.WHITE);
                } else {
                    textView.setBackgroundResource(R.drawable.shape_magic_18_un_sel);
                    textView.setTextColor(ContextCompat.getColor(mContext, R.color.tabs_score_color));
                }
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // flag and company are captured when the chip is built; the activity is
                        // finished right after posting, so only one company can be picked per
                        // visit.
                        company.setFlag(flag);
                        EventBus.getDefault().post(company);
                        mContext.finish();
                    }
                });
                // The tag holds the row's letter bean, not the company.
                textView.setTag(bean);
                textView.setGravity(Gravity.CENTER);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(widht, height);
                layoutParams.leftMargin = marge;
                layoutParams.topMargin = margeTop;
                textView.setLayoutParams(layoutParams);
                viewHolder.fl_data_select_item.addView(textView);
            }
        }
        return view;
    }

    @Override
    public Object[] getSections() {
        // No section objects are supplied; only the position and section mapping methods are
        // implemented.
        return null;
    }

    @Override
    public int getSectionForPosition(int i) {
        // The section is the numeric code of the first character as stored, e.g. 'A' gives 65; the
        // string must be non-empty or charAt throws.
        return lists.get(i).getF_char().charAt(0);
    }

    @Override
    public int getPositionForSection(int i) {
        for (int j = 0; j < getCount(); j++) {
            String select_letter_char = lists.get(j).getF_char();
            if (TextUtils.isEmpty(select_letter_char)) {
                continue;
            }
            // Rows with an empty f_char are skipped and the letter is upper-cased before
            // comparison; -1 means no row has that section.
            char firstChar = select_letter_char.toUpperCase().charAt(0);
            if (firstChar == i) {
                return j;
            }
        }
        return -1;
    }

    /**
     * 取首字母（大写），非英文字母返回"#"
     *
     * @param pinyin
     * @return
     */

    private String getAlpha(String pinyin) {
        String sortStr = pinyin.trim().substring(0, 1).toUpperCase();
        // 正则表达式，判断首字母是否是英文字母
        if (sortStr.matches("[A-Z]")) {
            return sortStr;
        } else {
            return "#";
        }
    }

    class ViewHolder {
        TextView tv_data_lettery_char;
        FlowLayout fl_data_select_item;

        public ViewHolder(View view) {
            this.tv_data_lettery_char = (TextView) view.findViewById(R.id.tv_data_lettery_char);
            this.fl_data_select_item = (FlowLayout) view.findViewById(R.id.fl_data_select_item);
        }
    }
}
