// Plain stand-in for a JPush custom (pass-through) message.
package cn.jpush.android.api;

public class CustomMessage {
    public String msgId;
    public String message;
    public String extra;

    @Override
    public String toString() {
        return "CustomMessage{msgId=" + msgId + ", message=" + message + ", extra=" + extra + "}";
    }
}
