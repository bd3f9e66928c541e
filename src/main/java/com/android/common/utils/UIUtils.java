/*
 * Shared UI helpers: resource lookups through a Context stored by init, launching activities with
 * optional extras, coloring part of a text, converting between dp, sp and px, and building an
 * install Intent for an APK file. init must run before any method that uses the stored Context:
 * getResources, getString, getColor, getDifColorString, dp2Px, px2Dp, sp2px and installApkAction.
 * px2sp and px2dip take their own Context instead. Every for-result launch passes DEFAULT_CODE, so
 * all such results arrive with request code 100.
 */
package com.android.common.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.support.v4.content.FileProvider;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;

import java.io.File;
import java.io.Serializable;

/**
 * 用于适应Android界面UI展示通用工具类
 * 
 */
public class UIUtils {

  /**
   * Null until init is called; holds exactly the Context passed there, which is not converted to
   * the application context.
   */
  private static Context mContext;
  public static final int DEFAULT_CODE = 100;
  public static final String REQUEST_CODE = "normal_request";

  public static void init(Context context) {
    mContext = context;
  }

  public static Context getContext() {
    return mContext;
  }

  public static Resources getResources() {
    return getContext().getResources();
  }

  /**
   * 业务逻辑包名称
   */
  public static String getPackageName() {
    return getContext().getPackageName();
  }

  /**
   * 获取string
   * 
   * @param id string的id
   * @return string
   */
  public static String getString(int id) {
    return getResources().getString(id);
  }

  /**
   * 获取color
   * 
   * @param colorid colorid
   * @return int
   */
  public static int getColor(int colorid) {
    return getResources().getColor(colorid);
  }

  public static void openActivity(Context ctx, Class<?> cls) {
    ctx.startActivity(new Intent(ctx, cls));
  }

  public static void openActivity(Context ctx, Class<?> cls, String key, String value) {
    Intent intent = new Intent(ctx, cls);
    intent.putExtra(key, value);
    ctx.startActivity(intent);
  }

  public static void openActivity(Context ctx, Class<?> cls, String key, boolean value) {
    Intent intent = new Intent(ctx, cls);
    intent.putExtra(key, value);
    ctx.startActivity(intent);
  }

  public static void openActivity(Context ctx, Class<?> cls, String key, Serializable value) {
    Intent intent = new Intent(ctx, cls);
    intent.putExtra(key, value);
    ctx.startActivity(intent);
  }

  public static void openActivity(Context ctx, Class<?> cls, Bundle bundle) {
    Intent intent = new Intent(ctx, cls);
    intent.putExtras(bundle);
    ctx.startActivity(intent);
  }

  public static void openActivityForResult(Context ctx, Class<?> cls) {
    // The Context must be an Activity, since it is cast to one to start for a result; any other
    // Context throws ClassCastException.
    Intent intent = new Intent(ctx, cls);
    ((Activity)ctx).startActivityForResult(intent, DEFAULT_CODE);
  }

  public static void openActivityForResult(Fragment fragment, Class<?> cls) {
    // Starting through the fragment delivers the result to the fragment's onActivityResult rather
    // than only to its Activity.
    Intent intent = new Intent(fragment.getContext(), cls);
    fragment.startActivityForResult(intent, DEFAULT_CODE);
  }

  public static void openActivityForResult(Fragment fragment, Class<?> cls, String key, Serializable value) {
    Intent intent = new Intent(fragment.getContext(), cls);
    intent.putExtra(key, value);
    fragment.startActivityForResult(intent, DEFAULT_CODE);
  }

  public static void openActivityForResult(Fragment fragment, Class<?> cls, String key, Parcelable value) {
    Intent intent = new Intent(fragment.getContext(), cls);
    intent.putExtra(key, value);
    fragment.startActivityForResult(intent, DEFAULT_CODE);
  }

  public static void openActivityForResult(Activity ctx, Class<?> cls, String key, String value) {
    Intent intent = new Intent(ctx, cls);
    intent.putExtra(key, value);
    ctx.startActivityForResult(intent, DEFAULT_CODE);
  }

  public static void openActivityForResult(Activity ctx, Class<?> cls, String key, Serializable value) {
    Intent intent = new Intent(ctx, cls);
    intent.putExtra(key, value);
    ctx.startActivityForResult(intent, DEFAULT_CODE);
  }

  public static void openActivityForResult(Activity ctx, Class<?> cls, String key, Parcelable value) {
    Intent intent = new Intent(ctx, cls);
    intent.putExtra(key, value);
    ctx.startActivityForResult(intent, DEFAULT_CODE);
  }

  public static void openActivityForResult(Activity ctx, Class<?> cls, Bundle bundle) {
    Intent intent = new Intent(ctx, cls);
    intent.putExtras(bundle);
    ctx.startActivityForResult(intent, DEFAULT_CODE);
  }

  public static void openActivityForResult(Fragment fragment, Class<?> cls, Bundle bundle) {
    Intent intent = new Intent(fragment.getContext(), cls);
    intent.putExtras(bundle);
    fragment.startActivityForResult(intent, DEFAULT_CODE);
  }

  /**
   * 将文本中 [start, end) 区间设置为指定颜色
   */
  public static CharSequence getDifColorString(String text, int colorId, int start, int end) {
    // 获取color
    SpannableString sp = new SpannableString(text);
    ForegroundColorSpan fcs = new ForegroundColorSpan(getResources().getColor(colorId));
    // SPAN_EXCLUSIVE_EXCLUSIVE leaves text later inserted at either end of the range uncolored.
    // start and end must lie within text, or setSpan throws.
    sp.setSpan(fcs, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    return sp;
  }

  /**
   * dp转px
   *
   * @param dpValue 需要转化为px的dp值
   * @return px值
   */
  public static int dp2Px(int dpValue) {
    float scale = (getResources().getDisplayMetrics().density);
    // Adding 0.5 before truncating rounds to the nearest pixel: at density 2.75, 10 dp gives 27.5
    // + 0.5, which truncates to 28 px.
    return (int)(dpValue * scale + 0.5f);
  }

  /**
   *
   * px转dp
   *
   * @param pxValue 需要转化为dp的px值
   * @return dp值
   */
  public static int px2Dp(int pxValue) {
    float scale = (getResources().getDisplayMetrics().density);
    // Inverse of dp2Px with the same rounding: 28 px at density 2.75 is 10.18, and adding 0.5 then
    // truncating gives 10 dp.
    return (int)(pxValue / scale + 0.5f);
  }

  /**
   * sp转px
   *
   * @param spValue 需要转化为px的sp值
   * @return px值
   */
  public static int sp2px(float spValue) {
    // scaledDensity includes the user's font size setting, so the result changes with that setting
    // as well as with screen density.
    final float fontScale = getResources().getDisplayMetrics().scaledDensity;
    return (int)(spValue * fontScale + 0.5f);
  }

  /**
   * px转sp
   *
   * @param pxValue 需要转化为sp的px值
   * @return sp值
   */
  public static int px2sp(Context context, float pxValue) {
    final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
    return (int)(pxValue / fontScale + 0.5f);
  }

  /**
   * px转dip
   */
  public static int px2dip(Context context, float pxValue) {
    float scale = context.getResources().getDisplayMetrics().density;
    return (int)(pxValue / scale + 0.5f);
  }

  /**
   * 7.0 安装包意图获取
   */
  public static Intent installApkAction(String authority, String apkPath) {
    Intent mIntent = new Intent(Intent.ACTION_VIEW);
    // From Android N a file URI passed to another app throws, so the file is exposed through a
    // FileProvider content URI with a read grant. The authority is the given prefix plus
    // ".fileprovider" and must match a provider declared in the manifest.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
      // 授权
      String host = authority + ".fileprovider";
      // setFlags replaces all flags, so on this branch the Intent carries only the read grant and
      // no FLAG_ACTIVITY_NEW_TASK.
      mIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
      Uri contentUri = FileProvider.getUriForFile(mContext, host, new File(apkPath));
      mIntent.setDataAndType(contentUri, "application/vnd.android.package-archive");
    } else {
      // Older versions accept a plain file URI; the new-task flag lets the Intent be started from
      // a non-Activity Context.
      mIntent.setDataAndType(Uri.fromFile(new File(apkPath)), "application/vnd.android.package-archive");
      mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    return mIntent;
  }

}
