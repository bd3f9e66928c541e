package com.pellatra.core.comment.api;

import com.android.http.BaseEntity;
import com.pellatra.core.comment.page.ShortVideoPage;
import com.pellatra.core.comment.page.VideoCommentPage;
import com.pellatra.core.comment.page.request.ShortVideoRequest;
import com.pellatra.core.comment.video.ShortVideoInfo;
import com.pellatra.core.comment.video.collection.VideoCollectReq;
import com.pellatra.core.comment.video.comment.VideoComment;
import com.pellatra.core.comment.video.promote.VideoPromoteReq;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * 短视频相关的
 */
public interface ShortVideoApi {

    /**
     * 短视频列表
     */
    @POST("videoshortinfo/list")
    Observable<BaseEntity<ShortVideoPage>> videoList(@Body ShortVideoRequest shortVideoRequest);

    /**
     * 添加短视频
     */
    @POST("videoshortinfo/saveVideo")
    Observable<BaseEntity<String>> saveVideo(@Body ShortVideoInfo shortVideoInfo);

    /**
     * 点赞视频
     *
     * @param id 视频id
     */
    @GET("videoshortinfo/clickGoods/{videoId}")
    Observable<BaseEntity<String>> zanVideo(@Path("videoId") Long id);

    /**
     * 评论列表
     */
    @POST("videoshortcomment/commentList")
    Observable<BaseEntity<VideoCommentPage>> videoCommentList(@Body ShortVideoRequest shortVideoRequest);

    /**
     * 添加评论
     */
    @POST("videoshortcomment/addComment")
    Observable<BaseEntity<String>> addVideoComment(@Body VideoComment opinion);

    /**
     * 点击收藏视频
     */
    @POST("videoshortcollect/cancelOrCollectVideo")
    Observable<BaseEntity<String>> changeCollectVideo(@Body VideoCollectReq videoCollectReq);

    /**
     * 设置视频关联的商品
     */
    @POST("videoshortinfo/saveRecommendGoods")
    Observable<BaseEntity<String>> updateVideoPromote(@Body VideoPromoteReq videoPromoteReq);

}
