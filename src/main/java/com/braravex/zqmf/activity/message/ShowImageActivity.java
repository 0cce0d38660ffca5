/*
 * Shows one image handed over as a string and lets the user delete it, reporting that choice back
 * to the screen that opened it. show() puts the string in the intent extras under "image" and
 * starts this activity for a result. onInitParams reads that key, and setupViews passes the string
 * to Tools.base64ToBitmap and displays the returned bitmap. The top bar's right-hand text acts as
 * a delete button; confirming sets isDelete and exits through backToParentActivity, which returns
 * the flag under "isDelete".
 */
package com.braravex.zqmf.activity.message;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.BasicActivity;
import com.braravex.zqmf.branch.task.Tips;
import com.braravex.zqmf.branch.util.Tools;
import com.braravex.zqmf.views.CommonTopView;

public class ShowImageActivity extends BasicActivity implements View.OnClickListener {

    /**
     * Serves as the request code in show() and is also handed to BasicActivityFinish, so callers
     * match the result against this single value.
     */
    public static final int retCode = 0x153;
    private CommonTopView topview;
    private String imageSource;
    private ImageView imageview;
    /**
     * Stays false unless the user confirms the dialog, so any other way of leaving reports that
     * nothing was deleted.
     */
    private boolean isDelete = false;

    public static void show(Activity fromActivity, String image) {
        Intent intent = new Intent(fromActivity,
                ShowImageActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("image", image);
        intent.putExtras(bundle);
        fromActivity.startActivityForResult(intent, retCode);
    }

    @Override
    protected void onInitParams(Bundle bundle) {
        imageSource = bundle.getString("image");
    }

    @Override
    protected void setupViews(Bundle savedInstanceState) {
        setContentView(R.layout.show_image_layout);
        topview = (CommonTopView) findViewById(R.id.topview);
        topview.setRightTextViewText("删除");
        topview.getRightTextView().setVisibility(View.VISIBLE);
        topview.getRightTextView().setOnClickListener(this);
        imageview = (ImageView) findViewById(R.id.image);
        imageview.setImageBitmap(Tools.base64ToBitmap(imageSource));
    }

    @Override
    public void onClick(View v) {
        if (v == topview.getRightTextView()) {
            Tips.showConfirm(this, "确定删除图片？", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Only the positive button acts; any other choice leaves isDelete false and
                    // does not call backToParentActivity, so the activity stays open.
                    if (which == DialogInterface.BUTTON_POSITIVE) {
                        isDelete = true;
                        backToParentActivity();
                    }
                }
            });
        }

    }

    @Override
    protected void backToParentActivity() {
        // Builds the result from whatever isDelete holds at that moment, so this method must run
        // after the flag is set.
        Bundle bundle = new Bundle();
        bundle.putBoolean("isDelete", isDelete);
        BasicActivityFinish(retCode, bundle);
    }

}
