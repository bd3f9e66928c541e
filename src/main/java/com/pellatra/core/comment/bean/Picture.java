package com.pellatra.core.comment.bean;

import java.io.Serializable;

/**
 * 上传结果
 * The picture's address is path + "/" + name.
 */
public class Picture implements Serializable {
    private static final long serialVersionUID = 1L;

    private String path;    //存放路径
    private String name;    //保存后的文件名
    private String originalName;    //上传时的文件名

    public String getPath() {
        return path;
    }

    public String getName() {
        return name;
    }

    public String getOriginalName() {
        return originalName;
    }
}
