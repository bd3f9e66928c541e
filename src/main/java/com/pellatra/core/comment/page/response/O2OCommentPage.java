/*
 * Holds one page of O2O comments as a settable list, extending BasePage from the page package.
 */
package com.pellatra.core.comment.page.response;

import com.pellatra.core.comment.bean.O2OComment;
import com.pellatra.core.comment.page.BasePage;

import java.util.List;

public class O2OCommentPage extends BasePage {
    private List<O2OComment> list;

    public List<O2OComment> getList() {
        return list;
    }

    public void setList(List<O2OComment> list) {
        this.list = list;
    }
}
