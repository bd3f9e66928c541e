/*
 * Requests one page of direct users through UserApi.directUser and passes the outcome to an
 * ITeamView, tagged with the team type given at construction. On success the view gets the
 * PromoteUserInfo unchanged; on failure it gets the message.
 */
package com.pellatra.core.comment.team;

import com.android.http.BaseEntity;
import com.android.rx.retrofit.mvp.RetrofitBaseP;
import com.pellatra.core.comment.api.UserApi;
import com.pellatra.core.comment.bean.PromoteUserInfo;
import com.pellatra.core.comment.page.request.TeamPageRequest;

import io.reactivex.Observable;

public class TeamPresenter extends RetrofitBaseP<UserApi, TeamPageRequest, PromoteUserInfo> {

    private ITeamView iTeamView;
    /**
     * Not sent by this class; it is only echoed back in both callbacks so the view knows which
     * list the result belongs to.
     */
    private int teamType;

    public TeamPresenter(int teamType, ITeamView iTeamView) {
        super(iTeamView);
        this.teamType = teamType;
        this.iTeamView = iTeamView;
    }

    @Override
    protected Class<UserApi> apiService() {
        return UserApi.class;
    }

    @Override
    protected Observable<BaseEntity<PromoteUserInfo>> requestApi(UserApi userApi, TeamPageRequest request) {
        return userApi.directUser(request);
    }

    @Override
    public void onCodeSuccess(String code, PromoteUserInfo map, String message) {
        iTeamView.onTeamView(teamType, map);
    }

    @Override
    public void onCodeFailure(String message) {
        iTeamView.onTeamViewFail(teamType, message);
    }

    @Override
    protected String apiUrl() {
        return "user/listDirectUser";
    }
}
