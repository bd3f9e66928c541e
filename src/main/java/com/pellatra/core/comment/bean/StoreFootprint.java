/*
 * One visited store for the footprint list: id, name, picture, merchant score and distance, all
 * read-only.
 */
package com.pellatra.core.comment.bean;

import java.io.Serializable;

/**
 * 店铺足迹
 */
public class StoreFootprint implements Serializable {
    private static final long serialVersionUID = 1L;

    private Long storeId;    //店铺id
    private String storeName;    //店铺名称
    private String storePic;    //店铺图片
    /**
     * Boxed Float and Double, so a store without a score or a known distance reads as null, not 0.
     */
    private Float totalScore;    //商家评分
    private Double distance;    //距离

    public Long getStoreId() {
        return storeId;
    }

    public String getStoreName() {
        return storeName;
    }

    public String getStorePic() {
        return storePic;
    }

    public Float getTotalScore() {
        return totalScore;
    }

    public Double getDistance() {
        return distance;
    }
}
