/*
 * A LinearLayout that inflates a sub-header and one tips TextView, then either hides itself or
 * shows the header name with the tips joined one per line. The array overload checks its input and
 * passes a list to the list overload, which does all the visibility and text work; an exception
 * while filling hides the whole view.
 */
package com.braravex.zqmf.activity.magic.childview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.score.EventPointSubHeadView;

import java.util.Arrays;
import java.util.List;

public class IndicatorContentView extends LinearLayout {
    private Context mContext;
    private TextView tv_child_item_tips;
    private EventPointSubHeadView eventPointSubHeadView;
    public IndicatorContentView(Context context) {
        super(context);
        mContext = context;
        initview(mContext);
    }
    public IndicatorContentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initview(mContext);
    }
    private void initview(Context context) {
        LayoutInflater.from(context).inflate(R.layout.magic_indicator_content_view, this, true);
        eventPointSubHeadView = (EventPointSubHeadView) findViewById(R.id.esv_shot_sub_head);
        tv_child_item_tips = (TextView) findViewById(R.id.tv_child_item_tips);
    }

    public void setDataForView(String headType, String headStr, List<String> tips) {
        // Null or empty tips hide the entire view, not just the tips text, and return before the
        // header is touched.
        if(tips==null||tips.size()<=0){
            this.setVisibility(GONE);
            return;
        }else{
            this.setVisibility(VISIBLE);
        }
        try {
            // A null head string becomes empty so the header always gets a non-null name; a null
            // headType gives flag 0, because only the exact empty string matches.
            headStr =TextUtils.isEmpty(headStr)?"":headStr;
            // an empty head type selects flag 1, anything else flag 0
            int headFlag = "".equals(headType)? 1: 0;
            eventPointSubHeadView.setHeadName(headStr,headFlag);
            if(tips!=null&&tips.size()>0) {
                String msg_str = "";
                // Joins the tips with a newline between entries and none after the last, so a, b,
                // c becomes "a\nb\nc".
                for (int i = 0; i < tips.size(); i++) {
                    if (i != tips.size() - 1) {
                        msg_str += tips.get(i) + "\n";
                    } else {
                        msg_str += tips.get(i);
                    }
                }
                tv_child_item_tips.setVisibility(VISIBLE);
                tv_child_item_tips.setText(msg_str);
            }else {
                tv_child_item_tips.setVisibility(GONE);
            }
        }catch (Exception e){
            // A failure after the visibility step hides the whole view rather than leaving it half
            // filled.
            e.printStackTrace();
            this.setVisibility(GONE);
        }
    }

    public void setDataForView(String headType, String headStr, String[] tips) {
        // Arrays.asList would throw on a null array, so null and empty are handled here with the
        // same result as in the list overload.
        if(tips==null||tips.length<=0){
            this.setVisibility(GONE);
            return;
        }
        setDataForView(headType,headStr, Arrays.asList(tips));
    }
}
