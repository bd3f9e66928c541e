/*
 * Stores a user's wallet balances as Serializable BigDecimal fields, along with the user id. Each
 * balance getter returns a zero with two decimal places when its field is null, while getUserId
 * returns null when the id is unset.
 */
package com.pellatra.core.comment.bean;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 用户钱包
 */
public class UserWallet implements Serializable {
    /**
     * A fixed serialVersionUID keeps serialized wallets readable across builds. Changing it makes
     * earlier serialized instances fail to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;
    private Long userId;    //用户id

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public Long getUserId() {
        return userId;
    }

    private BigDecimal currentEnableIntegral;    //当前可用积分
    private BigDecimal currentLockIntegral;        //当前冻结积分
    private BigDecimal currentAgentFee;            //当前代理金额
    private BigDecimal currentGoodsFee;            //当前货款金额
    private BigDecimal currentConsumeVolume;    //当前消费配额金额

    public BigDecimal getCurrentEnableIntegral() {
        // new BigDecimal("0.00") has scale 2, so it prints as 0.00, but equals(BigDecimal.ZERO) is
        // false; test for zero with compareTo or signum. A new instance is created on each call
        // while the field is null.
        return currentEnableIntegral == null ? new BigDecimal("0.00") : currentEnableIntegral;
    }

    public void setCurrentEnableIntegral(BigDecimal currentEnableIntegral) {
        this.currentEnableIntegral = currentEnableIntegral;
    }

    public BigDecimal getCurrentLockIntegral() {
        return currentLockIntegral == null ? new BigDecimal("0.00") : currentLockIntegral;
    }

    public void setCurrentLockIntegral(BigDecimal currentLockIntegral) {
        this.currentLockIntegral = currentLockIntegral;
    }

    public void setCurrentAgentFee(BigDecimal currentAgentFee) {
        this.currentAgentFee = currentAgentFee;
    }

    public BigDecimal getCurrentAgentFee() {
        return currentAgentFee == null ? new BigDecimal("0.00") : currentAgentFee;
    }

    public void setCurrentGoodsFee(BigDecimal currentGoodsFee) {
        this.currentGoodsFee = currentGoodsFee;
    }

    public BigDecimal getCurrentGoodsFee() {
        return currentGoodsFee == null ? new BigDecimal("0.00") : currentGoodsFee;
    }

    public BigDecimal getCurrentConsumeVolume() {
        return currentConsumeVolume == null ? new BigDecimal("0.00") : currentConsumeVolume;
    }

    public void setCurrentConsumeVolume(BigDecimal currentConsumeVolume) {
        this.currentConsumeVolume = currentConsumeVolume;
    }

    private BigDecimal shareFee;                //分享赚

    public BigDecimal getShareFee() {
        return shareFee == null ? new BigDecimal("0.00") : shareFee;
    }

    public void setShareFee(BigDecimal shareFee) {
        this.shareFee = shareFee;
    }
}
