/*
 * Splits strings on one fixed character by passing an escaped regular expression to String.split,
 * and can escape every regex metacharacter in a keyword. Each named splitter only supplies its
 * pattern constant to split. split returns an empty array when either the input or the pattern is
 * null or empty.
 */
package com.android.common.utils;

import android.text.TextUtils;

/**
 * 分割的工具类
 */
public class SplitUtils {
  /**
   * Each constant is a regex matching one literal character. String.split treats its argument as a
   * pattern, so the backslash keeps characters such as $ or . from acting as metacharacters.
   */
  private static final String DOLLAR_REGULAR = "\\$";
  /**
   * 转移字符
   */
  private static final String OR_REGULAR = "\\|";
  private static final String LEFT_BRACKET_REGULAR = "\\(";
  private static final String RIGHT_BRACKET_REGULAR = "\\)";
  private static final String ASTERISK_REGULAR = "\\*";
  private static final String PLUS_REGULAR = "\\+";
  private static final String DOT_REGULAR = "\\.";
  private static final String QUESTION_MARK_REGULAR = "\\?";
  private static final String DOUBLE_BACKSLASH_REGULAR = "\\\\";
  private static final String CARET_REGULAR = "\\^";

  /**
   * 通用分割
   * 
   * @param src src
   * @param reg reg
   */
  public static String[] split(String src, String reg) {
    if (!TextUtils.isEmpty(src) && !TextUtils.isEmpty(reg)) {
      // String.split drops trailing empty strings, so splitDot("a.b..") gives ["a", "b"]; a
      // leading separator still yields an empty first element.
      return src.split(reg);
    }
    return new String[] {};
  }

  /**
   * 分割$
   * 
   * @param src 需要分割的字符串
   */
  public static String[] splitDollar(String src) {
    return split(src, DOLLAR_REGULAR);
  }

  /**
   * 分割 |
   * 
   * @param src 需要分割的字符串
   */
  public static String[] splitOR(String src) {
    return split(src, OR_REGULAR);
  }

  /**
   * 分割 (
   * 
   * @param src 需要分割的字符串
   */
  public static String[] splitLeftBracket(String src) {
    return split(src, LEFT_BRACKET_REGULAR);
  }

  /**
   * 分割 )
   * 
   * @param src 需要分割的字符串
   */
  public static String[] splitRightBracket(String src) {
    return split(src, RIGHT_BRACKET_REGULAR);
  }

  /**
   * 分割 *
   * 
   * @param src 需要分割的字符串
   */
  public static String[] splitAsterisk(String src) {
    return split(src, ASTERISK_REGULAR);
  }

  /**
   * 分割 +
   * 
   * @param src 需要分割的字符串
   */
  public static String[] splitPlus(String src) {
    return split(src, PLUS_REGULAR);
  }

  /**
   * 分割 .
   * 
   * @param src 需要分割的字符串
   */
  public static String[] splitDot(String src) {
    return split(src, DOT_REGULAR);
  }

  /**
   * 分割 ?
   * 
   * @param src 需要分割的字符串
   */
  public static String[] splitQuestionMark(String src) {
    return split(src, QUESTION_MARK_REGULAR);
  }

  /**
   * 分割 \
   * 
   * @param src 需要分割的字符串
   */
  public static String[] splitDoubleBackslash(String src) {
    return split(src, DOUBLE_BACKSLASH_REGULAR);
  }

  /**
   * 分割 ^
   * 
   * @param src 需要分割的字符串
   */
  public static String[] splitCaret(String src) {
    return split(src, CARET_REGULAR);
  }

  // 该字符序列为正则特殊字符
  public String escapeExprSpecialWord(String keyword) {
    // Backslash comes first so the backslashes added for later characters are not escaped again.
    // For example, "a.b" becomes "a\.b" and not "a\\.b".
    String[] fbsArr = {"\\", "$", "(", ")", "*", "+", ".", "[", "]", "?", "^", "{", "}", "|"};
    for (String key : fbsArr) {
      // A null keyword throws NullPointerException here.
      if (keyword.contains(key)) {
        keyword = keyword.replace(key, "\\" + key);
      }
    }
    return keyword;
  }
}
