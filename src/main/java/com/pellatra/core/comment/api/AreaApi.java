package com.pellatra.core.comment.api;

import com.android.http.BaseEntity;
import com.pellatra.core.comment.bean.Area;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Path;

/**
 *
 * 处理区域相关接口api
 *
 */
public interface AreaApi {

    /**
     * Description:获取区域信息
     *
     * @param   id 上级区域id
     * @return   结果
     */
    @GET("gbarea/listAreaByParentId/{id}")
    Observable<BaseEntity<List<Area>>> getArea(@Path("id") String id);

}
