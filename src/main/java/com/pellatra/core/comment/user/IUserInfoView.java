/*
 * Callbacks for a user-info request: the loaded User, or an error message.
 */
package com.pellatra.core.comment.user;

import com.android.rx.retrofit.mvp.RetrofitBaseV;
import com.pellatra.core.comment.bean.User;

public interface IUserInfoView extends RetrofitBaseV {

    void onUserInfo(User bean);

    void onUserInfoErr(String message);
}
