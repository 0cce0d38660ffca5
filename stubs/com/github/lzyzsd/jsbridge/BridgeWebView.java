// Small replacement for the JS bridge library, written for this app from its callers. The page sees
// window.WebViewJavascriptBridge: callHandler(name, data, cb) and send(data, cb) reach the Java handlers (send
// the default one), registerHandler(name, fn) takes calls from Java, each answer goes back to the caller's cb.
package com.github.lzyzsd.jsbridge;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BridgeWebView extends WebView {
    /**
     * Unlike the library's script, this page object has no init(handler), so a page that calls
     * WebViewJavascriptBridge.init gets a TypeError.
     */
    private static final String JS = "(function(){if(window.WebViewJavascriptBridge)return;var cbs={},hs={},n=0;"
            + "window.WebViewJavascriptBridge={"
            + "callHandler:function(name,data,cb){var id='';if(cb){id='js'+(++n);cbs[id]=cb;}"
            + "_jsbridge.call(name||'',typeof data=='string'?data:JSON.stringify(data==null?'':data),id);},"
            + "send:function(data,cb){this.callHandler('',data,cb);},"
            + "registerHandler:function(name,fn){hs[name]=fn;},"
            + "_answer:function(id,data){var cb=cbs[id];delete cbs[id];if(cb)cb(data);},"
            + "_handle:function(name,data,id){var fn=hs[name];var r=function(d){_jsbridge.answer(id,d==null?'':String(d));};"
            + "if(fn)fn(data,r);else r('');}};"
            + "document.dispatchEvent(new Event('WebViewJavascriptBridgeReady'));})();";

    private final Map<String, BridgeHandler> handlers = new HashMap<>();
    private final Map<String, CallBackFunction> callbacks = new HashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private BridgeHandler defaultHandler = new DefaultHandler();
    /** Scripts waiting for the page to load; null once the bridge is in the page. */
    private List<String> pending = new ArrayList<>();
    private int callbackId;

    public BridgeWebView(Context context) {
        super(context);
        init();
    }

    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        getSettings().setJavaScriptEnabled(true);
        addJavascriptInterface(new JsObject(), "_jsbridge");
        setWebViewClient(new BridgeWebViewClient(this));
    }

    public void setDefaultHandler(BridgeHandler handler) {
        defaultHandler = handler;
    }

    public void registerHandler(String handlerName, BridgeHandler handler) {
        handlers.put(handlerName, handler);
    }

    /** Calls the page's handler registered under handlerName; its answer goes to callBack. */
    public void callHandler(String handlerName, String data, CallBackFunction callBack) {
        String id = "java" + (++callbackId);
        if (callBack != null) callbacks.put(id, callBack);
        run("WebViewJavascriptBridge._handle(" + JSONObject.quote(handlerName) + "," + JSONObject.quote(data == null ? "" : data)
                + "," + JSONObject.quote(id) + ");");
    }

    void onPageLoaded() {
        evaluateJavascript(JS, null);
        List<String> scripts = pending;
        pending = null;
        if (scripts != null) for (String s : scripts) evaluateJavascript(s, null);
    }

    private void run(String script) {
        if (pending != null) pending.add(script);
        else evaluateJavascript(script, null);
    }

    private class JsObject {
        @JavascriptInterface
        public void call(final String handlerName, final String data, final String id) {
            mainHandler.post(() -> {
                BridgeHandler handler = handlers.get(handlerName);
                // An unknown handler name falls to the default handler here; in the library only
                // an empty name does, and an unknown one reaches no handler.
                if (handler == null) handler = defaultHandler;
                // A page call without a callback passes null here, where the library passes a
                // function that does nothing, so handlers must check for null.
                CallBackFunction answer = id.isEmpty() ? null : result -> run("WebViewJavascriptBridge._answer("
                        + JSONObject.quote(id) + "," + JSONObject.quote(result == null ? "" : result) + ");");
                if (handler != null) handler.handler(data, answer);
            });
        }

        @JavascriptInterface
        public void answer(final String id, final String data) {
            mainHandler.post(() -> {
                CallBackFunction cb = callbacks.remove(id);
                if (cb != null) cb.onCallBack(data);
            });
        }
    }
}
