/*
 * Fetches the carousel advert list from the "appadvertmanagement/carouselPic" endpoint through
 * RetrofitBaseP. An AppAdvertManagement object is the request body and a list of them is the
 * result. The base class builds the call from apiService and requestApi, and both success and
 * failure codes reach the view through onAd.
 */
package com.pellatra.core.comment.ad;

import com.android.http.BaseEntity;
import com.android.rx.retrofit.mvp.RetrofitBaseP;
import com.android.rx.retrofit.mvp.RetrofitBaseV;
import com.pellatra.core.comment.api.AdApi;
import com.pellatra.core.comment.bean.AppAdvertManagement;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public class ADPresenter extends RetrofitBaseP<AdApi, AppAdvertManagement, List<AppAdvertManagement>> {

    /**
     * Keeping a typed IADView reference lets onAd be called without a cast.
     */
    private IADView iAdView;

    public ADPresenter(IADView view) {
        super(view);
        this.iAdView = view;
    }

    @Override
    protected Class<AdApi> apiService() {
        return AdApi.class;
    }

    @Override
    protected Observable<BaseEntity<List<AppAdvertManagement>>> requestApi(AdApi service, AppAdvertManagement requestBean) {
        return service.getAds(requestBean);
    }

    @Override
    public void onCodeSuccess(String code, List<AppAdvertManagement> result, String msg) {
        iAdView.onAd(result);
    }

    @Override
    public void onCodeFailure(String code) {
        // A failure code yields an empty list, so the view can treat it like a result with no ads.
        iAdView.onAd(new ArrayList<AppAdvertManagement>());
    }

    @Override
    protected String apiUrl() {
        return "appadvertmanagement/carouselPic";
    }

    public interface IADView extends RetrofitBaseV {
        void onAd(List<AppAdvertManagement> list);
    }
}
