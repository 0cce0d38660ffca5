/*
 * A LinearLayout bar of four basketball match categories (underway, finished, not started,
 * followed), each a TextView label with an indicator line beneath it. onFinishInflate binds the
 * children from the inflated XML, so it must run before selectClassify or any click. A tap on a
 * label goes through onClick to selectClassify. selectClassify clears every label's selected state
 * and hides every line, marks the chosen pair, then reports the category constant to the
 * registered OnClickCallBack. Callers may also call selectClassify directly to set a category in
 * code, and that fires the callback too.
 */
package com.braravex.zqmf.activity.score.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.views.NumberView;

public class BaskBallClassifyView extends LinearLayout implements View.OnClickListener {

    //底部分类 的TextView
    private TextView underway_text, finished_text, notstart_text, attention_text;
    //底部分类 的 指示线
    private View underway_line, finished_line, notstart_line, attention_line;
    private OnClickCallBack mOnClickCallBack;
    private NumberView tv_focus_count;
    /**
     * Category codes passed to selectClassify and forwarded to onCallBack; only these four values
     * highlight a label.
     */
    public static final int underway = 0x0001;  //进行中
    public static final int finished = 0x0002; //已结束
    public static final int notstart = 0x0003;//未开始
    public static final int attention = 0x0004;//我关注的

    public BaskBallClassifyView(Context context) {
        super(context);
    }

    public BaskBallClassifyView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public BaskBallClassifyView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The IDs looked up here must exist in the inflated layout, because the listener and
     * visibility calls that follow would fail on a missing child.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // 底部Tv分类 的 初始化
        underway_text = (TextView) findViewById(R.id.baskbet_underway_text);
        finished_text = (TextView) findViewById(R.id.baskbet_finished_text);
        notstart_text = (TextView) findViewById(R.id.baskbet_notstart_text);
        attention_text = (TextView) findViewById(R.id.baskbet_attention_text);
        //初始化点击事件
        underway_text.setOnClickListener(this);
        finished_text.setOnClickListener(this);
        notstart_text.setOnClickListener(this);
        attention_text.setOnClickListener(this);
        // 底部Tv分类 的 指示线
        underway_line = findViewById(R.id.baskbet_underway_line);
        finished_line = findViewById(R.id.baskbet_finished_line);
        notstart_line = findViewById(R.id.baskbet_notstart_line);
        attention_line = findViewById(R.id.baskbet_attention_line);

        tv_focus_count = (NumberView) findViewById(R.id.tv_focus_count);
    }

    /**
     * Clearing all four labels and lines first keeps at most one pair highlighted. An id outside
     * the four constants leaves nothing selected, but the callback still gets that id. For
     * example, selectClassify(finished) hides all lines, shows finished_line, selects
     * finished_text and calls onCallBack(2).
     */
    public void selectClassify(final int id) {
        hideAllTv();
        hideAllLine();
        switch (id) {
            case underway:
                showTv(underway_text, underway_line);
                break;
            case finished:
                showTv(finished_text, finished_line);
                break;
            case notstart:
                showTv(notstart_text, notstart_line);
                break;
            case attention:
                showTv(attention_text, attention_line);
                break;
        }
        // The callback is optional; with none set, only the visual selection changes.
        if (mOnClickCallBack != null) {
            mOnClickCallBack.onCallBack(id);
        }

    }

    /**
     * Replaces any earlier callback; passing null stops notifications.
     */
    public void setOnClickCallBack(OnClickCallBack onClickCallBack) {
        this.mOnClickCallBack = onClickCallBack;
    }


    /**
     * 初始化已选择的Tv
     *
     * @param tv_type
     */
    private void showTv(TextView tv_type, View view) {
        // Marks one category as active; selectClassify clears the previous pair before calling
        // this.
        view.setVisibility(VISIBLE); //展示 指示线
        tv_type.setSelected(true);
    }

    //隐藏所有 的Tv
    private void hideAllTv() {
        // Clears the selected state on every label, paired with hideAllLine before each new
        // selection.
        underway_text.setSelected(false);
        finished_text.setSelected(false);
        notstart_text.setSelected(false);
        attention_text.setSelected(false);
    }

    //隐藏所有 的指示线
    private void hideAllLine() {
        // GONE rather than INVISIBLE, so hidden lines take no layout space.
        underway_line.setVisibility(GONE);
        finished_line.setVisibility(GONE);
        notstart_line.setVisibility(GONE);
        attention_line.setVisibility(GONE);
    }

    @Override
    public void onClick(View view) {
        // Maps the tapped label's view ID to its category constant; a click from any other view
        // falls through and does nothing.
        int i = view.getId();
        if (i == R.id.baskbet_attention_text) {
            selectClassify(attention);

        } else if (i == R.id.baskbet_finished_text) {
            selectClassify(finished);

        } else if (i == R.id.baskbet_notstart_text) {
            selectClassify(notstart);

        } else if (i == R.id.baskbet_underway_text) {
            selectClassify(underway);

        }
    }


    /**
     * Receives the category constant each time selectClassify runs, whether it came from a tap or
     * a direct call.
     */
    public interface OnClickCallBack {
        void onCallBack(int callBack);
    }

}
