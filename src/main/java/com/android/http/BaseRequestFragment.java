/*
 * Fragment base that implements RetrofitBaseV with empty callbacks, so a fragment can serve as a
 * RetrofitBaseP view and override only the callbacks it needs.
 */
package com.android.http;

import android.support.v4.app.Fragment;

import com.android.rx.retrofit.mvp.RetrofitBaseV;

public class BaseRequestFragment extends Fragment implements RetrofitBaseV {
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
