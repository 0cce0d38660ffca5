// Plain stand-in for a WeChat SDK request.
package com.tencent.mm.sdk.modelbase;

public abstract class BaseReq {
}
