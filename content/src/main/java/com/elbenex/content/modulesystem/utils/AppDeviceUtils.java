/*
 * Reads this app's own version code and version name from the package manager through the BaseApp
 * instance. Each is returned as a string, or as an empty string with an error log on any failure.
 */
package com.elbenex.content.modulesystem.utils;

import com.orhanobut.logger.Logger;
import com.elbenex.content.modulesystem.base.BaseApp;

public class AppDeviceUtils {

	/**
	 * 获取当前本地apk的版本code
	 */
	public static String getPackageVersionCode() {
		String versionCode;
		try {
			// 获取软件版本号
			versionCode = String.valueOf(BaseApp.getInstance().getPackageManager().getPackageInfo(BaseApp.getInstance().getPackageName(), 0).versionCode);
		} catch (Exception e) {
			// An empty string, not null, tells callers that the lookup failed.
			versionCode = "";
			Logger.e("获取版本号错误", e);
		}
		return versionCode;
	}

	/**
	 * 获取当前本地apk的版本名称
	 */
	public static String getPackageVersionName() {
		String versionName;
		try {
			// 获取软件版本名
			versionName = String.valueOf(BaseApp.getInstance().getPackageManager().getPackageInfo(BaseApp.getInstance().getPackageName(), 0).versionName);
		} catch (Exception e) {
			versionName = "";
			Logger.e("获取版本名错误", e);
		}
		return versionName;
	}

}
