/*
 * View callbacks for an order-list request: the fetched orders on success, or a failure message on
 * failure.
 */
package com.pellatra.core.comment.o2o.order;

import com.android.rx.retrofit.mvp.RetrofitBaseV;

import java.util.List;

public interface IO2OOrderListView extends RetrofitBaseV {

    void onO2OOrderList(List<O2OOrderForm> items);

    void onO2OOrderListFail(String msg);
}
