/*
 * Callback through which a simple choice popup returns its result as a string.
 */
package com.pellatra.core.comment.popwindow;

/**
 * 简单选择弹窗监听器
 */
public interface OnSimplePopListener {

    void onSimplePopResult(String msg);
}
