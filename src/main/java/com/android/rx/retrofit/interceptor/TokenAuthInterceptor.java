package com.android.rx.retrofit.interceptor;

import android.text.TextUtils;

import com.android.http.utils.HttpTokenUtils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 为每个请求添加登录 token 请求头；未登录（token 为空）时不添加
 */
public class TokenAuthInterceptor implements Interceptor {

    private static final String HEADER_TOKEN = "token";

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String token = HttpTokenUtils.getToken();
        if (TextUtils.isEmpty(token)) {
            return chain.proceed(request);
        }
        return chain.proceed(request.newBuilder()
                .header(HEADER_TOKEN, token)
                .build());
    }
}
