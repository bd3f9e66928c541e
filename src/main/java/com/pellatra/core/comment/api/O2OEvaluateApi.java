package com.pellatra.core.comment.api;

import com.android.http.BaseEntity;
import com.pellatra.core.comment.bean.O2OComment;
import com.pellatra.core.comment.comment.GlobalReq;
import com.pellatra.core.comment.page.response.O2OCommentPage;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * 评价相关的
 */
public interface O2OEvaluateApi {

    /**
     * 评价列表
     */
    @POST("o2oorderform/commentList")
    Observable<BaseEntity<O2OCommentPage>> evaluateList(@Body GlobalReq globalReq);

    /**
     * 添加评价
     */
    @POST("o2oorderform/addComment")
    Observable<BaseEntity<String>> addEvaluate(@Body O2OComment o2oComment);
}
