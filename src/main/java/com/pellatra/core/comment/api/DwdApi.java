package com.pellatra.core.comment.api;

import com.android.http.BaseEntity;
import com.pellatra.core.comment.comment.GlobalReq;
import com.pellatra.core.comment.o2o.dwd.RiderFee;
import com.pellatra.core.comment.o2o.dwd.RiderLocation;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 *
 * DWD配送相关接口api
 *
 */
public interface DwdApi {

    /**
     * DWD查询运费接口
     * @param globalReq
     */
    @POST("dwdBusiness/costEstimate")
    Observable<BaseEntity<RiderFee>> dwdFreightForecast(@Body GlobalReq globalReq);

    /**
     * DWD骑手位置查询
     *
     * @param orderNumber
     */
    @GET("dwdBusiness/dwdOrderPositionQuery/{orderNumber}")
    Observable<BaseEntity<RiderLocation>> dwdRiderLocation(@Path("orderNumber") Long orderNumber);

}
