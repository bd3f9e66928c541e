/*
 * Fetches one page of used vouchers from userwallet/xyPagList through WalletApi and sends it to an
 * IUsedVouchersView. The overrides give RetrofitBaseP the service class, the call to make and the
 * URL. onCodeSuccess and onCodeFailure route the answer to the view.
 */
package com.pellatra.silver.o2o.wallet;

import com.android.http.BaseEntity;
import com.android.rx.retrofit.mvp.RetrofitBaseP;
import com.android.rx.retrofit.mvp.RetrofitBaseV;
import com.pellatra.core.comment.page.PageRequest;
import com.pellatra.silver.o2o.api.WalletApi;
import com.pellatra.silver.o2o.bean.OrderformPay;
import com.pellatra.silver.o2o.page.VouchersUsedPage;

import io.reactivex.Observable;

import java.util.List;

/**
 * @Description 已用优惠券
 */

public class O2OUsedVouchersPresenter extends RetrofitBaseP<WalletApi, PageRequest,VouchersUsedPage> {

    private IUsedVouchersView usedVouchersView;

    public O2OUsedVouchersPresenter(IUsedVouchersView v) {
        super(v);
        // The view is kept under its own type, because the view passed to super is only a
        // RetrofitBaseV, which lacks the two list callbacks.
        usedVouchersView = v;
    }

    @Override
    protected Class<WalletApi> apiService() {
        return WalletApi.class;
    }

    @Override
    protected Observable<BaseEntity<VouchersUsedPage>> requestApi(WalletApi api, PageRequest request) {
        return api.o2oUsedVouchersList(request);
    }

    @Override
    public void onCodeSuccess(String code, VouchersUsedPage data, String msg) {
        // Only the list is passed on. A null list reaches the fragment, which treats it as the end
        // of paging.
        usedVouchersView.onUsedVouchersList(data.getList());
    }

    @Override
    public void onCodeFailure(String msg) {
        // The message is passed on, but the fragment only shows the load-more failed state.
        usedVouchersView.onUsedVouchersListFail(msg);
    }

    public interface IUsedVouchersView extends RetrofitBaseV{

        void onUsedVouchersList(List<OrderformPay> list);

        void onUsedVouchersListFail(String msg);
    }

    @Override
    protected String apiUrl() {
        return "userwallet/xyPagList";
    }
}
