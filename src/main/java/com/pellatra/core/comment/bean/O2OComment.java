/*
 * Serves both directions of an order evaluation: the app sets the order number, score, text and
 * photos when posting, and reads back the merchant reply, reviewer name, avatar and time from the
 * list. Score, text and photos have both getter and setter, so one object can be edited before
 * sending.
 */
package com.pellatra.core.comment.bean;

import java.io.Serializable;

/**
 * O2O 订单评价
 * Both the body of a new evaluation and an item of the store's evaluation list.
 */
public class O2OComment implements Serializable {
    private static final long serialVersionUID = 1L;

    private Long orderNumber;    //订单号
    private Integer score;    //评分
    private String context;    //评价内容
    /**
     * Several picture addresses joined by commas in one string, so two pictures are held as
     * "a.jpg,b.jpg" rather than as a list.
     */
    private String photoUrls;    //评价图片，逗号分隔
    private String replyContent;    //商家回复
    private String nickName;    //用户昵称
    private String headPhoto;    //用户头像
    private String addTime;    //评价时间

    /**
     * Write-only: the order number is needed only when posting and is never read back.
     */
    public void setOrderNumber(Long orderNumber) {
        this.orderNumber = orderNumber;
    }

    public Integer getScore() {
        return score;
    }

    public void setScore(Integer score) {
        this.score = score;
    }

    public String getContext() {
        return context;
    }

    public void setContext(String context) {
        this.context = context;
    }

    public String getPhotoUrls() {
        return photoUrls;
    }

    public void setPhotoUrls(String photoUrls) {
        this.photoUrls = photoUrls;
    }

    public String getReplyContent() {
        return replyContent;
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
