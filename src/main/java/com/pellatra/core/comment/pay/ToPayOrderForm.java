package com.pellatra.core.comment.pay;

import java.io.Serializable;
import java.util.List;

/**
 * 发起支付的请求体
 * O2O payment fills orderNumber, the other modes fill orderNumbers.
 */
public class ToPayOrderForm implements Serializable {
    private static final long serialVersionUID = 1L;

    private String payType;    //支付方式
    private int channel;    //支付渠道
    private String orderNumber;    //O2O 订单号
    private List<Long> orderNumbers;    //订单id列表

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public void setChannel(int channel) {
        this.channel = channel;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public void setOrderNumbers(List<Long> orderNumbers) {
        this.orderNumbers = orderNumbers;
    }
}
