/*
 * Lists the leagues the user follows in a pull-to-refresh list, fetched with the user id and
 * pageNO and parsed by Jackson into MyFollwSearchBean rows that are all marked as followed.
 * Pull-down and the LoadingView retry set pageNO to 1 so the next response replaces lists; pull-up
 * requests again with the current pageNO and the response is appended. onCreateView sends no
 * request itself, so the first load comes from onResume, which fetches on every resume. The two
 * header controls open a search screen and an add-league screen, gated by Tools.isClickAllowed.
 */
package com.braravex.zqmf.activity.circle;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.circle.adapter.MyFollowSearchAdapter;
import com.braravex.zqmf.activity.circle.bean.MyFollwSearchBean;
import com.braravex.zqmf.activity.score.MyFollowSearchActivity;
import com.braravex.zqmf.branch.task.DataTaskListener;
import com.braravex.zqmf.branch.task.VolleyTask;
import com.braravex.zqmf.branch.task.VolleyTaskError;
import com.braravex.zqmf.branch.util.PersonSharePreference;
import com.braravex.zqmf.branch.util.Tools;
import com.braravex.zqmf.config.AppIntefaceUrlConfig;
import com.braravex.zqmf.views.LoadingView;
import com.tool.myview.pullrefresh.PullToRefreshBase;
import com.tool.myview.pullrefresh.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class MyFollowFragment3 extends Fragment implements View.OnClickListener{
    private LoadingView loadingview;
    public static final int requestCode=0x325;
    private PullToRefreshListView listview;

    public MyFollowSearchAdapter myAdapter;
    private long last_time=0;
    private ImageView iv_right_btn;
    private LinearLayout ll_left_btn;
    /**
     * Rows accumulated since the last page-1 response; passed to the adapter on each success.
     */
    private List<MyFollwSearchBean> lists=new ArrayList<MyFollwSearchBean>();
    /**
     * Sent as "page"; while it is 1 the next success empties lists before adding the response.
     */
    private int pageNO=1;

    public static MyFollowFragment3 newInstance() {
        MyFollowFragment3 fragment = new MyFollowFragment3();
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
        View view = inflater.inflate(R.layout.my_follow_fragment3, null);
        initview(view);
        return view;
    }

    private void initview(View view){

        ll_left_btn=(LinearLayout)view.findViewById(R.id.ll_left_btn);
        iv_right_btn=(ImageView)view.findViewById(R.id.iv_right_btn);

        loadingview = (LoadingView) view.findViewById(R.id.loadingview);
        // The drawable replaces the character at index 15 of the no-data text (end 16 is
        // exclusive); a string shorter than 16 characters makes setSpan throw.
        SpannableString spanStr = new SpannableString(getString(R.string.league_nodata_tv));
        Drawable d = getResources().getDrawable(R.drawable.ic_attention_bg);
        d.setBounds(0, 0,d.getIntrinsicWidth(), d.getIntrinsicHeight());   //图片的宽高
        ImageSpan imgSpan = new ImageSpan(d, ImageSpan.ALIGN_BASELINE);
        spanStr.setSpan(imgSpan, 15, 16, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        loadingview.setNoDataText(spanStr);
        loadingview.setNoDataImageRes(R.drawable.ic_league_nodata);
        loadingview.setOnClick(new LoadingView.LoadingClickListener() {
            @Override
            public void onClick(View v) {
                // Retry restarts from the first page.
                pageNO=1;
                getAddR();
            }
        });
        listview=(PullToRefreshListView)view.findViewById(R.id.listview);
        myAdapter=new MyFollowSearchAdapter(getActivity(),1);
        listview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Pull-down restarts from page 1 so the response replaces the current rows.
                pageNO=1;
                getAddR();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Pull-up sends the current pageNO, and since it is not 1 the response is appended
                // to lists.
                getAddR();
            }
        });
        listview.setAdapter(myAdapter);
        ll_left_btn.setOnClickListener(this);
        iv_right_btn.setOnClickListener(this);
    }
    /**获取列表*/
    private void getAddR(){
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("user_id", PersonSharePreference.getUserLogInId());
            jsonObject.put("page",pageNO);
        } catch (Exception e) {
            e.printStackTrace();
        }
        new VolleyTask(getActivity(), AppIntefaceUrlConfig.MY_ATTENTION_LEAGUE).initPOST(jsonObject, new DataTaskListener() {
            @Override
            public void success(String result) {
                // lists is emptied before parsing, so on page 1 the old rows are dropped even if
                // parsing then fails.
                if(pageNO==1)lists.clear();
                try {
                    ObjectMapper mapper = new ObjectMapper();
                    List<MyFollwSearchBean> tList;
                    // The response body is expected to be a top-level JSON array of rows.
                    tList = new ObjectMapper().readValue(result, new TypeReference<ArrayList<MyFollwSearchBean>>(){});
                    for(MyFollwSearchBean fl : tList)
                    {
                        // Every returned row is marked followed, since it came from the user's
                        // follow list.
                        fl.is_fav=1;
                    }
                    lists.addAll(tList);

                    if(tList!=null)
                        myAdapter.setList(lists);
                    // An empty result on any page shows the no-data view; a non-empty one hides
                    // the loading view.
                    if(tList==null||tList.size()==0){
                        //无数据
                        loadingview.showNoData();
                    }else{
                        loadingview.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // The failure view is only touched while the fragment is still attached to its
                    // activity.
                    if(isAdded())
                        loadingview.loadingFail();
                }finally {
                    // The refresh indicator is stopped whether parsing succeeded or threw.
                    listview.onRefreshComplete();
                }
            }

            @Override
            public void fail(VolleyTaskError error) {
                error.printStackTrace();
                // Any exception from these view calls is swallowed.
                try{
                    listview.onRefreshComplete();
                    if(isAdded())
                        loadingview.loadingFail();
                }catch (Exception e){

                }
            }
        });
    }


    @Override
    public void onClick(View v) {
        // This returns when isClickAllowed is false, so a click proceeds only when that check
        // returns true.
        if (!Tools.isClickAllowed()){
            return;
        }
        // Left control opens the search screen, right control opens the add-league screen.
        switch (v.getId()) {
            case R.id.ll_left_btn:
                MyFollowSearchActivity.show(getActivity(),2);
                break;
            case R.id.iv_right_btn:
                MyFollowAddLeagueActivity.show(getActivity(),1);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Fetches with the current pageNO on each resume; this is the first request after the view
        // is created.
        getAddR();
    }

}
