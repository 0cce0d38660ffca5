/*
 * Shows the list of training entries for one match and routes taps on them. setDataForView must be
 * called first: it stores the activity and match ids, wires a throttled, login-gated click
 * handler, and fills the adapter with the entries that have no pattern text. A tap either opens a
 * forum web page or hands off to TrainClickListener. It also registers this view as a login
 * observer so that onSeleotrCallBack can reopen the forum intro, and that registration is removed
 * when the view detaches. postPlayer posts a seat purchase for the stored match and reports the
 * result.
 */
package com.braravex.zqmf.activity.magic.childview;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.LoginActivity;
import com.braravex.zqmf.activity.hall.HallSelectorCallBack;
import com.braravex.zqmf.activity.magic.MyWebViewForumActivity;
import com.braravex.zqmf.activity.score.adapter.TrainOpenAdapter;
import com.braravex.zqmf.activity.score.bean.TrainListBean;
import com.braravex.zqmf.activity.train.TrainActivity;
import com.braravex.zqmf.activity.train.TrainClickListener;
import com.braravex.zqmf.bean.MatchBaseAllBean;
import com.braravex.zqmf.bean.eventbus.TrainEventBean;
import com.braravex.zqmf.branch.task.DataTaskListener;
import com.braravex.zqmf.branch.task.Tips;
import com.braravex.zqmf.branch.task.VolleyTask;
import com.braravex.zqmf.branch.task.VolleyTaskError;
import com.braravex.zqmf.branch.util.PersonSharePreference;
import com.braravex.zqmf.branch.util.StrUtil;
import com.braravex.zqmf.branch.util.Tools;
import com.braravex.zqmf.config.AppIntefaceUrlConfig;
import com.braravex.zqmf.views.ListViewForScrollView;
import com.braravex.zqmf.views.MyShoopdailog;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * @Description: 转盘item layout
 */
public class MagicTrainItemsView extends LinearLayout implements View.OnClickListener, HallSelectorCallBack.HallSeleotrCallBack {
    private Activity myActivity;
    private ListViewForScrollView trainlistview;
    private ArrayList<TrainListBean.traonListBean> trainListBeans = new ArrayList<>();
    private TrainOpenAdapter trainOpenAdapter;
    private Context mContext;
    /**
     * Match id, status, lottery id and is_mf come from the match bean in setDataForView. If
     * reading them throws, they keep their previous values, which start as null.
     */
    private String mMatchID;
    private String mStatus;
    private String mLottery_id;
    private MatchBaseAllBean match_bean;
    private MyShoopdailog dialogBy;
    private String is_mf;
    /**
     * Time of the last tap in milliseconds, checked with Tools.LongSpace to drop quick repeat
     * taps.
     */
    private long last_time;
    /**
     * Entry from the most recent tap. skip and onSeleotrCallBack both read this field rather than
     * a position.
     */
    private TrainListBean.traonListBean trainlbean;

    public MagicTrainItemsView(Context context) {
        super(context);
        mContext = context;
        initview();
    }

    public MagicTrainItemsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initview();
    }

    @Override
    public void onClick(View v) {

    }


    public void initview() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.magic_train_info_items, this, true);
        initNeckView(view);
    }


    private void initNeckView(View view) {
        trainlistview = (ListViewForScrollView) view.findViewById(R.id.trainlistview);

    }


    /**
     * A new adapter is made on every call, so earlier list contents are replaced.
     */
    public void setDataForView(final Activity mActivity, TrainListBean train_bean, MatchBaseAllBean bean) {
        myActivity = mActivity;
        match_bean = bean;
        try {
            mMatchID = bean.getData().getGsm_match_id();
            mStatus = bean.getData().getStatus();
            mLottery_id = bean.getData().getLottery_id();
            is_mf = bean.getData().getIs_zqmf();
        } catch (Exception e) {
            e.printStackTrace();
        }

        trainOpenAdapter = new TrainOpenAdapter(myActivity, 0);
        trainlistview.setAdapter(trainOpenAdapter);
        trainlistview.setFocusable(false);
        trainlistview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {

                // Stored before the tap check, so it changes even when the tap itself is dropped.
                trainlbean = trainListBeans.get(position);//获取点击的那个

                if (Tools.LongSpace(System.currentTimeMillis(), last_time)) {
                    last_time = System.currentTimeMillis();
                    // Logged-out users go through LoginActivity first. On success skip runs on the
                    // UI thread, and on failure nothing happens.
                    boolean logIn = PersonSharePreference.isLogInState(mActivity);
                    if (!logIn) {
                        LoginActivity.show(mActivity, new LoginActivity.LoginCallback() {
                            @Override
                            public void success() {
                                mActivity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        skip(position);
                                    }
                                });
                            }

                            @Override
                            public void onFail() {

                            }
                        });
                    } else {

                        skip(position);
                    }
                } else {
                    // A dropped tap still resets last_time, so continued tapping is measured from
                    // the latest tap.
                    last_time = System.currentTimeMillis();
                }

            }

        });


        getTrainData(train_bean);
    }

    /**
     * Type "2" entries open the forum page. They get the topic page with topic_id when join_type
     * is "4" or is_auth parses above 0, and the intro page with the entry id otherwise. Any other
     * type goes to TrainClickListener with a 1-based position, so position 0 is sent as "1".
     */
    private void skip(int position) {
        // Registers this view with HallSelectorCallBack so that onSeleotrCallBack can run.
        // onDetachedFromWindow removes it.
        HallSelectorCallBack.getInst().addUserLoginObserverAction(MagicTrainItemsView.this);
        if (trainlbean.getType() != null && trainlbean.getType().equals("2")) {

            if ((trainlbean.getJoin_type() != null && trainlbean.getJoin_type().equals("4")) || (StrUtil.isNotEmpty(trainlbean.getIs_auth())  && StrUtil.toInt(trainlbean.getIs_auth())>0)) {
                MyWebViewForumActivity.show(myActivity, PersonSharePreference.getStringMes(PersonSharePreference.forum_h5_url), MyWebViewForumActivity.h5_type_forum_topic, "", "", "", "1", PersonSharePreference.getUserLogInId(), trainlbean.getTopic_id());
            } else {
                MyWebViewForumActivity.show(myActivity, PersonSharePreference.getStringMes(PersonSharePreference.forum_h5_url), MyWebViewForumActivity.h5_type_forum_intro, "", "", trainlbean.getId(), "1", PersonSharePreference.getUserLogInId());

            }

        } else {
            new TrainClickListener(myActivity, trainlbean.getId(), mMatchID, position + 1 + "", "").onClick();
        }
    }


    /**
     * Keeps only the entries whose pattern text is null or empty, in server order, and passes them
     * to the adapter with the match's mofang fee. The list is hidden when nothing is left. A null
     * bean or null data throws, and the exception is printed, so the adapter and visibility
     * updates are skipped.
     */
    private void getTrainData(TrainListBean train_bean) {

        try {
            if (trainListBeans.size() > 0)
                trainListBeans.clear();
            for (int i = 0; i < train_bean.getData().size(); i++) {
                if (TextUtils.isEmpty(train_bean.getData().get(i).getPattern_text())) {
                    trainListBeans.add(train_bean.getData().get(i));
                }
            }

            trainOpenAdapter.setList(trainListBeans, match_bean.getData().getMofang_fee());
            if (trainListBeans.size() < 1) {
                trainlistview.setVisibility(View.GONE);
            } else {
                trainlistview.setVisibility(View.VISIBLE);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 选择位置  ， 交钱
     *
     * @param dealer_id
     */
    public void postPlayer(final String dealer_id, String player_cost, String floor) {
        // A failure to put a field is ignored and the request is still sent. mMatchID is whatever
        // setDataForView last stored.
        JSONObject jObj = new JSONObject();
        try {
            jObj.put("user_id", PersonSharePreference.getUserLogInId());
            jObj.put("dealer_id", dealer_id);
            jObj.put("floor", floor);
            jObj.put("player_cost", player_cost);
            jObj.put("match_id", mMatchID);
        } catch (Exception e) {
        }

        new VolleyTask(myActivity, AppIntefaceUrlConfig.TRAIN_POSTPLAYER).initPOST(jObj, true, new DataTaskListener() {
            @Override
            public void success(String s) {
                try {
                    JSONObject job = new JSONObject(s);
                    // Only msg_code "9004" is acted on: the message is shown, TrainActivity opens
                    // for the dealer, and a TrainEventBean tells subscribers to reload. Other
                    // codes do nothing.
                    if (job.getString("msg_code").equals("9004")) {
                        String msg = job.optString("msg");
                        Tips.showTips(myActivity, msg);
                        TrainActivity.show(myActivity, dealer_id, mMatchID, 0);
                        EventBus.getDefault().post(new TrainEventBean());//刷新数据
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void fail(VolleyTaskError volleyTaskError) {
                volleyTaskError.printStackTrace();
                Tips.showTips(myActivity, volleyTaskError.getMessage());
            }
        });
    }


    @Override
    public void onSeleotrCallBack(final int from, int type) {

        // Ignores from and type and always opens the forum intro page for the last tapped entry.
        MyWebViewForumActivity.show(myActivity, PersonSharePreference.getStringMes(PersonSharePreference.forum_h5_url), MyWebViewForumActivity.h5_type_forum_intro, "", "", trainlbean.getId(), "1", PersonSharePreference.getUserLogInId());

    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        HallSelectorCallBack.getInst().removeUserLoginObserverAction(this);
    }
}
