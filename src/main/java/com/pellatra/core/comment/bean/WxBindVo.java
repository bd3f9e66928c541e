/*
 * Request body that links a WeChat account, given by its unionid, to a phone number proved by an
 * SMS code; all three fields are write-only and set by the caller.
 */
package com.pellatra.core.comment.bean;

import java.io.Serializable;

/**
 * 微信绑定手机号的请求体
 */
public class WxBindVo implements Serializable {
    private static final long serialVersionUID = 1L;

    private String userName;    //手机号
    private String smsCode;    //短信验证码
    private String unionid;    //微信 unionid

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setSmsCode(String smsCode) {
        this.smsCode = smsCode;
    }

    public void setUnionid(String unionid) {
        this.unionid = unionid;
    }
}
