/*
 * Shows a modal dialog with a title, a view supplied by the caller in the middle, two text buttons
 * and an optional close icon. The constructors only store values. showDialog inflates the layout,
 * puts the custom view into its container, wires the buttons, places the window and shows it. Only
 * the cancel button dismisses the dialog; confirm and the close icon just notify the listener, so
 * the listener must close the dialog itself. Back-key events with a repeat count of 0 are
 * consumed.
 */
package com.braravex.zqmf.views;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braravex.zqmf.R;

import java.lang.reflect.Field;

/**
 * 类<code>'MyCustomCenterDailog'</code>
 * 自定义对话框 ,中间为自定义控件,带确认和取消按钮
 *
 */
public class MyCustomCenterDailog extends Dialog {


    /**
     * 对话框所在窗口
     */
    private Window window = null;
    /**
     * 上下文
     */
    private Context context;

    /**
     * All of these views stay null until showDialog binds them, so their getters return null
     * before that.
     */
    private TextView dialog_tv_1;
    private TextView dialog_tv_ok;
    private TextView dialog_tv_cancel;
    private ImageView ivClose;
    private LinearLayout ll_custom_center;
    //弹出框标题
    private String title;
    //左侧按钮文字
    private String sCancle;
    //右侧按钮文字
    private String sConfirm;
    //自定义控件
    private View cView;
    //是否显示关闭按钮
    private boolean isShowClose;

    private MyCCDailogListener myCCDailogListener;

    public MyCustomCenterDailog(Context context, int theme, String title, String sCancle, String sConfirm, View cView,boolean isShowClose) {
        super(context, theme);
        this.context = context;
        this.title = title;
        this.sCancle = sCancle;
        this.sConfirm = sConfirm;
        this.cView = cView;
        this.isShowClose = isShowClose;
    }

    public MyCustomCenterDailog(Context context, String title,String sCancle, String sConfirm, View cView) {
        this(context, R.style.mydialog,title,sCancle,sConfirm,cView,false);
    }

    public MyCustomCenterDailog(Context context, String title,String sCancle, String sConfirm, View cView, boolean isShowClose) {
        this(context, R.style.mydialog,title,sCancle,sConfirm,cView, isShowClose);
    }

    /**
     * Fills a fixed default title and default button labels, with no close icon.
     */
    public MyCustomCenterDailog(Context context, View cView) {
        this(context,"提示","取消","确定",cView);
    }

    public void showDialog()
    {
        showDialog(0, 0);
    }

    public void showDialog(int x, int y) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_custom_center);
        // With no custom view, the layout is set but nothing is bound and show() is never called,
        // so no dialog appears.
        if (cView == null){
            return;
        }
        dialog_tv_1 = (TextView)findViewById(R.id.dialog_tv_1);
        ll_custom_center = (LinearLayout)findViewById(R.id.ll_custom_center);
        dialog_tv_ok= (TextView)findViewById(R.id.dialog_tv_ok);
        dialog_tv_cancel = (TextView)findViewById(R.id.dialog_tv_cancel);
        ivClose = (ImageView) findViewById(R.id.iv_close);
        ivClose.setVisibility(isShowClose ? View.VISIBLE : View.GONE);
        // The container is cleared first so the custom view is its only child. addView throws if
        // cView already has another parent, so it must be detached before this call.
        ll_custom_center.removeAllViews();
        ll_custom_center.addView(cView);

        dialog_tv_1.setText(title);
        dialog_tv_ok.setText(sConfirm);
        dialog_tv_cancel.setText(sCancle);
        dialog_tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancel dismisses the dialog first and then notifies the listener.
                dismiss();
                if (myCCDailogListener != null) {
                    myCCDailogListener.onCancleClick();
                }
            }
        });
        dialog_tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Confirm does not dismiss, so the dialog stays open until the listener calls
                // dismiss. This lets the listener check the custom view's input first.
                if (myCCDailogListener != null) {
                    myCCDailogListener.onConfirmClick();
                }
            }
        });
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The close icon reports onCancleClick but, unlike the cancel button, leaves the
                // dialog open.
                if (myCCDailogListener != null) {
                    myCCDailogListener.onCancleClick();
                }
            }
        });
        setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                //拦截返回键
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0)
                {
                    return true;
                }
                return false;
            }
        });

        windowDeploy(x, y);
        show();
    }

    /**
     * Uses reflection to write the mShowing field declared on the superclass of the dialog's
     * runtime class. The flag is inverted: true writes false and false writes true. If the field
     * is missing or cannot be set, the exception is only printed.
     */
    private void setDialog(AlertDialog dialog, boolean mShowing)
    {
        if (mShowing)
        {
            try
            {
                // For a plain AlertDialog, getSuperclass() is Dialog, so the field is looked up
                // there. For a subclass of AlertDialog, it is looked up on AlertDialog instead.
                Field field = dialog.getClass().getSuperclass().getDeclaredField("mShowing");
                field.setAccessible(true);
                field.set(dialog, false);
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }
        else
        {
            try
            {
                Field field = dialog.getClass().getSuperclass().getDeclaredField("mShowing");
                field.setAccessible(true);
                field.set(dialog, true);
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }
    }

    /**
     * 函数<code>'windowDeploy'</code>
     * @param x x 轴
     * @param y y 轴
     */
    public void windowDeploy(int x,int y)
    {
        window  = this.getWindow();    // 得到对话框
        window.setWindowAnimations(R.style.translucent);        // 设置窗口弹出动画
        window.setBackgroundDrawableResource(android.R.color.transparent);//设置对话框背景为透明
        // The attributes are edited and then written back with setAttributes so the window picks
        // up the new x and y.
        WindowManager.LayoutParams wl = window.getAttributes();
        //根据x，y坐标设置窗口需要显示的位置
        wl.x      = x; //x小于0左移，大于0右移
        wl.y      = y; //y小于0上移，大于0下移
        window.setAttributes(wl);
    }


    public TextView getDialog_tv_1() {
        return dialog_tv_1;
    }

    public void setDialog_tv_1(TextView dialog_tv_1) {
        this.dialog_tv_1 = dialog_tv_1;
    }

    public TextView getDialog_tv_ok() {
        return dialog_tv_ok;
    }

    public void setDialog_tv_ok(TextView dialog_tv_ok) {
        this.dialog_tv_ok = dialog_tv_ok;
    }

    public TextView getDialog_tv_cancel() {
        return dialog_tv_cancel;
    }

    public void setDialog_tv_cancel(TextView dialog_tv_cancel) {
        this.dialog_tv_cancel = dialog_tv_cancel;
    }

    public String getTitle() {
        return title;
    }


    /**
     * Only changes the title shown on screen if it is called before showDialog, which copies this
     * field into dialog_tv_1.
     */
    public void setTitle(String title) {
        this.title = title;
    }

    public String getsCancle() {
        return sCancle;
    }

    public void setsCancle(String sCancle) {
        this.sCancle = sCancle;
    }

    public String getsConfirm() {
        return sConfirm;
    }

    public void setsConfirm(String sConfirm) {
        this.sConfirm = sConfirm;
    }

    public MyCCDailogListener getMyCCDailogListener() {
        return myCCDailogListener;
    }

    public void setMyCCDailogListener(MyCCDailogListener myCCDailogListener) {
        this.myCCDailogListener = myCCDailogListener;
    }

    /**
     * Callback for the buttons: onConfirmClick comes from the right button, and onCancleClick
     * comes from both the left button and the close icon.
     */
    public interface MyCCDailogListener
    {
        public void onConfirmClick();
        public void onCancleClick();
    }
}
