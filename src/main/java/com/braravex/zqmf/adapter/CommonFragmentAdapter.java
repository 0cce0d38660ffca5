/*
 * Backs a ViewPager with the fragment list given at construction; the page count is the list size,
 * and a null or empty list reports no pages and yields null from getItem.
 */
package com.braravex.zqmf.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.ArrayList;

public class CommonFragmentAdapter extends FragmentStatePagerAdapter {

    private ArrayList<Fragment> fragmentList;

    public CommonFragmentAdapter(FragmentManager fm, ArrayList<Fragment> fragmentList) {
        super(fm);
        this.fragmentList = fragmentList;
    }

    @Override
    public Fragment getItem(int position) {
        if(fragmentList == null || fragmentList.size() == 0) {
            return null;
        }
        return fragmentList.get(position);
    }

    @Override
    public int getCount() {
        return fragmentList == null ? 0 : fragmentList.size();
    }

}
