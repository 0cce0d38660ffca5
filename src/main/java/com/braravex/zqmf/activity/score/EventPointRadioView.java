/*
 * Inflates a layout holding a three-button radio group and exposes the group through getRG.
 * Callers attach their own check handling to the group directly. The three buttons are looked up
 * during construction but not configured here.
 */
package com.braravex.zqmf.activity.score;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.braravex.zqmf.R;

public class EventPointRadioView extends LinearLayout implements View.OnClickListener {
    private Context context;
    private RadioGroup rg_radio_check;
    private RadioButton radioButton1, radioButton2, radioButton3;

    public EventPointRadioView(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public EventPointRadioView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    /**
     * Meant for a checked-change callback; it is assigned only through the private setter below.
     */
    private OnCheckChangeListener checkChangeListener;

    private void setCheckChangeListener(OnCheckChangeListener listener) {
        this.checkChangeListener = listener;
    }

    private void initView() {
        LayoutInflater inflater = LayoutInflater.from(context);
        View mview = inflater.inflate(R.layout.score_new_radio_check, this, true);
        rg_radio_check = (RadioGroup) mview.findViewById(R.id.rg_radio_check);
        radioButton1 = (RadioButton) mview.findViewById(R.id.radio_button1);
        radioButton2 = (RadioButton) mview.findViewById(R.id.radio_button2);
        radioButton3 = (RadioButton) mview.findViewById(R.id.radio_button3);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        }
    }

    /**
     * Returns the group from the inflated layout. It is available once the constructor finishes,
     * since initView runs inside it.
     */
    public RadioGroup getRG() {
        return rg_radio_check;
    }

    public void setData(int index) {

    }

    /**
     * The callback takes the same arguments as a RadioGroup check change: the group and the id of
     * the checked button.
     */
    public interface OnCheckChangeListener {
        void OnClick(RadioGroup group, int checkedId);
    }
}
