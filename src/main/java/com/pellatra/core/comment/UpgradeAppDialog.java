/*
 * Shows an app upgrade prompt and, when the user accepts, downloads the APK and starts its
 * installation. show reuses one inflated view and one dialog across calls, binding the widgets
 * through ButterKnife on first use and resetting button and progress visibility each time.
 * downloadApk swaps the buttons for a progress bar and removes any earlier file of the same name
 * from the Downloads folder on external storage. It then hands the transfer to DownLoadManager,
 * whose callbacks update the progress text, close the dialog, and either launch installation or
 * show a failure toast.
 */
package com.pellatra.core.comment;

import android.content.Context;
import android.customize.module.base.utils.DialogUtils;
import android.customize.module.base.view.CustomDialog;
import android.os.Environment;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.common.utils.ApkName;
import com.android.common.utils.UIUtils;
import com.android.common.utils.toast.ToastUtils;
import com.android.rx.retrofit.download.DownLoadManager;
import com.android.rx.retrofit.download.DownloadListener;

import java.io.File;

public class UpgradeAppDialog {

    @BindView(R.id.dialog_title)
    TextView mDialogTitle;
    @BindView(R.id.dialog_message)
    TextView mDialogMessage;
    @BindView(R.id.negativeButton)
    TextView mNegative;
    @BindView(R.id.positiveButton)
    TextView mPositive;
    @BindView(R.id.pb_dialog_progress)
    ProgressBar mDialogProgressBar;

    private View view;
    private DialogUtils dialogUtils;
    private CustomDialog dialog;

    public void show(Context context, String message, String apkUrl, boolean isCompel) {
        // Closes any dialog already showing before it is set up again for the new message.
        dismiss();
        if (dialogUtils == null)
            dialogUtils = new DialogUtils(context);
        // The view is built only once, and the bound fields stay null until ButterKnife.bind has
        // run here.
        if (view == null) {
            view = View.inflate(context, R.layout.dialog_layout, null);
            ButterKnife.bind(this, view);
            dialog = dialogUtils.createCustomViewDialog(view);
            // With cancellation off, the back key and outside touches cannot close the prompt;
            // only the negative button can.
            dialog.setCancelable(false);
        }
        // Resets the layout because an earlier download hid both buttons and showed the progress
        // bar.
        mPositive.setVisibility(View.VISIBLE);
        mNegative.setVisibility(View.VISIBLE);
        mDialogProgressBar.setVisibility(View.GONE);
        mDialogTitle.setText("更新提示");
        mPositive.setText("更新");
        mDialogMessage.setText(message);
        // The listener is set again on every call, so a click downloads the URL and uses the
        // context from the latest show.
        mPositive.setOnClickListener(v -> downloadApk(context, apkUrl));
        mNegative.setClickable(!isCompel);
        // setOnClickListener makes the view clickable again, so a forced update is guarded here
        mNegative.setOnClickListener(v -> {
            if (!isCompel) {
                dialog.dismiss();
            }
        });
        if (!dialog.isShowing())
            dialog.show();
    }


    private void downloadApk(Context context, String apkUrl) {
        refreshProgressMsg(0);
        mPositive.setVisibility(View.GONE);
        mNegative.setVisibility(View.GONE);
        mDialogProgressBar.setVisibility(View.VISIBLE);
        // The trailing slash matters, because filePath below is formed by appending the file name
        // directly.
        String appDirPath = Environment.getExternalStorageDirectory().getAbsolutePath()+"/Downloads/";
        File appDir = new File(appDirPath);
        if(!appDir.exists()){
            // 如果不存在则创建该目录
            appDir.mkdir();
        }
        //设置下载的apk命名
        String appName = ApkName.getName(apkUrl);

        //==查询该目录是否存在已下载的该应用的apk
        String filePath = appDirPath+appName;
        File file = new File(filePath);
        if(file.exists()){
            //若存在则先删除
            file.delete();
        }
        DownLoadManager.downloadFile(apkUrl, appDirPath, new DownloadListener() {
            @Override
            public void onDownLoadSuccess(File file) {
                dialog.dismiss();
                // Installation uses filePath built above rather than the file passed to this
                // callback, so it relies on both naming the same location.
                context.startActivity(UIUtils.installApkAction(dialog.getContext().getPackageName(), filePath));//完成后自启安装
            }

            @Override public void onDownLoadFail(String message, boolean onBackground) {
                dialog.dismiss();
                ToastUtils.show(context, "更新失败");
            }

            @Override
            public void onProgress(int progress, long totalSize, long totalByte) {
                refreshProgressMsg(progress);
            }
        });

    }

    /**
     * Progress is shown as a percentage: 42 sets the bar to 42 and makes the message end with
     * "42%".
     */
    private void refreshProgressMsg(int progress){
        String content = "正在更新  "+progress+"%";
        mDialogMessage.setText(content);
        mDialogProgressBar.setProgress(progress);
    }

    private void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
