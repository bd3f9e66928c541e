/*
 * Ends the session by clearing the cached user and the HTTP token, broadcasting a login-state
 * change, and signing the profile off Umeng analytics.
 */
package com.pellatra.core.comment.base;

import android.content.Context;

import com.android.http.utils.HttpTokenUtils;
import com.pellatra.core.comment.broad.BroadCastManage;
import com.pellatra.core.comment.user.UserCache;
import com.umeng.analytics.MobclickAgent;

public class LogoutImp implements ILogout {

    @Override
    public void logout(Context context) {
        // Cache and token are cleared before the broadcast, so any receiver that reads them on the
        // change already sees the logged-out state.
        UserCache.clearCache();
        HttpTokenUtils.clearToken();
        BroadCastManage broadCastManage = new BroadCastManage(context);
        broadCastManage.sendLoginChangeBroadcast();
        MobclickAgent.onProfileSignOff();
    }

}
