// Plain stand-in for a JPush alias/tag operation result.
package cn.jpush.android.api;

public class JPushMessage {
}
