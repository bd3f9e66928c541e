/*
 * Serializable holder for one store's cart, pairing the store name with its cart goods; only
 * getters exist, so nothing in this class fills either field.
 */
package com.pellatra.core.comment.o2o.cart;

import java.io.Serializable;
import java.util.List;

/**
 * 一个店铺的购物车
 */
public class O2OShopCartResponse implements Serializable {
    private static final long serialVersionUID = 1L;

    private String storeName;    //店铺名称
    private List<O2OShopCart> list;    //购物车商品

    public String getStoreName() {
        return storeName;
    }

    public List<O2OShopCart> getList() {
        return list;
    }
}
