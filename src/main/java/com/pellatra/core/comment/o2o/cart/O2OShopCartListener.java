package com.pellatra.core.comment.o2o.cart;

import java.math.BigDecimal;
import java.util.List;

public interface O2OShopCartListener {
    /**
     * @param prices 购物车总金额
     * @param goodsCount 购物车总数
     */
    void onO2OShopCartChange(BigDecimal prices, int goodsCount);

    /**
     * Receives the current store's full cart list after refreshStoreShopCart.
     */
    void initO2OShopCart(List<O2OShopCart> carts);
}
