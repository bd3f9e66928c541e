package com.android.common.utils;

/**
 * 正则表达式工具类
 */

public class RegularUtils {
    /**
     * Removes each "<" through the next ">", so "<b>hi</b>" becomes "hi". A "<" with no closing
     * ">" is kept.
     */
    private static final String REG_IT_GT = "\\<[^\\>]*\\>";//去除 < 之间和 > 为一体的文字


    /**
     * 进行正则清洗
     *
     * @param source 需要被清洗的数据
     * @param regex  正则表达式
     * @return 清洗后的字符串
     */
    public static String reg(String source, String regex) {
        // regex is a Java regular expression, and a null source throws.
        return source.replaceAll(regex, "");
    }

    /**
     * 去除网页中 < > 的文字内容
     *
     * @param source 网页html格式
     * @return 正则清洗过的字符
     */
    public static String fixItGt(String source) {
        return reg(source, REG_IT_GT);
    }


}
