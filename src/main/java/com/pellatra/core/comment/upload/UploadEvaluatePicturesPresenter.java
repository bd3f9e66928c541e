/*
 * Upload presenter bound to the upload/comment path; it wraps the given files into a multipart
 * body and sends them through the store-picture call of UploadApi.
 */
package com.pellatra.core.comment.upload;

import com.android.http.BaseEntity;
import com.android.rx.retrofit.upload.UploadInfo;
import com.android.rx.retrofit.upload.UploadUtils;
import com.pellatra.core.comment.api.UploadApi;
import com.pellatra.core.comment.bean.Picture;

import io.reactivex.Observable;

import java.util.List;

public class UploadEvaluatePicturesPresenter extends BaseUploadPresenter {

    /**
     * Uses the single-argument base constructor, so the tag reported with each successful upload
     * is always null.
     */
    public UploadEvaluatePicturesPresenter(IUploadView iUploadView) {
        super(iUploadView);
    }

    @Override
    protected String apiUrl() {
        return "upload/comment";
    }

    @Override
    protected Observable<BaseEntity<List<Picture>>> requestApi(UploadApi baseApiService, List<UploadInfo> files) {
        return baseApiService.uploadStorePicture(UploadUtils.uploadMultipartBody(files));
    }

}
