/*
 * Base activity that hides the soft keyboard on start, removes the title bar and keeps the
 * activity subscribed to the default EventBus from onCreate until onDestroy. While subscribed, a
 * finish event whose class name matches this activity's simple name closes it on the main thread.
 * The click and action bar hooks are empty, for subclasses to override.
 */
package com.braravex.commonlib.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.braravex.commonlib.event.EventTypeFinishActivity;
import com.braravex.commonlib.event.EventTypeLoginOrLoginOut;

import de.greenrobot.event.EventBus;

public class BaseActivity extends Activity implements View.OnClickListener{


    public Activity mActivity;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);//增加这行代码，自动弹出键盘的问题
        // This has to run before any content view is set, which is why it comes before
        // super.onCreate and before any subclass calls setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        mActivity=this;
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    public void onEventMainThread(EventTypeFinishActivity eventTypeFinishActivity){
        // Only the simple name is compared, so an event naming LoginActivity closes every open
        // activity with that simple name, in any package; a null class name throws here.
        if (eventTypeFinishActivity.getClassName().equals(mActivity.getClass().getSimpleName())){
            //具体需要关闭这个activity
            this.finish();
        }

    }

    public void onEvent(EventTypeLoginOrLoginOut event) {

    }

    public void initActionBar(){
    }


    @Override
    public void onClick(View v) {

    }

    public void hideSystemStatus(){
        //告诉系统我们全屏了，否则系统会自动调整一些东西来更改自己的界面，导致页面高度变化
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

}
