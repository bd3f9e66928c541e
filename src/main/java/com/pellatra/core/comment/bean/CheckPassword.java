/*
 * Request body for checking the payment password; it is write-only and holds just the password
 * that setPassword stores.
 */
package com.pellatra.core.comment.bean;

import java.io.Serializable;

/**
 * 校验支付密码的请求体
 */
public class CheckPassword implements Serializable {
    private static final long serialVersionUID = 1L;

    private String password;    //支付密码

    public void setPassword(String password) {
        this.password = password;
    }
}
