/*
 * Dialog in the mydialog style that inflates dialog_real_success and looks up its title, content,
 * OK and cancel text views. Of these views only the close image gets a listener here, and tapping
 * it dismisses the dialog.
 */
package com.braravex.zqmf.activity.market;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.braravex.zqmf.R;

public class ReleaseRealDialog extends Dialog {

    private TextView tvOk,tvCancel,tvContent;
    private TextView tvTitle;
    public ReleaseRealDialog(Context context) {
        super(context, R.style.mydialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_real_success);

        tvCancel = (TextView) findViewById(R.id.tv_dialog_cancel);
        tvOk = (TextView)findViewById(R.id.tv_dialog_ok);
        tvContent = (TextView) findViewById(R.id.tv_dialog_content);
        tvTitle = (TextView)findViewById(R.id.tv_dialog_title);
        findViewById(R.id.img_dialog_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ReleaseRealDialog.this.dismiss();
            }
        });
    }
}
