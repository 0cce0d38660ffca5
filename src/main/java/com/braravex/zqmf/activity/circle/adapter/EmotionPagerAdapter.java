/*
 * Pages through a fixed list of views that were built beforehand, one view per page. The pager
 * asks for pages by position: each view is added to the container when needed and removed when
 * released. The page the pager marks as primary is remembered so callers can reach it through
 * getPrimaryItem.
 */
package com.braravex.zqmf.activity.circle.adapter;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * 表情的ViewPager适配器
 *
 */
public class EmotionPagerAdapter extends PagerAdapter {

    private List<View> gvs;
    private View mCurrentView;

    public EmotionPagerAdapter(List<View> gvs) {
        this.gvs = gvs;
    }

    @Override
    public int getCount() {
        return gvs.size();
    }

    // 销毁position位置的view
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        ((ViewPager) container).removeView(gvs.get(position));
    }

    // 显示View
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ((ViewPager) container).addView(gvs.get(position));
        // The view itself serves as the page key, which isViewFromObject matches by identity.
        return gvs.get(position);
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        // Stores the pager's current page; it stays null until the pager first calls this method.
        mCurrentView = (View) object;
    }

    public View getPrimaryItem() {
        return mCurrentView;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
