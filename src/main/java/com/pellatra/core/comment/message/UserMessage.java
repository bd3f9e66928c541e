/*
 * One message in the notification list, as a NotificationPage item, with id, title, body and send
 * time; every field has only a getter.
 */
package com.pellatra.core.comment.message;

import java.io.Serializable;

/**
 * 用户消息
 */
public class UserMessage implements Serializable {
    private static final long serialVersionUID = 1L;

    private Long id;    //消息id
    private String title;    //标题
    private String context;    //内容
    private String addTime;    //发送时间

    public Long getId() {
        return id;
    }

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
