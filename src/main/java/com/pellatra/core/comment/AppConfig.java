/*
 * Holds app-wide settings in static fields that init fills and the getters read back. Before init
 * runs, the strings are null, versionType is 0 and imageBar is false. logout forwards to the
 * registered ILogout, and LogoutImp is substituted when init receives null.
 */
package com.pellatra.core.comment;

import android.content.Context;

import com.pellatra.core.comment.base.ILogout;
import com.pellatra.core.comment.base.LogoutImp;

public class AppConfig {
    /**
     * The two named version types that init may store in versionType.
     */
    public static final int VERSION_TYPE_STORE = 1;
    public static final int VERSION_TYPE_USER = 2;
    private static String loginPath;
    private static String homePath;
    private static String picHost;
    private static int versionType;
    private static boolean imageBar;
    private static ILogout logout;

    public static void init(String loginPath, String homePath, ILogout logout, String picHost, int versionType, boolean imageBar) {
        AppConfig.loginPath = loginPath;
        AppConfig.homePath = homePath;
        AppConfig.picHost = picHost;
        AppConfig.versionType = versionType;
        AppConfig.imageBar = imageBar;
        // A null handler is replaced by LogoutImp, so once init has run, logout always has a
        // handler.
        AppConfig.logout = logout == null ? new LogoutImp() : logout;

    }

    public static String getLoginPath() {
        return loginPath;
    }

    public static String getHomePath() {
        return homePath;
    }

    public static String getPicHost() {
        return picHost;
    }

    public static int getVersionType() {
        return versionType;
    }

    public static boolean isImageBar() {
        return imageBar;
    }

    public static void logout(Context context) {
        // The guard covers calls made before init; those do nothing.
        if (logout != null) {
            logout.logout(context);
        }
    }

}
