/*
 * Fetches a page of user messages through UserMessageApi.messageList and passes either the page's
 * list or the error text to an INotificationView. The service class, the call and the
 * "usermessage/list" path are supplied to RetrofitBaseP through the overridden methods.
 */
package com.pellatra.core.comment.message;

import com.android.http.BaseEntity;
import com.android.rx.retrofit.mvp.RetrofitBaseP;
import com.pellatra.core.comment.api.UserMessageApi;
import com.pellatra.core.comment.page.NotificationPage;
import com.pellatra.core.comment.page.request.MessagePageRequest;

import io.reactivex.Observable;

public class NotificationListPresenter
        extends RetrofitBaseP<UserMessageApi, MessagePageRequest, NotificationPage> {

    /**
     * Kept with its own type so the callbacks can reach onNotificationList and onNotificationErr.
     */
    private INotificationView iNotificationView;

    public NotificationListPresenter(INotificationView iView) {
        super(iView);
        this.iNotificationView = iView;
    }

    @Override
    protected Class<UserMessageApi> apiService() {
        return UserMessageApi.class;
    }

    @Override
    protected Observable<BaseEntity<NotificationPage>> requestApi(UserMessageApi iApi, MessagePageRequest params) {
        return iApi.messageList(params);
    }

    @Override
    public void onCodeSuccess(String tag, NotificationPage notificationPage, String msg) {
        // Only the page's list goes to the view; a null page would throw a NullPointerException
        // here.
        iNotificationView.onNotificationList(notificationPage.getList());
    }

    @Override
    public void onCodeFailure(String msg) {
        iNotificationView.onNotificationErr(msg);
    }

    @Override
    protected String apiUrl() {
        return "usermessage/list";
    }
}
