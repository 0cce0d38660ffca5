/*
 * Renders a two-sided comparison panel for a match. It shows home and away names, an optional
 * expert-reason title with a leading icon, and a pair of MyDynamicHightView bars filled from
 * either the Gaussian index or the home/away favour figures of a DetailBean. initDetailFun picks
 * which source to use and fills the shared text views. mofang is its fallback and relies on
 * tv_gaosi having been looked up first. setSLZYFun separately rebuilds layout1 from a JSON array
 * of InfoBean records, one MFSupportView2 per entry.
 */
package com.braravex.zqmf.activity.magic;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.magic.bean.DetailBean;
import com.braravex.zqmf.activity.magic.bean.InfoBean;
import com.braravex.zqmf.activity.magic.childview.MyLLAddViewOnLayoutView;
import com.braravex.zqmf.branch.util.DeviceUtil;
import com.braravex.zqmf.branch.util.StrUtil;
import com.braravex.zqmf.views.MyDynamicHightView;

import org.json.JSONArray;

public class MagicDetailMagicView2 extends LinearLayout implements View.OnClickListener {

    private String strVoice = null;
    private TextView tv_gaosi;
    private Context context;
    private RelativeLayout detail_layout;
    private RelativeLayout ll_title_season;
    private TextView tv_title;
    private MyLLAddViewOnLayoutView layout1;
    private MyDynamicHightView myDynamic;
    private MyDynamicHightView myDynamic2;

    public MagicDetailMagicView2(Context context) {
        super(context);
        this.context = context;
        initview(context);
    }

    public MagicDetailMagicView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initview(context);
    }

    /**
     * Inflates with attachToRoot true, so the layout's children sit directly under this
     * LinearLayout and later findViewById calls on this view reach them; both constructors call
     * it, so these fields are assigned before any other method runs.
     */
    private void initview(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.magic_detail_magic_view2, this, true);
        layout1 = view.findViewById(R.id.layout1);
        tv_title = (TextView) view.findViewById(R.id.tv_title_season);
        ll_title_season = view.findViewById(R.id.ll_title_season);
        myDynamic = view.findViewById(R.id.myDynamic);
        myDynamic2 = view.findViewById(R.id.myDynamic2);
        detail_layout = view.findViewById(R.id.detail_layout);


    }

    /**
     * Does nothing when detailBean is null, and is_dialog only changes the title row's padding.
     * The counts and bars come from the Gaussian index only when is_gs is exactly "1",
     * gaussian_index is present and its away title is non-empty; every other case falls back to
     * mofang.
     */
    public void initDetailFun(DetailBean detailBean, boolean is_dialog) {
        if (detailBean == null) return;
        if (!TextUtils.isEmpty(detailBean.getExpert_reason())) {
            // The two leading spaces leave room for the icon: the ImageSpan below covers index 0
            // only, so the first space is drawn as the icon and the second keeps it apart from the
            // text.
            SpannableString expert_reason = new SpannableString("  " + detailBean.getExpert_reason());
            Drawable drawable = getResources().getDrawable(R.drawable.icon_qianzhan_2x);
            // Widening the bounds 3 pixels past the intrinsic width adds a small gap to the right
            // of the icon inside the span.
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth() + 3, drawable.getIntrinsicHeight());
            ImageSpan imageSpan = new ImageSpan(drawable);
            expert_reason.setSpan(imageSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tv_title.setText(expert_reason);
            tv_title.setVisibility(VISIBLE);
            ll_title_season.setVisibility(VISIBLE);
            // Only this branch makes the detail background transparent; when there is no expert
            // reason the background is left as it was.
            detail_layout.setBackgroundColor(getResources().getColor(R.color.transparent));
        } else {
            ll_title_season.setVisibility(GONE);
        }


        // Dialog mode uses 5dp on every side; otherwise the right side gets 40dp.
        if (is_dialog) {
            ll_title_season.setPadding(DeviceUtil.dip2px(5), DeviceUtil.dip2px(5), DeviceUtil.dip2px(5), DeviceUtil.dip2px(5));
        } else {
            ll_title_season.setPadding(DeviceUtil.dip2px(5), DeviceUtil.dip2px(5), DeviceUtil.dip2px(40), DeviceUtil.dip2px(5));
        }


        // tv_gaosi is looked up here rather than in initview, so mofang and the Gaussian branch,
        // which both write to it, only work after this line.
        tv_gaosi = (TextView) findViewById(R.id.tv_gaosi);

        TextView left_name = (TextView) findViewById(R.id.left_name1);
        left_name.setText(detailBean.getHome_name());
        TextView right_name = (TextView) findViewById(R.id.right_name1);
        right_name.setText(detailBean.getAway_name());
        strVoice = detailBean.getVoice_content();

        if (strVoice == null || strVoice.equals("")) {


        }
        myDynamic.setLineColor(R.color.event_point_yellow, R.color.draw_color);
        myDynamic2.setLineColor(R.color.event_point_yellow, R.color.draw_color);

        if (detailBean.getIs_gs() == null || !detailBean.getIs_gs().equals("1")) {
            mofang(detailBean);
        } else {
            if (detailBean.getGaussian_index() != null) {
                if (TextUtils.isEmpty(detailBean.getGaussian_index().getAway_title())) {
                    mofang(detailBean);
                } else {
                    TextView left_count = (TextView) findViewById(R.id.left_count);
                    // Results is read as a fraction and shown as a whole percentage truncated by
                    // the int cast, so "0.75" becomes 75; a null or non-numeric value makes
                    // Double.parseDouble throw, and nothing in this method catches it.
                    left_count.setText((int) (Double.parseDouble(detailBean.getGaussian_index().getResults()) * 100) + "");
                    TextView left_result = (TextView) findViewById(R.id.left_result);
                    left_result.setText(detailBean.getGaussian_index().getTitle());
                    TextView right_count = (TextView) findViewById(R.id.right_count);
                    right_count.setText((int) (Double.parseDouble(detailBean.getGaussian_index().getAway_results()) * 100) + "");
                    TextView right_result = (TextView) findViewById(R.id.right_result);
                    right_result.setText(detailBean.getGaussian_index().getAway_title());


                    // The bar pair is driven by the home fraction alone: myDynamic2 gets 100 minus
                    // it, so "0.75" gives bars of 75 and 25 even when away_results, shown in
                    // right_count, holds a different value.
                    int value = (int) (Double.parseDouble(detailBean.getGaussian_index().getResults()) * 100);

                    myDynamic.setDataValue(100, value, "magic", null);
                    myDynamic2.setDataValue(100, 100 - value, "magic", null);
                    tv_gaosi.setText("高斯基本面");
                }
            } else {
                mofang(detailBean);
            }
        }
    }

    /**
     * Shows home_fav and away_fav as the counts and the home/away result strings as labels.
     */
    private void mofang(DetailBean detailBean) {//魔方指数
        TextView left_count = (TextView) findViewById(R.id.left_count);
        left_count.setText(detailBean.getHome_fav());
        TextView left_result = (TextView) findViewById(R.id.left_result);

        left_result.setText(detailBean.getHome_result());
        TextView right_count = (TextView) findViewById(R.id.right_count);
        right_count.setText(detailBean.getAway_fav());
        TextView right_result = (TextView) findViewById(R.id.right_result);
        right_result.setText(detailBean.getAway_result());


        // The left bar stays 0 when home_fav is empty and the right bar is its complement to 100,
        // so home_fav "60" gives 60 and 40 and an empty one gives 0 and 100; away_fav is shown as
        // text but drives no bar.
        int left_percent = 0;
        if (StrUtil.isNotEmpty(detailBean.getHome_fav()))
            left_percent = StrUtil.toInt(detailBean.getHome_fav());
        int right_percent = 100 - left_percent;
        myDynamic.setDataValue(100, left_percent, "magic", null);
        myDynamic2.setDataValue(100, right_percent, "magic", null);
        tv_gaosi.setText("魔方指数");
    }

    @Override
    public void onClick(View v) {

    }


    /**
     * Replaces layout1's children with one MFSupportView2 per element of supportArray, each built
     * from that element's JSON string mapped onto InfoBean by Jackson.
     */
    public void setSLZYFun(JSONArray supportArray) {
        try {
            // Clearing comes first, so a null array leaves layout1 empty, and a failing element
            // ends the loop with the views already added kept; the catch only prints the stack
            // trace.
            layout1.removeAllViews();

            for (int i = 0; i < supportArray.length(); i++) {
                MFSupportView2 myview = new MFSupportView2(getContext());
                ObjectMapper mapper = new ObjectMapper();
                String data = supportArray.getString(i);
                // The anonymous TypeReference subclass carries InfoBean as the target type; a
                // string that does not map throws and leaves through the catch below.
                InfoBean bean = mapper.readValue(data, new TypeReference<InfoBean>() {
                });
                myview.setViewState(bean);
                layout1.mAddViewInlayout(myview);
            }
            layout1.requestLayout();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
