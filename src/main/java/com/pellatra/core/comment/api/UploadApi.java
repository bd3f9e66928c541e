package com.pellatra.core.comment.api;

import com.android.http.BaseEntity;
import com.pellatra.core.comment.bean.Picture;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.MultipartBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * 文件上传相关的
 */
public interface UploadApi {

    /**
     * 上传用户图片
     *
     * @param multipartBody
     */
    @POST("upload/userPhoto")
    Observable<BaseEntity<List<Picture>>> uploadPicture(@Body MultipartBody multipartBody);

    /**
     * 上传日志
     *
     * @param multipartBody
     */
    @POST("upload/log")
    Observable<BaseEntity<List<Picture>>> uploadLog(@Body MultipartBody multipartBody);

    /**
     * 上传商品图片
     *
     * @param multipartBody
     */
    @POST("upload/goods")
    Observable<BaseEntity<List<Picture>>> uploadGoodsPicture(@Body MultipartBody multipartBody);

    /**
     * 上传商店图片
     *
     * @param multipartBody
     */
    @POST("upload/store")
    Observable<BaseEntity<List<Picture>>> uploadStorePicture(@Body MultipartBody multipartBody);
}
