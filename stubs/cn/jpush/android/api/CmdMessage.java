// Plain stand-in for a JPush command result.
package cn.jpush.android.api;

public class CmdMessage {
}
