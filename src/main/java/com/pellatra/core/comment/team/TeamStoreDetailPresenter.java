/*
 * Fetches one store's detail figures for a SimpleReq through StoreApi.teamStoreDetail and hands
 * the data to the view. The inherited request method runs the call built by requestApi; this
 * subclass supplies the API type, path, call and success handling.
 */
package com.pellatra.core.comment.team;

import com.android.http.BaseEntity;
import com.android.rx.retrofit.mvp.RetrofitBaseP;
import com.android.rx.retrofit.mvp.RetrofitBaseV;
import com.pellatra.core.comment.api.StoreApi;
import com.pellatra.core.comment.bean.SimpleReq;
import com.pellatra.core.comment.bean.TeamStoreDetail;

import io.reactivex.Observable;

public class TeamStoreDetailPresenter extends RetrofitBaseP<StoreApi, SimpleReq, TeamStoreDetail> {

    public interface ITeamStoreDetailView extends RetrofitBaseV {
        void onTeamStoreDetail(TeamStoreDetail teamStoreDetail);
    }

    /**
     * Typed as ITeamStoreDetailView so that success can call onTeamStoreDetail.
     */
    private ITeamStoreDetailView iTeamStoreDetailView;

    public TeamStoreDetailPresenter(ITeamStoreDetailView view) {
        super(view);
        this.iTeamStoreDetailView = view;
    }

    @Override
    protected Class<StoreApi> apiService() {
        return StoreApi.class;
    }

    @Override
    protected String apiUrl() {
        return "sellerstoreotherapply/storeDetail";
    }

    @Override
    protected Observable<BaseEntity<TeamStoreDetail>> requestApi(StoreApi service, SimpleReq request) {
        return service.teamStoreDetail(request);
    }

    @Override
    public void onCodeSuccess(String code, TeamStoreDetail data, String msg) {
        iTeamStoreDetailView.onTeamStoreDetail(data);
    }
}
