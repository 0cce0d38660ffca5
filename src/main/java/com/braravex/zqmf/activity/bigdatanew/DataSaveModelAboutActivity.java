/*
 * Lets the user edit a model's description and hand it back to the caller. showResutfor opens the
 * screen for a result with request code 60 and the current text under "about". The confirm button
 * in the top bar returns the edited text under the same key with result code 60 and closes the
 * screen. A delete icon, shown only while the field holds text, clears it.
 */
package com.braravex.zqmf.activity.bigdatanew;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.BasicActivity;
import com.braravex.zqmf.views.CommonTopView;

public class DataSaveModelAboutActivity extends BasicActivity implements View.OnClickListener {

    private CommonTopView topview;

    private EditText edit_about;
    private String modelabout;

    private ImageView im_delete;

    private long last_time = 0;

    /**
     * Opens without an "about" extra, so the field starts empty.
     */
    public static void show(Activity activity) {
        Bundle bundle = new Bundle();
        Intent intent = new Intent(activity, DataSaveModelAboutActivity.class);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }


    public static void showResutfor(Activity activity, String about) {
        Bundle bundle = new Bundle();
        Intent intent = new Intent(activity, DataSaveModelAboutActivity.class);
        bundle.putString("about", about);
        intent.putExtras(bundle);
        activity.startActivityForResult(intent, 60);
    }

    @Override
    protected void onInitParams(Bundle savedInstanceState) {
        // Null when the screen was started through show; TextUtils.isEmpty below treats null like
        // an empty string.
        modelabout =  savedInstanceState.getString("about");
    }

    @Override
    protected void setupViews(Bundle savedInstanceState) {

        setContentView(R.layout.bigdatanew_savemodelabout_layout);
        initview();

    }

    private void initview() {
        topview = (CommonTopView) findViewById(R.id.topview);
        topview.setAppTitle("模型简介");
        topview.getRightTextView().setVisibility(View.VISIBLE);
        topview.setRightTextImg("", R.drawable.confirm_icon);
        topview.getRightTextView().setOnClickListener(this);
        edit_about = (EditText) findViewById(R.id.edit_about);
        im_delete = (ImageView) findViewById(R.id.im_delete);

        edit_about.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                updateDeleteIcon();
            }
        });


        // Sets the icon for the still-empty field; the prefill below goes through the text
        // watcher, which updates the icon again.
        updateDeleteIcon();

        im_delete = (ImageView) findViewById(R.id.im_delete);
        im_delete.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                edit_about.setText("");
                edit_about.setHint("模型简介");
            }
        });

        if(!TextUtils.isEmpty(modelabout)){
            edit_about.setText(modelabout);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onClick(View view) {
        // Returns the text even when it is empty; result code 60 matches the request code used by
        // showResutfor.
        if (view == topview.getRightTextView()) {
            Intent intent = new Intent();
            Bundle mbundle = new Bundle();
            mbundle.putString("about", edit_about.getText().toString());
            intent.putExtras(mbundle);
            intent.setClass(this, DataSaveModelActivity.class);
            setResult(60, intent);
            finish();
            closeInput();
        }
    }

    /**
     * Hides the delete icon for an empty field and shows it otherwise.
     */
    private void updateDeleteIcon() {
        if (0 == edit_about.length()) {
            im_delete.setVisibility(View.GONE);
        } else {
            im_delete.setVisibility(View.VISIBLE);
        }
    }
}
