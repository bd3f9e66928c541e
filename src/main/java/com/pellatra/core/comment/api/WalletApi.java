package com.pellatra.core.comment.api;

import com.android.http.BaseEntity;
import com.pellatra.core.comment.bean.UserWallet;

import io.reactivex.Observable;

import retrofit2.http.GET;

/**
 *
 * 处理钱包相关接口api
 *
 */
public interface WalletApi {

    /**
     * Description:获取钱包信息
     *
     * @return   结果
     */
    @GET("userwallet/info")
    Observable<BaseEntity<UserWallet>> walletInfo();

}
