/*
 * Binds each UserMessage to the shared message row layout, filling title, time and content. The
 * list given to the constructor is the data the adapter shows, so callers add to it and then
 * notify.
 */
package com.pellatra.core.comment.message;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pellatra.core.comment.R;

import java.util.List;

public class NotificationAdapter extends BaseQuickAdapter<UserMessage, BaseViewHolder> {

    public NotificationAdapter(@Nullable List<UserMessage> data) {
        super(R.layout.item_message_comment, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserMessage item) {
        helper.setText(R.id.messageTitle, item.getTitle());
        helper.setText(R.id.messageTime, item.getAddTime());
        helper.setText(R.id.messageContent, item.getContext());
    }
}
