/*
 * Temporary credentials handed to the video player: key id, key secret and security token, which
 * go together and are exposed only through getters.
 */
package com.pellatra.core.comment.bean;

import java.io.Serializable;

/**
 * Temporary STS credentials for the video player.
 */
public class STSToken implements Serializable {
    private static final long serialVersionUID = 1L;

    private String accessKeyId;
    private String accessKeySecret;
    private String securityToken;

    public String getAccessKeyId() {
        return accessKeyId;
    }

    public String getAccessKeySecret() {
        return accessKeySecret;
    }

    public String getSecurityToken() {
        return securityToken;
    }
}
