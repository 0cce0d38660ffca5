// Small replacement for the JS bridge library, written for this app from its callers: carries an answer back.
package com.github.lzyzsd.jsbridge;

public interface CallBackFunction {
    void onCallBack(String data);
}
