package com.pellatra.core.comment.page;

/**
 * Paging data shared by every page answer; each subclass holds its own list.
 */
public class BasePage {
    /**
     * Number of items over all pages, not the size of this page's list.
     */
    private int totalCount;

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }
}
