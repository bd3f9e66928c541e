/*
 * Request body naming a video and the collect status to send for it.
 */
package com.pellatra.core.comment.video.collection;

public class VideoCollectReq {
    public Long videoId;
    public Boolean status;
}
