/*
 * Drives a registration screen in three network steps. The get-code button asks for an SMS code
 * for the entered phone. The register button validates the form and looks up the referrer. Only
 * when that lookup returns a user whose id is not -1 is the form sent to the register request,
 * with the referrer's id attached. The activity is the callback view for three presenters, each
 * created fresh per request. username, password and code are captured when the form is validated
 * and read back in the lookup callback.
 */
package com.pellatra.core.comment.register;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.android.common.utils.ResUtils;
import com.pellatra.core.comment.R;
import com.pellatra.core.comment.R2;
import com.pellatra.core.comment.base.BaseActivity;
import com.pellatra.core.comment.bean.User;
import com.pellatra.core.comment.sms.ISmsCodeView;
import com.pellatra.core.comment.sms.RegisterSmsPresenter;
import com.pellatra.core.comment.user.GetUserInfoPresenter;
import com.pellatra.core.comment.user.IUserInfoView;
import com.pellatra.core.comment.web.AgentWebActivity;

/**
 * Registered under this path for ARouter navigation.
 */
@Route(path = "/CoreComment/register")
public class RegisterActivity extends BaseActivity implements RegisterPresenter.IRegisterView, ISmsCodeView, IUserInfoView {

    @BindView(R2.id.et_promote_username)
    EditText mPromoteName;
    @BindView(R2.id.et_register_username)
    EditText mEtName;
    @BindView(R2.id.et_register_code)
    EditText mEtCode;
    @BindView(R2.id.tv_register_getcode)
    TextView mTvGetCode;
    @BindView(R2.id.et_register_pass)
    EditText mEtPass;
    @BindView(R2.id.tv_register_agreement)
    TextView mTvAgreement;
    @BindView(R2.id.cb_register_agreement)
    CheckBox mCbAgreement;

    /**
     * Form snapshot taken in doRegister; onUserInfo reads these later, after the referrer lookup
     * has returned, so the register request uses the values as they were when the button was
     * pressed.
     */
    private String username;
    private String password;
    private String code;

    @Override
    public int onLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    public void initSuccessView(Bundle savedInstanceState) {
        setBaseTitle("注册");
        // The agreement label is rendered from HTML as underlined, coloured text so it looks like
        // a link; tapping it opens the protocol page in AgentWebActivity.
        mTvAgreement.setText(Html.fromHtml("<u><font color='#1c2188'>《注册协议》</font></u>"));
    }

    @OnClick({R2.id.tv_register_getcode, R2.id.tv_register_register, R2.id.tv_register_agreement})
    void onViewClick(View v) {
        // Ids are compared against R while the annotation uses R2; both name the same views, and
        // R2 is only needed where ButterKnife annotations require constants.
        int vId = v.getId();

        if (vId == R.id.tv_register_getcode) {
            //发送短信验证码
            getSms();

        } else if (vId == R.id.tv_register_register) {
            //注册
            doRegister();

        } else if (vId == R.id.tv_register_agreement) {
            //注册协议
            AgentWebActivity.open(this, "注册协议", ResUtils.string(R.string.register_protocol));
        }
    }

    //发送验证码
    private void getSms() {
        String phone = mEtName.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            ShowInfo(R.string.des_please_enter_phone);
        } else {
            ShowInfo("发送中");
            // No loading dialog is shown for this request, only a toast; the presenter reports
            // back through onSmsCode.
            new RegisterSmsPresenter(this).request(phone);
        }
    }

    //注册
    private void doRegister() {
        //获取推荐人输入框内容
        String Reference = mPromoteName.getText().toString().trim();
        //获取注册输入框内容
        username = mEtName.getText().toString().trim();
        password = mEtPass.getText().toString().trim();
        code = mEtCode.getText().toString().trim();
        // Checks run in order and stop at the first failure, so only one message is shown; e.g. an
        // empty referrer field is reported even when every other field is also empty.
        if (TextUtils.isEmpty(Reference)) {
            ShowInfo("请输入推荐人手机号");
        } else if (TextUtils.isEmpty(username)) {
            ShowInfo(R.string.des_please_enter_phone);
        } else if (TextUtils.isEmpty(password)) {
            ShowInfo(R.string.des_please_enter_password);
        } else if (password.length() < 6) {
            ShowInfo(getStr(R.string.pwd_little));
        } else if (TextUtils.isEmpty(code)) {
            ShowInfo(R.string.des_please_enter_sms_code);
        } else if (!mCbAgreement.isChecked()) {
            ShowInfo(R.string.des_please_read_agreement);
        } else {
            // The dialog is hidden in onUserInfo's failure branch, in onUserInfoErr, or once
            // RegisterPresenter calls showResult or openNewWindow.
            showLoading();
            // Registration does not start here; the referrer is looked up first and onUserInfo
            // continues the flow.
            new GetUserInfoPresenter(this).request(Reference);
        }
    }

    //注册结果
    @Override
    public void showResult(String result) {
        hideLoading();
        ShowInfo(result);
    }

    //注册成功后关闭页面
    @Override
    public void openNewWindow() {
        hideLoading();
        finish();
    }

    //短信验证码
    @Override
    public void onSmsCode(boolean isPass, String result, String objectResult) {
        // On failure the server message appears in a dialog; on success the get-code button starts
        // its countdown.
        if (!isPass) {
            new MaterialDialog.Builder(this)
                    .title("短信发送失败")
                    .content(result)
                    .positiveText(R.string.des_confirm)
                    .show();
        } else {//定时器
            startGetCodeCountdown(mTvGetCode);
        }
    }

    @Override
    public void onUserInfo(User user) {
        // A null user and an id of -1 are both treated as no such referrer; either ends the flow
        // with a toast and hides the loading dialog.
        if (user != null && user.getId() != -1) {
            User userTemp = new User();
            userTemp.setUserName(username);
            userTemp.setPassword(password);
            userTemp.setSmsCode(code);
            userTemp.setPromoterUserId(user.getId());

            // Loading stays visible until RegisterPresenter calls back with showResult or
            // openNewWindow.
            new RegisterPresenter(this).request(userTemp);
        } else {
            hideLoading();
            ShowInfo("推荐人不存在");
        }
    }

    @Override
    public void onUserInfoErr(String result) {
        hideLoading();
        ShowInfo(result);
    }
}
