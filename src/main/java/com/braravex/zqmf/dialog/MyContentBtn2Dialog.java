/*
 * Shows a centred message with cancel and confirm buttons as a DialogFragment. instance puts the
 * three texts in the arguments Bundle, onCreate reads them back, and onCreateView puts them into
 * the inflated layout. onActivityCreated then removes the title and makes the window transparent
 * and full width. getNeedDialog and getNeedWindow cache the Dialog and its Window for these steps.
 * A button tap dismisses the dialog and then calls the optional DialogInterface.
 */
package com.braravex.zqmf.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.braravex.zqmf.R;

public class MyContentBtn2Dialog extends DialogFragment implements View.OnClickListener{
    private TextView tvContent, tvCancel ,tvConfirm;
    private String strCancel, strConfirm, strContent;
    private Dialog mDialog;
    private Window mWindow;

    /**
     * Keeping the texts in arguments lets the framework restore them when it recreates the
     * fragment; the keys must match those read in onCreate.
     */
    public static MyContentBtn2Dialog instance(String content,String cancel,String confirm){
        MyContentBtn2Dialog dialog=new MyContentBtn2Dialog();
        Bundle bundle=new Bundle();
        bundle.putString("content",content);
        bundle.putString("cancel",cancel);
        bundle.putString("confirm",confirm);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are null when the fragment was not built by instance; the three strings then
        // stay null.
        if (getArguments()!=null){
            strContent = getArguments().getString("content");
            strCancel = getArguments().getString("cancel");
            strConfirm = getArguments().getString("confirm");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The fragment must be shown as a dialog, since this code uses getDialog's result and its
        // window right away.
        Dialog dialog = getNeedDialog();                //获取Dialog
        Window window = getNeedWindow();                //获取Window
        WindowManager.LayoutParams params = window.getAttributes();  //获取对话框当前的参,布局数值。
        params.gravity = Gravity.CENTER;              //设置窗口居中
        window.setAttributes(params);                    //设置生效
        // Closing by an outside tap or the back key does not call dialogInterface, because only
        // the button taps do.
        dialog.setCanceledOnTouchOutside(true);           //点击外部区域关闭
        dialog.setCancelable(true);
        View view = inflater.inflate(R.layout.dialog_content_btn_two, container, false);
        tvContent=(TextView)view.findViewById(R.id.tvContent);
        tvCancel=(TextView)view.findViewById(R.id.tvCancel);
        tvConfirm=(TextView)view.findViewById(R.id.tvConfirm);
        tvContent.setText(strContent);
        tvCancel.setText(strCancel);
        tvConfirm.setText(strConfirm);
        tvCancel.setOnClickListener(this);
        tvConfirm.setOnClickListener(this);
        return view;
    }
    /**
     * Caches the latest non-null result and drops the cached window when the dialog changes; a
     * null from getDialog is not cached and is fetched again on the next call.
     */
    private Dialog getNeedDialog() {
        Dialog current = getDialog();
        if(mDialog == null || (current != null && current != mDialog)) {
            mDialog = current;
            mWindow = null;
        }
        return mDialog;
    }

    /**
     * The cached window is cleared by getNeedDialog when a different dialog appears, so it is
     * fetched again from the new one.
     */
    private Window getNeedWindow() {
        if(mWindow == null) {
            Dialog dialog = getNeedDialog();
            mWindow = dialog.getWindow();
        }
        return mWindow;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // requestFeature must run before the dialog gets its content view, and
        // super.onActivityCreated sets that view, so this call has to come before super.
        getNeedWindow().requestFeature(Window.FEATURE_NO_TITLE);  //无标题
        super.onActivityCreated(savedInstanceState);
        // These settings run after super, once the content is attached: the transparent background
        // lets the layout's own background show, and MATCH_PARENT makes the dialog full width.
        getNeedWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getNeedWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.tvCancel:
                // dismiss is called before the listener, so the callback runs after the dialog has
                // been asked to close.
                dismiss();
                if (dialogInterface!=null) dialogInterface.cancel();
                break;
            case R.id.tvConfirm:
                dismiss();
                if (dialogInterface!=null)dialogInterface.confirm();
                break;
            default:
                break;
        }
    }

    /**
     * The listener is kept only in this field, not in the arguments, so a fragment the system
     * recreates has none until it is set again.
     */
    private DialogInterface dialogInterface;

    public DialogInterface getDialogInterface() {
        return dialogInterface;
    }

    public void setDialogInterface(DialogInterface dialogInterface) {
        this.dialogInterface = dialogInterface;
    }

    /**
     * Only the tvCancel and tvConfirm taps in onClick call these methods, each once per tap.
     */
    public interface DialogInterface{
        void cancel();
        void confirm();
    }
}
