/*
 * Hosts IntelligenceAllFragment; the activity only inflates the container and attaches the
 * fragment.
 */
package com.braravex.zqmf.activity.circle;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.BasicActivity;
import com.braravex.zqmf.fragment.IntelligenceAllFragment;

/**
 * 情报站(热门/最新情报站与情报列表), 页面内容是 IntelligenceAllFragment
 */
public class IntelligenceActivity extends BasicActivity {

    public static void show(Activity activity) {
        Intent intent = new Intent(activity, IntelligenceActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void setupViews(Bundle savedInstanceState) {
        setContentView(R.layout.activity_intelligence);
        // The fragment is created with arguments 0 and "". commitAllowingStateLoss lets the
        // transaction go ahead even after the activity's state has been saved.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_intelligence_content, IntelligenceAllFragment.newInstance(0, ""))
                .commitAllowingStateLoss();
    }
}
