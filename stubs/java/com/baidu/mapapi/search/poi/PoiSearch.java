// Stand-in for the Baidu map SDK search (com.baidu.mapapi.search.poi): place search, answered from
// the stand-in place data (PlaceData) instead of Baidu's server, and delivered to the listener
// asynchronously on the main Looper, as the SDK does.
package com.baidu.mapapi.search.poi;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.search.core.PlaceData;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class PoiSearch {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGetPoiSearchResultListener listener;
    private boolean destroyed;

    private PoiSearch() {
    }

    public static PoiSearch newInstance() {
        return new PoiSearch();
    }

    public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) {
        this.listener = listener;
    }

    /**
     * Places of the option's city whose name or address contains the keyword (ignoring case), in
     * data order, page mPageNum of mPageCapacity. An empty page (no match, or past the last page)
     * gives RESULT_NOT_FOUND.
     */
    public boolean searchInCity(PoiCitySearchOption option) {
        if (destroyed || option == null || option.mKeyword == null || option.mKeyword.trim().isEmpty()
                || option.mPageCapacity <= 0 || option.mPageNum < 0) {
            return false;
        }
        String keyword = option.mKeyword.trim().toLowerCase(Locale.ROOT);
        PoiResult result = new PoiResult();
        try {
            List<PoiInfo> matches = new ArrayList<>();
            for (PlaceData.Place place : PlaceData.places()) {
                if (PlaceData.sameCity(option.mCity, place.city)
                        && (place.info.name.toLowerCase(Locale.ROOT).contains(keyword)
                        || place.info.address.toLowerCase(Locale.ROOT).contains(keyword))) {
                    matches.add(PlaceData.copy(place.info));
                }
            }
            long from = (long) option.mPageNum * option.mPageCapacity;
            if (from < matches.size()) {
                int to = (int) Math.min(matches.size(), from + option.mPageCapacity);
                result.allPoi = new ArrayList<>(matches.subList((int) from, to));
            } else {
                result.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
            }
        } catch (IOException e) {
            result.error = SearchResult.ERRORNO.SEARCH_SERVER_INTERNAL_ERROR;
        }
        handler.post(() -> {
            if (!destroyed && listener != null) {
                listener.onGetPoiResult(result);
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
