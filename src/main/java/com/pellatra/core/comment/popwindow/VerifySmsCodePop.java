/*
 * Bottom popup where the user requests and then enters an SMS verification code. The layout is
 * inflated and bound on the first show, so the bound views stay null until then. Each show clears
 * the input and can override the title, phone line and confirm label. Taps are forwarded to the
 * IVerifySmsCodePop listener, and the caller drives the resend countdown with changeSmsCodeBtn and
 * resetGetCode.
 */
package com.pellatra.core.comment.popwindow;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.common.utils.ResUtils;
import com.android.common.utils.StringFormatUtils;
import com.android.common.utils.toast.ToastUtils;
import com.android.common.widget.BasePopupWindow;
import com.pellatra.core.comment.R;
import com.pellatra.core.comment.R2;
import com.pellatra.core.comment.user.UserCache;
import com.pellatra.core.comment.utils.YellowBtnTimeCount;

/**
 * 验证短信验证码弹窗
 */
public class VerifySmsCodePop extends BasePopupWindow {
    /**
     * A tick every 1000 ms over 120000 ms gives a 120-second countdown.
     */
    private static final int COUNT_DOWN_INTERVAL = 1000;
    private static final int COUNT_DOWN_TIME = 120000;
    private View mView;
    @BindView(R2.id.pop_sms_title) TextView mTitle;
    @BindView(R2.id.pop_sms_phone) TextView mPhone;
    @BindView(R2.id.bt_get_code) TextView mGetCode;
    @BindView(R2.id.confirm) TextView mConfirm;
    @BindView(R2.id.et_sms_code) EditText mSmsCode;
    /**
     * Replaced by each changeSmsCodeBtn call and stopped by resetGetCode.
     */
    private YellowBtnTimeCount mTimeCount;
    private IVerifySmsCodePop listener;

    /**
     * The listener must not be null, because onViewClick calls it without a check.
     */
    public VerifySmsCodePop(Context mContext, IVerifySmsCodePop listener) {
        super(mContext);
        setAnimationStyle(R.style.AnimBottom);
        this.listener = listener;
    }

    /**
     * Null arguments mean "keep the current text", or the default phone line for phone.
     */
    public void show() {
        show(null, null);
    }

    public void show(String title, String phone) {
        show(title, phone, null);
    }

    public void show(String title, String phone, String confirm) {
        // Lazy setup. Calling changeSmsCodeBtn before the first show would pass a null mGetCode to
        // the countdown.
        if (mView == null) {
            initView();
        }
        // An empty title keeps whatever text an earlier show set.
        if (!TextUtils.isEmpty(title)) {
            mTitle.setText(title);
        }

        if (!TextUtils.isEmpty(confirm)) {
            mConfirm.setText(confirm);
        }

        // Without a phone argument, the line falls back to the cached username, formatted by
        // StringFormatUtils.
        if (!TextUtils.isEmpty(phone)) {
            mPhone.setText(phone);
        } else {
            mPhone.setText("验证码发送至" +
                    StringFormatUtils.formatMobileStr(UserCache.getUsername()));
        }

        // Clears any code typed during an earlier showing.
        mSmsCode.setText(null);
        showAtLocation(((Activity) getContext()).getWindow().getDecorView(), Gravity.BOTTOM,
                0, 0);
    }

    private void initView() {
        mView = View.inflate(getContext(), R.layout.pop_sms_verify, null);
        // Fills the @BindView fields and wires onViewClick. The returned Unbinder is not kept, so
        // the bindings are never cleared.
        ButterKnife.bind(this, mView);
        setContentView(mView);
    }

    /**
     * Meant to run once the code was sent. It starts a new 120-second countdown on mGetCode each
     * time it is called.
     */
    public void changeSmsCodeBtn() {
        mTimeCount = new YellowBtnTimeCount(COUNT_DOWN_TIME, COUNT_DOWN_INTERVAL, mGetCode);
        mTimeCount.start();
    }

    /**
     * Stops the countdown and restores the button by calling onFinish directly. Does nothing if no
     * countdown was started.
     */
    public void resetGetCode() {
        if (mTimeCount != null) {
            mTimeCount.cancel();
            mTimeCount.onFinish();
        }
    }

    @OnClick({R2.id.close, R2.id.bt_get_code, R2.id.confirm})
    void onViewClick(View v) {
        int id = v.getId();
        if (id == R.id.close) {
            dismiss();
        } else if (id == R.id.bt_get_code) { //发送验证码
            listener.getSmsCode();
        } else if (id == R.id.confirm) { //确定验证码
            // An empty field shows a toast and skips the listener. Whitespace-only input is passed
            // through unchanged.
            String s = mSmsCode.getText().toString();
            if (TextUtils.isEmpty(s)) {
                ToastUtils.show(getContext(), ResUtils.string(R.string.des_please_enter_sms_code));
                return;
            }
            listener.popConfirmBind(s);
        }
    }

    public interface IVerifySmsCodePop {
        void getSmsCode();

        void popConfirmBind(String smsCode);
    }
}
