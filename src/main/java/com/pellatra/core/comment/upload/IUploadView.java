/*
 * Callbacks an upload presenter uses to report either the uploaded pictures, together with the
 * caller's tag, or a failure message.
 */
package com.pellatra.core.comment.upload;

import com.android.rx.retrofit.mvp.RetrofitBaseV;
import com.pellatra.core.comment.bean.Picture;

import java.util.List;

public interface IUploadView extends RetrofitBaseV {

    void onUpload(String tag,List<Picture> bean);

    void onUploadFail(String message);
}
