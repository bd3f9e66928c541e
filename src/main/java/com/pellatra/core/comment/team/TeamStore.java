/*
 * Serializable row for one store in the seller team list, shown by TeamStoreAdapter.
 */
package com.pellatra.core.comment.team;

import java.io.Serializable;

public class TeamStore implements Serializable {

    public String addTime;
    public String imgLogo;
    public String userName;
    public String storeName;
    public String levelName;
    public int totalFans;
    public Long   storeId;
}
