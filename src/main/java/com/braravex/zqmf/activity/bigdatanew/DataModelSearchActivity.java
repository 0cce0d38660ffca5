/*
 * Runs a model search screen: a keyword typed in the edit box is sent with the enter key or the
 * search icon, or picked from the history list, then posted to the nickname search endpoint, and
 * each returned model is shown as a row in the result list. On start it fetches hot keywords into
 * a grid. Past keywords are kept as a JSON string array in PersonSharePreference, oldest first,
 * and shown newest first. Tapping a grid cell or a result row opens DataModelDetailActivity. Each
 * new search resets pageNO and isCanLoading and clears listBeans before the request fills it
 * again.
 */
package com.braravex.zqmf.activity.bigdatanew;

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
import com.braravex.zqmf.activity.circle.bean.LableBean;
import com.braravex.zqmf.activity.magic.bean.FilterBean;
import com.braravex.zqmf.activity.score.adapter.RDFreeboxAdapter;
import com.braravex.zqmf.activity.score.adapter.SerchHistoryAdapter;
import com.braravex.zqmf.activity.score.bean.RDmarketsIndexBean;
import com.braravex.zqmf.activity.score.bean.SearchBean;
import com.braravex.zqmf.activity.score.bean.SearchDataHotBean;
import com.braravex.zqmf.activity.score.bean.SearchNickBean;
import com.braravex.zqmf.branch.task.DataTaskListener;
import com.braravex.zqmf.branch.task.Tips;
import com.braravex.zqmf.branch.task.VolleyTask;
import com.braravex.zqmf.branch.task.VolleyTaskError;
import com.braravex.zqmf.branch.util.Logger;
import com.braravex.zqmf.branch.util.PersonSharePreference;
import com.braravex.zqmf.branch.util.Tools;
import com.braravex.zqmf.config.AppIntefaceUrlConfig;
import com.braravex.zqmf.views.CommonTopView;
import com.braravex.zqmf.views.LoadingView;

import java.util.ArrayList;

import org.json.JSONObject;

public class DataModelSearchActivity extends BasicActivity implements View.OnClickListener {
    private int actionIndex = 0;
    private long last_time = 0;
    private EditText search_reply_edit;
    private ImageView image;
    private TextView tv_search;

    private RDFreeboxAdapter adapter;

    private ArrayList<SearchBean> list = new ArrayList<SearchBean>();

    private int pageNO = 1;

    private ImageView im_search;
    private LinearLayout ll_lishi;
    private LinearLayout nosearch_lin;
    private RelativeLayout rl_search_history;
    private LoadingView loadingview;
    private ArrayList<FilterBean> matchList;
    private CommonTopView topview;

    /**
     * Swaps the screen back to the history panel whenever an edit begins on an empty field, for
     * example the first character typed after clearing the box.
     */
    class EditChangedListener implements TextWatcher {
        private CharSequence textBeforeChange;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {

            // Kept so afterTextChanged can tell whether the field held any text before this edit.
            textBeforeChange = s;
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {

        }

        @Override
        public void afterTextChanged(Editable et) {
            // This branch runs when an edit starts from an empty field, not when the field becomes
            // empty.
            if (textBeforeChange.length() == 0) {
                tv_recommend_clear_history.setVisibility(View.VISIBLE);
                listview.setVisibility(View.GONE);
                rl_search_history.setVisibility(View.VISIBLE);
                nosearch_lin.setVisibility(View.GONE);
                tv_search.setText("搜索历史");
                // Stored history is oldest first, so the loop copies it backwards: stored [a, b,
                // c] is shown as c, b, a.
                ArrayList<String> histroyList = getSerchHistroy();
                // This local list hides the field of the same name for the rest of the block.
                ArrayList<String> list = new ArrayList<String>();
                for (int i = histroyList.size() - 1; i >= 0; i--) {
                    list.add(histroyList.get(i));
                }

                // The adapter is given the reversed copy, so the newest keyword is at the top.
                historyAdapter.setList(list);

            }
        }
    }

    /**
     * Posts an empty JSON body to the hot keyword endpoint and fills the grid from the reply; it
     * is called once, at the end of setupViews.
     */
    private void gethot() {
        JSONObject params = new JSONObject();

        VolleyTask task = new VolleyTask(this, AppIntefaceUrlConfig.BIGDATA2_HOT_KEYWORD);
        task.initPOST(params, true, new DataTaskListener() {

            @Override
            public void success(String result) {
                try {
                    // The parsed reply replaces SearchBeanHot, which the grid click handler later
                    // indexes by position.
                    SearchBeanHot = mapper.readValue(result, SearchDataHotBean.class);
                    if (list != null) {
                        nosearch_lin.setVisibility(View.GONE);
                        // The info list goes to the grid adapter along with the flag value 1.
                        adapter_found.setData(SearchBeanHot.getData().getInfo(), 1);
                    } else {
                        nosearch_lin.setVisibility(View.VISIBLE);
                        tv_no.setText("无结果");
                        image.setVisibility(View.GONE);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }


            @Override
            public void fail(VolleyTaskError error) {
                // On a failed request the grid keeps its earlier contents and only the error
                // message is shown.
                error.printStackTrace();
                Tips.showTips(DataModelSearchActivity.this, error.getMessage());
            }
        });
    }


    /**
     * Set back to true by every new search, and set to false when a later page comes back empty.
     */
    private boolean isCanLoading = true;
    private boolean isFirstLoading = true;

    private ListView listview;
    private ListView listviewsc;
    private RDmarketsIndexBean.ListBean boxBean;
    private Object tService;

    private LinearLayout ll_remen;
    private GridView circle_found_gridview;
    /**
     * Starts empty, so the grid shows nothing until the hot keyword reply arrives.
     */
    ArrayList<LableBean> foundbeans = new ArrayList<LableBean>();
    private CircleFoundAdapter adapter_found;
    private TextView tv_no;
    private LinearLayout search_history_lin;

    private SerchHistoryAdapter historyAdapter;
    /**
     * Created non-null so the field always holds a bean, even before the first reply replaces it.
     */
    private SearchDataHotBean SearchBeanHot = new SearchDataHotBean();
    private TextView tv_recommend_clear_history;


    /**
     * Starts this screen from the given activity with no extras.
     */
    public static void show(Activity activity) {
        Intent intent = new Intent(activity, DataModelSearchActivity.class);
        activity.startActivity(intent);
    }
    @Override
    protected void onInitParams(Bundle savedInstanceState) {

    }

    @Override
    protected void setupViews(Bundle savedInstanceState) {
        setContentView(R.layout.bigdatanewmodel_search);
        topview = (CommonTopView) findViewById(R.id.topview);
        topview.setAppTitle("模型搜索");
        search_reply_edit = (EditText) findViewById(R.id.search_reply_edit);
        search_reply_edit.addTextChangedListener(new EditChangedListener());
        search_reply_edit.setOnClickListener(this);
        // A hardware or soft-keyboard enter runs the same steps as the search icon: it checks for
        // a blank keyword, saves history, resets paging, clears the old rows and requests the
        // first page.
        search_reply_edit.setOnKeyListener(new View.OnKeyListener() {

            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Enter sends both a down and an up event, so only the down event is handled, and
                // each press runs one search.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    String seaText = search_reply_edit.getText().toString();
                    if (seaText != null && seaText.trim().length() > 0) {
                        closeInput();
                        isCanLoading = true;
                        saveSerchHistroy(seaText);
                        pageNO = 1;
                        listview.setVisibility(View.VISIBLE);
                        // The old rows are cleared and the adapter notified before the request, so
                        // results from the last keyword never show while the new one loads.
                        listBeans.clear();
                        adapter.notifyDataSetChanged();
                        getTask();
                    } else {
                        Tips.showTips("搜索关键词不能为空");

                    }
                }
                // Returning false leaves the key event unconsumed, so the EditText still gets its
                // normal enter handling.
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
        // The grid adapter shares foundbeans and gets a new Handler bound to the main thread.
        adapter_found = new CircleFoundAdapter(this, foundbeans, new Handler());
        circle_found_gridview.setAdapter(adapter_found);
        circle_found_gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position is taken as an index into the hot info list, which assumes the grid
                // shows that list in the same order.
                DataModelDetailActivity.show(DataModelSearchActivity.this, SearchBeanHot.getData().getInfo().get(position).getModel_id());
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
                // The keyword is read from the row's tv_name view, not from the adapter's data.
                TextView textView = (TextView) view.findViewById(R.id.tv_name);
                closeInput();
                String seaText = textView.getText().toString();
                // setText fires EditChangedListener, so if the box was empty the history panel is
                // shown again until the reply switches to results.
                search_reply_edit.setText(seaText);
                saveSerchHistroy(seaText);
                isCanLoading = true;
                pageNO = 1;
                listview.setVisibility(View.VISIBLE);
                listBeans.clear();
                adapter.notifyDataSetChanged();
                // The keyword is passed in directly, so the search does not depend on what the
                // edit box holds.
                getTask(seaText);
            }
        });
        // This adapter is made after the history click listener is set; that is fine because the
        // listener only uses it on a tap.
        adapter = new RDFreeboxAdapter(this);
        listview.setAdapter(adapter);

        loadingview = (LoadingView) findViewById(R.id.loadingview);
        // A retry from the loading view searches again with whatever text the edit box now holds.
        loadingview.setOnClick(new LoadingView.LoadingClickListener() {
            @Override
            public void onClick(View view) {
                getTask();
            }
        });
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                boxBean = listBeans.get(position);
                // Each tap stores its time in last_time whether or not it opens a page, so
                // Tools.LongSpace always compares a tap with the one just before it.
                if (Tools.LongSpace(System.currentTimeMillis(), last_time)) {
                    last_time = System.currentTimeMillis();
                    // The user_id field holds the model id copied in by the result conversion, so
                    // that id is what the detail screen receives.
                    DataModelDetailActivity.show(DataModelSearchActivity.this,boxBean.getUser_id());


                } else {
                    last_time = System.currentTimeMillis();
                    return;
                }


            }
        });


        gethot();
    }

    /**
     * Searches with the current text of the edit box.
     */
    public void getTask() {
        getTask(null);
    }

    /**
     * Shows a waiting tip, posts search_name and handles the reply; hiding the tip is left to the
     * success and fail paths.
     */
    public void getTask(String searName) {
        Tips.showWaitingTips(this);
        JSONObject params = new JSONObject();
        try {
            // A non-blank argument is used; for null or blank the edit box text is sent as it is,
            // without trimming.
            if (searName != null && searName.trim().length() > 0) {
                params.put("search_name", searName);
            } else {
                params.put("search_name", search_reply_edit.getText().toString());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        VolleyTask task = new VolleyTask(DataModelSearchActivity.this, AppIntefaceUrlConfig.BIGDATA2_NICK_SEARCH);
        task.initPOST(params, true, new DataTaskListener() {


            @Override

            public void success(String result) {
                loadingview.setVisibility(View.GONE);
                loadingview.hiddenLoadingView();
                try {
                    // The reply is parsed with the mapper field, which this file uses without
                    // creating it.
                    SearchNickBean serbean = mapper.readValue(result, SearchNickBean.class);
                    String msg_code = serbean.getMsg_code();
                    // Only replies whose msg_code is exactly "9004" change the views; other codes
                    // leave the screen unchanged.
                    if (msg_code.equals("9004")) {
                        //json解析数据
                        ArrayList<SearchNickBean.ModeInfo> list = serbean.getData().getModel_info();
                        // An empty list counts as no more data only after the first page; an empty
                        // first page falls through to the no-result view below.
                        if (list != null && list.size() < 1 && pageNO != 1) {
                            Tips.showTips(DataModelSearchActivity.this, R.string.common_nomore_data);
                            isCanLoading = false;
                        }
                        // The waiting tip is hidden on the accepted code path, in the catch below
                        // and on fail.
                        Tips.hiddenWaitingTips(DataModelSearchActivity.this);

                        // A non-empty page replaces the history and empty panels with the result
                        // list.
                        if (list != null && list.size() > 0) {
                            listview.setVisibility(View.VISIBLE);
                            rl_search_history.setVisibility(View.GONE);
                            nosearch_lin.setVisibility(View.GONE);
                            // Each ModeInfo is copied into a ListBean so the same row adapter can
                            // show it: the title goes into nick_name and popularity into the fans
                            // key and value.
                            ArrayList<RDmarketsIndexBean.ListBean> listnew = new ArrayList<>();


                            for (SearchNickBean.ModeInfo bean : list) {
                                RDmarketsIndexBean.ListBean m = new RDmarketsIndexBean.ListBean();

                                m.setRoi(bean.getRoi());

                                m.setRoi_desc(bean.getRoi_desc());

                                m.setUser_id(bean.getId());

                                m.setRoi_color(bean.getRoi_color());


                                m.setNick_name(bean.getModel_title());
                                RDmarketsIndexBean.Fansbean fansbean = new RDmarketsIndexBean.Fansbean();
                                fansbean.setK(bean.getPopularity_text());
                                fansbean.setV(bean.getPopularity());
                                m.setFans(fansbean);


                                listnew.add(m);
                            }
                            // New rows are added after any already loaded, and the whole
                            // accumulated list is passed to the adapter.
                            listBeans.addAll(listnew);
                            adapter.setList(listBeans, 0x75, 0);
                            tv_search.setText("本次搜索结果如下:");
                            // Only a first page scrolls back to the top; later pages keep the
                            // user's scroll position.
                            if (pageNO == 1) {
                                listview.setSelection(0);
                            }

                        } else {
                            // An empty first page hides the list and shows the no-result picture
                            // and text.
                            if (list.size() < 1 && pageNO == 1) {
                                listview.setVisibility(View.GONE);
                                nosearch_lin.setVisibility(View.VISIBLE);
                                rl_search_history.setVisibility(View.GONE);
                                tv_search.setText("本次搜索结果如下:");
                                image.setVisibility(View.VISIBLE);
                                tv_no.setText("没有搜索到结果！");
                            }
                        }

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Tips.hiddenWaitingTips(DataModelSearchActivity.this);
                }
            }


            @Override
            public void fail(VolleyTaskError error) {
                error.printStackTrace();
                Tips.hiddenWaitingTips(DataModelSearchActivity.this);

                Tips.showTips(DataModelSearchActivity.this, error.getMessage());
            }
        });
    }

    /**
     * Handles taps on the edit box, the search icon and the clear-history text.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.search_reply_edit:
                // Tapping the edit box swaps the hot keyword section for the history section.
                ll_lishi.setVisibility(View.VISIBLE);
                ll_remen.setVisibility(View.GONE);
                rl_search_history.setVisibility(View.VISIBLE);
                ArrayList<String> list = getSerchHistroy();
                ArrayList<String> listsort = new ArrayList<String>();
                // With no saved keywords, the empty panel is shown with its picture hidden and the
                // clear button removed.
                if (list.size() < 1) {
                    nosearch_lin.setVisibility(View.VISIBLE);
                    tv_no.setText("无结果");
                    image.setVisibility(View.GONE);
                    tv_recommend_clear_history.setVisibility(View.GONE);
                } else {
                    nosearch_lin.setVisibility(View.GONE);
                    tv_recommend_clear_history.setVisibility(View.VISIBLE);
                    // Same newest-first reversal as in the text watcher.
                    for (int i = list.size() - 1; i >= 0; i--) {
                        listsort.add(list.get(i));
                    }
                    historyAdapter.setList(listsort);
                }


                break;
            // Same checks and reset steps as the enter key, then searches with the edit box text.
            case R.id.im_search:
                String seaText = search_reply_edit.getText().toString();
                if (seaText != null && seaText.trim().length() > 0) {
                    closeInput();
                    isCanLoading = true;
                    saveSerchHistroy(seaText);
                    pageNO = 1;
                    listview.setVisibility(View.VISIBLE);

                    listBeans.clear();
                    adapter.notifyDataSetChanged();
                    getTask();
                } else {
                    Tips.showTips("搜索关键词不能为空");
                }

                break;
            case R.id.tv_recommend_clear_history:

                // Saving null clears the stored history string.
                PersonSharePreference.saveDataSearchHistory(null);
                nosearch_lin.setVisibility(View.VISIBLE);
                tv_no.setText("无结果");
                image.setVisibility(View.GONE);
                tv_recommend_clear_history.setVisibility(View.GONE);
                // The history is read back after clearing; getSerchHistroy returns an empty list
                // when the stored value is null or empty, so the list is emptied.
                historyAdapter.setList(getSerchHistroy());
                break;
        }
    }


    /**
     * Holds every result row loaded since the last new search; it is cleared at the start of each
     * search and is the list the result adapter shows.
     */
    private ArrayList<RDmarketsIndexBean.ListBean> listBeans = new ArrayList<>();

    /**
     * msg.what is an index into matchList and arg1 equal to 1 means checked; the item's checked
     * flag is updated and the result list redrawn.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            int index = msg.what;
            boolean ischeack = (msg.arg1 == 1);
            matchList.get(index).setChecked(ischeack);
            adapter.notifyDataSetChanged();
        }
    };


    /**
     * Moves a keyword to the end of the stored history and writes the list back as JSON: stored
     * [a, b, c] with a searched again becomes [b, c, a], shown as a, c, b.
     */
    private void saveSerchHistroy(String nick) {
        ObjectMapper mapper = new ObjectMapper();

        ArrayList<String> list = getSerchHistroy();
        if (list != null) {
            for (String bean : list) {
                // The match is exact and case-sensitive, so "Abc" and "abc" are stored as separate
                // entries.
                if (bean.equals(nick)) {
                    // The loop stops right after the removal because going on with a for-each
                    // after removing an element would throw ConcurrentModificationException.
                    list.remove(bean);
                    break;
                }
            }
            // New or repeated keywords always go at the end, which is why the display code
            // reverses the list.
            list.add(nick);
        }

        try {
            if (this.list != null) {
                PersonSharePreference.saveDataSearchHistory(mapper.writeValueAsString(list));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Reads the stored JSON and parses it into a list of strings; a missing, empty or unparsable
     * value gives an empty list, never null.
     */
    private ArrayList<String> getSerchHistroy() {

        ObjectMapper mapper = new ObjectMapper();
        String datastr = PersonSharePreference.getDataSearchHistory();
        ArrayList<String> list = new ArrayList<>();

        ArrayList<String> listtemp = new ArrayList<>();
        try {

            if (!TextUtils.isEmpty(datastr)) {
                // The anonymous TypeReference subclass keeps the generic type, so Jackson builds
                // an ArrayList of String rather than of untyped objects.
                list = mapper.readValue(datastr, new TypeReference<ArrayList<String>>() {
                });
                Logger.i("--------ssss---------->" + list.size());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;

    }
}
