// Stand-in for the Baidu map SDK (com.baidu.mapapi.map): one change of the map's camera, made by
// MapStatusUpdateFactory and applied by BaiduMap.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.baidu.mapapi.utils.DistanceUtil;

public final class MapStatusUpdate {

    static final int NEW_STATUS = 0, NEW_BOUNDS = 1, ZOOM_TO = 2, ZOOM_OUT = 3;

    /** Metres per pixel at zoom level 18; each level out doubles it. */
    private static final double METRES_PER_PIXEL_AT_18 = 1.0;

    private final int kind;
    private final MapStatus status;
    private final LatLngBounds bounds;
    private final float zoom;

    MapStatusUpdate(int kind, MapStatus status, LatLngBounds bounds, float zoom) {
        this.kind = kind;
        this.status = status;
        this.bounds = bounds;
        this.zoom = zoom;
    }

    /** The camera after this update (zoom not yet clamped), given the current one and the usable view size in px. */
    MapStatus apply(MapStatus current, int width, int height) {
        switch (kind) {
            case NEW_STATUS:
                if (status == null) break;
                return new MapStatus(status.target != null ? status.target : current.target,
                        Float.isNaN(status.zoom) ? current.zoom : status.zoom, null);
            case NEW_BOUNDS:
                if (bounds == null) break;
                return new MapStatus(bounds.getCenter(), fitZoom(width, height), null);
            case ZOOM_TO:
                return new MapStatus(current.target, zoom, null);
            case ZOOM_OUT:
                return new MapStatus(current.target, current.zoom - 1, null);
        }
        return current;
    }

    /** The largest zoom level at which the bounds fit in a width x height view. */
    private float fitZoom(int width, int height) {
        double midLat = (bounds.northeast.latitude + bounds.southwest.latitude) / 2;
        double spanX = DistanceUtil.getDistance(new LatLng(midLat, bounds.southwest.longitude),
                new LatLng(midLat, bounds.northeast.longitude));
        double spanY = DistanceUtil.getDistance(new LatLng(bounds.southwest.latitude, bounds.southwest.longitude),
                new LatLng(bounds.northeast.latitude, bounds.southwest.longitude));
        double metresPerPixel = Math.max(spanX / Math.max(width, 1), spanY / Math.max(height, 1));
        if (metresPerPixel <= 0) {
            return Float.MAX_VALUE;
        }
        return (float) (18 - Math.log(metresPerPixel / METRES_PER_PIXEL_AT_18) / Math.log(2));
    }
}
