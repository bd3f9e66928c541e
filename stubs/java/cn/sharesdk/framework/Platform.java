// Stand-in for ShareSDK (cn.sharesdk.framework): a sharing/login platform.
package cn.sharesdk.framework;

public abstract class Platform {

    /** Action code of a user-info request, as passed to PlatformActionListener. */
    public static final int ACTION_USER_INFOR = 8;

    public abstract String getName();
}
