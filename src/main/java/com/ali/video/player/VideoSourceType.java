package com.ali.video.player;

/**
 * 视频源类型
 */
public enum VideoSourceType {
    /**
     * Played by video id with STS credentials (BaseVideoSourceModel.getVidStsSource).
     */
    TYPE_STS
}
