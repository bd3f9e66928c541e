/*
 * Serializable pair of boxed rider coordinates; with no setters here, both are filled from outside
 * and either may be null.
 */
package com.pellatra.core.comment.o2o.dwd;

import java.io.Serializable;

/**
 * 骑手位置
 */
public class RiderLocation implements Serializable {
    private static final long serialVersionUID = 1L;

    private Double riderLat;    //骑手纬度
    private Double riderLng;    //骑手经度

    public Double getRiderLat() {
        return riderLat;
    }

    public Double getRiderLng() {
        return riderLng;
    }
}
