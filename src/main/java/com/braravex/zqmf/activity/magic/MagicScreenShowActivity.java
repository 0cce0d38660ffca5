/*
 * Loads groups of score settings from the server, lists them in the order the user chose before,
 * and lets the user drag groups to reorder them. getConfig posts a request, stores the returned
 * groups in beanList, then calls initData, which builds the ordered list and the int[] order
 * field. The drag callback swaps entries of the same order array, and the confirm button reads it.
 * Confirming saves the order and the keys of modules marked for display to PersonSharePreference.
 * When the user is logged in, it also posts them to the server and, on success, sends a
 * SelMatchEventBean before closing.
 */
package com.braravex.zqmf.activity.magic;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.BasicActivity;
import com.braravex.zqmf.activity.score.bean.EPBasicBean;
import com.braravex.zqmf.activity.score.bean.EPConfigBean;
import com.braravex.zqmf.bean.eventbus.SelMatchEventBean;
import com.braravex.zqmf.branch.task.DataTaskListener;
import com.braravex.zqmf.branch.task.Tips;
import com.braravex.zqmf.branch.task.VolleyTask;
import com.braravex.zqmf.branch.task.VolleyTaskError;
import com.braravex.zqmf.branch.util.Logger;
import com.braravex.zqmf.branch.util.PersonSharePreference;
import com.braravex.zqmf.branch.util.StrUtil;
import com.braravex.zqmf.config.AppIntefaceUrlConfig;
import com.braravex.zqmf.views.CommonTopView2;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class MagicScreenShowActivity extends BasicActivity implements View.OnClickListener {

    private CommonTopView2 topview;
    private RecyclerView recv_view;
    private String match_id;
    private TextView tv_magic_screen;
    private ImageView iv_set_group;
    /**
     * Groups parsed from the config response. This stays null until getConfig succeeds, and
     * confirming returns early while it is null.
     */
    private List<EPConfigBean> beanList;
    private RelativeLayout rl_magic_screen;
    /**
     * Group ids in on-screen order. Entry i is the id of the group shown at adapter position i,
     * and onMove swaps entries as rows are dragged.
     */
    private int[] order = null;

    public static void show(Activity context){
        Intent intent = new Intent(context, MagicScreenShowActivity.class);
        context.startActivity(intent);
    }

    /**
     * The id is read back in setupViews and is only used after a successful server save, to post a
     * SelMatchEventBean.
     */
    public static void show(Activity context, String macthId) {
        Intent intent = new Intent(context, MagicScreenShowActivity.class);
        intent.putExtra("match_id", macthId);
        context.startActivity(intent);
    }

    public static void show(Activity context, EPBasicBean epConfigBean) {
        Intent intent = new Intent(context, MagicScreenShowActivity.class);
        intent.putExtra("config", epConfigBean);
        context.startActivity(intent);
    }

    @Override
    protected void onInitParams(Bundle savedInstanceState) {
    }

    @Override
    protected void setupViews(Bundle savedInstanceState) {
        setContentView(R.layout.magic_screen_show_layout);
        if (getIntent() != null) {
            // This stays null when the screen was opened with show(Activity) alone, and in that
            // case setEventBus posts nothing.
            match_id = getIntent().getStringExtra("match_id");
        }
        initView();
    }

    private void initView() {
        topview = (CommonTopView2) findViewById(R.id.topview);
        topview.getRightTextView().setVisibility(View.VISIBLE);
        topview.setRightTextImg("", R.drawable.confirm_icon);
        topview.getRightTextView().setOnClickListener(this);
        recv_view = (RecyclerView) findViewById(R.id.recv_view);
        topview.setAppTitle("魔方设置");
        tv_magic_screen = (TextView) findViewById(R.id.tv_magic_screen);
        iv_set_group = (ImageView) findViewById(R.id.iv_set_group);
        iv_set_group.setOnClickListener(this);
        rl_magic_screen = (RelativeLayout) findViewById(R.id.rl_magic_screen);
        // The list fills in asynchronously, once the config request returns.
        getConfig();
    }

    /**
     * Picks an order and builds the adapter list from beanList. beanList must already be set,
     * which getConfig does just before calling this. For example, with a saved sort "[3,1,2]" and
     * groups with ids 1, 2 and 3, the rows appear as 3, 1, 2.
     */
    private void initData(EPBasicBean bean) {
        List<EPConfigBean> list = new ArrayList<>();
        if (bean == null) {
            bean = new EPBasicBean();
        }
        // An order sent by the server wins. The saved preference is only parsed when the bean
        // carries no order.
        int[] order = bean.getOrder();
        String strOrder = null;
        try {
            ObjectMapper objectMapper = new ObjectMapper();
            if (order == null) {
                if (StrUtil.isNotEmpty(PersonSharePreference.getSort())) {
                    strOrder = PersonSharePreference.getSort();
                    order = objectMapper.readValue(strOrder, int[].class);
                    Logger.i("----current- strOrder=null-->"+order.length);
                }
            } else {
                Logger.i("----current--->"+order.length);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // fall back to the server's config order when no usable saved order exists
        if (order==null||(beanList != null && order != null && order.length != beanList.size())) {
            // The server sequence of ids is used here. Groups with ids 5, 7 and 9 give [5, 7, 9].
            // A saved order of the wrong length, say 2 ids for 3 groups, is also replaced this
            // way.
            order = new int[beanList.size()];
            for (int i = 0; i < beanList.size(); i++) {
                order[i] = beanList.get(i).getId();
            }
        }

        // The array is kept in the field so that the drag callback and the confirm handler share
        // this same array.
        this.order = order;
        for (int i = 0; i < this.order.length; i++) {
            if (this.order.length == beanList.size()) {
                Logger.i("info", "====" + i + "===order=" + order[i]);
                for (EPConfigBean epConfigBean : beanList) {
                    Logger.i("info", "====" + i + "===epConfigBean=" + epConfigBean.getTitle() + "==list_size=" + list.size());
                    // Each id adds the first group carrying it. An id matching no group adds
                    // nothing, and a repeated id adds its group twice, so the list length can
                    // differ from order.length.
                    if (epConfigBean.getId() == this.order[i]) {
                        Logger.i("info", "==list.add值了11111==" + list.size());
                        list.add(epConfigBean);
                        Logger.i("info", "==list.add值了22222==" + list.size());
                        break;
                    }
                }
            } else {
                Logger.i("info", "=====ADD=" + beanList.get(i).getTitle());
                list.add(beanList.get(i));
            }
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recv_view.setLayoutManager(linearLayoutManager);
        recv_view.setHasFixedSize(true);

        // The adapter is also passed to the callback as its onMoveAndSwipedListener, so drag moves
        // reach both the rows and the order field.
        MagicScreeenAdapter magicScreeenAdapter = new MagicScreeenAdapter(this, list);
        recv_view.setAdapter(magicScreeenAdapter);
        SimpleItemTouchHelperCallback simpleItemTouchHelperCallback = new SimpleItemTouchHelperCallback(magicScreeenAdapter);
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(simpleItemTouchHelperCallback);
        itemTouchHelper.attachToRecyclerView(recv_view);


    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Hides the config_tip banner that getConfig shows.
            case R.id.iv_set_group:
                rl_magic_screen.setVisibility(View.GONE);
                break;
            // This is the top bar's right text, which initView wires to this listener as the
            // confirm action.
            case R.id.tv_topRightText:
                List<String> keyList = new ArrayList<>();
                if (beanList == null) {
                    return;
                }
                // Collects the key of every module whose display equals 1. It walks beanList in
                // the server's group sequence, not in the dragged order.
                for (int i = 0; i < beanList.size(); i++) {
                    List<EPConfigBean.EventPointBasic> modules = beanList.get(i).getModules();
                    if (modules != null) {
                        for (int j = 0; j < modules.size(); j++) {
                            if (modules.get(j).getDisplay() == 1) {
                                keyList.add(modules.get(j).getKey());
                            }
                            Logger.i("-------j--->" + j + "--" + beanList.get(i).getModules().get(j).getDisplay());
                        }
                    }

                }
                // The keys are copied to an array so that Jackson writes them as a JSON array of
                // strings.
                String[] keys = new String[keyList.size()];
                for (int i = 0; i < keyList.size(); i++) {
                    keys[i] = keyList.get(i);
                    Logger.i("---------keys---->" + keys[i]);
                }

                Logger.i("info", "====orders=" + Arrays.toString(order));
                ObjectMapper objectMapper = new ObjectMapper();
                try {
                    // Both values are stored as JSON text. initData later reads getSort back as an
                    // int[]. A serialization error is only logged, and the flow goes on.
                    PersonSharePreference.setSort(objectMapper.writeValueAsString(order));
                    PersonSharePreference.setSortKey(objectMapper.writeValueAsString(keys));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // A logged-out user only gets the local save and the screen closes at once. A
                // logged-in user also has the choice synced to the server.
                if (!PersonSharePreference.isLogInState(this)) {
                    Tips.showTips(this, "设置成功");
                    finish();
                } else {
                    getDataTask(keys);
                }
                break;
        }
    }

    /**
     * Posts a body such as {"order":[3,1,2],"keys":["k1"]}. If building the JSON throws, whatever
     * was added so far is still sent.
     */
    private void getDataTask(String[] keys) {
        Tips.showWaitingTips(this);
        JSONObject jsonObject = new JSONObject();
        ObjectMapper objectMapper = new ObjectMapper();
        try {
            jsonObject.put("order", new JSONArray(objectMapper.writeValueAsString(order)));
            jsonObject.put("keys", new JSONArray(objectMapper.writeValueAsString(keys)));
        } catch (Exception e) {
            e.printStackTrace();
        }
        VolleyTask volleyTask = new VolleyTask(this, AppIntefaceUrlConfig.SCORE_FILTER);
        volleyTask.initPOST(jsonObject, true, new DataTaskListener() {
            @Override
            public void success(String result) {
                try {
                    Tips.hiddenWaitingTips(MagicScreenShowActivity.this);
                    // The event is posted before finish so that listeners can refresh the match
                    // given by match_id.
                    setEventBus();
                    Tips.showTips(MagicScreenShowActivity.this, "设置成功");
                    finish();
                } catch (Exception e) {
                    e.printStackTrace();
                    Tips.hiddenWaitingTips(MagicScreenShowActivity.this);
                }
            }

            @Override
            public void fail(VolleyTaskError e) {
                // On failure the waiting tip is hidden but the screen stays open, so the user can
                // confirm again.
                Tips.hiddenWaitingTips(MagicScreenShowActivity.this);
                e.printStackTrace();
            }
        });

    }

    private void setEventBus() {
        if (!TextUtils.isEmpty(match_id)) {
            EventBus.getDefault().post(new SelMatchEventBean(match_id));
        }
    }

    /**
     * Posts an empty JSON body. A response with no config list leaves the RecyclerView without an
     * adapter.
     */
    private void getConfig() {
        JSONObject jsonObject = new JSONObject();
        ObjectMapper objectMapper = new ObjectMapper();
        VolleyTask volleyTask = new VolleyTask(this, AppIntefaceUrlConfig.SCORE_CONFIG);
        volleyTask.initPOST(jsonObject, new DataTaskListener() {
            @Override
            public void success(String result) {
                try {
                    Tips.hiddenWaitingTips(MagicScreenShowActivity.this);
                    ObjectMapper objectMapper = new ObjectMapper();
                    EPBasicBean epConfigBean = objectMapper.readValue(result, EPBasicBean.class);
                    if (epConfigBean != null && epConfigBean.getConfig() != null) {
                        // The banner appears only when the server sends a non-empty tip. The close
                        // icon hides it again.
                        if (StrUtil.isNotEmpty(epConfigBean.getConfig_tip())) {
                            rl_magic_screen.setVisibility(View.VISIBLE);
                            tv_magic_screen.setText(epConfigBean.getConfig_tip());
                        }
                        // This must be assigned before initData, which reads beanList directly for
                        // ids and titles.
                        beanList = epConfigBean.getConfig();
                        initData(epConfigBean);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Tips.hiddenWaitingTips(MagicScreenShowActivity.this);
                }
            }

            @Override
            public void fail(VolleyTaskError e) {
                Tips.hiddenWaitingTips(MagicScreenShowActivity.this);
                e.printStackTrace();
            }
        });

    }


    @Override
    protected void onResume() {
        super.onResume();
        // Page statistics start here and end in onPause, so each visible period is counted once.
        MobclickAgent.onPageStart(getClass().getSimpleName());
        MobclickAgent.onResume(this);
    }

    /**
     * umeng 页面统计
     */
    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(getClass().getSimpleName());
        MobclickAgent.onPause(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is routed to gobackButtonClick from BasicActivity. Returning false skips
        // the default handling.
        if (keyCode == event.KEYCODE_BACK) {
            gobackButtonClick();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * This is an inner, non-static class so that onMove can rewrite the enclosing activity's order
     * field.
     */
    public class SimpleItemTouchHelperCallback extends ItemTouchHelper.Callback {

        private onMoveAndSwipedListener moveAndSwipedListener;

        public SimpleItemTouchHelperCallback(onMoveAndSwipedListener moveAndSwipedListener) {
            this.moveAndSwipedListener = moveAndSwipedListener;
        }

        @Override
        public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            // A linear list allows vertical dragging only. The swipe flags are 0 in both branches,
            // so ItemTouchHelper starts no swipe.
            if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
                return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
            } else {
                return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, 0);
            }
        }

        @Override
        public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
            // A row may only take the place of a row of the same view type.
            if (viewHolder.getItemViewType() != target.getItemViewType()) {
                return false;
            }
            Logger.i("---------viewholder--->" + viewHolder.getAdapterPosition() + "----target--->" + target.getAdapterPosition());
            moveAndSwipedListener.onItemMove(viewHolder.getAdapterPosition(), target.getAdapterPosition());
            // The swap keeps order aligned with the rows. For a drag past two neighbours,
            // onMove(0,1) then onMove(1,2) turns [3,1,2] into [1,3,2] and then [1,2,3].
            order = setReplaceLocation(order, viewHolder.getAdapterPosition(), target.getAdapterPosition());
            return true;
        }

        @Override
        public void onSwiped(RecyclerView.ViewHolder viewHolder, int i) {
            moveAndSwipedListener.onItemDismiss(viewHolder.getAdapterPosition());
        }

        @Override
        public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
            // When a drag starts, a holder implementing onStateChangedListener is told it was
            // selected.
            if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
                if (viewHolder instanceof onStateChangedListener) {
                    onStateChangedListener itemTouchHelperViewHolder = (onStateChangedListener) viewHolder;
                    itemTouchHelperViewHolder.onItemSelected();
                }
            }
            super.onSelectedChanged(viewHolder, actionState);
        }

        @Override
        public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            super.clearView(recyclerView, viewHolder);
            // When the drag ends, the holder is given onItemClear to undo its selected state.
            if (viewHolder instanceof onStateChangedListener) {
                onStateChangedListener itemTouchHelperViewHolder = (onStateChangedListener) viewHolder;
                itemTouchHelperViewHolder.onItemClear();
            }
        }
    }

    /**
     * Swaps two entries in place and returns the same array. Both positions must lie within data,
     * or an ArrayIndexOutOfBoundsException is thrown.
     */
    private int[] setReplaceLocation(int[] data, int fromPosition, int toPosition) {
        int temp = data[fromPosition];
        data[fromPosition] = data[toPosition];
        data[toPosition] = temp;
        return data;
    }

}
