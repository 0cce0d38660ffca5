/*
 * Shows a centred two-button dialog with caller-supplied message and button labels, plus a fixed
 * consent line whose privacy-policy phrase opens a web page. instance() stores the three strings
 * as arguments, and onCreate reads them back. onCreateView applies only the non-empty ones over
 * the layout defaults and builds the tappable consent line. Button taps are forwarded to
 * DialogInterface. Window caching and styling follow the same getNeedDialog, getNeedWindow and
 * onActivityCreated pattern as ShareDialog.
 */
package com.braravex.zqmf.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.MyWebViewActivity;
import com.braravex.zqmf.branch.util.Logger;
import com.braravex.zqmf.branch.util.PersonSharePreference;

public class UserAgreementBtn2Dialog extends DialogFragment implements View.OnClickListener {
    private String strContent;
    private String strCancel;
    private String strConfirm;

    private TextView tvContent, tvTips;
    private Button btnCancel, btnConfirm;

    private Dialog mDialog;
    private Window mWindow;

    /**
     * Receives the button taps; with none set, cancel does nothing and confirm only dismisses.
     */
    private DialogInterface dialogInterface;

    public static UserAgreementBtn2Dialog instance(String content, String cancel, String confirm) {
        UserAgreementBtn2Dialog dialog = new UserAgreementBtn2Dialog();

        Bundle args = new Bundle();
        args.putString("content", content);
        args.putString("cancel", cancel);
        args.putString("confirm", confirm);
        dialog.setArguments(args);

        return dialog;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            strContent = getArguments().getString("content");
            strCancel = getArguments().getString("cancel");
            strConfirm = getArguments().getString("confirm");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Dialog dialog = getNeedDialog();
        Window window = getNeedWindow();
        final WindowManager.LayoutParams param = window.getAttributes();
        // CENTER here, while the window is still made full width and wrap-height in
        // onActivityCreated.
        param.gravity = Gravity.CENTER;
        window.setAttributes(param);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);

        View view = inflater.inflate(R.layout.dialog_user_agree_btn_two, container, false);

        tvContent = (TextView) view.findViewById(R.id.tvContent);
        tvTips = (TextView) view.findViewById(R.id.tvTips);
        btnCancel = (Button) view.findViewById(R.id.btnCancel);
        btnConfirm = (Button) view.findViewById(R.id.btnConfirm);

        // A null or empty argument leaves the layout's own text in place, so callers can pass null
        // to keep a default.
        if (!TextUtils.isEmpty(strCancel)) {
            btnCancel.setText(strCancel);
        }
        if (!TextUtils.isEmpty(strContent)) {
            tvContent.setText(strContent);
        }
        if (!TextUtils.isEmpty(strConfirm)) {
            btnConfirm.setText(strConfirm);
        }


        setTips();

        btnCancel.setOnClickListener(this);
        btnConfirm.setOnClickListener(this);

        return view;
    }


    /**
     * The phrase is found with indexOf in the literal. It begins at index 22 and is 8 chars long,
     * so every span covers 22 to 30. Editing the sentence and the phrase apart would make indexOf
     * return -1, and setSpan would then throw. EXCLUSIVE_EXCLUSIVE keeps the spans from growing
     * over text inserted at either edge.
     */
    private void setTips() {
        String content = "点击“我同意”，即代表您已阅读、理解并接受“足球魔方隐私政策”的全部内容。";
        int policyIndex = content.indexOf("足球魔方隐私政策");

        SpannableString spannableString = new SpannableString(content);
        spannableString.setSpan(new UnderlineSpan(), policyIndex, policyIndex + "足球魔方隐私政策".length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#5682D9")), policyIndex, policyIndex + "足球魔方隐私政策".length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new TVClickableSpan2(getContext(), ""), policyIndex, policyIndex + "足球魔方隐私政策".length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvTips.setText(spannableString);
        // Without LinkMovementMethod the TextView does not pass taps to the ClickableSpan.
        tvTips.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * On tap, opens the URL stored under PersonSharePreference.fiexd_zcxy in MyWebViewActivity
     * with a service-agreement title. jump_msg is only logged.
     */
    class TVClickableSpan extends ClickableSpan {

        private Context context;
        private String jump_msg;

        public TVClickableSpan(Context context, String jump_msg) {
            this.context = context;
            this.jump_msg = jump_msg;
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // Calling super keeps ClickableSpan's default link drawing, which applies the link
            // colour and an underline.
            super.updateDrawState(ds);
        }

        @Override
        public void onClick(View widget) {
            Logger.i("info", "========jump_msg=" + jump_msg);
            String netUrl = PersonSharePreference.getStringMes(PersonSharePreference.fiexd_zcxy);
            MyWebViewActivity.show(UserAgreementBtn2Dialog.this.getActivity(), netUrl, "足球魔方用户服务协议");
        }
    }

    /**
     * Used by setTips with an empty jump_msg, which is only logged. A tap reads the URL saved
     * under the preference key "user_agreement_privacy_agreement" and opens it in
     * MyWebViewActivity with the privacy-policy title.
     */
    class TVClickableSpan2 extends ClickableSpan {

        private Context context;
        private String jump_msg;

        public TVClickableSpan2(Context context, String jump_msg) {
            this.context = context;
            this.jump_msg = jump_msg;
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
        }

        @Override
        public void onClick(View widget) {
            Logger.i("info", "========jump_msg=" + jump_msg);
            String netUrl = PersonSharePreference.getStringMes("user_agreement_privacy_agreement");
            // Launched from the fragment's host activity rather than the stored context.
            MyWebViewActivity.show(UserAgreementBtn2Dialog.this.getActivity(), netUrl, "隐私政策");
        }
    }

    private Dialog getNeedDialog() {
        if (mDialog != getDialog()) {
            mDialog = getDialog();
            mWindow = null;

        }
        return mDialog;
    }

    private Window getNeedWindow() {
        if (mWindow == null) {
            mWindow = getNeedDialog().getWindow();
        }
        return mWindow;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        //在创建视图前
        getNeedWindow().requestFeature(Window.FEATURE_NO_TITLE);
        super.onActivityCreated(savedInstanceState);
        getNeedWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getNeedWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    public interface DialogInterface {
        void cancel();

        void confirm();
    }

    /**
     * Cancel only calls back and leaves the dialog open unless the listener closes it. Confirm
     * dismisses first, then calls confirm().
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnCancel:
                if (dialogInterface != null) {
                    dialogInterface.cancel();
                }
                break;
            case R.id.btnConfirm:
                dismiss();
                if (dialogInterface != null) {
                    dialogInterface.confirm();
                }
                break;
            default:
                break;
        }
    }


    public DialogInterface getDialogInterface() {
        return dialogInterface;
    }

    public void setDialogInterface(DialogInterface dialogInterface) {
        this.dialogInterface = dialogInterface;
    }
}
