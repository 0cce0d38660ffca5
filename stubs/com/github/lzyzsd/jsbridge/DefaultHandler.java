// Small replacement for the JS bridge library, written for this app from its callers: takes the page's messages
// that name no handler; answers with an empty string.
package com.github.lzyzsd.jsbridge;

public class DefaultHandler implements BridgeHandler {
    @Override
    public void handler(String data, CallBackFunction function) {
        // The library's DefaultHandler answers "DefaultHandler response data" here.
        if (function != null) function.onCallBack("");
    }
}
