/*
 * Serializable bean for one app advert: its name, image URL, H5 link, advert and device type,
 * display order and a link type with its parameter. Most getters return the stored value, but
 * getLinkType and getParam replace null with defaults, so callers of those two never see null.
 */
package com.pellatra.core.comment.bean;

import java.io.Serializable;

public class AppAdvertManagement implements Serializable {
    /**
     * A fixed serialVersionUID keeps serialized instances readable across builds as long as the
     * fields stay compatible.
     */
    private static final long serialVersionUID = 1L;

    private Long id;
    private String name;
    private String photoUrl;
    private String h5LinkUrl;
    private Long adminUserId;
    private Integer advertType;
    private Integer deviceType;
    private Integer sequence;

    /**
     * Read through getLinkType, which turns null into 0.
     */
    private Long linkType;
    /**
     * Read through getParam, which turns null into -1.
     */
    private Long param;

    private String remark;


    public void setId(Long id) {
        this.id = id;
    }

    public Long getId() {
        return id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public void setH5LinkUrl(String h5LinkUrl) {
        this.h5LinkUrl = h5LinkUrl;
    }

    public String getH5LinkUrl() {
        return h5LinkUrl;
    }

    public void setAdminUserId(Long adminUserId) {
        this.adminUserId = adminUserId;
    }
    public Long getAdminUserId() {
        return adminUserId;
    }

    public void setAdvertType(Integer advertType) {
        this.advertType = advertType;
    }
    public Integer getAdvertType() {
        return advertType;
    }

    public void setDeviceType(Integer deviceType) {
        this.deviceType = deviceType;
    }
    public Integer getDeviceType() {
        return deviceType;
    }

    public void setSequence(Integer sequence) {
        this.sequence = sequence;
    }
    public Integer getSequence() {
        return sequence;
    }

    public void setLinkType(Long linkType) {
        this.linkType = linkType;
    }

    public Long getLinkType() {
        // The int 0 and the unboxed Long meet as long, so the result is boxed back as a Long: null
        // gives 0L, and 3L stays 3L.
        return linkType == null ? 0 : linkType;
    }

    public void setParam(Long param) {
        this.param = param;
    }

    public Long getParam() {
        // A missing param reads as -1L rather than null, so -1 is what callers see when no
        // parameter was set.
        return param == null ? -1 : param;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
