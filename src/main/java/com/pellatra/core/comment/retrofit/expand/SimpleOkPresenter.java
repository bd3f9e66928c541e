/*
 * Base presenter for requests whose reply needs only a pass/fail outcome and a message. Success
 * and failure codes both go to one onResult callback, tagged with the subclass's simple name. A
 * view running several such presenters can therefore tell the replies apart; e.g. a subclass named
 * X reports as "X".
 */
package com.pellatra.core.comment.retrofit.expand;

import com.android.rx.retrofit.mvp.IOkBaseView;
import com.android.rx.retrofit.mvp.RetrofitBaseP;

/**
 * 有些时候请求只验证code,只返回提示信息即可,可以简单的封装持有ok
 *
 * @param <S>
 * @param <P>
 */
public abstract class SimpleOkPresenter<S, P> extends RetrofitBaseP<S, P, String> {
    private IOkBaseView iOkBaseView;

    public SimpleOkPresenter(IOkBaseView iOkBaseView) {
        super(iOkBaseView);
        this.iOkBaseView = iOkBaseView;
    }

    @Override
    public void onCodeSuccess(String code, String info, String object) {
        // On success the object payload is forwarded, not the info text.
        iOkBaseView.onResult(getClass().getSimpleName(), object, true);
    }

    @Override
    public void onCodeFailure(String object) {
        iOkBaseView.onResult(getClass().getSimpleName(), object, false);
    }


}
