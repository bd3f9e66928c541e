/*
 * Sends the user's receipt confirmation for one order and reports the outcome to the order view.
 * The order number string goes to userOrderComplete, and both success and failure call
 * onOrderOperateResult with this class's simple name and the order state given at construction.
 */
package com.pellatra.core.comment.o2o.order;

import com.android.http.BaseEntity;
import com.android.rx.retrofit.mvp.RetrofitBaseP;
import com.pellatra.core.comment.IOrderOperateView;
import com.pellatra.core.comment.api.O2OOrderApi;

import io.reactivex.Observable;

/**
 * O2O订单 订单完成.
 *
 */
public class O2OUserOrderCompletePresenter extends RetrofitBaseP<O2OOrderApi, String, String> {

	/**
	 * Passed back unchanged with each result.
	 */
	private int mOrderState;
	private IOrderOperateView iOrderOperateView;

	public O2OUserOrderCompletePresenter(IOrderOperateView iOrderOperateView, int orderState) {
		super(iOrderOperateView);
		this.iOrderOperateView = iOrderOperateView;
		mOrderState = orderState;
	}

	@Override
	protected Class<O2OOrderApi> apiService() {
		return O2OOrderApi.class;
	}

	@Override
	protected Observable<BaseEntity<String>> requestApi(O2OOrderApi api, String orderNumber) {
		return api.userOrderComplete(orderNumber);
	}

	@Override
	public void onCodeSuccess(String api, String result, String msg) {
		// On success the server's result string, not msg, is the message that the view shows.
		iOrderOperateView.onOrderOperateResult(getClass().getSimpleName(), mOrderState, true, result);
	}

	@Override
	public void onCodeFailure(String msg) {
		iOrderOperateView.onOrderOperateResult(getClass().getSimpleName(), mOrderState, false, msg);
	}

	@Override
	protected String apiUrl() {
		return "o2oorderform/userReceiveConfirm";
	}
}
