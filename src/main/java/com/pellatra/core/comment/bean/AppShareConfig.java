/*
 * Carries the share link, title, text and picture returned by the share-info request; it has no
 * setters, so only the response parser fills the fields.
 */
package com.pellatra.core.comment.bean;

import java.io.Serializable;

/**
 * 应用分享信息
 */
public class AppShareConfig implements Serializable {
    private static final long serialVersionUID = 1L;

    private String url;    //分享链接
    private String title;    //分享标题
    private String content;    //分享内容
    private String logPhoto;    //分享图片

    public String getUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getLogPhoto() {
        return logPhoto;
    }
}
