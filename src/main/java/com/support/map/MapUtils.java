/*
 * Installs a custom map style from an app asset. Each method reads the named asset whole and
 * writes it under the same name in the app's files directory, replacing any existing file. It then
 * passes that file's path to MapView or TextureMapView; the two methods differ only in this final
 * call. On an IOException the stack trace is printed and the method returns before setting any
 * path. The streams are closed in finally either way.
 */
package com.support.map;

import android.content.Context;

import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.TextureMapView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class MapUtils {

    public static void setMapCustomFile(Context context, String customMapStyleName) {
        InputStream is = null;
        FileOutputStream os = null;
        String filesDirPath = null;
        try {
            is = context.getAssets().open(customMapStyleName);
            // 从assets目录下复制到应用files目录下
            // is.available()返回文件的字节数
            byte[] buffer = new byte[is.available()];
            is.read(buffer);
            filesDirPath = context.getFilesDir().getAbsolutePath();
            File file = new File(filesDirPath + "/" + customMapStyleName);
            // The old file is deleted and recreated, so none of its earlier contents remain.
            if (file.exists()) {
                file.delete();
            }
            file.createNewFile();
            os = new FileOutputStream(file);
            os.write(buffer);
        } catch (IOException e) {
            e.printStackTrace();
            return;
        } finally {
            try {
                if (is != null) {
                    is.close();
                }
                if (os != null) {
                    os.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // This line is reached only after a successful copy, because the catch block returns.
        MapView.setCustomMapStylePath(filesDirPath + "/" + customMapStyleName);
    }

    public static void setTextureMapCustomFile(Context context, String customMapStyleName) {
        InputStream is = null;
        FileOutputStream os = null;
        String filesDirPath = null;
        try {
            is = context.getAssets().open(customMapStyleName);
            // 从assets目录下复制到应用files目录下
            // is.available()返回文件的字节数
            byte[] buffer = new byte[is.available()];
            is.read(buffer);
            filesDirPath = context.getFilesDir().getAbsolutePath();
            File file = new File(filesDirPath + "/" + customMapStyleName);
            if (file.exists()) {
                file.delete();
            }
            file.createNewFile();
            os = new FileOutputStream(file);
            os.write(buffer);
        } catch (IOException e) {
            e.printStackTrace();
            return;
        } finally {
            try {
                if (is != null) {
                    is.close();
                }
                if (os != null) {
                    os.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // Same copy as setMapCustomFile, but the path goes to TextureMapView.
        TextureMapView.setCustomMapStylePath(filesDirPath + "/" + customMapStyleName);
    }
}
