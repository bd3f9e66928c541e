package com.pellatra.core.comment.share;

import com.android.rx.retrofit.mvp.RetrofitBaseV;
import com.pellatra.core.comment.bean.AppShareConfig;

/**
 * Callbacks fed by AppSharePresenter with either the share info or a failure message.
 */
public interface IShareView extends RetrofitBaseV {
    /**
     * 分享信息
     * @param config
     */
    void onShareInfo(AppShareConfig config);

    /**
     * 分享信息获取失败
     * @param msg
     */
    void onShareErr(String msg);
}
