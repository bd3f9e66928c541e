package com.pellatra.core.comment.page;

import com.pellatra.core.comment.message.UserMessage;

import java.util.List;

/**
 * One page of UserMessage items; list stays null until setList runs.
 */
public class NotificationPage extends BasePage {
    private List<UserMessage> list;

    public List<UserMessage> getList() {
        return list;
    }

    public void setList(List<UserMessage> list) {
        this.list = list;
    }
}
