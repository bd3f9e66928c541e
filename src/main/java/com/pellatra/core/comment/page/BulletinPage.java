/*
 * Holds one page of system notices as a settable list, adding it to what BasePage already carries.
 */
package com.pellatra.core.comment.page;

import com.pellatra.core.comment.bean.SystemNotice;

import java.util.List;

public class BulletinPage extends BasePage {
    private List<SystemNotice> list;

    public List<SystemNotice> getList() {
        return list;
    }

    public void setList(List<SystemNotice> list) {
        this.list = list;
    }
}
