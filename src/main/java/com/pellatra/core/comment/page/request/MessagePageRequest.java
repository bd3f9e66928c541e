/*
 * Carries a system type number and a read flag as optional filters for a paged message query on
 * top of PageRequest.
 */
package com.pellatra.core.comment.page.request;

import com.pellatra.core.comment.page.PageRequest;

public class MessagePageRequest extends PageRequest {
    private Integer sysType;
    private Boolean isRead;

    public Integer getSysType()
    {
        return sysType;
    }

    public void setSysType(Integer sysType)
    {
        this.sysType = sysType;
    }

    /**
     * The accessor drops the is prefix, so the bean property is read, not isRead.
     */
    public Boolean getRead()
    {
        return isRead;
    }

    public void setRead(Boolean read)
    {
        isRead = read;
    }
}
