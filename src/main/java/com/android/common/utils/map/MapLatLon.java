/*
 * Mutable holder for a map coordinate: latitude and longitude as doubles plus an optional name.
 * The name stays null with the two-number constructor and has no setter, while both coordinates
 * can be changed after construction.
 */
package com.android.common.utils.map;

/**
 * 地图坐标点（纬度、经度），可带名称
 */
public class MapLatLon {

    private String name;
    private double latitude;
    private double longitude;

    public MapLatLon(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public MapLatLon(String name, double latitude, double longitude) {
        this.name = name;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    /**
     * 经纬度为文本，无法解析时抛出 NumberFormatException
     */
    public MapLatLon(String name, String latitude, String longitude) {
        // Both strings are parsed before delegating, so a null latitude or longitude throws
        // NullPointerException from Double.parseDouble rather than NumberFormatException.
        this(name, Double.parseDouble(latitude), Double.parseDouble(longitude));
    }

    public String getName() {
        return name;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }
}
