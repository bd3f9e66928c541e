package com.pellatra.core.comment.api;

import com.android.http.BaseEntity;
import com.pellatra.core.comment.bean.AppAdvertManagement;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 *
 * 处理广告相关接口api
 *
 */
public interface AdApi {

    /**
     * Description:获取轮播广告
     *
     * @param   appAdvertManagement 请求参数
     * @return   结果
     */
    @POST("appadvertmanagement/carouselPic")
    Observable<BaseEntity<List<AppAdvertManagement>>> getAds(@Body AppAdvertManagement appAdvertManagement);

}
