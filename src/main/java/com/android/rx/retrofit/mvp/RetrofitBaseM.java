/*
 * Observes one request's BaseEntity stream and turns its events into IRetrofitPCallback calls for
 * the presenter. Subscription signals start; each response or error first signals end and is then
 * routed by response code or by error type. It also creates the Retrofit service proxy the
 * presenter calls, and saves the token from successful login-type responses.
 */
package com.android.rx.retrofit.mvp;

import android.accounts.NetworkErrorException;

import com.android.http.BaseEntity;
import com.android.http.utils.HttpTokenUtils;
import com.android.rx.retrofit.RetrofitHelper;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.net.ConnectException;
import java.net.UnknownHostException;
import java.util.concurrent.TimeoutException;

/**
 * retrofit M
 *
 * @param <S> request
 * @param <T> data
 */
public class RetrofitBaseM<S, T> implements Observer<BaseEntity<T>> {

    private String api;
    private IRetrofitPCallback<T> pCallback;
    private Class<S> mApiService;


    public RetrofitBaseM(String api, Class<S> mApiService, IRetrofitPCallback<T> pCallback) {
        this.api = api;
        this.mApiService = mApiService;
        this.pCallback = pCallback;
    }

    /**
     * 获取 request
     */
    public S getApiService() {
        // Builds a new proxy from RetrofitHelper on each call.
        return RetrofitHelper.getInstance().createRequest(mApiService);
    }

    @Override
    public void onSubscribe(Disposable d) {
        // The Disposable is not kept, so this class cannot cancel the request itself.
        pCallback.onRequestStart();
    }

    @Override
    public void onNext(BaseEntity<T> simpleBaseEntity) {
        pCallback.onRequestEnd();
        switch (simpleBaseEntity.getCode()) {
            case 1:
                T result = simpleBaseEntity.getContent();
                // Saved only for paths accepted by saveTokenApiFilter whose content is a String,
                // e.g. api user/login with String content is saved; non-String content is passed
                // on unsaved.
                if (HttpTokenUtils.saveTokenApiFilter(api) && result instanceof String) {
                    HttpTokenUtils.saveToken(String.valueOf(result));
                }
                pCallback.onCodeSuccess(api, result, simpleBaseEntity.getMsg());
                break;
            case 0:
                pCallback.onCodeFailure(simpleBaseEntity.getMsg());
                break;
            case 403:
                pCallback.onInvalidToken(simpleBaseEntity.getMsg());
                break;
            default:
                // Any other code, e.g. 500, goes to the presenter with the whole entity.
                pCallback.onUnprocessedCodeResult(api,simpleBaseEntity);
                break;
        }
    }

    @Override
    public void onError(Throwable e) {
        pCallback.onRequestEnd();
        try {
            // Only these four exception types and their subclasses count as network errors; any
            // other error is reported with false.
            if (e instanceof ConnectException
                    || e instanceof TimeoutException
                    || e instanceof NetworkErrorException
                    || e instanceof UnknownHostException) {
                pCallback.onFailure(e, true);
            } else {
                pCallback.onFailure(e, false);
            }
        } catch (Exception e1) {
            // If the presenter's onFailure throws, it is called once more with that exception and
            // false.
            pCallback.onFailure(e1, false);
        }
    }

    @Override
    public void onComplete() {
        pCallback.onComplete();
    }
}
