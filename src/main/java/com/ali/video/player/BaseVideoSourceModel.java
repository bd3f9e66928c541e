/*
 * Abstract item for the video list: subclasses supply the cover address, the video id, the source
 * type and the STS source, while the three credential strings are kept here with plain getters and
 * setters.
 */
package com.ali.video.player;

import com.aliyun.vodplayer.media.AliyunVidSts;

/**
 * 视频列表数据源基类：one item of AlivcVideoListView, plus the STS credentials it is played with.
 */
public abstract class BaseVideoSourceModel {

    /**
     * The credential fields stay null until set; nothing here checks them or puts them into the
     * STS source.
     */
    private String accessKeyId;

    private String accessKeySecret;

    private String securityToken;

    /**
     * 封面（首帧）地址，shown until the video plays.
     */
    public abstract String getFirstFrame();

    public abstract String getAliVideoId();

    public abstract VideoSourceType getSourceType();

    public abstract AliyunVidSts getVidStsSource();

    public String getAccessKeyId() {
        return accessKeyId;
    }

    public void setAccessKeyId(String accessKeyId) {
        this.accessKeyId = accessKeyId;
    }

    public String getAccessKeySecret() {
        return accessKeySecret;
    }

    public void setAccessKeySecret(String accessKeySecret) {
        this.accessKeySecret = accessKeySecret;
    }

    public String getSecurityToken() {
        return securityToken;
    }

    public void setSecurityToken(String securityToken) {
        this.securityToken = securityToken;
    }
}
