// Stand-in for the old WeChat SDK (com.tencent.mm.sdk.modelbase): WeChat's answer to a request.
package com.tencent.mm.sdk.modelbase;

public abstract class BaseResp {

    /** 0 success, -1 error, -2 cancelled by the user. */
    public int errCode;

    /** Kind of the request answered (5: WeChat pay). */
    public abstract int getType();
}
