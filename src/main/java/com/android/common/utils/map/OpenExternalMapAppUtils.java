/*
 * Opens an external map app or web page with a driving route between two MapLatLon points, each
 * jump method building one URI and firing it as an ACTION_VIEW intent. getLocalInstallMap and
 * checkApkExist tell the caller which of the three packages named by the constants are installed,
 * so it can pick a method. Methods that take coordType first run BD09 points through
 * CoordinateConverter.bdDecrypt and write the result back into the given objects; the others send
 * coordinates exactly as given.
 */
package com.android.common.utils.map;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.support.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能：外部打开各个地图 App 功能点
 */
public class OpenExternalMapAppUtils {

    /**
     * Package names that checkApkExist matches case-insensitively against the installed list.
     */
    public static final String BAIDU_MAP_PACKAGE_NAME = "com.baidu.BaiduMap";
    public static final String GAODE_MAP_PACKAGE_NAME = "com.autonavi.minimap";
    public static final String TENGXUN_MAP_PACKAGE_NAME = "com.tencent.map";


    /**
     * 查询安装的地图软件，查询通过 packageName 包名查询
     *
     * @param context
     * @return
     */
    public static List<String> getLocalInstallMap(Context context) {
        // Labels are added in a fixed order, one per installed package, and the list is empty when
        // none is found. Each check fetches the full installed list again, so this makes three
        // full scans.
        List<String> list = new ArrayList<>();
        if (checkApkExist(context, BAIDU_MAP_PACKAGE_NAME)) {
            list.add("百度地图");
        }
        if (checkApkExist(context, GAODE_MAP_PACKAGE_NAME)) {
            list.add("高德地图");
        }
        if (checkApkExist(context, TENGXUN_MAP_PACKAGE_NAME)) {
            list.add("腾讯地图");
        }

        return list;
    }


    /**
     * 检测包是否存在
     *
     * @param context
     * @param packageName
     * @return
     */
    public static boolean checkApkExist(Context context, String packageName) {
        // Flag 0 asks for no extra package details, since only packageName is read. The linear
        // scan returns at the first case-insensitive match and false when the list holds none.
        List<PackageInfo> packageInfos = context.getPackageManager().getInstalledPackages(0);
        for (int i = 0; i < packageInfos.size(); i++) {
            String pn = packageInfos.get(i).packageName;
            if (pn.equalsIgnoreCase(packageName)) {
                return true;
            }
        }
        return false;
    }


    /**
     * 打开高德App根据地址进行导航
     *
     * @param context
     * @param destinationCilt 目的地址
     * @param coordType       百度或者高德
     */
    public static void jumpToGaodeMap(@NonNull Context context, @NonNull String appName, MapLatLon sourceCilt, @NonNull MapLatLon destinationCilt, int coordType) {
        // Only BD09 is converted; GCJ02 or any other value passes the coordinates through
        // untouched. The converted values are written into the caller's objects, so those objects
        // hold the converted form after this call.
        if (coordType == CoordinateConverter.BD09) {
            if (sourceCilt != null) {
                MapLatLon gaodeCilt = CoordinateConverter.bdDecrypt(sourceCilt.getLatitude(), sourceCilt.getLongitude());
                sourceCilt.setLatitude(gaodeCilt.getLatitude());
                sourceCilt.setLongitude(gaodeCilt.getLongitude());
            }

            MapLatLon gaodeCilt2 = CoordinateConverter.bdDecrypt(destinationCilt.getLatitude(), destinationCilt.getLongitude());
            destinationCilt.setLatitude(gaodeCilt2.getLatitude());
            destinationCilt.setLongitude(gaodeCilt2.getLongitude());
        }

        // A null source drops sname, slat and slon, leaving only the destination. Names are
        // percent-encoded.
        String url = "amapuri://route/plan/?sourceApplication=" + appName
                + (sourceCilt == null ? "" : ("&sname=" + Uri.encode(sourceCilt.getName())))
                + (sourceCilt == null ? "" : ("&slat=" + sourceCilt.getLatitude()))
                + (sourceCilt == null ? "" : ("&slon=" + sourceCilt.getLongitude()))
                + "&dname=" + Uri.encode(destinationCilt.getName())
                + "&dlat=" + destinationCilt.getLatitude()
                + "&dlon=" + destinationCilt.getLongitude()
                + "&dev=0&t=0";

        // startActivity throws ActivityNotFoundException when no installed app handles the amapuri
        // scheme, and this method does not catch it.
        Uri uri = Uri.parse(url);
        context.startActivity(new Intent(Intent.ACTION_VIEW, uri));
    }

    /**
     * 用高德网页版
     *
     * @param context
     * @param destinationCilt 目的地址
     * @param coordType       百度或者高德
     */
    public static void jumpToGaodeMapWeb(@NonNull Context context, @NonNull String appName, MapLatLon sourceCilt, @NonNull MapLatLon destinationCilt, int coordType) {
        // Same BD09 handling and in-place write-back as jumpToGaodeMap.
        if (coordType == CoordinateConverter.BD09) {
            if (sourceCilt != null) {
                MapLatLon gaodeCilt = CoordinateConverter.bdDecrypt(sourceCilt.getLatitude(), sourceCilt.getLongitude());
                sourceCilt.setLatitude(gaodeCilt.getLatitude());
                sourceCilt.setLongitude(gaodeCilt.getLongitude());
            }

            MapLatLon gaodeCilt2 = CoordinateConverter.bdDecrypt(destinationCilt.getLatitude(), destinationCilt.getLongitude());
            destinationCilt.setLatitude(gaodeCilt2.getLatitude());
            destinationCilt.setLongitude(gaodeCilt2.getLongitude());
        }

        // Each point is written longitude first, then latitude, with its encoded name in brackets.
        // With a null source the query begins directly at "&to=". appName goes in unencoded.
        String url = "http://uri.amap.com/navigation?" +
                (sourceCilt == null ? "" : "from=" + sourceCilt.getLongitude() + "," + sourceCilt.getLatitude() + ",[" + Uri.encode(sourceCilt.getName()) + "]") +
                "&to=" + destinationCilt.getLongitude() + "," + destinationCilt.getLatitude() + ",[" + Uri.encode(destinationCilt.getName()) + "]" +
                "&mode=car&policy=1&callnative=0&src=" + appName;

        Uri uri = Uri.parse(url);
        context.startActivity(new Intent(Intent.ACTION_VIEW, uri));
    }


    /**
     * 打开百度App根据起点和终点坐标进行导航
     *
     * @param context
     * @param sourceCilt      原地址
     * @param destinationCilt 目的地址地址
     */
    public static void jumpToBaiduMap(@NonNull Context context, @NonNull MapLatLon sourceCilt, @NonNull MapLatLon destinationCilt) {
        // No conversion is done: coordinates are sent as given, latitude before longitude, each
        // point as a name part and a latlng part joined by "|". Both points must be non-null.
        String url = "baidumap://map/direction?"
                + "&origin=name:" + Uri.encode(sourceCilt.getName()) + "|latlng:" + sourceCilt.getLatitude() + "," + sourceCilt.getLongitude()
                + "&destination=name:" + Uri.encode(destinationCilt.getName()) + "|latlng:" + destinationCilt.getLatitude() + "," + destinationCilt.getLongitude()
                + "&mode=driving"// 导航路线方式
                + "&src=other_app";// app名称

        Uri uri = Uri.parse(url);
        context.startActivity(new Intent(Intent.ACTION_VIEW, uri));
    }

    /**
     * 打开百度Web去导航
     *
     * @param context
     * @param appName         自己app
     * @param sourceCilt      原地址
     * @param destinationCilt 目的地址地址
     */
    public static void jumpToBaiduMapWeb(Context context, String appName, MapLatLon sourceCilt, MapLatLon destinationCilt) {
        // Both points must be non-null. Each name is used twice, once as the region and once as
        // the point name.
        String url = "http://api.map.baidu.com/direction?output=html"
                + "&src=" + appName
                + "&origin_region=" + Uri.encode(sourceCilt.getName())
                + "&origin=name:" + Uri.encode(sourceCilt.getName()) + "|latlng:" + sourceCilt.getLatitude() + "," + sourceCilt.getLongitude()
                + "&destination_region=" + Uri.encode(destinationCilt.getName())
                + "&destination=name:" + Uri.encode(destinationCilt.getName()) + "|latlng:" + destinationCilt.getLatitude() + "," + destinationCilt.getLongitude()
                + "&mode=driving"// 导航路线方式
                + "&src=other_app";// app名称

        Uri uri = Uri.parse(url);
        context.startActivity(new Intent(Intent.ACTION_VIEW, uri));
    }

    /**
     * 打开腾讯App根据起点和终点坐标进行导航
     *
     * @param destinationCilt 目的地址
     */
    public static void jumpToTengxunMap(@NonNull Context context, String appName, MapLatLon sourceCilt, @NonNull MapLatLon destinationCilt, int coordType) {
        // Same BD09 handling and in-place write-back as jumpToGaodeMap; other coordType values
        // pass through unchanged.
        if (coordType == CoordinateConverter.BD09) {
            if (sourceCilt != null) {
                MapLatLon gaodeCilt = CoordinateConverter.bdDecrypt(sourceCilt.getLatitude(), sourceCilt.getLongitude());
                sourceCilt.setLatitude(gaodeCilt.getLatitude());
                sourceCilt.setLongitude(gaodeCilt.getLongitude());
            }

            MapLatLon gaodeCilt2 = CoordinateConverter.bdDecrypt(destinationCilt.getLatitude(), destinationCilt.getLongitude());
            destinationCilt.setLatitude(gaodeCilt2.getLatitude());
            destinationCilt.setLongitude(gaodeCilt2.getLongitude());
        }

        // Coordinates are written latitude first. A null source leaves out both from and
        // fromcoord, so only the destination is sent.
        String url = "qqmap://map/routeplan?referer=" + appName
                + "&type=drive"
                + (sourceCilt == null ? "" : ("&from=" + Uri.encode(sourceCilt.getName())))
                + (sourceCilt == null ? "" : ("&fromcoord=" + sourceCilt.getLatitude() + "," + sourceCilt.getLongitude()))
                + "&to=" + Uri.encode(destinationCilt.getName())
                + "&tocoord=" + destinationCilt.getLatitude() + "," + destinationCilt.getLongitude()
                + "&policy=0";

        Uri uri = Uri.parse(url);
        context.startActivity(new Intent(Intent.ACTION_VIEW, uri));
    }


    /**
     * 调用打开腾讯web地图导航
     *
     * @param context
     * @param appName         自己app
     * @param sourceCilt      原地址
     * @param destinationCilt 目的地址地址
     */
    public static void jumpToTengxunMapWeb(Context context, String appName, MapLatLon sourceCilt, MapLatLon destinationCilt) {
        // There is no coordType and no null check: coordinates go out exactly as given, and both
        // points must be non-null.
        String url = "http://apis.map.qq.com/uri/v1/routeplan?referer=" + appName
                + "&type=drive"
                + "&from=" + Uri.encode(sourceCilt.getName())
                + "&fromcoord=" + sourceCilt.getLatitude() + "," + sourceCilt.getLongitude()
                + "&to=" + Uri.encode(destinationCilt.getName())
                + "&tocoord=" + destinationCilt.getLatitude() + "," + destinationCilt.getLongitude()
                + "&policy=0";

        Uri uri = Uri.parse(url);
        // An ACTION_VIEW intent on an http URI is handled by a browser or any other app registered
        // for such links.
        context.startActivity(new Intent(Intent.ACTION_VIEW, uri));
    }

}
