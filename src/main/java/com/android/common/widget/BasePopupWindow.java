/*
 * Sets up a PopupWindow that is full width, sized to its content and focusable, closes on outside
 * touches, and can dim its host window while shown. The dimming is tied to the show and dismiss
 * overrides. Each show sets the window alpha to 0.5 after the popup appears, and dismiss puts it
 * back to 1. This happens only when the context is an Activity. The context is held both directly
 * and through a WeakReference, each exposed by its own getter.
 */
package com.android.common.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;

import java.lang.ref.WeakReference;

/**
 * PopupWindow 基类：宽度铺满、高度自适应，点击外部或返回键关闭；
 * darkBackground 为 true 时，显示期间将所在 Activity 的窗口调暗
 */
public class BasePopupWindow extends PopupWindow {

    private static final float DARK_ALPHA = 0.5f;

    private Context mContext;
    private WeakReference<Context> mReferenceContext;
    private boolean mDarkBackground;

    public BasePopupWindow(Context context) {
        this(context, false);
    }

    public BasePopupWindow(Context context, boolean darkBackground) {
        super(context);
        this.mContext = context;
        this.mReferenceContext = new WeakReference<>(context);
        this.mDarkBackground = darkBackground;
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        // A background is needed for outside touches and the back key to dismiss the popup.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public Context getContext() {
        return mContext;
    }

    /**
     * 弱引用持有的 Context，可能为 null
     */
    public Context getReferenceContext() {
        return mReferenceContext.get();
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        if (mDarkBackground) {
            // Dimming follows the super call, so if showing the popup throws, the host window is
            // left undimmed.
            setWindowAlpha(DARK_ALPHA);
        }
    }

    /** From API 19 the other showAsDropDown overloads come through this one. */
    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff, int gravity) {
        super.showAsDropDown(anchor, xoff, yoff, gravity);
        if (mDarkBackground) {
            setWindowAlpha(DARK_ALPHA);
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        if (mDarkBackground) {
            // Full opacity is restored on every dismiss call, even when the popup was already
            // closed.
            setWindowAlpha(1f);
        }
    }

    private void setWindowAlpha(float alpha) {
        // An application or service context has no window to dim, so darkBackground then has no
        // visible effect.
        if (!(mContext instanceof Activity)) {
            return;
        }
        Window window = ((Activity) mContext).getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // The alpha applies to the activity's own window, not the popup, which has a separate
        // window. setAttributes must be called for the changed value to take effect.
        lp.alpha = alpha;
        window.setAttributes(lp);
    }
}
