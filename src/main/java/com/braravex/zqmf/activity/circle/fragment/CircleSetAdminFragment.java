/*
 * Lists the members of one station, given by the station_id argument, and lets a manager or
 * station head promote, demote or remove them. getData pages through the members, appends each
 * page to beans, gives the adapter a permission flag of 1 or 0, and while flag is false posts the
 * station with the caller's role flags on EventBus. Messages reaching handler go to handlerLogic,
 * which reads what as the row index, arg1 as the action code and obj as the tapped view, stores
 * that row in bean and toggles the popup menu. Menu picks pass a login check in onlayoutClick and
 * reach menuClick, which toggles the admin role via setAdmin or, after confirmation, removes the
 * member via userManageTask, both acting on bean.
 */
package com.braravex.zqmf.activity.circle.fragment;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.LoginActivity;
import com.braravex.zqmf.activity.circle.CircleSearchPerActivity;
import com.braravex.zqmf.activity.circle.adapter.CircleManageSAAdapter;
import com.braravex.zqmf.activity.circle.bean.StationUserBean;
import com.braravex.zqmf.bean.BaseBean;
import com.braravex.zqmf.branch.task.DataTaskListener;
import com.braravex.zqmf.branch.task.Tips;
import com.braravex.zqmf.branch.task.VolleyTask;
import com.braravex.zqmf.branch.task.VolleyTaskError;
import com.braravex.zqmf.branch.util.Logger;
import com.braravex.zqmf.branch.util.PersonSharePreference;
import com.braravex.zqmf.config.AppIntefaceUrlConfig;
import com.braravex.zqmf.views.LoadingView;
import com.braravex.zqmf.views.MyCirclemanageView;
import com.tool.myview.pullrefresh.PullToRefreshBase;
import com.tool.myview.pullrefresh.PullToRefreshListView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 设为管理员
 *
 */
public class CircleSetAdminFragment extends Fragment implements View.OnClickListener,
        MyCirclemanageView.mylayoutClick {
    private PullToRefreshListView lv_alerts_circle_set;
    private View view;
    private CircleManageSAAdapter setAdminAdapter;
    private LoadingView loadingview;
    /**
     * Same list instance the adapter was built with; pages are appended here, and removals show
     * after notifyDataSetChanged.
     */
    private List<StationUserBean.Data> beans = new ArrayList<StationUserBean.Data>();
    /**
     * Next page to request; getData advances it after every parsed response, including one without
     * member data.
     */
    private int pageNo = 1;
    private int station_id = 0;
    /**
     * In getData, false lets a successful load post the station on EventBus and true suppresses
     * it; onEvent sets it to true, and setAdmin also overwrites it with the result of its request.
     */
    private boolean flag = false;
    /**
     * Last parsed response; userManageTask takes the station id from it.
     */
    private StationUserBean dataBean;
    private TextView tv_circle_audit_count, tv_circle_audit_intro;
    private ImageView iv_circle_audit_find;
    /**
     * Member the last row action pointed at; menuClick, setAdmin and userManageTask all act on it.
     */
    private StationUserBean.Data bean = new StationUserBean.Data();
    private ListView listView;
    /**
     * Created only when a load finds the caller is a manager or station head.
     */
    private MyCirclemanageView myManageWindowMenu;//这个是设为管理员或取消管理员

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so String events reach onEvent between
        // the two.
        EventBus.getDefault().register(this);
    }

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(final Message msg) {
            // When logged out, the login screen is shown and, after a successful login, the same
            // message is handled again on the UI thread.
            if (!PersonSharePreference.isLogInState(getActivity())) {
                LoginActivity.show(getActivity(), new LoginActivity.LoginCallback() {
                    @Override
                    public void success() {
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                handlerLogic(msg);
                            }
                        });
                    }

                    @Override
                    public void onFail() {

                    }
                });
            }
            handlerLogic(msg);
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.alerts_circle_set_admin_fragment, null);
        // getArguments() must be non-null; a missing station_id key falls back to 0.
        station_id = getArguments().getInt("station_id", 0);
        initView(view);
        // Resetting flag lets the first load of a new view post the station again.
        flag = false;
        getData(true);
        return view;
    }

    private void initView(View view) {
        lv_alerts_circle_set = (PullToRefreshListView) view.findViewById(R.id.lv_alerts_circle_set_admin);
        listView = lv_alerts_circle_set.getRefreshableView();
        lv_alerts_circle_set.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                beans.clear();
                pageNo = 1;
                getData(false);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                getData(false);
            }
        });
        // handler is passed to the adapter; messages that reach it are handled in handlerLogic.
        setAdminAdapter = new CircleManageSAAdapter(beans, getActivity(), handler);
        lv_alerts_circle_set.setAdapter(setAdminAdapter);
        loadingview = (LoadingView) view.findViewById(R.id.loadingview);
        // Tapping the loading view retries with it visible, keeping the current pageNo.
        loadingview.setOnClick(new LoadingView.LoadingClickListener() {
            @Override
            public void onClick(android.view.View view) {
                getData(true);
            }
        });
        tv_circle_audit_count = (TextView) view.findViewById(R.id.tv_circle_audit_count);
        iv_circle_audit_find = (ImageView) view.findViewById(R.id.iv_circle_audit_find);
        iv_circle_audit_find.setOnClickListener(this);
        tv_circle_audit_intro = (TextView) view.findViewById(R.id.tv_circle_audit_intro);
    }

    public void onEvent(String msg) { //当页面返回重新获取数据和事件的接受
        // Marks the reload as event-driven so the station is not posted on EventBus again, then
        // restarts from page 1.
        if (msg != null) {
            flag = true;
            pageNo = 1;
            beans.clear();
            getData(false);
        }
    }

    /**
     * 获取网络数据
     */
    private void getData(boolean b) {

        JSONObject obj = new JSONObject();
        try {
            obj.put("user_id", PersonSharePreference.getUserLogInId());
            obj.put("page", pageNo);
            obj.put("station_id", station_id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (b) {
            loadingview.setVisibility(View.VISIBLE);
        }
        new VolleyTask(getActivity(), AppIntefaceUrlConfig.CIRCLE_ONE_STATION_USER).initPOST(obj, false, new DataTaskListener() {

            @Override
            public void success(String content) {
                Logger.i("-------content----->" + content + "----flag--->" + flag);
                // Hidden as soon as any response arrives; shown again only when parsing yields
                // null.
                loadingview.setVisibility(View.GONE);
                ObjectMapper mapper = new ObjectMapper();
                try {
                    dataBean = mapper.readValue(content, StationUserBean.class);
                    if (dataBean != null) {
                        // The header count uses the server's num, not the number of rows loaded so
                        // far.
                        tv_circle_audit_count.setText("情报站成员(" + dataBean.getNum() + ")");
                        if (dataBean.getData() != null) {
                            /**
                             * 判断是普通用户还是站长身份
                             */
                            beans.addAll(dataBean.getData());
                            // Checked on every page: with either role a new popup menu replaces
                            // the previous one and the adapter gets 1, otherwise it gets 0.
                            if (dataBean.getIs_mgr_user() == 1 || dataBean.getIs_station_head() == 1) {//管理员或者站长
                                myManageWindowMenu = new MyCirclemanageView(getActivity());
                                myManageWindowMenu.setmLayoutClick(CircleSetAdminFragment.this);
                                setAdminAdapter.setList(beans, 1);    //1有权限
                            } else {
                                setAdminAdapter.setList(beans, 0);    //0无权限
                            }
                        }
                        // Posted only while flag is false; the role flags are copied onto the
                        // station first so the posted object carries them.
                        if (!flag && dataBean.getStation() != null) {

                            StationUserBean.Station station = dataBean.getStation();
                            station.setIs_mgr_user(dataBean.getIs_mgr_user());
                            station.setIs_station_head(dataBean.getIs_station_head());
                            EventBus.getDefault().post(station);

                        }
                    } else {
                        loadingview.setVisibility(View.VISIBLE);
                        loadingview.showNoData();
                    }
                    // Advanced whenever the body parses, even with no member data, so the next
                    // pull-up asks for the following page.
                    pageNo++;

                } catch (Exception e) {
                    e.printStackTrace();
                    // A parse failure shows the no-data view but leaves pageNo unchanged.
                    loadingview.showNoData();
                } finally {
                    lv_alerts_circle_set.onRefreshComplete();
                }
            }

            @Override
            public void fail(VolleyTaskError e) {
                // A failed request shows the no-data view, the same as an empty result.
                loadingview.showNoData();
                lv_alerts_circle_set.onRefreshComplete();
            }
        });
    }


    private void handlerLogic(Message msg) {//接受listview对应的item信息
        // Saves the row so the later menu action knows which member it targets; beans.get throws
        // if what is outside the current list.
        bean = beans.get(msg.what);
        switch (msg.arg1) {
            // Code 88 toggles the popup at the tapped view; other codes only redraw the list.
            case 88:    //管理
                View anchor = (View) msg.obj;//获取当前点击的view
                if (myManageWindowMenu.isShowing()) {
                    myManageWindowMenu.dismiss();
                } else {
                    myManageWindowMenu.show(anchor);
                }
                // The label follows the member's type: 1 offers promotion and 3 offers demotion;
                // other types keep the previous label.
                if (bean.getUser_type().equals("1")) {  //普通用户可设为管理员
                    myManageWindowMenu.getTv_guanli().setText("设为管理员");
                } else if (bean.getUser_type().equals("3")) {
                    myManageWindowMenu.getTv_guanli().setText("取消管理员");
                }
                break;
        }
        setAdminAdapter.notifyDataSetChanged();
    }

    @Override
    public void onlayoutClick(final int v_id) {
        // Same login gate as the handler: a logged-out caller's click runs only after a successful
        // login, and a failed login drops it.
        if (!PersonSharePreference.isLogInState(getActivity())) {
            LoginActivity.show(getActivity(), new LoginActivity.LoginCallback() {
                @Override
                public void success() {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            menuClick(v_id);
                        }
                    });
                }

                @Override
                public void onFail() {

                }
            });
        } else {
            menuClick(v_id);
        }

    }

    public void menuClick(int v_id) {
        switch (v_id) {
            case R.id.ll_guanli:
                setAdmin(bean.getId(), bean.getUser_type(), bean);
                break;
            case R.id.ll_ti:
                // Removal asks for confirmation; only the positive button sends the request.
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                builder.setTitle("提示");
                builder.setMessage("您确定要踢掉他吗？");
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        userManageTask();
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).show();
                break;
            default:
                break;
        }
    }


    private boolean setAdmin(String id, final String type, final StationUserBean.Data user) {
        flag = false;
        JSONObject obj = new JSONObject();
        try {
            obj.put("id", id);
            // Maps member type to request type: 1 sends 1 to promote, 3 sends 2 to demote, 2 stops
            // with a tip and sends nothing, and any other type sends only the id.
            if (type.equals("1")) {
                obj.put("type", 1);
            } else if (type.equals("3")) {
                obj.put("type", 2);
            } else if (type.equals("2")) {
                Tips.showTips(getActivity(), "我是本站站长，不需要设置");
                return flag;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        new VolleyTask(getActivity(), AppIntefaceUrlConfig.CIRCLE_STATION_SET_ADMIN).initPOST(obj, true, new DataTaskListener() {
            @Override
            @SuppressLint("NewApi")
            public void success(String content) {
                Logger.i("-------content----->" + content);
                ObjectMapper mapper = new ObjectMapper();
                BaseBean bean = null;
                try {
                    bean = mapper.readValue(content, BaseBean.class);
                    // msg_code 9004 counts as success; the local member's type is then flipped so
                    // the next menu label matches, e.g. a type 1 member becomes 3 and is next
                    // offered demotion.
                    if (bean.getMsg_code().equals("9004")) {
                        // 1,普通用户 2,站长 3 管理员
                        if (type.equals("1")) {
                            Tips.showTips(getActivity(), "设置管理员成功");
                            user.setUser_type("3");
                        } else if (type.equals("3")) {
                            Tips.showTips(getActivity(), "取消管理员成功");
                            user.setUser_type("1");
                        }
                        myManageWindowMenu.dismiss();
                        flag = true;
                    } else {
                        Tips.showTips(getActivity(), bean.getMsg());
                    }
                } catch (Exception e) {
                    flag = false;
                    e.printStackTrace();
                    // bean is non-null here only when parsing worked and a later step threw, so
                    // the server's message is shown then.
                    if (bean != null) {
                        Tips.showTips(getActivity(), bean.getMsg());
                    }
                }
            }

            @Override
            public void fail(VolleyTaskError e) {
                flag = false;
                e.printStackTrace();
            }
        });
        // Returns flag as read right after queuing the request; the listener updates it only when
        // the response arrives.
        Logger.i("-----flag---->");
        return flag;
    }

    private void userManageTask() { //移出
        // The waiting tip is hidden on every outcome below: success, parse failure or network
        // failure.
        Tips.showWaitingTips(getActivity());
        JSONObject obj = new JSONObject();
        try {
            // The body carries the member's user id, the station id from the last load, stauts set
            // to 3, and the caller's id under mamage_id.
            obj.put("user_id", bean.getUser().getId());//被管理员用户
            obj.put("station_id", dataBean.getStation().getId());
            obj.put("stauts", 3);
            obj.put("mamage_id", PersonSharePreference.getUserLogInId());
        } catch (Exception e) {
            e.printStackTrace();
        }
        new VolleyTask(getActivity(), AppIntefaceUrlConfig.CIRCLE_USERMANAGE).initPOST(obj, true, new DataTaskListener() {
            @Override
            public void success(String content) {
                try {
                    // Success means the body parses as a JSON object; its contents are not read,
                    // and a non-JSON body shows the failure tip.
                    JSONObject obj = new JSONObject(content);
                    Tips.showTips(getActivity(), "踢出成功");
                    // The removed user leaves beans and the list is redrawn without them.
                    beans.remove(bean);
                    setAdminAdapter.notifyDataSetChanged();
                } catch (Exception e) {
                    e.printStackTrace();
                    Tips.showTips(getActivity(), "踢出失败");
                }
                Tips.hiddenWaitingTips(getActivity());
            }

            @Override
            public void fail(VolleyTaskError e) {
                Tips.hiddenWaitingTips(getActivity());
                // The network error's message is shown as it is.
                Tips.showTips(getActivity(), e.getMessage());
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_circle_audit_find:
                // Member search opens for the same station id.
                CircleSearchPerActivity.show(getActivity(), station_id);
                break;
            default:
                break;
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

}
