/*
 * Reads the display size and density once from the default display and keeps them in a lazily
 * created singleton, along with the application context used later for resource lookups. Screen
 * width, height and dpi stay at the values seen when the first instance was built. The app-size
 * methods instead query the given Activity's window on each call. print gathers both kinds of
 * values and writes them to standard output.
 */
package com.android.common.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;

/**
 * 分辨率适配
 */
public class ScreenUtil {
    /**
     * Created by the first getInstance call; later calls ignore their Context argument.
     */
    private static ScreenUtil instance;
    private int screenWidth;// 屏幕的宽（横向分辨率）
    private int screenHeight;// 屏幕的高（竖向分辨率）
    private int mDensity;// 屏幕密度（这个值是程序里API中使用的值）
    private Context appContext;

    private ScreenUtil(Context ctx) {
        // 1、得到窗口管理器
        WindowManager mWM = (WindowManager) ctx.getSystemService(Context.WINDOW_SERVICE);
        // 2、new一个DisplayMetrics，用于记录屏幕宽高信息
        DisplayMetrics mDisplayMetrics = new DisplayMetrics();
        // 3、从默认的显示屏给dm赋值
        mWM.getDefaultDisplay().getMetrics(mDisplayMetrics);
        this.mDensity = mDisplayMetrics.densityDpi;
        this.screenWidth = mDisplayMetrics.widthPixels;
        this.screenHeight = mDisplayMetrics.heightPixels;
        // Keeps the application context rather than the caller's, so the singleton does not hold
        // on to an Activity.
        this.appContext = ctx.getApplicationContext();
    }

    public static ScreenUtil getInstance(Context ctx) {
        if (null == instance) {
            instance = new ScreenUtil(ctx);
        }
        return instance;
    }

    /**
     * 获取屏幕宽（px）
     */
    public int getScreenWidth() {
        return screenWidth;
    }

    /**
     * 获取屏幕高（px）
     */
    public int getScreenHeight() {
        return screenHeight;
    }

    /**
     * 获取屏幕密度（这个值是程序里API中使用的值）
     */
    public int getDpi() {
        return mDensity;
    }

    /**
     * 获取app应用宽度（px）
     */
    public int getAppWidth(Activity activity) {
        Rect rect = new Rect();
        View decorView = activity.getWindow().getDecorView();
        // The visible display frame is the window area not covered by system decorations such as
        // the status bar or an open soft keyboard, so it can be smaller than the screen size.
        decorView.getWindowVisibleDisplayFrame(rect);
        return rect.width();
    }

    /**
     * 获取app应用高度（px）
     */
    public int getAppHeight(Activity activity) {
        Rect rect = new Rect();
        View decorView = activity.getWindow().getDecorView();
        decorView.getWindowVisibleDisplayFrame(rect);
        return rect.height();
    }

    /**
     * 获取状态栏高度（px），取不到时返回-1
     */
    public int getStatusBarHeight() {
        int result = 0;
        // getIdentifier returns 0 when the platform has no dimension with that name, which leads
        // to the -1 branch.
        int resourceId = appContext.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0 && appContext != null) {
            result = appContext.getResources().getDimensionPixelSize(resourceId);
        } else {
            result = -1;
        }
        return result;
    }

    /**
     * 打印测试
     */
    public void print(Activity self) {
        int dpi_aPixelDensity = getDpi();
        int screenWidth = getScreenWidth();
        int screenHeight = getScreenHeight();
        int appHeight = getAppHeight(self);
        int appWidth = getAppWidth(self);
        System.out.println("像素密度  = " + dpi_aPixelDensity + "\n像素宽 = " + screenWidth + "\n像素高 = " + screenHeight
                + "\napp应用像素高度 = " + appHeight + " ; app应用像素宽度 = " + appWidth);
    }
}
