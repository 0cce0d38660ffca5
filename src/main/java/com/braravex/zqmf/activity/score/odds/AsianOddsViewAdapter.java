/*
 * Binds each Asian-odds row: a company name, its initial odds and win percent, and its current
 * values. Each current value is colored and given an up or down icon by comparing it with the
 * initial one. setData swaps in a new list and refreshes, and getView reuses a GroupHolder stored
 * in the view tag so view lookups happen once per inflated row. A tap on a row's main area goes to
 * the owner's Handler as a Message whose what is the row position, and a link icon opens the
 * company's href page. The type given at construction only decides whether the arrow is shown.
 */
package com.braravex.zqmf.activity.score.odds;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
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
import com.braravex.zqmf.activity.score.bean.AsianBean;
import com.braravex.zqmf.branch.util.ClutterFunction;
import com.braravex.zqmf.branch.util.PersonSharePreference;
import com.braravex.zqmf.branch.util.StrUtil;

import java.util.ArrayList;
import java.util.List;

public class AsianOddsViewAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private List<AsianBean> list = new ArrayList<>();
    /**
     * Scratch values for the row being bound; each getView call overwrites them before use, so
     * they carry nothing from one row to the next.
     */
    private float initValue1, initValue2;
    /**
     * Receives row taps from getView; the adapter never checks it for null.
     */
    private Handler handler;
    private Context context;
    /**
     * Stays 0 with the two-argument constructor, which leaves the row arrow visible; a value of 1
     * hides it.
     */
    private int type;

    public AsianOddsViewAdapter(Context context, Handler handler) {
        inflater = LayoutInflater.from(context);
        this.context = context;
        this.handler = handler;
    }

    public AsianOddsViewAdapter(Context context, Handler handler, int type) {
        inflater = LayoutInflater.from(context);
        this.context = context;
        this.handler = handler;
        this.type = type;
    }

    /**
     * An empty list is ignored, so the previous rows stay on screen. Otherwise the adapter keeps
     * the given list object itself, so later changes the caller makes to it show after the next
     * refresh.
     */
    public void setData(List<AsianBean> list) {
        if (list.size() > 0) {
            // This clears the list being replaced, which can be a list the caller passed in
            // earlier, but not the very list passed in again.
            if (this.list != list) {
                this.list.clear();
            }
            this.list = list;
            this.notifyDataSetChanged();
        }
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        GroupHolder groupHolder;
        // The bean is read before the view check because both click listeners and all the bindings
        // below use it.
        final AsianBean bean = list.get(position);
        // Views are inflated and looked up only for a new row; a recycled row gets its holder back
        // from the tag.
        if (convertView == null) {
            groupHolder = new GroupHolder();
            convertView = inflater.inflate(R.layout.asian_odds_view_title, parent, false);
            groupHolder.name = (TextView) convertView.findViewById(R.id.name);
            groupHolder.text1 = (TextView) convertView.findViewById(R.id.text1);
            groupHolder.text2 = (TextView) convertView.findViewById(R.id.text2);
            groupHolder.text3 = (TextView) convertView.findViewById(R.id.text3);
            groupHolder.text4 = (TextView) convertView.findViewById(R.id.text4);
            groupHolder.text5 = (TextView) convertView.findViewById(R.id.text5);
            groupHolder.text6 = (TextView) convertView.findViewById(R.id.text6);
            groupHolder.text7 = (TextView) convertView.findViewById(R.id.text7);
            groupHolder.text8 = (TextView) convertView.findViewById(R.id.text8);
            groupHolder.changeImg = (ImageView) convertView.findViewById(R.id.change_img);
            groupHolder.layout1 = (RelativeLayout) convertView.findViewById(R.id.layout1);
            groupHolder.arrow = (ImageView) convertView.findViewById(R.id.arrow);
            groupHolder.iv_company_item = (ImageView) convertView.findViewById(R.id.iv_company_item);
            convertView.setTag(groupHolder);
        } else {
            groupHolder = (GroupHolder) convertView.getTag();
        }
        // The listener is replaced on every bind because a recycled view may now show a different
        // position. dispatchMessage handles the message at once on this thread instead of queueing
        // it; a tap on the third row gives the handler what == 2.
        groupHolder.layout1.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View clickedView) {
                Message message = new Message();
                message.what = position;
                handler.dispatchMessage(message);
            }
        });
        // The draw flag picks the in-focus or out-of-focus image, so the image always reflects the
        // bean's current flag.
        if (bean.isDraw())
            groupHolder.changeImg.setImageResource(R.drawable.select_infocus);
        else
            groupHolder.changeImg.setImageResource(R.drawable.select_outfocus);

        if (type == 1)
            groupHolder.arrow.setVisibility(View.GONE);
        else
            groupHolder.arrow.setVisibility(View.VISIBLE);

        groupHolder.name.setText(bean.getCompany());
        // Color.parseColor throws IllegalArgumentException on text it cannot parse, so only
        // non-empty colors are tried; with an empty color the name keeps whatever color the view
        // last had.
        if (StrUtil.isNotEmpty(bean.getColor())) {
            groupHolder.name.setTextColor(Color.parseColor(bean.getColor()));
        }
        AsianBean.ChildBean initial = bean.getInitial();
        initValue1 = initial.getO1();
        initValue2 = initial.getO2();
        // Initial O1 and O2 use two decimals in the default locale, while O3 is shown as its plain
        // string form without formatting.
        groupHolder.text1.setText("" + String.format("%.2f", initValue1));
        groupHolder.text2.setText("" + initial.getO3());
        groupHolder.text3.setText("" + String.format("%.2f", initValue2));
        groupHolder.text7.setText(String.format("%.2f", initial.getWin_percent()) + "%");
        AsianBean.ChildBean immediate = bean.getImmediate();
        // Current O1 and O2 are compared with the initial ones. For example, initial 0.85 and
        // current 0.92 gives red "0.92" with the up icon, and current 0.80 gives green "0.80" with
        // the down icon.
        compareValue(initValue1, immediate.getO1(), groupHolder.text4);
        compareValue(initValue2, immediate.getO2(), groupHolder.text6);
        groupHolder.text5.setText("" + immediate.getO3());
        // Win percent goes through the same comparison, with a "%" suffix on the current value.
        compareValue(initial.getWin_percent(), immediate.getWin_percent(), groupHolder.text8, true);

        // The link icon shows only when the bean has an href, and a tap opens that page unless the
        // stored show flag equals "0". The cast requires the adapter to have been built with an
        // Activity context.
        if (StrUtil.isNotEmpty(bean.getHref())) {
            groupHolder.iv_company_item.setVisibility(View.VISIBLE);
            groupHolder.iv_company_item.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (!PersonSharePreference.getAndroidShow().equals("0")) {
                        ClutterFunction.pageShow((Activity) context, bean.getHref(), "", 0, "");
                    }

                }
            });
        } else {
            groupHolder.iv_company_item.setVisibility(View.GONE);
        }
        return convertView;
    }

    /**
     * Writes the current value with two decimals and picks its look by exact float comparison. An
     * equal value gets the unfocused tab color and no icon, a rise gets red with the up icon on
     * the right, and a drop gets green with the down icon.
     */
    private void compareValue(float initValue, float immediaValue, TextView textView) {
        if (initValue == immediaValue) {
            textView.setText("" + String.format("%.2f", immediaValue));
            textView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            textView.setTextColor(context.getResources().getColor(R.color.tabs_unfocus_color));
        } else if (initValue < immediaValue) {
            textView.setText("" + String.format("%.2f", immediaValue));
            Drawable drawable = context.getResources().getDrawable(R.drawable.icon_up);
            textView.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
            textView.setTextColor(context.getResources().getColor(R.color.red));
        } else {
            textView.setText("" + String.format("%.2f", immediaValue));
            Drawable drawable = context.getResources().getDrawable(R.drawable.icon_down);
            textView.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
            textView.setTextColor(context.getResources().getColor(R.color.odds_green));
        }
    }

    /**
     * Same rule as the three-argument form; when isPercent is true a "%" suffix is added, as used for win
     * percent.
     */
    private void compareValue(float initValue, float immediaValue, TextView textView, boolean isPercent) {
        if (initValue == immediaValue) {
            if (isPercent) {
                textView.setText(String.format("%.2f", immediaValue) + "%");
            } else {
                textView.setText("" + String.format("%.2f", immediaValue));
            }
            textView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            textView.setTextColor(context.getResources().getColor(R.color.tabs_unfocus_color));
        } else if (initValue < immediaValue) {
            if (isPercent) {
                textView.setText(String.format("%.2f", immediaValue) + "%");
            } else {
                textView.setText("" + String.format("%.2f", immediaValue));
            }
            Drawable drawable = context.getResources().getDrawable(R.drawable.icon_up);
            textView.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
            textView.setTextColor(context.getResources().getColor(R.color.red));
        } else {
            if (isPercent) {
                textView.setText(String.format("%.2f", immediaValue) + "%");
            } else {
                textView.setText("" + String.format("%.2f", immediaValue));
            }
            Drawable drawable = context.getResources().getDrawable(R.drawable.icon_down);
            textView.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
            textView.setTextColor(context.getResources().getColor(R.color.odds_green));
        }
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

        // The position doubles as the id, so ids match rows only until the list is replaced.
        return position;
    }

    /**
     * Holds the row's looked-up views so getView can skip findViewById on recycled rows.
     */
    class GroupHolder {
        TextView name, text1, text2, text3, text4, text5, text6, text7, text8;
        ImageView changeImg, arrow, iv_company_item;
        RelativeLayout layout1;
    }

}
