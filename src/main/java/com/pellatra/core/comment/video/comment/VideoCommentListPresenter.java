/*
 * Fetches one page of comments for a video through ShortVideoApi.videoCommentList at
 * videoshortcomment/commentList and hands the outcome to an IVideoCommentView. On success the page
 * object goes to onVideoCommentList; on a failed code the message goes to onVideoCommentFail.
 */
package com.pellatra.core.comment.video.comment;

import com.android.http.BaseEntity;
import com.android.rx.retrofit.mvp.RetrofitBaseP;
import com.android.rx.retrofit.mvp.RetrofitBaseV;
import com.pellatra.core.comment.api.ShortVideoApi;
import com.pellatra.core.comment.page.VideoCommentPage;
import com.pellatra.core.comment.page.request.ShortVideoRequest;

import io.reactivex.Observable;

public class VideoCommentListPresenter extends RetrofitBaseP<ShortVideoApi, ShortVideoRequest, VideoCommentPage> {
    private IVideoCommentView iVideoCommentView;

    public VideoCommentListPresenter(IVideoCommentView iVideoCommentView) {
        super(iVideoCommentView);
        this.iVideoCommentView = iVideoCommentView;
    }

    @Override
    protected Class<ShortVideoApi> apiService() {
        return ShortVideoApi.class;
    }

    @Override
    protected Observable<BaseEntity<VideoCommentPage>> requestApi(ShortVideoApi retrofitService, ShortVideoRequest shortVideoRequest) {
        return retrofitService.videoCommentList(shortVideoRequest);
    }

    @Override
    public void onCodeSuccess(String alertMsg, VideoCommentPage type, String s) {
        // Only the page object is passed on; alertMsg and s are dropped.
        iVideoCommentView.onVideoCommentList(type);
    }

    @Override
    public void onCodeFailure(String fail) {
        iVideoCommentView.onVideoCommentFail(fail);
    }

    @Override
    protected String apiUrl() {
        return "videoshortcomment/commentList";
    }

    /**
     * Views implement this to receive the result; VideoCommentBottomSheet is one of them.
     */
    public interface IVideoCommentView extends RetrofitBaseV {

        void onVideoCommentList(VideoCommentPage page);

        void onVideoCommentFail(String msg);
    }
}
