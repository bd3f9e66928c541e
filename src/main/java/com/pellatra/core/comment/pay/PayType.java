/*
 * Maps payment-method codes to Chinese display labels. payTypeDes handles the word codes and gives
 * both WeChat variants one label. payTypeDes2 handles the numeric codes and passes any other value
 * through unchanged.
 */
package com.pellatra.core.comment.pay;

public class PayType {

    /**
     * 支付方式:支付宝
     */
    public static final String ALI_PAY = "alipay";
    /**
     * 支付方式:支付宝(新)
     */
    public static final String ALI_PAY_2 = "020";
    /**
     * 支付方式:微信
     */
    public static final String WX_PAY = "wxpay";
    /**
     * 支付方式:微信(新)
     */
    public static final String WX_PAY_2 = "010";
    /**
     * 支付方式:用户端微信支付
     */
    public static final String WX_PAY_USER = "userwxpay";
    /**
     * 支付方式:银联
     */
    public static final String UNION_PAY = "unionpay";
    /**
     * 支付方式:消费券支付
     */
    public static final String BALANCE_PAY = "xypay";

    /**
     * Returns an empty string for null or any unmatched code. For example WX_PAY_2 ("010") gives
     * "" here, because only payTypeDes2 recognises the numeric codes.
     */
    public static String payTypeDes(String payType) {
        String des = "";
        if (ALI_PAY.equals(payType)) {
            des = "支付宝";
        } else if (WX_PAY.equals(payType) || WX_PAY_USER.equals(payType)) {
            des = "微信支付";
        } else if (UNION_PAY.equals(payType)) {
            des = "银联支付";
        } else if (BALANCE_PAY.equals(payType)) {
            des = "消费券";
        }
        return des;
    }

    /**
     * Unmatched input, null included, is returned as is. So a word code such as ALI_PAY comes back
     * as "alipay" rather than as a label.
     */
    public static String payTypeDes2(String payType) {
        String type = payType;
        if (WX_PAY_2.equals(type)) {
            type = "微信支付";
        } else if (ALI_PAY_2.equals(payType)) {
            type = "支付宝";
        }
        return type;
    }
}
