/*
 * Holds request parameters as public, mutable fields with no behaviour of its own. Every field is
 * a wrapper type or a list, so a field that is never set stays null rather than zero or false.
 * Callers fill only the fields that one request needs.
 */
package com.pellatra.core.comment.comment;

import java.math.BigDecimal;
import java.util.List;

public class GlobalReq {
    public Long id;
    public Long storeId;
    public Long storeSubId;
    public Integer sendType;
    public Long userAddressId;
    public String longitude;
    public String latitude;
    public Integer goodsCount;
    public String goodsName;
    public String storeName;
    public String goodsImg;
    public BigDecimal horsemanTip;
    public String remark;
    public Long goodsId;
    public List<Long> cardsIdlist;
    public List<Long> carts;
    public Boolean useExchange;
    public String uuid;
    public Long orderNumber;
    public Integer channel;
    public Boolean comment;
    public String description;
    public Integer page;
    public Integer limit;
    public List<Integer> statusList;
    public Integer status;
    public Long userId;
}
