/*
 * Fragment base that builds DialogUtils from the host activity on attach, then uses it for the
 * loading dialog and a confirm dialog, and destroys it in onDestroy. On an invalid token it runs
 * super's handling, then logs out and opens the login route.
 */
package com.pellatra.core.comment.base;

import android.app.Activity;
import android.customize.module.base.BaseModuleFragment;
import android.customize.module.base.arouter.ARouterUtils;
import android.customize.module.base.utils.DialogUtils;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.pellatra.core.comment.AppConfig;
import com.pellatra.core.comment.R;

public abstract class BaseFragment extends BaseModuleFragment {

    protected DialogUtils dialogUtils;

    @Override
    public void showLoading() {
        dialogUtils.createLoadingDialog();
    }

    @Override
    public void hideLoading() {
        dialogUtils.dialogDismiss();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Bound to the host activity, so the loading and dialog methods work only after attach.
        dialogUtils = new DialogUtils(activity);
    }

    @Override
    public void onInvalidToken(String url) {
        // Unlike BaseActivity, super runs before the logout and navigation here.
        super.onInvalidToken(url);
        AppConfig.logout(mContext);
        ARouterUtils.navigation(AppConfig.getLoginPath());
    }

    protected void showDialog(View.OnClickListener listener) {
        showDialog(listener, null);
    }

    protected void showDialog(View.OnClickListener listener, String msg) {
        View view = View.inflate(mContext, R.layout.dialog_delete, null);
        if (!TextUtils.isEmpty(msg)) {
            ((TextView) view.findViewById(R.id.delete_message)).setText(msg);
        }
        // Either button dismisses; only confirm calls the caller's listener, passing the confirm
        // view.
        View.OnClickListener clickListener = v -> {
            int viewId = v.getId();
            dialogUtils.dialogDismiss();
            if (viewId == R.id.dialog_delete_confirm) {
                listener.onClick(v);
            }
        };
        view.findViewById(R.id.dialog_delete_cancel).setOnClickListener(clickListener);
        view.findViewById(R.id.dialog_delete_confirm).setOnClickListener(clickListener);
        dialogUtils.createCustomViewDialog(view);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // No null check, so this expects onAttach to have run.
        dialogUtils.destroy();
    }
}
