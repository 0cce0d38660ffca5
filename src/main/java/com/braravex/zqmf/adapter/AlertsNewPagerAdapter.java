/*
 * Pages a fixed list of views through a JazzyViewPager. instantiateItem adds the page and
 * registers it with setObjectForPosition, and destroyItem finds it again by position through
 * findViewFromObject to remove it. isViewFromObject also matches a page wrapped in an
 * OutlineContainer by comparing that container's first child.
 */
package com.braravex.zqmf.adapter;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.braravex.zqmf.views.JazzyViewPager;
import com.braravex.zqmf.views.OutlineContainer;

import java.util.List;

public class AlertsNewPagerAdapter extends PagerAdapter {
    private List<View> views;
    private JazzyViewPager viewPager;
    public AlertsNewPagerAdapter(List<View> views, JazzyViewPager viewPager) {
        this.views = views;
        this.viewPager = viewPager;
    }
    @Override
    public int getCount() {
        return views.size();
    }
    @Override
    public boolean isViewFromObject(View view, Object o) {
        if (view instanceof OutlineContainer){
            return ((OutlineContainer)view).getChildAt(0)==o;
        }
        return view==o;
    }
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(viewPager.findViewFromObject(position));
    }
    @Override
    public Object instantiateItem(View container, int position) {
        ((ViewPager) container).addView(views.get(position));
        viewPager.setObjectForPosition(views.get(position),position);
        return views.get(position);
    }
    public View getItemAtPosition(int position){
        return views.get(position);
        
    }


}
