// Stand-in for the Baidu map SDK search (com.baidu.mapapi.search.poi): a result kind the app's
// listener must accept; this stand-in never produces one.
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.SearchResult;

public class PoiDetailResult extends SearchResult {
}
