package com.android.common.utils;

import android.support.annotation.ColorRes;
import android.support.annotation.StringRes;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

/**
 * 格式化字符串资源
 */
public class StringFormatUtils {

    /**
     * Stands in for the value while locating it inside the formatted text.
     */
    private static final String VALUE_MARK = "\u0000";

    /**
     * 将 value 填入格式化字符串资源，如 "¥%s" 填入 "9.90" 得到 "¥9.90"
     */
    public static CharSequence xmlStrFormat(String value, @StringRes int fmt) {
        return String.format(ResUtils.string(fmt), value);
    }

    /**
     * 同上，并将填入的 value 设置为 color 颜色
     */
    public static CharSequence xmlStrFormat(String value, @StringRes int fmt, @ColorRes int color) {
        String format = ResUtils.string(fmt);
        String text = String.format(format, value);
        SpannableString sp = new SpannableString(text);
        // The format is filled once with a marker to find where the value starts.
        int start = String.format(format, VALUE_MARK).indexOf(VALUE_MARK);
        String shown = String.valueOf(value);
        if (start >= 0 && start + shown.length() <= text.length()) {
            sp.setSpan(new ForegroundColorSpan(ResUtils.color(color)), start, start + shown.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return sp;
    }

    /**
     * 手机号中间四位隐藏，13800000000 显示为 138****0000；不足 11 位时原样返回
     */
    public static String formatMobileStr(String mobile) {
        if (TextUtils.isEmpty(mobile) || mobile.length() < 11) {
            return mobile;
        }
        return mobile.substring(0, 3) + "****" + mobile.substring(7);
    }
}
