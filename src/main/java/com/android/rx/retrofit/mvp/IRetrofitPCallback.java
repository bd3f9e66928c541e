package com.android.rx.retrofit.mvp;

import android.arch.lifecycle.LifecycleObserver;

import com.android.http.BaseEntity;

/**
 * request M and P 回调
 *
 * @param <T>
 */
public interface IRetrofitPCallback<T> extends LifecycleObserver {

    /**
     * 请求开始
     */
    void onRequestStart();

    /**
     * 请求结束
     */
    void onRequestEnd();

    /**
     * 请求失败
     */
    void onFailure(Throwable e, boolean isNetworkError);

    /**
     * 请求结束，没有请求失败
     */
    void onComplete();

    /**
     * 请求 code 失败处理
     */
    void onCodeFailure(String msg);

    /**
     * token 失效
     */
    void onInvalidToken(String msg);

    /**
     * code == 1
     */
    void onCodeSuccess(String api, T result, String msg);

    /**
     * 未处理的 code 
     */
    void onUnprocessedCodeResult(String api,BaseEntity<T> simpleEntity);

}
