/*
 * A mutable request holder with public fields and no accessors; each field starts as null.
 */
package com.pellatra.core.comment.bean;

public class SimpleReq {
    public Long storeId;
    public String time;
    public String name;
}
