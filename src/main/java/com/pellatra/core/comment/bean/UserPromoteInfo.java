/*
 * Groups promoted users into three lists plus a total count, in a Serializable bean. The lists
 * start out empty instead of null. The total is stored on its own and is not computed from the
 * lists.
 */
package com.pellatra.core.comment.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class UserPromoteInfo implements Serializable {
    /**
     * Each list starts as an empty ArrayList, so callers can iterate without a null check until a
     * setter is passed null. Setters keep the list they are given, so later changes to that list
     * show up here. Serialization succeeds only if the list elements are Serializable.
     */
    private List<UserPromoteInfoDetail> oneLevelList = new ArrayList<>();
    private List<UserPromoteInfoDetail> twoLevelList = new ArrayList<>();
    private List<UserPromoteInfoDetail> otherLevelList = new ArrayList<>();

    public List<UserPromoteInfoDetail> getOneLevelList() {
        return oneLevelList;
    }

    public void setOneLevelList(List<UserPromoteInfoDetail> oneLevelList) {
        this.oneLevelList = oneLevelList;
    }

    public List<UserPromoteInfoDetail> getTwoLevelList() {
        return twoLevelList;
    }

    public void setTwoLevelList(List<UserPromoteInfoDetail> twoLevelList) {
        this.twoLevelList = twoLevelList;
    }

    public List<UserPromoteInfoDetail> getOtherLevelList() {
        return otherLevelList;
    }

    public void setOtherLevelList(List<UserPromoteInfoDetail> otherLevelList) {
        this.otherLevelList = otherLevelList;
    }

    /**
     * Nothing here keeps this count equal to the sum of the list sizes, and getPromoteTotalUser
     * returns null if the count was never set.
     */
    private Integer promoteTotalUser;

    public Integer getPromoteTotalUser() {
        return promoteTotalUser;
    }

    public void setPromoteTotalUser(Integer promoteTotalUser) {
        this.promoteTotalUser = promoteTotalUser;
    }
}
