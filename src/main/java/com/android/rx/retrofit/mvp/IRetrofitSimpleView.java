/*
 * Gives no-op implementations of the request-state callbacks, so a subclass only has to implement
 * onResult, which receives the api, its result as a string and a flag.
 */
package com.android.rx.retrofit.mvp;

public abstract class IRetrofitSimpleView implements IOkBaseView {

    @Override
    public void onRequestStart(boolean showLoading) {
    }

    @Override
    public void onRequestEnd(boolean hideLoading) {
    }

    @Override
    public void onCodeFailure(String msg) {
    }

    @Override
    public void onCodeSuccess() {
    }

    @Override
    public void onInvalidToken(String msg) {
    }

    @Override
    public void onFailure(Throwable e, boolean isNetworkError) {
    }

    @Override
    public abstract void onResult(String api, String result, boolean flag);

}
