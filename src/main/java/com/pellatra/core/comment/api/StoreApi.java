package com.pellatra.core.comment.api;

import com.android.http.BaseEntity;
import com.pellatra.core.comment.bean.CreateStoreInfo;
import com.pellatra.core.comment.bean.SellerStoreClass;
import com.pellatra.core.comment.bean.SimpleReq;
import com.pellatra.core.comment.bean.TeamStoreDetail;
import com.pellatra.core.comment.comment.GlobalReq;
import com.pellatra.core.comment.page.StoreCollectionPage;
import com.pellatra.core.comment.page.StoreFootprintPage;
import com.pellatra.core.comment.page.StoreListPage;
import com.pellatra.core.comment.page.TeamStorePage;
import com.pellatra.core.comment.page.request.StorePageRequest;
import com.pellatra.core.comment.page.request.TeamPageRequest;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 *
 * 店铺相关接口
 *
 */
public interface StoreApi {

    /**
     * Description:通过店铺id获取店铺基本信息
     *
     * @param   storeId 店铺id
     * @return   结果
     */
    @GET("sellerstore/info/{storeId}")
    Observable<BaseEntity<CreateStoreInfo>> getStoreInfo(@Path("storeId") String storeId);

    /**
     * Description:获取自己的店铺基本信息
     *
     * @return   结果
     */
    @GET("sellerstore/selfInfo")
    Observable<BaseEntity<CreateStoreInfo>> getMyStoreInfo();

    /**
     * Description:获取团队业绩店铺列表
     *
     * @param   teamPageRequest 请求参数
     * @return   结果
     */
    @POST("sellerstoreotherapply/proMchList")
    Observable<BaseEntity<TeamStorePage>> myPromoteStore(@Body TeamPageRequest teamPageRequest);

    /**
     * Description:获取团队业绩店铺信息
     *
     * @param   simpleReq 请求参数
     * @return   结果
     */
    @POST("sellerstoreotherapply/storeDetail")
    Observable<BaseEntity<TeamStoreDetail>> teamStoreDetail(@Body SimpleReq simpleReq);

    /**
     * Description:获取店铺列表
     *
     * @param   storePageRequest 请求参数
     * @return   结果
     */
    @POST("sellerstore/list")
    Observable<BaseEntity<StoreListPage>> storeList(@Body StorePageRequest storePageRequest);

    /**
     * Description:获取用户的店铺收藏夹数据
     *
     * @param   storePageRequest 请求参数
     * @return   结果
     */
    @POST("sellerstorecollect/list")
    Observable<BaseEntity<StoreCollectionPage>> storeCollectionList(@Body StorePageRequest storePageRequest);

    /**
     * Description:获取用户的店铺浏览历史数据
     *
     * @param   globalReq 请求参数
     * @return   结果
     */
    @POST("sellerstorebrowsinghistory/list")
    Observable<BaseEntity<StoreFootprintPage>> userStoreFootprint(@Body GlobalReq globalReq);

    /**
     * Description:获取店铺分类数据
     *
     * @return   结果
     */
    @GET("sellerstoreclass/list")
    Observable<BaseEntity<List<SellerStoreClass>>> storeCategory();

    /**
     * Description:改变店铺收藏夹内店铺状态
     *
     * @param   globalReq 请求体
     * @return   结果
     */
    @POST("sellerstorecollect/save")
    Observable<BaseEntity<String>> changeStoreCollection(@Body GlobalReq globalReq);


}
