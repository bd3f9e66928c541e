package com.pellatra.core.comment;

import com.android.rx.retrofit.mvp.RetrofitBaseV;

public interface IOrderOperateView extends RetrofitBaseV {
    /**
     * 订单操作结果
     *
     * @param orderNo     订单号
     * @param operateType 操作类型
     * @param success     是否成功
     * @param msg         提示消息
     */
    void onOrderOperateResult(String orderNo, int operateType, boolean success, String msg);
}
