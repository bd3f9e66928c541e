// Stand-in for the Baidu map SDK search (com.baidu.mapapi.search.poi): a keyword search in a city,
// one page at a time.
package com.baidu.mapapi.search.poi;

public class PoiCitySearchOption {

    public String mCity;
    public String mKeyword;
    public int mPageCapacity = 10;
    /** Page asked for, from 0. */
    public int mPageNum = 0;

    public PoiCitySearchOption city(String city) {
        mCity = city;
        return this;
    }

    public PoiCitySearchOption keyword(String keyword) {
        mKeyword = keyword;
        return this;
    }

    public PoiCitySearchOption pageCapacity(int pageCapacity) {
        mPageCapacity = pageCapacity;
        return this;
    }

    public PoiCitySearchOption pageNum(int pageNum) {
        mPageNum = pageNum;
        return this;
    }
}
