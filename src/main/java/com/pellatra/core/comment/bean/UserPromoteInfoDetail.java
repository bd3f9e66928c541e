/*
 * Has no fields, so it holds no promoted-user data of its own.
 */
package com.pellatra.core.comment.bean;

import java.io.Serializable;

/**
 * 一条推广用户记录（UserPromoteInfo 的列表项）
 */
public class UserPromoteInfoDetail implements Serializable {
    private static final long serialVersionUID = 1L;
}
