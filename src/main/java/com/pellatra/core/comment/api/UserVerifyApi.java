package com.pellatra.core.comment.api;

import com.android.http.BaseEntity;
import com.pellatra.core.comment.bean.UserVerify;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

/**
 * 处理用户认证相关api
 */
public interface UserVerifyApi {

    /**
     * Description:申请认证
     *
     * @param userVerify 提交的认证信息
     * @return 结果
     */
    @POST("userverify/apply")
    Observable<BaseEntity<String>> applyVerify(@Body UserVerify userVerify);

    /**
     * Description:检查认证结果
     *
     * @return 结果
     */
    @GET("userverify/ok")
    Observable<BaseEntity<UserVerify>> checkVerify();

    /**
     * Description:重新申请认证
     *
     * @param userVerify 提交的认证信息
     * @return 结果
     */
    @POST("userverify/userUpdate")
    Observable<BaseEntity<String>> verifyAgain(@Body UserVerify userVerify);

}
