/*
 * Keeps an in-memory, process-wide cart cache per store, keyed first by store id and then by goods
 * id, plus cached totals per store. Most operations act on one current store chosen by
 * setCurrentStore; while none is set, cart writes do nothing and cart reads return null, false or
 * zero. Each change recomputes the current store's price and goods count and pushes them to every
 * registered O2OShopCartListener. A full refresh also pushes the raw cart list.
 */
package com.pellatra.core.comment.o2o.cart;

import android.util.LongSparseArray;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * 购物车缓存
 */
public class O2OShopCartHelper{

    /**
     * Outer key is the store id and inner key the goods id; a goods id appears at most once per
     * store, and a later put replaces the earlier entry.
     */
    private LongSparseArray<LongSparseArray<O2OShopCart>> o2oStoreCart = new LongSparseArray<>();
    /**
     * These two hold the last computed totals per store id, written only by
     * calculateItemStoreCartPrice.
     */
    private LongSparseArray<BigDecimal> o2oStoreCartPrice = new LongSparseArray<>();
    private LongSparseArray<Integer> o2oStoreCartGoodsCount = new LongSparseArray<>();
    private List<O2OShopCartListener> listeners = new ArrayList<>();
    /**
     * Null means no store is selected.
     */
    private Long mCurrentStoreId;
    private LongSparseArray<Integer> mCurrentStoreGoodsStock;// 缓存数据
    /**
     * Handed to listeners' initO2OShopCart; it may be the very list passed to
     * refreshStoreShopCart.
     */
    private List<O2OShopCart> mCurrentStoreCart;// 需要抛给结算的原始数据
    /**
     * A single listener, notified with the changed cart on each count change in updateShopCart; a
     * new set call replaces the old one.
     */
    private O2OShopCartUpdateCountListener shopCartUpdateCountListener;

    private static volatile O2OShopCartHelper instance;

    public static O2OShopCartHelper getInstance() {
        // Double-checked locking: the volatile field lets the unlocked first check see a fully
        // built instance, and the locked second check stops two threads from both creating one.
        if (instance == null) {
            synchronized (O2OShopCartHelper.class) {
                if (instance == null) {
                    instance = new O2OShopCartHelper();
                }
            }
        }
        return instance;
    }

    private O2OShopCartHelper() {}

    public void setCurrentStore(Long storeId) {
        // Clears the store that is current before this call, and the assignment below then forgets
        // it.
        if (storeId == null) {
            clearCurrentStoreCache(); // 清空原来店铺的购物车数据
        } else if (!storeId.equals(mCurrentStoreId)) {
            mCurrentStoreCart = new ArrayList<>();
            LongSparseArray<O2OShopCart> goodsShopCart = o2oStoreCart.get(storeId);
            if (goodsShopCart != null) {
                for (int i = 0; i < goodsShopCart.size(); i++) mCurrentStoreCart.add(goodsShopCart.valueAt(i));
            }
        }
        mCurrentStoreId = storeId;
    }

    /**
     * 单独清空当前店铺的缓存 o2oStoreCart 的资源
     */
    public void clearCurrentStoreCache() {
        if (mCurrentStoreId != null) {
            o2oStoreCart.remove(mCurrentStoreId);
            o2oStoreCartPrice.remove(mCurrentStoreId);
            o2oStoreCartGoodsCount.remove(mCurrentStoreId);
            // Because refreshStoreShopCart stores the caller's list itself, this also empties that
            // list.
            if (mCurrentStoreCart != null) mCurrentStoreCart.clear();
        }
    }

    public void addListener(O2OShopCartListener l) {
        listeners.add(l);
    }

    public void removeListener(O2OShopCartListener l) {
        listeners.remove(l);
    }

    /**
     * 存入店铺购物车原始数据
     */
    public void refreshStoreShopCart(List<O2OShopCart> shopCarts) {
        // Ignored while no store is current, so setCurrentStore has to be called first.
        if (mCurrentStoreId == null) return;
        if (shopCarts == null) shopCarts = new ArrayList<>();
        mCurrentStoreCart = shopCarts;
        LongSparseArray<O2OShopCart> goodsShopCart = o2oStoreCart.get(mCurrentStoreId);
        if (goodsShopCart == null) {
            goodsShopCart = new LongSparseArray<>();
            o2oStoreCart.put(mCurrentStoreId, goodsShopCart);
        }
        // Cleared and refilled so that goods missing from the new list drop out; with duplicate
        // goods ids the last one wins.
        goodsShopCart.clear();
        for (O2OShopCart cart: shopCarts) {
            goodsShopCart.put(cart.getGoodsId(), cart);
        }
        calculateItemStoreCartPrice(true);
    }

    /**
     * 判断商品是否在购物车
     */
    public boolean goodsInCart(long goodsId) {
        if (mCurrentStoreId != null) {
            LongSparseArray<O2OShopCart> goodsShopCart = o2oStoreCart.get(mCurrentStoreId);
            if (goodsShopCart != null) {
                return goodsShopCart.get(goodsId) != null;
            }
        }
        return false;
    }

    /**
     * 根据 goodsId 获取 o2oshopCartResponse
     */
    public O2OShopCart getShopCartItemByGoodsId(long goodsId) {
        if (mCurrentStoreId != null) {
            LongSparseArray<O2OShopCart> goodsShopCart = o2oStoreCart.get(mCurrentStoreId);
            return goodsShopCart != null ? goodsShopCart.get(goodsId) : null;
        }
        return null;
    }

    /**
     * 添加商品到购物车
     */
    public void addGoods2ShopCart(O2OShopCart cart) {
        if (mCurrentStoreId == null) return;
        LongSparseArray<O2OShopCart> goodsShopCart = o2oStoreCart.get(mCurrentStoreId);
        if (goodsShopCart == null) {
            goodsShopCart = new LongSparseArray<>();
            o2oStoreCart.put(mCurrentStoreId, goodsShopCart);
        }

        // Replaces any entry with the same goods id.
        goodsShopCart.put(cart.getGoodsId(), cart);
        // The list is appended to without checking for that goods id.
        mCurrentStoreCart.add(cart);
        calculateItemStoreCartPrice(false);
    }

    /**
     * 购物车商品数量更新
     * @param add true 加 false 减
     * @return 减 到 0 了会移除购物车, 要及时更新 刷新界面
     */
    public int updateShopCart(boolean add, long goodsId) {
        // Stays 0 when the goods is not cached for the current store.
        int newCount = 0;
        O2OShopCart cart = getShopCartItemByGoodsId(goodsId);
        if (cart != null) {
            // Example: count 3 becomes 4 on add and 2 on remove.
            newCount = add ? (cart.getGoodsCount() + 1) : (cart.getGoodsCount() - 1);
            cart.setGoodsCount(newCount);
            // The listener sees the cart with its new count before any removal below.
            if (shopCartUpdateCountListener != null) {
                shopCartUpdateCountListener.onO2OShopCartUpdateCount(cart);
            }
            // 数量等于 0 了, 从购物车里面移除
            if (newCount == 0) {
                LongSparseArray<O2OShopCart> goodsShopCart = o2oStoreCart.get(mCurrentStoreId);
                if (goodsShopCart != null) {
                    goodsShopCart.remove(goodsId);
                    // After this removal, the recalculation below writes zero totals for the store
                    // again.
                    if (goodsShopCart.size() == 0) {
                        o2oStoreCart.remove(mCurrentStoreId);// 清一个 Store 店铺的缓存数据, 已经没有购物车商品了, 释放资源
                        o2oStoreCartPrice.remove(mCurrentStoreId);
                        o2oStoreCartGoodsCount.remove(mCurrentStoreId);
                    }
                }
                mCurrentStoreCart.remove(cart);
            }
        }
        // Runs even when the goods was not found, resending unchanged totals to listeners.
        calculateItemStoreCartPrice(false);
        return newCount;
    }

    // 重新计算当前店铺的总价和商品数量, 并通知监听
    private void calculateItemStoreCartPrice(boolean refreshList) {
        if (o2oStoreCart == null) return;
        if (mCurrentStoreId == null) return;
        LongSparseArray<O2OShopCart> goodsShopCart = o2oStoreCart.get(mCurrentStoreId);
        // Example: entries 2 × 2.50 and 3 × 1.00 give count 5 and price 8.00; a store with no
        // entries gives 0 and 0.00.
        BigDecimal prices = new BigDecimal("0.00");
        int goodsCount = 0;
        if (goodsShopCart != null) {
            for (int i = 0; i < goodsShopCart.size(); i++) {
                O2OShopCart cart = goodsShopCart.valueAt(i);
                goodsCount += cart.getGoodsCount();
                prices = prices.add(cart.getGoodsPrice().multiply(new BigDecimal(cart.getGoodsCount())));
            }
        }
        o2oStoreCartPrice.put(mCurrentStoreId, prices);
        o2oStoreCartGoodsCount.put(mCurrentStoreId, goodsCount);
        if (listeners != null) {
            for (O2OShopCartListener l: listeners) {
                l.onO2OShopCartChange(prices, goodsCount);
                // Each listener gets the totals first, then the list when refreshList is true.
                if (refreshList) l.initO2OShopCart(mCurrentStoreCart);
            }
        }
    }

    public BigDecimal getStoreCartPriceById() {
        BigDecimal prices = new BigDecimal("0.00");
        if (mCurrentStoreId != null) {
            BigDecimal tmp = o2oStoreCartPrice.get(mCurrentStoreId);
            // 0.00 when no store is current or no total has been computed yet.
            prices = tmp != null ? tmp : prices;
        }
        return prices;
    }

    public int getStoreCartGoodsCountById() {
        if (mCurrentStoreId != null) {
            Integer goodsCount = o2oStoreCartGoodsCount.get(mCurrentStoreId);
            return goodsCount != null ? goodsCount : 0;
        }
        return 0;
    }

    public int getCartGoodsCount(long goodsId) {
        if (mCurrentStoreId != null && o2oStoreCart != null) {
            LongSparseArray<O2OShopCart> goodsShopCart = o2oStoreCart.get(mCurrentStoreId);
            if (goodsShopCart != null) {
                O2OShopCart cart = goodsShopCart.get(goodsId);
                return cart != null ? cart.getGoodsCount() : 0;
            }
        }
        return 0;
    }

    /**
     * Returns the cache's own inner array, so changes to it alter the cache; null when no store is
     * current or it has no entries.
     */
    public LongSparseArray<O2OShopCart> getCurrentStoreCart() {
        if (mCurrentStoreId != null && o2oStoreCart != null) {
            return o2oStoreCart.get(mCurrentStoreId);
        }
        return null;
    }

    /**
     * 记录当前店铺所有商品的库存, 防止 o2o 数量加减, 超过库存
     * @param mCurrentStoreGoodsStock 当前店铺数据
     */
    public void setCurrentStoreGoodsStock(LongSparseArray<Integer> mCurrentStoreGoodsStock) {
        // The array is kept by reference, replacing any earlier one, and is read by
        // getCurrentStoreGoodsStock.
        this.mCurrentStoreGoodsStock = mCurrentStoreGoodsStock;
    }

    public int getCurrentStoreGoodsStock(long goodsId) {
        // Returns 0 when no stock array has been set or it does not hold the goods.
        return mCurrentStoreGoodsStock != null ? mCurrentStoreGoodsStock.get(goodsId, 0) : 0;
    }

    public void setShopCartUpdateCountListener(O2OShopCartUpdateCountListener shopCartUpdateCountListener) {
        this.shopCartUpdateCountListener = shopCartUpdateCountListener;
    }

    public void removeShopCartUpdateCountListener() {
        this.shopCartUpdateCountListener = null;
    }
}
