/*
 * Activity base that implements RetrofitBaseV with empty callbacks, so a screen can be passed to a
 * RetrofitBaseP as its view and override only the callbacks it needs.
 */
package com.android.http;

import android.support.v7.app.AppCompatActivity;

import com.android.rx.retrofit.mvp.RetrofitBaseV;

public class BaseRequestActivity extends AppCompatActivity implements RetrofitBaseV {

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
}
