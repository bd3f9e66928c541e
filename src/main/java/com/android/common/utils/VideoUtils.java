/*
 * Probes video files with MediaMetadataRetriever. One check reports a file as damaged when it
 * cannot be opened or has no positive duration; the other extracts the first key frame as a
 * Bitmap. Each retriever is released before returning.
 */
package com.android.common.utils;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.text.TextUtils;

import java.util.HashMap;

/**
 * 视频工具，判断是否是损坏的视频的工具类
 * 
 */
public class VideoUtils {

  /**
   * 判断是否是损坏的视频
   */
  public static boolean isVideoDamaged(String path) {
    MediaMetadataRetriever retr = new MediaMetadataRetriever();
    try {
      retr.setDataSource(path);
    } catch (Exception e) {
      try {
        retr.release();
      } catch (java.io.IOException ignored) {
      }
      return true;
    }
    // Duration metadata is a string of milliseconds; a missing or empty value counts as damaged,
    // and so does "0".
    String duration = retr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
    try {
      // release() declares IOException from API 29 on.
      retr.release();
    } catch (java.io.IOException ignored) {
    }
    if (TextUtils.isEmpty(duration)) {
      return true;
    }
    return Integer.valueOf(duration) == 0;
  }

  /**
   * @param path 路径
   */
  public static Bitmap createVideoThumbnail(String path, boolean headers) {
    MediaMetadataRetriever retriever = new MediaMetadataRetriever();
    Bitmap bitmap = null;
    try {
      if (headers) {
        retriever.setDataSource(path, new HashMap<>());
      } else {
        retriever.setDataSource(path);
      }
      // OPTION_NEXT_SYNC picks the first sync frame at or after time 0. Only
      // IllegalArgumentException is caught, leaving the result null; other exceptions propagate
      // after the release.
      bitmap = retriever.getFrameAtTime(0, MediaMetadataRetriever.OPTION_NEXT_SYNC);
    } catch (IllegalArgumentException e) {
      e.printStackTrace();
    } finally {
      try {
        retriever.release();
      } catch (java.io.IOException | RuntimeException e) {
        e.printStackTrace();
      }
    }
    return bitmap;
  }
}
