/*
 * Loads a page of promoted stores for a TeamPageRequest through StoreApi.myPromoteStore. It
 * reports either the page or a failure message to an ITeamStoreView, with the inherited request
 * method running the call built by requestApi.
 */
package com.pellatra.core.comment.team;

import com.android.http.BaseEntity;
import com.android.rx.retrofit.mvp.RetrofitBaseP;
import com.android.rx.retrofit.mvp.RetrofitBaseV;
import com.pellatra.core.comment.api.StoreApi;
import com.pellatra.core.comment.page.TeamStorePage;
import com.pellatra.core.comment.page.request.TeamPageRequest;

import io.reactivex.Observable;

public class TeamStorePresenter extends RetrofitBaseP<StoreApi, TeamPageRequest, TeamStorePage> {

    public interface ITeamStoreView extends RetrofitBaseV{
        void onStoreList(TeamStorePage teamStorePage);
        void onStoreListFail(String msg);
    }

    private ITeamStoreView iTeamStoreView;

    public TeamStorePresenter(ITeamStoreView view) {
        super(view);
        this.iTeamStoreView = view;
    }

    @Override
    protected Class<StoreApi> apiService() {
        return StoreApi.class;
    }

    @Override
    protected String apiUrl() {
        return "sellerstoreotherapply/proMchList";
    }

    @Override
    protected Observable<BaseEntity<TeamStorePage>> requestApi(StoreApi service, TeamPageRequest request) {
        return service.myPromoteStore(request);
    }

    @Override
    public void onCodeSuccess(String code, TeamStorePage data, String msg) {
        iTeamStoreView.onStoreList(data);
    }

    @Override
    public void onCodeFailure(String msg) {
        iTeamStoreView.onStoreListFail(msg);
    }
}
