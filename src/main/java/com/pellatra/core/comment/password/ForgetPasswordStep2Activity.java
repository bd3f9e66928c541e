/*
 * Runs the second step of password recovery. It reads the phone and code passed by step one,
 * checks the two new passwords, and sends them to UpdatePasswordPresenter as a User. The presenter
 * answers through onResult, which shows the message and closes the screen only on success. The
 * check box switches both fields between masked and plain text.
 */
package com.pellatra.core.comment.password;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.android.rx.retrofit.mvp.IOkBaseView;
import com.pellatra.core.comment.base.BaseActivity;
import com.pellatra.core.comment.bean.User;
import com.pellatra.silver.o2o.R;

/**
 * The route path lets other modules open this screen by string.
 */
@Route(path = "/CoreComment/forgetPasswordStep2")
public class ForgetPasswordStep2Activity extends BaseActivity implements IOkBaseView, CompoundButton.OnCheckedChangeListener {
    @BindView(R.id.et_findpass_pass1)
    EditText mEtPass1;
    @BindView(R.id.et_find_pass_pass2)
    EditText mEtPass2;
    @BindView(R.id.seePwd)
    CheckBox seePwd;
    /**
     * getStringExtra gives null if an extra is missing, and that null goes into the request
     * unchanged.
     */
    private String phone;
    private String code;

    @Override
    public int onLayoutId() {
        return R.layout.activity_forget2;
    }

    @Override
    public void initSuccessView(Bundle savedInstanceState) {
        setBaseTitle(getStr(R.string.des_find_passwd));
        Intent intent = getIntent();
        phone = intent.getStringExtra("phone");
        code = intent.getStringExtra("code");
        // The check box listener is set here by hand, not through a binding annotation.
        seePwd.setOnCheckedChangeListener(this);
    }

    @OnClick(R.id.tv_find_pass_commit)
    public void resetPasswd(View view) {
        // Both entries are trimmed, so "abcdef " and "abcdef" count as equal.
        String pass1 = mEtPass1.getText().toString().trim(), pass2 = mEtPass2.getText().toString().trim();
        // The checks run in order: empty, then mismatch, then length. For example, "abcdef" and
        // "abcdeg" stop at the mismatch, and the length is never tested.
        if (TextUtils.isEmpty(pass1) || TextUtils.isEmpty(pass2)) {
            ShowInfo(getStr(R.string.pwd_empty));
            return;
        }
        if (!pass1.equals(pass2)) {
            ShowInfo(getStr(R.string.pwd_atypism));
            return;
        }
        // The length is checked only after equality, so one test covers both fields. For example,
        // "12345" typed twice fails here because 5 < 6.
        if (pass2.length() < 6) {
            ShowInfo(getStr(R.string.pwd_little));
            return;
        }
        User user = new User();
        // The phone from step one serves as the user name of the account to reset.
        user.setUserName(phone);
        user.setPassword(pass2);
        user.setSmsCode(code);
        // A new presenter is built per submit, and its outcome comes back to onResult on this
        // activity.
        UpdatePasswordPresenter updatePasswordPresenter = new UpdatePasswordPresenter(this);
        updatePasswordPresenter.request(user);
    }

    @Override
    public void onResult(String clsname, String msg, boolean result) {
        // The message shows on both outcomes, but only success closes the screen.
        ShowInfo(msg);
        if (result) {
            finish();
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Checked shows the password as plain text; unchecked masks it. Both fields always switch
        // together.
        int inputType = isChecked ? InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                : InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD;
        mEtPass1.setInputType(inputType);
        mEtPass2.setInputType(inputType);
    }
}
