// Plain stand-in for the UnionPay phone-Pay query callback.
package com.unionpay;

import android.os.Bundle;

public interface UPQuerySEPayInfoCallback {
    void onResult(String SEName, String seType, int cardNumbers, Bundle extra);

    void onError(String SEName, String seType, String errorCode, String errorDesc);
}
