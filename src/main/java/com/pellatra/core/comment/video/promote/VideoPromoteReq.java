/*
 * Carries the goods id, record id and goods show start time of a video promotion request.
 */
package com.pellatra.core.comment.video.promote;

/*
 *视频推广的请求
 */
public class VideoPromoteReq {
    public String goodsId;
    public Long id;
    public Integer showGoodsBeginTime;
}
