/*
 * A barcode goods category from the server, plus a check flag that stays on the device and is the
 * only field the app can change.
 */
package com.pellatra.core.comment.bean;

import java.io.Serializable;

/**
 * 条码商品分类
 */
public class BarCodeCategory implements Serializable {
    private static final long serialVersionUID = 1L;

    private Long id;    //分类id
    private String name;    //分类名称
    private boolean check;    //是否选中（本地状态）

    public Long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean getCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
