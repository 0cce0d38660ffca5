/*
 * A dialog showing a message with two buttons, relabelled as log in again and close. Log in again
 * opens LoginActivity and dismisses the dialog only on success; close dismisses at once. Every
 * dismissal also starts MainActivity.
 */
package com.braravex.zqmf.views;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.LoginActivity;
import com.braravex.zqmf.activity.MainActivity;

public class RemoteDialog extends Dialog implements View.OnClickListener{

    private TextView tvContent,tvCancel,tvOk;
    private Context mContext;
    private String content;

    public RemoteDialog(@NonNull Context context, String content) {
        // Uses the mydialog style; content is kept until onCreate writes it into the message view.
        super(context, R.style.mydialog);
        this.content=content;
        this.mContext=context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_logout);
        tvContent=(TextView)findViewById(R.id.dialog_tv_2);
        tvOk=(TextView)findViewById(R.id.dialog_tv_ok);
        tvCancel=(TextView)findViewById(R.id.dialog_tv_cancel);
        // The dialog_logout layout is reused, with its buttons relabelled.
        tvOk.setText(R.string.login_new_again);
        tvCancel.setText(R.string.close);
        tvOk.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
        tvContent.setText(content);
    }

	@Override
	public void onClick(View v) {

		switch (v.getId()){
			case R.id.dialog_tv_ok:
				// mContext is cast to Activity here, so the dialog must be created with an
				// Activity context; the dialog is dismissed only when the login succeeds, and
				// onFail leaves it open.
				LoginActivity.show((Activity) mContext, new LoginActivity.LoginCallback() {
					@Override
					public void success() {
						RemoteDialog.this.dismiss();
					}

					@Override
					public void onFail() {

					}
				});
			break;
			case R.id.dialog_tv_cancel:
				RemoteDialog.this.dismiss();
			break;
		}

	}

	/**
	 * Every dismissal, from either button or any other dismiss call, also starts MainActivity from
	 * mContext.
	 */
	@Override
	public void dismiss() {
		super.dismiss();
		mContext.startActivity(new Intent(mContext, MainActivity.class));
	}
}
