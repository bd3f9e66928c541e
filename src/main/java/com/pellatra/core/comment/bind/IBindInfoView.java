/*
 * View callbacks for AliBindInfoPresenter: bound info on success, a message on failure.
 */
package com.pellatra.core.comment.bind;

import com.android.rx.retrofit.mvp.RetrofitBaseV;

public interface IBindInfoView extends RetrofitBaseV {
    void onBindInfo(String info);

    void onBindInfoErr(String msg);
}
