/*
 * Holds the voucher figures for an order, with getters that replace a missing value with a
 * default: 0 for both amounts and 1 for the rate.
 */
package com.pellatra.core.comment.o2o;

import java.math.BigDecimal;

public class O2OExchangeInfo {

    private BigDecimal goodsExchangePrice;
    private BigDecimal payExchangeRate;
    private BigDecimal userExchange;

    public BigDecimal getGoodsExchangePrice() {
        return goodsExchangePrice == null ? new BigDecimal(0) : goodsExchangePrice;
    }

    public void setGoodsExchangePrice(BigDecimal goodsExchangePrice) {
        this.goodsExchangePrice = goodsExchangePrice;
    }

    public BigDecimal getPayExchangeRate() {
        // A default of 1 means no surcharge: O2OFillOrderActivity takes rate minus 1 as the fee,
        // and price times 1 as the voucher amount.
        return payExchangeRate == null ? new BigDecimal(1) : payExchangeRate;
    }

    public void setPayExchangeRate(BigDecimal payExchangeRate) {
        this.payExchangeRate = payExchangeRate;
    }

    public BigDecimal getUserExchange() {
        return userExchange == null ? new BigDecimal(0) : userExchange;
    }

    public void setUserExchange(BigDecimal userExchange) {
        this.userExchange = userExchange;
    }
}
