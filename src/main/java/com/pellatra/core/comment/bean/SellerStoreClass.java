/*
 * Stores one store category as a Serializable bean with plain getters and setters and no defaults,
 * so each getter returns null until its setter has been called.
 */
package com.pellatra.core.comment.bean;

import java.io.Serializable;

public class SellerStoreClass implements Serializable{
    private Long id;
    public void setId(Long id){
        this.id=id;
    }
    public Long getId(){
        return id;
    }

    private String className;
    public void setClassName(String className){
        this.className=className;
    }
    public String getClassName(){
        return className;
    }

    private Integer sequence;
    public void setSequence(Integer sequence){
        this.sequence=sequence;
    }
    public Integer getSequence(){
        return sequence;
    }

    /**
     * As a boxed Boolean, getIsEnable can return null as well as true or false, and unboxing a
     * null result throws.
     */
    private Boolean isEnable;
    public void setIsEnable(Boolean isEnable){
        this.isEnable=isEnable;
    }
    public Boolean getIsEnable(){
        return isEnable;
    }

    private String icon;
    public void setIcon(String icon){
        this.icon=icon;
    }
    public String getIcon(){
        return icon;
    }

    /**
     * This value is a single String, not a list, and this class does not split or check it.
     */
    private String goodsClassIds;
    public void setGoodsClassIds(String goodsClassIds){
        this.goodsClassIds=goodsClassIds;
    }
    public String getGoodsClassIds(){
        return goodsClassIds;
    }
    private String goodsClassName;
    public String getGoodsClassName() {
        return goodsClassName;
    }
    public void setGoodsClassName(String goodsClassName) {
        this.goodsClassName = goodsClassName;
    }
}
