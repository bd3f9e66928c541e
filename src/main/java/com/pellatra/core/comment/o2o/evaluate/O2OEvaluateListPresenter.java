/*
 * Fetches the comment page for a GlobalReq from "o2oorderform/commentList" through
 * O2OEvaluateApi.evaluateList. It hands the page's list and total count, or the error text, to an
 * IO2OCommentListView.
 */
package com.pellatra.core.comment.o2o.evaluate;

import com.android.http.BaseEntity;
import com.android.rx.retrofit.mvp.RetrofitBaseP;
import com.android.rx.retrofit.mvp.RetrofitBaseV;
import com.pellatra.core.comment.api.O2OEvaluateApi;
import com.pellatra.core.comment.bean.O2OComment;
import com.pellatra.core.comment.comment.GlobalReq;
import com.pellatra.core.comment.page.response.O2OCommentPage;

import io.reactivex.Observable;

import java.util.List;

public class O2OEvaluateListPresenter extends
        RetrofitBaseP<O2OEvaluateApi,GlobalReq, O2OCommentPage> {

    private IO2OCommentListView io2OCommentListView;

    public O2OEvaluateListPresenter(IO2OCommentListView view) {
        super(view);
        this.io2OCommentListView = view;
    }

    @Override
    protected Class<O2OEvaluateApi> apiService() {
        return O2OEvaluateApi.class;
    }

    @Override
    protected Observable<BaseEntity<O2OCommentPage>> requestApi(
            O2OEvaluateApi apiService, GlobalReq globalReq) {
        return apiService.evaluateList(globalReq);
    }

    @Override
    public void onCodeSuccess(String api, O2OCommentPage commentPage, String msg) {
        // Unpacks the page so the view gets the list and the total count as two separate
        // arguments.
        io2OCommentListView.onO2OComment(commentPage.getList(), commentPage.getTotalCount());
    }

    @Override
    public void onCodeFailure(String error) {
        io2OCommentListView.onO2OCommentFail(error);
    }

    @Override
    protected String apiUrl() {
        return "o2oorderform/commentList";
    }

    /**
     * Contract for the view this presenter reports to. A successful request reaches onO2OComment,
     * and a failed one reaches onO2OCommentFail with the error text, as mapped by the two
     * callbacks above.
     */
    public interface IO2OCommentListView extends RetrofitBaseV {

        void onO2OComment(List<O2OComment> list, int totalCount);

        void onO2OCommentFail(String error);
    }

}
