// Stand-in for the Baidu map SDK (com.baidu.mapapi.map): the map controller of a map view. Nothing is
// drawn; it keeps what is set on it (overlays, camera, info window, my-location data, listeners),
// reports "loaded" on the main Looper after the callback is set, and tells the status listener
// when setMapStatus/animateMapStatus change the camera.
package com.baidu.mapapi.map;

import android.graphics.Point;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

/**
 * Overlays, the info window, the indoor POI switch and the my-location settings are only stored.
 * They are never drawn, as the SDK would draw them on the map.
 */
public class BaiduMap {

    public interface OnMapLoadedCallback {
        void onMapLoaded();
    }

    public interface OnMapStatusChangeListener {
        void onMapStatusChangeStart(MapStatus status);

        void onMapStatusChangeStart(MapStatus status, int reason);

        void onMapStatusChange(MapStatus status);

        void onMapStatusChangeFinish(MapStatus status);
    }

    /** Reason passed to onMapStatusChangeStart: the change came from the app's code. */
    private static final int REASON_DEVELOPER_CHANGE = 3;

    private final TextureMapView view;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<Overlay> overlays = new ArrayList<>();
    private final UiSettings uiSettings = new UiSettings();

    private LatLng target = new LatLng(39.915, 116.404);
    private float zoom = 12f;
    private float maxZoom = 21f;
    private float minZoom = 4f;
    private int paddingLeft, paddingTop, paddingRight, paddingBottom;
    private boolean indoorPoiShown = true;
    private InfoWindow infoWindow;
    private boolean myLocationEnabled;
    private MyLocationData myLocationData;
    private OnMapLoadedCallback loadedCallback;
    private OnMapStatusChangeListener statusChangeListener;
    private boolean destroyed;

    BaiduMap(TextureMapView view) {
        this.view = view;
    }

    /** Removes every overlay and the info window. */
    public void clear() {
        overlays.clear();
        infoWindow = null;
    }

    public Overlay addOverlay(OverlayOptions options) {
        if (options == null) {
            return null;
        }
        Overlay overlay = new Overlay(this, options);
        overlays.add(overlay);
        return overlay;
    }

    void removeOverlay(Overlay overlay) {
        overlays.remove(overlay);
    }

    public void setMapStatus(MapStatusUpdate update) {
        changeStatus(update, 0);
    }

    /** Moves the camera now; the finish callback comes after durationMs. */
    public void animateMapStatus(MapStatusUpdate update, int durationMs) {
        // The SDK steps the camera through the duration and calls onMapStatusChange along the way.
        // Here the camera jumps to the end, and onMapStatusChange is called once.
        changeStatus(update, durationMs);
    }

    private void changeStatus(MapStatusUpdate update, int durationMs) {
        if (update == null || destroyed) {
            return;
        }
        MapStatus old = getMapStatus();
        MapStatus next = update.apply(old, usableWidth(), usableHeight());
        float nextZoom = clampZoom(next.zoom);
        if (next.target != null && next.target.equals(target) && nextZoom == zoom) {
            return;
        }
        if (next.target != null) {
            target = next.target;
        }
        zoom = nextZoom;
        OnMapStatusChangeListener listener = statusChangeListener;
        if (listener == null) {
            return;
        }
        listener.onMapStatusChangeStart(old);
        listener.onMapStatusChangeStart(old, REASON_DEVELOPER_CHANGE);
        listener.onMapStatusChange(getMapStatus());
        if (durationMs <= 0) {
            listener.onMapStatusChangeFinish(getMapStatus());
        } else {
            handler.postDelayed(() -> {
                if (statusChangeListener != null) {
                    statusChangeListener.onMapStatusChangeFinish(getMapStatus());
                }
            }, durationMs);
        }
    }

    /** The camera now; targetScreen is the centre of the view inside its padding. */
    public MapStatus getMapStatus() {
        Point centre = new Point(paddingLeft + (view.getWidth() - paddingLeft - paddingRight) / 2,
                paddingTop + (view.getHeight() - paddingTop - paddingBottom) / 2);
        return new MapStatus(target, zoom, centre);
    }

    public void setViewPadding(int left, int top, int right, int bottom) {
        paddingLeft = left;
        paddingTop = top;
        paddingRight = right;
        paddingBottom = bottom;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void setMaxAndMinZoomLevel(float max, float min) {
        maxZoom = max;
        minZoom = min;
        zoom = clampZoom(zoom);
    }

    public void showMapIndoorPoi(boolean show) {
        indoorPoiShown = show;
    }

    public void showInfoWindow(InfoWindow infoWindow) {
        this.infoWindow = infoWindow;
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
    }

    public void setMyLocationData(MyLocationData data) {
        myLocationData = data;
    }

    public Projection getProjection() {
        return new Projection(this);
    }

    /** The callback is called once, posted on the main Looper, unless replaced or the view destroyed first. */
    public void setOnMapLoadedCallback(OnMapLoadedCallback callback) {
        loadedCallback = callback;
        if (callback != null) {
            handler.post(() -> {
                if (loadedCallback == callback && !destroyed) {
                    callback.onMapLoaded();
                }
            });
        }
    }

    public void setOnMapStatusChangeListener(OnMapStatusChangeListener listener) {
        statusChangeListener = listener;
    }

    void destroy() {
        destroyed = true;
        handler.removeCallbacksAndMessages(null);
        loadedCallback = null;
        statusChangeListener = null;
        clear();
    }

    private float clampZoom(float value) {
        return Math.max(minZoom, Math.min(maxZoom, value));
    }

    private int usableWidth() {
        int width = view.getWidth() > 0 ? view.getWidth() : displayMetrics().widthPixels;
        return width - paddingLeft - paddingRight;
    }

    private int usableHeight() {
        int height = view.getHeight() > 0 ? view.getHeight() : displayMetrics().heightPixels;
        return height - paddingTop - paddingBottom;
    }

    private DisplayMetrics displayMetrics() {
        return view.getResources().getDisplayMetrics();
    }
}
