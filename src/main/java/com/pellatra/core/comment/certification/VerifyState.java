/*
 * Maps the integer verification states to display labels, with verifyDescription checking its
 * argument against the four constants in turn.
 */
package com.pellatra.core.comment.certification;

public class VerifyState {

    /*
        -1、未认证
        10、认证申请中
        20、同意
        0、拒绝
     */
    public final static int NO_VERIFY = -1;
    public final static int APPLY_VERIFY = 10;
    public final static int AGREE_VERIFY = 20;
    public final static int REFUSE_VERIFY = 0;


    public static String verifyDescription(int verifyState){
        // Any value other than the four constants matches no branch and returns this empty string.
        String verifyDescription = "";

        if (AGREE_VERIFY == verifyState) {
            verifyDescription = "已认证";
        } else if (NO_VERIFY == verifyState) {
            verifyDescription = "未认证";
        } else if (APPLY_VERIFY == verifyState) {
            verifyDescription = "认证中";
        } else if (REFUSE_VERIFY == verifyState){
            verifyDescription = "认证失败";
        }

        return verifyDescription;
    }

}
