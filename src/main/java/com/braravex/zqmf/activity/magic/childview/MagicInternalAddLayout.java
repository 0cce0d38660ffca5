/*
 * Builds the tip-detail block for a match from an EPMatchManualBean.HaTipsBean, stacking child
 * views vertically into this LinearLayout. setBean is the single entry point: it clears earlier
 * views and state, sorts the neutral, home and away tip lists into free and paid lists, and then
 * addInTernalView lays out the free rows first and a paid section or a paid teaser last. Home and
 * away items share one row with two equal columns and a divider whose height is set after a delay.
 * The two flags set during sorting decide which paid variant is shown.
 */
package com.braravex.zqmf.activity.magic.childview;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.score.bean.EPMatchManualBean;
import com.braravex.zqmf.activity.score.bean.PayMagicInternalBean;
import com.braravex.zqmf.activity.score.view.ScoreInternalChildLayout;
import com.braravex.zqmf.activity.score.view.ScoreInternalPayLayout;
import com.braravex.zqmf.branch.util.DeviceUtil;
import com.braravex.zqmf.branch.util.PersonSharePreference;
import com.braravex.zqmf.branch.util.ThemeSwitchUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 赛事内容详情主要分为都是免费的状态和 免费+收费的状态
 */
public class MagicInternalAddLayout extends LinearLayout {
// 总layout ---> 免费+收费layout（上）--->中立+免费+收费layout （中间） --->收费广告（中下）---> 收费（下）
    private List<PayMagicInternalBean> mediumNewPay = new ArrayList<>();
    /**
     * The six lists are filled only by setBean: the lists ending in Pay hold items whose is_fee is
     * not "0", and the others hold the free items, each in server order.
     */
    private List<PayMagicInternalBean> homeNewPay = new ArrayList<>();
    private List<PayMagicInternalBean> awayNewPay = new ArrayList<>();
    private List<PayMagicInternalBean> mediumNew = new ArrayList<>();
    private List<PayMagicInternalBean> homeNew = new ArrayList<>();
    private List<PayMagicInternalBean> awayNew = new ArrayList<>();
    private Context mContext;
    private Handler mLineHandler;
    // 收费项是否有内容
    private boolean isPay = false;
    // 是否有收费项
    private boolean isFree = false;
    /**
     * Kept so that addPayLayout can pass its price bean along; it is set only when setBean gets a
     * non-null bean.
     */
    private EPMatchManualBean.HaTipsBean haTipsBean;
    /**
     * 10dp in pixels, used for the divider's side margins and the paid row's horizontal padding.
     */
    int marg10 = DeviceUtil.dip2px(10);
    public MagicInternalAddLayout(Context context) {
        super(context);
        this.mContext = context;
    }

    public MagicInternalAddLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
    }

    public MagicInternalAddLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
    }


    /**
     * A null bean is ignored, leaving the current views and lists as they are. The views are
     * removed so that repeated calls don't stack old rows, and isFree must be reset here because
     * sorting only ever sets it to true.
     */
    public void setBean(EPMatchManualBean.HaTipsBean haTipsBean) {
        if (haTipsBean != null) {
            removeAllViews();
            this.haTipsBean = haTipsBean;
            mediumNewPay.clear();
            homeNewPay.clear();
            awayNewPay.clear();
            mediumNew.clear();
            homeNew.clear();
            awayNew.clear();
            isPay = false;
            isFree = false;

            // Sorting runs over neutral, then home, then away items, and the last paid item
            // reached decides the final value of isPay.
            if (haTipsBean.getMedium_new() != null) {
                addPayMagicInternalBean(haTipsBean.getMedium_new(), mediumNew, mediumNewPay);
            }
            if (haTipsBean.getHome_new() != null) {
                addPayMagicInternalBean(haTipsBean.getHome_new(), homeNew, homeNewPay);
            }
            if (haTipsBean.getAway_new() != null) {
                addPayMagicInternalBean(haTipsBean.getAway_new(), awayNew, awayNewPay);
            }

            addInTernalView();

        }

    }


    private void addInTernalView() {

        // Width 0 with weight 1 makes the two columns of a home/away row split the width left
        // after the divider and its margins equally. The same params object is shared by every
        // column.
        LinearLayout.LayoutParams LP = new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
        LP.weight = 1;// 添加进去的View所占空间比例，值越大所占比例越大
        if (homeNew.size() > 0 || awayNew.size() > 0) {//免费placeo部位 处理
            LinearLayout freeLayout = new LinearLayout(mContext);
            LinearLayout.LayoutParams LP1 = new LayoutParams((ViewGroup.LayoutParams.MATCH_PARENT), ViewGroup.LayoutParams.WRAP_CONTENT);
            freeLayout.setBackgroundResource(ThemeSwitchUtils.getscore_item_bg());
            freeLayout.setLayoutParams(LP1);
            addFressLayout(freeLayout, LP, homeNew, awayNew);
        }
        //中立部分 处理
        if (mediumNew.size() > 0) {
            addMediumLayout(mediumNew);
        }
        //中间vip部分
        if (isFree && !isPay) {//添加上收费广告
            // Paid items exist, but the last one sorted has blank content, so a teaser gets all
            // three paid lists and the price instead of the items. When isPay is true the paid
            // items are drawn in full, and with no paid items neither branch runs.
            addPayLayout();
        } else if (isPay) {
            addIsPayLayout(LP); //添加有vip 的页面
        }
    }


    /**
     * Frames the paid section between the inflated top and bottom views, which must be added first
     * and last. The paid home/away row goes before the paid neutral rows, in the same order as the
     * free section.
     */
    private void addIsPayLayout(LayoutParams LP) {

        View view = LayoutInflater.from(mContext).inflate(R.layout.item_score_internal_top, null);
        addView(view);
        if (homeNewPay.size() > 0 || awayNewPay.size() > 0) {//收费placeo部位添加
            LinearLayout freeLayout = new LinearLayout(mContext);
            LayoutParams LP1 = new LayoutParams((ViewGroup.LayoutParams.MATCH_PARENT), ViewGroup.LayoutParams.WRAP_CONTENT);
            // Night mode gets a plain colour background, day mode a drawable.
            if (PersonSharePreference.getNightDay()) {
                freeLayout.setBackgroundResource(R.color.night_white);
            } else {
                freeLayout.setBackgroundResource(R.drawable.ic_internal_center);
            }

            freeLayout.setPadding(marg10,0,marg10,0);
            freeLayout.setLayoutParams(LP1);
            addFressLayout(freeLayout, LP, homeNewPay, awayNewPay);
        }

        //中立部分
        if (mediumNewPay.size() > 0) {//收费中立添加
            addMediumLayout(mediumNewPay);
        }
        View view2 = LayoutInflater.from(mContext).inflate(R.layout.item_score_internal_bottom, null);
        addView(view2);
    }

    //添加收费广告
    private void addPayLayout() {
        ScoreInternalPayLayout scoreInternalPayLayout = (ScoreInternalPayLayout) LayoutInflater.from(mContext).inflate(R.layout.item_score_internal_overfees, null);

        scoreInternalPayLayout.setBean(mediumNewPay, homeNewPay, awayNewPay, haTipsBean.getmEPInternalPriceBean());

        addView(scoreInternalPayLayout);
    }

    //中立部分添加
    private void addMediumLayout(List<PayMagicInternalBean> beans) {
        // Each neutral item becomes its own full-width row through setNeutralBean and is added
        // straight to this layout rather than into a column.
        for (PayMagicInternalBean bean : beans) {
            ScoreInternalChildLayout scoreInternalChildLayout = (ScoreInternalChildLayout) LayoutInflater.from(mContext).inflate(R.layout.item_score_internal_child, null);
            scoreInternalChildLayout.setNeutralBean(bean);
            addView(scoreInternalChildLayout);
        }
    }

    //主客场t添加
    private void addFressLayout(final LinearLayout freeLayout, LayoutParams LP, List<PayMagicInternalBean> homebeans, List<PayMagicInternalBean> awaybeans) {

        // The row is attached first so that its height can be read when the delayed runnable
        // fires. Home items fill the left column and away items the right one.
        addView(freeLayout);
        LinearLayout freeLayout0 = new LinearLayout(mContext);
        freeLayout0.setLayoutParams(LP);
        freeLayout0.setOrientation(LinearLayout.VERTICAL);

        for (PayMagicInternalBean bean : homebeans) {//邊
            addViewtoLayout(bean, freeLayout0);
        }
        LinearLayout freeLayout1 = new LinearLayout(mContext);
        freeLayout1.setLayoutParams(LP);
        freeLayout1.setOrientation(LinearLayout.VERTICAL);

        for (PayMagicInternalBean bean : awaybeans) {//邊
            addViewtoLayout(bean, freeLayout1);
        }
        //中间的线
        final LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(1, 20);
        // The divider starts 1px wide and 20px tall, and its height is replaced later.
        lp.leftMargin = marg10;
        lp.rightMargin = marg10;
        final View mFreeViewLine = new View(mContext);
        mFreeViewLine.setLayoutParams(lp);
        // new Handler() binds to the calling thread's Looper, so setBean must run on a thread that
        // has one, normally the main thread. After 300 ms the divider height is set to the row's
        // height, and calling setLayoutParams again with the same object requests a new layout
        // pass.
        mLineHandler = new Handler();
        mLineHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                lp.height = freeLayout.getHeight();
                mFreeViewLine.setLayoutParams(lp);
                mLineHandler = null;
            }
        }, 300);

        mFreeViewLine.setBackgroundResource(R.color.common_line_color_new);

        // The order of these adds places the left column, then the divider, then the right column.
        freeLayout.addView(freeLayout0);
        freeLayout.addView(mFreeViewLine);
        freeLayout.addView(freeLayout1);
    }

    private void addViewtoLayout(PayMagicInternalBean bean, LinearLayout freeLayout0) {
        ScoreInternalChildLayout scoreInternalChildLayout = (ScoreInternalChildLayout) LayoutInflater.from(mContext).inflate(R.layout.item_score_internal_child, null);
        scoreInternalChildLayout.setBean(bean);
        freeLayout0.addView(scoreInternalChildLayout);
    }

    /**
     * An item is free only when getIs_fee() is exactly "0", and any other value makes it paid and
     * sets isFree. isPay is overwritten by every paid item, so only the last one counts: content
     * that is null, empty or whitespace sets it false. For example, paid contents "a" followed by
     * "  " leave isPay false.
     */
    private void addPayMagicInternalBean(List<PayMagicInternalBean> beans, List<PayMagicInternalBean> normalList, List<PayMagicInternalBean> payList) {
        if (beans == null || beans.size() <= 0) return;

        for (int i = 0; i < beans.size(); i++) {
            PayMagicInternalBean bean = beans.get(i);
            if (bean.getIs_fee().equals("0")) {
                if (normalList == null) {
                    normalList = new ArrayList<>();
                }
                normalList.add(bean);
            } else {
                isFree = true;
                if (payList == null) {
                    payList = new ArrayList<>();
                }
                if (TextUtils.isEmpty(bean.getContent()) || (bean.getContent().trim()).equals("")) {
                    isPay = false;
                } else {
                    isPay = true;
                }
                payList.add(bean);

            }

        }

    }
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }
}
