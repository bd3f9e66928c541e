package com.pellatra.core.comment.api;

import com.android.http.BaseEntity;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Path;

/**
 * 获取验证码相关的
 */
public interface SmsApi {

    /**
     * 提现验证码
     */
    @GET("smscode/send/cash/{phone}")
    Observable<BaseEntity<String>> cashSms(@Path("phone") String phone);

    /**
     * 找回密码验证码
     */
    @GET("smscode/send/forget/{phone}")
    Observable<BaseEntity<String>> forgetPasswordSms(@Path("phone") String phone);

    /**
     * 注册验证码
     */
    @GET("smscode/send/reg/{phone}")
    Observable<BaseEntity<String>> regSms(@Path("phone") String phone);
}
