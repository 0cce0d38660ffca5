/*
 * Collapsible card: tapping the title row shows or hides the content area and flips the arrow
 * icon. setValues sets the title and adds one ProgressView per data entry to the content area, or
 * shows the empty text if there are none. Each toggle also sends a message to the caller's
 * Handler, chosen by the index from setValues. Index 1 sends 0 on open and 1 on close, and index 2
 * sends 2 on open and 3 on close. With index 1 or 2, setValues must run before the title is
 * tapped, since it is what stores the handler.
 */
package com.braravex.zqmf.activity.score;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.score.bean.ProgressBean;

import java.util.ArrayList;

public class AnalysisProgressView extends LinearLayout{
    private TextView title;
    private ImageView arrow;
    private RelativeLayout titleLayout;
    private LinearLayout contentLayout;
    private RelativeLayout layout;
    private TextView emptyText;
    private Handler handler;

    /**
     * With 0, the default, no toggle messages are sent, so the handler may stay null.
     */
    private int index=0;

    public AnalysisProgressView(Context context,AttributeSet attrs) {
        super(context,attrs);
        initview();
    }
    public AnalysisProgressView(Context context) {
        super(context);
        initview();
    }

    private void initview() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        View view = inflater.inflate(R.layout.analysis_progress_view, this);

        title = (TextView) view.findViewById(R.id.title_name);
        arrow = (ImageView) view.findViewById(R.id.arrow);
        titleLayout = (RelativeLayout) view.findViewById(R.id.title_layout);
        contentLayout = (LinearLayout) view.findViewById(R.id.content_layout);
        layout = (RelativeLayout) view.findViewById(R.id.layout);
        emptyText = (TextView) view.findViewById(R.id.empty_text);

        titleLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The current visibility of the content area decides the direction. On open, the
                // message goes after the area is shown; on close, before it is hidden.
                if (layout.getVisibility() == View.GONE) {
                    layout.setVisibility(View.VISIBLE);
                    arrow.setImageResource(R.drawable.mclose_arrow_2x);
                    if(index==1){
                        handler.sendEmptyMessage(0);
                    }
                    if(index == 2) {
                        handler.sendEmptyMessage(2);
                    }
                } else {
                    if(index==1){
                        handler.sendEmptyMessage(1);
                    }
                    if(index == 2) {
                        handler.sendEmptyMessage(3);
                    }
                    layout.setVisibility(View.GONE);
                    arrow.setImageResource(R.drawable.mcopen_arrow_2x);
                }
            }
        });
    }

    public void setValues(ProgressBean progressBean,Handler handler,int index){
        ArrayList<ProgressBean.DataBean> list = progressBean.getData();
        title.setText(progressBean.getTitle());
        // Index and handler are stored before the empty check, so toggle messages still work when
        // there are no rows.
        this.index = index;
        this.handler=handler;
        if (list.size() < 1) {
            emptyText.setVisibility(View.VISIBLE);
            return;
        }
        for (int i = 0; i < list.size(); i++) {
            ProgressBean.DataBean data = list.get(i);
            ProgressView view = new ProgressView(getContext());
            view.setTextColor();
            // The last argument is the sum of both percents, so home 3 and away 1 pass home value
            // 3 against a total of 4.
            view.setValue(data.getHome_text(), data.getAway_text(),
                data.getTitle(), data.getHome_percent(),
                data.getHome_percent() + data.getAway_percent());
            contentLayout.addView(view);
        }
    }
}
