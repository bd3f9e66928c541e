/*
 * Binds an account, identified by the "bind_key" intent extra, to a phone number checked by SMS
 * code. The get-code button sends the trimmed phone to PasswordSmsPresenter and remembers it; a
 * successful send starts the button's countdown. Confirm checks that the entered phone matches the
 * remembered one and that a code is present, then builds a WxBindVo. On bind success, the phone is
 * stored as the cached username and the login state is set before the screen closes.
 */
package com.pellatra.core.comment.third;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.pellatra.core.comment.R;
import com.pellatra.core.comment.R2;
import com.pellatra.core.comment.base.BaseActivity;
import com.pellatra.core.comment.bean.WxBindVo;
import com.pellatra.core.comment.sms.ISmsCodeView;
import com.pellatra.core.comment.sms.PasswordSmsPresenter;
import com.pellatra.core.comment.user.UserCache;

@Route(path = "/CoreComment/thirdBind")
public class ThirdBindActivity extends BaseActivity implements ISmsCodeView, BindWxView{

    @BindView(R2.id.bindPhone)
    EditText mBindPhone;
    @BindView(R2.id.bindCode)
    EditText mBindCode;
    @BindView(R2.id.bindGetcode)
    Button mBtGetCode;

    private String phone,bindKey;

    @Override
    public int onLayoutId() {
        return R.layout.activity_bind;
    }

    @Override
    public void initSuccessView(Bundle savedInstanceState) {
        setBaseTitle("绑定账号");
        Intent intent = getIntent();
        bindKey = intent.getStringExtra("bind_key");
        // Without a key there is nothing to bind, so the screen closes right away.
        if(TextUtils.isEmpty(bindKey)){
            ShowInfo("绑定信息获取失败");
            finish();
        }
    }

    @OnClick(R2.id.bindGetcode)
    void getCode(View v){
        // Stored so that confirm can reject a phone changed after the code was sent.
        phone = mBindPhone.getText().toString().trim();
        if(TextUtils.isEmpty(phone)){
            ShowInfo(R.string.des_please_enter_phone);
            return;
        }
        PasswordSmsPresenter presenter = new PasswordSmsPresenter(this);
        presenter.request(phone);
    }

    @Override
    public void onSmsCode(boolean loginSuccess, String phone, String msg) {
        if(!loginSuccess){
            ShowInfo("发送失败");
        }else {
            startGetCodeCountdown(mBtGetCode);
        }
    }

    @OnClick(R2.id.bindConfirm)
    void onConfirm(View view){
        String bindPhone = mBindPhone.getText().toString().trim();
        // Unlike the phone, the code is not trimmed.
        String bindCode = mBindCode.getText().toString();

        if(TextUtils.isEmpty(bindPhone)){
            ShowInfo(R.string.des_please_enter_phone);
            return;
        }
        // phone stays null until a code is requested, so confirming before that always fails this
        // check.
        if(!bindPhone.equals(phone)){
            ShowInfo("手机号不一致");
            return;
        }
        if(TextUtils.isEmpty(bindCode)){
            ShowInfo(R.string.des_please_enter_sms_code);
            return;
        }
        showLoading();
        WxBindVo vo = new WxBindVo();
        vo.setUserName(bindPhone);
        vo.setSmsCode(bindCode);
        vo.setUnionid(bindKey);
    }

    @Override
    public void onBindSuccess() {
        hideLoading();
        // phone is the number the code went to, equal to the confirmed one because of the check in
        // onConfirm.
        UserCache.setUsername(phone);
        UserCache.setLoginState(true);
        finish();
    }

    @Override
    public void onBindFail(String msg) {
        hideLoading();
        ShowInfo(msg);
    }
}
