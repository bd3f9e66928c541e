/*
 * Loads the current user's wallet through WalletApi and reports the outcome to an IUserWalletView.
 * The overrides give the base presenter the service class and the call to make. Its success and
 * failure callbacks forward to onWallet and onWalletFail.
 */
package com.pellatra.core.comment.wallet;

import com.android.http.BaseEntity;
import com.android.rx.retrofit.mvp.RetrofitBaseP;
import com.android.rx.retrofit.mvp.RetrofitBaseV;
import com.pellatra.core.comment.api.WalletApi;
import com.pellatra.core.comment.bean.UserWallet;

import io.reactivex.Observable;

public class UserWalletPresenter extends RetrofitBaseP<WalletApi, String, UserWallet> {

    /**
     * Typed as IUserWalletView so that onWallet and onWalletFail can be called directly.
     */
    private IUserWalletView iUserWalletView;


    public UserWalletPresenter(IUserWalletView iUserWalletView) {
        super(iUserWalletView);
        this.iUserWalletView = iUserWalletView;
    }

    @Override
    protected String apiUrl() {
        return "userwallet/info";
    }

    @Override
    protected Class<WalletApi> apiService() {
        return WalletApi.class;
    }

    @Override
    protected Observable<BaseEntity<UserWallet>> requestApi(WalletApi walletApi, String s) {
        return walletApi.walletInfo();
    }

    @Override
    public void onCodeSuccess(String mark, UserWallet mData, String msg) {
        iUserWalletView.onWallet(mData);
    }

    @Override
    public void onCodeFailure(String msg) {
        iUserWalletView.onWalletFail(msg);
    }

    public interface IUserWalletView extends RetrofitBaseV {
        void onWallet(UserWallet userWallet);

        void onWalletFail(String msg);
    }
}
