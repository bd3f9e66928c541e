/*
 * Lets a popup window act as the view of a retrofit presenter. The start, end and success
 * callbacks do nothing. A network failure shows a fixed network-error toast, while failure codes
 * and invalid-token replies show the server message as a toast. Unlike the adapter and RxMvpUtils,
 * an invalid token here does not log out.
 */
package com.pellatra.core.comment.retrofit.expand;

import android.content.Context;
import android.text.TextUtils;

import com.android.common.utils.ResUtils;
import com.android.common.utils.toast.ToastUtils;
import com.android.common.widget.BasePopupWindow;
import com.android.rx.retrofit.mvp.RetrofitBaseV;

public class BaseRequestPopupWindow extends BasePopupWindow implements RetrofitBaseV {
    public BaseRequestPopupWindow(Context context) {
        super(context);
    }

    @Override
    public void onRequestStart(boolean isUpLoad) {
    }

    @Override
    public void onRequestEnd(boolean isUpLoad) {
    }

    @Override
    public void onFailure(Throwable t, boolean isUpLoad) {
        ShowInfo("网络异常，请稍后尝试");
    }

    @Override
    public void onCodeSuccess() {
    }

    @Override
    public void onCodeFailure(String info) {
        ShowInfo(info);
    }

    @Override
    public void onInvalidToken(String info) {
        ShowInfo(info);
    }

    /**
     * Trims the input and skips null, empty and the literal text "null", so a missing server
     * message never produces a blank or "null" toast; e.g. "  ok " is shown as "ok".
     */
    protected final void ShowInfo(String info) {
        if (info != null) {
            info = info.trim();
        }
        if (!TextUtils.isEmpty(info) && !"null".equals(info)) {
            ToastUtils.show(getReferenceContext(), info);
        }
    }

    /**
     * The resource id is resolved to a string, which then passes the same filter.
     */
    protected void ShowInfo(int resId) {
        ShowInfo(ResUtils.string(resId));
    }
}
