/*
 * Serializable read-only record of one voucher payment, holding its pay number, amount, pay time
 * and return time exactly as received.
 */
package com.pellatra.silver.o2o.bean;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 兑换券支付记录
 */
public class OrderformPay implements Serializable {
    private static final long serialVersionUID = 1L;

    private String orderPayNumber;    //支付单号
    private BigDecimal payPrice;    //支付金额
    private String payTime;    //支付时间
    private String returnTime;    //退还时间，非空表示已退还

    public String getOrderPayNumber() {
        return orderPayNumber;
    }

    /**
     * BigDecimal keeps the amount exact; it is null when the field is absent.
     */
    public BigDecimal getPayPrice() {
        return payPrice;
    }

    public String getPayTime() {
        return payTime;
    }

    public String getReturnTime() {
        return returnTime;
    }
}
