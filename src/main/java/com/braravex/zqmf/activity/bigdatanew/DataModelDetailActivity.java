/*
 * Shows one model, identified by the model_id extra, as a header plus a pull-to-refresh list of
 * its matches, with a popup menu for the model's owner. Each onResume and each pull-down resets
 * paging and calls getData, which loads the model detail, fills the header, replaces the match
 * list and shows the menu button when the model's user_id equals the logged-in id. Each pull-up
 * calls getData2, which asks a separate endpoint for pageNO and appends the result to
 * match_infoBeans. The menu opens two model screens or toggles the model's run state through
 * OpenMatch; ishowdel records whether the next tap on the menu button should show the popup, and
 * touches or the back key close it.
 */
package com.braravex.zqmf.activity.bigdatanew;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.BasicActivity;
import com.braravex.zqmf.activity.ShareActivity;
import com.braravex.zqmf.activity.bigdatanew.adapter.DataMatchAdapter;
import com.braravex.zqmf.activity.bigdatanew.bean.DataModelDetailBean;
import com.braravex.zqmf.activity.bigdatanew.view.BigDataDetailHeadView;
import com.braravex.zqmf.bean.BaseBean;
import com.braravex.zqmf.bean.ShareDataBean;
import com.braravex.zqmf.branch.task.DataTaskListener;
import com.braravex.zqmf.branch.task.Tips;
import com.braravex.zqmf.branch.task.VolleyTask;
import com.braravex.zqmf.branch.task.VolleyTaskError;
import com.braravex.zqmf.branch.util.DeviceUtil;
import com.braravex.zqmf.branch.util.PersonSharePreference;
import com.braravex.zqmf.branch.util.Tools;
import com.braravex.zqmf.config.AppIntefaceUrlConfig;
import com.braravex.zqmf.views.CommonTopView;
import com.tool.myview.pullrefresh.PullToRefreshBase;
import com.tool.myview.pullrefresh.PullToRefreshListView;

import java.util.ArrayList;

import org.json.JSONObject;

public class DataModelDetailActivity extends BasicActivity implements View.OnClickListener {
    private CommonTopView topview;
    private PullToRefreshListView big_listview;
    private BigDataDetailHeadView detailHeadView;
    private DataMatchAdapter matchAdapter;
    /**
     * Read from the extras in onInitParams and sent with every detail, page and status request.
     */
    private String model_id;
    private long last_time = 0l;
    private PopupWindow mypopupWindow;
    private TextView tv_tab1,tv_tab2,tv_tab3,tv_tab4;
    /**
     * Page sent by getData2; onResume and pull-down set it back to 1, each pull-up advances it
     * while isCanLoading holds.
     */
    private int pageNO = 1;
    private boolean isCanLoading = true;
    /**
     * True while the popup is treated as closed, so the next tap on the top-bar button shows it;
     * every dismiss() call in this class sets it back to true.
     */
    private Boolean ishowdel = true;
    /**
     * Latest detail reply from getData; the run-state menu item reads its model_info, so that item
     * needs a completed getData.
     */
    private DataModelDetailBean b_m_bean;
    private boolean isMymodel = true;//判断 是不是自己创建的模型 如果 是自己的模型则配置和修改正常如果不是则开启状态 不显示
    /**
     * Rows backing matchAdapter: replaced by getData, extended by getData2.
     */
    private ArrayList<DataModelDetailBean.Match_infoBean> match_infoBeans= new ArrayList<>();

    /**
     * Puts the model id under the "model_id" key, the same key onInitParams reads back.
     */
    public static void show(Activity context, String modelID) {
        Bundle bundle = new Bundle();
        Intent intent = new Intent(context, DataModelDetailActivity.class);
        bundle.putString("model_id", modelID);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected void onInitParams(Bundle bundle) {
        model_id = bundle.getString("model_id");

    }

    @Override
    protected void setupViews(Bundle bundle) {
        setContentView(R.layout.bigdatanew_model_detail_layout);
        initview();
        // Builds the popup right after the views so mypopupWindow exists before the top-bar button
        // can toggle it.
        setpopupWindow();
    }



    private void initview() {
        topview = (CommonTopView) findViewById(R.id.topview);
        topview.setAppTitle("模型详情");

        big_listview = (PullToRefreshListView) findViewById(R.id.big_listview);
        matchAdapter = new DataMatchAdapter(this);
        ListView Ex_detail_listview = big_listview.getRefreshableView();
        detailHeadView = new BigDataDetailHeadView(this);
        Ex_detail_listview.addHeaderView(detailHeadView);
        // Bound here, and bound again by getData after a non-empty first page, which replaces a
        // placeholder adapter set by an earlier empty reply.
        big_listview.setAdapter(matchAdapter);
        big_listview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Pull-down reloads through getData, which sends no page and replaces the rows;
                // the pageNO reset lets later pull-ups count from 1 again.
                pageNO = 1;
                big_listview.setSelection(0);
                getData();
                isCanLoading = true;
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Once paging stops, a pull-up requests the same page number again rather than the
                // next one.
                if (isCanLoading) {
                    pageNO += 1;
                }
                getData2("up");

            }
        });

        big_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            }
        });

        topview.getRightTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The button toggles the popup only while isMymodel holds; ishowdel false means
                // the popup is showing, so this tap closes it.
                if (isMymodel) {
                    if (!ishowdel) {
                        mypopupWindow.dismiss();
                        ishowdel = true;
                    } else {
                        // Drops the menu under the button, shifted 20 pixels left and 20 down.
                        mypopupWindow.showAsDropDown(topview.getRightTextView(), -20, 20);
                        ishowdel = false;
                    }
                }

            }
        });

    }

    private void setpopupWindow() {
        //获取自定义布局文件bigdata_popwindow.xml的视图
        View menuView = this.getLayoutInflater().inflate(R.layout.bigdata_popwindow, null);
        //创建PopupWindow实例,宽度和高度均为WRAP_CONTENT
        mypopupWindow = new PopupWindow(menuView, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // A background drawable together with outside touches enabled is the usual PopupWindow
        // setup that lets it close itself on a touch outside it.
        mypopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mypopupWindow.setOutsideTouchable(true);
        tv_tab1 = (TextView) menuView.findViewById(R.id.tv_tab1);
        tv_tab2 = (TextView) menuView.findViewById(R.id.tv_tab2);
        tv_tab3 = (TextView) menuView.findViewById(R.id.tv_tab3);
        tv_tab4 = (TextView) menuView.findViewById(R.id.tv_tab4);


        //设置每个子布局的事件监听器
        tv_tab1.setOnClickListener(new myPopWOnclicklister());
        tv_tab2.setOnClickListener(new myPopWOnclicklister());
        tv_tab3.setOnClickListener(new myPopWOnclicklister());
        // tv_tab1 has no case in myPopWOnclicklister, so tapping it only closes the menu.
        tv_tab4.setOnClickListener(new myPopWOnclicklister());
    }


    /**
     * 截屏并打开分享
     */
    private void setShare() {
        // Passes the decor view and the top bar height plus status bar height to
        // Tools.getViewBitmap, saves the bitmap as screen.png under the storage path, and attaches
        // that path only if saving reported success.
        ShareDataBean shareDataBean = new ShareDataBean();
        String path = DeviceUtil.getSDPath() + "/screen.png";
        Boolean isResult = Tools.savePic(Tools.getViewBitmap(getWindow().getDecorView(), topview.getHeight() + DeviceUtil.getStatusBarHeight()), path);
        if (isResult) {
            shareDataBean.setShare_image_path(path);
        }
        // Alerts and match ids are left blank; type "2" is passed as is to ShareActivity.
        shareDataBean.setShare_status_alerts_id("");
        shareDataBean.setShare_status_match_id("");
        shareDataBean.setShare_status_type("2");
        ShareActivity.show(DataModelDetailActivity.this, shareDataBean);
    }



    /**
     * 模型 是否开启策略
     *
     * @param model_infoBean
     */
    private void openMatch(final DataModelDetailBean.Model_infoBean model_infoBean) {
        // Maps the current run flag to the opposite request: "1" sends type 0 to turn it off, any
        // other value sends type 1 to turn it on.
        if (model_infoBean.getRun_flag().equals("1")) {
            //已开启，则关闭
            OpenMatch(0, model_infoBean);

        } else {
            //已关闭，则开启
            OpenMatch(1, model_infoBean);
        }

    }

    /**
     * Posts type, user_id and, when the model has a non-empty id, model_id to the status endpoint;
     * type is 1 to start the model and 0 to stop it.
     */
    private void OpenMatch(final int type, final DataModelDetailBean.Model_infoBean b) {
        JSONObject requestJsonobj = new JSONObject();
        try {
            requestJsonobj.put("type", type);
            if (!TextUtils.isEmpty(b.getId())) {
                requestJsonobj.put("model_id", b.getId());
            }
            requestJsonobj.put("user_id", PersonSharePreference.getUserLogInId());
        } catch (Exception e) {
            e.printStackTrace();
        }
        VolleyTask task = new VolleyTask(DataModelDetailActivity.this, AppIntefaceUrlConfig.BIGDATA2_MODELSTATUS);
        task.initPOST(requestJsonobj, true, new DataTaskListener() {
            @Override
            public void success(String result) {
                try {
                    ObjectMapper mapper = new ObjectMapper();
                    BaseBean mBaseBean = mapper.readValue(result, BaseBean.class);
                    // Only this reply code counts as success; the local run_flag is then updated
                    // to match, so the next menu tap sends the opposite type without reloading.
                    // Any other code shows a failure tip and leaves run_flag unchanged.
                    if (mBaseBean.getMsg_code().equals("9004")) {
                        //开启 与关闭 成功
                        if (type == 1) {
                            Tips.showTips(DataModelDetailActivity.this, "已开启");
                            b.setRun_flag("1");
                        } else {
                            Tips.showTips(DataModelDetailActivity.this, "已关闭");
                            b.setRun_flag("0");
                        }

                    } else {
                        if (type == 1) {
                            Tips.showTips(DataModelDetailActivity.this, "开启失败");
                        } else {
                            Tips.showTips(DataModelDetailActivity.this, "关闭失败");
                        }

                    }

                } catch (Exception e) {
                    // Parse errors are only logged; no tip is shown.
                    e.printStackTrace();
                }

            }

            @Override
            public void fail(VolleyTaskError errorMsg) {
                errorMsg.printStackTrace();
                Tips.showTips(DataModelDetailActivity.this, errorMsg.getMessage());
            }
        });


    }

    /**
     * Requests the model detail without a page number, so the reply replaces the match list
     * instead of extending it; both callers set pageNO to 1 first.
     */
    public void getData() {
        Tips.showWaitingTips(this);
        JSONObject argJO = new JSONObject();
        try {
            argJO.put("user_id", PersonSharePreference.getUserLogInId());
            argJO.put("model_id", model_id);
        } catch (Exception e) {
            e.printStackTrace();
        }
        VolleyTask task = new VolleyTask(this, AppIntefaceUrlConfig.BIGDATA2_MODEDETAIL);
        task.initPOST(argJO, true, new DataTaskListener() {
            @Override
            public void success(String result) {
                try {
                    ObjectMapper objectMapper = new ObjectMapper();

                    b_m_bean = objectMapper.readValue(result, DataModelDetailBean.class);

                    Tips.hiddenWaitingTips(DataModelDetailActivity.this);
                    big_listview.onRefreshComplete();


                    // The menu button is made visible only here, for models whose user_id equals
                    // the logged-in id; for other users this reply leaves the button as it was.
                    if (b_m_bean.getData().getModel_info().getUser_id().equals(PersonSharePreference.getUserLogInId())) {
                        topview.getRightTextView().setVisibility(View.VISIBLE);
                        topview.setRightTextImg("  ", R.drawable.gengduo);
                        isMymodel = true;
                    }

                    // An empty first page shows a one-row blank placeholder and stops paging until
                    // the next pull-down or resume re-enables it.
                    if (b_m_bean.getData().getMatch_info().size() < 1 && pageNO == 1) {
                        String[] str = { "" };
                        ArrayAdapter<String> stringArrayAdapter = new ArrayAdapter<String>(DataModelDetailActivity.this, android.R.layout.simple_expandable_list_item_1, str);
                        big_listview.setAdapter(stringArrayAdapter);
                        isCanLoading = false;
                    } else {

                        if (b_m_bean.getData().getMatch_info().size() < 1 && pageNO != 1) {
                            Tips.showTips(DataModelDetailActivity.this, R.string.common_nomore_data);
                            big_listview.onRefreshComplete();
                            isCanLoading = false;
                        }
                        // Clearing before addAll keeps a reload from duplicating rows; setAdapter
                        // afterwards puts matchAdapter back in case a placeholder was bound.
                        match_infoBeans.clear();
                        match_infoBeans.addAll(b_m_bean.getData().getMatch_info());
                        matchAdapter.setList(match_infoBeans);
                        big_listview.setAdapter(matchAdapter);

                    }

                    // The header is filled on both branches, from the whole reply.
                    detailHeadView.setData(DataModelDetailActivity.this, b_m_bean);


                } catch (Exception e) {
                    e.printStackTrace();
                    Tips.hiddenWaitingTips(DataModelDetailActivity.this);
                    big_listview.onRefreshComplete();


                }
            }

            @Override
            public void fail(VolleyTaskError errorMsg) {
                errorMsg.printStackTrace();
                Tips.hiddenWaitingTips(DataModelDetailActivity.this);
                big_listview.onRefreshComplete();

                Tips.showTips(DataModelDetailActivity.this, errorMsg.getMessage());
            }
        });
    }

    /**
     * Posts user_id, model_id and the current pageNO to the page endpoint and appends the returned
     * matches to the rows from getData.
     */
    public void getData2(String upDown) {
        Tips.showWaitingTips(this);
        JSONObject argJO = new JSONObject();
        try {
            argJO.put("user_id", PersonSharePreference.getUserLogInId());
            argJO.put("model_id", model_id);
            argJO.put("page", pageNO);
        } catch (Exception e) {
            e.printStackTrace();
        }
        VolleyTask task = new VolleyTask(this, AppIntefaceUrlConfig.BIGDATA2_MODEL_SELECT);
        task.initPOST(argJO, true, new DataTaskListener() {
            @Override
            public void success(String result) {
                try {
                    ObjectMapper objectMapper = new ObjectMapper();
                    DataModelDetailBean model_detailBean = objectMapper.readValue(result, DataModelDetailBean.class);
                    Tips.hiddenWaitingTips(DataModelDetailActivity.this);
                    big_listview.onRefreshComplete();


                    // An empty later page stops paging; the rows already shown stay.
                    if (model_detailBean.getData().getMatch_info().size() < 1 && pageNO != 1) {
                        Tips.showTips(DataModelDetailActivity.this, R.string.common_nomore_data);
                        big_listview.onRefreshComplete();
                        isCanLoading = false;
                    }

                    // The whole accumulated list is passed to the adapter each time, not just the
                    // new page.
                    match_infoBeans.addAll(model_detailBean.getData().getMatch_info());
                    matchAdapter.setList(match_infoBeans);

                } catch (Exception e) {
                    e.printStackTrace();
                    Tips.hiddenWaitingTips(DataModelDetailActivity.this);
                    big_listview.onRefreshComplete();


                }
            }

            @Override
            public void fail(VolleyTaskError errorMsg) {
                errorMsg.printStackTrace();
                // Undoes the pull-up increment, e.g. a failed page 3 sets pageNO back to 2; when
                // paging had stopped no increment was made, so none is undone.
                if (isCanLoading) {
                    pageNO -= 1;
                }
                Tips.hiddenWaitingTips(DataModelDetailActivity.this);
                big_listview.onRefreshComplete();

                Tips.showTips(DataModelDetailActivity.this, errorMsg.getMessage());
            }
        });
    }


    @Override
    public void onClick(View view) {
        view.getId();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume refreshes header and list after returning from a screen opened
        // by the menu, and restarts paging at page 1.
        pageNO = 1;
        isCanLoading = true;
        getData();
    }

    private class myPopWOnclicklister implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // tab2 and tab3 open DataStingModelActivity and DataStingUpdate_ModelActivity for
            // model_id; tab4 toggles the run state of the model_info from the last getData reply.
            switch (v.getId()) {

                case R.id.tv_tab2:
                    DataStingModelActivity.show(DataModelDetailActivity.this,model_id);
                    break;
                case R.id.tv_tab3:
                    DataStingUpdate_ModelActivity.show(DataModelDetailActivity.this,model_id);
                    break;
                case R.id.tv_tab4:
                    openMatch(b_m_bean.getData().getModel_info());
                    break;

            }
            // Every menu tap, matched or not, closes the popup and marks it closed.
            mypopupWindow.dismiss();
            ishowdel = true;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // mypopupWindow is created in setupViews, so afterwards any touch that reaches the
        // activity closes the popup and is consumed, even when the popup was already hidden.
        if (mypopupWindow != null) {
            mypopupWindow.dismiss();
            ishowdel = true;
            return true;
        }

        return super.onTouchEvent(event);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Only the first back event is handled here; held-key repeats fall through to the default
        // handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
            if (mypopupWindow != null && mypopupWindow.isShowing()) {
                mypopupWindow.dismiss();
                ishowdel = true;
                return true;
            } else {

                // With the popup closed, a back press first hides a soft keyboard flagged visible
                // in the window's soft input mode; only otherwise does it reach the default back
                // handling.
                WindowManager.LayoutParams params = getWindow().getAttributes();

                //根据softInputMode的值，判断输入法区域是否显示
                if (params.softInputMode == WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE) {

                    //当输入法区域显示时，调用此方法，隐藏输入法区域
                    getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

                    params.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN;
                    return true;
                }
            }


        }

        return super.onKeyDown(keyCode, event);

    }


}
