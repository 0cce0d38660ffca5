/*
 * Lets the user reorder the market home page items by dragging and choose which of them are shown,
 * then saves those choices. Setup fetches the item list and an optional id order from the server
 * in getConfig. initData then falls back to the ids stored in preferences, or to the server's item
 * order, and getSortList arranges the items by the order array before the list is bound with drag
 * support. Every drag swaps two ids in the shared order array. Confirm stores order and the keys
 * of displayed items, uploads them when logged in, and on success, or at once when logged out,
 * posts a MarketSortEventBean and closes.
 */
package com.braravex.zqmf.activity.market;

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

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.BasicActivity;
import com.braravex.zqmf.activity.magic.onMoveAndSwipedListener;
import com.braravex.zqmf.activity.magic.onStateChangedListener;
import com.braravex.zqmf.activity.score.bean.EPConfigBean;
import com.braravex.zqmf.bean.eventbus.MarketSortEventBean;
import com.braravex.zqmf.branch.task.DataTaskListener;
import com.braravex.zqmf.branch.task.Tips;
import com.braravex.zqmf.branch.task.VolleyTask;
import com.braravex.zqmf.branch.task.VolleyTaskError;
import com.braravex.zqmf.branch.util.Logger;
import com.braravex.zqmf.branch.util.PersonSharePreference;
import com.braravex.zqmf.config.AppIntefaceUrlConfig;
import com.braravex.zqmf.views.CommonTopView2;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class MarketScreenShowActivity extends BasicActivity implements View.OnClickListener{
    
    private CommonTopView2 topview;
    private RecyclerView recv_view;
    private RelativeLayout rl_magic_screen;
    private TextView tv_magic_screen;
    private ImageView iv_set_group;
    /**
     * Item ids in display order, null until the server or preferences supply one. Drags rewrite it
     * in place and confirm saves it under market_sort.
     */
    private int[] order = null;
    /**
     * Keys of the items marked for display, rebuilt from the display flags on confirm and saved
     * under market_sort_key.
     */
    String[] order_key = null;
    
    /**
     * No extras are passed, so all state comes from the server and from preferences.
     */
    public static void show(Activity mActivity){
        mActivity.startActivity(new Intent(mActivity,MarketScreenShowActivity.class));
    }
    
    @Override
    protected void setupViews(Bundle savedInstanceState) {
        setContentView(R.layout.market_screen_show_layout);
        getIntent();
        initView();
        
    }
    
    /**
     * 初始化view
     */
    private void initView() {
        topview = (CommonTopView2) findViewById(R.id.topview);
        topview.getRightTextView().setVisibility(View.VISIBLE);
        topview.setRightTextImg("", R.drawable.confirm_icon);
        topview.getRightTextView().setOnClickListener(this);
        recv_view = (RecyclerView) findViewById(R.id.recv_view);
        topview.setAppTitle("市场首页设置");
        
        tv_magic_screen = (TextView) findViewById(R.id.tv_magic_screen);
        iv_set_group = (ImageView) findViewById(R.id.iv_set_group);
        iv_set_group.setOnClickListener(this);
        rl_magic_screen = (RelativeLayout) findViewById(R.id.rl_magic_screen);
        
        // Loading starts here; the list stays unbound until the config request succeeds with at
        // least one item.
        getConfig();
    }
    
    @SuppressWarnings("unchecked")
    private void initData(List<EPConfigBean.EventPointBasic> pointBasics) {
        try {
            // Preferences are read only when getConfig left order empty, so a server order takes
            // precedence over the stored one.
            if (order == null || order.length<=0) {
                String order_str = PersonSharePreference.getStringMes("market_sort");
                String sort_key = PersonSharePreference.getStringMes("market_sort_key");
                if (!TextUtils.isEmpty(order_str)) {
                    order = mapper.readValue(order_str, int[].class);
                }
                if (!TextUtils.isEmpty(sort_key)) {
                    order_key = mapper.readValue(sort_key, String[].class);
                }
                // With no order anywhere, the ids follow the config order: items with ids 4, 7, 2
                // give order [4, 7, 2].
                if (order==null || order.length <= 0) {
                    order = new int[pointBasics.size()];
                    for (int i = 0; i<pointBasics.size(); i++) {
                        order[i] = pointBasics.get(i).getId();
                    }
                }
            }
            getSortList(pointBasics);
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
            recv_view.setLayoutManager(mLayoutManager);
            recv_view.setHasFixedSize(true);
            // this.pointBasics is the sorted field filled by getSortList, not the unsorted
            // parameter of the same name; the adapter, the drag code and the confirm handler all
            // share that list.
            MarketScreeenAdapter mMarketAdapter = new MarketScreeenAdapter(this,this.pointBasics);
            recv_view.setAdapter(mMarketAdapter);
            
            SimpleItemTouchHelperCallback mSimpleItemTouchHelperCallback = new SimpleItemTouchHelperCallback(mMarketAdapter);
            ItemTouchHelper mItemTouchHelper = new ItemTouchHelper(mSimpleItemTouchHelperCallback);
            mItemTouchHelper.attachToRecyclerView(recv_view);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
    
    /**
     * Items in the sequence of the order array; read by the adapter, the confirm handler and
     * setReplaceLocation.
     */
    List<EPConfigBean.EventPointBasic> pointBasics;
    private void getSortList(List<EPConfigBean.EventPointBasic> mEventPointBasics){
        try {
            // Clearing instead of reallocating keeps the same list object on later calls.
            if (pointBasics == null) {
                pointBasics = new ArrayList<EPConfigBean.EventPointBasic>();
            }else {
                pointBasics.clear();
            }
            // Items are picked by walking order, so ids with no config item are skipped and config
            // items whose id is absent from order are left out. Example: order [3, 9, 1] with
            // config ids 1 and 3 gives items 3, 1.
            for (int i = 0; i < order.length; i++) {
                int order_id = order[i];
                for (int j = 0; j < mEventPointBasics.size(); j++) {
                    if (order_id == mEventPointBasics.get(j).getId()) {
                        pointBasics.add(mEventPointBasics.get(j));
                        break;
                    }
                }
            }
            
            // Logged-out users get display flags from the stored key list; logged-in users keep
            // the flags that came in the server config.
            if (!PersonSharePreference.isLogInState(this)) {
                String sort_key = PersonSharePreference.getStringMes("market_sort_key");
                Logger.i("info", "======sort_key="+sort_key);
                if (!TextUtils.isEmpty(sort_key)) {
                    String[] mKey =  mapper.readValue(sort_key, String[].class);
                    for (int i = 0; i < pointBasics.size(); i++) {
                        // mKey is null when the stored text is the JSON null, and then every item
                        // is shown.
                        if (mKey == null) {
                            pointBasics.get(i).setDisplay(1);
                        }else if(mKey.length != 0){
                            // Each mismatch sets 0, and a match sets 1 and stops, so an item ends
                            // visible only if its key appears in the list.
                            for (int j = 0; j < mKey.length; j++) {
                                if (mKey[j].equals(pointBasics.get(i).getKey())) {
                                    pointBasics.get(i).setDisplay(1);
                                    break;
                                }else {
                                    pointBasics.get(i).setDisplay(0);
                                }
                            }
                        }else {
                            // An empty key array hides every item.
                            pointBasics.get(i).setDisplay(0);
                        } 
                    }
                }
            }
            
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.tv_topRightText:
            // With nothing loaded, confirm just closes without saving.
            if (pointBasics == null || pointBasics.size() <= 0) {
               finish();
               return;
            }
            // Only items flagged 1 contribute their keys, in the current list order.
            List<Object> list = new ArrayList<Object>();
            for (int i = 0; i < pointBasics.size(); i++) {
                if (1 == pointBasics.get(i).getDisplay()) {
                    list.add(pointBasics.get(i).getKey());
                }
                Logger.i("---------keys---->"+pointBasics.get(i).getKey()+";display="+pointBasics.get(i).getDisplay());
            }
            order_key = list.toArray(new String[list.size()]);
            Logger.i("-------------order_key.length>"+order_key.length);
            try {
                // Both values are stored before any upload, so a failed upload still leaves the
                // local preferences changed.
                PersonSharePreference.setStringMes("market_sort",mapper.writeValueAsString(order));
                PersonSharePreference.setStringMes("market_sort_key",mapper.writeValueAsString(order_key));
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Logged-in users wait for the server to accept the upload; logged-out users are done
            // once the preferences are written.
            if (PersonSharePreference.isLogInState(this)) {
                getDataTask();
            }else {
                Tips.showTips(this, "设置成功");
                EventBus.getDefault().post(new MarketSortEventBean(""));
                finish();
            }
            break;
        case R.id.iv_set_group:
            rl_magic_screen.setVisibility(View.GONE);
            break;
        default:
            break;
        }
    }
    
    /**
     * 上传数据，设置首页排序
     */
    private void getDataTask(){
        // The waiting tip is hidden in both callbacks, whatever the outcome.
        Tips.showWaitingTips(this);
        JSONObject param = new JSONObject();
        try {
            // Jackson turns the arrays into JSON text, which is reparsed as JSONArray so they nest
            // as arrays in the body. If this throws, the request is still sent without the fields
            // not yet added.
            param.put("order", new JSONArray(mapper.writeValueAsString(order)));
            param.put("keys", new JSONArray(mapper.writeValueAsString(order_key)));
        } catch (Exception e) {
            e.printStackTrace();
        }
        new VolleyTask(this,AppIntefaceUrlConfig.MYMARKET_FILTER).initPOST(param,true, new DataTaskListener() {
            @Override
            public void success(String result) {
                try {
                    Tips.showTips(MarketScreenShowActivity.this, "设置成功");
                    // The activity finishes before the event is posted, and the finally still
                    // hides the waiting tip.
                    MarketScreenShowActivity.this.finish();
                    EventBus.getDefault().post(new MarketSortEventBean(""));
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    Tips.hiddenWaitingTips(MarketScreenShowActivity.this);
                }
            }
            @Override
            public void fail(VolleyTaskError error) {
                // On failure the screen stays open with the edited order, so the user can confirm
                // again.
                Tips.hiddenWaitingTips(MarketScreenShowActivity.this);
                error.printStackTrace();
            }
        });
    }

    /**
     * Bridges ItemTouchHelper to the adapter through onMoveAndSwipedListener and keeps order in
     * step with each drag.
     */
    public class SimpleItemTouchHelperCallback extends ItemTouchHelper.Callback {
        private onMoveAndSwipedListener moveAndSwipedListener;
        public SimpleItemTouchHelperCallback(onMoveAndSwipedListener moveAndSwipedListener) {
            this.moveAndSwipedListener = moveAndSwipedListener;
        }
        
        /*
         * 定义拖拽的样式：上下移动
         */
        @Override
        public int getMovementFlags(RecyclerView recyclerView,RecyclerView.ViewHolder viewHolder) {
            // initData always sets a LinearLayoutManager, so items move only up or down. The swipe
            // flags are 0, so swiping is off.
            if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
                return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
            }
            return makeMovementFlags((ItemTouchHelper.UP| ItemTouchHelper.DOWN| ItemTouchHelper.LEFT| ItemTouchHelper.RIGHT), 0);
        }

        @Override
        public boolean onMove(RecyclerView recyclerView,
                RecyclerView.ViewHolder srcViewHolder,
                RecyclerView.ViewHolder targetViewHolder) {
            // Moves between different view types are refused, leaving both the adapter and order
            // unchanged.
            if (srcViewHolder.getItemViewType() != targetViewHolder.getItemViewType()) {
                return false;
            }
            Logger.i("---------viewholder--->"+srcViewHolder.getAdapterPosition()+"----target--->"+targetViewHolder.getAdapterPosition());
            // The adapter is told first, then the ids at the same two positions are swapped in
            // order. Because a swap is symmetric, the result is the same whichever item the list
            // now holds at each position.
            moveAndSwipedListener.onItemMove(srcViewHolder.getAdapterPosition(),targetViewHolder.getAdapterPosition());
            order = setReplaceLocation(srcViewHolder.getAdapterPosition(), targetViewHolder.getAdapterPosition());
            return true;
        }

        @Override
        public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
            // Not reached by gestures while the swipe flags are 0.
            moveAndSwipedListener.onItemDismiss(viewHolder.getAdapterPosition());
        }
        
        @Override
        public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
            // We only want the active item
            if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
                // Only holders that implement onStateChangedListener get selection feedback when a
                // drag starts.
                if (viewHolder instanceof onStateChangedListener) {
                    onStateChangedListener itemViewHolder = (onStateChangedListener) viewHolder;
                    itemViewHolder.onItemSelected();
                }
            }
            super.onSelectedChanged(viewHolder, actionState);
        }

        @Override
        public void clearView(RecyclerView recyclerView,RecyclerView.ViewHolder viewHolder) {
            super.clearView(recyclerView, viewHolder);

            // Runs when the interaction ends, after super has restored the view, so the holder can
            // drop its selected look.
            if (viewHolder instanceof onStateChangedListener) {
                onStateChangedListener itemViewHolder = (onStateChangedListener) viewHolder;
                itemViewHolder.onItemClear();
            }
        }
    }
    
    /**
     * 替换位置
     */
    private int[] setReplaceLocation(int srcPosition,int tagePosition){
        // List positions differ from order indices when order holds ids with no config item, so
        // each position is mapped to its id and then to that id's index. Example: order [5, 9, 8]
        // with items 5, 8; moving position 1 to 0 swaps indices 2 and 0, giving [8, 9, 5].
        int srcIndex = indexOfOrder(pointBasics.get(srcPosition).getId());
        int tageIndex = indexOfOrder(pointBasics.get(tagePosition).getId());
        int mTagePosition = order[tageIndex];
        int mSrcPosition = order[srcIndex];
        order[srcIndex] = mTagePosition;
        order[tageIndex] = mSrcPosition;
        // The array is changed in place and also returned, so the assignment in onMove keeps the
        // same array.
        return order;
    }
    
    /**
     * Every item in pointBasics came from an id in order, so a lookup for one of them finds it.
     * With repeated ids the first index wins, and -1 means the id is absent.
     */
    private int indexOfOrder(int id){
        for (int i = 0; i < order.length; i++) {
            if (order[i] == id) {
                return i;
            }
        }
        return -1;
    }
    
    private void getConfig() {
        Tips.showWaitingTips(this);
        JSONObject param = new JSONObject();
        // The request body is an empty JSON object.
        new VolleyTask(this,AppIntefaceUrlConfig.MYMARKET_COFIG).initPOST(param, new DataTaskListener() {
            @Override
            public void success(String result) {
                try {
                    // A local ObjectMapper is used here, separate from the mapper used in initData
                    // and getSortList.
                    ObjectMapper mapper = new ObjectMapper();
                    JSONObject jsonObject = new JSONObject(result);
                    String config = jsonObject.optString("config");
                    String order_str = jsonObject.optString("order");
                    // A non-empty server order overwrites order. Otherwise order keeps its value,
                    // null on first load, and initData falls back to preferences.
                    if (!TextUtils.isEmpty(order_str)) {
                        order = mapper.readValue(order_str, int[].class);
                    }
                    List<EPConfigBean.EventPointBasic> pointBasics = mapper.readValue(config,
                            new TypeReference<ArrayList<EPConfigBean.EventPointBasic>>() {});
                    // An empty item list skips initData, leaving the list unbound.
                    if (pointBasics != null && pointBasics.size()>0) {
                        initData(pointBasics);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    // The finally hides the waiting tip even when parsing throws.
                    Tips.hiddenWaitingTips(MarketScreenShowActivity.this);
                }
            }

            @Override
            public void fail(VolleyTaskError error) {
                Tips.hiddenWaitingTips(MarketScreenShowActivity.this);
                error.printStackTrace();
            }
        });
    }
    
    @Override
    protected void onResume() {
        super.onResume();
        // Page start and end are paired across onResume and onPause under the class's simple name
        // for Umeng page tracking.
        MobclickAgent.onPageStart(this.getClass().getSimpleName()); 
        MobclickAgent.onResume(this);
    }
    
    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(this.getClass().getSimpleName()); 
        MobclickAgent.onPause(this);
    }
    
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if(keyCode == KeyEvent.KEYCODE_BACK){
            // Back goes to gobackButtonClick instead of the default handling in super.onKeyDown.
            gobackButtonClick();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onInitParams(Bundle savedInstanceState) {
        
    }
}
