/*
 * Callbacks through which a pay request returns either a payment string or a failure message.
 */
package com.pellatra.core.comment.pay;

import com.android.rx.retrofit.mvp.RetrofitBaseV;

public interface IPayView  extends RetrofitBaseV {
    void onPayCode(String result);

    void onPayMsg(String result);
}
