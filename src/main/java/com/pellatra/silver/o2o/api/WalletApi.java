package com.pellatra.silver.o2o.api;

import com.android.http.BaseEntity;
import com.pellatra.core.comment.page.PageRequest;
import com.pellatra.silver.o2o.page.VouchersUsedPage;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 *
 * 钱包相关接口（O2O）
 *
 */
public interface WalletApi {

    /**
     * Description:已用兑换券记录（分页）
     *
     * @param   pageRequest 分页参数
     * @return   结果
     */
    @POST("userwallet/xyPagList")
    Observable<BaseEntity<VouchersUsedPage>> o2oUsedVouchersList(@Body PageRequest pageRequest);

}
