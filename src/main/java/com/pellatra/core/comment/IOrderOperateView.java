package com.pellatra.core.comment;

import com.android.rx.retrofit.mvp.RetrofitBaseV;

public interface IOrderOperateView extends RetrofitBaseV {
    /**
     * 订单操作结果
     *
     * @param className   发起操作的 presenter 类名 (getClass().getSimpleName())
     * @param orderState  操作时的订单状态
     * @param success     是否成功
     * @param msg         提示消息
     */
    void onOrderOperateResult(String className, int orderState, boolean success, String msg);
}
