/*
 * Request body for the bind calls: the id to bind plus an SMS code.
 */
package com.pellatra.core.comment.bind;

public class BindReq {
    public String alipayId;
    public String smsCode;
}
