/*
 * Runs the first step of password recovery. The user enters a phone number and asks for an SMS
 * code, which goes through PasswordSmsPresenter and comes back in onSmsCode. Next then checks that
 * both fields are filled and opens ForgetPasswordStep2Activity with the phone and the typed code.
 * The code is not checked here; step two sends it along with the new password.
 */
package com.pellatra.core.comment.password;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.android.common.utils.UIUtils;
import com.pellatra.core.comment.R;
import com.pellatra.core.comment.base.BaseActivity;
import com.pellatra.core.comment.sms.ISmsCodeView;
import com.pellatra.core.comment.sms.PasswordSmsPresenter;

/**
 * The route path lets other modules open this screen by string instead of by class.
 */
@Route(path = "/CoreComment/forgetPasswordStep1")
public class ForgetPasswordStep1Activity extends BaseActivity implements ISmsCodeView {
    @BindView(R.id.et_forget_phonenum)
    EditText mEtPhone;
    @BindView(R.id.et_forget_recode)
    EditText mEtCode;
    @BindView(R.id.bt_forget_get_code)
    Button mBtGetCode;
    /**
     * Both getCode and nextStep reload this from the field, so it always holds the latest trimmed
     * entry.
     */
    private String phone;

    @Override
    public int onLayoutId() {
        return R.layout.activity_forget1;
    }

    @Override
    public void initSuccessView(Bundle savedInstanceState) {
        setBaseTitle(getStr(R.string.des_find_passwd));
    }
    @OnClick({R.id.bt_forget_get_code, R.id.forget_next})
    public void onViewClicked(View view) {
        // Both buttons share this handler, so the view id picks the action.
        int id = view.getId();
        if (id == R.id.bt_forget_get_code) {
            getCode();
        } else if (id == R.id.forget_next) {
            nextStep();
        }
    }

    private void nextStep() {
        phone = mEtPhone.getText().toString().trim();
        // The phone is trimmed but the code is taken as typed, spaces included.
        String code = mEtCode.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            ShowInfo(R.string.des_please_enter_phone);
            return;
        }
        if (TextUtils.isEmpty(code)) {
            ShowInfo(R.string.des_please_enter_sms_code);
            return;
        }
        // The keys phone and code must match what ForgetPasswordStep2Activity reads with
        // getStringExtra, or step two gets null.
        Bundle bundle = new Bundle();
        bundle.putString("phone", phone);
        bundle.putString("code", code);
        UIUtils.openActivity(this, ForgetPasswordStep2Activity.class, bundle);
        // This screen closes once step two opens, so it is not left in the back stack.
        finish();
    }

    private void getCode() {
        phone = mEtPhone.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            ShowInfo(R.string.des_please_enter_phone);
            return;
        }
        // Each tap builds a new presenter, and its result reaches onSmsCode on this activity
        // through ISmsCodeView.
        PasswordSmsPresenter passwordSmsPresenter = new PasswordSmsPresenter(this);
        passwordSmsPresenter.request(phone);
    }

    @Override
    public void onSmsCode(boolean success, String msg, String code) {
        // A blank failure message falls back to a fixed text, and the button countdown starts only
        // after a successful send.
        if (!success) {
            ShowInfo(TextUtils.isEmpty(msg) ? "发送失败" : msg);
        } else {
            ShowInfo("发送成功");
            startGetCodeCountdown(mBtGetCode);
        }
    }
}
