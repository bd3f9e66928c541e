package com.android.rx.retrofit.mvp;

/**
 * retrofit View
 * <p>
 * 简单请求和弱 view 请求
 */
public interface RetrofitBaseV {

    /**
     * 开始加载
     *
     * @param showLoading 是否显示加载中
     */
    void onRequestStart(boolean showLoading);

    /**
     * 结束加载
     *
     * @param hideLoading 是否隐藏加载中
     */
    void onRequestEnd(boolean hideLoading);

    /**
     * 请求失败提示（如 code == 0、网络不可用、服务器异常）
     *
     * @param msg
     */
    void onCodeFailure(String msg);

    /**
     * 请求服务器成功，code == 1
     */
    void onCodeSuccess();

    /**
     * 登录过期
     */
    void onInvalidToken(String msg);

    /**
     * 接口请求失败（没有网络...）
     *
     * @param e                错误
     * @param isNetworkFailure 是否是网络无法连接的异常
     */
    void onFailure(Throwable e, boolean isNetworkFailure);

}
