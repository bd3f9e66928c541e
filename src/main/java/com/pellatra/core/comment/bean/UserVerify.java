/*
 * Real-name verification record: the form sets the name, ID number and both ID card photos, and
 * the server's answer adds the approval status, which has only a getter.
 */
package com.pellatra.core.comment.bean;

import java.io.Serializable;

/**
 * 实名认证
 */
public class UserVerify implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Primitive int, so a status missing from the answer reads as 0; the meaning of each number is
     * not defined here.
     */
    private int approveStatus;    //认证状态
    private String realName;    //真实姓名
    private String number;    //身份证号
    private String frontPhoto;    //身份证正面
    private String backPhoto;    //身份证反面

    public int getApproveStatus() {
        return approveStatus;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getFrontPhoto() {
        return frontPhoto;
    }

    public void setFrontPhoto(String frontPhoto) {
        this.frontPhoto = frontPhoto;
    }

    public String getBackPhoto() {
        return backPhoto;
    }

    public void setBackPhoto(String backPhoto) {
        this.backPhoto = backPhoto;
    }
}
