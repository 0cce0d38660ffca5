// Plain stand-in for the UnionPay pay control, with no UnionPay behind it: no phone Pay is found
// (error "01"), and a started payment comes back to the activity's onActivityResult with
// pay_result "cancel".
package com.unionpay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class UPPayAssistEx {

    static final int REQUEST_PAY = 10;

    public static void getSEPayInfo(Context context, UPQuerySEPayInfoCallback callback) {
        callback.onError(null, null, "01", "no phone Pay");
    }

    public static void startPay(Activity activity, String spId, String sysProvider, String orderInfo, String mode) {
        activity.startActivityForResult(new Intent(activity, UPPayActivity.class), REQUEST_PAY);
    }

    public static void startSEPay(Activity activity, String spId, String sysProvider, String orderInfo, String mode,
                                  String seType) {
        // seType is ignored and this goes the same way as startPay.
        startPay(activity, spId, sysProvider, orderInfo, mode);
    }
}
