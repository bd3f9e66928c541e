/*
 * Sends a VideoCollectReq to ShortVideoApi.changeCollectVideo at
 * videoshortcollect/cancelOrCollectVideo and reports back to the view. Success and failure both
 * end in one onResult call tagged with this class's simple name, and the boolean tells them apart,
 * so a view serving several presenters can route each answer.
 */
package com.pellatra.core.comment.video.collection;

import com.android.http.BaseEntity;
import com.android.rx.retrofit.mvp.IOkBaseView;
import com.android.rx.retrofit.mvp.RetrofitBaseP;
import com.pellatra.core.comment.api.ShortVideoApi;

import io.reactivex.Observable;

public class ChangeVideoCollectPresenter extends RetrofitBaseP<ShortVideoApi, VideoCollectReq, String> {
    private IOkBaseView iOkBaseView;

    public ChangeVideoCollectPresenter(IOkBaseView iOkBaseView) {
        super(iOkBaseView);
        this.iOkBaseView = iOkBaseView;
    }

    @Override
    protected Class<ShortVideoApi> apiService() {
        return ShortVideoApi.class;
    }

    @Override
    protected Observable<BaseEntity<String>> requestApi(ShortVideoApi retrofitService, VideoCollectReq videoCollectReq) {
        return retrofitService.changeCollectVideo(videoCollectReq);
    }

    @Override
    public void onCodeSuccess(String alertMsg, String type, String s) {
        // Only the payload string s is passed on; alertMsg and type are dropped.
        iOkBaseView.onResult(getClass().getSimpleName(), s, true);
    }

    @Override
    public void onCodeFailure(String fail) {
        iOkBaseView.onResult(getClass().getSimpleName(), fail, false);
    }

    @Override
    protected String apiUrl() {
        return "videoshortcollect/cancelOrCollectVideo";
    }
}
