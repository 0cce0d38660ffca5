/*
 * Feeds a pager a list of Fragment pages supplied by the caller, one page for each list index, in
 * list order.
 */
package com.braravex.zqmf.activity.circle.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 情报站/市场页面的 Fragment 分页适配器
 */
public class CircleFragmentAdapter extends FragmentPagerAdapter {
    private List<Fragment> mFragmentList;

    public CircleFragmentAdapter(FragmentManager fm, List<Fragment> mFragmentList) {
        super(fm);
        this.mFragmentList = mFragmentList;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragmentList.get(position);
    }

    @Override
    public int getCount() {
        // A null list gives zero pages, so the pager never calls getItem on it.
        return mFragmentList == null ? 0 : mFragmentList.size();
    }
}
