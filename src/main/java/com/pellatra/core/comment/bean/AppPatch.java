package com.pellatra.core.comment.bean;

import java.io.Serializable;

/**
 * 应用版本
 */
public class AppPatch implements Serializable {
    private static final long serialVersionUID = 1L;

    private String version;    //版本号
    private String name;    //应用名称
    private String url;    //下载地址
    private boolean must;    //是否强制更新

    public String getVersion() {
        return version;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    public boolean getMust() {
        return must;
    }
}
