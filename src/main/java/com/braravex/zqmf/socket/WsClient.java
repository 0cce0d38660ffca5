/*
 * Wraps a single OkHttp WebSocket connection to the configured URL and relays its text frames to
 * one WsClientCallBack. connect opens the socket, and the listener tracks the connection state. On
 * close or failure the listener starts the CountUtils retry timer, whose ticks call reConnect and
 * whose end clears the connected flag. A successful open stops the timer and reports how many
 * ticks ran. disconnect and onDestroy close the socket and stop the timer, and each connect call
 * replaces the callback.
 */
package com.braravex.zqmf.socket;

import android.os.Handler;

import com.braravex.zqmf.branch.util.Logger;
import com.braravex.zqmf.config.AppIntefaceUrlConfig;

import java.util.TreeMap;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReentrantLock;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import okio.ByteString;

public class WsClient {

    public static final String TAG = "WsClient";
    private static WsClient mWsClient;

    private OkHttpClient mOkHttpClient;
    private OkHttpClient.Builder build = new OkHttpClient.Builder();
    private WebSocket mWebSocket;
    private Request request;

    /**
     * Bound to the Looper of the thread that builds the singleton; disconnect closes the socket on
     * it.
     */
    private Handler handler = new Handler();
    private WsClientCallBack wsClientCallBack;

    /**
     * 允许多线程操作
     */
    private ReentrantLock mLock = new ReentrantLock();
    private ScheduledExecutorService mScheduledExecutorService;
    //是否连接上
    private boolean mIsConnected = false;

    private WsClient() {
        reConnectUtils = new CountUtils(new CountUtils.CallBack() {
            @Override
            public void onCall() {
                reConnect();
            }

            @Override
            public void onFinished() {
                // Runs when the retry series ends after its last tick.
                mIsConnected = false;
            }
        });
    }

    public static WsClient getInst() {
        // Created without locking, so concurrent first calls can each build an instance.
        if (mWsClient == null) {
            mWsClient = new WsClient();
        }
        return mWsClient;
    }

    /**
     * OkHttp invokes these methods on its own threads, not the main thread, so callbacks reached
     * from here must switch threads themselves.
     */
    private WebSocketListener mWebSocketListener = new WebSocketListener() {

        @Override
        public void onOpen(WebSocket webSocket, Response response) {
            super.onOpen(webSocket, response);
            Logger.d(TAG, "==== WebSocketListener ====== onOpen() =======" + response.toString());
            mIsConnected = true;
            mWebSocket = webSocket;
            startObserver();
            if (wsClientCallBack != null) {
                // Read before doCancel, which resets the tick count: an open after the third tick
                // reports 3, and a first open with no timer reports 0.
                wsClientCallBack.onOpen(reConnectUtils.getConnectCount());
            }
            //连接成功后停止重连
            reConnectUtils.doCancel();
        }

        @Override
        public void onMessage(WebSocket webSocket, String text) {
            super.onMessage(webSocket, text);
            if (wsClientCallBack != null) {
                wsClientCallBack.onSuccess(text);
            }
        }

        @Override
        public void onMessage(WebSocket webSocket, ByteString bytes) {
            super.onMessage(webSocket, bytes);
        }

        @Override
        public void onClosing(WebSocket webSocket, int code, String reason) {
            super.onClosing(webSocket, code, reason);
        }

        @Override
        public void onClosed(WebSocket webSocket, int code, String reason) {
            super.onClosed(webSocket, code, reason);
            stopObserver();
            //关闭时,自动重连
            reConnectUtils.startCounting();
            mIsConnected = false;
            Logger.i(TAG, "onClose=" + code + ";reason=" + reason);
        }

        @Override
        public void onFailure(WebSocket webSocket, Throwable t, Response response) {
            super.onFailure(webSocket, t, response);
            t.printStackTrace();
            Logger.d(TAG, "onFailure(WebSocket webSocket, Throwable t, Response response)" + response);
            stopObserver();
            //失败时,自动重连
            reConnectUtils.startCounting();
            mIsConnected = false;
            // On a first failure no tick has run, so the count is 0 and onError is not called;
            // after two ticks it reports 2.
            if (wsClientCallBack != null && reConnectUtils.getConnectCount() != 0) {
                wsClientCallBack.onError(reConnectUtils.getConnectCount());
            }
        }
    };


    /**
     * 立即重启动网络
     */
    public void restarConnect() {
        // disconnect only posts the close, so reConnect runs before the old socket is closed.
        disconnect();
        reConnect();
    }

    /**
     * 判断是否在重连
     */
    public boolean isReConnecting() {
        // Reads the volatile flag directly, without taking the timer's lock.
        return reConnectUtils.isCounting;
    }

    public boolean isConnected() {
        return mIsConnected;
    }

    /**
     * 重新连接,在连接工具类中执行,不要单独在外部调用
     */
    private synchronized void reConnect() {
        Logger.d(TAG, "reConnect() ==>> \t" + " isReconnecting=" + isReConnecting());
    }

    public void startReconnection() {
        reConnectUtils.startCounting();
    }

    public void setClientCallBack(WsClientCallBack wsClientCallBack) {
        this.wsClientCallBack = wsClientCallBack;
    }

    /**
     * 连接
     */
    public synchronized void connect(WsClientCallBack wsClientCallBack) {
        // Replaces any previous callback, so only the latest caller receives messages.
        this.wsClientCallBack = wsClientCallBack;
        if (mOkHttpClient == null) {
            // Built once and reused; timeouts are in seconds, and the 10 s ping interval lets
            // OkHttp detect a dead connection and fail the socket.
            mOkHttpClient = build.readTimeout(3000, TimeUnit.SECONDS).writeTimeout(5000, TimeUnit.SECONDS)
                    .connectTimeout(10000, TimeUnit.SECONDS).retryOnConnectionFailure(true)
                    .pingInterval(10, TimeUnit.SECONDS).build();
        }
        if (request == null) {
            request = new Request.Builder().url(AppIntefaceUrlConfig.ws_url).build();
        }
        // 取消所有进行中的调用
        mOkHttpClient.dispatcher().cancelAll();
        try {
            // If the thread is interrupted while waiting for the lock, no socket is opened and the
            // exception is only printed.
            mLock.lockInterruptibly();
            try {
                Logger.d(TAG, "connect(WsClientCallBack wsClientCallBack) ==>> connecting.....");
                mOkHttpClient.newWebSocket(request, mWebSocketListener);
            } finally {
                mLock.unlock();
            }
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    private synchronized void disconnect() {
        // There is nothing to close until onOpen has stored a socket.
        if (mWebSocket == null) {
            return;
        }
        if (mOkHttpClient != null) {
            mOkHttpClient.dispatcher().cancelAll();
        }
        stopObserver();
        handler.post(new Runnable() {
            @Override
            public void run() {
                // Code 1000 is a normal closure; close returns false if the socket is already
                // closing or closed. mIsConnected stays true until this posted task runs.
                boolean isClose = mWebSocket.close(1000, "关闭");
                if (!isClose) {
                    Logger.d(TAG, "disconnect()");
                }
                mIsConnected = false;
            }
        });
    }

    public void onDestroy() {
        Logger.d(TAG, "WsClient ==> onDestroy()");
        disconnect();
        //清除监听
        wsClientCallBack = null;
        reConnectUtils.doCancel();
        stopObserver();
    }

    private void onSendMessageSuccess(SendMessageCallback sendMessageCallback) {
        if (sendMessageCallback != null) {
            sendMessageCallback.onSuccess();
        }
    }

    private void onSendMessageError(SendMessageCallback sendMessageCallback) {
        if (sendMessageCallback != null) {
            sendMessageCallback.onFailed();
        }
    }

    /**
     * 启动连接观察者
     */
    private void startObserver() {
    }

    /**
     * 停止观察者
     */
    private void stopObserver() {
    }

    public void sendMessage(String string, SendMessageCallback sendMessageCallback) {

    }

    public void sendMessage(TreeMap<String, Object> map, SendMessageCallback sendMessageCallback) {
    }

    /**
     * 发送消息成功或失败回调
     */
    public interface SendMessageCallback {
        void onSuccess();

        void onFailed();
    }

    public interface WsClientCallBack {
        void onOpen(int connectCount);

        void onError(int connectCount);

        void onSuccess(String str);
    }

    /**
     * Assigned in the constructor; its tick count is what onOpen and onError report.
     */
    private CountUtils reConnectUtils;
}
