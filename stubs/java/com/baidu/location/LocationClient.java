// Stand-in for the Baidu location SDK (com.baidu.location): the location client. There is no
// positioning service here, so the device position is a setting: the system properties
// baidu.location.lat, baidu.location.lng and baidu.location.city (defaults 31.2304, 121.4737,
// 上海市). Like the SDK, it reports asynchronously on the main Looper after start() and
// requestLocation().
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {

    private static final float RADIUS = 30f;

    private final List<BDAbstractLocationListener> listeners = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    public LocationClient(Context context) {
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void unRegisterLocationListener(BDAbstractLocationListener listener) {
        listeners.remove(listener);
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public boolean isStarted() {
        return started;
    }

    public void start() {
        started = true;
        postLocation();
    }

    public void stop() {
        started = false;
        handler.removeCallbacksAndMessages(null);
    }

    /** Returns 0 when a fix was requested, 1 when the client is not started. */
    public int requestLocation() {
        if (!started) {
            return 1;
        }
        postLocation();
        return 0;
    }

    private void postLocation() {
        handler.post(() -> {
            if (!started) {
                return;
            }
            BDLocation location = currentLocation();
            for (BDAbstractLocationListener listener : new ArrayList<>(listeners)) {
                listener.onReceiveLocation(location);
            }
        });
    }

    private BDLocation currentLocation() {
        BDLocation location = new BDLocation();
        location.setLocType(BDLocation.TypeNetWorkLocation);
        location.setLatitude(Double.parseDouble(System.getProperty("baidu.location.lat", "31.2304")));
        location.setLongitude(Double.parseDouble(System.getProperty("baidu.location.lng", "121.4737")));
        location.setRadius(RADIUS);
        if (option != null && option.isNeedAddress) {
            location.setCity(System.getProperty("baidu.location.city", "上海市"));
        }
        return location;
    }
}
