// Stand-in for the Baidu map SDK (com.baidu.mapapi.map): converts screen points to map points.
// Nothing is drawn here, so every screen point maps to the current centre of the map.
package com.baidu.mapapi.map;

import android.graphics.Point;

import com.baidu.mapapi.model.LatLng;

public final class Projection {

    private final BaiduMap map;

    Projection(BaiduMap map) {
        this.map = map;
    }

    public LatLng fromScreenLocation(Point point) {
        return map.getMapStatus().target;
    }
}
