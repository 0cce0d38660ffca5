/*
 * Lets the user edit a model name and hands it back to the caller. showResutfor opens it for a
 * result with request code 50 and a prefilled "name", while show opens it without one. The
 * top-right confirm button sets result code 50 with the current text under "name" and finishes.
 */
package com.braravex.zqmf.activity.bigdatanew;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.BasicActivity;
import com.braravex.zqmf.views.CleanEditText;
import com.braravex.zqmf.views.CommonTopView;

/**
 * 大数据, 模型名称编辑页面
 */
public class DataSaveModelNameActivity extends BasicActivity implements
        View.OnClickListener {
    private CommonTopView topview;// 头部
    private CleanEditText name_edit;
    private String modelname;

    public static void show(Activity act) {
        Bundle bundle = new Bundle();
        Intent intent = new Intent(act, DataSaveModelNameActivity.class);
        intent.putExtras(bundle);
        act.startActivity(intent);

    }

    /**
     * The "name" extra is read in onInitParams to prefill the editor, and the caller gets the
     * edited text back in onActivityResult with request code 50.
     */
    public static void showResutfor(Activity act, String modelname) {
        Bundle bundle = new Bundle();
        Intent intent = new Intent(act, DataSaveModelNameActivity.class);
        bundle.putString("name", modelname);
        intent.putExtras(bundle);
        act.startActivityForResult(intent, 50);
    }

    @Override
    protected void onInitParams(Bundle bundle) {
        modelname = bundle.getString("name");
    }

    @Override
    protected void setupViews(Bundle savedInstanceState) {
        setContentView(R.layout.bigdatanew_savemodelname_layout);
        initview();
    }

    private void initview() {
        topview = (CommonTopView) findViewById(R.id.topview);
        topview.setAppTitle("模型名称");
        topview.getRightTextView().setVisibility(View.VISIBLE);
        topview.setRightTextImg("", R.drawable.confirm_icon);
        topview.getRightTextView().setOnClickListener(this);
        name_edit = (CleanEditText) this.findViewById(R.id.name_edit);
        // A null or empty name leaves the field blank.
        if (!TextUtils.isEmpty(modelname))
            name_edit.setText(modelname);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * 防重复点击
     */
    private long last_time = 0L;

    /**
     * 控件点击事件监听
     */
    @Override
    public void onClick(View v) {
        // The name is not validated here, so an empty string is returned as is.
        if (v == topview.getRightTextView()) {// 保存
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putString("name", name_edit.getText().toString());
            intent.putExtras(bundle);
            intent.setClass(DataSaveModelNameActivity.this,
                    DataSaveModelActivity.class);
            // Result code 50 is used instead of RESULT_OK, so callers must check for 50.
            setResult(50, intent);
            finish();
            closeInput();
        }
    }
}
