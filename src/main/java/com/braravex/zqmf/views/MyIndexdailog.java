/*
 * Dialog that fetches its items from the index popups endpoint and lists them in a RecyclerView.
 * showDialog must run first: it builds the window and the adapter, then calls getProDialog. The
 * success callback of getProDialog rebuilds the items, records hasData, and either dismisses when
 * nothing came back or shows the dialog when asked. showUp lets a caller fetch quietly and display
 * the dialog later, once data exists.
 */
package com.braravex.zqmf.views;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.braravex.zqmf.R;
import com.braravex.zqmf.adapter.DialogIndexAdapter;
import com.braravex.zqmf.bean.ProDialogBean;
import com.braravex.zqmf.branch.task.DataTaskListener;
import com.braravex.zqmf.branch.task.VolleyTask;
import com.braravex.zqmf.branch.task.VolleyTaskError;
import com.braravex.zqmf.branch.util.PersonSharePreference;
import com.braravex.zqmf.config.AppIntefaceUrlConfig;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页弹窗：取 Popups/index 的弹窗内容（type 1 情报首页，2 市场首页）列在 RecyclerView 中
 */
public class MyIndexdailog extends Dialog {

    private Activity context;
    /**
     * Sent as the request's type field, and passed to the adapter together with the raw array.
     */
    private int type;
    private DialogIndexAdapter indexAdapter;
    private List<ProDialogBean.DialogContent> list = new ArrayList<>();
    /**
     * Set only by the latest successful response, and it gates showUp.
     */
    private boolean hasData;

    public MyIndexdailog(Activity context, int type) {
        super(context, R.style.mydialog);
        this.context = context;
        this.type = type;
    }

    /**
     * isShow 为 false 时只取数据，由 showUp() 再弹出
     */
    public void showDialog(int layout, int x, int y, boolean isShow) {
        // Must come before setContentView, because window features cannot be requested once
        // content has been set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(layout);
        Window window = getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.gravity = Gravity.CENTER;
        wl.x = x;
        wl.y = y;
        window.setAttributes(wl);
        RecyclerView recyler_pro_dialog = (RecyclerView) findViewById(R.id.recyler_pro_dialog);
        recyler_pro_dialog.setLayoutManager(new LinearLayoutManager(context));
        // The adapter is created here, so the callback in getProDialog depends on showDialog
        // having run first.
        indexAdapter = new DialogIndexAdapter(context, list);
        recyler_pro_dialog.setAdapter(indexAdapter);
        findViewById(R.id.im_colse).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        getProDialog(isShow);
    }

    /** 弹出已取到内容的弹窗 */
    public void showUp() {
        // Shows only when a fetch returned items, the dialog is not already up, and the activity
        // is not finishing, because showing over a finishing activity's window can throw.
        if (hasData && !isShowing() && !context.isFinishing()) {
            show();
        }
    }

    /** 重新取弹窗内容，isShow 为 true 时取到后弹出 */
    public void getProDialog(final boolean isShow) {
        JSONObject param = new JSONObject();
        try {
            param.put("user_id", PersonSharePreference.getUserLogInId());
            param.put("type", type);
        } catch (Exception e) {
            e.printStackTrace();
        }
        new VolleyTask(context, AppIntefaceUrlConfig.INDEX_POPS).initPOST(param, new DataTaskListener() {
            @Override
            public void success(String result) {
                try {
                    // A missing or non-array data field gives null, which the loop guard treats as
                    // zero items. hasData then ends up false and the dialog is dismissed.
                    JSONArray array = new JSONObject(result).optJSONArray("data");
                    List<ProDialogBean.DialogContent> contents = new ArrayList<>();
                    for (int i = 0; array != null && i < array.length(); i++) {
                        JSONObject item = array.optJSONObject(i);
                        ProDialogBean.DialogContent content = new ProDialogBean.DialogContent();
                        // Only id, is_ling and popups_type are copied into each bean; the adapter
                        // also receives the raw array through setList.
                        content.id = item.optString("id");
                        content.is_ling = item.optInt("is_ling");
                        content.popups_type = item.optInt("popups_type");
                        contents.add(content);
                    }
                    hasData = !contents.isEmpty();
                    indexAdapter.setList(array, type);
                    indexAdapter.setData(contents);
                    if (!hasData) {
                        dismiss();
                    } else if (isShow) {
                        showUp();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void fail(VolleyTaskError e) {
                // On failure, hasData and the list keep their previous values and nothing is
                // shown.
                e.printStackTrace();
            }
        });
    }
}
