/*
 * Carries the delivery cost returned by the freight estimate, held as costPrice.
 */
package com.pellatra.core.comment.o2o.dwd;

import java.math.BigDecimal;

/**
 * 配送费用
 */
public class RiderFee {
    private BigDecimal costPrice;

    public BigDecimal getCostPrice() {
        return costPrice;
    }

    public void setCostPrice(BigDecimal costPrice) {
        this.costPrice = costPrice;
    }
}
