package com.pellatra.core.comment.bean;

import com.baidu.mapapi.search.core.PoiInfo;

/**
 * A reverse-geocoded POI with its checked state in the send-location list. Not Serializable:
 * only its PoiInfo (a Parcelable) leaves the screen.
 */
public class PoiInfoEx {
    private PoiInfo poiInfo;
    private boolean check;    //是否选中

    public PoiInfo getPoiInfo() {
        return poiInfo;
    }

    public void setPoiInfo(PoiInfo poiInfo) {
        this.poiInfo = poiInfo;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
