/*
 * Reports whether external storage is in the mounted, readable and writable state.
 */
package com.android.common.utils;

import android.os.Environment;

/**
 * 文件工具
 */
public class FileUtils {

    /**
     * 外部存储是否已挂载可用
     */
    public static boolean isSDCardAvailable() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }
}
