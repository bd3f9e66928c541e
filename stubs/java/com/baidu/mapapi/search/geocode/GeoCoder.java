// Stand-in for the Baidu map SDK search (com.baidu.mapapi.search.geocode): geocoding and reverse
// geocoding, answered from the stand-in place data (PlaceData) instead of Baidu's server, and
// delivered to the listener asynchronously on the main Looper, as the SDK does.
package com.baidu.mapapi.search.geocode;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.search.core.PlaceData;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.utils.DistanceUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class GeoCoder {

    /** Reverse geocoding returns places within this many metres of the point, */
    private static final double NEARBY_RADIUS = 1000;
    /** and at most this many of them. */
    private static final int NEARBY_COUNT = 10;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGetGeoCoderResultListener listener;
    private boolean destroyed;

    private GeoCoder() {
    }

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        this.listener = listener;
    }

    /**
     * The place of the option's city that best matches the address: one whose name or address is
     * the address, else the one whose name or address is the longest part of it, else the first
     * whose name or address contains it. None gives RESULT_NOT_FOUND.
     */
    public boolean geocode(GeoCodeOption option) {
        if (destroyed || option == null || option.address == null || option.address.trim().isEmpty()) {
            return false;
        }
        String address = option.address.trim();
        GeoCodeResult result = new GeoCodeResult();
        try {
            PoiInfo best = null;
            int bestScore = 0;
            for (PlaceData.Place place : PlaceData.places()) {
                int score = PlaceData.sameCity(option.city, place.city) ? matchScore(address, place.info) : 0;
                if (score > bestScore) {
                    best = place.info;
                    bestScore = score;
                }
            }
            if (best == null) {
                result.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
            } else {
                result.location = best.location;
            }
        } catch (IOException e) {
            result.error = SearchResult.ERRORNO.SEARCH_SERVER_INTERNAL_ERROR;
        }
        handler.post(() -> {
            if (!destroyed && listener != null) {
                listener.onGetGeoCodeResult(result);
            }
        });
        return true;
    }

    private static int matchScore(String address, PoiInfo info) {
        if (address.equals(info.name) || address.equals(info.address)) {
            return Integer.MAX_VALUE;
        }
        int part = Math.max(address.contains(info.name) ? info.name.length() : 0,
                address.contains(info.address) ? info.address.length() : 0);
        if (part > 0) {
            return 1 + part;
        }
        return info.name.contains(address) || info.address.contains(address) ? 1 : 0;
    }

    /** The places nearest to the point, nearest first (see NEARBY_RADIUS and NEARBY_COUNT). */
    public boolean reverseGeoCode(ReverseGeoCodeOption option) {
        if (destroyed || option == null || option.location == null) {
            return false;
        }
        ReverseGeoCodeResult result = new ReverseGeoCodeResult();
        try {
            List<PoiInfo> near = new ArrayList<>();
            for (PlaceData.Place place : PlaceData.places()) {
                if (DistanceUtil.getDistance(option.location, place.info.location) <= NEARBY_RADIUS) {
                    near.add(PlaceData.copy(place.info));
                }
            }
            Collections.sort(near, (a, b) -> Double.compare(DistanceUtil.getDistance(option.location, a.location),
                    DistanceUtil.getDistance(option.location, b.location)));
            result.poiList = new ArrayList<>(near.subList(0, Math.min(NEARBY_COUNT, near.size())));
        } catch (IOException e) {
            result.error = SearchResult.ERRORNO.SEARCH_SERVER_INTERNAL_ERROR;
        }
        handler.post(() -> {
            if (!destroyed && listener != null) {
                listener.onGetReverseGeoCodeResult(result);
            }
        });
        return true;
    }

    /** Drops the listener and any result not yet delivered. */
    public void destroy() {
        destroyed = true;
        listener = null;
        handler.removeCallbacksAndMessages(null);
    }
}
