package com.pellatra.core.comment.api;

import com.android.http.BaseEntity;
import com.pellatra.core.comment.comment.GlobalReq;
import com.pellatra.core.comment.o2o.cart.CartCount;
import com.pellatra.core.comment.o2o.cart.O2OShopCart;
import com.pellatra.core.comment.o2o.cart.O2OShopCartResponse;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * O2O购物车相关的
 */
public interface O2OShoppingCartApi {
    /**
     * 添加购物车
     */
    @POST("o2ogoodscart/save")
    Observable<BaseEntity<O2OShopCart>> addCart(@Body GlobalReq globalReq);

    /**
     * 购物车上商品数量
     */
    @POST("o2ogoodscart/goodsCount")
    Observable<BaseEntity<CartCount>> getCartGoodsCount(@Body GlobalReq globalReq);

    /**
     * 购物车列表
     */
    @POST("o2ogoodscart/list")
    Observable<BaseEntity<List<O2OShopCartResponse>>> shoppingCartList(@Body GlobalReq globalReq);

    /**
     * 删除购物车
     *
     * @param shoppingCartIds
     */
    @GET("o2ogoodscart/batchDelete/{ids}")
    Observable<BaseEntity<String>> deleteCartList(@Path("ids") String shoppingCartIds);

    /**
     * 修改购物车 选择，数量
     *
     * @param globalReq
     */
    @POST("o2ogoodscart/update")
    Observable<BaseEntity<String>> updateCart(@Body GlobalReq globalReq);


}
