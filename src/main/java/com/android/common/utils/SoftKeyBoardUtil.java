/*
 * Shrinks an Activity's content view to the area left visible when the soft keyboard opens, and
 * restores it when the keyboard closes. assistActivity builds an instance that is kept alive only
 * by the global layout listener it registers on the first child of android.R.id.content. On each
 * layout pass the listener measures the visible window frame and, when that height changes,
 * resizes the child through its FrameLayout parameters. The static helpers show the keyboard after
 * a 300 ms delay or hide it for an Activity's window.
 */
package com.android.common.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.os.Handler;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;

/**
 * 监听软键盘的帮助类
 */
public class SoftKeyBoardUtil {
  // To use this class, simply invoke assistActivity() on an Activity that already has its content view set.
  /** 分辨率的高度 */
  private int contentHeight;
  /** 状态栏高度 */
  private int statusBarHeight;
  /** 是否为首次布局 */
  private boolean isFirst = true;
  /**
   * First child of the content frame; the Activity must already have its content view set, or this
   * is null.
   */
  private View mChildOfContent;
  /**
   * Starts at 0, so the first layout pass always reaches the resize branch.
   */
  private int usableHeightPrevious;
  /** 绑定的layout */
  private android.widget.FrameLayout.LayoutParams frameLayoutParams;
  private static Handler handler = new Handler();

  public static void assistActivity(Activity activity) {
    new SoftKeyBoardUtil(activity);
  }

  private SoftKeyBoardUtil(Activity self) {
    FrameLayout content = (FrameLayout)self.findViewById(android.R.id.content);
    int statusBarResId = self.getResources().getIdentifier("status_bar_height", "dimen", "android");
    if (statusBarResId > 0) {
      statusBarHeight = self.getResources().getDimensionPixelSize(statusBarResId);
    }
    mChildOfContent = content.getChildAt(0);
    mChildOfContent.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
      // On the first pass the child's height, taken before any keyboard has shrunk it, becomes the
      // height restored whenever the keyboard is judged closed.
      if (isFirst) {
        /**
         * 含有虚拟按键的手机该分辨率高度只计算到虚拟按键之上
         */
        contentHeight = mChildOfContent.getHeight();
        isFirst = false;
      }
      possiblyResizeChildOfContent();
    });
    // Assigned after the listener is registered, but the listener only runs on a later layout
    // pass, by which time this field is set.
    frameLayoutParams = (FrameLayout.LayoutParams)mChildOfContent.getLayoutParams();
  }

  /**
   * 重新调整布局
   */
  private void possiblyResizeChildOfContent() {
    int usableHeightNow = computeUsableHeight();
    if (usableHeightNow != usableHeightPrevious) {
      /**
       * 键盘是否打开出现了变化
       */
      int rootViewHeight = mChildOfContent.getRootView().getHeight();
      /**
       * 状态栏位置的扩展进来的分辨率高度
       */
      int heightDifference = rootViewHeight - usableHeightNow;
      // A gap larger than a quarter of the root height is taken as an open keyboard. Example: root
      // 1920 and visible 1000 give a gap of 920, which is above 480. The height then becomes 1000,
      // plus the status bar height on KitKat and later (1072 if that is 72).
      if (heightDifference > (rootViewHeight / 4)) {
        /**
         * 如果含有虚拟键，判断虚拟键打开的条件为 rootViewHeight大于usableHeightNow + dpi/4 减去扩展出来的分辨率还要减去状态栏的高度
         */
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
          /**
           * 如果软键盘打开了就降低当前的布局
           */
          frameLayoutParams.height = rootViewHeight - heightDifference + statusBarHeight;
        } else {
          /**
           * 如果软键盘打开了就降低当前的布局
           */
          frameLayoutParams.height = rootViewHeight - heightDifference;
        }
      } else {
        frameLayoutParams.height = contentHeight;
      }
      mChildOfContent.requestLayout();
      usableHeightPrevious = usableHeightNow;
    }
  }

  private int computeUsableHeight() {
    Rect r = new Rect();
    mChildOfContent.getWindowVisibleDisplayFrame(r);
    /**
     * 一般情况下可见的高度其实应该是从状态栏以下的 dpi 高度
     */
    return r.bottom - r.top;
  }

  /**
   * 弹出软键盘通用
   *
   * @param ctx ctx
   * @param v （只要当前界面存在EditText即可）
   */
  public static void showSoftKeyBoard(Context ctx, View v) {
    if (ctx == null)
      return;
    InputMethodManager imm = (InputMethodManager)ctx.getSystemService(Context.INPUT_METHOD_SERVICE);
    if (imm != null) {
      handler.postDelayed(() -> {
        imm.showSoftInput(v, 0);
      }, 300);
    }
  }

  /**
   * 隐藏软键盘
   *
   * @param self self
   */
  public static void hideSoftKeyBoard(Activity self) {
    InputMethodManager inputMananger = (InputMethodManager)self.getSystemService(Context.INPUT_METHOD_SERVICE);
    View mView = self.getWindow().peekDecorView();
    if (inputMananger != null && mView != null) {
      inputMananger.hideSoftInputFromWindow(mView.getWindowToken(), 0);
    }
  }
}
