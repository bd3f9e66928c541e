// Stand-in for the Baidu map SDK (com.baidu.mapapi.map): the map view. It draws nothing; its
// BaiduMap keeps the map's state.
package com.baidu.mapapi.map;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class TextureMapView extends FrameLayout {

    private static boolean mapCustomEnabled;
    private static String customMapStylePath;

    private final BaiduMap map;
    private boolean zoomControlsShown = true;
    private boolean scaleControlShown = true;
    private boolean resumed;

    public TextureMapView(Context context) {
        this(context, null);
    }

    public TextureMapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        BitmapDescriptorFactory.context = context.getApplicationContext();
        map = new BaiduMap(this);
    }

    public BaiduMap getMap() {
        return map;
    }

    public void showZoomControls(boolean show) {
        zoomControlsShown = show;
    }

    public void showScaleControl(boolean show) {
        scaleControlShown = show;
    }

    public void onResume() {
        resumed = true;
    }

    public void onPause() {
        resumed = false;
    }

    /** Ends the map: pending callbacks are dropped and listeners cleared. */
    public void onDestroy() {
        resumed = false;
        map.destroy();
    }

    /** Whether map views use the custom style file (applies to every TextureMapView). */
    public static void setMapCustomEnable(boolean enable) {
        mapCustomEnabled = enable;
    }

    public static void setCustomMapStylePath(String path) {
        customMapStylePath = path;
    }
}
