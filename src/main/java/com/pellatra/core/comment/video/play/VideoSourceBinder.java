/*
 * Attaches playback credentials to short video items for the player.
 */
package com.pellatra.core.comment.video.play;

import com.aliyun.vodplayer.media.AliyunVidSts;
import com.pellatra.core.comment.video.ShortVideoInfo;

import java.util.List;

public class VideoSourceBinder {

    /**
     * Builds a player source from the item's video id and title and the three given credential
     * values.
     */
    public static AliyunVidSts getVidSource(ShortVideoInfo info, String accessKeyId, String accessKeySecret, String securityToken) {
        AliyunVidSts aliyunVidSts = new AliyunVidSts();
        aliyunVidSts.setVid(info.getVideoId());
        aliyunVidSts.setAcId(accessKeyId);
        aliyunVidSts.setAkSceret(accessKeySecret);
        aliyunVidSts.setSecurityToken(securityToken);
        aliyunVidSts.setTitle(info.getTitle());
        return aliyunVidSts;
    }

    /**
     * Writes the same three credential values onto every item in the list, in place; an empty list
     * is left unchanged.
     */
    public static void wrapVidSource(List<ShortVideoInfo> list, String accessKeyId, String accessKeySecret, String securityToken) {
        for (ShortVideoInfo info : list) {
            info.setAccessKeyId(accessKeyId);
            info.setAccessKeySecret(accessKeySecret);
            info.setSecurityToken(securityToken);
        }
    }
}
