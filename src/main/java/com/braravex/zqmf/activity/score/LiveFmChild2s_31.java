/*
 * Shows a match's statistics as one comparison row per entry, with a three-way segmented control
 * choosing which set ("1", "2" or "3") is requested. Changing the checked segment sets type and
 * posts match_id and type to the statistics endpoint. The first request comes from
 * set_cehck_button at the end of initview, whose check fires the change listener when that button
 * was not already checked. Jackson reads the reply into a StatisticsBean; setDataForView inflates
 * a row per tech entry, and setStyle with mathWidth picks each row's block and sizes the home-side
 * bar.
 */
package com.braravex.zqmf.activity.score;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.magic.childview.MyLLAddViewOnLayoutView;
import com.braravex.zqmf.bean.StatisticsBean;
import com.braravex.zqmf.bean.eventbus.MyScoreDetailEventBean;
import com.braravex.zqmf.bean.eventbus.SelMatchEventBean;
import com.braravex.zqmf.branch.task.DataTaskListener;
import com.braravex.zqmf.branch.task.VolleyTask;
import com.braravex.zqmf.branch.task.VolleyTaskError;
import com.braravex.zqmf.branch.util.DeviceUtil;
import com.braravex.zqmf.branch.util.Logger;
import com.braravex.zqmf.config.AppIntefaceUrlConfig;
import com.braravex.zqmf.views.LoadingView;
import com.braravex.zqmf.views.SegmentedGroup;

import de.greenrobot.event.EventBus;

import org.json.JSONObject;

/**
 * 数据
 */
public class LiveFmChild2s_31 extends Fragment implements View.OnClickListener {

    private String match_id;
    private SegmentedGroup sgg_button;
    private RadioButton radio_button1, radio_button2, radio_button3;
    /**
     * Statistics set to request; starts from the arguments and is rewritten by the segmented
     * control and by match-change events.
     */
    private String type;
    private MyLLAddViewOnLayoutView ll_statistics;
    private LoadingView loadingview;

    /**
     * Row width in pixels: screen width in dp minus 20 dp, times density. A 360 dp screen at
     * density 3 gives 1020 px.
     */
    private float width = (DeviceUtil.getScreenDpWidth() - 20)
            * DeviceUtil.getScreenDensity();

    public static LiveFmChild2s_31 newInstance ( String match_id, String type ) {
        LiveFmChild2s_31 f = new LiveFmChild2s_31();
        Bundle b = new Bundle();
        b.putString("match_id", match_id);
        b.putString("type", type);
        f.setArguments(b);
        return f;
    }

    @Override
    public void onCreate ( Bundle savedInstanceState ) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        match_id = getArguments().getString("match_id");
        type = getArguments().getString("type");
        Logger.i("dddddddddddd", "dddddddd" + type);
    }

    @Override
    public View onCreateView ( LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState ) {
        View view = inflater.inflate(R.layout.score_statistics_fragment, null);
        initview(view);
        return view;
    }

    private void initview ( View view ) {
        ll_statistics = (MyLLAddViewOnLayoutView) view
                .findViewById(R.id.ll_statistics);
        loadingview = (LoadingView) view.findViewById(R.id.loadingview1);
        loadingview.setNoDataText("暂无统计");
        loadingview.setOnClick(new LoadingView.LoadingClickListener() {
            @Override
            public void onClick ( View arg0 ) {
                getDataTask();
            }
        });
        sgg_button = (SegmentedGroup) view.findViewById(R.id.sgg_button);
        radio_button1 = (RadioButton) view.findViewById(R.id.radio_button1);
        radio_button2 = (RadioButton) view.findViewById(R.id.radio_button2);
        radio_button3 = (RadioButton) view.findViewById(R.id.radio_button3);

        // Each segment sets type and reloads; RadioGroup calls this only when the checked button
        // changes, so re-checking the current segment sends nothing.
        sgg_button.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged ( RadioGroup group, int checkedId ) {
                switch ( checkedId ) {
                    case R.id.radio_button1:
                        type = "1";
                        getDataTask();
                        break;
                    case R.id.radio_button2:
                        type = "2";
                        getDataTask();
                        break;
                    case R.id.radio_button3:
                        type = "3";
                        getDataTask();
                        break;

                    default:
                        break;
                }

            }
        });
        // Runs after the listener is attached, so the check made here can start the first load.
        set_cehck_button();
    }

    /**
     * New match resets to the first segment. If that segment has to be checked, the change
     * listener sends the request; otherwise it is sent directly, so only one request goes out.
     */
    public void onEvent ( MyScoreDetailEventBean vb ) {
        if ( vb != null ) {
            match_id = vb.getMatch_id();
            type = "1";
            if ( radio_button1 != null && !radio_button1.isChecked() ) {
                radio_button1.setChecked(true);
            } else {
                getDataTask();
            }
        }
    }

    /**
     * Only stores the new match id; nothing reloads until the next request.
     */
    public void onEvent ( SelMatchEventBean vb ) {
        try {
            match_id = vb.getMatch_id();
        } catch ( Exception e ) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the loading state before posting; failed requests and parse errors both end in
     * loadingFail.
     */
    private void getDataTask () {
        if ( loadingview != null ) {
            loadingview.loading();
        }
        JSONObject obj = new JSONObject();
        try {
            obj.put("match_id", match_id);
            obj.put("type", type);
        } catch ( Exception e ) {
        }
        VolleyTask vt = new VolleyTask(getActivity(),
                AppIntefaceUrlConfig.SCORE_STATISTICS);
        vt.initPOST(obj, false, new DataTaskListener() {
            @Override
            public void success ( String data ) {
                try {
                    ObjectMapper objectMapper = new ObjectMapper();
                    StatisticsBean bean = objectMapper.readValue(data,
                            StatisticsBean.class);
                    // Runs inside the try, so an exception from setDataForView or setStyle, such
                    // as a rate Double.parseDouble cannot read, also ends in loadingFail.
                    setDataForView(bean);
                } catch ( Exception e ) {
                    e.printStackTrace();
                    loadingview.loadingFail();
                }
            }

            @Override
            public void fail ( VolleyTaskError error ) {
                loadingview.loadingFail();
            }
        });
    }

    /**
     * Old rows are cleared first, so a segment switch replaces the list. An empty tech list shows
     * no-data; otherwise one score_view_layout row is added per entry, in reply order.
     */
    public void setDataForView ( StatisticsBean bean ) {
        if ( ll_statistics != null ) {
            ll_statistics.removeAllViews();
        }
        if ( bean != null && bean.getTech() != null
                && bean.getTech().size() < 1 ) {
            loadingview.setVisibility(View.VISIBLE);
            loadingview.showNoData();
        } else {
            loadingview.setVisibility(View.GONE);
            for ( int i = 0; i < bean.getTech().size(); i++ ) {
                View view = LayoutInflater.from(getActivity()).inflate(
                        R.layout.score_view_layout, null);
                setStyle(bean.getTech().get(i), view);
                ll_statistics.addView(view);
            }
        }
    }

    /**
     * Picks one of two row styles from the two rates. A split bar (rl_left with tv_left and
     * tv_right) is used when neither rate is 0 and their sum is above 0. Otherwise a single full
     * bar (rl_right with tv_leftnum and tv_rightnum) is blue when the home rate is 0, red when the
     * away rate is 0, and gray when the sum is 0 or less. Unit "1" shows the rates with a percent
     * sign; any other unit shows the raw home and away values.
     */
    public void setStyle ( StatisticsBean.sticsBean stics, View view ) {
        TextView tv_left = (TextView) view.findViewById(R.id.tv_left);
        TextView tv_right = (TextView) view.findViewById(R.id.tv_right);
        TextView tv_leftnum = (TextView) view.findViewById(R.id.tv_leftnum);
        TextView tv_rightnum = (TextView) view.findViewById(R.id.tv_rightnum);
        TextView tv_centre = (TextView) view.findViewById(R.id.tv_view);
        ImageView im_cont = (ImageView) view.findViewById(R.id.im_cont);
        RelativeLayout rl_left, rl_right;
        rl_left = (RelativeLayout) view.findViewById(R.id.rl_null1);
        rl_right = (RelativeLayout) view.findViewById(R.id.rl_null2);
        // Both blocks start hidden and each branch below shows exactly one.
        rl_left.setVisibility(View.GONE);
        rl_right.setVisibility(View.GONE);
        tv_centre.setVisibility(View.VISIBLE);
        tv_centre.setText(stics.getTitle());

        if ( Double.parseDouble(stics.getHome_team_rate())
                + Double.parseDouble(stics.getAway_team_rate()) > 0 ) {
            if ( Double.parseDouble(stics.getHome_team_rate()) == 0 ) {
                rl_left.setVisibility(View.GONE);
                rl_right.setVisibility(View.VISIBLE);
                if ( stics.getUnit().equals("1") ) {
                    tv_leftnum.setText(stics.getHome_team_rate() + "%");
                    tv_rightnum.setText(stics.getAway_team_rate() + "%");
                } else {
                    tv_leftnum.setText(stics.getHome_team());
                    tv_rightnum.setText(stics.getAway_team());
                }
                rl_right.setBackgroundResource(R.drawable.blue);

            } else if ( Double.parseDouble(stics.getAway_team_rate()) == 0 ) {
                rl_left.setVisibility(View.GONE);
                rl_right.setVisibility(View.VISIBLE);
                if ( stics.getUnit().equals("1") ) {
                    tv_leftnum.setText(stics.getHome_team_rate() + "%");
                    tv_rightnum.setText(stics.getAway_team_rate() + "%");
                } else {
                    tv_leftnum.setText(stics.getHome_team());
                    tv_rightnum.setText(stics.getAway_team());
                }
                rl_right.setBackgroundResource(R.drawable.red);
            } else {
                rl_left.setVisibility(View.VISIBLE);
                rl_right.setVisibility(View.GONE);
                if ( stics.getUnit().equals("1") ) {
                    tv_left.setText(stics.getHome_team_rate() + "%");
                    tv_right.setText(stics.getAway_team_rate() + "%");
                } else {
                    tv_left.setText(stics.getHome_team());
                    tv_right.setText(stics.getAway_team());
                }

                // The home rate is a percentage, so 62 becomes 0.62 before it sizes the bar.
                double h = Double.parseDouble(stics.getHome_team_rate());
                double h1 = h * 0.01;
                mathWidth(h1, tv_left, im_cont);
            }

        } else {
            rl_left.setVisibility(View.GONE);
            rl_right.setVisibility(View.VISIBLE);
            rl_right.setBackgroundResource(R.drawable.gray);
            if ( stics.getUnit().equals("1") ) {
                tv_leftnum.setText(stics.getHome_team_rate() + "%");
                tv_rightnum.setText(stics.getAway_team_rate() + "%");
            } else {
                tv_leftnum.setText(stics.getHome_team());
                tv_rightnum.setText(stics.getAway_team());
            }
        }

    }

    /**
     * Sets the home text view's width to that fraction of the row width. Fractions just above 0
     * are raised to 0.1 and just below 1 lowered to 0.9, so each side keeps some width: 0.05
     * becomes 0.1, which is 102 px on a 1020 px row.
     */
    private void mathWidth ( double rate, TextView view, ImageView img ) {
        view.setVisibility(View.VISIBLE);
        if ( rate < 0.1 && rate > 0 ) {
            rate = 0.1;
        } else if ( rate < 1 && rate > 0.9 ) {
            rate = 0.9;
        }
        double mat_width = width * rate;
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.width = (int) mat_width;
        view.setLayoutParams(params);
        // Divider image by side: below half red_left, above half red_right, exactly half
        // red_centre.
        if ( rate < 0.5 ) {
            img.setImageDrawable(getResources().getDrawable(R.drawable.red_left));
        } else if ( rate > 0.5 ) {
            img.setImageDrawable(getResources()
                    .getDrawable(R.drawable.red_right));
        } else if ( rate == 0.5 ) {
            img.setImageDrawable(getResources().getDrawable(
                    R.drawable.red_centre));
        }
    }

    private void set_cehck_button () {
        // Any type other than "3" or "2", including null, selects the first segment.
        if ( "3".equals(type) ) {
            radio_button3.setChecked(true);
        } else if ( "2".equals(type) ) {
            radio_button2.setChecked(true);
        } else {
            radio_button1.setChecked(true);
        }
    }

    @Override
    public void onResume () {
        super.onResume();
    }

    @Override
    public void onDestroy () {
        super.onDestroy();
        // Balances the register in onCreate.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onClick ( View v ) {
    }

}
