/*
 * Shows a match's event timeline as rows added to a custom linear layout, with a penalty-shootout
 * block on top and a loading view for empty or failed states. Nothing is fetched when the fragment
 * is created; the request for the stored match id goes out only when a MyScoreDetailEventBean
 * arrives on EventBus or the loading view's retry is tapped. Jackson reads the reply into an
 * EventListBean. getArrangeEvent turns its events into side-coded rows and divider titles and
 * fills the eventPenalty field, then LayoutaddView inflates one row per entry.
 */
package com.braravex.zqmf.activity.score;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.magic.childview.MyLLAddViewOnLayoutView;
import com.braravex.zqmf.bean.EventListBean;
import com.braravex.zqmf.bean.EventListBean.EventOjBean;
import com.braravex.zqmf.bean.MatchBean;
import com.braravex.zqmf.bean.eventbus.MyScoreDetailEventBean;
import com.braravex.zqmf.branch.task.DataTaskListener;
import com.braravex.zqmf.branch.task.VolleyTask;
import com.braravex.zqmf.branch.task.VolleyTaskError;
import com.braravex.zqmf.branch.util.Logger;
import com.braravex.zqmf.branch.util.StrUtil;
import com.braravex.zqmf.config.AppIntefaceUrlConfig;
import com.braravex.zqmf.views.LoadingView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/*
 * 比赛事件列表页
 * */
public class LiveFmChild1_31 extends Fragment implements View.OnClickListener {

    private static final String ARG_POSITION = "position";

    private int position;

    private String match_id;
    private LayoutInflater m_inflater;
    private MyLLAddViewOnLayoutView ll_layout;
    private LoadingView loadingview;

    /**
     * Shootout events (codes PSM and PSG) split out of the main list; every getArrangeEvent call
     * rebuilds it, and setDataForView reads it right after that call.
     */
    private ArrayList<EventListBean.EventOjBean> eventPenalty;

    /**
     * Position and match id travel in the arguments Bundle, where onCreate reads them back, so
     * they survive the system recreating the fragment.
     */
    public static LiveFmChild1_31 newInstance ( int position, String match_id ) {
        LiveFmChild1_31 f = new LiveFmChild1_31();
        Bundle b = new Bundle();
        b.putInt(ARG_POSITION, position);
        b.putString("match_id", match_id);
        f.setArguments(b);
        return f;
    }

    @Override
    public void onCreate ( Bundle savedInstanceState ) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        position = getArguments().getInt(ARG_POSITION);
        match_id = getArguments().getString("match_id");
    }

    @Override
    public View onCreateView ( LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState ) {
        View view = inflater.inflate(R.layout.live_frame_layout_child1, null);
        m_inflater = inflater;
        initView(view);
        return view;
    }

    private void initView ( View view ) {
        ll_layout = (MyLLAddViewOnLayoutView) view
                .findViewById(R.id.ll_match_event);
        loadingview = (LoadingView) view.findViewById(R.id.loadingview);
        loadingview.setNoDataText(R.string.magic_detail_no_sj);
        // Tapping the no-data state reloads with the current match_id.
        loadingview.setOnClick(new LoadingView.LoadingClickListener() {
            @Override
            public void onClick ( View v ) {
                getDataTask();
            }
        });
    }

    /**
     * EventBus handler: switches this fragment to the match in the event and reloads; a null event
     * is ignored.
     */
    public void onEvent ( MyScoreDetailEventBean vb ) {
        if ( vb != null ) {
            match_id = vb.getMatch_id();
            getDataTask();
        }
    }

    /**
     * Posts {"match_id": ...} to the score-event endpoint; a failed request, or any exception
     * while parsing or building views, ends in the no-data state.
     */
    private void getDataTask () {
        VolleyTask vt = new VolleyTask(getActivity(),
                AppIntefaceUrlConfig.SCORE_EVENT);
        JSONObject obj = new JSONObject();
        try {
            obj.put("match_id", match_id);
        } catch ( Exception e ) {
            e.printStackTrace();
        }
        vt.initPOST(obj, true, new DataTaskListener() {
            @Override
            public void success ( String data ) {
                try {
                    ObjectMapper objectMapper = new ObjectMapper();
                    EventListBean bean = objectMapper.readValue(data,
                            EventListBean.class);
                    setDataForView(bean);
                } catch ( Exception e ) {
                    e.printStackTrace();
                    loadingview.showNoData();
                }
            }

            @Override
            public void fail ( VolleyTaskError error ) {
                // onEvent can start a request before onCreateView has run, and then loadingview is
                // still null.
                if ( loadingview != null ) {
                    loadingview.showNoData();
                }
            }
        });
    }

    /**
     * Old rows are removed first, so repeated loads replace the list rather than append to it.
     */
    public void setDataForView ( EventListBean data ) {
        if ( data != null ) {
            List<EventOjBean> list = data.getData();
            MatchBean match = data.getMatch();
            ll_layout.removeAllViews();
            // Must run before the penalty view is filled, because it rebuilds eventPenalty. When
            // the reply has any events the result is never empty, since a start title is always
            // appended.
            ArrayList<EventOjBean> newdata = getArrangeEvent(list, match);
            if ( newdata == null || newdata.size() <= 0 || match == null ) {
                loadingview.setVisibility(View.VISIBLE);
                loadingview.showNoData();
            } else {
                // 添加点球大战视图
                EventPenaltyView eventpenalty = new EventPenaltyView(
                        getActivity());
                eventpenalty.setDataforView(eventPenalty, match);
                ll_layout.mAddViewInlayout(eventpenalty);

                LayoutaddView(newdata, match);
                View view = m_inflater.inflate(R.layout.event_footer_bg, null);
                ll_layout.mAddViewInlayout(view);
                ll_layout.requestLayout();
                loadingview.setVisibility(View.GONE);
            }
        } else {
            loadingview.setVisibility(View.VISIBLE);
            loadingview.showNoData();
        }
    }

    // 编辑事件
    private ArrayList<EventOjBean> getArrangeEvent (
            List<EventOjBean> data_list, MatchBean match ) {
        // eventPenalty is reset even when the method returns null below, so an empty reply leaves
        // no stale shootout rows.
        ArrayList<EventOjBean> bean1 = new ArrayList<EventOjBean>();
        eventPenalty = new ArrayList<EventOjBean>();

        if ( data_list == null || data_list.size() == 0 ) {
            return null;
        }
        // Each divider title is inserted at most once; these flags record that it has been placed.
        boolean ischekc_jiashi = false;
        boolean ischekc_banchang = false;
        for ( int i = 0; i < data_list.size(); i++ ) {
            // min is always the first event's minute, not the current one: it decides whether the
            // match went past 90 or 45 at all. Once the 加时 title is placed, the else-if becomes
            // reachable, so a match past 90 gets both dividers.
            String min = data_list.get(0).getMinute();
            boolean penalty = false;

            EventOjBean event = data_list.get(i);
            // A divider goes between neighbours where the minute drops across the limit. With
            // minutes 93, 80, 50, 30: at 80 the previous is 93, so 加时 goes before 80; at 30 the
            // previous is 50, so 半场 goes before 30.
            if ( StrUtil.toInt(min) > 90 && !ischekc_jiashi ) {
                int min1 = StrUtil.toInt(data_list.get(i).getMinute());
                int prevIndex = i - 1;
                int min2 = 0;
                if ( prevIndex >= 0 )
                    min2 = StrUtil.toInt(data_list.get(prevIndex).getMinute());
                if ( min2 > 90 && min1 <= 90 ) {
                    ischekc_jiashi = true;
                    EventOjBean eve = new EventOjBean();
                    eve.setTitle_name("加时");
                    eve.setLayout_type(2);
                    bean1.add(eve);
                }
            } else if ( StrUtil.toInt(min) > 45 && !ischekc_banchang ) {
                int min1 = StrUtil.toInt(data_list.get(i).getMinute());
                int prevIndex = i - 1;
                int min2 = 0;
                if ( prevIndex >= 0 )
                    min2 = StrUtil.toInt(data_list.get(prevIndex).getMinute());
                Logger.i("info", "===i-1=" + prevIndex + "==min2=" + min2 + "===min1="
                        + min1);
                if ( min2 > 45 && min1 <= 45 ) {
                    Logger.i("info", "===imin2 > 45 && min1 <= 45===min1="
                            + min1);
                    ischekc_banchang = true;
                    EventOjBean eve = new EventOjBean();
                    eve.setTitle_name("半场");
                    eve.setLayout_type(2);
                    bean1.add(eve);
                }
            }
            // Layout type 0 is the left column and 1 the right: home-team events go left and
            // away-team ones right, while OG events are flipped to the other team's side.
            if ( "OG".equals(event.getCode()) ) {
                if ( event.getTeam_id().equals(match.getHome_team_id()) ) {
                    // 右边
                    event.setLayout_type(1);
                } else {
                    event.setLayout_type(0);
                }
            } else {
                if ( event.getTeam_id().equals(match.getHome_team_id()) ) {
                    // 左边
                    event.setLayout_type(0);
                } else {
                    event.setLayout_type(1);
                }
            }
            // PSM and PSG events go only to the shootout list, yet they still count as neighbours
            // in the minute checks above.
            if ( "PSM".equals(event.getCode())
                    || "PSG".equals(event.getCode()) ) {
                penalty = true;
            }
            if ( penalty ) {
                eventPenalty.add(event);
            } else {
                bean1.add(event);
            }
        }

        // When status is 2, a closing title is put at the top, with the extra-time wording if the
        // first event's minute is past 90.
        if ( 2 == match.getStatus() ) {
            String min = data_list.get(0).getMinute();
            EventOjBean eve = new EventOjBean();
            eve.setLayout_type(2);
            if ( StrUtil.toInt(min) > 90 ) {
                eve.setTitle_name("加时赛完场");
            } else {
                eve.setTitle_name("完场");
            }
            bean1.add(0, eve);
        }

        // 比赛开始
        EventOjBean eve = new EventOjBean();
        eve.setLayout_type(2);
        eve.setTitle_name("比赛开始");
        bean1.add(eve);
        return bean1;
    }

    // 适配
    private void LayoutaddView ( ArrayList<EventListBean.EventOjBean> list,
            MatchBean match ) {

        // Row choice follows layout_type: 0 inflates the left-side row, 1 the right-side row, and
        // any other value (titles use 2) a centred row showing title_name.
        for ( int i = 0; i < list.size(); i++ ) {
            EventOjBean bean = list.get(i);
            if ( bean.getLayout_type() == 0 ) {
                View v = m_inflater.inflate(R.layout.match_event_item_new1,
                        null);
                ImageView imageview = (ImageView) v
                        .findViewById(R.id.iv_left_icon);
                TextView tv_content = (TextView) v
                        .findViewById(R.id.tv_left_content_11);
                TextView tv_time = (TextView) v
                        .findViewById(R.id.tv_left_time_11);
                imageview.setImageResource(getIconRes(bean.getCode()));
                tv_content.setText(bean.getPerson());
                tv_time.setText(bean.getMinute() + "\'");
                ll_layout.mAddViewInlayout(v);

            } else if ( bean.getLayout_type() == 1 ) {
                View v = m_inflater.inflate(R.layout.match_event_item_new2,
                        null);
                ImageView imageview = (ImageView) v
                        .findViewById(R.id.iv_left_icon);

                TextView tv_content = (TextView) v
                        .findViewById(R.id.tv_right_content);
                TextView tv_time = (TextView) v.findViewById(R.id.tv_right_time);
                imageview.setImageResource(getIconRes(bean.getCode()));
                tv_content.setText(bean.getPerson());
                tv_time.setText(bean.getMinute() + "\'");
                ll_layout.mAddViewInlayout(v);
            } else {
                View v = m_inflater.inflate(R.layout.match_event_item_new_c,
                        null);
                TextView tv = (TextView) v.findViewById(R.id.tv_group_title);
                tv.setText(bean.getTitle_name());
                ll_layout.mAddViewInlayout(v);
            }
        }

    }

    /**
     * Maps an event code to its icon; unlisted codes, including null, fall back to who_icon, and
     * PG shares an icon with PSG, PM with PSM.
     */
    private int getIconRes ( String code ) {
        int res = 0;
        if ( "AS".equals(code) ) {
            res = R.drawable.sjicon033;
        } else if ( "OG".equals(code) ) {
            res = R.drawable.sjicon02;
        } else if ( "PG".equals(code) ) {
            res = R.drawable.sjicon03;
        } else if ( "PS".equals(code) ) {
            res = R.drawable.sjicon032;
        } else if ( "PSG".equals(code) ) {
            res = R.drawable.sjicon03;
        } else if ( "PSM".equals(code) ) {
            res = R.drawable.sjicon031;
        } else if ( "RC".equals(code) ) {
            res = R.drawable.sjicon07;
        } else if ( "SI".equals(code) ) {
            res = R.drawable.sjicon04;
        } else if ( "SO".equals(code) ) {
            res = R.drawable.sjicon05;
        } else if ( "Y2C".equals(code) ) {
            res = R.drawable.sjicon06;
        } else if ( "YC".equals(code) ) {
            res = R.drawable.sjicon08;
        } else if ( "G".equals(code) ) {
            res = R.drawable.sjicon01;
        } else if ( "PM".equals(code) ) {
            res = R.drawable.sjicon031;
        } else {
            res = R.drawable.who_icon;
        }
        return res;
    }

    @Override
    public void onDestroy () {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onClick ( View v ) {
        // Only clicks on the loading view itself show the loading state and refetch.
        if ( v == loadingview ) {
            loadingview.loading();
            getDataTask();
        }
    }
}
