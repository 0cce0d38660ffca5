/*
 * Central place for the big-data init request, reached through a lazily created shared instance.
 * getFiexd shows a waiting indicator and posts the platform to the init URL. It parses the reply
 * into a DataInitBean, stores that on AppMain, and then calls the stored LoginCallback. On a parse
 * error or a request failure it hides the indicator and reports onFail.
 */
package com.braravex.zqmf.activity.bigdatanew.view;

import android.app.Activity;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.braravex.zqmf.activity.bigdatanew.bean.DataInitBean;
import com.braravex.zqmf.branch.app.AppMain;
import com.braravex.zqmf.branch.task.DataTaskListener;
import com.braravex.zqmf.branch.task.Tips;
import com.braravex.zqmf.branch.task.VolleyTask;
import com.braravex.zqmf.branch.task.VolleyTaskError;
import com.braravex.zqmf.branch.util.Logger;
import com.braravex.zqmf.config.AppIntefaceUrlConfig;

import org.json.JSONObject;

/**
 * 未来大数据集中请求单例
 */
public class BigDataRequstSingle {
    /**
     * One shared field, overwritten on each getFiexd call. If a second request starts before the
     * first answers, both responses notify the newer callback.
     */
    private LoginCallback mycallback;
    /**
     * Read once when the single instance is built, and used by every request afterwards.
     */
    private AppMain app = AppMain.getApp();
    private static BigDataRequstSingle wsSingle;

    public static BigDataRequstSingle getInstance() {
        // First call creates the instance, and later calls return that same object.
        if (wsSingle == null) {
            wsSingle = new BigDataRequstSingle();
        }

        return wsSingle;
    }

    public void getFiexd(Activity activity, LoginCallback callback) {
        // In this code the waiting tips are hidden only on the failure paths. After success the
        // indicator stays up unless the callback hides it.
        Tips.showWaitingTips(activity);
        mycallback = callback;
        String url = AppIntefaceUrlConfig.BIGDATA2_INIT;
        JSONObject json = new JSONObject();
        try {
            json.put("platform", "android");
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        new VolleyTask(activity, url).initPOST(json, true,
                new DataTaskListener() {
                    @Override
                    public void success(String response) {
                        try {
                            ObjectMapper om = new ObjectMapper();
                            // A reply that does not map onto DataInitBean throws here and goes to
                            // the catch block's failure path.
                            DataInitBean initBean = om.readValue(response, DataInitBean.class);
                            Logger.i("sssssss","sssssdddd");
                            // The parsed bean is stored on the app before the callback fires, so a
                            // success handler can read it from AppMain.
                            app.setInitBean(initBean);

                            if (mycallback != null)
                                mycallback.success();


                        } catch (Exception e) {
                            e.printStackTrace();
                            Tips.hiddenWaitingTips(activity);
                            mycallback.onFail();
                        }

                    }

                    @Override
                    public void fail(VolleyTaskError e) {
                        Tips.hiddenWaitingTips(activity);
                        mycallback.onFail();
                        e.printStackTrace();
                    }

                });
    }

    public interface LoginCallback {

        public void success();

        public void onFail();
    }

}
