/*
 * Fans odds updates from the shared WebSocket client out to listeners, each registered with a
 * match id. Registering opens the socket if it is not connected. The callback given to the client
 * parses odds messages, builds a DishOddsBean for each listener whose id matches, and tags it with
 * that listener. It then sends the bean through a Handler that invokes the listener on the main
 * thread. The listener map and the client are shared by all callers of the singleton.
 */
package com.braravex.zqmf.socket;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.braravex.zqmf.branch.util.JsonUtility;
import com.braravex.zqmf.activity.score.bean.DishOddsBean;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 赔率socket
 */
public class OddsSocketSDK {

    public interface OddsScoketCallBack {
        public void onSuccess(DishOddsBean info);
    }

    private static Object mLock = new Object();
    private static OddsSocketSDK mSocketSDK;

    /**
     * 获取实例
     */
    public static OddsSocketSDK getInst() {
        if (mSocketSDK == null) {
            synchronized (mLock) {
                if (mSocketSDK == null) {
                    mSocketSDK = new OddsSocketSDK();
                }
            }
        }
        return mSocketSDK;
    }

    /**
     * Created on the thread that first calls getInst and bound to its Looper; delivery happens
     * only when that is the main thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public synchronized void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
                DishOddsBean oddsBean = (DishOddsBean) msg.obj;
                oddsBean.mBack.onSuccess(oddsBean);
            }
        }
    };

    private WsClient wsClient = WsClient.getInst();
    /**
     * Keyed by callback, so each callback holds one id and registering it again replaces the id.
     */
    private Map<OddsScoketCallBack, String> wsClientCallBacks = new HashMap<>();

    private OddsSocketSDK() {
    }

    public void addSocketLinstener(String id, OddsScoketCallBack callBack) {
        wsClientCallBacks.put(callBack, id);
        connect();
    }

    private void connect() {
        // A parser is installed only when the client is not connected; listeners added while
        // connected are still served because the parser reads this map on each message.
        if (!wsClient.isConnected()) {
            wsClient.connect(new WsClient.WsClientCallBack() {
                @Override
                public void onOpen(int connectCount) {
                }

                @Override
                public void onError(int connectCount) {
                }

                @Override
                public void onSuccess(String str) {
                    Log.i("android_ws11",str);
                    try {
                        // 消息为JSON数组，从第二项起按监听的id分发给对应回调
                        if (!TextUtils.isEmpty(str) && str.contains("get match odds")) {
                            JSONArray jsonArray = new JSONArray(str);
                            // Index 0 is skipped; each later element must be a JSON object, else
                            // getJSONObject throws and the catch drops the rest of the message.
                            for (int i = 1; i < jsonArray.length(); i++) {
                                String matchId = jsonArray.optString(i);
                                JSONObject mainJsonObj = jsonArray.getJSONObject(i);
                                for (Map.Entry<OddsScoketCallBack, String> entry : wsClientCallBacks.entrySet()) {
                                    String keyText = entry.getValue().toString();
                                    // A substring test on the element's whole JSON text, after
                                    // which the id is used as the key of the odds object.
                                    if (matchId.contains(keyText)) {
                                        String jsonText = mainJsonObj.optString(keyText);
                                        DishOddsBean dishOddsBean = JsonUtility.convertJS2Obj(jsonText, DishOddsBean.class);
                                        dishOddsBean.mBack = entry.getKey();
                                        Message msg = mHandler.obtainMessage();
                                        msg.obj = dishOddsBean;
                                        mHandler.sendMessage(msg);
                                    }
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    public void removeSocketLinstener(OddsScoketCallBack callBack) {
        if (wsClientCallBacks != null && wsClientCallBacks.containsKey(callBack)) {
            wsClientCallBacks.remove(callBack);
        }
    }

    public void onDestroy() {
        wsClient.onDestroy();
        wsClientCallBacks.clear();
    }

}
