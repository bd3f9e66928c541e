package com.android.rx.retrofit.download;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * 文件下载，@Streaming 使响应体边下边写，不整体读入内存
 */
public interface DownLoadService {

    @Streaming
    @GET
    Observable<ResponseBody> downloadFile(@Url String url);
}
