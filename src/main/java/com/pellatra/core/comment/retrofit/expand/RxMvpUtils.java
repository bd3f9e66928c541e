/*
 * Bundles loading, toast and failure handling into a standalone object built around a Context, for
 * code that uses it by composition. It follows the same rules as BaseRequestQuickAdapter: a
 * network failure hides loading and shows a fixed toast. An invalid token hides loading, logs out
 * and opens the login route. The loading dialog helper is created on first use and reused.
 */
package com.pellatra.core.comment.retrofit.expand;

import android.content.Context;
import android.customize.module.base.arouter.ARouterUtils;
import android.customize.module.base.utils.DialogUtils;
import android.text.TextUtils;

import com.android.common.utils.ResUtils;
import com.android.common.utils.toast.ToastUtils;
import com.pellatra.core.comment.AppConfig;

public class RxMvpUtils {

    /**
     * Created lazily in showLoading and left null when mContext is null, so hideLoading before any
     * showLoading does nothing.
     */
    private DialogUtils dialogUtils;
    private Context mContext;

    public RxMvpUtils(Context context) {
        mContext = context;
    }

    public void onFailure(Throwable t, boolean isUpLoad) {
        hideLoading();
        ShowInfo("网络异常，请稍后尝试");
    }

    public void onInvalidToken(String info) {
        hideLoading();
        AppConfig.logout(mContext);
        ARouterUtils.navigation(AppConfig.getLoginPath());
    }


    //加载动画
    public void showLoading() {
        if (dialogUtils == null && mContext != null) {
            dialogUtils = new DialogUtils(mContext);
        }
        if (dialogUtils != null) {
            dialogUtils.createLoadingDialog();
        }
    }

    //关闭加载动画
    public void hideLoading() {
        if (dialogUtils != null) {
            dialogUtils.dialogDismiss();
        }
    }

    //提示吐司
    public void ShowInfo(String info) {
        if (info != null) {
            info = info.trim();
        }
        // Trims the input and skips null, empty and the literal "null"; e.g. " done " becomes
        // "done", while "null" shows nothing.
        if (!TextUtils.isEmpty(info) && !"null".equals(info)) {
            ToastUtils.show(mContext, info);
        }
    }

    public void ShowInfo(int resId) {
        ShowInfo(ResUtils.string(resId));
    }


}
