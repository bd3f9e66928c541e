/*
 * Response body of the cart count request; GetO2OCartCountPresenter reads goodsCount.
 */
package com.pellatra.core.comment.o2o.cart;

public class CartCount {

    /**
     * 总数
     */
    public int goodsCount;

}
