/*
 * One selectable area, an id with its display name; both fields have only getters, so instances
 * come from parsed server data.
 */
package com.pellatra.core.comment.bean;

import java.io.Serializable;

/**
 * 区域
 */
public class Area implements Serializable {
    private static final long serialVersionUID = 1L;

    private Long id;    //区域id
    private String areaName;    //区域名称

    public Long getId() {
        return id;
    }

    public String getAreaName() {
        return areaName;
    }
}
