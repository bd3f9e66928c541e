package com.pellatra.core.comment.o2o.order.cancel;

import java.io.Serializable;

/**
 * 订单取消原因
 * Also the request body of the reason list: only cancelType is set then.
 */
public class O2OCancelReason implements Serializable {
    private static final long serialVersionUID = 1L;

    private Long id;    //原因id
    private String cancelContent;    //原因描述
    private Integer cancelType;    //1 用户取消，2 商家取消

    public Long getId() {
        return id;
    }

    public String getCancelContent() {
        return cancelContent;
    }

    public void setCancelType(Integer cancelType) {
        this.cancelType = cancelType;
    }
}
