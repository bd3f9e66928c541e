/*
 * Loads a page of short videos from "videoshortinfo/list" using a ShortVideoRequest and passes
 * only the page's list to an IShortVideoListView. Server-reported errors and transport errors both
 * end in onShortVideoListFail: the first with the server message, the second with null.
 */
package com.pellatra.core.comment.video;

import com.android.http.BaseEntity;
import com.android.rx.retrofit.mvp.RetrofitBaseP;
import com.android.rx.retrofit.mvp.RetrofitBaseV;
import com.pellatra.core.comment.api.ShortVideoApi;
import com.pellatra.core.comment.page.ShortVideoPage;
import com.pellatra.core.comment.page.request.ShortVideoRequest;

import io.reactivex.Observable;

import java.util.List;

public class ShortVideoListPresenter extends RetrofitBaseP<ShortVideoApi, ShortVideoRequest, ShortVideoPage> {

    private IShortVideoListView iShortVideoListView;

    public ShortVideoListPresenter(IShortVideoListView iShortVideoListView) {
        super(iShortVideoListView);
        this.iShortVideoListView = iShortVideoListView;
    }

    @Override
    protected Class<ShortVideoApi> apiService() {
        return ShortVideoApi.class;
    }

    @Override
    protected Observable<BaseEntity<ShortVideoPage>> requestApi(ShortVideoApi api, ShortVideoRequest pageRequest) {
        return api.videoList(pageRequest);
    }

    @Override
    public void onCodeSuccess(String activity, ShortVideoPage data, String msg) {
        // Only the list is forwarded; the other fields of the page are dropped here.
        iShortVideoListView.onShortVideoList(data.getList());
    }

    @Override
    public void onCodeFailure(String msg) {
        iShortVideoListView.onShortVideoListFail(msg);
    }

    @Override
    public void onFailure(Throwable e, boolean isException) {
        // super runs first so the base failure handling still happens. The null message lets the
        // view tell network or exception failures apart from failures the server reported.
        super.onFailure(e, isException);
        iShortVideoListView.onShortVideoListFail(null);
    }

    @Override
    protected String apiUrl() {
        return "videoshortinfo/list";
    }

    public interface IShortVideoListView extends RetrofitBaseV {
        /**
         * Receives the list taken from a successful page.
         */
        void onShortVideoList(List<ShortVideoInfo> shortVideoList);

        void onShortVideoListFail(String msg);
    }
}
