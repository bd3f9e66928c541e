/*
 * Builds and shows this module's dialogs (a spinner, a bare custom view, a titled view with cancel
 * and confirm buttons, and a system confirm alert), tracking only the most recent one in mDialog.
 * Each create method first calls dialogDismiss, then builds its dialog and passes it to
 * showDialog, which records it and shows it unless the activity is finishing. Confirm clicks from
 * both confirm variants go to the one shared OnConfirmListener. The loading dialog is built once
 * and reused until destroy.
 */
package android.customize.module.base.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.customize.module.base.view.CustomDialog;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * 加载框、提示框、自定义内容弹框
 * <p>
 * Only one dialog is kept at a time: every create dismisses the previous one, and
 * {@link #dialogDismiss()} closes whichever was created last.
 */
public class DialogUtils {

    private Context mContext;
    /**
     * The dialog most recently passed to showDialog, kept even if it was never shown or has since
     * closed; dialogDismiss acts on it only while it is showing.
     */
    private Dialog mDialog;
    private CustomDialog mLoadingDialog;
    private OnConfirmListener mOnConfirmListener;

    public DialogUtils(Context context) {
        this.mContext = context;
    }

    /**
     * 加载中，正在显示时不重复创建
     */
    public void createLoadingDialog() {
        // Returns early only when the reused spinner is both the current dialog and still on
        // screen, so repeated calls during one load do not close and re-open it.
        if (mLoadingDialog != null && mDialog == mLoadingDialog && mLoadingDialog.isShowing()) {
            return;
        }
        dialogDismiss();
        if (mLoadingDialog == null) {
            // Built once and kept for later calls; touches outside do not close it.
            mLoadingDialog = new CustomDialog(mContext, new ProgressBar(mContext));
            mLoadingDialog.setCanceledOnTouchOutside(false);
        }
        showDialog(mLoadingDialog);
    }

    /**
     * 自定义内容弹框
     */
    public CustomDialog createCustomViewDialog(View view) {
        dialogDismiss();
        CustomDialog dialog = new CustomDialog(mContext, view);
        showDialog(dialog);
        return dialog;
    }

    /**
     * 带标题和 取消/确定 按钮的自定义内容弹框，确定回调 {@link OnConfirmListener}
     */
    public CustomDialog createCustomViewDialog(View view, String title) {
        dialogDismiss();
        LinearLayout root = new LinearLayout(mContext);
        root.setOrientation(LinearLayout.VERTICAL);
        // The minimum width is four fifths of the screen, e.g. 864 px on a 1080 px wide screen.
        root.setMinimumWidth(mContext.getResources().getDisplayMetrics().widthPixels * 4 / 5);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(dp(8));
        root.setBackground(background);

        TextView titleView = new TextView(mContext);
        titleView.setText(title);
        titleView.setGravity(Gravity.CENTER);
        titleView.setTextColor(Color.parseColor("#333333"));
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        titleView.setTypeface(Typeface.DEFAULT_BOLD);
        titleView.setPadding(dp(16), dp(16), dp(16), dp(8));
        root.addView(titleView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        root.addView(view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        View line = new View(mContext);
        line.setBackgroundColor(Color.parseColor("#E5E5E5"));
        // A one-pixel-high divider between the content and the button row.
        root.addView(line, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1));

        LinearLayout buttons = new LinearLayout(mContext);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        TextView cancel = createButton("取消", Color.parseColor("#666666"));
        TextView confirm = createButton("确定", Color.parseColor("#FF6600"));
        // Zero width with weight 1 on both buttons splits the row width equally on either side of
        // the 1 px divider.
        buttons.addView(cancel, new LinearLayout.LayoutParams(0, dp(48), 1));
        View buttonLine = new View(mContext);
        buttonLine.setBackgroundColor(Color.parseColor("#E5E5E5"));
        buttons.addView(buttonLine, new LinearLayout.LayoutParams(1, LinearLayout.LayoutParams.MATCH_PARENT));
        buttons.addView(confirm, new LinearLayout.LayoutParams(0, dp(48), 1));
        root.addView(buttons, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        CustomDialog dialog = new CustomDialog(mContext, root);
        cancel.setOnClickListener(v -> dialog.dismiss());
        confirm.setOnClickListener(v -> {
            // The close is requested before the listener runs.
            dialog.dismiss();
            // The listener is read at click time, so it may be set after the dialog is created.
            if (mOnConfirmListener != null) {
                // BUTTON_POSITIVE is passed as which, so listeners get the same value as from the
                // alert built by createDialog.
                mOnConfirmListener.onConfirmClick(dialog, DialogInterface.BUTTON_POSITIVE);
            }
        });
        showDialog(dialog);
        return dialog;
    }

    /**
     * 确认提示框，确定回调 {@link OnConfirmListener}
     */
    public void createDialog(String title, String msg) {
        dialogDismiss();
        AlertDialog dialog = new AlertDialog.Builder(mContext)
                .setTitle(title)
                .setMessage(msg)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", (d, which) -> {
                    // The alert closes itself on either button; this only forwards the positive
                    // click.
                    if (mOnConfirmListener != null) {
                        mOnConfirmListener.onConfirmClick(d, which);
                    }
                })
                .create();
        showDialog(dialog);
    }

    public void setOnConfirmClickListener(OnConfirmListener onConfirmListener) {
        this.mOnConfirmListener = onConfirmListener;
    }

    /**
     * 关闭当前弹框
     */
    public void dialogDismiss() {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    /**
     * 页面销毁时调用
     */
    public void destroy() {
        dialogDismiss();
        // After the references are cleared, a later createLoadingDialog builds a new spinner, and
        // no confirm callback fires until a listener is set again.
        mDialog = null;
        mLoadingDialog = null;
        mOnConfirmListener = null;
    }

    private void showDialog(Dialog dialog) {
        // The dialog is recorded before the finishing check, so dialogDismiss still targets it
        // even when it was never shown.
        mDialog = dialog;
        // A finishing activity has no window to attach to.
        if (mContext instanceof Activity && ((Activity) mContext).isFinishing()) {
            return;
        }
        dialog.show();
    }

    private TextView createButton(String text, int color) {
        TextView button = new TextView(mContext);
        button.setText(text);
        button.setGravity(Gravity.CENTER);
        button.setTextColor(color);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        return button;
    }

    private int dp(int value) {
        // Rounds to the nearest pixel, e.g. dp(8) at density 1.33 is 10.64 + 0.5 = 11.14,
        // truncated to 11.
        return (int) (value * mContext.getResources().getDisplayMetrics().density + 0.5f);
    }

    public interface OnConfirmListener {
        void onConfirmClick(DialogInterface dialog, int which);
    }
}
