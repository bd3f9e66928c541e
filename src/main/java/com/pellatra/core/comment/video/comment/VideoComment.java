package com.pellatra.core.comment.video.comment;

import java.io.Serializable;

/**
 * 视频评论
 * Both an item of the comment list and the body of a new comment.
 */
public class VideoComment implements Serializable {
    private static final long serialVersionUID = 1L;

    private Long videoId;    //视频id
    private Long storeId;    //店铺id
    private String context;    //评论内容
    private String nickName;    //用户昵称
    private String headPhoto;    //用户头像
    private String addTime;    //评论时间

    public void setVideoId(Long videoId) {
        this.videoId = videoId;
    }

    public void setStoreId(Long storeId) {
        this.storeId = storeId;
    }

    public String getContext() {
        return context;
    }

    public void setContext(String context) {
        this.context = context;
    }

    public String getNickName() {
        return nickName;
    }

    public String getHeadPhoto() {
        return headPhoto;
    }

    public String getAddTime() {
        return addTime;
    }
}
