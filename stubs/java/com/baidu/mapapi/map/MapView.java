// Stand-in for the Baidu map SDK (com.baidu.mapapi.map): the (surface) map view class, of which the
// app uses only the static style-file setter.
package com.baidu.mapapi.map;

public class MapView {

    private static String customMapStylePath;

    public static void setCustomMapStylePath(String path) {
        customMapStylePath = path;
    }
}
