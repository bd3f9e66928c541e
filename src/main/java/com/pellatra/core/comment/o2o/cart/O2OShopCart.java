/*
 * Goods line shared by the cart and by O2O orders. Money is held as BigDecimal, so prices keep
 * exact cents. Count, name, image and unit prices have setters so a line can be adjusted locally,
 * while the ids stay as received.
 */
package com.pellatra.core.comment.o2o.cart;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 购物车商品
 * Also the goods line of an O2O order: an order fills goodsPhoto, totalPrice and
 * goodsExchangePrice, the cart fills goodsImg, goodsPrice and exchangePrice.
 */
public class O2OShopCart implements Serializable {
    private static final long serialVersionUID = 1L;

    private Long id;    //购物车记录id
    private Long storeId;    //店铺id
    /**
     * Primitive long while id and storeId are boxed, so a missing goods id reads as 0 rather than
     * null.
     */
    private long goodsId;    //商品id
    private int goodsCount;    //商品数量
    private String goodsName;    //商品名称
    private String goodsImg;    //商品图片
    private String goodsPhoto;    //订单中的商品图片
    private BigDecimal goodsPrice;    //商品单价
    /**
     * Per unit: for 3 goods at goodsPrice 10.00 and exchangePrice 2.00, multiplying by goodsCount
     * gives 30.00 and 6.00 for the line.
     */
    private BigDecimal exchangePrice;    //兑换券可抵扣单价
    private BigDecimal goodsExchangePrice;    //订单中该商品的兑换券抵扣
    /**
     * Already a line total, not a unit price, so it is not to be multiplied again by goodsCount.
     */
    private BigDecimal totalPrice;    //订单中该商品的总价

    public Long getId() {
        return id;
    }

    public Long getStoreId() {
        return storeId;
    }

    public long getGoodsId() {
        return goodsId;
    }

    public int getGoodsCount() {
        return goodsCount;
    }

    public void setGoodsCount(int goodsCount) {
        this.goodsCount = goodsCount;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getGoodsImg() {
        return goodsImg;
    }

    public void setGoodsImg(String goodsImg) {
        this.goodsImg = goodsImg;
    }

    public String getGoodsPhoto() {
        return goodsPhoto;
    }

    public BigDecimal getGoodsPrice() {
        return goodsPrice;
    }

    public void setGoodsPrice(BigDecimal goodsPrice) {
        this.goodsPrice = goodsPrice;
    }

    public BigDecimal getExchangePrice() {
        return exchangePrice;
    }

    public void setExchangePrice(BigDecimal exchangePrice) {
        this.exchangePrice = exchangePrice;
    }

    public BigDecimal getGoodsExchangePrice() {
        return goodsExchangePrice;
    }

    public BigDecimal getTotalPrice() {
        return totalPrice;
    }
}
