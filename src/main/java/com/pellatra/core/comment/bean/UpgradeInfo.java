/*
 * Has no fields, so a parsed instance carries no data beyond its type.
 */
package com.pellatra.core.comment.bean;

import java.io.Serializable;

/**
 * 用户等级升级信息
 */
public class UpgradeInfo implements Serializable {
    private static final long serialVersionUID = 1L;
}
