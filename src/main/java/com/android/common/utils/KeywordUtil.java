/*
 * Highlights every non-overlapping occurrence of a keyword by adding one foreground color span per
 * match to a SpannableString built from the text.
 */
package com.android.common.utils;

import android.support.annotation.ColorInt;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

/**
 * 搜索关键字高亮
 */
public class KeywordUtil {

    /**
     * 将 text 中出现的每一处 keyword 设置为 color 颜色；text 或 keyword 为空时原样返回
     */
    public static CharSequence matcherSearchTitle(@ColorInt int color, String text, String keyword) {
        if (TextUtils.isEmpty(text) || TextUtils.isEmpty(keyword)) {
            return text;
        }
        SpannableString sp = new SpannableString(text);
        int index = text.indexOf(keyword);
        while (index >= 0) {
            sp.setSpan(new ForegroundColorSpan(color), index, index + keyword.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Searching resumes after the end of the match, so matches never overlap: keyword "aa"
            // in "aaaa" colors 0 to 2 and 2 to 4, not 1 to 3.
            index = text.indexOf(keyword, index + keyword.length());
        }
        return sp;
    }
}
