package com.pellatra.core.comment.api;

import com.android.http.BaseEntity;
import com.pellatra.core.comment.page.request.BarCodeGoodsRequest;
import com.pellatra.core.comment.page.response.BarCodeAllGoodsResponse;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * 商品条码相关接口
 *
 **/
public interface BarCodeGoodsApi {

    /**
     * 获取商品列表
     *
     * @param barCodeGoodsRequest
     */
    @POST("barcodestore/listAll")
    Observable<BaseEntity<List<BarCodeAllGoodsResponse>>> goodsListAll(@Body BarCodeGoodsRequest barCodeGoodsRequest);

}
