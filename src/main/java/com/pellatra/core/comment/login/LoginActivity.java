/*
 * Runs password login as a chain of asynchronous callbacks. doLogin checks the fields and starts
 * LoginPresenter; onLoginSuccess remembers the username and starts CurrentUserInfoPresenter;
 * onUserInfo then either finishes, or for type 2 accounts first asks a store service found through
 * ARouter for the store record. The loading indicator shown in doLogin stays up across these steps
 * and is hidden on each ending or error path. loginClose marks the session logged in and
 * broadcasts the change, and finish sets result 118 whenever login state is still false.
 */
package com.pellatra.core.comment.login;

import android.customize.module.base.arouter.ARouterUtils;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.wechat.friends.Wechat;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.android.common.utils.ResUtils;
import com.android.common.utils.UIUtils;
import com.pellatra.core.comment.R;
import com.pellatra.core.comment.R2;
import com.pellatra.core.comment.arouter.service.IStoreService;
import com.pellatra.core.comment.base.BaseActivity;
import com.pellatra.core.comment.bean.CreateStoreInfo;
import com.pellatra.core.comment.bean.User;
import com.pellatra.core.comment.broad.BroadCastManage;
import com.pellatra.core.comment.password.ForgetPasswordStep1Activity;
import com.pellatra.core.comment.register.RegisterActivity;
import com.pellatra.core.comment.store.IGetStoreInfoView;
import com.pellatra.core.comment.third.ThirdBindActivity;
import com.pellatra.core.comment.third.WxCheckView;
import com.pellatra.core.comment.user.IUserInfoView;
import com.pellatra.core.comment.user.UserCache;
import com.pellatra.core.comment.utils.ShareSDKUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

@Route(path = "/CoreComment/login")
public class LoginActivity extends BaseActivity implements
        LoginPresenter.ILoginView,
        ShareSDKUtils.ThirdPartyLoginListener,
        WxCheckView,
        IUserInfoView,
        IGetStoreInfoView {

    @BindView(R2.id.et_login_phonenum)
    EditText mEtPhone;
    @BindView(R2.id.et_login_password)
    EditText mEtPassword;

    /**
     * Kept in a field so onLoginSuccess caches exactly the trimmed value that was submitted.
     */
    private String username;
    private String password;
    /**
     * Set only when the WeChat platform reports authorization; onWxNoExistence reads it, so it is
     * still null if that callback arrives first.
     */
    private String unionid;

    /**
     * Resolved on first use by a type 2 account and reused afterwards; if it stays null the login
     * still completes.
     */
    IStoreService iStoreService;

    @Override
    public int onLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void initSuccessView(Bundle savedInstanceState) {
        setBaseTitle(R.string.des_login);
        // Prefills the last successful username and moves focus to the password, so the user only
        // has to type that.
        String usernameCache = UserCache.getUsername();
        if (!TextUtils.isEmpty(usernameCache)) {
            mEtPhone.setText(usernameCache);
            mEtPassword.requestFocus();
        }
    }

    @OnClick({R2.id.tv_login_register, R2.id.tv_login_forget, R2.id.tv_login_login})
    void click(View view) {
        int viewId = view.getId();
        if (viewId == R.id.tv_login_register) {
            UIUtils.openActivity(this, RegisterActivity.class);
        } else if (viewId == R.id.tv_login_forget) {
            UIUtils.openActivity(this, ForgetPasswordStep1Activity.class);
        } else if (viewId == R.id.tv_login_login) {
            doLogin();
        } else {
            ShowInfo("功能暂未开放");
        }
    }

    private void doLogin() {
        // Both fields are trimmed, so input made only of spaces is rejected as empty below.
        username = mEtPhone.getText().toString().trim();
        password = mEtPassword.getText().toString().trim();
        if (TextUtils.isEmpty(username)) {
            ShowInfo(R.string.des_please_enter_phone);
            return;
        }
        if (TextUtils.isEmpty(password)) {
            ShowInfo(R.string.des_please_enter_password);
            return;
        }
        // The loading indicator stays visible until loginClose, an error callback or a failed info
        // check hides it.
        showLoading();

        User user = new User();
        user.setUserName(username);
        user.setPassword(password);
        new LoginPresenter(this).request(user);
    }

    @Override
    public void onLoginSuccess() {
        UserCache.setUsername(username);
        // The username is cached only after the server accepted the login; null is passed because
        // CurrentUserInfoPresenter ignores its request value.
        new CurrentUserInfoPresenter(this).request(null);
    }


    @Override
    public void onUserInfo(User userInfo) {
        if (userInfo == null) {
            hideLoading();
            ShowInfo("用户信息获取失败");
            return;
        }
        // Records the sign-in for analytics, keyed by the user id as text.
        MobclickAgent.onProfileSignIn(String.valueOf(userInfo.getId()));
        // The type is read from UserCache, which CurrentUserInfoPresenter filled just before
        // calling this method.
        if (UserCache.getUserType() == 2) {// 是商家
            if (iStoreService == null)
                iStoreService = (IStoreService) ARouterUtils.provide("/StoreClient/storeService");
            // Without a store service the login is completed directly rather than leaving the
            // indicator up.
            if (iStoreService != null)
                iStoreService.getMyStoreInfo(this);
            else
                loginClose();
        } else {// 是普通用户
            loginClose();
        }
    }

    @Override
    public void onUserInfoErr(String err) {
        hideLoading();
        if (err != null) err = err.trim();
        ShowInfo(!TextUtils.isEmpty(err) ? err : ResUtils.string(R.string.prompt_get_user_info_fail));
    }

    @Override
    public void onStoreInfo(CreateStoreInfo storeInfo) {
        // A store record without an id counts as failure, so the login is not completed for it.
        if (storeInfo == null || storeInfo.getId() == null) {
            hideLoading();
            ShowInfo("商家信息获取失败");
        } else
            loginClose();
    }

    @Override
    public void onStoreInfoErr(String err) {
        hideLoading();
        ShowInfo(err);
    }

    /**
     * Login state must be set before finish(), otherwise finish would still see a logged-out user
     * and set result 118.
     */
    private void loginClose() {
        hideLoading();
        UserCache.setLoginState(true);
        new BroadCastManage(this).sendLoginChangeBroadcast();
        finish();
    }


    // 用户点击三方登录图标，授权成功的回调
    @Override
    public void thirdPartyLoginResult(Platform platform, HashMap<String, Object> userMap) {
        if (Wechat.NAME.equals(platform.getName())) {
            unionid = (String) userMap.get("unionid");
        }
    }

    @Override
    public void onWxExistence() {
        // Unlike loginClose, no login broadcast is sent on this path.
        hideLoading();
        UserCache.setLoginState(true);
        finish();
    }

    @Override
    public void onWxNoExistence() {
        hideLoading();
        // Hands the WeChat unionid to the bind screen under "bind_key", then closes the login
        // screen.
        UIUtils.openActivity(this, ThirdBindActivity.class, "bind_key", unionid);
        finish();
    }

    @Override
    public void thirdPartyLoginFail() {
        hideLoading();
    }

    @Override
    public void finish() {
        // Result code 118 is set only while login state is false; after loginClose or
        // onWxExistence the activity finishes without setting it here.
        if (!UserCache.getLoginState())
            setResult(118);
        super.finish();
    }
}
