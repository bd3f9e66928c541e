package com.pellatra.core.comment.api;

import com.android.http.BaseEntity;
import com.pellatra.core.comment.message.UserMessage;
import com.pellatra.core.comment.page.BulletinPage;
import com.pellatra.core.comment.page.NotificationPage;
import com.pellatra.core.comment.page.request.MessagePageRequest;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * 通知公告 、 消息
 */
public interface UserMessageApi {

    /**
     * 通知公告列表
     */
    @GET("usernotice/list")
    Observable<BaseEntity<BulletinPage>> bulletinList();

    /**
     * 用户的通知消息列表
     */
    @POST("usermessage/list")
    Observable<BaseEntity<NotificationPage>> messageList(@Body MessagePageRequest pageRequest);

    /**
     * 标记已读
     */
    @GET("usermessage/read/{id}")
    Observable<BaseEntity<String>> readMessage(@Path("id") String id);

    /**
     * 用户的视频消息列表
     */
    @GET("usermessage/videoList")
    Observable<BaseEntity<List<UserMessage>>> videoMsgList();
}
