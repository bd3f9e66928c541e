/*
 * Holds one page of ShortVideoInfo entries as a settable list, adding it to what BasePage already
 * carries.
 */
package com.pellatra.core.comment.page;

import com.pellatra.core.comment.video.ShortVideoInfo;

import java.util.List;

public class ShortVideoPage extends BasePage {
    private List<ShortVideoInfo> list;

    public List<ShortVideoInfo> getList() {
        return list;
    }

    public void setList(List<ShortVideoInfo> list) {
        this.list = list;
    }
}
