/*
 * Loads one order's detail through O2OOrderApi, using the order number as the request parameter.
 * The overrides fill in the base presenter's hooks: apiService names the Retrofit interface,
 * requestApi maps the number onto getOrderDetail, and the two code callbacks forward to the view.
 */
package com.pellatra.core.comment.o2o.order;

import com.android.http.BaseEntity;
import com.android.rx.retrofit.mvp.RetrofitBaseP;
import com.android.rx.retrofit.mvp.RetrofitBaseV;
import com.pellatra.core.comment.api.O2OOrderApi;

import io.reactivex.Observable;

/**
 * Fetches one order's detail by its order number and passes the O2OOrderForm result or the failure
 * message to the view.
 */
public class O2OOrderDetailPresenter extends RetrofitBaseP<O2OOrderApi, String, O2OOrderForm> {

  /**
   * Kept with its specific type because the base constructor only takes a RetrofitBaseV.
   */
  private IO2OOrderDetailView iOrderDetailView;

  public O2OOrderDetailPresenter(IO2OOrderDetailView iView) {
    super(iView);
    iOrderDetailView = iView;
  }

  @Override
  protected Class<O2OOrderApi> apiService() {
    return O2OOrderApi.class;
  }

  @Override
  protected Observable<BaseEntity<O2OOrderForm>> requestApi(O2OOrderApi service, String orderNumber) {
    return service.getOrderDetail(orderNumber);
  }

  @Override
  public void onCodeSuccess(String api, O2OOrderForm orderForm, String msg) {
    iOrderDetailView.onO2OOrderDetail(orderForm);
  }

  @Override
  public void onCodeFailure(String message) {
    iOrderDetailView.onO2OOrderDetailFail(message);
  }

  @Override
  protected String apiUrl() {
    return "o2oorderform/info";
  }

  /**
   * The screen implements this to receive either the loaded form or the failure message.
   */
  public interface IO2OOrderDetailView extends RetrofitBaseV {
    void onO2OOrderDetail(O2OOrderForm form);

    void onO2OOrderDetailFail(String message);
  }

}
