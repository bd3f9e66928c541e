/*
 * Integer constants for user levels, running from NO_START at 0 to AGENT at 4, with MAX_START set
 * to 6.
 */
package com.pellatra.core.comment.comment;

public class UserLevel {

    /**
     * 0: 等待审核中..
     * 1:  普通用户
     * 2:  购物合伙人
     * 3:  执勤合伙人
     * 4:  城市合伙人
     * 5:  项目合伙人
     */

    public static final int NO_START = 0;
    public static final int MEMBER = 1;
    public static final int SELLER = 2;
    public static final int SERVICE = 3;
    public static final int AGENT = 4;
    public static final int MAX_START = 6;

}
