// Stand-in for the Baidu map SDK (com.baidu.mapapi.map): makes marker images from resources.
package com.baidu.mapapi.map;

import android.content.Context;

public final class BitmapDescriptorFactory {

    /** Application context, set by the first map view (the SDK gets it at initialisation). */
    static Context context;

    public static BitmapDescriptor fromResource(int resourceId) {
        return new BitmapDescriptor(resourceId);
    }
}
