/*
 * Pairs one barcode category with a list of barcode goods. It extends nothing, so, unlike the page
 * classes, it holds only these two fields and no paging data.
 */
package com.pellatra.core.comment.page.response;

import com.pellatra.core.comment.bean.BarCodeCategory;
import com.pellatra.core.comment.bean.BarCodeGoods;

import java.util.List;

public class BarCodeAllGoodsResponse {
    private BarCodeCategory barcodeClass;
    /**
     * Despite the field name, the list holds BarCodeGoods entries, not stores.
     */
    private List<BarCodeGoods> barcodeStore;

    public BarCodeCategory getBarcodeClass()
    {
        return barcodeClass;
    }

    public void setBarcodeClass(BarCodeCategory barcodeClass)
    {
        this.barcodeClass = barcodeClass;
    }

    public List<BarCodeGoods> getBarcodeStore()
    {
        return barcodeStore;
    }

    public void setBarcodeStore(List<BarCodeGoods> barcodeStore)
    {
        this.barcodeStore = barcodeStore;
    }
}
