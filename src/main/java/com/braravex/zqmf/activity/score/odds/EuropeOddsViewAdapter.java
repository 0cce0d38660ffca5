/*
 * Fills a list with one summary row per company: its initial odds and, beside them, its immediate
 * odds marked up or down against the initial ones. setData supplies the companies, getView binds
 * each row, and compareValue and compareValue2 choose the text, arrow and colour for each
 * immediate value. Tapping a row's layout1 area sends the row position to the handler given to the
 * constructor. A company with an href also gets an icon that opens that page.
 */
package com.braravex.zqmf.activity.score.odds;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.score.bean.EuropeBean;
import com.braravex.zqmf.branch.util.ClutterFunction;
import com.braravex.zqmf.branch.util.PersonSharePreference;
import com.braravex.zqmf.branch.util.StrUtil;

import java.util.ArrayList;
import java.util.List;

public class EuropeOddsViewAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater inflater;
    /**
     * Starts as an empty internal list; setData then stores the caller's list itself, without
     * copying it.
     */
    private List<EuropeBean> list = new ArrayList<EuropeBean>();
    private Handler handler;

    public EuropeOddsViewAdapter(Context context, Handler handler) {
        inflater = LayoutInflater.from(context);
        this.context = context;
        this.handler = handler;
    }

    /**
     * An empty list is ignored and the current rows stay. Otherwise the old list object is cleared
     * before the new reference is stored; because an earlier setData stored the caller's own list,
     * that earlier list is emptied. Passing the same list again skips the clear and only
     * refreshes.
     */
    public void setData(List<EuropeBean> list) {
        if (list.size() > 0) {
            if (this.list != list) {
                this.list.clear();
            }
            this.list = list;
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final GroupHolder holder;
        final EuropeBean bean = list.get(position);
        // Only a fresh row inflates the layout (measured against parent but not attached) and
        // caches its views in a GroupHolder; a recycled row reuses the holder from its tag.
        if (convertView == null) {
            holder = new GroupHolder();
            convertView = inflater.inflate(R.layout.europe_odds_view_title, parent, false);
            holder.name = (TextView) convertView.findViewById(R.id.name);
            holder.text1 = (TextView) convertView.findViewById(R.id.text1);
            holder.text2 = (TextView) convertView.findViewById(R.id.text2);
            holder.text3 = (TextView) convertView.findViewById(R.id.text3);
            holder.text4 = (TextView) convertView.findViewById(R.id.text4);
            holder.text5 = (TextView) convertView.findViewById(R.id.text5);
            holder.text6 = (TextView) convertView.findViewById(R.id.text6);
            holder.text7 = (TextView) convertView.findViewById(R.id.text7);
            holder.text8 = (TextView) convertView.findViewById(R.id.text8);
            holder.text9 = (TextView) convertView.findViewById(R.id.text9);
            holder.text10 = (TextView) convertView.findViewById(R.id.text10);
            holder.text11 = (TextView) convertView.findViewById(R.id.text11);
            holder.text12 = (TextView) convertView.findViewById(R.id.text12);
            holder.changeImg = (ImageView) convertView.findViewById(R.id.change_img);
            holder.layout1 = (RelativeLayout) convertView.findViewById(R.id.layout1);
            holder.iv_company_item = (ImageView) convertView.findViewById(R.id.iv_company_item);
            convertView.setTag(holder);
        } else {
            holder = (GroupHolder) convertView.getTag();
        }
        // Set again on every bind because a recycled row may have shown another position. The
        // click sends a Message whose what is the position, handled at once through
        // dispatchMessage.
        holder.layout1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Message msg = new Message();
                msg.what = position;
                handler.dispatchMessage(msg);
            }
        });

        // isDraw chooses which of the two select images the row shows.
        if (bean.isDraw()) {
            holder.changeImg.setImageResource(R.drawable.select01);
        } else {
            holder.changeImg.setImageResource(R.drawable.select02);
        }
        holder.name.setText(bean.getCompany());
        // The company's colour string is converted by StrUtil.strToColor.
        holder.name.setTextColor(StrUtil.strToColor(bean.getColor()));

        // getInitial and getImmediate must both return non-null, since they are read without
        // checks. The first three initial values print with two decimals and the last three as
        // whole percents; for example, 52.5 prints as "53%".
        EuropeBean.ChildBean initial = bean.getInitial();
        holder.text1.setText(String.format("%.2f", initial.getO1()) + "");
        holder.text2.setText(String.format("%.2f", initial.getO2()) + "");
        holder.text3.setText(String.format("%.2f", initial.getO3()) + "");
        holder.text4.setText(Math.round(initial.getO4()) + "%");
        holder.text5.setText(Math.round(initial.getO5()) + "%");
        holder.text6.setText(Math.round(initial.getO6()) + "%");

        EuropeBean.ChildBean immediate = bean.getImmediate();
        // Each immediate value is compared with its initial value: text7 to text9 as two-decimal
        // numbers, and text10 to text12 as rounded percents.
        compareValue(initial.getO1(), immediate.getO1(), holder.text7, false);
        compareValue(initial.getO2(), immediate.getO2(), holder.text8, false);
        compareValue(initial.getO3(), immediate.getO3(), holder.text9, false);
        compareValue2(initial.getO4(), immediate.getO4(), holder.text10, true);
        compareValue2(initial.getO5(), immediate.getO5(), holder.text11, true);
        compareValue2(initial.getO6(), immediate.getO6(), holder.text12, true);

        // The link icon is shown and given a click action only when the company has an href. The
        // context is cast to Activity on click, so this adapter must be built with an Activity.
        if (StrUtil.isNotEmpty(bean.getHref())) {
            holder.iv_company_item.setVisibility(View.VISIBLE);
            holder.iv_company_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!PersonSharePreference.getAndroidShow().equals("0")) {
                        ClutterFunction.pageShow((Activity) context, bean.getHref(), "", 0, "");
                    }
                }
            });
        } else {
            holder.iv_company_item.setVisibility(View.GONE);
        }

        return convertView;
    }

    /**
     * 改变赔率值
     *
     * @param l1        初始值
     * @param l2        即时值
     * @param v
     * @param isPercent 为true显示百分比
     */
    private void compareValue(float l1, float l2, TextView v, boolean isPercent) {
        if (l1 == l2) {
            if (isPercent) {
                v.setText(l2 + "%");
            } else {
                v.setText(String.format("%.2f", l2) + "");
            }
            v.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            v.setTextColor(context.getResources().getColor(R.color.tabs_unfocus_color));
        } else if (l1 < l2) {
            if (isPercent) {
                v.setText(l2 + "%");
            } else {
                v.setText(String.format("%.2f", l2) + "");
            }
            v.setCompoundDrawablesWithIntrinsicBounds(null, null, context.getResources().getDrawable(R.drawable.icon_up), null);
            v.setTextColor(context.getResources().getColor(R.color.red));
        } else {
            if (isPercent) {
                v.setText(l2 + "%");
            } else {
                v.setText(String.format("%.2f", l2) + "");
            }
            v.setCompoundDrawablesWithIntrinsicBounds(null, null, context.getResources().getDrawable(R.drawable.icon_down), null);
            v.setTextColor(context.getResources().getColor(R.color.odds_green));
        }


    }


    /**
     * Same rules as compareValue, but with isPercent the immediate value is rounded. Initial 30.4
     * and immediate 30.2 show "30%" in green with the down icon even though both round to 30,
     * because the comparison uses the raw floats.
     */
    private void compareValue2(float l1, float l2, TextView v, boolean isPercent) {
        if (l1 == l2) {
            if (isPercent) {
                v.setText(Math.round(l2) + "%");
            } else {
                v.setText(l2 + "%");
            }
            v.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            v.setTextColor(context.getResources().getColor(R.color.tabs_unfocus_color));
        } else if (l1 < l2) {
            if (isPercent) {
                v.setText(Math.round(l2) + "%");
            } else {
                v.setText(l2 + "%");
            }
            v.setCompoundDrawablesWithIntrinsicBounds(null, null, context.getResources().getDrawable(R.drawable.icon_up), null);
            v.setTextColor(context.getResources().getColor(R.color.red));
        } else {
            if (isPercent) {
                v.setText(Math.round(l2) + "%");
            } else {
                v.setText(l2 + "%");
            }
            v.setCompoundDrawablesWithIntrinsicBounds(null, null, context.getResources().getDrawable(R.drawable.icon_down), null);
            v.setTextColor(context.getResources().getColor(R.color.odds_green));
        }

    }

    /**
     * Caches a row's views so a recycled row skips findViewById.
     */
    class GroupHolder {
        TextView name, text1, text2, text3, text4, text5, text6, text7, text8, text9, text10, text11, text12;
        ImageView changeImg;

        RelativeLayout layout1;
        ImageView iv_company_item;

    }
}
