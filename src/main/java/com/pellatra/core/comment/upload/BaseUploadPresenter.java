/*
 * Base presenter for picture uploads. It fixes the Retrofit service to UploadApi and routes the
 * server outcome back to an IUploadView, leaving the endpoint path and the actual request to
 * subclasses. Success hands the stored tag and the returned pictures to the view; failure passes
 * only the message.
 */
package com.pellatra.core.comment.upload;

import com.android.rx.retrofit.mvp.RetrofitBaseP;
import com.android.rx.retrofit.upload.UploadInfo;
import com.pellatra.core.comment.api.UploadApi;
import com.pellatra.core.comment.bean.Picture;

import java.util.List;

public abstract class BaseUploadPresenter extends RetrofitBaseP<UploadApi, List<UploadInfo>, List<Picture>> {
    private String tag;
    private IUploadView iUploadView;

    public BaseUploadPresenter(IUploadView iUploadView) {
        this(null, iUploadView);
    }

    public BaseUploadPresenter(String tag,IUploadView iUploadView) {
        super(iUploadView);
        this.tag = tag;
        this.iUploadView = iUploadView;
    }

    @Override
    protected Class<UploadApi> apiService() {
        return UploadApi.class;
    }

    @Override
    public void onCodeSuccess(String code, List<Picture> bean, String message) {
        iUploadView.onUpload(tag,bean);
    }

    @Override
    public void onCodeFailure(String message) {
        iUploadView.onUploadFail(message);
    }

}
