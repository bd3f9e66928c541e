/*
 * Upload presenter for the upload/userPhoto path that packs the files into one multipart body and
 * sends them through UploadApi's picture call.
 */
package com.pellatra.core.comment.upload;

import com.android.http.BaseEntity;
import com.android.rx.retrofit.upload.UploadInfo;
import com.android.rx.retrofit.upload.UploadUtils;
import com.pellatra.core.comment.api.UploadApi;
import com.pellatra.core.comment.bean.Picture;

import io.reactivex.Observable;

import java.util.List;

public class UploadPicturesPresenter extends BaseUploadPresenter {

    /**
     * The tag is kept unchanged and returned in onUpload, letting one view run several uploads and
     * tell their results apart.
     */
    public UploadPicturesPresenter(String tag, IUploadView iUploadView) {
        super(tag, iUploadView);
    }

    @Override
    protected Observable<BaseEntity<List<Picture>>> requestApi(UploadApi baseApiService, List<UploadInfo> files) {
        return baseApiService.uploadPicture(UploadUtils.uploadMultipartBody(files));
    }

    @Override
    protected String apiUrl() {
        return "upload/userPhoto";
    }

}
