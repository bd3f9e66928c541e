/*
 * Base for list adapters whose rows start their own requests and so act as presenter views
 * themselves. A network failure closes any loading dialog and toasts a fixed message. An invalid
 * token closes the dialog, logs out and navigates to the login route. Failure codes are silent
 * unless a subclass overrides them. One lazily created DialogUtils backs both the loading spinner
 * and the confirm dialog, so both share one dismiss call.
 */
package com.pellatra.core.comment.retrofit.expand;

import android.customize.module.base.arouter.ARouterUtils;
import android.customize.module.base.utils.DialogUtils;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.android.common.utils.ResUtils;
import com.android.common.utils.toast.ToastUtils;
import com.android.rx.retrofit.mvp.RetrofitBaseV;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pellatra.core.comment.AppConfig;
import com.pellatra.core.comment.R;

import java.util.List;

public abstract class BaseRequestQuickAdapter<T, K extends BaseViewHolder> extends BaseQuickAdapter<T, K> implements RetrofitBaseV {

    /**
     * Created on the first showLoading or showDialog and reused afterwards; stays null while
     * mContext is null.
     */
    protected DialogUtils dialogUtils;

    public BaseRequestQuickAdapter(@Nullable List<T> data) {
        super(0, data);
    }

    public BaseRequestQuickAdapter(int layoutResId) {
        super(layoutResId, null);
    }

    public BaseRequestQuickAdapter(int layoutResId, @Nullable List<T> data) {
        super(layoutResId, data);
    }

    @Override
    public void onRequestStart(boolean isUpLoad) {
    }

    @Override
    public void onRequestEnd(boolean isUpLoad) {
    }

    @Override
    public void onFailure(Throwable t, boolean isUpLoad) {
        hideLoading();
        ShowInfo("网络异常，请稍后尝试");
    }

    @Override
    public void onCodeSuccess() {
    }

    @Override
    public void onCodeFailure(String info) {
    }

    @Override
    public void onInvalidToken(String info) {
        hideLoading();
        // The session is cleared before the login route is opened.
        AppConfig.logout(mContext);
        ARouterUtils.navigation(AppConfig.getLoginPath());
    }

    //加载动画
    protected void showLoading() {
        // With no context nothing is created and the call does nothing.
        if (dialogUtils == null && mContext != null) {
            dialogUtils = new DialogUtils(mContext);
        }
        if (dialogUtils != null) {
            dialogUtils.createLoadingDialog();
        }
    }

    //关闭加载动画
    protected void hideLoading() {
        if (dialogUtils != null) {
            dialogUtils.dialogDismiss();
        }
    }

    //提示吐司
    protected final void ShowInfo(String info) {
        if (info != null) {
            info = info.trim();
        }
        // Same filter as elsewhere: null, blank and the text "null" show no toast.
        if (!TextUtils.isEmpty(info) && !"null".equals(info)) {
            ToastUtils.show(mContext, info);
        }
    }

    protected void ShowInfo(int resId) {
        ShowInfo(ResUtils.string(resId));
    }

    //提示框
    protected void showDialog(View.OnClickListener listener) {
        // A null content keeps the default message from the dialog layout.
        showDialog(listener, null);
    }

    protected void showDialog(View.OnClickListener listener, String content) {
        if (mContext != null) {
            if (dialogUtils == null) {
                dialogUtils = new DialogUtils(mContext);
            }
            View view = View.inflate(mContext, R.layout.dialog_delete, null);
            if (!TextUtils.isEmpty(content)) {
                ((TextView) view.findViewById(R.id.delete_message)).setText(content);
            }
            // Both buttons share one listener that always dismisses first; the caller's listener
            // runs only for the confirm button and receives that button as its view.
            View.OnClickListener clickListener = v -> {
                int id = v.getId();
                dialogUtils.dialogDismiss();
                if (id == R.id.dialog_delete_confirm) {
                    listener.onClick(v);
                }
            };
            view.findViewById(R.id.dialog_delete_cancel).setOnClickListener(clickListener);
            view.findViewById(R.id.dialog_delete_confirm).setOnClickListener(clickListener);

            dialogUtils.createCustomViewDialog(view);
        }
    }

}
