/*
 * Shows another user's personal page. show() packs a page type and the user id into the launch
 * intent, onInitParams reads them back, and setupViews hands both to the MinemypageView in the
 * layout.
 */
package com.braravex.zqmf.activity.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.BasicActivity;
import com.braravex.zqmf.views.CommonTopView;

public class MinemypageActivity extends BasicActivity {
    private CommonTopView topview;
    private MinemypageView person_page_view;
    private int type = 0;
    private String other_user_id = "";

    public static void show(final Activity activity, int type, String id) {
    	Bundle mBundle = new Bundle();
        Intent intent = new Intent(activity, MinemypageActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("other_user_id", id);
        // The added Bundle is empty, so the intent keeps only the two extras set above.
        intent.putExtras(mBundle);
        activity.startActivity(intent);
    }

    @Override
    protected void onInitParams(Bundle params) {
        // Reads back the keys that show() writes; if a key is missing, type becomes 0 and the id
        // becomes null.
        type = params.getInt("type");
        other_user_id = params.getString("other_user_id");
    }

    @Override
    protected void setupViews(Bundle savedInstanceState) {
        setContentView(R.layout.other_user_layout);
        initview();
    }

    private void initview() {
        topview = (CommonTopView) findViewById(R.id.topview);
        topview.setAppTitle("Ta的个人主页");

        person_page_view = (MinemypageView) findViewById(R.id.person_page_view);
        person_page_view.setShowView(type, other_user_id, null);
    }

}
