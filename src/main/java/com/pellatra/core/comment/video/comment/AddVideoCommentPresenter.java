/*
 * Posts a VideoComment to ShortVideoApi.addVideoComment at videoshortcomment/addComment. It
 * overrides none of the result callbacks, so SimpleOkPresenter decides how the answer reaches the
 * IOkBaseView; VideoCommentBottomSheet is the caller that supplies that view.
 */
package com.pellatra.core.comment.video.comment;

import com.android.http.BaseEntity;
import com.android.rx.retrofit.mvp.IOkBaseView;
import com.pellatra.core.comment.api.ShortVideoApi;
import com.pellatra.core.comment.retrofit.expand.SimpleOkPresenter;

import io.reactivex.Observable;

public class AddVideoCommentPresenter extends SimpleOkPresenter<ShortVideoApi, VideoComment> {
    public AddVideoCommentPresenter(IOkBaseView iOkBaseView) {
        super(iOkBaseView);
    }

    @Override
    protected Class<ShortVideoApi> apiService() {
        return ShortVideoApi.class;
    }

    @Override
    protected Observable<BaseEntity<String>> requestApi(ShortVideoApi apiService, VideoComment requestM) {
        return apiService.addVideoComment(requestM);
    }

    @Override
    protected String apiUrl() {
        return "videoshortcomment/addComment";
    }
}
