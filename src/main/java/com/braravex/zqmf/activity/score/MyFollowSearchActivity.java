/*
 * Searches teams or leagues by keyword and lists the results page by page, with a search history
 * kept on the device. show() starts the screen with a type, 1 for teams and 2 for leagues, and
 * setupViews and getTask use it to pick the title, hint, list adapter mode and request URL. A
 * search can start from the keyboard enter key, the search icon or a tapped history entry. Each
 * path saves the keyword, resets pageNO to 1, clears listBeans and calls getTask, while scrolling
 * to the bottom requests the next page into the same list. History is stored in
 * PersonSharePreference as a JSON string array, oldest first, and is shown reversed.
 */
package com.braravex.zqmf.activity.score;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.BasicActivity;
import com.braravex.zqmf.activity.circle.adapter.CircleFoundAdapter;
import com.braravex.zqmf.activity.circle.adapter.MyFollowSearchAdapter;
import com.braravex.zqmf.activity.circle.bean.LableBean;
import com.braravex.zqmf.activity.circle.bean.MyFollwSearchBean;
import com.braravex.zqmf.activity.magic.bean.FilterBean;
import com.braravex.zqmf.activity.mine.PersonalHomePageActivity3;
import com.braravex.zqmf.activity.score.adapter.SerchHistoryAdapter;
import com.braravex.zqmf.activity.score.bean.RDmarketsIndexBean;
import com.braravex.zqmf.activity.score.bean.SearchBean;
import com.braravex.zqmf.activity.score.bean.SearchHotBean;
import com.braravex.zqmf.branch.task.DataTaskListener;
import com.braravex.zqmf.branch.task.Tips;
import com.braravex.zqmf.branch.task.VolleyTask;
import com.braravex.zqmf.branch.task.VolleyTaskError;
import com.braravex.zqmf.branch.util.Logger;
import com.braravex.zqmf.branch.util.PersonSharePreference;
import com.braravex.zqmf.config.AppIntefaceUrlConfig;
import com.braravex.zqmf.views.CommonTopView;
import com.braravex.zqmf.views.LoadingView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 关注搜索界面
 */
public class MyFollowSearchActivity extends BasicActivity implements View.OnClickListener {
    private int type;

    /**
     * Puts type into the intent extras under "type", the key onInitParams reads back; only 1 and 2
     * get a title and a request URL.
     */
    public static void show(Activity activity, int type) {
        Intent intent = new Intent(activity, MyFollowSearchActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    @Override
    protected void onInitParams(Bundle savedInstanceState) {
        // Bundle.getInt returns 0 when the key is absent, which matches neither 1 nor 2.
        type = savedInstanceState.getInt("type");
    }

    private CommonTopView topview;
    private EditText search_reply_edit;// 搜索内容
    private ImageView image, im_search;
    private TextView tv_no, tv_search;
    private LinearLayout nosearch_lin, ll_lishi, ll_remen;
    private RelativeLayout rl_search_history;
    private ListView listview, listviewsc;
    private MyFollowSearchAdapter adapter;
    private LoadingView loadingview;

    private SerchHistoryAdapter historyAdapter;

    // **********逻辑变量**********
    private ArrayList<FilterBean> matchList;
    private Object tService;
    private int actionIndex = 0;// 分类索引
    private long last_time = 0;
    private ArrayList<SearchBean> list = new ArrayList<SearchBean>();// 数据集合
    /**
     * Sent as "page" in getTask; each new search sets it back to 1, and the scroll listener
     * increments it before asking for more.
     */
    private int pageNO = 1;// 页码

    // /滚动变量
    private int lastVisibleIndex = 0;// 列表数据底下标
    private int visibleItemCount = 0;// 列表显示的长度
    /**
     * Must be true for scrolling to load another page; each new search sets it to true.
     */
    private boolean isCanLoading = true;
    private boolean isFirstLoading = true;// 是否第一次加载数据

    private TextView tv_recommend_clear_history;// 清除搜索条目
    private GridView circle_found_gridview;
    ArrayList<LableBean> foundbeans = new ArrayList<>();
    private CircleFoundAdapter adapter_found;
    /**
     * Holds the last parsed hot-keyword response; the grid's click handler indexes into its inner
     * data list, which gethot also passes to adapter_found, so grid positions match entries.
     */
    private SearchHotBean SearchHotBean = new SearchHotBean();
    private RDmarketsIndexBean.ListBean boxBean;

    /**
     * 更新筛选项的选中状态
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // msg.what is an index into matchList, and arg1 of 1 means checked while any other
            // value means unchecked; the result adapter is refreshed after the item is updated.
            int action = msg.what;
            boolean ischecked = msg.arg1 == 1 ? true : false;

            matchList.get(action).setChecked(ischecked);
            adapter.notifyDataSetChanged();
        }
    };

    @Override
    protected void setupViews(Bundle savedInstanceState) {
        setContentView(R.layout.my_follow_search);
        topview = (CommonTopView) findViewById(R.id.topview);
        search_reply_edit = (EditText) findViewById(R.id.search_reply_edit);
        search_reply_edit.addTextChangedListener(new EditChangedListener());
        search_reply_edit.setOnClickListener(this);
        // Types other than 1 and 2 keep the title and hint from the layout.
        if (type == 1) {
            topview.setAppTitle("搜索球队");
            search_reply_edit.setHint("请输入球队名");
        } else if (type == 2) {
            topview.setAppTitle("搜索联赛");
            search_reply_edit.setHint("请输入联赛名");
        }
        search_reply_edit.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Acts only on the key-down half of the enter press, so one press starts one
                // search; the false returned below leaves the event unconsumed for the EditText's
                // own handling.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    String et = search_reply_edit.getText().toString();
                    if (et == null || et.trim().length() <= 0) {
                        Tips.showTips("搜索关键词不能为空");
                    } else {
                        closeInput();//隐藏键盘
                        //最新搜索
                        isCanLoading = true;
                        // Saving before the request keeps the keyword in history even when the
                        // search returns nothing.
                        saveSerchHistroy(et);//保存历史搜索记录
                        pageNO = 1;//重新从第一页搜索
                        listview.setVisibility(View.VISIBLE);
                        // getTask appends to listBeans, so without this clear page 1 of the new
                        // keyword would follow the old results.
                        listBeans.clear();
                        adapter.notifyDataSetChanged();
                        getTask();
                    }
                }
                return false;
            }
        });
        image = (ImageView) findViewById(R.id.image);
        tv_search = (TextView) findViewById(R.id.tv_search);
        im_search = (ImageView) findViewById(R.id.im_search);
        im_search.setOnClickListener(this);

        ll_lishi = (LinearLayout) findViewById(R.id.ll_lishi);
        nosearch_lin = (LinearLayout) findViewById(R.id.nosearch_lin);
        rl_search_history = (RelativeLayout) findViewById(R.id.rl_search_history);
        tv_no = (TextView) findViewById(R.id.tv_no);
        ll_remen = (LinearLayout) findViewById(R.id.ll_remen);
        circle_found_gridview = (GridView) findViewById(R.id.circle_found_gridview);
        circle_found_gridview.setVisibility(View.GONE);
        adapter_found = new CircleFoundAdapter(this, foundbeans, new Handler());
        circle_found_gridview.setAdapter(adapter_found);
        circle_found_gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Opens the profile of the user at the tapped grid position, turning the id into a
                // string by concatenation.
                PersonalHomePageActivity3.show(MyFollowSearchActivity.this, SearchHotBean.getData().getData().get(position).getUser_id() + "", "", 0);
            }
        });
        listview = (ListView) findViewById(R.id.listview);
        tv_recommend_clear_history = (TextView) findViewById(R.id.tv_recommend_clear_history);
        tv_recommend_clear_history.setOnClickListener(this);
        listviewsc = (ListView) findViewById(R.id.listviewsc);
        historyAdapter = new SerchHistoryAdapter(this);
        listviewsc.setAdapter(historyAdapter);
        listviewsc.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Reads the keyword from the row's tv_name view and puts it into the edit box, so
                // later pages, which call getTask() without an argument, reuse it.
                TextView tv_name = (TextView) view.findViewById(R.id.tv_name);
                closeInput();//隐藏键盘
                String str = tv_name.getText().toString();
                search_reply_edit.setText(str);
                //最新搜索
                saveSerchHistroy(str);//保存历史搜索记录
                isCanLoading = true;
                pageNO = 1;//重新从第一页搜索
                listview.setVisibility(View.VISIBLE);
                listBeans.clear();
                adapter.notifyDataSetChanged();
                // Passes the keyword explicitly; getTask falls back to the edit box only when this
                // is blank.
                getTask(str);
            }
        });
        // Type 1 uses adapter mode 2; every other type, leagues included, uses mode 4.
        if (type == 1) {
            adapter = new MyFollowSearchAdapter(this, 2);
        } else {
            adapter = new MyFollowSearchAdapter(this, 4);
        }
        listview.setAdapter(adapter);
        loadingview = (LoadingView) findViewById(R.id.loadingview);
        loadingview.setNoDataImageRes(R.drawable.ic_serach_nodata);
        loadingview.setNoDataText(R.string.search_nodata);
        loadingview.setOnClick(new LoadingView.LoadingClickListener() {
            @Override
            public void onClick(View v) {
                // Retrying repeats the current pageNO with the keyword in the edit box.
                getTask();
            }
        });
        listview.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                int itemsLastIndex = adapter.getCount() - 1;
                // Loads the next page only once scrolling stops with the last adapter row on
                // screen. Example: first visible index 10 and 5 visible rows give lastVisibleIndex
                // 14; with 15 rows itemsLastIndex is also 14, so pageNO goes up and getTask runs.
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE && lastVisibleIndex == itemsLastIndex && isCanLoading) {
                    pageNO++;
                    getTask();
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleIndex, int visibleItemCount, int totalItemCount) {
                MyFollowSearchActivity.this.visibleItemCount = visibleItemCount;
                lastVisibleIndex = firstVisibleIndex + MyFollowSearchActivity.this.visibleItemCount - 1;
            }
        });
    }

    private void gethot() {
        // Posts an empty JSON body for hot keywords, parses the reply with mapper into
        // SearchHotBean and gives its inner data list to the grid adapter; on failure it only logs
        // and shows the error message.
        VolleyTask task = new VolleyTask(this, AppIntefaceUrlConfig.HOT_KEYWORD);
        JSONObject params = new JSONObject();
        task.initPOST(params, true, new DataTaskListener() {

            @Override
            public void success(String result) {

                try {
                    SearchHotBean = mapper.readValue(result, com.braravex.zqmf.activity.score.bean.SearchHotBean.class);
                    if (list != null) {
                        loadingview.hiddenLoadingView();
                        adapter_found.setData(SearchHotBean.getData().getData());
                    } else {
                        loadingview.showNoData();
                        tv_no.setText("无结果");
                        image.setVisibility(View.GONE);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void fail(VolleyTaskError error) {
                error.printStackTrace();
                Tips.showTips(MyFollowSearchActivity.this, error.getMessage());
            }
        });
    }

    private ArrayList<MyFollwSearchBean> listBeans = new ArrayList<>();
    private ArrayList<String> strList = new ArrayList<>();

    /**
     * 向服务器发送数据请求
     */
    public void getTask() {
        // Requests pageNO for the keyword currently in the edit box.
        getTask(null);
    }

    /**
     * Builds the body from the keyword, the logged-in user id and pageNO, posts it to the team or
     * league URL chosen by type, and renders the reply; the waiting tip shown first is hidden on
     * both success and failure.
     */
    public void getTask(String str) {
        Tips.showWaitingTips(this);
        JSONObject params = new JSONObject();
        try {
            String et = null;
            // A non-blank argument wins; otherwise the edit box text is sent as it stands, without
            // trimming.
            if (str != null && str.trim().length() > 0) {
                et = str;
                params.put("keywords", et);
            } else {
                et = search_reply_edit.getText().toString();
                params.put("keywords", et);
            }
            params.put("user_id", PersonSharePreference.getUserLogInId());
            params.put("page", pageNO);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String url = "";
        if (type == 1) {
            url = AppIntefaceUrlConfig.SEARCH_TEAM;
        } else if (type == 2) {
            url = AppIntefaceUrlConfig.SEARCH_LEAGUE;
        }
        VolleyTask task = new VolleyTask(this, url);
        task.initPOST(params, new DataTaskListener() {
            @Override
            public void success(String result) {
                loadingview.setVisibility(View.GONE);
                loadingview.hiddenLoadingView();
                try {
                    Tips.hiddenWaitingTips(MyFollowSearchActivity.this);
                    // The reply is parsed as a bare JSON array of results; a parse error goes to
                    // the catch below, which shows the loading failure view.
                    List<MyFollwSearchBean> resultBeans = new ObjectMapper().readValue(result, new TypeReference<ArrayList<MyFollwSearchBean>>() {
                    });
                    if (resultBeans != null && resultBeans.size() > 0) {//数据量大于0才走以下逻辑
                        listview.setVisibility(View.VISIBLE);
                        rl_search_history.setVisibility(View.GONE);
                        loadingview.hiddenLoadingView();
                        // Appends to listBeans and gives the whole list to the adapter, so each
                        // later page extends the rows already shown.
                        listBeans.addAll(resultBeans);
                        adapter.setList(listBeans);
                        // Only a fresh search jumps back to the top; later pages keep the scroll
                        // position.
                        if (pageNO == 1)
                            listview.setSelection(0);
                    } else if (resultBeans != null && resultBeans.size() < 1 && pageNO == 1) {//无数据，且页码为1，显示无数据占位图
                        listview.setVisibility(View.GONE);
                        loadingview.showNoData();
                        rl_search_history.setVisibility(View.GONE);
                        tv_search.setText("本次搜索结果如下:");
                        image.setVisibility(View.VISIBLE);
                        tv_no.setText("没有搜索到结果！");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    loadingview.loadingFail();
                }
            }

            @Override
            public void fail(VolleyTaskError error) {
                error.printStackTrace();
                Tips.hiddenWaitingTips(MyFollowSearchActivity.this);
                loadingview.loadingFail();
            }
        });

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Same steps as the enter key path: check the keyword, save it to history, reset to
            // page 1, clear the results and send the request.
            case R.id.im_search:
                //搜索
                String str = search_reply_edit.getText().toString();
                if (str == null || str.trim().length() <= 0) {
                    Tips.showTips("搜索关键词不能为空");
                } else {
                    closeInput();//隐藏键盘
                    //最新搜索
                    isCanLoading = true;
                    saveSerchHistroy(str);//保存历史搜索记录
                    pageNO = 1;//重新从第一页搜索
                    listview.setVisibility(View.VISIBLE);
                    listBeans.clear();
                    adapter.notifyDataSetChanged();
                    getTask();
                }
                break;
            case R.id.search_reply_edit:
                //展示历史搜索view
                ll_lishi.setVisibility(View.VISIBLE);
                ll_remen.setVisibility(View.GONE);
                rl_search_history.setVisibility(View.VISIBLE);
                ArrayList<String> list = getSerchHistroy();
                ArrayList<String> list2 = new ArrayList<>();
                if (list.size() < 1) {
                    loadingview.showNoData();
                    tv_no.setText("无结果");
                    image.setVisibility(View.GONE);
                    tv_recommend_clear_history.setVisibility(View.GONE);
                } else {
                    loadingview.hiddenLoadingView();
                    tv_recommend_clear_history.setVisibility(View.VISIBLE);
                    // Reverses the stored order so the newest keyword comes first; stored
                    // ["a","b","c"] is shown as c, b, a.
                    for (int i = list.size() - 1; i >= 0; i--) {
                        list2.add(list.get(i));
                    }

                    historyAdapter.setList(list2);
                }
                break;
            case R.id.tv_recommend_clear_history://清除历史搜索记录
                // Storing null clears the history; the list is then read back from storage so the
                // adapter shows whatever is still stored.
                PersonSharePreference.saveSearchHistory(null);
                loadingview.showNoData();
                tv_no.setText("无结果");
                image.setVisibility(View.GONE);
                tv_recommend_clear_history.setVisibility(View.GONE);
                historyAdapter.setList(getSerchHistroy());
                break;
            default:
                break;
        }
    }

    /**
     * 获取历史搜索记录
     */
    private ArrayList<String> getSerchHistroy() {
        // Returns an empty list when nothing is stored or the stored string fails to parse, so
        // callers can call size() without a null check.
        ObjectMapper mapper = new ObjectMapper();
        String str = PersonSharePreference.getSearchHistory();
        ArrayList<String> list = new ArrayList<String>();
        ArrayList<String> list2 = new ArrayList<String>();
        try {
            if (!TextUtils.isEmpty(str)) {
                list = mapper.readValue(str, new TypeReference<ArrayList<String>>() {
                });
                Logger.i("--------ssss---------->" + list.size());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * 保存每次历史搜索
     *
     * @param str
     */
    private void saveSerchHistroy(String str) {
        // Removes an equal earlier entry before appending, so each keyword appears once and a
        // repeat moves to the end: history ["a","b"] plus "a" becomes ["b","a"]. The break right
        // after remove ends the loop before the iterator is used again.
        ObjectMapper mapper = new ObjectMapper();
        ArrayList<String> list = getSerchHistroy();
        if (list != null) {
            for (String st2 : list) {
                if (st2.equals(str)) {
                    list.remove(st2);
                    break;
                }
            }
            list.add(str);
        }
        try {
            if (list != null) {
                PersonSharePreference.saveSearchHistory(mapper.writeValueAsString(list));
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the history, newest first, and hides the result list whenever the edit box becomes
     * empty.
     */
    class EditChangedListener implements TextWatcher {
        private CharSequence temp;

        public EditChangedListener() {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // 输入框被清空时显示搜索历史
            if (temp.length() == 0) {
                tv_recommend_clear_history.setVisibility(View.VISIBLE);
                listview.setVisibility(View.GONE);
                rl_search_history.setVisibility(View.VISIBLE);
                loadingview.hiddenLoadingView();
                tv_search.setText("搜索历史");
                ArrayList<String> list = getSerchHistroy();
                ArrayList<String> list2 = new ArrayList<String>();

                for (int i = list.size() - 1; i >= 0; i--) {
                    list2.add(list.get(i));
                }
                historyAdapter.setList(list2);
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {

            // Kept so afterTextChanged, which gets no length information of its own, can test for
            // an empty box.
            temp = s;
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {
        }

    }
}
