/*
 * Plain holder of three public string fields, with no behaviour.
 */
package com.pellatra.core.comment.user;

public class RebindReq {
    public String newUsername;
    public String oldSmsCode;
    public String newSmsCode;
}
