/*
 * Callback that receives a cart entry after its goods count changes.
 */
package com.pellatra.core.comment.o2o.cart;

public interface O2OShopCartUpdateCountListener {
    void onO2OShopCartUpdateCount(O2OShopCart cart);
}
