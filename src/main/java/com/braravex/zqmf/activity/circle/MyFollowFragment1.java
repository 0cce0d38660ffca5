/*
 * Shows the current user's followed list as a paged ListView. Each page is fetched by POSTing the
 * user id and pageNO, parsed with Jackson, appended to myBeans and handed to the adapter.
 * Scrolling to the last row while idle advances pageNO and fetches again, until an empty later
 * page clears isCanLoading; onResume resets both and reloads from page one. The LoadingView covers
 * the list on an empty first page or on any failure, and its retry click calls getAddR with
 * whatever pageNO currently holds.
 */
package com.braravex.zqmf.activity.circle;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.circle.adapter.MyattenAdapter;
import com.braravex.zqmf.activity.circle.bean.CircleMyattenBean;
import com.braravex.zqmf.activity.magic.MyWebViewForumActivity;
import com.braravex.zqmf.branch.task.DataTaskListener;
import com.braravex.zqmf.branch.task.Tips;
import com.braravex.zqmf.branch.task.VolleyTask;
import com.braravex.zqmf.branch.task.VolleyTaskError;
import com.braravex.zqmf.branch.util.PersonSharePreference;
import com.braravex.zqmf.config.AppIntefaceUrlConfig;
import com.braravex.zqmf.views.LoadingView;

import java.util.ArrayList;

import org.json.JSONObject;

public class MyFollowFragment1 extends Fragment implements View.OnClickListener{
    private RelativeLayout ll_addre;
    private long last_time=0;
    private TextView tv_conte ;
    private ListView listview;
    /**
     * Bottom visible row index, written by onScroll and compared with the adapter's last index
     * when scrolling stops.
     */
    private int lastVisibleIndex=0;
    private int visibleItemCount=0;
    /**
     * Sent as "page" in each request; while it is 1 a successful response replaces myBeans instead
     * of appending to it.
     */
    private int pageNO=1;
    /**
     * Cleared once a page after the first comes back empty, which stops scroll-triggered requests
     * until onResume sets it again.
     */
    private boolean isCanLoading=true;
    private MyattenAdapter myAdapter;
    /**
     * Holds rows from every page since the last page-1 response; the same list object goes to the
     * adapter on each success.
     */
    ArrayList<CircleMyattenBean.Myatten> myBeans=new ArrayList<CircleMyattenBean.Myatten>();
    private LoadingView loadingview;
    public static final int requestCode=0x325;
    public static MyFollowFragment1 newInstance() {
        MyFollowFragment1 fragment = new MyFollowFragment1();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null root, so the layout's root element gets no layout params from a
        // parent container.
        View view = inflater.inflate(R.layout.my_follow_fragment1, null);
        initview(view);
        return view;
    }

    private void initview(View view){

        ll_addre=(RelativeLayout) view.findViewById(R.id.ll_addre);
        tv_conte= (TextView) view.findViewById(R.id.tv_conte);

        loadingview=(LoadingView)view.findViewById(R.id.loadingview);
        loadingview.setNoDataImageRes(R.drawable.ic_analyst_nodata);
        loadingview.setNoDataText(R.string.analyst_nodata_tv);

        loadingview.setNoDataBtnText(getString(R.string.analyst_nodata_btn),null);
        // The no-data button opens a forum web page whose URL is read from preferences at click
        // time.
        loadingview.setNoDataClickLisnter(new LoadingView.LoadingNoDataClickLinstener() {
            @Override
            public void noDataClick(int id) {
                String mainUrl= PersonSharePreference.getStringMes(PersonSharePreference.forum_h5_url);
                MyWebViewForumActivity.show(getActivity(),mainUrl,10,"","","","1","");
            }
        });
        // Retry reuses the current pageNO, so a failed later page is requested again rather than
        // page one.
        loadingview.setOnClick(new LoadingView.LoadingClickListener() {
            @Override
            public void onClick(View v) {
                getAddR();
            }
        });


        ll_addre.setVisibility(View.VISIBLE);
        tv_conte.setVisibility(View.VISIBLE);
        listview=(ListView) view.findViewById(R.id.lv_add);
        myAdapter=new MyattenAdapter(getActivity());
        listview.setAdapter(myAdapter);
        pageNO=1;
        listview.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Last adapter index; with 10 rows this is 9, so a fetch fires only if onScroll
                // last reported row 9 as the bottom visible row.
                int itemTotalCount=myAdapter.getCount()-1;
                if (scrollState == SCROLL_STATE_IDLE
                        && lastVisibleIndex == itemTotalCount&&isCanLoading) {
                    // pageNO is advanced before the request so the body carries the next page.
                    pageNO++;
                    getAddR();
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem,
                                 int visibleItemCount, int totalItemCount) {
               MyFollowFragment1.this.visibleItemCount=visibleItemCount;
                // For example, first visible row 4 with 6 rows on screen gives 4 + 6 - 1 = 9.
                lastVisibleIndex = firstVisibleItem + MyFollowFragment1.this.visibleItemCount-1;
            }
        });

       getAddR();
    }
    /**
     * 获取我关注的列表数据
     */
    public void getAddR(){
        // Any put failure is only printed, and the request is still sent with whatever the body
        // holds.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("user_id", PersonSharePreference.getUserLogInId());
            jsonObject.put("page", pageNO);

        } catch (Exception e) {
            e.printStackTrace();
        }
        new VolleyTask(getActivity(), AppIntefaceUrlConfig.ALERTS_CIRCLE_MYATTENTION).initPOST(jsonObject, true, new DataTaskListener() {
            @Override
            public void success(String result) {
                try {
                    // The loading view is hidden before parsing; the empty-first-page and failure
                    // branches below show it again.
                    loadingview.setVisibility(View.GONE);
                    listview.setVisibility(View.VISIBLE);
                    ObjectMapper mapper = new ObjectMapper();
                    CircleMyattenBean tb=mapper.readValue(result, CircleMyattenBean.class);
                    if(tb.getData().size()<1&&pageNO!=1) {
                        Tips.showTips(getActivity(), R.string.common_nomore_data);
                        isCanLoading=false;
                    }
                    // Clearing on page 1 before appending makes a reload replace the rows instead
                    // of duplicating them.
                    if(pageNO==1)myBeans.clear();
                    if(tb.getData().size()<1&&pageNO==1) {
                        //无数据
                        loadingview.showNoData();
                        listview.setVisibility(View.GONE);
                    }
                    // Without a count the label keeps its previous text.
                    if(tb.getCount()!=null)
                    tv_conte.setText("共" + tb.getCount() + "位");
                     ArrayList<CircleMyattenBean.Myatten> beansT=tb.getData();
                    myBeans.addAll(beansT);
                    // Every accumulated row, not just the new page, gets is_guanzhu set to "1"
                    // before the adapter receives the list.
                    for (CircleMyattenBean.Myatten my : myBeans) {
                        my.setIs_guanzhu("1");
                    }

                    myAdapter.setList(myBeans);
                } catch (Exception e) {
                    e.printStackTrace();
                   // A parse error shows the failure state and hides the list, same as a network
                   // failure.
                   loadingview.loadingFail();
                    listview.setVisibility(View.GONE);
                }
            }

            @Override
            public void fail(VolleyTaskError error) {
                error.printStackTrace();
               loadingview.loadingFail();
                listview.setVisibility(View.GONE);
            }
        });
    }


    @Override
    public void onResume() {
        super.onResume();
        // The list is requested again on every resume, on top of the request made in initview, so
        // the first display sends two requests; paging restarts from the first page.
        pageNO=1;
        isCanLoading=true;
        getAddR();
    }

    @Override
    public void onClick(View v) {

    }

}
