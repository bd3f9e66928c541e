/*
 * Requests the full bar-code goods list through the Retrofit base presenter and reports the result
 * to a view callback. The base class is given the endpoint path, the API interface and the call to
 * make. onCodeSuccess forwards the returned list to onBarCodeGoodsShow, and onCodeFailure forwards
 * the message to onBarCodeGoodsShowFail.
 */
package com.pellatra.core.intelligent.cash.register.barcodemanage.goods;

import com.android.http.BaseEntity;
import com.android.rx.retrofit.mvp.RetrofitBaseP;
import com.android.rx.retrofit.mvp.RetrofitBaseV;
import com.pellatra.core.comment.api.BarCodeGoodsApi;
import com.pellatra.core.comment.page.request.BarCodeGoodsRequest;
import com.pellatra.core.comment.page.response.BarCodeAllGoodsResponse;

import io.reactivex.Observable;

import java.util.List;

public class BarCodeGoodsListAllPresenter extends RetrofitBaseP<BarCodeGoodsApi, BarCodeGoodsRequest, List<BarCodeAllGoodsResponse>> {

    /**
     * Kept as the narrower view type so this presenter's own callbacks can be called; the same
     * object is also handed to the base constructor.
     */
    private IBarCodeGoodsShowView iBarCodeGoodsView;

    public BarCodeGoodsListAllPresenter(IBarCodeGoodsShowView view) {
        super(view);
        this.iBarCodeGoodsView = view;
    }

    @Override
    protected String apiUrl() {
        return "barcodestore/listAll";
    }

    @Override
    protected Class<BarCodeGoodsApi> apiService() {
        return BarCodeGoodsApi.class;
    }


    @Override
    protected Observable<BaseEntity<List<BarCodeAllGoodsResponse>>> requestApi(BarCodeGoodsApi barCodeGoodsApi, BarCodeGoodsRequest request) {
        return barCodeGoodsApi.goodsListAll(request);
    }

    @Override
    public void onCodeSuccess(String code, List<BarCodeAllGoodsResponse> data, String msg) {
        iBarCodeGoodsView.onBarCodeGoodsShow(data);
    }

    @Override
    public void onCodeFailure(String msg) {
        iBarCodeGoodsView.onBarCodeGoodsShowFail(msg);
    }

    /**
     * Callbacks the caller implements; extending the base view lets the same object be passed to
     * super.
     */
    public interface IBarCodeGoodsShowView extends RetrofitBaseV {
        void onBarCodeGoodsShow(List<BarCodeAllGoodsResponse> data);

        void onBarCodeGoodsShowFail(String msg);
    }
}
