/*
 * Stores the login token in the private HttpSp preferences file, reached through the Application
 * held by RetrofitHelper, so RetrofitHelper.init must run before any of these calls; RetrofitBaseM
 * saves a token after successful login-type responses.
 */
package com.android.http.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.android.rx.retrofit.RetrofitHelper;

public class HttpTokenUtils {
    /**
     * token 保存过滤
     * @param api 地址
     */
    public static boolean saveTokenApiFilter(String api){
        // Exact, case-sensitive match against four paths; api must be non-null or equals throws.
        return api.equals("user/sms_login") ||
                api.equals("user/login") ||
                api.equals("user/wx_bind") ||
                api.equals("user/wx_check");
    }

    /**
     * 保存登录的 token
     */
    public static void saveToken(String token) {
        SharedPreferences.Editor editor = RetrofitHelper.getInstance().getApp().getSharedPreferences("HttpSp", Context.MODE_PRIVATE).edit();
        editor.putString("token", token);
        // commit writes to disk synchronously on the calling thread.
        editor.commit();
    }

    /**
     * 删除登录的 token
     */
    public static void clearToken() {
        SharedPreferences.Editor editor = RetrofitHelper.getInstance().getApp().getSharedPreferences("HttpSp", Context.MODE_PRIVATE).edit();
        // Clears every key in HttpSp, not only token.
        editor.clear();
        editor.commit();
    }

    /**
     * 获取登录的 token
     */
    public static String getToken() {
        // Returns an empty string when no token has been saved or after clearToken.
        return RetrofitHelper.getInstance().getApp().getSharedPreferences("HttpSp", Context.MODE_PRIVATE).getString("token", "");
    }
}
