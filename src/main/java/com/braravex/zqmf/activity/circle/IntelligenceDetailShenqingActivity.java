/*
 * Admin-application screen with a title bar, a "提交" (submit) text button and a reason field. The
 * station id arrives through show() in the intent's Bundle and is read back by onInitParams before
 * the views are built.
 */
package com.braravex.zqmf.activity.circle;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.BasicActivity;
import com.braravex.zqmf.views.CommonTopView;

/**
 * 类名:IntelligenceDetailShenqingActivity
 * 描述:管理员申请
 */
public class IntelligenceDetailShenqingActivity extends BasicActivity {

    private CommonTopView topview;

    private EditText et_liyou;

    private int station_id;

    /**
     * Writes station_id under the key "station_id", which onInitParams reads. The two keys must
     * stay the same.
     */
    public static void show(Activity activity, int station_id) {
        Intent intent = new Intent(activity, IntelligenceDetailShenqingActivity.class);
        Bundle data = new Bundle();
        data.putInt("station_id", station_id);
        intent.putExtras(data);
        activity.startActivity(intent);
    }

    @Override
    protected void onInitParams(Bundle data) {
        // getInt gives 0 when the key is absent, for example when the screen is started without
        // show().
        station_id = data.getInt("station_id");
    }

    @Override
    protected void setupViews(Bundle savedInstanceState) {
        // The layout must be set before findViewById, or the top view and edit text lookups find
        // nothing.
        setContentView(R.layout.circle_shenqing_mas);

        topview = (CommonTopView) findViewById(R.id.topview);
        topview.setAppTitle("管理员申请");
        topview.getRightTextView().setText("提交");

        topview.getRightTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        et_liyou = (EditText) findViewById(R.id.et_liyou);
    }
}
