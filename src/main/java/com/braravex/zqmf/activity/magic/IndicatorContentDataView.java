/*
 * A first-level section block showing a heading and a statistics text. One family of setData
 * overloads joins plain tip strings into that text. The other reads an EPOddReadBean, derives an
 * index from its three counts, passes the index to the heading, and highlights read_num inside the
 * first tip. For type 2 the data row also opens OddsReadNewActivity with the match id, that index,
 * the parsed match time and the status.
 */
package com.braravex.zqmf.activity.magic;

import android.app.Activity;
import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.score.EventPointSubHeadView;
import com.braravex.zqmf.activity.score.OddsReadNewActivity;
import com.braravex.zqmf.activity.score.bean.EPOddReadBean;
import com.braravex.zqmf.bean.MatchBaseBean;
import com.braravex.zqmf.branch.util.Logger;
import com.braravex.zqmf.branch.util.StrUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;

//指标分析（中间展示区）第一级

public class IndicatorContentDataView extends LinearLayout {
    private final Context mContext;
    private EventPointSubHeadView eventPointSubHeadView;
    private TextView tv_statistic_item;
    private LinearLayout ll_score_new_cdata;
    /**
     * Holds the index from the last odds-based setData call. The click listener reads this field
     * at click time, so a later call changes what an earlier listener sends.
     */
    private int index = 0;


    public IndicatorContentDataView(Context context) {
        super(context);
        mContext = context;
        initview(context);
    }

    public IndicatorContentDataView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initview(context);

    }
    private void initview(Context context){

        LayoutInflater.from(context).inflate(R.layout.magic_indicator_content_data_view,this,true);
        eventPointSubHeadView =  (EventPointSubHeadView) findViewById(R.id.esv_shot_sub_head);
        tv_statistic_item =  (TextView) findViewById(R.id.tv_statistic_item);
        ll_score_new_cdata = (LinearLayout) findViewById(R.id.ll_score_new_cdata);
    }

    /**
     * 设置控件显示的数据
     *
     * @param title
     * @param tips：两行字符串
     */
    public void setData(String title, String[] tips){
        // The text is cleared and shown before joining, so a null array leaves a visible but empty
        // line.
        eventPointSubHeadView.setHeadName(title);
        tv_statistic_item.setText("");
        tv_statistic_item.setVisibility(VISIBLE);
        if (tips != null) {
            String expandTipsString = "";
            // Joined with newlines and no trailing one, so {"x", "y"} gives "x\ny".
            for (int i = 0; i < tips.length; i++) {
                if (i != tips.length - 1)
                    expandTipsString += tips[i] + "\n";
                else
                    expandTipsString += tips[i];
            }
            tv_statistic_item.setText(expandTipsString);
        }
    }
    public void setData(String title, List<String> tips){
        // A null or empty list returns at once, leaving both the heading and the text as they
        // were.
        if(tips!=null&&tips.size()>0){
            String[] arr = new String[tips.size()];
            arr = tips.toArray(arr);
            setData(title, arr);
        }
    }

    public void setData(String title, EPOddReadBean epOddReadBean){
        // Type 0 with no match: no click listener is set, and the heading gets a null match.
        setData(0, title, epOddReadBean, null);
    }

    public void setData(int type,String title,EPOddReadBean epOddReadBean, final MatchBaseBean matchBaseBean){
        // epOddReadBean must be non-null, since its three counts are read before anything else.
        int op = epOddReadBean.getOp_num();
        int yp = epOddReadBean.getYp_num();
        int dx = epOddReadBean.getDxq_num();
        index = 0;
        // The index is 0, 4 or 5. With op 3, yp 2 and dx 1, op leads and dx does not pass it, so
        // the index is 0; with dx 5 it is 4. With op 2 and yp 2 the else branch compares dx to yp,
        // so dx 2 gives 5 and dx 3 gives 4.
        if (op > yp) {
            if (dx > op) {
                index = 4;
            }else {
                index = 0;
            }
        } else {//op<=yp
            if (dx > yp) {
                index = 4;
            } else {
                index = 5;
            }
        }

        // Only type 2 sets a listener; other types leave any listener set by an earlier call in
        // place.
        if (type==2){
            ll_score_new_cdata.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(matchBaseBean!=null){
                        // The match time must follow this pattern of year, month and day, then
                        // hour and minute. A parse failure is printed and nothing opens.
                        SimpleDateFormat dateformat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                        try {
                            long time = dateformat.parse(matchBaseBean.getMatch_time()).getTime();
                            // mContext must be an Activity here. The index is sent as a decimal
                            // string, and the time as epoch milliseconds parsed in the device's
                            // default time zone.
                            OddsReadNewActivity.show((Activity) mContext,matchBaseBean.getGsm_match_id(),""+index,time,matchBaseBean.getStatus());
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    }

                }
            });
        }

        eventPointSubHeadView.setHeadName(title,matchBaseBean,""+index);
        tv_statistic_item.setVisibility(VISIBLE);
        tv_statistic_item.setText("");

        // With no tips, the text shows the no-data message and the rest is skipped.
        if(epOddReadBean.getTips() == null||epOddReadBean.getTips().length<=0){
            tv_statistic_item.setText("暂无数据");
            return;
        }
        if (!TextUtils.isEmpty(epOddReadBean.getTips()[0])) {
            // The span offsets are taken from the trimmed text that is shown.
            SpannableStringBuilder style= new SpannableStringBuilder(epOddReadBean.getTips()[0].trim());
            ForegroundColorSpan redSpan = new ForegroundColorSpan(mContext.getResources().getColor(R.color.score_yellow_bg));
            // Without a read_num, the trimmed tip is shown with no highlight.
            if(StrUtil.isNotEmpty(epOddReadBean.getRead_num())){
                // The logged offset is taken against the untrimmed tip and can differ from the one
                // used below.
                Logger.i("----index--->" + epOddReadBean.getTips()[0].indexOf(epOddReadBean.getRead_num())+"--->"+epOddReadBean.getRead_num());
                // If read_num does not occur in the tip, no highlight is applied.
                int start = style.toString().indexOf(epOddReadBean.getRead_num());
                if (start >= 0) {
                    // Example: the tip "  read 12 " trims to "read 12", so read_num "12" gives
                    // start 5 and a span over [5, 7). Only the first occurrence is coloured, using
                    // the score_yellow_bg colour.
                    style.setSpan(redSpan, start, start + epOddReadBean.getRead_num().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }

            tv_statistic_item.setText(style);
        } else {
            // An empty first tip also shows the no-data message.
            tv_statistic_item.setText("暂无数据");
        }
    }
}
