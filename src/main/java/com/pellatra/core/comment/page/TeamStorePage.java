/*
 * Holds one page of TeamStore entries as a settable list, adding it to what BasePage already
 * carries.
 */
package com.pellatra.core.comment.page;

import com.pellatra.core.comment.team.TeamStore;

import java.util.List;

public class TeamStorePage extends BasePage {
    private List<TeamStore> list;

    public List<TeamStore> getList() {
        return list;
    }

    public void setList(List<TeamStore> list) {
        this.list = list;
    }
}
