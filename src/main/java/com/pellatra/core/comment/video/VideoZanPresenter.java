/*
 * Sends the given Long to "videoshortinfo/clickGoods" through zanVideo and reports success or
 * failure with IOkBaseView.onResult.
 */
package com.pellatra.core.comment.video;

import com.android.http.BaseEntity;
import com.android.rx.retrofit.mvp.IOkBaseView;
import com.android.rx.retrofit.mvp.RetrofitBaseP;
import com.pellatra.core.comment.api.ShortVideoApi;

import io.reactivex.Observable;

public class VideoZanPresenter extends RetrofitBaseP<ShortVideoApi, Long, String> {
    private IOkBaseView iOkBaseView;

    public VideoZanPresenter(IOkBaseView iOkBaseView) {
        super(iOkBaseView);
        this.iOkBaseView = iOkBaseView;
    }

    @Override
    protected Class<ShortVideoApi> apiService() {
        return ShortVideoApi.class;
    }

    @Override
    protected Observable<BaseEntity<String>> requestApi(ShortVideoApi api, Long pageRequest) {
        // The Long parameter is passed straight to zanVideo.
        return api.zanVideo(pageRequest);
    }

    @Override
    public void onCodeSuccess(String activity, String data, String msg) {
        // The response data is discarded; only the message and a success flag reach the view, with
        // null as the first argument in both outcomes.
        iOkBaseView.onResult(null, msg, true);
    }

    @Override
    public void onCodeFailure(String msg) {
        iOkBaseView.onResult(null, msg, false);
    }

    @Override
    protected String apiUrl() {
        return "videoshortinfo/clickGoods";
    }
}
