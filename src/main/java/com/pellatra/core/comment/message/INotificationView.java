/*
 * Callbacks through which a notification screen receives one page of messages or an error.
 */
package com.pellatra.core.comment.message;

import com.android.rx.retrofit.mvp.RetrofitBaseV;

import java.util.List;

public interface INotificationView extends RetrofitBaseV {

    void onNotificationList(List<UserMessage> list);
    void onNotificationErr(String err);
}
