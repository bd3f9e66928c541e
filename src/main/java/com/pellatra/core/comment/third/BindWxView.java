/*
 * Callbacks for a binding result: success, or failure with a message.
 */
package com.pellatra.core.comment.third;

import com.android.rx.retrofit.mvp.RetrofitBaseV;

public interface BindWxView extends RetrofitBaseV{
    void onBindSuccess();
    void onBindFail(String msg);
}
