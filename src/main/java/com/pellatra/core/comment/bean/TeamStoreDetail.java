/*
 * A plain holder for two public int counters, each starting at 0.
 */
package com.pellatra.core.comment.bean;

public class TeamStoreDetail {
    public int newTansCount;
    public int newFansCount;
}
