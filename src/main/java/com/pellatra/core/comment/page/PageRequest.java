package com.pellatra.core.comment.page;

/**
 * Paging and sort options shared by every paged query. Boxed, so an unset value stays null and is
 * left out of the request body.
 */
public class PageRequest {
    private Integer page;
    private Integer limit;
    /**
     * Sort column (sidx) and direction (order, "asc" or "desc").
     */
    private String sidx;
    private String order;

    public Integer getPage() {
        return page;
    }

    public void setPage(Integer page) {
        this.page = page;
    }

    public Integer getLimit() {
        return limit;
    }

    public void setLimit(Integer limit) {
        this.limit = limit;
    }

    public String getSidx() {
        return sidx;
    }

    public void setSidx(String sidx) {
        this.sidx = sidx;
    }

    public String getOrder() {
        return order;
    }

    public void setOrder(String order) {
        this.order = order;
    }
}
