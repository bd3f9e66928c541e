/*
 * Static store for the signed-in user's profile and login flag, kept as key-value pairs through
 * SPUtils with the context from UIUtils.getContext(). saveUserCache copies a server User into it,
 * getters supply defaults for absent keys, notLogin checks the flag and opens the login screen,
 * and clearCache resets values on logout. Every call reads or writes storage directly, so no state
 * lives in memory.
 */
package com.pellatra.core.comment.user;

import android.content.Context;
import android.customize.module.base.arouter.ARouterUtils;
import android.text.TextUtils;

import com.android.common.utils.SPUtils;
import com.android.common.utils.UIUtils;
import com.pellatra.core.comment.AppConfig;
import com.pellatra.core.comment.bean.User;

public class UserCache {
    /**
     * Storage keys; changing one makes previously saved values unreachable under the new name.
     */
    private static final String USER_ID = "user_id";
    private static final String LOGIN_STATE = "login_state";
    private static final String USER_USERNAME = "user_username";
    private static final String USER_NICKNAME = "user_nickname";
    private static final String USER_AVATAR = "user_avatar_url";
    private static final String USER_LEVEL = "user_level";
    private static final String USER_TYPE = "user_type";
    private static final String LEVEL_NAME = "level_name";
    private static final String USER_SEX = "user_sex";
    private static final String USER_ENABLE = "user_enable";
    private static final String ALI_BIND = "ali_bind";
    private static final String WX_BIND = "wx_bind";
    private static final String CHANNEL_ID = "channelId";

    /**
     * A null user is ignored. Login state, username and channel are not touched here, so they must
     * be set separately.
     */
    public static void saveUserCache(User user) {
        if (user != null) {
            setUserId(user.getId());
            setNickname(user.getNickName());
            setHeadUrl(user.getHeadPhoto());
            setSex(user.getSex());
            setEnable(user.getIsEnbale());
            setUserType(user.getUserType());
            setTypeLevel(user.getLevel());
            setLevelName(user.getLevelName());
            // Binding flags follow from whether the account id is present: null or empty gives
            // false, and any non-empty id gives true.
            if(!TextUtils.isEmpty(user.getAlipayId())){
                setAliBind(true);
            }else {
                setAliBind(false);
            }
            if(!TextUtils.isEmpty(user.getWxId())){
                setWxBind(true);
            }else {
                setWxBind(false);
            }
        }
    }

    public static String getSex() {
        String sex = SPUtils.getString(UIUtils.getContext(), USER_SEX);
        // Missing or empty values read as the secret string, which is why clearCache can write an
        // empty string and the sex screen still preselects the secret button.
        if (TextUtils.isEmpty(sex)) {
            sex = "保密";
        }
        return sex;
    }

    public static void setSex(String sex) {
        SPUtils.setString(UIUtils.getContext(), USER_SEX, sex);
    }

    public static void setUserId(Long userId) {
        SPUtils.setLong(UIUtils.getContext(), USER_ID, userId);
    }

    /**
     * -1 marks no user; clearCache writes the same value, so a cleared store and a fresh one read
     * alike.
     */
    public static long getUserId() {
        return SPUtils.getLong(UIUtils.getContext(), USER_ID, -1L);
    }

    public static void setNickname(String nickname) {
        SPUtils.setString(UIUtils.getContext(), USER_NICKNAME, nickname);
    }

    public static String getNickname() {
        return SPUtils.getString(UIUtils.getContext(), USER_NICKNAME);
    }

    public static void setLoginState(boolean loginState) {
        SPUtils.setBoolean(UIUtils.getContext(), LOGIN_STATE, loginState);
    }

    public static boolean getLoginState() {
        return SPUtils.getBoolean(UIUtils.getContext(), LOGIN_STATE);
    }

    public static void setUsername(String username) {
        SPUtils.setString(UIUtils.getContext(), USER_USERNAME, username);
    }

    public static String getUsername() {
        return SPUtils.getString(UIUtils.getContext(), USER_USERNAME);
    }

    public static void setHeadUrl(String headUrl) {
        SPUtils.setString(UIUtils.getContext(), USER_AVATAR, headUrl);
    }

    public static String getHeadUrl() {
        return SPUtils.getString(UIUtils.getContext(), USER_AVATAR);
    }

    public static void setTypeLevel(int typeLevel) {
        SPUtils.setInt(UIUtils.getContext(), USER_LEVEL, typeLevel);
    }

    /**
     * Level and user type read as 0 when absent, the same value clearCache writes.
     */
    public static int getTypeLevel() {
        return SPUtils.getInt(UIUtils.getContext(), USER_LEVEL, 0);
    }

    public static void setUserType(int usetType) {
        SPUtils.setInt(UIUtils.getContext(), USER_TYPE, usetType);
    }

    public static int getUserType() {
        return SPUtils.getInt(UIUtils.getContext(), USER_TYPE, 0);
    }

    public static void setLevelName(String levelName) {
        SPUtils.setString(UIUtils.getContext(), LEVEL_NAME, levelName);
    }

    public static String getLevelName() {
        return SPUtils.getString(UIUtils.getContext(), LEVEL_NAME);
    }

    public static void setEnable(boolean enable) {
        SPUtils.setBoolean(UIUtils.getContext(), USER_ENABLE, enable);
    }

    /**
     * Defaults to true, matching what clearCache writes.
     */
    public static boolean getEnable() {
        return SPUtils.getBoolean(UIUtils.getContext(), USER_ENABLE, true);
    }

    public static void setAliBind(boolean aliBind) {
        SPUtils.setBoolean(UIUtils.getContext(), ALI_BIND, aliBind);
    }

    public static boolean getAliBind() {
        return SPUtils.getBoolean(UIUtils.getContext(), ALI_BIND, false);
    }

    public static void setWxBind(boolean wxBind) {
        SPUtils.setBoolean(UIUtils.getContext(), WX_BIND, wxBind);
    }

    public static boolean getWxBind() {
        return SPUtils.getBoolean(UIUtils.getContext(), WX_BIND, false);
    }

    public static void setChannel(String channelId) {
        SPUtils.setString(UIUtils.getContext(), CHANNEL_ID, channelId);
    }

    public static String getChannel() {
        return SPUtils.getString(UIUtils.getContext(), CHANNEL_ID);
    }

    /**
     * Returns true when the login flag is not set, after starting navigation to the configured
     * login path, so callers can return early.
     */
    public static boolean notLogin(Context context) {
        boolean notLoggedIn = !getLoginState();
        if (notLoggedIn) {
            ARouterUtils.navigation(AppConfig.getLoginPath());
        }
        return notLoggedIn;
    }


    /**
     * Each value is reset to its getter's default, for example the id to -1 and the binding flags
     * to false; the username is left as stored.
     */
    public static void clearCache() {
        setLoginState(false);
        setUserId(-1L);
        setNickname("");
        setHeadUrl("");
        setSex("");
        setLevelName("");
        setTypeLevel(0);
        setUserType(0);
        setEnable(true);
        setWxBind(false);
        setAliBind(false);
        setChannel("");
    }

}
