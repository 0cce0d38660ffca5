/*
 * Shows a paged set of stations fetched from the CIRCLE_STATIONSQUARE endpoint. On page one, the
 * first three entries go to a header list and the rest go to a grid below it. getHotStation posts
 * the current type and pageNo, and its callback fills listCircleUserBean and squareBeans, which
 * back addAdapter and adapter_grid. The grid's scroll listener raises pageNo and calls
 * getHotStation again near the end, with isLoading and isCanLoading blocking overlapping requests
 * and paging after an empty answer. A popup under the title switches type between 1 and 2,
 * resetting the lists and page before it reloads. The left top-bar button asks the parent, through
 * MyIntelligenceInterface, to swap to the other child fragment.
 */
package com.braravex.zqmf.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.LoginActivity;
import com.braravex.zqmf.activity.circle.CircleFoundActivity;
import com.braravex.zqmf.activity.circle.CreateCircleActivity;
import com.braravex.zqmf.activity.circle.IntelligenceHomeActivity;
import com.braravex.zqmf.activity.circle.adapter.CircleAddAdapter;
import com.braravex.zqmf.activity.circle.adapter.CircleSquareAdapter;
import com.braravex.zqmf.activity.circle.bean.CircleUserCBean;
import com.braravex.zqmf.branch.task.DataTaskListener;
import com.braravex.zqmf.branch.task.Tips;
import com.braravex.zqmf.branch.task.VolleyTask;
import com.braravex.zqmf.branch.task.VolleyTaskError;
import com.braravex.zqmf.branch.util.Logger;
import com.braravex.zqmf.branch.util.PersonSharePreference;
import com.braravex.zqmf.branch.util.Tools;
import com.braravex.zqmf.config.AppIntefaceUrlConfig;
import com.braravex.zqmf.views.CommonTopView;
import com.braravex.zqmf.views.GridViewWithHeaderAndFooter;
import com.nineoldandroids.animation.Animator;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class HotIntelligenceFragment extends Fragment implements View.OnClickListener {

    private CommonTopView topview;


    private PopupWindow popupWindow;
    private TextView tv_intel_hot, tv_intel_new;

    /**
     * Set by the parent container; it must be non-null before the left top-bar button is tapped,
     * since that handler calls it.
     */
    private MyIntelligenceInterface intellInterface;

    /**
     * isCanLoading turns false after an empty answer and stays false until a type switch or a new
     * view resets it. isLoading is true from the moment a request is sent until success or fail
     * runs.
     */
    private boolean isCanLoading = true;
    private boolean isLoading = false;

    /**
     * pageNo starts at 1 and is sent as "page"; it is raised by scrolling and lowered again when a
     * request fails.
     */
    private int pageNo = 1;
    /**
     * Written by onScroll with the last visible position; onScrollStateChanged compares it against
     * the grid count to decide when to fetch the next page.
     */
    private int lastVisibleIndex = 0, visibleItemCount = 0;
    /**
     * Sent as "type" and passed on to IntelligenceHomeActivity; the popup sets it to 1 or 2.
     */
    private int type = 1;
    /**
     * Lets the count banner animate only on the first response that carries a count after each
     * reset.
     */
    private boolean firstDisplay = true;
    /**
     * Id of the last popup entry chosen; it is used to highlight that entry when the popup is
     * reopened.
     */
    private int popw_type = R.id.tv_intel_hot;
    /**
     * Holds at most three entries, all from page one, and backs the header list.
     */
    List<CircleUserCBean> listCircleUserBean = new ArrayList<>();
    View v_heard;
    public ListView listview1;
    private CircleAddAdapter addAdapter;
    private CircleSquareAdapter adapter_grid;
    private GridViewWithHeaderAndFooter circle_search_gridview;

    private LinearLayout ll_hot_intell_count, ll_hot_intell_bottom;
    private TextView tv_hot_intell_count;

    public static void show(Activity activity, int type) {
        Bundle bd = new Bundle();
        Intent it = new Intent(activity, HotIntelligenceFragment.class);
        bd.putInt("type", type);
        it.putExtras(bd);
        activity.startActivity(it);
    }
    /**
     * Backs the grid: page one's entries beyond the first three, plus every entry from later
     * pages.
     */
    private List<CircleUserCBean> squareBeans = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_hot_intelligence_layout, null);


        topview = (CommonTopView) view.findViewById(R.id.topview);
        // The title follows type, which is 1 when the view is first created.
        topview.setAppTitleImg(getTitles());                                    //设置标题
        topview.getAppTitleImg().setOnClickListener(new myContentOnclicklister());
        topview.setImageRigthRes(R.drawable.icon_11_2x);
        topview.getLeftText().setVisibility(View.VISIBLE);
        topview.setLeftTextImg("", R.drawable.icon_12_2x);
        topview.getLeftText().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Asks the parent to swap children; in IntelligenceAllFragment any value other
                // than 1 shows IntelligenceNewFragment.
                intellInterface.setFragment(2);
            }
        });
        topview.getIv_right_menu().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CircleFoundActivity.show(getActivity());
            }
        });

        ll_hot_intell_count = (LinearLayout) view.findViewById(R.id.ll_hot_intell_count);
        ll_hot_intell_bottom = (LinearLayout) view.findViewById(R.id.ll_hot_intell_bottom);
        tv_hot_intell_count = (TextView) view.findViewById(R.id.tv_hot_intell_count);

        // The header list is inflated from its own layout and added as a grid header, so the top
        // three stations scroll together with the grid.
        v_heard = inflater.inflate(R.layout.circle_hot_listview, null);

        adapter_grid = new CircleSquareAdapter(getActivity(), squareBeans);
        circle_search_gridview = (GridViewWithHeaderAndFooter) view.findViewById(R.id.circle_square_gridview);


        circle_search_gridview.addHeaderView(v_heard);
        circle_search_gridview.setAdapter(adapter_grid);


        listview1 = (ListView) v_heard.findViewById(R.id.listview);
        listview1.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
                Logger.i("----------------arg2------------------->" + position + "--->" + listCircleUserBean.size());
                // position indexes listCircleUserBean directly, since this list view has no header
                // rows of its own.
                CircleUserCBean cs = listCircleUserBean.get(position);
                IntelligenceHomeActivity.show(getActivity(),type,cs.getId());
            }
        });

        addAdapter = new CircleAddAdapter(listCircleUserBean,getActivity(), 2 );

        listview1.setAdapter(addAdapter);

        circle_search_gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
                CircleUserCBean cs = squareBeans.get(position);
                IntelligenceHomeActivity.show(getActivity(),type,cs.getId());
            }
        });


        circle_search_gridview.setOnScrollListener(new AbsListView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

                // These are the grid item count plus 1 and plus 2; with 10 items they are 11 and
                // 12.
                int topRownum = adapter_grid.getCount() + 1;
                int other = adapter_grid.getCount() + 2;
                Logger.i("------gridview----->" + topRownum + "--->" + other);

                // Because || binds outside the idle check, a next page is requested when scrolling
                // stops with lastVisibleIndex at count+1, or on any state change with it at
                // count+2.
                if (((scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE)
                        && lastVisibleIndex == topRownum)
                        || lastVisibleIndex == other) {
                    // Skipped while a request is pending or after an empty answer. pageNo is
                    // raised before the call, and fail lowers it again if the request errors.
                    if (isCanLoading && !isLoading){
                        pageNo++;
                        getHotStation(false, type);
                    }
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCountp, int totalItemCount) {
                visibleItemCount = visibleItemCountp;
                // For example, first visible 4 with 8 visible gives a last index of 11.
                lastVisibleIndex = firstVisibleItem + visibleItemCount - 1;
                Logger.i("------gridview----->--count->" + firstVisibleItem + "---view-->" + visibleItemCount + "---->" + lastVisibleIndex);
            }
        });

        initPopWindow();

        ll_hot_intell_bottom.setOnClickListener(this);


        // Every new view starts again from page one with empty lists, instead of appending to data
        // from an earlier view.
        listCircleUserBean.clear();
        squareBeans.clear();
        pageNo = 1;
        isCanLoading = true;
        firstDisplay = true;
        getHotStation(true, type);
        return view;
    }


    /**
     * Type 2 gives the newest-stations title; type 1 and any other value give the hot-stations
     * title.
     */
    private String getTitles() {
        String sTitle = "热门情报站";
        if (type == 1) {
            sTitle = "热门情报站";
        } else if (type == 2) {
            sTitle = "最新情报站";
        }

        return sTitle;
    }

    private void initPopWindow() {
        View popView = getActivity().getLayoutInflater().inflate(R.layout.hot_intelligence_popwindow, null);
        popupWindow = new PopupWindow(popView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A background drawable is set so that touches outside the popup, allowed on the next
        // line, dismiss it.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);
        tv_intel_hot = (TextView) popView.findViewById(R.id.tv_intel_hot);
        tv_intel_hot.setOnClickListener(new myPopWOnclicklister());
        tv_intel_new = (TextView) popView.findViewById(R.id.tv_intel_new);
        tv_intel_new.setOnClickListener(new myPopWOnclicklister());

    }


    /**
     * 适配颜色
     */
    private void setTvColor(int res) {
        // The entry whose id equals res gets white text on app_top_title, and the other entry gets
        // black text on white.
        int mNormalColor = getResources().getColor(R.color.black);
        int mSelectColor = getResources().getColor(R.color.white);
        tv_intel_hot.setTextColor(res == R.id.tv_intel_hot ? mSelectColor : mNormalColor);
        tv_intel_new.setTextColor(res == R.id.tv_intel_new ? mSelectColor : mNormalColor);
        tv_intel_hot.setBackgroundResource(res == R.id.tv_intel_hot ? R.color.app_top_title : R.color.white);
        tv_intel_new.setBackgroundResource(res == R.id.tv_intel_new ? R.color.app_top_title : R.color.white);

    }

    /**
     * Shows the count bar, drops it in over 1000 ms, then after a 3000 ms pause slides it up over
     * 1000 ms. Clearing firstDisplay keeps later pages from replaying the animation.
     */
    private void setTopAnima() {
        ll_hot_intell_count.setVisibility(View.VISIBLE);

        YoYo.with(Techniques.DropOut).duration(1000).withListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                YoYo.with(Techniques.SlideOutUp).delay(3000).duration(1000).playOn(ll_hot_intell_count);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        }).playOn(ll_hot_intell_count);
        firstDisplay = false;
    }


    /**
     * Builds the JSON body from istype and the current pageNo, sets isLoading and shows the
     * waiting tip before posting. Both callbacks clear isLoading and hide the tip.
     */
    private void getHotStation(final boolean show, int istype) {
        JSONObject obj = new JSONObject();
        try {
            obj.put("type", istype);
            obj.put("page", pageNo);
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
        isLoading = true;
        Tips.showWaitingTips(getActivity());
        VolleyTask mTask = new VolleyTask(getActivity(), AppIntefaceUrlConfig.CIRCLE_STATIONSQUARE);
        mTask.initPOST(obj, false, new DataTaskListener() {

            @Override
            public void success(String result) {
                try {
                    isLoading = false;
                    Tips.hiddenWaitingTips(getActivity());
                    try {
                        // An empty body or "[]" means there is no more data: paging stops and a
                        // no-data tip is shown, while the lists already loaded stay as they are.
                        if (TextUtils.isEmpty(result) || result.equals("[]")) {
                            isCanLoading = false;
                            Tips.showTips(getActivity(), "暂无数据");
                        } else {
                            ObjectMapper mapper = new ObjectMapper();
                            CircleUserCBean.StationSquare circleCBean = mapper.readValue(result, CircleUserCBean.StationSquare.class);
                            Logger.i("-----stationSquare--------->" + circleCBean.getInfo().size());
                            if (circleCBean == null || circleCBean.getInfo() == null) {
                                return;
                            }
                            // The count text updates only when num is present, and the banner
                            // animates only while firstDisplay is still set.
                            if (circleCBean.getNum() != null) {
                                tv_hot_intell_count.setText(circleCBean.getNum());
                                if (firstDisplay) {
                                    setTopAnima();
                                }
                            }

                            // On page one with three or more entries, the first three go to the
                            // header list, which is resized to fit its children, and the rest go
                            // to the grid. For example, 10 entries give 3 in the header and 7 in
                            // the grid. With fewer than three, all of them go to the header.
                            if (pageNo == 1) {
                                if (circleCBean.getInfo().size() >= 3) {
                                    listCircleUserBean.addAll(circleCBean.getInfo().subList(0, 3));
                                    addAdapter.setList(listCircleUserBean);
                                    Tools.setListViewHeightBasedOnChildren(listview1);
                                    List<CircleUserCBean> list = new ArrayList<CircleUserCBean>();
                                    list = circleCBean.getInfo().subList(3, circleCBean.getInfo().size());
                                    squareBeans.addAll(list);
                                } else {
                                    listCircleUserBean.addAll(circleCBean.getInfo());
                                    addAdapter.setList(circleCBean.getInfo());
                                }

                            } else {
                                // Later pages append to the grid only.
                                squareBeans.addAll(circleCBean.getInfo());
                            }

                            Logger.i("------------size------->" + squareBeans.size());

                            // After each successful page the grid adapter is handed the whole
                            // squareBeans list.
                            adapter_grid.setData(squareBeans);
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                    }
                } catch (Throwable e) {
                    throw e;
                }
            }

            @Override
            public void fail(VolleyTaskError error) {
                isLoading = false;
                // Undoes the increment made by the scroll listener, so the same page is asked for
                // on the next attempt; page one is never lowered.
                if (pageNo > 1) {
                    pageNo--;
                }
                Tips.hiddenWaitingTips(getActivity());
                Tips.showTips(getActivity(), error.getMessage());
            }
        });

    }



    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    private class myPopWOnclicklister implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // popw_type is kept so the popup shows this choice highlighted when reopened. Setting
            // firstDisplay again lets the count banner replay after the reload.
            setTvColor(v.getId());
            popw_type = v.getId();
            firstDisplay = true;
            switch (v.getId()) {
                // Both cases clear the lists, reset pageNo and isCanLoading, scroll the header
                // list to its top, set the title and reload for the chosen type.
                case R.id.tv_intel_hot:
                    squareBeans.clear();
                    listCircleUserBean.clear();
                    topview.setAppTitleImg("热门情报站");
                    type = 1;
                    pageNo = 1;
                    listview1.setSelection(0);
                    isCanLoading = true;
                    getHotStation(false, 1);
                    break;
                case R.id.tv_intel_new:
                    squareBeans.clear();
                    listCircleUserBean.clear();
                    topview.setAppTitleImg("最新情报站");
                    type = 2;
                    listview1.setSelection(0);
                    isCanLoading = true;
                    pageNo = 1;
                    getHotStation(false, 2);
                    break;

            }
            // The popup closes after any entry is clicked.
            popupWindow.dismiss();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_hot_intell_bottom:
                // A logged-in user goes straight to CreateCircleActivity. Anyone else must log in
                // first and reaches it only through the success callback; a failed login does
                // nothing.
                if (PersonSharePreference.isLogInState(getActivity())) {
                    CreateCircleActivity.show(getActivity());
                } else {
                    LoginActivity.show(getActivity(), new LoginActivity.LoginCallback() {

                        @Override
                        public void success() {
                            CreateCircleActivity.show(getActivity());
                        }

                        @Override
                        public void onFail() {

                        }
                    });
                }


                break;
        }
    }


    private class myContentOnclicklister implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // Opens the popup directly under the title image with no offset, then recolours the
            // entries to match popw_type.
            popupWindow.showAsDropDown(topview.getAppTitleImg(), 0, 0);
            setTvColor(popw_type);

        }
    }

    public MyIntelligenceInterface getIntellInterface() {
        return intellInterface;
    }

    public void setIntellInterface(MyIntelligenceInterface intellInterface) {
        this.intellInterface = intellInterface;
    }

}
