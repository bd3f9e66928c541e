// Stand-in for the Baidu map SDK search (com.baidu.mapapi.search.geocode): the places around a point.
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.List;

public class ReverseGeoCodeResult extends SearchResult {

    List<PoiInfo> poiList;

    /** Places nearest first; empty when none is near. */
    public List<PoiInfo> getPoiList() {
        return poiList;
    }
}
