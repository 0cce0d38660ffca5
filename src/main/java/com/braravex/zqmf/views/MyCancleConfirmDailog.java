/*
 * Shows a modal dialog with a title, a message and two text buttons. The constructors only store
 * the theme and strings. showDialog inflates the layout, binds the four text views, copies the
 * strings into them, wires the buttons, places the window and shows it. Cancel dismisses and then
 * notifies the listener. Confirm notifies and then dismisses.
 */
package com.braravex.zqmf.views;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.braravex.zqmf.R;

/**
 * 类<code>'MyCancleConfirmDailog'</code>
 * 自定义对话框 ,带确认和取消按钮
 *
 */
public class MyCancleConfirmDailog extends Dialog {


    /**
     * 对话框所在窗口
     */
    private Window window = null;
    /**
     * 上下文
     */
    private Context context;

    /**
     * All four views stay null until showDialog binds them from R.layout.dialog_logout, so their
     * getters return null before that.
     */
    private TextView dialog_tv_1;
    private TextView dialog_tv_2;
    private TextView dialog_tv_ok;
    private TextView dialog_tv_cancel;
    //弹出框标题
    private String title;
    //弹出框内容
    private String sContent;
    //左侧按钮文字
    private String sCancle;
    //右侧按钮文字
    private String sConfirm;

    /**
     * Optional callback: both button handlers check it for null, so the dialog still closes when
     * no listener is set.
     */
    private MyCCDailogListener myCCDailogListener;

    /**
     * Creates no views here; the strings are only put on screen when showDialog runs.
     */
    public MyCancleConfirmDailog(Context context, int theme, String title,String sCancle, String sConfirm, String sContent) {
        super(context, theme);
        this.context = context;
        this.title = title;
        this.sCancle = sCancle;
        this.sConfirm = sConfirm;
        this.sContent = sContent;
    }

    /**
     * Uses the R.style.mydialog theme.
     */
    public MyCancleConfirmDailog(Context context,String title,String sCancle, String sConfirm, String sContent) {
        this(context, R.style.mydialog,title,sCancle,sConfirm,sContent);
    }
    /**
     * Fills a fixed default title and default cancel and confirm labels, so only the message
     * varies.
     */
    public MyCancleConfirmDailog(Context context, String sContent) {
        this(context,"提示","取消","确定",sContent);
    }

    public void showDialog()
    {
        // An offset of 0,0 leaves the window at the position its gravity gives it.
        showDialog(0, 0);
    }

    public void showDialog(int x, int y) {
        // The platform requires window features to be requested before content is added, so this
        // call must stay ahead of setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_logout);

        dialog_tv_1 = (TextView)findViewById(R.id.dialog_tv_1);
        dialog_tv_2 = (TextView)findViewById(R.id.dialog_tv_2);
        dialog_tv_ok= (TextView)findViewById(R.id.dialog_tv_ok);
        dialog_tv_cancel = (TextView)findViewById(R.id.dialog_tv_cancel);

        // The texts are read from the fields at this point, so calls to setTitle, setsContent and
        // the other setters after showDialog do not change what is on screen.
        dialog_tv_1.setText(title);
        dialog_tv_2.setText(sContent);
        dialog_tv_ok.setText(sConfirm);
        dialog_tv_cancel.setText(sCancle);
        dialog_tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                if (myCCDailogListener != null) {
                    myCCDailogListener.onCancleClick();
                }
            }
        });
        dialog_tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener runs while the dialog is still showing, and the dialog is dismissed
                // after it returns.
                if (myCCDailogListener != null) {
                    myCCDailogListener.onConfirmClick();
                }
                dismiss();
            }
        });

        // The window attributes are set before show() so the dialog appears at the offset position
        // right away.
        windowDeploy(x, y);
        show();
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
        // The attributes object is edited and then written back with setAttributes so the window
        // picks up the new x and y.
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

    public TextView getDialog_tv_2() {
        return dialog_tv_2;
    }

    public void setDialog_tv_2(TextView dialog_tv_2) {
        this.dialog_tv_2 = dialog_tv_2;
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


    public void setTitle(String title) {
        this.title = title;
    }

    public String getsContent() {
        return sContent;
    }

    public void setsContent(String sContent) {
        this.sContent = sContent;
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
     * Callback for the two buttons; onConfirmClick comes from the right button and onCancleClick
     * from the left.
     */
    public interface MyCCDailogListener
    {
        public void onConfirmClick();
        public void onCancleClick();
    }
}
