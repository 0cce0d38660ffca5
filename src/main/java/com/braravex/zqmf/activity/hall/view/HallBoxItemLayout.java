/*
 * Fills one hall list row for a match box from a HallContentBean: league, price, match time, a
 * ranked score line, a bet-type label and a selection indicator. onFinishInflate looks up the
 * child views by id, so the row must come from a layout containing them, and setHallContentBean
 * works only after inflation. A tap either clears the bean's own selection through the adapter or
 * passes type and position to the HallSelectorCallBack singleton. hideLayoutSelector and
 * showHallArrow let callers hide the selector strip and divider or show the arrow.
 */
package com.braravex.zqmf.activity.hall.view;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.hall.HallSelectorCallBack;
import com.braravex.zqmf.activity.hall.bean.HallContentBean;
import com.braravex.zqmf.branch.util.PersonSharePreference;

public class HallBoxItemLayout extends LinearLayout {
    /**
     * Kept for string and drawable lookups during binding.
     */
    private Context context;
    LinearLayout ll_hall_train;
    TextView tv_hall_box_name;
    TextView tv_hall_box_time;
    TextView tv_hall_box_score;
    TextView tv_hall_box_gamble_type;
    TextView tv_hall_box_weekday;
    TextView tv_hall_box_price;
    ImageView img_hall_selector;
    ImageView iv_hall_arrow;
    TextView tv_hall_box_type;
    private View viewLine;

    public HallBoxItemLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    public HallBoxItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public HallBoxItemLayout(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ll_hall_train = (LinearLayout) findViewById(R.id.ll_hall_train);
        tv_hall_box_name = (TextView) findViewById(R.id.tv_hall_box_name);
        tv_hall_box_time = (TextView) findViewById(R.id.tv_hall_box_time);
        tv_hall_box_weekday = (TextView) findViewById(R.id.tv_hall_box_weekday);
        tv_hall_box_type = (TextView) findViewById(R.id.tv_hall_box_type);
        tv_hall_box_score = (TextView) findViewById(R.id.tv_hall_box_score);
        tv_hall_box_gamble_type = (TextView) findViewById(R.id.tv_hall_box_gamble_type);
        tv_hall_box_price = (TextView) findViewById(R.id.tv_hall_box_price);
        img_hall_selector = (ImageView) findViewById(R.id.img_hall_selector);
        iv_hall_arrow = (ImageView) findViewById(R.id.iv_hall_arrow);
        viewLine = findViewById(R.id.view_line);
    }

    /**
     * Sets the views from mBean on each call, which suits a recycled row; a null bean leaves the
     * row as it was. The click listener captures type and position, and those are the values sent
     * on a tap.
     */
    public void setHallContentBean(final HallContentBean mBean, final BaseAdapter mAdapter, final int type, final int position,boolean isClick) {
        if (mBean != null) {
            tv_hall_box_name.setText(mBean.league_name);
            // Only a null money or the exact string "0" counts as free. "20" shows 20 with the
            // money icon, while a value such as "0.00" is still shown as a price.
            if (mBean.money != null && !mBean.money.equals("0")) {
                tv_hall_box_price.setText(mBean.money);
                tv_hall_box_price.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(context, R.drawable.ic_huanhu_money), null);
            } else {
                tv_hall_box_price.setText(context.getString(R.string.hall_free));
                tv_hall_box_price.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            }

            tv_hall_box_time.setText(mBean.match_time);
            // Ranks are wrapped in brackets so they can be coloured separately from the team
            // names.
            StringBuffer h_team_rank_simple = new StringBuffer("[" + mBean.getH_team_rank_simple() + "]");
            StringBuffer a_team_rank_simple = new StringBuffer("[" + mBean.getA_team_rank_simple() + "]");
            // Example: ranks 3 and 7, home "A", away "B" and an empty match_score build "[3]A  VS
            // B[7]", with both bracketed ranks in the fixed font colour. A non-empty match_score
            // takes the place of VS.
            tv_hall_box_score.setText(Html.fromHtml(new StringBuilder().append("<font color='#9099b4'>").append(h_team_rank_simple).append("</font>").append(mBean.home_name).append("  ").append(TextUtils.isEmpty(mBean.match_score) ? "VS" : mBean.match_score).append("  ").append(mBean.away_name).append("<font color='#9099b4'>").append(a_team_rank_simple).append("</font>").toString()));
            // gamble_type picks the label text from PersonSharePreference. Values 1 and 4 clear
            // the weekday and hide the box tag. Values 2 and 3 show jc_weekday and show the tag
            // only when box_type is 1; 3 also appends the hall_smg_rq text. Any other value leaves
            // these three views as the previous bind set them.
            switch (mBean.gamble_type) {
                case 1:
                    tv_hall_box_gamble_type.setText(String.format(context.getString(R.string.hall_box_gamble_type), PersonSharePreference.getStringMes(PersonSharePreference.yp)));
                    tv_hall_box_weekday.setText("");
                    tv_hall_box_type.setVisibility(View.GONE);
                    break;
                case 2:
                    tv_hall_box_gamble_type.setText(String.format(context.getString(R.string.hall_box_gamble_type), PersonSharePreference.getStringMes(PersonSharePreference.jc)));
                    tv_hall_box_weekday.setText(mBean.jc_weekday);
                    if (mBean.box_type == 1) {
                        tv_hall_box_type.setVisibility(View.VISIBLE);
                    } else {
                        tv_hall_box_type.setVisibility(View.GONE);
                    }
                    break;
                case 3:
                    tv_hall_box_gamble_type.setText(String.format(context.getString(R.string.hall_box_gamble_type), PersonSharePreference.getStringMes(PersonSharePreference.jc) + context.getString(R.string.hall_smg_rq)));
                    tv_hall_box_weekday.setText(mBean.jc_weekday);
                    if (mBean.box_type == 1) {
                        tv_hall_box_type.setVisibility(View.VISIBLE);
                    } else {
                        tv_hall_box_type.setVisibility(View.GONE);
                    }
                    break;
                case 4:
                    tv_hall_box_gamble_type.setText(String.format(context.getString(R.string.hall_box_gamble_type), PersonSharePreference.getStringMes(PersonSharePreference.dxq)));
                    tv_hall_box_weekday.setText("");
                    tv_hall_box_type.setVisibility(View.GONE);
                    break;
            }
            // The indicator's selected state mirrors the bean flag on every bind.
            if (mBean.isSeletor) {
                img_hall_selector.setSelected(true);
            } else {
                img_hall_selector.setSelected(false);
            }
            // When isClick is false, no listener is set by this call.
            if (isClick) {
                setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Tapping a selected row clears only its own flag and redraws through the
                        // adapter, without any callback. Tapping an unselected row does not set
                        // the flag here; it leaves that to whatever receives the
                        // HallSelectorCallBack call.
                        if (mBean.isSeletor) {
                            mBean.isSeletor = false;
                            if (mAdapter != null) {
                                mAdapter.notifyDataSetChanged();
                            }
                        } else {
                            HallSelectorCallBack.getInst().onLoginSuccess(type, position);
                        }

                    }
                });
            }
        }

    }

    /**
     * Hides the selector strip and the divider below it. It does nothing when the layout has no
     * ll_hall_train.
     */
    public void hideLayoutSelector() {
        if (ll_hall_train != null) {
            ll_hall_train.setVisibility(View.GONE);
            viewLine.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the arrow if the layout has one; nothing in this class hides it again.
     */
    public void showHallArrow() {
        if (iv_hall_arrow != null) {
            iv_hall_arrow.setVisibility(View.VISIBLE);
        }
    }
}
