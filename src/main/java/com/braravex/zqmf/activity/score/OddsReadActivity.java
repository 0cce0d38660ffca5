/*
 * Shows a paged list of odds interpretations for one match and odds type, loaded by POST from the
 * ODDS_GETANALYZE endpoint. show() packs match_id and ot_type into the intent, onInitParams reads
 * them back, and setupViews builds the title, adapter, pull-to-refresh handlers and item taps.
 * getOddsRead sends the current pageNO with ten rows per page and appends the parsed data to
 * listOddsReadbeans, which is then handed to the adapter. The refresh handlers and network
 * callbacks share pageNO and isCanLoading to decide which page is requested next.
 */
package com.braravex.zqmf.activity.score;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.BasicActivity;
import com.braravex.zqmf.activity.score.adapter.OddsReadAdapter;
import com.braravex.zqmf.activity.score.bean.OddsReadBean;
import com.braravex.zqmf.branch.task.DataTaskListener;
import com.braravex.zqmf.branch.task.Tips;
import com.braravex.zqmf.branch.task.VolleyTask;
import com.braravex.zqmf.branch.task.VolleyTaskError;
import com.braravex.zqmf.branch.util.PersonSharePreference;
import com.braravex.zqmf.branch.util.Tools;
import com.braravex.zqmf.config.AppIntefaceUrlConfig;
import com.braravex.zqmf.views.CommonTopView;
import com.braravex.zqmf.views.LoadingView;
import com.tool.myview.pullrefresh.PullToRefreshBase;
import com.tool.myview.pullrefresh.PullToRefreshListView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class OddsReadActivity extends BasicActivity {
  /**
   * Read from the launching intent and sent in every request; ot_type also chooses the title
   * prefix.
   */
  private String match_id;
  private String ot_type;
  private CommonTopView topview;
  private PullToRefreshListView listview;
  /**
   * Holds every page loaded since the last reset to page 1; the adapter is given this whole list
   * after each successful load.
   */
  private List<OddsReadBean.ListOddsReadbean> listOddsReadbeans = new ArrayList<>();
  private OddsReadAdapter oddsReadAdapter;
  /**
   * One-based number of the page to request next.
   */
  private int pageNO = 1;
  /**
   * Set to false when a later page comes back empty, after which a pull-up no longer advances
   * pageNO and re-requests the same page.
   */
  private boolean isCanLoading = true;
  private LoadingView loadingview;
  /**
   * Time of the previous item tap, passed with the current time to Tools.LongSpace; it is updated
   * on every tap, whether or not details open.
   */
  private long last_time = 0;

  public static void show(Activity activity, String match_id, String ot_type) {
    Bundle bundle = new Bundle();
    Intent intent = new Intent(activity, OddsReadActivity.class);
    bundle.putString("match_id", match_id);
    bundle.putString("ot_type", ot_type);
    intent.putExtras(bundle);
    activity.startActivity(intent);
  }

  @Override
  protected void onInitParams(Bundle bundle) {
    match_id = bundle.getString("match_id");
    ot_type = bundle.getString("ot_type");
  }

  @Override
  protected void setupViews(Bundle bundle) {
    setContentView(R.layout.odds_read_listview);
    topview = (CommonTopView) findViewById(R.id.topview);
    listview = (PullToRefreshListView) findViewById(R.id.lv_oddsread_listview);
    loadingview = (LoadingView) findViewById(R.id.loadingview);
    loadingview.setOnClick(new LoadingView.LoadingClickListener() {
      @Override
      public void onClick(View v) {

        // Retrying from the loading view restarts from page 1 with an empty list.
        listOddsReadbeans.clear();
        pageNO = 1;
        getOddsRead();
      }
    });
    oddsReadAdapter = new OddsReadAdapter(this);
    // "0" and "4" get their own title prefixes; any other type uses the getYp() prefix.
    if (ot_type.equals("0")) {
      topview.setAppTitle(getString(R.string.str_mes_op) + getString(R.string.str_mes_unscramble));
    } else if (ot_type.equals("4")) {
      topview.setAppTitle(getDxq() + getString(R.string.str_mes_unscramble));
    } else {
      topview.setAppTitle(getYp() + getString(R.string.str_mes_unscramble));
    }
    listview.setAdapter(oddsReadAdapter);
    listview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
      @Override
      public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        pageNO = 1;
        listOddsReadbeans.clear();
        // Scrolls to the top because the list is about to be rebuilt from page 1.
        listview.setSelection(0);
        isCanLoading = true;
        getOddsRead();
      }

      @Override
      public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        // Only advances while more data may exist, so after an empty page each pull-up asks for
        // the same page again.
        if (isCanLoading == true) {
          pageNO++;
        }
        getOddsRead();
      }
    });
    listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The tap position runs one ahead of the list index, so position 1 opens the first bean.
        OddsReadBean.ListOddsReadbean listOddsReadbean =
            listOddsReadbeans.get(position - 1);
        if (Tools.LongSpace(System.currentTimeMillis(), last_time)) {
          last_time = System.currentTimeMillis();
          OddsReadDetailsActivity.show(OddsReadActivity.this, listOddsReadbean);
        } else {
          last_time = System.currentTimeMillis();
        }
      }
    });
  }

//得到赔率解读
public void getOddsRead() {
    Tips.showWaitingTips(this);
    JSONObject obPost = new JSONObject();
    try {
        PersonSharePreference.getUserLogInId();
        obPost.put("match_id", match_id);
        obPost.put("ot_type", ot_type);
        obPost.put("page", pageNO);
        obPost.put("row_count", "10");
    } catch (Exception e) {
        e.printStackTrace();
    }
    VolleyTask volleyTask = new VolleyTask(this, AppIntefaceUrlConfig.ODDS_GETANALYZE);
    DataTaskListener listener = new DataTaskListener() {
        @Override
        public void success(String response) {
            try {
                OddsReadBean mRootBean = new ObjectMapper().readValue(response, OddsReadBean.class);
                // An empty first page hides the list and shows the no-data state instead.
                if (mRootBean.getData().size() < 1 && pageNO == 1) {
                    listview.setVisibility(View.GONE);
                    loadingview.setVisibility(View.VISIBLE);
                    loadingview.showNoData();

                }
                // An empty later page means the end was reached, so paging stops advancing.
                if (mRootBean.getData().size() < 1 && pageNO != 1) {
                    Tips.showTips(OddsReadActivity.this, R.string.common_nomore_data);
                    listview.onRefreshComplete();
                    isCanLoading = false;
                }

                // Appends even when the page is empty, leaving the list unchanged in that case.
                listOddsReadbeans.addAll(mRootBean.getData());
                oddsReadAdapter.setList(listOddsReadbeans);
                listview.onRefreshComplete();
                Tips.hiddenWaitingTips(OddsReadActivity.this);
            } catch (Exception e) {
                e.printStackTrace();
                Tips.hiddenWaitingTips(OddsReadActivity.this);
                listview.onRefreshComplete();
            }
        }

        @Override
        public void fail(VolleyTaskError error) {
            error.printStackTrace();
            // Undoes the pull-up increment so the next pull-up asks for the failed page again,
            // e.g. a failed page 3 sets pageNO to 2 and the next pull-up requests 3.
            if (pageNO > 1 && isCanLoading) {
                pageNO--;
            }
            Tips.hiddenWaitingTips(OddsReadActivity.this);
            Tips.showTips(OddsReadActivity.this, error.getMessage());
            listview.onRefreshComplete();
        }

    };
    volleyTask.initPOST(obPost, true, listener);
}

  @Override
  public void onResume() {
    super.onResume();
    // Every resume, including the first start and the return from details, reloads from page 1.
    listOddsReadbeans.clear();
    pageNO = 1;
    getOddsRead();
    MobclickAgent.onPageStart(getClass().getSimpleName()); //手动统计页面
    MobclickAgent.onResume(this);       //统计时长
  }
}
