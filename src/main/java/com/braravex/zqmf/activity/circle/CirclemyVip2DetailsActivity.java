/*
 * Reuses the parent's VIP detail page, passing its own class to the parent's launcher so the
 * intent opens this subclass.
 */
package com.braravex.zqmf.activity.circle;

import android.app.Activity;

/**
 * VIP详情(购彩后台 VIP, type 1), 页面与 CirclemyVipDetailsActivity 相同
 */
public class CirclemyVip2DetailsActivity extends CirclemyVipDetailsActivity {

    public static void show(Activity activity, String type, String extension) {
        show(activity, CirclemyVip2DetailsActivity.class, type, extension);
    }
}
