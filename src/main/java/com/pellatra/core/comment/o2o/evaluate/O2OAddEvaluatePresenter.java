/*
 * Sends a new O2OComment to the "o2oorderform/addComment" endpoint through
 * O2OEvaluateApi.addEvaluate. The outcome goes back to the view in one onResult call, tagged with
 * this presenter's simple class name and carrying a success flag.
 */
package com.pellatra.core.comment.o2o.evaluate;

import com.android.http.BaseEntity;
import com.android.rx.retrofit.mvp.IOkBaseView;
import com.android.rx.retrofit.mvp.RetrofitBaseP;
import com.pellatra.core.comment.api.O2OEvaluateApi;
import com.pellatra.core.comment.bean.O2OComment;

import io.reactivex.Observable;

public class O2OAddEvaluatePresenter extends
        RetrofitBaseP<O2OEvaluateApi, O2OComment, String> {

    /**
     * Kept as its own field so both callbacks can call onResult, which takes a tag, a text and a
     * flag.
     */
    private IOkBaseView iOkBaseView;

    public O2OAddEvaluatePresenter(IOkBaseView view) {
        super(view);
        this.iOkBaseView = view;
    }

    @Override
    protected Class<O2OEvaluateApi> apiService() {
        return O2OEvaluateApi.class;
    }

    @Override
    protected Observable<BaseEntity<String>> requestApi(O2OEvaluateApi apiService,
                                                       O2OComment o2OComment) {
        return apiService.addEvaluate(o2OComment);
    }

    /**
     * On success the view receives the server's message text; on failure, the error text.
     */
    @Override
    public void onCodeSuccess(String api, String result, String msg) {
        // The String result body is not used; only msg reaches the view.
        iOkBaseView.onResult(getClass().getSimpleName(), msg, true);
    }

    @Override
    public void onCodeFailure(String error) {
        iOkBaseView.onResult(getClass().getSimpleName(), error, false);
    }

    @Override
    protected String apiUrl() {
        return "o2oorderform/addComment";
    }

}
