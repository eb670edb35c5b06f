/*
 * Reads the app's display label from the package manager, falling back to an empty string.
 */
package com.dordavex.rh.channel.newrh;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

/**
 * 包名字相关帮助类
 * 
 */
public class Utils {

	/**
	 * 获取当前应用程序的名字
	 */
	public static String getAppLabel(Context context){
		// Stays empty if resolving the label throws, so callers never get null from the try path
		// failing.
		String label = "";
		try {
			PackageManager pm = context.getPackageManager();
			ApplicationInfo ai = context.getApplicationInfo();
			label = ai.loadLabel(pm).toString();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return label;
	}
}
