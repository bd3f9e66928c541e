/*
 * Wraps any view in a dialog window with no title bar and a transparent window background, so only
 * the view's own drawing shows.
 */
package android.customize.module.base.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;

/**
 * 自定义内容的 Dialog：无系统标题，透明窗口背景，内容完全由传入的 View 决定
 */
public class CustomDialog extends Dialog {

    public CustomDialog(Context context, View contentView) {
        super(context);
        // This must come before setContentView, because the platform rejects window features
        // requested after the content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(contentView);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }
}
