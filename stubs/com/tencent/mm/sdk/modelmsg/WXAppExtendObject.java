// Plain stand-in for the app-extension content of a WeChat message.
package com.tencent.mm.sdk.modelmsg;

public class WXAppExtendObject {
    public String extInfo;
}
