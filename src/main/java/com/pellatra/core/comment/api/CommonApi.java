package com.pellatra.core.comment.api;

import com.android.http.BaseEntity;
import com.pellatra.core.comment.bean.AppPatch;
import com.pellatra.core.comment.bean.STSToken;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Path;

/**
 *
 * 获取共通配置相关接口api
 *
 */
public interface CommonApi {



    /**
     * Description:获取阿里云STS
     *
     * @return 结果
     */
    @GET("aliyunsts/getSTS")
    Observable<BaseEntity<STSToken>> getSTS();

    /**
     * 检查APP版本
     * @param type
     */
    @GET("system/version/{type}")
    Observable<BaseEntity<AppPatch>> checkAppVersion(@Path(value = "type", encoded = true) String type);



}
