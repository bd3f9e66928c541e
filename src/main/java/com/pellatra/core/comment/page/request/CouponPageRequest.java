/*
 * Carries two optional Boolean filters, past and use, for a paged coupon query on top of
 * PageRequest.
 */
package com.pellatra.core.comment.page.request;

import com.pellatra.core.comment.page.PageRequest;

public class CouponPageRequest extends PageRequest {
    private Boolean isPast;
    private Boolean isUse;

    /**
     * Getter and setter names drop the is prefix, so the bean properties are past and use.
     */
    public Boolean getPast() {
        return isPast;
    }
    public void setPast(Boolean past) {
        isPast = past;
    }
    public Boolean getUse() {
        return isUse;
    }
    public void setUse(Boolean use) {
        isUse = use;
    }
}
