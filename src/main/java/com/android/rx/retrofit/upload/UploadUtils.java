package com.android.rx.retrofit.upload;

import java.io.File;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 文件上传工具
 */
public class UploadUtils {

    private static final String DEFAULT_KEY = "file";

    /**
     * 多文件表单：每个文件一个 part，字段名为 key，文件名为 fileName
     */
    public static MultipartBody uploadMultipartBody(List<UploadInfo> uploadInfos) {
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (UploadInfo info : uploadInfos) {
            RequestBody body = RequestBody.create(mediaType(info.getFileName()), info.getFile());
            builder.addFormDataPart(info.getKey(), info.getFileName(), body);
        }
        return builder.build();
    }

    /**
     * 文件后缀（含点），如 a.jpg 得到 ".jpg"；没有后缀时返回空串
     */
    public static String fileSuffix(File file) {
        String name = file.getName();
        int index = name.lastIndexOf('.');
        return index < 0 ? "" : name.substring(index);
    }

    /**
     * 去掉文件名后缀，如 "2.jpg" 得到 "2"；没有后缀时原样返回
     */
    public static String clearSuffix(String name) {
        if (name == null) {
            return null;
        }
        int index = name.lastIndexOf('.');
        return index < 0 ? name : name.substring(0, index);
    }

    /**
     * 单文件上传，字段名为 "file"，文件名为文件本身的名字
     */
    public static List<UploadInfo> getUploadInfo(File file) {
        List<UploadInfo> list = new ArrayList<>();
        list.add(new UploadInfo(DEFAULT_KEY, file.getName(), file));
        return list;
    }

    private static MediaType mediaType(String fileName) {
        String type = fileName == null ? null : URLConnection.guessContentTypeFromName(fileName);
        return MediaType.parse(type == null ? "application/octet-stream" : type);
    }
}
