/*
 * Keeps one shared countdown on a Handler that fires a heartbeat callback every 9 seconds while it
 * is running. A Runnable lowers refresh_time once a second; at the step that would reach 0 it
 * resets to max_time, calls the registered SocketConnectCallBack and reposts itself at once.
 * startHandler, reStartHandler and stopHandler restart or cancel that chain, and MySocketClient
 * registers the callback that posts its heartbeat write.
 */
package com.braravex.zqmf.activity.hall.chat;

import android.os.Handler;

import com.braravex.zqmf.branch.util.Logger;

/**
 * socket通信单例控制
 * */

public class SocketTsSingle {

    private static SocketTsSingle joinRoomTsSingle;
    Handler handler;
    private SocketConnectCallBack myConnectCallBack;

    /**
     * Lazy creation without locking, so the first call should come from one thread.
     */
    public static SocketTsSingle getInstance(){
        if (joinRoomTsSingle == null){
            joinRoomTsSingle = new SocketTsSingle();
        }
        return joinRoomTsSingle;
    }

    private int max_time=10;
    private int refresh_time=max_time;
    //开启线程
    Runnable runnable=new Runnable() {
        @Override
        public void run() {
            // Starting from 10, the runs at 10 down to 2 each wait 1 s, so the callback fires 9 s
            // after start and then every 9 s.
            int refresh=refresh_time-1;
            if (refresh>0) {
                refresh_time=refresh;
                handler.postDelayed(runnable, 1000);
            }else{

                Logger.i("==== else 否则，都置零，线程重新执行 ===="+refresh);
                refresh_time=max_time;

                if (myConnectCallBack != null){
                    myConnectCallBack.getSocketConnect();
                }
                handler.post(runnable);
            }
        }
    };

    /** 发送心跳包开始 */
    public void startHandler(){
        if (handler == null){
            // Created on the caller's looper at the first start, so startHandler has to run on a
            // looper thread, and reStartHandler needs it to have run first.
            handler=new Handler();
        }
        handler.removeCallbacks(runnable);
        handler.post(runnable);
    }

    /** 重新开始计时 */
    public void reStartHandler(){
        handler.removeCallbacks(runnable);
        handler.post(runnable);
    }

    /** 发送心跳包关闭-关闭连接时关闭此线程 */
    public void stopHandler() {
        if (handler != null){
            handler.removeCallbacks(runnable);
        }
    }

    public Handler getHandler() {
        return handler;
    }

    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    public Runnable getRunnable() {
        return runnable;
    }

    public void setRunnable(Runnable runnable) {
        this.runnable = runnable;
    }

    //===========SocketConnectCallBack===========
    public SocketConnectCallBack getMyConnectCallBack() {
        return myConnectCallBack;
    }

    public void setMyConnectCallBack(SocketConnectCallBack myConnectCallBack) {
        this.myConnectCallBack = myConnectCallBack;
    }

    //把view层的socket心跳包发送请求给回调出去
    public interface SocketConnectCallBack {
        public void getSocketConnect();
    }
}
