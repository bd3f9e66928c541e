/*
 * Models one row of a sectioned, multi-type cart list. The two-argument constructor passes the
 * header flag and title to SectionMultiEntity. getItemType reports whatever setItemType stored,
 * and GOODS and FOOTER are defined as values for it. Content rows carry a display cart, a cart
 * list, a cart id string, a store id and a total price.
 */
package com.pellatra.core.comment.o2o.cart;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.entity.SectionMultiEntity;

import java.math.BigDecimal;
import java.util.List;

public class O2OShopCartShow extends SectionMultiEntity<O2OShopCart> implements MultiItemEntity {
    public static final int GOODS = 1;
    public static final int FOOTER = 2;

    public O2OShopCartShow(boolean isHeader,String header){
        super(isHeader,header);
    }
    private List<O2OShopCart> shopCarts;


    private O2OShopCart cart; //UI显示
    private String cartIds;
    /**
     * Read through getTotalPrice, which returns a new 0.00 when this is unset, so callers always
     * get a non-null value.
     */
    private BigDecimal totalPrice;
    private Long storeId;

    private int itemType;

    public List<O2OShopCart> getShopCarts() {
        return shopCarts;
    }

    public void setShopCarts(List<O2OShopCart> shopCarts) {
        this.shopCarts = shopCarts;
    }

    public O2OShopCart getCart() {
        return cart;
    }

    public void setCart(O2OShopCart cart) {
        this.cart = cart;
    }

    public String getCartIds() {
        return cartIds;
    }

    public void setCartIds(String cartIds) {
        this.cartIds = cartIds;
    }

    public BigDecimal getTotalPrice() {
        return totalPrice==null ? new BigDecimal("0.00") : totalPrice;
    }

    public void setTotalPrice(BigDecimal totalPrice) {
        this.totalPrice = totalPrice;
    }

    public Long getStoreId() {
        return storeId;
    }

    public void setStoreId(Long storeId) {
        this.storeId = storeId;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
