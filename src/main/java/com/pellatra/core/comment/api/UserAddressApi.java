package com.pellatra.core.comment.api;

import com.android.http.BaseEntity;
import com.pellatra.core.comment.bean.UserAddress;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * 收货地址相关的
 */
public interface UserAddressApi {

    /**
     * 用户的收货地址列表
     *
     */
    @GET("useraddress/list")
    Observable<BaseEntity<List<UserAddress>>> addressList();

    /**
     * 添加用户的收货地址
     *
     */
    @POST("useraddress/save")
    Observable<BaseEntity<String>> addAddress(@Body UserAddress userAddress);

    /**
     * 更新用户的收货地址
     *
     */
    @POST("useraddress/update")
    Observable<BaseEntity<String>> updateAddress(@Body UserAddress userAddress);

    /**
     * 删除用户的收货地址
     *
     */
    @GET("useraddress/delete/{id}")
    Observable<BaseEntity<String>> deleteAddress(@Path("id") String id);

    /**
     * 查询用户默认收货地址
     *
     */
    @GET("useraddress/defaultAddress")
    Observable<BaseEntity<UserAddress>> defaultAddress();


}
