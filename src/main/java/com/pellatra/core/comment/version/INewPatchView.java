/*
 * Callback contract through which AppPatchPresenter delivers the latest version record or an error
 * message.
 */
package com.pellatra.core.comment.version;

import com.android.rx.retrofit.mvp.RetrofitBaseV;
import com.pellatra.core.comment.bean.AppPatch;

public interface INewPatchView extends RetrofitBaseV{
    /**
     * 最新版本信息
     * @param patch
     */
    void onAppPatch(AppPatch patch);

    /**
     * 最新版本错误
     * @param msg
     */
    void onAppErr(String msg);
}
