package com.pellatra.core.comment.api;

import com.android.http.BaseEntity;
import com.pellatra.core.comment.comment.GlobalReq;
import com.pellatra.core.comment.o2o.O2OExchangeInfo;
import com.pellatra.core.comment.o2o.order.O2OConfirmOrderRes;
import com.pellatra.core.comment.o2o.order.O2OOrderForm;
import com.pellatra.core.comment.o2o.order.cancel.CancelReq;
import com.pellatra.core.comment.o2o.order.cancel.O2OCancelReason;
import com.pellatra.core.comment.page.O2OOrderPage;
import com.pellatra.core.comment.pay.ToPayOrderForm;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * O2O订单相关的
 *
 */
public interface O2OOrderApi {
    /**
     * 提交订单
     */
    @POST("o2oorderform/save")
    Observable<BaseEntity<O2OConfirmOrderRes>> confirmOrder(@Body GlobalReq globalReq);

    /**
     * 支付订单
     */
    @POST("o2oorderform/pay")
    Observable<BaseEntity<String>> confirmPayOrder(@Body ToPayOrderForm toPayOrderForm);

    /**
     * 订单确认接口
     *
     * @param orderNumber
     */
    @GET("orderform/receipt/user/{orderNumber}")
    Observable<BaseEntity<String>> confirmReceive(@Path("orderNumber") String orderNumber);

    /**
     * 获取取消原因列表
     *
     * @param o2OCancelReason
     */
    @POST("o2oordercanceloption/listAll")
    Observable<BaseEntity<List<O2OCancelReason>>> getCancelReason(@Body O2OCancelReason o2OCancelReason);

    /**
     * 订单详情
     *
     * @param orderNumber
     */
    @GET("o2oorderform/info/{orderNumber}")
    Observable<BaseEntity<O2OOrderForm>> getOrderDetail(@Path("orderNumber") String orderNumber);

    /**
     * 查询o2o订单兑换价格
     *
     * @param globalReq
     */
    @POST("o2oorderform/orderExchangePrice")
    Observable<BaseEntity<O2OExchangeInfo>> o2oExchangeInfo(@Body GlobalReq globalReq);

    /**
     * o2o订单完成订单
     */
    @GET("o2oorderform/receiveConfirm/{orderNumber}")
    Observable<BaseEntity<String>> orderComplete(@Path("orderNumber") String orderNumber);

    /**
     * 商家取消订单（带取消原因）
     *
     * @param cancelReq
     */
    @POST("o2oorderform/cancel/seller/new")
    Observable<BaseEntity<String>> storeCancelOrder(@Body CancelReq cancelReq);

    /**
     * 商家取消订单
     *
     * @param orderNumber
     */
    @GET("o2oorderform/cancel/seller/{orderNumber}")
    Observable<BaseEntity<String>> storeCancelOrder(@Path("orderNumber") String orderNumber);

    /**
     * 商家订单列表
     *
     * @param globalReq
     */
    @POST("o2oorderform/sellerList")
    Observable<BaseEntity<O2OOrderPage>> storeOrderList(@Body GlobalReq globalReq);

    /**
     * o2o商家确认订单
     *
     * @param orderNumber
     */
    @GET("o2oorderform/sellerConfirm/{orderNumber}")
    Observable<BaseEntity<String>> storeReceiveOrder(@Path("orderNumber") String orderNumber);

    /**
     * o2o商家确认发货
     *
     * @param orderNumber
     */
    @GET("o2oorderform/sendConfirm/{orderNumber}")
    Observable<BaseEntity<String>> storeSendOrder(@Path("orderNumber") String orderNumber);

    /**
     * 用户取消订单（带取消原因）
     *
     * @param cancelReq
     */
    @POST("o2oorderform/cancel/user/new")
    Observable<BaseEntity<String>> userCancelOrder(@Body CancelReq cancelReq);

    /**
     * 用户取消订单
     *
     * @param orderNumber
     */
    @GET("o2oorderform/cancel/user/{orderNumber}")
    Observable<BaseEntity<String>> userCancelOrder(@Path("orderNumber") String orderNumber);

    /**
     * o2o用户完成订单
     *
     * @param orderNumber
     */
    @GET("o2oorderform/userReceiveConfirm/{orderNumber}")
    Observable<BaseEntity<String>> userOrderComplete(@Path("orderNumber") String orderNumber);

    /**
     * 用户订单列表
     *
     * @param globalReq
     */
    @POST("o2oorderform/buyList")
    Observable<BaseEntity<O2OOrderPage>> userOrderList(@Body GlobalReq globalReq);

}
