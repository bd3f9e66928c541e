/*
 * Builds intents for opening a QQ chat, the dialer or a direct call, and callers start them
 * themselves. The QQ path first asks the package manager whether QQ is installed and, if it is
 * not, shows a toast and returns null.
 */
package com.android.common.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.widget.Toast;

/**
 * 关于第三方应用打开的工具类<br>
 * <p>
 * <b>包含以下应用启动的工具API：</b><br>
 * <li>启动QQ对话
 * <li>拨打电话
 * <p>
 */
public class ExtraAppUtils {
	/**
	 * 启动QQ对话
	 * <p>
	 * 
	 * @param qq
	 *            你要和用户聊天的QQ号码
	 * @return 可以用于启动Activity的Intent，未安装QQ时返回null
	 */
	public static Intent startQQ(Context context, String qq) {

		String qqpackagename = "com.tencent.mobileqq";

		if (checkApkExist(context, qqpackagename)) {
			// The QQ number goes into the chat URI as is, with no encoding.
			String url = "mqqwpa://im/chat?chat_type=wpa&uin=" + qq
					+ "&version=1";
			return new Intent(Intent.ACTION_VIEW, Uri.parse(url));
		} else {
			// Callers must check for null before starting an activity.
			Toast.makeText(context, "本机未安装QQ应用", Toast.LENGTH_SHORT).show();
		}
		return null;
	}

	private static boolean checkApkExist(Context context, String packagename) {
		// Null or empty names return false without querying the package manager.
		if (packagename == null || "".equals(packagename))
			return false;
		try {
			context.getPackageManager().getApplicationInfo(packagename,
					PackageManager.GET_UNINSTALLED_PACKAGES);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}

	/**
	 * 拨号界面
	 * 
	 * @param phoneNumber
	 *            电话号码
	 * @return 打开拨号界面的Intent
	 */
	public static Intent callPhoneDial(String phoneNumber) {
		Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:"
				+ phoneNumber));
		// Lets the intent be started from a non-activity context.
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		return intent;

	}

	/**
	 * 直接拨打 (注意要添加权限 android.permission.CALL_PHONE)
	 * 
	 * @param phoneNumber
	 *            电话号码
	 * @return 直接拨打电话的Intent
	 */
	public static Intent callPhone(String phoneNumber) {
		return new Intent(Intent.ACTION_CALL, Uri.parse("tel:"
				+ phoneNumber));
	}

}
