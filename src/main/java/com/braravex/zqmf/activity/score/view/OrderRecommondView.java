/*
 * Shows the order recommendation block of a match page: the layout is inflated into the view at
 * construction and setData fills it. setData tints the background for the theme and sets the
 * header name. It builds a tip by putting two order counts into the message's %d placeholders and
 * colouring both counts, and it makes the recommend box open RecommendBoxActivity.
 */
package com.braravex.zqmf.activity.score.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.score.EventPointSubHeadView;
import com.braravex.zqmf.activity.score.RecommendBoxActivity;
import com.braravex.zqmf.activity.score.bean.EPBasicBean;
import com.braravex.zqmf.bean.MatchBaseAllBean;
import com.braravex.zqmf.branch.util.Logger;
import com.braravex.zqmf.branch.util.StrUtil;
import com.braravex.zqmf.branch.util.ThemeSwitchUtils;

import java.util.Arrays;

public class OrderRecommondView extends LinearLayout implements View.OnClickListener {

    private LinearLayout ll_num0;
    private TextView tv_tips;
    private EventPointSubHeadView esv_shot_sub_head;
    private int count = -1;
    private Activity myActivity;
    private String mMatchID;
    private LinearLayout ll_cube_recommend;

    public OrderRecommondView(Context context) {
        super(context);
        initview();
    }

    public OrderRecommondView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initview();
    }

    public void initview() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.order_recommond_view30, this);
        initNeckView(view);
    }


    private void initNeckView(View view) {
        ll_num0 = (LinearLayout) view.findViewById(R.id.ll_num0);
        tv_tips = (TextView) view.findViewById(R.id.tv_tips);
        esv_shot_sub_head = (EventPointSubHeadView) view.findViewById(R.id.esv_shot_sub_head);
        ll_cube_recommend = (LinearLayout) view.findViewById(R.id.ll_cube_recommend);
    }

    public void setData(Activity myActivity,String headName, EPBasicBean.OrderRecommondBean bean, MatchBaseAllBean match_bean) {
        this.myActivity = myActivity;
        try {
            // The background must be a GradientDrawable. Otherwise the cast throws, the outer
            // catch logs it, and the header, tip and click listener are all skipped.
            GradientDrawable gradientDrawable = (GradientDrawable) ll_num0.getBackground();
            gradientDrawable.setColor(this.myActivity.getResources().getColor(ThemeSwitchUtils.getscore_item_bg()));
            esv_shot_sub_head.setHeadName(headName, 6);
            try {
                // The limit -1 keeps trailing empty parts, so "A%dB%d" gives ["A","B",""] and
                // strs[2] exists. A message with fewer than two placeholders throws on the index
                // and the inner catch logs it, so the tip keeps its old text while the listener is
                // still set.
                String[] strs = bean.getMsg().split("\\%d", -1);
                Logger.i("info", "====strs=" + Arrays.toString(strs));

                String mTips = strs[0] + bean.getCountOrder() + strs[1] + bean.getActiveOrder() + strs[2];
                Logger.i("info", "====mTips=" + mTips);

                SpannableStringBuilder stringBuilder = new SpannableStringBuilder(mTips);
                // Both spans use the same colour, but each range needs its own span object,
                // because setting one span object a second time only moves it.
                int color = StrUtil.getStrToColor(bean.getColor());
                ForegroundColorSpan first_span = new ForegroundColorSpan(color);
                ForegroundColorSpan second_span = new ForegroundColorSpan(color);

                // Span offsets follow the pieces. For "A%dB%dC" with counts "12" and "3", mTips is
                // "A12B3C", the first span covers 1 to 3 and the second covers 4 to 5.
                int f_index = strs[0].length();
                int f_end = f_index + bean.getCountOrder().length();

                int s_index = f_end + strs[1].length();
                int s_end = s_index + bean.getActiveOrder().length();

                Logger.i("info", "==f_index=" + f_index + "==f_end=" + f_end + "=s_index=" + s_index + "=s_end=" + s_end);
                stringBuilder.setSpan(first_span, f_index, f_end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                stringBuilder.setSpan(second_span, s_index, s_end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                if (mTips!=null&&mTips.length()>0)
                {
                    tv_tips.setText(stringBuilder);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Each setData call replaces the listener, and it opens the box only when match_bean
            // and its data are non-null.
            ll_cube_recommend.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (match_bean!=null&&match_bean.getData()!=null)
                    {
                        RecommendBoxActivity.show(myActivity,0,match_bean.getData().getGsm_match_id(),match_bean,match_bean.getData().getLottery_id());
                    }

                }
            });



        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View view) {
    }

}
