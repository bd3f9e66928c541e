/*
 * Holds one short video record with its listing data: cover, counts, store ids and linked goods.
 * It also serves as a player source that plays by video id with STS credentials. Several getters
 * return defaults for missing values: a null score reads as 5, null counts as 0 and null flags as
 * false, so callers can unbox them without null checks. getVidStsSource builds the player source
 * from this record plus the credential getters inherited from the base model.
 */
package com.pellatra.core.comment.video;

import com.ali.video.player.BaseVideoSourceModel;
import com.ali.video.player.VideoSourceType;
import com.aliyun.vodplayer.media.AliyunVidSts;
import com.pellatra.core.comment.bean.BarCodeGoods;
import com.pellatra.core.comment.video.play.VideoSourceBinder;

import java.util.List;

public class ShortVideoInfo extends BaseVideoSourceModel {
    /**
     * Nullable; unlike the counts, its getter returns null as it is.
     */
    private Integer distance;

    private Long id;

    private String videoCover;

    private String videoId;

    private Integer commentCount;

    private Integer goodsCount;

    private Long storeId;

    private Long subStoreId;

    private String title;

    private Integer playCount;

    private String addTime;

    private String playAddress;

    private Boolean collectStatus;

    private Boolean clickStatus;

    private Float totalScore;

    private String imgLogo;

    private String showGoodsBeginTime;

    /**
     * Goods attached to the video; the getter returns the stored list, which is null if it was
     * never set.
     */
    private List<BarCodeGoods> barcodeStoreList;

    private String goodsId;

    public Integer getDistance() {
        return distance;
    }

    public void setDistance(Integer distance) {
        this.distance = distance;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public List<BarCodeGoods> getBarcodeStoreList() {
        return barcodeStoreList;
    }

    public void setBarcodeStoreList(List<BarCodeGoods> barcodeStoreList) {
        this.barcodeStoreList = barcodeStoreList;
    }

    public String getShowGoodsBeginTime() {
        return showGoodsBeginTime;
    }

    public void setShowGoodsBeginTime(String showGoodsBeginTime) {
        this.showGoodsBeginTime = showGoodsBeginTime;
    }

    public String getImgLogo() {
        return imgLogo;
    }

    public void setImgLogo(String imgLogo) {
        this.imgLogo = imgLogo;
    }

    /**
     * Example: a record sent without a score reads as 5.0, and one sent with 3.5 reads as 3.5.
     */
    public Float getTotalScore() {
        return totalScore == null ? 5f : totalScore;
    }

    public void setTotalScore(Float totalScore) {
        this.totalScore = totalScore;
    }

    /**
     * Returns false instead of null, so callers can use the result directly in a condition.
     */
    public Boolean getClickStatus() {
        return clickStatus == null ? false : clickStatus;
    }

    public void setClickStatus(Boolean clickStatus) {
        this.clickStatus = clickStatus;
    }

    public Boolean getCollectStatus() {
        return collectStatus == null ? false : collectStatus;
    }

    public void setCollectStatus(Boolean collectStatus) {
        this.collectStatus = collectStatus;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAddTime() {
        return addTime;
    }

    public void setAddTime(String addTime) {
        this.addTime = addTime;
    }

    /**
     * Example: a record with no commentCount shows 0 comments.
     */
    public Integer getCommentCount() {
        return commentCount == null ? 0 : commentCount;
    }

    public void setCommentCount(Integer commentCount) {
        this.commentCount = commentCount;
    }

    public Integer getGoodsCount() {
        return goodsCount == null ? 0 : goodsCount;
    }

    public void setGoodsCount(Integer goodsCount) {
        this.goodsCount = goodsCount;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getPlayAddress() {
        return playAddress;
    }

    public void setPlayAddress(String playAddress) {
        this.playAddress = playAddress;
    }

    /**
     * Same null-to-0 default as the other counts.
     */
    public Integer getPlayCount() {
        return playCount == null ? 0 : playCount;
    }

    public void setPlayCount(Integer playCount) {
        this.playCount = playCount;
    }

    public Long getStoreId() {
        return storeId;
    }

    public void setStoreId(Long storeId) {
        this.storeId = storeId;
    }

    public Long getSubStoreId() {
        return subStoreId;
    }

    public void setSubStoreId(Long subStoreId) {
        this.subStoreId = subStoreId;
    }

    public String getVideoCover() {
        return videoCover;
    }

    public void setVideoCover(String videoCover) {
        this.videoCover = videoCover;
    }

    public String getVideoId() {
        return videoId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    /**
     * The cover image doubles as the first frame shown before playback.
     */
    @Override
    public String getFirstFrame() {
        return videoCover;
    }

    /**
     * The player identifies the media by videoId, not by playAddress or id.
     */
    @Override
    public String getAliVideoId() {
        return videoId;
    }

    @Override
    public VideoSourceType getSourceType() {
        // Marks this source as STS based, the kind that getVidStsSource provides.
        return VideoSourceType.TYPE_STS;
    }

    @Override
    public AliyunVidSts getVidStsSource() {
        // The access key id, secret and security token come from the inherited base model, so they
        // must be set on this object before the source is requested.
        AliyunVidSts vidSts = VideoSourceBinder.getVidSource(this, getAccessKeyId(), getAccessKeySecret(), getSecurityToken());
        vidSts.setQuality("FD");//流畅
        return vidSts;
    }
}
