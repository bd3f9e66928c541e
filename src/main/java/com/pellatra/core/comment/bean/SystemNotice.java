/*
 * A system announcement with title, body text and publish time; the time stays the string as
 * received and is not parsed here.
 */
package com.pellatra.core.comment.bean;

import java.io.Serializable;

/**
 * 系统公告
 */
public class SystemNotice implements Serializable {
    private static final long serialVersionUID = 1L;

    private String title;    //标题
    private String context;    //内容
    private String addTime;    //发布时间

    public String getTitle() {
        return title;
    }

    public String getContext() {
        return context;
    }

    public String getAddTime() {
        return addTime;
    }
}
