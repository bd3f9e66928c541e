/*
 * Stores one store's record as a mutable, Serializable bean: location and status values, merchant
 * and settlement details, image references and a nested O2OStoreConfig. Values go in through
 * setters and come out through getters, with no validation and no fields derived from others. Some
 * getters return a default when the field is null, so their callers never get null; the other
 * getters return whatever was stored, null included. Defaults are applied when a value is read and
 * are not stored, so setting a field to null and reading it back gives the default.
 */
package com.pellatra.core.comment.bean;

import android.support.annotation.NonNull;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Comparable looks only at fansCount, so two different stores with the same fan count compare as
 * 0. A TreeSet or TreeMap keyed by this type keeps only one of them, and a List of these can be
 * sorted without a comparator.
 */
public class CreateStoreInfo implements Serializable, Comparable<CreateStoreInfo> {
    /**
     * Boxed so that an absent value can stay null; getCollect turns that null into false.
     */
    private Boolean isCollect;

    public Boolean getCollect() {
        // Null reads as false, so the result can be unboxed in a condition without a
        // NullPointerException. A stored false and an unset value look the same from here.
        return isCollect == null ? false : isCollect;
    }

    public void setCollect(Boolean collect) {
        isCollect = collect;
    }

    private Float totalScore;

    public Float getTotalScore() {
        // A missing score reads as 5f, so an unscored store and one scored 5 return the same value
        // through this getter.
        return totalScore == null ? 5f : totalScore;
    }

    public void setTotalScore(Float totalScore) {
        this.totalScore = totalScore;
    }

    /**
     * There is no default, so getO2oConfig returns null when unset and callers must check it
     * before using its getters. O2OStoreConfig is itself Serializable, so it is written out with
     * this object.
     */
    private O2OStoreConfig o2oConfig;

    public O2OStoreConfig getO2oConfig() {
        return o2oConfig;
    }

    public void setO2oConfig(O2OStoreConfig o2oConfig) {
        this.o2oConfig = o2oConfig;
    }

    private Long id;
    /**
     * Nothing here keeps sellerClassId in step with sellerClassName; each is set on its own.
     */
    private Long sellerClassId;
    /**
     * Latitude and longitude are kept as text, not numbers, so any code that calculates with them
     * must parse them and handle null there.
     */
    private String latitude;
    private String imgAdditionalA;
    private String imgAdditionalB;
    private String longitude;
    private String bankName;
    private Integer tempStatus;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getSellerClassId() {
        return sellerClassId;
    }

    public void setSellerClassId(Long sellerClassId) {
        this.sellerClassId = sellerClassId;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getImgAdditionalA() {
        return imgAdditionalA;
    }

    public void setImgAdditionalA(String imgAdditionalA) {
        this.imgAdditionalA = imgAdditionalA;
    }

    public String getImgAdditionalB() {
        return imgAdditionalB;
    }

    public void setImgAdditionalB(String imgAdditionalB) {
        this.imgAdditionalB = imgAdditionalB;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public Integer getTempStatus() {
        // Null reads as -1, so a stored -1 and a missing status return the same value.
        return tempStatus == null ? -1 : tempStatus;
    }

    public void setTempStatus(Integer tempStatus) {
        this.tempStatus = tempStatus;
    }


    /**
     * This field has no default when read, so getFansCount can return null and unboxing that
     * result into an int throws. compareTo handles null on its own.
     */
    private Integer fansCount;

    public Integer getFansCount() {
        return fansCount;
    }

    public void setFansCount(Integer fansCount) {
        this.fansCount = fansCount;
    }

    private Integer storeStatus;

    public Integer getStoreStatus() {
        // Null reads as 0, so an unset status returns the same value as a stored 0.
        return storeStatus == null ? 0 : storeStatus;
    }

    public void setStoreStatus(Integer storeStatus) {
        this.storeStatus = storeStatus;
    }

    /**
     * Unlike isCollect, this field has no default: getStoreViolationStatus returns null when
     * unset, and unboxing that in a condition throws a NullPointerException.
     */
    private Boolean storeViolationStatus;

    public Boolean getStoreViolationStatus() {
        return storeViolationStatus;
    }

    public void setStoreViolationStatus(Boolean storeViolationStatus) {
        this.storeViolationStatus = storeViolationStatus;
    }

    private String sellerClassName;

    public String getSellerClassName() {
        // Null becomes an empty string, so the result can be shown or concatenated without a null
        // check. A missing name and a stored empty name look the same.
        return sellerClassName == null ? "" : sellerClassName;
    }

    public void setSellerClassName(String sellerClassName) {
        this.sellerClassName = sellerClassName;
    }

    private Integer distance;// 离我的距离
    private String approveContext;

    public Integer getDistance() {
        // Null reads as 0, so a store with no distance set returns the same value as one at
        // distance 0.
        return distance == null ? 0 : distance;
    }

    public void setDistance(Integer distance) {
        this.distance = distance;
    }

    public String getApproveContext() {
        return approveContext;
    }

    public void setApproveContext(String approveContext) {
        this.approveContext = approveContext;
    }

    public BigDecimal getConsumeVolumeRate() {
        // When the field is null, each call creates a new BigDecimal equal to 1 with scale 0.
        // Compare the result with compareTo rather than equals, because BigDecimal.equals counts
        // scale and treats 1 and 1.00 as different.
        return consumeVolumeRate == null ? new BigDecimal(1) : consumeVolumeRate;
    }

    public void setConsumeVolumeRate(BigDecimal consumeVolumeRate) {
        this.consumeVolumeRate = consumeVolumeRate;
    }

    private BigDecimal consumeVolumeRate;

    /**
     * The value is stored as given; this class neither computes it from latitude and longitude nor
     * checks that it matches them.
     */
    private String geoHash;

    public String getGeoHash() {
        return geoHash;
    }

    public void setGeoHash(String geoHash) {
        this.geoHash = geoHash;
    }

    /**
     * Sorts by fan count, descending. A store with 120 fans compared with one that has 80 gives 80
     * - 120 = -40, so the 120-fan store sorts first. A fansCount that was never set counts as 0
     * here, since getFansCount has no default and may return null.
     */
    @Override
    public int compareTo(@NonNull CreateStoreInfo o) {
        int mine = fansCount == null ? 0 : fansCount;
        int theirs = o.fansCount == null ? 0 : o.fansCount;
        // Equal counts give 0, so a stable sort such as Collections.sort keeps those stores in the
        // order they arrived.
        return theirs - mine;
    }


    /**
     * These are plain Strings with no defaults, so each getter returns null for an unset field.
     * Names and their codes are set separately, and nothing here keeps a name in step with its
     * code.
     */
    private String merchantName;        //商户名称
    private String merchantAlias;        //店铺别名
    private String merchantProvince;        //商家省份
    private String merchantProvinceCode;    //商家省份代码
    private String merchantCity;            //商家城市
    private String merchantCityCode;        //商家城市代码
    private String merchantCounty;        //商家地区
    private String merchantCountyCode;    //商家地区代码
    private String merchantAddress;        //商家地址
    private String merchantPerson;        //商家负责人
    private String merchantPhone;        //商家联系方式
    private String merchantEmail;        //商家邮箱
    private String merchantServicePhone;    //商家服务中心电话
    private String businessName;        //营业名称
    private String businessCode;        //营业代码
    private Integer merchantBusinessType;        //商家经营类型

    public String getMerchantName() {
        return merchantName;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public String getMerchantAlias() {
        return merchantAlias;
    }

    public void setMerchantAlias(String merchantAlias) {
        this.merchantAlias = merchantAlias;
    }

    public String getMerchantProvince() {
        return merchantProvince;
    }

    public void setMerchantProvince(String merchantProvince) {
        this.merchantProvince = merchantProvince;
    }

    public String getMerchantProvinceCode() {
        return merchantProvinceCode;
    }

    public void setMerchantProvinceCode(String merchantProvinceCode) {
        this.merchantProvinceCode = merchantProvinceCode;
    }

    public String getMerchantCity() {
        return merchantCity;
    }

    public void setMerchantCity(String merchantCity) {
        this.merchantCity = merchantCity;
    }

    public String getMerchantCityCode() {
        return merchantCityCode;
    }

    public void setMerchantCityCode(String merchantCityCode) {
        this.merchantCityCode = merchantCityCode;
    }

    public String getMerchantCounty() {
        return merchantCounty;
    }

    public void setMerchantCounty(String merchantCounty) {
        this.merchantCounty = merchantCounty;
    }

    public String getMerchantCountyCode() {
        return merchantCountyCode;
    }

    public void setMerchantCountyCode(String merchantCountyCode) {
        this.merchantCountyCode = merchantCountyCode;
    }

    public String getMerchantAddress() {
        return merchantAddress;
    }

    public void setMerchantAddress(String merchantAddress) {
        this.merchantAddress = merchantAddress;
    }

    public String getMerchantPerson() {
        return merchantPerson;
    }

    public void setMerchantPerson(String merchantPerson) {
        this.merchantPerson = merchantPerson;
    }

    public String getMerchantPhone() {
        return merchantPhone;
    }

    public void setMerchantPhone(String merchantPhone) {
        this.merchantPhone = merchantPhone;
    }

    public String getMerchantEmail() {
        return merchantEmail;
    }

    public void setMerchantEmail(String merchantEmail) {
        this.merchantEmail = merchantEmail;
    }

    public String getMerchantServicePhone() {
        return merchantServicePhone;
    }

    public void setMerchantServicePhone(String merchantServicePhone) {
        this.merchantServicePhone = merchantServicePhone;
    }

    public String getBusinessName() {
        return businessName;
    }

    public void setBusinessName(String businessName) {
        this.businessName = businessName;
    }

    public String getBusinessCode() {
        return businessCode;
    }

    public void setBusinessCode(String businessCode) {
        this.businessCode = businessCode;
    }

    public Integer getMerchantBusinessType() {
        // Null reads as -1, the same fallback as getTempStatus, so a stored -1 cannot be told
        // apart from an unset value.
        return merchantBusinessType == null ? -1 : merchantBusinessType;
    }

    public void setMerchantBusinessType(Integer merchantBusinessType) {
        this.merchantBusinessType = merchantBusinessType;
    }


    /**
     * All of these settlement and identity values are Strings with no defaults. The expiry values
     * are kept as text and are never parsed or compared with a date here.
     */
    private String licenseNo;                //营业执照编号
    private String accountType;            //账户类型
    private String settlementType;            //结算类型
    private String accountNo;                //结算账号
    private String accountName;            //账户名称
    private String bankNo;                    //开户行行编号
    private String artifNm;    //法人姓名
    private String legalidnum;    //营业执照法人身份证号码
    private String merchantIdNo;    //商家身份证
    private String legalidnumexpire;                        //营业执照法人身份证过期时间
    private String merchantIdExpire;                        //商家身份证过期时间
    /**
     * Each img field holds only a String; this class neither loads nor checks what it refers to.
     */
    private String imgLogo;                                //商家logo
    private String imgIndoor;                //商家门店图
    private String imgBankcardA;                //结算银行卡正面信息图
    private String imgBankcardB;                //结算银行卡反面信息图
    private String imgUnincorporated;        //非上市公司 股东身份证信息
    private String imgPrivateIdcardA;        //个人 身份证正面信息
    private String imgPrivateIdcardB;        //个人 身份证反面信息
    private String imgLicense;//营业执照
    private String imgOpenPermits;//开户许可
    private String imgOrgCode;                    //组织机构代码证
    private String imgIdcardA;                    //法人身份证正面信息图
    private String imgIdcardB;                    //法人身份证反面信息图
    private String imgIdcardHolding;                //商家负责人手持身份证信息图
    private String merchantDesc;    //商家描述

    public String getLicenseNo() {
        return licenseNo;
    }

    public void setLicenseNo(String licenseNo) {
        this.licenseNo = licenseNo;
    }

    public String getAccountType() {
        return accountType;
    }

    public void setAccountType(String accountType) {
        this.accountType = accountType;
    }

    public String getSettlementType() {
        return settlementType;
    }

    public void setSettlementType(String settlementType) {
        this.settlementType = settlementType;
    }

    public String getAccountNo() {
        return accountNo;
    }

    public void setAccountNo(String accountNo) {
        this.accountNo = accountNo;
    }

    public String getAccountName() {
        return accountName;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public String getBankNo() {
        return bankNo;
    }

    public void setBankNo(String bankNo) {
        this.bankNo = bankNo;
    }

    public String getArtifNm() {
        return artifNm;
    }

    public void setArtifNm(String artifNm) {
        this.artifNm = artifNm;
    }

    public String getLegalidnum() {
        return legalidnum;
    }

    public void setLegalidnum(String legalidnum) {
        this.legalidnum = legalidnum;
    }

    public String getMerchantIdNo() {
        return merchantIdNo;
    }

    public void setMerchantIdNo(String merchantIdNo) {
        this.merchantIdNo = merchantIdNo;
    }

    public String getLegalidnumexpire() {
        return legalidnumexpire;
    }

    public void setLegalidnumexpire(String legalidnumexpire) {
        this.legalidnumexpire = legalidnumexpire;
    }

    public String getMerchantIdExpire() {
        return merchantIdExpire;
    }

    public void setMerchantIdExpire(String merchantIdExpire) {
        this.merchantIdExpire = merchantIdExpire;
    }

    public String getImgLogo() {
        return imgLogo;
    }

    public void setImgLogo(String imgLogo) {
        this.imgLogo = imgLogo;
    }

    public String getImgIndoor() {
        return imgIndoor;
    }

    public void setImgIndoor(String imgIndoor) {
        this.imgIndoor = imgIndoor;
    }

    public String getImgBankcardA() {
        return imgBankcardA;
    }

    public void setImgBankcardA(String imgBankcardA) {
        this.imgBankcardA = imgBankcardA;
    }

    public String getImgBankcardB() {
        return imgBankcardB;
    }

    public void setImgBankcardB(String imgBankcardB) {
        this.imgBankcardB = imgBankcardB;
    }

    public String getImgUnincorporated() {
        return imgUnincorporated;
    }

    public void setImgUnincorporated(String imgUnincorporated) {
        this.imgUnincorporated = imgUnincorporated;
    }

    public String getImgPrivateIdcardA() {
        return imgPrivateIdcardA;
    }

    public void setImgPrivateIdcardA(String imgPrivateIdcardA) {
        this.imgPrivateIdcardA = imgPrivateIdcardA;
    }

    public String getImgPrivateIdcardB() {
        return imgPrivateIdcardB;
    }

    public void setImgPrivateIdcardB(String imgPrivateIdcardB) {
        this.imgPrivateIdcardB = imgPrivateIdcardB;
    }

    public String getImgLicense() {
        return imgLicense;
    }

    public void setImgLicense(String imgLicense) {
        this.imgLicense = imgLicense;
    }

    public String getImgOpenPermits() {
        return imgOpenPermits;
    }

    public void setImgOpenPermits(String imgOpenPermits) {
        this.imgOpenPermits = imgOpenPermits;
    }

    public String getImgOrgCode() {
        return imgOrgCode;
    }

    public void setImgOrgCode(String imgOrgCode) {
        this.imgOrgCode = imgOrgCode;
    }

    public String getImgIdcardA() {
        return imgIdcardA;
    }

    public void setImgIdcardA(String imgIdcardA) {
        this.imgIdcardA = imgIdcardA;
    }

    public String getImgIdcardB() {
        return imgIdcardB;
    }

    public void setImgIdcardB(String imgIdcardB) {
        this.imgIdcardB = imgIdcardB;
    }

    public String getImgIdcardHolding() {
        return imgIdcardHolding;
    }

    public void setImgIdcardHolding(String imgIdcardHolding) {
        this.imgIdcardHolding = imgIdcardHolding;
    }

    public String getMerchantDesc() {
        return merchantDesc;
    }

    public void setMerchantDesc(String merchantDesc) {
        this.merchantDesc = merchantDesc;
    }

    /**
     * This field has no default, so getLicenseType can return null, unlike
     * getMerchantBusinessType.
     */
    private Integer licenseType;            //证件类型

    private String mainBankName;    //主营银行名称
    /**
     * This is a Long, while bankNo and accountNo are Strings, so comparing them needs an explicit
     * conversion.
     */
    private Long mainBankNumber;       //主营银行号

    public Integer getLicenseType() {
        return licenseType;
    }

    public void setLicenseType(Integer licenseType) {
        this.licenseType = licenseType;
    }

    public String getMainBankName() {
        return mainBankName;
    }

    public void setMainBankName(String mainBankName) {
        this.mainBankName = mainBankName;
    }

    public Long getMainBankNumber() {
        return mainBankNumber;
    }

    public void setMainBankNumber(Long mainBankNumber) {
        this.mainBankNumber = mainBankNumber;
    }
}
