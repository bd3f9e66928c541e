package com.pellatra.core.comment.page.request;

import com.pellatra.core.comment.page.PageRequest;

/**
 * Query for the team lists: the promoted users of one level (userType) or the promoted stores.
 */
public class TeamPageRequest extends PageRequest {
    /**
     * Boxed, so the store query, which never sets it, sends no userType.
     */
    private Integer userType;

    public Integer getUserType() {
        return userType;
    }

    public void setUserType(Integer userType) {
        this.userType = userType;
    }
}
