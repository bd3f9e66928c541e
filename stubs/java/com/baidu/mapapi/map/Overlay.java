// Stand-in for the Baidu map SDK (com.baidu.mapapi.map): an overlay added to a BaiduMap.
package com.baidu.mapapi.map;

public class Overlay {

    private final BaiduMap map;
    final OverlayOptions options;

    Overlay(BaiduMap map, OverlayOptions options) {
        this.map = map;
        this.options = options;
    }

    /** Takes this overlay off its map. */
    public void remove() {
        map.removeOverlay(this);
    }
}
