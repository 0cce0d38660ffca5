/*
 * Binds each SizeBean to a list row. A row shows the company name in its color, the initial
 * O1/O3/O2, and the immediate O1/O3/O2 marked up or down against the initial values. It also shows
 * a selection icon taken from the draw flag and, when an href exists, a company link icon. After
 * setData the adapter holds the caller's list object, so flag changes the owner makes appear on
 * the next notifyDataSetChanged. A tap on a row's layout1 sends the row index as Message.what to
 * the owner's Handler.
 */
package com.braravex.zqmf.activity.score.odds;

import android.app.Activity;
import android.content.Context;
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
import com.braravex.zqmf.activity.score.bean.SizeBean;
import com.braravex.zqmf.branch.util.ClutterFunction;
import com.braravex.zqmf.branch.util.PersonSharePreference;
import com.braravex.zqmf.branch.util.StrUtil;

import java.util.ArrayList;
import java.util.List;

public class SizeOddsViewAdapter extends BaseAdapter {

    /**
     * Starts empty, so getCount is 0 until setData supplies a non-empty list.
     */
    private List<SizeBean> list = new ArrayList<SizeBean>();

    private LayoutInflater inflater;

    private Context context;

    /**
     * Working values overwritten for every row bound in getView; initValue1 holds the initial O1
     * and initValue2 the initial O2.
     */
    private float initValue1;

    private float initValue2;

    /**
     * Only the value 1 hides the arrow; the default 0 and any other value show it.
     */
    private int type = 0;

    private Handler handler;

    public SizeOddsViewAdapter(Context context, Handler handler) {
        inflater = LayoutInflater.from(context);
        this.context = context;
        this.handler = handler;
    }

    /**
     * @param type 为1时隐藏箭头
     */
    public SizeOddsViewAdapter(Context context, Handler handler, int type) {
        inflater = LayoutInflater.from(context);
        this.context = context;
        this.handler = handler;
        this.type = type;
    }

    /**
     * An empty input is ignored and the old rows stay. When a different list arrives, the old list
     * object is cleared in place before being replaced, so any other holder of that object sees it
     * emptied.
     */
    public void setData(List<SizeBean> listtemp) {
        if (listtemp.size() > 0) {
            if (list != listtemp) {
                list.clear();
            }
            list = listtemp;
            notifyDataSetChanged();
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
        // The position is used as the id, so ids are stable only while the list order is
        // unchanged.
        return position;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {

        final SizeBean bean = list.get(position);
        GroupHolder gh;
        // Rows are recycled through the holder, so every view property set below has to be set in
        // both branches, or a row keeps values from the row it last showed.
        if (view == null) {
            view = inflater.inflate(R.layout.size_odds_view_title, parent, false);
            gh = new GroupHolder();

            gh.name = (TextView) view.findViewById(R.id.name);
            gh.text1 = (TextView) view.findViewById(R.id.text1);
            gh.text2 = (TextView) view.findViewById(R.id.text2);
            gh.text3 = (TextView) view.findViewById(R.id.text3);
            gh.text4 = (TextView) view.findViewById(R.id.text4);
            gh.text5 = (TextView) view.findViewById(R.id.text5);
            gh.text6 = (TextView) view.findViewById(R.id.text6);
            gh.changeImg = (ImageView) view.findViewById(R.id.change_img);
            gh.arrow = (ImageView) view.findViewById(R.id.arrow);
            gh.layout1 = (RelativeLayout) view.findViewById(R.id.layout1);
            gh.iv_company_item = (ImageView) view.findViewById(R.id.iv_company_item);
            view.setTag(gh);
        } else {
            gh = (GroupHolder) view.getTag();
        }

        // The listener is replaced on every bind so it carries this row's position;
        // dispatchMessage runs the handler's handleMessage at once, on this thread.
        gh.layout1.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Message message = new Message();
                message.what = position;
                handler.dispatchMessage(message);


            }
        });

        // The filled icon marks the single entry currently plotted in the header chart.
        if (bean.isDraw()) {
            gh.changeImg.setImageResource(R.drawable.select_infocus);
        } else {
            gh.changeImg.setImageResource(R.drawable.select_outfocus);
        }
        if (type == 1) {
            gh.arrow.setVisibility(View.GONE);
        } else {
            gh.arrow.setVisibility(View.VISIBLE);
        }
        gh.name.setText(bean.getCompany());
        // With an empty color string, the name keeps whatever text color the recycled row already
        // had.
        if (StrUtil.isNotEmpty(bean.getColor())) {
            gh.name.setTextColor(StrUtil.strToColor(bean.getColor()));
        }

        // 初始赔率
        SizeBean.ChildBean initialBean = bean.getInitial();

        initValue1 = initialBean.getO1();
        initValue2 = initialBean.getO2();

        // Formatted with two decimals in the default locale, so 1.9 is shown as "1.90".
        gh.text1.setText("" + String.format("%.2f", initValue1));
        gh.text2.setText(initialBean.getO3());
        gh.text3.setText("" + String.format("%.2f", initValue2));

        // 即时赔率
        SizeBean.ChildBean immediateBean = bean.getImmediate();
        float immediate1 = immediateBean.getO1();
        float immediate2 = immediateBean.getO2();

        // Example: initial 1.90 and immediate 1.85 show "1.85" in green with the down icon.
        compareValue(initValue1, immediate1, gh.text4);

        compareValue(initValue2, immediate2, gh.text6);

        gh.text5.setText(immediateBean.getO3());
        // The icon is hidden when there is no href, so a recycled row does not keep the icon or
        // listener from its last row.
        if(StrUtil.isNotEmpty(bean.getHref())){
            gh.iv_company_item.setVisibility(View.VISIBLE);
            gh.iv_company_item.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (!PersonSharePreference.getAndroidShow().equals("0")) {
                        ClutterFunction.pageShow((Activity) context, bean.getHref(), "", 0, "");
                    }
                }
            });
        }
        else {
            gh.iv_company_item.setVisibility(View.GONE);
        }

        return view;
    }

    /**
     * @param initValue     初始值
     * @param immediateValue     即时值
     * @param immediateView 显示即时值的控件
     * @方法说明 按即时值相对初始值的涨跌设置文字、颜色和箭头
     * @orderMsg
     */
    private void compareValue(float initValue, float immediateValue, TextView immediateView) {



        // Compares the two float values exactly. Equal values show with no icon in the unfocused
        // tab color; a rise shows red with the up icon, and a fall shows green with the down icon.
        if (initValue == immediateValue) {
            immediateView.setText("" + String.format("%.2f", immediateValue));
            immediateView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            immediateView.setTextColor(context.getResources().getColor(R.color.tabs_unfocus_color));
        } else {
            if (initValue < immediateValue) {
                immediateView.setText("" + String.format("%.2f", immediateValue));
                Drawable rightDrawable = context.getResources().getDrawable(
                        R.drawable.icon_up);
                immediateView.setCompoundDrawablesWithIntrinsicBounds(null, null, rightDrawable, null);
                immediateView.setTextColor(context.getResources().getColor(R.color.red));
            } else {
                immediateView.setText("" + String.format("%.2f", immediateValue));
                Drawable rightDrawable = context.getResources().getDrawable(
                        R.drawable.icon_down);
                immediateView.setCompoundDrawablesWithIntrinsicBounds(null, null, rightDrawable, null);
                immediateView.setTextColor(context.getResources().getColor(R.color.odds_green));
            }
        }
    }

    /**
     * Holds the views found once per inflated row, so later binds skip findViewById.
     */
    class GroupHolder {
        TextView name;
        TextView text1;
        TextView text2;
        TextView text3;
        TextView text4;
        TextView text5;
        TextView text6;
        ImageView changeImg;
        ImageView arrow;
        ImageView iv_company_item;
        RelativeLayout layout1;
    }

}
