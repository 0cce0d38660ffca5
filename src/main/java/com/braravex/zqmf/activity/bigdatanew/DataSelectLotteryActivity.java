/*
 * Lets the user pick a betting company from a list fetched by a POST request. The static show
 * methods pass the current company, an optional company to exclude and a flag as extras, which
 * onInitParams reads. initView builds the list, adapter and letter side bar and then calls
 * loadData, whose success callback removes the excluded company, adds the hot companies as a
 * header grid and groups the rest by first character. Tapping a hot company posts it on the
 * EventBus with the flag set and closes the screen.
 */
package com.braravex.zqmf.activity.bigdatanew;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.BasicActivity;
import com.braravex.zqmf.activity.bigdatanew.adapter.DataSelectLotteryAdapter;
import com.braravex.zqmf.activity.bigdatanew.bean.DataInitBean;
import com.braravex.zqmf.activity.bigdatanew.bean.DataSelectLetteryCharBean;
import com.braravex.zqmf.activity.bigdatanew.bean.DataSelectResultBean;
import com.braravex.zqmf.branch.task.DataTaskListener;
import com.braravex.zqmf.branch.task.VolleyTask;
import com.braravex.zqmf.branch.task.VolleyTaskError;
import com.braravex.zqmf.branch.util.DeviceUtil;
import com.braravex.zqmf.config.AppIntefaceUrlConfig;
import com.braravex.zqmf.views.CommonTopView;
import com.braravex.zqmf.views.FlowLayout;
import com.braravex.zqmf.views.LoadingView;
import com.braravex.zqmf.views.handle.SideBar;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 功能:选择博彩公司
 */

public class DataSelectLotteryActivity extends BasicActivity implements View.OnClickListener {

    private CommonTopView topview;
    private LoadingView loadingview;
    private ListView list_view;
    private String mBeanName;//选择博彩
    private ArrayList<DataSelectLetteryCharBean> lists;
    private DataSelectLotteryAdapter mAdapter;
    /**
     * Its Chinese name is kept in mBeanName, which is used to highlight the matching entry in the
     * header and in the grouped list.
     */
    private DataInitBean.Company_bgBean isSelectBean;//当前选中的博彩公司
    /**
     * Handed to the adapter and set on the bean posted from onClick.
     */
    private boolean flag;
    /**
     * The company with this name is dropped from both downloaded lists before they are shown.
     */
    private DataInitBean.Company_bgBean isDeleteBean;
    private FlowLayout fl_data_select_hot;
    private SideBar sidrbar;
    private TextView dialog;

    public static void show(Activity mContext, DataInitBean.Company_bgBean bean, boolean flag) {
        Intent intent = new Intent(mContext, DataSelectLotteryActivity.class);
        intent.putExtra("isSelectBean", bean);
        intent.putExtra("flag", flag);
        mContext.startActivity(intent);
    }

    /**
     * Passes a company to exclude, so that it cannot be picked a second time.
     */
    public static void show(Activity mContext, DataInitBean.Company_bgBean bean, DataInitBean.Company_bgBean isDeleteBean, boolean flag) {
        Intent intent = new Intent(mContext, DataSelectLotteryActivity.class);
        intent.putExtra("isSelectBean", bean);
        intent.putExtra("isDeleteBean", isDeleteBean);
        intent.putExtra("flag", flag);
        mContext.startActivity(intent);
    }

    /**
     * Stores the company under the key "bean", which onInitParams does not read, so flag comes out
     * false and no company is highlighted or removed.
     */
    public static void showRsultFor(Activity mContext, DataInitBean.Company_bgBean bean) {
        Intent intent = new Intent(mContext, DataSelectLotteryActivity.class);
        intent.putExtra("bean", bean);
        mContext.startActivity(intent);
    }

    @Override
    protected void onInitParams(Bundle parms) {
        // getSerializable returns null for a missing extra, and both null cases are handled
        // further down.
        isSelectBean = (DataInitBean.Company_bgBean) parms.getSerializable("isSelectBean");
        isDeleteBean = (DataInitBean.Company_bgBean) parms.getSerializable("isDeleteBean");
        flag = parms.getBoolean("flag");
        // With no selected company, mBeanName stays null, and equals(null) is false for every
        // name, so nothing is highlighted.
        if (isSelectBean != null)
            mBeanName = isSelectBean.getCn_name();
    }

    @Override
    protected void setupViews(Bundle savedInstanceState) {
        setContentView(R.layout.activity_select_lottery);
        initView();
    }

    private void initView() {
        topview = (CommonTopView) findViewById(R.id.topview);
        topview.setAppTitle(R.string.data_select_lottery_title);
        topview.setLeftTextImg("", R.drawable.live_close);
        list_view = (ListView) findViewById(R.id.listview);

        sidrbar = (SideBar) findViewById(R.id.sidrbar);
        dialog = (TextView) findViewById(R.id.dialog);
        sidrbar.setTextView(dialog);
        sidrbar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                //该字母首次出现的位置
                int position = mAdapter.getPositionForSection(s.charAt(0));
                // -1 is treated as a letter with no section, and the list does not scroll.
                if (position != -1) {
                    // The extra one allows for the hot-company header row that addHeaderView puts
                    // above the sections.
                    list_view.setSelection(position+1);
                }
            }
        });
        loadingview = (LoadingView) findViewById(R.id.loadingview);
        lists = new ArrayList<>();
        // The adapter shares the lists field, so changeBeans only has to add to it and notify.
        // flag must already be read at this point.
        mAdapter = new DataSelectLotteryAdapter(lists, this, flag);
        list_view.setAdapter(mAdapter);
        loadData();
    }

    /**
     * 设置热门博彩
     *
     * @param lists
     */
    private void addHeaderView(ArrayList<DataInitBean.Company_bgBean> lists) {
        if (lists != null && lists.size() > 0) {
            // Inflated with a null parent, so the header gets its layout params when the ListView
            // attaches it.
            View headerView = LayoutInflater.from(this).inflate(R.layout.layout_select_lettery_headerview, null);
            fl_data_select_hot = (FlowLayout) headerView.findViewById(R.id.fl_data_select_hot);

            /******************计算宽高*****************/
            int leftspacing = DeviceUtil.dip2px(19);//左右间隔
            int topspacing = DeviceUtil.dip2px(15);//上下间隔
            int height = DeviceUtil.dip2px(25);//高度

            int screenPixel = DeviceUtil.getScreenPixelsWidth();//屏幕的宽
            // Three items per row with four 19dp gaps, one to the left of each item and one at the
            // right edge. At density 3 on a 1080px screen this gives (1080 - 4*57) / 3 = 284px.
            int itemWidth = (screenPixel - leftspacing * 4) / 3;//每项的宽度
            /*******************计算结束******************/
            for (DataInitBean.Company_bgBean bean : lists) {
                TextView textView = new TextView(this);
                textView.setText(bean.getCn_name());
                textView.setTextSize(12);
                textView.setBackgroundResource(R.drawable.data_select_lettery_tv_bg);
                // The current company is drawn selected with white text, and every other company
                // uses the tab colour.
                if (bean.getCn_name().equals(mBeanName)) {
                    textView.setSelected(true);
                    textView.setTextColor(Color.WHITE);
                } else {
                    textView.setSelected(false);
                    textView.setTextColor(ContextCompat.getColor(this, R.color.tabs_score_color));
                }
                textView.setOnClickListener(this);
                // onClick reads the company back from this tag.
                textView.setTag(bean);
                textView.setGravity(Gravity.CENTER);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(itemWidth, height);
                layoutParams.leftMargin = leftspacing;
                layoutParams.topMargin = topspacing;
                textView.setLayoutParams(layoutParams);
                fl_data_select_hot.addView(textView);
            }
            list_view.addHeaderView(headerView);
        }
    }

    @Override
    public void onClick(View view) {
        // Only the header text views register this listener, so the tag is always a company bean.
        DataInitBean.Company_bgBean bean = (DataInitBean.Company_bgBean) view.getTag();
        bean.setFlag(flag);
        EventBus.getDefault().post(bean);
        finish();
    }

    /**
     * 创建数据
     */
    public void changeBeans(ArrayList<DataInitBean.Company_bgBean> lists) {
        if (lists != null && lists.size() > 0) {
            // Collects each distinct first character once, in first-seen order; the value is the
            // same as the key. For characters B, A, B the keys are B and A.
            Map<String, String> charList = new LinkedHashMap<>();
            for (DataInitBean.Company_bgBean bean : lists) {
                String char_name = bean.getF_char();
                charList.put(char_name, char_name);
            }

            //组装数据
            for (String key : charList.keySet()) {
                DataSelectLetteryCharBean datas = new DataSelectLetteryCharBean();
                ArrayList<DataInitBean.Company_bgBean> itemCharDatas = new ArrayList<>();
                // Scans the full list once for each key, which puts every company in exactly one
                // section.
                for (int i = 0; i < lists.size(); i++) {
                    DataInitBean.Company_bgBean comBean = lists.get(i);
                    if (key.equals(comBean.getF_char())) {//标记当前选中的博彩公司
                        // Marks the current company so the adapter can draw it as selected.
                        if (comBean.getCn_name().equals(mBeanName)) comBean.setiSelect(true);
                        itemCharDatas.add(comBean);
                    }
                }
                datas.setF_char(charList.get(key));
                datas.setDatas(itemCharDatas);
                // this.lists is the adapter's list, while the parameter lists holds the raw
                // companies.
                this.lists.add(datas);
            }
            //排序字母
            Collections.sort(this.lists, new Comparator<DataSelectLetteryCharBean>() {
                @Override
                public int compare(DataSelectLetteryCharBean o1, DataSelectLetteryCharBean o2) {
                    // "@" sorts before everything and "#" after everything, and all other letters
                    // use String order. For example, #, B, @, A becomes @, A, B, #.
                    if (o1.getF_char().equals("@") || o2.getF_char().equals("#")) {
                        return -1;
                    } else if (o1.getF_char().equals("#") || o2.getF_char().equals("@")) {
                        return 1;
                    } else {
                        return o1.getF_char().compareTo(o2.getF_char());
                    }
                }
            });
            // Called only when something was added, so an empty or null list leaves the adapter
            // unchanged.
            mAdapter.notifyDataSetChanged();
        }
    }


    /**
     * 将要删除的博彩公司从列表中移除
     */
    private void removeSelectBean(ArrayList<DataInitBean.Company_bgBean> la) {
        if (la == null) return;
        DataInitBean.Company_bgBean selectBean = null;
        // If several names match, the last one wins. When isDeleteBean is null or nothing matches,
        // selectBean stays null.
        for (DataInitBean.Company_bgBean bean : la) {
            if (isDeleteBean != null)
                if (bean.getCn_name().equals(isDeleteBean.getCn_name()))
                    selectBean = bean;
        }
        // With a null argument, ArrayList.remove leaves a list without null entries unchanged, so
        // an unmatched delete does nothing.
        la.remove(selectBean);
    }

    private void loadData() {
        // The request body is an empty JSON object.
        JSONObject jsonObject = new JSONObject();
        VolleyTask task = new VolleyTask(this, AppIntefaceUrlConfig.DATA_GAMBING_COMPANY);
        task.initPOST(jsonObject, new DataTaskListener() {
            @Override
            public void success(String result) {
                try {
                    // Any parse error, or any exception from the steps below, drops to the catch
                    // block and shows the no-data view.
                    DataSelectResultBean bean = mapper.readValue(result, DataSelectResultBean.class);
                    if (bean != null) {
                        ArrayList<DataInitBean.Company_bgBean> com_hot = bean.getCom_hot();
                        // Removal runs before the header and the sections are built, so the
                        // excluded company appears in neither.
                        removeSelectBean(com_hot);
                        addHeaderView(com_hot);//筛选头部
                        ArrayList<DataInitBean.Company_bgBean> com_char = bean.getCom_char();
                        removeSelectBean(com_char);
                        changeBeans(com_char);
                        loadingview.setVisibility(View.GONE);
                    } else {
                        loadingview.setVisibility(View.VISIBLE);
                        loadingview.showNoData();
                    }
                } catch (Exception e) {
                    loadingview.setVisibility(View.VISIBLE);
                    loadingview.showNoData();
                }
            }

            @Override
            public void fail(VolleyTaskError error) {
                // A network failure shows the load-failed state instead of the no-data state.
                loadingview.setVisibility(View.VISIBLE);
                loadingview.loadingFail();
            }
        });
    }
}
