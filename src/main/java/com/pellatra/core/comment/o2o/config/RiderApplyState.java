package com.pellatra.core.comment.o2o.config;

/**
 * 骑手申请状态
 */
public class RiderApplyState {
    /**
     * 默认
     */
    public static final int DEFAULT=0;
    /**
     * 审核中
     */
    public static final int IN_REVIEW=1;
    /**
     * 开通
     */
    public static final int OPEN=2;
    /**
     * 拒绝
     */
    public static final int REFUSE=3;

    /**
     * 被封
     */
    public static final int ILLEGAL=4;
}
