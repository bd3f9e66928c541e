package com.pellatra.core.comment.page.request;

import com.pellatra.core.comment.page.PageRequest;

/**
 * Filters for the short video list and for a video's comment list; every field is nullable and an
 * unset one is left out of the request.
 */
public class ShortVideoRequest extends PageRequest {
    private Long storeClassId;
    private String title;
    /**
     * Boxed, so an unset type stays null; the collection list sends 1.
     */
    private Integer type;
    private String latitude;
    private String longitude;
    /**
     * Set only for the comment list of one video.
     */
    private Long videoId;

    public Long getStoreClassId() {
        return storeClassId;
    }

    public void setStoreClassId(Long storeClassId) {
        this.storeClassId = storeClassId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public Long getVideoId() {
        return videoId;
    }

    public void setVideoId(Long videoId) {
        this.videoId = videoId;
    }
}
