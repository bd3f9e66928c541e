package com.pellatra.core.comment.o2o;

/**
 * 线下订单的状态
 */
public class O2OOrderStates {
    /**
     * 无状态
     */
    public static final int NONE = -1;
    /**
     * 取消
     */
    public static final int CANCEL_ORDER = 0;
    /**
     * 待付款
     */
    public static final int WAIT_PAY = 10;
    /**
     * 待处理
     */
    public static final int WAIT_STORE_DEAL = 20;
    /**
     * 待发货
     */
    public static final int WAIT_SEND_GOODS = 30;
    /**
     * 待收货
     */
    public static final int WAIT_RECEIVE =40;

    /**
     * 待评价
     */
    public static final int WAIT_EVALUATE = 50;

    /**
     * 订单结束
     */
    public static final int ORDER_FINISH = 60;
    /**
     * 售后完成
     */
    public static final int ORDER_ERR_FINISH = 70;

}
