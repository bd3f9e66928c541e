/*
 * Receives one team type's promote-user page, or a failure message, from a presenter.
 */
package com.pellatra.core.comment.team;

import com.android.rx.retrofit.mvp.RetrofitBaseV;
import com.pellatra.core.comment.bean.PromoteUserInfo;

public interface ITeamView extends RetrofitBaseV {

    void onTeamView(int teamType, PromoteUserInfo promoteInfo);

    void onTeamViewFail(int teamType, String message);
}
