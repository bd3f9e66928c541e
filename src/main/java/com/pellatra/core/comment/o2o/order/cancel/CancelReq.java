/*
 * Body of both V2 cancel requests; any field the screen leaves unset stays null.
 */
package com.pellatra.core.comment.o2o.order.cancel;

/**
 * @告诉我中文名 取消订单请求参数
 */
public class CancelReq {
    public Long orderNumber;
    public Long orderCancelOptionId;
    public String cancelRemark;
}
