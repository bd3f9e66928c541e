/*
 * Stores and reads boolean, string, long and int values in one private SharedPreferences file
 * named by SP_NAME. Every accessor goes through getSp, which opens the file once and caches it in
 * a static field. The first call must therefore pass a non-null Context, and later calls reuse the
 * cached instance whatever Context they pass. Writers open an editor, apply one change and commit
 * synchronously, returning whether the write reached disk.
 */
package com.android.common.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences common operation class
 * SharedPreferences 通用操作类
 */
public class SPUtils {
    private static final String SP_NAME = "config";

    /**
     * Set on the first getSp call that has a non-null Context and never replaced afterwards; until
     * then it is null, and accessors would fail on a null receiver.
     */
    private static SharedPreferences mSp;

    public static SharedPreferences getSp(Context ctx) {
        if (mSp == null && ctx != null) {
            mSp = ctx.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        }
        return mSp;
    }

    public static boolean getBoolean(Context ctx, String key, boolean defaultValue) {
        return getSp(ctx).getBoolean(key, defaultValue);
    }

    public static boolean getBoolean(Context ctx, String key) {
        return getBoolean(ctx, key, false);
    }

    public static boolean setBoolean(Context ctx, String key, boolean value) {
        SharedPreferences.Editor editor = getSp(ctx).edit();
        editor.putBoolean(key, value);
        return editor.commit();
    }

    public static String getString(Context ctx, String key, String defaultValue) {
        return getSp(ctx).getString(key, defaultValue);
    }

    public static String getString(Context ctx, String key) {
        return getString(ctx, key, null);
    }

    public static boolean setString(Context ctx, String key, String value) {
        SharedPreferences.Editor editor = getSp(ctx).edit();
        // A null value is stored as an empty string, so a later getString returns "" rather than
        // its default.
        editor.putString(key, value == null ? "" : value);
        return editor.commit();
    }

    public static long getLong(Context ctx, String key, long defaultValue) {
        return getSp(ctx).getLong(key, defaultValue);
    }

    public static Long getLong(Context ctx, String key) {
        return getLong(ctx, key, -1);
    }

    public static boolean setLong(Context ctx, String key, Long value) {
        SharedPreferences.Editor editor = getSp(ctx).edit();
        // Null is stored as -1, the same number getLong(ctx, key) returns for a missing key, so
        // the two cases read back alike.
        editor.putLong(key, value == null ? -1 : value);
        return editor.commit();
    }

    public static int getInt(Context ctx, String key) {
        // A missing key reads as 0 here, while setInt stores null as -1, so null and absent keys
        // give different results.
        return getSp(ctx).getInt(key, 0);
    }

    public static int getInt(Context ctx, String key, int defaultValue) {
        return getSp(ctx).getInt(key, defaultValue);
    }

    public static boolean setInt(Context ctx, String key, Integer value) {
        SharedPreferences.Editor editor = getSp(ctx).edit();
        editor.putInt(key, value == null ? -1 : value);
        return editor.commit();
    }

    /**
     * clear all preferences data
     * 清空所有Preferences数据
     */
    public static boolean clearAll(Context ctx) {
        SharedPreferences.Editor editor = getSp(ctx).edit();
        editor.clear();
        return editor.commit();
    }

    /**
     * 清除指定key的记录
     */
    public static boolean removeValue(Context ctx, String key) {
        SharedPreferences.Editor editor = getSp(ctx).edit();
        editor.remove(key);
        return editor.commit();
    }
}
