/*
 * Presenter base for one API call: a subclass names the path, the service interface and how to
 * build the Observable from params, and receives results through the IRetrofitPCallback methods
 * its RetrofitBaseM calls. request checks connectivity and subscribes the model with work on the
 * io scheduler and callbacks on the main thread, optionally tied to a LifecycleOwner. Callbacks
 * update the loading flag and forward to the view when one was given. onCodeSuccess is left to
 * subclasses, which must implement it.
 */
package com.android.rx.retrofit.mvp;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleOwner;

import com.android.http.BaseEntity;
import com.android.http.utils.NetworkUtils;
import com.android.rx.retrofit.RetrofitHelper;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * retrofit P
 *
 * @param <S> APIService
 * @param <P> request 参数
 * @param <T> result data
 */
public abstract class RetrofitBaseP<S, P, T> implements IRetrofitPCallback<T> {

    private RetrofitBaseM<S, T> mModel;
    private RetrofitBaseV mView;
    private boolean loading = false;


    public RetrofitBaseP(RetrofitBaseV view) {
        //view
        this.mView = view;
        //m
        mModel = bindModel() != null ? bindModel() :
                new RetrofitBaseM<S, T>(apiUrl(), apiService(), this);

    }

    /**
     * 请求地址
     */
    protected abstract String apiUrl();

    /**
     * APIService
     */
    protected abstract Class<S> apiService();

    /**
     * 请求 call
     *
     * @param apiService
     * @param params
     */
    protected abstract Observable<BaseEntity<T>> requestApi(S apiService, P params);

    /**
     * request
     *
     * @param params
     */
    public void request(P params) {
        //判断网络是否可用
        if (NetworkUtils.isNetworkAvailable(RetrofitHelper.getInstance().getApp())) {
            loading = true;
            requestApi(mModel.getApiService(), params)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(mModel);
        } else {
            // Without connectivity no request is made and the view only gets onCodeFailure with
            // this message; onRequestStart and onRequestEnd are not called.
            onCodeFailure("网络连接失败，请检查网络");
        }
    }

    /**
     * 请求
     *
     * @param params
     */
    public void request(LifecycleOwner lifecycleOwner, P params) {
        if (NetworkUtils.isNetworkAvailable(RetrofitHelper.getInstance().getApp())) {
            loading = true;
            requestApi(mModel.getApiService(), params)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycleOwner, Lifecycle.Event.ON_DESTROY)))
                    .subscribe(mModel);
        } else {
            onCodeFailure("网络连接失败，请检查网络");
        }
    }

    /**
     * 子类实现可以重写
     *
     * @return 是否能够在 M 中直接绑定
     */
    protected RetrofitBaseM<S, T> bindModel() {
        // Returning a model here replaces the default one built from apiUrl and apiService.
        return null;
    }

    /**
     * 是否显示加载中（显示进度条）
     */
    protected boolean showLoading() {
        // Passed to the view as onRequestStart's showLoading; false unless overridden.
        return false;
    }

    /**
     * 是否隐藏加载中（隐藏进度条）
     */
    protected boolean hideLoading() {
        return false;
    }

    @Override
    public void onRequestStart() {
        loading = true;
        if (mView != null) {
            mView.onRequestStart(showLoading());
        }
    }

    @Override
    public void onRequestEnd() {
        loading = false;
        if (mView != null) {
            mView.onRequestEnd(hideLoading());
        }
    }

    @Override
    public void onCodeFailure(String msg) {
        loading = false;
        if (mView != null) {
            mView.onCodeFailure(msg);
        }
    }

    @Override
    public void onFailure(Throwable e, boolean isNetworkError) {
        loading = false;
        if (mView != null) {
            // The view gets a fixed server-error message through onCodeFailure first, then the raw
            // error.
            mView.onCodeFailure("服务器异常");
            mView.onFailure(e, isNetworkError);
        }
    }

    @Override
    public void onInvalidToken(String msg) {
        loading = false;
        if (mView != null) {
            mView.onInvalidToken(msg);
        }
    }

    @Override
    public void onUnprocessedCodeResult(String api, BaseEntity<T> simpleEntity) {

    }

    @Override
    public void onComplete() {
        // Runs after onNext on normal completion, so loading is already false from onRequestEnd.
        loading = false;
    }

    /**
     * 是否正在加载
     */
    public boolean isLoading() {
        return loading;
    }
}
