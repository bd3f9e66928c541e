/*
 * Fetches app version information from the "system/version" endpoint and reports it to an
 * INewPatchView. It overrides the RetrofitBaseP hooks that pick the API interface, build the
 * request and handle a success or failure code.
 */
package com.pellatra.core.comment.version;

import com.android.http.BaseEntity;
import com.android.rx.retrofit.mvp.RetrofitBaseP;
import com.pellatra.core.comment.api.CommonApi;
import com.pellatra.core.comment.bean.AppPatch;

import io.reactivex.Observable;

public class AppPatchPresenter extends RetrofitBaseP<CommonApi, String, AppPatch> {
    /**
     * Kept as the concrete view type so the callbacks can reach onAppPatch and onAppErr.
     */
    private INewPatchView iNewPatchView;

    public AppPatchPresenter(INewPatchView iNewPatchView) {
        super(iNewPatchView);
        this.iNewPatchView = iNewPatchView;
    }

    @Override
    protected Class<CommonApi> apiService() {
        return CommonApi.class;
    }

    @Override
    protected Observable<BaseEntity<AppPatch>> requestApi(CommonApi api, String pageRequest) {
        // The String parameter is passed to checkAppVersion unchanged.
        return api.checkAppVersion(pageRequest);
    }

    @Override
    public void onCodeSuccess(String activity, AppPatch appPatch, String msg) {
        // The activity and msg arguments are ignored; only the version record reaches the view.
        iNewPatchView.onAppPatch(appPatch);
    }

    @Override
    public void onCodeFailure(String msg) {
        iNewPatchView.onAppErr(msg);
    }

    @Override
    protected String apiUrl() {
        return "system/version";
    }
}
