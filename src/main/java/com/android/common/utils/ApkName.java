/*
 * Extracts the text after a path's last slash, or the whole path.
 */
package com.android.common.utils;

public class ApkName {

	/** 获取路径中最后一个"/"之后的文件名 */
	public static String getName(String path) {
		int beg = path.lastIndexOf("/") + 1;
		int end = path.length();
		return path.substring(beg, end);
	}

}
