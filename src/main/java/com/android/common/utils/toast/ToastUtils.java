package com.android.common.utils.toast;

import android.content.Context;
import android.widget.Toast;

/**
 * 吐司提示
 */
public class ToastUtils {

    /**
     * A null context (e.g. a cleared weak reference) shows nothing. The application context is
     * used, so the toast does not hold the activity.
     */
    public static void show(Context context, String msg) {
        if (context == null) {
            return;
        }
        Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
    }
}
