/*
 * Pairs one page of directly promoted users with the total number of promoted users; the total
 * counts every such user, not just this page's list, and both parts have only getters.
 */
package com.pellatra.core.comment.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 直推用户：一页推广用户和推广总人数
 */
public class PromoteUserInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    private List<PromoteUser> promoteUsers;    //推广用户
    /**
     * Primitive int, so a missing count reads as 0 rather than null.
     */
    private int totalPromoteCount;             //推广总人数

    public List<PromoteUser> getPromoteUsers() {
        return promoteUsers;
    }

    public int getTotalPromoteCount() {
        return totalPromoteCount;
    }

    /**
     * 推广用户
     */
    public static class PromoteUser implements Serializable {
        private static final long serialVersionUID = 1L;

        private String realName;     //真实姓名
        private String levelName;    //等级名称
        private String regTime;      //注册时间
        /**
         * The phone number serves as the user name; like every PromoteUser field it is read-only.
         */
        private String userName;     //用户名（手机号）

        public String getRealName() {
            return realName;
        }

        public String getLevelName() {
            return levelName;
        }

        public String getRegTime() {
            return regTime;
        }

        public String getUserName() {
            return userName;
        }
    }
}
