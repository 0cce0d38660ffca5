/*
 * Base LinearLayout that is given an Activity and an index string. setIndex stores both, falls
 * back to the view's own context as the Activity when none is given, and then calls getTask, which
 * is empty here.
 */
package com.braravex.zqmf.activity.message;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

public class AView extends LinearLayout {
    protected LayoutInflater inflater;
    protected Activity activity;
    protected String index;

    public AView(Context context) {
        super(context);
        initview();
    }

    public AView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initview();
    }

    protected void setIndex(Activity activity, String index) {
        this.index = index;
        if (activity != null) {
            this.activity = activity;
        } else {
            this.activity = (Activity) getContext();
        }
        getTask();
    }


    protected void initview() {
        inflater = LayoutInflater.from(this.getContext());
    }

    protected void getTask() {

    }

}
