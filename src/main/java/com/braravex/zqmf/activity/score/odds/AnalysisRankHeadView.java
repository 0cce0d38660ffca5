/*
 * A RelativeLayout header that inflates its layout into itself, looks up its child views once in
 * init, and then lets callers set the title and segment labels, toggle visibility, or fetch child
 * views to attach their own listeners. Both constructors run the same init, and every setter and
 * getter reads the fields it fills, so the layout must contain each id looked up there.
 */
package com.braravex.zqmf.activity.score.odds;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.views.SegmentedGroup;

public class AnalysisRankHeadView extends RelativeLayout {

    private ImageView iv_analysis_right;
    private ImageView iv_analysis_saishi;
    private ImageView iv_analysis_zhuke;
    private LinearLayout ll_analysis_saishi;
    private LinearLayout ll_analysis_zhuke;
    private TextView tv_analysis_head_title;
    private RadioButton radio_button1;
    private RadioButton radio_button2;
    private SegmentedGroup segmented2;

    public AnalysisRankHeadView(Context context) {
        super(context);
        init(context);

    }

    public AnalysisRankHeadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        // With attachToRoot true, the layout's children are added under this view and the returned
        // view is this view itself, so the lookups below search its subtree.
        View view = LayoutInflater.from(context).inflate(R.layout.analysis_fragment_rank_head, this, true);

        tv_analysis_head_title = (TextView) view.findViewById(R.id.tv_analysis_head_title);
        segmented2 = (SegmentedGroup) view.findViewById(R.id.segmented2);
        ll_analysis_saishi = (LinearLayout) view.findViewById(R.id.ll_analysis_saishi);
        ll_analysis_zhuke = (LinearLayout) view.findViewById(R.id.ll_analysis_zhuke);
        iv_analysis_saishi = (ImageView) view.findViewById(R.id.iv_analysis_saishi);
        iv_analysis_zhuke = (ImageView) view.findViewById(R.id.iv_analysis_zhuke);
        iv_analysis_right = (ImageView) view.findViewById(R.id.iv_analysis_right);
        radio_button2 = (RadioButton) view.findViewById(R.id.radio_button2);
        radio_button1 = (RadioButton) view.findViewById(R.id.radio_button1);

    }

    /**
     * The value should be View.VISIBLE, INVISIBLE or GONE; both rows receive the same value, so
     * they always show or hide together.
     */
    public void setMatchVisible(int visible) {
        ll_analysis_saishi.setVisibility(visible);
        ll_analysis_zhuke.setVisibility(visible);
    }

    public void setSegmentVisible(int visible) {
        segmented2.setVisibility(visible);
    }

    public void setRightIconVisible(int visible) {
        iv_analysis_right.setVisibility(visible);
    }

    public void setTitleName(String name) {
        tv_analysis_head_title.setText(name);
    }

    /**
     * The text goes to radio_button2, while setLeftValue writes radio_button1.
     */
    public void setRightValue(String value) {
        radio_button2.setText(value);
    }

    public void setLeftValue(String value) {
        radio_button1.setText(value);
    }

    /**
     * The live group is returned, so callers can register a checked-change listener or change the
     * selection directly.
     */
    public SegmentedGroup getSegmented2() {
        return segmented2;
    }

    /**
     * Returns the image in the zhuke row; getLLZk returns the row layout itself.
     */
    public ImageView getZk() {
        return iv_analysis_zhuke;
    }

    /**
     * Returns the image in the saishi row; getLLSs returns the row layout itself.
     */
    public ImageView getSs() {
        return iv_analysis_saishi;
    }

    public LinearLayout getLLZk() {
        return ll_analysis_zhuke;
    }

    public LinearLayout getLLSs() {
        return ll_analysis_saishi;
    }
}
