package com.android.http;

/**
 * 接口返回的统一结构
 * <p>
 * code：1 成功，0 失败（msg 为提示），403 登录失效
 *
 * @param <T> content 数据类型
 */
public class BaseEntity<T> {

    private int code;
    private String msg;
    private T content;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getContent() {
        return content;
    }
}
