/*
 * URL-encodes a string as UTF-8 with URLEncoder. Null becomes an empty string, and the raw value
 * is returned if the charset is reported unsupported.
 */
package com.android.common.utils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * URL 编码
 */
public class URLEncoderUtils {

    /**
     * UTF-8 编码，null 编码为空串
     */
    public static String encodeUtf8(String value) {
        if (value == null) {
            return "";
        }
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return value;
        }
    }
}
