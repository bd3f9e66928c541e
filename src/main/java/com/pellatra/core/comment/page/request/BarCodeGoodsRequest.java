/*
 * Carries the filters for a paged barcode goods query: a store id, a class id, and display and
 * online flags, on top of PageRequest. Each filter is a boxed type, so any of them may be left
 * null.
 */
package com.pellatra.core.comment.page.request;

import com.pellatra.core.comment.page.PageRequest;

public class BarCodeGoodsRequest extends PageRequest {
    private Long storeId;

    private Long classId;

    private Boolean isDisplay;

    private Boolean isOnline;

    public Long getStoreId() {
        return storeId;
    }

    public void setStoreId(Long storeId) {
        this.storeId = storeId;
    }

    public Long getClassId() {
        return classId;
    }

    public void setClassId(Long classId) {
        this.classId = classId;
    }

    /**
     * The accessors drop the is prefix, so bean property names taken from them are display and
     * online, while the fields stay isDisplay and isOnline.
     */
    public Boolean getDisplay() {
        return isDisplay;
    }

    public void setDisplay(Boolean display) {
        isDisplay = display;
    }

    public Boolean getOnline() {
        return isOnline;
    }

    public void setOnline(Boolean online) {
        isOnline = online;
    }
}
