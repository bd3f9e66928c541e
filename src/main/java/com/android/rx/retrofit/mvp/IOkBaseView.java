package com.android.rx.retrofit.mvp;

/**
 * 只关心成功与否和提示信息的请求 View
 */
public interface IOkBaseView extends RetrofitBaseV {

    /**
     * @param tag     区分请求来源，通常为 presenter 的 getClass().getSimpleName()，可为 null
     * @param msg     提示信息或结果
     * @param success 是否成功
     */
    void onResult(String tag, String msg, boolean success);
}
