/*
 * Runs a live chat room screen: a RecyclerView shows mDatas, which is filled from three sources:
 * paged history fetched over HTTP, messages pushed by MySocketClient, and messages the local user
 * sends, which are appended locally before being sent over the socket. initView wires the views,
 * registers for EventBus, then fetches the header counters, loads history page 1 and opens the
 * socket, in that order. Tapping a speaker arrives as a HallChatBean event and opens a dialog
 * whose buttons depend on userPermission, which only the header request sets. The page, isLoading
 * and lastShowPosition fields tie the scroll listener, the history callback and mHandler together.
 */
package com.braravex.zqmf.activity.hall;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.BasicActivity;
import com.braravex.zqmf.activity.circle.CircleMarketActivity;
import com.braravex.zqmf.activity.circle.bean.FaceBean;
import com.braravex.zqmf.activity.hall.bean.HallChatBean;
import com.braravex.zqmf.activity.hall.bean.HallContentBean;
import com.braravex.zqmf.activity.hall.bean.HallMsgBean;
import com.braravex.zqmf.activity.hall.bean.HallMsgHeader;
import com.braravex.zqmf.activity.hall.bean.HallMsgStatusBean;
import com.braravex.zqmf.activity.hall.chat.MySocketClient;
import com.braravex.zqmf.activity.score.RDMarketsListviewActivity;
import com.braravex.zqmf.activity.score.bean.RDmarketsIndexBean;
import com.braravex.zqmf.bean.BaseBean;
import com.braravex.zqmf.branch.task.DataTaskListener;
import com.braravex.zqmf.branch.task.DataTaskListener1;
import com.braravex.zqmf.branch.task.Tips;
import com.braravex.zqmf.branch.task.VolleyTask;
import com.braravex.zqmf.branch.task.VolleyTaskError;
import com.braravex.zqmf.branch.util.GlideImageUtil;
import com.braravex.zqmf.branch.util.Logger;
import com.braravex.zqmf.branch.util.PersonSharePreference;
import com.braravex.zqmf.branch.util.Tools;
import com.braravex.zqmf.config.AppIntefaceUrlConfig;
import com.braravex.zqmf.views.CommonTopView;
import com.braravex.zqmf.views.FaceCustomView;

import de.greenrobot.event.EventBus;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the click listener for the two tabs, both menu icons, the send button and the unread
 * badge, all dispatched by view id in onClick.
 */
public class CIAHallActivity extends BasicActivity implements View.OnClickListener {
    public static final String TAG = "android_chat";
    private TextView dialog_tv_1;
    private LinearLayout mf_tab;
    private LinearLayout market_tab;
    private Dialog iconDialog;

    /**
     * Starts the screen with no extras; any failure to start is caught and only printed.
     */
    public static void show(Activity activity) {
        try {
            Intent mIntent = new Intent(activity, CIAHallActivity.class);
            activity.startActivity(mIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Passes the bean under the key "mBean"; initView never reads that key, only onNewIntent does,
     * so the bean is acted on only when an already running instance receives the new intent.
     */
    public static void show(Activity activity, HallContentBean mBean) {
        try {
            Intent mIntent = new Intent(activity, CIAHallActivity.class);
            Bundle mBundle = new Bundle();
            mBundle.putSerializable("mBean", mBean);
            mIntent.putExtras(mBundle);
            activity.startActivity(mIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Created at the end of initView; the face picker, sendMsg, onNewIntent and the user dialog
     * buttons all send through it, and onDestroy closes it.
     */
    private MySocketClient mySocketClient;
    private RecyclerView rcv_hall;
    private LinearLayoutManager mLinearLayoutManager;

    /**
     * Left empty; all setup happens in setupViews.
     */
    @Override
    protected void onInitParams(Bundle savedInstanceState) {

    }

    private TextView tv_send, tv_link_fail, market_recent_news, mf_recent_news, market_total_news, mf_total_news, tv_hall_msg_number;
    private EditText et_input;
    private CIAHallAdapter mAdapter;
    private FaceCustomView ll_pw_null2;
    private LinearLayout ll_mf_info;
    private CommonTopView topview;
    /**
     * Rows from top to bottom, mixing HallMsgBean and HallContentBean objects; history pages are
     * inserted at the front and live or sent messages appended at the end, and each change is
     * followed by notifyDataSetChanged.
     */
    private List<Object> mDatas = new ArrayList<>();
    ArrayList<FaceBean.faceDataBean> faceDataBeanlist = new ArrayList<>();
    private String uIcon, uId, uTitle, uName;
    /**
     * Guard so repeated taps on a speaker start only one follow-state request; cleared again at
     * the end of showPermissionDialog.
     */
    private boolean isAttentionResult = true;
    /**
     * Follow state for the user shown in the dialog, set by isAttention and flipped by a
     * successful onAttention.
     */
    private boolean isGuanzhu = false;
    /**
     * 1 is treated as manager and 0 as ordinary user in showPermissionDialog; it stays 0 until
     * getHallBoxMsg succeeds.
     */
    private int userPermission;
    /**
     * Written in onScrolled and read when scrolling stops, to tell whether the bottom row is in
     * view.
     */
    private int lastVisibleItemPosition;
    private int currentScrollState;
    /**
     * Count of live messages that arrived while the list was not at the bottom, shown on
     * tv_hall_msg_number.
     */
    private int msgNubmer = 0;

    @Override
    protected void setupViews(Bundle savedInstanceState) {
        // The layout must be set before initView, since initView looks up every view by id.
        setContentView(R.layout.cia_hall_layout);
        initView();
    }

    private void initView() {
        // Needed for onEventMainThread to receive HallChatBean events; paired with the unregister
        // in onDestroy.
        EventBus.getDefault().register(this);
        this.topview = (CommonTopView) findViewById(R.id.topview);
        this.rcv_hall = (RecyclerView) findViewById(R.id.rcv_hall);
        this.tv_send = (TextView) findViewById(R.id.tv_send);
        this.tv_link_fail = (TextView) findViewById(R.id.tv_link_fail);
        this.tv_hall_msg_number = (TextView) findViewById(R.id.tv_hall_msg_number);
        this.tv_hall_msg_number.setOnClickListener(this);
        this.et_input = (EditText) findViewById(R.id.et_input);
        this.mf_tab = (LinearLayout) findViewById(R.id.mf_tab);
        this.mf_tab.setOnClickListener(this);
        this.ll_mf_info = (LinearLayout) findViewById(R.id.ll_mf_info);
        this.market_tab = (LinearLayout) findViewById(R.id.market_tab);
        this.market_tab.setOnClickListener(this);
        this.mf_recent_news = (TextView) mf_tab.findViewById(R.id.mf_recent_news);
        this.mf_total_news = (TextView) mf_tab.findViewById(R.id.mf_total_news);
        // The market tab reuses the same child ids as the mf tab, so each lookup is scoped to its
        // own tab's view to get distinct TextViews.
        this.market_recent_news = (TextView) market_tab.findViewById(R.id.mf_recent_news);
        this.market_total_news = (TextView) market_tab.findViewById(R.id.mf_total_news);
        this.ll_pw_null2 = (FaceCustomView) findViewById(R.id.ll_pw_null2);

        findViewById(R.id.iv_menu_2).setOnClickListener(this);
        findViewById(R.id.iv_menu_1).setOnClickListener(this);
        this.tv_send.setOnClickListener(this);
        // The adapter is given mDatas itself, so every later add or insert only needs a notify
        // call to show up.
        this.mAdapter = new CIAHallAdapter(this, mDatas);
        this.rcv_hall.setAdapter(mAdapter);
        topview.setAppTitle(getString(R.string.hall_title));
        topview.getRightTextView().setVisibility(View.GONE);
        topview.setRightTextImg("", R.drawable.icon_info_louzhu_0);

        this.mLinearLayoutManager = new LinearLayoutManager(this);
        // Stacks rows from the bottom so a short conversation sits next to the input box.
        this.mLinearLayoutManager.setStackFromEnd(true);
        this.rcv_hall.setLayoutManager(mLinearLayoutManager);
        this.rcv_hall.setHasFixedSize(true);
        // Read once here; these values stamp every outgoing message, and uId is compared with each
        // incoming uid to decide whether a message is the user's own.
        this.uIcon = PersonSharePreference.getUserImgURL();
        this.uId = PersonSharePreference.getUserLogInId();
        this.uTitle = PersonSharePreference.getStringMes("hall_user_type");
        this.uName = PersonSharePreference.getNickName();

        this.et_input.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ll_pw_null2.getVisibility() == View.VISIBLE) {
                    ll_pw_null2.setVisibility(View.GONE);
                }
            }
        });
        // Any editor action sends the text and is consumed by returning true.
        this.et_input.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                sendMsg();
                return true;
            }
        });
        this.ll_pw_null2.setOnFaceClickListener(new FaceCustomView.OnFaceClickListener() {
            @Override
            public void onFaceClick(FaceBean.data_infoBean data) {
                // 2307 marks the message as the user's own and 2306 as an image; it is shown
                // locally first and then sent as SEND_IMG_MSG carrying only the image URL.
                HallMsgBean img_content = createHallMsgBean(2307, 2306);
                img_content.img = data.getDynamic_img();
                addData(img_content);
                mySocketClient.sendMsg(MySocketClient.SEND_IMG_MSG, img_content.img);
                ll_pw_null2.setVisibility(View.GONE);
            }
        });

        // The scroll listener is attached before the first history page arrives, so mHandler's
        // scroll to the bottom on page 1 is tracked from the start.
        recyclerViewScrollListener();
        getHallBoxMsg();
        getLastMsg();
        initSocketClient();
    }

    /**
     * rcv 滚动监听
     */
    private void recyclerViewScrollListener() {
        rcv_hall.addOnScrollListener(new RecyclerView.OnScrollListener() {
            //第一个完整可见的ITEM
            private int firstVisibleItemPosition = 0;

            /**
             * 列表滚动状态监听
             */
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                currentScrollState = newState;
                int childCount = mLinearLayoutManager.getChildCount();
                int itemCount = mLinearLayoutManager.getItemCount();
                //滑动到了底部
                if (childCount > 0 && currentScrollState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItemPosition >= itemCount - 1) {
                    if (tv_hall_msg_number.getVisibility() == View.VISIBLE) {
                        tv_hall_msg_number.setVisibility(View.GONE);
                        msgNubmer = 0;
                    }
                } else if (childCount > 0 && currentScrollState == RecyclerView.SCROLL_STATE_IDLE && firstVisibleItemPosition == 0 && isLoading) {
                    //滑动到了顶部
                    Logger.i(TAG, "滑动到了顶部");
                    isLoading = false;
                    getLastMsg();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Positions are recorded on every scroll step because onScrollStateChanged itself
                // does not compute them.
                this.firstVisibleItemPosition = mLinearLayoutManager.findFirstCompletelyVisibleItemPosition();
                lastVisibleItemPosition = mLinearLayoutManager.findLastVisibleItemPosition();

            }
        });
    }

    /**
     * Next history page to request, starting at 1; only mHandler advances it, after a page with
     * items has been shown.
     */
    private int page = 1;
    /**
     * True while no history request is running, allowing a scroll to the top to start one.
     */
    private boolean isLoading = true;

    /**
     * 分页获取历史消息
     */
    private void getLastMsg() {
        // Fetches one history page for the current page number and prepends its items to the list.
        VolleyTask task = new VolleyTask(this, AppIntefaceUrlConfig.INTELLIGENCE_HISTORY_MSG);
        JSONObject params = new JSONObject();
        try {
            params.put("page", page);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        task.initPOST(params, new DataTaskListener1() {
            @Override
            public void success(byte[] data) {
                try {
                    // The response body is raw bytes, decoded by Pill.ChatList.parseFrom instead
                    // of JSON; an empty or failed decode adds nothing and leaves page unchanged.
                    Pill.ChatList mList = Pill.ChatList.parseFrom(data);
                    if (mList != null && mList.getChatItemCount() > 0) {
                        Logger.i(TAG, "数量：" + mList.getChatItemCount());
                        // After prepending N items, the row that was first is now at index N,
                        // which mHandler scrolls to for later pages.
                        lastShowPosition = mList.getChatItemCount();
                        Logger.i(TAG, "当前显示的" + lastShowPosition);
                        for (int i = 0; i < mList.getChatItemCount(); i++) {
                            Logger.i(TAG, "时间：" + Tools.timeStamp2Date("" + mList.getChatItem(i).getTimestamp(), null));
                            // Inserting each item at index 0 reverses the response: items A, B, C
                            // end up as C, B, A above the old rows.
                            mDatas.add(0, createRevicerMsg(mList.getChatItem(i)));
                        }
                        // The adapter refresh and scroll are done in mHandler rather than directly
                        // in this callback.
                        mHandler.sendMessage(mHandler.obtainMessage());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            @Override
            public void fail(VolleyTaskError error) {
                // Re-enables loading so the next scroll to the top retries the same page.
                isLoading = true;
                Logger.i(TAG, error.getMessage());
            }
        });
    }

    /**
     * 刷新 Adapter，并移动到指定位置
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            try {
                mAdapter.notifyDataSetChanged();
                if (page == 1) {
                    rcv_hall.scrollToPosition(mDatas.size() - 1);
                } else {
                    mLinearLayoutManager.scrollToPositionWithOffset(lastShowPosition, 0);
                }
                page++;
                isLoading = true;
            } catch (Exception e) {
            }
        }
    };
    private int lastShowPosition = 0;

    private void initSocketClient() {
        // Callbacks routing socket events into the list and tips; it must be set up before
        // connect.
        mySocketClient = new MySocketClient(this, new MySocketClient.ClientListener() {
            @Override
            public void onConnect() {
                // 连接成功
                Logger.i(TAG, "链接成功");
            }

            @Override
            public void onMessage(Pill.ChatData chatData) {
                try {
                    // Code 1 is a chat message added to the list, 17 is ignored, and any other
                    // code shows the message text as a tip.
                    switch (chatData.getHeader().getCode()) {
                        case 1:
                            disReciverMsg(chatData);
                            break;
                        case 17:
                            break;
                        default:
                            Tips.showTips(CIAHallActivity.this, chatData.getMsg());
                            break;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onMessage(byte[] message) {
            }

            @Override
            public void onDisconnect(int code, String reason) {
                // 断开连接
                Logger.i(TAG, "断开链接，code:" + code + "reason:" + reason);
                // tv_link_fail is only ever made visible in this class, so the banner stays once
                // the connection drops.
                if (tv_link_fail != null) {
                    tv_link_fail.setVisibility(View.VISIBLE);
                    tv_link_fail.getBackground().setAlpha(100); // 设置填充透明度 范围：0-255
                }
            }

            @Override
            public void onMsgStatus(HallMsgStatusBean msgStatusBean) {
                Logger.i(TAG, "消息状态，code:" + msgStatusBean.getMsgcode() + "content:" + msgStatusBean.getMsgContent());
                Tips.showTips(CIAHallActivity.this, msgStatusBean.getMsgContent());
            }

            @Override
            public void onError(String msg) {
                Logger.i(TAG, msg.toString());
                Tips.showTips(CIAHallActivity.this, msg);
            }
        });
        mySocketClient.connect();
    }

    /**
     * 接收处理 消息
     *
     * @param chatData
     */
    private void disReciverMsg(Pill.ChatData chatData) throws IOException {
        mDatas.add(createRevicerMsg(chatData));
        tv_hall_msg_number.setVisibility(View.GONE);
        msgNubmer++;
        mAdapter.notifyDataSetChanged();
        // Checked after the add: with 10 rows and last visible index 9, the new row makes size 11
        // and 11 - 2 = 9, so the list was at the bottom and scrolls to 10.
        if (mLinearLayoutManager.findLastVisibleItemPosition() == mDatas.size() - 2) {
            msgNubmer = 0;
            rcv_hall.smoothScrollToPosition(mDatas.size() - 1);
        } else {
            tv_hall_msg_number.setText(msgNubmer + "");
            tv_hall_msg_number.setVisibility(View.VISIBLE);
        }
    }

    // msgSource: 2307 自己发送的消息, 2308 他人发送的消息
    private Object createRevicerMsg(Pill.ChatData chatData) throws IOException {
        if (chatData.getMsgjson() != null && !chatData.getMsgjson().equals("")) {
            //msgjson 字段转换成 bean
            Logger.i(TAG, chatData.getMsgjson());
            // Jackson maps msgjson to HallContentBean, throwing IOException to the caller on
            // malformed JSON.
            HallContentBean contentBean = new ObjectMapper().readValue(chatData.getMsgjson(), HallContentBean.class);
            contentBean.uIcon = chatData.getUpic();
            contentBean.uID = chatData.getUid() + "";
            contentBean.uTitle = chatData.getUtitle();
            contentBean.uName = chatData.getUname();
            // Uid is compared as a string with the logged-in id, so the user's own messages from
            // the server render as their own.
            contentBean.msgSource = (chatData.getUid() + "").equals(uId) ? 2307 : 2308;
            // The timestamp is in seconds and the bean expects milliseconds: 5 becomes 5000.
            contentBean.setMsgTime(chatData.getTimestamp() * 1000l);
            // viewType chooses the row layout: msg_type 1 gives 1 when type is 1 and 2 otherwise,
            // 2 gives 4, 3 gives 5; any other msg_type leaves viewType as the bean's default.
            switch (contentBean.msg_type) {
                case 1:
                    if (contentBean.type == 1) {
                        contentBean.viewType = 1;
                    } else {
                        contentBean.viewType = 2;
                    }
                    break;
                case 2:
                    contentBean.viewType = 4;
                    break;
                case 3:
                    contentBean.viewType = 5;
                    break;
            }
            return contentBean;
        } else if (chatData.getImg() != null && !chatData.getImg().equals("")) {
            // 2306 is the image type, as used for sent faces; the 2308 passed to the constructor
            // is then overwritten by msgSource below.
            HallMsgBean img_content = new HallMsgBean(2308, 2306);
            img_content.msgSource = (chatData.getUid() + "").equals(uId) ? 2307 : 2308;
            img_content.uIcon = chatData.getUpic();
            img_content.uID = chatData.getUid() + "";
            img_content.uTitle = chatData.getUtitle();
            img_content.uName = chatData.getUname();
            img_content.img = chatData.getImg();
            img_content.setMsgTime(chatData.getTimestamp() * 1000l);
            return img_content;
        } else {
            // Fallback text row with type 2305, also used when both msgjson and img are empty.
            HallMsgBean mg_content = new HallMsgBean(2308, 2305);
            mg_content.msgSource = (chatData.getUid() + "").equals(uId) ? 2307 : 2308;
            mg_content.uIcon = chatData.getUpic();
            mg_content.uID = chatData.getUid() + "";
            mg_content.uTitle = chatData.getUtitle();
            mg_content.uName = chatData.getUname();
            mg_content.content = chatData.getMsg();
            mg_content.setMsgTime(chatData.getTimestamp() * 1000l);
            return mg_content;
        }
    }

    /**
     * 获取部分顶部数据
     */
    private void getHallBoxMsg() {
        // Loads the header counters and the user's manager flag; a null bean, a parse error or a
        // failed request hides the whole ll_mf_info block.
        VolleyTask task = new VolleyTask(this, AppIntefaceUrlConfig.INTELLIGENCE_MSG_HEADER);
        JSONObject params = new JSONObject();
        task.initPOST(params, new DataTaskListener() {
            @Override
            public void success(String data) {
                ObjectMapper mapper = new ObjectMapper();
                try {
                    HallMsgHeader bean = mapper.readValue(data, HallMsgHeader.class);
                    if (bean != null) {
                        // The count is wrapped in a red font tag and rendered by Html.fromHtml, so
                        // only the number is coloured in the formatted string.
                        mf_total_news.setText(Html.fromHtml(String.format(getString(R.string.hall_mf_number), "<font color='#de3e41'>" + bean.getMf_total_news() + "</font>")));
                        market_total_news.setText(Html.fromHtml(String.format(getString(R.string.hall_market_number), "<font color='#de3e41'>" + bean.getmarket_total_news() + "</font>")));
                        mf_recent_news.setText(String.format(getString(R.string.hall_mf_number_time), bean.getRecent_time(), bean.getMf_recent_news()));
                        market_recent_news.setText(String.format(getString(R.string.hall_market_number_time), bean.getRecent_time(), bean.getMarket_recent_news()));
                        // The only place userPermission is set, which switches the user dialog
                        // between manager and ordinary actions.
                        userPermission = bean.getIs_mgr_user();
                    } else {
                        ll_mf_info.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ll_mf_info.setVisibility(View.GONE);
                }
            }

            @Override
            public void fail(VolleyTaskError error) {
                Tips.showTips(CIAHallActivity.this, error.getMessage());
                ll_mf_info.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Appends a locally created row and scrolls to it, so the user's own message is always brought
     * into view.
     */
    private void addData(Object mContent) {
        mDatas.add(mContent);
        mAdapter.notifyDataSetChanged();
        rcv_hall.smoothScrollToPosition(mDatas.size() - 1);
    }

    /**
     * Stamps a bean with the logged-in user's profile, the given source and the current time; used
     * for the bean received in onNewIntent.
     */
    private void setUserInfo(HallChatBean bean, int sourceType) {
        bean.uIcon = uIcon;
        bean.uID = uId;
        bean.uTitle = uTitle;
        bean.uName = uName;
        bean.msgSource = sourceType;
        bean.setMsgTime(System.currentTimeMillis());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        HallContentBean intentBean = (HallContentBean) intent.getSerializableExtra("mBean");
        if (intentBean != null) {
            try {
                setUserInfo(intentBean, 2307);
                addData(intentBean);
                ObjectMapper mapper = new ObjectMapper();
                // The whole bean is serialized to JSON and sent as the extra attribute alongside
                // commitContent.
                String userAttr = mapper.writeValueAsString(intentBean);
                mySocketClient.sendMsg(MySocketClient.SEND_REPLY_MSG, intentBean.commitContent, userAttr);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.mf_tab:
                CircleMarketActivity.show(this);
                break;
            case R.id.market_tab:
                // The market tab opens a fixed leaderboard with template 0 and board id 5.
                RDmarketsIndexBean.Leader_boardBean mBoardBean = new RDmarketsIndexBean.Leader_boardBean();
                mBoardBean.setTemplate_id(0);
                mBoardBean.setLb_id(5);
                RDMarketsListviewActivity.show(this, getString(R.string.hall_new_recommend), 0, mBoardBean);
                break;
            case R.id.iv_menu_2:
                HallListActivity.show(this);
                break;
            case R.id.iv_menu_1:
                // The face panel opens only once it has face data to show; the input is closed
                // first.
                if (ll_pw_null2.faceDataBeanlist.size() > 0) {
                    closeInput();
                    ll_pw_null2.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.tv_send:
                sendMsg();
                break;
            case R.id.tv_hall_msg_number:
                // Jumps to the newest row and clears the unread count, the same reset as reaching
                // the bottom by scrolling.
                rcv_hall.smoothScrollToPosition(mDatas.size() - 1);
                tv_hall_msg_number.setVisibility(View.GONE);
                msgNubmer = 0;
                break;
        }
    }

    /**
     * Validates the input, shows the message locally, clears and closes the input, then sends it
     * over the socket as SEND_CHAT_MSG.
     */
    private void sendMsg() {
        String msg = et_input.getText().toString();
        if (msg.equals("")) {
            Tips.showTips(CIAHallActivity.this, "请输入发送内容...");
            return;
        }
        // String.length counts UTF-16 units, so 200 is a limit on characters as Java counts them.
        if (msg.length() > 200) {
            Tips.showTips(CIAHallActivity.this, "请输入不超过200个字...");
            return;
        }
        HallMsgBean textBean = createHallMsgBean(2307, 2305);
        textBean.content = msg;
        addData(textBean);
        et_input.setText("");
        closeInput();
        mySocketClient.sendMsg(MySocketClient.SEND_CHAT_MSG, msg);
    }

    /**
     * Like setUserInfo but for new HallMsgBean rows, with source and type passed to the
     * constructor.
     */
    private HallMsgBean createHallMsgBean(int src, int type) {
        HallMsgBean textBean = new HallMsgBean(src, type);
        textBean.uIcon = uIcon;
        textBean.uID = uId;
        textBean.uTitle = uTitle;
        textBean.uName = uName;
        textBean.setMsgTime(System.currentTimeMillis());
        return textBean;
    }

    /**
     * 收到用户事件时展示用户信息弹窗
     *
     * @param mBean
     */
    public void onEventMainThread(HallChatBean mBean) {
        if (userPermission == 1) {
            showPermissionDialog(mBean);
        } else {
            if (isAttentionResult) {
                isAttentionResult = false;
                isAttention(mBean);
            }
        }
    }

    /**
     * Asks the server whether the user follows the tapped speaker, then shows the dialog whatever
     * the outcome.
     */
    private void isAttention(final HallChatBean hallChatBean) {
        JSONObject object = new JSONObject();
        try {
            object.put("target_user_id", hallChatBean.getuID());
        } catch (Exception e) {
            e.printStackTrace();
        }
        new VolleyTask(this, AppIntefaceUrlConfig.HALL_ISGUANZHU).initPOST(object, true, new DataTaskListener() {
            @Override
            public void success(String json) {
                try {
                    JSONObject jobj = new JSONObject(json);
                    // Only msg_code "9004" updates isGuanzhu, and any "1" in the data string
                    // counts as following; other codes keep the previous value.
                    if (jobj.getString("msg_code").equals("9004")) {
                        if (jobj.getString("data").contains("1")) {
                            isGuanzhu = true;
                        } else {
                            isGuanzhu = false;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    // In finally so a parse error still opens the dialog and clears
                    // isAttentionResult.
                    showPermissionDialog(hallChatBean);
                }
            }

            @Override
            public void fail(VolleyTaskError error) {
                error.printStackTrace();
                showPermissionDialog(hallChatBean);
            }
        });
    }

    // 展示发言人基础信息
    private void showPermissionDialog(final HallChatBean hallChatBean) {
        iconDialog = new Dialog(this, R.style.mydialog);
        iconDialog.setContentView(R.layout.dialog_hall_userinfo);
        GlideImageUtil.getInstance().glideCircleLoadImage(this, hallChatBean.uIcon, ((ImageView) iconDialog.findViewById(R.id.dialog_usericon)), 5, R.drawable.error_heard);
        ((TextView) iconDialog.findViewById(R.id.dialog_username)).setText(hallChatBean.getuName());
        TextView tv_userType = (TextView) iconDialog.findViewById(R.id.tv_userType);
        tv_userType.setVisibility(TextUtils.isEmpty(hallChatBean.getuTitle()) ? View.GONE : View.VISIBLE);
        tv_userType.setText(hallChatBean.getuTitle());
        // Kept in a field so onAttention can relabel the follow button after the request returns.
        dialog_tv_1 = ((TextView) iconDialog.findViewById(R.id.dialog_hall_tv_1));
        final TextView dialog_tv_2 = ((TextView) iconDialog.findViewById(R.id.dialog_hall_tv_2));
        final TextView dialog_tv_3 = ((TextView) iconDialog.findViewById(R.id.dialog_hall_tv_3));
        dialog_tv_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (userPermission == 1) {//禁言
                    mySocketClient.sendBanUser(hallChatBean.getuID());
                } else {
                    onAttention(hallChatBean.getuID(), isGuanzhu ? "del" : "add");
                }
            }
        });
        dialog_tv_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (userPermission == 1) {//踢出聊天室
                    mySocketClient.sendKickUser(hallChatBean.getuID());
                } else {
                    mySocketClient.sendBlockUser(hallChatBean.getuID());
                }
            }
        });
        dialog_tv_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (userPermission == 1) {
                    mySocketClient.sendBlackUser(hallChatBean.getuID());
                } else {
                    iconDialog.dismiss();
                }
            }
        });

        // Values other than 0 and 1 leave the three labels as the layout defines them, while the
        // click handlers still use the ordinary-user branch.
        switch (userPermission) {
            // 0:普通用户
            case 0:
                dialog_tv_1.setText(getString(isGuanzhu ? R.string.hall_is_attention : R.string.hall_attention));
                dialog_tv_2.setText(getString(R.string.hall_shield));
                dialog_tv_3.setText(getString(R.string.common_text_cancel));
                break;
            // 1:管理员
            case 1:
                dialog_tv_1.setText(getString(R.string.hall_shutup));
                dialog_tv_2.setText(getString(R.string.hall_off));
                dialog_tv_3.setText(getString(R.string.hall_blacklist));
                break;
        }
        iconDialog.findViewById(R.id.dialog_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iconDialog.dismiss();
            }
        });
        iconDialog.show();
        // Clears the guard so the next tap on a speaker can query the follow state again.
        isAttentionResult = true;
    }

    /**
     * 关注 or 取消关注
     */
    private void onAttention(final String id, final String status) {
        // del 取消关注   add 关注
        JSONObject params = new JSONObject();
        try {
            if (!TextUtils.isEmpty(id))
                params.put("gz_user_id", id);
            String login_id = PersonSharePreference.getUserLogInId();
            if (!TextUtils.isEmpty(login_id))
                params.put("fans_id", login_id);
            if (!TextUtils.isEmpty(status)) {
                params.put("status", status);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        new VolleyTask(this, AppIntefaceUrlConfig.MYMARKET_GETUSERGUANZHU).initPOST(params, true, new DataTaskListener() {
            @Override
            public void success(String data) {
                try {
                    ObjectMapper mapper = new ObjectMapper();
                    BaseBean baseBean = mapper.readValue(data, BaseBean.class);
                    // The label and isGuanzhu change only when the dialog button exists, so
                    // isGuanzhu matches what the dialog shows.
                    if (baseBean.getMsg_code().equals("9004")) {
                        if ("del".equals(status)) {
                            Tips.showTips(CIAHallActivity.this, "已取消关注");
                            if (dialog_tv_1 != null) {
                                dialog_tv_1.setText("关注");
                                isGuanzhu = false;
                            }
                        } else {
                            Tips.showTips(CIAHallActivity.this, "关注成功");
                            if (dialog_tv_1 != null) {
                                dialog_tv_1.setText("已关注");
                                isGuanzhu = true;
                            }
                        }
                    } else {
                        if ("del".equals(status)) {
                            Tips.showTips(CIAHallActivity.this, "取消关注失败");
                        } else {
                            Tips.showTips(CIAHallActivity.this, "关注失败");
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void fail(VolleyTaskError error) {
                error.printStackTrace();
            }
        });
    }

    @Override
    public void finish() {
        // While the face panel is open, finishing only hides it, so back closes the panel before
        // leaving the screen.
        if (ll_pw_null2.getVisibility() == View.VISIBLE) {
            ll_pw_null2.setVisibility(View.GONE);
        } else {
            super.finish();
        }
    }

    @Override
    protected void onDestroy() {
        // Unregisters from EventBus and closes the socket so neither keeps delivering to a
        // destroyed activity.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (mySocketClient != null)
            mySocketClient.closeContent();
    }
}
