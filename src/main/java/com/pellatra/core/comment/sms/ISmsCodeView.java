/*
 * Callback telling a view whether an SMS code request succeeded, with the error text and the
 * caller's tag.
 */
package com.pellatra.core.comment.sms;

import com.android.rx.retrofit.mvp.RetrofitBaseV;

public interface ISmsCodeView extends RetrofitBaseV {

    void onSmsCode(boolean success, String errMsg, String tag);
}
