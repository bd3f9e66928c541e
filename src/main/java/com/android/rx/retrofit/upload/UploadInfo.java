package com.android.rx.retrofit.upload;

import java.io.File;

/**
 * 一个上传文件：表单字段名、上传文件名、文件
 */
public class UploadInfo {

    private String key;
    private String fileName;
    private File file;

    public UploadInfo(String key, String fileName, File file) {
        this.key = key;
        this.fileName = fileName;
        this.file = file;
    }

    public String getKey() {
        return key;
    }

    public String getFileName() {
        return fileName;
    }

    public File getFile() {
        return file;
    }
}
