package com.pellatra.core.comment.bean;

import java.io.Serializable;

/**
 * 用户
 * The same class is the login, register and profile-update body and the profile answer; the
 * enable flag keeps the server's spelling (isEnbale).
 */
public class User implements Serializable {
    private static final long serialVersionUID = 1L;

    private Long id;    //用户id
    private String userName;    //用户名（手机号）
    private String password;    //密码
    private String smsCode;    //短信验证码
    private String nickName;    //昵称
    private String headPhoto;    //头像
    private String sex;    //性别
    private boolean isEnbale;    //是否可用
    private int userType;    //用户类型，2 为商家
    private int level;    //用户等级
    private String levelName;    //等级名称
    private String alipayId;    //绑定的支付宝
    private String wxId;    //绑定的微信
    private Long promoterUserId;    //推荐人id

    public Long getId() {
        return id;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setSmsCode(String smsCode) {
        this.smsCode = smsCode;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getHeadPhoto() {
        return headPhoto;
    }

    public void setHeadPhoto(String headPhoto) {
        this.headPhoto = headPhoto;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public boolean getIsEnbale() {
        return isEnbale;
    }

    public int getUserType() {
        return userType;
    }

    public int getLevel() {
        return level;
    }

    public String getLevelName() {
        return levelName;
    }

    public String getAlipayId() {
        return alipayId;
    }

    public String getWxId() {
        return wxId;
    }

    public void setPromoterUserId(Long promoterUserId) {
        this.promoterUserId = promoterUserId;
    }
}
