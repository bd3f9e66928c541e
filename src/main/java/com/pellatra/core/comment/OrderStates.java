/*
 * Integer order-state codes, plus the key string under which a state is passed. Lifecycle codes
 * rise in steps of ten from 0 to 60, with 25 and 35 for refund and return requests placed between
 * them. SERVICE_STATE at 1000 lies outside that range.
 */
package com.pellatra.core.comment;

public class OrderStates {
    public static final String ORDER_STATE_KEY = "orderKey";
    /**
     * 售后状态
     */
    public static final int SERVICE_STATE = 1000;

    /**
     *用户取消了订单
     */
    public static final int CANCEL_ORDER = 0;
    /**
     * 等待买家付款
     */
    public static final int WAIT_PAY = 10;
    /**
     * 已付款
     */
    public static final int HAVE_PAY = 20;
    /**
     * 申请退款
     */
    public static final int APPLY_REFUND = 25;
    /**
     * 已发货
     */
    public static final int HAVE_SEND_GOODS = 30;
    /**
     * 申请退货
     */
    public static final int APPLY_RETURN_GOODS = 35;
    /**
     * 已收货
     */
    public static final int HAVE_RECEIVE = 40;
    /**
     * 已评论
     */
    public static final int HAVE_EVALUATE = 50;
    /**
     * 已完成
     */
    public static final int ORDER_FINISH = 60;
}
