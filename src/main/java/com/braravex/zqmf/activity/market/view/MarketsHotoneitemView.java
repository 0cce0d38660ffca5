/*
 * Compound view for one hot recommendation showing avatar, user name, ROI label and value, league,
 * matchup, kickoff time and a price or free badge. setData fills the views and stores the activity
 * and handler. A tap, throttled by last_time through Tools.LongSpace, copies box id, gamble type
 * and user id into the shared boxBean and passes it to a new BoxItemClickListener.
 */
package com.braravex.zqmf.activity.market.view;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.market.BoxItemClickListener;
import com.braravex.zqmf.activity.market.bean.MyMarketBean;
import com.braravex.zqmf.activity.score.bean.RDNewmarketsIndexBean;
import com.braravex.zqmf.branch.util.GlideImageUtil;
import com.braravex.zqmf.branch.util.StrUtil;
import com.braravex.zqmf.branch.util.Tools;

/**
 * 自定义控件
 *
 */
public class MarketsHotoneitemView extends LinearLayout {

    private Activity myActivity;
    private Handler myhandler;
    private LinearLayout rl_view;
    private ImageView im_url;
    private TextView tv_name;
    private TextView tv_type;
    private TextView tv_shouyi;
    private TextView tv_event;
    private TextView tv_time;
    private TextView tv_home_away_name;
    private TextView tv_free;
    private TextView tv_many;


    /**
     * One instance is reused for every tap. Its fields are overwritten just before each
     * BoxItemClickListener is created.
     */
    private  MyMarketBean.BoxBean boxBean = new MyMarketBean.BoxBean();
    public MarketsHotoneitemView(Context context) {
        super(context);
        initview(context);
    }

    public MarketsHotoneitemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initview(context);
    }

    /**
     * Both constructors call this, so all child views exist before setData runs.
     */
    private void initview(Context context) {
        View convertView = LayoutInflater.from(context).inflate(R.layout.recommended_markets_hotitem1, this);

        rl_view = (LinearLayout) convertView.findViewById(R.id.rl_view);
        im_url = (ImageView) convertView.findViewById(R.id.im_url);
        tv_name = (TextView) convertView.findViewById(R.id.tv_name);
        tv_type = (TextView) convertView.findViewById(R.id.tv_type);
        tv_shouyi = (TextView) convertView.findViewById(R.id.tv_shouyi);
        tv_event = (TextView) convertView.findViewById(R.id.tv_event);
        tv_time = (TextView) convertView.findViewById(R.id.tv_time);
        tv_home_away_name = (TextView) convertView.findViewById(R.id.tv_home_away_name);
        tv_free = (TextView) convertView.findViewById(R.id.tv_free);
        tv_many = (TextView) convertView.findViewById(R.id.tv_many);

    }

    public void setData(Activity activity, final RDNewmarketsIndexBean.recommendBean recommendBean, Handler handler){
        myActivity =activity;
        myhandler = handler;
        GlideImageUtil.getInstance().glideCircleLoadImage(myActivity, recommendBean.getUser_img(), im_url, 5, R.drawable.error_heard);
        tv_name.setText(recommendBean.getUser_name());
        // getRoi_rate().getTotal() supplies k as the label and v as the shown value, and neither
        // level may be null.
        tv_type.setText(recommendBean.getRoi_rate().getTotal().getK());
        tv_shouyi.setText(recommendBean.getRoi_rate().getTotal().getV());
        tv_event.setText(recommendBean.getLeague_name());
        tv_home_away_name.setText(recommendBean.getHome_name()+" vs "+ recommendBean.getAway_name());
        // Converts "yyyy-MM-dd HH:mm:ss" into "MM-dd HH:mm".
        tv_time.setText(Tools.getStringToStr(recommendBean.getMatch_time(), "yyyy-MM-dd HH:mm:ss", "MM-dd HH:mm"));

        // Compares exact strings, so only "0.00" or "0" show the free badge. Any other value, such
        // as "8.00", hides the badge and shows the amount itself. getMoney() must not be null.
        if(!recommendBean.getMoney().equals("0.00") && !recommendBean.getMoney().equals("0")){
            tv_free.setVisibility(GONE);
            tv_many.setVisibility(VISIBLE);
            tv_many.setText(recommendBean.getMoney());
        }else {
            tv_many.setVisibility(GONE);
            tv_free.setVisibility(VISIBLE);
            tv_free.setText("限时免费");
        }
        // Replaced on each setData, so the tap uses the latest recommendation.
        rl_view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both branches record the tap time, so a rejected tap restarts the comparison
                // from that moment.
                if(Tools.LongSpace(System.currentTimeMillis(), last_time)){
                    last_time = System.currentTimeMillis();
                    boxBean.setBox_id(recommendBean.getBox_id());
                    // The gamble type arrives as a string and is converted with StrUtil.toInt
                    // before being stored.
                    boxBean.setGamble_type(StrUtil.toInt(recommendBean.getGamble_type()));
                    boxBean.setUser_id(recommendBean.getUser_id());
                    new BoxItemClickListener(boxBean, myActivity).checkItem();
                }
                else {
                    last_time = System.currentTimeMillis();
                }
            }
        });

    }
    /**
     * Belongs to this view instance and starts at 0. It is read and written only by the tap
     * listener.
     */
    private long last_time = 0;

}
